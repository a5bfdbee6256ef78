/*
 * Draws one content post in the followed list: head image, nickname, time, level, description or
 * title with an optional tappable topic, images or video, and follow, share, comment and like
 * state. initView fills every part from one TMUserContentVo on each bind, while jiaoHuViewInit
 * redraws only the follow button, counters and like icon. Taps are reported to the
 * TMFindRecyclerItemListener set by the owning list; without it, item and follow taps do nothing.
 * Head-image and topic taps open pages directly after notifying it. The context is cast to
 * Activity for page animations, so the view must live in an Activity.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.common.view.TMItemImgOrVideoView;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.List;

public class TMFindAttentionRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    public TMFindAttentionRecyclerItem(Context context) {
        super(context);
    }

    public TMFindAttentionRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindAttentionRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    ImageView headImg;
    TextView nickText;
    TextView timeText;
    TextView attentionText;
    TextView desText;
    TMItemImgOrVideoView imgOrVideoView;
    TextView shareNumText;
    TextView commentNumText;
    TextView priseNumText;
    TextView priseIconText;
    TextView gradeText;

    @Override
    protected void bindView(View root) {
        // initView uses every view found here without null checks, so each id must exist in
        // tm_find_recycler_item.
        headImg = (ImageView) bind(R.id.find_recycler_item_head_img);
        nickText = (TextView) bind(R.id.find_recycler_item_nick_text);
        timeText = (TextView) bind(R.id.find_recycler_item_time_text);
        attentionText = (TextView) bind(R.id.find_recycler_item_attention_text);
        desText = (TextView) bind(R.id.find_recycler_item_des_text);
        imgOrVideoView = (TMItemImgOrVideoView) bind(R.id.find_recycler_item_img_view);
        shareNumText = (TextView) bind(R.id.find_recycler_item_share_num_text);
        commentNumText = (TextView) bind(R.id.find_recycler_item_comment_num_text);
        priseNumText = (TextView) bind(R.id.find_recycler_item_prise_num_text);
        priseIconText = (TextView) bind(R.id.find_recycler_item_prise_icon_text);
        gradeText=(TextView)bind(R.id.find_recycler_item_v_grade_text);
    }

    int headImgW;
    int headImgH;

    @Override
    protected void onCreate(Context context, AttributeSet attributeSet, int i) {
        // Both sides come from the same 80dip resource, converted to pixels and truncated to int.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        headImgH = (int) getResources().getDimension(R.dimen.dimen_80_dip);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_find_recycler_item;
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // Hides the follow button on the current user's own posts. getUserId() must not be null
        // here.
        if (data.getUserId().equals(TMUserInfor.getInstance().getUserId())) {
            attentionText.setVisibility(GONE);
        } else {
            attentionText.setVisibility(VISIBLE);
        }

        String url = TMImageUrlUtils.getImgUrl(data.getHeadImg());
        ImgUtils.imgLoadPic(context, url, headImg, "net");
        nickText.setText(data.getNickName());
        timeText.setText(data.getCreateTimeFormat());

        // Maps the fromTo codes "4", "13" and "7" to a title-only layout; any other code shows
        // description and topic. A null fromTo throws from the string switch.
        int index = -1;
        switch (data.getFromTo()) {
            case "4":
                index = 0;
                break;
            case "13":
                index = 1;
                break;
            case "7":
                index = 2;
                break;
        }

        switch (index) {
            case 0:
            case 1:
            case 2:
                // An empty title hides the text entirely.
                if (!"".equals(data.getTitle())) {
                    desText.setVisibility(VISIBLE);
                    desText.setTextColor(getResources().getColor(R.color.c323232));
                    desText.setText(data.getTitle());
                    desText.setOnClickListener(new CustomClickListener() {
                        @Override
                        public void click(View v) {
                            if (tmFindRecyclerItemListener != null)
                                tmFindRecyclerItemListener.itemClick();
                        }
                    });
                } else {
                    desText.setVisibility(GONE);
                }
                break;
            default:
                // Falls back to the title when the description is empty.
                String des = data.getDescription();
                if ("".equals(des)) {
                    des = data.getTitle();
                }
                // Example: a 60-character text keeps its first 49 characters plus "...", 52 in
                // all; 50 characters or fewer stay whole.
                if (des.length()>50)
                  des=des.substring(0,49)+"...";

                String topic = data.getTopic();
                // Example: a 20-character topic becomes its first 15 characters plus "...#", 19 in
                // all; 18 characters or fewer stay whole.
                if (topic.length()>18)
                    topic=topic.substring(0,15)+"...#";
                if ("".equals(des) && "".equals(des) && "".equals(topic)) {
                    desText.setVisibility(GONE);
                } else {
                    desText.setVisibility(VISIBLE);
                    // With both present, one string des+topic is shown and only the topic part is
                    // clickable. For example, a 10-character des and a 6-character topic give a
                    // span from 10 to 16.
                    if (!"".equals(topic)&&!"".equals(des)){
                        desText.setTextColor(getResources().getColor(R.color.c323232));
                        SpannableString spannableString = new SpannableString(des+topic);
                        spannableString.setSpan(new Clickable(view -> toTopicMaster(data)), des.length(), (des+topic).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        desText.setText(spannableString);
                        // LinkMovementMethod is required for the ClickableSpan to get touches;
                        // taps outside the span still reach the click listener set below, while a
                        // tap on the span leaves it selected, which that listener skips.
                        desText.setMovementMethod(LinkMovementMethod.getInstance());
                        desText.setOnClickListener(new CustomClickListener() {
                            @Override
                            public void click(View v) {
                                if (tmFindRecyclerItemListener != null && desText.getSelectionStart() == -1)
                                    tmFindRecyclerItemListener.itemClick();
                            }
                        });
                    }else if (!"".equals(topic)){
                        // The text view keeps the movement method from earlier binds, since the
                        // other branches do not set it back.
                        desText.setText(topic);
                        // A topic alone is drawn in the topic color, and a tap anywhere on the
                        // text opens the topic page.
                        desText.setTextColor(getResources().getColor(R.color.cff8f0a));
                        desText.setOnClickListener(new CustomClickListener() {
                            @Override
                            public void click(View v) {
                                toTopicMaster(data);
                            }
                        });
                    }else if (!"".equals(des)){
                        // A description alone uses the normal color and reports an item tap.
                        desText.setTextColor(getResources().getColor(R.color.c323232));
                        desText.setText(des);
                        desText.setOnClickListener(new CustomClickListener() {
                            @Override
                            public void click(View v) {
                                if (tmFindRecyclerItemListener != null)
                                    tmFindRecyclerItemListener.itemClick();
                            }
                        });
                    }
                }
                break;
        }

        List<String> imgs = new ArrayList<>();
        // Replaces the empty list with the one parsed from the image string, and passes it with
        // the video to the media view.
        imgs = Utils.getStrList(data.getImg());

        imgOrVideoView.setData(imgs, data.getVideo());

        jiaoHuViewInit(data);


        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Lets the owner record this row's position before the profile page opens.
                if (tmFindRecyclerItemListener != null)
                    tmFindRecyclerItemListener.recyclerChangePositionUpdate();

                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);


            }
        });

        attentionText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // A follow tap needs a logged-in user and a listener. The button's state is not
                // changed here; it changes only when jiaoHuViewInit or initView runs again.
                if (userIsLogin() && tmFindRecyclerItemListener != null)
                    tmFindRecyclerItemListener.attention(data);
            }
        });
        // Shows "Lv" followed by the raw level value.
        gradeText.setText("Lv"+data.getMasterLevel());
    }

    /**
     * A span that colors its text and forwards clicks to the wrapped listener.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets only the text color and skips the base ClickableSpan drawing, so the topic is
            // not underlined.
            ds.setColor(getResources().getColor(R.color.cff8f0a));

        }
    }

    /**
     * Notifies the owner, then opens the topic page with the topic id and the full stored topic,
     * not the shortened text shown in the row.
     */
    private void toTopicMaster(TMUserContentVo tmUserContentVo){
        if (tmFindRecyclerItemListener != null)
            tmFindRecyclerItemListener.recyclerChangePositionUpdate();
        Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
        intent.putExtra("Para_Topic_Id", tmUserContentVo.getTopicId());
        intent.putExtra("Para_Topic_Title", tmUserContentVo.getTopic());
        context.startActivity(intent);
        WYPageAnimUtils.skipDefailAnim((Activity) context);
    }

    public void jiaoHuViewInit(TMUserContentVo data) {
        // "0" or "" means not followed; any other value draws the followed style.
        if ("0".equals(data.getIsFollowUser()) || "".equals(data.getIsFollowUser())) {
            attentionText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            attentionText.setText("+关注");
            attentionText.setTextColor(getResources().getColor(R.color.cff8f0a));
        } else {
            attentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
            attentionText.setText("已关注");
            attentionText.setTextColor(getResources().getColor(R.color.c999999));
        }

        // A count of "" or "0" shows the action word instead of a number; any other string is
        // shown as given.
        if ("".equals(data.getShareNum()) || "0".equals(data.getShareNum())) {
            shareNumText.setText("分享");
        } else {
            shareNumText.setText(data.getShareNum());
        }
        if ("".equals(data.getCommentNum()) || "0".equals(data.getCommentNum())) {
            commentNumText.setText("评论");
        } else {
            commentNumText.setText(data.getCommentNum());
        }
        if ("".equals(data.getLikeNum()) || "0".equals(data.getLikeNum())) {
            priseNumText.setText("点赞");
        } else {
            priseNumText.setText(data.getLikeNum());
        }
        // The same rule picks the grey or the selected like icon.
        if ("0".equals(data.getIsLike()) || "".equals(data.getIsLike())) {
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        } else {
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        }
    }

    /**
     * Set by TMFindAttentionRecycler on each bind of a content row; when it is null, item and
     * follow taps have no effect.
     */
    TMFindRecyclerItemListener tmFindRecyclerItemListener;

    public void setTmFindRecyclerItemListener(TMFindRecyclerItemListener tmFindRecyclerItemListener) {
        this.tmFindRecyclerItemListener = tmFindRecyclerItemListener;
    }

    /**
     * itemClick and recyclerChangePositionUpdate both let the owner record the row position;
     * attention passes the bound item.
     */
    public interface TMFindRecyclerItemListener {
        void recyclerChangePositionUpdate();

        void itemClick();

        void attention(TMUserContentVo tmUserContentVo);
    }
}
