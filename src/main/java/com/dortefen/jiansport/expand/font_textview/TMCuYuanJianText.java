/*
 * TextView subclass whose only change is that the one-argument setTextSize treats its value as
 * pixels rather than TextView's usual scaled units.
 */
package com.dortefen.jiansport.expand.font_textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class TMCuYuanJianText extends TextView {
    public TMCuYuanJianText(Context context) {
        this(context, null);
    }

    public TMCuYuanJianText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMCuYuanJianText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTextSize(float px) {
        // This calls the two-argument overload, so it does not recurse; setTextSize(30f) gives 30
        // px on every screen instead of 30 sp scaled by density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,px);
    }
}
