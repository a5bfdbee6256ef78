/*
 * Builds a fixed row of star icons inside a horizontal LinearLayout. The constructor forces
 * horizontal orientation and full-width, wrap-content layout params. initView then appends one
 * TextView per star, each sized by dimen_22_dip on both sides, with a dimen_10_dip right margin
 * and icon_star as its background.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;

/**
 * @desc 线性布局-- 显示星星评分view
 */
public class TMStarLinearView extends LinearLayout {

    Context context;

    public TMStarLinearView(Context context) {
        this(context, null);
    }

    public TMStarLinearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMStarLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each call appends num more stars to the children already present, so calling it twice shows
     * both counts added together. Zero or a negative num adds nothing.
     */
    public void initView(int num) {
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                TextView item = new TextView(context);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_22_dip), (int) getResources().getDimension(R.dimen.dimen_22_dip));
                layoutParam.setMargins(0, 0, (int) getResources().getDimension(R.dimen.dimen_10_dip), 0);
                item.setLayoutParams(layoutParam);
                item.setBackgroundResource(R.mipmap.icon_star);
                addView(item);
            }
        }
    }

}
