/*
 * Draws a horizontal progress bar with a white tip box above it, whose centred text shows the
 * value with a percent sign. The fill animates from 0 to a requested value. The two-argument
 * constructor reads sizes from dimension resources and builds the paints, and onMeasure fixes the
 * height for wrap content. onDraw paints the track, then the fill up to the pixel position
 * currentProgress, then the tip box at moveDis, then the text. setProgressWithAnimation starts a
 * ValueAnimator whose updates move currentProgress and moveDis forward and redraw; those two
 * fields are the state shared between animation and drawing.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dortefen.jiansport.R;

public class TMDaRenVipProgressView extends View {
    //view宽高
    private int mWidth, mHeight, mViewHeight;
    //进度条paint
    private Paint bgPaint, progressPaint, tipPaint;
    //进度值
    private int maxProgress = 100;
    //动画总时间
    private int duration = 1500;
    //动画延时
    private int startDelay = 500;
    //进度值
    private float mProgress;
    /**
     * Rebuilt on each setProgressWithAnimation call; the listener receives the raw animated value
     * on every frame.
     */
    private ValueAnimator progressAnimator;
    private ProgressListener progressListener;
    private Paint textPaint;
    private Rect textRect = new Rect();
    private String textString = "0%";
    //非可达路径颜色
    private int bgColor=0xfff0f0f0;
    //可达路径颜色
    private int progressColor=0xFFff8f0a;
    //画线宽度
    private int progressPaintWidth;
    private int tipPaintWidth;
    private RectF rectF=new RectF();
    //提示标提左边留白
    private float moveDis;
    //默认提示的 高度,宽度
    private int tipHeight,tipWidth;
    //左右留白
    private int progressMagrinLeftAndRight;
    //当前完成进度
    private float currentProgress;

    public TMDaRenVipProgressView(Context context) {
        super(context);
    }

    public TMDaRenVipProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        initPaint();
    }
    private void init(){
        tipHeight= (int) getResources().getDimension(R.dimen.dimen_44_dip);
        tipWidth= (int) getResources().getDimension(R.dimen.dimen_75_dip);
        // Places the tip so its centre starts at dimen_30, the same x where the fill initially
        // ends.
        moveDis = getResources().getDimension(R.dimen.dimen_30_dip)-tipWidth/2;
        progressMagrinLeftAndRight = (int) getResources().getDimension(R.dimen.dimen_20_dip);
        // currentProgress is in pixels, not percent: it is the x where the filled line ends, and
        // the animation only ever raises it.
        currentProgress = getResources().getDimension(R.dimen.dimen_30_dip);
        progressPaintWidth= (int) getResources().getDimension(R.dimen.dimen_14_dip);
        tipPaintWidth= (int) getResources().getDimension(R.dimen.dimen_1_dip);
        // Default height for wrap content: the tip box on top, with the bar stroke below it.
        mViewHeight = tipHeight+progressPaintWidth;
    }
    private void initPaint(){
        bgPaint=getPaint(progressPaintWidth,bgColor, Paint.Style.STROKE);
        progressPaint=getPaint(progressPaintWidth,progressColor, Paint.Style.STROKE);
        tipPaint=getPaint(tipPaintWidth,Color.parseColor("#ffffff"), Paint.Style.FILL);
        initTextPaint();
    }
    private void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize((int) getResources().getDimension(R.dimen.dimen_24_dip));
        textPaint.setColor(getResources().getColor(R.color.c39414d));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }
    /**
     * Round caps extend each drawn line by half the stroke width past both end points.
     */
    private Paint getPaint(int strokeWidth,int color, Paint.Style style){
        Paint mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(style);
        return mPaint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthmode=MeasureSpec.getMode(widthMeasureSpec);
        int widthSize=MeasureSpec.getSize(widthMeasureSpec);

        int heightmode=MeasureSpec.getMode(heightMeasureSpec);
        int heightSize=MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(measureWidth(widthmode,widthSize),measureHeight(heightmode,heightSize));
    }

    /**
     * Width is taken only from an exact spec; for the other modes the previous mWidth is returned,
     * which is 0 until an exact measurement has happened.
     */
    private int measureWidth(int mode,int width){
        switch (mode){
            case MeasureSpec.EXACTLY:
                    mWidth=width;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                break;
        }
        return mWidth;
    }
    /**
     * With wrap content or no limit the height becomes mViewHeight; only an exact spec overrides
     * it.
     */
    private int measureHeight(int mode,int height){
        switch (mode){
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                mHeight=mViewHeight;
                break;
            case MeasureSpec.EXACTLY:
                    mHeight=height;
                break;
        }
        return mHeight;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Both lines lie on y = tipHeight + stroke/2, so the bar's top edge meets the bottom of
        // the tip box; the track spans between the side margins, while the fill runs from the left
        // margin to currentProgress.
        super.onDraw(canvas);
        //绘制背景线
        canvas.drawLine(progressMagrinLeftAndRight,tipHeight+progressPaintWidth/2,getWidth()-progressMagrinLeftAndRight,tipHeight+progressPaintWidth/2,bgPaint);
        //绘制已达到路径
        canvas.drawLine(progressMagrinLeftAndRight,tipHeight+progressPaintWidth/2,currentProgress,tipHeight+progressPaintWidth/2,progressPaint);
        //绘制提示标识
        drawTipView(canvas);
        //绘制当前进度值
        drawText(canvas,textString);
    }
    private void drawTipView(Canvas canvas){
        rectF.set(moveDis,0,moveDis+tipWidth,tipHeight);
        canvas.drawRect(rectF,tipPaint);
    }
    private void drawText(Canvas canvas, String text) {
        textRect.left = (int) moveDis;
        textRect.top = 0;
        textRect.right = (int) (tipWidth + moveDis);
        // The text box's bottom is set to tipWidth, so the label is centred within that height
        // rather than tipHeight.
        textRect.bottom = tipWidth;
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Example: with a bottom of 75, font top -20 and bottom 5, baseline = (75 - 5 + 20)/2 =
        // 45, and the drawn baseline is 45 - 25/2 = 33 after integer division.
        int baseline = (textRect.bottom + textRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(text, textRect.centerX(), baseline-(fontMetrics.bottom-fontMetrics.top)/2, textPaint);
    }
    private void initAnimation() {
        // Each call starts the label again from 0, while the fill end never moves back.
        progressAnimator = ValueAnimator.ofFloat(0, mProgress);
        progressAnimator.setDuration(duration);
        progressAnimator.setStartDelay(startDelay);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animator -> {
            float currentProgress = (float) animator.getAnimatedValue();//0到最终进度值动态刷新
            textString = (int)currentProgress+"%";
            // Maps the value to a pixel end; with mWidth 600, margin 20, value 50 and max 100 this
            // gives 580 * 50 / 100 = 290.
            float current=(mWidth-progressMagrinLeftAndRight)*currentProgress/maxProgress;
            // Only forward moves are kept, so the fill never falls below its starting dimen_30 end
            // or an earlier value; while mWidth is 0 the computed end is not positive and the fill
            // stays put.
            if (current>=this.currentProgress){
                this.currentProgress = current;
            }
            if (progressListener!=null){
                progressListener.currentProgressListener(currentProgress);
            }
            // The tip follows the fill end only while its right edge stays within mWidth; past
            // that point it stays where it last stopped.
            if (this.currentProgress<=mWidth-tipWidth/2){
                moveDis = this.currentProgress-tipWidth/2;
            }
            invalidate();
        });
        progressAnimator.start();
    }

    public interface ProgressListener {
        void currentProgressListener(float value);
    }


    /**
     * Returns this for chaining; the animation begins after startDelay and reads mWidth on every
     * update, not when it is created.
     */
    public TMDaRenVipProgressView setProgressWithAnimation(float progress) {
        this.mProgress = progress;
        initAnimation();
        return this;
    }

    public TMDaRenVipProgressView setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public TMDaRenVipProgressView setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

}
