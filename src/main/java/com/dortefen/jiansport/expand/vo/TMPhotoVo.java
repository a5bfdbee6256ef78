/*
 * Serializable record for one picture or video entry, holding eight string fields: type marker,
 * picture name, native path, key, earlier image URL, path, token and video flag. Every getter maps
 * null to an empty string, so callers can use equals or isEmpty without null checks. Setters store
 * values as given, including null. Since no field is a number or boolean, any flag comparison is a
 * string comparison against the value the caller wrote.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;

/**
 * 图片/视频 vo (选图、上传、图片浏览)
 * type: nat 本地 / net 网络, 可带 fromUnQiNiu、unShuiYin 等标记
 * String 的 get 方法为 null 时返回 ""
 */
public class TMPhotoVo implements Serializable {

    /**
     * Marker string that callers compare as text. An unset marker reads back as an empty string,
     * not null.
     */
    private String type;
    private String picName;
    private String picNativePath;
    private String picQiNiuKey;
    private String browserBeforeImgUrl;
    private String path;
    private String token;
    /**
     * Held as a string, not a boolean. An unset value reads back as an empty string, which callers
     * must treat as "not set".
     */
    private String isVideo;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicName() {
        return picName == null ? "" : picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPicNativePath() {
        return picNativePath == null ? "" : picNativePath;
    }

    public void setPicNativePath(String picNativePath) {
        this.picNativePath = picNativePath;
    }

    public String getPicQiNiuKey() {
        return picQiNiuKey == null ? "" : picQiNiuKey;
    }

    public void setPicQiNiuKey(String picQiNiuKey) {
        this.picQiNiuKey = picQiNiuKey;
    }

    public String getBrowserBeforeImgUrl() {
        return browserBeforeImgUrl == null ? "" : browserBeforeImgUrl;
    }

    public void setBrowserBeforeImgUrl(String browserBeforeImgUrl) {
        this.browserBeforeImgUrl = browserBeforeImgUrl;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsVideo() {
        return isVideo == null ? "" : isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }
}
