/*
 * Singleton that connects the app's user state to the IM SDK wrapper IMManager. Login fetches an
 * IM identifier and signature from the server, logs in, and then copies the app nickname and
 * portrait into the IM profile. addNewMessageListener is called from every entry point and
 * installs one SDK new-message listener. That listener hands each batch to dealNewMessages on the
 * main thread, which passes it to per-group listeners and every tagged listener, then stores the
 * newest message's description for the message center. Group methods join a group, load history,
 * send text or images and mark messages read, and runOnMain moves SDK callbacks onto the main
 * thread.
 */
package com.dortefen.jiansport.moudle.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMDoubleStateListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.im.page.TMIMMineJoinGroupListActivtiy;
import com.dortefen.jiansport.moudle.im.vo.TMIMGroupVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMLoginVo;
import com.dortefen.jiansport.moudle.im.vo.TMIMMessageVo;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.tm_lib_common.tencentIM.listener.IMStateCallBack;
import com.dortefen.tm_lib_common.tencentIM.sdkMethod.IMManager;
import com.dortefen.tm_lib_common.tencentIM.util.IMDataDealUtil;
import com.dortefen.tm_lib_common.tencentIM.vo.IMMessageVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * App 侧的 IM 管理：登录（服务器签发 IM 账号与签名）、群聊收发、新消息分发、未读与通知。
 * SDK 调用都经过 tm_lib_common 的 IMManager；回调都回到主线程。
 */
public class TMIMManager {
    private static final String TAG = "(IM管理)-";
    /** IM 新消息通知的 id（只保留一条，新消息覆盖旧的） */
    public static final int IM_NOTIFICATION_ID = 80000001;

    /**
     * Created on the first getInstance call and then reused; the context passed to later calls is
     * ignored.
     */
    private static TMIMManager tmimManager;
    /**
     * Holds the application context when one exists, so the singleton does not keep an Activity
     * alive.
     */
    private final Context context;
    /**
     * Bound to the main looper; runOnMain posts through it when called from another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 群聊页的新消息监听，key 为群id */
    private final Map<String, TMOneStateListener<List<TMIMMessageVo>>> groupMsgListeners = new LinkedHashMap<>();
    /** 即时消息监听（每条新消息都通知），key 为注册方标识 */
    private final Map<String, TMOneStateListener<TMIMMessageVo>> forthWithMsgListeners = new LinkedHashMap<>();
    /** 消息中心：最新一条消息描述 */
    private TMOneStateListener<String> lastMessageListener;
    /**
     * Makes addNewMessageListener install the SDK listener only once, however many entry points
     * call it.
     */
    private boolean isNewMsgListenerAdd = false;

    private TMIMManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static TMIMManager getInstance(Context context) {
        if (tmimManager == null) {
            tmimManager = new TMIMManager(context);
        }
        return tmimManager;
    }

    //region 登录

    /**
     * App 登录成功后，用服务器返回的 IM 账号登录 IM
     */
    public void userLoginAfterInit(TMIMLoginVo loginVo) {
        // Passes no listener, so a failed IM login is only logged, and an empty account is dropped
        // silently.
        login(loginVo, null);
    }

    /**
     * 向服务器获取 IM 账号与签名后登录 IM（未登录 app 时直接失败）
     */
    public void imLogin(final TMDoubleStateListener<TMIMLoginVo, String> listener) {
        String userId = TMUserInfor.getInstance().getUserId();
        // The code treats user id "0" as no app user being logged in.
        if ("0".equals(userId)) {
            if (listener != null) listener.failed("请先登录");
            return;
        }
        // On success the returned account goes straight to login with the same listener; a failed
        // request reports a fixed message instead.
        new TMRequestConnectorUtil().getTencentChatUserInfo(userId, data -> login(data, listener), fail -> {
            if (listener != null) listener.failed("获取聊天账号失败");
        });
    }

    private void login(final TMIMLoginVo loginVo, final TMDoubleStateListener<TMIMLoginVo, String> listener) {
        // A null account or an empty identifier stops here, before the SDK is called.
        if (loginVo == null || loginVo.getIdentifier() == null || "".equals(loginVo.getIdentifier())) {
            if (listener != null) listener.failed("聊天账号为空");
            return;
        }
        // Installs the message listener before the login call, so it is already in place when
        // login completes.
        addNewMessageListener();
        IMManager.getInstance().login(loginVo.getIdentifier(), loginVo.getUserSig(), new IMStateCallBack<String>() {
            @Override
            public void success(String identifier) {
                // The SDK callback may arrive on any thread, so the profile update and the
                // listener run through runOnMain.
                runOnMain(() -> {
                    TMLogUtils.d(TAG, "IM 登录成功：" + identifier);
                    // IM 资料与 app 资料保持一致，群聊里显示昵称与头像
                    IMManager.getInstance().getUserInforConfigMessage().setUserNick(TMUserInfor.getInstance().getNickName());
                    IMManager.getInstance().getUserInforConfigMessage().setUserProtrait(TMUserInfor.getInstance().getPortrait());
                    if (listener != null) listener.success(loginVo);
                });
            }

            @Override
            public void failed(String message) {
                runOnMain(() -> {
                    TMLogUtils.d(TAG, "IM 登录失败：" + message);
                    if (listener != null) listener.failed(message);
                });
            }
        });
    }

    public void logout() {
        IMManager.getInstance().logout();
    }

    /**
     * 常驻服务启动时注册：被踢下线或签名过期时重新登录；app 已登录而 IM 未登录时立即登录
     */
    public void registerIMLoginStateChangeListener(Context serviceContext) {
        addNewMessageListener();
        // Only STATE_USER_SIG_EXPIRED, with an app user logged in, starts a new imLogin; every
        // other state is only logged.
        IMManager.getInstance().setLoginStateChangeListener(state -> runOnMain(() -> {
            TMLogUtils.d(TAG, "IM 登录状态变化：" + state);
            if (IMManager.STATE_USER_SIG_EXPIRED.equals(state) && !"0".equals(TMUserInfor.getInstance().getUserId())) {
                imLogin(null);
            }
        }));
        // Covers a service start while the app user is logged in but the IM session is not.
        if (!"0".equals(TMUserInfor.getInstance().getUserId()) && !IMManager.getInstance().isIMUserLogin()) {
            imLogin(null);
        }
    }
    //endregion

    //region 新消息分发

    private void addNewMessageListener() {
        if (isNewMsgListenerAdd) return;
        isNewMsgListenerAdd = true;
        // Each SDK batch is forwarded through runOnMain, so dealNewMessages always runs on the
        // main thread.
        IMManager.getInstance().setNewMessageListener(list -> runOnMain(() -> dealNewMessages(list)));
    }

    private void dealNewMessages(List<IMMessageVo> list) {
        if (list == null || list.size() == 0) return;
        // Each message is converted once, and every listener below receives the converted objects.
        List<TMIMMessageVo> msgs = TMIMMessageVo.moudleChange(list);
        // 按群分组交给打开着的群聊页
        Map<String, List<TMIMMessageVo>> byGroup = new LinkedHashMap<>();
        for (TMIMMessageVo vo : msgs) {
            // A null group id is grouped under "", so those messages only match a listener
            // registered under the empty string.
            String groupId = vo.getGroudId() == null ? "" : vo.getGroudId();
            // LinkedHashMap keeps groups in first-seen order, and each group keeps its messages in
            // batch order. For example, A(g1), B(g2), C(g1) gives g1:[A,C] and g2:[B].
            if (!byGroup.containsKey(groupId)) byGroup.put(groupId, new ArrayList<>());
            byGroup.get(groupId).add(vo);
        }
        for (String groupId : byGroup.keySet()) {
            // Groups with no registered chat page have no listener and are skipped here.
            TMOneStateListener<List<TMIMMessageVo>> groupListener = groupMsgListeners.get(groupId);
            if (groupListener != null) groupListener.result(byGroup.get(groupId));
        }
        for (TMIMMessageVo vo : msgs) {
            // Iterates over a copy, so a listener may register or unregister tags while it is
            // being called without breaking the loop.
            for (TMOneStateListener<TMIMMessageVo> l : new ArrayList<>(forthWithMsgListeners.values())) {
                l.result(vo);
            }
        }
        // The last element of the batch is taken as the newest message for the message center.
        TMIMMessageVo newest = msgs.get(msgs.size() - 1);
        saveLastMsgDes(getMessageDes(newest));
    }

    public void registForthWithMessageListener(TMOneStateListener<TMIMMessageVo> listener, String tag) {
        addNewMessageListener();
        // Registering the same tag again replaces the earlier listener; a null listener leaves the
        // map unchanged.
        if (listener != null) forthWithMsgListeners.put(tag, listener);
    }

    public void unRegistForthWithMessageListener(String tag) {
        // A tag that is never unregistered stays in the map and keeps receiving every new message.
        forthWithMsgListeners.remove(tag);
    }

    public void registLastMessageListener(TMOneStateListener<String> listener) {
        this.lastMessageListener = listener;
        // Immediately reports the current stored description, so the new listener starts with a
        // value.
        if (listener != null) listener.result(TMUserInfor.getInstance().getTencentIMLastMsgDes());
    }

    public void unRegistLastMessageListener() {
        this.lastMessageListener = null;
    }

    private void saveLastMsgDes(String des) {
        // Stored under the Tencent_IM_LastMsgDes key, then pushed to the current listener, if
        // there is one.
        TMShareSqlUtils.getIntance(context).setString("Tencent_IM_LastMsgDes", des);
        if (lastMessageListener != null) lastMessageListener.result(des);
    }

    /**
     * 新消息通知：自己发的、正在看的群、未登录时不通知；点击打开我的群聊列表
     */
    public void notificationIMNewMsg(TMIMMessageVo vo) {
        if (vo == null || vo.isMySelf() || "0".equals(TMUserInfor.getInstance().getUserId())) return;
        // A group with a registered listener counts as open on screen and gets no notification.
        if (vo.getGroudId() != null && groupMsgListeners.containsKey(vo.getGroudId())) return;
        Intent intent = new Intent(context, TMIMMineJoinGroupListActivtiy.class);
        // NEW_TASK is required because the activity is started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using IM_NOTIFICATION_ID as the request code with FLAG_UPDATE_CURRENT means each
        // notification reuses and updates the same pending intent; FLAG_IMMUTABLE keeps the intent
        // from being changed once it is handed out.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, IM_NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.tm_logo_zhengfang)
                .setContentTitle("群聊消息")
                .setContentText(getMessageDes(vo))
                .setTicker(getMessageDes(vo))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Always the same id, so a newer message replaces the notification already shown.
        if (manager != null) manager.notify(IM_NOTIFICATION_ID, notification);
    }

    public void removeIMNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(IM_NOTIFICATION_ID);
    }
    //endregion

    //region 群聊

    /**
     * 进入群聊：加入群、注册本群新消息监听、取最近的聊天记录（最新的在前）
     */
    public void initUserIntoGroup(final String groupId, TMOneStateListener<List<TMIMMessageVo>> newMsgListener,
                                  final TMOneStateListener<List<TMIMMessageVo>> historyListener) {
        addNewMessageListener();
        // Registered before the join starts, so messages that arrive while joining still reach the
        // page.
        if (newMsgListener != null) groupMsgListeners.put(groupId, newMsgListener);
        IMManager.getInstance().joinGroup(groupId, new IMStateCallBack<String>() {
            @Override
            public void success(String result) {
                getGroupHistory(groupId, historyListener);
            }

            @Override
            public void failed(String message) {
                TMLogUtils.d(TAG, "加入群失败：" + groupId + " " + message);
                // History is loaded even when joining fails, so the page still gets a list.
                getGroupHistory(groupId, historyListener);
            }
        });
    }

    private void getGroupHistory(String groupId, final TMOneStateListener<List<TMIMMessageVo>> historyListener) {
        IMManager.getInstance().getGroupMessageList(groupId, new IMStateCallBack<List<IMMessageVo>>() {
            @Override
            public void success(List<IMMessageVo> result) {
                runOnMain(() -> {
                    // A null result becomes an empty list, and a failure also yields an empty
                    // list, so historyListener always receives a non-null list.
                    if (historyListener != null)
                        historyListener.result(result == null ? new ArrayList<>() : TMIMMessageVo.moudleChange(result));
                });
            }

            @Override
            public void failed(String message) {
                runOnMain(() -> {
                    if (historyListener != null) historyListener.result(new ArrayList<>());
                });
            }
        });
    }

    public void unRegistNesMsgListener(String groupId) {
        // After removal, this group's messages are no longer forwarded to the page, and
        // notificationIMNewMsg stops suppressing notifications for it.
        groupMsgListeners.remove(groupId);
    }

    public void sendTextMsg(String groupId, String text, final TMDoubleStateListener<List<TMIMMessageVo>, String> listener) {
        IMManager.getInstance().getSendMessageManager().sendMessage_FromText(groupId, text, sendCallBack(listener));
    }

    public void sendImgMsg(String groupId, String imgPath, final TMDoubleStateListener<List<TMIMMessageVo>, String> listener) {
        IMManager.getInstance().getSendMessageManager().sendMessage_FromPic(groupId, imgPath, sendCallBack(listener));
    }

    private IMStateCallBack<List<IMMessageVo>> sendCallBack(final TMDoubleStateListener<List<TMIMMessageVo>, String> listener) {
        return new IMStateCallBack<List<IMMessageVo>>() {
            @Override
            public void success(List<IMMessageVo> result) {
                runOnMain(() -> {
                    List<TMIMMessageVo> list = TMIMMessageVo.moudleChange(result);
                    // Sent messages also update the message-center description, using the last
                    // element of the result.
                    if (list.size() > 0) saveLastMsgDes(getMessageDes(list.get(list.size() - 1)));
                    if (listener != null) listener.success(list);
                });
            }

            @Override
            public void failed(String message) {
                runOnMain(() -> {
                    if (listener != null) listener.failed(message);
                });
            }
        };
    }

    /**
     * 群聊页看过的消息标为已读（以列表里最新的一条为准），并更新消息中心的最新描述
     */
    public void unReadNumUp(List<TMIMMessageVo> list) {
        if (list == null || list.size() == 0) return;
        // Index 0 is taken as the newest here, matching history lists that put the newest first;
        // dealNewMessages instead takes the last element of its batch.
        TMIMMessageVo newest = list.get(0);
        if (newest.getGroudId() != null) {
            // Marks the whole group as read, not just the messages in the list.
            IMManager.getInstance().setGroupMessageRead(newest.getGroudId());
        }
        saveLastMsgDes(getMessageDes(newest));
    }

    /**
     * 每个群的最后一条消息（有消息的群才回调）
     */
    public void getConversationsLastMsgDes(List<TMIMGroupVo> groups, final TMOneStateListener<TMIMMessageVo> listener) {
        if (groups == null) return;
        for (TMIMGroupVo group : groups) {
            if (group.getGroupId() == null) continue;
            // Makes one asynchronous lookup per group. The listener gets one callback for each
            // group that has a last message, in whatever order the SDK answers.
            IMManager.getInstance().getLastMessage(group.getGroupId(), vo -> {
                if (vo == null) return;
                // Works on a copy and fills in the requested group's id when the message has none,
                // so the caller can match it to its group.
                TMIMMessageVo msg = TMIMMessageVo.copy(vo);
                if (msg.getGroudId() == null) msg.setGroudId(group.getGroupId());
                runOnMain(() -> {
                    if (listener != null) listener.result(msg);
                });
            });
        }
    }

    public String getMessageDes(TMIMMessageVo vo) {
        // Delegates to IMDataDealUtil for the text used in notifications and the message center.
        return IMDataDealUtil.getInstance().getMessageDes(vo);
    }
    //endregion

    private void runOnMain(Runnable runnable) {
        // Runs inline when already on the main thread, so the callback is not queued behind other
        // posted work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
