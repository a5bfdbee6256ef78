/*
 * Base activity for pages: onCreate builds the page through its TMPageShell, then runs
 * getPresenter, init, initView and request in that order. Lifecycle callbacks keep the isLeave,
 * isFirstInto and isDestory flags current for subclasses and delayed tasks. Touches go to the
 * shell first, and the remaining helpers forward to the shell, the user info singleton or Umeng
 * analytics.
 */
package com.dortefen.jiansport.tmFrame.page.base.xActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.IWYPageApi;
import com.dortefen.jiansport.tmFrame.callBack.WYResultListener;
import com.dortefen.jiansport.tmFrame.page.base.TMPageShell;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.umeng.analytics.MobclickAgent;

/**
 * 页面的展示与交互层：按 WYPageConfig 搭好页面（状态栏占位、标题栏、内容、底部提示容器，见 TMPageShell），
 * 然后依次调用 getPresenter、init、initView、request。
 */
public abstract class TMBaseShowAndInteractionActivity<T extends WYBasePresenter> extends Activity implements IWYPageApi<T>, IWYBaseView {

    public T presenter;
    public String animType = ANIM_TYPE_DEFAIL;//最近一次打开页面的动画类型
    public boolean isDestory = false;//页面是否已销毁
    public boolean isLeave = true;//页面是否不在前台
    public boolean isFirstInto = true;//第一次 onPause 之前为 true
    /**
     * Screen width in pixels, read once in onCreate and used as the swipe-to-close distance.
     */
    public int screenW;

    /**
     * Constructed with this, so the shell's activity and page are both this activity.
     */
    private final TMPageShell shell = new TMPageShell(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestory = false;
        screenW = getResources().getDisplayMetrics().widthPixels;
        // Config must load before isAddTopView is read on the next line; otherwise pageConfig
        // would still be null and the default true would apply.
        shell.loadConfig();
        setContentView(shell.createPageView(isAddTopView()));
        // Takes the dark-font flag from the overridable method rather than straight from the
        // config.
        shell.afterContentView(isImersiveDark());

        // presenter 在 init 之前创建，init 里可以直接使用
        presenter = getPresenter();
        init(savedInstanceState);
        initView();
        request();
    }

    /**
     * 在页面中查找控件
     */
    public <V extends View> V bind(int id) {
        // Searches the whole page tree, including the title bar; because the cast is unchecked, a
        // wrong V type fails with ClassCastException where the result is assigned.
        return (V) shell.bigView.findViewById(id);
    }

    public boolean isAddTopView() {
        // A missing config counts as true, matching the WYPageConfig defaults.
        return shell.pageConfig == null || shell.pageConfig.isAddTopView();
    }

    public boolean isImersiveDark() {
        return shell.pageConfig == null || shell.pageConfig.isImersiveDark();
    }

    /**
     * 子类声明的页面标志，默认 false
     */
    public boolean isPuch() {
        return false;
    }

    /**
     * init 之后调用，子类按需重写
     */
    public void initView() {
    }

    @Override
    public WYTitleView getTitleView() {
        return shell.titleView;
    }

    @Override
    public View getLayoutView() {
        return shell.layoutView;
    }

    @Override
    public View getBigGroupView() {
        return shell.bigGroupView;
    }

    @Override
    public View getTop1pxView() {
        return shell.topView;
    }

    public RelativeLayout getBigView() {
        return shell.bigView;
    }

    //底部提示的容器
    public ViewGroup getBottomHitGroupView() {
        return shell.bottomHitGroupView;
    }

    @Override
    public int setBigGroupBk() {
        return R.color.white;
    }

    /**
     * 延迟执行，页面销毁后不再回调
     */
    @Override
    public void postDelayed(long ms, WYResultListener wyResultListener) {
        // Uses bigView's message queue; isDestory is checked when the task runs, so a page
        // destroyed within ms skips the callback.
        shell.bigView.postDelayed(() -> {
            if (!isDestory && wyResultListener != null) {
                wyResultListener.result();
            }
        }, ms);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLeave = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isLeave = true;
        isFirstInto = false;
    }

    @Override
    protected void onDestroy() {
        // Set before super, so delayed tasks and callbacks see the page as destroyed from this
        // point on.
        isDestory = true;
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestory();
        }
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page with the default exit animation and consumes the key, so the
        // default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 左边缘右滑关闭、点击空白收起键盘 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the shell consumes a swipe event, the super dispatch is skipped, so views inside
        // the page never receive it.
        return shell.dispatchTouchEvent(ev, screenW) || super.dispatchTouchEvent(ev);
    }

    /*===========================公共方法=====================================*/

    public int getStatusBarHeight() {
        return TMPageShell.getStatusBarHeight(this);
    }

    public void showToast(String text) {
        WYToast.showShortToast(this, text);
    }

    /**
     * 用户ID，未登录为 "0"
     */
    public String getUserId_2() {
        return TMUserInfor.getInstance().getUserId();
    }

    /**
     * 未登录时打开登录页（防连点）并返回 false
     */
    public boolean userIsLogin(Context context) {
        return TMPageShell.userIsLogin(context);
    }

    public boolean userIsLogin() {
        return userIsLogin(this);
    }

    /**
     * 清空图片视频缓存
     */
    public void canclePictureLibraryCache(Context context) {
        shell.canclePictureLibraryCache(context);
    }

    /*********************************友盟   页面统计  *****************************************/
    public void umPageResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void umPagePause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void umPageResume(String pageName) {
        // Null or empty page names are ignored and not reported to Umeng.
        if (pageName != null && !"".equals(pageName)) {
            MobclickAgent.onPageStart(pageName);
        }
    }

    public void umPagePause(String pageName) {
        if (pageName != null && !"".equals(pageName)) {
            MobclickAgent.onPageEnd(pageName);
        }
    }
}
