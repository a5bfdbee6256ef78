/*
 * Shows the detail page for one teaching video. initView reads the video id from the launching
 * Intent and fetches the detail. The response fills the title, description, crowd text and two
 * star ratings, then builds the player and requests a related list by sport type, of which at most
 * four items are shown. attentionStr holds the follow label; the detail fetch sets it, and the
 * "more" popup uses it both as its item text and to decide whether a tap means follow or unfollow.
 * orientationUtils exists only once the first detail response has arrived, which is why most uses
 * check it for null. isPlay and isPause, driven by the player callback and the lifecycle, decide
 * whether configuration changes reach the player.
 */
package com.dortefen.jiansport.view.activity.studyVideo;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerUserIsLoginListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.CollapsibleTextView;
import com.dortefen.jiansport.expand.view.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.TMStarLinearView;
import com.dortefen.jiansport.expand.view.video.TMStudyVideoListRecycler;
import com.dortefen.jiansport.utils.SampleListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMStudyVideoDetailActivity extends TMBaseActivity {

    @BindView(R.id.video_play_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.video_play_video)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.video_play_name_text)
    TextView nameText;
    @BindView(R.id.video_play_des_text)
    CollapsibleTextView desDetailText;
    @BindView(R.id.video_play_des_see_detail_text)
    TextView seeDesDetailIconText;
    @BindView(R.id.video_play_des_see_detail_rl)
    RelativeLayout seeDesDetailIconRl;
    @BindView(R.id.video_play_peoples_text)
    TextView peopleText;
    @BindView(R.id.video_play_more_video_rl)
    RelativeLayout moreVideoRl;
    @BindView(R.id.video_play_video_recycler)
    TMStudyVideoListRecycler videoRecycler;
    @BindView(R.id.video_play_star1_view)
    TMStarLinearView star1View;
    @BindView(R.id.video_play_star2_view)
    TMStarLinearView star2View;
    @BindView(R.id.study_video_detail_more_rl)
    RelativeLayout moreRl;
    @BindView(R.id.tm_study_video_play_activity)
    LinearLayout bigLl;
    /**
     * True while the description is expanded; the see-detail click reads it to pick the arrow icon
     * and expand state, then flips it.
     */
    private boolean desDetailIsShow = false;


    /**
     * Set true once the player reports it is prepared; nothing in this class sets it back to
     * false.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so onConfigurationChanged ignores rotations while the
     * page is not in front.
     */
    private boolean isPause;

    private OrientationUtils orientationUtils;
    /**
     * Label of the follow item: "关注" (follow) when not followed, "已关注" (followed) when followed.
     * The popup shows it and compares the tapped text against it.
     */
    String attentionStr="关注";
    String videoVoId;//这个视频详情的Id
    /**
     * Null until the first detail response arrives; the more-video click checks it before reading
     * the sport type id.
     */
    TMStudyVideoVo videoVo;



    @Override
    public void initView() {
        //初始化数据
        videoVoId = getIntent().getStringExtra("Para_Video_ID");
        // videoVo is stored before the isLeavePage check, so later clicks can still use it even
        // when the views are not filled.
        connectorUtil.getVideoDetal(videoVoId, getUserId_2(), result -> {
            videoVo = result;
            if(isLeavePage)return;
            // Only "0" and "1" change the label; any other isFollow value keeps the previous one,
            // which at first is "关注".
            if("0".equals(videoVo.getIsFollow())){
                attentionStr="关注";
            }else if("1".equals(videoVo.getIsFollow())){
                attentionStr="已关注";
            }
            nameText.setText(videoVo.getTitle());
            desDetailText.setFullString(videoVo.getDescription());
            peopleText.setText(videoVo.getCrowd());
            // An empty string skips the star view; a missing value or one that does not parse
            // as an int skips it as well.
            if(!"".equals(videoVo.getParam1())){
                try {
                    star1View.initView(Integer.parseInt(videoVo.getParam1()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if(!"".equals(videoVo.getParam2())){
                try {
                    star2View.initView(Integer.parseInt(videoVo.getParam2()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            //初始化视频播放器
            initVideoView(videoVo);
            //请求内容列表
            requestVideoList(videoVo.getSportTypeId());
        });
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }
    //请求内容列表
    private void requestVideoList(String sportId) {

        // Asks for page "1" with up to "20" entries, then shows only the first four.
        connectorUtil.postVideoList("", sportId, "", null, "1", "20", result -> {
            List<TMStudyVideoVo> list = result;
            //服务端可能返回20个数据，我们只显示4个

            List<TMStudyVideoVo> listDate = new ArrayList<>();

            // With 3 results the list is passed on as is; with 20 results the loop copies indices
            // 0 to 3.
            if (list.size() < 4) {
                listDate = list;
            } else {
                for (int i = 0; i < 4; i++) {
                    listDate.add(list.get(i));
                }
            }

            videoRecycler.initData(listDate);
        });
    }

    /**
     * Handles all four clickable rows; the binding class forwards each of their clicks here.
     */
    @OnClick({R.id.video_play_back_rl, R.id.video_play_des_see_detail_rl, R.id.video_play_more_video_rl,R.id.study_video_detail_more_rl})
    public void studyVideoDetailActivityClick(View view) {
        switch (view.getId()) {
            case R.id.video_play_back_rl: {
                finish();
                // The exit animation is applied after finish() so it replaces the default close
                // transition.
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            }
            case R.id.study_video_detail_more_rl: {
                // The popup opens only when userIsLogin returns true for this activity.
                if (userIsLogin(this)) {
                    //点击更多按钮

                    TMBlackReminderPop pop = new TMBlackReminderPop(this);
                    pop.setItemBkColorStr("e6e6e6").initView(new TMBlackReminderPop.BlackReminderPopClickListener() {
                        @Override
                        public void click(String textStr) {
                            // Only a tap on the follow item sends a request; the current
                            // attentionStr is also passed to the popup below as that item's text.
                            if (attentionStr.equals(textStr)) {
                                //关注或取消关注
                                connectorUtil.postContentFollow(getUserId_2(), "9", videoVoId, new TMOneStateListener() {
                                    @Override
                                    public void result(Object result) {
                                        // attentionStr still holds the label from before the
                                        // toggle, so "关注" here means the request just followed the
                                        // video.
                                        if("关注".equals(attentionStr)){
                                            //关注成功
                                            MobclickAgent.onEvent(TMStudyVideoDetailActivity.this,"Video_Detial_Attention");
                                            showToast("关注成功");
                                        }else {
                                            //取消关注成功
                                            showToast("取消成功");
                                        }
                                        //刷新数据
                                        connectorUtil.getVideoDetal(videoVoId, getUserId_2(), result1 -> {
                                            TMStudyVideoVo vo = result1;
                                            if("0".equals(vo.getIsFollow())){
                                                attentionStr="关注";
                                            }else if("1".equals(vo.getIsFollow())){
                                                attentionStr="已关注";
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }, attentionStr).showPop(bigLl);

                }
                break;
            }
            case R.id.video_play_des_see_detail_rl: {
                Utils.viewClickBigAnim(this, seeDesDetailIconText);
                // Each tap swaps the arrow icon and expand state, then flips desDetailIsShow; any
                // failure in setExpanded is printed and ignored, but the flag still flips.
                if (desDetailIsShow) {
                    seeDesDetailIconText.setBackgroundResource(R.mipmap.tm_black_bottom_sanjiao);
                    try {
                        desDetailText.setExpanded(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    seeDesDetailIconText.setBackgroundResource(R.mipmap.tm_black_top_sanjiao);
                    try {
                        desDetailText.setExpanded(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                desDetailIsShow = !desDetailIsShow;

                break;
            }
            case R.id.video_play_more_video_rl: {//点击更多视频
                if(videoVo != null){
                    MobclickAgent.onEvent(this,"Video_Detial_About");
                    // Opens the list page filtered by this video's sport type, titled "相关训练"
                    // (related training).
                    Intent activityListIntent = new Intent(this, TMStudyVideoListActivity.class);
                    activityListIntent.putExtra("Para_Page_Type", "sportTypeId_NoSearch");
                    activityListIntent.putExtra("Para_Sport_Category_Id", videoVo.getSportTypeId());
                    activityListIntent.putExtra("Para_Page_Title", "相关训练");
                    startActivity(activityListIntent);
                    TMPageAnimUtils.skipDefailAnim(this);
                }

                break;
            }

        }
    }


    public void initVideoView(TMStudyVideoVo videoVo) {
        TMLogUtils.d("教学视频详情", "播放地址：" + TMImageUrlUtils.getVideoUrl(videoVo.getVideo()));
        // The cover image is requested at screen width by dimen_420_dip, then cropped to fill the
        // thumbnail view.
        String url = TMImageUrlUtils.getImgUrl2(videoVo.getVideoCoverImg(), Utils.screenWidth(this), (int) getResources().getDimension(R.dimen.dimen_420_dip));
        ImageView thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Utils.imgLoadPic(this, url, thumbImageView, "net");
        // The title and back button are hidden, so the single-space title set below is never
        // shown.
        resolveNormalVideoUI();

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(thumbImageView)
                .setUrl(TMImageUrlUtils.getVideoUrl(videoVo.getVideo()))
                .setCacheWithPlay(true)//缓存播放
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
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
                        // Leaving fullscreen also asks orientationUtils to return the screen to
                        // portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).build(videoPlayer);

        videoPlayer.userLoginInListener(new GSYMediaPlayerUserIsLoginListener() {
            @Override
            public boolean isLogin() {
                //返回当前登陆状态
                return !getUserId_2().equals("0");
            }

            @Override
            public void toLogin() {
                // Starts the same login check used by the more button; its return value is not
                // used here.
                userIsLogin(TMStudyVideoDetailActivity.this);
            }
        });


        //设置旋转
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(TMStudyVideoDetailActivity.this, false, true);
            }
        });

        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the player is locked, automatic rotation is switched off; unlocking turns
                // it back on.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_study_video_play_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;

        // Pauses playback whenever the page loses the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns the screen to portrait. If the player was in window fullscreen,
        // backFromWindowFull leaves it and the page stays open; otherwise the page closes with its
        // exit animation. The event is reported as unhandled either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //先返回正常状态
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                return false;
            }else {
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases every player instance, then detaches the orientation listener if one
        // was created.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotations are forwarded to the player only after it has been prepared and while the page
        // is in front.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    private void resolveNormalVideoUI() {
        //gone掉title和返回键
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }
}
