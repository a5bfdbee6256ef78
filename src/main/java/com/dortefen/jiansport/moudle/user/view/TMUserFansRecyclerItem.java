/*
 * Shows one user content entry as a list row: its cover image as the avatar and its title as the
 * name. onCreate works out a square image size once, and initView passes that size when building
 * the image URL. initView depends on onCreate running first, since the size fields are otherwise
 * zero.
 */
package com.dortefen.jiansport.moudle.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

public class TMUserFansRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    ImageView headImg;
    TextView nickText;

    /**
     * Square request size in pixels. Height is always set equal to width.
     */
    int headImgW, headImgH;

    public TMUserFansRecyclerItem(Context context) {
        super(context);
    }

    public TMUserFansRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserFansRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View baseView) {
        headImg = bind(R.id.user_fans_recycler_item_head_img);
        nickText = bind(R.id.user_fans_recycler_item_name_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attributeSet, int i) {
        // The dimension resource is converted to pixels for the screen density, then truncated to
        // an int.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        headImgH = headImgW;
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // The cover image stands in for the avatar, at the precomputed square size.
        String headImgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), headImgW, headImgH);
        ImgUtils.imgLoadPic(context, headImgUrl, headImg, "net");
        nickText.setText(data.getTitle());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_fans_recycler_item;
    }
}
