package com.valtano.bubbletetris.injection.module;

import android.app.Activity;

@dagger.Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }
}
