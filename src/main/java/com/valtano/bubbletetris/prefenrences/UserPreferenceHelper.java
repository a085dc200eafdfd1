/*
 * Holds the signed-in user's name, image URL and login flag in a private preferences file separate
 * from the game settings file, so clear() here drops the user data without touching scores or
 * sound. Setters write with apply(); getters fall back to an empty string for both strings and to
 * false for the login flag.
 */
package com.valtano.bubbletetris.prefenrences;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferenceHelper {

    static final String PREF_FILE_NAME = "android_tetris_user_pref_file";

    private static final String PREF_USER_NAME = "pref_user_name";
    private static final String PREF_USER_IMAGE_URL = "pref_user_image_url";
    private static final String PREF_USER_IS_LOGIN = "pref_user_is_login";

    private final SharedPreferences mPref;

    public UserPreferenceHelper(Context context) {
        this.mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    /**
     * Passing null removes the key in SharedPreferences, so the getter then returns the empty
     * string.
     */
    public void setPrefUserName(String userName) {
        mPref.edit().putString(PREF_USER_NAME, userName).apply();
    }

    public String getPrefUsername() {
        return mPref.getString(PREF_USER_NAME, "");
    }

    public void setPrefImageUrl(String url) {
        mPref.edit().putString(PREF_USER_IMAGE_URL, url).apply();
    }

    public String getPrefImageUrl() {
        return mPref.getString(PREF_USER_IMAGE_URL, "");
    }

    public void setPrefUserIsLogin(boolean isLogin) {
        mPref.edit().putBoolean(PREF_USER_IS_LOGIN, isLogin).apply();
    }

    public boolean isLogin() {
        return mPref.getBoolean(PREF_USER_IS_LOGIN, false);
    }
}
