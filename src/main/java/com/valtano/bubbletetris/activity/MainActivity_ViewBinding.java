/*
 * Connects MainActivity's layout views to its fields and click handlers, and undoes that link
 * later. The constructor looks up each view by resource id under the given root, casts it to the
 * field's type and stores it on the activity. It then installs debouncing click listeners that
 * forward to the activity's handler methods, and keeps each clicked view in a field of its own
 * here. unbind may be called at most once after construction: it clears the activity's fields and
 * detaches every listener it installed.
 */
package com.valtano.bubbletetris.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.view.CustomFontTextView;
import com.google.android.gms.common.SignInButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; each holds the view behind
   * one of the seven click handlers.
   */
  private View view7f0800e3;

  private View view7f0800e9;

  private View view7f0800f2;

  private View view7f080078;

  private View view7f080050;

  private View view7f080053;

  private View view7f080094;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field from its description
    // string when the id is absent or the view is not of the requested type.
    target.pièce0 = Utils.findRequiredViewAsType(source, R.id.anim0, "field 'pièce0'", ImageView.class);
    target.pièce1 = Utils.findRequiredViewAsType(source, R.id.anim1, "field 'pièce1'", ImageView.class);
    target.pièce2 = Utils.findRequiredViewAsType(source, R.id.anim2, "field 'pièce2'", ImageView.class);
    target.pièce3 = Utils.findRequiredViewAsType(source, R.id.anim3, "field 'pièce3'", ImageView.class);
    target.pièce4 = Utils.findRequiredViewAsType(source, R.id.anim4, "field 'pièce4'", ImageView.class);
    target.pièce5 = Utils.findRequiredViewAsType(source, R.id.anim5, "field 'pièce5'", ImageView.class);
    target.pièce6 = Utils.findRequiredViewAsType(source, R.id.anim6, "field 'pièce6'", ImageView.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootview'", RelativeLayout.class);
    target.ivSilentSound = Utils.findRequiredViewAsType(source, R.id.iv_silent_sound, "field 'ivSilentSound'", ImageView.class);
    // A view that is both a field and a click target is looked up once: it is cast into the
    // activity field and also remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onSharePressed'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", FrameLayout.class);
    view7f0800e3 = view;
    // The debouncing listener drops taps that arrive while an earlier click is still pending, so
    // rapid repeated taps do not each reach onSharePressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_high_scores, "field 'btnHighScores' and method 'onHighScoresPressed'");
    target.btnHighScores = Utils.castView(view, R.id.btn_high_scores, "field 'btnHighScores'", FrameLayout.class);
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighScoresPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_game, "field 'btnNewGame' and method 'onNewGamePressed'");
    target.btnNewGame = Utils.castView(view, R.id.btn_new_game, "field 'btnNewGame'", CardView.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGamePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'btnSignGoogle' and method 'onSignInPress'");
    target.btnSignGoogle = Utils.castView(view, R.id.sign_in_button, "field 'btnSignGoogle'", SignInButton.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInPress();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomFontTextView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivPlayer'", ImageView.class);
    // These last three clickable views have handlers but no activity field, so they are stored
    // only here, for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_silent_sound, "method 'onSoundPressed'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rate_app, "method 'onRatingPressed'");
    view7f080053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_optional, "method 'onOptionalPressed'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionalPressed();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls the target, so a repeated call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references lets the view hierarchy be released even if the activity
    // object outlives it.
    target.pièce0 = null;
    target.pièce1 = null;
    target.pièce2 = null;
    target.pièce3 = null;
    target.pièce4 = null;
    target.pièce5 = null;
    target.pièce6 = null;
    target.rlRootview = null;
    target.ivSilentSound = null;
    target.btnShare = null;
    target.btnHighScores = null;
    target.btnNewGame = null;
    target.btnSignGoogle = null;
    target.tvName = null;
    target.ivPlayer = null;

    // Clearing listeners drops the anonymous listeners, which capture the activity, from the
    // views; each field is then nulled so it cannot be reused.
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
