/*
 * Builds the view tree every page sits in and handles the page's shared touch behaviour. The
 * owning activity must call loadConfig first, then createPageView and set its result as content,
 * then afterContentView, because each step reads pageConfig or bigView set by the one before. The
 * public view fields are filled by createPageView and exposed through the activity's getters.
 * dispatchTouchEvent is fed every touch so it can slide bigView sideways for edge-swipe closing or
 * hide the keyboard.
 */
package com.dortefen.jiansport.tmFrame.page.base;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.callBack.IWYPageApi;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.util.AndroidBottomBarAdaptive;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.stateBar.ImmersionBar;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 页面的展示与交互层的共用部分，TMBaseShowAndInteractionActivity 与 TMBaseShowAndInteractionFragmentActivity
 * 各持一个：按 WYPageConfig 搭好页面（状态栏占位、标题栏、内容、底部提示容器），左边缘右滑关闭、点击空白收起键盘。
 */
public class TMPageShell {

    private final Activity activity;
    private final IWYPageApi<?> page;

    public WYPageConfig pageConfig;
    public RelativeLayout bigView;//根布局
    public View topView;//状态栏高度的占位view
    public WYTitleView titleView;
    public FrameLayout bigGroupView;//页面内容的箱体
    public View layoutView;//子类的布局
    public FrameLayout bottomHitGroupView;//底部提示的容器
    /**
     * X of the latest down event; later move and up events only drag when it lies inside the left
     * edge strip.
     */
    private float startX = 0;

    /**
     * The intersection bound forces the argument to be both an Activity and an IWYPageApi, so one
     * object fills both fields.
     */
    public <A extends Activity & IWYPageApi<?>> TMPageShell(A page) {
        this.activity = page;
        this.page = page;
    }

    /** 页面配置，子类没给时用全局配置 */
    public void loadConfig() {
        pageConfig = page.getWYPageConfig();
        if (pageConfig == null) {
            pageConfig = WYPageConfig.getInstance();
        }
    }

    /** 放好页面后：沉浸式状态栏、适配底部虚拟导航栏 */
    public void afterContentView(boolean imersiveDark) {
        // When immersive mode is off this is skipped entirely, so the dark-font flag then has no
        // effect.
        if (pageConfig.isImersive()) {
            ImmersionBar.with(activity).statusBarDarkFont(imersiveDark).init();
        }
        // Needs bigView, so this only works after createPageView.
        AndroidBottomBarAdaptive.assistActivity(activity, bigView);
    }

    /**
     * 从上到下：状态栏占位、标题栏、内容箱体；底部提示容器盖在最上层
     */
    public View createPageView(boolean addTopView) {
        bigView = new RelativeLayout(activity);
        // aboveId tracks the lowest view stacked so far, and each next view is placed BELOW it;
        // with neither spacer nor title, the content box starts at the top.
        int aboveId = View.NO_ID;
        if (addTopView) {
            topView = new View(activity);
            topView.setId(View.generateViewId());
            topView.setBackgroundColor(Color.WHITE);
            // getStatusBarHeight returns -1 when the system dimension is missing, which is clamped
            // here to a zero-height spacer.
            RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(getStatusBarHeight(activity), 0));
            bigView.addView(topView, topParams);
            aboveId = topView.getId();
        }
        if (pageConfig.isAddTitleView()) {
            titleView = new WYTitleView(activity);
            titleView.setId(View.generateViewId());
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dimen_88_dip));
            if (aboveId != View.NO_ID) titleParams.addRule(RelativeLayout.BELOW, aboveId);
            bigView.addView(titleView, titleParams);
            aboveId = titleView.getId();
        }
        bigGroupView = new FrameLayout(activity);
        if (page.setBigGroupBk() != 0) {
            bigGroupView.setBackgroundResource(page.setBigGroupBk());
        }
        RelativeLayout.LayoutParams groupParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (aboveId != View.NO_ID) groupParams.addRule(RelativeLayout.BELOW, aboveId);
        bigView.addView(bigGroupView, groupParams);
        // A layout resource wins over getLayoutView; inflating against bigGroupView without
        // attaching keeps the root's layout params, which addView then applies.
        if (page.getLayoutResId() != 0) {
            layoutView = LayoutInflater.from(activity).inflate(page.getLayoutResId(), bigGroupView, false);
        } else {
            layoutView = page.getLayoutView();
        }
        if (layoutView != null) {
            bigGroupView.addView(layoutView);
        }

        // Added last, so RelativeLayout draws it over the content, pinned to the bottom.
        bottomHitGroupView = new FrameLayout(activity);
        RelativeLayout.LayoutParams hitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hitParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bigView.addView(bottomHitGroupView, hitParams);
        return bigView;
    }

    /*===========================左边缘右滑关闭、点击空白收起键盘=====================================*/

    /** true 表示右滑关闭用掉了这个事件 */
    public boolean dispatchTouchEvent(MotionEvent ev, int screenW) {
        // A null pageConfig, as before loadConfig, turns both behaviours off.
        if (pageConfig != null && pageConfig.isDragFinish()) {
            float edge = activity.getResources().getDimension(R.dimen.dimen_20_dip);
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                startX = ev.getX();
            } else if (startX < edge && ev.getAction() == MotionEvent.ACTION_MOVE) {
                float diff = ev.getX() - startX;
                // Dragging starts once the finger passes the touch slop and then continues for any
                // distance. The offset is clamped at 0, so the page never moves left, and
                // returning true keeps the move from the page's children.
                if (diff > ViewConfiguration.get(activity).getScaledTouchSlop() || bigView.getX() > 0) {
                    bigView.setX(Math.max(diff, 0));
                    return true;
                }
            } else if (startX < edge && ev.getAction() == MotionEvent.ACTION_UP) {
                float diff = bigView.getX();
                if (diff > 0) {
                    // 超过屏宽三分之一关闭页面，否则回弹
                    dragAnim(diff, diff > screenW / 3 ? screenW : 0);
                    return true;
                }
            }
        }
        // On down the drag branch never consumes the event, so this check always runs when
        // enabled; returning false lets the event continue to the page.
        if (pageConfig != null && pageConfig.isTouchHideKeyBroad() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            // isShouldHideInput is false for a null focus, so v is only dereferenced when it is an
            // EditText.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return false;
    }

    private void dragAnim(float from, float to) {
        // Animates bigView's X over 150 ms; only a target beyond 0 closes the activity, with the
        // system transition turned off because the slide has already played.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(animation -> bigView.setX((float) animation.getAnimatedValue()));
        if (to > 0) {
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            });
        }
        valueAnimator.start();
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Any focus other than an EditText, including none, keeps the keyboard open; for an
        // EditText, a touch outside its rectangle hides it, and touches exactly on an edge count
        // as outside.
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

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform status_bar_height dimension by name and returns -1 when it is
        // absent, so callers must handle a negative value.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : -1;
    }

    /**
     * 未登录时打开登录页（防连点）并返回 false
     */
    public static boolean userIsLogin(Context context) {
        // A user id of "0" means not logged in. The login page opens only when TMTimeRestraint
        // allows a click, but false is returned either way; context must be an Activity because of
        // the cast for the open animation.
        if ("0".equals(TMUserInfor.getInstance().getUserId())) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                context.startActivity(new Intent(context, TMLoginActivity.class));
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
            return false;
        }
        return true;
    }

    /**
     * 清空图片视频缓存
     */
    public void canclePictureLibraryCache(Context context) {
        // Requests storage write permission through the shell's activity; when granted, cache
        // deletion runs on a new thread to keep file work off the UI thread, and when refused a
        // short toast is shown using the passed context.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    new Thread(() -> PictureFileUtils.deleteCacheDirFile(context)).start();
                } else {
                    Toast.makeText(context, activity.getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
}
