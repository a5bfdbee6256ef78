/*
 * Base class for pages built straight on Activity. It sets the layout and binds views, hides the
 * keyboard on pause, and controls a single loading popup. It also reads the stored user id for
 * login checks and forwards page events to MobclickAgent. isDestory and requestDataLoadView are
 * the shared state: onDestroy sets the flag and closes any popup. The umPageResume/umPagePause
 * pairs must be called with matching arguments.
 */
package com.dortefen.jiansport.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.util.beforeStateBar.TMStatusBarTintManager;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;

/**
 * 直接继承 Activity 的页面的父类（TMBaseFragmentActivity2 的 Activity 版本）
 */
public class TMBaseActivity2 extends Activity {
    /**
     * Holds at most one loading popup; showLoading replaces it and hideLoad closes it.
     */
    TMRequestDataLoadView requestDataLoadView;
    /**
     * Subclasses can test this in late callbacks to avoid touching a destroyed page.
     */
    public boolean isDestory = false;//页面是否已销毁

    /**
     * 设置布局并绑定 ButterKnife 注解的控件
     */
    public void initActivityCreate(int layoutResId, Activity activity) {
        // setContentView must come first so that ButterKnife finds the views it binds.
        setContentView(layoutResId);
        ButterKnife.bind(activity);
    }

    /**
     * 子类声明的页面标志，默认 false
     */
    public boolean isPuch() {
        return false;
    }

    /**
     * 统计用的页面标识
     */
    public String getPageLabel() {
        return "";
    }

    @Override
    protected void onPause() {
        // super.onPause runs first, then the keyboard is hidden, so it does not stay up over the
        // next screen.
        super.onPause();
        // 离开页面时收起键盘
        hideSoftKeyBoard();
    }

    @Override
    protected void onDestroy() {
        // The flag is set and the popup closed before super.onDestroy, while the window still
        // exists for dismiss.
        isDestory = true;
        hideLoad();
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        // peekDecorView returns null if no decor view exists yet, and then there is no window
        // token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 沉浸式状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS needs API 19. On older versions only the tint manager part runs.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.setAttributes(winParams);
        }
        TMStatusBarTintManager tintManager = new TMStatusBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(0);
    }

    /**
     * 用户ID，未登录为 "0"
     */
    public String getUserId_2() {
        // The preference value "userId" is read each time, so a login or logout elsewhere is seen
        // on the next call.
        String userId = TMShareSqlUtils.getIntance(this).getString("userId");
        if ("".equals(userId)) {
            // An empty stored id becomes "0", the not-logged-in marker userIsLogin checks.
            userId = "0";
        }
        return userId;
    }

    /**
     * 未登录时打开登录页并返回 false
     */
    public boolean userIsLogin(Context context) {
        boolean result = true;
        // When logged out, the login page opens and false is returned. The caller should stop its
        // action, since this method does not wait for the login.
        if (getUserId_2().equals("0")) {
            Intent intent = new Intent(context, TMLoginActivity.class);
            intent.putExtra("Para_Page_Type", "Login_type_nomarl");
            context.startActivity(intent);
            // The context is cast to Activity, so passing a non-Activity context throws
            // ClassCastException.
            TMPageAnimUtils.skipFromBottom((Activity) context);
            result = false;
        }
        return result;
    }

    public void showToast(String text) {
        WYToast.showShortToast(this, text);
    }

    /**
     * 关闭页面（默认退出动画）
     */
    public void finishDefailAnim() {
        // finish() comes first, then the exit animation is applied to this finishing page.
        finish();
        TMPageAnimUtils.finishDefailAnim(this);
    }

    /**
     * 显示加载框
     */
    public void showLoading(View view) {
        // A finishing page shows nothing and leaves any current popup as it is.
        if (isFinishing()) return;
        // The old popup is closed before the field is overwritten; otherwise it would stay on
        // screen with no reference left to dismiss it.
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(view);
    }

    public void showLoading(View view, String text) {
        if (isFinishing()) return;
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(view, text);
    }

    /**
     * 隐藏加载框
     */
    public void hideLoad() {
        // A popup that is already hidden is skipped, so calling this twice is harmless.
        if (requestDataLoadView != null && requestDataLoadView.isShowing()) {
            requestDataLoadView.dismiss();
        }
    }

    /*********************************友盟   页面统计  *****************************************/
    public void umPageResume(Context context) {
        // Whole-activity counting; pair it with umPagePause(context) in the matching lifecycle
        // callback.
        MobclickAgent.onResume(context);
    }

    public void umPagePause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 空的页面名不统计；开始和结束要用同一个名字
     */
    public void umPageResume(String pageIndent) {
        // Null or empty names are skipped for both start and end, so an unnamed page never opens a
        // record without closing it.
        if (pageIndent != null && !"".equals(pageIndent)) {
            MobclickAgent.onPageStart(pageIndent);
        }
    }

    public void umPagePause(String pageIndent) {
        if (pageIndent != null && !"".equals(pageIndent)) {
            MobclickAgent.onPageEnd(pageIndent);
        }
    }
}
