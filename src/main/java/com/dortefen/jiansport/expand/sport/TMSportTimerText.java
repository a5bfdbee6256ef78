/*
 * TextView that shows elapsed time as hh:mm:ss in a font loaded from assets. ok() starts a
 * ValueAnimator that runs one-second cycles forever. Each repeat adds a second, redraws through
 * setTime and tells the optional SportTimerTimeChangeListener. setSecond sets the starting count,
 * and start, onPause, onResume and stop control the animator afterwards.
 */
package com.dortefen.jiansport.expand.sport;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

public class TMSportTimerText extends TextView {

    /**
     * Elapsed seconds; only onAnimationRepeat and setSecond change it.
     */
    int second = 0;

    ValueAnimator timeAnim = null;//时间动画

    public TMSportTimerText(Context context) {
        this(context, null);
    }

    public TMSportTimerText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSportTimerText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/pt_din_condensed_cyrillic.ttf");
        this.setTypeface(typeface);
    }

    //秒表开始
    public TMSportTimerText ok() {

        // The animated value is never read; the animator only serves as a one-second clock. The
        // first repeat fires about 1300 ms after this call because of the 300 ms start delay.
        timeAnim = ValueAnimator.ofFloat(0f, 1f);
        timeAnim.setDuration(1000);
        timeAnim.setStartDelay(300);
        timeAnim.setInterpolator(new LinearInterpolator());
        timeAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                second++;
                setTime();

                if (sportTimerTimeChangeListener != null) {
                    sportTimerTimeChangeListener.change(second);
                }
            }
        });
        timeAnim.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        timeAnim.start();

        return this;
    }

    /**
     * 设置秒数
     */
    public TMSportTimerText setSecond(int second) {
        // Does not redraw; the text changes on the next tick.
        this.second = second;
        return this;
    }

    /**
     * Examples: 125 gives 00:02:05 and 3725 gives 01:02:05. Hours are not capped, so 360000 gives
     * 100:00:00.
     */
    public void setTime() {
        int hour = 0;
        int minute = 0;
        String minuteStr = "00";
        String hourStr = "00";

        int second = this.second % 60; //取模等于整除后剩余的秒数，或者等于 second->秒
        second = second % 60; //再次对 second作模运算

        String secondStr = "";
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }

        // Below 3600 the hours stay at 00, and below 60 the minutes stay at 00 as well.
        if (this.second >= 3600) {
            if (this.second / 60 % 60 < 10) {
                minute = this.second / 60 % 60;
                minuteStr = "0" + minute;
            } else {
                minute = this.second / 60 % 60;
                minuteStr = minute + "";
            }

            if (this.second / 60 / 60 < 10) {
                hour = this.second / 60 / 60;
                hourStr = "0" + this.second / 60 / 60;
            } else {
                hour = this.second / 60 / 60;
                hourStr = hour + "";
            }
        } else if (this.second >= 60) {
            if (this.second / 60 < 10) {
                minute = this.second / 60;
                minuteStr = "0" + this.second / 60;
            } else {
                minute = this.second / 60;
                minuteStr = minute + "";
            }
        }

        this.setText(hourStr + ":" + minuteStr + ":" + secondStr);
    }

    public void start() {
        // Runs again only when the animator exists and is neither running nor started, for example
        // after stop. second is not reset, so counting continues from where it was.
        if (timeAnim != null && !timeAnim.isRunning() && !timeAnim.isStarted()) {
            timeAnim.start();
        }
    }

    //暂停
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onPause() {
        // Animator pause and resume need API 19, hence the annotation. A paused animator delivers
        // no repeats, so second stops growing until onResume.
        if (timeAnim != null) {
            timeAnim.pause();
        }
    }

    //恢复
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onResume() {
        if (timeAnim != null) {
            timeAnim.resume();
        }
    }

    //停止秒表
    public void stop() {
        if (timeAnim != null) {
            timeAnim.pause();
            timeAnim.end();
            timeAnim.cancel();
        }
    }

    //获取时间
    public String getTimeFormat() {
        // Returns the displayed text, which setTime last wrote.
        return this.getText().toString();
    }


    SportTimerTimeChangeListener sportTimerTimeChangeListener;

    public TMSportTimerText setSportTimerTimeChangeListener(SportTimerTimeChangeListener sportTimerTimeChangeListener) {
        this.sportTimerTimeChangeListener = sportTimerTimeChangeListener;

        return this;
    }

    public interface SportTimerTimeChangeListener {
        public void change(int second);
    }
}
