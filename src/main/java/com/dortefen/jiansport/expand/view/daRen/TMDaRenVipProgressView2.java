/*
 * Draws a horizontal progress track with a tip image riding above its filled end, a number centred
 * in that image, a title under the left end and a label under the right end. The constructor that
 * takes attributes loads the tip bitmap, then derives sizes from it, then builds the paints, and
 * onMeasure uses the precomputed wrap height. setProgressWithAnimation starts a ValueAnimator.
 * Each frame moves currentProgress and moveDis, then invalidates, and onDraw reads those fields.
 * The start, pause, resume and stop methods all act on the most recently built animator.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;

/**
 * 自定义进度条View
 */
public class TMDaRenVipProgressView2 extends View {

  private String titleTextStr = "";
  private String maxTextStr = "";
  private int maxProgress = 100;
  /**
   * Target value for the animation, in the same units as maxProgress.
   */
  private float mProgress;
  private Paint bgPaint;
  private Paint progressPaint;
  private Paint tipPaint;
  /**
   * Gap between the tip image and the track; kept at 0, so the track sits directly under the
   * image.
   */
  private int triangleHeight;
  private int tipWidth;
  private int tipHeight;
  private Paint textPaint;
  private Paint titleTextPaint;
  private Paint maxTextPaint;
  private int bgColor = -1973791;
  private int progressColor = -13090228;
  private int progressPaintWidth;
  private int tipPaintWidth;
  /**
   * Pixel x of the filled end of the track, not a progress value; it starts at the left margin, so
   * the fill begins empty.
   */
  private float currentProgress;
  private ValueAnimator progressAnimator;
  private int duration = 1500;
  private int startDelay = 500;
  private Path path = new Path();
  private Rect textRect = new Rect();
  private String textString = "0";
  private int textPaintSize;
  private RectF rectF = new RectF();
  private ProgressListener progressListener;
  private int mHeight;
  private int mWidth;
  private int progressMarginTop;
  private int progressMagrinLeftAndRight;
  /**
   * Height reported when the parent does not fix one; computed in init.
   */
  private int mViewHeight;
  Bitmap bitmap;
  Paint bitMapPaint;
  /**
   * Left x of the tip image, chosen so that the image centre sits over currentProgress.
   */
  private float moveDis;
  private int maxRes;

  public TMDaRenVipProgressView2(Context context) {
    super(context);
  }

  public TMDaRenVipProgressView2(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Order matters: init reads the bitmap's size, and initPaint reads the stroke widths and text
    // size that init sets.
    initBitMap();
    init();
    initPaint();
  }

  public void initBitMap() {
    //复制出一张可修改的图片
    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.tm_jian_daren_progress_tip_icon).copy(Bitmap
        .Config.ARGB_4444, true);

    // Every tip size used below comes from this scaled bitmap, not from the raw resource.
    bitmap = Utils.zoomImg(bitmap, (int) getResources().getDimension(R.dimen.dimen_40_dip),
        (int) getResources().getDimension(R.dimen.dimen_52_dip));
    bitMapPaint = new Paint();
    bitMapPaint.setAntiAlias(true);
    bitMapPaint.setStyle(Paint.Style.FILL);
    bitMapPaint.setLinearText(true);
  }


  private void init() {
    // Centres the image over the track's left end; for example, a 30 px margin and a 40 px image
    // give moveDis 10.
    moveDis = getResources().getDimension(R.dimen.dimen_30_dip) - bitmap.getWidth() / 2;
    progressMagrinLeftAndRight = (int) getResources().getDimension(R.dimen.dimen_30_dip);
    currentProgress = getResources().getDimension(R.dimen.dimen_30_dip);
    progressPaintWidth = (int) getResources().getDimension(R.dimen.dimen_12_dip);

    tipHeight = bitmap.getHeight();
    tipWidth = bitmap.getWidth();
    tipPaintWidth = (int) getResources().getDimension(R.dimen.dimen_1_dip);
    triangleHeight = 0;
    textPaintSize = (int) getResources().getDimension(R.dimen.dimen_24_dip);
    initTitleTextPaint();
    initMaxTextPaint();
    //计算进度条view的高度
    Rect rect = new Rect();
    // Only the first character of the sample string is measured, giving a single line height for
    // the title font.
    titleTextPaint.getTextBounds("你सौबू", 0, 1, rect);
    int titleTextHeight = rect.height();
    // Wrap height stacks the image, the stroke, the triangle gap, an 18dip spacing and one title
    // line.
    mViewHeight = (int) (tipHeight + progressPaintWidth + triangleHeight + getResources().getDimension
        (R
            .dimen.dimen_18_dip) + titleTextHeight);
  }

  private void initPaint() {
    bgPaint = getPaint(progressPaintWidth, bgColor, Paint.Style.STROKE);
    progressPaint = getPaint(progressPaintWidth, progressColor, Paint.Style.STROKE);
    tipPaint = getPaint(tipPaintWidth, progressColor, Paint.Style.FILL);
    initTextPaint();
  }

  private void initTextPaint() {
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextSize(textPaintSize);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setAntiAlias(true);
  }

  /**
   * 标题文字
   */
  private void initTitleTextPaint() {
    titleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    titleTextPaint.setTextSize(getResources().getDimension(R.dimen.dimen_32_dip));
    titleTextPaint.setColor(progressColor);
    titleTextPaint.setTextAlign(Paint.Align.LEFT);
    titleTextPaint.setAntiAlias(true);
  }

  /**
   * 末尾文字
   */
  private void initMaxTextPaint() {
    maxTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    maxTextPaint.setTextSize(getResources().getDimension(R.dimen.dimen_20_dip));
    maxTextPaint.setColor(progressColor);
    maxTextPaint.setTextAlign(Paint.Align.RIGHT);
    maxTextPaint.setAntiAlias(true);
  }

  /**
   * Round caps make each stroked line extend half the stroke width past both of its end points.
   */
  private Paint getPaint(int width, int color, Paint.Style style) {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStrokeWidth(width);
    paint.setColor(color);
    paint.setAntiAlias(true);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStyle(style);
    return paint;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    setMeasuredDimension(measureWidth(widthMode, widthSize), measureHeight(heightMode, heightSize));
  }

  private int measureWidth(int mode, int size) {
    switch (mode) {
      case MeasureSpec.AT_MOST:
      case MeasureSpec.UNSPECIFIED:
        // For AT_MOST and UNSPECIFIED no width is computed: whatever mWidth already holds is
        // returned, which is 0 until an EXACTLY pass has run.
        break;
      case MeasureSpec.EXACTLY:
        mWidth = size;
        break;
    }
    return mWidth;
  }

  private int measureHeight(int mode, int size) {
    switch (mode) {
      case MeasureSpec.AT_MOST:
      case MeasureSpec.UNSPECIFIED:
        mHeight = mViewHeight;
        break;
      case MeasureSpec.EXACTLY:
        mHeight = size;
        break;
    }
    return mHeight;
  }


  @Override
  protected void onDraw(Canvas canvas) {
    // The track's centre line sits half a stroke below the image's bottom edge, so the top of the
    // stroke meets the image; the fill runs from the left margin to currentProgress over the
    // background line.
    super.onDraw(canvas);

    // 背景区域
    canvas.drawLine(progressMagrinLeftAndRight, progressPaintWidth / 2 + triangleHeight +
            bitmap.getHeight(),
        getWidth() - progressMagrinLeftAndRight, progressPaintWidth / 2 + triangleHeight + bitmap.getHeight(),
        bgPaint);

    // 进度区域
    canvas.drawLine(progressMagrinLeftAndRight, progressPaintWidth / 2 + triangleHeight + bitmap.getHeight(),
        currentProgress,
        progressPaintWidth / 2 + triangleHeight + bitmap.getHeight(), progressPaint);

    drawTipView(canvas);

    // The number is drawn after the image so that it appears on top of it.
    drawText(canvas, textString);
    drawTitleText(canvas, titleTextStr);
    drawMaxText(canvas, maxTextStr);
  }

  private void drawTipView(Canvas canvas) {
    drawRoundRect(canvas);
  }

  /**
   * 绘制提示图片
   */
  private void drawRoundRect(Canvas canvas) {
    // The image top is fixed at y 0; only its x follows the progress.
    canvas.drawBitmap(bitmap, moveDis, 0, bitMapPaint);
  }

  /**
   * 倒立三角
   */
  private void drawTriangle(Canvas canvas) {
    path.moveTo(bitmap.getWidth() / 2 - triangleHeight + moveDis, bitmap.getHeight());
    path.lineTo(bitmap.getWidth() / 2 + moveDis, bitmap.getHeight() + triangleHeight);
    path.lineTo(bitmap.getWidth() / 2 + triangleHeight + moveDis, bitmap.getHeight());
    canvas.drawPath(path, tipPaint);
    path.reset();
  }


  private void drawText(Canvas canvas, String text) {
    textRect.left = (int) moveDis;
    textRect.top = 0;
    textRect.right = (int) (bitmap.getWidth() + moveDis);
    textRect.bottom = bitmap.getHeight();

    Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
    // Centres the text vertically in the image box; for example, a box from 0 to 104 with font top
    // −30 and bottom 8 gives (104 − 8 + 30) / 2 = 63.
    int baseline = (textRect.bottom + textRect.top - fontMetrics.bottom - fontMetrics.top) / 2;

    // Raises the baseline by an eighth of the box height (13 in that example, giving 50); x is the
    // image centre because the paint is centre aligned.
    canvas.drawText(text, textRect.centerX(), baseline - textRect.height() / 8, textPaint);
  }

  /**
   * 绘制标题
   */
  private void drawTitleText(Canvas canvas, String text) {
    Rect rect = new Rect();
    titleTextPaint.getTextBounds("你सौबू", 0, 1, rect);
    int textHeight = rect.height();
    // The text is left aligned, starting 5dip left of the track start, with its baseline 18dip
    // plus half a text height below the track's bottom edge.
    canvas.drawText(text, progressMagrinLeftAndRight - getResources().getDimension(R.dimen.dimen_5_dip),
        progressPaintWidth + triangleHeight
            + bitmap.getHeight() + textHeight / 2 + getResources().getDimension(R.dimen.dimen_18_dip),
        titleTextPaint);
  }

  /**
   * 绘制末尾位置文字
   */
  private void drawMaxText(Canvas canvas, String maxText) {
    Rect rect = new Rect();
    maxTextPaint.getTextBounds("你सौबू", 0, 1, rect);
    int textHeight = rect.height();
    // The text is right aligned so that it ends 3dip past the track end; x uses the measured
    // mWidth, not getWidth().
    canvas.drawText(maxText, mWidth - progressMagrinLeftAndRight + getResources().getDimension(R.dimen.dimen_3_dip),
        progressPaintWidth + triangleHeight
            + bitmap.getHeight() + textHeight / 2 + getResources().getDimension(R.dimen.dimen_10_dip),
        maxTextPaint);
  }

  private void initAnimation() {
    // Each call builds a new animator that runs from 0 to mProgress, so the number always counts
    // up from 0.
    progressAnimator = ValueAnimator.ofFloat(0f, mProgress);
    progressAnimator.setDuration(duration);
    progressAnimator.setStartDelay(startDelay);
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.addUpdateListener(animation -> {
      float currValue = (float) animation.getAnimatedValue();
      // Only the integer part is shown; for example, 37.8 shows as 37.
      textString = (int) currValue + "";
      // Maps a value to x on the track; for example value 50 of 100 with width 1000 and a 30
      // margin gives 500.
      float targetXPis = progressMagrinLeftAndRight
          + currValue * (mWidth - 2 * progressMagrinLeftAndRight) / maxProgress;
      // currentProgress only ever moves right, so the fill and the tip stay put until a later
      // frame passes the x already reached.
      if (targetXPis >= currentProgress) {
        currentProgress = targetXPis;
      }
      if (progressListener != null) {
        progressListener.currentProgressListener(currValue);
      }
      // Recentres the image on the fill end; for example, an end x of 500 with a 40 px image gives
      // a left of 480.
      moveDis = currentProgress - bitmap.getWidth() / 2;
      // Exact float equality, reached when the target equals maxProgress and the animator reports
      // its end value; the image is then replaced by maxRes at the same scaled size, and the
      // number is cleared.
      if (currValue == maxProgress) {
        bitmap = BitmapFactory.decodeResource(getResources(), maxRes).copy(Bitmap
            .Config.ARGB_4444, true);
        bitmap = Utils.zoomImg(bitmap, (int) getResources().getDimension(R.dimen.dimen_40_dip), (int) getResources()
            .getDimension
                (R.dimen.dimen_52_dip));
        textString = "";
      }
      invalidate();
    });

    progressAnimator.start();
  }

  public TMDaRenVipProgressView2 setProgressWithAnimation(float currentProgres) {
    // Stores the target and starts the run at once, so no separate start call is needed.
    this.mProgress = currentProgres;
    initAnimation();
    return this;
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  public TMDaRenVipProgressView2 setCurrentProgress(float currProgress) {
    this.mProgress = currProgress;
    // x is (mWidth − 30dip) × value / maxProgress; for example, width 1000, a 30 px inset and 50
    // of 100 give 485. moveDis is not updated, so the tip image stays where it was.
    currentProgress = (mWidth - (int) getResources().getDimension(R.dimen.dimen_30_dip)) * currProgress / maxProgress;
    textString = (int) currProgress + "";
    invalidate();
    return this;
  }

  public void startProgressAnimation() {
    // isStarted also covers the start-delay window, so this restarts only an animator that has
    // ended; before setProgressWithAnimation it does nothing.
    if (progressAnimator != null && !progressAnimator.isRunning() && !progressAnimator.isStarted()) {
      progressAnimator.start();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void pauseProgressAnimation() {
    if (progressAnimator != null) {
      progressAnimator.pause();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void resumeProgressAnimation() {
    if (progressAnimator != null) {
      progressAnimator.resume();
    }
  }

  public void stopProgressAnimation() {
    if (progressAnimator != null) {
      // end() jumps to the final value, so the update listener runs once more and leaves the fill
      // at mProgress.
      progressAnimator.end();
    }
  }

  public TMDaRenVipProgressView2 setProgressListener(ProgressListener progressListener) {
    this.progressListener = progressListener;
    return this;
  }

  public TMDaRenVipProgressView2 setMaxProgress(int maxProgress) {
    // Divisor in both x mappings, read on every frame; a value of 0 makes the float division yield
    // a non-finite x.
    this.maxProgress = maxProgress;
    return this;
  }

  /**
   * 左侧标题
   */
  public TMDaRenVipProgressView2 setTitle(String title) {
    // Nothing is redrawn here; the text appears on the next draw.
    this.titleTextStr = title;
    return this;
  }

  /**
   * 右侧末尾文字
   */
  public TMDaRenVipProgressView2 setMaxStr(String maxStr) {
    this.maxTextStr = maxStr;
    return this;
  }

  public TMDaRenVipProgressView2 setMaxRes(int maxRes) {
    this.maxRes = maxRes;
    return this;
  }

  public interface ProgressListener {
    /**
     * Called on every animation frame with the unrounded value, before the view redraws.
     */
    void currentProgressListener(float currentProgress);
  }
}
