/*
 * Renders one notice message row in a recycler list: the title, a formatted time, an optional
 * description, the sender's avatar or a bundled icon, and an optional cover image that may be a
 * video frame. bindView looks up the child views, onCreate turns dimension resources into pixel
 * sizes, and the list-aware initView uses those sizes to request scaled image URLs. Tapping the
 * avatar opens the sender's detail page, but only when both the avatar and the sender id are
 * non-empty. The delete area asks for confirmation first and then calls the listener given to
 * setDeleteListener.
 */
package com.dortefen.jiansport.expand.view.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

public class TMNoticeMessageRecyclerItem extends TMBaseItemView_FromRes<TMMessageVo> {

    TextView titleText;
    TextView timeText;
    TextView desText;
    TextView videoIconText;
    RelativeLayout bigImgGroupRl;
    ImageView headImg;
    ImageView bigImg;
    RelativeLayout bigRl;
    RelativeLayout deleteRl;


    /**
     * Pixel sizes passed to TMImageUrlUtils.getImgUrl so the requested avatar and cover fit their
     * slots; they are set in onCreate and read on every bind.
     */
    int headImgW;
    int headImgH;
    int bigImgW;
    int bigImgH;

    /**
     * Callback for the delete action. It fires only after the user confirms in the dialog.
     */
    public interface NoticeMessageDeleteListener{
        void delete();
    }
    NoticeMessageDeleteListener listener;

    public TMNoticeMessageRecyclerItem(Context context) {
        super(context);
    }

    public TMNoticeMessageRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMNoticeMessageRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        titleText = bind(R.id.notice_message_item_title_text);
        timeText = bind(R.id.notice_message_item_time_text);
        desText = bind(R.id.notice_message_item_des_text);
        videoIconText = bind(R.id.notice_message_item_video_icon_text);
        bigImgGroupRl = bind(R.id.notice_message_item_big_img_group_rl);
        headImg = bind(R.id.notice_message_item_head_img);
        bigImg = bind(R.id.notice_message_item_big_img);
        bigRl = bind(R.id.notice_message_item_big_rl);
        deleteRl = bind(R.id.notice_message_item_delete_rl);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns pixels as a float and the cast truncates them. The avatar is
        // square, so its height copies its width.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        headImgH = headImgW;
        // Cover width is the inherited screenWidth minus a fixed margin. For example, a 1080 px
        // wide screen with the margin resolving to 288 px gives 792 px.
        bigImgW = screenWidth - (int) getResources().getDimension(R.dimen.dimen_288_dip);
        bigImgH = (int) getResources().getDimension(R.dimen.dimen_194_dip);
    }

    /**
     * This overload is left empty; all binding happens in the list-aware overload below.
     */
    @Override
    protected void initView(TMMessageVo data) {

    }

    @Override
    protected void initView(TMMessageVo data, List<TMMessageVo> list, int position) {

        // Both branches set visibility, so a recycled row never keeps the delete state of the
        // message it showed before.
        if (data.isDeleteIconShow()){
            deleteRl.setVisibility(View.VISIBLE);
        }else {
            deleteRl.setVisibility(View.GONE);
        }

        titleText.setText(data.getTitle());

        // The create time is a numeric string that is parsed to a long before formatting. An empty
        // string skips the update.
        if (!"".equals(data.getCreateTime())){
            timeText.setText(Utils.getTime5(Utils.getLong(data.getCreateTime())));
        }

        String des = data.getDescription();
        // A null description and an empty one both hide the text view.
        if (des == null || "".equals(des)){
            desText.setVisibility(View.GONE);
        }else{
            desText.setVisibility(View.VISIBLE);
            desText.setText(des);
        }

        // An empty sender image falls back to the bundled notice icon.
        if (!"".equals(data.getSendHeadImg())){
            ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(data.getSendHeadImg(),headImgW,headImgH),headImg,"net");
        } else {
            headImg.setImageResource(R.mipmap.tm_message_notice_icon);
        }
        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The empty branch makes the tap do nothing for messages that lack a sender image
                // or a sender id.
                if (("").equals(data.getSendHeadImg()) || ("").equals(data.getSendUserId())) {
                } else {
                    Intent intent = new Intent(context, TMUserDetailActivity.class);
                    intent.putExtra("Para_User_Id",data.getSendUserId());
                    context.startActivity(intent);
                    // The context is cast to Activity for the transition, so this item must be
                    // built with an Activity context.
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });

        // The group is set in both branches because a recycled row may have been hidden by an
        // earlier message.
        if ("".equals(data.getBeCoverImg())) {
            bigImgGroupRl.setVisibility(View.GONE);
        }else {
            bigImgGroupRl.setVisibility(View.VISIBLE);
            // Any URL containing ".mp4" counts as a video: the video icon is shown and a
            // single-frame URL is loaded. Any other URL is loaded as an image resized to the cover
            // size.
            if (data.getBeCoverImg().contains(".mp4")){
                videoIconText.setVisibility(View.VISIBLE);
                ImgUtils.imgLoadPic(context, TMImageUrlUtils.getVideoOneFrameUrl(data.getBeCoverImg()),bigImg,"net");
            }else {
                videoIconText.setVisibility(View.GONE);
                ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(data.getBeCoverImg(),bigImgW,bigImgH),bigImg,"net");
            }
        }

        deleteRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The listener field is read only when the user confirms, so the call goes to
                // whichever listener is set at that moment, not the one set when the dialog
                // opened.
                new TMSystemDialog(context,null,"是否确认删除？","确认").setAffirmClickListener(()->{
                    if (listener != null){
                        listener.delete();
                    }
                }).show();
            }
        });
    }

    public void setDeleteListener(NoticeMessageDeleteListener listener){
        this.listener = listener;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.tm_notice_messate_recycler_item;
    }
}
