/*
 * Carries one reward-value record: eight identifier, time and text strings plus a nested instance
 * of the same class. String getters return an empty string for null after passing the field name
 * to TMLogUtils.d. Setters store whatever they are given, including null. The nested instance is
 * read and written with no such substitution.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMAwardValHintVo implements Serializable {

    private String userId, fromId, fromTo, contentId, contentLikeId, createTime, val, title;

    /**
     * Nested object of the same class, so a response can wrap the record one level down; it stays
     * null unless set.
     */
    TMAwardValHintVo tmRespValVO;

    private final String TAG = "奖励简动值vo";

    public String getContentId() {
        if(contentId!=null){
            return contentId;
        }
        TMLogUtils.d(TAG,"空值 contentId");
        return "";
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFromTo() {
        if(fromTo!=null){
            return fromTo;
        }
        TMLogUtils.d(TAG,"空值 fromTo");
        return "";
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        if(fromId!=null){
            return fromId;
        }
        TMLogUtils.d(TAG,"空值 fromId");
        return "";
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getCreateTime() {
        if(createTime!=null){
            return createTime;
        }
        TMLogUtils.d(TAG,"空值 createTime");
        return "";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContentLikeId() {
        if(contentLikeId!=null){
            return contentLikeId;
        }
        TMLogUtils.d(TAG,"空值 contentLikeId");
        return "";
    }

    public void setContentLikeId(String contentLikeId) {
        this.contentLikeId = contentLikeId;
    }

    /**
     * Unlike the string getters, this returns the field exactly as stored, so callers must handle
     * null.
     */
    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }

    public String getTitle() {
        if(title!=null){
            return title;
        }
        TMLogUtils.d(TAG,"空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * val is kept as text. A missing value comes back as an empty string, and Integer.parseInt("")
     * throws NumberFormatException, so callers that parse it need to check for empty first.
     */
    public String getVal() {
        if(val!=null){
            return val;
        }
        TMLogUtils.d(TAG,"空值 val");
        return "";
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getUserId() {
        if(userId!=null){
            return userId;
        }
        TMLogUtils.d(TAG,"空值 userId");
        return "";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
