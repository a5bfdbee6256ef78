/*
 * Draws a progress overlay over a rounded image: after the parent paints, the upper, unfinished
 * part is dimmed and the percentage is printed near the center. setProgress stores the value and
 * redraws, while setProgressIsOpen switches the overlay on or off. Nothing extra is drawn while
 * progress is 0 or the overlay is off.
 */
package com.dortefen.jiansport.expand.view.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM100YuanJiaoImg;

@SuppressLint("AppCompatCustomView")
public class ProgressImageView extends TM100YuanJiaoImg {

    /**
     * One paint is reused for both rectangles and the text, with its color, style and size set
     * again on each draw.
     */
    private Paint mPaint;
    Context context = null;
    int progress = 0;
    boolean isOpen = true;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        mPaint = new Paint();
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progress == 0 || (isOpen == false))
            return;

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#70000000"));
        // The dimmed band runs from the top to height minus height*progress/100; with height 200
        // and progress 30 it ends at 140, leaving the bottom 60 pixels clear.
        canvas.drawRect(0, 0, ProgressImageView.this.getWidth(), ProgressImageView.this.getHeight() - ProgressImageView.this.getHeight() * progress / 100, mPaint);   // 从左上角到右下角斜画矩形

        mPaint.setColor(Color.parseColor("#00000000"));
        canvas.drawRect(0, ProgressImageView.this.getHeight() - ProgressImageView.this.getHeight() * progress / 100, ProgressImageView.this.getWidth(), ProgressImageView.this.getHeight(), mPaint);   // 从左上角到右下角斜画矩形

        mPaint.setTextSize(30);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mPaint.setStrokeWidth(2);       //画笔粗细

        // The x offset comes from the width of "100%", not the shown label, so shorter labels
        // start at the same spot and sit right of center.
        Rect rect = new Rect();
        String str = "100%";
        mPaint.getTextBounds(str, 0, str.length(), rect);
        // At 100 an empty string is drawn, so no label shows once complete.
        if (progress == 100) {
            canvas.drawText("", (ProgressImageView.this.getWidth() / 2.0F - (rect.width() / 2.0F)), ProgressImageView.this.getHeight() / 2.0F, mPaint);
        } else {
            canvas.drawText(progress + "%", (ProgressImageView.this.getWidth() / 2.0F - (rect.width() / 2.0F)), ProgressImageView.this.getHeight() / 2.0F, mPaint);
        }
    }

    public void setProgress(int progress) {
        this.progress = subStringProgress(progress);
        invalidate();
    }

    private int subStringProgress(int progress) {
        int index;
        // An int's decimal string holds only digits and an optional minus sign, so the dot check
        // returns the value as given.
        String progress_s = Integer.toString(progress);

        // 如果没有小数点
        if ((progress_s.indexOf(".")) == -1) {
            return progress;
        }
        index = progress_s.indexOf(".");

        progress_s = progress_s.substring(0, index - 1).trim();
        return Integer.parseInt(progress_s);
    }

    /**
     * No redraw is requested, so the change shows on the next draw.
     */
    public void setProgressIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
