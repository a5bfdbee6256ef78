/*
 * Base activity that wraps each subclass layout in a RelativeLayout root, adds a status-bar
 * spacer, a thin top line and a narrow left-edge strip, and runs page statistics, loading popups,
 * swipe-to-close and optional keyboard hiding around it. Subclasses steer it by overriding hooks
 * such as getLayoutResId, getPageLabel, isAddTopView, isImersive, isOpenGestureClosePage,
 * getBasePresenter and getDataHelper, which onCreate reads before calling initView last. onResume
 * records the page label and entry time in TMApplication, and onPause reports a TMStatisticsVo
 * pairing that entry time with the exit time. onDestroy marks the page destroyed so later
 * showLoading calls do nothing, and hands the presenter and data helper to TMPageLeftCycle.
 */
package com.dortefen.jiansport.base;

import com.umeng.analytics.MobclickAgent;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.api.ITMPageApi;
import com.dortefen.jiansport.base.view.ITMBaseView;
import com.dortefen.jiansport.expand.other.TMPageLeftCycle;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.tmFrame.util.AndroidBottomBarAdaptive;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.statistics.TMStatisticsVo;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import butterknife.ButterKnife;

public abstract class TMBaseFragmentActivity extends FragmentActivity implements ITMPageApi, ITMBaseView {

    /**
     * 埋点统计---当前进入页面标签
     */
    private String pageLabel = "";
    /**
     * Copied into TMApplication.currentFromTo on each onResume and into the statistics record on
     * each onPause; empty until setFromTo is called.
     */
    private String fromTo = "";//跳转时来自何处
    /**
     * Sent the same way as fromTo, to TMApplication.currentFromId and to each onPause statistics
     * record.
     */
    private String fromId = ""; //进入此界面的来自点标签
    /**
     * Entry time in milliseconds as a string, set in onResume and sent as the in-time by the
     * following onPause; null until the first onResume.
     */
    private String inTime; // 时间戳
    /**
     * Passed unchanged to TMApplication.addPagePath and removePagePath and to the statistics
     * record; null unless setNoStatisticsState is called, so it must be set before onResume to
     * affect the page-path entry.
     */
    private String noStatisticsState = null; // 不统计页面的标识

    /**
     * False only between onResume and onPause.
     */
    public boolean isLeavePage = true;
    /**
     * Cleared 300 ms after the first onPause and never set back to true in this class.
     */
    public boolean isFirstIntoPage = true; //是否是初次进入此页面
    /**
     * True before onCreate and after onDestroy; showLoading checks it so no popup is created on a
     * destroyed page.
     */
    public boolean isDestory = true;    //是否页面被销毁

    public void setNoStatisticsState(String noStatisticsState) {
        this.noStatisticsState = noStatisticsState;
    }

    /**
     * 添加此页面标签
     */
    public void addPagePath(String pagePath) {
        TMApplication.addPagePath(pagePath, noStatisticsState);
    }

    /**
     * 移除此页面标签
     */
    public void removePagePath(String pagePath) {
        TMApplication.removePagePath(pagePath, noStatisticsState);
    }

    public void setPageLabel(String pageLabel) {
        this.pageLabel = pageLabel;
    }

    /**
     * 获得当前页面标识名
     */
    public String getCurrentPageLabel() {
        return pageLabel;
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    //顶部的横线
    private View topHorView = null;

    public View getTopHorView() {
        return topHorView;
    }

    //状态栏高度的顶部视图
    View titleTopView = null;

    public View getTopView() {
        return titleTopView;
    }

    //承载页面布局的根视图
    RelativeLayout bigView = null;

    public RelativeLayout getBigView() {
        return bigView;
    }

    /**
     * Receives the onResume, onPause, onStop and onDestory calls; it is created in onCreate, so
     * those callbacks rely on onCreate having finished.
     */
    private TMPageLeftCycle pageLeftCycle;//页面生命周期类

    /**
     * Built by getRequestConnectorUtil in onCreate and set to null in onDestroy, so it must not be
     * used after the page is destroyed.
     */
    public TMRequestConnectorUtil connectorUtil;

    /**
     * Stays null unless a subclass overrides getBasePresenter.
     */
    TMBasePresenter presenter;

    public TMBaseDataObservable baseDataObservable;

    /**
     * The inflated getLayoutResId layout; bind searches only inside it.
     */
    View resLayout;//页面布局视图

    /**
     * The popup tracked by showLoading and hideLoad; each showLoading replaces it with a new
     * instance.
     */
    TMRequestDataLoadView requestDataLoadView;

    /**
     * Bound to the Looper of the thread that constructs the activity; used for the delayed
     * isFirstIntoPage reset.
     */
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken from the overridable getPageLabel hook; setPageLabel can still replace it before
        // onResume registers it.
        pageLabel = getPageLabel();

        isDestory = false;

        /** 使屏幕成为强制性竖屏 */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Runs before the root view and content are built, so subclass state set here is available
        // to getLayoutResId and the other hooks read below.
        baseOnCreate(savedInstanceState);
        bigView = new RelativeLayout(this);

        bigView.setBackgroundResource(getBigViewBkColor());

        // Inflated with a null parent, so the layout_ attributes of the XML root are dropped and
        // bigViewParams below decide its size.
        resLayout = LayoutInflater.from(this).inflate(getLayoutResId(), null);

        topHorView = new View(this);
        RelativeLayout.LayoutParams bigViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        //添加title
        if (isAddTopView()) {
            titleTopView = new View(this);
            // Example: with a 63 px status bar the spacer is 63 px tall and the content gets a 63
            // px top margin, so it starts just below the status bar area.
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());

            bigView.addView(titleTopView, titleParams);
            bigViewParams.setMargins(0, getStatusBarHeight(), 0, 0);
        }

        bigView.addView(resLayout, bigViewParams);
        // The content must be set before ButterKnife.bind below, because binding looks the
        // annotated views up in the activity's view tree.
        setContentView(bigView);
        // 绑定子类 @BindView/@OnClick 注解的控件
        ButterKnife.bind(this);

        // A 20 dip wide, full-height strip over the left edge; added after resLayout it lies on
        // top, and the click listener below makes it clickable, so taps there are consumed instead
        // of reaching the page.
        leftClickCoverView = new View(this);
        bigView.addView(leftClickCoverView, new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_20_dip), RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout.LayoutParams topHorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_1_dip));
        // Added last, so the 1 dip top line draws above both the spacer and the content.
        bigView.addView(topHorView, topHorLayoutParams);

        leftClickCoverView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

            }
        });

        // 底部虚拟按键适配
        AndroidBottomBarAdaptive.assistActivity(this, bigView);

        /** 设置沉浸式状态栏，此方法要在setContentView()后调用 */
        if (isImersive()) {
            ImmersionBar.with(this).init();
        }
        // Checked independently of isImersive, so with both hooks true ImmersionBar is initialised
        // a second time with dark status-bar text.
        if (isImersiveDark()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }


        pageLeftCycle = new TMPageLeftCycle();

        // The default getRequestConnectorUtil returns a new instance; subclasses may supply their
        // own.
        connectorUtil = getRequestConnectorUtil();

        presenter = getBasePresenter();
        if (getDataHelper() != null) {
            baseDataObservable = getDataHelper();
        }

        //埋点统计--通知点击统计
        String clickNotification = getIntent().getStringExtra("Para_Is_Click_Notification");
        // Only an extra equal to "1" counts as an opened push notification and logs the click
        // event; a missing extra is null and skipped.
        if (clickNotification != null && "1".equals(clickNotification)) {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tui_song.get("event_tuisong_click"),
                    "page_tui_song");
        }

        // Runs last, after connectorUtil, presenter and baseDataObservable are assigned and the
        // views are bound, so subclass setup can use all of them.
        initView();
    }

    /**
     * 设置列表标题栏主题
     */
    public void setTitleTopViewTheme(String theme) {
        // Throws NullPointerException on a null theme or when isAddTopView() returned false.
        // THEME_TRANSPARENT and any unknown value leave the background as it is.
        switch (theme) {
            // Colors only the status-bar spacer view, not the title view itself.
            case WYTitleView.THEME_DARK:
                titleTopView.setBackgroundResource(R.color.c39414d);
                break;
            case WYTitleView.THEME_WHITE:
                titleTopView.setBackgroundResource(R.color.white);
                break;
            case WYTitleView.THEME_TRANSPARENT:
                break;
        }
    }

    /**
     * 获得状态栏高度，获取不到时为-1
     */
    public int getStatusBarHeight() {

        int result = 0;
        // Looks up the platform's status_bar_height dimen; getIdentifier returns 0 when it is not
        // found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            result = -1;
        }
        return result;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Each call returns a fresh instance; onCreate calls it once.
        return new TMRequestConnectorUtil();
    }

    /**
     * 绑定ID获取对象
     *
     * @param resId 控件ID
     * @return 控件对象
     */

    public <viewT extends View> viewT bind(int resId) {
        // Unchecked cast: the caller's target type decides viewT, so a mismatch throws
        // ClassCastException at the call site; views added by this base class lie outside
        // resLayout and give null.
        return (viewT) resLayout.findViewById(resId);
    }


    public void baseOnCreate(Bundle savedInstanceState) {

    }

    /**
     * Overridable hooks read once in onCreate; changing their result later has no effect on the
     * built page.
     */
    public boolean isImersive() {
        return true;
    }

    public boolean isImersiveDark() {
        return false;
    }

    public boolean isAddTopView() {
        return true;
    }

    public int getBigViewBkColor() {
        return R.color.white;
    }

    @Override
    protected void onResume() {
        super.onResume();

        pageLeftCycle.onResume();
        // After this the method closes any loading popup still open, registers the page label and
        // publishes it with fromTo and fromId in TMApplication as the current page.
        isLeavePage = false;
        //放开加载页
        hideLoad();

        //页面标签
        addPagePath(pageLabel);

        //全局存储当前页面的标签
        TMApplication.currentPage = pageLabel;
        //全局存储当前页面来自于哪里
        TMApplication.currentFromTo = fromTo;
        //全局存储当前页面来自于哪里
        TMApplication.currentFromId = fromId;

        // Example: resume at 1000000 and pause at 1005000 send inTime "1000000" and outTime
        // "1005000" in the onPause record.
        inTime = System.currentTimeMillis() + "";

    }

    @Override
    protected void onPause() {

        //埋点统计
        TMStatisticsVo page = new TMStatisticsVo()
                .setFromTo(fromTo)
                .setFromId(fromId)
                .setOutTime(System.currentTimeMillis() + "")
                .setInTime(inTime)
                .setNoStatistics(noStatisticsState)
                .setPageLabel(pageLabel);

        // One record per pause, so a page resumed and paused three times reports three visits.
        TMStatisticsHelper.getInstance().page(page);

        super.onPause();
        pageLeftCycle.onPause();
        isLeavePage = true;

        // Delayed by 300 ms, so checks made right after the first pause still see isFirstIntoPage
        // as true; later pauses find it already false.
        handler.postDelayed(() -> {
            if (isFirstIntoPage) {
                isFirstIntoPage = false;
            }
        }, 300);

    }

    @Override
    protected void onStop() {
        super.onStop();
        pageLeftCycle.onStop();
    }

    @Override
    protected void onDestroy() {

        //移除页面标签
        removePagePath(pageLabel);

        // The page path is removed above before framework teardown; afterwards isDestory blocks
        // new loading popups and connectorUtil is dropped.
        super.onDestroy();

        isDestory = true;
        ImmersionBar.with(this).destroy();
        // Receives presenter and baseDataObservable, which are null when the subclass did not
        // supply them.
        pageLeftCycle.onDestory(this, presenter, baseDataObservable);
        connectorUtil = null;
    }


    /**
     * 显示加载框
     */
    @Override
    public void showLoading(View coverView) {
        // No popup is created once onDestroy has run.
        if (isDestory) {
            return;
        }
        // Any current popup is dismissed first, so only one is open and requestDataLoadView always
        // refers to the shown one.
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(coverView);
    }

    /**
     * Like the overload above, this one returns early once the page is destroyed. It dismisses
     * any window already shown before replacing requestDataLoadView.
     */
    @Override
    public void showLoading(View coverView, String text) {
        if (isDestory) {
            return;
        }
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(coverView, text);
    }


    @Override
    public void hideLoad() {
        // Does nothing when no popup was created or it is already dismissed, so it can be called
        // repeatedly, as onResume and showLoading do.
        if (requestDataLoadView != null && requestDataLoadView.isShowing()) {
            requestDataLoadView.dismiss();
        }
    }

    /**
     * 获取userId
     */
    public String getUserId_2() {
        String userId = TMShareSqlUtils.getIntance(this).getString("userId");
        // An empty stored id is reported as "0", the value userIsLogin and
        // userIsLogin_WithoutLogin treat as logged out.
        if (userId.equals("")) {
            return "0";
        } else {
            return userId;
        }
    }

    /**
     * 获取是否为教练
     */
    public String getIsCoach() {
        String isCoach = TMShareSqlUtils.getIntance(this).getString("User_Is_Coach");
        // An empty stored flag is reported as "0".
        if (isCoach.equals("")) {
            return "0";
        } else {
            return isCoach;
        }
    }

    /**
     * 获取用户教练的id
     */
    public String getCoachId() {
        String coachId = TMShareSqlUtils.getIntance(this).getString("User_Mine_CoachId");
        return coachId.equals("") ? "0" : coachId;
    }

    /**
     * 友盟页面统计：activity 的 onResume / onPause 中调用
     */
    public void umPageResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void umPagePause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 友盟页面统计（按页面名）：空的页面名不统计；开始和结束要用同一个名字
     */
    public void umPageResume(String pageIndent) {
        if (pageIndent != null && !"".equals(pageIndent)) {
            MobclickAgent.onPageStart(pageIndent);
        }
    }

    public void umPagePause(String pageIndent) {
        if (pageIndent != null && !"".equals(pageIndent)) {
            MobclickAgent.onPageEnd(pageIndent);
        }
    }

    /**
     * 获得用户名
     */
    public String getUserName() {
        String userName = TMShareSqlUtils.getIntance(this).getString("name");
        if (userName.equals("")) {
            return "0";
        } else {
            return userName;
        }
    }

    /**
     * 获取头像
     */
    public String getPortrait() {
        String portrait = TMShareSqlUtils.getIntance(this).getString("joinPortrait");
        if ("".equals(portrait)) {
            // An empty stored portrait falls back to the logo URL string resource.
            portrait = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
        }
        return portrait;
    }

    /**
     * 获取昵称
     */
    public String getNickName() {
        String nickName = TMShareSqlUtils.getIntance(this).getString("joinNickName");
        if ("".equals(nickName)) {
            // Only logs; the empty nickname is still returned.
            TMLogUtils.d("BaseActivity", "获得昵称为空");
        }
        return nickName;
    }

    /**
     * 清除图片选择器的图片缓存
     */
    @SuppressLint("CheckResult")
    public void canclePictureLibraryCache(Context mContext) {
        RxPermissions permissions = new RxPermissions(this); //权限申请
        // The permission result picks the branch: granted deletes the picture selector cache,
        // denied shows a toast; onSubscribe, onError and onComplete do nothing.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)//写入
                .subscribe(new Observer<Boolean>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Deletion runs on ThreadManager's file executor, keeping the file I/O off
                        // the main thread.
                        if (granted) {
                            //子线程中，将图片缓存删除
                            ThreadManager.getFile().execute(() -> PictureFileUtils.deleteCacheDirFile(mContext));
                        } else {
                            Toast.makeText(mContext, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 自定义触屏包括： 右滑关闭、 触屏隐藏键盘 等
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // A swipe counts only if its ACTION_DOWN landed within 20 dip of the left edge; rightward
        // moves shift bigView by the finger offset and are consumed, while a zero or leftward
        // offset falls through to normal dispatch.
        if (isOpenGestureClosePage()) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startX = event.getX();
                startY = event.getY();
            } else if (startX < getResources().getDimension(R.dimen.dimen_20_dip) && event.getAction() == MotionEvent.ACTION_MOVE) {

                float offset = event.getX() - startX;
                if (offset > 0) {
                    bigView.setX(offset);
                    return true;
                }
            } else if ((startX < getResources().getDimension(R.dimen.dimen_20_dip)) && event.getAction() == MotionEvent.ACTION_UP) {
                float offsetUp = event.getX() - startX;
                if (offsetUp > 0) {
                    // Example on a 1080 px wide screen: the threshold is 360 px, so releasing at a
                    // 400 px offset slides the page out and finishes it, while 200 px slides it
                    // back to 0.
                    if (offsetUp > Utils.screenWidth(this) / 3) {
                        // 关闭当前页面
                        continueMove(offsetUp);
                    } else {
                        rebackToLeft(offsetUp);
                    }
                }
            }
        }


        // Off by default; when enabled, a touch down outside the focused EditText hides the soft
        // keyboard before the event is dispatched normally.
        if (isActionDownHidKey()) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, event)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(event);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 是否开启右滑关闭页面
     */
    public boolean isOpenGestureClosePage() {
        return true;
    }

    public boolean isActionDownHidKey() {
        return false;
    }


    /**
     * 判断是否需要隐藏键盘
     *
     * @param v     当前焦点视图
     * @param event 触屏事件
     * @return 点击位置不在输入框内时为true
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus or a focused view that is not an EditText returns false, so the keyboard is
        // left alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. Example: an
            // EditText at (40, 200) sized 500 by 100 spans x 40 to 540 and y 200 to 300; a touch
            // at (100, 250) keeps the keyboard, one at (100, 350) hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Position of the last ACTION_DOWN, read by the MOVE and UP events of the same gesture.
     */
    float startX = 0;
    float startY = 0;

    private void continueMove(float offset) {
        // Animates from the release offset to the full screen width in 150 ms, moving bigView off
        // to the right, then finishes the activity when the animation ends.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, Utils.screenWidth(this));
        animator.setDuration(150);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                bigView.setX(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
    }

    private void rebackToLeft(float offset) {
        // 复位
        ObjectAnimator anim = ObjectAnimator.ofFloat(bigView, "X", offset, 0f);
        anim.setDuration(150);
        anim.start();
    }

    /**
     * 覆盖点击
     */
    View leftClickCoverView = null;
    /**
     * Guards onWindowFocusChanged so the bottom bar adaptation there runs only on the first focus
     * change.
     */
    boolean isBottomBarDispose = false;//是否处理了底部按钮适配

    // 底部虚拟按键适配
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isBottomBarDispose) {
            isBottomBarDispose = true;
            // 底部虚拟按键适配
            AndroidBottomBarAdaptive.assistActivity(this, bigView);
        }


    }

    @Override
    public void TMStartActivity(Intent intent) {

        // The page transition helper is called right after startActivity.
        startActivity(intent);
        WYPageAnimUtils.skipDefailAnim(this);
    }

    /**
     * 判断用户是否登陆,未登录时跳转登录页
     */
    public boolean userIsLogin(Context context) {
        // "0" means no stored user id; the login page opens only when TMTimeRestraint allows a
        // click, yet false is returned either way, and context must be an Activity because it is
        // cast for the animation.
        if (getUserId_2().equals("0")) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                context.startActivity(new Intent(context, TMLoginActivity.class));
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断用户是否登陆,不跳转登录页
     */
    public boolean userIsLogin_WithoutLogin(Context context) {
        // Same check as userIsLogin without opening the login page.
        if (getUserId_2().equals("0")) {
            return false;
        } else {
            return true;
        }
    }


    //用以隐藏键盘
    public void hideSoftKeyBoard() {
        // peekDecorView returns null before the window's decor exists, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public TMBaseDataObservable getDataHelper() {
        // Default hooks return null, leaving presenter and baseDataObservable null after onCreate.
        return null;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        return null;
    }

    /**
     * 获取页面标签
     */
    public String getPageLabel() {
        // Default empty label; subclasses override it to tag the page for statistics and the page
        // path.
        return "";
    }

    /**
     * 弹框
     */
    public void showToast(String msg) {
        WYToast.showShortToast(this, msg);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity with the exit animation and returns false without calling
        // super.onKeyDown; other keys go to the default handling.
        switch (keyCode) {
            // back
            case KeyEvent.KEYCODE_BACK:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
