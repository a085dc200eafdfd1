package com.valtano.bubbletetris.activity.game;

import com.valtano.bubbletetris.activity.GameActivity;
import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.base.BasePresenter;
import com.valtano.bubbletetris.injection.ConfigPersistent;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import javax.inject.Inject;

@ConfigPersistent
public class GameActivityPresenter extends BasePresenter<GameActivityMvpView> {


    @Inject
    public GameActivityPresenter(PreferencesHelper preferencesHelper, InterstitialUtils interstitialUtils) {
        super(preferencesHelper);
    }

    @Override
    public void onCreateView() {
        // Without an attached view, none of the view callbacks run.
        if (!isViewAttached()) {
            return;
        }
        getMvpView().onCreateAds();
        // The view doubles as the Context, so any implementation other than GameActivity fails
        // with a ClassCastException here.
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount((GameActivity) getMvpView());
        // An earlier cached sign-in shows the top-player entry; otherwise the sign-in control is
        // shown.
        if (googleSignInAccount != null) {
            getMvpView().setVisibleTopPlayer();
        }
        else {
            getMvpView().setVisibleSignInPlayService();
        }

    }

    public void showInstitialPauseGame() {

    }

    public void showInstitialLostGame(long gold) {

    }



}
