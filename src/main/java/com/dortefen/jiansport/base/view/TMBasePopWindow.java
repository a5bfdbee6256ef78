/*
 * Base popup that builds its content from a subclass layout, shows it over a root view or below an
 * anchor, and can slide and fade one chosen child in on each show. The constructor inflates
 * getLayoutResId, wraps it in a RelativeLayout sized by getPopWidth and getPopHeight, sets touch
 * and keyboard behaviour, binds ButterKnife, then calls initView, setClickListener and
 * getAnimBigView in that order. setAnimType arms the enter animation for the next show only,
 * because every dismissal clears it before the dismiss-after listener runs.
 */
package com.dortefen.jiansport.base.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.AndroidBottomBarAdaptive;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import butterknife.ButterKnife;

/**
 * 1、 用setAnimType设置进入，退出动画。（注意重载
 * getAnimBigView
 * ，方法获取动画View。） 2、已经默认处理了键盘问题。
 */

public abstract class TMBasePopWindow extends PopupWindow {

    public View view;

    /**
     * Bottom, top, left and right are handled by runShowAnim; any other value leaves the previous
     * animator in place.
     */
    public static final String Pop_Anim_Type_From_Bottom = "0"; //pop从底部弹出，再底部收回
    public static final String Pop_Anim_Type_From_Top = "1";    //pop从顶部弹出，再顶部收回
    public static final String Pop_Anim_Type_From_Left = "2";   //pop从左边弹出，再左边收回
    public static final String Pop_Anim_Type_From_Right = "3";  //pop从右边弹出，再右边收回


    /***********************
     * 子类实现
     *********************************/

    //获取布局
    @LayoutRes
    protected abstract int getLayoutResId();

    //初始化view
    protected abstract void initView();

    //设置点击事件
    protected abstract void setClickListener();

    //获取应用页面动画的View，不重写则不做页面动画
    protected View getAnimBigView() {
        return null;
    }

    public TMBasePopWindow setPopDissmissAfterListener(PopDissmissAfterListener popDissmissAfterListener) {
        this.popDissmissAfterListener = popDissmissAfterListener;
        return this;
    }

    //不重写 表示 PopWindow 宽度为 MATCH_PARENT
    protected int getPopWidth() {
        return -1;
    }

    /**
     * Return 0 to wrap content; any other value becomes the height of both the container layout
     * params and the window.
     */
    protected abstract int getPopHeight();

    /***********************
     * 子类实现
     ********************************/


    public Context context;

    public int screenW = 0;


    public TMBasePopWindow(Context context) {
        this(context, null);
    }

    public TMBasePopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs inside the constructor, so subclass overrides such as getLayoutResId and initView
     * execute before the subclass's own field initializers and constructor body.
     */
    public TMBasePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init();
    }

    //界面动画的view
    View animBigView;

    RelativeLayout groupRl;

    private void init() {


        screenW = Utils.screenWidth(context);

        view = LayoutInflater.from(context).inflate(getLayoutResId(), null);

        groupRl = new RelativeLayout(context);

        // One params instance goes to both the container and the inflated layout, so both take
        // this width and the height set just below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getPopWidth(), WindowManager.LayoutParams.WRAP_CONTENT);

        setWidth(getPopWidth());

        if (getPopHeight() != 0){

            params.height = getPopHeight();

            setHeight(getPopHeight());
        }else{
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        groupRl.setLayoutParams(params);

        groupRl.addView(view, params);

        //设置背景
        setBackgroundDrawable(new ColorDrawable());

        //设置可触
        setFocusable(true);
        setTouchable(true);
        /**
         * outsideTouch为true的时候，因为PopUpWindow的默认背景是透明的，
         * 所以点击外部PopUpWindow是可以消失的；这时我们设置outsideTouch为false，即使不消失，
         * 但是就是好烦啊，点外边都不能消失啊。但是这时我们自己设一个背景，那么点击事件冲突解除了，
         * 贼开心啊。这时我们再设外部可触，问题就解决了啊。
         */
        setOutsideTouchable(true);
        //解决输入法的问题
        setInputMethodMode(INPUT_METHOD_NEEDED);

        //pop动画
        setAnimationStyle(R.style.pop_from_alph_anim);
        setContentView(groupRl);
        // 绑定子类 @BindView/@OnClick 注解的控件
        ButterKnife.bind(this, view);

        // ButterKnife.bind has already run, so the subclass's annotated fields are set when
        // initView uses them.
        initView();

        setClickListener();

        // Read after initView and setClickListener, so the override can return a view those steps
        // prepared; null turns off all enter animation.
        animBigView = getAnimBigView();


        if (isDealPhySics)
            AndroidBottomBarAdaptive.assistActivity(context, groupRl);

        // Runs on every dismissal, not only through hidePop, so a later show stays unanimated
        // unless setAnimType is called again.
        setOnDismissListener(() -> {
            popIsShow = false;
            isOpenViewAnim = false;

            if (popDissmissAfterListener != null) {
                popDissmissAfterListener.dissmissAfter();
            }

        });
    }

    AnimatorSet set;
    ObjectAnimator animator;
    ObjectAnimator alphaAni;

    public TMBasePopAffrimClickListener listener;

    public TMBasePopWindow setTMBasePopAffrimClickListener(TMBasePopAffrimClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TMBasePopAffrimClickListener {
        void affirm(String s, String x, String y, String z, String d, String mun, String language, TMBasePopWindow popWindow);
    }

    public interface PopDissmissAfterListener {
        void dissmissAfter();
    }

    /**
     * 弹窗消失之后的回调，可直接传给 setPopDissmissAfterListener
     */
    public interface TMPopDissmissAfterListener extends PopDissmissAfterListener {
        void afterConsumePopDissmissListener();

        @Override
        default void dissmissAfter() {
            afterConsumePopDissmissListener();
        }
    }

    PopDissmissAfterListener popDissmissAfterListener;

    public void showToast(String s) {
        WYToast.showShortToast(context, s);
    }

    /**
     * Unchecked cast: a wrong type surfaces as ClassCastException where the result is assigned.
     * Only the inflated layout is searched.
     */
    public <viewT extends View> viewT bind(int id) {
        return (viewT) view.findViewById(id);
    }

    String animType;

    /**
     * Besides storing the type, this arms the enter animation until the next dismissal.
     */
    public TMBasePopWindow setAnimType(String animType) {

        this.animType = animType;
        isOpenViewAnim = true;

        return this;
    }


    public void showPop(View rootview) {
        // NO_GRAVITY with zero offsets places the window at the top-left of the root's window; the
        // popup size decides what it covers.
        showAtLocation(rootview, Gravity.NO_GRAVITY, 0, 0);
        showViewAnim();

        if (popShowListener != null)
            popShowListener.show();
    }

    @Override
    public void showAsDropDown(View anchor) {

        //适配 android 7.0 以上showAsDropDown使用问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the height runs from the anchor's visible bottom to the screen bottom:
            // heightPixels 1920 with rect.bottom 300 gives 1620. The height stays set for later
            // shows, including showPop.
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
        showViewAnim();

        if (popShowListener != null)
            popShowListener.show();
    }

    public void hidePop() {
        if (isShowing()) {
            // Both branches clear the flag and dismiss. With animation armed, a posted task also
            // sets the view GONE after dismiss, so the next show must make it visible again.
            if (isOpenViewAnim) {
                hideViewAnim();
                popIsShow = false;
                dismiss();
            } else {
                popIsShow = false;
                dismiss();
            }
        }
    }

    Handler handler = new Handler();

    public boolean popIsShow = true;

    boolean isOpenViewAnim = false;

    private void showViewAnim() {

        // With no armed animation or no anim view, the view is only made visible again, undoing a
        // GONE left by an earlier hide.
        if (!isOpenViewAnim || animBigView == null) {
            if (animBigView != null)
                animBigView.post(() -> animBigView.setVisibility(View.VISIBLE));
            return;
        }

        // Posted rather than run directly, so the position reads in runShowAnim happen after this
        // show call returns.
        animBigView.post(this::runShowAnim);
    }

    private void runShowAnim() {

        animBigView.setVisibility(View.VISIBLE);

        // Each start offset puts the view just past its edge and slides it back to 0. From bottom,
        // screen height 1920 and getTop 1200 start at translationY 720. From right, screenW 1080
        // and getLeft 0 start at translationX 1080. From top, getBottom 400 starts at -400.
        switch (animType) {
            case Pop_Anim_Type_From_Bottom:
                animator = ObjectAnimator.ofFloat(animBigView,
                        "translationY", new float[]{Utils.screenHeigth(context) - animBigView.getTop(), 0f});

                break;

            case Pop_Anim_Type_From_Top:
                animator = ObjectAnimator.ofFloat(animBigView,
                        "translationY", new float[]{-1 * animBigView.getBottom(), 0f});
                break;

            case Pop_Anim_Type_From_Left:
                animator = ObjectAnimator.ofFloat(animBigView,
                        "translationX", new float[]{-1 * animBigView.getRight(), 0f});
                break;

            case Pop_Anim_Type_From_Right:
                animator = ObjectAnimator.ofFloat(animBigView,
                        "translationX", new float[]{screenW - animBigView.getLeft(), 0f});
                break;
        }

        // The fade from 0 to 1 plays together with the slide, both over 150 ms with decelerating
        // speed.
        alphaAni = ObjectAnimator.ofFloat(animBigView,
                "alpha", new float[]{0f, 1f});

        set = new AnimatorSet();

        set.setInterpolator(new DecelerateInterpolator());

        set.play(animator).with(alphaAni);

        set.setDuration(150);

        set.start();
    }

    private void hideViewAnim() {
        if (!isOpenViewAnim)
            return;

        animBigView.post(this::runHideAnim);
    }

    private void runHideAnim() {

        animBigView.setVisibility(View.GONE);
    }

    PopShowListener popShowListener;

    public interface PopShowListener {
        void show();
    }

    public void setPopShowListener(PopShowListener popShowListener) {
        this.popShowListener = popShowListener;
    }

    //获取userId，未登录时为 "0"
    public String getUserId() {
        return TMUserInfor.getInstance().getUserId();
    }

    /**
     * A stored id of "0" counts as logged out. The login screen opens only when TMTimeRestraint
     * allows the click, and false is returned either way. The context must be an Activity for the
     * transition cast.
     */
    public boolean userIsLogin() {
        if (TMUserInfor.getInstance().getUserId().equals("0")) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                Intent intent = new Intent(context, TMLoginActivity.class);
                context.startActivity(intent);
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
            return false;
        }
        return true;
    }

    boolean isDealPhySics = true;

    /**
     * super(context) runs first, then field initializers set isDealPhySics to true, then the
     * passed value overwrites it before init reads it.
     */
    public TMBasePopWindow(Context context, boolean isDealPhysics) {
        super(context);
        this.context = context;
        isDealPhySics = isDealPhysics;
        this.init();
    }



}
