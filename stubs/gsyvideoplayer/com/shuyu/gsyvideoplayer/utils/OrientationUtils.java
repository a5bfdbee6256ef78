/*
 * Stand-in for com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer fork, not served):
 * turns the activity to landscape and back on request. The sensor-driven auto rotation of the
 * library is not there; setEnable only keeps the switch.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private Activity mActivity;
    private GSYVideoPlayer mVideoPlayer;
    private boolean mEnable = true;
    private boolean mIsLand;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        mActivity = activity;
        mVideoPlayer = player;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** The fullscreen button: landscape when upright, upright when landscape. */
    public void resolveByClick() {
        if (mActivity == null) {
            return;
        }
        mIsLand = !mIsLand;
        mActivity.setRequestedOrientation(mIsLand ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to upright; returns how long the turn takes (0 when already upright). */
    public int backToProtVideo() {
        if (!mIsLand || mActivity == null) {
            return 0;
        }
        mIsLand = false;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        mEnable = false;
        mActivity = null;
        mVideoPlayer = null;
    }
}
