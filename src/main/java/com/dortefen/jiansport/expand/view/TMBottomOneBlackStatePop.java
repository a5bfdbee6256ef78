/*
 * Shows a small, wrap-sized popup holding one tappable text, positioned above the anchor view and
 * centered on it. Tapping the text reports it to the base class listener and hides the popup.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;

/**
 * 底部 带有一条选择的pop
 */
public class TMBottomOneBlackStatePop extends TMBasePopWindow {

    TextView text;
    private String content;

    public TMBottomOneBlackStatePop(Context context) {
        super(context);
    }

    public TMBottomOneBlackStatePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMBottomOneBlackStatePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getPopWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_bottom_one_black_state_pop;
    }

    @Override
    protected void initView() {
        text = (TextView) bind(R.id.bottom_one_black_state_text);
    }

    /**
     * Writes straight into the TextView, so it depends on initView having bound text already.
     */
    public TMBottomOneBlackStatePop setData(String content) {
        this.content = content;
        text.setText(content);
        return this;
    }

    @Override
    protected void setClickListener() {
        text.setOnClickListener(view -> {
            if (listener != null) {
                // Only the content and this popup are passed; every other slot of affirm is null.
                listener.affirm(content, null, null, null, null, null, null, this);
            }
            hidePop();
        });
    }

    @Override
    public void showPop(View parent) {
        // showAsDropDown places the popup below the anchor, so both offsets pull it back. The x
        // offset treats the popup as 162dip wide and centers it over the anchor. For example, at
        // 162dip = 324px with a 100px-wide anchor, x = -(162 - 50) = -112. The y offset of
        // -(anchor height + 52dip) lifts the popup's top 52dip above the anchor's top.
        showAsDropDown(parent, -(int) (context.getResources().getDimension(R.dimen.dimen_162_dip) / 2 - parent.getWidth() / 2),
                -(int) (parent.getHeight() + context.getResources().getDimension(R.dimen.dimen_52_dip)));
    }
}
