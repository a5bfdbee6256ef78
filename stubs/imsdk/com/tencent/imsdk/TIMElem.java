/* Stand-in for com.tencent.imsdk.TIMElem (Tencent IM SDK, see TIMManager): one part of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {

    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}
