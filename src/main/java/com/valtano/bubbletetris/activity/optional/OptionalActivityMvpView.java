/*
 * Callbacks the options presenter uses to set up ads and show music volume labels.
 */
package com.valtano.bubbletetris.activity.optional;

import com.valtano.bubbletetris.base.MvpView;

public interface OptionalActivityMvpView extends MvpView {


    void onCreateAds();

    void setMuteMusic(String volume);

    void setMaxMusic(String volume);

    void setPlayMusic(String volume);
}
