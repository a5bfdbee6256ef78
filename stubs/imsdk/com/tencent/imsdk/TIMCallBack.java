/* Stand-in for com.tencent.imsdk.TIMCallBack (Tencent IM SDK, see TIMManager): the answer of a call with no value. */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
