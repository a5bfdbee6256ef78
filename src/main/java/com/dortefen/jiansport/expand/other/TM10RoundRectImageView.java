/*
 * Image view that takes its rounded-rectangle drawing from TMRoundRectImageView and only supplies
 * the corner size, read from the dimen_10_dip resource.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;

/**
 * 10圆角dp矩形
 */
public class TM10RoundRectImageView extends TMRoundRectImageView {

    public TM10RoundRectImageView(Context context) {
        super(context);
    }

    public TM10RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TM10RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getRoundPx() {
        // getDimension returns a float already scaled to pixels for the screen; the cast drops the
        // fraction, so for example 27.5 becomes 27.
        return (int) getResources().getDimension(R.dimen.dimen_10_dip);
    }

}
