package com.valtano.bubbletetris;

import android.app.Application;
import android.content.Context;

import com.valtano.bubbletetris.injection.component.ApplicationComponent;
import com.valtano.bubbletetris.injection.component.DaggerApplicationComponent;
import com.valtano.bubbletetris.injection.module.ApplicationModule;

/**
 * The application object; it holds the application component, built on first use.
 */
public class BBTetrisApplication extends Application {
    private static BBTetrisApplication sInstance;
    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static BBTetrisApplication get(Context context) {
        return (BBTetrisApplication) context.getApplicationContext();
    }

    public static BBTetrisApplication getInstance() {
        return sInstance;
    }

    public ApplicationComponent getComponent() {
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }
}
