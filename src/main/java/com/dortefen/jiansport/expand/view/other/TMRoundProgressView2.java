/*
 * Gauge-style variant of the round progress view. It draws a 270-degree track starting at 135
 * degrees, which leaves the gap at the bottom, and fills it clockwise in proportion to the
 * inherited progress field. Measuring, the oval and both paints come from the parent; only the
 * track's caps and color change.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 计步页的仪表盘式进度：缺口朝下的 3/4 圆环（0~100），底下是浅色轨道。
 */
public class TMRoundProgressView2 extends TMRoundProgressView {

    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    public TMRoundProgressView2(Context context) {
        this(context, null);
    }

    public TMRoundProgressView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMRoundProgressView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        bgPaint.setColor(Color.parseColor("#EDEDED"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeOval();
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        // Skipped at zero progress, so only the track is drawn.
        if (progress > 0) {
            // For example, progress 50 sweeps 135 degrees from 135, ending at 270, which is
            // straight up.
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / MAX_PROGRESS, false, progressPaint);
        }
    }
}
