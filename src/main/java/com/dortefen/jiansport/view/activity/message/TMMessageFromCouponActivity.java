/*
 * Hosts a single TMNoticeMessageFragment of type NoticeType_Coupon under a dark title bar, and
 * makes the running instance available through a static field.
 */
package com.dortefen.jiansport.view.activity.message;

import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.activity.message.fragment.TMNoticeMessageFragment;
import com.wy.umlibrary.TMUmengHelper;

//来自优惠券的消息界面
public class TMMessageFromCouponActivity extends TMBaseFragmentActivity {

    /**
     * Set to this instance in initView, so it holds whichever instance ran initView last and other
     * code can reach the screen without passing a reference.
     */
    public static TMMessageFromCouponActivity activity;

    WYTitleView titleView;
    RelativeLayout fGroupRl;

    @Override
    public void initView() {
        activity =this;
        titleView = bind(R.id.message_from_coupon_title_view);
        fGroupRl = bind(R.id.message_from_coupon_fragment_group_rl);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        // Adds the coupon-notice fragment to the container bound as fGroupRl.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.message_from_coupon_fragment_group_rl, TMNoticeMessageFragment.getInstance(TMNoticeMessageFragment.NoticeType_Coupon));
        fragmentTransaction.commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume here and onPause below use the literal "page_message_coupon", while
        // getPageLabel returns a different string. A label change therefore has to be made in each
        // of those places.
        TMUmengHelper.onlyActivityResume(this, "page_message_coupon");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_message_coupon");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_message_from_coupon_activity;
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
        return "page_message_activity";
    }
}
