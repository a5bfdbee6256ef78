/*
 * TextView subclass that adds no behaviour of its own: the one- and two-argument constructors
 * chain to the three-argument one, passing null attributes and default style 0.
 */
package com.dortefen.jiansport.expand.font_textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TMChangChengTeYuanText extends TextView {
    public TMChangChengTeYuanText(Context context) {
        this(context, null);
    }

    public TMChangChengTeYuanText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMChangChengTeYuanText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
