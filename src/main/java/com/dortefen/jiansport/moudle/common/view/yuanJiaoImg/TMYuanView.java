/*
 * TextView that paints a filled, anti-aliased circle behind its text. The circle takes its colour
 * from setBackGroundColor, white by default. Its size and position come from the view's width
 * alone. For example, a width of 100 gives centre (50, 50) and radius 50. Changing the colour
 * requests a redraw, and the setter returns the view for chaining.
 */
package com.dortefen.jiansport.moudle.common.view.yuanJiaoImg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TMYuanView extends TextView {
    Context context;
    private int backGroundColor = Color.WHITE;
    /**
     * A single Paint is created once and reconfigured on each draw, so onDraw allocates nothing.
     */
    private Paint paint;

    public TMYuanView(Context context) {
        this(context, null);
    }

    public TMYuanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMYuanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // cx, cy and radius all come from the width, so the circle ignores the view's height.
        int cx = getWidth() / 2;
        int cy = getWidth() / 2;
        int radius = getWidth() / 2;
        paint.setColor(this.backGroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawCircle(cx, cy, radius, paint);
        // The text is drawn after the circle, so it stays readable on the fill color.
        super.onDraw(canvas);
    }

    /**
     * invalidate makes onDraw repaint the circle in the new colour.
     */
    public TMYuanView setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
        invalidate();
        return this;
    }
}
