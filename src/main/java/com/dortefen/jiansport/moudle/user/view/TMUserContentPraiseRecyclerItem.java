/*
 * Shows one user as a list row with an avatar and a nickname, built from a layout resource.
 * onCreate works out a square avatar size in pixels, and initView uses that size to ask for a
 * matching image URL before loading it. initView relies on onCreate having run first; otherwise
 * both sizes would still be the int default of zero.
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
import com.dortefen.jiansport.vo.TMUserVo;

public class TMUserContentPraiseRecyclerItem extends TMBaseItemView_FromRes<TMUserVo> {

    ImageView headImg;
    TextView nickText;

    /**
     * Pixel size asked for in the avatar URL. Height always copies width, so the request is
     * square.
     */
    int headImgW, headImgH;

    public TMUserContentPraiseRecyclerItem(Context context) {
        super(context);
    }

    public TMUserContentPraiseRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserContentPraiseRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View baseView) {
        headImg = bind(R.id.user_content_praise_recycler_item_head_img);
        nickText = bind(R.id.user_content_praise_recycler_item_name_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attributeSet, int i) {
        // getDimension gives a density-scaled float in pixels, and the int cast drops any
        // fraction.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        headImgH = headImgW;
    }

    @Override
    protected void initView(TMUserVo data) {
        // Width and height go into the URL so the server image fits the 80dip square.
        String headImgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), headImgW, headImgH);
        ImgUtils.imgLoadPic(context, headImgUrl, headImg, "net");
        nickText.setText(data.getNickName());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_content_praise_recycler_item;
    }
}
