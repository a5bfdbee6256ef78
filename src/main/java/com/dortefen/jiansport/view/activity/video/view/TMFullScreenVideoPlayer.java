/*
 * Customises the GSY standard player for one item of a full-screen video feed, using its own
 * layout with a play-icon text view. Swipe gestures no longer seek, change volume or change
 * brightness. Single and double taps are passed to an external FullScreenVideoPlayerTouchListener
 * instead of the base handling, and videoTouch toggles pause and resume while animating the icon.
 * fullScreenVideoPlayerInit resets the icon and UI and then applies looping, cached playback
 * options for the given list position. Every resume hides the icon again.
 */
package com.dortefen.jiansport.view.activity.video.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.SampleListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.TMUserContentVo;

public class TMFullScreenVideoPlayer extends StandardGSYVideoPlayer {

    TextView playIconText;
    RelativeLayout bigRl;
    /**
     * Every constructor stores the context after calling super.
     */
    Context context;

    public TMFullScreenVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        this.context = context;
    }

    public TMFullScreenVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public TMFullScreenVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_full_screen_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // These views exist only once super.init has inflated the layout from getLayoutId, so the
        // icon methods must not run before init.
        bigRl = (RelativeLayout) findViewById(R.id.full_screen_player_custom_group_rl);
        playIconText = (TextView) findViewById(R.id.full_screen_player_play_icon_text);
    }


    /**
     * 全屏滑动时关闭进度、音量和亮度的调节
     */
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // The base class interprets the move first; clearing the three flags afterwards means the
        // rest of the move handling does no seeking, volume or brightness change.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;

    }

    /**
     * 隐藏播放图标
     */
    public void gonePlayIcon() {
        playIconText.setVisibility(View.INVISIBLE);
    }


    /**
     * The empty body drops the base class's no-argument double-tap handling.
     */
    @Override
    protected void touchDoubleUp() {

    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        // Without a listener, double taps do nothing.
        if (fullScreenVideoPlayerTouchListener != null) {
            fullScreenVideoPlayerTouchListener.doubleClick(e);
        }
    }

    @Override
    public void touchSingleUp() {
        // The single tap also replaces the base handling and does nothing when no listener is set.
        if (fullScreenVideoPlayerTouchListener != null) {
            fullScreenVideoPlayerTouchListener.singleClick();
        }
    }

    FullScreenVideoPlayerTouchListener fullScreenVideoPlayerTouchListener;

    public interface FullScreenVideoPlayerTouchListener {

        public void doubleClick(MotionEvent event);

        public void singleClick();

    }

    public void setFullScreenVideoPlayerTouchListener(FullScreenVideoPlayerTouchListener fullScreenVideoPlayerTouchListener) {
        this.fullScreenVideoPlayerTouchListener = fullScreenVideoPlayerTouchListener;
    }


    /**
     * 视频点击
     */
    public void videoTouch() {
        // When playing, the video pauses and the icon fades from alpha 0 to 1 while shrinking from
        // scale 2 to 1 over 300 ms. When paused, the video resumes and the icon is hidden. Any
        // other state leaves the player untouched.
        if (getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
            onVideoPause();
            playIconText.setVisibility(View.VISIBLE);
            PropertyValuesHolder propertyValuesHolderA = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            PropertyValuesHolder propertyValuesHolderSX = PropertyValuesHolder.ofFloat("scaleX", 2f, 1f);
            PropertyValuesHolder propertyValuesHolderSY = PropertyValuesHolder.ofFloat("scaleY", 2f, 1f);

            final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(playIconText, propertyValuesHolderA, propertyValuesHolderSX, propertyValuesHolderSY).setDuration(300);
            objectAnimator.start();

            // The 400 ms delay is 100 ms past the animation's 300 ms duration. end() applies the
            // final values, so the icon stays fully visible at normal size.
            playIconText.postDelayed(() -> {
                playIconText.clearAnimation();
                objectAnimator.pause();
                objectAnimator.end();
                objectAnimator.cancel();

            }, 400);
        } else if (getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
            onVideoResume();
            playIconText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        // Hiding here covers every resume, including resumes not started through videoTouch.
        playIconText.setVisibility(View.GONE);
    }

    public void fullScreenVideoPlayerInit(TMUserContentVo vo, final int playPosition, final int mVideoWidth, final int mVideoHeight) {

        // The icon and UI state are reset before the options are applied, so a reused view shows
        // nothing left over from its previous video.
        gonePlayIcon();
        initUIState();

        // Touch gestures are off, so only the tap callbacks act. The video loops, is cached while
        // playing, and uses playPosition as its play position.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setUrl(TMImageUrlUtils.getVideoUrl(vo.getVideo()))
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setRotateViewAuto(false)
                .setLooping(true)
                .setPlayTag("简动，让运动更简单！")
                .setPlayPosition(playPosition)
                .setShowFullAnimation(false)
                .setVideoAllCallBack(new SampleListener()).build(this);
    }
}
