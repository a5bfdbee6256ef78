/* Stand-in for com.tencent.imsdk.TIMConversationType (Tencent IM SDK, see TIMManager). */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
