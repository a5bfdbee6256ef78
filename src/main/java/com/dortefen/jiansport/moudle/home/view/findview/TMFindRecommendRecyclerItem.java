/*
 * Fills one feed row from a content entry. The row shows an author header with a follow button
 * that is hidden on the user's own entries, a description built from title, description and topic,
 * an image or video area, and share, comment and like counts. Taps are reported through
 * TMFindRecyclerItemListener, which the recycler sets on normal rows. Head and topic taps first
 * call recyclerChangePositionUpdate and then open a user or topic page. Taps on plain description
 * text call itemClick, and follow taps call attention only for a logged-in user. The listener
 * field is read when the tap happens, not when the row is bound, so it may be set after setData.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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

public class TMFindRecommendRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {
    ImageView headImg;
    TextView nickText, timeText, attentionText, desText;
    TMItemImgOrVideoView imgOrVideoView;
    TextView shareNumText;
    TextView commentNumText;
    TextView priseNumText, priseIconText;
    TextView gradeText;
    int headImgW, headImgH;

    public TMFindRecommendRecyclerItem(Context context) {
        super(context);
    }

    public TMFindRecommendRecyclerItem(Context context,
                                       AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindRecommendRecyclerItem(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        headImg = bind(R.id.find_recycler_item_head_img);
        nickText = bind(R.id.find_recycler_item_nick_text);
        timeText = bind(R.id.find_recycler_item_time_text);
        attentionText = bind(R.id.find_recycler_item_attention_text);
        desText = bind(R.id.find_recycler_item_des_text);
        imgOrVideoView = bind(R.id.find_recycler_item_img_view);

        shareNumText = bind(R.id.find_recycler_item_share_num_text);
        commentNumText = bind(R.id.find_recycler_item_comment_num_text);
        priseNumText = bind(R.id.find_recycler_item_prise_num_text);
        priseIconText = bind(R.id.find_recycler_item_prise_icon_text);
        gradeText = bind(R.id.find_recycler_item_v_grade_text);
    }

    @Override
    protected void onCreate(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        // getDimension returns pixels as a float, and the cast drops any fraction.
        headImgW = (int) getResources().getDimension(R.dimen.dimen_80_dip);
        headImgH = (int) getResources().getDimension(R.dimen.dimen_80_dip);
    }

    @Override
    protected void initView(TMUserContentVo data) {
        //是否是自己 的头像
        if (data.getUserId().equals(TMUserInfor.getInstance().getUserId())) {
            attentionText.setVisibility(View.GONE);
        } else {
            attentionText.setVisibility(View.VISIBLE);
        }
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg());
        ImgUtils.imgLoadPic(context, imgUrl, headImg, "net");

        nickText.setText(data.getNickName());
        timeText.setText(data.getCreateTimeFormat());
        gradeText.setText("Lv" + data.getMasterLevel());


        // Entries whose fromTo is "4", "13" or "7" show only their title in dark text. Every other
        // entry combines description and topic.
        switch (data.getFromTo()) {
            case "4":
            case "13":
            case "7":
                // An empty title hides the description line completely for these types.
                if (!"".equals(data.getTitle())) {
                    desText.setVisibility(View.VISIBLE);
                    desText.setTextColor(getResources().getColor(R.color.c323232));
                    desText.setText(data.getTitle());
                    setDesItemClick();
                } else {
                    desText.setVisibility(View.GONE);
                }
                break;
            default:
                // The description falls back to the title when the description is empty.
                String content = data.getDescription();
                if ("".equals(content)) {
                    content = data.getTitle();
                }
                // Content longer than 50 characters is cut. A 60-character text becomes its first
                // 49 characters plus "...", which is 52 characters. A text of exactly 50
                // characters is kept whole.
                if (content.length() > 50) {
                    content = content.substring(0, 49) + "...";
                }
                String scContent = data.getTopic();
                // A topic longer than 18 characters is cut to 15 characters plus "...#". A
                // 20-character topic becomes 19 characters.
                if (scContent.length() > 18) {
                    scContent = scContent.substring(0, 15) + "...#";
                }

                // The line is hidden only when both the content and the topic are empty.
                if ("".equals(content) && "".equals(content) && "".equals(scContent)) {
                    desText.setVisibility(View.GONE);
                } else {
                    desText.setVisibility(View.VISIBLE);

                    // When exactly one part is present, a topic alone is shown in orange and opens
                    // the topic page. Content alone is shown in dark text and counts as an item
                    // tap.
                    if ("".equals(scContent) || "".equals(content)) {
                        if (!"".equals(scContent)) {
                            desText.setText(scContent);
                            desText.setTextColor(getResources().getColor(R.color.cff8f0a));
                            desText.setOnClickListener(new CustomClickListener() {
                                @Override
                                public void click(View v) {
                                    toTopicMaster(data);
                                }
                            });
                        } else if (!"".equals(content)) {
                            // A tap on the plain text counts as a tap on the whole item.
                            desText.setTextColor(getResources().getColor(R.color.c323232));
                            desText.setText(content);
                            setDesItemClick();
                        }

                    } else {
                        desText.setTextColor(getResources().getColor(R.color.c323232));
                        SpannableString word;
                        // The topic is appended after the content, and only the topic part is
                        // clickable. With content "abc" and topic "#run#", the span covers
                        // characters 3 to 8.
                        word = new SpannableString(content + scContent);
                        // 设置点击事件
                        word.setSpan(new Clickable(v -> toTopicMaster(data)),
                                content.length(), (content + scContent).length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        desText.setText(word);
                        // LinkMovementMethod is what lets the span receive taps. Taps outside it
                        // fall through to setDesItemClick.
                        desText.setMovementMethod(LinkMovementMethod.getInstance());
                        setDesItemClick();
                    }


                }
                break;
        }

        List<String> imgList = new ArrayList<>();
        // The empty list built above is replaced by the list that Utils.getStrList returns.
        imgList = Utils.getStrList(data.getImg());
        imgOrVideoView.setData(imgList, data.getVideo());

        String imgInfo = data.getImgInfo();
        // imgInfo is read as two parts split on "_". "640_480" gives "640" and "480", while a
        // value with three parts, or with no underscore, skips oneImgDeal.
        if (!"".equals(imgInfo) && imgInfo.contains("_")) {
            String[] imgInfoArrays = imgInfo.split("_");
            //宽 高
            if (imgInfoArrays.length == 2) {
                imgOrVideoView.oneImgDeal(data.getFromTo(), imgInfoArrays[0], imgInfoArrays[1], imgList, data.getVideo());
            }
        }


        // Follow state and the share, comment and like counts are set separately in
        // jiaoHuViewInit.
        jiaoHuViewInit(data);


        // The position is reported first, then the user detail page opens. The context must be an
        // Activity, because it is cast for the page transition.
        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (tmFindRecyclerItemListener != null) {
                    tmFindRecyclerItemListener.recyclerChangePositionUpdate();
                }
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
        //关注 点击
        attentionText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // userIsLogin comes from the base class. When it returns false, the tap is not
                // passed on from here.
                if (userIsLogin()) {
                    if (tmFindRecyclerItemListener != null) {
                        tmFindRecyclerItemListener.attention(data);
                    }
                }
            }
        });

    }

    /**
     * Follows the same order as the head tap: report the position, then open the topic page with
     * the topic's id and title.
     */
    private void toTopicMaster(TMUserContentVo data) {
        if (tmFindRecyclerItemListener != null) {
            tmFindRecyclerItemListener.recyclerChangePositionUpdate();
        }
        //点击跳转
        Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
        intent.putExtra("Para_Topic_Id", data.getTopicId());
        intent.putExtra("Para_Topic_Title", data.getTopic());
        context.startActivity(intent);
        WYPageAnimUtils.skipDefailAnim((Activity) context);
    }

    private void setDesItemClick() {
        desText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // A tap on the topic span leaves the span selected; only other taps reach the item.
                if (tmFindRecyclerItemListener != null && desText.getSelectionStart() == -1) {
                    tmFindRecyclerItemListener.itemClick();
                }
            }
        });
    }

    /**
     * Gives the topic part of the description its tap handling. updateDrawState sets only the
     * orange color and does not call super, so the text gets no underline.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.cff8f0a));
        }
    }

    /**
     * 互动区
     */
    public void jiaoHuViewInit(TMUserContentVo data) {
        // "0" or an empty value means the user is not followed, so the orange "+关注" style is
        // shown. Any other value shows the grey "已关注" style.
        if ("0".equals(data.getIsFollowUser()) || "".equals(data.getIsFollowUser())) {
            attentionText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            attentionText.setText("+关注");
            attentionText.setTextColor(getResources().getColor(R.color.cff8f0a));
        } else {
            attentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
            attentionText.setText("已关注");
            attentionText.setTextColor(getResources().getColor(R.color.c999999));
        }

        // A count of "0" or an empty value shows the label word instead of a number. The comment
        // and like counts below follow the same rule.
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

        // "0" or an empty value shows the grey like icon. Any other value shows the selected icon.
        if ("0".equals(data.getIsLike()) || "".equals(data.getIsLike())) {
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        } else {
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        }
    }

    /**
     * The recycler sets this for normal rows only. Every click handler checks it for null when the
     * tap happens.
     */
    TMFindRecyclerItemListener tmFindRecyclerItemListener;

    public void setTmFindRecyclerItemListener(TMFindRecyclerItemListener tmFindRecyclerItemListener) {
        this.tmFindRecyclerItemListener = tmFindRecyclerItemListener;
    }

    public interface TMFindRecyclerItemListener {
        void recyclerChangePositionUpdate();

        //关注
        void attention(TMUserContentVo data);

        //点击
        void itemClick();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_find_recycler_item;
    }


}
