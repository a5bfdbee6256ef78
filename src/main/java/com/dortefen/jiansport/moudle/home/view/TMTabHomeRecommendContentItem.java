/*
 * Displays one recommended entry's image as a tile and, when tapped, hands the entry to the
 * carousel banner's click handler, so a tile acts just like a banner slide. Its sizing matches the
 * lesson tile: onCreate computes a two-across size and a three-across size from the screen width,
 * and itemType picks which one goes into the image URL.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMLunBoVo;

/**
 * 首页内容项（包括 精品推荐的 图片块）
 */
public class TMTabHomeRecommendContentItem extends TMBaseItemView_FromRes<TMLunBoVo> {

    ImageView img;
    int topImgW;
    int topImgH;
    int bottomImgW;
    int boottomImgH;
    /**
     * Defaults to the top size when the parent never sets a type.
     */
    String itemType = ImgType_Top;//0：上方形 1：下方形

    public static final String ImgType_Top = "0";
    public static final String ImgType_Bottom = "1";

    public TMTabHomeRecommendContentItem setItemType(String t) {
        itemType = t;
        return this;
    }

    public TMTabHomeRecommendContentItem(Context context) {
        super(context);
    }

    public TMTabHomeRecommendContentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeRecommendContentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.tab_home_lesson_view_top_img_item_img);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Same arithmetic as the lesson tile: with screenWidth 1080 and dimen_60_dip at 180 px,
        // (1080 - 180) / 2 = 450 px wide.
        topImgW = (screenWidth - (int) getResources().getDimension(R.dimen.dimen_60_dip)) / 2;
        topImgH = (int) getResources().getDimension(R.dimen.dimen_160_dip);

        bottomImgW = (screenWidth - (int) getResources().getDimension(R.dimen.dimen_80_dip)) / 3;
        // Bottom tiles keep the top height, and only their width differs.
        boottomImgH = topImgH;
    }


    @Override
    protected void initView(final TMLunBoVo data) {
        String imgUrl = "";
        switch (itemType) {
            case ImgType_Top:
                imgUrl = TMImageUrlUtils.getImgUrl(data.getImg(), topImgW, topImgH);
                break;
            case ImgType_Bottom:
                imgUrl = TMImageUrlUtils.getImgUrl(data.getImg(), bottomImgW, boottomImgH);
                break;
            default:
                break;
        }
        ImgUtils.imgLoadPic(context, imgUrl, img, "net-noDefault-noError");

        img.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // All navigation for the tile is left to the banner code; data is the entry that
                // was bound when the listener was set.
                TMLunBoBannerItemView.lunBoClick(context,data);


            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_recommend_content_item;
    }


}
