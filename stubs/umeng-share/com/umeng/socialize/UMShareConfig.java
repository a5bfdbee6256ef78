/* Stand-in for com.umeng.socialize.UMShareConfig (Umeng share SDK, not served): keeps the one option the app sets. */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /**
     * The flag is stored but nothing here reads it, so getPlatformInfo behaves the same either
     * way, whereas in the Umeng SDK it decides whether fetching user info forces a fresh
     * authorisation.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }

}
