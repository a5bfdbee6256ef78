/*
 * Shows the tm_shadow_view layout through the resource-based item view base class. Each hook is
 * left empty, so it reads no attributes, binds no child views and ignores any String it is given.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/**
 * @description 阴影View
 */
public class TMShadowView extends TMBaseItemView_FromRes<String> {
    public TMShadowView(Context context) {
        super(context);
    }

    public TMShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_shadow_view;
    }

    /**
     * Nothing is read from attrs here. The view's look comes from the layout resource alone.
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void initView(String o) {

    }

}
