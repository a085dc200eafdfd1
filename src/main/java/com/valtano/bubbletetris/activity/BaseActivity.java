/*
 * Wires up dependency injection and shared navigation behaviour for the app's activities. Each
 * activity gets an id that is saved in its instance state. A ConfigPersistentComponent, kept in a
 * static map under that id, therefore survives recreation on configuration changes. A fresh
 * ActivityComponent is still built from it in every onCreate. Opening, back and up navigation use
 * slide animations.
 */
package com.valtano.bubbletetris.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.valtano.bubbletetris.BBTetrisApplication;
import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.injection.component.ActivityComponent;
import com.valtano.bubbletetris.injection.component.ConfigPersistentComponent;
import com.valtano.bubbletetris.injection.component.DaggerConfigPersistentComponent;
import com.valtano.bubbletetris.injection.module.ActivityModule;
import com.valtano.bubbletetris.utils.Constant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Source of ids for activities created without saved state; the first gets 0, the next 1, and
     * so on.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    /**
     * Shared by every instance of every subclass; an entry lives from the first onCreate for an id
     * until a destroy that is not a configuration change.
     */
    private static final Map<Long, ConfigPersistentComponent> sComponentsMap = new HashMap<>();
    public static final String TAG = "BaseActivity";
    private String currentFragmentName;
    private ActivityComponent mActivityComponent;
    private long mActivityId;
    private int backPressCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The new screen slides in from the right while the one below stays put; onBackPressed
        // plays the reverse.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.stay);
        // An optional "title" extra replaces the activity title; a missing or empty extra keeps
        // the default.
        String extras = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(extras)) {
            setTitle(extras);
        }
        // Only on API 19 and 20 is the orientation forced to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A recreated activity reads back its old id, so after a rotation activity 0 reads 0 and
        // finds its existing component instead of building a new one.
        mActivityId = savedInstanceState != null ? savedInstanceState.getLong(Constant.KEY_ACTIVITY_ID) : NEXT_ID.getAndIncrement();
        ConfigPersistentComponent configPersistentComponent;
        if (!sComponentsMap.containsKey(mActivityId)) {
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(BBTetrisApplication.get(this).getComponent())
                    .build();
            sComponentsMap.put(mActivityId, configPersistentComponent);
        } else {
            configPersistentComponent = sComponentsMap.get(mActivityId);
        }
        // Rebuilt each time because the module wraps this instance; activityComponent() returns
        // null until this line has run.
        mActivityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
        mActivityComponent.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the recreated instance recover the same id in onCreate.
        outState.putLong(Constant.KEY_ACTIVITY_ID, mActivityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a real finish the component is dropped; during a configuration change it stays for
        // the next instance to reclaim.
        if (!isChangingConfigurations()) {
            sComponentsMap.remove(mActivityId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item is handled here, by finishing; any other item goes to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    public ActivityComponent activityComponent() {
        return mActivityComponent;
    }

    /**
     * Resolves the theme's actionBarSize to pixels for the current display, or returns 0 when the
     * theme does not define it.
     */
    protected int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // No enter animation for the screen below, only this one sliding out to the right.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.anim_slide_out_right);
    }
}
