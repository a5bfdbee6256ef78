/*
 * A small wrap-content popup on TMBasePopWindow2 that shows one text and places itself centred
 * above an anchor view. Tapping the text passes the stored content to the base class's listener
 * and then hides the popup.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

public class TMBottomOneBlackStatePop extends TMBasePopWindow2 {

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
    protected int getLayoutResId() {
        return R.layout.tm_bottom_one_black_state_pop;
    }

    @Override
    protected void initView() {
        text = bind(R.id.bottom_one_black_state_text);
    }

    /**
     * Keeps the content in a field so the click handler can report the same string that is
     * displayed.
     */
    public TMBottomOneBlackStatePop setData(String content) {
        this.content = content;
        text.setText(content);
        return this;
    }

    @Override
    protected void setClickListener() {
        text.setOnClickListener(v -> {
            if (listener != null) {
                // Only the first argument and this popup are filled in; every other slot of affirm
                // is passed as null.
                listener.affirm(content, null, null, null, null, null, null, this);
            }
            hidePop();
        });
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
    public void showPop(View v) {
        // Offsets are relative to the anchor's bottom-left. x moves left by half of dimen_162_dip
        // minus half the anchor width, which centres the popup if it is dimen_162_dip wide. For
        // example, if 162dip is 486 px and the anchor is 100 px wide, x = -(243 - 50) = -193. y
        // moves up by the anchor height plus dimen_52_dip, so the popup sits above the anchor.
        showAsDropDown(v,
                -(int) ((context.getResources().getDimension(R.dimen.dimen_162_dip) / 2.0f - v.getWidth() / 2)),
                -(int) (v.getHeight() + context.getResources().getDimension(R.dimen.dimen_52_dip)));
    }
}
