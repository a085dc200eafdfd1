/*
 * Presents the main menu and connects Google Play Games sign-in, the intro music, the button click
 * sound, and the share and rating actions to the view. onCreateView builds the sign-in client and
 * onCreateSound builds the click SoundPool. Later methods use these fields without null checks, so
 * both must run first. Silent sign-in ends either in onConnected, which creates the Games clients
 * and loads the player's name, or in onDisconnected, which drops them. The silent flag in
 * PreferencesHelper decides, through setPlaySound, whether the intro plays or stops.
 */
package com.valtano.bubbletetris.activity.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.activity.MainActivity;
import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.base.BasePresenter;
import com.valtano.bubbletetris.injection.ConfigPersistent;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;
import com.valtano.bubbletetris.utils.Util;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

@ConfigPersistent
public class MainActivityPresenter extends BasePresenter<MainActivityMvpView> {

    /**
     * Intro music player; it is null until the first onPlaySound and replaced on every later call.
     */
    private MediaPlayer soundIntro;
    /**
     * Public so the game screen's presenter can start the same sign-in flow with the same request
     * code.
     */
    public static final int RC_SIGN_IN = 9001;
    private SoundPool soundPool;
    /**
     * Sound ID returned by SoundPool.load for the click, played on menu taps and on the sound
     * toggle.
     */
    private int soundClick;
    private AchievementsClient mAchievementsClient;
    private LeaderboardsClient mLeaderboardsClient;
    private PlayersClient mPlayersClient;
    private GoogleSignInClient mGoogleSignInClient;
    private final AccomplishmentsOutbox mOutbox = new AccomplishmentsOutbox();
    private FirebaseAnalytics mFirebaseAnalytics;


    @Inject
    public MainActivityPresenter(PreferencesHelper preferencesHelper, InterstitialUtils interstitialUtils) {
        super(preferencesHelper);
    }

    @Override
    public void onCreateView() {
        // Nothing is created when no view is attached, so mGoogleSignInClient then stays null for
        // the sign-in methods.
        if (!isViewAttached()) {
            return;
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance((MainActivity) getMvpView());
        // Builds options from the default games sign-in configuration; signInSilently and
        // signInPlayGameService both reuse this client.
        mGoogleSignInClient = GoogleSignIn.getClient((MainActivity) getMvpView(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
        getMvpView().onCreateAds();
        getMvpView().onCreateRatingDialog();
        getMvpView().onCreateAnimTetriminos();
    }

    public void signInSilently() {
        Timber.d("signInSilently();");
        // The listener is tied to the activity, so the Tasks API drops it once the activity stops.
        // Success hands the account to onConnected, and any failure goes to onDisconnected.
        mGoogleSignInClient.silentSignIn().addOnCompleteListener((MainActivity) getMvpView(),
                task -> {
                    if (task.isSuccessful()) {
                        Timber.d("signInSilently(): success");
                        onConnected(task.getResult());
                    } else {
                        Timber.d("signInSilently(): failure " + task.getException());
                        onDisconnected();
                    }
                });
    }

    public void onCreateSound() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final AudioAttributes attributes = new AudioAttributes.Builder() //
                    .setUsage(AudioAttributes.USAGE_GAME) //
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) //
                    .build();
            // Allows one stream at most, so a click that starts while another is still playing
            // replaces it instead of overlapping.
            soundPool = new SoundPool.Builder() //
                    .setAudioAttributes(attributes) //
                    .setMaxStreams(1) //
                    .build();
        } else {
            // Older API before 21: use the deprecated constructor on the music stream.
            @SuppressWarnings("deprecation")
            final int streamType = AudioManager.STREAM_MUSIC;
            soundPool = new SoundPool(1, streamType, 0);
        }

        // SoundPool loads asynchronously: soundClick is returned at once, but a click played
        // before loading finishes makes no sound.
        soundClick = soundPool.load((MainActivity) getMvpView(), R.raw.move, 1);
    }

    /**
     * Releases the previous MediaPlayer, creates a new one on every call and starts it once
     * asynchronous preparation completes.
     */
    public void onPlaySound() {
        AssetFileDescriptor afd = ((MainActivity) getMvpView()).getResources().openRawResourceFd(R.raw.intro);
        // Without a descriptor there is nothing to play, so the current player is left untouched.
        if (afd == null) return;
        if (soundIntro != null) {
            soundIntro.release();
        }
        soundIntro = new MediaPlayer();
        soundIntro.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // The offset and length pick out the intro's bytes within the packaged resource file.
            soundIntro.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                // The player no longer needs the descriptor once setDataSource returns, so it is
                // closed on every path, including after an IOException.
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        soundIntro.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Preparation runs in the background; start happens only in the listener above, once the
        // player is prepared.
        soundIntro.prepareAsync();
        // Both channels get the stored volume level, set right away so it already applies when the
        // listener starts playback.
        soundIntro.setVolume(mPreferences.getCurrentVolume(), mPreferences.getCurrentVolume());
        getMvpView().setVisiblePlaySound();
    }

    public void onPauseSound() {
        try {
            // The broad catch also covers a player that was never created or one whose state
            // forbids stop, so the view still hides the sound indicator.
            soundIntro.stop();
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        getMvpView().setInvisiblePlaySound();
    }

    public void onReleaseSound() {
        // The player is skipped if none was ever created.
        if (soundIntro != null) {
            soundIntro.release();
        }
        // soundPool has no null check, so onCreateSound must have run before this release.
        soundPool.release();
    }

    public void setPlaySound() {
        // When not silent, a fresh player is created and started even if one is already playing,
        // because onPlaySound releases the old one first.
        if (mPreferences.isSilient()) {
            onPauseSound();
        } else {
            onPlaySound();
        }
    }

    @Override
    public void launcherActivity(Class<?> className, Bundle data) {
        // Plays the click before navigating: left and right volume 1, priority 1, no loop, normal
        // playback rate.
        soundPool.play(soundClick, 1, 1, 1, 0, 1f);
        super.launcherActivity(className, data);
    }

    public void onShareAssocial() {
        // Share and rating both need a connection; without one, only the network error is shown.
        if (!Util.hasNetwork()) {
            getMvpView().onShowErrorNetwork();
        } else {
            getMvpView().onShowDialogShare();
        }
    }

    public void onRating() {
        if (!Util.hasNetwork()) {
            getMvpView().onShowErrorNetwork();
        } else {
            getMvpView().onShowDialogRating();
        }
    }

    public void onChangePlaySound() {
        // Flips the stored silent flag and then applies it. For example, silent false becomes true
        // and setPlaySound stops the intro; silent true becomes false and the intro restarts.
        soundPool.play(soundClick, 1, 1, 1, 0, 1f);
        boolean isPlay = mPreferences.isSilient();
        mPreferences.setSilient(!isPlay);
        setPlaySound();
    }

    /**
     * Holds pending achievement flags and scores; zero steps and a negative mode score mean
     * nothing is pending for that item.
     */
    class AccomplishmentsOutbox {
        boolean mPrimeAchievement = false;
        boolean mHumbleAchievement = false;
        boolean mLeetAchievement = false;
        boolean mArrogantAchievement = false;
        int mBoredSteps = 0;
        int mEasyModeScore = -1;
        int mHardModeScore = -1;

        /**
         * Empty only when every flag is false, mBoredSteps is 0 and both mode scores are negative;
         * for example, an mEasyModeScore of 0 already counts as pending.
         */
        boolean isEmpty() {
            return !mPrimeAchievement && !mHumbleAchievement && !mLeetAchievement &&
                    !mArrogantAchievement && mBoredSteps == 0 && mEasyModeScore < 0 &&
                    mHardModeScore < 0;
        }
    }

    public void signInPlayGameService() {
        // Checks the network first so the sign-in screen does not open offline; its result returns
        // to the activity under RC_SIGN_IN.
        if (!Util.hasNetwork()) {
            getMvpView().onShowErrorNetwork();
        } else {
            Intent intent = mGoogleSignInClient.getSignInIntent();
            ((MainActivity) getMvpView()).startActivityForResult(intent, RC_SIGN_IN);
        }
    }


    public void onConnected(GoogleSignInAccount googleSignInAccount) {
        Timber.d("onConnected(): connected to Google APIs accountName: ");

        // Each of the three clients is bound to this account; onDisconnected sets all three back
        // to null.
        mAchievementsClient = Games.getAchievementsClient((MainActivity) getMvpView(), googleSignInAccount);
        mLeaderboardsClient = Games.getLeaderboardsClient((MainActivity) getMvpView(), googleSignInAccount);
        mPlayersClient = Games.getPlayersClient((MainActivity) getMvpView(), googleSignInAccount);

        // Loads the player asynchronously. On success the view shows the player's name; on failure
        // an error dialog appears and the name is hidden.
        mPlayersClient.getCurrentPlayer()
                .addOnCompleteListener(new OnCompleteListener<Player>() {
                    @Override
                    public void onComplete(Task<Player> task) {
                        if (task.isSuccessful()) {
                            Player player = task.getResult();
                            getMvpView().setVisiblePlayerName(player);
                            Timber.e("playId = " + player.getPlayerId());
                        } else {
                            Exception e = task.getException();
                            handleException(e, ((MainActivity) getMvpView()).getString(R.string.players_exception));
                            getMvpView().setInVisiblePlayerName();
                        }
                    }
                });


    }

    public void onDisconnected() {
        Timber.d("onDisconnected()");

        mAchievementsClient = null;
        mLeaderboardsClient = null;
        mPlayersClient = null;
        getMvpView().setInVisiblePlayerName();
    }

    public boolean isSignedIn() {
        // Reads the account Google Sign-In last cached, without starting any sign-in.
        return GoogleSignIn.getLastSignedInAccount((MainActivity) getMvpView()) != null;
    }

    private void handleException(Exception e, String details) {
        // Stays 0 when e is not an ApiException, so the message still has a status number to
        // format.
        int status = 0;

        if (e instanceof ApiException) {
            ApiException excp = (ApiException) e;
            status = excp.getStatusCode();
        }

        // Formats the details, the status code and the exception's text into the error string
        // resource.
        String message = ((MainActivity) getMvpView()).getString(R.string.status_exception_error, details, status, e);

        new AlertDialog.Builder((MainActivity) getMvpView())
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

}
