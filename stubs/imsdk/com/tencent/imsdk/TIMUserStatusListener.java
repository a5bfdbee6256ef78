/* Stand-in for com.tencent.imsdk.TIMUserStatusListener (Tencent IM SDK, see TIMManager): told when the login is lost. */
package com.tencent.imsdk;

public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
