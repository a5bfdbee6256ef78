/* Stand-in for com.umeng.socialize.media.UMMin (Umeng share SDK, not served): a WeChat mini-program page to share. Only kept, never sent. */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String mPath;
    private String mUserName;

    public UMMin(String url) {
        mUrl = url;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

}
