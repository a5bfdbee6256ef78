/*
 * Shows a full-height confirmation popup holding one message line plus cancel and confirm buttons.
 * initView binds the views from the tm_tixian_hint_pop layout and wires both buttons. setData
 * fills the message and returns the popup so calls can be chained. Confirm hides the popup and
 * then reports through the inherited listener; cancel only hides it.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMTiXianHintPop extends TMBasePopWindow {
    public TMTiXianHintPop(Context context) {
        super(context);
    }

    public TMTiXianHintPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTiXianHintPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    RelativeLayout bigRl;

    LinearLayout groupLl;

    TextView hintText;

    TextView cancleText;

    TextView affirmText;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tixian_hint_pop;
    }

    @Override
    protected void initView() {
        bigRl = (RelativeLayout)bind(R.id.tm_tixian_hint_pop_big_rl);
        groupLl = (LinearLayout)bind(R.id.tm_tixian_hint_pop_group_ll);
        hintText = (TextView)bind(R.id.tm_tixian_hint_pop_shouxu_fee_text);
        cancleText = (TextView)bind(R.id.tm_tixian_hint_pop_cancle_text);
        affirmText = (TextView)bind(R.id.tm_tixian_hint_pop_affirm_text);

        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });

        // Hiding comes first, so the popup is already closing when the listener runs. The listener
        // gets seven null arguments with this popup as the last one, and nothing is sent if no
        // listener was set.
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
                if(listener!=null){
                    listener.affirm(null,null,null,null,null,null,null,TMTiXianHintPop.this);
                }
            }
        });
    }

    @Override
    protected void setClickListener() {

    }

    /**
     * Writes into hintText, which initView binds, so calling this before initView has run throws
     * NullPointerException.
     */
    public TMTiXianHintPop setData(String content){
        hintText.setText(content);
        return this;
    }

    @Override
    protected View getAnimBigView() {
        return null;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
