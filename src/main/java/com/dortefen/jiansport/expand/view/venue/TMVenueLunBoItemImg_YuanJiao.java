/*
 * A rounded-corner image view for carousel items that shows a network cover image, or a flat gray
 * fill when no URL is given, and can paint a title over its lower part. initView stores the title
 * and a draw mode, starts the image load and invalidates. onDraw then paints the normal image and,
 * only for the modes "fromVenue" and "fromVideo", adds a dark gradient band and the title text on
 * top. The corner radius comes from the overridden getRoundPx.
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

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMRoundRectImageView;
import com.dortefen.jiansport.utils.Utils;

public class TMVenueLunBoItemImg_YuanJiao extends TMRoundRectImageView {

    public TMVenueLunBoItemImg_YuanJiao(Context context) {
        this(context, null);
    }

    public TMVenueLunBoItemImg_YuanJiao(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMVenueLunBoItemImg_YuanJiao(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        screenWidth = Utils.screenWidth(context);
        // Gray fill shown in place of a cover when initView receives an empty or null URL.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    Paint paint;
    Paint paintText;
    private int screenWidth = 0;
    /**
     * "0" means no band or title is drawn until initView sets one of the two overlay modes.
     */
    private String canvesType = "0";
    private String titleStr = "";


    @Override
    protected int getRoundPx() {
        // Radius in pixels, read from resources on each call.
        return (int) getResources().getDimension(R.dimen.dimen_10_dip);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is painted first so the band and title land on top of it.
        super.onDraw(canvas);
        if("fromVenue".equals(canvesType) || "fromVideo".equals(canvesType)){
            paint = new Paint();
            paintText = new Paint();

            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#32000000"));

            // The gradient and the band both start at a fixed 232dip offset, so nothing shows
            // unless the view is taller than that; the shade goes from fully transparent to a
            // light black toward the bottom-right corner.
            LinearGradient lg=new LinearGradient(0,getResources().getDimension(R.dimen.dimen_232_dip),getWidth(),getHeight(),
                    Color.parseColor("#00000000"),Color.parseColor("#33000000"), Shader.TileMode.MIRROR);
            paint.setShader(lg);
            paint.setLinearText(true);

            canvas.drawRect(0,getResources().getDimension(R.dimen.dimen_232_dip),getWidth(),getHeight(),paint);

            paintText.setColor(getResources().getColor(R.color.white));
            paintText.setTextSize(getResources().getDimension(R.dimen.dimen_30_dip));
            paintText.setStrokeWidth(2);
            Rect rect = new Rect();
            // Only the first character of a fixed sample string is measured; half its height is
            // added to the 276dip baseline so the title sits roughly centered on that line,
            // starting 20dip from the left edge.
            paintText.getTextBounds("\u4f60\u0938\u094c\u092c\u0942", 0, 1, rect);
            int height = rect.height();
            canvas.drawText(titleStr, getResources().getDimension(R.dimen.dimen_20_dip), getResources().getDimension(R.dimen.dimen_276_dip) + ((height)/2), paintText);
        }

    }

    Context context;
    private ColorDrawable colorDrawable;


    /**
     *
     * @param imgUr 封面图路径
     * @param title 封面图的标题
     * @param isCanvesOther 是否绘制标题 0.不绘制 fromVenue.来自场馆 fromVideo.来自视频
     */
    public void initView(String imgUr, String title, String isCanvesOther)
    {
        // Mode and title are stored before invalidate so the very next onDraw uses them.
        canvesType = isCanvesOther;
        titleStr = title;
        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the gray
        // fill.
        if(!TextUtils.isEmpty(imgUr)) {
            Utils.imgLoadPic(context, imgUr, this, "net");
        }else{
            this.setImageDrawable(colorDrawable);
        }
        invalidate();
    }
}
