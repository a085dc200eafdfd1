/*
 * Callback for when an interstitial closes, plus source-only string keys naming the pause and
 * end-game placements.
 */
package com.valtano.bubbletetris.ads;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AdCloseListener {
    void onAdClose();

    @Retention(RetentionPolicy.SOURCE)

    @interface Key {

        String PAUSE_GAME = "interstitial_pause_game";
        String END_GAME = "interstitial_end_game";

    }
}
