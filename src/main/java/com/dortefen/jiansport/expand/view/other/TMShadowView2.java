/*
 * Draws one rectangle filled with a settable colour, surrounded on every side by a soft grey
 * shadow. The rectangle is inset by the shadow width so the blur fits inside the view.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;

/**
 * @description 颜色模糊阴影图片
 */
public class TMShadowView2 extends View {
    private int backGroundColor = 0;
    private Paint paint = new Paint();
    private boolean isOk = true;
    int shadowWith = 0;

    public TMShadowView2(Context context) {
        this(context, null);
    }

    public TMShadowView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TMShadowView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backGroundColor = Color.parseColor("#ffffff");
        // Both the shadow blur radius and the inset on each side come from this value.
        shadowWith = (int) getResources().getDimension(R.dimen.dimen_6_dip);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isOk) return;
        //config
        paint.setColor(backGroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // With zero x and y offsets, the shadow spreads evenly on all four sides.
        paint.setShadowLayer(shadowWith, 0, 0, Color.parseColor("#ebedee"));
        //close hard acc
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //draw
        canvas.drawRect(shadowWith, shadowWith, getWidth() - shadowWith, getHeight() - shadowWith, paint);
    }

    /**
     * This does not redraw the view; call ok() to invalidate it and show the new colour.
     */
    public TMShadowView2 setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
        return this;
    }


    public TMShadowView2 ok() {
        this.isOk = true;
        invalidate();
        return this;
    }
}
