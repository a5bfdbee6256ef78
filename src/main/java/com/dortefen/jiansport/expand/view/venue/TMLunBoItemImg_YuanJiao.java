/*
 * Shows a network image, or a solid grey drawable when no image address is given, as a subclass of
 * TMYuanJiaoImg whose roundSize value comes from the dimen_10_dip resource. Callers fill it
 * through initView, which also stores a title string and a type string on the view and then
 * requests a redraw.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TMYuanJiaoImg;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;

public class TMLunBoItemImg_YuanJiao extends TMYuanJiaoImg{
    Context context;

    private ColorDrawable colorDrawable;
    private int screenWidth = 0;
    private int bottomHeight = 0;
    private String canvesType = "0";
    private String titleStr = "";

    Paint paint;
    Paint paintText;
    public TMLunBoItemImg_YuanJiao(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TMLunBoItemImg_YuanJiao(Context context) {
        this(context, null);
    }
    public TMLunBoItemImg_YuanJiao(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        screenWidth = Utils.screenWidth(context);
        bottomHeight = (int) this.getResources().getDimension(R.dimen.dimen_88_dip);

        // Built once in the constructor and reused as the fallback image on every initView call
        // with an empty address, so no drawable is allocated per bind.
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    }

    @Override
    public float roundSize() {
        // The int cast truncates the pixel size before it widens back to float, so a dimension of
        // 27.5px is returned as 27.0.
        return (int) this.getResources().getDimension(R.dimen.dimen_10_dip);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void initView(String imgStr,String titleStr,String canvesType){
        this.canvesType = canvesType;
        this.titleStr = titleStr;

        // TextUtils.isEmpty is true for both null and "", so a null address also falls back to the
        // grey drawable and never reaches the loader.
        if (!TextUtils.isEmpty(imgStr)) {
            ImgUtils.imgLoadPic(context,imgStr,this,"net");
        } else {
            this.setImageDrawable(colorDrawable);
        }

        // Requests a redraw so onDraw runs again after the image and the stored strings have
        // changed.
        invalidate();
    }
}
