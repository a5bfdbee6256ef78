/*
 * Home-tab "splendid moment" section that supplies only its layout resource to the TMBaseItemView1
 * base. The bindView, onCreate and initView hooks it overrides are all empty.
 */
package com.dortefen.jiansport.expand.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;

public class TMTabHomeSplendidMonmentView extends TMBaseItemView1<String> {
    public TMTabHomeSplendidMonmentView(Context context) {
        super(context);
    }

    public TMTabHomeSplendidMonmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeSplendidMonmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_splendid_moment_view;
    }

    /**
     * No child views are looked up, so no part of the layout is filled from data.
     */
    @Override
    protected void bindView(View itemView) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * The String data is not read here.
     */
    @Override
    protected void initView(String data) {

    }

}
