package com.dortefen.jiansport.tmFrame.page.base.xFragmentActivity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.IWYPageApi;
import com.dortefen.jiansport.tmFrame.callBack.WYResultListener;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.util.AndroidBottomBarAdaptive;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 页面的展示与交互层（FragmentActivity 版本，与 TMBaseShowAndInteractionActivity 一致）：按 WYPageConfig 搭好页面（状态栏占位、标题栏、内容、底部提示容器），
 * 然后依次调用 getPresenter、init、initView、request。
 */
public abstract class TMBaseShowAndInteractionFragmentActivity<T extends WYBasePresenter> extends FragmentActivity implements IWYPageApi<T>, IWYBaseView {

    public T presenter;
    public String animType = ANIM_TYPE_DEFAIL;//最近一次打开页面的动画类型
    public boolean isDestory = false;//页面是否已销毁
    public boolean isLeave = true;//页面是否不在前台
    public boolean isFirstInto = true;//第一次 onPause 之前为 true
    public int screenW;

    private WYPageConfig pageConfig;
    private RelativeLayout bigView;//根布局
    private View topView;//状态栏高度的占位view
    private WYTitleView titleView;
    private FrameLayout bigGroupView;//页面内容的箱体
    private View layoutView;//子类的布局
    private FrameLayout bottomHitGroupView;//底部提示的容器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestory = false;
        screenW = getResources().getDisplayMetrics().widthPixels;
        pageConfig = getWYPageConfig();
        if (pageConfig == null) {
            pageConfig = WYPageConfig.getInstance();
        }

        setContentView(createPageView());

        if (pageConfig.isImersive()) {
            ImmersionBar.with(this).statusBarDarkFont(isImersiveDark()).init();
        }
        //适配底部虚拟导航栏
        AndroidBottomBarAdaptive.assistActivity(this, bigView);

        // presenter 在 init 之前创建，init 里可以直接使用
        presenter = getPresenter();
        init(savedInstanceState);
        initView();
        request();
    }

    /**
     * 从上到下：状态栏占位、标题栏、内容箱体；底部提示容器盖在最上层
     */
    private View createPageView() {
        bigView = new RelativeLayout(this);
        int aboveId = View.NO_ID;
        if (isAddTopView()) {
            topView = new View(this);
            topView.setId(View.generateViewId());
            topView.setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(getStatusBarHeight(), 0));
            bigView.addView(topView, topParams);
            aboveId = topView.getId();
        }
        if (pageConfig.isAddTitleView()) {
            titleView = new WYTitleView(this);
            titleView.setId(View.generateViewId());
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_88_dip));
            if (aboveId != View.NO_ID) titleParams.addRule(RelativeLayout.BELOW, aboveId);
            bigView.addView(titleView, titleParams);
            aboveId = titleView.getId();
        }
        bigGroupView = new FrameLayout(this);
        if (setBigGroupBk() != 0) {
            bigGroupView.setBackgroundResource(setBigGroupBk());
        }
        RelativeLayout.LayoutParams groupParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (aboveId != View.NO_ID) groupParams.addRule(RelativeLayout.BELOW, aboveId);
        bigView.addView(bigGroupView, groupParams);
        if (getLayoutResId() != 0) {
            layoutView = LayoutInflater.from(this).inflate(getLayoutResId(), bigGroupView, false);
        } else {
            layoutView = getLayoutView();
        }
        if (layoutView != null) {
            bigGroupView.addView(layoutView);
        }

        bottomHitGroupView = new FrameLayout(this);
        RelativeLayout.LayoutParams hitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bigView.addView(bottomHitGroupView, hitParams);
        return bigView;
    }

    /**
     * 在页面中查找控件
     */
    public <V extends View> V bind(int id) {
        return (V) bigView.findViewById(id);
    }

    public boolean isAddTopView() {
        return pageConfig == null || pageConfig.isAddTopView();
    }

    public boolean isImersiveDark() {
        return pageConfig == null || pageConfig.isImersiveDark();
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
        return titleView;
    }

    @Override
    public View getLayoutView() {
        return layoutView;
    }

    @Override
    public View getBigGroupView() {
        return bigGroupView;
    }

    @Override
    public View getTop1pxView() {
        return topView;
    }

    public RelativeLayout getBigView() {
        return bigView;
    }

    //底部提示的容器
    public ViewGroup getBottomHitGroupView() {
        return bottomHitGroupView;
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
        bigView.postDelayed(() -> {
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
        isDestory = true;
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestory();
        }
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*===========================左边缘右滑关闭、点击空白收起键盘=====================================*/
    private float startX = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (pageConfig != null && pageConfig.isDragFinish()) {
            float edge = getResources().getDimension(R.dimen.dimen_20_dip);
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                startX = ev.getX();
            } else if (startX < edge && ev.getAction() == MotionEvent.ACTION_MOVE) {
                float diff = ev.getX() - startX;
                if (diff > 0) {
                    bigView.setX(diff);
                    return true;
                }
            } else if (startX < edge && ev.getAction() == MotionEvent.ACTION_UP) {
                float diff = ev.getX() - startX;
                if (diff > 0) {
                    // 超过屏宽三分之一关闭页面，否则回弹
                    dragAnim(diff, diff > screenW / 3 ? screenW : 0);
                    return true;
                }
            }
        }
        if (pageConfig != null && pageConfig.isTouchHideKeyBroad() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void dragAnim(float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(animation -> bigView.setX((float) animation.getAnimatedValue()));
        if (to > 0) {
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
        }
        valueAnimator.start();
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            return !(event.getRawX() > left && event.getRawX() < left + v.getWidth()
                    && event.getRawY() > top && event.getRawY() < top + v.getHeight());
        }
        return false;
    }

    /*===========================公共方法=====================================*/

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;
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
        if ("0".equals(getUserId_2())) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                context.startActivity(new Intent(context, TMLoginActivity.class));
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
            return false;
        }
        return true;
    }

    public boolean userIsLogin() {
        return userIsLogin(this);
    }

    /**
     * 清空图片视频缓存
     */
    public void canclePictureLibraryCache(Context context) {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    new Thread(() -> PictureFileUtils.deleteCacheDirFile(context)).start();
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

    /*********************************友盟   页面统计  *****************************************/
    public void umPageResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void umPagePause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void umPageResume(String pageName) {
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
