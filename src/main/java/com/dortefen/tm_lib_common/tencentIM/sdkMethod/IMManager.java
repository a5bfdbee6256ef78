/*
 * Lazily created singleton that wraps the IM SDK. init must run first: it starts the SDK and
 * registers one message listener and one user-status listener. Every other SDK call checks the
 * isInit flag and reports failure or does nothing without it. Incoming messages are converted to
 * IMMessageVo and forwarded to one replaceable listener. Forced offline and signature expiry both
 * clear the cached identifier and notify a state listener with a constant string. Group
 * conversations come from IMSendMessageManager, and history results are also cached in
 * IMDataDealUtil.
 */
package com.dortefen.tm_lib_common.tencentIM.sdkMethod;

import android.app.Application;
import android.content.Context;

import com.dortefen.tm_lib_common.tencentIM.listener.IMResultListener;
import com.dortefen.tm_lib_common.tencentIM.listener.IMStateCallBack;
import com.dortefen.tm_lib_common.tencentIM.util.IMDataDealUtil;
import com.dortefen.tm_lib_common.tencentIM.util.IMLogUtils;
import com.dortefen.tm_lib_common.tencentIM.vo.IMMessageVo;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * 腾讯 IM 的入口：初始化、登录登出、新消息监听、入群、聊天记录。发送消息见 IMSendMessageManager，资料修改见 IMUserInforConfigMessage。
 */
public class IMManager {
    /** 账号在别处登录，被踢下线 */
    public static final String STATE_FORCE_OFFLINE = "forceOffline";
    /** 登录签名过期，需要重新登录 */
    public static final String STATE_USER_SIG_EXPIRED = "userSigExpired";
    /** 一次取的聊天记录条数（与 IMDataDealUtil 的分页条数一致） */
    private static final int PAGE_ROWS = 20;

    /**
     * Created on the first getInstance call and kept in a static field for the life of the
     * process.
     */
    private static IMManager imManager;
    private Context context;
    /** "1" 为测试环境 */
    private String isTestSetting = "0";
    /**
     * Becomes true on the first init; nothing here resets it, so the SDK setup in init runs only
     * once.
     */
    private boolean isInit = false;
    /**
     * Fallback identifier, set on login success and cleared on logout, forced offline or signature
     * expiry; getMineIMIdentifier prefers the SDK's login user over it.
     */
    private String mineIdentifier = "";
    /**
     * Both listeners are read inside SDK callbacks, so setting one to null stops delivery without
     * unregistering anything from the SDK.
     */
    private IMResultListener<List<IMMessageVo>> newMessageListener;
    private IMResultListener<String> loginStateChangeListener;
    private IMSendMessageManager sendMessageManager;
    private IMUserInforConfigMessage userInforConfigMessage;

    private IMManager() {
    }

    public static IMManager getInstance() {
        if (imManager == null) {
            imManager = new IMManager();
        }
        return imManager;
    }

    /**
     * 初始化 SDK，注册新消息与登录状态监听
     */
    public void init(Application application, Context context, String isTestSetting) {
        // An explicit context wins over the application; passing null, for example, makes the
        // application the SDK context.
        this.context = context != null ? context : application;
        this.isTestSetting = isTestSetting;
        // The guard comes after the assignments, so a repeat call still updates context and
        // isTestSetting. The SDK itself is never initialized or given listeners a second time.
        if (isInit) return;
        isInit = true;
        TIMManager.getInstance().init(this.context);
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                List<IMMessageVo> msgs = IMDataDealUtil.getInstance().getData("新消息", list);
                IMLogUtils.tencentLog("onNewMessages", "收到新消息 " + msgs.size());
                // A batch that converts to zero items is not forwarded to the listener.
                if (newMessageListener != null && msgs.size() > 0) {
                    newMessageListener.result(msgs);
                }
                return false;
            }
        });
        TIMManager.getInstance().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                IMLogUtils.tencentLog("登录状态", "被踢下线");
                // Cleared before the listener runs, so the fallback identifier is already empty
                // when the listener reacts.
                mineIdentifier = "";
                if (loginStateChangeListener != null) loginStateChangeListener.result(STATE_FORCE_OFFLINE);
            }

            @Override
            public void onUserSigExpired() {
                IMLogUtils.tencentLog("登录状态", "签名过期");
                mineIdentifier = "";
                if (loginStateChangeListener != null) loginStateChangeListener.result(STATE_USER_SIG_EXPIRED);
            }
        });
    }

    /** init() 未成功时 SDK 不可用，调用方按失败处理 */
    private boolean checkInit(String method) {
        // Logs under the caller's method name, so a missing init shows which call was attempted,
        // and returns the flag so callers can fail fast.
        if (!isInit) {
            IMLogUtils.tencentLog(method, "IM 未初始化");
        }
        return isInit;
    }

    public void login(final String identifier, String userSig, final IMStateCallBack<String> callBack) {
        if (!checkInit("login")) {
            // Fails through the callback instead of throwing, so callers handle an uninitialized
            // SDK the same way as a rejected login.
            if (callBack != null) callBack.failed("聊天登录失败");
            return;
        }
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                IMLogUtils.tencentLog("login", "login failed. code: " + code + " errmsg: " + desc);
                if (callBack != null) callBack.failed("聊天登录失败");
            }

            @Override
            public void onSuccess() {
                IMLogUtils.tencentLog("login", "login succ " + identifier);
                // Cached only on success, so a failed login keeps any earlier identifier.
                mineIdentifier = identifier;
                if (callBack != null) callBack.success(identifier);
            }
        });
    }

    public void logout() {
        // Cleared before the init check, so the local identifier is reset even when the SDK was
        // never initialized; the SDK's logout result is only logged.
        mineIdentifier = "";
        if (!isInit) return;
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                IMLogUtils.tencentLog("logout", "logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                IMLogUtils.tencentLog("logout", "logout succ");
            }
        });
    }

    public boolean isIMUserLogin() {
        if (!isInit) return false;
        String loginUser = TIMManager.getInstance().getLoginUser();
        // Both null and an empty string from the SDK count as logged out.
        return loginUser != null && !"".equals(loginUser);
    }

    /**
     * 当前登录的 IM 账号；未登录时为 ""
     */
    public String getMineIMIdentifier() {
        // Any non-null SDK value wins, even an empty string. Only null falls back to the cached
        // identifier, which is "" after logout or a forced offline.
        if (isInit && TIMManager.getInstance().getLoginUser() != null) {
            return TIMManager.getInstance().getLoginUser();
        }
        return mineIdentifier;
    }

    /** 新消息（已转成 IMMessageVo）；只保留一个监听 */
    public void setNewMessageListener(IMResultListener<List<IMMessageVo>> listener) {
        this.newMessageListener = listener;
    }

    /** 登录状态变化：STATE_FORCE_OFFLINE / STATE_USER_SIG_EXPIRED */
    public void setLoginStateChangeListener(IMResultListener<String> listener) {
        this.loginStateChangeListener = listener;
    }

    /**
     * 申请加入群（已在群里的也按成功返回由 SDK 决定）
     */
    public void joinGroup(final String groupId, final IMStateCallBack<String> callBack) {
        if (!checkInit("joinGroup")) {
            if (callBack != null) callBack.failed("IM 未初始化");
            return;
        }
        // The empty string is the application reason passed to the SDK.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                IMLogUtils.tencentLog("joinGroup", "join failed. code: " + code + " errmsg: " + desc);
                // Passes the SDK's own description through, unlike login and history, which report
                // a fixed message.
                if (callBack != null) callBack.failed(desc);
            }

            @Override
            public void onSuccess() {
                IMLogUtils.tencentLog("joinGroup", "join succ " + groupId);
                if (callBack != null) callBack.success(groupId);
            }
        });
    }

    /**
     * 群最近的聊天记录（最新的在前），同时放进 IMDataDealUtil 的群缓存
     */
    public void getGroupMessageList(final String groupId, final IMStateCallBack<List<IMMessageVo>> callBack) {
        if (!checkInit("getMessage")) {
            if (callBack != null) callBack.failed("获取聊天记录失败");
            return;
        }
        // Fetches at most PAGE_ROWS (20) messages; the null last-message argument makes the SDK
        // start from the newest.
        getConversation(groupId).getMessage(PAGE_ROWS, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                IMLogUtils.tencentLog("getMessage", "get message failed. code: " + code + " errmsg: " + desc);
                if (callBack != null) callBack.failed("获取聊天记录失败");
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                List<IMMessageVo> data = IMDataDealUtil.getInstance().getData("聊天记录", timMessages);
                // Stores the converted list for this group in IMDataDealUtil before the callback
                // runs, so the cache is already filled when the caller receives the data.
                IMDataDealUtil.getInstance().setGroupConversation(groupId, data, 1, null);
                if (callBack != null) callBack.success(data);
            }
        });
    }

    /**
     * 群的最后一条消息；没有时回调 null
     */
    public void getLastMessage(String groupId, final IMResultListener<IMMessageVo> listener) {
        if (!checkInit("getLastMessage")) {
            if (listener != null) listener.result(null);
            return;
        }
        // Asks for a single message. An error and an empty result both reach the listener as null,
        // so callers cannot tell them apart.
        getConversation(groupId).getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                if (listener != null) listener.result(null);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                List<IMMessageVo> data = IMDataDealUtil.getInstance().getData("最后一条消息", timMessages);
                if (listener != null) listener.result(data.size() > 0 ? data.get(0) : null);
            }
        });
    }

    /**
     * 群消息全部标为已读
     */
    public void setGroupMessageRead(String groupId) {
        if (!checkInit("setReadMessage")) return;
        // Failures are only logged, and no result reaches the caller either way.
        getConversation(groupId).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                IMLogUtils.tencentLog("setReadMessage", "failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private TIMConversation getConversation(String groupId) {
        // Every conversation lookup goes through the send manager, so history and sending share
        // one source of group conversations.
        return getSendMessageManager().getGroupConversation(groupId);
    }

    public IMSendMessageManager getSendMessageManager() {
        // Created on first use and reused for the life of this singleton.
        if (sendMessageManager == null) sendMessageManager = new IMSendMessageManager();
        return sendMessageManager;
    }

    public IMUserInforConfigMessage getUserInforConfigMessage() {
        // Created on first use and reused for the life of this singleton, like the send manager.
        if (userInforConfigMessage == null) userInforConfigMessage = new IMUserInforConfigMessage();
        return userInforConfigMessage;
    }
}
