/*
 * Plays a single video whose server address arrives in the intent extra "Para_Video_Url", with a
 * thumbnail, a fullscreen button and screen rotation. initView binds the back bar and the player,
 * then initVideo configures the GSY player, its orientation helper and its listeners, and starts
 * playback. The fields isPlay and isPause are shared state: onPrepared, onResume and onPause set
 * them, and onConfigurationChanged reads them to decide whether rotation is forwarded to the
 * player. The back bar and the back key both try to leave the fullscreen window first and only
 * finish the page when there is none. onPause and onDestroy release every GSY video.
 */
package com.dortefen.jiansport.view.activity.video;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.SampleListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 视频播放页面
 */
public class TMVideoPlayActivity extends TMBaseActivity {
    /**
     * Both views are bound in initView before initVideo runs, because every step of initVideo uses
     * videoPlayer.
     */
    StandardGSYVideoPlayer videoPlayer;
    RelativeLayout backRl;
    /**
     * Set to true in onPrepared and never reset. isPause mirrors the onResume/onPause cycle, and
     * the two flags together gate onConfigurationChanged.
     */
    private boolean isPlay;
    private boolean isPause;

    /**
     * Stays null until initVideo creates it, which is why the callbacks and onDestroy check it
     * before use.
     */
    private OrientationUtils orientationUtils;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_video_play_activity;
    }

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.video_play_back_rl);
        videoPlayer = (StandardGSYVideoPlayer) bind(R.id.video_play_view);
        // backFromWindowFull returns true when it closed a fullscreen window; only otherwise does
        // the page finish with its exit animation.
        backRl.setOnClickListener(view -> {
            if (!GSYVideoManager.backFromWindowFull(this)) {
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
            }
        });
        String videoUrl = getIntent().getStringExtra("Para_Video_Url");
        initVideo(videoUrl);
    }

    /**
     * 初始化视频相关的东西
     */
    private void initVideo(String urlFromServer) {
        TMLogUtils.d("视频播放", "播放地址：" + TMImageUrlUtils.getVideoUrl(urlFromServer));
        //初始化所用的视频imageView
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail comes from the first-frame address derived from the same server string and
        // becomes the player's thumb view below.
        ImgUtils.imgLoadPic(this, TMImageUrlUtils.getVideoOneFrameUrl(urlFromServer), imageView, "net");
        //隐藏标题和返回按钮
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // Touch gestures are on, auto-rotation is off, and fullscreen needs a lock. The title is a
        // single space because resolveNormalVideoUI hides the title view anyway.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(TMImageUrlUtils.getVideoUrl(urlFromServer))
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // From here on, onConfigurationChanged forwards rotations to the player.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen hands orientation back to the helper's
                            // backToProtVideo.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).build(videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(TMVideoPlayActivity.this, false, true);
            }
        });
        videoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // Playback starts only after the options and every listener are attached.
        videoPlayer.play();
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics tagged "page_video_play", paired with the matching pause call in
        // onPause.
        TMUmengHelper.onlyActivityResume(this, "page_video_play");
        isPause = false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_video_play");
        isPause = true;
        // Releasing every video here stops playback as soon as the page leaves the foreground.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The orientation helper's listener is released after the players so that it stops
        // reacting to the sensor once the page is gone.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotations before onPrepared or while paused are ignored by the player, which keeps
        // fullscreen from being entered on an unprepared or hidden page.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * 隐藏标题和返回按钮
     */
    private void resolveNormalVideoUI() {
        // The page supplies its own back bar (backRl), so the player's title and back button are
        // hidden.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first restores orientation, then follows the same fullscreen-or-finish
            // path as the back bar. super is skipped for this key and false is returned.
            if (orientationUtils != null)
                orientationUtils.backToProtVideo();
            if (!GSYVideoManager.backFromWindowFull(this)) {
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
            }
            return false;
        }
        // All other keys keep the base class behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
