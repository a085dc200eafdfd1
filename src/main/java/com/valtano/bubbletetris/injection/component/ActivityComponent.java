/*
 * Declares the per-activity Dagger subcomponent whose inject overloads fill an activity's injected
 * members. An instance comes from ConfigPersistentComponent.activityComponent, so its bindings
 * draw on that parent's cached presenters.
 */
package com.valtano.bubbletetris.injection.component;

import com.valtano.bubbletetris.activity.BaseActivity;
import com.valtano.bubbletetris.activity.GameActivity;
import com.valtano.bubbletetris.activity.HighScoresActivity;
import com.valtano.bubbletetris.activity.MainActivity;
import com.valtano.bubbletetris.activity.OptionalActivity;
import com.valtano.bubbletetris.injection.PerActivity;
import com.valtano.bubbletetris.injection.module.ActivityModule;

import dagger.Subcomponent;

/**
 * This component inject dependencies to all Activities across the application
 * @see PerActivity
 */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(HighScoresActivity highScoresActivity);

    /**
     * Java picks the overload by the argument's static type, so an activity passed through a
     * BaseActivity reference gets only BaseActivity's members injected.
     */
    void inject(BaseActivity baseActivity);

    void inject(MainActivity mainActivity);

    void inject(GameActivity gameActivity);

    void inject(OptionalActivity optionalActivity);

}
