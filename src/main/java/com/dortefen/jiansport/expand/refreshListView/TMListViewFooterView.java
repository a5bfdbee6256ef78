/*
 * Footer row for the pull-up list, built in code: a horizontal content row holding a progress
 * spinner and a hint text. setState changes the text and shows the spinner only while loading. The
 * owning list drives the pull distance through setBottomMargin, and hide and show collapse or
 * restore the content row's height.
 */
package com.dortefen.jiansport.expand.refreshListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上拉加载组件的底部：文字 + 加载中的转圈，底边距随上拉距离变化
 */
public class TMListViewFooterView extends LinearLayout {

    /**
     * State codes passed to setState. Any value not listed here falls back to the NORMAL text.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_NO_MORE = 3;

    private LinearLayout mContentView;
    private ProgressBar mProgressBar;
    private TextView mHintView;

    public TMListViewFooterView(Context context) {
        this(context, null);
    }

    public TMListViewFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 12dp padding and a 20dp spinner, converted to px for the current density. For example,
        // 12dp is 36px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int progressSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(HORIZONTAL);
        mContentView.setGravity(Gravity.CENTER);
        mContentView.setPadding(padding, padding, padding, padding);

        mProgressBar = new ProgressBar(context);
        // Hidden until setState(STATE_LOADING) is called.
        mProgressBar.setVisibility(GONE);
        mContentView.addView(mProgressBar, new LayoutParams(progressSize, progressSize));

        mHintView = new TextView(context);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHintView.setTextColor(Color.parseColor("#999999"));
        // Half the padding, on the left side only, separates the text from the spinner.
        mHintView.setPadding(padding / 2, 0, 0, 0);
        mContentView.addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Sets the initial text, because the TextView starts out empty.
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        // Visibility is set for every state, so leaving LOADING always hides the spinner again.
        mProgressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        switch (state) {
            case STATE_READY:
                mHintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                mHintView.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                mHintView.setText("没有更多数据了");
                break;
            default:
                mHintView.setText("查看更多");
                break;
        }
    }

    public void setBottomMargin(int height) {
        // Negative values are ignored, so the margin never goes below 0.
        if (height < 0) return;
        // The margin sits on the inner content row, so the footer grows below the text as the user
        // pulls.
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) mContentView.getLayoutParams()).bottomMargin;
    }

    /**
     * 关闭加载更多时整个底部收起
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        // Height 0 collapses the content row while the footer itself stays attached to the list.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
    }
}
