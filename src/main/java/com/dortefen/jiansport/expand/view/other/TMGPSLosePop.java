/*
 * GPS-loss dialog built on TMBasePopWindow. It shows a TMGPSView with the level passed to setData,
 * and returns bigLl as the view the base class animates. Cancel only hides the popup, while
 * confirm first notifies the inherited listener and then hides it. The popup height is
 * match-parent.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.sport.TMGPSView;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * gps丢失对话框
 */
public class TMGPSLosePop extends TMBasePopWindow {

    LinearLayout bigLl;
    TextView cancleText, affirmText;
    TMGPSView tmgpsView;

    public TMGPSLosePop(Context context) {
        super(context);
    }

    public TMGPSLosePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMGPSLosePop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_gps_lose_pop;
    }

    @Override
    protected void initView() {
        tmgpsView = bind(R.id.gps_lose_pop_gps_view);
        cancleText = bind(R.id.gps_lose_pop_cancle_text);
        affirmText = bind(R.id.gps_lose_pop_affirm_text);
        bigLl = bind(R.id.gps_lose_pop_big_ll);

        tmgpsView.setBkAndContentDefaultColor(R.color.c00ffffff, context.getResources().getColor(R.color.c323232));
    }

    @Override
    protected View getAnimBigView() {
        // Hands the outer container to the base class as the view it animates.
        return bigLl;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void setClickListener() {
        // Cancel closes the dialog without calling the listener.
        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });

        // The listener runs before hidePop, receiving this popup as its last argument.
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (listener != null) {
                    listener.affirm(null, null, null, null, null, null, null, TMGPSLosePop.this);
                }

                hidePop();
            }
        });
    }

    /**
     * 设置数据
     */
    public TMGPSLosePop setData(int level) {
        // The level is passed to the GPS view unchanged; the view is bound in initView, which must
        // have run first.
        tmgpsView.setData(level);

        return this;
    }

}
