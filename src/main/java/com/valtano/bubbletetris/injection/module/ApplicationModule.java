package com.valtano.bubbletetris.injection.module;

import android.app.Application;
import android.content.Context;

import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.injection.ApplicationContext;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides application-level dependencies.
 */
@Module
public class ApplicationModule {
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    PreferencesHelper provideSharedPreferences() {
        return new PreferencesHelper(mApplication);
    }

    @Provides
    @Singleton
    InterstitialUtils provideInterstitial() {
        return new InterstitialUtils(mApplication);
    }
}
