/*
 * Renders one collected post as a list row: bindView looks up the layout's views, then initView
 * fills them from a TMUserContentVo with avatar, name, time, counts and one media block. The media
 * block is a video frame, one large image, a 2x2 grid for exactly four images, or a three-column
 * RecyclerView for other multi-image posts. Description text is first placed in a hidden TextView,
 * and a posted LineContent task reads its line breaks, trims it to seven lines with a "全文" marker,
 * and reports back through a callback that writes desText. Taps go to an optional
 * TopicListItemClickListener, images open the photo browser, and initView relies on onCreate
 * having already computed imgw, imgh and magin.
 */
package com.dortefen.jiansport.moudle.mine.view.mineAttentionCollect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Item view bound to TMUserContentVo; besides the view fields, it keeps per-view touch state in
 * picStarX, picStarY and picStartDownTime for the image grid's tap detection.
 */
public class TMMineCollectTopicItemView extends TMBaseItemView_FromRes<TMUserContentVo> {

    /**
     * 头像
     */
    ImageView portraitImg;
    RelativeLayout protraitRl;
    /**
     * 昵称
     */
    TextView nickNameText;
    /**
     * 时间
     */
    TextView timeText;
    /**
     * 大图
     */
    ImageView bigImg;
    LinearLayout bigLl;
    /**
     * 评论数
     */
    TextView commentNumText;
    /**
     * 分享数
     */
    TextView shareNumText;
    /**
     * 点赞数
     */
    TextView priseNumText;
    /**
     * 四张图
     */
    ImageView fourImg1;
    ImageView fourImg2;
    ImageView fourImg3;
    ImageView fourImg4;
    /**
     * The two rows of the 2x2 grid, shown only when a post has exactly four images and hidden in
     * every other media case.
     */
    LinearLayout fourLl1;
    LinearLayout fourLl2;
    LinearLayout bottomLl;
    LinearLayout topPriseLl;
    TextView topPriseIconText;
    TextView topPriseNumText;
    RelativeLayout shareNumRl;
    RelativeLayout priseRl;

    TextView priseIconText;
    RecyclerView picRecycler;
    TextView desText;
    /**
     * Hidden measuring TextView: the full text is set here first so LineContent can read its
     * Layout line breaks, and only the trimmed result is written to desText.
     */
    TextView goneTempDesText;
    RelativeLayout videoRl;
    ImageView videoImg;

    /**
     * Pixel size of one image cell, used for both the 2x2 grid and the RecyclerView grid; set in
     * onCreate.
     */
    int imgw;
    int imgh;
    /**
     * Passed as the cw and ch arguments of getImgUrl for every content image.
     */
    int magin;

    /**
     * 浏览量
     */
    TextView browseNumText;

    LinearLayout bottomPriseLl;

    public TMMineCollectTopicItemView(Context context) {
        super(context);
    }

    public TMMineCollectTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineCollectTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        portraitImg = bind(R.id.topic_list_item_protrait_img);
        bigImg = bind(R.id.topic_list_item_big_img);
        nickNameText = bind(R.id.topic_list_item_title_text);
        timeText = bind(R.id.topic_list_item_time_text);
        bigLl = bind(R.id.topic_list_item_big_ll);
        protraitRl = bind(R.id.topic_list_item_portrait_ll);
        commentNumText = bind(R.id.topic_list_item_comment_num_text);
        shareNumText = bind(R.id.topic_list_item_share_num_text);
        priseNumText = bind(R.id.topic_list_item_prise_num_text);
        fourLl1 = bind(R.id.topic_list_item_three_ll1);
        fourLl2 = bind(R.id.topic_list_item_three_ll2);
        fourImg1 = bind(R.id.topic_list_item_three_img1);
        fourImg2 = bind(R.id.topic_list_item_three_img2);
        fourImg3 = bind(R.id.topic_list_item_three_img3);
        fourImg4 = bind(R.id.topic_list_item_three_img4);
        shareNumRl = bind(R.id.topic_list_item_share_num_rl);
        priseRl = bind(R.id.topic_item_prise_rl);
        bottomLl = bind(R.id.topic_list_item_bottom_ll);
        topPriseLl = bind(R.id.topic_list_item_prise_ll);
        topPriseIconText = bind(R.id.topic_list_item_prise_icon_text2);
        topPriseNumText = bind(R.id.topic_list_item_prise_num_text2);
        priseIconText = bind(R.id.topic_list_item_prise_icon_text);
        picRecycler = bind(R.id.topic_list_item_pic_recycler);
        // The three-column grid is set once at bind time, so every adapter assigned later in
        // initView lays out its images in rows of three.
        picRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        desText = bind(R.id.topic_list_item_content_text);
        goneTempDesText = bind(R.id.topic_list_item_des_gone_temp_text);
        videoRl = bind(R.id.topic_list_item_video_rl);
        videoImg = bind(R.id.topic_list_item_video_img);
        browseNumText = bind(R.id.topic_item_browse_num_text);
        bottomPriseLl = bind(R.id.topic_list_item_bottom_prise_ll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Cell width is (screen width minus the dimen_84 pixel size) divided by 3 with integer
        // division; for example, a 1080 px screen and a 252 px dimen give (1080 - 252) / 3 = 276
        // px, and any remainder is dropped.
        imgw = (Utils.screenWidth(context) - (int) getResources().getDimension(R.dimen.dimen_84_dip)) / 3;
        imgh = (int) getResources().getDimension(R.dimen.dimen_220_dip);
        magin = (int) getResources().getDimension(R.dimen.dimen_30_dip);
    }

    /**
     * Refreshes only the like icons and the like, share, comment and browse counts for an already
     * bound item, leaving media, text and listeners untouched.
     */
    public void itemUpdate(TMUserContentVo data) {
        // Only the exact string "1" counts as liked; any other value, including null, shows the
        // unselected icon.
        if ("1".equals(data.getIsLike())) {
            topPriseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        } else {
            topPriseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }
        priseNumText.setText(data.getLikeNum());

        // A count is hidden only when it is exactly "0", so "00" or an empty string stays visible;
        // the text is still set so a later non-zero update shows the right number.
        if (("0").equals(data.getLikeNum())) {
            priseNumText.setVisibility(View.GONE);
        } else {
            priseNumText.setVisibility(View.VISIBLE);
        }
        if (("0").equals(data.getShareNum())) {
            shareNumText.setVisibility(View.GONE);
        } else {
            shareNumText.setVisibility(View.VISIBLE);
        }
        shareNumText.setText(data.getShareNum());


        if (("0").equals(data.getCommentNum())) {
            commentNumText.setVisibility(View.GONE);
        } else {
            commentNumText.setVisibility(View.VISIBLE);
        }
        commentNumText.setText(data.getCommentNum());

        browseNumText.setText(data.getBrowseNumFormat());
    }

    /**
     * Full bind for one post: picks the media block, loads the avatar and counts, lays out the
     * description through LineContent and wires all click handlers. imgw, imgh and magin must
     * already be set by onCreate.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void initView(TMUserContentVo data) {

        if ("1".equals(data.getIsLike())) {
            topPriseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        } else {
            topPriseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }

        // Only an exactly empty video string selects the image branches; any other value, null
        // included, goes to the video branch below.
        if ("".equals(data.getVideo())) {
            videoRl.setVisibility(View.GONE);
            // 图片
            if ("".equals(data.getImg())) {
                // No images at all: every image container is hidden so a recycled view shows
                // nothing from a previous post.
                picRecycler.setVisibility(View.GONE);
                fourLl1.setVisibility(View.GONE);
                fourLl2.setVisibility(View.GONE);
                bigImg.setVisibility(View.GONE);
            } else if (!data.getImg().contains(",")) {
                //非多图
                fourLl1.setVisibility(View.GONE);
                fourLl2.setVisibility(View.GONE);
                picRecycler.setVisibility(View.GONE);
                // A value without a comma is treated as a single image and shown large.
                bigImg.setVisibility(View.VISIBLE);


                String img = data.getImg();
                // The single image is requested as a dimen_454 square, unlike the grid images,
                // which use imgw by imgh.
                final String imgUrl = getImgUrl(img, (int) getResources().getDimension(R.dimen.dimen_454_dip),
                        (int) getResources().getDimension(R.dimen.dimen_454_dip), magin, magin);
                ImgUtils.imgLoadPic(context, imgUrl, bigImg, "net");

                // The browser receives the original image key plus the URL already loaded into
                // bigImg as its before-image, so the open animation can start from the displayed
                // picture.
                bigImg.setOnClickListener(v -> {
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicQiNiuKey(data.getImg());
                    tmPhotoVo.setBrowserBeforeImgUrl(imgUrl);
                    TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVo, bigImg);
                });

            } else {
                //多图
                bigImg.setVisibility(View.GONE);
                // String.split drops trailing empty entries, so "a,b," yields two images and "a,"
                // yields one; that single entry then goes to the grid branch, not the large-image
                // branch.
                List<String> picStringList = Arrays.asList(data.getImg().split(","));
                if (picStringList != null && picStringList.size() != 0) {

                    // Built once per bind and shared by the four 2x2 click lambdas, so each opens
                    // the browser on the whole set at its own index.
                    final List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                    for (int i = 0; i < picStringList.size(); i++) {
                        TMPhotoVo tmPhotoVo = new TMPhotoVo();
                        tmPhotoVo.setType("net");
                        tmPhotoVo.setPicQiNiuKey(picStringList.get(i));
                        tmPhotoVo.setBrowserBeforeImgUrl(getImgUrl(picStringList.get(i), imgw, imgh, magin, magin));
                        tmPhotoVoList.add(tmPhotoVo);
                    }
                    // Exactly four images use the 2x2 layout; two, three, or five and more use the
                    // RecyclerView grid.
                    if (picStringList.size() == 4) {
                        //四张图
                        fourLl1.setVisibility(View.VISIBLE);
                        fourLl2.setVisibility(View.VISIBLE);
                        picRecycler.setVisibility(View.GONE);
                        final String img1 = getImgUrl(picStringList.get(0), imgw, imgh, magin, magin);
                        final String img2 = getImgUrl(picStringList.get(1), imgw, imgh, magin, magin);
                        final String img3 = getImgUrl(picStringList.get(2), imgw, imgh, magin, magin);
                        final String img4 = getImgUrl(picStringList.get(3), imgw, imgh, magin, magin);

                        ImgUtils.imgLoadPic(context, img1, fourImg1, "net");
                        ImgUtils.imgLoadPic(context, img2, fourImg2, "net");
                        ImgUtils.imgLoadPic(context, img3, fourImg3, "net");
                        ImgUtils.imgLoadPic(context, img4, fourImg4, "net");

                        // The index string "0" to "3" matches each image's position in
                        // tmPhotoVoList.
                        fourImg1.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "0", fourImg1));
                        fourImg2.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "1", fourImg2));
                        fourImg3.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "2", fourImg3));
                        fourImg4.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, "3", fourImg4));
                    } else {
                        fourLl1.setVisibility(View.GONE);
                        fourLl2.setVisibility(View.GONE);
                        picRecycler.setVisibility(View.VISIBLE);
                        // A fresh adapter is created on every bind, so a recycled row never keeps
                        // the previous post's list.
                        picRecycler.setAdapter(new MyAdapter(picStringList));
                        // 轻点（位移小且时间短）图片区域时按条目点击处理
                        picRecycler.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                // ACTION_DOWN records raw screen coordinates and the time in
                                // fields that persist between calls, so ACTION_UP can compare
                                // against them.
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    picStarX = event.getRawX();
                                    picStarY = event.getRawY();
                                    picStartDownTime = System.currentTimeMillis();
                                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                                    // Movement beyond the dimen_15 distance on either axis is not
                                    // a tap; for example, with a 45 px threshold, a press at y=200
                                    // released at y=260 moves 60 px and reports no item click.
                                    if (Math.abs(event.getRawY() - picStarY) > getResources().getDimension(R.dimen.dimen_15_dip)) {
                                        return false;
                                    }
                                    if (Math.abs(event.getRawX() - picStarX) > getResources().getDimension(R.dimen.dimen_15_dip)) {
                                        return false;
                                    }

                                    // A press held longer than 500 ms is also rejected as a tap.
                                    if (System.currentTimeMillis() - picStartDownTime > 500) {
                                        return false;
                                    }
                                    if (listItemClickListener != null) {
                                        listItemClickListener.itemClick(data);
                                    }
                                }
                                // Returning false for every event lets the RecyclerView scroll and
                                // the cell image click listeners still fire; a qualifying tap
                                // reports the item click in addition to those.
                                return false;
                            }
                        });
                    }
                }
            }
        } else {
            // Video post: every image container is hidden and only the first-frame thumbnail is
            // shown.
            picRecycler.setVisibility(View.GONE);
            fourLl1.setVisibility(View.GONE);
            fourLl2.setVisibility(View.GONE);
            bigImg.setVisibility(View.GONE);
            videoRl.setVisibility(View.VISIBLE);

            String videoFirstUrl = TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo());
            ImgUtils.imgLoadPic(context, videoFirstUrl, videoImg, "net");
        }


        // 头像
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getReleaseLogo()
                , (int) getResources().getDimension(R.dimen.dimen_76_dip)
                , (int) getResources().getDimension(R.dimen.dimen_76_dip));
        // The avatar is requested as a dimen_76 square and loaded with the "net-p" mode, while
        // content images use "net".
        ImgUtils.imgLoadPic(context, imgUrl, portraitImg, "net-p");
        // 昵称
        nickNameText.setText(data.getReleaseName());
        // 时间
        timeText.setText(data.getCreateTimeFormat());
        // 评论数
        commentNumText.setText(data.getCommentNum());
        // 分享数
        shareNumText.setText(data.getShareNum());
        // 点赞数
        priseNumText.setText(data.getLikeNum());

        // The second like counter is always set from likeNum and, unlike priseNumText, is not
        // hidden on "0".
        topPriseNumText.setText(data.getLikeNum());

        browseNumText.setText(data.getBrowseNumFormat());

        if (("0").equals(data.getLikeNum())) {
            priseNumText.setVisibility(View.GONE);
        } else {
            priseNumText.setVisibility(View.VISIBLE);
        }

        if (("0").equals(data.getCommentNum())) {
            commentNumText.setVisibility(View.GONE);
        } else {
            commentNumText.setVisibility(View.VISIBLE);
        }
        if (("0").equals(data.getShareNum())) {
            shareNumText.setVisibility(View.GONE);
        } else {
            shareNumText.setVisibility(View.VISIBLE);
        }


        // desText is hidden only when both description and topic are exactly empty strings.
        if ("".equals(data.getDescription()) && "".equals(data.getTopic())) {
            desText.setVisibility(View.GONE);
        } else {
            desText.setVisibility(View.VISIBLE);
            if (!"".equals(data.getTopic())) {
                //有头部
                String topic = data.getTopic();
                // A topic longer than 46 characters is cut to 43 plus "...#", so a 50-character
                // topic becomes 47 characters.
                if (topic.length() > 46) {
                    topic = topic.substring(0, 43) + "...#";
                }
                // The measuring text places the topic first, and LineContent's truncated output
                // keeps that order, which the callback relies on when stripping the topic prefix.
                goneTempDesText.setText(topic + data.getDescription());
                String finalTopic = topic;
                // Posting defers the measurement to a later message-loop pass, after the hidden
                // view has taken the new text and can supply its line layout.
                goneTempDesText.post(new LineContent(goneTempDesText, (isTruncated, textViewShowContent, string) -> {
                    String fq = "";
                    String spannableString = "";
                    // In topic mode, truncated content is topic + kept text + the 10-character
                    // "......  全文" suffix; for example, topic "#run#" (5) with content
                    // "#run#abcdef......  全文" (21) gives substring(5, 11) = "abcdef", then "... "
                    // is appended.
                    if (isTruncated) {
                        //超过七行
                        String temp1 = textViewShowContent.substring(finalTopic.length(), textViewShowContent.length() - 10) + "... "; //把省略号的位置空出来
                        fq = temp1;
                        // The displayed text reorders the parts: kept description first, then the
                        // topic, then " ...全文".
                        spannableString = temp1 + finalTopic + " ...全文";
                    } else {//不超过七行
                        fq = data.getDescription();
                        // Untruncated topic mode: LineContent passes an empty string here, so the
                        // text is rebuilt from the data as description followed by topic.
                        spannableString = (data.getDescription()) + finalTopic;
                    }


                    // The clickable span runs from fq.length() to the end, covering the topic and,
                    // when truncated, the marker; for example, "hello" + "#run#" gives a span from
                    // 5 to 10.
                    SpannableString ss = new SpannableString(spannableString);
                    ss.setSpan(new Clickable(v -> {
                                if (listItemClickListener != null) {
                                    listItemClickListener.toBigTopicDetail(data);
                                }
                            }), fq.length(), spannableString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (isTruncated) {
                        // These offsets come from the length of the rebuilt text, so they
                        // cover the trailing "全文".
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8f0a")), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    desText.setText(ss);

                    // LinkMovementMethod lets the ClickableSpan receive taps; it is set only in
                    // this topic branch.
                    desText.setMovementMethod(LinkMovementMethod.getInstance());
                }, true));

            } else {
                // Without a topic, only the description is measured, and isHaveTopic false makes
                // LineContent return either the full text or a ready-made Spanned.
                goneTempDesText.setText(data.getDescription());
                goneTempDesText.post(new LineContent(goneTempDesText, (isTruncated, textViewShowContent, string) -> {
                    // A non-empty string is the full untruncated text; an empty string means
                    // truncation, with the formatted result in string[0].
                    if (!"".equals(textViewShowContent)) {
                        desText.setText(textViewShowContent);
                    } else {
                        if (string != null && string.length > 0) {
                            desText.setText(string[0]);
                        }
                    }
                }, false));
            }
        }


        desText.setOnClickListener(v -> {
            // A tap on the topic span leaves the span selected; only other taps reach the item.
            if (listItemClickListener != null && desText.getSelectionStart() == -1) {
                listItemClickListener.itemClick(data);
            }
        });


        // Opens TMUserDetailActivity only when getUserId is non-empty, passing getReleaseUserId
        // under "Para_User_Id"; the cast requires the view's context to be an Activity.
        portraitImg.setOnClickListener(v -> {
            if (!"".equals(data.getUserId())) {
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getReleaseUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    /**
     * Touch-tracking state for the grid's tap detection, written on ACTION_DOWN and read on
     * ACTION_UP.
     */
    float picStarX = 0;
    float picStarY = 0;
    long picStartDownTime = 0;


    /**
     * Callbacks to the hosting list: itemClick for taps on the row text or grid, toBigTopicDetail
     * for taps on the topic span.
     */
    public interface TopicListItemClickListener {

        //点击条目
        void itemClick(TMUserContentVo postingVo);

        //跳转话题详情页
        void toBigTopicDetail(TMUserContentVo postingVo);
    }

    /**
     * Span that forwards clicks to a plain View.OnClickListener and draws its text in the cff8f0a
     * color resource.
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
         * 重写父类updateDrawState方法，设置字体颜色
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and super is not called, so the span text is not underlined
            // and does not take the default link color.
            ds.setColor(getResources().getColor(R.color.cff8f0a));
        }
    }

    /**
     * Optional listener; every call site checks it for null, so an item without a listener simply
     * ignores those taps.
     */
    TopicListItemClickListener listItemClickListener;

    /**
     * 设置条目点击事件监听
     */
    public TMMineCollectTopicItemView setTopicListItemClickListener(TopicListItemClickListener listItemClickListener) {
        // Returns this so the setter can be chained after construction.
        this.listItemClickListener = listItemClickListener;
        return this;
    }

    /**
     * Builds a sized image URL through TMImageUrlUtils.getImgUrl using w and h.
     */
    private String getImgUrl(String url, int w, int h, int cw, int ch) {
        if (url.contains(".gif")) {
            return TMImageUrlUtils.getImgUrl(url, w, h);
        } else {
            return TMImageUrlUtils.getImgUrl(url, w, h);
        }
    }

    @Override
    protected int getLayoutResId() {
        // The layout resource whose view ids bindView looks up.
        return R.layout.tm_topic_list_item;
    }


    /**
     * Adapter for the three-column grid, used for multi-image posts that do not have exactly four
     * images.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<String> picList = new ArrayList<>();

        public MyAdapter(List<String> picList) {
            this.picList = picList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.tm_topic_list_item_pic_recycler_item, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each cell is loaded at imgw by imgh, the same size as the 2x2 grid images.
            String s = getImgUrl(picList.get(position), imgw, imgh, magin, magin);
            ImgUtils.imgLoadPic(context, s, holder.imageView, "net");
            holder.imageView.setOnClickListener(v -> {
                // The photo list is rebuilt from picList on every tap, and position selects which
                // image the browser opens first.
                List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicQiNiuKey(picList.get(i));
                    tmPhotoVo.setBrowserBeforeImgUrl(s);
                    tmPhotoVoList.add(tmPhotoVo);
                }
                TMPhotoBrowserHelper.openPhoneBrowser(context, tmPhotoVoList, Integer.toString(position), holder.imageView);
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.tm_topic_list_item_pic_recycler_item_img);
        }
    }

    /**
     * Runnable that reads a laid-out TextView's lines, trims the text to seven lines with room for
     * the "全文" marker, and reports the result; isHaveTopic picks between raw text with a
     * 10-character suffix and an HTML-formatted Spanned.
     */
    public class LineContent implements Runnable {
        private TextView mTarget;
        private TextViewLineCountResultListener lineCountResultListener;
        private boolean isHaveTopic;

        public LineContent(TextView tv, TextViewLineCountResultListener lineCountResultListener, boolean isHaveTopic) {
            this.mTarget = tv;
            this.lineCountResultListener = lineCountResultListener;
            this.isHaveTopic = isHaveTopic;
        }

        @Override
        public void run() {
            GetEachLineContent();
        }

        private void GetEachLineContent() {
            // The layout is only available once the view has been measured, which is why this runs
            // through post.
            Layout layout = mTarget.getLayout();//获取TextView的布局
            int lineCount = mTarget.getLineCount();//获取TextView行数
            StringBuilder strBuilder = new StringBuilder(mTarget.getText().toString());//获取TextView的内容
            // Text of seven lines or fewer is reported in full; only longer text is trimmed.
            if (lineCount > 7) {
                String firstSixString = "";
                for (int i = 0; i < 7; i++) {
                    int start = layout.getLineStart(i);
                    int end = layout.getLineEnd(i);//得到每一行的开始和结束位置
                    if (i == 6) {
                        firstSixString = firstSixString + strBuilder.subSequence(start, end).toString().trim();
                    } else {
                        firstSixString = firstSixString + strBuilder.subSequence(start, end).toString();
                    }
                }


                String lastString = strBuilder.subSequence(layout.getLineStart(6), layout.getLineEnd(6)).toString();//第七行文字
                lastString = lastString.trim(); //去掉换行符后的字符串

                //测量第七行和省略号加“全文”的宽度
                Rect bounds = new Rect();
                Paint mTextPaint = new Paint();
                mTextPaint.setTextSize(mTarget.getTextSize());
                mTextPaint.setStrokeWidth(mTarget.getPaint().getStrokeWidth());
                int charLength = 0;
                if (lastString.length() != 0) {
                    mTextPaint.getTextBounds(lastString, 0, lastString.length(), bounds); //最后一行在移动端的长度
                    charLength = bounds.width();
                }
                Rect boundsTwo = new Rect();
                // The width reserved for the suffix is measured with the same paint settings as
                // the seventh line.
                mTextPaint.getTextBounds("......  全文", 0, "......  全文".length(), boundsTwo); //省略号在移动端的长度
                int lastWordsLengthTwo = boundsTwo.width();


                // Available width is the screen width minus dimen_75 minus the suffix width; for
                // example, 1080 - 225 - 120 = 735 px, so a 700 px seventh line keeps all seven
                // lines without cutting.
                if (charLength < (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_75_dip)) - lastWordsLengthTwo) { //最后一行加上省略号仍放得下，则不必截去字符
                    if (isHaveTopic) {
                        if (lineCountResultListener != null) {
                            // Topic mode passes raw text plus the 10-character "......  全文"
                            // suffix, which the caller strips again by length.
                            lineCountResultListener.lineCountChange(true, firstSixString.substring(0, firstSixString.length()) + "......"
                                    + "  全文");
                        }
                    } else {
                        // Non-topic mode HTML-encodes the text before wrapping it in font tags and
                        // signals this with false plus an empty string, the Spanned travelling in
                        // the varargs.
                        String descText = "<font color='#39414d'>" + TextUtils.htmlEncode(firstSixString.substring(0, firstSixString.length())) + " ..."
                                + "</font><font color='#ff8f0a'>" + "全文" + "</font>";
                        if (lineCountResultListener != null) {
                            lineCountResultListener.lineCountChange(false, "", Html.fromHtml(descText));
                        }
                    }
                    // Returning here skips the character-by-character cut below.
                    return;
                }

                Paint paint = new Paint();
                paint.setTextSize(mTarget.getTextSize());
                paint.setStrokeWidth(mTarget.getPaint().getStrokeWidth());
                //逐字测量最后一行，找出留出省略号宽度后能显示到的位置
                int lastSpace = 0;
                // Measures ever longer prefixes of the seventh line; the first prefix wider than
                // the available width sets lastSpace to its length minus one, and if none is
                // wider, lastSpace stays 0.
                for (int i = 0; i < lastString.length(); i++) {
                    Rect boundsOne = new Rect();
                    int index = i;
                    paint.getTextBounds(lastString, 0, index, boundsOne);
                    if (boundsOne.width() > (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_75_dip)) - lastWordsLengthTwo) {
                        lastSpace = index - 1;
                        break;
                    }
                }
                // For example, a 20-character seventh line whose first too-wide prefix has 13
                // characters gives lastSpace 12 and cutIndex 8, so the last 8 characters are
                // dropped; with lastSpace 0, the whole seventh line is dropped.
                int cutIndex = lastString.length() - lastSpace; //需要截去的字符数

                if (isHaveTopic) {
                    if (lineCountResultListener != null) {
                        lineCountResultListener.lineCountChange(true, firstSixString.substring(0, firstSixString.length() - cutIndex) + "......"
                                + "  全文");
                    }
                } else {
                    String descText = "<font color='#39414d'>" + TextUtils.htmlEncode(firstSixString.substring(0, firstSixString.length() - cutIndex)) + " ..."
                            + "</font><font color='#ff8f0a'>" + "全文" + "</font>";
                    if (lineCountResultListener != null) {
                        lineCountResultListener.lineCountChange(false, "", Html.fromHtml(descText));
                    }
                }
            } else {  //不超过七行 展示全部
                // Untruncated: topic mode passes an empty string because the caller rebuilds the
                // text from data, while non-topic mode passes the full text.
                if (isHaveTopic) {
                    if (lineCountResultListener != null) {
                        lineCountResultListener.lineCountChange(false, "");
                    }
                } else {
                    if (lineCountResultListener != null) {
                        lineCountResultListener.lineCountChange(false, mTarget.getText().toString());
                    }
                }
            }
        }

    }

    /**
     * The varargs carries the formatted Spanned only in the non-topic truncated case; all other
     * calls pass nothing there.
     */
    private interface TextViewLineCountResultListener {
        public void lineCountChange(boolean isTruncated, String textViewShowContent, CharSequence... string);
    }
}
