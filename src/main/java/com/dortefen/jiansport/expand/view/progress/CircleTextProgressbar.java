/*
 * A TextView drawn as a round countdown: a filled inner circle, an outer arc for the remaining
 * progress, then the text on top. start resets progress to 100 and posts progressChangeTask. Every
 * timeMillis / 100 ms that task lowers progress by one, redraws, reports (what, progress) to the
 * listener and reposts itself until progress reaches 0. stop and detaching from the window clear
 * the running flag and remove any pending post, so the next start always begins from a full ring.
 */
package com.dortefen.jiansport.expand.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形倒计时文字按钮（广告页的“跳过”）：圆内填充色，外圈进度线在 timeMillis 内由满到空，
 * 每走 1% 回调一次 OnCountdownProgressListener(what, 剩余进度 100~0)，进度为 0 时倒计时结束。
 */
public class CircleTextProgressbar extends TextView {

    private static final int MAX_PROGRESS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Rect bounds = new Rect();

    private int inCircleColor = Color.parseColor("#55000000");
    private int progressColor = Color.parseColor("#FF8F0A");
    /**
     * Stroke width of the outer arc in pixels. The inner fill is shrunk by this amount so the fill
     * and the arc do not overlap.
     */
    private int progressLineWidth = 8;
    /**
     * Total countdown length in ms, split into 100 steps of timeMillis / 100 each; 3000 gives 30
     * ms per step.
     */
    private long timeMillis = 3000;
    /**
     * Remaining progress: 100 after start, counting down to 0.
     */
    private int progress = MAX_PROGRESS;
    private boolean isRunning = false;

    private int listenerWhat = 0;
    private OnCountdownProgressListener countdownProgressListener;

    /**
     * 倒计时进度：what 为设置监听时给的标识，progress 为剩余进度（100 → 0）
     */
    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending copy of this task, so only one chain of ticks is queued.
            removeCallbacks(this);
            // A tick that runs after stop does nothing and is not reposted, which ends the chain.
            if (!isRunning) return;
            progress--;
            if (progress < 0) progress = 0;
            invalidate();
            if (countdownProgressListener != null) {
                countdownProgressListener.onProgress(listenerWhat, progress);
            }
            // Reposts until progress reaches 0. The listener therefore sees 99 down to 0, and the
            // call with 0 marks the end.
            if (progress > 0) {
                postDelayed(this, timeMillis / MAX_PROGRESS);
            } else {
                isRunning = false;
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setInCircleColor(int inCircleColor) {
        this.inCircleColor = inCircleColor;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    /**
     * 倒计时总时长（毫秒）
     */
    public void setTimeMillis(long timeMillis) {
        // Floors the total at 100 ms so each step, timeMillis / 100, is at least 1 ms; 50 becomes
        // 100.
        this.timeMillis = Math.max(MAX_PROGRESS, timeMillis);
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getProgress() {
        return progress;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.countdownProgressListener = listener;
    }

    /**
     * 从满进度开始倒计时
     */
    public void start() {
        // Cancels any running countdown first, so two tick chains never run at once.
        stop();
        progress = MAX_PROGRESS;
        isRunning = true;
        invalidate();
        postDelayed(progressChangeTask, timeMillis / MAX_PROGRESS);
    }

    public void stop() {
        isRunning = false;
        removeCallbacks(progressChangeTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so it does not keep firing on a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        // Uses the shorter side so the circle fits inside a non-square view.
        int size = Math.min(bounds.width(), bounds.height());
        float radius = size / 2f;
        float cx = bounds.centerX();
        float cy = bounds.centerY();

        // 圆内填充
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        canvas.drawCircle(cx, cy, radius - progressLineWidth, paint);

        // 外圈剩余进度
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressColor);
        float half = progressLineWidth / 2f;
        // Insets the rectangle by half the stroke so the arc's stroke stays inside the view
        // bounds.
        arcRect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
        // Starts at the top and shrinks as progress falls; 25 draws a 90-degree arc.
        canvas.drawArc(arcRect, -90, 360f * progress / MAX_PROGRESS, false, paint);

        // Called last so the text is drawn over the circle and the arc.
        super.onDraw(canvas);
    }
}
