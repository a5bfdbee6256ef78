/*
 * Displays one recommendation card: the title as text, and the cover image loaded at a fixed size
 * of 275 by 150 dip. The sizes are read once in onCreate and passed with the cover path when the
 * image URL is built.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;

public class TMFindRecommendRecommendRecyclerItem extends TMBaseItemView_FromRes<TMAppConfigItemVo> {


    ImageView img;
    TextView text;

    public TMFindRecommendRecommendRecyclerItem(Context context) {
        super(context);
    }

    public TMFindRecommendRecommendRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindRecommendRecommendRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.tab_find_recommend_f_recommend_item_img);
        text = (TextView) bind(R.id.tab_find_recommend_f_recommend_item_text);
    }

    int imgW;
    int imgH;

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Converted to pixels; for example, where one dip is 3 px, these become 825 and 450.
        imgW = (int) getResources().getDimension(R.dimen.dimen_275_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_150_dip);
    }

    @Override
    protected void initView(TMAppConfigItemVo data) {
        text.setText(data.getTitle());
        // Uses the three-argument getImgUrl with the stored width and height, unlike the banner
        // and the avatar, which pass only the path.
        String headImgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, headImgUrl, img, "net");
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_find_recommend_recommend_recycler_item;
    }

}
