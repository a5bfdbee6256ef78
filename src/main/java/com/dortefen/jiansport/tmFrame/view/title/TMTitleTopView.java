/*
 * Gives the title bar a background strip whose top view, inflated from tm_title_top_view, is
 * resized in bindView to the height returned by getStatusBarHeight. Content laid out below the
 * strip therefore starts beneath the status bar. The String data type is unused, because onCreate
 * and initView have empty bodies.
 */
package com.dortefen.jiansport.tmFrame.view.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/**
 * 标题背景层
 */

public class TMTitleTopView extends TMBaseItemView_FromRes<String> {

    public TMTitleTopView(Context context) {
        super(context);
    }

    public TMTitleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTitleTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_title_top_view;
    }
    View titltTopView;

    @Override
    protected void bindView(View view) {
        //设置顶部view的高度为状态栏高度
        titltTopView = bind(R.id.title_top_view);
        // The cast needs the view's parent in tm_title_top_view to be a RelativeLayout; with any
        // other parent, getLayoutParams returns another type and this line throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titltTopView.getLayoutParams();
        params.height = getStatusBarHeight();
        // The params are set back after the height is changed so the new height is applied on the
        // next layout pass.
        titltTopView.setLayoutParams(params);
    }

    @Override
    protected void initView(String s) {

    }
}
