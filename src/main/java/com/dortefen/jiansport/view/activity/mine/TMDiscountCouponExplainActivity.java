/*
 * Shows the discount coupon explanation text, taken from the app config, under a white-themed
 * title bar.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;

public class TMDiscountCouponExplainActivity extends TMBaseActivity {

    WYTitleView titleView;
    TextView desText;

    @Override
    public void initView() {
        titleView = (WYTitleView) bind(R.id.discount_explain_title_view);
        // The page top view and the title view both get THEME_WHITE so the status area and title
        // look the same.
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        desText = (TextView) bind(R.id.discount_explain_des_text);
        // The text comes from the shared TMAppConfig instance, so the page shows whatever that
        // object holds when it opens.
        desText.setText(TMAppConfig.getInstance().getDescountTip());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_discount_coupon_explain_activity;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public String getPageLabel() {
        return "page_discount_explain";
    }
}
