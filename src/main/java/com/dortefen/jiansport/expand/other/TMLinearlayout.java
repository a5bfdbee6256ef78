/*
 * A LinearLayout with no added behaviour. The one- and two-argument constructors chain to the
 * three-argument one, so code and XML inflation build it the same way.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 邀请函背景用的 LinearLayout, 布局中按类名引用
 */
public class TMLinearlayout extends LinearLayout {

    public TMLinearlayout(Context context) {
        this(context, null);
    }

    public TMLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
