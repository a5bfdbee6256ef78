package com.dortefen.jiansport.expand.view.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.message.TMMessageVo;

/**
 * 功能：通知的item
 */

public class TMJiaoHuMessageRecyclerItem extends TMBaseItemView_FromRes<TMMessageVo> {

    int headImgW, headImgH, imgW, imgH;

    ImageView headImg, beImg;
    TextView nickText, timeText, titleText, beCommentText, videoIconText, beContent, topicText;
    LinearLayout beGroupLl, userGroupLl, pingLunQuYuLl;
    NoticeMessageDeleteListener listener;

    public interface NoticeMessageDeleteListener {
        /**
         * 删除消息
         */
        void delete();
    }

    public TMJiaoHuMessageRecyclerItem(Context context) {
        super(context);
    }

    public TMJiaoHuMessageRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMJiaoHuMessageRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 布局Id
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.tm_jiaohu_message_recycler_item;
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // Both the avatar and the cover image use the 70 dip dimension as a square size, and those
        // numbers set the size in the image URL requests.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_70_dip);
        headImgH = headImgW;
        imgW = (int) getResources().getDimension(R.dimen.dimen_70_dip);
        imgH = imgW;
    }

    /**
     * 绑定view
     */
    @Override
    protected void bindView(View view) {
        headImg = bind(R.id.jiaohu_message_recycler_item_head_img);
        beImg = bind(R.id.jiaohu_message_recycler_item_be_img);
        nickText = bind(R.id.jiaohu_message_recycler_item_nick_text);
        timeText = bind(R.id.jiaohu_message_recycler_item_time_text);
        titleText = bind(R.id.jiaohu_message_recycler_item_title_text);
        beCommentText = bind(R.id.jiaohu_message_recycler_item_be_comment_text);
        videoIconText = bind(R.id.jiaohu_message_recycler_item_video_icon_text);
        beContent = bind(R.id.jiaohu_message_recycler_item_be_content_text);
        topicText = bind(R.id.jiaohu_message_recycler_item_topic_text);
        beGroupLl = bind(R.id.jiaohu_message_recycler_item_be_group_ll);
        userGroupLl = bind(R.id.jiaohu_message_recycler_item_user_group_ll);
        pingLunQuYuLl = bind(R.id.jiaohu_message_recycler_item_pinglun_quyu_ll);
    }

    @Override
    protected void initView(TMMessageVo data) {
        // Optional parts start hidden on every bind, so a recycled view never keeps parts shown by
        // a previous message.
        videoIconText.setVisibility(View.GONE);
        beGroupLl.setVisibility(View.GONE);
        topicText.setVisibility(View.GONE);
        beContent.setVisibility(View.GONE);

        //头像
        ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(data.getSendHeadImg(), headImgW, headImgH), headImg, "net");
        //昵称
        nickText.setText(data.getSendNickName());
        //时间
        timeText.setText(data.getCreateTimeFormat());

        //title
        if ("".equals(data.getBeDescription())) {//如果被评论的描述为空
            beCommentText.setVisibility(View.GONE);
            if (TMJiaoHuMessageRecycler.MessageType_Comment.equals(getViewType())) {//如果是评论类型
                titleText.setText("评论了你：" + data.getDescription());
            } else if (TMJiaoHuMessageRecycler.MessageType_Prise.equals(getViewType())) {//如果是点赞类型
                // fromTo is matched as a string, so "1" selects the activity text; codes not
                // listed fall back to the message title.
                switch (data.getFromTo()) {
                    case 1 + "":
                        titleText.setText("赞了你的活动");
                        break;
                    case 4 + "":
                    case 7 + "":
                        titleText.setText("赞了你的文章");
                        break;
                    case 10 + "":
                        titleText.setText("赞了你的动态");
                        break;
                    case 20 + "":
                    case 8 + "":
                        titleText.setText("赞了你的话题");
                        break;
                    case 34 + "":
                    case 9 + "":
                        titleText.setText("赞了你的视频");
                        break;
                    default:
                        titleText.setText(data.getTitle());
                        break;
                }
            }
        } else {
            beCommentText.setVisibility(View.VISIBLE);
            beCommentText.setText(data.getBeDescription());

            // With a commented item present, a comment type reads as a reply and a like is taken
            // as a like on the comment.
            if (TMJiaoHuMessageRecycler.MessageType_Comment.equals(getViewType())) {//如果是评论类型
                titleText.setText("回复了你：" + data.getDescription());
            } else if (TMJiaoHuMessageRecycler.MessageType_Prise.equals(getViewType())) {//如果是点赞类型
                titleText.setText("赞了你的评论");
            }
        }

        // The preview group is hidden only when the cover, the topic and the title are all empty.
        if ("".equals(data.getBeCoverImg()) && "".equals(data.getBeTopic()) && "".equals(data.getBeTitle())) {
            beGroupLl.setVisibility(View.GONE);
        } else {
            beGroupLl.setVisibility(View.VISIBLE);

            //被评论的图片
            if ("".equals(data.getBeCoverImg())) {
                // With no cover, the app's logo image is shown so the preview never keeps an image
                // from a recycled row.
                beImg.setImageResource(R.mipmap.tm_login_logo);
            } else {
                // A cover path containing ".mp4" is taken as a video: a single frame is loaded and
                // the video icon is shown.
                if (data.getBeCoverImg().contains(".mp4")) {//mp4格式加一个视频icon
                    videoIconText.setVisibility(View.VISIBLE);
                    ImgUtils.imgLoadPic(context, TMImageUrlUtils.getVideoOneFrameUrl(data.getBeCoverImg()), beImg, "net");
                } else {
                    videoIconText.setVisibility(View.GONE);
                    ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(data.getBeCoverImg(), imgW, imgH), beImg, "net");
                }
            }
            //被评论的话题
            if ("".equals(data.getBeTopic())) {
                topicText.setVisibility(View.GONE);
            } else {
                topicText.setVisibility(View.VISIBLE);
                topicText.setText(data.getBeTopic());
            }
            //被评论的内容
            if ("".equals(data.getBeTitle())) {
                beContent.setVisibility(View.GONE);
            } else {
                beContent.setVisibility(View.VISIBLE);
                beContent.setText(data.getBeTitle());
            }
        }

        // All three regions trigger the same delete callback; returning true consumes the long
        // press so the click listener does not also receive the event.
        userGroupLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.delete();
                }
                return true;
            }
        });
        pingLunQuYuLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.delete();
                }
                return true;
            }
        });
        beGroupLl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.delete();
                }
                return true;
            }
        });

        userGroupLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getSendUserId());
                context.startActivity(intent);
                // The cast assumes the item was built with an Activity context; any other context
                // type throws a ClassCastException.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        pingLunQuYuLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The comment area jumps using the original fromTo, while the preview group uses
                // the remapped code.
                TMSkipUtils.skip(data.getFromTo(), data.getBeId(), data.getMsgState(), context, TMSkipUtils.SKIP_FROM_MSG, data.getLessonSignupId(), data.getVenueType());
            }
        });

        beGroupLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Certain codes are remapped before the jump, so the preview opens the related
                // content type, for example "11" becomes "8"; codes not listed are passed through
                // unchanged.
                String fromTo = data.getFromTo();
                switch (data.getFromTo()) {
                    case 11 + "":
                        fromTo = 8 + "";
                        break;
                    case 12 + "":
                        fromTo = 2 + "";
                        break;
                    case 18 + "":
                        fromTo = 4 + "";
                        break;
                    case 19 + "":
                        fromTo = 1 + "";
                        break;
                    case 21 + "":
                        fromTo = 20 + "";
                        break;
                    case 29 + "":
                        fromTo = 10 + "";
                        break;
                    case 31 + "":
                        fromTo = 9 + "";
                        break;
                    case 32 + "":
                        fromTo = 7 + "";
                        break;
                    case 33 + "":
                        fromTo = 13 + "";
                        break;
                    case 35 + "":
                        fromTo = 34 + "";
                        break;
                    case 26 + "":
                    case 36 + "":
                        fromTo = 25 + "";
                        break;
                    case 40 + "":
                    case 41 + "":
                        fromTo = 39 + "";
                        break;
                }
                TMSkipUtils.skip(fromTo, data.getBeId(), data.getMsgState(), context, TMSkipUtils.SKIP_FROM_MSG, data.getLessonSignupId(), data.getVenueType());
            }
        });
    }

    /**
     * 设置删除监听
     */
    public void setDeleteListener(NoticeMessageDeleteListener listener) {
        this.listener = listener;
    }
}
