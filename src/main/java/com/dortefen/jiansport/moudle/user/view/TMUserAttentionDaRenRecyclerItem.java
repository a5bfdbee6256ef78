/*
 * Shows one followed user as an avatar and a name. The avatar edge is read in onCreate and used
 * for both width and height. TMImageUrlUtils builds an image URL at that square pixel size, and
 * ImgUtils then loads it into headImg. The name comes from getTitle().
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

public class TMUserAttentionDaRenRecyclerItem extends TMBaseItemView_FromRes<TMUserVo> {

    ImageView headImg;
    TextView nickText;
    int headImgW;
    int headImgH;

    public TMUserAttentionDaRenRecyclerItem(Context context) {
        super(context);
    }

    public TMUserAttentionDaRenRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserAttentionDaRenRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // getDimension returns pixels for the current density, and the cast truncates the
        // fraction. Width and height are kept equal, so every image request is square.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        headImgH = headImgW;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_attention_daren_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        headImg = (ImageView) bind(R.id.user_user_attention_daren_recycler_item_head_img);
        nickText = (TextView) bind(R.id.user_user_attention_daren_recycler_item_name_text);
    }

    @Override
    protected void initView(TMUserVo data) {
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(), headImgW, headImgH);
        ImgUtils.imgLoadPic(context, imgUrl, headImg, "net");
        nickText.setText(data.getTitle());
    }


}
