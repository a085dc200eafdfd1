/*
 * A TextView that takes its typeface from the integer typeface attribute of the CustomFontTextView
 * styleable and keeps subpixel text positioning on. The constructors funnel into initialize.
 * Values 5 down to 1 select AVENIR_BLACK, AVENIR_HEAVY, AVENIR, AVENIR_ROMAN or AVENIR_LIGHT, and
 * an absent attribute counts as 1.
 */
package com.valtano.bubbletetris.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.utils.Fonts;

public class CustomFontTextView extends TextView {

	public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(attrs);
	}

	public CustomFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(attrs);
	}

	public CustomFontTextView(Context context) {
		super(context);
		// With no attributes the switch never runs, so the inherited TextView typeface stays until
		// setTypeface is called.
		initialize(null);
	}

	private void initialize(AttributeSet attrs) {
		setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		if (attrs != null) {
			TypedArray customAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
			int typefaceAttr = customAttrs.getInt(R.styleable.CustomFontTextView_typeface, 1);
			switch (typefaceAttr) {
				case 5:
					setTypeface(Fonts.AVENIR_BLACK);
					break;
				case 4:
					setTypeface(Fonts.AVENIR_HEAVY);
					break;
				case 3:
					setTypeface(Fonts.AVENIR);
					break;
				case 2:
					setTypeface(Fonts.AVENIR_ROMAN);
					break;
				case 1:
					setTypeface(Fonts.AVENIR_LIGHT);
					break;
				default:
					break;
			}
			// Recycled once, after the only read from the array.
			customAttrs.recycle();
		}
	}

	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(tf);
		// keep subpixel text positioning after the typeface changes
		setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
