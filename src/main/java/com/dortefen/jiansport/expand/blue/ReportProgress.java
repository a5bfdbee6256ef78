/*
 * Draws a gauge: a 270-degree background arc, a progress arc of the same radius on top of it, and
 * three centered lines of text for a label, a large value and a bottom line. setProgressCurrent
 * turns a value into a sweep angle relative to maxCurrent. A ValueAnimator then grows
 * mCurrentAngleSize from 0 to that angle over mDuration and redraws on each frame. The text
 * setters store the string and redraw. The arc square is sized from the view width, while the text
 * rows are placed from half the view height, so the text sits at the arc's center only when height
 * equals width.
 */
package com.dortefen.jiansport.expand.blue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;

public class ReportProgress extends View {
    private Context context;
    private int mStrokeWidth = 20;//圆弧笔触宽度
    RectF rectF = new RectF();
    /**
     * Android measures angles clockwise from 3 o'clock, so starting at 135° and sweeping 270° ends
     * at 45° and leaves a 90° gap at the bottom.
     */
    private float mStartAngle = 135;//开始角度
    private float mAngleSize = 270;//圆弧角度
    /**
     * Sweep of the progress arc; the animator rewrites it on every frame and onDraw reads it.
     */
    private float mCurrentAngleSize = 0;//当前角度
    private float maxCurrent = 200;//最大值
    private float progressCurrent = 0;//当前值
    private long mDuration = 1000;//动画时间
    private String mFirstText = "心率";
    private String mSecondText = "0";
    private String mThreeText = "1970-1-1 8:00:00";

    public ReportProgress(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ReportProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ReportProgress(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center_x = getWidth()/2;
        int value_F_Y = getHeight()/2;
        //画圆弧背景
        rectF.left = mStrokeWidth;//为了显示整个圆弧，所以都空一个笔宽
        rectF.top = mStrokeWidth;
        // center_x*2 drops one pixel on odd widths; with a width of 500 the square runs from 20 to
        // 480 on both axes.
        rectF.right=center_x*2-mStrokeWidth;//与left对应
        rectF.bottom=center_x*2-mStrokeWidth;//以宽度为边长，保持正方形
        drawArcBg(canvas,rectF);
        // The progress arc is drawn after the background so that it paints over it.
        drawArcProgress(canvas,rectF);
        drawFirstText(canvas,center_x,value_F_Y);
        drawSecondText(canvas,center_x,value_F_Y);
        drawBottomText(canvas,center_x,value_F_Y);
    }

    private void drawArcBg(Canvas canvas,RectF rectF) {
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(mStrokeWidth);
        circlePaint.setAntiAlias(true);    //设置画笔为抗锯齿
        circlePaint.setColor(context.getResources().getColor(R.color.c4776f0));    //设置画笔颜色
        circlePaint.setStrokeCap(Paint.Cap.ROUND);//弧线端点的样式
        canvas.drawArc(rectF, mStartAngle, mAngleSize, false, circlePaint);
    }

    private void drawArcProgress(Canvas canvas,RectF rectF) {
        Paint circleBgPaint = new Paint();
        circleBgPaint.setStyle(Paint.Style.STROKE);
        circleBgPaint.setStrokeWidth(mStrokeWidth);
        circleBgPaint.setColor(context.getResources().getColor(R.color.ceef1ff));
        circleBgPaint.setAntiAlias(true);
        circleBgPaint.setStrokeCap(Paint.Cap.ROUND);//弧线端点的样式
        canvas.drawArc(rectF, mStartAngle, mCurrentAngleSize, false, circleBgPaint);
    }

    private void drawFirstText(Canvas canvas,float center_x,float value_F_Y) {
        Paint p1 = new Paint();
        p1.setAntiAlias(true);//抗锯齿
        p1.setColor(context.getResources().getColor(R.color.ceef1ff));
        p1.setTextAlign(Paint.Align.CENTER);//居中
        p1.setTextSize(30);
        Rect rect = new Rect();//用来存储字符串的宽高
        p1.getTextBounds(mFirstText, 0, mFirstText.length(), rect);
        // The label and bottom rows use fixed pixel offsets from the midpoint, 90 above and 124
        // below, which don't scale with the view size.
        canvas.drawText(mFirstText, center_x, value_F_Y-90, p1);//y是文字的基线，所以这里需要偏移
    }

    private void drawSecondText(Canvas canvas,float center_x,float value_F_Y) {
        Paint p1 = new Paint();
        p1.setAntiAlias(true);//抗锯齿
        p1.setColor(context.getResources().getColor(R.color.ceef1ff));
        p1.setTextAlign(Paint.Align.CENTER);//居中
        p1.setTextSize(120);
        Rect rect = new Rect();//用来存储字符串的宽高
        p1.getTextBounds(mSecondText, 0, mSecondText.length(), rect);
        // Adding half the measured glyph height to the midpoint lowers the baseline, so the large
        // value is vertically centered on the midpoint.
        canvas.drawText(mSecondText, center_x, value_F_Y+rect.height()/2, p1);//y是文字的基线，所以这里需要偏移
    }

    private void drawBottomText(Canvas canvas,float center_x,float value_F_Y) {
        Paint p1 = new Paint();
        p1.setAntiAlias(true);//抗锯齿
        p1.setColor(context.getResources().getColor(R.color.ceef1ff));
        p1.setTextAlign(Paint.Align.CENTER);//居中
        p1.setTextSize(26);
        Rect rect = new Rect();//用来存储字符串的宽高
        p1.getTextBounds(mThreeText, 0, mThreeText.length(), rect);
        canvas.drawText(mThreeText, center_x, value_F_Y+124, p1);//y是文字的基线，所以这里需要偏移
    }

    //设置最大进度值
    public void setMaxCurrent (float maxCurrent) {
        // Only negatives are rejected, and the new maximum doesn't change the current arc until
        // setProgressCurrent is called again.
        if (maxCurrent < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0 ");
        }
        this.maxCurrent = maxCurrent;
    }
    /**
     * The text must be non-null, because drawing reads its length for getTextBounds.
     */
    public void setmFirstText (String mFristText) {
        this.mFirstText = mFristText;
        invalidate();
    }
    public void setmSecondText(String mSecondText){
        this.mSecondText = mSecondText;
        invalidate();
    }
    public void setmThreeText (String mThreeText){
        this.mThreeText = mThreeText;
        invalidate();
    }
    //设置现在的尺寸值
    public void setProgressCurrent(float progressCurrent){
        if (progressCurrent < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0");
        }
        progressCurrent = progressCurrent > maxCurrent ? maxCurrent : progressCurrent;//如果比最大值还要大，强制赋值为最大值
        this.progressCurrent = progressCurrent;
        // With max 200, a value of 75 gives 75/200 = 0.375 and (int)(270*0.375) = 101 degrees, and
        // 250 is clamped to 200 and fills all 270. If max is 0, the value clamps to 0, 0f/0f is
        // NaN, and the int cast turns it into 0.
        float percentBack = this.progressCurrent / maxCurrent;
        mCurrentAngleSize = (int)(mAngleSize * percentBack);
        setAnimator(mCurrentAngleSize);//使用属性动画
    }
    /**
     * Each call starts a new animation from 0, so the arc replays from empty rather than from its
     * previous sweep.
     */
    private void setAnimator(float currentAngleSize) {
        ValueAnimator va = ValueAnimator.ofFloat(0, currentAngleSize); //起始值 结束值
        va.setDuration(mDuration);
        va.setTarget(mCurrentAngleSize);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is written back into the field that onDraw reads, and
                // invalidate schedules the next draw.
                mCurrentAngleSize = (float)animation.getAnimatedValue();
                invalidate();
            }
        });
        va.start();
    }
}
