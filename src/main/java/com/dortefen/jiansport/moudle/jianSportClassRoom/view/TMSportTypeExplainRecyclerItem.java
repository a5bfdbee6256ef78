/*
 * Shows one sport category: a wide network image, a title and a description. onCreate works out
 * the image size from the screen width and dimension resources. initView builds a URL for that
 * size from the category's selected image and fills both text views.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

public class TMSportTypeExplainRecyclerItem extends TMBaseItemView_FromRes<TMSportCategoryVo>{
    public TMSportTypeExplainRecyclerItem(Context context) {
        super(context);
    }

    public TMSportTypeExplainRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportTypeExplainRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ImageView img;
    TextView titleText;
    TextView desText;
    /**
     * Requested image size in pixels, set in onCreate and 0 before then. The width follows the
     * device's screen width, and the height is fixed.
     */
    int imgW;
    int imgH;

    @Override
    protected void bindView(View contentView) {
        img = (ImageView) bind(R.id.sport_type_explain_recycler_item_img);
        titleText = (TextView) bind(R.id.sport_type_explain_recycler_item_title_text);
        desText = (TextView) bind(R.id.sport_type_explain_recycler_item_des_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The width is the inherited screenWidth minus dimen_40_dip, with the fraction dropped.
        // For example, on a 1080 px screen where that dimension is 40 px, this gives 1040.
        imgW = screenWidth - (int) getResources().getDimension(R.dimen.dimen_40_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_240_dip);
    }

    @Override
    protected void initView(TMSportCategoryVo data) {
        // The URL asks for imgW by imgH, so onCreate has to have run first. The selected image is
        // used, not any other image field of the category.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getSelectImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");
        titleText.setText(data.getSportTypeTitle());
        // The description line shows getParams, and the title shows getSportTypeTitle, the same
        // value the recycler sends as its search keyword.
        desText.setText(data.getParams());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_type_explain_recycler_item;
    }
}
