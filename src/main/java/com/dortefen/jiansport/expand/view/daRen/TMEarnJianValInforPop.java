/*
 * Full-height popup that shows a title and a description filled in through setData, with tap areas
 * that close it or keep it open. The base window inflates getLayoutResId, and initView binds the
 * views that setClickListener and setData then use, so both rely on initView having run first.
 * Taps on the close area or the outer layout hide the popup. The inner panel swallows taps, and it
 * is also the view handed to the base class as the animated view.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * 健值信息如何获得
 */
public class TMEarnJianValInforPop extends TMBasePopWindow {

    public TMEarnJianValInforPop(Context context) {
        super(context);
    }

    public TMEarnJianValInforPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMEarnJianValInforPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * animLl is the inner content panel, used both as the animated view and as a tap sink that
     * keeps the popup open.
     */
    LinearLayout animLl;
    RelativeLayout closeRl;
    TextView titleText, desText;
    RelativeLayout bigRl;//大布局

    @Override
    protected void initView() {
        animLl = (LinearLayout) bind(R.id.earn_jian_var_anim_ll);

        closeRl = (RelativeLayout) bind(R.id.earn_jian_var_close_rl);

        titleText = (TextView) bind(R.id.earn_jian_var_title_text);

        desText = (TextView) bind(R.id.earn_jian_var_des_text);

        bigRl = (RelativeLayout) bind(R.id.earn_jian_val_infor_pop_big_rl);
    }

    @Override
    protected void setClickListener() {
        // Both closeRl and bigRl call hidePop, so the close button and a tap outside the panel
        // behave the same.
        closeRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });

        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });

        // An empty listener still makes the panel clickable, so a tap inside it is handled here
        // and does not reach bigRl, whose listener would close the popup.
        animLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

            }
        });
    }

    /**
     * titleText and desText are only bound in initView, so this needs initView to have run first;
     * it returns this so calls can be chained.
     */
    public TMEarnJianValInforPop setData(String title, String des) {
        titleText.setText(title);
        desText.setText(des);
        return this;
    }

    @Override
    protected View getAnimBigView() {
        return animLl;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_earn_jian_val_infor_pop;
    }

    @Override
    protected int getPopHeight() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }
}
