/*
 * Draws a vertical bar: a grey track the full width of the view, and an orange fill that grows up
 * from the bottom. start() stores a target and builds a new ValueAnimator from 0 to it, with a 500
 * ms delay and a 600 ms linear run. On each update, the value is scaled to pixels against
 * maxProgress and stored in currentProgress, which never shrinks; the raw value goes to
 * ProgressListener and the view redraws. The other public methods pause, resume, end or restart
 * that animator, or set the fill with no animation.
 */
package com.dortefen.jiansport.expand.sport;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dortefen.jiansport.R;

public class TMSportCountHistoryProgressView extends View {
    private int maxProgress = 100;
    private float mProgress;//进度值

    /**
     * ARGB values: the track is a mostly transparent dark tone and the fill is opaque orange.
     */
    private int bgColor = 0x1039414D;//背景颜色

    private int progressColor = 0xFFFF8F0A;//进度条颜色

    /**
     * topY comes from dimen_15_dip; bottomY is recomputed on every draw from the current height.
     */
    int topY = 0, bottomY = 0;//距离顶部和底部的直线

    private Paint paint = new Paint();
    private float currentProgress;
    private ValueAnimator progressAnimator;

    public TMSportCountHistoryProgressView(Context context) {
        this(context, null);
    }

    public TMSportCountHistoryProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        topY = (int) getResources().getDimension(R.dimen.dimen_15_dip);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bottomY = getHeight() - topY;
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke as wide as the view fills it across, and the round caps reach half that width
        // past topY and bottomY.
        paint.setStrokeWidth(getWidth());
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(getWidth() / 2, topY, getWidth() / 2, bottomY, paint);
        paint.setColor(progressColor);
        if (currentProgress != 0) {
            // The fill runs from bottomY up by currentProgress pixels, ending at height - topY -
            // currentProgress.
            canvas.drawLine(getWidth() / 2, bottomY, getWidth() / 2, getHeight() - currentProgress - topY, paint);
        }
    }

    private void initAnimation() {
        if (progressAnimator != null) {
            // The old animator is cancelled so it cannot keep writing currentProgress while the
            // new one runs.
            progressAnimator.cancel();
        }
        currentProgress = 0;
        progressAnimator = ValueAnimator.ofFloat(0, mProgress);
        progressAnimator.setDuration(600);
        progressAnimator.setStartDelay(500);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            float currentValue = (float) animation.getAnimatedValue();
            // The value is scaled to the track between the margins. For example, height 300, topY
            // 15, maxProgress 10000 and value 5000 give 5000 * 270 / 10000 = 135 px.
            float height = currentValue * (getHeight() - topY * 2) / maxProgress;
            // Keeps the fill from shrinking between frames; initAnimation resets it to 0
            // beforehand.
            if (height >= currentProgress) {
                currentProgress = height;
            }
            if (progressListener != null) {//进度条监听
                progressListener.currentProgressListener(currentValue);
            }
            invalidate();
        });
        progressAnimator.start();
    }

    public interface ProgressListener {
        void currentProgressListener(float progress);
    }

    private ProgressListener progressListener;

    /**
     * @param mProgress 开始动画
     */
    public TMSportCountHistoryProgressView start(float mProgress) {
        this.mProgress = mProgress;
        initAnimation();
        return this;
    }

    /**
     * @param mProgress 直接显示进度条
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public TMSportCountHistoryProgressView setCurrentProgress(float mProgress) {
        this.mProgress = mProgress;
        // Scales against the full height with no animation. For example, height 300, max 100 and
        // value 50 give 150 px. Before layout, getHeight() is 0, so the fill is 0.
        currentProgress = mProgress * getHeight() / maxProgress;
        invalidate();
        return this;
    }


    /**
     * 开始进度条动画.
     */
    public void startProgressAnimation() {
        // Restarts only an existing animator that is neither running nor started, for example one
        // that has ended. Before start(), it does nothing.
        if (progressAnimator != null && !progressAnimator.isRunning() && !progressAnimator.isStarted()) {
            progressAnimator.start();
        }
    }

    /**
     * 暂停进度条动画.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void pauseProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
    }

    /**
     * 恢复进度条动画.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void resumeProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.resume();
        }
    }

    /**
     * 停止进度条动画.
     */
    public void stopProgressAnimation() {
        if (progressAnimator != null) {
            // end() jumps to the final value, so the update listener fires with mProgress and the
            // bar shows the full fill.
            progressAnimator.end();
        }
    }

    //设置进度条回调
    public TMSportCountHistoryProgressView setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    /**
     * The update listener reads maxProgress on every frame, so a change takes effect even on a
     * running animation.
     */
    public TMSportCountHistoryProgressView setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }
}
