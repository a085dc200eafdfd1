/*
 * Supplies a fragment, its host activity and an @ActivityContext Context, all derived from the one
 * fragment given to the constructor.
 */
package com.valtano.bubbletetris.injection.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.valtano.bubbletetris.injection.ActivityContext;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    Fragment providesFragment() {
        return mFragment;
    }

    /**
     * getActivity() returns null while the fragment is detached, so both activity-based bindings
     * need an attached fragment.
     */
    @Provides
    Activity provideActivity() {
        return mFragment.getActivity();
    }

    @ActivityContext
    @Provides
    Context providesContext() {
        return mFragment.getActivity();
    }


}
