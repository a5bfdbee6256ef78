/*
 * Draws an ImageView with rounded corners by clipping the canvas to a rounded rectangle the size
 * of the view, then letting the normal image drawing run inside that clip. The radius is read from
 * getRoundPx on every draw, so a subclass override takes effect on the next invalidate.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角矩形图片: 四个角按 getRoundPx() 的半径裁掉, 子类改写 getRoundPx 给出各自的圆角。
 * 半径在绘制时读取, 子类可以用到自己的字段和资源。
 */
public class TMRoundRectImageView extends ImageView {

    /**
     * Reused on every draw instead of being allocated inside onDraw, and reset before each use.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public TMRoundRectImageView(Context context) {
        this(context, null);
    }

    public TMRoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMRoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 圆角半径(px), 默认 10dp
     */
    protected int getRoundPx() {
        // Example: at a density of 3, 10 * 3 gives a 30px radius. The cast drops any fraction.
        return (int) (10 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int roundPx = getRoundPx();
        // A zero or negative radius, or a view that has not been laid out yet, draws without any
        // clip.
        if (roundPx <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, roundPx, roundPx, Path.Direction.CW);
        // save and restore keep the clip limited to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
