/*
 * Connects OptionalActivity's seek bars, music button and icon to its fields and routes clicks on
 * the music button and the back view to its handlers. Views are looked up by id under the given
 * root. The two clickable views are kept here so that unbind, which may run only once, can remove
 * their listeners and clear the activity's fields.
 */
package com.valtano.bubbletetris.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtano.bubbletetris.R;

public class OptionalActivity_ViewBinding implements Unbinder {
  private OptionalActivity target;

  private View view7f080077;

  private View view7f080094;

  public OptionalActivity_ViewBinding(OptionalActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OptionalActivity_ViewBinding(final OptionalActivity target, View source) {
    this.target = target;

    View view;
    target.seekBarTick = Utils.findRequiredViewAsType(source, R.id.seekbarTick, "field 'seekBarTick'", SeekBarCompat.class);
    target.seekBarMusic = Utils.findRequiredViewAsType(source, R.id.seekbarMusic, "field 'seekBarMusic'", SeekBarCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_music_sound, "field 'btnMusic' and method 'onMusicPressed'");
    target.btnMusic = Utils.castView(view, R.id.btn_music_sound, "field 'btnMusic'", FrameLayout.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicPressed();
      }
    });
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music_sound, "field 'ivMusic'", ImageView.class);
    // The back view is only a click target, so it is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OptionalActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBarTick = null;
    target.seekBarMusic = null;
    target.btnMusic = null;
    target.ivMusic = null;

    // Removing the listeners releases the activity that they capture.
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
