/*
 * TextView that applies a condensed font from the app assets when it is constructed, and reads
 * one-argument text sizes as pixels.
 */
package com.dortefen.jiansport.expand.font_textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class TMSportDataTextView extends TextView {
    public TMSportDataTextView(Context context) {
        this(context, null);
    }

    public TMSportDataTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSportDataTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A new Typeface is created from assets for every instance; the asset path must exist, or
        // createFromAsset throws a RuntimeException during construction.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/pt_din_condensed_cyrillic.ttf");
        setTypeface(typeface);
    }

    @Override
    public void setTextSize(float px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX,px);
    }
}
