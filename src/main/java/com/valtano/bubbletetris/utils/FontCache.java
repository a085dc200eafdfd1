/*
 * Turns a style number into a Roboto asset path and loads that typeface once, keeping it in a
 * static map keyed by path so later calls with the same style reuse the object.
 */
package com.valtano.bubbletetris.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

	private static HashMap<String,Typeface> fontCache = new HashMap<String,Typeface>();

	public static Typeface getTypeface(int fontType, Context context) {
		String fontPath = "font/Roboto-Regular.ttf";
		// 0 regular, 1 bold, 2 italic, 3 light; anything else falls back to regular
		switch (fontType){
			case 0:
				fontPath = "font/Roboto-Regular.ttf";
				break;
			case 1:
				fontPath = "font/Roboto-Bold.ttf";
				break;
			case 2:
				fontPath = "font/Roboto-Italic.ttf";
				break;
			case 3:
				fontPath = "font/Roboto-Light.ttf";
				break;
		}
		Typeface tf = fontCache.get(fontPath);
		if(tf == null) {
			try {
				tf = Typeface.createFromAsset(context.getAssets(), fontPath);
			}
			catch (Exception e) {
				// Here tf is still null, so a failed load returns null and caches nothing; the
				// next call for that style tries the file again.
				return tf;
			}
			fontCache.put(fontPath, tf);
		}
		return tf;
	}
	
}
