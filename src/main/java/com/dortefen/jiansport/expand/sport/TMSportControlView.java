/*
 * Runs the in-workout controls. The user holds the pause button to pause, and a ring fills while
 * they hold it. Continue and stop buttons then slide apart. After a saved stop, a share/logout row
 * appears. A press on pauseView starts a background loop that counts progress up to 100 and then
 * runs the pause sequence on the UI thread. A quick release starts a second loop that counts it
 * back down to 0. Each action sets the sport state through TMSportDataUtils and then notifies the
 * SportControlListener. Chained 150 ms Handler delays match the 150 ms animators, so visibility
 * changes land after each fade ends.
 */
package com.dortefen.jiansport.expand.sport;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.other.TMRoundProgressView;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;

public class TMSportControlView extends RelativeLayout {
    RelativeLayout pauseView;//暂停view
    TextView continueView;//继续运动view
    TextView stopView;//结束运动view
    TextView longPressText;//长按提示文字
    TMSportSaveAndShareView shareView, logoutView;//保存并发布动态view,退出view

    Context context;
    int stopSound, pauseSound, resumeSound;
    SoundPool sp;

    /**
     * Host callbacks. Every one except releaseDynamic_ is normally preceded by a TMSportDataUtils
     * state change. loguot_ is also called directly by the short-workout dialog's confirm path,
     * which sets no state.
     */
    public interface SportControlListener {
        void pause_();//运动暂停
        void resume_();//运动继续
        void stopAndSave_();//运动 保存并退出
        void releaseDynamic_();//运动 保存并发布按钮 点击事件
        void loguot_();//运动 退出按钮 点击事件
    }

    SportControlListener sportControlListener;

    //0:运动未开始,1:运动进行中,2:运动暂停,3:运动结束,
    public boolean isSportFinish = false;//运动是否结束,false:运动未结束

    TMRoundProgressView progressView;//暂停按钮环形进度条

    Handler handler = new Handler();//handler

    /**
     * Stop slides to translationX -transX and continue to +transX; both return to 0 before they
     * are hidden.
     */
    int transX = 0;//分别向左,右移动的距离

    /**
     * Gates the whole pause touch handler. While it is false, touches are still consumed but do
     * nothing.
     */
    boolean isCanClick = false;//下面图标
    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    public boolean isCanClick() {
        return isCanClick;
    }

    /**
     * Set on ACTION_DOWN; ACTION_UP subtracts it to tell a short press from a hold.
     */
    long beforeTime = 0;//点击按钮之前的时间,用于区分单击和长按,防卡顿

    /**
     * The host pushes these values, and only the stop click reads them, against thresholds of 100
     * and 60.
     */
    private int distance;//保存的距离
    private int second;//保存的秒数

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setSecond(int second) {
        this.second = second;
    }


    public TMSportControlView(Context context) {
        this(context, null);
    }

    public TMSportControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSportControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with a null parent, so the layout's root params are dropped; addView below
        // gives it MATCH_PARENT width and WRAP_CONTENT height.
        View v = LayoutInflater.from(context).inflate(R.layout.tm_sport_control_view, null);
        pauseView = (RelativeLayout) v.findViewById(R.id.sport_control_pause_view);
        continueView = (TextView) v.findViewById(R.id.sport_control_continue_view);
        stopView = (TextView) v.findViewById(R.id.sport_control_stop_view);
        shareView = (TMSportSaveAndShareView) v.findViewById(R.id.sport_control_share_view);
        progressView = v.findViewById(R.id.sport_control_pause_progress_view);
        longPressText = v.findViewById(R.id.sport_control_long_press_text);
        logoutView = (TMSportSaveAndShareView) v.findViewById(R.id.sport_control_logout_view);
        shareAndLogoutLl = (LinearLayout) v.findViewById(R.id.sport_control_share_and_logout_ll);
        shareView.setData("#ff8f0a", "#ffffff", "发布动态");
        logoutView.setData("#999999", "#ffffff", "退出");
        // getDimension returns pixels, and the cast truncates any fraction.
        transX = (int) getResources().getDimension(R.dimen.dimen_157_dip);
        addView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The sounds are loaded before any listener that plays them is attached.
        initView();
        setListener();
    }

    LinearLayout shareAndLogoutLl;//分享和退出的控件

    private void initView() {
        sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        resumeSound = sp.load(context, R.raw.workout_resume, 1);
        pauseSound = sp.load(context, R.raw.workout_pause, 1);//在我们这里 暂停指的是 按住 继续运动指的是 单击
        stopSound = sp.load(context, R.raw.run_stop, 1);
    }


    /**
     * Runs the same fade-and-slide as a finished long press, after a 300 ms delay. It plays no
     * sound, leaves longPressText visible and does not call pause(), so the sport state and the
     * listener are untouched.
     */
    public void setOnPauseState() {//切换到暂停状态
        postDelayed(() -> {
            alphAnim(pauseView, 1, 0);
            // pauseView is hidden only after its 150 ms fade-out, so it fades instead of
            // vanishing.
            handler.postDelayed(() -> {
                pauseView.setVisibility(View.GONE);
            }, 150);
            continueView.setVisibility(View.VISIBLE);
            alphAnim(continueView, 0, 1);
            stopView.setVisibility(View.VISIBLE);
            alphAnim(stopView, 0, 1);
            // Starts once the 150 ms fade-ins are done: stop slides left and continue slides right
            // by transX.
            handler.postDelayed(() -> {
                stopView.setVisibility(View.VISIBLE);
                continueView.setVisibility(View.VISIBLE);
                transAnim(stopView, -transX);
                transAnim(continueView, transX);
            }, 150);
        }, 300);
    }

    //开始计算进度条
    boolean isCanPorgress = false;//是否可以计算进度的自增(值为true   进度条自增)
    /**
     * Runs on ThreadManager's calculator executor and adds 1 to progress about every 10 ms. A hold
     * reaches 100 after roughly 1000 ms. At 100 the loop posts the listener call and ring reset to
     * pauseView's thread, then ends.
     */
    final void startProgress(TMSportControlViewPauseListener listener) {
        progressView.setVisibility(View.VISIBLE);

        ThreadManager.getCalculator().execute(() -> {
            while (isCanPorgress) {
                progress += 1;
                progressView.setProgress(progress);
                if (progress >= 100) {
                    // The listener changes views, so it is posted to the UI thread instead of
                    // running on the loop thread.
                    pauseView.post(() -> {//暂停运动
                        listener.pause();
                        progressView.setProgress(0);
                        progressView.setVisibility(INVISIBLE);
                    });
                    // Cleared after posting, so this is the loop's last pass; progress stays at
                    // 100 until the next ACTION_DOWN resets it.
                    isCanPorgress = false;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Run flag of the count-down loop. ACTION_DOWN clears it, so a new press ends a running
     * count-down before the count-up starts.
     */
    boolean isCanEndPorgress = false; //是否可以计算进度的自减(值为true   进度条自减)
    //停止计算进度条
    final void endProgress() {
        ThreadManager.getCalculator().execute(() -> {
            while (isCanEndPorgress) {
                progress = Math.max(progress - 1, 0);
                progressView.setProgress(progress);
                // Progress is clamped at 0, so a release before the count-up moved still ends here.
                if (progress == 0) {
                    isCanEndPorgress = false;
                    pauseView.post(() -> progressView.setVisibility(INVISIBLE));
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface TMSportControlViewPauseListener {
        void pause();
    }

    /**
     * Shared by both loops and the touch handler; it moves within 0 to 100.
     */
    int progress = 0;//进度条值

    //点击事件
    private void setListener() {
        pauseView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isCanClick) {//如果可以点击
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {//按住
                        beforeTime = System.currentTimeMillis();//点击之前的时间
                        isCanPorgress = true;
                        isCanEndPorgress = false;
                        // Resetting progress and both flags lets a new press take over from any
                        // count-down in flight and start from an empty ring.
                        progress = 0;
                        // Runs on the UI thread once progress hits 100. It plays the pause sound,
                        // hides the hint, swaps the pause button for continue/stop, then calls
                        // pause() to set the state and notify the host.
                        startProgress(() -> {
                            sp.play(pauseSound, 0.8f, 0.8f, 1, 0, 1);
                            longPressText.setVisibility(INVISIBLE);
                            alphAnim(pauseView, 1, 0);
                            handler.postDelayed(() -> {
                                pauseView.setVisibility(View.GONE);
                            }, 150);
                            continueView.setVisibility(View.VISIBLE);
                            alphAnim(continueView, 0, 1);
                            stopView.setVisibility(View.VISIBLE);
                            alphAnim(stopView, 0, 1);
                            handler.postDelayed(() -> {
                                stopView.setVisibility(View.VISIBLE);
                                continueView.setVisibility(View.VISIBLE);
                                transAnim(stopView, -transX);
                                transAnim(continueView, transX);
                            }, 150);
                            pause();
                        });
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {//抬起
                        long noeTime = System.currentTimeMillis();//抬起时的时间
                        long diff = noeTime - beforeTime;
                        // Only a release under 1000 ms starts the count-down. A release at 1000 ms
                        // or later leaves the count-up running to 100, so a hold that long always
                        // ends in a pause.
                        if (diff < 1000) {//点击时间过短(单击事件)
                            isCanPorgress = false;
                            isCanEndPorgress = true;
                            endProgress();
                        }
                    }
                }
                // Every event is consumed, even when isCanClick is false, so the view keeps
                // receiving the rest of the gesture after ACTION_DOWN.
                return true;
            }
        });
        // Reverses the pause layout. Both buttons slide back to 0; 150 ms later they fade out as
        // pauseView fades in; after another 150 ms they are hidden and the hint returns. resume()
        // runs at once, not after the animation.
        continueView.setOnClickListener(view -> {
            sp.play(resumeSound, 0.8f, 0.8f, 1, 0, 1);
            transAnim(stopView, 0);
            transAnim(continueView, 0);
            handler.postDelayed(() -> {
                alphAnim(continueView, 1, 0);
                alphAnim(stopView, 1, 0);
                pauseView.setVisibility(View.VISIBLE);
                alphAnim(pauseView, 0, 1);
                handler.postDelayed(() -> {
                    continueView.setVisibility(View.GONE);
                    stopView.setVisibility(View.GONE);
                    longPressText.setVisibility(VISIBLE);
                }, 150);
            }, 150);
            resume();//继续运动
        });
        this.stopView.setOnClickListener(view -> {
            // The workout is saved only if both thresholds hold. For example, distance 150 with
            // second 45 fails the time check, so the dialog shows the "time too short" message.
            if (distance >= 100 && second >= 60) {
                sp.play(stopSound, 0.8f, 0.8f, 1, 0, 1);
                transAnim(stopView, 0);
                transAnim(continueView, 0);
                handler.postDelayed(() -> {
                    alphAnim(continueView, 1, 0);
                    alphAnim(stopView, 1, 0);
                    shareAndLogoutLl.setVisibility(View.VISIBLE);
                    alphAnim(shareAndLogoutLl, 0, 1);

                    handler.postDelayed(() -> {
                        continueView.setVisibility(View.GONE);
                        stopView.setVisibility(View.GONE);
                    }, 150);
                }, 150);
                // The state and isSportFinish change right away, while the fade to the
                // share/logout row is still running.
                stopAndSave();//保存并退出,结束运动
                isSportFinish = true;
            } else {
                String des = "";
                if (distance < 100) {
                    des = "运动距离过短,将不保存记录";
                } else {//second<60
                    des = "运动时间过短,将不保存记录";
                }
                TMSystemDialog tmSystemDialog = new TMSystemDialog(context, "确定要结束运动吗?", des, "确认");
                tmSystemDialog
                        .setAffirmClickListener(() -> {
                            sp.play(stopSound, 0.8f, 0.8f, 1, 0, 1);
                            // Confirming stops TMSportService and calls loguot_ directly; unlike
                            // logout(), it sets no sport state.
                            context.stopService(new Intent(context, TMSportService.class));
                            if (sportControlListener != null) {
                                sportControlListener.loguot_();
                            }
                        })
                        .setCancleClickListener(() -> {
                            sp.play(resumeSound, 0.8f, 0.8f, 1, 0, 1);
                            transAnim(stopView, 0);
                            transAnim(continueView, 0);
                            handler.postDelayed(() -> {
                                alphAnim(continueView, 1, 0);
                                alphAnim(stopView, 1, 0);
                                pauseView.setVisibility(View.VISIBLE);
                                alphAnim(pauseView, 0, 1);
                                handler.postDelayed(() -> {
                                    continueView.setVisibility(View.GONE);
                                    stopView.setVisibility(View.GONE);
                                    longPressText.setVisibility(VISIBLE);
                                }, 150);
                            }, 150);
                            resume();//继续运动
                        })
                        .show();
            }

        });
        this.shareView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                share();//保存并发布动态
            }
        });
        this.logoutView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                logout();//退出
            }
        });
    }

    public void setSportControlListener(SportControlListener sportControlListener) {
        this.sportControlListener = sportControlListener;
    }

    /**
     * The state is set before the host is told, so the host already sees Sport_State_Pause when
     * pause_ runs.
     */
    final void pause() {
        TMSportDataUtils.getInstence().setSportState(TMSportDataUtils.Sport_State_Pause);
        if (sportControlListener != null) {
            sportControlListener.pause_();
        }
    }

    private void resume() {
        TMSportDataUtils.getInstence().setSportState(TMSportDataUtils.Sport_State_Resume);
        if (sportControlListener != null) {
            sportControlListener.resume_();
        }
    }

    private void stopAndSave() {
        TMSportDataUtils.getInstence().setSportState(TMSportDataUtils.Sport_State_End);
        if (sportControlListener != null) {
            sportControlListener.stopAndSave_();
        }
    }

    /**
     * Only notifies the host; the sport state is left as it is.
     */
    private void share() {
        if (sportControlListener != null) {
            sportControlListener.releaseDynamic_();
        }
    }

    /**
     * Sets the same End state as stopAndSave before calling loguot_.
     */
    private void logout() {
        TMSportDataUtils.getInstence().setSportState(TMSportDataUtils.Sport_State_End);
        if (sportControlListener != null) {
            sportControlListener.loguot_();
        }
    }


    /**
     * Animates from the view's current translationX, so calling it mid-slide reverses smoothly
     * from wherever the view is.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void transAnim(View v, int tx) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "translationX", v.getTranslationX(), tx);
        objectAnimator.setDuration(150);
        objectAnimator.start();
    }

    /**
     * Ints as bounds allow only whole values such as 0 and 1.
     */
    public void scaleAnim(View v, int start, int end) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "scaleX", start, end);
        objectAnimator.setDuration(150);
        objectAnimator.start();
    }

    /**
     * Every fade in this class uses 0 to 1 or 1 to 0 over 150 ms, the same as the Handler delays
     * above.
     */
    public void alphAnim(View v, int start, int end) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "alpha", start, end);
        objectAnimator.setDuration(150);
        objectAnimator.start();
    }

    /**
     * Turns three animator callbacks into no-ops, so a subclass only has to implement
     * onAnimationEnd.
     */
    private abstract class MyAnimListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Pauses all playing streams and then releases the pool; none of the sounds can play after
     * this call.
     */
    public void destory() {
        sp.autoPause();
        sp.release();

    }
}
