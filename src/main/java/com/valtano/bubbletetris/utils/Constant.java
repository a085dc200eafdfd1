/*
 * Holds shared string keys for fragment and activity ids, and the tooltip type codes 1 to 5.
 */
package com.valtano.bubbletetris.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constant {
    /**
     * SOURCE retention keeps the annotation out of the class files; only its int constants remain
     * usable at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TooltipType {
        int Music = 1;
        int HighScores = 2;
        int NewGame = 3;
        int AreaGame = 4;
        int PauseGame = 5;
    }

    //fragment arguments
    public static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";


    //key for activity id
    public static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
}
