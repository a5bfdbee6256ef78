/*
 * Profile entry for a listed user that also serves as the response wrapper carrying a list of the
 * same type, so one class parses both the list response and each item. Counts and flags are kept
 * as strings. All string getters substitute an empty string for null.
 */
package com.dortefen.jiansport.vo.daRen;

import java.io.Serializable;
import java.util.List;

/**
 * 达人 vo, 同时是达人列表的外壳 (tmRespUserVOList)
 * String 的 get 方法为 null 时返回 ""
 */
public class TMDaRenVo implements Serializable {

    private String id;
    private String userId;
    private String nickName;
    private String headImg;
    private String coverImg;
    private String masterLevel;
    private String fansNum;
    private String dynamicTitle;
    private String sportTypeTitles;
    /**
     * The only field with a setter, so this flag can be changed locally after parsing; it is a
     * string, so callers compare it by value.
     */
    private String isFollow;
    /**
     * Returned without defaulting, so it is null on item entries and on wrappers with no list.
     */
    private List<TMDaRenVo> tmRespUserVOList;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public String getCoverImg() {
        return coverImg == null ? "" : coverImg;
    }

    public String getMasterLevel() {
        return masterLevel == null ? "" : masterLevel;
    }

    public String getFansNum() {
        return fansNum == null ? "" : fansNum;
    }

    public String getDynamicTitle() {
        return dynamicTitle == null ? "" : dynamicTitle;
    }

    public String getSportTypeTitles() {
        return sportTypeTitles == null ? "" : sportTypeTitles;
    }

    public String getIsFollow() {
        return isFollow == null ? "" : isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public List<TMDaRenVo> getTmRespUserVOList() {
        return tmRespUserVOList;
    }
}
