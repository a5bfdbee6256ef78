/*
 * Renders one joined group as a list row with a cover image, the group name, a second text line
 * and a count text. bindView looks up the four child views, and onCreate fixes the requested image
 * size. initView then copies TMIMGroupVo fields into them and starts the image load, relying on
 * what the other two set.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.im.vo.TMIMGroupVo;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

public class TMIMMineJoinGroupRecyclerItem extends TMBaseItemView_FromRes<TMIMGroupVo> {
    ImageView img;
    TextView titleText;
    TextView lastMsgText;
    TextView unReadNumText;

    /**
     * Requested cover size in pixels, square, reused for every bind.
     */
    int imgW, imgH;

    public TMIMMineJoinGroupRecyclerItem(Context context) {
        super(context);
    }

    public TMIMMineJoinGroupRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMMineJoinGroupRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = (ImageView) bind(R.id.mine_group_list_item_img);
        titleText = (TextView) bind(R.id.mine_group_list_item_title_text);
        lastMsgText = (TextView) bind(R.id.mine_group_list_item_last_msg_text);
        unReadNumText = (TextView) bind(R.id.mine_group_list_item_last_un_read_num_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Same 74dip square as the member row; the float pixel value is truncated to an int.
        imgW = (int) getResources().getDimension(R.dimen.dimen_74_dip);
        imgH = imgW;
    }

    @Override
    protected void initView(TMIMGroupVo data) {
        titleText.setText(data.getName());
        // The line under the title is filled from the group's notification field.
        lastMsgText.setText(data.getNotification());
        unReadNumText.setText(data.getMemberNum());

        // The cover is requested at imgW by imgH through the URL helper and then loaded from the
        // network into img.
        String headUrl = TMImageUrlUtils.getImgUrl(data.getFaceUrl(), imgW, imgH);
        ImgUtils.imgLoadPic(context, headUrl, img, "net");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_im_mine_join_group_recycler_item_view;
    }
}
