/*
 * Represents one person signed up for a lesson: six sign-up strings, five profile strings, and a
 * list of entries of the same class, so one instance can also hold a whole sign-up list. Each
 * string getter returns its value or, if null, passes the field name to TMLogUtils.d and returns
 * an empty string. The list getter returns its field unchanged, possibly null.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMClassSignupUserVo implements Serializable {
    /**
     * Sign-up record fields. payType and createTime are plain text and are not parsed or checked
     * here.
     */
    private String id,lessonSignupId,lessonId,payType,userId,createTime;

    /**
     * Profile fields of the signed-up user. gender and masterLevel are raw strings, so any mapping
     * to labels or numbers happens outside this class.
     */
    private String headImg,nickName,gender,phoneNum,masterLevel;

    /**
     * Nested sign-up entries of the same type. Held by reference, not copied, and null until set.
     */
    List<TMClassSignupUserVo> tmResTeacherLessonSignupVOList;

    private final String TAG = "课程报名人员Vo";

    /**
     * The phone number is returned unformatted. An empty result means it was either null or
     * explicitly set to an empty string; only the null case is reported.
     */
    public String getPhoneNum() {
        if(phoneNum!=null){
            return phoneNum;
        }
        TMLogUtils.d(TAG,"空值 phoneNum");
        return "";
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * No null substitution here, unlike the string getters, so check for null before iterating.
     */
    public List<TMClassSignupUserVo> getTmResTeacherLessonSignupVOList() {
        return tmResTeacherLessonSignupVOList;
    }

    public void setTmResTeacherLessonSignupVOList(List<TMClassSignupUserVo> tmResTeacherLessonSignupVOList) {
        this.tmResTeacherLessonSignupVOList = tmResTeacherLessonSignupVOList;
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

    public String getLessonSignupId() {
        if(lessonSignupId!=null){
            return lessonSignupId;
        }
        TMLogUtils.d(TAG,"空值 lessonSignupId");
        return "";
    }

    public void setLessonSignupId(String lessonSignupId) {
        this.lessonSignupId = lessonSignupId;
    }

    public String getLessonId() {
        if(lessonId!=null){
            return lessonId;
        }
        TMLogUtils.d(TAG,"空值 lessonId");
        return "";
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getPayType() {
        if(payType!=null){
            return payType;
        }
        TMLogUtils.d(TAG,"空值 payType");
        return "";
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public String getGender() {
        if(gender!=null){
            return gender;
        }
        TMLogUtils.d(TAG,"空值 gender");
        return "";
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMasterLevel() {
        if(masterLevel!=null){
            return masterLevel;
        }
        TMLogUtils.d(TAG,"空值 masterLevel");
        return "";
    }

    public void setMasterLevel(String masterLevel) {
        this.masterLevel = masterLevel;
    }
}
