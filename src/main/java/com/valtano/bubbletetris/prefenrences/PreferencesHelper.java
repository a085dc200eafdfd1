/*
 * Stores the game's sound settings and high scores in one private SharedPreferences file, opened
 * once from the injected application context. Setters write with apply(), which updates memory at
 * once and disk in the background. A missing key reads as not silent, volume 1.0, seek bar 1 or no
 * scores. addHighScore rereads the list through getHighScores and rewrites the whole string.
 */
package com.valtano.bubbletetris.prefenrences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valtano.bubbletetris.injection.ApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton over one private preferences file; clear() wipes the silent flag, the volume, the
 * seek bar position and the high scores together.
 */
@Singleton
public class PreferencesHelper {

    static final String PREF_FILE_NAME = "android_tetris_pref_file";

    private static final String PREF_LOG_VOLUME_MUSIC = "pref_log_volume";
    private static final String PREF_VALUE_PROGRESS_SEEK_BAR_MUSIC = "pref_log_progress_seek_bar";
    private static final String PREF_IS_SILENT = "pref_is_silent";
    private static final String PREF_HIGH_SCORES = "pref_high_scores";
    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        this.mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    public void setSilient(boolean isSilent) {
        mPref.edit().putBoolean(PREF_IS_SILENT, isSilent).apply();
    }

    public boolean isSilient() {
        return mPref.getBoolean(PREF_IS_SILENT, false);
    }

    public void setCurrentVolume(float logVolume) {
        mPref.edit().putFloat(PREF_LOG_VOLUME_MUSIC, logVolume).apply();
    }

    public float getCurrentVolume() {
        return mPref.getFloat(PREF_LOG_VOLUME_MUSIC, 1.0f);
    }

    public void setProgressSeekBarMusic(int musicProgress) {
        mPref.edit().putInt(PREF_VALUE_PROGRESS_SEEK_BAR_MUSIC, musicProgress).apply();
    }

    public int getProgressSeekBarMusic() {
        return mPref.getInt(PREF_VALUE_PROGRESS_SEEK_BAR_MUSIC, 1);
    }

    /**
     * Keeps the scores as one comma-separated line, highest first.
     */
    public void addHighScore(long score) {
        List<Long> scores = getHighScores();
        scores.add(score);
        // Example: stored "500,200" plus 300 becomes [500, 200, 300], sorts to [500, 300, 200] and
        // is saved as "500,300,200"; duplicate scores are kept.
        Collections.sort(scores, Collections.reverseOrder());
        mPref.edit().putString(PREF_HIGH_SCORES, TextUtils.join(",", scores)).apply();
    }

    public List<Long> getHighScores() {
        List<Long> scores = new ArrayList<>();
        // An unset key gives the empty string, which splits to an empty array, so the result is an
        // empty, modifiable list; a piece that is not a valid long makes parseLong throw
        // NumberFormatException.
        for (String score : TextUtils.split(mPref.getString(PREF_HIGH_SCORES, ""), ",")) {
            scores.add(Long.parseLong(score));
        }
        return scores;
    }
}
