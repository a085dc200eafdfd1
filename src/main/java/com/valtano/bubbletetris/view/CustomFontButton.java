/*
 * A Button that takes its typeface from an integer attribute in layout XML, reading the same
 * CustomFontTextView styleable as the text view. Each constructor hands its attributes to
 * initialize, which turns on subpixel text and maps the attribute to one of the Fonts typefaces.
 */
package com.valtano.bubbletetris.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.utils.Fonts;

public class CustomFontButton extends Button {

	public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(attrs);
	}

	public CustomFontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(attrs);
	}

	public CustomFontButton(Context context) {
		super(context);
		initialize(null);
    }

	/**
	 * Every constructor calls this right after super. With null attrs, as the context-only
	 * constructor passes, only the paint flag is set and the button keeps its default typeface.
	 */
	protected void initialize(AttributeSet attrs) {
		setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		if (attrs != null) {
			TypedArray customAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
			// An unset value defaults to 1 (AVENIR_LIGHT). Values outside 1..5 leave the typeface
			// unchanged.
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
			// Returns the array to the framework. It must run after the last getInt.
			customAttrs.recycle();
		}
	}
}
