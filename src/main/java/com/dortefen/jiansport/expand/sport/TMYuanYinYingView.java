/*
 * Draws a filled circle with a soft shadow and a line of text centered across it, but only after
 * ok() has been called. The setters for text, text color and fill color return the view for
 * chaining and do not redraw. Callers therefore set them first and finish with ok(), which turns
 * drawing on and invalidates the view.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;

/**
 * 圆形阴影
 */

public class TMYuanYinYingView extends View {
    private String contentStr = "";
    private int backGroundColor = 0;
    /**
     * Stays false until ok() runs, and while it is false onDraw draws nothing, so the view stays
     * blank.
     */
    private boolean isOk = false;
    private Paint paint = new Paint();
    private Paint textPaint = new Paint();

    public TMYuanYinYingView(Context context) {
        this(context, null);
    }

    public TMYuanYinYingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMYuanYinYingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));
        // The fill color stays white until setBackGroundColor replaces it.
        backGroundColor = Color.parseColor("#ffffff");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isOk) {
            //绘制圆形
            int circleX = getWidth() / 2 - (int) (getResources().getDimension(R.dimen.dimen_1_dip));
            int circleY = getWidth() / 2 - (int) (getResources().getDimension(R.dimen.dimen_10_dip));
            paint.setColor(backGroundColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setShadowLayer(getResources().getDimension(R.dimen.dimen_10_dip), 0,
                    getResources().getDimension(R.dimen.dimen_2_dip), Color.parseColor("#48ffffff"));
            // On a hardware-accelerated canvas, a shadow layer on shapes other than text needs
            // software rendering, which is why the view switches to a software layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            canvas.drawCircle(circleX, circleX, circleY, paint);
            //绘制文字
            Rect bounds = new Rect();
            textPaint.getTextBounds(contentStr, 0, contentStr.length(), bounds);
            Paint.FontMetricsInt font = textPaint.getFontMetricsInt();
            int baseline = getHeight() / 2 + font.bottom;
            // The text is centered horizontally from its measured bounds. For example, in a
            // 200px-wide view, 60px-wide text starts at x = 70. Vertically, the baseline sits at
            // half the height plus the font's bottom plus 2dip.
            canvas.drawText(contentStr, (getWidth() - bounds.width()) / 2, baseline + (int) getResources().getDimension(R.dimen.dimen_2_dip), textPaint);
        }
    }

    public TMYuanYinYingView setText(String tt) {
        contentStr = tt;
        return this;
    }

    public TMYuanYinYingView setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TMYuanYinYingView setBackGroundColor(int color) {
        backGroundColor = color;
        return this;
    }

    public TMYuanYinYingView ok() {
        isOk = true;
        invalidate();
        return this;
    }
}
