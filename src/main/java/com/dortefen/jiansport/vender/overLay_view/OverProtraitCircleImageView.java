/*
 * Shows an avatar as a square view with the image cropped to a circle and a white ring drawn on
 * top. onMeasure forces a square, and onDraw clips the image drawing to the circle and then draws
 * the ring outside the clip.
 */
package com.dortefen.jiansport.vender.overLay_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 叠加头像用的圆形头像：图片裁成圆形，外圈一道白边，叠在一起时边界分得清。宽高取两者较小的，正方形显示。
 */
public class OverProtraitCircleImageView extends ImageView {

    private Paint borderPaint;
    private Path clipPath = new Path();
    private float borderWidth;

    public OverProtraitCircleImageView(Context context) {
        this(context, null);
    }

    public OverProtraitCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverProtraitCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        // The ring is 2 dp wide; on a screen with density 3 that is 6 px.
        borderWidth = 2 * getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // 有一边为 0 时（未限定）取另一边
        int size = (w == 0 || h == 0) ? Math.max(w, h) : Math.min(w, h);
        // For example, 100×80 becomes 80×80, while 0×60 becomes 60×60.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // Only the image drawing inside save/restore is clipped; the ring is drawn after restore.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its path, so the radius is reduced by half the width to keep the
        // whole ring inside the view.
        canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
    }
}
