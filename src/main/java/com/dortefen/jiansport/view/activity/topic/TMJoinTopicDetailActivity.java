/*
 * Shows one posted item (a small or big topic entry) with its author, text, images or video, and
 * the newest comments, and lets the user share, follow the author, comment, collect and like it.
 * The item id and type come from a deep-link URI or from intent extras, and every presenter
 * request uses them. The presenter answers through the view callbacks: postContentDetal and
 * getContentCommentVO store the item and render it through initDetail, which in turn requests the
 * author's follower list to set the follow button. Click handlers send requests through the
 * presenter and then flip the local state and the icons in the callback. Video playback uses a GSY
 * player together with OrientationUtils, and it is released in onPause and onDestroy.
 */
package com.dortefen.jiansport.view.activity.topic;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.expand.photoBrowser.TMPhotoBrowserHelper;
import com.dortefen.jiansport.expand.view.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.view.TMTitleView;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.presenter.TMJoinTopicDetailPresenter;
import com.dortefen.jiansport.utils.SampleListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.IView.ITMJoinTopicDetailView;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.home.TMTabViewPagerHomeActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 小话题详情页
 */

public class TMJoinTopicDetailActivity extends TMBaseActivity implements ITMJoinTopicDetailView {

    /**
     * Root layout, handed to TMShareExpand when sharing.
     */
    @BindView(R.id.tm_join_topic_detail_activity)
    RelativeLayout bigView;

    @BindView(R.id.join_topic_detail_more_rl)
    RelativeLayout moreRl;

    @BindView(R.id.join_topic_detail_pinglun_view)
    TMPingLunView pingLunView;

    @BindView(R.id.join_topic_detail_prise_text)
    TextView priseText;

    @BindView(R.id.join_topic_detail_prise_rl)
    RelativeLayout priseRl;

    @BindView(R.id.wenzhang_detail_comment_ll)
    LinearLayout commentLl;

    @BindView(R.id.venue_detail_shou_cang_rl)
    RelativeLayout shouCangRl;

    @BindView(R.id.venue_detail_shoucang_text)
    TextView shouCangText;

    @BindView(R.id.topic_detail_title_view)
    TMTitleView titleView;

    @BindView(R.id.join_topic_detail_user_attention_text)
    TextView userAttentionText;

    ImageView portraitImg;
    ImageView bigImg;
    RecyclerView picRecycler;
    TextView nickNameText;
    TextView timeText;
    LinearLayout bigLl;
    LinearLayout topPriseLl;
    LinearLayout fourLl1;
    LinearLayout fourLl2;
    RelativeLayout protraitRl;
    TextView desText;
    TextView priseIconText;

    ImageView fourImg1;
    ImageView fourImg2;
    ImageView fourImg3;
    ImageView fourImg4;

    /**
     * Tile width and height in pixels for the four-image block and the grid cells; each image URL
     * is built with this size.
     */
    int imgw;
    int imgh;
    TMJoinTopicDetailPresenter joinTopicDetailPresenter;
    /**
     * Id and type of the shown item, read in initView and passed to every presenter call; a type
     * of "20" picks the small-topic share page type.
     */
    private String fromId = "";
    private String fromTo = "";

    /**
     * Detail of the shown item; it is null until the presenter delivers it, which is why the click
     * handlers check it first. Like and collect state is changed on this object in place.
     */
    TMUserContentVo jianCircleVo;
    /**
     * Whether the current user follows the author. It is set from the follower list and flipped
     * after each successful follow request.
     */
    private boolean isAttention = false;

    // 视频 播放器 相关
    @BindView(R.id.join_join_topic_video_view)
    StandardGSYVideoPlayer videoPlayer;
    /**
     * isPlay turns true once the video is prepared, and isPause tracks onPause/onResume; together
     * they decide whether a rotation is passed to the player.
     */
    private boolean isPlay;
    private boolean isPause;
    private OrientationUtils orientationUtils;

    private final String TAG = "小话题详情页";

    /**
     * True when the page was opened through a data URI; back navigation then starts the home
     * activity instead of simply finishing.
     */
    private boolean isSkipFromExternal = false;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_join_topic_detail_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void initView() {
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

        picRecycler.setLayoutManager(new GridLayoutManager(this,3));
        desText = (TextView) bind(R.id.topic_list_item_content_text);

        // Three tiles share the screen width minus a fixed margin. For example, a 1080 px screen
        // with a 252 px margin gives (1080 − 252) / 3 = 276 px per tile.
        imgw = (Utils.screenWidth(this) - (int) getResources().getDimension(R.dimen.dimen_84_dip)) / 3;
        imgh = (int)getResources().getDimension(R.dimen.dimen_220_dip);

        //---------------------------------------------------------------------------------------
        Uri uri = getIntent().getData();
        // A deep link carries id and type as query parameters; getQueryParameter returns null for
        // a missing parameter, so the fields can end up null.
        if(uri != null){
            isSkipFromExternal = true;
            String para = uri.toString();
            TMLogUtils.d(TAG,"url:" + uri);

            fromId = uri.getQueryParameter("Para_From_Id");
            fromTo = uri.getQueryParameter("Para_From_To");

        }else{
            // A normal in-app start passes the same keys as string extras; an absent extra also
            // yields null.
            fromId = getIntent().getStringExtra("Para_From_Id");
            fromTo = getIntent().getStringExtra("Para_From_To");
        }

        //---------------------------------------------------------------------------------------

        pingLunView.setPingLunBtnIsVisibile(false)//是否显示评论按钮
                .setPriseListIsVisible(false)//是否显示点赞头像列表
                .setIsCommentNumTextVisible(false)
                .setMaxShowPingLunItemNum(3)
                .setLeftTopStr("最新评论")
                .setPinglunClickListener(() -> {
                    joinTopicDetailPresenter.getContentCommentList(getUserId_2(),fromId,fromTo);
                },fromId , fromTo);

        // First request for the item detail; the answer arrives in postContentDetal and is
        // rendered there.
        joinTopicDetailPresenter.postContentDetal(fromId,getUserId_2(),fromTo);

        // 标题 返回按钮 监听
        titleView.setTMTitleBackListener(()->{

            // Same exit rule as the hardware back key in onKeyDown, so both ways out behave alike.
            if(isSkipFromExternal){
                // 从外部启动, 回到首页
                startActivity(new Intent(this, TMTabViewPagerHomeActivity.class));
                TMPageAnimUtils.skipDefailAnim(this);
                finish();
            }else{
                // 否则,正常执行 finish() 操作
                finish();
                TMPageAnimUtils.finishDefailAnim(TMJoinTopicDetailActivity.this);
            }
        });
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Creates the presenter bound to this view. The field must be set before initView, which
        // calls the presenter directly.
        joinTopicDetailPresenter = new TMJoinTopicDetailPresenter(this);
        return joinTopicDetailPresenter;
    }

    @OnClick({R.id.join_topic_detail_more_rl,
            R.id.join_topic_detail_user_attention_text,
            R.id.wenzhang_detail_comment_ll ,
            R.id.venue_detail_shou_cang_rl,
            R.id.join_topic_detail_prise_rl})
    public void joinTopicClick(View v){
        // One handler serves the more, follow, comment, collect and like buttons, and the view id
        // chooses the branch.
        switch (v.getId()){

            // 更多
            case R.id.join_topic_detail_more_rl:
                TMBlackReminderPop tmBlackReminderPop = new TMBlackReminderPop(TMJoinTopicDetailActivity.this);
                // Builds a popup with a single "分享" entry; the lambda runs when that entry is
                // chosen.
                tmBlackReminderPop.initView(msg -> {

                    // inner share
                    MobclickAgent.onEvent(this, "SmailTopicDetail_Share");
                    String url = "";
                    // Sharing happens only for a logged-in user once the detail has loaded;
                    // otherwise choosing the entry does nothing here.
                    if (userIsLogin(this) && jianCircleVo != null) {
                        // 分享图取第一张图片
                        if (!jianCircleVo.getImg().contains(",")) {
                            url = jianCircleVo.getImg();
                        } else {
                            List<String> imgs = Arrays.asList(jianCircleVo.getImg().split(","));
                            if (imgs != null && imgs.size() != 0) {
                                url = imgs.get(0);
                            }
                        }

                        String sharePageType;
                        // Type "20" marks a small topic; any other value, including null, is
                        // shared as a big topic.
                        if ("20".equals(fromTo)) {
                            sharePageType = TMShareExpand.JoinTopicDetail_SmailTopic;
                        } else {
                            sharePageType = TMShareExpand.JoinTopicDetail_BigTopic;
                        }

                        // 正文为空时用话题作为分享内容
                        String shareContent = jianCircleVo.getDescription();
                        // An empty description falls back to the topic text, so the share never
                        // has an empty body while a topic exists.
                        if ("".equals(shareContent)) {
                            shareContent = jianCircleVo.getTopic();
                        }

                        new TMShareExpand(this, bigView)
                                .share(
                                        url,
                                        shareContent,
                                        TMAppConfig.getInstance().getTopicDetailShareUrl(fromId , getUserId_2()),
                                        jianCircleVo.getTopic(),
                                        fromId,
                                        sharePageType
                                );
                    }
                },"分享");
                tmBlackReminderPop.showPop(getBigView());

                break;

            // 关注
            case R.id.join_topic_detail_user_attention_text:

                // The click animation plays before the null check, so a tap animates even while
                // the detail is still loading.
                Utils.viewClickBigAnim(this , userAttentionText);

                if (jianCircleVo == null) {
                    return;
                }

                // The follow request is sent only when logged in; "3" and the author id select
                // what is followed.
                if (userIsLogin(this)) {

                    // The callback's argument is not read. The button is set from isAttention as
                    // it was before the request, and the flag is flipped afterwards, so
                    // not-following becomes "已关注" and following becomes "+ 关注".
                    joinTopicDetailPresenter.postContentFollow(getUserId_2(), "3", jianCircleVo.getUserId() ,
                            aBoolean -> {

                                // 设置 关注按钮 UI
                                if (!isAttention) {
                                    //关注
                                    userAttentionText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
                                    userAttentionText.setText("已关注");
                                    userAttentionText.setTextColor(getResources().getColor(R.color.c999999));
                                    showToast("关注成功");
                                } else {
                                    //取消
                                    userAttentionText.setBackgroundResource(R.drawable.tm_ea8d1f_stoke_yuan_bk);
                                    userAttentionText.setText("+ 关注");
                                    userAttentionText.setTextColor(getResources().getColor(R.color.cea8d1f));
                                    showToast("取消成功");
                                }
                                // Flipping only after the UI update keeps the flag matching the
                                // text that is now shown.
                                isAttention = !isAttention;
                            }
                    );
                }

                break;

            // 评论
            case R.id.wenzhang_detail_comment_ll:
                // Analytics count comments only from logged-in users, but the comment view is
                // opened in either case.
                if (userIsLogin(this)) {
                    MobclickAgent.onEvent(this, "SmailTopicDetail_Comment");
                }
                pingLunView.userPingLun();
                break;

            // 收藏
            case R.id.venue_detail_shou_cang_rl:

            	// Unlike follow and like, the analytics event here fires before the null check, so
            	// taps made before the detail loads are counted too.
            	Utils.viewClickBigAnim(this , shouCangRl);
                MobclickAgent.onEvent(this, "SmailTopicDetail_Collect");
                if (jianCircleVo == null) {
                    return;
                }

                if (userIsLogin(this)) {
                    // Collect uses the same presenter method as follow, but with the item's type
                    // and id. On success, isFollow flips "0"→"1" or any other value→"0", and the
                    // icon follows.
                    joinTopicDetailPresenter.postContentFollow(getUserId_2(), fromTo, fromId, aBoolean -> {

                        if ("0".equals(jianCircleVo.getIsFollow())) {
                            /*收藏*/
                            jianCircleVo.setIsFollow("1");
                            shouCangText.setBackgroundResource(R.mipmap.icon_collect_select);
                            showToast("收藏成功");
                        } else {
                            jianCircleVo.setIsFollow("0");
                            shouCangText.setBackgroundResource(R.mipmap.icon_collect_unselect);
                            showToast("取消成功");
                        }
                    });
                }
                break;

            // 赞
            case R.id.join_topic_detail_prise_rl:
            	// The like is sent even when logged out; the icon and the isLike flag change only
            	// in the postContentLike callback.
            	Utils.viewClickBigAnim(this , priseText);
                // Same guard as for follow: no like before the detail has loaded.
                if (jianCircleVo == null) {
                    return;
                }
                // Like sends the user id, the item type and the item id; the presenter reports
                // success through postContentLike.
                joinTopicDetailPresenter.postContentLike(getUserId_2() , fromTo , fromId);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here and set in onPause, so rotation is handed to the player only while the page
        // is in front.
        isPause = false;

        TMShareExpand.hideLoad();

        // Reloads the comments every time the page comes back to the foreground, as well as on the
        // first start, and hides any share loading indicator left over.
        joinTopicDetailPresenter.getContentCommentList(getUserId_2(),fromId,fromTo);
    }

    @Override
    public void getContentCommentList(TMCommunityVo vo) {
        // Passes the comment list to the comment view, which shows up to the three entries set in
        // initView.
        pingLunView.initPingLunList(vo.getTmRespContentCommentVOList());
    }

    @Override
    public void getUserFansOrOtherAttentionList(List<TMUserVo> vo) {
        // A null list leaves the button as it is. The loop only ever sets the flag to true, so a
        // true value from earlier is never reset here. For example, if the current user id appears
        // in the list once, the flag becomes true and the button shows "已关注".
        if (vo != null) {
            for (int i = 0; i < vo.size(); i++) {
                if (getUserId_2().equals(vo.get(i).getUserId())) {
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

    @Override
    public void getContentCommentVO(TMUserContentVo data) {
        // Stores the item and re-renders the whole page from it, the same path postContentDetal
        // takes.
        jianCircleVo = data;

        initDetail(data);
    }

    @Override
    public void postContentDetal(TMUserContentVo data) {
        // Answer to the detail request from initView; the stored item is the state that the click
        // handlers read and change.
        jianCircleVo = data;

        initDetail(data);
    }

    @Override
    public void postContentLike() {

        // Toggles from the current flag: "0" becomes "1" with the selected icon, and anything else
        // becomes "0". This relies on jianCircleVo being set, which the like button's null check
        // ensures before the request.
        if ("0".equals(jianCircleVo.getIsLike())) {
            priseText.setBackgroundResource(R.mipmap.prise_big_new_select_icon);
            jianCircleVo.setIsLike("1");
            showToast("点赞成功");
        } else {
            priseText.setBackgroundResource(R.mipmap.prise_big_new_unselect_icon);
            jianCircleVo.setIsLike("0");
            showToast("取消成功");
        }
    }

    /**
     * Renders the item: like and collect icons, follow button visibility, the media block, the
     * author, and the text with its topic link. It may run more than once, so each branch sets the
     * visibility of every media view it uses.
     */
    private void initDetail(TMUserContentVo data){
        if ("0".equals(data.getIsLike())) {
            priseText.setBackgroundResource(R.mipmap.prise_big_new_unselect_icon);
        } else {
            priseText.setBackgroundResource(R.mipmap.prise_big_new_select_icon);
        }

        // An isFollow value other than "0" or "1" leaves the collect icon as it was.
        if ("0".equals(data.getIsFollow())) {
            shouCangText.setBackgroundResource(R.mipmap.icon_collect_unselect);
        } else if ("1".equals(data.getIsFollow())) {
            shouCangText.setBackgroundResource(R.mipmap.icon_collect_select);
        }


        // Hides the follow button on the user's own item; for other authors its look is set later
        // by getUserFansOrOtherAttentionList.
        if (getUserId_2().equals(data.getUserId())) {
            userAttentionText.setVisibility(View.GONE);
        }

        // Asks for the author's follower list; the result comes back in
        // getUserFansOrOtherAttentionList.
        joinTopicDetailPresenter.getUserFansOrOtherAttentionList("3", data.getUserId(), "1", "99999");

        // An empty video string selects the image layouts; any other value shows only the video
        // player. Images are then split four ways: none, one (no comma), exactly four, or any
        // other count.
        if("".equals(data.getVideo())){
            videoPlayer.setVisibility(View.GONE);

            if ("".equals(data.getImg())) {
                picRecycler.setVisibility(View.GONE);
                fourLl1.setVisibility(View.GONE);
                fourLl2.setVisibility(View.GONE);
                bigImg.setVisibility(View.GONE);
            } else if (!data.getImg().contains(",")) {
                fourLl1.setVisibility(View.GONE);
                fourLl2.setVisibility(View.GONE);
                picRecycler.setVisibility(View.GONE);
                bigImg.setVisibility(View.VISIBLE);

                // A single image is requested as a square of the dimen_454 size, independent of
                // the grid tile size.
                String url = TMImageUrlUtils.getImgUrl2(data.getImg() , (int) getResources().getDimension(R.dimen.dimen_454_dip), (int)getResources().getDimension(R.dimen.dimen_454_dip) );

                Utils.imgLoadPic(TMJoinTopicDetailActivity.this, url, bigImg, "net");

                // Tapping the single image opens the photo browser with that one image.
                bigImg.setOnClickListener(v -> {
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicName(data.getImg());
                    TMPhotoBrowserHelper.openPhoneBrowser(TMJoinTopicDetailActivity.this ,tmPhotoVo);
                });

            } else {
                bigImg.setVisibility(View.GONE);
                // split drops trailing empty parts, so "a,b," gives two items and "," gives none;
                // the size check below then skips rendering entirely.
                List<String> imgs = Arrays.asList(data.getImg().split(","));

                if(imgs != null && imgs.size() != 0){

                    // Photo list shared by the four tile listeners, which differ only in the start
                    // index they pass.
                    List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                    for(int i = 0 ; i < imgs.size() ; i++){
                        TMPhotoVo tmPhotoVo = new TMPhotoVo();
                        tmPhotoVo.setType("net");
                        tmPhotoVo.setPicName(imgs.get(i));
                        tmPhotoVoList.add(tmPhotoVo);
                    }

                    // Exactly four images use two fixed rows of two tiles; any other count of two
                    // or more goes to the three-column grid.
                    if (imgs.size() == 4) {
                        fourLl1.setVisibility(View.VISIBLE);
                        fourLl2.setVisibility(View.VISIBLE);
                        picRecycler.setVisibility(View.GONE);

                        String url1 = TMImageUrlUtils.getImgUrl2(imgs.get(0) , imgw , imgh);
                        String url2 = TMImageUrlUtils.getImgUrl2(imgs.get(1) , imgw , imgh);
                        String url3 = TMImageUrlUtils.getImgUrl2(imgs.get(2) , imgw , imgh);
                        String url4 = TMImageUrlUtils.getImgUrl2(imgs.get(3) , imgw , imgh);

                        Utils.imgLoadPic(TMJoinTopicDetailActivity.this, url1, fourImg1, "net");
                        Utils.imgLoadPic(TMJoinTopicDetailActivity.this, url2, fourImg2, "net");
                        Utils.imgLoadPic(TMJoinTopicDetailActivity.this, url3, fourImg3, "net");
                        Utils.imgLoadPic(TMJoinTopicDetailActivity.this, url4, fourImg4, "net");

                        // The browser start index is passed as a string, "0" to "3", matching the
                        // tile's position.
                        fourImg1.setOnClickListener(v->{
                            TMPhotoBrowserHelper.openPhoneBrowser(TMJoinTopicDetailActivity.this ,tmPhotoVoList , "0");
                        });

                        fourImg2.setOnClickListener(v->{
                            TMPhotoBrowserHelper.openPhoneBrowser(TMJoinTopicDetailActivity.this ,tmPhotoVoList , "1");
                        });

                        fourImg3.setOnClickListener(v->{
                            TMPhotoBrowserHelper.openPhoneBrowser(TMJoinTopicDetailActivity.this ,tmPhotoVoList , "2");
                        });

                        fourImg4.setOnClickListener(v->{
                            TMPhotoBrowserHelper.openPhoneBrowser(TMJoinTopicDetailActivity.this ,tmPhotoVoList , "3");
                        });
                    } else {
                        fourLl1.setVisibility(View.GONE);
                        fourLl2.setVisibility(View.GONE);
                        picRecycler.setVisibility(View.VISIBLE);
                        // Counts other than four, for example three or five, are shown in the grid
                        // through MyAdapter.
                        picRecycler.setAdapter(new MyAdapter(imgs));
                    }
                }
            }
        }else{
            // Video items hide every image view, so a layout left from an earlier render cannot
            // stay visible.
            picRecycler.setVisibility(View.GONE);
            fourLl1.setVisibility(View.GONE);
            fourLl2.setVisibility(View.GONE);
            bigImg.setVisibility(View.GONE);

            videoPlayer.setVisibility(View.VISIBLE);

            // Sets up the player with the item's video, a cover frame and the fullscreen handling.
            initVideo(data.getVideo());
        }

        // The avatar is requested as a dimen_76 square and loaded with the "net-p" mode instead of
        // "net".
        String portraitUrl = TMImageUrlUtils.getImgUrl2(data.getHeadImg() ,
                (int)getResources().getDimension(R.dimen.dimen_76_dip) ,
                (int)getResources().getDimension(R.dimen.dimen_76_dip));
        Utils.imgLoadPic(TMJoinTopicDetailActivity.this, portraitUrl, portraitImg, "net-p");

        nickNameText.setText(data.getNickName());
        timeText.setText(data.getCreateTimeFormat());

        // 正文和话题 处理
        if("".equals(data.getDescription()) && "".equals(data.getTopic()) ){
            desText.setVisibility(View.GONE);
        }else{
            desText.setVisibility(View.VISIBLE);
            if("".equals(data.getTopic())){
                desText.setText(data.getDescription());
            }else{
                // 处理话题
                SpannableString spanableInfo = new SpannableString(data.getDescription() + data.getTopic());
                // The span covers only the topic part. For example, description "Run" (length 3)
                // and topic "#Morning#" (length 9) give a span from 3 to 12.
                spanableInfo.setSpan(new Clickable(v->{
                    Intent intent = new Intent(TMJoinTopicDetailActivity.this , TMTopicDetailActivity.class);
                    intent.putExtra("Para_Topic_Id" , data.getTopicId());
                    intent.putExtra("Para_Topic_Title" , data.getTopic());
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(TMJoinTopicDetailActivity.this);
                }), data.getDescription().length(), (data.getDescription() + data.getTopic()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                desText.setText(spanableInfo);
                // Without LinkMovementMethod the TextView would not send touches to the
                // ClickableSpan, and the topic link would not respond.
                desText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // 头像 跳转到 用户详情页
        protraitRl.setOnClickListener(v->{
            Intent intent = new Intent(TMJoinTopicDetailActivity.this , TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id" , data.getUserId());
            startActivity(intent);
            TMPageAnimUtils.skipDefailAnim(TMJoinTopicDetailActivity.this);
        });
    }

    /**
     * Holds the single image of one grid cell.
     */
    private class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView)itemView.findViewById(R.id.tm_topic_list_item_pic_recycler_item_img);
        }
    }

    /**
     * Grid adapter over the image path strings of the item; each cell loads its image at the imgw
     * × imgh tile size.
     */
    class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        List<String> picList = new ArrayList<>();
        public MyAdapter(List<String> picList){
            this.picList = picList;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(TMJoinTopicDetailActivity.this).inflate(R.layout.tm_topic_list_item_pic_recycler_item , null));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String url = TMImageUrlUtils.getImgUrl2(picList.get(position) , imgw , imgh);
            Utils.imgLoadPic(TMJoinTopicDetailActivity.this, url, holder.imageView, "net");

            // Each tap builds the full photo list and opens the browser at the tapped position, so
            // the user can swipe through all images.
            holder.imageView.setOnClickListener(v->{

                List<TMPhotoVo> tmPhotoVoList = new ArrayList<>();
                for(int i = 0 ; i < picList.size() ; i++){
                    TMPhotoVo tmPhotoVo = new TMPhotoVo();
                    tmPhotoVo.setType("net");
                    tmPhotoVo.setPicName(picList.get(i));
                    tmPhotoVoList.add(tmPhotoVo);
                }

                TMPhotoBrowserHelper.openPhoneBrowser(TMJoinTopicDetailActivity.this ,tmPhotoVoList , Integer.toString(position));
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
    }

    /***
     * 重写 Back 键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key order: return the video to portrait, leave window fullscreen if it is active,
        // and only otherwise leave the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //先返回正常状态
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }

            // When the player was in window fullscreen, this back press only exits fullscreen and
            // the page stays open.
            if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                return false;
            }

            // Opened from outside: start the home activity before finishing, so the user does not
            // drop out of the app.
            if(isSkipFromExternal){
                // 从外部启动, 回到首页
                startActivity(new Intent(this, TMTabViewPagerHomeActivity.class));
                TMPageAnimUtils.skipDefailAnim(this);
                finish();
            }else{
                // 否则,正常执行 finish() 操作
                finish();
                TMPageAnimUtils.finishDefailAnim(TMJoinTopicDetailActivity.this);
            }

            // The key is consumed here rather than passed to super, because finish() has already
            // been called.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Configures the player for videoUrl. A new ImageView loaded with a frame URL for the video
     * acts as its cover.
     */
    private void initVideo(String videoUrl){
        TMLogUtils.d("教学视频详情" , "播放地址：" + TMImageUrlUtils.getVideoUrl(videoUrl));
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String imgUrl = TMImageUrlUtils.getVideoOneFrameUrlNoW_h(videoUrl);
        Utils.imgLoadPic(TMJoinTopicDetailActivity.this , imgUrl, imageView, "net");

        //隐藏标题和返回按钮
        resolveNormalVideoUI();

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        //外部辅助的旋转，帮助全屏
        orientationUtils.setEnable(false);

        //增加封面
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Caches while playing, shows a blank title, allows touch gestures, disables automatic
        // rotation and the fullscreen animation, and uses a seek ratio of 1.
        gsyVideoOption.setThumbImageView(imageView)
                .setUrl(TMImageUrlUtils.getVideoUrl(videoUrl))
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false) //关闭动画
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen returns the screen to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).build(videoPlayer);

        // The fullscreen button rotates through OrientationUtils first and then opens window
        // fullscreen.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(TMJoinTopicDetailActivity.this, false, true);
            }
        });

        // While the player is locked, orientation handling is turned off; unlocking turns it back
        // on.
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // Releases all players when the page goes to the background, so playback stops.
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        // Releases the orientation listener, which exists only if initVideo ran for a video item.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    private void resolveNormalVideoUI() {
        //隐藏标题和返回按钮
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Span for the topic text. It runs the given listener on tap and colours the text; because
     * updateDrawState does not call super, the link gets no underline.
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
        public void updateDrawState(TextPaint ds) {// 改变选中文字的颜色
            ds.setColor(getResources().getColor(R.color.cff8f0a));
        }
    }
}
