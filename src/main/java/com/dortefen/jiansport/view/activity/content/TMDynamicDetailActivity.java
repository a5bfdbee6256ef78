/*
 * Shows one community post in detail: the author header, the text, the images laid out by how many
 * there are, a bottom bar for comment, favourite and like, a follow-author button and a "more"
 * menu for share and report. initView binds the views, reads the post id from the intent, fixes
 * the content type code to "10", sets up the comment and liker views and asks the presenter for
 * the detail. The presenter answers through postContentDetal or getContentCommentVO, which store
 * userContentVo and call initDetail to render it; initDetail also requests the author's fan list,
 * and that list drives the follow button. userContentVo is the shared state: favourite, like,
 * follow and share do nothing until it has arrived, and the favourite and like callbacks flip its
 * flags locally instead of reloading the post.
 */
package com.dortefen.jiansport.view.activity.content;

import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 社区动态详情
 */
public class TMDynamicDetailActivity extends TMBaseActivity implements ITMJoinTopicDetailView {

    RelativeLayout bigView;
    RelativeLayout protraitRl;
    ImageView portraitImg;
    TextView nickNameText;
    TextView timeText;
    LinearLayout fourLl1;
    LinearLayout fourLl2;
    ImageView fourImg1;
    ImageView fourImg2;
    ImageView fourImg3;
    ImageView fourImg4;
    TextView desText;
    LinearLayout topPriseLl;
    TextView priseIconText;
    RecyclerView picRecycler;
    RelativeLayout shouCangRl;
    ImageView bigImg;
    LinearLayout bigLl;
    TextView userAttentionText;
    TMPingLunView pingLunView;
    LinearLayout commentLl;
    TextView shouCangText;
    RelativeLayout priseRl;
    TextView priseText;
    TMUserPriseListView userPriseListView;
    WYTitleView titleView;

    /**
     * Post id read from the "Para_From_Id" extra in initView; getStringExtra returns null when the
     * extra is absent, which replaces this empty default.
     */
    private String fromId = "";
    /**
     * Content type code sent with every request about this post; initView overwrites it with "10",
     * and the comment view, liker list and share use the same value.
     */
    private String fromTo = "";
    /**
     * Whether the current user follows the post's author; set true when the user's id is found in
     * the author's fan list and flipped after each follow or unfollow callback.
     */
    private boolean isAttention = false;

    TMJoinTopicDetailPresenter joinTopicDetailPresenter;
    /**
     * Post detail from the presenter; stays null until postContentDetal or getContentCommentVO
     * runs, which is why most click handlers check it first.
     */
    TMUserContentVo userContentVo;
    /**
     * Width of one image cell in the three-column layout: screen width minus 84dip, divided by 3,
     * e.g. (1080 - 252) / 3 = 276px at 3x density.
     */
    int imgw;
    /**
     * Fixed cell height of 220dip, used with imgw when building the multi-image URLs.
     */
    int imgh;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_dynamic_detail_activity;
    }
    /**
     * 30dip in pixels, passed as both padding arguments to getImgUrl.
     */
    int magin;
    @Override
    public TMBasePresenter getBasePresenter() {
        // Stores the presenter in a field as well as returning it, because initView, the click
        // handlers and the list loaders all call it through joinTopicDetailPresenter.
        joinTopicDetailPresenter = new TMJoinTopicDetailPresenter(this);
        return joinTopicDetailPresenter;
    }

    @RequiresApi(api = 19)
    @Override
    public void initView() {
        // The bottom-bar and follow views are bound first so their listeners can be attached; each
        // listener forwards to setViewClickListener, which dispatches on the view id.
        magin = (int) getResources().getDimension(R.dimen.dimen_30_dip);
        userAttentionText = bind(R.id.join_dynamic_detail_user_attention_text);
        pingLunView = bind(R.id.join_dynamic_detail_pinglun_view);
        commentLl = bind(R.id.wenzhang_detail_comment_ll);
        shouCangRl = bind(R.id.venue_detail_shou_cang_rl);
        shouCangText = bind(R.id.venue_detail_shoucang_text);
        priseRl = bind(R.id.join_dynamic_detail_prise_rl);
        priseText = bind(R.id.join_dynamic_detail_prise_text);
        bigView = bind(R.id.tm_join_dynamic_detail_activity);
        titleView = bind(R.id.dynamic_detail_title_view);
        userPriseListView = bind(R.id.dynamic_detail_user_prise_list_view);
        userAttentionText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(userAttentionText);
            }
        });
        commentLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(commentLl);
            }
        });

        shouCangRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(shouCangRl);
            }
        });
        priseRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                setViewClickListener(priseRl);
            }
        });
        portraitImg = bind(R.id.topic_list_item_protrait_img);
        bigImg = bind(R.id.topic_list_item_big_img);
        nickNameText = bind(R.id.topic_list_item_title_text);
        timeText = bind(R.id.topic_list_item_time_text);
        bigLl = bind(R.id.topic_list_item_big_ll);
        protraitRl = bind(R.id.topic_list_item_portrait_ll);
        fourLl1 = bind(R.id.topic_list_item_three_ll1);
        fourLl2 = bind(R.id.topic_list_item_three_ll2);
        fourImg1 = bind(R.id.topic_list_item_three_img1);
        fourImg2 = bind(R.id.topic_list_item_three_img2);
        fourImg3 = bind(R.id.topic_list_item_three_img3);
        fourImg4 = bind(R.id.topic_list_item_three_img4);
        topPriseLl = bind(R.id.topic_list_item_prise_ll);
        priseIconText = bind(R.id.topic_list_item_prise_icon_text);
        picRecycler = bind(R.id.topic_list_item_pic_recycler);
        // The grid shows posts whose image count is neither one nor four; three columns match the
        // width divided by 3 in imgw.
        picRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        desText = bind(R.id.topic_list_item_content_text);
        // Screen width less 84dip of horizontal space, split into three cells, e.g. 1080px screen,
        // 84dip = 252px at 3x, gives 276px per image.
        imgw = (Utils.screenWidth(this) - (int) getResources().getDimension(R.dimen.dimen_84_dip)) / 3;
        imgh = (int) getResources().getDimension(R.dimen.dimen_220_dip);

        Intent intent = getIntent();
        fromId = intent.getStringExtra("Para_From_Id");
        // The type code is set before the comment view, liker list and detail request below, which
        // all read fromTo.
        fromTo = "10";
        // Hands the same type and id to the base activity as well.
        setFromTo(fromTo);
        setFromId(fromId);
        titleView.setTheme(WYTitleView.THEME_WHITE);
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        // The "more" button opens a two-option popup; the label the user picks is passed as-is to
        // moreClick, so the strings here must match its switch cases.
        titleView.setRightJiaoHuGroup(new TMTitleRightJiaoHuGroup(this)
                .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_More,
                        v -> new TMBlackReminderPop(this).initView(type -> moreClick(type), "分享", "举报")
                                .showPop(getBigView())));
        // The comment view gets the post id, type and a config derived from the type, so its
        // posting and loading target this post.
        pingLunView.setFromId(fromId).setFromTo(fromTo).setConfigVo(Utils.getPinglunConfigVo(fromTo));
        userPriseListView.setFromId(fromId).setFromTo(fromTo);
        // Requests the post detail with the current user id; the result comes back in
        // postContentDetal.
        joinTopicDetailPresenter.postContentDetal(fromId, getUserId_2(), fromTo);
        // Back closes the page and then plays the exit animation.
        titleView.setBackListener(() -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMDynamicDetailActivity.this);
        });
    }
    /**
     * 更多按钮 点击事件
     * @param type 类型
     */
    private void moreClick(String type) {
        // Dispatches on the popup label text, so any change to the option strings in initView must
        // be mirrored here.
        switch (type) {
            case "分享":
                // The share event is logged before the login check, so it is counted even when
                // sharing stops there.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_dynamic_detail.get("event_share_click"),"page_dynamic_detail");
                if (!userIsLogin(TMDynamicDetailActivity.this)) {
                    return;
                }
                if (!userIsLogin(TMDynamicDetailActivity.this)) {
                    return;
                }
                // 详情尚未加载完成时无法分享
                if (userContentVo == null) {
                    return;
                }
                // Picks the share picture from the image string: a single key is used as-is, a
                // comma list uses its first entry, e.g. "a.jpg,b.jpg" gives "a.jpg".
                String shareImg = "";
                if (!userContentVo.getImg().contains(",")) {
                    shareImg = userContentVo.getImg();
                } else {
                    List<String> shareImgList = Arrays.asList(userContentVo.getImg().split(","));
                    if (shareImgList != null && shareImgList.size() != 0) {
                        shareImg = shareImgList.get(0);
                    }
                }
                // With no post image the share falls back to the current user's portrait, and if
                // that is empty too, to the logo URL resource.
                if ("".equals(shareImg)) {
                    shareImg = TMUserInfor.getInstance().getPortrait();
                    if ("".equals(shareImg)) {
                        shareImg = getResources().getString(R.string.jian_dong_logo_url_zheng_fang);
                    }
                }
                // Title is the post text and the link comes from TMAppConfig for this post id and
                // the current user; the share is tagged with type "10" and the post id.
                new TMShareExpand(TMDynamicDetailActivity.this).setShareTitle(userContentVo.getDescription())
                        .setShareDes("来自简动 " + userContentVo.getNickName() + "的动态").setShareImg(shareImg)
                        .setShareUrl(TMAppConfig.getInstance().getDymamicInfoUrl(fromId, getUserId_2()))
                        .setFromTo("10").setFromId(fromId).share();
                break;
            case "举报":
                showToast("举报成功");
                break;
        }
    }

    @RequiresApi(api = 19)
    public void setViewClickListener(View v) {
        // Single handler for the bottom bar and follow button, chosen by view id; an id not listed
        // here does nothing.
        switch (v.getId()) {
            case R.id.wenzhang_detail_comment_ll:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_dynamic_detail.get("event_comment_click"),"page_dynamic_detail");
                // The comment requires login but not the loaded detail; once the comment is posted
                // the callback reloads the comment list.
                if (userIsLogin(TMDynamicDetailActivity.this)) {
                    pingLunView.userPingLun(() -> initPingLunList());
                }
                break;
            case R.id.venue_detail_shou_cang_rl:
                // The bounce animation plays before the login and loaded checks, so it shows even
                // when no request is sent.
                Utils.viewClickBigAnim(this, shouCangRl);
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_dynamic_detail.get("event_attention_click"),"page_dynamic_detail");
                if (userContentVo != null && userIsLogin(TMDynamicDetailActivity.this)) {
                    // Favourite toggle on the post; the callback flips the local isFollow flag
                    // rather than refetching, so "0" becomes "1" and any other value becomes "0".
                    joinTopicDetailPresenter.postContentFollow(getUserId_2(), fromTo, fromId, vo -> {
                        if ("0".equals(userContentVo.getIsFollow())) {
                            userContentVo.setIsFollow("1");
                            shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_select_icon);
                            showToast("收藏成功");
                        } else {
                            userContentVo.setIsFollow("0");
                            shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_hui_icon);
                            showToast("取消成功");
                        }
                        // The earned-value popup appears only when Utils.getEarnVal returns a
                        // non-empty value for the response.
                        if (vo != null) {
                            if (!"".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                                new TMAwardValPop(TMDynamicDetailActivity.this).setData(vo.getTmRespValVO().getVal()).showPop(shouCangRl);
                            }
                        }
                    });
                }
                break;
            case R.id.join_dynamic_detail_prise_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_dynamic_detail.get("event_praise_click"),"page_dynamic_detail");
                if (userContentVo != null && userIsLogin(TMDynamicDetailActivity.this)) {
                    Utils.viewClickBigAnim(this, priseText);
                    // The like result and all UI changes arrive later in postContentLike.
                    joinTopicDetailPresenter.postContentLike(getUserId_2(), fromTo, fromId);
                }
                break;
            case R.id.join_dynamic_detail_user_attention_text:
                Utils.viewClickBigAnim(this, userAttentionText);
                if (userContentVo != null && userIsLogin(TMDynamicDetailActivity.this)) {
                    // Following the author reuses the favourite request with type "3" and the
                    // author's user id instead of the post type and id.
                    joinTopicDetailPresenter.postContentFollow(getUserId_2(), "3", userContentVo.getUserId(), (vo) -> {
                        // The state before the toggle decides the outcome: not following shows the
                        // grey "已关注" style, following restores the orange "+ 关注" style.
                        if (!isAttention) {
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
                        // Flipped only after the UI is updated, so the check above always reads
                        // the previous state.
                        isAttention = !isAttention;
                        if (vo != null) {
                            if (!"".equals(Utils.getEarnVal(vo.getTmRespValVO()))) {
                                new TMAwardValPop(TMDynamicDetailActivity.this).setData(vo.getTmRespValVO().getVal()).showPop(userAttentionText);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_dynamic_detail");
        // Comments and likers reload every time the page comes to the front, including the first
        // start, so changes made on other pages show up on return.
        initPingLunList();
        initPriseList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_dynamic_detail");
    }

    /**
     * 初始化数据
     */
    private void initPingLunList() {
        // The comment list arrives asynchronously in getContentCommentMapList.
        joinTopicDetailPresenter.getContentCommentMapList(fromTo, fromId);
    }

    /**
     * 初始化数据
     */
    private void initPriseList() {
        joinTopicDetailPresenter.getContentLikeList(fromTo, fromId, vo -> {
            // The liker view is shown only when the returned list has entries; a null or empty
            // list hides it.
            if (vo.getTmRespContentLikeVOList() != null && vo.getTmRespContentLikeVOList().size() > 0) {
                userPriseListView.setVisibility(View.VISIBLE);
                userPriseListView.setData(vo);
            } else {
                userPriseListView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 评论列表
     *
     * @param commentVo
     */
    @Override
    public void getContentCommentMapList(TMCommentVo commentVo) {
        // Presenter callback for initPingLunList; it hands the whole comment object to the comment
        // view.
        pingLunView.setData(commentVo);
    }

    /**
     * 关注列表
     *
     * @param list
     */
    @Override
    public void getUserFansOrOtherAttentionList(List<TMUserVo> list) {
        // A null list leaves the follow button as it is.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Scans the author's fan list for the current user's id; any match sets
                // isAttention, and no entry here sets it back to false.
                if (getUserId_2().equals(list.get(i).getUserId())) {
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

    }

    /**
     * 详情
     *
     * @param userContentVo
     */
    @Override
    public void getContentCommentVO(TMUserContentVo userContentVo) {
        // The field is set before rendering so the click handlers see the loaded post.
        this.userContentVo = userContentVo;
        initDetail(userContentVo);
    }

    /**
     * 详情
     *
     * @param userContentVo
     */
    @Override
    public void postContentDetal(TMUserContentVo userContentVo) {
        // Same handling as getContentCommentVO: store the detail, then render it.
        this.userContentVo = userContentVo;
        initDetail(userContentVo);
    }

    /**
     * 点赞
     */
    @Override
    public void postContentLike(TMAwardValHintVo vo) {

        // The award popup is skipped when the value is empty or "0".
        if (vo != null) {
            if (!"".equals(vo.getVal()) && !"0".equals(vo.getVal())) {
                new TMAwardValPop(TMDynamicDetailActivity.this).setData(vo.getVal()).showPop(priseRl);
            }
        }

        // Flips the local like flag from its current value, e.g. "0" becomes "1" with the selected
        // icon, and any other value becomes "0".
        if ("0".equals(userContentVo.getIsLike())) {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_select_icon);
            userContentVo.setIsLike("1");
            showToast("点赞成功");
        } else {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_hui_icon);
            userContentVo.setIsLike("0");
            showToast("取消成功");
        }
        // Reloads the liker list so the avatars reflect the new like state.
        initPriseList();
    }

    /**
     * 显示详情
     *
     * @param userContentVo
     */
    private void initDetail(TMUserContentVo userContentVo) {
        // Any isLike value other than "0" shows the selected icon; for isFollow only "0" and "1"
        // change the icon, and other values leave it as it was.
        if ("0".equals(userContentVo.getIsLike())) {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_hui_icon);
        } else {
            priseText.setBackgroundResource(R.mipmap.tm_bottom_prise_select_icon);
        }
        if ("0".equals(userContentVo.getIsFollow())) {
            shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_hui_icon);
        } else if ("1".equals(userContentVo.getIsFollow())) {
            shouCangText.setBackgroundResource(R.mipmap.tm_bottom_collect_select_icon);
        }
        // The follow button is hidden on the user's own post.
        if (getUserId_2().equals(userContentVo.getUserId())) {
            userAttentionText.setVisibility(View.GONE);
        }
        // The result arrives in getUserFansOrOtherAttentionList, which sets the follow button from
        // it.
        joinTopicDetailPresenter.getUserFansOrOtherAttentionList("3", userContentVo.getUserId(), "1", "99999");


        // Layout depends on the image string: empty hides every image view, no comma shows one
        // large image, exactly four entries use the 2x2 rows, and any other count uses the grid,
        // e.g. "a,b,c" goes to the grid.
        if ("".equals(userContentVo.getImg())) {
            picRecycler.setVisibility(View.GONE);
            fourLl1.setVisibility(View.GONE);
            fourLl2.setVisibility(View.GONE);
            bigImg.setVisibility(View.GONE);
        } else if (!userContentVo.getImg().contains(",")) {
            fourLl1.setVisibility(View.GONE);
            fourLl2.setVisibility(View.GONE);
            picRecycler.setVisibility(View.GONE);
            bigImg.setVisibility(View.VISIBLE);
            String img = userContentVo.getImg();

            // The single image is requested as a 454dip square.
            int width = (int) getResources().getDimension(R.dimen.dimen_454_dip);
            int height = (int) getResources().getDimension(R.dimen.dimen_454_dip);
            final String imgUrl = getImgUrl(img, width, height, magin, magin);
            ImgUtils.imgLoadPic(TMDynamicDetailActivity.this, imgUrl, bigImg, "net");
            // Tapping opens the photo browser on that one image, passing its key and the URL
            // already loaded into bigImg.
            bigImg.setOnClickListener(v -> {
                TMPhotoVo photoVo = new TMPhotoVo();
                photoVo.setType("net");
                photoVo.setPicQiNiuKey(userContentVo.getImg());
                photoVo.setBrowserBeforeImgUrl(imgUrl);
                TMPhotoBrowserHelper.openPhoneBrowser(TMDynamicDetailActivity.this, photoVo, bigImg);
            });
        } else {
            bigImg.setVisibility(View.GONE);
            // String.split drops trailing empty entries, so "a,b,c,d," still counts as four and
            // takes the 2x2 layout.
            List<String> strings = Arrays.asList(userContentVo.getImg().split(","));
            if (strings != null && strings.size() != 0) {
                // The photo list serves the four-image taps, which pass the tapped index as a
                // string from "0" to "3".
                List<TMPhotoVo> photoVos = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    TMPhotoVo vo = new TMPhotoVo();
                    vo.setType("net");
                    vo.setPicQiNiuKey(strings.get(i));
                    vo.setBrowserBeforeImgUrl(getImgUrl(strings.get(i), imgw, imgh, magin, magin));
                    photoVos.add(vo);
                }
                if (strings.size() == 4) {
                    fourLl1.setVisibility(View.VISIBLE);
                    fourLl2.setVisibility(View.VISIBLE);
                    picRecycler.setVisibility(View.GONE);
                    final String imgUrl = getImgUrl(strings.get(0), imgw, imgh, magin, magin);
                    final String imgUrl1 = getImgUrl(strings.get(1), imgw, imgh, magin, magin);
                    final String imgUrl2 = getImgUrl(strings.get(2), imgw, imgh, magin, magin);
                    final String imgUrl3 = getImgUrl(strings.get(3), imgw, imgh, magin, magin);

                    ImgUtils.imgLoadPic(TMDynamicDetailActivity.this, imgUrl, fourImg1, "net");
                    ImgUtils.imgLoadPic(TMDynamicDetailActivity.this, imgUrl1, fourImg2, "net");
                    ImgUtils.imgLoadPic(TMDynamicDetailActivity.this, imgUrl2, fourImg3, "net");
                    ImgUtils.imgLoadPic(TMDynamicDetailActivity.this, imgUrl3, fourImg4, "net");
                    fourImg1.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(TMDynamicDetailActivity.this, photoVos, "0", fourImg1));
                    fourImg2.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(TMDynamicDetailActivity.this, photoVos, "1", fourImg2));
                    fourImg3.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(TMDynamicDetailActivity.this, photoVos, "2", fourImg3));
                    fourImg4.setOnClickListener(v -> TMPhotoBrowserHelper.openPhoneBrowser(TMDynamicDetailActivity.this, photoVos, "3", fourImg4));

                } else {
                    fourLl1.setVisibility(View.GONE);
                    fourLl2.setVisibility(View.GONE);
                    picRecycler.setVisibility(View.VISIBLE);
                    // The grid adapter takes the raw keys and builds its own photo list when a
                    // cell is tapped.
                    picRecycler.setAdapter(new MyAdapter(strings));
                }

            }
        }

        // The avatar is requested at 76dip square and loaded in "net-p" mode.
        String protraitUrl = TMImageUrlUtils.getImgUrl(userContentVo.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_76_dip), (int) getResources().getDimension(R.dimen.dimen_76_dip));
        ImgUtils.imgLoadPic(TMDynamicDetailActivity.this, protraitUrl, portraitImg, "net-p");

        nickNameText.setText(userContentVo.getNickName());
        timeText.setText(userContentVo.getCreateTimeFormat());
        desText.setText(userContentVo.getDescription());
        // Tapping the author header opens that user's page with the author's id and the forward
        // animation.
        protraitRl.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_dynamic_detail.get("event_headImg_click"),"page_dynamic_detail");
            Intent intent = new Intent(TMDynamicDetailActivity.this, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", userContentVo.getUserId());
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(TMDynamicDetailActivity.this);
        });
    }

    /**
     * Builds the sized URL through TMImageUrlUtils.getImgUrl from the key, width and height; the
     * padding arguments do not enter the result.
     */
    private String getImgUrl(String img, int width, int height, int padingLeft, int padingRight) {
        if (img.contains(".gif")) {
            return TMImageUrlUtils.getImgUrl(img, width, height);
        } else {
            return TMImageUrlUtils.getImgUrl(img, width, height);
        }
    }

    /**
     * Grid adapter over the post's image keys; each cell loads its own scaled URL.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<String> picList = new ArrayList<>();

        public MyAdapter(List<String> list) {
            picList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(LayoutInflater.from(TMDynamicDetailActivity.this).inflate(R.layout.tm_topic_list_item_pic_recycler_item, null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each cell uses the same imgw by imgh size as the four-image layout.
            final String s = getImgUrl(picList.get(position), imgw, imgh, magin, magin);
            ImgUtils.imgLoadPic(TMDynamicDetailActivity.this, s, holder.imageView, "net");
            // A tap builds a browser list of every image, giving each entry the tapped cell's URL
            // as its before-image URL, and opens it at this cell's position.
            holder.imageView.setOnClickListener(v -> {
                List<TMPhotoVo> photoVos = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    TMPhotoVo vo = new TMPhotoVo();
                    vo.setType("net");
                    vo.setPicQiNiuKey(picList.get(i));
                    vo.setBrowserBeforeImgUrl(s);
                    photoVos.add(vo);
                }
                // The start position is passed as a string, e.g. the third cell sends "2".
                TMPhotoBrowserHelper.openPhoneBrowser(getActivity(), photoVos, position + "", holder.imageView);
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }

        private TMDynamicDetailActivity getActivity() {
            return TMDynamicDetailActivity.this;
        }
    }

    /**
     * Holds the one image view of a grid cell layout.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.tm_topic_list_item_pic_recycler_item_img);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the comment view release what it holds when the page is destroyed.
        pingLunView.onDestory();
    }

    @Override
    public String getPageLabel() {
        // Same label as the Umeng and statistics events used on this page.
        return "page_dynamic_detail";
    }

    /**
     * Window and input flags read by the base activity; their effects are defined there.
     */
    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }
}
