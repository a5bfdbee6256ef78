/*
 * Hosts a single TMNoticeMessageFragment of type NoticeType_Discount_Coupon under a dark title
 * bar. A TMMessageFromDiscountCouponActivityPresenter is created when the base class asks for one.
 * Resume and pause report getPageLabel to TMUmengHelper.
 */
package com.dortefen.jiansport.view.activity.message;

import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.presenter.TMMessageFromDiscountCouponActivityPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMMessageFromDiscountCouponActivityView;
import com.dortefen.jiansport.view.activity.message.fragment.TMNoticeMessageFragment;
import com.wy.umlibrary.TMUmengHelper;

public class TMMessageFromDiscountCouponActivity extends TMBaseFragmentActivity implements ITMMessageFromDiscountCouponActivityView {

    WYTitleView titleView;
    TMMessageFromDiscountCouponActivityPresenter discountCouponActivityPresenter;
    RelativeLayout fGroupRl;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is created when the base class requests it and is kept in a field, so the
        // field and the base class refer to the same object.
        discountCouponActivityPresenter = new TMMessageFromDiscountCouponActivityPresenter(this);
        return discountCouponActivityPresenter;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.message_from_discount_coupon_title_view);
        fGroupRl = bind(R.id.message_from_discount_coupon_fragment_group_rl);

        // The title view and the top view get the same dark theme.
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The notice type constant decides what the shared TMNoticeMessageFragment shows. The
        // coupon screen passes NoticeType_Coupon to the same fragment instead.
        fragmentTransaction.add(R.id.message_from_discount_coupon_fragment_group_rl, TMNoticeMessageFragment.getInstance(TMNoticeMessageFragment.NoticeType_Discount_Coupon));
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause both use getPageLabel, so the two reports always carry the same label.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_message_from_discount_coupon_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_message_discount";
    }
}
