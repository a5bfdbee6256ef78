/*
 * Holds one record of coach and student data as plain String fields, such as lessons, sign-ups,
 * demands, fees, times, coordinates and teacher details, plus nested lists of records of the same
 * type and one TMOutTradeNoVo. Values arrive only through the setters, which store whatever they
 * are given, including null. The String getters never return null: when the field is null they
 * pass TAG and a message naming the field to two TMLogUtils calls, then return the empty string.
 * The list and TMOutTradeNoVo getters do no such defaulting and hand back the stored reference,
 * which may be null. No method reads another field, so fields can be set in any order and none
 * depends on another.
 */
package com.dortefen.jiansport.vo.video;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so an instance can be written whole with Java serialization, including
 * its nested lists of further records and its TMOutTradeNoVo. The nested lists hold objects of
 * this same class, so one response can form a tree. Each child applies the same empty-string
 * defaulting to its own fields when its getters are called.
 */
public class TMCoachStudentMoudleVo implements Serializable {
    /**
     * The prefix used in the messages from the null branches. It is final and not static, so each
     * instance carries its own copy and, not being transient, it is part of the serialized state.
     */
    private final String TAG = "教练";
    /**
     * The String fields start as null and stay null until a setter assigns them. A getter then
     * turns null into the empty string, so callers reading through getters never have to check for
     * null.
     */
    private String id;
    private String title;
    private String coverImg;
    private String description;
    private String url;
    private String phoneNum;
    private String authCode;
    private String realName;
    private String nickName;
    private String idNum;
    private String sportTypeTitle;
    private String lessonType;
    /**
     * These flag fields are kept as strings, not booleans. A missing flag reads back as the empty
     * string, so any equals test against a non-empty flag value comes out false when the flag is
     * absent.
     */
    private String isOffer;
    private String isAffirm;
    private String isLesson;
    private String isSignup;
    private String isComment;
    private String isAccept;
    /**
     * Counts and statuses are also strings. Converting them is left to the caller, so an unset
     * count reads back as the empty string and will not parse as a number.
     */
    private String offerNum;
    private String offerStatus;
    private String lessonStatus;
    private String signupStatus;
    private String signupNum;
    private String starLevel;
    private String commentNum;
    private String signupTotalNum;
    private String sportTypeId;
    /**
     * Begin and end times are stored as given, with no parsing and no check that the end falls
     * after the begin.
     */
    private String beginTime;
    private String endTime;
    /**
     * Coordinates are strings as well. Double.parseDouble on the empty string returned for an
     * unset value throws NumberFormatException, so callers that do maths on them must test for
     * empty first.
     */
    private String longitude;
    private String latitude;
    private String gender;
    private String age;
    private String createTime;
    private String modifyTime;
    private String isFollow;
    private String distance;
    private String headImg;
    private String payFromTo;
    private String teachingAge;
    private String teachingSlogan;
    private String showType;
    private String teacherId;
    /**
     * The raw fee and its formatted form (signupFeeFormat) are separate fields. Setting one never
     * changes the other, so both must be assigned if both are shown.
     */
    private String signupFee;
    private String needId;
    private String coachId;
    private String sportTypeTitles;
    private String sportTypeIds;
    private String needSignupId;
    private String acceptTime;
    /**
     * The need times and needTimeFormat are independent, just as the lesson times and
     * lessonTimeFormat are. No method derives one from the other.
     */
    private String needBeginTime;
    private String needEndTime;
    private String needStatus;
    /**
     * totalFee and totalFeeForamt follow the same pattern as the sign-up fee: two fields, each
     * with its own setter, and nothing keeps them consistent.
     */
    private String totalFee;
    private String totalFeeForamt;
    /**
     * This field has no access modifier, so code in the same package can read it directly and will
     * see null there. Only reads through getLessonFinishNum get the empty-string default.
     */
    String lessonFinishNum;//结束课程次数
    private String address;
    private String lessonId;
    private String teacherIdNum;
    private String teacherHeadImg;
    private String teacherRealName;
    private String teacherPhoneNum;
    private String teachingAgeTitle;
    /**
     * The formatted text fields hold display strings supplied from outside. None of the shown code
     * builds them from the raw fee or time fields.
     */
    private String signupFeeFormat;
    private String lessonTimeFormat;
    private String needTimeFormat;
    private String teacherSportTypeTitle;
    private String teacherStarLevel;
    private String teacherCommentNum;
    private String teacherAge;
    private String teacherGender;
    private String  lessonState;
    private String  mineCoachDemandType;
    /**
     * The list fields have package access and no initializer, so they are null until set. Their
     * getters return them as stored, so callers must null-check before iterating.
     */
    List<TMCoachStudentMoudleVo> tmResStudentNeedVOList;
    /**
     * Unlike the other lists, this one holds TMCoachDemandSportVo items rather than records of
     * this class.
     */
    List<TMCoachDemandSportVo> tmResTeacherSportsVOList;
    List<TMCoachStudentMoudleVo> tmResTeacherLessonVOList;
    List<TMCoachStudentMoudleVo> tmResTeacherLessonSignupVOList;
    List<TMCoachStudentMoudleVo> tmResStudentNeedSignupVOList;
    /**
     * Holds a single nested object. Like the lists, it is returned unchanged and may be null.
     */
    TMOutTradeNoVo tmRespOutTradeNoVO;

    /**
     * Returns the stored list reference itself, not a copy. A caller that adds or removes items
     * changes the list this object holds, and a null field comes back as null with nothing logged.
     */
    public List<TMCoachStudentMoudleVo> getTmResTeacherVOList() {
        return tmResTeacherVOList;
    }

    public void setTmResTeacherVOList(List<TMCoachStudentMoudleVo> tmResTeacherVOList) {
        this.tmResTeacherVOList = tmResTeacherVOList;
    }

    /**
     * The field is declared below its accessors. Java allows this because member declarations are
     * visible throughout the class body.
     */
    private List<TMCoachStudentMoudleVo> tmResTeacherVOList;//学生找教练宝  找到的教练


    /**
     * The pattern repeated by the String getters. With id unset, getId runs the null branch: two
     * log calls, then it returns the empty string. After setId("") it returns the same empty
     * string but logs nothing. So the return value alone cannot tell an unset field from one set
     * to empty text.
     */
    public String getId() {
        String res;
        if (this.id != null) {
            res = this.id;
        } else {
            // The log calls run on every null read, not once. Reading the same unset field ten
            // times makes ten pairs of calls.
            TMLogUtils.d(TAG,"空值 id");
            // TMApplication.context is a static field read only on this branch. It is not touched
            // when the value is present.
            TMLogUtils.umError(TMApplication.context,TAG+"空值 id");
            // Returning the empty string in place of null lets callers chain String methods such
            // as length or equals without a NullPointerException.
            res = "";
        }
        return res;
    }

    /**
     * Stores the argument without checks. Passing null is allowed and simply restores the unset
     * state that getId reports as empty.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        String res;
        if (this.title != null) {
            res = this.title;
        } else {
            TMLogUtils.d(TAG,"空值 title");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 title");
            res = "";
        }
        return res;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        String res;
        if (this.coverImg != null) {
            res = this.coverImg;
        } else {
            TMLogUtils.d(TAG,"空值 coverImg");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 coverImg");
            res = "";
        }
        return res;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getDescription() {
        String res;
        if (this.description != null) {
            res = this.description;
        } else {
            TMLogUtils.d(TAG,"空值 description");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 description");
            res = "";
        }
        return res;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        String res;
        if (this.url != null) {
            res = this.url;
        } else {
            TMLogUtils.d(TAG,"空值 url");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 url");
            res = "";
        }
        return res;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Follows the same null-to-empty rule as the other String getters, even though its field is
     * declared further down.
     */
    public String getSn() {
        String res;
        if (this.sn != null) {
            res = this.sn;
        } else {
            TMLogUtils.d(TAG,"空值 sn");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 sn");
            res = "";
        }
        return res;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Declared after its getter and setter, which Java permits. Like the other String fields, it
     * starts as null.
     */
    private String sn;

    /**
     * Returns the stored text exactly as set. No trimming or format check is applied here.
     */
    public String getPhoneNum() {
        String res;
        if (this.phoneNum != null) {
            res = this.phoneNum;
        } else {
            TMLogUtils.d(TAG,"空值 phoneNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 phoneNum");
            res = "";
        }
        return res;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Same defaulting: an unset auth code reads back as the empty string after the two log calls,
     * indistinguishable from one set to empty text.
     */
    public String getAuthCode() {
        String res;
        if (this.authCode != null) {
            res = this.authCode;
        } else {
            TMLogUtils.d(TAG,"空值 authCode");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 authCode");
            res = "";
        }
        return res;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRealName() {
        String res;
        if (this.realName != null) {
            res = this.realName;
        } else {
            TMLogUtils.d(TAG,"空值 realName");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 realName");
            res = "";
        }
        return res;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        String res;
        if (this.nickName != null) {
            res = this.nickName;
        } else {
            TMLogUtils.d(TAG,"空值 nickName");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 nickName");
            res = "";
        }
        return res;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdNum() {
        String res;
        if (this.idNum != null) {
            res = this.idNum;
        } else {
            TMLogUtils.d(TAG,"空值 idNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 idNum");
            res = "";
        }
        return res;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getSportTypeTitle() {
        String res;
        if (this.sportTypeTitle != null) {
            res = this.sportTypeTitle;
        } else {
            TMLogUtils.d(TAG,"空值 sportTypeTitle");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 sportTypeTitle");
            res = "";
        }
        return res;
    }

    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }

    public String getLessonType() {
        String res;
        if (this.lessonType != null) {
            res = this.lessonType;
        } else {
            TMLogUtils.d(TAG,"空值 lessonType");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 lessonType");
            res = "";
        }
        return res;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * Callers that test this flag get the empty string when it was never set, so equals against a
     * non-empty expected value yields false instead of throwing.
     */
    public String getIsOffer() {
        String res;
        if (this.isOffer != null) {
            res = this.isOffer;
        } else {
            TMLogUtils.d(TAG,"空值 isOffer");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 isOffer");
            res = "";
        }
        return res;
    }

    public void setIsOffer(String isOffer) {
        this.isOffer = isOffer;
    }

    public String getIsAffirm() {
        String res;
        if (this.isAffirm != null) {
            res = this.isAffirm;
        } else {
            TMLogUtils.d(TAG,"空值 isAffirm");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 isAffirm");
            res = "";
        }
        return res;
    }

    public void setIsAffirm(String isAffirm) {
        this.isAffirm = isAffirm;
    }

    public String getIsLesson() {
        String res;
        if (this.isLesson != null) {
            res = this.isLesson;
        } else {
            TMLogUtils.d(TAG,"空值 isLesson");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 isLesson");
            res = "";
        }
        return res;
    }

    public void setIsLesson(String isLesson) {
        this.isLesson = isLesson;
    }

    public String getIsSignup() {
        String res;
        if (this.isSignup != null) {
            res = this.isSignup;
        } else {
            TMLogUtils.d(TAG,"空值 isSignup");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 isSignup");
            res = "";
        }
        return res;
    }

    public void setIsSignup(String isSignup) {
        this.isSignup = isSignup;
    }

    public String getIsComment() {
        String res;
        if (this.isComment != null) {
            res = this.isComment;
        } else {
            TMLogUtils.d(TAG,"空值 isComment");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 isComment");
            res = "";
        }
        return res;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getIsAccept() {
        String res;
        if (this.isAccept != null) {
            res = this.isAccept;
        } else {
            TMLogUtils.d(TAG,"空值 isAccept");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 isAccept");
            res = "";
        }
        return res;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    /**
     * Integer.parseInt on the empty string returned for an unset value throws
     * NumberFormatException, so parse only after checking isEmpty.
     */
    public String getOfferNum() {
        String res;
        if (this.offerNum != null) {
            res = this.offerNum;
        } else {
            TMLogUtils.d(TAG,"空值 offerNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 offerNum");
            res = "";
        }
        return res;
    }

    public void setOfferNum(String offerNum) {
        this.offerNum = offerNum;
    }

    public String getOfferStatus() {
        String res;
        if (this.offerStatus != null) {
            res = this.offerStatus;
        } else {
            TMLogUtils.d(TAG,"空值 offerStatus");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 offerStatus");
            res = "";
        }
        return res;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    public String getLessonStatus() {
        String res;
        if (this.lessonStatus != null) {
            res = this.lessonStatus;
        } else {
            TMLogUtils.d(TAG,"空值 lessonStatus");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 lessonStatus");
            res = "";
        }
        return res;
    }

    public void setLessonStatus(String lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public String getSignupStatus() {
        String res;
        if (this.signupStatus != null) {
            res = this.signupStatus;
        } else {
            TMLogUtils.d(TAG,"空值 signupStatus");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 signupStatus");
            res = "";
        }
        return res;
    }

    public void setSignupStatus(String signupStatus) {
        this.signupStatus = signupStatus;
    }

    /**
     * A sign-up count left unset reads as the empty string, not "0". Code that shows or adds
     * counts needs its own fallback.
     */
    public String getSignupNum() {
        String res;
        if (this.signupNum != null) {
            res = this.signupNum;
        } else {
            TMLogUtils.d(TAG,"空值 signupNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 signupNum");
            res = "";
        }
        return res;
    }

    public void setSignupNum(String signupNum) {
        this.signupNum = signupNum;
    }

    /**
     * Returned as text. Any numeric rating shown from it has to be parsed by the caller, with the
     * empty-string case handled first.
     */
    public String getStarLevel() {
        String res;
        if (this.starLevel != null) {
            res = this.starLevel;
        } else {
            TMLogUtils.d(TAG,"空值 starLevel");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 starLevel");
            res = "";
        }
        return res;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getCommentNum() {
        String res;
        if (this.commentNum != null) {
            res = this.commentNum;
        } else {
            TMLogUtils.d(TAG,"空值 commentNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 commentNum");
            res = "";
        }
        return res;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getSignupTotalNum() {
        String res;
        if (this.signupTotalNum != null) {
            res = this.signupTotalNum;
        } else {
            TMLogUtils.d(TAG,"空值 signupTotalNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 signupTotalNum");
            res = "";
        }
        return res;
    }

    public void setSignupTotalNum(String signupTotalNum) {
        this.signupTotalNum = signupTotalNum;
    }

    public String getSportTypeId() {
        String res;
        if (this.sportTypeId != null) {
            res = this.sportTypeId;
        } else {
            TMLogUtils.d(TAG,"空值 sportTypeId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 sportTypeId");
            res = "";
        }
        return res;
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    /**
     * No conversion is done, so whatever format the setter received is returned as is.
     */
    public String getBeginTime() {
        String res;
        if (this.beginTime != null) {
            res = this.beginTime;
        } else {
            TMLogUtils.d(TAG,"空值 beginTime");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 beginTime");
            res = "";
        }
        return res;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        String res;
        if (this.endTime != null) {
            res = this.endTime;
        } else {
            TMLogUtils.d(TAG,"空值 endTime");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 endTime");
            res = "";
        }
        return res;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the raw string. Pairing it with getLatitude gives a position only when both are
     * non-empty; either may be empty on its own.
     */
    public String getLongitude() {
        String res;
        if (this.longitude != null) {
            res = this.longitude;
        } else {
            TMLogUtils.d(TAG,"空值 longitude");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 longitude");
            res = "";
        }
        return res;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        String res;
        if (this.latitude != null) {
            res = this.latitude;
        } else {
            TMLogUtils.d(TAG,"空值 latitude");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 latitude");
            res = "";
        }
        return res;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getGender() {
        String res;
        if (this.gender != null) {
            res = this.gender;
        } else {
            TMLogUtils.d(TAG,"空值 gender");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 gender");
            res = "";
        }
        return res;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        String res;
        if (this.age != null) {
            res = this.age;
        } else {
            TMLogUtils.d(TAG,"空值 age");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 age");
            res = "";
        }
        return res;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCreateTime() {
        String res;
        if (this.createTime != null) {
            res = this.createTime;
        } else {
            TMLogUtils.d(TAG,"空值 createTime");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 createTime");
            res = "";
        }
        return res;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        String res;
        if (this.modifyTime != null) {
            res = this.modifyTime;
        } else {
            TMLogUtils.d(TAG,"空值 modifyTime");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 modifyTime");
            res = "";
        }
        return res;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIsFollow() {
        String res;
        if (this.isFollow != null) {
            res = this.isFollow;
        } else {
            TMLogUtils.d(TAG,"空值 isFollow");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 isFollow");
            res = "";
        }
        return res;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Distance is whatever text was set, with no calculation from the stored coordinates anywhere
     * in this class.
     */
    public String getDistance() {
        String res;
        if (this.distance != null) {
            res = this.distance;
        } else {
            TMLogUtils.d(TAG,"空值 distance");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 distance");
            res = "";
        }
        return res;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHeadImg() {
        String res;
        if (this.headImg != null) {
            res = this.headImg;
        } else {
            TMLogUtils.d(TAG,"空值 headImg");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 headImg");
            res = "";
        }
        return res;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPayFromTo() {
        String res;
        if (this.payFromTo != null) {
            res = this.payFromTo;
        } else {
            TMLogUtils.d(TAG,"空值 payFromTo");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 payFromTo");
            res = "";
        }
        return res;
    }

    public void setPayFromTo(String payFromTo) {
        this.payFromTo = payFromTo;
    }

    public String getTeachingAge() {
        String res;
        if (this.teachingAge != null) {
            res = this.teachingAge;
        } else {
            TMLogUtils.d(TAG,"空值 teachingAge");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teachingAge");
            res = "";
        }
        return res;
    }

    public void setTeachingAge(String teachingAge) {
        this.teachingAge = teachingAge;
    }

    public String getTeachingSlogan() {
        String res;
        if (this.teachingSlogan != null) {
            res = this.teachingSlogan;
        } else {
            TMLogUtils.d(TAG,"空值 teachingSlogan");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teachingSlogan");
            res = "";
        }
        return res;
    }

    public void setTeachingSlogan(String teachingSlogan) {
        this.teachingSlogan = teachingSlogan;
    }

    public String getShowType() {
        String res;
        if (this.showType != null) {
            res = this.showType;
        } else {
            TMLogUtils.d(TAG,"空值 showType");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 showType");
            res = "";
        }
        return res;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * teacherId and coachId are separate fields with separate setters. This class never copies one
     * into the other.
     */
    public String getTeacherId() {
        String res;
        if (this.teacherId != null) {
            res = this.teacherId;
        } else {
            TMLogUtils.d(TAG,"空值 teacherId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherId");
            res = "";
        }
        return res;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Returns the raw fee string. getSignupFeeFormat must be read separately for the display form,
     * since the two are stored independently.
     */
    public String getSignupFee() {
        String res;
        if (this.signupFee != null) {
            res = this.signupFee;
        } else {
            TMLogUtils.d(TAG,"空值 signupFee");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 signupFee");
            res = "";
        }
        return res;
    }

    public void setSignupFee(String signupFee) {
        this.signupFee = signupFee;
    }

    public String getNeedId() {
        String res;
        if (this.needId != null) {
            res = this.needId;
        } else {
            TMLogUtils.d(TAG,"空值 needId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 needId");
            res = "";
        }
        return res;
    }

    public void setNeedId(String needId) {
        this.needId = needId;
    }

    public String getCoachId() {
        String res;
        if (this.coachId != null) {
            res = this.coachId;
        } else {
            TMLogUtils.d(TAG,"空值 coachId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 coachId");
            res = "";
        }
        return res;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getSportTypeTitles() {
        String res;
        if (this.sportTypeTitles != null) {
            res = this.sportTypeTitles;
        } else {
            TMLogUtils.d(TAG,"空值 sportTypeTitles");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 sportTypeTitles");
            res = "";
        }
        return res;
    }

    public void setSportTypeTitles(String sportTypeTitles) {
        this.sportTypeTitles = sportTypeTitles;
    }

    /**
     * The plural sport-type fields are single strings. Any splitting into separate values is up to
     * the caller; this getter returns the whole string.
     */
    public String getSportTypeIds() {
        String res;
        if (this.sportTypeIds != null) {
            res = this.sportTypeIds;
        } else {
            TMLogUtils.d(TAG,"空值 sportTypeIds");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 sportTypeIds");
            res = "";
        }
        return res;
    }

    public void setSportTypeIds(String sportTypeIds) {
        this.sportTypeIds = sportTypeIds;
    }

    public String getNeedSignupId() {
        String res;
        if (this.needSignupId != null) {
            res = this.needSignupId;
        } else {
            TMLogUtils.d(TAG,"空值 needSignupId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 needSignupId");
            res = "";
        }
        return res;
    }

    public void setNeedSignupId(String needSignupId) {
        this.needSignupId = needSignupId;
    }

    public String getAcceptTime() {
        String res;
        if (this.acceptTime != null) {
            res = this.acceptTime;
        } else {
            TMLogUtils.d(TAG,"空值 acceptTime");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 acceptTime");
            res = "";
        }
        return res;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getNeedBeginTime() {
        String res;
        if (this.needBeginTime != null) {
            res = this.needBeginTime;
        } else {
            TMLogUtils.d(TAG,"空值 needBeginTime");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 needBeginTime");
            res = "";
        }
        return res;
    }

    public void setNeedBeginTime(String needBeginTime) {
        this.needBeginTime = needBeginTime;
    }

    public String getNeedEndTime() {
        String res;
        if (this.needEndTime != null) {
            res = this.needEndTime;
        } else {
            TMLogUtils.d(TAG,"空值 needEndTime");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 needEndTime");
            res = "";
        }
        return res;
    }

    public void setNeedEndTime(String needEndTime) {
        this.needEndTime = needEndTime;
    }

    public String getNeedStatus() {
        String res;
        if (this.needStatus != null) {
            res = this.needStatus;
        } else {
            TMLogUtils.d(TAG,"空值 needStatus");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 needStatus");
            res = "";
        }
        return res;
    }

    public void setNeedStatus(String needStatus) {
        this.needStatus = needStatus;
    }

    /**
     * Like the other money fields, the total fee is text. Arithmetic on it requires parsing and an
     * empty check first.
     */
    public String getTotalFee() {
        String res;
        if (this.totalFee != null) {
            res = this.totalFee;
        } else {
            TMLogUtils.d(TAG,"空值 totalFee");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 totalFee");
            res = "";
        }
        return res;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * The method and field names keep the spelling Foramt. Any code that maps incoming data onto
     * this field by name must use that spelling.
     */
    public String getTotalFeeForamt() {
        String res;
         if (this.totalFeeForamt != null) {
            res = this.totalFeeForamt;
        } else {
            TMLogUtils.d(TAG,"空值 totalFeeForamt");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 totalFeeForamt");
            res = "";
        }
        return res;
    }

    public void setTotalFeeForamt(String totalFeeForamt) {
        this.totalFeeForamt = totalFeeForamt;
    }

    /**
     * Reading through this getter gives the empty string for an unset value. Direct package access
     * to the field gives null.
     */
    public String getLessonFinishNum() {
        String res;
        if (this.lessonFinishNum != null) {
            res = this.lessonFinishNum;
        } else {
            TMLogUtils.d(TAG,"空值 lessonFinishNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 lessonFinishNum");
            res = "";
        }
        return res;
    }

    public void setLessonFinishNum(String lessonFinishNum) {
        this.lessonFinishNum = lessonFinishNum;
    }

    /*扩展的字段**********************************************************************************************/
    public String getAddress() {
        // The getters after the extended-fields marker follow the same rule: a null field is
        // logged with its name and read back as the empty string.
        String res;
        if (this.address != null) {
            res = this.address;
        } else {
            TMLogUtils.d(TAG,"空值 address");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 address");
            res = "";
        }
        return res;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The teacher-prefixed fields describe a teacher within the same record. They are separate
     * from the plain sportTypeTitle, starLevel and commentNum fields and are set independently.
     */
    public String getTeacherSportTypeTitle() {
        String res;
        if (this.teacherSportTypeTitle != null) {
            res = this.teacherSportTypeTitle;
        } else {
            TMLogUtils.d(TAG,"空值 teacherSportTypeTitle");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherSportTypeTitle");
            res = "";
        }
        return res;
    }

    public void setTeacherSportTypeTitle(String teacherSportTypeTitle) {
        this.teacherSportTypeTitle = teacherSportTypeTitle;
    }

    public String getTeacherStarLevel() {
        String res;
        if (this.teacherStarLevel != null) {
            res = this.teacherStarLevel;
        } else {
            TMLogUtils.d(TAG,"空值 teacherStarLevel");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherStarLevel");
            res = "";
        }
        return res;
    }

    public void setTeacherStarLevel(String teacherStarLevel) {
        this.teacherStarLevel = teacherStarLevel;
    }

    /**
     * Returns the teacher's comment count as a string. It is not linked to the plain commentNum
     * field.
     */
    public String getTeacherCommentNum() {
        String res;
        if (this.teacherCommentNum != null) {
            res = this.teacherCommentNum;
        } else {
            TMLogUtils.d(TAG,"空值 teacherCommentNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherCommentNum");
            res = "";
        }
        return res;
    }

    public void setTeacherCommentNum(String teacherCommentNum) {
        this.teacherCommentNum = teacherCommentNum;
    }

    public String getLessonId() {
        String res;
        if (this.lessonId != null) {
            res = this.lessonId;
        } else {
            TMLogUtils.d(TAG,"空值 lessonId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 lessonId");
            res = "";
        }
        return res;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getTeacherIdNum() {
        String res;
        if (this.teacherIdNum != null) {
            res = this.teacherIdNum;
        } else {
            TMLogUtils.d(TAG,"空值 teacherIdNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherIdNum");
            res = "";
        }
        return res;
    }

    public void setTeacherIdNum(String teacherIdNum) {
        this.teacherIdNum = teacherIdNum;
    }

    public String getTeacherHeadImg() {
        String res;
        if (this.teacherHeadImg != null) {
            res = this.teacherHeadImg;
        } else {
            TMLogUtils.d(TAG,"空值 teacherHeadImg");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherHeadImg");
            res = "";
        }
        return res;
    }

    public void setTeacherHeadImg(String teacherHeadImg) {
        this.teacherHeadImg = teacherHeadImg;
    }

    public String getTeacherRealName() {
        String res;
        if (this.teacherRealName != null) {
            res = this.teacherRealName;
        } else {
            TMLogUtils.d(TAG,"空值 teacherRealName");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherRealName");
            res = "";
        }
        return res;
    }

    public void setTeacherRealName(String teacherRealName) {
        this.teacherRealName = teacherRealName;
    }

    /**
     * Reads the field without this., which makes no difference here because no local or parameter
     * shadows it.
     */
    public String getTeacherPhoneNum() {
        String res;
        if (teacherPhoneNum != null) {
            res = teacherPhoneNum;
        } else {
            TMLogUtils.d(TAG,"空值 teacherPhoneNum");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherPhoneNum");
            res = "";
        }
        return res;
    }

    public void setTeacherPhoneNum(String teacherPhoneNum) {
        this.teacherPhoneNum = teacherPhoneNum;
    }

    /**
     * Same rule as the other getters: null yields the empty string after the two log calls.
     */
    public String getTeacherAge() {
        String res;
        if (teacherAge != null) {
            res = teacherAge;
        } else {
            TMLogUtils.d(TAG,"空值 teacherAge");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherAge");
            res = "";
        }
        return res;
    }

    public void setTeacherAge(String teacherAge) {
        this.teacherAge = teacherAge;
    }

    public String getTeacherGender() {
        String res;
        if (teacherGender != null) {
            res = teacherGender;
        } else {
            TMLogUtils.d(TAG,"空值 teacherGender");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teacherGender");
            res = "";
        }
        return res;
    }

    public void setTeacherGender(String teacherGender) {
        this.teacherGender = teacherGender;
    }

    public String getTeachingAgeTitle() {
        String res;
        if (this.teachingAgeTitle != null) {
            res = this.teachingAgeTitle;
        } else {
            TMLogUtils.d(TAG,"空值 teachingAgeTitle");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 teachingAgeTitle");
            res = "";
        }
        return res;
    }

    public void setTeachingAgeTitle(String teachingAgeTitle) {
        this.teachingAgeTitle = teachingAgeTitle;
    }

    /**
     * Unqualified field access again. The outcome matches the this.-qualified getters.
     */
    public String getSignupFeeFormat() {
        String res;
        if (signupFeeFormat != null) {
            res = signupFeeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 signupFeeFormat");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 signupFeeFormat");
            res = "";
        }
        return res;
    }

    public void setSignupFeeFormat(String signupFeeFormat) {
        this.signupFeeFormat = signupFeeFormat;
    }

    /**
     * Returns a display string held as set. lessonTimeFormat is not rebuilt from beginTime or
     * endTime.
     */
    public String getLessonTimeFormat() {
        String res;
        if (this.lessonTimeFormat != null) {
            res = this.lessonTimeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 lessonTimeFormat");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 lessonTimeFormat");
            res = "";
        }
        return res;
    }

    public void setLessonTimeFormat(String lessonTimeFormat) {
        this.lessonTimeFormat = lessonTimeFormat;
    }

    public String getNeedTimeFormat() {
        String res;
        if (this.needTimeFormat != null) {
            res = this.needTimeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 needTimeFormat");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 needTimeFormat");
            res = "";
        }
        return res;
    }

    public void setNeedTimeFormat(String needTimeFormat) {
        this.needTimeFormat = needTimeFormat;
    }

    /**
     * Returns the nested list of records unchanged. Each element is a full record whose own
     * getters apply the empty-string rule.
     */
    public List<TMCoachStudentMoudleVo> getTmResStudentNeedVOList() {
        return tmResStudentNeedVOList;
    }

    public void setTmResStudentNeedVOList(List<TMCoachStudentMoudleVo> tmResStudentNeedVOList) {
        this.tmResStudentNeedVOList = tmResStudentNeedVOList;
    }

    /**
     * May return null when no sports list was set. The list is not copied, so edits through it
     * affect this record.
     */
    public List<TMCoachDemandSportVo> getTmResTeacherSportsVOList() {
        return tmResTeacherSportsVOList;
    }

    public void setTmResTeacherSportsVOList(List<TMCoachDemandSportVo> tmResTeacherSportsVOList) {
        this.tmResTeacherSportsVOList = tmResTeacherSportsVOList;
    }

    public List<TMCoachStudentMoudleVo> getTmResTeacherLessonVOList() {
        return tmResTeacherLessonVOList;
    }

    public void setTmResTeacherLessonVOList(List<TMCoachStudentMoudleVo> tmResTeacherLessonVOList) {
        this.tmResTeacherLessonVOList = tmResTeacherLessonVOList;
    }

    /**
     * Returned by reference with no null defaulting, unlike the String getters.
     */
    public List<TMCoachStudentMoudleVo> getTmResStudentNeedSignupVOList() {
        return tmResStudentNeedSignupVOList;
    }

    public void setTmResStudentNeedSignupVOList(List<TMCoachStudentMoudleVo> tmResStudentNeedSignupVOList) {
        this.tmResStudentNeedSignupVOList = tmResStudentNeedSignupVOList;
    }

    public List<TMCoachStudentMoudleVo> getTmResTeacherLessonSignupVOList() {
        return tmResTeacherLessonSignupVOList;
    }

    public void setTmResTeacherLessonSignupVOList(List<TMCoachStudentMoudleVo> tmResTeacherLessonSignupVOList) {
        this.tmResTeacherLessonSignupVOList = tmResTeacherLessonSignupVOList;
    }

    /**
     * Returns the nested object or null. Nothing is logged when it is missing.
     */
    public TMOutTradeNoVo getTmRespOutTradeNoVO() {
        return tmRespOutTradeNoVO;
    }

    public void setTmRespOutTradeNoVO(TMOutTradeNoVo tmRespOutTradeNoVO) {
        this.tmRespOutTradeNoVO = tmRespOutTradeNoVO;
    }

    /**
     * Uses early returns instead of a result variable. For a null field the calls and the returned
     * empty string match the other getters.
     */
    public String getLessonState() {
        if(lessonState!=null) {
            return lessonState;
        }else{
            TMLogUtils.d(TAG, "空值 lessonState");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 lessonState");
            return "";
        }
    }

    public void setLessonState(String lessonState) {
        this.lessonState = lessonState;
    }

    /**
     * Same early-return form: it returns the stored value when present, otherwise it makes the two
     * log calls and returns the empty string.
     */
    public String getMineCoachDemandType() {
        if(mineCoachDemandType!=null) {
            return mineCoachDemandType;
        }else{
            TMLogUtils.d(TAG, "空值 mineCoachDemandType");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 mineCoachDemandType");
            return "";
        }
    }

    public void setMineCoachDemandType(String mineCoachDemandType) {
        this.mineCoachDemandType = mineCoachDemandType;
    }

    /**
     * Declared here among the methods. Like the other String fields it starts as null.
     */
    private String userId;//发布需求/报名的用户id

    /**
     * Reads userId with the same defaulting. Without an assigned value it always takes the null
     * branch, makes the two log calls and returns the empty string.
     */
    public String getUserId() {
        if(userId!=null) {
            return userId;
        }else{
            TMLogUtils.d(TAG, "空值 userId");
            TMLogUtils.umError(TMApplication.context,TAG+"空值 userId");
            return "";
        }
    }

}
