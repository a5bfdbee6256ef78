/*
 * A square-cornered image view for carousel items, showing a network cover or a gray fill and
 * optionally painting a title over its lower part. initView records the title and draw mode, loads
 * the image with the "net-x" loader option and invalidates. onDraw paints the image and then, only
 * in "fromVenue" or "fromVideo" mode, a gradient band plus the title.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.Utils;

public class TMVenueLunBoItemImg_ZhiJiao extends ImageView {

    public TMVenueLunBoItemImg_ZhiJiao(Context context) {
        this(context, null);
    }

    public TMVenueLunBoItemImg_ZhiJiao(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMVenueLunBoItemImg_ZhiJiao(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = Utils.screenWidth(context);
        // Fill used by initView whenever no cover URL is available.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    Paint paint;
    Paint paintText;
    private int screenWidth = 0;
    /**
     * Any value other than "fromVenue" or "fromVideo", including this default, skips the overlay.
     */
    private String canvesType = "0";
    private String titleStr = "";

    Context context;
    private ColorDrawable colorDrawable;



    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing the base image first keeps the overlay above it.
        super.onDraw(canvas);
        if("fromVenue".equals(canvesType) || "fromVideo".equals(canvesType)){
            // Both paints are created anew on every frame in overlay mode.
            paint = new Paint();
            paintText = new Paint();

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#32000000"));

            LinearGradient lg=new LinearGradient(0,getResources().getDimension(R.dimen.dimen_232_dip),getWidth(),getHeight(),
                    Color.parseColor("#00000000"),Color.parseColor("#33000000"), Shader.TileMode.MIRROR);
            paint.setShader(lg);
            paint.setLinearText(true);

            // The band spans the full width from the 232dip offset down to the bottom edge, so a
            // view shorter than that offset shows no band.
            canvas.drawRect(0,getResources().getDimension(R.dimen.dimen_232_dip),getWidth(),getHeight(),paint);

            paintText.setColor(getResources().getColor(R.color.white));
            paintText.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));
            paintText.setStrokeWidth(2);
            Rect rect = new Rect();
            // The height of the first character of a fixed sample string gives the vertical
            // offset: the baseline is 276dip plus half that height, and x is 20dip.
            paintText.getTextBounds("\u4f60\u0938\u094c\u092c\u0942", 0, 1, rect);
            int height = rect.height();
            canvas.drawText(titleStr, getResources().getDimension(R.dimen.dimen_20_dip), getResources().getDimension(R.dimen.dimen_276_dip) + ((height)/2), paintText);
        }
    }

    /**
     *
     * @param imgUr 封面图路径
     * @param title 封面图的标题
     * @param isCanvesOther 是否绘制标题 0.不绘制 fromVenue.来自场馆 fromVideo.来自视频
     */
    public void initView(String imgUr, String title, String isCanvesOther)
    {
        // Stored first so the redraw requested below picks up the new mode and title.
        canvesType = isCanvesOther;
        titleStr = title;
        if(!TextUtils.isEmpty(imgUr)) {
            // Unlike the rounded variant, this passes "net-x" as the loader option.
            Utils.imgLoadPic(context, imgUr, this, "net-x");
        }else{
            this.setImageDrawable(colorDrawable);
        }
        invalidate();
    }
}
