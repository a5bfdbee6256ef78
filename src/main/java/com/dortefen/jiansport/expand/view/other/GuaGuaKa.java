/*
 * Scratch card view. An offscreen bitmap holds the coating, and touch events build one Path along
 * the finger's track. onDraw erases that path from the bitmap with a CLEAR paint, then draws the
 * bitmap over a plain card rectangle. The first finger-down fires the listener once. Each lift or
 * cancel schedules checkClearPercent, which samples the bitmap and, when enough of it is
 * transparent, sets isComplete so the coating is no longer drawn and touches fall back to View.
 * The path is never reset, so every redraw erases the whole track again.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刮刮卡：灰色涂层盖在卡面上，手指刮过的地方被擦掉。
 * 第一次下手刮时回调 GuaGuaKaClickListener.click（页面此时去请求抽奖结果），只回调一次；
 * 刮掉超过 CLEAR_PERCENT 后整层涂层消失。
 */
public class GuaGuaKa extends View {

    /**
     * Fraction of sampled pixels that must be fully transparent before the whole coating is
     * dropped.
     */
    private static final float CLEAR_PERCENT = 0.6f;
    /**
     * Height used unless the parent gives an exact height; an AT_MOST bound can only shrink it.
     */
    private static final int DEFAULT_HEIGHT_DIP = 150;

    private Bitmap coverBitmap;
    private Canvas coverCanvas;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float lastX;
    private float lastY;
    private boolean isStartGua = false;//已经开始刮（已回调）
    private boolean isComplete = false;//涂层已整层去掉
    private GuaGuaKaClickListener guaGuaKaClickListener;

    /**
     * 开始刮奖
     */
    public interface GuaGuaKaClickListener {
        void click();
    }

    public GuaGuaKa(Context context) {
        this(context, null);
    }

    public GuaGuaKa(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaGuaKa(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CLEAR makes the covered pixels fully transparent in the coating bitmap, which is exactly
        // what the sampling later counts. Round caps and joins leave no gaps at the turns of a
        // wide stroke.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // Converted from dip, so a swipe clears the same physical width on every screen density.
        erasePaint.setStrokeWidth(dip(28));
        cardPaint.setColor(Color.parseColor("#FFF4E0"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dip(18));
        textPaint.setColor(Color.WHITE);
    }

    public void setGuaGuaKaClickListener(GuaGuaKaClickListener guaGuaKaClickListener) {
        this.guaGuaKaClickListener = guaGuaKaClickListener;
    }

    private float dip(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width always takes the spec size, whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) dip(DEFAULT_HEIGHT_DIP);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        // A new bitmap is made on every size change, and the coating is painted on it only while
        // the card is not complete.
        coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(coverBitmap);
        if (!isComplete) {
            coverCanvas.drawColor(Color.parseColor("#C0C0C0"));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centres the text vertically. Ascent is negative, so subtracting half of ascent plus
            // descent lowers the baseline. For example, ascent -20 and descent 5 put the baseline
            // 7.5 px below h/2.
            coverCanvas.drawText("刮开涂层 赢取奖品", w / 2f, h / 2f - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), cardPaint);
        if (!isComplete && coverBitmap != null) {
            // The accumulated path is drawn with the erasing paint into the coating bitmap, not
            // onto the screen canvas. Scratched areas therefore turn transparent and show the card
            // underneath.
            coverCanvas.drawPath(path, erasePaint);
            canvas.drawBitmap(coverBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once complete, touches go to the default View handling and no longer draw.
        if (isComplete) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the gesture while the user scratches.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                path.moveTo(x, y);
                // Guarded by isStartGua, so the listener fires on the first touch only, even
                // across later gestures.
                if (!isStartGua) {
                    isStartGua = true;
                    if (guaGuaKaClickListener != null) {
                        guaGuaKaClickListener.click();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the previous point as the control point and the midpoint to the new point
                // as the end, which smooths the stroke between touch samples. For example, last
                // (0,0) and new (10,20) curve to (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                invalidate();
                // Posted so the check runs after this event is handled; the check itself erases
                // the final path before sampling.
                post(this::checkClearPercent);
                break;
        }
        // Redraws on every event so the erasing follows the finger. Returning true keeps the rest
        // of the gesture coming to this view.
        invalidate();
        return true;
    }

    /**
     * 抽样统计被擦掉的比例，够了就去掉整层涂层
     */
    private void checkClearPercent() {
        if (coverBitmap == null || isComplete) return;
        coverCanvas.drawPath(path, erasePaint);
        int w = coverBitmap.getWidth();
        int h = coverBitmap.getHeight();
        // Samples about 50 points along the shorter side, and never a step below one pixel. For
        // example, a 1000 by 300 bitmap uses step 6, giving 167 by 50, or 8350, samples.
        int step = Math.max(1, Math.min(w, h) / 50);
        int total = 0;
        int cleared = 0;
        for (int i = 0; i < w; i += step) {
            for (int j = 0; j < h; j += step) {
                total++;
                if (Color.alpha(coverBitmap.getPixel(i, j)) == 0) {
                    cleared++;
                }
            }
        }
        // The total > 0 check avoids dividing by zero. With 8350 samples, 5010 transparent ones
        // reach exactly 0.6 and complete the card.
        if (total > 0 && cleared / (float) total >= CLEAR_PERCENT) {
            isComplete = true;
            invalidate();
        }
    }
}
