/*
 * Header view for the topic detail page. It shows a cover image, a description collapsed to four
 * lines, the title, a comment count and a pair of "new"/"hot" sort tabs. bindView looks up the
 * child views, onCreate fixes the image request size, and initView fills the views from one
 * TMUserContentVo and installs click handlers. A tab tap notifies the condition listener and then
 * swaps the tab styling. updateState applies the same styling from outside without notifying
 * anyone. Description expand and collapse changes are forwarded to textDetailChangeListener.
 */
package com.dortefen.jiansport.expand.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMDetailTextView2;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicDetailActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.Arrays;
import java.util.List;

/**
 * data TMUserContentVo
 * 话题详情页的头部
 */
public class TMTopicDetailHeadView extends TMBaseItemView_FromRes<TMUserContentVo> {
    TMDetailTextView2 desText;
    ImageView imageView;
    TextView titleText;
    TextView commentNumText;
    TextView newTopicText;
    TextView hotTopicText;

    String topicId;

    /**
     * The target size used when building image URLs. onCreate sets it to the screen width and the
     * dimen_350_dip height.
     */
    private int imgW, imgH;
    /**
     * Optional. It is checked for null before each use.
     */
    TextDetailChangeListener textDetailChangeListener;
    TopicDetailHeadViewConditionListener listener;

    public TMTopicDetailHeadView(Context context) {
        super(context);
    }

    public TMTopicDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so the call can be chained.
     */
    public TMTopicDetailHeadView setTopicId(String topicId) {
        this.topicId = topicId;
        return this;
    }

    @Override
    protected void bindView(View view) {
        // Each id must exist in tm_topic_detail_head_view. The title and comment count get
        // Utils.textOverStriking once, here at bind time.
        desText = (TMDetailTextView2) bind(R.id.topic_detail_head_des_text);
        titleText = (TextView) bind(R.id.topic_detail_head_title);
        Utils.textOverStriking(titleText);
        imageView = (ImageView) bind(R.id.topic_detial_head_img);
        commentNumText = (TextView) bind(R.id.topic_detail_head_comment_num_text);
        Utils.textOverStriking(commentNumText);
        newTopicText = (TextView) bind(R.id.topic_detail_head_new_text);
        hotTopicText = (TextView) bind(R.id.topic_detail_head_hot_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // screenWidth comes from the base class.
        imgW = screenWidth;
        imgH = (int) getResources().getDimension(R.dimen.dimen_350_dip);
    }

    @Override
    protected void initView(TMUserContentVo data) {
        // Null data leaves the views as they were.
        if (data == null) return;
        String url = "";
        // A non-empty video wins, and its frame URL is used. Otherwise the image field is used.
        if (data.getVideo() == null || "".equals(data.getVideo())) {
            // With several images, only the first is shown: "a.jpg,b.jpg" gives "a.jpg". A value
            // of only "," splits into an empty array, so the size check leaves url as "".
            if (data.getImg().contains(",")) {
                List<String> s = Arrays.asList(data.getImg().split(","));
                if (s != null && s.size() != 0) {
                    url = TMImageUrlUtils.getImgUrl(s.get(0), imgW, imgH);
                }
            } else {
                url = TMImageUrlUtils.getImgUrl(data.getImg(), imgW, imgH);
            }
        } else {
            url = TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo());
        }
        // url can still be "" here, for example when the image list holds only commas.
        ImgUtils.imgLoadPic(context, url, imageView, "net");

        // The description is limited to four lines. Its change callback goes to
        // textDetailChangeListener only when one is set.
        desText.setMaxShowLine(4).setData(data.getDescription());
        desText.setTextDetailChangeListener(() -> {
            if (textDetailChangeListener != null)
                textDetailChangeListener.change();
        });

        // Each bind applies the emphasis to the "new" tab again. The colours are not reset here.
        Utils.textOverStriking(newTopicText);
        // The listener is told first, then the two tabs swap colour and emphasis. Each initView
        // replaces these handlers.
        newTopicText.setOnClickListener(view -> {
            if (listener != null) {
                listener.newClick();
            }
            newTopicText.setTextColor(getResources().getColor(R.color.cff8f0a));
            hotTopicText.setTextColor(getResources().getColor(R.color.c999999));
            Utils.textOverStriking(newTopicText);
            Utils.textOverStrikingRecover(hotTopicText);
        });
        hotTopicText.setOnClickListener(view -> {
            if (listener != null) {
                listener.hotClick();
            }
            hotTopicText.setTextColor(getResources().getColor(R.color.cff8f0a));
            newTopicText.setTextColor(getResources().getColor(R.color.c999999));
            Utils.textOverStriking(hotTopicText);
            Utils.textOverStrikingRecover(newTopicText);
        });
        titleText.setText(data.getTopic());
        // Uses the data captured at bind time, with the same extras the topic list uses for its
        // detail page.
        imageView.setOnClickListener(view -> {
            Intent intent = new Intent(context, TMTopicDetailActivity.class);
            intent.putExtra("Para_From_Id", data.getFromId());
            intent.putExtra("Para_From_To", data.getFromTo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    public void setCommentNum(String numStr) {
        // The suffix is appended to the given text as is: "12" shows as "12条".
        commentNumText.setText(numStr + "条");
    }

    public void updateState(String state) {
        // "1" selects the hot tab, "0" selects the new tab, and any other value changes nothing.
        // The listener is not called. A null state throws NullPointerException in the string
        // switch.
        switch (state) {
            case "1":
                hotTopicText.setTextColor(getResources().getColor(R.color.cff8f0a));
                newTopicText.setTextColor(getResources().getColor(R.color.c999999));
                Utils.textOverStriking(hotTopicText);
                Utils.textOverStrikingRecover(newTopicText);
                break;
            case "0":
                newTopicText.setTextColor(getResources().getColor(R.color.cff8f0a));
                hotTopicText.setTextColor(getResources().getColor(R.color.c999999));
                Utils.textOverStriking(newTopicText);
                Utils.textOverStrikingRecover(hotTopicText);
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public TMTopicDetailHeadView setTopicDetailHeadViewConditionListener(TopicDetailHeadViewConditionListener listener) {
        this.listener = listener;
        return this;
    }

    public void setTextDetailChangeListener(TextDetailChangeListener textDetailChangeListener) {
        this.textDetailChangeListener = textDetailChangeListener;
    }

    @Override
    protected int getLayoutResId() {
        // This layout supplies the ids that bindView looks up.
        return R.layout.tm_topic_detail_head_view;
    }

    public interface TextDetailChangeListener {
        void change();
    }

    public interface TopicDetailHeadViewConditionListener {
        void newClick();

        void hotClick();
    }
}
