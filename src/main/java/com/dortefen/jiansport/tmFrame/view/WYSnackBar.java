/*
 * Abstract RelativeLayout that inflates a base container, puts a subclass-supplied layout into a
 * group of fixed height, and animates that group as a transient bar. Showing slides the group up
 * by its height while fading it in, then posts an automatic dismissal after showDuration.
 * Dismissing reverses the slide and fade and notifies the listener once the animation time has
 * passed. Extra views passed to show move by the same offset. The isPopup flag turns repeated show
 * or dismiss calls into no-ops.
 */
package com.dortefen.jiansport.tmFrame.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;

public abstract class WYSnackBar extends RelativeLayout {

    /**
     * Translation animator for groupRl, rebuilt on every show and close; the old one is cancelled
     * first so two animators never drive translationY at once.
     */
    private ObjectAnimator animator;
    //不带自定义dissmis效果使用这个额外动画view
    private ObjectAnimator[] animator2;
    private ObjectAnimator alphaAni;
    private AnimatorSet set;
    /**
     * Set by show and cleared at the end of closeAnim, so each show must pass its extra views
     * again.
     */
    View[] otherNeedTransView = null;

    View childView;

    Context context;
    RelativeLayout groupRl;

    public WYSnackBar(Context context) {
        this(context, null);
    }

    //初始化
    public WYSnackBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WYSnackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载父容器
        View view = LayoutInflater.from(context).inflate(R.layout.tm_base_snackbar, this, false);
        addView(view);
        // An override returning a positive height wins; otherwise the 88dip dimension is used,
        // converted to pixels.
        if (getGroupHeight() > 0)
            viewHeight = getGroupHeight();
        else
            viewHeight = (int) getResources().getDimension(R.dimen.dimen_88_dip);
        groupRl = view.findViewById(R.id.tm_base_snack_bar_group_rl);
        // The child is inflated with groupRl as parent only to get matching layout params, then
        // added explicitly.
        childView = LayoutInflater.from(context).inflate(getResLayout(), groupRl, false);
        groupRl.addView(childView);
        // The cast requires groupRl's parent in the base layout to be a LinearLayout; any other
        // parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) groupRl.getLayoutParams();
        layoutParams.height = viewHeight;
        groupRl.setLayoutParams(layoutParams);
        // A no-op listener makes the child clickable, so taps on it are consumed and do nothing.
        childView.setOnClickListener(view1 -> {
            //不在点击消失
        });
        this.context = context;
        // init runs last, after childView exists, so subclasses can call bind there.
        init();
    }

    /**
     * Distance in pixels that the group and extra views slide up when shown.
     */
    int viewHeight;

    public abstract int getResLayout();

    /**
     * This is called from the base constructor, so an override must not rely on the subclass's own
     * instance fields, which are not yet initialised.
     */
    public int getGroupHeight(){
        return 0;
    }

    public abstract void init();

    /**
     * Searches only inside childView; the generic return is an unchecked cast, so a mismatched
     * type fails at the caller, and an unknown id gives null.
     */
    public <viewT extends View> viewT bind(int id) {
        return childView.findViewById(id);
    }


    /**
     * 2400 ms between showing and the posted automatic dismissal.
     */
    long showDuration = 1200 * 2;
    /**
     * Used both as the animation length and as the delay before the dismiss listener fires.
     */
    private long animDurationTime = 100;

    private boolean isPopup = false;

    /**
     * @param otherNeedTransView 额外需要相同动画的view
     */
    public void show(View... otherNeedTransView) {
        // While already shown, the call is ignored, including any new extra views.
        if (!isPopup) {
            this.otherNeedTransView = otherNeedTransView;
            popupAnim();
            postDelayed(this::dissmis, showDuration);
            isPopup = true;
        }
    }

    public void dissmis() {
        // The listener is delayed by animDurationTime so it fires when the close animation has
        // finished.
        if (isPopup) {
            closeAnim();
            isPopup = false;
            //关闭的吐司是有动画的
            postDelayed(() -> {
                if (wySnackBarDissmisListener != null)
                    wySnackBarDissmisListener.dissmis();
            }, animDurationTime);
        }
    }


    public interface WYSnackBarDissmisListener {
        void dissmis();
    }

    WYSnackBarDissmisListener wySnackBarDissmisListener;

    /**
     * Only one listener is kept; adding another replaces it.
     */
    public void addWYSnackBarDissmisListener(WYSnackBarDissmisListener wySnackBarDissmisListener) {
        this.wySnackBarDissmisListener = wySnackBarDissmisListener;
    }


    @RequiresApi(api = 11)
    private void closeAnim() {
        if (animator != null) {
            animator.cancel();
            groupRl.clearAnimation();
        }
        if (animator2 != null && animator2.length > 0) {
            for (int i = 0; i < animator2.length; i++) {
                animator2[i].cancel();
            }
        }
        if (otherNeedTransView != null && otherNeedTransView.length > 0) {
            for (int i = 0; i < otherNeedTransView.length; i++) {
                otherNeedTransView[i].clearAnimation();
            }
        }
        if (alphaAni != null)
            alphaAni.cancel();
        if (set != null)
            set.cancel();
        // The close starts from the current offset, so interrupting a show works: with viewHeight
        // 176 and the group at -60, it animates -60 to 0.
        float translationY = groupRl.getTranslationY();
        animator = ObjectAnimator.ofFloat(groupRl, "translationY", translationY,0);
        // Alpha always restarts at 1, whatever the current alpha is.
        alphaAni = ObjectAnimator.ofFloat(groupRl, "alpha", 1, 0);
        set = new AnimatorSet();
        //动画集
        set.play(animator)
                .with(alphaAni);
        set.setDuration(animDurationTime);
        set.start();
        //不带自定义dissmis效果的其他view动画
        if (otherNeedTransView != null && otherNeedTransView.length > 0) {
            animator2 = new ObjectAnimator[otherNeedTransView.length];
            // All extra views share the first view's starting offset, and none of them fades.
            float otherTranslationY = otherNeedTransView[0].getTranslationY();
            for (int i = 0; i < otherNeedTransView.length; i++) {
                animator2[i] = ObjectAnimator.ofFloat(otherNeedTransView[i], "translationY", otherTranslationY , 0);
                animator2[i].setDuration(animDurationTime);
                animator2[i].start();
            }
        }
        //使用后即可删除，使用时在添加
        otherNeedTransView = null;
    }

    //通用动画
    //通用展示动画
    @RequiresApi(api = 11)
    public void popupAnim() {
        //停止动画
        if (animator != null) {
            // Anything still running is stopped before the new show animation is built.
            animator.cancel();
            groupRl.clearAnimation();
        }
        //b不带自定义dissmis效果的其他view动画
        if (animator2 != null && animator2.length > 0) {
            for (int i = 0; i < animator2.length; i++) {
                animator2[i].cancel();
            }
        }
        if (otherNeedTransView != null && otherNeedTransView.length > 0) {
            for (int i = 0; i < otherNeedTransView.length; i++) {
                otherNeedTransView[i].clearAnimation();
            }
        }
        if (alphaAni != null)
            alphaAni.cancel();
        if (set != null)
            set.cancel();
        // Slides from the current offset to -viewHeight, e.g. 0 to -176, while fading in over 100
        // ms with a decelerating curve.
        float translationY = groupRl.getTranslationY();

        //构建动画
        animator = ObjectAnimator.ofFloat(groupRl, "translationY", translationY ,-viewHeight);
        set = new AnimatorSet();
        alphaAni = ObjectAnimator.ofFloat(groupRl, "alpha", 0, 1);
        //动画集
        set.play(animator)
                .with(alphaAni);
        set.setDuration(animDurationTime);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
        //不带自定义dissmis效果的其他view动画
        if (otherNeedTransView != null && otherNeedTransView.length > 0) {
            animator2 = new ObjectAnimator[otherNeedTransView.length];
            float otherTranslationY = otherNeedTransView[0].getTranslationY();
            for (int i = 0; i < otherNeedTransView.length; i++) {
                // Extra views get the same target, duration and curve as the group.
                animator2[i] = ObjectAnimator.ofFloat(otherNeedTransView[i], "translationY", otherTranslationY , -viewHeight);
                animator2[i].setDuration(animDurationTime);
                animator2[i].setInterpolator(new DecelerateInterpolator());
                animator2[i].start();
            }
        }
    }

    /**
     * Stops all tracked animators; the isPopup flag and the listener are left as they are.
     */
    public void onDestory() {
        if (animator != null) {
            animator.cancel();
        }
        //b不带自定义dissmis效果的其他view动画
        if (animator2 != null && animator2.length > 0) {
            for (int i = 0; i < animator2.length; i++) {
                animator2[i].cancel();
            }
        }
        if (alphaAni != null)
            alphaAni.cancel();
        if (set != null)
            set.cancel();
    }

}
