/*
 * Clips the ImageView's normal drawing to a circle centred in the view whose radius is half the
 * shorter side. If the layout gives no scaleType, CENTER_CROP is applied at construction so the
 * image fills the area before the clip.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片(头像): 按 View 宽高中较小的一边裁成居中的圆, 图片本身照常由 ImageView 绘制
 */
public class TMRoundImageView extends ImageView {

    /**
     * One Path is reset and reused on every draw instead of allocating a new one per frame.
     */
    private final Path clipPath = new Path();

    public TMRoundImageView(Context context) {
        this(context, null);
    }

    public TMRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 默认铺满再裁圆, 头像不会留白
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout the size is zero and a circle would have no area, so drawing goes ahead
        // unclipped.
        if (w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        // For a 200×100 view the circle has centre (100, 50) and radius 50, touching the top and
        // bottom edges.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save/restore limits the clip to this view's own drawing, so later drawing on the canvas
        // is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
