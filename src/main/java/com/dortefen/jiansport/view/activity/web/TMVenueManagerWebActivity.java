/*
 * Hosts a web console for a super venue manager and bridges the page's JavaScript callbacks to
 * native actions. These actions cover title visibility, background colors, a withdrawal check, QR
 * scanning, calling service, re-login and navigation. A broadcast receiver registered on resume
 * marks the page stale, and the next onResume reloads it after 150 ms. Scan results return through
 * onActivityResult and are pushed back into the page as a JavaScript call. The back key walks web
 * history first, then either finishes at once for the forgot-password entry or needs a second
 * press within two seconds.
 */
package com.dortefen.jiansport.view.activity.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.web.TMVenueManagerWebView;
import com.dortefen.jiansport.presenter.TMMineMoneyPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.TMAppUpdateActivityHelper;
import com.dortefen.jiansport.view.activity.TMSaoErWeiMaActivity;
import com.dortefen.jiansport.view.activity.login.TMMerchantAccountLoginActivity;
import com.dortefen.jiansport.view.activity.wallet.TMMerchantTiXianActivity;
import com.dortefen.jiansport.vo.wallet.TMUserFeeDetailVo;

import java.util.Arrays;
import java.util.List;

/**
 * d监管总台 - 超级场馆管理员的web
 * */
public class TMVenueManagerWebActivity extends TMAppUpdateActivityHelper {

    /**
     * Static handle to the most recently initialized instance, assigned in initView so other pages
     * can reach it.
     */
    public static TMVenueManagerWebActivity activity;
    TMVenueManagerWebView venueManagerWebView;
    LinearLayout webBigLl;
    WYTitleView titleView;
    /**
     * True when the intent extra keyed by Para_Is_ForgetPassword_Into is set and not "0";
     * onKeyDown then finishes directly instead of asking for a double press.
     */
    private boolean isForgetPasswordIntoChangeP = false;
    public static String Para_Is_ForgetPassword_Into = "1";
    /**
     * Matched in onActivityResult to tell the scanner's result apart from other results.
     */
    private final int SkipErWeiMaRequestCode = 1221;//跳转到二维码的 - requestCode

    @Override
    public String getWebType() {
        return PageType_TMVenueManagerWebActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_manager_web_activity;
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
    public boolean isAddTopView() {
        return true;
    }


    @Override
    public boolean isOpenGestureClosePage() {
        return false;//手势关闭页面(回到上一次的页面)
    }

    //物理返回键
    @Override
    public void physicsBack() {
        // Does nothing here; the back key is handled in onKeyDown below.
        return;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Safe to run on every resume because sendBroadCast returns early once the receiver
        // exists.
        sendBroadCast();

        // The flag is cleared before the delayed reload, so several broadcasts received while in
        // the background still cause only one reload.
        if (pageIsNeedUpdate) {
            pageIsNeedUpdate = false;
            handler.postDelayed(()->{
                venueManagerWebView.reload();
            },150);
        }

    }

    @Override
    public void initView() {
        super.initView();
        activity = this;

        // Relies on the inherited web view being a TMVenueManagerWebView; any other type makes
        // this cast throw ClassCastException.
        venueManagerWebView = (TMVenueManagerWebView) tmBaseX5WebView;
        webBigLl = bind(R.id.tm_venue_manager_web_activity);
        titleView = bind(R.id.tm_web_title_view);
        titleViewB = titleView;
        titleView.setBackListener(() -> {
            exit();
        });

        // The URL comes from the Para_Web_Url extra, and urlAddVersion appends version information
        // before it is loaded.
        String url = urlAddVersion(getIntent().getStringExtra("Para_Web_Url"));
        TMLogUtils.d("App更新帮助类", "url:" + url);
        venueManagerWebView.loadUrl(url);

        // After the page navigates back, it reloads once if pageBackIsRefresh is set, and the flag
        // is reset so later back steps don't reload.
        venueManagerWebView.setGoBackListener(() -> {
            if (pageBackIsRefresh) {
                venueManagerWebView.reload();
                pageBackIsRefresh = false;
            }
        });

        String isIntoChangeP = getIntent().getStringExtra(Para_Is_ForgetPassword_Into);
        // For example, "1" sets the flag, while a missing extra, "" or "0" leaves it false.
        if (isIntoChangeP != null && !"".equals(isIntoChangeP) && !"0".equals(isIntoChangeP)) {
            isForgetPasswordIntoChangeP = true;
        }

        venueManagerWebView.setX5JSToJavaListener(new TMVenueManagerWebView.VenueMangerX5ToJavaListener() {

            @Override
            public void titleIsShow(boolean isShow) {
                // JavaScript bridge callbacks may arrive off the main thread, so every view change
                // here is posted with runOnUiThread.
                runOnUiThread(() -> {
                    if (isShow) {
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void veNavSignalBgcolor(String type, String color_hex) {

                runOnUiThread(()->{
                    // Type "1" uses the page's hex color, while "2" and any other value fall
                    // through to white. Color.parseColor throws IllegalArgumentException for a
                    // malformed hex string.
                    switch (type){
                        case "1":
                            webBigLl.setBackgroundColor(Color.parseColor(color_hex));
                            break;
                        default:
                        case "2":
                            webBigLl.setBackgroundColor(Color.parseColor("#ffffff"));
                            break;
                    }
                });
            }

            @Override
            public void veNavSignalBgcolor2(String frmId, String from_sport_or_shop, String bg_color_hex) {
                // Recolors the status bar and title from the page's values, with white text color
                // and the white title theme as the fixed arguments.
                runOnUiThread(()->{
                    //页面外部切换 - 动态颜色
                    statBarAndTitleColorContentChange(getTopView(), null, frmId, from_sport_or_shop, bg_color_hex, "#ffffff", WYTitleView.THEME_WHITE);
                });
            }

            @Override
            public void vePayment() {

                runOnUiThread(()->{
                    // Fetches the user's fee detail and, in the callback, decides whether the
                    // withdrawal page may open.
                    new TMMineMoneyPresenter(TMVenueManagerWebActivity.this).getUserFeeDetail(getUserId_2(), new TMMineMoneyPresenter.TMMineCallBackListener() {
                        @Override
                        public void queryFee(TMUserFeeDetailVo moneyVo) {

                            String canWithdraw_ = moneyVo.getFrozenFee();
                            // Empty fee strings are treated as zero before parsing; the frozen
                            // amount is passed through Utils.feeFromate and parsed back.
                            if ("".equals(canWithdraw_)) canWithdraw_ = "0";
                            double canWithdraw = 0;//可提现显示
                            double fee = "".equals(moneyVo.getFee()) ? 0 : Double.parseDouble(moneyVo.getFee());//数据库最新余额
                            double totaltFreezingFee = 0;//总的冻结资金
                            double fee_2 = Double.parseDouble(Utils.feeFromate(Double.parseDouble(canWithdraw_)));

                            totaltFreezingFee = fee_2;
                            // canWithdraw stays 0, so this compares the balance with the formatted
                            // frozen fee alone. With fee 15000 and frozen 2000, the difference of
                            // 13000 opens withdrawal. With fee 2050, the 50 is under 100 and shows
                            // a toast. With fee 2000, the balance is not greater, which shows the
                            // zero toast.
                            if (fee > totaltFreezingFee + canWithdraw) {//如果 数据库最新余额 大于 可提现显示 + 所有冻结资金  那么才可以提现
                                if (Double.valueOf(fee - totaltFreezingFee - canWithdraw) < 100) {
                                    TMVenueManagerWebActivity.this.showToast("您的可提现金额不足一元,不可提现");
                                } else {
                                    Intent intent = new Intent(TMVenueManagerWebActivity.this, TMMerchantTiXianActivity.class);
                                    startActivity(intent);
                                    WYPageAnimUtils.skipDefailAnim(TMVenueManagerWebActivity.this);
                                }
                            } else {
                                TMVenueManagerWebActivity.this.showToast("您的可提现金额为0");
                            }
                        }
                    });
                });
            }

            @Override
            public void veScan() {

                runOnUiThread(()->{
                    Intent intent = new Intent(TMVenueManagerWebActivity.this, TMSaoErWeiMaActivity.class);
                    // The scanner's result is handled in onActivityResult under
                    // SkipErWeiMaRequestCode.
                    startActivityForResult(intent, SkipErWeiMaRequestCode);
                });
            }

            @Override
            public void veCallService() {
                runOnUiThread(()->{
                    // Dials the service number held by TMAppConfig.
                    Utils.tellPhone2(TMVenueManagerWebActivity.this, TMAppConfig.getInstance().getServicePhoneNum(), getBigView());
                });
            }

            @Override
            public void veRebuildDswd() {

                runOnUiThread(()-> {
                    // Clears the saved password and finishes any existing login page so only the
                    // new one remains, then opens login and closes this page.
                    Utils.saveAccountLoginPassword("");
                    if (TMMerchantAccountLoginActivity.activity != null) {
                        TMMerchantAccountLoginActivity.activity.finish();
                    }
                    startActivity(new Intent(TMVenueManagerWebActivity.this, TMMerchantAccountLoginActivity.class));
                    WYPageAnimUtils.skipDefailAnim(TMVenueManagerWebActivity.this);
                    finish();
                });
            }

            @Override
            public void veRebuildDswd2() {
                // Besides clearing the password, cancleShareSql also clears shared stored data
                // before moving to the login page.
                Utils.saveAccountLoginPassword("");
                TMShareSqlUtils.getIntance(TMVenueManagerWebActivity.this).cancleShareSql();
                startActivity(new Intent(TMVenueManagerWebActivity.this, TMMerchantAccountLoginActivity.class));
                WYPageAnimUtils.skipDefailAnim(TMVenueManagerWebActivity.this);
                finish();
            }

            @Override
            public void veaddMagrGoBcak(String merchantShopId_goback) {

                runOnUiThread(()-> {
                    // Steps back one history entry when possible, then loads the given URL 350 ms
                    // later, after the back navigation has started.
                    if (venueManagerWebView.canGoBack()) {
                        venueManagerWebView.goBack();
                    }
                    handler.postDelayed(() -> {
                        venueManagerWebView.loadUrl(merchantShopId_goback);
                    }, 350);

                });
            }

        });

        // An optional label; it is applied only when present and non-empty.
        String statisticsPageLabel = getIntent().getStringExtra("Para_Statistics_Page_Label");
        if (statisticsPageLabel != null && !"".equals(statisticsPageLabel)) {
            setPageLabel(statisticsPageLabel);
        }

    }

    /**
     * 总台广播 -> 页面需要刷新
     */
    boolean pageIsNeedUpdate = false;
    /**
     * Created with the constructing thread's looper, so delayed reloads run on the main thread.
     */
    Handler handler = new Handler();
    BroadcastReceiver receiver = null;
    /**
     * Despite the name, this registers a receiver for the refresh action, once per instance;
     * onDestroy unregisters it.
     */
    private void sendBroadCast() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                // Only the refresh action is handled, and it just sets the flag; the reload itself
                // waits until onResume.
                switch (action) {
                    case "Action_VenueManager_Super_Page_Update":
                        pageIsNeedUpdate = true;
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action_VenueManager_Super_Page_Update");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Left empty, so title text reported by the page is ignored.
     */
    @Override
    public void setTitleText(String titleContent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on every branch. The web history comes first, then either a
        // direct finish or the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tmBaseX5WebView.canGoBack()) {
                tmBaseX5WebView.goBack();
            } else {
                if (isForgetPasswordIntoChangeP) {
                    finish();
                    WYPageAnimUtils.finishDefailAnim(this);
                } else {
                    exit();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Starts at 0, so the first exit() call always shows the toast.
     */
    private long exitTime = 0;

    public void exit() {
        hideSoftKeyBoard();
        // For example, a press at t and another at t+1500 finish the page. A second press at
        // t+2500 shows the toast again and resets the timestamp.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            WYToast.showShortToast(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            WYPageAnimUtils.closeToBottom(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver is null when onResume never ran, so there is nothing to unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        //扫描二维码
        if (requestCode == SkipErWeiMaRequestCode && data != null) {
            Bundle bundle = data.getExtras();
            // A result without extras is ignored.
            if (bundle == null) {
                return;
            }
            // Result type 1 carries the decoded text, type 2 shows a retry toast, and any other
            // value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String qrcode = bundle.getString("result_string");
                // This is a substring check, so the marker may appear anywhere in the scanned
                // text.
                if (!qrcode.contains("JianSport_")) {//判断是否为简动的二维码
                    showToast("抱歉您扫描的不是简动的二维码");
                } else {
                    // The text must split into exactly three parts. For example,
                    // "JianSport_X_AB12" gives the code "AB12", while "JianSport_AB12" gives two
                    // parts and is rejected.
                    List<String> strs = Arrays.asList(qrcode.split("_"));
                    if (strs.size() != 3) {
                        showToast("请重新尝试_卡券未识别...1");
                        return;
                    }
                    // 转义后放入 JS 字符串字面量
                    String saleCouponCode_ewm = strs.get(2).replace("\\", "\\\\").replace("'", "\\'").replace("%", "%25");
                    // Passes the scanned coupon code to the page's veScanGetSaleCoupon function.
                    venueManagerWebView.loadUrl("javascript:veScanGetSaleCoupon('" + saleCouponCode_ewm + "')");
                }

            } else if (bundle.getInt("result_type") == 2) {
                showToast("请重新尝试_卡券未识别...0");
            }
        }
    }

}
