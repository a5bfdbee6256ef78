/*
 * Full-height popup that shows discount coupons, either as one standalone coupon card or as a
 * scrolling list. initView binds the views and wires the close and confirm buttons. setData picks
 * the single or list layout from the coupon count. showPop displays the window and schedules two
 * delayed steps on animRl: after 300 ms a rotation reveals the coupon area, and after 2000 ms a
 * reflective change lets the window lay out over the status bar.
 */
package com.dortefen.jiansport.moudle.venue.view.pop;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.other.TMRotateAnimation;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.lang.reflect.Field;
import java.util.List;

public class TMVenueGetDiscountPop extends TMBasePopWindow {

    TMVenueGetDiscountPopRecycler recycler;
    RelativeLayout animRl;
    TextView singleText;
    View closeView;
    TextView affirmText;
    TMVenueGetDiscountPopRecyclerItem singleView;

    public TMVenueGetDiscountPop(Context context, boolean isGradient) {
        super(context, isGradient);
    }

    public TMVenueGetDiscountPop(Context context) {
        super(context);
    }

    public TMVenueGetDiscountPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueGetDiscountPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_get_discount_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    // 设置popupwindow是否覆盖状态栏
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        Class clazz = PopupWindow.class;
        try {
            // Writes the private mLayoutInScreen flag declared on PopupWindow through reflection.
            // If the field is absent or inaccessible, the exception is printed and the window
            // keeps its current layout.
            Field field = clazz.getDeclaredField("mLayoutInScreen");
            field.setAccessible(true);
            field.set(this, needFullScreen);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        recycler = (TMVenueGetDiscountPopRecycler) bind(R.id.zhifu_success_award_discount_coupon_recycler);
        animRl = (RelativeLayout) bind(R.id.zhifu_success_award_discount_coupon_anim_rl);
        singleText = (TextView) bind(R.id.zhifu_success_award_discount_coupon_single_text);
        singleView = (TMVenueGetDiscountPopRecyclerItem) bind(R.id.zhifu_success_award_discount_coupon_single_view);
        closeView = bind(R.id.zhifu_success_award_discount_coupon_close_view);
        affirmText = (TextView) bind(R.id.zhifu_success_award_discount_coupon_affirm_text);
        closeView.setOnClickListener(view -> hidePop());
        // Confirm notifies the listener with all eight arguments null and then closes the popup;
        // the close view only hides it.
        affirmText.setOnClickListener(view -> {
            if (listener != null) {
                listener.affirm(null, null, null, null, null, null, null, null);
            }
            hidePop();
        });

        recycler.setOuterMostLayerBkColor(R.color.c00ffffff);
    }

    @Override
    protected View getAnimBigView() {
        return animRl;
    }

    public TMVenueGetDiscountPop setData(List<TMDiscountCouponVo> data) {
        // Exactly one coupon shows the standalone card and its caption; any other count, including
        // zero, uses the recycler. data must not be null, because size() is called on it directly.
        // The method returns this so calls can be chained.
        if (data.size() == 1) {
            singleView.setVisibility(View.VISIBLE);
            singleText.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            singleView.setData(data.get(0));
        } else {
            singleView.setVisibility(View.GONE);
            singleText.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            recycler.setData(data);
        }
        return this;
    }

    @Override
    protected void setClickListener() {

    }


    @Override
    public void showPop(View target) {
        super.showPop(target);
        animRl.postDelayed(()-> {
            animRl.setVisibility(View.VISIBLE);
            // The size is read inside the delayed task after the window is shown, so the pivot is
            // the centre of the laid-out view. For example, a 600×400 px area rotates about (300,
            // 200). setFillAfter keeps the end state after the animation finishes.
            float centerX = animRl.getWidth() / 2.0F;
            float centerY = animRl.getHeight() / 2.0F;
            TMRotateAnimation animation = new TMRotateAnimation(centerX, centerY, true);
            animation.setFillAfter(true);
            animRl.startAnimation(animation);
        }, 300L);
        animRl.postDelayed(()-> {
            fitPopupWindowOverStatusBar(true);
        }, 2000L);
    }
}
