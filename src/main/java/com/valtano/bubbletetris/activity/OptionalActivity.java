/*
 * Settings screen that lets the user adjust music volume with a seek bar and shows the volume
 * state as an icon, handing all sound logic to an injected presenter. onCreate inflates the
 * layout, binds views, injects the presenter and attaches itself as the presenter's view. The
 * presenter then drives the icon and toasts through setMuteMusic, setPlayMusic and setMaxMusic.
 * Lifecycle callbacks forward to the presenter to play, pause and release sound, and on destroy
 * the view is detached before the sound is released.
 */
package com.valtano.bubbletetris.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.activity.optional.OptionalActivityMvpView;
import com.valtano.bubbletetris.activity.optional.OptionalActivityPresenter;

import javax.inject.Inject;

public class OptionalActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer
        .OnErrorListener, OptionalActivityMvpView {

  private static final String TAG = OptionalActivity.class.getSimpleName();

  @Inject
  OptionalActivityPresenter mPresenter;

  @BindView(R.id.seekbarTick)
  SeekBarCompat seekBarTick;
  @BindView(R.id.seekbarMusic)
  SeekBarCompat seekBarMusic;
  @BindView(R.id.btn_music_sound)
  FrameLayout btnMusic;
  @BindView(R.id.iv_music_sound)
  ImageView ivMusic;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_optional);
    // Binding must follow setContentView, since the views are looked up in the inflated layout.
    ButterKnife.bind(this);
    // Injection must come before attachView below; until then mPresenter is still null.
    activityComponent().inject(this);
    mPresenter.attachView(this);

    mPresenter.onCreateView();

    mPresenter.onCreateSound();
    seekBarMusic.setMax(100);
    // The listener is attached only after the initial progress is set, so restoring the stored
    // value does not fire onChangeVolumeMusic.
    seekBarMusic.setProgress(mPresenter.getProgressSeekBarMusic());
    seekBarMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for every step while dragging and for programmatic changes, whereas
        // onStopTrackingTouch below reports only the final value.
        mPresenter.onChangeVolumeMusic(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        mPresenter.onTrackingVolumeMusic(seekBar.getProgress());
      }
    });
  }

  @Override
  public void onCreateAds() {

  }

  @Override
  public void setMuteMusic(String volume) {
    // A null volume skips the toast but still switches the icon; for example "40" shows the volume
    // label followed by " 40".
    if (volume != null) {
      Toast.makeText(getApplicationContext(), getString(R.string.volume) + " " + volume, Toast.LENGTH_SHORT).show();
    }
    ivMusic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mute_music));
  }

  @Override
  public void setPlayMusic(String volume) {
    if (volume != null) {
      Toast.makeText(getApplicationContext(), getString(R.string.volume) + " " + volume, Toast.LENGTH_SHORT).show();
    }
    ivMusic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_music));
  }

  @Override
  public void setMaxMusic(String volume) {
    if (volume != null) {
      Toast.makeText(getApplicationContext(), getString(R.string.volume) + " " + volume, Toast.LENGTH_SHORT).show();
    }
    ivMusic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_music));
  }

  @OnClick(R.id.btn_music_sound)
  public void onMusicPressed() {
  }

  @OnClick(R.id.iv_back)
  public void onBackClicked() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mPresenter.setPlaySound();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mPresenter.onPauseSound();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresenter.detachView();
    mPresenter.onReleaseSound();
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // Playback starts only after the player reports that it is prepared.
    mp.start();
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // Returning false tells MediaPlayer the error was not handled, which under the platform
    // contract leads to the completion listener being called.
    return false;
  }
}
