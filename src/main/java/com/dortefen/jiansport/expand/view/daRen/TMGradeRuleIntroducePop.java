/*
 * Full-height popup that shows one block of rule text, set through setData. The base window
 * inflates getLayoutResId, and initView binds the outer layout and the text view, which is itself
 * returned as the animated view. Only bigLl has a listener, so a tap anywhere, including on the
 * non-clickable text, falls through to it and hides the popup.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * 达人规则介绍弹窗
 */
public class TMGradeRuleIntroducePop extends TMBasePopWindow{

    public TMGradeRuleIntroducePop(Context context) {
        super(context);
    }

    public TMGradeRuleIntroducePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMGradeRuleIntroducePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getAnimBigView returns desText, so it is null until initView has bound it.
     */
    @Override
    protected View getAnimBigView() {
        return desText;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_grade_rule_introduce_pop;
    }

    LinearLayout bigLl;
    TextView desText;

    @Override
    protected void initView() {
        bigLl = (LinearLayout) bind(R.id.grade_rule_introduce_pop_big_ll);
        desText = (TextView) bind(R.id.grade_rule_introduce_pop_anim_text);
    }

    /**
     * This needs initView to have run first, because desText is only assigned there; it returns
     * this for chaining.
     */
    public TMGradeRuleIntroducePop setData(String des){
        desText.setText(des);
        return this;
    }

    @Override
    protected void setClickListener() {
        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });
    }

    @Override
    protected int getPopHeight() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }
}
