/*
 * Renders one user post as a list row. The row is inflated from a layout, its child views are
 * bound, and onCreate sizes thumbnails from the screen width. initView fills the row from a
 * TMUserContentVo: a video frame, one large image, a two-by-two block for exactly four images, or
 * a three-column grid for other comma-separated image lists. It also fills the avatar, nickname,
 * time and counts, and builds a description shortened to seven lines. The description is first set
 * on a second TextView, and LineContent is posted to it so that its laid-out lines can be measured
 * before desText gets the final text. itemUpdate later refreshes only the like state and the
 * counts, and every click is forwarded to the TopicListItemClickListener set by the caller.
 */
package com.dortefen.jiansport.expand.topic;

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
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row view typed on TMUserContentVo. The base class supplies bind, context, and the bindView,
 * onCreate and initView hooks that this class overrides.
 */
public class TMTopicListItem extends TMBaseItemView_FromRes<TMUserContentVo> {

    RelativeLayout protraitRl;
    ImageView portraitImg;
    ImageView bigImg;
    LinearLayout bigLl;
    TextView nickNameText;
    TextView timeText;
    TextView commentNumText;
    TextView shareNumText;
    TextView priseNumText;
    RecyclerView picRecycler;
    /**
     * Receives every user action from the row. It may stay null, and each call site checks for
     * null before forwarding.
     */
    TopicListItemClickListener listItemClickListener;
    RelativeLayout shareNumRl;
    RelativeLayout priseRl;
    LinearLayout bottomLl;
    LinearLayout topPriseLl;
    TextView topPriseIconText;
    TextView topPriseNumText;
    TextView priseIconText;

    TextView desText;
    /**
     * Holds the untruncated text so its line layout can be measured. Only its measured result is
     * shown, and it is shown through desText.
     */
    TextView goneTempDesText;

    RelativeLayout videoRl;
    ImageView videoImg;

    LinearLayout fourLl1;
    LinearLayout fourLl2;
    ImageView fourImg1;
    ImageView fourImg2;
    ImageView fourImg3;
    ImageView fourImg4;

    TextView browseNumText;
    LinearLayout bottomPriseLl;

    /**
     * Cell width, cell height and margin in pixels, computed in onCreate. Both initView and
     * MyAdapter read them to request sized image URLs.
     */
    int imgw;
    int imgh;
    int magin;

    public TMTopicListItem(Context context) {
        super(context);
    }

    public TMTopicListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTopicListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindView(View mItemView) {
        // Each bind call must match an id in the layout returned by getLayoutResId, or the field
        // it fills will not refer to the intended view.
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
        // Lays the image grid out in three columns, so five images fill one full row plus two
        // cells of the next.
        picRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        desText = bind(R.id.topic_list_item_content_text);
        goneTempDesText = bind(R.id.topic_list_item_des_gone_temp_text);
        videoRl = bind(R.id.topic_list_item_video_rl);
        videoImg = bind(R.id.topic_list_item_video_img);
        browseNumText = bind(R.id.topic_item_browse_num_text);
        bottomPriseLl = bind(R.id.topic_list_item_bottom_prise_ll);

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

        // Splits the screen width, minus the dimen_84_dip resource, into three cells with integer
        // division. For example, a 1080 px screen and an 84 px dimension give (1080 - 84) / 3 =
        // 332 px.
        imgw = (Utils.screenWidth(context) -
                (int) getResources().getDimension(R.dimen.dimen_84_dip)) / 3;
        imgh = (int) getResources().getDimension(R.dimen.dimen_220_dip);

        magin = (int) (getResources().getDimension(R.dimen.dimen_30_dip));
    }

    /**
     * Touch-down position and time for the image grid's tap detection. They are instance fields,
     * so they are overwritten by each new press.
     */
    float picStarX = 0f;
    float picStarY = 0f;
    long picStartDownTime = 0;


    /**
     * Refreshes only the like icons and the like, share, comment and browse counts. Images, text
     * and listeners are left as initView set them, which makes this suitable after a like or share
     * changes the post.
     */
    public void itemUpdate(final TMUserContentVo data) {

        if ("1".equals(data.getIsLike())) {
            topPriseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        } else {
            topPriseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }

        priseNumText.setText(data.getLikeNum());

        // Only the exact string "0" hides a count. Any other value, including an empty string,
        // stays visible.
        if ("0".equals(data.getLikeNum())) {
            priseNumText.setVisibility(View.GONE);
        } else {
            priseNumText.setVisibility(View.VISIBLE);
        }

        if ("0".equals(data.getShareNum())) {
            shareNumText.setVisibility(View.GONE);
        } else {
            shareNumText.setVisibility(View.VISIBLE);
        }
        shareNumText.setText(data.getShareNum());

        if ("0".equals(data.getCommentNum())) {
            commentNumText.setVisibility(View.GONE);
        } else {
            commentNumText.setVisibility(View.VISIBLE);
        }

        commentNumText.setText(data.getCommentNum());
        browseNumText.setText(data.getBrowseNumFormat());

    }

    /**
     * Builds the whole row from the data object. An empty video string selects the image layouts,
     * and the image string then chooses among none, a comma-separated list, or a single image.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initView(final TMUserContentVo data) {

        if ("1".equals(data.getIsLike())) {
            topPriseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_select_icon);
        } else {
            topPriseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
            priseIconText.setBackgroundResource(R.mipmap.tm_list_prise_hui_icon);
        }

        // Only the empty string counts as no video. Any other value, including null, takes the
        // video-thumbnail branch below.
        if ("".equals(data.getVideo())) {
            videoRl.setVisibility(View.GONE);

            // No images at all, so every image container is hidden and only text and counts
            // remain.
            if ("".equals(data.getImg())) {

                picRecycler.setVisibility(View.GONE);
                fourLl1.setVisibility(View.GONE);
                fourLl2.setVisibility(View.GONE);
                bigImg.setVisibility(View.GONE);

            } else if (data.getImg().contains(",")) {

                bigImg.setVisibility(View.GONE);
                // String.split drops trailing empty strings. For example, "a.jpg,b.jpg" gives two
                // URLs, while "a.jpg," gives one and ends up in the grid with a single cell.
                final List<String> picUrls = Arrays.asList(data.getImg().split(","));

                if (picUrls != null && picUrls.size() != 0) {
                    // One photo list is built for all images and shared by the four click
                    // listeners below. Each entry keeps the raw key and the sized URL shown in the
                    // row.
                    final List<TMPhotoVo> photoVos = new ArrayList<>();
                    for (int i = 0; i < picUrls.size(); i++) {
                        TMPhotoVo photoVo = new TMPhotoVo();
                        photoVo.setType("net");
                        photoVo.setPicQiNiuKey(picUrls.get(i));
                        photoVo.setBrowserBeforeImgUrl(
                                getImgUrl(picUrls.get(i), imgw, imgh, magin, magin));
                        photoVos.add(photoVo);
                    }

                    // Exactly four images use the two fixed rows of two instead of the
                    // three-column grid, which would otherwise leave a single image alone on a
                    // second row.
                    if (picUrls.size() == 4) {
                        fourLl1.setVisibility(View.VISIBLE);
                        fourLl2.setVisibility(View.VISIBLE);
                        picRecycler.setVisibility(View.GONE);

                        final String img1 = getImgUrl(picUrls.get(0), imgw, imgh, magin, magin);
                        final String img2 = getImgUrl(picUrls.get(1), imgw, imgh, magin, magin);
                        final String img3 = getImgUrl(picUrls.get(2), imgw, imgh, magin, magin);
                        final String img4 = getImgUrl(picUrls.get(3), imgw, imgh, magin, magin);

                        ImgUtils.imgLoadPic(context, img1, fourImg1, "net");
                        ImgUtils.imgLoadPic(context, img2, fourImg2, "net");
                        ImgUtils.imgLoadPic(context, img3, fourImg3, "net");
                        ImgUtils.imgLoadPic(context, img4, fourImg4, "net");

                        fourImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The index is passed as a string, "0" to "3", and it matches the
                                // image's position in photoVos.
                                TMPhotoBrowserHelper.openPhoneBrowser(context, photoVos,
                                        "0", fourImg1);

                            }
                        });
                        fourImg2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TMPhotoBrowserHelper.openPhoneBrowser(context, photoVos,
                                        "1", fourImg2);

                            }
                        });
                        fourImg3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TMPhotoBrowserHelper.openPhoneBrowser(context, photoVos,
                                        "2", fourImg3);

                            }
                        });
                        fourImg4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                TMPhotoBrowserHelper.openPhoneBrowser(context, photoVos,
                                        "3", fourImg4);

                            }
                        });

                    } else {

                        fourLl1.setVisibility(View.GONE);
                        fourLl2.setVisibility(View.GONE);
                        // Any count other than four, from two upward, goes to the three-column
                        // grid. A new adapter is set on every bind.
                        picRecycler.setVisibility(View.VISIBLE);
                        picRecycler.setAdapter(new MyAdapter(picUrls));
                        // Turns a short, still press on the grid into an item click, while cell
                        // clicks still reach the images because false is returned.
                        picRecycler.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                                    picStarX = event.getRawX();
                                    picStarY = event.getRawY();
                                    picStartDownTime = System.currentTimeMillis();

                                } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {

                                    // Both axes must move no more than dimen_15_dip in raw screen
                                    // pixels. For example, a press at (100, 200) released at (105,
                                    // 210) passes whenever the dimension is at least 10 px.
                                    if (!(Math.abs(event.getRawY() - picStarY) >
                                            getResources().getDimension(R.dimen.dimen_15_dip))
                                            && !(Math.abs(event.getRawX() - picStarX) >
                                            getResources().getDimension(R.dimen.dimen_15_dip))) {
                                        // A press held longer than 500 ms is not treated as a tap.
                                        // For example, a release 300 ms after the press fires
                                        // itemClick, while one at 600 ms does not.
                                        if ((System.currentTimeMillis() - picStartDownTime) <= 500) {
                                            if (listItemClickListener != null) {
                                                listItemClickListener.itemClick(data);
                                            }
                                        }
                                    }

                                }
                                return false;
                            }
                        });

                    }

                }

            } else {

                // A single image is shown large, requested at dimen_454_dip square, and all grid
                // and block views are hidden.
                fourLl1.setVisibility(View.GONE);
                fourLl2.setVisibility(View.GONE);
                picRecycler.setVisibility(View.GONE);
                bigImg.setVisibility(View.VISIBLE);

                final String imgUrl = data.getImg();
                final String imgurl =
                        getImgUrl(imgUrl,
                                (int) getResources().getDimension(R.dimen.dimen_454_dip),
                                (int) getResources().getDimension(R.dimen.dimen_454_dip),
                                magin, magin);

                ImgUtils.imgLoadPic(context, imgurl, bigImg, "net");

                bigImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The browser gets the raw image key plus the sized URL already loaded
                        // into bigImg, so it can open from the loaded picture.
                        TMPhotoVo photoVo = new TMPhotoVo();
                        photoVo.setType("net");
                        photoVo.setPicQiNiuKey(data.getImg());
                        photoVo.setBrowserBeforeImgUrl(imgurl);

                        TMPhotoBrowserHelper.openPhoneBrowser(context, photoVo, bigImg);
                    }
                });

            }

        } else {

            // The video branch hides every image container and shows only the frame from
            // TMImageUrlUtils.getVideoOneFrameUrl.
            picRecycler.setVisibility(View.GONE);
            fourLl1.setVisibility(View.GONE);
            fourLl2.setVisibility(View.GONE);
            bigImg.setVisibility(View.GONE);

            videoRl.setVisibility(View.VISIBLE);

            ImgUtils.imgLoadPic(context,
                    TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo()),
                    videoImg, "net");

        }

        // The avatar is requested at the dimen_76_dip size in both directions.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(),
                (int) getResources().getDimension(R.dimen.dimen_76_dip),
                (int) getResources().getDimension(R.dimen.dimen_76_dip));
        ImgUtils.imgLoadPic(context, imgUrl, portraitImg, "net");

        nickNameText.setText(data.getNickName());
        timeText.setText(data.getCreateTimeFormat());

        commentNumText.setText(data.getCommentNum());
        shareNumText.setText(data.getShareNum());
        priseNumText.setText(data.getLikeNum());
        // The upper like count is set from the same value but is never hidden on "0", unlike
        // priseNumText.
        topPriseNumText.setText(data.getLikeNum());
        browseNumText.setText(data.getBrowseNumFormat());

        if ("0".equals(data.getLikeNum())) {
            priseNumText.setVisibility(View.GONE);
        } else {
            priseNumText.setVisibility(View.VISIBLE);
        }

        if ("0".equals(data.getCommentNum())) {
            commentNumText.setVisibility(View.GONE);
        } else {
            commentNumText.setVisibility(View.VISIBLE);
        }

        if ("0".equals(data.getShareNum())) {
            shareNumText.setVisibility(View.GONE);
        } else {
            shareNumText.setVisibility(View.VISIBLE);
        }

        // Plays the click animation on the share container before forwarding shareClick with the
        // bound data.
        shareNumRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View target) {

                Utils.viewClickBigAnim(context, shareNumRl);

                if (listItemClickListener != null) {
                    listItemClickListener.shareClick(data);
                }
            }
        });

        priseRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View target) {

                Utils.viewClickBigAnim(context, priseRl);

                if (listItemClickListener != null) {
                    // Passes the bottom like layout along with the data, so the listener receives
                    // the view as well as the post.
                    listItemClickListener.priseClick(data, bottomPriseLl);
                }

            }
        });

        // desText is hidden only when both description and topic are the empty string. Otherwise
        // the text is measured through goneTempDesText before desText is filled.
        if ("".equals(data.getDescription()) && "".equals(data.getTopic())) {

            desText.setVisibility(View.GONE);

        } else {

            desText.setVisibility(View.VISIBLE);

            if (!"".equals(data.getTopic())) {
                String topicText = data.getTopic();
                // Topics over 46 characters are cut to their first 43 characters plus "...#". For
                // example, a 50-character topic becomes 47 characters.
                if (topicText.length() > 46) {
                    topicText = topicText.substring(0, 43) + "...#";
                }
                // The topic is placed before the description for measuring. The displayed text,
                // however, puts the description first and the topic after it.
                goneTempDesText.setText(topicText + data.getDescription());
                final String topicText2 = topicText;
                // post defers the measuring until goneTempDesText has handled the text just set,
                // so LineContent can read its line layout.
                goneTempDesText.post(new LineContent(goneTempDesText, new TextViewLineCountResultListener() {

                    @Override
                    public void lineCountChange(boolean isChange, String contentText, CharSequence... seqs) {

                        // isChange is true only when the text ran past seven lines. In that case
                        // contentText is the first seven lines, cut to fit, with the
                        // nine-character "......   " suffix that LineContent appends.
                        if (isChange) {

                            // Takes contentText from the index at the topic's length minus one, up
                            // to just before the nine-character suffix, and then appends "... ".
                            String subText = contentText.substring(topicText2.length() - 1,
                                    contentText.length() - 9) + "... ";
                            String s = subText + topicText2 + " ... ";
                            SpannableString styledText = new SpannableString(s);
                            // 第二个参数是关键词开头位置，第三个参数是关键词的结尾位置+1

                            styledText.setSpan(new Clickable(new View.OnClickListener() {
                                @Override
                                public void onClick(View widget) {
                                    if (listItemClickListener != null) {
                                        listItemClickListener.toBigTopicDetail(data);
                                    }
                                }
                            }), subText.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8f0a")),
                                    contentText.length() - 2, contentText.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            desText.setText(styledText);
                            desText.setMovementMethod(LinkMovementMethod.getInstance());

                        } else {

                            // When the text fits in seven lines, contentText is empty and is
                            // ignored. The full description is shown, followed by the clickable
                            // topic.
                            String text = data.getDescription();
                            String s2 = data.getDescription() + topicText2;
                            SpannableString styledText2 = new SpannableString(s2);
                            styledText2.setSpan(new Clickable(new View.OnClickListener() {
                                @Override
                                public void onClick(View widget) {
                                    if (listItemClickListener != null) {
                                        listItemClickListener.toBigTopicDetail(data);
                                    }
                                }
                            }), text.length(), s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            desText.setText(styledText2);
                            desText.setMovementMethod(LinkMovementMethod.getInstance());
                        }

                    }
                }, true));

            } else {

                // Without a topic, only the description is measured, with isHaveTopic false, so
                // the result comes back either as plain text or as an HTML-built Spanned in seqs.
                goneTempDesText.setText(data.getDescription());
                goneTempDesText.post(new LineContent(goneTempDesText, new TextViewLineCountResultListener() {

                    @Override
                    public void lineCountChange(boolean isChange, String contentText, CharSequence... seqs) {

                        // A non-empty contentText means the text fit in seven lines and is shown
                        // as is. An empty one means the shortened, coloured text arrives as
                        // seqs[0].
                        if (!("".equals(contentText))) {

                            desText.setText(contentText);

                        } else {

                            if (seqs != null && seqs.length > 0) {

                                desText.setText(seqs[0]);

                            }
                        }
                    }
                }, false));

            }

        }

        // Clicks on desText outside a clickable span go to itemClick. A click on a span is handled
        // by LinkMovementMethod and the Clickable.
        desText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listItemClickListener != null) {
                    listItemClickListener.itemClick(data);
                }
            }
        });

        portraitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id disables the avatar link. A non-empty one opens
                // TMUserDetailActivity with the id under "Para_User_Id".
                if (!"".equals(data.getUserId())) {

                    Intent detailIntent = new Intent(context, TMUserDetailActivity.class);
                    detailIntent.putExtra("Para_User_Id", data.getUserId());
                    context.startActivity(detailIntent);
                    // Casts context to Activity, so the row must be created with an Activity
                    // context when the avatar is tapped.
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });
    }

    /**
     * Returns TMImageUrlUtils.getImgUrl for img sized to imgw by imgh. Names containing ".gif" and
     * all other names take the same call.
     */
    private String getImgUrl(String img, int imgw, int imgh, int magin, int magin2) {

        if (img.contains(".gif")) {
            return TMImageUrlUtils.getImgUrl(img, imgw, imgh);
        } else {
            return TMImageUrlUtils.getImgUrl(img, imgw, imgh);
        }

    }

    /**
     * Returns this, so the listener can be set in the same expression that creates or binds the
     * row.
     */
    public TMTopicListItem setTopicListItemClickListener(TopicListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
        return this;
    }

    /**
     * The four callbacks a host implements: whole-item tap, share, like, and a tap on the topic
     * link.
     */
    public interface TopicListItemClickListener {

        void itemClick(TMUserContentVo data);

        void shareClick(TMUserContentVo data);

        void priseClick(TMUserContentVo data, LinearLayout bottomPriseLl);

        void toBigTopicDetail(TMUserContentVo data);

    }

    /**
     * Adapter for the three-column grid. Each cell loads one sized image and opens the photo
     * browser at its own position.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<String> picList = new ArrayList<String>();

        public MyAdapter(List<String> picList) {
            super();
            // Replaces the empty default list with the caller's list, and getItemCount reads its
            // size.
            this.picList = picList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_topic_list_item_pic_recycler_item, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Uses the same cell size as the two-by-two block, so grid cells and block images are
            // requested at the same dimensions.
            final String imgUrl = getImgUrl(picList.get(position), imgw, imgh, magin, magin);

            ImgUtils.imgLoadPic(context, imgUrl, holder.imageView, "net");
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Builds the browser list again on each click. Every entry gets the clicked
                    // cell's sized URL as its before-image, and its own raw key.
                    List<TMPhotoVo> photoVos = new ArrayList<>();

                    for (int i = 0; i < picList.size(); i++) {

                        TMPhotoVo photoVo = new TMPhotoVo();
                        photoVo.setType("net");
                        photoVo.setPicQiNiuKey(picList.get(i));
                        photoVo.setBrowserBeforeImgUrl(imgUrl);
                        photoVos.add(photoVo);

                    }

                    // The position is passed as a decimal string, which matches how the two-by-two
                    // block passes its indices.
                    TMPhotoBrowserHelper.openPhoneBrowser(context, photoVos, Integer.toString(position), holder.imageView);
                }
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

            // The cell layout must contain an ImageView with this id.
            imageView = (ImageView) itemView.findViewById(R.id.tm_topic_list_item_pic_recycler_item_img);
        }
    }

    /**
     * A clickable span that forwards to a View.OnClickListener. It overrides updateDrawState
     * without calling super, so only the colour is set and ClickableSpan's default underline is
     * not applied.
     */
    class Clickable extends ClickableSpan {

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        public void onClick(View v) {
            mListener.onClick(v);
        }

        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.cff8f0a));
        }
    }

    private interface TextViewLineCountResultListener {

        /**
         * isChange reports truncation for the topic case, contentText carries plain text, and seqs
         * carries a Spanned when the shortened text needs styling.
         */
        void lineCountChange(boolean isChange, String contentText, CharSequence... seqs);

    }

    /**
     * A Runnable posted to the measuring TextView. When run, it reads the view's line layout,
     * keeps at most seven lines, and reports the result to the listener, shaped by whether a topic
     * is present.
     */
    public class LineContent implements Runnable {

        private TextView mTarget;
        private TextViewLineCountResultListener lineCountResultListener;
        private boolean isHaveTopic;

        public LineContent(TextView mTarget, TextViewLineCountResultListener lineCountResultListener, boolean isHaveTopic) {
            this.mTarget = mTarget;
            this.lineCountResultListener = lineCountResultListener;
            this.isHaveTopic = isHaveTopic;
        }

        @Override
        public void run() {

            GetEachLineContent();

        }

        /**
         * Runs on the UI thread from the posted Runnable. getLayout and getLineCount are read
         * there, so the text must already have been set and laid out on mTarget.
         */
        private void GetEachLineContent() {

            Layout layout = mTarget.getLayout();
            int linecout = mTarget.getLineCount();
            StringBuilder bu = new StringBuilder(mTarget.getText().toString());

            // At seven lines or fewer, the text is reported unchanged. Past seven lines, it is cut
            // so an ellipsis fits on the seventh line.
            if (linecout > 7) {

                String tempStr2 = "";

                // Joins the first seven lines in order and trims only the seventh, so the end of
                // tempStr2 lines up with tempStr3 below.
                for (int i = 0; i < 7; i++) {

                    if (i == 6) {
                        tempStr2 = tempStr2 + bu.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString().trim();

                    } else {
                        tempStr2 = tempStr2 + bu.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
                    }

                }

                String tempStr3 = bu.subSequence(layout.getLineStart(6), layout.getLineEnd(6)).toString().trim();

                Rect bounds = new Rect();
                // The paint copies the target's text size and stroke width, so the measured widths
                // approximate how the text is drawn.
                Paint paint = new Paint();
                paint.setTextSize(mTarget.getTextSize());
                paint.setStrokeWidth(mTarget.getPaint().getStrokeWidth());

                int length = tempStr3.length();
                int lastlinewidth = 0;
                if (length != 0) {
                    paint.getTextBounds(tempStr3, 0, length, bounds);
                    lastlinewidth = bounds.width();
                }

                Rect bounds2 = new Rect();
                // Measures the nine-character ellipsis suffix. This is the space that must remain
                // free on the seventh line.
                paint.getTextBounds("......   ", 0, 9, bounds2);

                // The available width is the screen width minus dimen_75_dip minus the suffix
                // width. If the seventh line is already narrower than that, the seven lines are
                // kept whole.
                if (lastlinewidth < (Utils.screenWidth(context) -
                        getResources().getDimension(R.dimen.dimen_75_dip)) - bounds2.width()) {

                    if (isHaveTopic) {
                        if (lineCountResultListener != null) {
                            lineCountResultListener.lineCountChange(true, tempStr2 + "......   ");
                        }
                    } else {
                        // User text is escaped with htmlEncode before Html.fromHtml, so characters
                        // such as < in the description appear literally and are not read as tags.
                        String des = "<font color='#39414d'>" + (TextUtils.htmlEncode(tempStr2) + " ...")
                                + "</font><font color='#ff8f0a'> </font>";
                        if (lineCountResultListener != null) {
                            lineCountResultListener.lineCountChange(false, "", Html.fromHtml(des));
                        }
                    }

                } else {

                    Paint paint2 = new Paint();
                    paint2.setTextSize(mTarget.getTextSize());
                    paint2.setStrokeWidth(mTarget.getPaint().getStrokeWidth());

                    int subindex = 0;

                    // Finds the first prefix of the seventh line that is wider than the available
                    // width. subindex is the last character count before it.
                    for (int i = 0; i < tempStr3.length(); i++) {

                        Rect bounds3 = new Rect();
                        paint2.getTextBounds(tempStr3, 0, i, bounds3);

                        if (bounds3.width() > (Utils.screenWidth(context) -
                                getResources().getDimension(R.dimen.dimen_75_dip)) -
                                bounds2.width()) {
                            subindex = i - 1;
                            break;
                        }

                    }

                    // Counts the characters to drop from the end. For example, a 30-character last
                    // line that first overflows at i = 25 gives subindex 24 and drops 6
                    // characters. If no prefix overflows, subindex stays 0 and the whole seventh
                    // line is dropped.
                    int subindex2 = tempStr3.length() - subindex;

                    if (isHaveTopic) {
                        if (lineCountResultListener != null) {
                            lineCountResultListener.lineCountChange(true, tempStr2.substring(0, tempStr2.length() - subindex2) + "......   ");
                        }
                    } else {
                        String des = "<font color='#39414d'>" + TextUtils.htmlEncode(tempStr2.substring(0, tempStr2.length() - subindex2))
                                + " ...</font><font color='#ff8f0a'> </font>";
                        if (lineCountResultListener != null) {
                            lineCountResultListener.lineCountChange(false, "", Html.fromHtml(des));
                        }
                    }

                }

            } else {

                // With a topic, a short text is reported as false with an empty string, and the
                // caller builds the display from the data. Without a topic, the full measured text
                // is returned.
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
     * The layout inflated for each row. It must contain every id bound in bindView.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.tm_topic_list_item;
    }

}
