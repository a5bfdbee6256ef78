/*
 * Shows a full-screen entrance page that offers two panels: one leads to the class release screen
 * and the other to the demand release screen. On the first window focus, a circular reveal grows
 * animRl from a point near the bottom-right corner. Posts in initView then fly and spin the close
 * label to the bottom centre and pop both panels up. Tapping the background or pressing back runs
 * pageFinish, which reverses these motions on staggered timers and finishes the activity after 650
 * ms. The screen size fields set in initView feed every animation's coordinates, so initView must
 * run before any animation starts.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.coach.TMReleaseClassActivity;
import com.dortefen.jiansport.view.activity.coach.TMReleaseDemandActivity;
import com.dortefen.jiansport.vo.TMAnimPoint;
import com.dortefen.jiansport.vo.video.TMCoachDemandSportVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

import java.util.List;

/**
 * 开课与需求入口页
 */

public class TMFabuClassAndDemandEntranceAcitivty extends TMBaseActivity {
    RevealFrameLayout bigLayout;
    RelativeLayout animRl, demandRl, classRl;
    TextView closeText;
    /**
     * Filled in initView and used for each reveal centre and radius and for the close label's
     * path.
     */
    int screenW, screenH;
    /**
     * Every staggered step in initView and pageFinish is posted through this one handler.
     */
    Handler handler = new Handler();
    /**
     * Holds whichever circular reveal was started last, either the opening one or the closing one.
     */
    Animator animator;
    /**
     * Makes onWindowFocusChanged play the opening reveal only on the first focus change, not on
     * each later one.
     */
    boolean isAnim = false;

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public int getBigViewBkColor() {
        return R.color.c00ffffff;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_fabu_class_and_demand_entrance_acitivty;
    }

    @Override
    public void initView() {
        screenW = Utils.screenWidth(this);
        screenH = Utils.screenHeigth(this);
        closeText = (TextView) bind(R.id.fabu_class_and_demand_entrance_guanbi_text);
        bigLayout = (RevealFrameLayout) bind(R.id.tm_fabu_class_and_demand_entrance_acitivty);
        classRl = (RelativeLayout) bind(R.id.fabu_class_and_demand_entrance_class_rl);
        demandRl = (RelativeLayout) bind(R.id.fabu_class_and_demand_entrance_demand_rl);
        animRl = (RelativeLayout) bind(R.id.fabu_class_and_demand_entrance_anim_rl);

        // The class panel and the label flight start at 300 ms, and the demand panel follows at
        // 400 ms, so the two panels pop up one after the other.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                roateAnim();
                classRl.setVisibility(View.VISIBLE);
                popupAnim(classRl);
            }
        }, 300);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                demandRl.setVisibility(View.VISIBLE);
                popupAnim(demandRl);
            }
        }, 400);

        // A tap on the root layout that no child consumes dismisses the page through the closing
        // sequence.
        bigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageFinish();
            }
        });
        classRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing a class needs at least one coaching category. The teacher record is
                // fetched first, and only a non-empty sport list opens the release screen; a null
                // or empty list shows a toast instead. Nothing happens while isLeavePage is set.
                new TMRequestConnectorUtil().getTeacher(getUserId_2(), getCoachId(), new TMOneStateListener() {
                    @Override
                    public void result(Object o) {
                        final TMCoachStudentMoudleVo vo = (TMCoachStudentMoudleVo) o;
                        if (!isLeavePage) {
                            List<TMCoachDemandSportVo> coachDemandSportVos = vo.getTmResTeacherSportsVOList();
                            if (coachDemandSportVos != null && coachDemandSportVos.size() != 0) {
                                startActivity(new Intent(TMFabuClassAndDemandEntranceAcitivty.this, TMReleaseClassActivity.class));
                                TMPageAnimUtils.skipDefailAnim(TMFabuClassAndDemandEntranceAcitivty.this);
                                // Finishing here removes the entrance page, so going back from the
                                // release screen does not land on it again.
                                finish();
                            } else {
                                showToast("请添加执教类目后再来发布");
                            }
                        }
                    }
                });
            }
        });
        demandRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TMFabuClassAndDemandEntranceAcitivty.this, TMReleaseDemandActivity.class));
                TMPageAnimUtils.skipDefailAnim(TMFabuClassAndDemandEntranceAcitivty.this);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is taken over so the exit animation can play; super.onKeyDown is not called for it,
        // and pageFinish ends the activity itself after 650 ms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void pageFinish() {
        // The reveal shrinks from max(screenW, screenH) to 0 around the same centre the opening
        // reveal grew from. For example, a 1080 by 1920 screen gives a radius of 1920 that
        // collapses over 500 ms.
        int finalRadius = Math.max(screenW, screenH);
        animator = ViewAnimationUtils.createCircularReveal(animRl,
                (int) (screenW - getResources().getDimension(R.dimen.dimen_90_dip)),
                (int) (screenH - getResources().getDimension(R.dimen.dimen_170_dip)), finalRadius, 0);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hides the panel once the collapse ends so it stays out of view for the rest of
                // the exit.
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
        // The exit timeline runs as follows: the label flies back at 0 ms. The demand panel fades
        // at 0 ms and the class panel at 100 ms, the reverse of the opening order. Each panel is
        // set GONE when its 380 ms fade ends, at 380 ms and 480 ms. The activity finishes at 650
        // ms, after the 500 ms reveal.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideAnim(classRl);
            }
        }, 100);
        hideAnim(demandRl);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                classRl.setVisibility(View.GONE);
            }
        }, 480);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                demandRl.setVisibility(View.GONE);
            }
        }, 380);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                TMPageAnimUtils.closeAlphAnim(TMFabuClassAndDemandEntranceAcitivty.this);
            }
        }, 650);
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    /**
     * A为开始位置，B为结束位置
     */
    public void roateAnim() {
        // Point A is the reveal centre and point B is the bottom centre, so the label appears to
        // spring out of the reveal origin. The label moves in a straight line over 600 ms while it
        // rotates to -585 degrees in 520 ms, which is one full turn plus 225 degrees
        // counterclockwise.
        TMAnimPoint pointA = new TMAnimPoint(screenW - getResources().getDimension(R.dimen.dimen_90_dip),
                screenH - getResources().getDimension(R.dimen.dimen_170_dip));
        TMAnimPoint pointB = new TMAnimPoint(screenW / 2,
                screenH - getResources().getDimension(R.dimen.dimen_96_dip));
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(), pointA, pointB);
        //设置动画执行时间
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                TMAnimPoint crrentPoint = (TMAnimPoint) animation.getAnimatedValue();
                // Each frame, layout() places the label directly so that its centre sits on the
                // interpolated point while it keeps its current size. For example, the point (540,
                // 1700) with a 60 by 60 label gives the bounds 510, 1670, 570, 1730.
                closeText.layout((int) (crrentPoint.getX() - closeText.getWidth() / 2),
                        (int) (crrentPoint.getY() - closeText.getHeight() / 2),
                        (int) (crrentPoint.getX() + closeText.getWidth() / 2),
                        (int) (crrentPoint.getY() + closeText.getHeight() / 2));
            }
        });
        //开始执行动画
        valueAnimator.start();
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(closeText, "rotation", 0, -585);
        rotateAnim.setDuration(520);
        rotateAnim.start();
    }

    /**
     * A为开始位置，B为结束位置
     */
    public void roateAnimRestart() {
        // Mirrors roateAnim for the exit: the label goes from the bottom centre back to the reveal
        // centre in 450 ms and rotates from 0 to +585 degrees over 600 ms.
        TMAnimPoint pointA = new TMAnimPoint(screenW / 2,
                screenH - getResources().getDimension(R.dimen.dimen_96_dip));
        TMAnimPoint pointB = new TMAnimPoint(screenW - getResources().getDimension(R.dimen.dimen_90_dip),
                screenH - getResources().getDimension(R.dimen.dimen_170_dip));
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(), pointA, pointB);
        //设置动画执行时间
        valueAnimator.setDuration(450);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                TMAnimPoint crrentPoint = (TMAnimPoint) animation.getAnimatedValue();
                closeText.layout((int) (crrentPoint.getX() - closeText.getWidth() / 2),
                        (int) (crrentPoint.getY() - closeText.getHeight() / 2),
                        (int) (crrentPoint.getX() + closeText.getWidth() / 2),
                        (int) (crrentPoint.getY() + closeText.getHeight() / 2));
            }
        });
        //开始执行动画
        valueAnimator.start();
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(closeText, "rotation", 0, 585);
        rotateAnim.setDuration(600);
        rotateAnim.start();
    }

    /**
     * 估值器
     */
    public class PointEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {

            // Interpolates x and y linearly and returns a new point each frame. For example,
            // fraction 0.5 between (100, 200) and (300, 600) gives (200, 400).
            TMAnimPoint startPoint = (TMAnimPoint) startValue;
            TMAnimPoint endPoint = (TMAnimPoint) endValue;
            float x = startPoint.getX() + fraction * (endPoint.getX() - startPoint.getX());
            float y = startPoint.getY() + fraction * (endPoint.getY() - startPoint.getY());
            TMAnimPoint point = new TMAnimPoint(x, y);
            return point;
        }
    }

    @RequiresApi(api = 11)
    public void popupAnim(View v) {
        // Raises the view from its current translationY to 50dip above its layout position while
        // fading it in from alpha 0 to 1 over 350 ms. The start offset is read from the view, so a
        // second call continues from wherever the view already is.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationY", v.getTranslationY(), -getResources().getDimension(R.dimen.dimen_50_dip));
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        ObjectAnimator.ofPropertyValuesHolder(v, pvhX, pvhY).setDuration(350).start();
    }

    @RequiresApi(api = 11)
    public void hideAnim(View v) {
        // Drops the view from its current offset back to translationY 0 while fading it out over
        // 380 ms; the timers in pageFinish are set to match this 380 ms duration.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationY", v.getTranslationY(), 0);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator.ofPropertyValuesHolder(v, pvhX, pvhY).setDuration(380).start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The reveal grows from radius 0 to max(screenW, screenH) over 650 ms around (screenW -
        // 90dip, screenH - 170dip). This is the same centre that pageFinish collapses to and the
        // same start point A used in roateAnim.
        if (!isAnim) {
            isAnim = true;
            int finalRadius = Math.max(screenW, screenH);
            animator = ViewAnimationUtils.createCircularReveal(animRl,
                    (int) (screenW - getResources().getDimension(R.dimen.dimen_90_dip)),
                    (int) (screenH - getResources().getDimension(R.dimen.dimen_170_dip)), 0, finalRadius);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(650);
            animator.start();
        }
    }
}
