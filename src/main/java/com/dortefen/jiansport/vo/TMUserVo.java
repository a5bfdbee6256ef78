/*
 * Holds one flat record of mostly String properties (ids, names, counts, times, fees, coordinates)
 * as a serializable bean; values go in through setters and come out through getters, and no method
 * ties one field to another. Most String getters turn a null field into "" after calling
 * TMLogUtils.d with TAG and the field name. getMasterLevel falls back to "0" and getCheckinStatus
 * falls back to 0L. The list getters, the nested-object getters and a few String getters return
 * the stored value unchanged, null included. Several fields are typed TMUserVo or List<TMUserVo>,
 * so one instance can carry a tree of further instances that behave the same way. No call order is
 * required: a new instance reads as defaults and nulls until setters run.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.io.Serializable;
import java.util.List;

/**
 * 活动人员vo
 */
public class TMUserVo implements Serializable {

    /**
     * Nested list of the same type, so each element has its own fields and its own fallback
     * getters. Its getter returns the list as stored, so callers must handle null. The matching
     * count is kept separately in the next field.
     */
    List<TMUserVo> acitvitySignupUserVOList;
    /**
     * The count is a String and is set on its own. Nothing in the class derives it from the list
     * size or keeps the two in step. A list of 3 elements can sit next to a total of "" or "10".
     */
    private String acitvitySignupUserVOListTotal;
    String activityFollowId;
    String activityId;
    String activitySignupId;
    private String adminId;
    private String authorizationCode;
    String birthday;
    private String browseNum;
    private String checkType;
    /**
     * The only scalar that is not a String. Because it is a boxed Long it can hold null, which
     * getCheckinStatus replaces with 0L rather than "".
     */
    Long checkinStatus;
    String checkinTime;
    String city;
    private String classId;
    private String coachAdept;
    private String coachCoverImg;
    private String coachCredentialImg;
    private String coachCredentialTxt;
    private String coachExpImg;
    private String coachExpTxt;
    private String coachId;
    private String coachLevel;
    private String coachSn;
    private String coachTitle;
    private String coachType;
    private String commentNum;
    private String contentFollowId;
    private String contentId;
    private String contentStr;
    String coverImg;
    String createTime;
    private String createTimeFormat;
    private String description;
    private String detail;
    private String devModel;
    String devToken;
    String district;
    private String fansNum;
    String fee;
    String feeFormat;
    private String followNum;
    private String fromCreateTime;
    private String fromId;
    private String fromTo;
    String gender;
    private String giveFee;
    String headImg;
    /**
     * Fields without a modifier are package-private. Code in com.dortefen.jiansport.vo can read them
     * directly, bypassing the null-to-default getters and seeing real nulls.
     */
    String id;
    /**
     * idNum and idNumber are separate fields with separate getters and setters. Writing one leaves
     * the other unchanged, so code must read the same one it wrote.
     */
    String idNum;
    String idNumber;
    private String img;
    private String isBindWX;
    private String isBlack;
    private String isCoach;
    private String isFaceExist;
    private String isFollow;
    private String isMaster;
    String isNew;
    String isSignin;
    private String isTest;
    private String isVenue;
    private String joinDays;
    String joinGender;
    String joinNickName;
    String joinPortrait;
    String lastTime;
    String latitude;
    private String lessonNum;
    private String likeNum;
    String longitude;
    private String masterGrade;
    private String masterLevel;
    private String masterLevelTitle;
    /**
     * Another nested TMUserVo list. Its getter has no null fallback, so a record with no members
     * set reports null, not an empty list.
     */
    List<TMUserVo> memberList;
    String name;
    private String needApplyId;
    private String needChangePwd;
    String nickName;
    private String notReadMsgNum;
    String openId;
    private String orderNum;
    /**
     * phoneNum and phoneNumber are independent fields, just like idNum and idNumber. Each has its
     * own getter that turns null into "".
     */
    String phoneNum;
    String phoneNumber;
    String province;
    private String ranking;
    private String reject;
    String releaseDescribe;
    String releaseLogo;
    String releaseName;
    String releaseSlogan;
    private String releaseUserId;
    private String shareNum;
    private String signinTime;
    private String signupTime;
    private String signupTitle;
    private String signupWays;
    String source;
    private String sportTypeId;
    private String sportTypeTitle;
    private String sportTypeTitles;
    private String srcHeadImg;
    private String step;
    private String studentNum;
    private String submitTime;
    String teamMember;
    private String teamTitle;
    private String title;
    /**
     * Package-private like most of the list fields, while tmResCoachVOList below is private. Both
     * kinds are read and written the same way through their accessors.
     */
    List<TMUserVo> tmBizActivitySignupUserVOList;
    private List<TMUserVo> tmResCoachVOList;
    String tmResCoachVOListTotal;
    /**
     * The only list whose elements are not TMUserVo. It holds TMVenueVo items, so walking nested
     * records must handle both element types.
     */
    List<TMVenueVo> tmResVenueVOList;
    List<TMUserVo> tmRespContentFollowVOList;
    private String tmRespContentFollowVOListTotal;
    private List<TMUserVo> tmRespContentLikeVOList;
    private String tmRespContentLikeVOListTotal;
    private List<TMUserVo> tmRespUserVOList;
    private String tmRespUserVOListTotal;
    /**
     * A single nested value object, not a list. Its getter returns it as stored, null included.
     */
    TMAwardValHintVo tmRespValVO;
    List<TMUserVo> tmrespMapActivitySingUpInfoVOList;
    String token;
    private String topic;
    private String topicId;
    private String totalFee;
    private String totalFeeFormat;
    String unionId ;
    private String updateTime;
    String userId;
    String userName ;
    private String userType;
    /**
     * userVo1 and userVo2 hold nested instances that a caller may set to any TMUserVo, including
     * this one. Java serialization writes a repeated reference once and later refers back to it,
     * so such a cycle still serializes.
     */
    private TMUserVo userVo1;
    private TMUserVo userVo2;
    String val;
    private String venueAttestImg;
    private String venueId;
    private String venueTitle;
    private String venueType;
    private String video;
    String wechat;
    private String wxNickName;
    private String wxOpenId;

    /**
     * Leaves every field at its Java default (null for references). Until setters run, the
     * fallback getters report "", "0" or 0L, and the remaining getters report null.
     */
    public TMUserVo(){}

    /**
     * Field initializers run before the constructor body whatever their position in the source, so
     * TAG is already set by the time any getter can call TMLogUtils.d with it.
     */
    private final String TAG = "(活动人员vo)-";


    /**
     * Returns the stored list reference without a null fallback. Changes made through the returned
     * list are visible to every holder of this instance.
     */
    public List<TMUserVo> getTmrespMapActivitySingUpInfoVOList() {
        return tmrespMapActivitySingUpInfoVOList;
    }

    public void setTmrespMapActivitySingUpInfoVOList(List<TMUserVo> tmrespMapActivitySingUpInfoVOList) {
        this.tmrespMapActivitySingUpInfoVOList = tmrespMapActivitySingUpInfoVOList;
    }

    /**
     * The null-fallback pattern shared by most String getters. A non-null field, even "", is
     * returned as is. A null field triggers TMLogUtils.d(TAG, "空值 venueAttestImg") and the method
     * returns "". A result of "" therefore cannot tell an unset field from one set to "". The call
     * to TMLogUtils.d repeats on every read while the field stays null.
     */
    public String getVenueAttestImg() {
        if (venueAttestImg!=null){
            return venueAttestImg;
        }else {
            TMLogUtils.d(TAG,"空值 venueAttestImg");
            return "";
        }
    }

    /**
     * Stores the argument as given, with no trimming or checks. Passing null puts the getter back
     * on its "" fallback.
     */
    public void setVenueAttestImg(String venueAttestImg) {
        this.venueAttestImg = venueAttestImg;
    }

    /**
     * Uses the same null-to-"" fallback as the other String getters. Each getter passes its own
     * field name in the message, so the logged text tells which property was missing.
     */
    public String getSportTypeTitle() {
        if (sportTypeTitle!=null){
            return sportTypeTitle;
        }else {
            TMLogUtils.d(TAG,"空值 sportTypeTitle");
            return "";
        }
    }

    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }

    public String getSportTypeId() {
        if (sportTypeId!=null){
            return sportTypeId;
        }else {
            TMLogUtils.d(TAG,"空值 sportTypeId");
            return "";
        }
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    /**
     * Returns the stored list, null included. The count for this list is read through
     * getTmRespContentLikeVOListTotal, which falls back to "" instead.
     */
    public List<TMUserVo> getTmRespContentLikeVOList() {
        return tmRespContentLikeVOList;
    }

    public void setTmRespContentLikeVOList(List<TMUserVo> tmRespContentLikeVOList) {
        this.tmRespContentLikeVOList = tmRespContentLikeVOList;
    }

    /**
     * A null count becomes "", not "0". Integer.parseInt("") throws NumberFormatException, so a
     * caller that parses this value must check for "" first.
     */
    public String getTmRespContentLikeVOListTotal() {
        if (tmRespContentLikeVOListTotal!=null){
            return tmRespContentLikeVOListTotal;
        }else {
            TMLogUtils.d(TAG,"空值 tmRespContentLikeVOListTotal");
            return "";
        }
    }

    public void setTmRespContentLikeVOListTotal(String tmRespContentLikeVOListTotal) {
        this.tmRespContentLikeVOListTotal = tmRespContentLikeVOListTotal;
    }

    public String getSubmitTime() {
        if (submitTime!=null){
            return submitTime;
        }else {
            TMLogUtils.d(TAG,"空值 submitTime");
            return "";
        }
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    /**
     * Timestamps are kept as plain Strings. No format is checked on set, and an unset value reads
     * as "", so any date parsing belongs to the caller.
     */
    public String getUpdateTime() {
        if (updateTime!=null){
            return updateTime;
        }else {
            TMLogUtils.d(TAG,"空值 updateTime");
            return "";
        }
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCheckType() {
        if (checkType!=null){
            return checkType;
        }else {
            TMLogUtils.d(TAG,"空值 checkType");
            return "";
        }
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getReject() {
        if (reject!=null){
            return reject;
        }else {
            TMLogUtils.d(TAG,"空值 reject");
            return "";
        }
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public String getNeedApplyId() {
        if (needApplyId!=null){
            return needApplyId;
        }else {
            TMLogUtils.d(TAG,"空值 needApplyId");
            return "";
        }
    }

    public void setNeedApplyId(String needApplyId) {
        this.needApplyId = needApplyId;
    }

    public String getSignupTitle() {
        if (signupTitle!=null){
            return signupTitle;
        }else {
            TMLogUtils.d(TAG,"空值 signupTitle");
            return "";
        }
    }

    public void setSignupTitle(String signupTitle) {
        this.signupTitle = signupTitle;
    }

    public String getDetail() {
        if (detail!=null){
            return detail;
        }else {
            TMLogUtils.d(TAG,"空值 detail");
            return "";
        }
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Counts such as lessonNum and studentNum are Strings too. An unset count reads as "" rather
     * than "0", which matters when the result is parsed or shown as a number.
     */
    public String getLessonNum() {
        if (lessonNum!=null){
            return lessonNum;
        }else {
            TMLogUtils.d(TAG,"空值 lessonNum");
            return "";
        }
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }

    public String getStudentNum() {
        if (studentNum!=null){
            return studentNum;
        }else {
            TMLogUtils.d(TAG,"空值 studentNum");
            return "";
        }
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getContentStr() {
        if (contentStr!=null){
            return contentStr;
        }else {
            TMLogUtils.d(TAG,"空值 contentStr");
            return "";
        }
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public String getVenueTitle() {
        if (venueTitle!=null){
            return venueTitle;
        }else {
            TMLogUtils.d(TAG,"空值 venueTitle");
            return "";
        }
    }

    public void setVenueTitle(String venueTitle) {
        this.venueTitle = venueTitle;
    }

    /**
     * Uses the same fallback as the other String getters. The value is returned exactly as it was
     * set.
     */
    public String getAuthorizationCode() {
        if (authorizationCode!=null){
            return authorizationCode;
        }else {
            TMLogUtils.d(TAG,"空值 authorizationCode");
            return "";
        }
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getCoachCredentialTxt() {
        if (coachCredentialTxt!=null){
            return coachCredentialTxt;
        }else {
            TMLogUtils.d(TAG,"空值 coachCredentialTxt");
            return "";
        }
    }

    public void setCoachCredentialTxt(String coachCredentialTxt) {
        this.coachCredentialTxt = coachCredentialTxt;
    }

    public String getCoachCredentialImg() {
        if (coachCredentialImg!=null){
            return coachCredentialImg;
        }else {
            TMLogUtils.d(TAG,"空值 coachCredentialImg");
            return "";
        }
    }

    public void setCoachCredentialImg(String coachCredentialImg) {
        this.coachCredentialImg = coachCredentialImg;
    }

    public String getCoachExpTxt() {
        if (coachExpTxt!=null){
            return coachExpTxt;
        }else {
            TMLogUtils.d(TAG,"空值 coachExpTxt");
            return "";
        }
    }

    public void setCoachExpTxt(String coachExpTxt) {
        this.coachExpTxt = coachExpTxt;
    }

    public String getCoachExpImg() {
        if (coachExpImg!=null){
            return coachExpImg;
        }else {
            TMLogUtils.d(TAG,"空值 coachExpImg");
            return "";
        }
    }

    public void setCoachExpImg(String coachExpImg) {
        this.coachExpImg = coachExpImg;
    }

    public String getCoachSn() {
        if (coachSn!=null){
            return coachSn;
        }else {
            TMLogUtils.d(TAG,"空值 coachSn");
            return "";
        }
    }

    public void setCoachSn(String coachSn) {
        this.coachSn = coachSn;
    }

    /**
     * The coach-list total is package-private but is still read here with the "" fallback. The
     * list it describes is returned raw by getTmResCoachVOList below.
     */
    public String getTmResCoachVOListTotal() {
        if (tmResCoachVOListTotal!=null){
            return tmResCoachVOListTotal;
        }else {
            TMLogUtils.d(TAG,"空值 tmResCoachVOListTotal");
            return "";
        }
    }

    public void setTmResCoachVOListTotal(String tmResCoachVOListTotal) {
        this.tmResCoachVOListTotal = tmResCoachVOListTotal;
    }

    /**
     * Unlike the total above, this returns null when no list was set, so callers need separate
     * null handling for the list and its count.
     */
    public List<TMUserVo> getTmResCoachVOList() {
        return tmResCoachVOList;
    }

    /**
     * Stores the caller's list reference directly. Later changes to that list by the caller are
     * visible through the getter.
     */
    public void setTmResCoachVOList(List<TMUserVo> tmResCoachVOList) {
        this.tmResCoachVOList = tmResCoachVOList;
    }

    public String getCoachId() {
        if (coachId!=null){
            return coachId;
        }else {
            TMLogUtils.d(TAG,"空值 coachId");
            return "";
        }
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getClassId() {
        if (classId!=null){
            return classId;
        }else {
            TMLogUtils.d(TAG,"空值 classId");
            return "";
        }
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCoachTitle() {
        if (coachTitle!=null){
            return coachTitle;
        }else {
            TMLogUtils.d(TAG,"空值 coachTitle");
            return "";
        }
    }

    public void setCoachTitle(String coachTitle) {
        this.coachTitle = coachTitle;
    }

    public String getCoachType() {
        if (coachType!=null){
            return coachType;
        }else {
            TMLogUtils.d(TAG,"空值 coachType");
            return "";
        }
    }

    public void setCoachType(String coachType) {
        this.coachType = coachType;
    }

    public String getCoachCoverImg() {
        if (coachCoverImg!=null){
            return coachCoverImg;
        }else {
            TMLogUtils.d(TAG,"空值 coachCoverImg");
            return "";
        }
    }

    public void setCoachCoverImg(String coachCoverImg) {
        this.coachCoverImg = coachCoverImg;
    }

    public String getCoachAdept() {
        if (coachAdept!=null){
            return coachAdept;
        }else {
            TMLogUtils.d(TAG,"空值 coachAdept");
            return "";
        }
    }

    public void setCoachAdept(String coachAdept) {
        this.coachAdept = coachAdept;
    }

    public String getJoinDays() {
        if (joinDays!=null){
            return joinDays;
        }else {
            TMLogUtils.d(TAG,"空值 joinDays");
            return "";
        }
    }

    public void setJoinDays(String joinDays) {
        this.joinDays = joinDays;
    }

    /**
     * Uses the null-to-"" fallback. Any numeric meaning has to be parsed by the caller, with ""
     * handled first.
     */
    public String getStep() {
        if (step!=null){
            return step;
        }else {
            TMLogUtils.d(TAG,"空值 step");
            return "";
        }
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getRanking() {
        if (ranking!=null){
            return ranking;
        }else {
            TMLogUtils.d(TAG,"空值 ranking");
            return "";
        }
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    /**
     * Its setter comes later, after the venue-list accessors. The getter uses the same "" fallback
     * as the rest.
     */
    public String getAdminId() {
        if (adminId!=null){
            return adminId;
        }else {
            TMLogUtils.d(TAG,"空值 adminId");
            return "";
        }
    }

    public String getNeedChangePwd() {
        if (needChangePwd!=null){
            return needChangePwd;
        }else {
            TMLogUtils.d(TAG,"空值 needChangePwd");
            return "";
        }
    }

    public void setNeedChangePwd(String needChangePwd) {
        this.needChangePwd = needChangePwd;
    }

    /**
     * Returns the TMVenueVo list as stored. There is no fallback, so an unset list reads as null.
     */
    public List<TMVenueVo> getTmResVenueVOList() {
        return tmResVenueVOList;
    }

    public void setTmResVenueVOList(List<TMVenueVo> tmResVenueVOList) {
        this.tmResVenueVOList = tmResVenueVOList;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    /**
     * Flags such as isBlack are Strings, not booleans. An unset flag reads as "", and the class
     * does not map it to any true or false value.
     */
    public String getIsBlack() {
        if (isBlack!=null){
            return isBlack;
        }else {
            TMLogUtils.d(TAG,"空值 isBlack");
            return "";
        }
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    /**
     * One of the String getters without a null fallback. It returns null when unset, while sibling
     * flags like getIsBlack and getIsFaceExist return "". Calling isBindWX methods on the result
     * needs a null check.
     */
    public String getIsBindWX() {
        return isBindWX;
    }

    public void setIsBindWX(String isBindWX) {
        this.isBindWX = isBindWX;
    }

    /**
     * Returns the nested TMAwardValHintVo as stored, null included, with no call to TMLogUtils.d.
     */
    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }

    /**
     * A null flag becomes "" here. Comparing the result with a literal through equals on the
     * literal works the same whether the field was null or "".
     */
    public String getIsFaceExist() {
        if (isFaceExist!=null){
            return isFaceExist;
        }else {
            TMLogUtils.d(TAG,"空值 isFaceExist");
            return "";
        }
    }

    public void setIsFaceExist(String isFaceExist) {
        this.isFaceExist = isFaceExist;
    }

    public String getVideo() {
        if (video!=null){
            return video;
        }else {
            TMLogUtils.d(TAG,"空值 video");
            return "";
        }
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVenueId() {
        if (venueId!=null){
            return venueId;
        }else {
            TMLogUtils.d(TAG,"空值 venueId");
            return "";
        }
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getUserType() {
        if (userType!=null){
            return userType;
        }else {
            TMLogUtils.d(TAG,"空值 userType");
            return "";
        }
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getIsVenue() {
        if (isVenue!=null){
            return isVenue;
        }else {
            TMLogUtils.d(TAG,"空值 isVenue");
            return "";
        }
    }

    public void setIsVenue(String isVenue) {
        this.isVenue = isVenue;
    }

    public String getCoachLevel() {
        if (coachLevel!=null){
            return coachLevel;
        }else {
            TMLogUtils.d(TAG,"空值 coachLevel");
            return "";
        }
    }

    public void setCoachLevel(String coachLevel) {
        this.coachLevel = coachLevel;
    }

    public String getIsCoach() {
        if (isCoach!=null){
            return isCoach;
        }else {
            TMLogUtils.d(TAG,"空值 isCoach");
            return "";
        }
    }

    public void setIsCoach(String isCoach) {
        this.isCoach = isCoach;
    }

    /**
     * Returns the nested record as stored. No copy is made, so edits through the result change the
     * object this instance holds.
     */
    public TMUserVo getUserVo1() {
        return userVo1;
    }

    public void setUserVo1(TMUserVo userVo1) {
        this.userVo1 = userVo1;
    }

    public TMUserVo getUserVo2() {
        return userVo2;
    }

    public void setUserVo2(TMUserVo userVo2) {
        this.userVo2 = userVo2;
    }

    /**
     * Uses the null-to-"" fallback, so an unset follow flag compares as "" and is never null.
     */
    public String getIsFollow() {
        if (isFollow!=null){
            return isFollow;
        }else {
            TMLogUtils.d(TAG,"空值 isFollow");
            return "";
        }
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getFansNum() {
        if (fansNum!=null){
            return fansNum;
        }else {
            TMLogUtils.d(TAG,"空值 fansNum");
            return "";
        }

    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getFollowNum() {
        if (followNum!=null){
            return followNum;
        }else {
            TMLogUtils.d(TAG,"空值 followNum");
            return "";
        }
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    /**
     * Total for tmRespUserVOList, kept as an independent String with a "" fallback. It is not
     * computed from the list.
     */
    public String getTmRespUserVOListTotal() {
        if (tmRespUserVOListTotal!=null){
            return tmRespUserVOListTotal;
        }else {
            TMLogUtils.d(TAG,"空值 tmRespUserVOListTotal");
            return "";
        }
    }

    public void setTmRespUserVOListTotal(String tmRespUserVOListTotal) {
        this.tmRespUserVOListTotal = tmRespUserVOListTotal;
    }

    /**
     * Returns the list raw, so a missing list and an empty list look different here, while their
     * totals may both read "".
     */
    public List<TMUserVo> getTmRespUserVOList() {
        return tmRespUserVOList;
    }

    public void setTmRespUserVOList(List<TMUserVo> tmRespUserVOList) {
        this.tmRespUserVOList = tmRespUserVOList;
    }

    public String getReleaseUserId() {
        if (releaseUserId!=null){
            return releaseUserId;
        }else {
            TMLogUtils.d(TAG,"空值 releaseUserId");
            return "";
        }
    }

    public void setReleaseUserId(String releaseUserId) {
        this.releaseUserId = releaseUserId;
    }

    public String getTopicId() {
        if (topicId!=null){
            return topicId;
        }else {
            TMLogUtils.d(TAG,"空值 topicId");
            return "";
        }
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getShareNum() {
        if (shareNum!=null){
            return shareNum;
        }else {
            TMLogUtils.d(TAG,"空值 shareNum");
            return "";
        }
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getBrowseNum() {
        if (browseNum!=null){
            return browseNum;
        }else {
            TMLogUtils.d(TAG,"空值 browseNum");
            return "";
        }
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    /**
     * A formatted counterpart of createTime stored in its own field. Setting createTime does not
     * fill this one, and both fall back to "" on their own.
     */
    public String getCreateTimeFormat() {
        if (createTimeFormat!=null){
            return createTimeFormat;
        }else {
            TMLogUtils.d(TAG,"空值 createTimeFormat");
            return "";
        }
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getCommentNum() {
        if (commentNum!=null){
            return commentNum;
        }else {
            TMLogUtils.d(TAG,"空值 commentNum");
            return "";
        }
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getLikeNum() {
        if (likeNum!=null){
            return likeNum;
        }else {
            TMLogUtils.d(TAG,"空值 likeNum");
            return "";
        }
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getOrderNum() {
        if (orderNum!=null){
            return orderNum;
        }else {
            TMLogUtils.d(TAG,"空值 orderNum");
            return "";
        }
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getDevModel() {
        if (devModel!=null){
            return devModel;
        }else {
            TMLogUtils.d(TAG,"空值 devModel");
            return "";
        }
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    /**
     * Returns null when unset. This differs from getMasterLevel and getMasterGrade next to it,
     * which both have fallbacks.
     */
    public String getMasterLevelTitle() {
        return masterLevelTitle;
    }

    public void setMasterLevelTitle(String masterLevelTitle) {
        this.masterLevelTitle = masterLevelTitle;
    }

    public String getNotReadMsgNum() {
        if (notReadMsgNum!=null){
            return notReadMsgNum;
        }else {
            TMLogUtils.d(TAG,"空值 notReadMsgNum");
            return "";
        }
    }

    public void setNotReadMsgNum(String notReadMsgNum) {
        this.notReadMsgNum = notReadMsgNum;
    }

    public String getMasterGrade() {
        if (masterGrade!=null){
            return masterGrade;
        }else {
            TMLogUtils.d(TAG,"空值 masterGrade");
            return "";
        }
    }

    public void setMasterGrade(String masterGrade) {
        this.masterGrade = masterGrade;
    }

    /**
     * The only String getter whose fallback is "0" rather than "". For example,
     * Integer.parseInt(getMasterLevel()) yields 0 for an unset level instead of throwing
     * NumberFormatException, as the "" fallback would.
     */
    public String getMasterLevel() {
        if (masterLevel!=null){
            return masterLevel;
        }else {
            TMLogUtils.d(TAG,"空值 masterLevel");
            return "0";
        }
    }

    public void setMasterLevel(String masterLevel) {
        this.masterLevel = masterLevel;
    }

    /**
     * Like getIsBindWX, this returns the raw field with no fallback, so callers can see null.
     */
    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public String getContentId() {
        if (contentId!=null){
            return contentId;
        }else {
            TMLogUtils.d(TAG,"空值 contentId");
            return "";
        }
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentFollowId() {
        if (contentFollowId!=null){
            return contentFollowId;
        }else {
            TMLogUtils.d(TAG,"空值 contentFollowId");
            return "";
        }
    }

    public void setContentFollowId(String contentFollowId) {
        this.contentFollowId = contentFollowId;
    }

    public String getVenueType() {
        if (venueType!=null){
            return venueType;
        }else {
            TMLogUtils.d(TAG,"空值 venueType");
            return "";
        }
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    /**
     * Uses the same fallback as the other String getters. fromTo, fromId and fromCreateTime are
     * each set and read on their own.
     */
    public String getFromTo() {
        if (fromTo!=null){
            return fromTo;
        }else {
            TMLogUtils.d(TAG,"空值 fromTo");
            return "";
        }
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        if (fromId!=null){
            return fromId;
        }else {
            TMLogUtils.d(TAG,"空值 fromId");
            return "";
        }
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getImg() {
        if (img!=null){
            return img;
        }else {
            TMLogUtils.d(TAG,"空值 img");
            return "";
        }
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTopic() {
        if (topic!=null){
            return topic;
        }else {
            TMLogUtils.d(TAG,"空值 topic");
            return "";
        }
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSportTypeTitles() {
        if (sportTypeTitles!=null){
            return sportTypeTitles;
        }else {
            TMLogUtils.d(TAG,"空值 sportTypeTitles");
            return "";
        }
    }

    public void setSportTypeTitles(String sportTypeTitles) {
        this.sportTypeTitles = sportTypeTitles;
    }

    public String getFromCreateTime() {
        if (fromCreateTime!=null){
            return fromCreateTime;
        }else {
            TMLogUtils.d(TAG,"空值 fromCreateTime");
            return "";
        }
    }

    public void setFromCreateTime(String fromCreateTime) {
        this.fromCreateTime = fromCreateTime;
    }

    public String getDescription() {
        if (description!=null){
            return description;
        }else {
            TMLogUtils.d(TAG,"空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        if (title!=null){
            return title;
        }else {
            TMLogUtils.d(TAG,"空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Another raw nested-list getter. It is independent of acitvitySignupUserVOList, so filling
     * one does not fill the other.
     */
    public List<TMUserVo> getTmBizActivitySignupUserVOList() {
        return tmBizActivitySignupUserVOList;
    }

    public void setTmBizActivitySignupUserVOList(List<TMUserVo> tmBizActivitySignupUserVOList) {
        this.tmBizActivitySignupUserVOList = tmBizActivitySignupUserVOList;
    }

    /**
     * Count for acitvitySignupUserVOList, with the same "" fallback as the other totals. Use the
     * field name as it is spelled.
     */
    public String getAcitvitySignupUserVOListTotal() {
        if (acitvitySignupUserVOListTotal!=null){
            return acitvitySignupUserVOListTotal;
        }else {
            TMLogUtils.d(TAG,"空值 acitvitySignupUserVOListTotal");
            return "";
        }
    }

    public void setAcitvitySignupUserVOListTotal(String acitvitySignupUserVOListTotal) {
        this.acitvitySignupUserVOListTotal = acitvitySignupUserVOListTotal;
    }

    public String getSignupWays() {
        if (signupWays!=null){
            return signupWays;
        }else {
            TMLogUtils.d(TAG,"空值 signupWays");
            return "";
        }
    }

    public void setSignupWays(String signupWays) {
        this.signupWays = signupWays;
    }

    public String getSignupTime() {
        if (signupTime!=null){
            return signupTime;
        }else {
            TMLogUtils.d(TAG,"空值 signupTime");
            return "";
        }
    }

    public void setSignupTime(String signupTime) {
        this.signupTime = signupTime;
    }

    public String getSigninTime() {
        if (signinTime!=null){
            return signinTime;
        }else {
            TMLogUtils.d(TAG,"空值 signinTime");
            return "";
        }
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public String getTeamTitle() {
        if (teamTitle!=null){
            return teamTitle;
        }else {
            TMLogUtils.d(TAG,"空值 teamTitle");
            return "";
        }
    }

    public void setTeamTitle(String teamTitle) {
        this.teamTitle = teamTitle;
    }

    /**
     * Returns the members list without a fallback, so iterating over it needs a null check first.
     */
    public List<TMUserVo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<TMUserVo> memberList) {
        this.memberList = memberList;
    }

    /**
     * Raw list getter. The total for this list comes from getAcitvitySignupUserVOListTotal and is
     * not tied to its size.
     */
    public List<TMUserVo> getAcitvitySignupUserVOList() {
        return acitvitySignupUserVOList;
    }

    public void setAcitvitySignupUserVOList(List<TMUserVo> acitvitySignupUserVOList) {
        this.acitvitySignupUserVOList = acitvitySignupUserVOList;
    }

    public String getIdNum() {
        if (idNum!=null){
            return idNum;
        }else {
            TMLogUtils.d(TAG,"空值 idNum");
            return "";
        }
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    /**
     * Uses the null-to-"" fallback. The sign-in time is kept in the separate signinTime field, and
     * setting one does not affect the other.
     */
    public String getIsSignin() {
        if (isSignin!=null){
            return isSignin;
        }else {
            TMLogUtils.d(TAG,"空值 isSignin");
            return "";
        }
    }

    public void setIsSignin(String isSignin) {
        this.isSignin = isSignin;
    }

    public String getReleaseSlogan() {
        if (releaseSlogan!=null){
            return releaseSlogan;
        }else {
            TMLogUtils.d(TAG,"空值 releaseSlogan");
            return "";
        }
    }

    public void setReleaseSlogan(String releaseSlogan) {
        this.releaseSlogan = releaseSlogan;
    }

    public String getCoverImg() {
        if (coverImg!=null){
            return coverImg;
        }else {
            TMLogUtils.d(TAG,"空值 coverImg");
            return "";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * The formatted fee is stored apart from fee. Each falls back to "" on its own, so one can be
     * set while the other is missing.
     */
    public String getFeeFormat() {
        if (feeFormat!=null){
            return feeFormat;
        }else {
            TMLogUtils.d(TAG,"空值 feeFormat");
            return "";
        }
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    public String getBirthday() {
        if (birthday!=null){
            return birthday;
        }else {
            TMLogUtils.d(TAG,"空值 birthday");
            return "";
        }
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Because null becomes "", comparing two records with getId().equals(...) treats two unset ids
     * as equal, since "".equals("") is true. Code that must tell unset ids apart has to check for
     * "" or read the field directly.
     */
    public String getId() {
        if (id!=null){
            return id;
        }else {
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        if (userName!=null){
            return userName;
        }else {
            TMLogUtils.d(TAG,"空值 userName");
            return "";
        }
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Uses the same fallback, returning "" for an unset phone number. No format or length check is
     * made on set or get.
     */
    public String getPhoneNum() {
        if (phoneNum!=null){
            return phoneNum;
        }else {
            TMLogUtils.d(TAG,"空值 phoneNum");
            return "";
        }
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getDistrict() {
        if (district!=null){
            return district;
        }else {
            TMLogUtils.d(TAG,"空值 district");
            return "";
        }
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getWechat() {
        if (wechat!=null){
            return wechat;
        }else {
            TMLogUtils.d(TAG,"空值 wechat");
            return "";
        }
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getReleaseName() {
        if (releaseName!=null){
            return releaseName;
        }else {
            TMLogUtils.d(TAG,"空值 releaseName");
            return "";
        }
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getReleaseLogo() {
        if (releaseLogo!=null){
            return releaseLogo;
        }else {
            TMLogUtils.d(TAG,"空值 releaseLogo");
            return "";
        }
    }

    public void setReleaseLogo(String releaseLogo) {
        this.releaseLogo = releaseLogo;
    }

    public String getReleaseDescribe() {
        if (releaseDescribe!=null){
            return releaseDescribe;
        }else {
            TMLogUtils.d(TAG,"空值 releaseDescribe");
            return "";
        }
    }

    public void setReleaseDescribe(String releaseDescribe) {
        this.releaseDescribe = releaseDescribe;
    }

    public String getLastTime() {
        if (lastTime!=null){
            return lastTime;
        }else {
            TMLogUtils.d(TAG,"空值 lastTime");
            return "";
        }
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * unionId, openId and wxOpenId are three separate fields. Each getter falls back to "" on its
     * own, and none fills in another.
     */
    public String getUnionId() {
        if (unionId!=null){
            return unionId;
        }else {
            TMLogUtils.d(TAG,"空值 unionId");
            return "";
        }
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getOpenId() {
        if (openId!=null){
            return openId;
        }else {
            TMLogUtils.d(TAG,"空值 openId");
            return "";
        }
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }


    /**
     * headImg and srcHeadImg are stored separately. Setting one leaves the other's getter on its
     * "" fallback.
     */
    public String getHeadImg() {
        if (headImg!=null){
            return headImg;
        }else {
            TMLogUtils.d(TAG,"空值 headImg");
            return "";
        }
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        if (nickName!=null){
            return nickName;
        }else {
            TMLogUtils.d(TAG,"空值 nickName");
            return "";
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        if (gender!=null){
            return gender;
        }else {
            TMLogUtils.d(TAG,"空值 gender");
            return "";
        }
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvince() {
        if (province!=null){
            return province;
        }else {
            TMLogUtils.d(TAG,"空值 province");
            return "";
        }
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        if (city!=null){
            return city;
        }else {
            TMLogUtils.d(TAG,"空值 city");
            return "";
        }
    }

    public void setCity(String city) {
        this.city = city;
    }


    /**
     * A generic String value with the usual "" fallback. It is separate from tmRespValVO, which
     * holds an object.
     */
    public String getVal() {
        if (val!=null){
            return val;
        }else {
            TMLogUtils.d(TAG,"空值 val");
            return "";
        }
    }

    public void setVal(String val) {
        this.val = val;
    }


    /**
     * Fees are Strings, so an unset fee reads as "" rather than "0". new BigDecimal("") and
     * Double.parseDouble("") both throw NumberFormatException.
     */
    public String getFee() {
        if (fee!=null){
            return fee;
        }else {
            TMLogUtils.d(TAG,"空值 fee");
            return "";
        }
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Coordinates are Strings with a "" fallback. Double.parseDouble(getLongitude()) throws
     * NumberFormatException when the field was never set, so map code must check for "" first.
     */
    public String getLongitude() {
        if (longitude!=null){
            return longitude;
        }else {
            TMLogUtils.d(TAG,"空值 longitude");
            return "";
        }
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same fallback as longitude. A record can have one coordinate set and the other unset, since
     * the class never sets them together.
     */
    public String getLatitude() {
        if (latitude!=null){
            return latitude;
        }else {
            TMLogUtils.d(TAG,"空值 latitude");
            return "";
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Uses the null-to-"" fallback. The value is stored and returned exactly as given.
     */
    public String getDevToken() {
        if (devToken!=null){
            return devToken;
        }else {
            TMLogUtils.d(TAG,"空值 devToken");
            return "";
        }
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
    }

    public String getIsNew() {
        if (isNew!=null){
            return isNew;
        }else {
            TMLogUtils.d(TAG,"空值 isNew");
            return "";
        }
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    /**
     * Returns a boxed Long. When the field is null the fallback 0L is autoboxed, so unboxing the
     * result, as in getCheckinStatus() == 1, cannot throw NullPointerException. An explicit 0L set
     * through the setter reads the same as an unset field.
     */
    public Long getCheckinStatus() {
        if (checkinStatus!=null){
            return checkinStatus;
        }else {
            TMLogUtils.d(TAG,"空值 checkinStatus");
            return 0L;
        }
    }

    /**
     * Accepts null, which puts getCheckinStatus back on its 0L fallback.
     */
    public void setCheckinStatus(Long checkinStatus) {
        this.checkinStatus = checkinStatus;
    }

    public String getTeamMember() {
        if (teamMember!=null){
            return teamMember;
        }else {
            TMLogUtils.d(TAG,"空值 teamMember");
            return "";
        }
    }

    public void setTeamMember(String teamMember) {
        this.teamMember = teamMember;
    }

    /**
     * Uses the same fallback. activitySignupId, activityId and activityFollowId are separate
     * fields with no link kept between them.
     */
    public String getActivitySignupId() {
        if (activitySignupId!=null){
            return activitySignupId;
        }else {
            TMLogUtils.d(TAG,"空值 activitySignupId");
            return "";
        }
    }

    public void setActivitySignupId(String activitySignupId) {
        this.activitySignupId = activitySignupId;
    }

    public String getCheckinTime() {
        if (checkinTime!=null){
            return checkinTime;
        }else {
            TMLogUtils.d(TAG,"空值 checkinTime");
            return "";
        }
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getActivityFollowId() {
        if (activityFollowId!=null){
            return activityFollowId;
        }else {
            TMLogUtils.d(TAG,"空值 activityFollowId");
            return "";
        }
    }

    public void setActivityFollowId(String activityFollowId) {
        this.activityFollowId = activityFollowId;
    }

    public String getActivityId() {
        if (activityId!=null){
            return activityId;
        }else {
            TMLogUtils.d(TAG,"空值 activityId");
            return "";
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        if (name!=null){
            return name;
        }else {
            TMLogUtils.d(TAG,"空值 name");
            return "";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Independent of phoneNum, so code that fills one name and reads the other gets "".
     */
    public String getPhoneNumber() {
        if (phoneNumber!=null){
            return phoneNumber;
        }else {
            TMLogUtils.d(TAG,"空值 phoneNumber");
            return "";
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getIdNumber() {
        if (idNumber!=null){
            return idNumber;
        }else {
            TMLogUtils.d(TAG,"空值 idNumber");
            return "";
        }
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getCreateTime() {
        if (createTime!=null){
            return createTime;
        }else {
            TMLogUtils.d(TAG,"空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        if (userId!=null){
            return userId;
        }else {
            TMLogUtils.d(TAG,"空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns "" when unset, so a check such as getToken().isEmpty() covers both the unset and the
     * empty case.
     */
    public String getToken() {
        if (token!=null){
            return token;
        }else {
            TMLogUtils.d(TAG,"空值 token");
            return "";
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSource() {
        if (source!=null){
            return source;
        }else {
            TMLogUtils.d(TAG,"空值 source");
            return "";
        }
    }

    public void setSource(String source) {
        this.source = source;
    }



    /**
     * The join fields are kept apart from nickName, headImg and gender. Each has its own ""
     * fallback.
     */
    public String getJoinNickName() {
        if (joinNickName!=null){
            return joinNickName;
        }else {
            TMLogUtils.d(TAG,"空值 joinNickName");
            return "";
        }
    }

    public void setJoinNickName(String joinNickName) {
        this.joinNickName = joinNickName;
    }

    public String getJoinPortrait() {
        if (joinPortrait!=null){
            return joinPortrait;
        }else {
            TMLogUtils.d(TAG,"空值 joinPortrait");
            return "";
        }
    }

    public void setJoinPortrait(String joinPortrait) {
        this.joinPortrait = joinPortrait;
    }

    public String getJoinGender() {
        if (joinGender!=null){
            return joinGender;
        }else {
            TMLogUtils.d(TAG,"空值 joinGender");
            return "";
        }
    }

    public void setJoinGender(String joinGender) {
        this.joinGender = joinGender;
    }

    /**
     * Raw list getter. Its count comes from getTmRespContentFollowVOListTotal, which falls back to
     * "".
     */
    public List<TMUserVo> getTmRespContentFollowVOList() {
        return tmRespContentFollowVOList;
    }

    public void setTmRespContentFollowVOList(List<TMUserVo> tmRespContentFollowVOList) {
        this.tmRespContentFollowVOList = tmRespContentFollowVOList;
    }

    public String getTmRespContentFollowVOListTotal() {
        if (tmRespContentFollowVOListTotal!=null){
            return tmRespContentFollowVOListTotal;
        }else {
            TMLogUtils.d(TAG,"空值 tmRespContentFollowVOListTotal");
            return "";
        }
    }

    public void setTmRespContentFollowVOListTotal(String tmRespContentFollowVOListTotal) {
        this.tmRespContentFollowVOListTotal = tmRespContentFollowVOListTotal;
    }

    public String getSrcHeadImg() {
        if (srcHeadImg!=null){
            return srcHeadImg;
        }else {
            TMLogUtils.d(TAG,"空值 srcHeadImg");
            return "";
        }
    }

    public void setSrcHeadImg(String srcHeadImg) {
        this.srcHeadImg = srcHeadImg;
    }

    public String getGiveFee() {
        if (giveFee!=null){
            return giveFee;
        }else {
            TMLogUtils.d(TAG,"空值 giveFee");
            return "";
        }
    }

    public void setGiveFee(String giveFee) {
        this.giveFee = giveFee;
    }

    /**
     * Uses the null-to-"" fallback. Like the other flags, no boolean meaning is applied.
     */
    public String getIsTest() {
        if (isTest!=null){
            return isTest;
        }else {
            TMLogUtils.d(TAG,"空值 isTest");
            return "";
        }
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public String getWxOpenId() {
        if (wxOpenId!=null){
            return wxOpenId;
        }else {
            TMLogUtils.d(TAG,"空值 wxOpenId");
            return "";
        }
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getWxNickName() {
        if (wxNickName!=null){
            return wxNickName;
        }else {
            TMLogUtils.d(TAG,"空值 wxNickName");
            return "";
        }
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    /**
     * Same fallback as getFee. An unset total reads as "", so summing or parsing it needs a guard.
     */
    public String getTotalFee() {
        if (totalFee!=null){
            return totalFee;

        }else {
            TMLogUtils.d(TAG,"空值 totalFee");
            return "";
        }    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Formatted total stored separately from totalFee. Each reads as "" when unset, regardless of
     * the other.
     */
    public String getTotalFeeFormat() {
        if (totalFeeFormat!=null){
            return totalFeeFormat;
        }else {
            TMLogUtils.d(TAG,"空值 totalFeeFormat");
            return "";
        }
    }

    public void setTotalFeeFormat(String totalFeeFormat) {
        this.totalFeeFormat = totalFeeFormat;
    }
}
