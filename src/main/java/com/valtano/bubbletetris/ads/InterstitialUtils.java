/*
 * Single shared helper, injected with the application Context, from which callers request an
 * interstitial model for an ad unit.
 */
package com.valtano.bubbletetris.ads;

import android.content.Context;

import com.valtano.bubbletetris.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InterstitialUtils {
     @Inject
     public InterstitialUtils(@ApplicationContext Context context) {

     }

    public InterstitialModel getInterstitial(EnumAdUnit adsTypes) {

        return null;

    }
}
