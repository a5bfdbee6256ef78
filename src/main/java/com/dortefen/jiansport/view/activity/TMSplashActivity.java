/*
 * Shows the splash layout and routes the user to the next screen once the presenter returns app
 * settings. On creation it makes the status bar translucent, writes "0" under
 * "App_Start_Is_Into_Advertising", and clears saved user data for logged-out users without a venue
 * role. It also warns on systems older than Lollipop, then requests the settings. The callback
 * calls skip() at most once, and never after onDestroy. skip() opens the guide on first launch, a
 * venue management web page for identities "10", "11" or "12", or the home tabs otherwise.
 */
package com.dortefen.jiansport.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.moudle.home.page.TMGuideActivity;
import com.dortefen.jiansport.presenter.TMSplashPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.beforeStateBar.TMStatusBarTintManager;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.web.TMVenueManagerWebActivity;
import com.wy.umlibrary.TMUmengHelper;

public class TMSplashActivity extends Activity {

    /**
     * Set in onDestroy so a settings response that arrives after the splash is gone starts no
     * activity.
     */
    boolean isOnDestory = false;
    /**
     * Set to true before skip() runs, so a second callback from the presenter is ignored and
     * navigation happens only once.
     */
    private boolean isSkip = false;
    TMSplashPresenter splashPresenter;
    TMShareSqlUtils tmsp;
    TMAppConfigSqlUtil configUtil;

    /**
     * On API 19 and above, adds FLAG_TRANSLUCENT_STATUS to the window's existing flags, then turns
     * on the tint manager with resource 0.
     */
    public void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }
        TMStatusBarTintManager tintManager = new TMStatusBarTintManager(this);

        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);

        // 设置一个状态栏资源
        tintManager.setStatusBarTintResource(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TMLogUtils.d("时间统计","进入闪屏页时间戳：" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // Any failure while styling the status bar is reported through umError, and the splash
        // still sets its layout and continues.
        try {
            setTranslucentStatus();
        } catch (Exception e) {
            TMLogUtils.umError(e);
        }
        setContentView(R.layout.tm_splash_activity);

        splashPresenter = new TMSplashPresenter();
        tmsp = TMShareSqlUtils.getIntance(this);
        configUtil = TMAppConfigSqlUtil.getIntance(this);
        configUtil.setString("App_Start_Is_Into_Advertising","0");//启动页已进入了标志
        initActivity();
    }

    private void initActivity() {
        // A user counts as logged out when the user id is "0" or the phone number is empty. The
        // saved data is cleared only if the stored identity is none of "10", "11" or "12", so
        // venue staff keep the identity that skip() routes on.
        if ("0".equals(TMUserInfor.getInstance().getUserId())
                || "".equals(TMUserInfor.getInstance().getPhoneNum())) {//如果登出或第一次进入，清除身份
            if (!"10".equals(tmsp.getString("User_Indentity_S"))
                    && !"11".equals(tmsp.getString("User_Indentity_S"))
                    && !"12".equals(tmsp.getString("User_Indentity_S"))
                    ) {//不是场馆管理
                tmsp.cancleShareSql();
            }
        }
        //版本过低警告
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            TMSystemDialog systemDialog = new TMSystemDialog(TMSplashActivity.this, getResources().getString(R.string.system_dialog_title),
                    "您当前的手机系统版本过低,可能不支持本软件的使用。", "确定");
            // The confirm listener does nothing, so the warning only informs and startup goes on
            // to fetch settings.
            systemDialog.setAffirmClickListener(() -> {
            });
            systemDialog.show();
        }

        //获取app配置
        splashPresenter.getAppSetData(rst -> {
            if (!isOnDestory && !isSkip) {
                isSkip = true;
                skip();
            }
        });
    }

    private void skip() {
        // While "isGuideShow" is false, the guide opens and the flag is saved as true, so later
        // launches skip it. The return keeps role routing from also running.
        boolean isGuideShow = configUtil.getBoolean("isGuideShow");
        if (!isGuideShow) {
            TMLogUtils.d("时间统计","闪屏页-开始跳转引导页：" + System.currentTimeMillis());
            //跳转至介绍
            startActivity(new Intent(TMSplashActivity.this, TMGuideActivity.class));
            WYPageAnimUtils.skipDefailAnim(this);
            configUtil.setBoolean("isGuideShow", true);
            finish();
            return;
        }

        // Maps the stored identity to a role: "10" becomes 0, "11" becomes 1, and "12" becomes 2.
        // Any other value leaves role at -1 and falls to the default branch.
        int role = -1;
        String identity = tmsp.getString("User_Indentity_S");
        switch (identity) {
            case "10":
                role = 0;
                break;
            case "11":
                role = 1;
                break;
            case "12":
                role = 2;
                break;
        }
        //根据角色进入对应页面
        switch (role) {
            // All three venue roles open TMVenueManagerWebActivity with the same title. Only the
            // URL builder differs (getVenueBoss, getVenueManager or getVenueShop), each given the
            // user id and the venue id.
            case 0:     //场馆老板
                //跳转至场馆老板的管理页面
                Intent intent = new Intent(TMSplashActivity.this, TMVenueManagerWebActivity.class);
                intent.putExtra("Para_Web_Url", TMAppConfig.getInstance()
                        .getVenueBoss(TMUserInfor.getInstance().getUserId(),
                                TMUserInfor.getInstance().getUserVenueManagerVenueId()));
                intent.putExtra("Para_Page_Title","场馆管理平台");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                finish();
                break;
            case 1:     //场馆负责人
                //跳转至场馆负责人的管理页面
                Intent intent1 = new Intent(TMSplashActivity.this, TMVenueManagerWebActivity.class);
                intent1.putExtra("Para_Web_Url", TMAppConfig.getInstance()
                        .getVenueManager(TMUserInfor.getInstance().getUserId(),
                                TMUserInfor.getInstance().getUserVenueManagerVenueId()));
                intent1.putExtra("Para_Page_Title","场馆管理平台");
                startActivity(intent1);
                WYPageAnimUtils.skipDefailAnim(this);
                finish();
                break;
            case 2:     //店员
                //跳转至场馆店员页面
                Intent intent2 = new Intent(TMSplashActivity.this, TMVenueManagerWebActivity.class);
                intent2.putExtra("Para_Web_Url", TMAppConfig.getInstance()
                        .getVenueShop(TMUserInfor.getInstance().getUserId(),
                                TMUserInfor.getInstance().getUserVenueManagerVenueId()));
                intent2.putExtra("Para_Page_Title","场馆管理平台");
                startActivity(intent2);
                WYPageAnimUtils.skipDefailAnim(this);
                finish();
                break;
            default:
                TMLogUtils.d("时间统计","闪屏页-开始跳转首页：" + System.currentTimeMillis());
                skipHome();
        }
    }
    /**
     * Finishes any TMTabHomeActivity or TMGuideActivity still held in their static fields before
     * starting a new home, so only one home instance remains.
     */
    private void skipHome(){
        if(TMTabHomeActivity.activity != null){
            TMTabHomeActivity.activity.finish();
        }
        if(TMGuideActivity.activity != null){
            TMGuideActivity.activity.finish();
        }
        startActivity(new Intent(TMSplashActivity.this, TMTabHomeActivity.class));
        WYPageAnimUtils.skipDefailAnim(this);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_splash");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_splash");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy() so the pending settings callback sees the splash as gone.
        isOnDestory = true;
    }
}
