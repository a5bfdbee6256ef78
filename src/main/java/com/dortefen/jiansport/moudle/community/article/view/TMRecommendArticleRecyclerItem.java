/*
 * List row for one recommended article, showing its cover image, title, author nickname and read
 * count. The base item view inflates the layout resource, then bindView looks up the child views
 * and onCreate works out the image size in pixels. initView fills a row from a TMUserContentVo and
 * requests a cover image sized to those dimensions.
 */
package com.dortefen.jiansport.moudle.community.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

public class TMRecommendArticleRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    ImageView img;
    TextView desText;
    TextView nickText;
    TextView browsenumText;

    public TMRecommendArticleRecyclerItem(Context context) {
        super(context);
    }

    public TMRecommendArticleRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMRecommendArticleRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_recommend_article_recycler_item;
    }

    @Override
    protected void bindView(View v) {
        // Each field is found by id in the inflated layout, so these ids must exist in
        // tm_recommend_article_recycler_item.
        img = (ImageView) bind(R.id.recommend_article_recycler_item_img);
        desText = (TextView) bind(R.id.recommend_article_recycler_item_des_text);
        nickText = (TextView) bind(R.id.recommend_article_recycler_item_nick_text);
        browsenumText = (TextView) bind(R.id.recommend_article_recycler_item_browser_num_text);
    }

    /**
     * Requested cover size in pixels, used to build the sized image URL in initView.
     */
    int imgW,imgH;

    @Override
    protected void onCreate(Context context,AttributeSet attrs, int defStyleAttr) {
        // The width is the screen width less the 40dip margin, truncated to an int; for example,
        // 1080 px minus 120 px gives 960.
        imgW = (int) (screenWidth- getResources().getDimension(R.dimen.dimen_40_dip));
        imgH = (int) (getResources().getDimension(R.dimen.dimen_360_dip));
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // The raw image path is first turned into a full URL, then given the width and height for
        // a sized image.
        String imgUrl = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(data.getImg()),imgW,imgH);
        ImgUtils.imgLoadPic(context,imgUrl,img,"net");
        desText.setText(data.getTitle());
        nickText.setText(data.getNickName());

        jiaoHuViewInit(data);
    }

    public void jiaoHuViewInit(TMUserContentVo data){
        // Kept separate from initView so the read count can be refreshed on its own; the formatted
        // count is followed by the suffix "人阅读".
        browsenumText.setText(data.getBrowseNumFormat() + "人阅读");
    }
}
