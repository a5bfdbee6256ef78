/*
 * Small wrap-content popup shown next to a touch point. Its whole content view acts as one button
 * that notifies the listener and then dismisses. Layout, size and view setup are supplied through
 * the TMBasePopWindow template methods overridden here, and this class only adds placement and the
 * click behaviour.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;

public class TMClicpPop extends TMBasePopWindow {

    public TMClicpPop(Context context) {
        this(context, null);
    }

    public TMClicpPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMClicpPop(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return R.layout.tm_clicppop;
    }

    /**
     * No child views are looked up, because the click is handled on the whole content view in
     * setClickListener.
     */
    @Override
    protected void initView() {
    }

    /**
     * The popup is placed up and to the left of the point. For example, with x=500 and y=800, and
     * the two dimens resolving to 120px and 270px, it shows at (380, 530). It returns this for
     * chaining.
     */
    public TMClicpPop showPop(View v, int x, int y) {
        showAtLocation(v, Gravity.NO_GRAVITY, (int) (x - context.getResources().getDimension(R.dimen.dimen_60_dip)), (int) (y - context.getResources().getDimension(R.dimen.dimen_135_dip)));
        return this;
    }

    @Override
    protected void setClickListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // All seven data arguments are null; only the popup itself is passed, so the
                    // receiver can tell which popup fired.
                    listener.affirm(null, null, null, null, null, null, null, TMClicpPop.this);
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
