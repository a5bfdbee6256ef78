/*
 * Draws a filled circle or rounded rectangle with a colored drop shadow, then one line of centered
 * text. Chainable setters configure it, and nothing is drawn until ok() sets isOk and invalidates.
 * setDarkType and setTintType apply preset palettes and call ok() themselves. On API levels above
 * 21 the view raises its own elevation, and setViewTranslationZ lifts other views above it.
 */
package com.dortefen.jiansport.expand.sport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;

public class TMShadowTextView extends View {


    public TMShadowTextView setRoundRectRoundRadius(int roundRectRoundRadius) {
        this.roundRectRoundRadius = roundRectRoundRadius;
        return this;
    }

    /**
     * Both fields are final with literal initializers, so they are constant expressions that
     * onDraw's switch can use as case labels. Removing final would break that switch.
     */
    public final String ShapeType_Circle = "0";
    public final String ShapeType_RoundRect = "1";
    private String shapeType = ShapeType_Circle; // value ShapeType_Circle
    int dx = 0;   // 影子 的偏移距离
    int dy = 0;   // 影子 的偏移距离
    int shadowWidth;
    int roundRectRoundRadius = 0;  // 圆角 半径
    /**
     * The background and shadow strings are parsed by Color.parseColor only in onDraw, so a
     * malformed value throws at draw time. setTextColor parses at once and throws immediately.
     */
    private String shadowColor = "#48ffffff";  // 影子颜色     格式为   #ff000000 这种
    private String backGroundColor = "#ffffff";    // 背景颜色
    private float transZValue = 0;   // 控件的 高度 (elevation)
    private float chaZhi = 0;    // 各 view 高度之间的差值
    private String contentStr = "";
    private boolean isOk = false;

    private Paint paint = new Paint();
    private Paint textPaint = new Paint();

    public TMShadowTextView setText(String text){
        contentStr = text;
        return this;
    }
    public TMShadowTextView setTextColor(String color){
        textPaint.setColor(Color.parseColor(color));
        return this;
    }

    public TMShadowTextView setBackGroundColor(String bgColor){
        backGroundColor = bgColor;
        return this;
    }

    public TMShadowTextView setShapeType(String shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public TMShadowTextView setDx(int dx) {
        this.dx = dx;
        return this;
    }

    public TMShadowTextView setDy(int dy) {
        this.dy = dy;
        return this;
    }

    public TMShadowTextView setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        return this;
    }


    public TMShadowTextView setShadowColor(String shadowColor){
        this.shadowColor = shadowColor;
        return this;
    }


    public TMShadowTextView ok(){
        isOk = true;
        invalidate();
        return this;
    }

    public TMShadowTextView(Context context) {
        this(context, null);
    }

    public TMShadowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMShadowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));
        shadowWidth = (int)getResources().getDimension(R.dimen.dimen_6_dip);
        roundRectRoundRadius = (int)getResources().getDimension(R.dimen.dimen_200_dip);
        transZValue = getResources().getDimension(R.dimen.dimen_3_dip);
        chaZhi = getResources().getDimension(R.dimen.dimen_1_dip);

        // The check is strictly greater, so API 21 itself gets no elevation.
        if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            setElevation(transZValue);
            setTranslationZ(transZValue);
        }
    }


    /***
     * 设置 需要提高 高度的 view
     * @param views
     */
    public TMShadowTextView setViewTranslationZ(View... views) {
        if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < views.length; i++) {
                // Each view gets transZValue + 1 plus chaZhi times Utils.getFloat of its index
                // text, and that value is applied to both elevation and translationZ.
                views[i].setElevation(transZValue + 1 + Utils.getFloat(i + "") * chaZhi);
                views[i].setTranslationZ(transZValue + 1 + Utils.getFloat(i + "") * chaZhi);
            }
        }
        return this;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(!isOk) return ;

        // The center moves against the shadow by half its offset, and the radius leaves room for
        // the blur. For example, width 200, dx 10 and shadowWidth 12 give cx 95 and radius 88.
        // Both coordinates come from the width.
        int cy = getWidth()/2 - dy/2;
        int cx = getWidth()/2 - dx/2;
        int cRadius = getWidth()/2 - shadowWidth;


        /*已给定高宽，w：圆角的x方向半径，h：圆角的y方向半径*/
        int w,h;
        w = roundRectRoundRadius;
        h = roundRectRoundRadius;

        paint.setColor(Color.parseColor(backGroundColor));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setShadowLayer(shadowWidth, dx, dy, Color.parseColor(shadowColor));
        // Software rendering is requested so the paint's shadow layer shows on shapes, since
        // hardware-accelerated canvases on older API levels honor it only for text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        switch (shapeType){
            case ShapeType_Circle:
                canvas.drawCircle(cx, cy, cRadius, paint);
                break;
            case ShapeType_RoundRect:
                // The rectangle is inset by shadowWidth and shifted by -dx, -dy, so the blurred
                // shadow drawn at +dx, +dy ends at the view's edges.
                canvas.drawRoundRect(new RectF(shadowWidth - dx, shadowWidth - dy, getWidth()- shadowWidth - dx, getHeight() - shadowWidth - dy), w, h, paint);
                break;
            default:
                break;
        }

        //文字
        Rect rect = new Rect();
        textPaint.getTextBounds(contentStr, 0, contentStr.length(), rect);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // The text is centered horizontally by its measured bounds, with its baseline at half the
        // height plus the font's bottom metric. Both positions are then shifted by the shadow
        // offset.
        int baseline = getHeight() / 2 + fontMetrics.bottom;
        canvas.drawText(contentStr, (this.getWidth() - rect.width()) / 2 + dx, baseline + dy, textPaint);
    }


    public void setDarkType(String str){
        setBackGroundColor("#ff910a");
        setText(str);
        setTextColor("#fbebe0");
        setShadowColor("#fea73d");
        setShapeType(ShapeType_RoundRect);
        ok();
    }

    public void setTintType(String str){
        setBackGroundColor("#fdbb6a");
        setText(str);
        setTextColor("#ffe1bd");
        setShadowColor("#fec57e");
        setShapeType(ShapeType_RoundRect);
        ok();
    }
}
