/*
 * A home-page block that only inflates its layout resource: the bind, create and init hooks are
 * empty, so the String it is given is never used and everything it shows comes from the layout
 * itself.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/**
 * 首页 健身房 组件
 */
public class TMTabHomeJianSportRoomView extends TMBaseItemView_FromRes<String> {

    public TMTabHomeJianSportRoomView(Context context) {
        super(context);
    }

    public TMTabHomeJianSportRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeJianSportRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void initView(String data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_jian_sport_room_view;
    }

}
