/*
 * A drop-down popup that lets the user choose whether an activity image comes from the phone or
 * from the system templates. The companion _ViewBinding class finds three views and sends their
 * clicks to fabuActivitySelectPicPop. That method reports the choice to the listener given through
 * setSelectListener, then closes the popup. A tap on the outer container closes the popup without
 * reporting anything.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;

/**
 * 发布活动选择图片Pop
 * 活动的发布的时候
 * 点击添加图片之后 弹出的
 * PopWindow选择是从
 * 手机里面选择，还是
 * 从系统模板选择
 */

public class TMFaBuActivitySelectPicPop extends TMBasePopWindow{

    public TMFaBuActivitySelectPicPop(Context context) {
        super(context);
    }

    public TMFaBuActivitySelectPicPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFaBuActivitySelectPicPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPopHeight() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_fabu_activity_select_pic_pop;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setClickListener() {

    }

    /**
     * One handler serves all three bound views and tells them apart by id. Each option calls the
     * listener before dismissing. A null listener means the option only closes the popup.
     */
    @OnClick({R.id.select_pic_pop_big_ll,R.id.select_pic_pop_from_phone_rl,R.id.select_pic_pop_from_moban_rl})
    public void fabuActivitySelectPicPop(View view){
        switch (view.getId()){
            case R.id.select_pic_pop_big_ll:
                // The outer container reports no choice, so a tap there is treated as cancelling.
                if (isShowing())dismiss();
                break;
            case R.id.select_pic_pop_from_phone_rl:
                if (listener != null)listener.phone();
                if (isShowing())dismiss();
                break;
            case R.id.select_pic_pop_from_moban_rl:
                if (listener != null)listener.moBan();
                if (isShowing())dismiss();
                break;
            default:
                break;
        }


    }

    @BindView(R.id.select_pic_pop_big_ll)
    LinearLayout bigLl;
    @BindView(R.id.select_pic_pop_from_phone_rl)
    RelativeLayout selectFromPhone;
    @BindView(R.id.select_pic_pop_from_moban_rl)
    RelativeLayout selectFromMoBan;

    public interface FaBuActivitySelectPicListener{
        void phone();
        void moBan();
    }
    /**
     * Stays null until setSelectListener is called, which is why each option checks it first.
     */
    FaBuActivitySelectPicListener listener;

    /**
     * Returns this, so the listener can be set and showPop called in one chain.
     */
    public TMFaBuActivitySelectPicPop setSelectListener(FaBuActivitySelectPicListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Anchors the popup directly below the given view.
     */
    @Override
    public void showPop(View v) {
        showAsDropDown(v);
    }
}
