package cn.sxypay.client3007275.component;

import android.content.Context;
import android.widget.SeekBar;

/**
 * Picks a whole number from 1 up.
 */
public class MyRange extends SeekBar {
    public MyRange(Context context) {
        super(context);
    }

    public int getValue() {
        // Progress 0 reads as 1, so the largest value is the maximum progress plus one.
        return getProgress() + 1;
    }
}
