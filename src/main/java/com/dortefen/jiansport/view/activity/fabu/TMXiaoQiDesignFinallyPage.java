/*
 * Runs the enter and exit animations of a full-screen overlay page that has two entry panels and a
 * close control. On the first window focus change, a circular reveal grows animRl from a point
 * near the bottom right. Alongside it, initView's delayed posts move and spin closeText to the
 * bottom centre and pop the two panels up one after the other. Tapping the background or pressing
 * back runs pageFinish, which plays each step in reverse and finishes the activity once the
 * longest step has had time to end. The shared animator field holds whichever reveal ran last.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vo.TMAnimPoint;

import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

public class TMXiaoQiDesignFinallyPage extends TMBaseActivity {

    /**
     * Created while the activity is constructed on the main thread, so every posted step runs on
     * the UI thread.
     */
    Handler handler = new Handler();
    int screenW, screenH;
    RevealFrameLayout bigLayout;
    Animator animator;
    RelativeLayout classRl, demandRl;
    TextView closeText;
    RelativeLayout animRl;
    /**
     * Guards onWindowFocusChanged so the opening reveal runs only on its first call and not on
     * later focus changes.
     */
    boolean isAnim = false;

    @Override
    public void initView() {
        screenW = Utils.screenWidth(this);
        screenH = Utils.screenHeigth(this);
        closeText = bind(R.id.fabu_class_and_demand_entrance_guanbi_text);
        bigLayout = bind(R.id.tm_fabu_class_and_demand_entrance_acitivty);
        classRl = bind(R.id.fabu_class_and_demand_entrance_class_rl);
        demandRl = bind(R.id.fabu_class_and_demand_entrance_demand_rl);
        animRl = bind(R.id.fabu_class_and_demand_entrance_anim_rl);
        // Steps are staggered: at 300 ms closeText starts moving and the class panel pops up, and
        // at 400 ms the demand panel follows, so the two panels rise 100 ms apart.
        handler.postDelayed(() -> {
            roateAnim();
            classRl.setVisibility(View.VISIBLE);
            popupAnim(classRl);
        }, 300);
        handler.postDelayed(() -> {
            demandRl.setVisibility(View.VISIBLE);
            popupAnim(demandRl);
        }, 400);
        bigLayout.setOnClickListener(v -> pageFinish());
    }

    /**
     * Reverses the opening on a fixed timeline. The reveal shrinks from radius max(screenW,
     * screenH) to 0 over 500 ms around the centre the opening used, and closeText returns to that
     * centre. The demand panel fades at once and the class panel 100 ms later. Each panel becomes
     * GONE as its 380 ms fade ends (demand at 380 ms, class at 100 + 380 = 480 ms). Finish runs at
     * 650 ms, after the 500 ms reveal and the 450 ms move are over.
     */
    private void pageFinish() {
        int h = Math.max(screenW, screenH);
        animator =
                ViewAnimationUtils.createCircularReveal(animRl, (int) (screenW - getResources()
                                .getDimension(R.dimen.dimen_90_dip)),
                        (int) (screenH - getResources().getDimension(R.dimen.dimen_170_dip)),
                        h, 0);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        roateAnimRestart();
        handler.postDelayed(() -> {
            hideAnim(classRl);
        }, 100);
        hideAnim(demandRl);
        handler.postDelayed(() -> classRl.setVisibility(View.GONE), 480);
        handler.postDelayed(() -> demandRl.setVisibility(View.GONE), 380);
        handler.postDelayed(() -> {
            TMXiaoQiDesignFinallyPage.this.finish();
            WYPageAnimUtils.closeAlphAnim(TMXiaoQiDesignFinallyPage.this);
        }, 650);
    }

    /**
     * Back is routed to pageFinish and not passed to the superclass, so the page closes through
     * the exit animation and its delayed finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            pageFinish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Moves closeText in a straight line from the reveal centre (screenW - 90dip, screenH -
     * 170dip) to the bottom centre (screenW / 2, screenH - 96dip) over 600 ms. Meanwhile it spins
     * the view from 0 to -585 degrees, one full turn plus 225, over 520 ms.
     */
    public void roateAnim() {
        TMAnimPoint from = new TMAnimPoint(screenW - getResources().
                getDimension(R.dimen.dimen_90_dip), screenH - getResources()
                .getDimension(R.dimen.dimen_170_dip));
        TMAnimPoint to = new TMAnimPoint(screenW / 2, screenH - getResources()
                .getDimension(R.dimen.dimen_96_dip));
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(), from, to);
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                TMAnimPoint point = (TMAnimPoint) animation.getAnimatedValue();
                // Lays the view out directly with its centre on the animated point, keeping its
                // current width and height.
                closeText.layout((int) (point.getX() - closeText.getWidth() / 2),
                        (int) (point.getY() - closeText.getHeight() / 2),
                        (int) (point.getX() + closeText.getWidth() / 2),
                        (int) (point.getY() + closeText.getHeight() / 2));
            }
        });
        valueAnimator.start();
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(closeText, "rotation", 0.0f, -360 - 225.0f);
        animator.setDuration(520);
        animator.start();
    }

    /**
     * Mirror of roateAnim: the same path back to the reveal centre over 450 ms, with the rotation
     * running from 0 to +585 degrees over 600 ms.
     */
    public void roateAnimRestart() {
        TMAnimPoint from = new TMAnimPoint(screenW / 2, screenH - getResources()
                .getDimension(R.dimen.dimen_96_dip));
        TMAnimPoint to = new TMAnimPoint(screenW - getResources().
                getDimension(R.dimen.dimen_90_dip), screenH - getResources()
                .getDimension(R.dimen.dimen_170_dip));
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(), from, to);
        valueAnimator.setDuration(450);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                TMAnimPoint point = (TMAnimPoint) animation.getAnimatedValue();
                closeText.layout((int) (point.getX() - closeText.getWidth() / 2),
                        (int) (point.getY() - closeText.getHeight() / 2),
                        (int) (point.getX() + closeText.getWidth() / 2),
                        (int) (point.getY() + closeText.getHeight() / 2));
            }
        });
        valueAnimator.start();
        ObjectAnimator animator = ObjectAnimator.ofFloat(closeText, "rotation", 0.0f, 360 + 225.0f);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * Interpolates TMAnimPoint values linearly on both axes; for fraction 0.5 between (100, 200)
     * and (300, 400) it returns (200, 300). Each frame gets a new point, so the start and end
     * points are left as they were.
     */
    public class PointEvaluator implements TypeEvaluator {

        @Override public Object evaluate(float fraction, Object startValue, Object endValue) {
            TMAnimPoint from = (TMAnimPoint) startValue;
            TMAnimPoint to = (TMAnimPoint) endValue;
            float x = from.getX() + fraction * (to.getX() - from.getX());
            float y = from.getY() + fraction * (to.getY() - from.getY());
            TMAnimPoint point = new TMAnimPoint(x, y);
            return point;
        }
    }

    /**
     * Lifts the view from its current translationY to 50dip above its laid-out position while
     * fading it in from fully transparent, over 350 ms.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void popupAnim(View v) {
        PropertyValuesHolder translationY =
                PropertyValuesHolder.ofFloat("translationY", v.getTranslationY(),
                        -getResources().getDimension(R.dimen.dimen_50_dip));
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f);
        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(v, translationY, alpha).setDuration(350);
        animator.start();
    }

    /**
     * Undoes popupAnim: slides the view back to translationY 0 and fades it out over 380 ms;
     * pageFinish sets it GONE as this ends.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void hideAnim(View v) {
        PropertyValuesHolder translationY =
                PropertyValuesHolder.ofFloat("translationY", v.getTranslationY(), 0);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(v, translationY, alpha).setDuration(380);
        animator.start();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isAnim) {
            isAnim = true;
            // Grows the reveal from radius 0 to max(screenW, screenH) over 650 ms, centred where
            // closeText starts and where pageFinish later shrinks it back.
            int h = Math.max(screenW, screenH);
            animator =
                    ViewAnimationUtils.createCircularReveal(animRl,
                            (int) (screenW - getResources().getDimension(R.dimen.dimen_90_dip)),
                            (int) (screenH - getResources().getDimension(R.dimen.dimen_170_dip)),
                            0, h);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(650);
            animator.start();
        }
    }

    @Override public int getLayoutResId() {
        return R.layout.tm_xiaoqi_design_finally_page;
    }

    @Override public boolean reservedMethod() {
        return false;
    }

    @Override public int getBigViewBkColor() {
        return R.color.c00ffffff;
    }

    @Override public boolean isImersiveDark() {
        return false;
    }

    @Override public boolean isAddTopView() {
        return false;
    }
}
