/*
 * A TextView whose constructors all chain to the three-argument one, which loads a typeface from a
 * bundled font asset and applies it, so every instance uses that font.
 */
package com.dortefen.jiansport.expand.font_textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TMCuHeiJianText extends TextView {
    public TMCuHeiJianText(Context context) {
        this(context,null);
    }

    public TMCuHeiJianText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TMCuHeiJianText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Loads the asset again for each instance; if the file is missing from assets,
        // createFromAsset throws and the view cannot be built.
        Typeface mtypeface = Typeface.createFromAsset(context.getAssets(), "text_space_hanyi_cu_heijian.ttf");
        this.setTypeface(mtypeface);
    }
}
