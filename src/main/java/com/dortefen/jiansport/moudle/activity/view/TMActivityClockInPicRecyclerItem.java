/*
 * Shows one square picture cell for a clock-in entry. onCreate works out the cell size once for
 * each item instance. initView applies that size to the image and loads the picture when one
 * exists.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.activity.TMActivityClockInVo;

public class TMActivityClockInPicRecyclerItem extends TMBaseItemView_FromRes<TMActivityClockInVo> {
    ImageView img;
    int imgW;
    int imgH;

    public TMActivityClockInPicRecyclerItem(Context context) {
        super(context);
    }

    public TMActivityClockInPicRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivityClockInPicRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_clock_in_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The cast applies to the difference, and then integer division by 3 follows. Example:
        // with a 1080px screen and 100dip equal to 300px, (1080 - 300) / 3 = 260px. screenWidth
        // comes from the base view.
        imgW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_100_dip)) / 3;
        // Height equals width, which keeps the cell square.
        imgH = imgW;
    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.tm_activity_record_recycler_item_img);
    }

    @Override
    protected void initView(TMActivityClockInVo recordVO) {
        // The cast requires the image's parent to be a RelativeLayout. The size is reapplied on
        // every bind.
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        imgParams.width = imgW;
        imgParams.height = imgH;
        img.setLayoutParams(imgParams);

        // Loading is skipped when Utils.getImgUrl returns an empty string for this entry.
        String picImgStr = Utils.getImgUrl(recordVO.getImgStr());

        if(!"".equals(picImgStr)){
            // The cell's own pixel size is passed to the URL builder, so the image is requested at
            // the size it is shown.
            String url = TMImageUrlUtils.getImgUrl(picImgStr, imgW, imgH);
            ImgUtils.imgLoadPic(context, url, img, "net");
        }
    }
}
