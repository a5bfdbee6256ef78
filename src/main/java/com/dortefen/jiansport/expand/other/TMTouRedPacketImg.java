/*
 * An ImageView that loads a network picture at a fixed target size. initImg turns a raw url into a
 * sized url from two dimension resources, hands it to ImgUtils, and remembers the raw url so a
 * repeated call with the same url does not reload. A private helper scales a bitmap by one uniform
 * factor and cuts out a region.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

/**
 * 偷红包img组件
 */
public class TMTouRedPacketImg extends ImageView {
    private final String TAG = "(偷红包img组件)-";
    Context context;
    /**
     * 记录之前加载的url
     */
    private String beforeImgUrl = "";

    public TMTouRedPacketImg(Context context) {
        this(context, null);
    }

    public TMTouRedPacketImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMTouRedPacketImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The cache check compares raw urls, not sized ones, so the same raw url never triggers a
     * second load for this view.
     */
    public void initImg(String tempUrl) {
        // 显示图片的逻辑
        if (beforeImgUrl.equals(tempUrl)) {
            // 和以前加载的图片资源一致-不用再进行加载
        } else {

            // getDimension returns pixels as a float, and the cast truncates it. For example,
            // 120dip on a 2.5x density screen gives 300 px.
            String realUrl = TMImageUrlUtils.getImgUrl(tempUrl, (int) context.getResources().getDimension(R.dimen
                    .dimen_120_dip), (int) context.getResources().getDimension(R.dimen.dimen_150_dip));
            ImgUtils.imgLoadPic(context, realUrl, this, "net-b");
            // This is recorded right after the load request is made, so a failed load is not
            // retried for the same url.
            beforeImgUrl = tempUrl;
        }
    }

    private Bitmap getBitMapx(Bitmap bitmap, float destwidth, float destheight) {
        // 获得图片的宽，高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = destwidth / width;
        float scaleHeight = destheight / height;
        Matrix matrix = new Matrix();
        // The branch picks the larger scale factor. For a 200x100 bitmap and a 100x100 target,
        // scaleWidth is 0.5 and scaleHeight is 1.0, so the height factor is used.
        if (scaleWidth < scaleHeight) {
            matrix.postScale(scaleHeight, scaleHeight);
            float temp = width / scaleHeight;
            int x = (int) (width - temp) / 2;
            bitmap = Bitmap.createBitmap(bitmap, x, 0, (int) temp, height, matrix, false);
        } else {
            matrix.postScale(scaleWidth, scaleWidth);
            float yy = height / scaleWidth;
            int yyy = (int) (scaleHeight - scaleHeight / scaleWidth) / 2;
            TMLogUtils.d("dev-yStart", "yStart = " + yyy);
            bitmap = Bitmap.createBitmap(bitmap, 0, yyy, width, (int) yy, matrix, true);
        }
        return bitmap;
    }

}
