/*
 * A ProgressBar that paints a text label over the bar. The label starts as the level1 string in
 * the text_gray color at 15dp. onDraw draws the bar first and the label on top. setText and
 * setTextColor change the label state and request a redraw.
 */
package com.valtano.bubbletetris.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.utils.Util;

public class TextProgressBar extends ProgressBar {

	private String text;
	private Paint textPaint;

	public TextProgressBar(Context context) {
		super(context);
		text = context.getString(R.string.level1);
		textPaint = new Paint();
		textPaint.setColor(ContextCompat.getColor(context, R.color.text_gray));
		textPaint.setTextSize(Util.dpToPx(15));
	}

	public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		text = context.getString(R.string.level1);
		textPaint = new Paint();
		textPaint.setColor(ContextCompat.getColor(context, R.color.text_gray));
		textPaint.setTextSize(Util.dpToPx(15));
	}

	public TextProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		text = context.getString(R.string.level1);
		textPaint = new Paint();
		textPaint.setColor(ContextCompat.getColor(context, R.color.text_gray));
		textPaint.setTextSize(Util.dpToPx(15));
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Centers the glyphs vertically: bounds.centerY is negative for text above the baseline,
        // so subtracting it moves the baseline down. For example, height 60 with bounds top -20
        // and bottom 0 gives centerY -10 and y 40.
        int y = getHeight() / 2 - bounds.centerY();

        // The label starts 5dp from the left edge, which is 10px at density 2.
        canvas.drawText(text, Util.dpToPx(5), y, textPaint);
	}

    public synchronized void setText(String text) {
        this.text = text;
        drawableStateChanged();
        invalidate();
    }

	public void setTextColor(int color) {
		textPaint.setColor(color);
		drawableStateChanged();
		invalidate();
	}
}
