/*
 * Stand-in for com.umeng.socialize.ShareAction (Umeng share SDK, not served). Keeps what is to be
 * shared and shares nothing out. share() reports onStart and then, after the call, onResult when
 * the platform has a service answer set (UMShareAPI.setServiceAnswer) or onCancel when not.
 * open() shows a plain list dialog of the display-list platforms (the share board); picking one
 * shares to it as share() does, closing it reports nothing.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList = SHARE_MEDIA.values();
    private String mText;
    private BaseMediaObject mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        mMedia = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        // Without a callback this stub returns and shares nothing, whereas the Umeng SDK still
        // starts the share and only skips the callbacks.
        if (listener == null) {
            return;
        }
        UMShareAPI api = UMShareAPI.get(mActivity);
        if (platform == null) {
            api.post(() -> listener.onError(null, new IllegalStateException("no platform set")));
            return;
        }
        listener.onStart(platform);
        final boolean answered = UMShareAPI.answerOf(platform) != null;
        api.post(() -> {
            if (answered) {
                listener.onResult(platform);
            } else {
                listener.onCancel(platform);
            }
        });
    }

    public void open() {
        open(null);
    }

    /**
     * The config is ignored here and a plain list dialog is shown, whereas in the Umeng SDK it
     * styles the share board.
     */
    public void open(ShareBoardConfig config) {
        final SHARE_MEDIA[] list = mDisplayList;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = list[i].name();
        }
        new AlertDialog.Builder(mActivity)
                .setItems(names, (dialog, which) -> {
                    setPlatform(list[which]);
                    share();
                })
                .show();
    }
}
