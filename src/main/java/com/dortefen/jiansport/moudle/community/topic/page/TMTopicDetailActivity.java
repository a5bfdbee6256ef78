/*
 * Shows one community post in full and lets the user comment on it, like it, collect it, follow
 * its author, share it or report it. initView reads the post id and source either from a deep-link
 * URI or from intent extras, then asks the presenter for the post. The presenter answers through
 * the ITMJoinTopicDetailView callbacks, which store the post in jianCircleVo and draw it with
 * initDetail as a video player, one large image, a fixed four-image grid, or a three-column grid
 * for any other image count. Bottom-bar clicks all go through joinTopicClick, which checks that
 * the post is loaded and the user is logged in before calling the presenter; the responses then
 * flip local state and icons. Each onResume reloads the comment and like lists, and the video is
 * released on pause, on destroy and on the back key.
 */
package com.dortefen.jiansport.moudle.community.topic.page;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.pinglun.TMPingLunView;
import com.dortefen.jiansport.expand.view.other.TMAwardValPop;
import com.dortefen.jiansport.expand.view.other.TMBlackReminderPop;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.moudle.common.view.userPirisList.TMUserPriseListView;
import com.dortefen.jiansport.presenter.TMJoinTopicDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.SampleListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMJoinTopicDetailView;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.dortefen.jiansport.vo.communityandprise.TMPriseVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMTopicDetailActivity extends TMBaseActivity implements ITMJoinTopicDetailView {

    /**
     * Assigned only in getBasePresenter, and every request in this activity goes through it, so it
     * must be set before initView makes its postContentDetal call.
     */
    TMJoinTopicDetailPresenter joinTopicDetailPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        joinTopicDetailPresenter = new TMJoinTopicDetailPresenter(this);
        return joinTopicDetailPresenter;
    }

    @Override
    public String getPageLabel() {
        // The same label string is also passed to every statistics event and to the resume and
        // pause tracking calls in this class.
        return "page_topic_detail";
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_topic_detail_activity;
    }

    @Override
    public boolean isOpenGestureClosePage() {
        return false;
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }

    /**
     * Set by skipFromExternal from the deep-link query or from the intent extras. Both are passed
     * to every presenter request, to the comment and like-list views and to sharing. They become
     * null if the URI parameter or extra is missing.
     */
    private String fromId = "";
    private String fromTo = "";

    RelativeLayout protraitRl;
    TextView shouCangText;//收藏
    LinearLayout commentLl;//评论
    TMPingLunView pingLunView;
    RelativeLayout shouCangRl;
    RelativeLayout priseRl;
    TextView priseText;
    TextView userAttentionText;//关注
    RelativeLayout bigView;
    /**
     * Null until the presenter delivers the post, and the like, collect, follow and share paths
     * return early while it is null. Its isLike and isFollow strings ("0" or "1") are flipped
     * locally after each like or collect response, so the icons stay in step without fetching the
     * post again.
     */
    TMUserContentVo jianCircleVo;
    WYTitleView titleView;
    TMUserPriseListView userPriseListView;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initView() {

        userAttentionText = (TextView) bind(R.id.join_topic_detail_user_attention_text);
        pingLunView = (TMPingLunView) bind(R.id.join_topic_detail_pinglun_view);
        commentLl = (LinearLayout) bind(R.id.wenzhang_detail_comment_ll);
        shouCangRl = (RelativeLayout) bind(R.id.venue_detail_shou_cang_rl);
        shouCangText = (TextView) bind(R.id.venue_detail_shoucang_text);
        priseRl = (RelativeLayout) bind(R.id.join_topic_detail_prise_rl);
        priseText = (TextView) bind(R.id.join_topic_detail_prise_text);
        bigView = (RelativeLayout) bind(R.id.tm_join_topic_detail_activity);
        titleView = (WYTitleView) bind(R.id.topic_detail_title_view);
        // The player is bound here although its field is declared further down; initVideo and the
        // lifecycle methods rely on this binding.
        videoPlayer = (StandardGSYVideoPlayer) bind(R.id.join_join_topic_video_view);

        userPriseListView = (TMUserPriseListView) bind(R.id.topic_detail_user_prise_list_view);


        // All four bottom-bar listeners forward their own view to joinTopicClick, which picks the
        // action by view id. A new clickable view therefore needs both a listener here and a case
        // there.
        userAttentionText.setOnClickListener(new CustomClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void click(View v) {
                joinTopicClick(userAttentionText);
            }
        });
        commentLl.setOnClickListener(new CustomClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void click(View v) {
                joinTopicClick(commentLl);
            }
        });
        shouCangRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                joinTopicClick(shouCangRl);
            }
        });
        priseRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                joinTopicClick(priseRl);
            }
        });

        magin = (int) getResources().getDimension(R.dimen.dimen_30_dip);
        portraitImg = (ImageView) bind(R.id.topic_list_item_protrait_img);
        bigImg = (ImageView) bind(R.id.topic_list_item_big_img);
        nickNameText = (TextView) bind(R.id.topic_list_item_title_text);
        timeText = (TextView) bind(R.id.topic_list_item_time_text);
        bigLl = (LinearLayout) bind(R.id.topic_list_item_big_ll);
        protraitRl = (RelativeLayout) bind(R.id.topic_list_item_portrait_ll);
        fourLl1 = (LinearLayout) bind(R.id.topic_list_item_three_ll1);
        fourLl2 = (LinearLayout) bind(R.id.topic_list_item_three_ll2);
        fourImg1 = (ImageView) bind(R.id.topic_list_item_three_img1);
        fourImg2 = (ImageView) bind(R.id.topic_list_item_three_img2);
        fourImg3 = (ImageView) bind(R.id.topic_list_item_three_img3);
        fourImg4 = (ImageView) bind(R.id.topic_list_item_three_img4);
        topPriseLl = (LinearLayout) bind(R.id.topic_list_item_prise_ll);
        priseIconText = (TextView) bind(R.id.topic_list_item_prise_icon_text);
        picRecycler = (RecyclerView) bind(R.id.topic_list_item_pic_recycler);
        picRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        desText = (TextView) bind(R.id.topic_list_item_content_text);

        // Cell width is the screen width minus 84dip, split into three columns with integer
        // division. For example, a 1080px screen at density 3 gives (1080 - 252) / 3 = 276px. The
        // height is a fixed 220dip. Both values must be set before initDetail or the adapter build
        // any image URL.
        imgw = (Utils.screenWidth(this) - (int) getResources().getDimension(R.dimen.dimen_84_dip)) / 3;
        imgh = (int) getResources().getDimension(R.dimen.dimen_220_dip);
        // Must run before the next lines, because they read fromId and fromTo, which this call
        // fills.
        skipFromExternal();

        pingLunView.setFromId(fromId).setFromTo(fromTo).setConfigVo(Utils.getPinglunConfigVo("8"));
        userPriseListView.setFromId(fromId).setFromTo(fromTo);
        // Starts the main flow: the post comes back through postContentDetal, which renders it.
        joinTopicDetailPresenter.postContentDetal(fromId, getUserId_2(), fromTo);
        titleView.setTheme(WYTitleView.THEME_WHITE)
                .setBackListener(() -> {
                    // A normal launch closes with the detail exit animation. A launch from a deep
                    // link calls Utils.skipHome instead, so the user lands on the home screen
                    // rather than wherever the link came from.
                    if (isSkipFromExternal == false) {
                        finish();
                        WYPageAnimUtils.finishDefailAnim(this);
                    } else {
                        Utils.skipHome(this);
                    }
                })
                .setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this).addItem(TMTitleRightJiaoHuGroup.JiaoHuType_More, v -> {
                    // The two labels passed here come back as the type string in moreClick, so
                    // they must match its case labels exactly.
                    final TMBlackReminderPop pop = new TMBlackReminderPop(this);
                    pop.initView(type -> {
                        moreClick(type);//显示pop更多的事件处理
                    }, "分享", "举报")
                            .showPop(getBigView());
                }));
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
    }

    /**
     * Handles the more-menu choice by its label. Share builds a preview image URL from the first
     * video frame if there is a video, otherwise from the first entry of a comma-separated image
     * list, otherwise from the whole image string. For example, img "a.jpg,b.jpg" gives "a.jpg".
     * The description falls back to the topic text when empty.
     */
    private void moreClick(String type) {
        switch (type) {
            case "分享":
                // The event is logged before the null and login checks, so it is counted even when
                // the share is then abandoned.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_detail.get("event_share_click"), "page_topic_detail");
                if (jianCircleVo == null) {
                    return;
                }
                if (!userIsLogin(this)) {
                    return;
                }
                if (!userIsLogin(this)) {
                    return;
                }
                String url = "";
                // An empty video string is how the post signals that it has no video; the same
                // convention is used in initDetail.
                if (!"".equals(jianCircleVo.getVideo())) {
                    url = TMImageUrlUtils.getVideoOneFrameUrl(jianCircleVo.getVideo());
                } else if (jianCircleVo.getImg().contains(",")) {
                    List<String> imgList = Arrays.asList(jianCircleVo.getImg().split(","));
                    if (imgList != null && imgList.size() != 0) {
                        url = imgList.get(0);
                    }
                } else {
                    url = jianCircleVo.getImg();
                }
                String des = jianCircleVo.getDescription();
                if ("".equals(des)) {
                    des = jianCircleVo.getTopic();
                }
                // If the post yields no image, the current user's portrait is used, then the app
                // logo string resource, so the share never gets an empty image URL.
                if ("".equals(url)) {
                    url = TMUserInfor.getInstance().getPortrait();
                    if ("".equals(url)) {
                        url = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
                    }
                }
                // The share link is built from the post id and the current user's id.
                new TMShareExpand(this).setShareTitle(jianCircleVo.getTopic()).setShareDes(des).setShareImg(url).setShareUrl(TMAppConfig.getInstance().getTopicDetailShareUrl(fromId, getUserId_2()))
                        .setFromTo(fromTo).setFromId(fromId).share();
                break;
            case "举报":
                showToast("举报成功");
                break;
        }
    }

    /**
     * Dispatches bottom-bar clicks by view id. Each case logs or animates, then requires the user
     * to be logged in; all but the comment case also require the post to be loaded. The state
     * change happens in the response callback, not at click time, so the UI only flips after the
     * presenter answers.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void joinTopicClick(View v) {
        switch (v.getId()) {
            case R.id.wenzhang_detail_comment_ll://评论
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_detail.get("event_comment_click"), "page_topic_detail");
                if (!userIsLogin(this)) {
                    return;
                }
                // Opens the comment input; the callback reloads the comment list so that a newly
                // posted comment appears.
                pingLunView.userPingLun(() -> {
                    initPingLunList();
                });
                break;
            case R.id.join_topic_detail_prise_rl://点赞
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_detail.get("event_praise_click"), "page_topic_detail");
                if (jianCircleVo == null) {
                    return;
                }
                if (!userIsLogin(this)) {
                    return;
                }
                Utils.viewClickBigAnim(this, priseText);
                // The result arrives in postContentLike, which flips the like icon and reloads the
                // like list.
                joinTopicDetailPresenter.postContentLike(getUserId_2(), fromTo, fromId);
                break;
            case R.id.join_topic_detail_user_attention_text://关注
                // The animation plays before the null and login checks, so it shows even when the
                // click is then ignored.
                Utils.viewClickBigAnim(this, userAttentionText);
                if (jianCircleVo == null) {
                    return;
                }
                if (!userIsLogin(this)) {
                    return;
                }
                // Follows or unfollows the post's author, passing "3" with the author's user id,
                // the same type value used by the fan-list query in initDetail.
                joinTopicDetailPresenter.postContentFollow(getUserId_2(), "3", jianCircleVo.getUserId(), val -> {
                    // The branch reads isAttention before it is flipped: false means the user was
                    // not following, so the button switches to the followed style. The flag is
                    // then inverted to match.
                    if (isAttention == false) {
                        userAttentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
                        userAttentionText.setText("已关注");
                        userAttentionText.setTextColor(getResources().getColor(R.color.c999999));
                        showToast("关注成功");
                    } else {
                        userAttentionText.setBackgroundResource(R.drawable.tm_ea8d1f_stoke_yuan_bk);
                        userAttentionText.setText("+ 关注");
                        userAttentionText.setTextColor(getResources().getColor(R.color.cea8d1f));
                        showToast("取消成功");
                    }
                    isAttention = !isAttention;
                    // An award popup is shown only when the response exists and its earn value is
                    // not empty; otherwise the toggle alone is the feedback.
                    if (val == null) {
                        return;
                    }
                    if ("".equals(Utils.getEarnVal(val.getTmRespValVO()))) {
                        return;
                    }
                    final TMAwardValPop tmAwardValPop = new TMAwardValPop(this);
                    tmAwardValPop.setData(val.getTmRespValVO().getVal()).showPop(userAttentionText);
                });
                break;
            case R.id.venue_detail_shou_cang_rl://收藏
                // As with follow, the animation runs before the checks, so it plays even for
                // ignored clicks.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_detail.get("event_attention_click"), "page_topic_detail");
                Utils.viewClickBigAnim(this, shouCangRl);
                if (jianCircleVo == null) {
                    return;
                }
                if (!userIsLogin(this)) {
                    return;
                }
                // Collecting reuses postContentFollow, but with this post's fromTo and fromId
                // instead of the author's id.
                joinTopicDetailPresenter.postContentFollow(getUserId_2(), fromTo, fromId, val -> {
                    // The collected state is read from the loaded post, not from the response: "0"
                    // becomes "1" with the selected icon, and anything else becomes "0".
                    if ("0".equals(jianCircleVo.getIsFollow())) {
                        jianCircleVo.setIsFollow("1");
                        shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_select_icon);
                        showToast("收藏成功");
                    } else {
                        jianCircleVo.setIsFollow("0");
                        shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_hui_icon);
                        showToast("取消成功");
                    }
                    if (val == null) {
                        return;
                    }
                    if ("".equals(Utils.getEarnVal(val.getTmRespValVO()))) {
                        return;
                    }
                    final TMAwardValPop tmAwardValPop = new TMAwardValPop(this);
                    tmAwardValPop.setData(val.getTmRespValVO().getVal()).showPop(shouCangRl);
                });
                break;
        }
    }

    /**
     * Runs on every return to the page, so the comment and like lists are refetched after the user
     * comes back from another screen. Clearing isPause allows onConfigurationChanged to reach the
     * player again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_topic_detail");
        isPause = false;
        initPingLunList();
        initPriseList();
    }

    private void initPingLunList() {
        //获取评论列表
        joinTopicDetailPresenter.getContentCommentMapList(fromTo, fromId);
    }

    private void initPriseList() {
        // The like-user strip is hidden when the list is null or empty, and shown with the new
        // data otherwise.
        joinTopicDetailPresenter.getContentLikeList(fromTo, fromId, (TMPriseVo profileVo) -> {
            if (profileVo.getTmRespContentLikeVOList() == null || profileVo.getTmRespContentLikeVOList().size() <= 0) {
                userPriseListView.setVisibility(View.GONE);
            } else {
                userPriseListView.setVisibility(View.VISIBLE);
                userPriseListView.setData(profileVo);
            }
        });
    }

    @Override
    public void getContentCommentMapList(TMCommentVo commentVo) {
        // Comment data from the presenter is handed straight to the comment view, which does the
        // display.
        pingLunView.setData(commentVo);
    }

    /**
     * Whether the current user follows the post's author. It is set by
     * getUserFansOrOtherAttentionList and inverted by the follow response.
     */
    private boolean isAttention = false;

    @Override
    public void getUserFansOrOtherAttentionList(List<TMUserVo> vos) {
        if (vos == null) {
            return;
        }
        for (int i = 0; i < vos.size(); i++) {
            if (getUserId_2().equals(vos.get(i).getUserId())) {
                isAttention = true;
            }
        }
        if (isAttention) {
            userAttentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
            userAttentionText.setText("已关注");
            userAttentionText.setTextColor(getResources().getColor(R.color.c999999));
        } else {
            userAttentionText.setBackgroundResource(R.drawable.tm_ea8d1f_stoke_yuan_bk);
            userAttentionText.setText("+ 关注");
            userAttentionText.setTextColor(getResources().getColor(R.color.cea8d1f));
        }
    }

    @Override
    public void getContentCommentVO(TMUserContentVo jianCircleVo) {
        this.jianCircleVo = jianCircleVo;
        initDetail(jianCircleVo);
    }

    @Override
    public void postContentDetal(TMUserContentVo jianCircleVo) {
        this.jianCircleVo = jianCircleVo;
        initDetail(jianCircleVo);
    }

    @Override
    public void postContentLike(TMAwardValHintVo val) {
        if (val != null) {
            if (!"".equals(val.getVal()) && !"0".equals(val.getVal())) {
                final TMAwardValPop tmAwardValPop = new TMAwardValPop(this);
                tmAwardValPop.setData(val.getVal()).showPop(priseRl);
            }
        }
        if ("0".equals(jianCircleVo.getIsLike())) {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_select_icon);
            jianCircleVo.setIsLike("1");
            showToast("点赞成功");
        } else {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_hui_icon);
            jianCircleVo.setIsLike("0");
            showToast("取消成功");
        }
        //查询点赞用户列表
        initPriseList();
    }

    /**
     * Post header and media views, bound in initView and filled by initDetail.
     */
    ImageView portraitImg;
    TextView nickNameText;
    TextView timeText;
    ImageView bigImg;
    LinearLayout fourLl1;
    LinearLayout fourLl2;
    ImageView fourImg1;
    ImageView fourImg2;
    ImageView fourImg3;
    ImageView fourImg4;
    LinearLayout topPriseLl;
    TextView priseIconText;
    RecyclerView picRecycler;
    TextView desText;
    LinearLayout bigLl;

    int magin;

    //初始化小话题数据
    private void initDetail(final TMUserContentVo vo) {
        if ("0".equals(vo.getIsLike())) {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_hui_icon);
        } else {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_select_icon);
        }
        if ("0".equals(vo.getIsFollow())) {
            shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_hui_icon);
        } else if ("1".equals(vo.getIsFollow())) {
            shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_select_icon);
        }
        if (getUserId_2().equals(vo.getUserId())) {
            userAttentionText.setVisibility(View.GONE);
        }

        // Asks for the author's follower list; the answer comes back through
        // getUserFansOrOtherAttentionList, which sets the follow button.
        joinTopicDetailPresenter.getUserFansOrOtherAttentionList("3", vo.getUserId(), "1", "99999");

        if ("".equals(vo.getVideo())) {
            videoPlayer.setVisibility(View.GONE);
            if ("".equals(vo.getImg())) {//没有图片
                picRecycler.setVisibility(View.GONE);
                fourLl1.setVisibility(View.GONE);
                fourLl2.setVisibility(View.GONE);
                bigImg.setVisibility(View.GONE);
            } else if (!vo.getImg().contains(",")) {//1张图片
                fourLl1.setVisibility(View.GONE);
                fourLl2.setVisibility(View.GONE);
                picRecycler.setVisibility(View.GONE);
                bigImg.setVisibility(View.VISIBLE);
                // A single image is requested at a square size of 454dip.
                String url = getImgUrl(vo.getImg(), (int) getResources().getDimension(R.dimen.dimen_454_dip), (int) getResources().getDimension(R.dimen.dimen_454_dip), magin, magin);
                ImgUtils.imgLoadPic(this, url, bigImg, "net");
                // Copied to a final local so the anonymous listener can capture it; it becomes the
                // preview URL the photo browser shows first.
                final String finalUrl = url;
                bigImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TMPhotoVo photoVo = new TMPhotoVo();
                        photoVo.setType("net");
                        photoVo.setPicQiNiuKey(vo.getImg());
                        photoVo.setBrowserBeforeImgUrl(finalUrl);
                        TMPhotoBrowserHelper.openPhoneBrowser(TMTopicDetailActivity.this, photoVo, bigImg);
                    }
                });
            } else {//多张图片
                bigImg.setVisibility(View.GONE);
                // Splits on commas. For example, "a,b,c,d" gives four entries and the fixed grid,
                // while "a,b,c" gives three entries and the recycler.
                List<String> imgList = Arrays.asList(vo.getImg().split(","));
                if (imgList != null && imgList.size() != 0) {
                    // This list covers every image. The four-image grid below passes it with the
                    // index strings "0" to "3", so tapping any cell opens the browser at that
                    // image.
                    final List<TMPhotoVo> photoList = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        TMPhotoVo photoVo = new TMPhotoVo();
                        photoVo.setType("net");
                        photoVo.setPicQiNiuKey(imgList.get(i));
                        photoVo.setBrowserBeforeImgUrl(getImgUrl(imgList.get(i), imgw, imgh, magin, magin));
                        photoList.add(photoVo);
                    }
                    if (imgList.size() == 4) {//固定四个
                        fourLl1.setVisibility(View.VISIBLE);
                        fourLl2.setVisibility(View.VISIBLE);
                        picRecycler.setVisibility(View.GONE);
                        final String url1 = getImgUrl(imgList.get(0), imgw, imgh, magin, magin);
                        final String url2 = getImgUrl(imgList.get(1), imgw, imgh, magin, magin);
                        final String url3 = getImgUrl(imgList.get(2), imgw, imgh, magin, magin);
                        final String url4 = getImgUrl(imgList.get(3), imgw, imgh, magin, magin);
                        ImgUtils.imgLoadPic(this, url1, fourImg1, "net");
                        ImgUtils.imgLoadPic(this, url2, fourImg2, "net");
                        ImgUtils.imgLoadPic(this, url3, fourImg3, "net");
                        ImgUtils.imgLoadPic(this, url4, fourImg4, "net");
                        fourImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TMPhotoBrowserHelper.openPhoneBrowser(TMTopicDetailActivity.this, photoList, "0", fourImg1);
                            }
                        });
                        fourImg2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TMPhotoBrowserHelper.openPhoneBrowser(TMTopicDetailActivity.this, photoList, "1", fourImg2);
                            }
                        });
                        fourImg3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TMPhotoBrowserHelper.openPhoneBrowser(TMTopicDetailActivity.this, photoList, "2", fourImg3);
                            }
                        });
                        fourImg4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TMPhotoBrowserHelper.openPhoneBrowser(TMTopicDetailActivity.this, photoList, "3", fourImg4);
                            }
                        });
                    } else {//非四张图片的情况
                        fourLl1.setVisibility(View.GONE);
                        fourLl2.setVisibility(View.GONE);
                        picRecycler.setVisibility(View.VISIBLE);
                        // For image counts other than four, the adapter lays out the cells in the
                        // three-column grid set up in initView.
                        MyAdapter adapter = new MyAdapter(imgList);
                        picRecycler.setAdapter(adapter);
                    }
                }
            }
        } else {//视频
            // A video hides every image layout, and only the player is shown.
            picRecycler.setVisibility(View.GONE);
            fourLl1.setVisibility(View.GONE);
            fourLl2.setVisibility(View.GONE);
            bigImg.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            initVideo(vo.getVideo());
        }
        // The avatar is requested at 76dip square and loaded in the "net-p" mode, unlike the "net"
        // mode used for post images.
        ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(vo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_76_dip), (int) getResources().getDimension(R.dimen.dimen_76_dip)), portraitImg, "net-p");
        nickNameText.setText(vo.getNickName());
        timeText.setText(vo.getCreateTimeFormat());

        // The text block is hidden only when both the description and the topic are empty.
        if ("".equals(vo.getDescription()) && "".equals(vo.getTopic())) {
            desText.setVisibility(View.GONE);
        } else {
            desText.setVisibility(View.VISIBLE);
            if (!"".equals(vo.getTopic())) {
                // The topic is appended to the description, and only the topic part is made
                // clickable. For example, description "Nice run " (9 chars) plus topic "#Morning"
                // (8 chars) gives a span from 9 to 17.
                SpannableString spStr = new SpannableString(vo.getDescription() + vo.getTopic());
                spStr.setSpan(new Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the topic's own page, passing its id and title.
                        Intent intent = new Intent(TMTopicDetailActivity.this, TMTopicMasterDetailActivity.class);
                        intent.putExtra("Para_Topic_Id", vo.getTopicId());
                        intent.putExtra("Para_Topic_Title", vo.getTopic());
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMTopicDetailActivity.this);
                    }
                }), vo.getDescription().length(), (vo.getDescription() + vo.getTopic()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                desText.setText(spStr);
                // Without LinkMovementMethod the TextView does not send touches to the
                // ClickableSpan, so the topic would not respond to taps.
                desText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                desText.setText(vo.getDescription());
            }
        }
        //头像点击
        protraitRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_detail.get("event_headImg_click"), "page_topic_detail");
                Intent intent = new Intent(TMTopicDetailActivity.this, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", vo.getUserId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMTopicDetailActivity.this);
            }
        });
    }

    /**
     * A span that forwards its click to a View.OnClickListener. updateDrawState does not call
     * super, so the text gets the orange color but none of the default link styling such as the
     * underline.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        /***
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /***
         * 重写父类updateDrawState方法  我们可以给TextView设置文字颜色
         * 去掉下划线
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.cff8f0a));
        }
    }


    /**
     * Builds the sized image URL through TMImageUrlUtils.getImgUrl for the given width and height.
     */
    private String getImgUrl(String oldUrl, int imgw, int imgh, int left, int top) {
        String newUrl = "";
        if (oldUrl.contains(".gif")) {//gif
            newUrl = TMImageUrlUtils.getImgUrl(oldUrl, imgw, imgh);
        } else {//jpg
            newUrl = TMImageUrlUtils.getImgUrl(oldUrl, imgw, imgh);
        }
        return newUrl;
    }


    /**
     * Grid cell size, set in initView before any grid URL is built.
     */
    int imgw;
    int imgh;

    /**
     * Adapter for the recycler grid used when there are two, three, five or more images. Each cell
     * loads its image at imgw by imgh. A tap builds a photo list from every key and opens the
     * browser at the tapped position.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<String> picList = new ArrayList<>();

        public MyAdapter(List<String> picList) {
            this.picList = picList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.tm_topic_list_item_pic_recycler_item, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            String url = getImgUrl(picList.get(position), imgw, imgh, magin, magin);
            ImgUtils.imgLoadPic(getActivity(), url, holder.imageView, "net");

            final TMTopicDetailActivity activity = getActivity();
            final ViewHolder hold = holder;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String olUrl = url;
                    List<TMPhotoVo> photoList = new ArrayList<>();
                    for (int i = 0; i < picList.size(); i++) {
                        TMPhotoVo vo = new TMPhotoVo();
                        vo.setType("net");
                        vo.setPicQiNiuKey(picList.get(i));
                        vo.setBrowserBeforeImgUrl(olUrl);
                        photoList.add(vo);
                    }
                    // The browser takes the start index as a string, so the adapter position is
                    // converted here.
                    TMPhotoBrowserHelper.openPhoneBrowser(activity, photoList, Integer.toString(position), hold.imageView);
                }
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }

        private TMTopicDetailActivity getActivity() {
            return TMTopicDetailActivity.this;
        }
    }

    /**
     * Holds the single image view of one grid cell.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.tm_topic_list_item_pic_recycler_item_img);
        }
    }


    /**
     * A data URI on the intent means the page was opened by a deep link: isSkipFromExternal is
     * set, and the post id and source come from the query parameters. Otherwise they come from the
     * extras under the same key names. In both cases the values are also pushed to the base class
     * through setFromTo and setFromId.
     */
    private void skipFromExternal() {
        Uri uri = getIntent().getData();
        if (null != uri) {
            isSkipFromExternal = true;
            String param1 = uri.toString();
            TMLogUtils.d(TAG, "url:" + uri);
            fromId = uri.getQueryParameter("Para_From_Id");
            fromTo = uri.getQueryParameter("Para_From_To");

        } else {
            fromId = getIntent().getStringExtra("Para_From_Id");
            fromTo = getIntent().getStringExtra("Para_From_To");
        }
        setFromTo(fromTo);
        setFromId(fromId);
    }

    private final String TAG = "小话题详情页";
    /**
     * Decides where the title back button and the hardware back key go: finishing the page, or
     * calling Utils.skipHome for deep-link launches.
     */
    private boolean isSkipFromExternal = false;

    /**
     * For the back key, super is not called. The key restores portrait orientation, stops all
     * video, and returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            GSYVideoManager.releaseAllVideos();

            // backFromWindowFull returning true means the key only closed the full-window player,
            // so the page stays open. Otherwise the page closes, or for a deep-link launch goes
            // home and then finishes.
            if (!GSYVideoManager.backFromWindowFull(this)) {
                if (isSkipFromExternal == false) {
                    finish();
                    WYPageAnimUtils.finishDefailAnim(this);
                } else {
                    Utils.skipHome(this);
                    finish();
                }
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * isPlay becomes true once the video is prepared, and isPause follows onResume and onPause.
     * Together they decide whether onConfigurationChanged reaches the player.
     */
    private OrientationUtils orientationUtils;
    private boolean isPlay;
    private boolean isPause;
    StandardGSYVideoPlayer videoPlayer;

    /**
     * Sets up the player for one video: a cover image from the video's first frame, an orientation
     * helper kept off until playback is ready, the player options with a prepare and
     * fullscreen-exit callback, a custom fullscreen button and a lock listener. Called only from
     * initDetail when the post has a video.
     */
    private void initVideo(String videoUrl) {
        //增加封面
        TMLogUtils.d("教学视频详情", "播放地址：" + TMImageUrlUtils.getVideoUrl(videoUrl));
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImgUtils.imgLoadPic(this, TMImageUrlUtils.getVideoOneFrameUrl(videoUrl), imageView, "net");
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The player caches while playing, allows touch gestures and needs a lock in fullscreen. A
        // blank title is set, and resolveNormalVideoUI hides the title view anyway.
        gsyVideoOption.setThumbImageView(imageView)
                .setUrl(TMImageUrlUtils.getVideoUrl(videoUrl))
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setShowFullAnimation(false)
                .setVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // From here on, configuration changes are forwarded to the player unless
                        // the page is paused.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen puts the screen back to portrait through the same
                        // helper the back key uses.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).build(videoPlayer);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation helper handles the rotation before the player switches to its
                // full-window mode.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(TMTopicDetailActivity.this, false, true);
            }
        });
        //设置锁屏回调
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // A locked player turns off automatic rotation, and unlocking turns it back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * Stops playback when the page leaves the foreground, and setting isPause blocks configuration
     * forwarding until onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_topic_detail");
        isPause = true;
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Releases video resources and the orientation listener, and lets the comment view clean up
     * through its own onDestory.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        pingLunView.onDestory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the change only after playback has started and while the page is in the
        // foreground; before that, the player has nothing to rotate.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }


    private void resolveNormalVideoUI() {
        //隐藏title和返回按钮
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

}
