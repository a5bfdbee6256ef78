/*
 * Image view that takes its rounded-rectangle drawing from TMRoundRectImageView and only supplies
 * the corner size, read from the dimen_20_dip resource.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

/**
 * 20圆角dp矩形
 */
public class TM20RoundRectImageView extends TMRoundRectImageView {

    public TM20RoundRectImageView(Context context) {
        super(context);
    }

    public TM20RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TM20RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getRoundPx() {
        // getDimension returns a float already scaled to pixels for the screen; the cast drops the
        // fraction, so for example 52.5 becomes 52.
        return (int) getResources().getDimension(R.dimen.dimen_20_dip);
    }

}
