/*
 * Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer fork, not served): the
 * one shared "media player" behind all player views. It decodes nothing; it keeps which view is
 * playing (only one at a time, as in the library), which one is fullscreen, and the mute switch.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYVideoView mCurrentPlayer;
    private GSYVideoPlayer mFullscreenPlayer;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setNeedMute(boolean needMute) {
        // The flag is only stored and nothing here reads it, whereas in the library it mutes the
        // media player's sound.
        mNeedMute = needMute;
    }

    /** A player starting takes the media player over; the one before it is stopped. */
    public void setCurrentPlayer(GSYVideoView player) {
        GSYVideoView before = mCurrentPlayer;
        mCurrentPlayer = player;
        if (before != null && before != player) {
            before.release();
        }
    }

    /** Called by a player that stops, so the manager forgets it. */
    public void clearCurrentPlayer(GSYVideoView player) {
        if (mCurrentPlayer == player) {
            mCurrentPlayer = null;
        }
        if (mFullscreenPlayer == player) {
            mFullscreenPlayer = null;
        }
    }

    public void setFullscreenPlayer(GSYVideoPlayer player) {
        mFullscreenPlayer = player;
    }

    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYVideoView current = m.mCurrentPlayer;
        m.mCurrentPlayer = null;
        if (current != null) {
            current.release();
        }
    }

    public static void onPause() {
        GSYVideoView current = instance().mCurrentPlayer;
        if (current != null) {
            current.onVideoPause();
        }
    }

    /** Leaves fullscreen if a player is in it; true when it did (the back press is used up). */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoManager m = instance();
        GSYVideoPlayer full = m.mFullscreenPlayer;
        if (full == null) {
            return false;
        }
        m.mFullscreenPlayer = null;
        full.backFromFull(context);
        return true;
    }
}
