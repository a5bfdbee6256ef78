/*
 * Abstract image view that clips its image to a rounded rectangle whose radius each subclass
 * supplies through roundSize(). The radius is read once in the constructor and applied in onDraw.
 * loadImg shows a fixed-colour placeholder for a null or empty URL, and otherwise hands the URL to
 * Utils.imgLoadPic.
 */
package com.dortefen.jiansport.expand.view.yuanJiao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dortefen.jiansport.utils.Utils;

public abstract class TMYuanJiaoImg extends ImageView {

    /**
     * Holds an x and y radius for each corner, eight values in all; the constructor always
     * overwrites these 10s.
     */
    private float[] rids = {10.0f,10.0f,10.0f,10.0f,10.0f, 10.0f,10.0f, 10.0f};
    public Context context;
    
    private ColorDrawable colorDrawable;


    public abstract float roundSize();

    public TMYuanJiaoImg(Context context) {
        this(context, null);
    }


    public TMYuanJiaoImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMYuanJiaoImg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

        float roundSize = roundSize();
        rids = new float[]{roundSize, roundSize, roundSize, roundSize, roundSize, roundSize, roundSize, roundSize};

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();

        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Clipping before super.onDraw limits the image; the background is drawn before onDraw, so
        // it is not clipped. The path uses the current size, so a 200x100 view clips to
        // (0,0)-(200,100).
        canvas.clipPath(path);
        super.onDraw(canvas);
    }


    @Override
    public void destroyDrawingCache() {
        super.destroyDrawingCache();
    }
    
    public void loadImg(String imgUr){
        if (imgUr == null || "".equals(imgUr)){
            setImageDrawable(colorDrawable);
        }else{
            Utils.imgLoadPic(context, imgUr, this, "net");
        }
        invalidate();
    }
    
    /**
     * Works like loadImg(String), but passes type to Utils.imgLoadPic in place of "net".
     */
    public void loadImg(String imgUr, String type){
        if (imgUr == null || "".equals(imgUr)){
            setImageDrawable(colorDrawable);
        }else{
            Utils.imgLoadPic(context, imgUr, this, type);
        }
        invalidate();
    }
}
