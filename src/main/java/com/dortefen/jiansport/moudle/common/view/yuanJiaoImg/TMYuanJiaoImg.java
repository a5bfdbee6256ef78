/*
 * Abstract ImageView that clips everything it draws to a rounded rectangle. Subclasses give the
 * radius through roundSize. The constructor copies that radius into all eight entries of rids, one
 * x and one y value per corner. setRids can later replace the radii per corner. loadImg shows a
 * network image, or a grey placeholder when the URL is null or empty.
 */
package com.dortefen.jiansport.moudle.common.view.yuanJiaoImg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dortefen.jiansport.utils.ImgUtils;

@SuppressLint("AppCompatCustomView")
public abstract class TMYuanJiaoImg extends ImageView {

    /**
     * Replaced in the constructor, so these starting values are never used for drawing.
     */
    private float[] rids = { 10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f };
    /**
     * Kept for ImgUtils, which needs a Context to load images.
     */
    public Context context;
    private ColorDrawable colorDrawable;
    public TMYuanJiaoImg(Context context) {
        this(context,null);
    }

    public TMYuanJiaoImg(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TMYuanJiaoImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // One grey placeholder per view, reused on every empty-URL load.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
        // Calls the subclass's override before the subclass's own fields are initialised.
        float size = roundSize();
        rids = new float[]{size,size,size,size,size,size,size,size};
    }

    /** 圆角大小 */
   public abstract float roundSize();

    /**
     * The array is stored as given, not copied. It needs four x and y pairs, ordered top-left,
     * top-right, bottom-right, bottom-left. No redraw is requested, so the change shows on the
     * next draw.
     */
    public void setRids(float[] rids) {
        this.rids = rids;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so it always matches the current width and height.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        // 向路径中添加圆角矩形。radii数组定义圆角矩形的四个圆角的x,y半径。radii长度必须为8
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Clipping comes before super.onDraw, so the drawable is painted only inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
    }

    public void loadImg(String url){
        // A null or empty URL shows the placeholder instead of starting a load.
        if (url != null && !"".equals(url)) {
            ImgUtils.imgLoadPic(context, url, this, "net");
        } else {
            setImageDrawable(colorDrawable);
        }
        // Asks for a redraw so the clip and the new content show at once.
        invalidate();
    }

    /**
     * Same as the one-argument form, but the caller chooses the type passed to ImgUtils in place
     * of "net".
     */
    public void loadImg(String url,String type){
        if (url != null && !"".equals(url)) {
            ImgUtils.imgLoadPic(context, url, this, type);
        } else {
            setImageDrawable(colorDrawable);
        }
        invalidate();
    }
}
