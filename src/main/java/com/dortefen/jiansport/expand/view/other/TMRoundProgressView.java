/*
 * Draws a circular progress ring. A full background circle is drawn in bgPaint, then an arc in
 * progressPaint whose sweep is progress out of 100, starting at the top and going clockwise.
 * setProgress clamps the value, stores it in a volatile field and calls postInvalidate, so it may
 * be called off the UI thread; onDraw later reads the field on the UI thread. onMeasure defaults
 * to 80dp and makes the view square when the height is not exact. computeOval recenters the ring's
 * square on every draw, and subclasses reuse the paints, oval and progress field.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 环形进度条（0~100），从正上方顺时针画。setProgress 可在子线程调用。
 */
public class TMRoundProgressView extends View {

    /**
     * Upper bound for progress. The sweep is 360 * progress / MAX_PROGRESS, so 25 gives a
     * 90-degree arc.
     */
    public static final int MAX_PROGRESS = 100;

    protected final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF oval = new RectF();
    /**
     * Volatile because setProgress may write it from a worker thread while onDraw reads it on the
     * UI thread.
     */
    protected volatile int progress = 0;
    /**
     * Ring thickness in pixels, converted once from 4dp in the constructor. computeOval subtracts
     * it so the stroke, which is centered on the oval edge, is not clipped by the view bounds.
     */
    protected float strokeWidth;

    public TMRoundProgressView(Context context) {
        this(context, null);
    }

    public TMRoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMRoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF8F0A"));
    }

    /**
     * 进度 0~100，超出范围按边界算
     */
    public void setProgress(int progress) {
        // Clamps before storing: -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        // postInvalidate, unlike invalidate, may be called from any thread, which is what lets
        // setProgress run off the UI thread.
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // 没有给定高度时做成正方形
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // With AT_MOST the height is the smaller of the width and the limit; with UNSPECIFIED
            // it equals the width. For example, width 200 with AT_MOST 150 gives a height of 150.
            height = Math.min(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? MeasureSpec.getSize(heightMeasureSpec) : width);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 圆环所在的正方形，居中
     */
    protected void computeOval() {
        // The square's side is the shorter edge minus one stroke width, leaving half a stroke on
        // each side. For example, a 200x300 view with a 12px stroke gives a 188px square at left
        // 6, top 56.
        float size = Math.min(getWidth(), getHeight()) - strokeWidth;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeOval();
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // -90 starts the arc at 12 o'clock. 360f keeps the division in floating point because
        // progress is an int, so 33 gives 118.8 degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
