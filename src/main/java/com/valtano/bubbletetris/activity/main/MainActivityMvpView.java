/*
 * Declares the callbacks the main menu presenter calls on its view: network error, share and
 * rating dialogs, player name, ads, tetrimino animation and the sound indicator.
 */
package com.valtano.bubbletetris.activity.main;

import com.valtano.bubbletetris.base.MvpView;
import com.google.android.gms.games.Player;

public interface MainActivityMvpView extends MvpView {
    void onShowErrorNetwork();

    void onShowDialogShare();

    void onShowDialogRating();


    void setVisiblePlayerName(Player player);

    void setInVisiblePlayerName();

    void onCreateRatingDialog();

    void onCreateAds();

    void setVisiblePlaySound();

    void onCreateAnimTetriminos();

    void setInvisiblePlaySound();
}
