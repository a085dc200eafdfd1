package com.valtano.bubbletetris.injection.component;

import com.valtano.bubbletetris.injection.ConfigPersistent;
import com.valtano.bubbletetris.injection.module.ActivityModule;
import com.valtano.bubbletetris.injection.module.FragmentModule;

import dagger.Component;

/**
 * This is a dagger component whose lifetime matches the lifetime
 * of Activities and survives screen orientation changes. Depends on {@link ApplicationComponent}
 * allowing for reuse of any exposed methods.
 * @see ConfigPersistent
 */
@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {

    /**
     * Each call returns a new subcomponent, but all of them share this component's cached
     * presenters. A null module is rejected.
     */
    ActivityComponent activityComponent(ActivityModule activityModule);

    FragmentComponent fragmentComponent(FragmentModule fragmentModule);

}
