/*
 * TextView that loads a font file from the app's assets and applies it as its typeface; the two
 * shorter constructors chain to the three-argument one, so every way of building the view sets the
 * font.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 使用粗黑简字体的文本
 */
public class TMCuJianTiText extends TextView {

    public TMCuJianTiText(Context context) {
        this(context, null);
    }



    public TMCuJianTiText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMCuJianTiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // createFromAsset reads the asset and builds a new Typeface for each instance of this
        // view.
        Typeface mtypeface = Typeface.createFromAsset(context.getAssets(), "text_space_hanyi_cu_heijian.ttf");
        setTypeface(mtypeface);
    }
}
