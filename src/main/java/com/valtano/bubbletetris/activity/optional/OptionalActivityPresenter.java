/*
 * Plays the options screen's intro music and click sound, and turns slider moves into saved volume
 * settings. The attached view is cast to OptionalActivity to reach resources and strings, so the
 * sound and volume calls need that activity attached. onPlaySound replaces any earlier player and
 * starts the new one once asynchronous preparation ends. setPlaySound chooses play or stop from
 * the silent preference. The slider callbacks store the raw position and the derived gain, then
 * send a min, max or numeric label back to the view.
 */
package com.valtano.bubbletetris.activity.optional;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.activity.OptionalActivity;
import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.base.BasePresenter;
import com.valtano.bubbletetris.injection.ConfigPersistent;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

@ConfigPersistent
public class OptionalActivityPresenter extends BasePresenter<OptionalActivityMvpView> {
    private SoundPool soundPool;
    private int soundClick;
    private MediaPlayer soundIntro;

    @Inject
    public OptionalActivityPresenter(PreferencesHelper mPreferencesHelper, InterstitialUtils interstitialUtils) {
        super(mPreferencesHelper);

    }



    @Override
    public void onCreateView() {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().onCreateAds();
    }

    /**
     * Builds a one-stream pool and loads the click sound into it. On Lollipop and later it uses
     * the builder with game audio attributes; before that it uses the legacy constructor.
     */
    public void onCreateSound() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // The view must be attached as an OptionalActivity here; the id that load returns is kept
        // in soundClick.
        soundClick = soundPool.load((OptionalActivity)getMvpView(), R.raw.move, 1);

    }


    public void onPlaySound() {
        AssetFileDescriptor afd = ((OptionalActivity)getMvpView()).getResources().openRawResourceFd(R.raw.intro);
        if (afd == null) return;
        // Any earlier player is released before it is replaced, so repeated calls do not pile up
        // native players.
        if (soundIntro != null) {
            soundIntro.release();
        }
        soundIntro = new MediaPlayer();
        soundIntro.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            soundIntro.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Playback begins in the prepared callback, so prepareAsync returns without waiting for
        // the player to be ready.
        soundIntro.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        soundIntro.prepareAsync();
        // Applies the last saved gain to both channels.
        soundIntro.setVolume(mPreferences.getCurrentVolume(), mPreferences.getCurrentVolume());

    }

    public void onPauseSound() {
        // soundIntro is null until onPlaySound runs; that failure, like any other stop error, is
        // only logged.
        try {
            soundIntro.stop();
        }catch (Exception e){
            Timber.e(e.getMessage());
        }


    }

    /**
     * Frees the player's and the click sound's native resources. The player is skipped when none
     * was created, and is forgotten so that a later volume change does not reach it.
     */
    public void onReleaseSound() {
        if (soundIntro != null) {
            soundIntro.release();
            soundIntro = null;
        }
        // The pool is released without a null check, so onCreateSound must have run first.
        soundPool.release();
    }


    public void setPlaySound() {

        // Silent mode stops the intro; otherwise playback restarts on a new player.
        if (mPreferences.isSilient()) {

            onPauseSound();

        } else {

            onPlaySound();


        }


    }

    public int getProgressSeekBarMusic() {
        return mPreferences.getProgressSeekBarMusic();
    }

    /**
     * Maps the linear slider onto a logarithmic gain. Progress 0 gives 0, 50 gives about 0.15, 90
     * gives 0.5, and 100 gives 1. The gain is saved, then applied to both channels.
     */
    public void onChangeVolumeMusic(int progress) {
        // Without a player, nothing is saved or shown.
        if (soundIntro != null) {
            // Math.min matters at progress 100: log(0) is negative infinity, so the raw value is
            // positive infinity and gets capped to 1.
            float log = Math.min(1, 1 - (float) (Math.log(100 - progress) / Math.log(100)));
            mPreferences.setCurrentVolume(log);
            soundIntro.setVolume(log, log);
            // Only progress 0 gives a zero gain; at 100 the number is shown rather than the max
            // label.
            if (log == 0) {
                getMvpView().setMuteMusic(((OptionalActivity)getMvpView()).getString(R.string.min));
            } else {
                getMvpView().setPlayMusic(String.valueOf(progress));

            }
        }
    }

    public void onTrackingVolumeMusic(int progress) {
        // Stores the raw slider position. 0 and 100 get the min and max labels; for example, 42
        // shows as "42".
        mPreferences.setProgressSeekBarMusic(progress);
        switch (progress) {
            case 0:
                getMvpView().setMuteMusic(((OptionalActivity)getMvpView()).getString(R.string.min));
                break;
            case 100:
                getMvpView().setMaxMusic(((OptionalActivity)getMvpView()).getString(R.string.max));
                break;
            default:
                getMvpView().setPlayMusic(String.valueOf(progress));

                break;
        }

    }
}
