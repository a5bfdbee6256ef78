/*
 * Chat row for a message from another group member. It works like the own-message row, except that
 * the avatar URL comes from the message's head image. A long press on the avatar reports the
 * message to a listener set through setHeadOnLongClickListener. A tap opens the sender's detail
 * page unless the user id is null, empty or "0".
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
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;

public class TMIMGroupItemFromOther extends TMBaseItemView_FromRes<TMIMMessageVo> {

    TextView timeText;
    ImageView headImg;
    LinearLayout contentGroupLl;

    int headW;
    int headH;

    public TMIMGroupItemFromOther(Context context) {
        super(context);
    }

    public TMIMGroupItemFromOther(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIMGroupItemFromOther(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View rootView) {
        timeText = bind(R.id.chat_other_item_time_text);
        headImg = bind(R.id.chat_other_head_img);
        contentGroupLl = bind(R.id.tm_chat_other_item_group_ll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attributeSet, int defStyleAttr) {
        headW = (int) getResources().getDimension(R.dimen.dimen_74_dip);
        headH = headW;
    }

    @Override
    protected void initView(TMIMMessageVo data) {

        // Uses the square size computed in onCreate for both width and height of the requested
        // image.
        String url = TMImageUrlUtils.getImgUrl(data.getHeadImg(), headW, headH);
        ImgUtils.imgLoadPic(context, url, headImg, "net");

        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                if (data.getUserId() == null
                        || "".equals(data.getUserId())
                        || "0".equals(data.getUserId())) {
                    return;
                }

                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getUserId());
                context.startActivity(intent);
                // The cast assumes the row was created with an Activity context.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        // Returning true consumes the long press even when no listener is set, so Android does not
        // also deliver a click after it.
        headImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is read at press time, so a listener set after the row was bound
                // still takes effect.
                if (headOnLongClickListener != null) {
                    headOnLongClickListener.result(data);
                }
                return true;
            }
        });

        // Clearing first keeps a reused row from showing the previous message's content next to
        // the new one.
        contentGroupLl.removeAllViews();
        contentGroupLl.addView(TMIMMsgTypeViewManager.getMsgTypeView(context, data));
    }

    /**
     * Null until set. While null, long presses are swallowed with no effect.
     */
    TMOneStateListener<TMIMMessageVo> headOnLongClickListener;

    /**
     * Returns this so the recycler can chain the call onto the constructor when it creates a
     * holder.
     */
    public TMIMGroupItemFromOther setHeadOnLongClickListener(TMOneStateListener<TMIMMessageVo> headOnLongClickListener) {
        this.headOnLongClickListener = headOnLongClickListener;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_im_group_item_from_other_view;
    }
}
