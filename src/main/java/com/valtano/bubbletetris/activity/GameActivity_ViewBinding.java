/*
 * Connects GameActivity's view fields to the views under a root view, matched by id. The
 * top-player button also gets a debounced click listener that calls onPressTopPlayer. The
 * constructor does all lookups at once and fails if any id is missing or has the wrong type.
 * unbind nulls every field, detaches the listener and may run only once.
 */
package com.valtano.bubbletetris.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.view.CustomFontButton;
import com.valtano.bubbletetris.view.GameBoard;
import com.google.android.gms.common.SignInButton;

public class GameActivity_ViewBinding implements Unbinder {
    private GameActivity target;
    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View view7f090066;

    public GameActivity_ViewBinding(GameActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GameActivity_ViewBinding(final GameActivity target, View source) {
        this.target = target;
        // Each error message names the field, which makes a failed lookup easy to trace.
        target.niveau = Utils.findRequiredViewAsType(source, R.id.niveau, "field 'niveau'", TextView.class);
        target.btnPause = Utils.findRequiredViewAsType(source, R.id.buttonPause, "field 'btnPause'", TextView.class);
        target.nbLignes = Utils.findRequiredViewAsType(source, R.id.lignes, "field 'nbLignes'", TextView.class);
        target.textScore = Utils.findRequiredViewAsType(source, R.id.TextViewScore, "field 'textScore'", TextView.class);
        target.nextPieceImg = Utils.findRequiredViewAsType(source, R.id.imageViewNext, "field 'nextPieceImg'", ImageView.class);
        target.btnMoveDown = Utils.findRequiredViewAsType(source, R.id.ButtonMoveD, "field 'btnMoveDown'", ImageView.class);
        target.gameView = Utils.findRequiredViewAsType(source, R.id.GameView, "field 'gameView'", GameBoard.class);
        target.btnRotateLeft = Utils.findRequiredViewAsType(source, R.id.ButtonRotateL, "field 'btnRotateLeft'", ImageView.class);
        target.btnRotateRight = Utils.findRequiredViewAsType(source, R.id.buttonRotateR, "field 'btnRotateRight'", ImageView.class);
        target.btnMoveLeft = Utils.findRequiredViewAsType(source, R.id.ButtonMoveL, "field 'btnMoveLeft'", ImageView.class);
        target.btnMoveRight = Utils.findRequiredViewAsType(source, R.id.ButtonMoveR, "field 'btnMoveRight'", ImageView.class);
        target.anchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'anchor'");
        // One view serves as both field and click target, so it is looked up once and then cast to
        // CustomFontButton.
        View view = Utils.findRequiredView(source, R.id.btnScoreSocial, "field 'btnTopPlayer' and method 'onPressTopPlayer'");
        target.btnTopPlayer = Utils.castView(view, R.id.btnScoreSocial, "field 'btnTopPlayer'", CustomFontButton.class);
        view7f090066 = view;
        // The debouncing listener drops rapid repeat clicks, so onPressTopPlayer is not fired
        // twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPressTopPlayer();
            }
        });
        target.btnSignInG = Utils.findRequiredViewAsType(source, R.id.btnSignIn, "field 'btnSignInG'", SignInButton.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared first, so a second unbind reaches the exception below.
        GameActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.niveau = null;
            target.btnPause = null;
            target.nbLignes = null;
            target.textScore = null;
            target.nextPieceImg = null;
            target.btnMoveDown = null;
            target.gameView = null;
            target.btnRotateLeft = null;
            target.btnRotateRight = null;
            target.btnMoveLeft = null;
            target.btnMoveRight = null;
            target.anchor = null;
            target.btnTopPlayer = null;
            target.btnSignInG = null;
            // Removing the listener drops the anonymous class's hold on the activity.
            view7f090066.setOnClickListener(null);
            view7f090066 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
