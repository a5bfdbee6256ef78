/*
 * Carousel data object that serves both as a single image entry and as the outer wrapper holding a
 * list of entries, so one class parses both response shapes. Every string getter maps null to an
 * empty string, so callers can display or compare the values without null checks. The list getter
 * returns the raw field.
 */
package com.dortefen.jiansport.vo;

import java.util.List;

/**
 * 轮播图 vo, 同时是轮播图列表的外壳 (tmRespScrollImgVOList)
 * String 的 get 方法为 null 时返回 ""
 */
public class TMLunBoVo extends TMBaseVo {

    /**
     * Only filled on the wrapper. It is null when the response has no list, because its getter
     * does not default it.
     */
    private List<TMLunBoVo> tmRespScrollImgVOList;
    private String title;
    private String img;
    private String url;
    private String fromTo;
    private String fromId;
    private String keyWord;
    private String msgState;
    private String venueType;
    private String moudleType;
    private String canvesType;

    public List<TMLunBoVo> getTmRespScrollImgVOList() {
        return tmRespScrollImgVOList;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getFromTo() {
        return fromTo == null ? "" : fromTo;
    }

    public String getFromId() {
        return fromId == null ? "" : fromId;
    }

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public String getMsgState() {
        return msgState == null ? "" : msgState;
    }

    public String getVenueType() {
        return venueType == null ? "" : venueType;
    }

    public String getMoudleType() {
        return moudleType == null ? "" : moudleType;
    }

    public void setMoudleType(String moudleType) {
        this.moudleType = moudleType;
    }

    public String getCanvesType() {
        return canvesType == null ? "" : canvesType;
    }

    public void setCanvesType(String canvesType) {
        this.canvesType = canvesType;
    }
}
