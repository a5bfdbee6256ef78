package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * No single-argument constructor exists, so code cannot create this view with just a context.
 */
public class PercentLinearLayout extends LinearLayout {
    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
