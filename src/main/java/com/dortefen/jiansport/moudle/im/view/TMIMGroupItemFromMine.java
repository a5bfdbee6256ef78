/*
 * Chat row for a message sent by the current user. bindView finds the time text, avatar and
 * content container, and onCreate fixes the avatar size. initView then fills the row for one
 * message. The avatar comes from the logged-in user's portrait, not from the message. The body is
 * a view built by TMIMMsgTypeViewManager for the message. Tapping the avatar opens the detail page
 * for the message's user id.
 */
package com.dortefen.jiansport.moudle.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;

public class TMIMGroupItemFromMine extends TMBaseItemView_FromRes<TMIMMessageVo> {

    TextView timeText;
    ImageView headImg;
    LinearLayout chatMineContentGroupLl;

    int headW;
    int headH;

    public TMIMGroupItemFromMine(Context context) {
        super(context);
    }

    public TMIMGroupItemFromMine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMGroupItemFromMine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View rootView) {
        timeText = bind(R.id.chat_mine_item_time_text);
        headImg = bind(R.id.chat_mine_head_img);
        chatMineContentGroupLl = bind(R.id.chat_mine_item_group_ll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The avatar is square, sized from a dimension resource. The same width and height are
        // passed to TMImageUrlUtils.getImgUrl when the URL is built.
        headW = (int) getResources().getDimension(R.dimen.dimen_74_dip);
        headH = headW;
    }

    @Override
    protected void initView(TMIMMessageVo data) {
        String url = TMImageUrlUtils.getImgUrl(TMUserInfor.getInstance().getPortrait(), headW, headH);
        ImgUtils.imgLoadPic(context, url, headImg, "net");

        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // A null, empty or "0" user id leaves no user page to open, so the tap does
                // nothing.
                if (data.getUserId() == null
                        || "".equals(data.getUserId())
                        || "0".equals(data.getUserId())) {
                    return;
                }
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getUserId());
                context.startActivity(intent);
                // Casting context to Activity requires the row to have been created with an
                // Activity context.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        // The recycler reuses rows, so the previous content view is removed before the new one is
        // added. Otherwise the views would pile up.
        chatMineContentGroupLl.removeAllViews();
        chatMineContentGroupLl.addView(TMIMMsgTypeViewManager.getMsgTypeView(context, data));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_im_group_item_from_mine_view;
    }
}
