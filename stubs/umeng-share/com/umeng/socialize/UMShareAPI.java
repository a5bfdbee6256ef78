/*
 * Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK, not served). Third-party sign-in
 * and sharing go to outside services that cannot be reached here, so nothing leaves the app:
 * getPlatformInfo reports onStart and then, as a sign-in the user did not authorise, onCancel —
 * unless a test has given the platform's answer with setServiceAnswer (stand-in only), in which
 * case it reports onComplete with that user data. ShareAction reads the same answer: a platform
 * with an answer reports a share as sent (onResult), one without as cancelled (onCancel).
 * Results arrive on the main thread after the call, as when the user comes back from the service.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** action passed to UMAuthListener for a user-info request */
    static final int ACTION_GET_INFO = 2;

    private static UMShareAPI sInstance;
    private static final Map<SHARE_MEDIA, Map<String, String>> sAnswers = new EnumMap<>(SHARE_MEDIA.class);

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig mConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Stand-in only: the answer the platform's service gives from now on — the user data of an
     * authorised sign-in (which also makes shares to it succeed); null takes the answer back.
     */
    public static synchronized void setServiceAnswer(SHARE_MEDIA platform, Map<String, String> userInfo) {
        if (userInfo == null) {
            sAnswers.remove(platform);
        } else {
            sAnswers.put(platform, new HashMap<>(userInfo));
        }
    }

    static synchronized Map<String, String> answerOf(SHARE_MEDIA platform) {
        Map<String, String> answer = sAnswers.get(platform);
        return answer == null ? null : new HashMap<>(answer);
    }

    void post(Runnable r) {
        mHandler.post(r);
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            mConfig = config;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Map<String, String> answer = answerOf(platform);
        post(() -> {
            if (answer != null) {
                listener.onComplete(platform, ACTION_GET_INFO, answer);
            } else {
                listener.onCancel(platform, ACTION_GET_INFO);
            }
        });
    }

    /** No service page was opened, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** No sign-in is ever cut off mid-way here, so there is no state to keep. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Nothing was saved by onSaveInstanceState, so nothing is reported. */
    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
