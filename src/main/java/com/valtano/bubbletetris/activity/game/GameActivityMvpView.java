/*
 * Declares the callbacks that the game screen's presenter calls to show ads, the lost-game dialog
 * and one of the two Play Games buttons.
 */
package com.valtano.bubbletetris.activity.game;

import com.valtano.bubbletetris.base.MvpView;

public interface GameActivityMvpView extends MvpView {
    void onCreateAds();

    void showDialogLostGame(long score);

    void setVisibleTopPlayer();

    void setVisibleSignInPlayService();

}
