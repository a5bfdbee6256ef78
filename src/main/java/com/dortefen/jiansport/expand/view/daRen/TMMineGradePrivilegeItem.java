/*
 * Shows one privilege tile: a square image loaded from the privilege's bright image key, with its
 * title beneath. onCreate computes a tile width that fits four tiles across the screen, and
 * bindView applies that width to the tile's outer LinearLayout. initView then fills the image and
 * the title from the value object.
 */
package com.dortefen.jiansport.expand.view.daRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMDaRenQuanXianVo;

public class TMMineGradePrivilegeItem extends TMBaseItemView_FromRes<TMDaRenQuanXianVo> {
    public TMMineGradePrivilegeItem(Context context) {
        super(context);
    }

    public TMMineGradePrivilegeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineGradePrivilegeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tile width, computed in onCreate. bindView reads it, so if bindView ran first the width
     * would be 0.
     */
    int itemW;
    int imgW;
    int imgH;

    ImageView img;
    TextView titleText;
    LinearLayout bigLl;

    @Override
    protected void bindView(View view) {
        img = bind(R.id.tm_mine_grade_privilege_item_img);
        titleText = bind(R.id.tm_mine_grade_privilege_item_title_text);
        bigLl = bind(R.id.tm_mine_grade_privilege_item_big_ll);
        // Casts to RelativeLayout.LayoutParams, so the outer layout's parent in the XML must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigLl.getLayoutParams();
        layoutParams.width = itemW;
        bigLl.setLayoutParams(layoutParams);
    }


    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The cast applies to the difference, and the result is integer-divided by four. For
        // example, a 1080px screen with 44dip equal to 132px gives (1080 - 132) / 4 = 237px.
        itemW = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_44_dip)) / 4;
        // The image is requested as a square of 80dip on each side.
        imgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(TMDaRenQuanXianVo vo) {
        String imgUrl = TMImageUrlUtils.getImgUrl(vo.getBrightImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        titleText.setText(vo.getTitle());
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_mine_grade_privilege_item;
    }

}
