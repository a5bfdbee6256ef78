/*
 * Draws a rounded, shadowed button with a centered label. The constructor sets the default text
 * color and size from resources. setData replaces the background color, text color and label, then
 * invalidates. onDraw paints the pill shape first and the label on top.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;

/**
 * 带阴影的圆角按钮（保存/分享）
 */
public class TMSportSaveAndShareView extends View {

    private String bkColor = "#ffffff";
    private String textColor = "#39414d";
    private String contentStr = "保存";

    private Paint paint, textPaint;

    public TMSportSaveAndShareView(Context context) {
        this(context, null);
    }

    public TMSportSaveAndShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSportSaveAndShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.c39414d));//字体颜色
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));//字体大小
    }

    /**
     * Both colors must be strings that Color.parseColor accepts, such as "#39414d" or "#AARRGGBB".
     * A bad textColor throws here, and a bad bkColor throws on the next draw.
     */
    public void setData(String bkColor, String textColor, String contentStr) {
        this.bkColor = bkColor;
        this.textColor = textColor;
        this.contentStr = contentStr;

        textPaint.setColor(Color.parseColor(textColor));//字体颜色

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor(bkColor));
        paint.setAntiAlias(true);// 设置画笔的抗锯齿效果
        paint.setShadowLayer(getResources().getDimension(R.dimen.dimen_10_dip), 0, getResources().getDimension(R.dimen.dimen_2_dip), Color.parseColor("#48ffffff"));
        // The shadow layer on the rounded rect only renders in a software layer. Setting it here
        // repeats that setting on every draw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//使用软件图层绘制

        // The insets are 10 dip left and right, 8 dip top and 12 dip bottom, which leaves room for
        // the shadow offset 2 dip downward. The rect height is height − 20 dip, so a radius of
        // (height − 20 dip) / 2 rounds the ends into full semicircles.
        canvas.drawRoundRect(new RectF(getResources().getDimension(R.dimen.dimen_10_dip), getResources().getDimension(R.dimen.dimen_8_dip), getWidth() - getResources().getDimension(R.dimen.dimen_10_dip), getHeight() - getResources().getDimension(R.dimen.dimen_12_dip)), (getHeight() - getResources().getDimension(R.dimen.dimen_20_dip)) / 2, (getHeight() - getResources().getDimension(R.dimen.dimen_20_dip)) / 2, paint);

        Rect bounds = new Rect();//文本边界
        textPaint.getTextBounds(contentStr, 0, contentStr.length(), bounds);

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // The baseline is half the height plus the font's bottom metric, nudged 2 dip lower below.
        // The x position centers the measured text bounds across the width.
        int baseline = getHeight() / 2 + fontMetrics.bottom;
        canvas.drawText(contentStr, (getWidth() - bounds.width()) / 2, baseline + (int) getResources().getDimension(R.dimen.dimen_2_dip), textPaint);

    }

}
