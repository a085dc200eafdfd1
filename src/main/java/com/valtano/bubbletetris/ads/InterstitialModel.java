/*
 * Holds a context and an ad unit name for one interstitial; the listener starts unset and the
 * reload flag false.
 */
package com.valtano.bubbletetris.ads;

import android.content.Context;

public class InterstitialModel {
    private Context context;
    private String adUnit;
    private AdCloseListener adCloseListener;
    private boolean isReloaded = false;

    public InterstitialModel(Context context, String adUnit) {

        this.context = context;
        this.adUnit = adUnit;
    }

}
