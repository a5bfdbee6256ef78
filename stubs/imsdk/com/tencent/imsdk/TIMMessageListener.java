/* Stand-in for com.tencent.imsdk.TIMMessageListener (Tencent IM SDK, see TIMManager): told of messages from others. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
