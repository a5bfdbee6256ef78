/*
 * Describes a prize or lottery record with fourteen string fields and a list of records of the
 * same class. One instance can therefore be a single entry or a holder whose list carries the
 * entries. Every string getter returns its value, or reports a null to TMLogUtils.d with the TAG
 * and returns an empty string. Setters and the list accessors pass values through unchanged.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMAwardVo implements Serializable {

    /**
     * None of these fields is validated, trimmed or converted. Times such as createTime and
     * awardTime stay raw strings, so any date handling has to happen outside this class.
     */
    private String id,headImg,nickName,gameLotteryId,gameLotteryRecordId,record,
            userId,createTime,title,releaseName,releaseLogo,recordType,
            releaseDescribe,awardTime;

    /**
     * Nested records of the same type; null until set, and returned as stored rather than replaced
     * with an empty list.
     */
    List<TMAwardVo> tmRespGameLotteryRecordVOList;

    private final String TAG = "(奖品vo)-";

    /**
     * Returns "" both when recordType was never set and when it was set to "", so the two cases
     * look the same to callers. Only the null case is reported.
     */
    public String getRecordType() {
        if(recordType!=null){
            return recordType;
        }
        TMLogUtils.d(TAG,"空值 recordType");
        return "";
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getId() {
        if(id!=null){
            return id;
        }
        TMLogUtils.d(TAG,"空值 id");
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImg() {
        if(headImg!=null){
            return headImg;
        }
        TMLogUtils.d(TAG,"空值 headImg");
        return "";
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        if(nickName!=null){
            return nickName;
        }
        TMLogUtils.d(TAG,"空值 nickName");
        return "";
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGameLotteryId() {
        if(gameLotteryId!=null){
            return gameLotteryId;
        }
        TMLogUtils.d(TAG,"空值 gameLotteryId");
        return "";
    }

    public void setGameLotteryId(String gameLotteryId) {
        this.gameLotteryId = gameLotteryId;
    }

    public String getGameLotteryRecordId() {
        if(gameLotteryRecordId!=null){
            return gameLotteryRecordId;
        }
        TMLogUtils.d(TAG,"空值 gameLotteryRecordId");
        return "";
    }

    public void setGameLotteryRecordId(String gameLotteryRecordId) {
        this.gameLotteryRecordId = gameLotteryRecordId;
    }

    public String getRecord() {
        if(record!=null){
            return record;
        }
        TMLogUtils.d(TAG,"空值 record");
        return "";
    }

    public void setRecord(String record) {
        this.record = record;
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

    public String getReleaseName() {
        if(releaseName!=null){
            return releaseName;
        }
        TMLogUtils.d(TAG,"空值 releaseName");
        return "";
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getReleaseLogo() {
        if(releaseLogo!=null){
            return releaseLogo;
        }
        TMLogUtils.d(TAG,"空值 releaseLogo");
        return "";
    }

    public void setReleaseLogo(String releaseLogo) {
        this.releaseLogo = releaseLogo;
    }

    public String getReleaseDescribe() {
        if(releaseDescribe!=null){
            return releaseDescribe;
        }
        TMLogUtils.d(TAG,"空值 releaseDescribe");
        return "";
    }

    public void setReleaseDescribe(String releaseDescribe) {
        this.releaseDescribe = releaseDescribe;
    }

    public String getAwardTime() {
        if(awardTime!=null){
            return awardTime;
        }
        TMLogUtils.d(TAG,"空值 awardTime");
        return "";
    }

    public void setAwardTime(String awardTime) {
        this.awardTime = awardTime;
    }

    /**
     * Returns the stored reference or null. The list is not copied, so changes made through it are
     * visible in this object.
     */
    public List<TMAwardVo> getTmRespGameLotteryRecordVOList() {
        return tmRespGameLotteryRecordVOList;
    }

    /**
     * Stores the given reference directly. Later changes to the caller's list show up here, and
     * passing null clears it.
     */
    public void setTmRespGameLotteryRecordVOList(List<TMAwardVo> tmRespGameLotteryRecordVOList) {
        this.tmRespGameLotteryRecordVOList = tmRespGameLotteryRecordVOList;
    }
}
