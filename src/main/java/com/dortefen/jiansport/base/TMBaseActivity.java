/*
 * Wraps every subclass page in a RelativeLayout root: onCreate inflates the layout from
 * getLayoutResId, can put a status-bar-height spacer above it, binds ButterKnife, styles the
 * status bar, takes the presenter and data helper from overridable hooks, and then calls initView,
 * initView2 and requestData("1"). The lifecycle callbacks drive page statistics. onResume records
 * the page label and an entry time in TMApplication, onPause sends a TMStatisticsVo with entry and
 * exit times, and onDestroy removes the page path and passes the presenter and data helper to
 * TMPageLeftCycle. dispatchTouchEvent adds a swipe from the left edge that drags the whole page
 * and either finishes it or slides it back. Helpers read login data from TMShareSqlUtils, show a
 * loading popup and hide the soft keyboard.
 */
package com.dortefen.jiansport.base;

import com.umeng.analytics.MobclickAgent;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * TMActivity的基类，主要是实现TMActivity的公共操作
 */
public abstract class TMBaseActivity extends Activity implements ITMPageApi, ITMBaseView {
    /**
     * Set in onCreate from getRequestConnectorUtil and set to null in onDestroy, so code that runs
     * after destruction sees null here.
     */
    public TMRequestConnectorUtil connectorUtil;

    /**
     * Null until onCreate sets it to this activity.
     */
    public Context context;

    private String pageLabel = "";//分析所需标签
    private String fromTo = "";//分析所需标签
    private String fromId = "";//分析所需标签
    /**
     * Sent with every page-path add and remove and with the onPause statistics record, so it must
     * be set before those callbacks run for it to apply.
     */
    private String noStatisticsState = null;


    public void setNoStatisticsState(String noStatisticsState) {
        this.noStatisticsState = noStatisticsState;
    }

    /**
     * Called from onResume with pageLabel on every resume; removePagePath runs once, in onDestroy.
     */
    public void addPagePath(String path) {
        TMApplication.addPagePath(path, noStatisticsState);
    }

    public void removePagePath(String path) {
        TMApplication.removePagePath(path, noStatisticsState);
    }
    /**
     * 设置页面统计类型
     */
    public void setPageLabel(String pageType) {
        // onCreate overwrites pageLabel with getPageLabel(), so a value set before super.onCreate
        // is lost.
        this.pageLabel = pageType;
    }

    /**
     * 获得当前页面统计类型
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

    /**
     * 请求数据，子类按需重写
     */
    public void requestData(String where) {
    }

    /**
     * Only one loading popup is tracked; each showLoading dismisses the current one before
     * creating another.
     */
    TMRequestDataLoadView requestDataLoadView;

    /**
     * Activity创建时调用
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the subclass before anything else, so later resume, pause and destroy
        // statistics all use this label.
        pageLabel = getPageLabel();
        // The field starts as true, and clearing it here is what lets showLoading work.
        isDestory = false;
        context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs before the content view exists, so views and ButterKnife fields are not available
        // to a subclass here.
        baseOnCreate(savedInstanceState);

        // bigView is the root passed to setContentView, and the edge swipe moves it horizontally.
        bigView = new RelativeLayout(this);
        bigView.setBackgroundResource(this.getBigViewBkColor());
        // 获取子类页面id
        resLayout = LayoutInflater.from(this).inflate(getLayoutResId(), null);

        topHorView = new View(this);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // By default a spacer as tall as the status bar is added first, and the page layout gets
        // the same top margin so it starts just below it.
        if (isAddTopView()) {
            titleTopView = new View(this);
            bigView.addView(titleTopView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
            bottomParams.setMargins(0, getStatusBarHeight(), 0, 0);
        }
        // Added after the spacer and before the cover and top-line views, so those two are drawn
        // above the page.
        bigView.addView(resLayout, bottomParams);
        setContentView(bigView);
        // 绑定子类 @BindView/@OnClick 注解的控件
        ButterKnife.bind(this);

        // A 20dip-wide strip along the left edge whose empty click listener takes taps there,
        // keeping them off the page below; this is the same strip where dispatchTouchEvent starts
        // the swipe.
        leftClickCoverView = new View(this);
        bigView.addView(leftClickCoverView, new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_20_dip), RelativeLayout.LayoutParams.MATCH_PARENT));
        // A 1dip full-width line at the top, exposed through getTopHorView.
        bigView.addView(topHorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_1_dip)));
        leftClickCoverView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

            }
        });
        //适配底部虚拟导航栏
        AndroidBottomBarAdaptive.assistActivity(this, bigView);
        // Even when isImersive returns false, the if/else below still calls ImmersionBar init, and
        // the flag from isImersiveDark picks the status-bar font colour.
        if (isImersive()) {
            ImmersionBar.with(this)
                    .init();
        }
        if (isImersiveDark()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }

        // Must exist before onResume, onPause, onStop and onDestroy, which all call it.
        pageLeftCycle = new TMPageLeftCycle();
        connectorUtil = getRequestConnectorUtil();
        presenter = getBasePresenter();
        // getDataHelper is called twice, so the stored instance is the one returned by the second
        // call.
        if (getDataHelper() != null) {
            baseDataObservable = getDataHelper();
        }

        String para_Is_Click_Notification = getIntent().getStringExtra("Para_Is_Click_Notification");
        //如果是点击推送通知的点击，需要统计
        if (para_Is_Click_Notification != null && "1".equals(para_Is_Click_Notification)) {
            TMStatisticsHelper tmStatisticsHelper = TMStatisticsHelper.getInstance();
            tmStatisticsHelper.event(TMEventStatisticsDic.page_tui_song.get("event_tuisong_click"), "page_tui_song");
        }
        // Order matters: both init hooks run after views, presenter and connector exist, and
        // requestData("1") runs last.
        initView();
        initView2(savedInstanceState);

        requestData("1");
    }

    public boolean isImersive() {
        return true;
    }

    public boolean isImersiveDark() {
        return false;
    }

    /**
     * Only THEME_DARK and THEME_WHITE change the background; any other value, including
     * THEME_TRANSPARENT, leaves it unchanged, and a null theme throws in the switch. titleTopView
     * is null when isAddTopView returns false.
     */
    public void setTitleTopViewTheme(String theme) {

        switch (theme) {
            case WYTitleView.THEME_DARK:
                titleTopView.setBackgroundResource(R.color.c39414d);
                break;
            case WYTitleView.THEME_WHITE:
                titleTopView.setBackgroundResource(R.color.white);
                break;
            case WYTitleView.THEME_TRANSPARENT:
            default:
                break;
        }
    }

    public void initView2(Bundle savedInstanceState) {
    }

    public void baseOnCreate(Bundle savedInstanceState) {

    }


    /**
     * Returning false leaves out the spacer and the top margin, so getTopView returns null.
     */
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // onCreate already called assistActivity once; this flag repeats the call exactly once, on
        // the first focus change, when the window is attached.
        if (!isBottomBarDispose) {
            isBottomBarDispose = true;
            AndroidBottomBarAdaptive.assistActivity(this, bigView);

        }
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Each call makes a new connector; onCreate keeps the one it receives in connectorUtil.
        return new TMRequestConnectorUtil();
    }

    TMBasePresenter presenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The default null means no presenter; subclasses override this to supply one.
        return null;
    }

    /**
     * 底部虚拟导航栏是否已适配
     */
    boolean isBottomBarDispose = false;
    View resLayout;
    private View topHorView = null;
    View titleTopView = null;

    public View getTopHorView() {
        return topHorView;
    }

    public View getTopView() {
        return titleTopView;
    }

    public TMBaseDataObservable baseDataObservable;

    @Override
    public TMBaseDataObservable getDataHelper() {
        return null;
    }

    RelativeLayout bigView = null;


    public RelativeLayout getBigView() {
        return bigView;
    }

    public int getBigViewBkColor() {
        return R.color.white;

    }

    /**
     * Created on the thread that builds the activity, so the runnables from showToast and onPause
     * run on that thread's looper.
     */
    public Handler handler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        pageLeftCycle.onResume();
        isLeavePage = false;
        // Dismisses any loading popup still open when the page returns to the foreground.
        hideLoad();
        addPagePath(pageLabel);
        TMApplication.currentPage = pageLabel;
        TMApplication.currentFromTo = fromTo;
        TMApplication.currentFromId = fromId;
        // Stored as a millisecond string; onPause pairs it with the exit time, for example 1000 in
        // and 4500 out for 3.5 s on the page.
        inTime = System.currentTimeMillis() + "";

    }

    private String inTime;//数据打点，进入时间，离开时间，
    private TMPageLeftCycle pageLeftCycle;

    @Override
    protected void onPause() {
        String outTime = System.currentTimeMillis() + "";
        // Sent before super.onPause, with the same fromTo, fromId and label that onResume put into
        // TMApplication.
        TMStatisticsHelper.getInstance().page(new TMStatisticsVo().setFromTo(fromTo).setFromId(fromId).setOutTime(outTime).setInTime(inTime).setNoStatistics(noStatisticsState).setPageLabel(pageLabel));

        super.onPause();
        pageLeftCycle.onPause();
        isLeavePage = true;
        // 300 ms after the first pause, isFirstIntoPage becomes false; later pauses leave it
        // false.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstIntoPage) {//第一次进入页面
                    isFirstIntoPage = false;
                }
            }
        }, 300);

        // The keyboard is hidden on every pause, so it does not stay open over the next page.
        hideSoftKeyBoard();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pageLeftCycle.onStop();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, with the same label that onResume added.
        removePagePath(pageLabel);
        super.onDestroy();
        isDestory = true;
        ImmersionBar.with(this).destroy();
        // The presenter and data helper, which may be null when the hooks were not overridden, are
        // handed over here.
        pageLeftCycle.onDestory(this, presenter, baseDataObservable);
        connectorUtil = null;
    }

    /**
     * isLeavePage stays true until the first onResume; isDestory stays true until onCreate and
     * becomes true again in onDestroy.
     */
    public boolean isLeavePage = true;
    public boolean isFirstIntoPage = true;

    public boolean isDestory = true;

    /**
     * Returning false turns off the edge swipe in dispatchTouchEvent.
     */
    public boolean isOpenGestureClosePage() {
        return true;
    }

    @Override
    public void showLoading(View view) {

        // Like the overload that takes a title, this one does nothing once the page is
        // destroyed, so no popup is shown over a dead window.
        if(isDestory){
            return;
        }
        // Dismissing first keeps only one popup on screen at a time.
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(view);
    }

    @Override
    public void showLoading(View view, String title) {
        if(isDestory){
            return;
        }
        hideLoad();
        requestDataLoadView = new TMRequestDataLoadView(this);
        requestDataLoadView.setPopupWindowLocationAndShow(view, title);
    }

    @Override
    public void hideLoad() {
        // dismiss runs only on a showing popup; the reference is kept, and the next showLoading
        // replaces it.
        if (requestDataLoadView != null && requestDataLoadView.isShowing()) {
            requestDataLoadView.dismiss();
        }
    }

    /**
     * 根据controll id查找到该view
     */
    public <viewT extends View> viewT bind(int id) {
        // Searches only the subclass layout, not the spacer or overlay views; the unchecked cast
        // throws ClassCastException at the call site when the type is wrong, and resLayout is null
        // before onCreate.
        return (viewT) resLayout.findViewById(id);
    }


    View leftClickCoverView = null;

    public String getUserId_2() {
        // An empty stored id becomes "0", the value userIsLogin and userIsLogin_state treat as
        // logged out.
        String userId = TMShareSqlUtils.getIntance(this).getString("userId");//用户id
        return userId.equals("") ? "0" : userId;
    }

    public String getIsCoach() {
        String userId = TMShareSqlUtils.getIntance(this).getString("User_Is_Coach");
        // Like the user id, an empty stored value comes back as "0".
        return userId.equals("") ? "0" : userId;
    }

    public String getCoachId() {
        String coachId = TMShareSqlUtils.getIntance(this).getString("User_Mine_CoachId");
        return coachId.equals("") ? "0" : coachId;
    }

    public String getUserName() {
        String userId = TMShareSqlUtils.getIntance(this).getString("name");
        return userId.equals("") ? "0" : userId;
    }

    /**
     * 获得当前用户的头像
     */
    public String getPortrait() {
        String portrait = TMShareSqlUtils.getIntance(this).getString("joinPortrait");
        // An empty stored portrait falls back to the app's default logo URL string resource.
        return "".equals(portrait) ? getResources().getString(R.string.jian_dong_logo_url_zheng_fang) : portrait;
    }

    /**
     * 获得当前用户的昵称
     */
    public String getNickName() {
        String nickName = TMShareSqlUtils.getIntance(this).getString("joinNickName");
        if ("".equals(nickName)) {
            // An empty nickname is only logged; the empty string is still returned.
            TMLogUtils.d("BaseActivity", "获得昵称为空");
        }
        return nickName;
    }

    /**
     * 给子类拦截点击事件
     *
     * @param ev
     */
    public void touchEventCallBack(MotionEvent ev) {

    }

    float startX = 0;
    float startY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every event before the swipe and keyboard logic, and cannot stop them, since it
        // returns nothing.
        touchEventCallBack(ev);//拦截事件
        if (isOpenGestureClosePage()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {

                // Only the down position decides whether later moves count as an edge swipe; the
                // down event itself still goes on to normal dispatch.
                startX = ev.getX();
                startY = ev.getY();

            } else if (startX < getResources().getDimension(R.dimen.dimen_20_dip) && ev.getAction() == MotionEvent.ACTION_MOVE) {
                float diff = ev.getX() - startX;
                if (diff > 0) {

                    bigView.setX(diff);
                    return true;
                }

            } else if (startX < getResources().getDimension(R.dimen.dimen_20_dip) && ev.getAction() == MotionEvent.ACTION_UP) {
                float diff = ev.getX() - startX;
                if ((ev.getX() - startX) > 0) {

                    // With a 1080-pixel screen the threshold is 360: a 400-pixel drag slides out
                    // and finishes, and a 200-pixel drag slides back to 0; the up event is still
                    // dispatched afterwards.
                    if (diff > ((Utils.screenWidth(this) / 3))) {
                        continueMove(diff);
                    } else {
                        rebackToLeft(diff);
                    }

                }
            }

        }


        // Only when a subclass opts in: a down outside the focused EditText hides the keyboard,
        // and other events are offered to the window first, then to the default dispatch if the
        // window does not consume them.
        if(isActionDownHidKey()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public boolean isActionDownHidKey(){
        return  false;
    }

    private  boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false when focus is null or not an EditText, so the keyboard stays as it is.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // For a field at (100, 200) that is 300 by 80, a touch hides the keyboard unless 100 <
            // x < 400 and 200 < y < 280; touches exactly on an edge count as outside.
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

    private void continueMove(float diff) {

        // Animates bigView from the current drag offset to the full screen width in 150 ms, and
        // onAnimationEnd then finishes the page.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(diff, Utils.screenWidth(this));
        valueAnimator.setDuration(150);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float floatValue = (float) animation.getAnimatedValue();

                bigView.setX(floatValue);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });


    }

    private void rebackToLeft(float diff) {
        // Sets the X property from the drag offset back to 0 in 150 ms, undoing the drag without
        // finishing.
        ObjectAnimator.ofFloat(bigView, "X", new float[]{diff, 0})
                .setDuration(150)
                .start();
    }

    public boolean userIsLogin(Context context) {
        // Returns false for a logged-out user whether or not TMTimeRestraint allows opening the
        // login page; the cast needs context to be an Activity.
        if (getUserId_2().equals("0")) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                Intent intent = new Intent(context, TMLoginActivity.class);
                context.startActivity(intent);
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }

            return false;
        } else {
            return true;
        }
    }

    public boolean userIsLogin() {
        return userIsLogin(this);
    }

    public boolean userIsLogin_state(Context context) {
        // Same check as userIsLogin, but it never opens the login page.
        if (getUserId_2().equals("0")) {
            return false;
        } else {
            return true;
        }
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
        // MobclickAgent's start and end calls should get the same page name.
        if (pageIndent != null && !"".equals(pageIndent)) {
            MobclickAgent.onPageStart(pageIndent);
        }
    }

    public void umPagePause(String pageIndent) {
        if (pageIndent != null && !"".equals(pageIndent)) {
            MobclickAgent.onPageEnd(pageIndent);
        }
    }

    @Override
    public void TMStartActivity(Intent intent) {
        // Applies the app's default transition right after starting the activity.
        startActivity(intent);
        WYPageAnimUtils.skipDefailAnim(this);
    }


    /**
     * 影藏软键盘
     */
    public void hideSoftKeyBoard() {

        // peekDecorView gives null before the window decor exists, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void canclePictureLibraryCache(Context context) {
        RxPermissions rxPermission = new RxPermissions(TMBaseActivity.this);
        // The request uses this activity, while the deletion and the toast use the given context.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // With the storage permission, the picture cache is deleted on ThreadManager's
                // file executor, off the UI thread; without it, a toast explains why.
                if (aBoolean) {//已获得存储权限
                    ThreadManager.getFile().execute(new Runnable() {
                        @Override
                        public void run() {
                            PictureFileUtils.deleteCacheDirFile(context);
                        }
                    });
                } else {
                    Toast.makeText(context, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
     * 给出一个定时消失的提示框
     *
     * @param content 提示内容
     */

    public void showToast(final String content) {
        // The toast appears 300 ms later on handler, using this activity as its context.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WYToast.showShortToast(TMBaseActivity.this, content);
            }
        }, 300);
    }

    @Override
    /**
     * 按下虚拟按键后的监听
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the page at once with the exit animation and returns false; every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // 界面跳转动画
            WYPageAnimUtils.finishDefailAnim(this);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取状态栏高度，获取不到时返回-1
     */
    public int getStatusBarHeight() {
        // 获取状态栏高度
        int statusBarHeight = -1;
        // 获取status高度
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 for an unknown name, which keeps the -1; a found value is a
        // pixel size from getDimensionPixelSize.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

}
