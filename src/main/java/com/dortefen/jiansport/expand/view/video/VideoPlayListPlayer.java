/*
 * Extends StandardGSYVideoPlayer with its own layout, and hides the title text and back button
 * after the base init runs. It reports the end of playback through an optional
 * VideoListerPlayPlayerEndListener.
 */
package com.dortefen.jiansport.expand.view.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dortefen.jiansport.R;

public class VideoPlayListPlayer extends StandardGSYVideoPlayer {

    VideoListerPlayPlayerEndListener endListener;

    public VideoPlayListPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayListPlayer(Context context) {
        super(context);
    }

    public VideoPlayListPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
    }

    @Override
    public void onAutoCompletion() {
        // The base completion handling runs first, then the listener is told. With no listener
        // set, the end of playback is not reported.
        super.onAutoCompletion();
        if (endListener != null) {
            endListener.end();
        }
    }

    public interface VideoListerPlayPlayerEndListener {
        void end();
    }

    public void setVideoListerPlayPlayerEndListener(VideoListerPlayPlayerEndListener endListener) {
        this.endListener = endListener;
    }

    /**
     * Gives the base class this player's own layout resource to use.
     */
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_video_palay_list_player;
    }
}
