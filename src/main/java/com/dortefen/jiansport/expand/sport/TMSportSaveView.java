/*
 * Custom view that paints a white pill-shaped button with a soft white shadow and centers the text
 * 保存 inside it. The text paint's color and size are fixed once in the constructor. onDraw sets up
 * the background paint on every pass, draws the rounded rectangle and then the text. It switches
 * the view to a software layer, since many Android versions draw a shadow layer on shapes only in
 * software.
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
 * 保存按钮
 */
public class TMSportSaveView extends View {

    private Paint paint = new Paint();
    private Paint textPaint = new Paint();
    private Context context;


    public TMSportSaveView(Context context) {
        this(context, null);
    }

    public TMSportSaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSportSaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint.setColor(getResources().getColor(R.color.c39414d));
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));

        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#ffffff"));
        paint.setAntiAlias(true);
        paint.setShadowLayer(getResources().getDimension(R.dimen.dimen_10_dip), 0, getResources().getDimension(R.dimen.dimen_2_dip), Color.parseColor("#48ffffff"));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The insets are 10dp left and right, 8dp top and 12dp bottom, which leaves room for the
        // shadow's blur and its 2dp downward offset.
        RectF r1 = new RectF(getResources().getDimension(R.dimen.dimen_10_dip), getResources().getDimension(R.dimen.dimen_8_dip),
                getWidth()-getResources().getDimension(R.dimen.dimen_10_dip), getHeight()-getResources().getDimension(R.dimen.dimen_12_dip));
        // The radius is half of (height - 20dp), the rectangle's own height, so both ends are full
        // semicircles: a 100px view at density 1 gives an 80px-tall rectangle with radius 40.
        canvas.drawRoundRect(r1, (getHeight()-getResources().getDimension(R.dimen.dimen_20_dip))/2,
                (getHeight()-getResources().getDimension(R.dimen.dimen_20_dip))/2, paint);

        //绘制内容文字
        Rect rect = new Rect();
        textPaint.getTextBounds("保存", 0, "保存".length(), rect);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int offsetY = fontMetrics.bottom;
        // x centers the measured text width. The baseline is the view's middle plus the font's
        // bottom metric plus 2dp: height 100, bottom 8 and 2dp = 2 give a baseline at 60.
        canvas.drawText("保存", (getWidth()-rect.width())/2, offsetY + (getHeight() / 2) + (int)getResources().getDimension(R.dimen.dimen_2_dip), textPaint);
    }
}
