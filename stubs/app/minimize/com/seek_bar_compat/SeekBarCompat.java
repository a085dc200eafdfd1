/*
 * Stand-in for app.minimize.com:seek-bar-compat, which no registry serves: a plain working seek
 * bar with the members this app calls, all inherited.
 */
package app.minimize.com.seek_bar_compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarCompat extends AppCompatSeekBar {

    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
