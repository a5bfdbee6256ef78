/* Stand-in for com.tencent.imsdk.TIMConversation (Tencent IM SDK, see TIMManager): the messages sent to one peer (a group id), kept in memory in sending order. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long nextSeq = 1;
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /** Sends msg as the logged-in user; it is kept here and handed back filled in. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            manager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (msg == null || msg.getElementCount() == 0) {
            manager.post(() -> callBack.onError(TIMManager.ERR_INVALID_PARAMETERS, "empty message"));
            return;
        }
        TIMUserProfile sender = manager.profileOf(manager.getLoginUser()).copy();
        synchronized (this) {
            long seq = nextSeq++;
            msg.sent(this, sender, peer + "-" + seq, seq);
            messages.add(msg);
            readCount = messages.size();
        }
        manager.post(() -> callBack.onSuccess(msg));
    }

    /** Up to count messages before lastMsg (or the newest when null), newest first. */
    public void getMessage(final int count, final TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            manager.post(() -> callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        manager.post(() -> callBack.onSuccess(result));
    }

    /** Marks the messages up to lastMsg (all when null) as read. */
    public void setReadMessage(TIMMessage lastMsg, final TIMCallBack callBack) {
        synchronized (this) {
            int upTo = lastMsg == null ? messages.size() : messages.indexOf(lastMsg) + 1;
            readCount = Math.max(readCount, upTo);
        }
        TIMManager.getInstance().post(callBack::onSuccess);
    }

}
