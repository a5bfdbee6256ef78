/* Stand-in for com.tencent.imsdk.TIMMessage (Tencent IM SDK, see TIMManager): a message of elements; sending fills in its sender, time, id and conversation. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private String msgId = "";
    private long timestamp;
    private long seq;
    private String sender;
    private TIMUserProfile senderProfile;
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    /** Seconds since 1970 at sending. */
    public long timestamp() {
        return timestamp;
    }

    /** Sent by the user logged in now. */
    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** The sender's profile as it was when the message was sent. */
    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public Msg getMsg() {
        return new Msg(seq);
    }

    /** Called by TIMConversation.sendMessage. */
    void sent(TIMConversation conversation, TIMUserProfile senderProfile, String msgId, long seq) {
        this.conversation = conversation;
        this.senderProfile = senderProfile;
        this.sender = senderProfile.getIdentifier();
        this.msgId = msgId;
        this.seq = seq;
        this.timestamp = System.currentTimeMillis() / 1000;
        for (TIMElem e : elements) {
            if (e instanceof TIMImageElem) {
                ((TIMImageElem) e).makeImageList();
            }
        }
    }

    /** The message's place in its conversation. */
    public static class Msg {
        private final long seq;

        Msg(long seq) {
            this.seq = seq;
        }

        public long seq() {
            return seq;
        }
    }
}
