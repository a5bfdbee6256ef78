/* Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, not served): the platforms the app shares to and signs in with. */
package com.umeng.socialize.bean;

/**
 * Only four platforms exist in this stub, whereas the Umeng enum lists many more, such as SINA.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
