/*
 * Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYVideoView (GSYVideoPlayer fork, not served):
 * the play state of a player view. Nothing is decoded or drawn: play() goes to "preparing" and,
 * on the next main-thread turn, to "playing" (telling the prepared listener and onPrepared);
 * pause, resume, completion and release move the state as the library does. When a login
 * listener is set and says the user is not logged in, play() asks it to log in instead.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerUserIsLoginListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoPreparedListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected boolean mLooping;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoPreparedListener mPreparedListener;
    protected GSYMediaPlayerUserIsLoginListener mUserIsLoginListener;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** UI hook: the state has changed. */
    protected abstract void setStateAndUi(int state);

    protected void changeState(int state) {
        mCurrentState = state;
        setStateAndUi(state);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        changeState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setVideoPreparedListener(GSYVideoPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void userLoginInListener(GSYMediaPlayerUserIsLoginListener listener) {
        mUserIsLoginListener = listener;
    }

    /** Starts playing the url set up (the start button does the same). */
    public void play() {
        if (mUserIsLoginListener != null && !mUserIsLoginListener.isLogin()) {
            mUserIsLoginListener.toLogin();
            return;
        }
        if (mUrl == null || mUrl.length() == 0) {
            changeState(CURRENT_STATE_ERROR);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        changeState(CURRENT_STATE_PREPAREING);
        mHandler.post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) {
                return;
            }
            changeState(CURRENT_STATE_PLAYING);
            if (mPreparedListener != null) {
                mPreparedListener.prepared();
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            changeState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().setCurrentPlayer(this);
            changeState(CURRENT_STATE_PLAYING);
        }
    }

    /** The end of the video was reached. */
    public void onAutoCompletion() {
        changeState(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
        if (mLooping) {
            play();
        }
    }

    /** Stops playing and goes back to the start state. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        GSYVideoManager.instance().clearCurrentPlayer(this);
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            changeState(CURRENT_STATE_NORMAL);
        }
    }
}
