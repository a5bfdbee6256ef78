package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Only the three-argument constructor exists, so this layout cannot be inflated from XML, which
 * uses the two-argument form.
 */
public class PercentLinearLayout extends LinearLayout {
    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
