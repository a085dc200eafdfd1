/*
 * An EditText whose typeface is chosen by the integer typeface attribute of the CustomFontTextView
 * styleable. Both constructors run initialize, which maps that value to a Fonts constant. The
 * setTypeface override reapplies subpixel text positioning, so later typeface changes made from
 * code keep it.
 */
package com.valtano.bubbletetris.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.utils.FontCache;
import com.valtano.bubbletetris.utils.Fonts;

public class CustomFontEditText extends EditText {

	public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

	@SuppressWarnings("unused")
	public CustomFontEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(attrs);
	}

	@SuppressWarnings("unused")
	public CustomFontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(attrs);
	}

	private void applyCustomFont(Context context, AttributeSet attrs) {
		int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
		Typeface customFont = FontCache.getTypeface(textStyle, context);
		setTypeface(customFont);
	}

	private void initialize(AttributeSet attrs) {
		// This line is still needed alongside setTypeface. setTypeface also sets the flag, but it
		// is skipped when attrs is null or the value falls outside 1..5.
		setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		if (attrs != null) {
			TypedArray customAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
			// A missing attribute yields 1, so AVENIR_LIGHT is the default. Any other value
			// outside 1..5 reaches default and keeps the inherited typeface.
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
