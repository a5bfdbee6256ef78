/*
 * Renders one video entry: a title or description, the author's nick and avatar, comment, follow
 * and share counts, a follow icon, and an embedded VideoPlayListPlayer set up through
 * GSYVideoOptionBuilder. onCreate computes the avatar size and the player area height, and
 * bindView looks up the views and applies that height. initView(data, list, position) then fills
 * the views and wires the clicks. Player callbacks, the end-of-play signal, and taps on
 * mengBanView and the comment area are relayed through the one VideoListerPlayItemListener. A
 * follow tap posts a request, and its callback updates both the view and the entry in the shared
 * list.
 */
package com.dortefen.jiansport.expand.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.SampleListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMVideoDetailRecyclerItem extends TMBaseItemView_FromRes<TMUserContentVo> {
    VideoPlayListPlayer player;
    RelativeLayout playerGroupRl;
    LinearLayout bigLl;
    TextView titleText;
    TextView nickText;
    TextView commentNumText;
    TextView attentionNumText;
    TextView shareNumText;
    VideoListerPlayItemListener playItemListener;
    RelativeLayout commentRl;
    RelativeLayout attentionRl;
    View mengBanView;
    /**
     * Height in pixels for playerGroupRl. It stays 0 until onCreate sets it.
     */
    int playerGroupLlH = 0;

    ImageView headImage;
    /**
     * Avatar width and height in pixels, read from a dimension resource and used to request a
     * sized image URL.
     */
    int headW;
    TextView attentionIconText;

    /**
     * Gives TMVideoDetailRecycler access to this row's comment count view from outside.
     */
    public TextView getCommentNumText() {
        return commentNumText;
    }

    public VideoPlayListPlayer getVideoView() {
        return player;
    }

    public View getMengBanView() {
        return mengBanView;
    }


    public TMVideoDetailRecyclerItem(Context context) {
        super(context);
    }

    public TMVideoDetailRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoDetailRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View v) {
        playerGroupRl = (RelativeLayout) bind(R.id.video_play_list_recycler_item_player_group_rl);
        bigLl = (LinearLayout) bind(R.id.video_play_list_recycler_item_big_ll);
        player = (VideoPlayListPlayer) bind(R.id.video_play_list_recycler_item_player);
        titleText = (TextView) bind(R.id.video_play_list_recycler_item_title_text);
        nickText = (TextView) bind(R.id.video_play_list_recycler_item_nick_name);
        commentNumText = (TextView) bind(R.id.video_play_list_recycler_item_comment_num_text);
        attentionNumText = (TextView) bind(R.id.video_play_list_recycler_item_attention_num_text);
        shareNumText = (TextView) bind(R.id.video_play_list_recycler_item_share_num_text);
        headImage = (ImageView) bind(R.id.video_play_list_recycler_item_head_img);
        attentionIconText = (TextView) bind(R.id.video_play_list_recycler_item_attention_icon_text);
        mengBanView = bind(R.id.video_play_list_recycler_item_mengban_view);
        commentRl = (RelativeLayout) bind(R.id.video_play_list_item_comment_rl);
        attentionRl = (RelativeLayout) bind(R.id.video_play_list_item_attention_rl);
        // The cast assumes the parent of playerGroupRl is a LinearLayout. The height comes from
        // playerGroupLlH, so the group gets zero height while that field is still 0.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) playerGroupRl.getLayoutParams();
        linearParams.height = playerGroupLlH;
        playerGroupRl.setLayoutParams(linearParams);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
        headW = (int) context.getResources().getDimension(R.dimen.dimen_50_dip);
        // Scales the player area to the screen height by 480/1334 using integer math. For example,
        // a screenHeight of 1920 gives 1920*480 = 921600, and 921600 / 1334 = 690 pixels.
        playerGroupLlH = screenHeight * 480 / 1334;
    }


    /**
     * Left empty because this item is filled through the three-argument initView.
     */
    @Override
    protected void initView(TMUserContentVo data) {

    }

    @Override
    protected void initView(final TMUserContentVo data, final List<TMUserContentVo> list, final int position) {
        // When both fields are empty the title view is hidden. Otherwise the title is shown, and
        // the description is used instead when only the title is empty.
        if ("".equals(data.getTitle()) && "".equals(data.getDescription())) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(VISIBLE);
            if ("".equals(data.getTitle())) {
                titleText.setText(data.getDescription());
            } else {
                titleText.setText(data.getTitle());
            }
        }
        nickText.setText(data.getNickName());
        commentNumText.setText(data.getCommentNum());
        attentionNumText.setText(data.getFollowNum());
        shareNumText.setText(data.getShareNum());
        // Only the string "1" counts as followed. Any other value, null included, shows the
        // not-followed icon.
        if ("1".equals(data.getIsFollow())) {
            attentionIconText.setBackgroundResource(R.mipmap.tm_attention_select_icon);
        } else {
            attentionIconText.setBackgroundResource(R.mipmap.tm_attention_write_icon);
        }

        String headImgUrl = TMImageUrlUtils.getImgUrl(data.getHeadImg(), headW, headW);
        ImgUtils.imgLoadPic(context, headImgUrl, headImage, "net");


        // A new thumbnail view is made on each bind and given to the option builder as the cover
        // image.
        ImageView thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String oneFrameUrl = TMImageUrlUtils.getVideoOneFrameUrl(data.getVideo());
        ImgUtils.imgLoadPic(context, oneFrameUrl, thumbImageView, "net");

        String url = TMImageUrlUtils.getVideoUrl(data.getVideo());

        // mengBanView is made visible again on every bind, so a reused row always starts with it
        // shown.
        mengBanView.setVisibility(VISIBLE);
        commentRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // When userIsLogin returns false, the tap does nothing else.
                if (!userIsLogin()) {
                    return;
                }
                // The listener is told first. Then TMPingLunListActivity opens with the entry's
                // from-to and from-id and a freshly made TMPingLunConfigVo.
                if (playItemListener != null) {
                    playItemListener.commentClick();
                }
                TMPingLunConfigVo configVo = new TMPingLunConfigVo();
                Intent intent = new Intent(context, TMPingLunListActivity.class);
                intent.putExtra("Para_From_To", data.getFromTo());
                intent.putExtra("Para_From_Id", data.getFromId());
                intent.putExtra("Para_PingLunListConfig", configVo);
                context.startActivity(intent);
                // Casts context to Activity, so this item must be created with an Activity
                // context.
                WYPageAnimUtils.skipDefailAnim(((Activity) context));
            }
        });
        attentionRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (!userIsLogin()) {
                    return;
                }
                Utils.viewClickBigAnim(context, attentionRl);
                TMRequestConnectorUtil rUtil = new TMRequestConnectorUtil();
                // The callback runs even when the response is null, so the follow state flips
                // locally on any reply the utility delivers.
                rUtil.postContentFollow(getUserId(), data.getFromTo(), data.getFromId(), baseResponseVo -> {
                    // The reward pop-up appears only when a response exists and Utils.getEarnVal
                    // gives a non-empty value.
                    if (baseResponseVo != null && !"".equals(Utils.getEarnVal(baseResponseVo.getTmRespValVO()))) {
                        TMAwardValPop pop = new TMAwardValPop(context);
                        pop.setData(baseResponseVo.getTmRespValVO().getVal());
                        pop.showPop(attentionRl);
                    }

                    // An empty count is read as 0. A non-numeric string makes Integer.parseInt
                    // throw.
                    String followNumStr = data.getFollowNum();
                    followNumStr = "".equals(followNumStr) ? "0" : followNumStr;
                    int followNum = Integer.parseInt(followNumStr);
                    // Reads isFollow from data but writes to list.get(position); these are the
                    // same entry as long as that list slot still holds this data. Example: count
                    // "5" with isFollow "1" becomes isFollow "0" and count 4. Count "5" with
                    // isFollow "0" becomes "1" and 6, and a toast is shown.
                    if ("1".equals(data.getIsFollow())) {
                        //取消关注
                        list.get(position).setIsFollow("0");
                        attentionIconText.setBackgroundResource(R.mipmap.tm_attention_write_icon);
                        followNum--;
                    } else {
                        list.get(position).setIsFollow("1");
                        attentionIconText.setBackgroundResource(R.mipmap.tm_attention_select_icon);
                        followNum++;
                        showToast("收藏成功");
                    }

                    // Clamps at zero, so unfollowing with a count of "0" stores "0" rather than
                    // "-1".
                    if (followNum < 0) {
                        followNum = 0;
                    }
                    // Writing back into the list keeps the change for later binds of this row,
                    // since initView reads these fields.
                    list.get(position).setFollowNum(followNum + "");
                    attentionNumText.setText(followNum + "");
                });
            }
        });

        mengBanView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (playItemListener != null) {
                    playItemListener.mengBanClick();
                }
            }
        });

        // Resets the player's UI before it is configured again with this entry's options.
        player.initUIState();
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures, auto rotation, looping and the full-screen animation are turned off, and
        // the stream is cached while it plays. The play position is the row position, and the play
        // tag is a fixed string; both are passed to the player library for this row.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(thumbImageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setRotateViewAuto(false)
                .setLooping(false)
                .setPlayTag("简动欢迎您")
                .setPlayPosition(position)
                .setShowFullAnimation(false)
                .setVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        if (playItemListener != null) {
                            playItemListener.videoOnPrepared();
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (playItemListener != null) {
                            playItemListener.videoOnQuitFullscreen();
                        }
                    }
                }).build(player);

        // Relays the player's auto-completion signal to playItemListener.end.
        player.setVideoListerPlayPlayerEndListener(() -> {
            if (playItemListener != null) {
                playItemListener.end();
            }
        });


        /***
         *
         * 头像
         */
        headImage.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Opens the author's detail page with the entry's user id. It uses the same
                // Activity cast of context as the comment tap.
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", data.getUserId());
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(((Activity) context));
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_video_detail_recycler_item;
    }

    /**
     * Events relayed to the owner: end of playback, prepared and quit-full-screen from the player,
     * and taps on mengBanView and the comment area.
     */
    public interface VideoListerPlayItemListener {
        void end();

        void videoOnPrepared();

        void videoOnQuitFullscreen();

        void mengBanClick();

        void commentClick();
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    public void setVideoListerPlayPlayerEndListener(VideoListerPlayItemListener playItemListener) {
        this.playItemListener = playItemListener;
    }
}
