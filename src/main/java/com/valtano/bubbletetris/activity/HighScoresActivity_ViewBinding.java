/*
 * Wires the iv_back view to HighScoresActivity.onBackClicked through a debounced click listener.
 * unbind detaches it, and a second unbind throws.
 */
package com.valtano.bubbletetris.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtano.bubbletetris.R;

public class HighScoresActivity_ViewBinding implements Unbinder {
    private HighScoresActivity target;
    private View view7f0900cd;

    /**
     * Uses the window's decor view as the search root, so the layout must be set before binding.
     */
    public HighScoresActivity_ViewBinding(HighScoresActivity highScoresActivity) {
        this(highScoresActivity, highScoresActivity.getWindow().getDecorView());
    }

    public HighScoresActivity_ViewBinding(final HighScoresActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means bindings were already cleared, which leads to the exception.
        if (target != null) {
            target = null;
            view7f0900cd.setOnClickListener(null);
            view7f0900cd = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
