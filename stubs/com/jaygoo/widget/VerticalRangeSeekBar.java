package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for the RangeSeekBar library's vertical bar, which no registry serves: a plain SeekBar
 * with the constructor that layout inflation calls.
 */
public class VerticalRangeSeekBar extends SeekBar {
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
