/*
 * Home-tab block typed to take a String. It inflates its layout resource and does nothing else:
 * onCreate, bindView and initView have empty bodies, so the string it is given is not shown.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMTabHomeSplendidMonmentView extends TMBaseItemView_FromRes<String> {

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
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        // The layout resource whose inflated content is everything this block displays.
        return R.layout.tm_tab_home_splendid_moment_view;
    }

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void initView(String data) {

    }
}
