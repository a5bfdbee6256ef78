/*
 * Renders one group member as a row with an avatar image and a nickname. bindView looks up the two
 * child views, onCreate fixes the requested avatar size, and initView fills both views from a
 * TMIMUserVo using the fields the other two set.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.im.vo.TMIMUserVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMIMGroupUserRecyclerItem extends TMBaseItemView_FromRes<TMIMUserVo> {
    ImageView img;
    TextView nickText;

    /**
     * Requested avatar size in pixels, kept square. It is set once in onCreate and passed into the
     * image URL for every bind.
     */
    int imgW, imgH;

    public TMIMGroupUserRecyclerItem(Context context) {
        super(context);
    }

    public TMIMGroupUserRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMGroupUserRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.im_group_user_item_head_img);
        nickText = (TextView) bind(R.id.im_group_user_item_nick_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float, and the int cast truncates, so 74.6 becomes 74.
        imgW = (int) getResources().getDimension(R.dimen.dimen_74_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(TMIMUserVo data) {
        // The raw head image value and the imgW by imgH size go through the URL helper. The
        // resulting URL is then loaded from the network into img.
        String headUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), imgW, imgH);
        ImgUtils.imgLoadPic(context, headUrl, img, "net");
        nickText.setText(data.getNick());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_im_group_user_recycler_item;
    }
}
