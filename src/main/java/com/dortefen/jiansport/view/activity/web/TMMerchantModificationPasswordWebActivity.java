/*
 * Hosts a web page for a merchant to change the login password, using the X5 web view that the
 * base activity supplies and wiring the page's calls back into Java. When the page reports
 * success, the stored login password and shared data are cleared, the screen closes and a listener
 * in a singleton is notified if one is set. The page can also show or hide the title bar and set
 * status-bar and title colours, and these changes are posted to the UI thread. The URL comes from
 * the "Para_Web_Url" intent extra and passes through urlAddVersion before loading.
 */
package com.dortefen.jiansport.view.activity.web;

import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.web.TMMerchantModificationPasswordWeb;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.login.TMMerchantModificationPasswordListenerUtil;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 商户登录修改修改密码
 */
public class TMMerchantModificationPasswordWebActivity extends TMX5WebBaseActivity {
    /**
     * Bound in initView, and setTitleText writes through it, so that method relies on initView
     * having run.
     */
    WYTitleView titleView;
    TMMerchantModificationPasswordWeb merchantModificationPasswordWeb;
    @Override
    public void setTitleText(String title) {
        titleView.setData(title);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.tm_merchant_modification_password_web_activity;
    }

    @Override
    public void initView() {
        // Runs before the lines below, which use tmBaseX5WebView and setTitleTopViewTheme from the
        // base class.
        super.initView();
        titleView =bind(R.id.merchant_modification_password_title_view);
        titleView.setTheme(WYTitleView.THEME_DARK);
        // The title view and the top status area are given the same theme, THEME_DARK, so that
        // they match.
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        // The cast requires the base's web view to be a TMMerchantModificationPasswordWeb; any
        // other type throws ClassCastException here.
        merchantModificationPasswordWeb = (TMMerchantModificationPasswordWeb) tmBaseX5WebView;
        merchantModificationPasswordWeb.setModificationVenuePasswordX5ToJavaListener(new TMMerchantModificationPasswordWeb.ModificationVenuePasswordX5ToJavaListener() {
            @Override
            public void veRebuildDswd2() {
                // Order on success: clear the saved password, clear shared storage, set the
                // animation, finish, then notify the registered listener. The null check lets this
                // run when no listener is set.
                Utils.saveAccountLoginPassword("");
                TMShareSqlUtils.getIntance(TMMerchantModificationPasswordWebActivity.this).cancleShareSql();
                WYPageAnimUtils.skipDefailAnim(TMMerchantModificationPasswordWebActivity.this);
                TMMerchantModificationPasswordWebActivity.this.finish();
                if (TMMerchantModificationPasswordListenerUtil.getInstance().getMerchantModificationPasswordListener()!=null){
                    TMMerchantModificationPasswordListenerUtil.getInstance().getMerchantModificationPasswordListener().success();
                }
            }

            @Override
            public void titleIsShow(boolean b) {
                // Views may only be changed on the UI thread, so the change is posted there. GONE
                // also frees the title's layout space.
                runOnUiThread(() -> {
                    if (b){
                        titleView.setVisibility(View.VISIBLE);
                    }else {
                        titleView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void veNavSignalBgcolor2(String s, String s1, String s2) {
                // The three colour values sent from the page are applied together with the fixed
                // "#39414d" and THEME_DARK on the UI thread.
                runOnUiThread(() -> statBarAndTitleColorContentChange(getTopView(),null,s,s1,s2,"#39414d",WYTitleView.THEME_DARK));
            }
        });
        // If the extra is missing, null is passed to urlAddVersion.
        merchantModificationPasswordWeb.loadUrl(urlAddVersion(getIntent().getStringExtra("Para_Web_Url")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause so the pair matches.
        TMUmengHelper.onlyActivityResume(TMMerchantModificationPasswordWebActivity.this,"page_merchant_login_modification_passowrd");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMMerchantModificationPasswordWebActivity.this,"page_merchant_login_modification_passowrd");
    }

    @Override
    public String getWebType() {
        return PageType_TMMerchantModificationPasswordWebActivity;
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
    public boolean isAddTopView() {
        return true;
    }

    /**
     * The empty body replaces the base behaviour, so this hook does nothing on this page.
     */
    @Override
    public void physicsBack() {

    }
}
