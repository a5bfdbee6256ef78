/*
 * Full-height popup that presents reward coupons after payment. setData uses the views bound in
 * initView to choose between a single coupon card and a list. showPop shows the window, reveals
 * animRl with a rotate animation after 300 ms, and after 2000 ms sets PopupWindow's
 * mLayoutInScreen field through reflection so that the window lays out over the status bar. Both
 * the close view and the confirm text dismiss the popup, and the confirm text shows a toast first.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.other.TMRotateAnimation;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 领取奖励优惠券的弹出页面
 */
public class TMZhiFuSuccessAwardDiscountCouponPop extends TMBasePopWindow {

    public TMZhiFuSuccessAwardDiscountCouponPop(Context context, boolean isBrightPop) {
        super(context, isBrightPop);
    }

    public TMZhiFuSuccessAwardDiscountCouponPop(Context context) {
        super(context);
    }

    public TMZhiFuSuccessAwardDiscountCouponPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMZhiFuSuccessAwardDiscountCouponPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    TMZhiFuSuccessAwardDiscountCouponPopRecycler recycler;
    RelativeLayout animRl;
    TextView singleText;
    TMZhiFuSuccessAwardDiscountCouponPopRecyclerItem singleView;
    View closeView;
    TextView affirmText;

    @Override protected int getLayoutResId() {
        return R.layout.tm_zhifu_success_award_discount_coupon_pop;
    }

    @Override protected void initView() {
        recycler = bind(R.id.zhifu_success_award_discount_coupon_recycler);
        animRl = bind(R.id.zhifu_success_award_discount_coupon_anim_rl);
        singleText = bind(R.id.zhifu_success_award_discount_coupon_single_text);
        singleView = bind(R.id.zhifu_success_award_discount_coupon_single_view);
        closeView = bind(R.id.zhifu_success_award_discount_coupon_close_view);
        affirmText = bind(R.id.zhifu_success_award_discount_coupon_affirm_text);

        closeView.setOnClickListener(new CustomClickListener() {
            @Override public void click(View v) {
                hidePop();
            }
        });

        // The toast is shown before hidePop, so the message still appears after the popup closes.
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override public void click(View v) {
                showToast("领取成功！\n您可以去 '我的优惠券' 查看哦！");
                hidePop();
            }
        });

        recycler.setOuterMostLayerBkColor(R.color.c00ffffff);
    }

    @Override protected void setClickListener() {

    }

    /**
     * Exactly one coupon shows the single card and its caption and hides the list. Any other size,
     * including an empty list, shows the recycler instead. The list must be non-null because size
     * is called on it.
     */
    public TMZhiFuSuccessAwardDiscountCouponPop setData(List<TMDiscountCouponVo> list){
        if(list.size() == 1){
            singleView.setVisibility(View.VISIBLE);
            singleText.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            singleView.setData(list.get(0));
        }
        else{
            singleView.setVisibility(View.GONE);
            singleText.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            recycler.setData(list);
        }
        return this;
    }

    /**
     * super.showPop runs first so that the window is on screen before the delayed tasks touch
     * animRl.
     */
    @Override public void showPop(View position) {
        super.showPop(position);

        // After the 300 ms delay animRl has been laid out, so its size is known. A width of 600
        // gives a pivot x of 300. setFillAfter keeps the final rotated state once the animation
        // ends.
        animRl.postDelayed(() -> {
            animRl.setVisibility(View.VISIBLE);
            float centerX = animRl.getWidth()/2.0f;
            float centerY = animRl.getHeight()/2.0f;
            TMRotateAnimation rotateAnimation = new TMRotateAnimation(centerX,centerY,true);
            rotateAnimation.setFillAfter(true);
            animRl.startAnimation(rotateAnimation);
        },300);

        // This runs 2000 ms after the popup is shown, well after the rotation has started.
        animRl.postDelayed(() -> {
            fitPopupWindowOverStatusBar(true);
        },2000);

    }

    /**
     * Returning MATCH_PARENT makes the popup fill the full height of its container.
     */
    @Override protected int getPopHeight() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * 使 PopupWindow 布局全屏，遮住 statusBar
     * @param bFullScreen 设置 true 为遮住
     */
    public void fitPopupWindowOverStatusBar(boolean bFullScreen) {
        // Reflection is tried only on API 21 and above. If the field is missing or cannot be
        // accessed, the exception is printed and the popup keeps its current layout.
        if(Build.VERSION.SDK_INT >= 21){
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, bFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected View getAnimBigView() {
        return animRl;
    }
}
