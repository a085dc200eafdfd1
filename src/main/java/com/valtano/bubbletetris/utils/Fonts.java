/*
 * Loads five typefaces from assets once, when the class is first used, through the asset manager
 * of BBTetrisApplication.getInstance(). Callers then pick one by a case-insensitive name. A failed
 * load leaves that field as Typeface.DEFAULT, and an unknown name also returns Typeface.DEFAULT
 * after a wtf log.
 */
package com.valtano.bubbletetris.utils;

import android.graphics.Typeface;
import android.util.Log;

import com.valtano.bubbletetris.BBTetrisApplication;

public class Fonts {
    private static final String TAG = "Fonts";

    /**
     * AVENIR_BLACK, AVENIR_HEAVY and AVENIR read the same asset file, but each call creates its
     * own Typeface object.
     */
    public static final Typeface AVENIR_BLACK = getTypeface("font/RobotoSlab_Regular.ttf");
    public static final Typeface AVENIR_HEAVY = getTypeface("font/RobotoSlab_Regular.ttf");
    public static final Typeface AVENIR_ROMAN = getTypeface("font/RobotoSlab_Italic.ttf");
    public static final Typeface AVENIR = getTypeface("font/RobotoSlab_Regular.ttf");
    public static final Typeface AVENIR_LIGHT = getTypeface("font/RobotoSlab_Light.ttf");

    private static Typeface getTypeface(final String path) {
        try {
            return Typeface.createFromAsset(BBTetrisApplication.getInstance().getAssets(), path);
        } catch (final Exception e) {
            // fall back to the default typeface
        }
        return Typeface.DEFAULT;
    }

    public static Typeface getTypefaceByFriendlyName(String friendlyName) {
        // Lowercasing lets "Avenir_Light" match; a null name throws NullPointerException here.
        String preparedName = friendlyName.toLowerCase();

        if (preparedName.equals("avenir_light")) {
            return AVENIR_LIGHT;
        } else if (preparedName.equals("avenir_black")) {
            return AVENIR_BLACK;
        } else if (preparedName.equals("avenir_heavy")) {
            return AVENIR_HEAVY;
        } else if (preparedName.equals("avenir_roman")) {
            return AVENIR_ROMAN;
        } else if (preparedName.equals("avenir")) {
            return AVENIR;
        } else {
            Log.wtf(TAG, "Unrecognized font passed to getTypefaceByFriendlyName");
            return Typeface.DEFAULT;
        }
    }

}
