/*
 * Keeps two rating-prompt values in a private preferences file of its own: a show-never flag that
 * reads false when unset, and a session count that reads 1 when unset. Writes go through apply(),
 * and clear() removes both keys.
 */
package com.valtano.bubbletetris.prefenrences;

import android.content.Context;
import android.content.SharedPreferences;

public class RatingPrefsHelper {

    private static final String MyPrefs = "RatingPrefs";
    private static final String SHOW_NEVER = "show_never";
    private static final String SESSION_COUNT = "session_count";
    private final SharedPreferences mPref;

    public RatingPrefsHelper(Context context) {
        mPref = context.getSharedPreferences(MyPrefs, Context.MODE_PRIVATE);
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    public boolean getShowNever() {
        return mPref.getBoolean(SHOW_NEVER, false);
    }

    public void setShowNever(boolean isNever) {
        mPref.edit().putBoolean(SHOW_NEVER, isNever).apply();
    }

    public int getSessionCount() {
        return mPref.getInt(SESSION_COUNT, 1);
    }

    /**
     * Stores the number as given; no increment or bound check happens here.
     */
    public void setSessionCount(int numberSession) {
        mPref.edit().putInt(SESSION_COUNT, numberSession).apply();
    }
}
