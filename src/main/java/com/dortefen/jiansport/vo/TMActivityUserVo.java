/*
 * Carries one participant of an activity, for both signup and follow lists, and can be serialized.
 * Most getters return the stored value or, when it is null, log a debug message and return an
 * empty string; getCheckinStatus returns 0 instead of null. getTeamMember alone returns null as
 * is, and the list adapter relies on that null to tell whether the list holds team signups. The
 * setters store whatever they are given, null included.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class's shape, so changing fields
 * changes the serialized form's identity.
 */
public class TMActivityUserVo implements Serializable {
  /**
   * Fields are package-private, so code in this package that reads them directly gets the raw
   * nulls the getters hide.
   */
  String activityFollowId;

  String activityId;
  String name;

  String phoneNumber;
  String idNumber;
  String createTime;
  String userId;
  String token;
  String source;
  String activitySignupId;
    String joinNickName;
  String joinPortrait;
    String joinGender;

  String checkinTime;
  /**
   * May hold null; the getter never returns null.
   */
  Long checkinStatus;
  String teamMember;
/**
 * A non-static, non-transient final field, so it is written along with each serialized object.
 */
private final String TAG = "(活动人员vo)-";
    /**
     * Returns 0 for a missing status, which the adapter treats like status 0 and shows with no
     * badge.
     */
    public Long getCheckinStatus() {
        if(checkinStatus != null){
            return  checkinStatus;
        }else{
                TMLogUtils.d(TAG,"空值 checkinStatus");
           return 0l;
        }
    }

    public void setCheckinStatus(Long checkinStatus) {
        this.checkinStatus = checkinStatus;
    }

    /**
     * No null substitution here: a null value means the person signed up with no team members.
     */
    public String getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(String teamMember) {
        this.teamMember = teamMember;
    }

    public String getActivitySignupId() {
        if(activitySignupId != null){
            return  activitySignupId;
        }else{
            TMLogUtils.d(TAG,"空值 activitySignupId");
            return "";
        }
    }

    public void setActivitySignupId(String activitySignupId) {
        this.activitySignupId = activitySignupId;
    }

    /**
     * Returns either a stored value, which the adapter parses as a decimal long, or "" when none
     * is set, which the adapter treats as "no check-in time".
     */
    public String getCheckinTime() {

        if(checkinTime != null){
            return  checkinTime;
        }else{
            TMLogUtils.d(TAG,"空值 checkinTime");
            return "";
        }
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getActivityFollowId() {

        if(activityFollowId != null){
            return  activityFollowId;
        }else{
            TMLogUtils.d(TAG,"空值 activityFollowId");
            return "";
        }
    }

    public void setActivityFollowId(String activityFollowId) {
        this.activityFollowId = activityFollowId;
    }

    public String getActivityId() {

        if(activityId != null){
            return  activityId;
        }else{
            TMLogUtils.d(TAG,"空值 activityId");
            return "";
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        if (name != null) {
            return name;
        } else {
            TMLogUtils.d(TAG,"空值 name");
            return "";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        if (phoneNumber != null) {
            return phoneNumber;
        } else {
            TMLogUtils.d(TAG,"空值 phoneNumber");
            return "";
        }

    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIdNumber() {
        if (idNumber != null) {
            return idNumber;
        } else {
            TMLogUtils.d(TAG,"空值 idNumber");
            return "";
        }

    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * Same convention as getCheckinTime: the adapter checks for "" before parsing the value as a
     * decimal long.
     */
    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        } else {
            TMLogUtils.d(TAG,"空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        if (userId != null) {
            return userId;
        } else {
            TMLogUtils.d(TAG,"空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        if (token != null) {
            return token;
        } else {
            TMLogUtils.d(TAG,"空值 token");
            return "";
        }

    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSource() {
        if (source != null) {
            return source;
        } else {
            TMLogUtils.d(TAG,"空值 source");
            return "";
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getJoinNickName() {
        if (joinNickName != null) {
            return joinNickName;
        } else {
            TMLogUtils.d(TAG,"空值 joinNickName");
            return "";
        }
    }

    public void setJoinNickName(String joinNickName) {
        this.joinNickName = joinNickName;
    }

    /**
     * The empty string returned for a missing portrait is still passed to TMImageUrlUtils by the
     * adapter.
     */
    public String getJoinPortrait() {
        if (joinPortrait != null) {
            return joinPortrait;
        } else {
            TMLogUtils.d(TAG,"空值 joinPortrait");
            return "";
        }
    }

    public void setJoinPortrait(String joinPortrait) {
        this.joinPortrait = joinPortrait;
    }

    public String getJoinGender() {
        if (joinGender != null) {
            return joinGender;
        } else {
            TMLogUtils.d(TAG,"空值 joinGender");
            return "";
        }
    }

    public void setJoinGender(String joinGender) {
        this.joinGender = joinGender;
    }
}
