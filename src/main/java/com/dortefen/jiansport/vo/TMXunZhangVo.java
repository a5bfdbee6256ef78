/*
 * Models medal data from a server response, with one class serving both as a single medal and as a
 * container. As a single medal it holds ids, title, description, images for the lit and unlit
 * states and an obtained flag. As a container it holds two nested lists of the same type plus a
 * total. String getters replace null with "" and log a debug line tagged with TAG, while the two
 * list getters and the total getter return whatever was stored, null included, so callers must
 * null-check those three. Because the class is Serializable, the whole nested tree is written with
 * the object, which requires the lists' runtime types to be serializable too.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * result =         {
 medalId = ff8080815d715fa0015d715fc0520000;
 medalRecordId = ff8080815d6ec36d015d6ec3ad600010;
 name = 金牌;
 id = ff8080815d6ec36d015d6ec3ad600010;
 description = 为那些想要成功却又没有成功的人颁发;
 },
 */
public class TMXunZhangVo implements Serializable{

    /**
     * medalId
     */
    private String medalId;
    /**
     * Same null-to-empty pattern as every string getter here: reading never modifies the field,
     * only the returned value is substituted.
     */
    public String getMedalId() {
        if (medalId != null) {
            return medalId;
        }else{
            TMLogUtils.d(TAG,"空值 medalId");
            return "";
        }
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
    }


    /**
     * userId
     */
    private String userId;
    public String getUserId() {
        if (userId != null) {
            return userId;
        }else{
            TMLogUtils.d(TAG,"空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 创建时间
     */
    private String createTime;
    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        }else{
            TMLogUtils.d(TAG,"空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 勋章记录ID
     */
    private String medalRecordId;
    public String getMedalRecordId() {
        if (medalRecordId != null) {
            return medalRecordId;
        }else{
            TMLogUtils.d(TAG,"空值 medalRecordId");
            return "";
        }
    }

    public void setMedalRecordId(String medalRecordId) {
        this.medalRecordId = medalRecordId;
    }

    /**
     * 点亮勋章
     */
    private String img;
    public String getImg() {
        if (img != null) {
            return img;
        }else{
            TMLogUtils.d(TAG,"空值 img");
            return "";
        }
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * tmRespMedalVOList
     */
    List<TMXunZhangVo> tmRespMedalVOList;
    /**
     * No fallback here: this returns null when unset, unlike the string getters, so check before
     * iterating. The stored list itself is returned, so changes made through it alter this object.
     */
    public List<TMXunZhangVo> getTmRespMedalVOList() {
        return tmRespMedalVOList;
    }

    /**
     * Stores the reference as given. Elements are of this same class, so nesting can go several
     * levels deep.
     */
    public void setTmRespMedalVOList(List<TMXunZhangVo> tmRespMedalVOList) {
        this.tmRespMedalVOList = tmRespMedalVOList;
    }


    /**
     * 高亮勋章
     */
    private String highlighImg;
    public String getHighlighImg() {
        if (highlighImg != null) {
            return highlighImg;
        }else{
            TMLogUtils.d(TAG,"空值 highlighImg");
            return "";
        }
    }

    public void setHighlighImg(String highlighImg) {
        this.highlighImg = highlighImg;
    }

    /**
     * 未点亮勋章
     */
    private String unHighlightImg;
    public String getUnHighlightImg() {
        if (unHighlightImg != null) {
            return unHighlightImg;
        }else{
            TMLogUtils.d(TAG,"空值 unHighlightImg");
            return "";
        }
    }

    public void setUnHighlightImg(String unHighlightImg) {
        this.unHighlightImg = unHighlightImg;
    }


    /**
     * id
     */
    private String id;
    public String getId() {
        if (id != null) {
            return id;
        }else{
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 标题
     */
    private String title;
    public String getTitle() {
        if (title != null) {
            return title;
        }else{
            TMLogUtils.d(TAG,"空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 详情
     */
    private String description;
    public String getDescription() {
        if (description != null) {
            return description;
        }else{
            TMLogUtils.d(TAG,"空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 是否是获得的勋章
     */
    private String isGet;
    /**
     * The obtained flag is a string rather than a boolean, so comparisons must be textual, and an
     * unset flag reads as "" rather than false.
     */
    public String getIsGet() {
        if (isGet != null) {
            return isGet;
        }else{
            TMLogUtils.d(TAG,"空值 isGet");
            return "";
        }
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }

    /**
     * tmRespMedalRecordVOList
     */
    List<TMXunZhangVo> tmRespMedalRecordVOList;
    /**
     * Same contract as getTmRespMedalVOList: it returns null when never set, and it returns the
     * stored list itself rather than a copy.
     */
    public List<TMXunZhangVo> getTmRespMedalRecordVOList() {
        return tmRespMedalRecordVOList;
    }

    public void setTmRespMedalRecordVOList(List<TMXunZhangVo> tmRespMedalRecordVOList) {
        this.tmRespMedalRecordVOList = tmRespMedalRecordVOList;
    }

    /**
     * tmRespMedalRecordVOListTotal
     */
    private String tmRespMedalRecordVOListTotal;
    /**
     * Returns null when unset, with no "" substitution. The count is text and is never checked
     * against the size of tmRespMedalRecordVOList.
     */
    public String getTmRespMedalRecordVOListTotal() {
        return tmRespMedalRecordVOListTotal;
    }

    public void setTmRespMedalRecordVOListTotal(String tmRespMedalRecordVOListTotal) {
        this.tmRespMedalRecordVOListTotal = tmRespMedalRecordVOListTotal;
    }

    //TAG
    private final String TAG = "(勋章vo)-";
}
