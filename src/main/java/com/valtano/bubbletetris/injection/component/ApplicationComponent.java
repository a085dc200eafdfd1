/*
 * Exposes the application-wide singletons to dependent components. DaggerConfigPersistentComponent
 * can reach only the bindings listed here, and it reads them through preferencesHelper and
 * interstitalUtils.
 */
package com.valtano.bubbletetris.injection.component;

import android.app.Application;
import android.content.Context;

import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.injection.ApplicationContext;
import com.valtano.bubbletetris.injection.module.ApplicationModule;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * This is a Dagger component that provides application-level objects.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ApplicationContext
    Context context();

    Application application();

    PreferencesHelper preferencesHelper();

    InterstitialUtils interstitalUtils();

}
