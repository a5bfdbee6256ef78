/*
 * Stand-in for com.tencent.imsdk.TIMManager (Tencent IM SDK). The served SDK version lacks calls
 * the app makes and needs native code, and the IM cloud cannot be reached, so this is a small
 * working IM kept in memory in the process: login/logout of one user at a time, a profile per
 * user (TIMFriendshipManager), group membership (TIMGroupManager), and per conversation the
 * messages sent to it (TIMConversation), which come back with their sender's profile. Answers
 * arrive on the main thread after the call, as from the SDK. Nothing is pushed to other devices,
 * so the new-message listeners are kept but never called.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {

    /** error codes of the stand-in */
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static TIMManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, TIMConversation> mConversations = new HashMap<>();
    private final Map<String, TIMUserProfile> mProfiles = new HashMap<>();
    private final List<TIMMessageListener> mMessageListeners = new ArrayList<>();
    private TIMUserStatusListener mUserStatusListener;
    private Context mContext;
    private String mLoginUser = "";

    public static synchronized TIMManager getInstance() {
        if (sInstance == null) {
            sInstance = new TIMManager();
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null) {
            mMessageListeners.add(listener);
        }
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        mUserStatusListener = listener;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        // Any non-null userSig logs in here, while the SDK has the IM server verify the userSig
        // before login succeeds.
        if (identifier == null || identifier.length() == 0 || userSig == null) {
            post(() -> callBack.onError(ERR_INVALID_PARAMETERS, "invalid identifier or userSig"));
            return;
        }
        synchronized (this) {
            mLoginUser = identifier;
            profileOf(identifier);
        }
        post(callBack::onSuccess);
    }

    public void logout(final TIMCallBack callBack) {
        synchronized (this) {
            mLoginUser = "";
        }
        post(callBack::onSuccess);
    }

    /** The user logged in now; "" when none. */
    public synchronized String getLoginUser() {
        return mLoginUser;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation c = mConversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            mConversations.put(key, c);
        }
        return c;
    }

    synchronized TIMUserProfile profileOf(String identifier) {
        TIMUserProfile p = mProfiles.get(identifier);
        if (p == null) {
            p = new TIMUserProfile(identifier);
            mProfiles.put(identifier, p);
        }
        return p;
    }

    synchronized boolean isLoggedIn() {
        return mLoginUser.length() > 0;
    }

    void post(Runnable r) {
        mHandler.post(r);
    }
}
