/*
 * Presents the game screen. When the view is created, it sets up ads, then shows the leaderboard
 * button if a Google account is already signed in, or the sign-in button if not. A lost game goes
 * through onLostGame, which stores the score locally, submits it to the leaderboard when signed
 * in, and then asks the view for the lost-game dialog. The Play Games calls cast the attached view
 * to GameActivity, so the view must be that activity.
 */
package com.valtano.bubbletetris.activity.game;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.activity.GameActivity;
import com.valtano.bubbletetris.activity.main.MainActivityPresenter;
import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.base.BasePresenter;
import com.valtano.bubbletetris.injection.ConfigPersistent;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;

import javax.inject.Inject;

@ConfigPersistent
public class GameActivityPresenter extends BasePresenter<GameActivityMvpView> {
    /**
     * Request code used only when opening the leaderboard screen with startActivityForResult.
     */
    private static final int RC_LEADERBOARD_UI = 9004;


    @Inject
    public GameActivityPresenter(PreferencesHelper preferencesHelper, InterstitialUtils interstitialUtils) {
        super(preferencesHelper);
    }

    @Override
    public void onCreateView() {
        // Returns without touching the view when none is attached, because every step below calls
        // getMvpView.
        if (!isViewAttached()) {
            return;
        }
        getMvpView().onCreateAds();
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount((GameActivity) getMvpView());
        if (googleSignInAccount != null) {
            getMvpView().setVisibleTopPlayer();
        }
        else {
            getMvpView().setVisibleSignInPlayService();
        }

    }

    public void showInstitialPauseGame() {

    }

    public void showInstitialLostGame(long score) {

    }

    /**
     * The same Google sign-in as the main menu's; the result reaches the activity with RC_SIGN_IN.
     */
    public void signInPlayGameService() {
        GameActivity activity = (GameActivity) getMvpView();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .getSignInIntent(), MainActivityPresenter.RC_SIGN_IN);
    }

    public void onPressTopPlayer() {
        GameActivity activity = (GameActivity) getMvpView();
        // The leaderboard intent arrives asynchronously, and the screen opens only in the success
        // listener, so nothing opens if the task fails.
        Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .getLeaderboardIntent(activity.getString(R.string.leaderboard_id))
                .addOnSuccessListener(intent -> activity.startActivityForResult(intent, RC_LEADERBOARD_UI));
    }

    /**
     * Keeps the score with the high scores and, for a signed-in player, submits it to the
     * leaderboard before the lost-game dialog shows.
     */
    public void onLostGame(long score) {
        mPreferences.addHighScore(score);
        GameActivity activity = (GameActivity) getMvpView();
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        if (googleSignInAccount != null) {
            // submitScore is not awaited, so the dialog below shows without waiting for the upload
            // to finish.
            Games.getLeaderboardsClient(activity, googleSignInAccount)
                    .submitScore(activity.getString(R.string.leaderboard_id), score);
        }
        getMvpView().showDialogLostGame(score);
    }

    public long getBestScore() {
        return mPreferences.getHighScores().get(0);
    }
}
