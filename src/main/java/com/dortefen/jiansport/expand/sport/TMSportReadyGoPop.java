/*
 * Full-height popup that plays a 3-2-1-GO countdown and then notifies its listener. initView
 * schedules five delayed steps, each timed from the same starting moment rather than from the
 * previous step. Each visible step animates through startAnim. The final step calls affirm only if
 * the popup is still showing. The first step only reveals numText, so its first number comes from
 * the layout.
 */
package com.dortefen.jiansport.expand.sport;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

/**
 * 运动开始前的倒计时弹窗
 */
public class TMSportReadyGoPop extends TMBasePopWindow2 {

    TextView numText, goText;

    public TMSportReadyGoPop(Context context) {
        super(context);
    }

    public TMSportReadyGoPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportReadyGoPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_ready_go_pop;
    }

    @Override
    protected void initView() {
        setAnimationStyle(R.style.pop_from_alph_anim);

        numText = bind(R.id.sport_ready_num_text);
        goText = bind(R.id.sport_ready_go_text);

        // Delays of 300, 900, 1600, 2200 and 3200 ms give each number about 600–700 ms. That
        // leaves room for the 450 ms number animation.
        numText.postDelayed(() -> {
            /**计时3*/
            numText.setVisibility(View.VISIBLE);
            startAnim(numText, false);
        }, 300);

        numText.postDelayed(() -> {
            /**计时2*/
            numText.setText("2");
            startAnim(numText, false);
        }, 900);

        numText.postDelayed(() -> {
            /**计时1*/
            numText.setText("1");
            startAnim(numText, false);
        }, 1600);

        numText.postDelayed(() -> {
            /**GO*/
            numText.setVisibility(View.GONE);
            goText.setVisibility(View.VISIBLE);
            startAnim(goText, true);
        }, 2200);

        // The scheduled runnables still run after a dismissal, so the isShowing check keeps a
        // closed popup from calling the listener.
        goText.postDelayed(() -> {
            if (isShowing()) {
                if (listener != null) {
                    listener.affirm(null, null, null, null, null, null, null, this);
                }
            }
        }, 3200);

    }

    @Override
    protected void setClickListener() {

    }

    /**
     * Plays a fade-in while scaling from 0.7 to 1.1 over 300 ms, then settles the scale back to
     * 1.0 over 150 ms.
     */
    public void startAnim(View target, boolean isGo) {
        //放大缩小动画
        ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleX", 0.7f, 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.7f, 1.1f));
        anim1.setDuration(300);

        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("scaleX", 1.1f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.1f, 1.0f));
        anim2.setDuration(150);

        ObjectAnimator anim3 = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        anim3.setDuration(150);

        AnimatorSet animatorSet = new AnimatorSet();
        if (!isGo) {
            // Both before() calls chain from anim1, so anim2 and anim3 start together once anim1
            // ends. The number settles and fades out at the same time, about 450 ms in total.
            animatorSet.play(anim1).before(anim2).before(anim3);
        } else {
            // GO skips the fade-out, so it stays on screen until the listener reacts.
            animatorSet.play(anim1).before(anim2);
        }
        animatorSet.start();

    }

}
