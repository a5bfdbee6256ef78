/*
 * Holds one lesson record as a mutable bean built on TMBaseVo, with nearly every value kept as a
 * String, including numbers, coordinates, times and flags. Most String getters never return null:
 * when the field is unset they log a debug line under TAG naming the field and return a fallback,
 * which is the empty string except for isLesson and isVerifyLesson, which fall back to "0". The
 * list getters, getVenueVo, getTmResLessonSignupVO, getImGroupId and isSelect return their fields
 * as stored, so those can still yield null. The type nests itself through two lists and one single
 * signup entry, so one instance can act as a page of lessons, a label set, or a single lesson.
 * Setters store exactly what they are given, null included, and do no checks.
 */
package com.dortefen.jiansport.vo.coach;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMBaseVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMLessonVo extends TMBaseVo {

    /**
     * Tag passed to TMLogUtils.d in each null fallback branch below, so every "missing value" log
     * line from this class can be filtered by one tag; being final but not static, each instance
     * holds its own reference to the same literal.
     */
    private final String TAG = "课程Vo-";

    /**
     * The fields from here on are all Strings even where the content is numeric, so any caller
     * doing arithmetic must parse them; because the guarded getters turn an unset field into "", a
     * parse such as Integer.parseInt(getPeopleMax()) on a never-set field throws
     * NumberFormatException rather than failing on null.
     */
    private String id;
    private String sportTypeId;
    private String lessonType;
    private String title;
    private String labels;
    private String label;
    private String labelId;
    private String description;
    private String crowd;
    private String attention;
    private String fee;
    private String venueId;
    private String venueTitle;
    private String address;
    private String district;
    private String longitude;
    private String latitude;
    private String peopleMin;
    private String peopleMax;
    private String beginTime;
    private String endTime;
    private String signupBeginTime;
    private String signupEndTime;
    private String userId;
    private String createTime;
    private String showType;//展示类型
    private String lessonId;
    private String nickName;
    private String headImg;
    private String coverImg;
    private String distance;
    private String feeFormat;
    private String signupPeopleTotal;
    private String isSignup;
    private String lessonState;
    private String lessonStateTitle;
    private String signupStateTitle;
    private String sportTypeTitle;
    private String venueType;
    private String lessonUserId;
    /**
     * page, rows and pageParam are kept apart, so setting one does not change the others; each
     * getter falls back to "" independently when its own field is unset.
     */
    private String page;//当前页
    private String rows;//每页数量
    private String pageParam;//真实的页数
    private String outTradeNo;
    private String way;
    private String wayTime;
    private String wayTimeFormat;
    private String refundTime;
    private String refundTimeFormat;
    private String lessonTitle;
    private String coachTitle;
    private String coachType;
    private String coachCoverImg;
    private String coachAdept;//擅长项目Id
    private String authCode;
    private String rule;
    private String refundRule;
    private String isVerifyLesson;
    /**
     * isComment falls back to "" but isLesson falls back to "0", so a caller comparing a flag with
     * "0" sees an unset isLesson as "0" and an unset isComment as not "0".
     */
    private String isComment;//是否已评论
    private String isLesson;//是否能看见课程

    private String coachLessonState;//教练加入课程状态
    private String userLessonState;//用户加入课程状态
    private String coachLessonStateTitle;
    private String userLessonStateTitle;
    private String imGroupId;//IM群聊ID
    private String starLevel;
    /**
     * Package-private rather than private, so code in the same package can read or replace these
     * lists without the accessors; the getters hand back the stored list itself, and it stays null
     * until a setter runs.
     */
    List<TMLessonVo> tmResLessonVOList;//课程列表
    List<TMLessonVo> tmResLessonLabelVOList;//课程标签列表
    /**
     * The list total is a String, not the size of tmResLessonVOList; nothing here keeps the two in
     * step, so the total can differ from the number of entries actually held.
     */
    private String  tmResLessonVOListTotal;
    private String detail;
    private String lessonSignupId;
    private String lessonShareDescription;
    /**
     * Package-private like the lists above; getVenueVo returns it with no fallback, so callers
     * must handle null when no venue was attached.
     */
    TMVenueVo venueVo;//场馆Vo
    /**
     * A primitive, so a new instance starts unselected (false) and the value can never be null,
     * unlike the String flags stored here.
     */
    private boolean isSelect;//是否被选中
    /**
     * A nested instance of this same class; it starts null and getTmResLessonSignupVO returns it
     * unchanged, so reading its fields needs a null check first.
     */
    private TMLessonVo tmResLessonSignupVO;//已报名的课程

    /**
     * Returns the label list as stored, so a caller that changes the returned list changes the
     * list this object holds.
     */
    public List<TMLessonVo> getTmResLessonLabelVOList() {
        return tmResLessonLabelVOList;
    }

    public void setTmResLessonLabelVOList(List<TMLessonVo> tmResLessonLabelVOList) {
        this.tmResLessonLabelVOList = tmResLessonLabelVOList;
    }

    /**
     * Shows the pattern most getters follow: a non-null value comes back as is, while null
     * triggers one debug log naming the field and then "", so display code can use the result
     * without a null check but cannot tell an unset field from one set to "".
     */
    public String getLessonShareDescription() {
        if (lessonShareDescription != null) {
            return lessonShareDescription;
        } else {
            TMLogUtils.d(TAG, "空值 lessonShareDescription");
            return "";
        }
    }

    public void setLessonShareDescription(String lessonShareDescription) {
        this.lessonShareDescription = lessonShareDescription;
    }


    public String getLabelId() {
        if (labelId != null) {
            return labelId;
        } else {
            TMLogUtils.d(TAG, "空值 labelId");
            return "";
        }
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getSportTypeTitle() {
        if (sportTypeTitle != null) {
            return sportTypeTitle;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeTitle");
            return "";
        }
    }

    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }

    /**
     * label, labels and labelId are three separate fields, each with its own null check and ""
     * fallback; setting one does not fill the others.
     */
    public String getLabel() {
        if (label != null) {
            return label;
        } else {
            TMLogUtils.d(TAG, "空值 label");
            return "";
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCoachTitle() {
        if (coachTitle != null) {
            return coachTitle;
        } else {
            TMLogUtils.d(TAG, "空值 coachTitle");
            return "";
        }
    }

    public void setCoachTitle(String coachTitle) {
        this.coachTitle = coachTitle;
    }

    public String getCoachType() {
        if (coachType != null) {
            return coachType;
        } else {
            TMLogUtils.d(TAG, "空值 coachType");
            return "";
        }
    }

    public void setCoachType(String coachType) {
        this.coachType = coachType;
    }

    public String getCoachCoverImg() {
        if (coachCoverImg != null) {
            return coachCoverImg;
        } else {
            TMLogUtils.d(TAG, "空值 coachCoverImg");
            return "";
        }
    }

    public void setCoachCoverImg(String coachCoverImg) {
        this.coachCoverImg = coachCoverImg;
    }

    public String getCoachAdept() {
        if (coachAdept != null) {
            return coachAdept;
        } else {
            TMLogUtils.d(TAG, "空值 coachAdept");
            return "";
        }
    }

    public void setCoachAdept(String coachAdept) {
        this.coachAdept = coachAdept;
    }

    public String getDetail() {
        if (detail != null) {
            return detail;
        } else {
            TMLogUtils.d(TAG, "空值 detail");
            return "";
        }
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getVenueType() {
        if (venueType != null) {
            return venueType;
        } else {
            TMLogUtils.d(TAG, "空值 venueType");
            return "";
        }
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    /**
     * Unlike the String getters, returns null when no venue was set.
     */
    public TMVenueVo getVenueVo() {
        return venueVo;
    }

    public void setVenueVo(TMVenueVo venueVo) {
        this.venueVo = venueVo;
    }

    /**
     * Plain read of the primitive flag; the setter is named setSelect while the field is isSelect,
     * and the setter assigns the field directly.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the lesson list as stored, which may be null until setTmResLessonVOList is called.
     */
    public List<TMLessonVo> getTmResLessonVOList() {
        return tmResLessonVOList;
    }

    public void setTmResLessonVOList(List<TMLessonVo> tmResLessonVOList) {
        this.tmResLessonVOList = tmResLessonVOList;
    }

    /**
     * One of the few String getters with no fallback: if no group id was set it returns null and
     * logs nothing.
     */
    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * Reads coachId, which is declared below this method; Java instance fields are visible to
     * every method of the class wherever they are declared, so the order has no effect.
     */
    public String getCoachId() {
        if (coachId != null) {
            return coachId;
        } else {
            TMLogUtils.d(TAG, "空值 coachId");
            return "";
        }
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    /**
     * Declared among the accessors, not in the field block above, but it works like the other
     * String fields: null until set, with getCoachId falling back to "".
     */
    private String coachId;


    public String getStarLevel() {
        if (starLevel != null) {
            return starLevel;
        } else {
            TMLogUtils.d(TAG, "空值 starLevel");
            return "";
        }
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    /**
     * Falls back to "0" instead of "", so a caller comparing with "0" treats an unset isLesson the
     * same as an explicit "0".
     */
    public String getIsLesson() {
        if (isLesson != null) {
            return isLesson;
        } else {
            TMLogUtils.d(TAG, "空值 isLesson");
            return "0";
        }
    }

    public void setIsLesson(String isLesson) {
        this.isLesson = isLesson;
    }

    /**
     * Same "0" fallback as getIsLesson; for example a fresh instance returns "0" here and logs the
     * missing field once per call.
     */
    public String getIsVerifyLesson() {
        if (isVerifyLesson != null) {
            return isVerifyLesson;
        } else {
            TMLogUtils.d(TAG, "空值 isVerifyLesson");
            return "0";
        }
    }

    public void setIsVerifyLesson(String isVerifyLesson) {
        this.isVerifyLesson = isVerifyLesson;
    }

    /**
     * Returns the nested signup instance, or null when none was set; its own getters apply their
     * fallbacks only once a non-null instance is reached.
     */
    public TMLessonVo getTmResLessonSignupVO() {
        return tmResLessonSignupVO;
    }

    public void setTmResLessonSignupVO(TMLessonVo tmResLessonSignupVO) {
        this.tmResLessonSignupVO = tmResLessonSignupVO;
    }

    public String getCoachLessonStateTitle() {
        if (coachLessonStateTitle != null) {
            return coachLessonStateTitle;
        } else {
            TMLogUtils.d(TAG, "空值 coachLessonStateTitle");
            return "";
        }
    }

    public void setCoachLessonStateTitle(String coachLessonStateTitle) {
        this.coachLessonStateTitle = coachLessonStateTitle;
    }

    public String getUserLessonStateTitle() {
        if (userLessonStateTitle != null) {
            return userLessonStateTitle;
        } else {
            TMLogUtils.d(TAG, "空值 userLessonStateTitle");
            return "";
        }
    }

    public void setUserLessonStateTitle(String userLessonStateTitle) {
        this.userLessonStateTitle = userLessonStateTitle;
    }

    /**
     * Falls back to "", so a caller that needs a page number must check for "" before parsing; for
     * example setPage(null) followed by getPage() logs once and returns "".
     */
    public String getPage() {
        if (page != null) {
            return page;
        } else {
            TMLogUtils.d(TAG, "空值 page");
            return "";
        }
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRows() {
        if (rows != null) {
            return rows;
        } else {
            TMLogUtils.d(TAG, "空值 rows");
            return "";
        }
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getOutTradeNo() {
        if (outTradeNo != null) {
            return outTradeNo;
        } else {
            TMLogUtils.d(TAG, "空值 outTradeNo");
            return "";
        }
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getLessonUserId() {
        if (lessonUserId != null) {
            return lessonUserId;
        } else {
            TMLogUtils.d(TAG, "空值 lessonUserId");
            return "";
        }
    }

    public void setLessonUserId(String lessonUserId) {
        this.lessonUserId = lessonUserId;
    }

    /**
     * pageParam has its own "" fallback and is not worked out from page or rows; it holds only
     * what was last passed to setPageParam.
     */
    public String getPageParam() {
        if (pageParam != null) {
            return pageParam;
        } else {
            TMLogUtils.d(TAG, "空值 pageParam");
            return "";
        }
    }

    public void setPageParam(String pageParam) {
        this.pageParam = pageParam;
    }

    public String getLessonTitle() {
        if (lessonTitle != null) {
            return lessonTitle;
        } else {
            TMLogUtils.d(TAG, "空值 lessonTitle");
            return "";
        }
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getRefundTime() {
        if (refundTime != null) {
            return refundTime;
        } else {
            TMLogUtils.d(TAG, "空值 refundTime");
            return "";
        }
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getWay() {
        if (way != null) {
            return way;
        } else {
            TMLogUtils.d(TAG, "空值 way");
            return "";
        }
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getWayTime() {
        if (wayTime != null) {
            return wayTime;
        } else {
            TMLogUtils.d(TAG, "空值 wayTime");
            return "";
        }
    }

    public void setWayTime(String wayTime) {
        this.wayTime = wayTime;
    }

    public String getRefundTimeFormat() {
        if (refundTimeFormat != null) {
            return refundTimeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 refundTimeFormat");
            return "";
        }
    }

    public void setRefundTimeFormat(String refundTimeFormat) {
        this.refundTimeFormat = refundTimeFormat;
    }

    public String getWayTimeFormat() {
        if (wayTimeFormat != null) {
            return wayTimeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 wayTimeFormat");
            return "";
        }
    }

    public void setWayTimeFormat(String wayTimeFormat) {
        this.wayTimeFormat = wayTimeFormat;
    }

    public String getLessonSignupId() {
        if (lessonSignupId != null) {
            return lessonSignupId;
        } else {
            TMLogUtils.d(TAG, "空值 lessonSignupId");
            return "";
        }
    }

    public void setLessonSignupId(String lessonSignupId) {
        this.lessonSignupId = lessonSignupId;
    }

    public String getAuthCode() {
        if (authCode != null) {
            return authCode;
        } else {
            TMLogUtils.d(TAG, "空值 authCode");
            return "";
        }
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRule() {
        if (rule != null) {
            return rule;
        } else {
            TMLogUtils.d(TAG, "空值 rule");
            return "";
        }
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getRefundRule() {
        if (refundRule != null) {
            return refundRule;
        } else {
            TMLogUtils.d(TAG, "空值 refundRule");
            return "";
        }
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getIsComment() {
        if (isComment != null) {
            return isComment;
        } else {
            TMLogUtils.d(TAG, "空值 isComment");
            return "";
        }
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getCoachLessonState() {
        if (coachLessonState != null) {
            return coachLessonState;
        } else {
            TMLogUtils.d(TAG, "空值 coachLessonState");
            return "";
        }
    }

    public void setCoachLessonState(String coachLessonState) {
        this.coachLessonState = coachLessonState;
    }

    public String getUserLessonState() {
        if (userLessonState != null) {
            return userLessonState;
        } else {
            TMLogUtils.d(TAG, "空值 userLessonState");
            return "";
        }
    }

    public void setUserLessonState(String userLessonState) {
        this.userLessonState = userLessonState;
    }

    /**
     * Returns the stored total text, or "" when unset; this class does not compute a count from
     * the list.
     */
    public String getTmResLessonVOListTotal() {
        if (tmResLessonVOListTotal != null) {
            return tmResLessonVOListTotal;
        } else {
            TMLogUtils.d(TAG, "空值 tmResLessonVOListTotal");
            return "";
        }
    }

    public void setTmResLessonVOListTotal(String tmResLessonVOListTotal) {
        this.tmResLessonVOListTotal = tmResLessonVOListTotal;
    }

    /**
     * The "null != id" order gives the same result as the "id != null" form used higher up; the
     * fallback is still "" after one log line.
     */
    public String getId() {
        if (null != id) {
            return id;
        } else {
            TMLogUtils.d(TAG, "空值 id");
            return "";
        }
    }

    public String getSportTypeId() {
        if (null != sportTypeId) {
            return sportTypeId;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeId");
            return "";
        }
    }

    public String getLessonType() {
        if (null != lessonType) {
            return lessonType;
        } else {
            TMLogUtils.d(TAG, "空值 lessonType");
            return "";
        }
    }

    public String getTitle() {
        if (null != title) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
    }

    public String getLabels() {
        if (null != labels) {
            return labels;
        } else {
            TMLogUtils.d(TAG, "空值 labels");
            return "";
        }
    }

    public String getDescription() {
        if (null != description) {
            return description;
        } else {
            TMLogUtils.d(TAG, "空值 description");
            return "";
        }
    }

    public String getCrowd() {
        if (null != crowd) {
            return crowd;
        } else {
            TMLogUtils.d(TAG, "空值 crowd");
            return "";
        }
    }

    public String getAttention() {
        if (null != attention) {
            return attention;
        } else {
            TMLogUtils.d(TAG, "空值 attention");
            return "";
        }
    }

    public String getFee() {
        if (null != fee) {
            return fee;
        } else {
            TMLogUtils.d(TAG, "空值 fee");
            return "";
        }
    }

    public String getVenueId() {
        if (null != venueId) {
            return venueId;
        } else {
            TMLogUtils.d(TAG, "空值 venueId");
            return "";
        }
    }

    public String getAddress() {
        if (null != address) {
            return address;
        } else {
            TMLogUtils.d(TAG, "空值 address");
            return "";
        }
    }

    public String getDistrict() {
        if (null != district) {
            return district;
        } else {
            TMLogUtils.d(TAG, "空值 district");
            return "";
        }
    }

    /**
     * Coordinates are stored as text; on an unset field this returns "", and
     * Double.parseDouble("") throws NumberFormatException, so check for "" before converting.
     */
    public String getLongitude() {
        if (null != longitude) {
            return longitude;
        } else {
            TMLogUtils.d(TAG, "空值 longitude");
            return "";
        }
    }

    public String getLatitude() {
        if (null != latitude) {
            return latitude;
        } else {
            TMLogUtils.d(TAG, "空值 latitude");
            return "";
        }
    }

    /**
     * peopleMin and peopleMax are separate strings with no check that min is at most max; both
     * fall back to "" when unset.
     */
    public String getPeopleMin() {
        if (null != peopleMin) {
            return peopleMin;
        } else {
            TMLogUtils.d(TAG, "空值 peopleMin");
            return "";
        }
    }

    public String getPeopleMax() {
        if (null != peopleMax) {
            return peopleMax;
        } else {
            TMLogUtils.d(TAG, "空值 peopleMax");
            return "";
        }
    }

    /**
     * Time values are returned exactly as stored with no parsing or reformatting, and "" when
     * unset.
     */
    public String getBeginTime() {
        if (null != beginTime) {
            return beginTime;
        } else {
            TMLogUtils.d(TAG, "空值 beginTime");
            return "";
        }
    }

    public String getEndTime() {
        if (null != endTime) {
            return endTime;
        } else {
            TMLogUtils.d(TAG, "空值 endTime");
            return "";
        }
    }

    public String getSignupBeginTime() {
        if (null != signupBeginTime) {
            return signupBeginTime;
        } else {
            TMLogUtils.d(TAG, "空值 signupBeginTime");
            return "";
        }
    }

    public String getSignupEndTime() {
        if (null != signupEndTime) {
            return signupEndTime;
        } else {
            TMLogUtils.d(TAG, "空值 signupEndTime");
            return "";
        }
    }

    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值 userId");
            return "";
        }
    }

    public String getCreateTime() {
        if (null != createTime) {
            return createTime;
        } else {
            TMLogUtils.d(TAG, "空值 createTime");
            return "";
        }
    }

    public String getShowType() {
        if (null != showType) {
            return showType;
        } else {
            TMLogUtils.d(TAG, "空值 showType");
            return "";
        }
    }


    public String getLessonId() {
        if (null != lessonId) {
            return lessonId;
        } else {
            TMLogUtils.d(TAG, "空值 lessonId");
            return "";
        }
    }

    public String getNickName() {
        if (null != nickName) {
            return nickName;
        } else {
            TMLogUtils.d(TAG, "空值 nickName");
            return "";
        }
    }

    public String getHeadImg() {
        if (null != headImg) {
            return headImg;
        } else {
            TMLogUtils.d(TAG, "空值 headImg");
            return "";
        }
    }

    /**
     * Cover image of the lesson itself, separate from coachCoverImg; falls back to "" when unset.
     */
    public String getCoverImg() {
        if (null != coverImg) {
            return coverImg;
        } else {
            TMLogUtils.d(TAG, "空值 coverImg");
            return "";
        }
    }

    /**
     * The parameter is named coverImgUrl but is stored in coverImg, which getCoverImg reads back.
     */
    public void setCoverImg(String coverImgUrl) {
        this.coverImg = coverImgUrl;
    }


    public String getDistance() {
        if (null != distance) {
            return distance;
        } else {
            TMLogUtils.d(TAG, "空值 distance");
            return "";
        }
    }

    public String getFeeFormat() {
        if (null != feeFormat) {
            return feeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 feeFormat");
            return "";
        }
    }

    /**
     * A count kept as text; reading it when unset gives "", so parsing it as a number needs a
     * check for "" first.
     */
    public String getSignupPeopleTotal() {
        if (null != signupPeopleTotal) {
            return signupPeopleTotal;
        } else {
            TMLogUtils.d(TAG, "空值 signupPeopleTotal");
            return "";
        }
    }

    /**
     * Falls back to "" rather than "0", unlike getIsLesson and getIsVerifyLesson, so a "0"
     * comparison on an unset value is false here.
     */
    public String getIsSignup() {
        if (null != isSignup) {
            return isSignup;
        } else {
            TMLogUtils.d(TAG, "空值 isSignup");
            return "";
        }
    }

    public String getLessonState() {
        if (null != lessonState) {
            return lessonState;
        } else {
            TMLogUtils.d(TAG, "空值 lessonState");
            return "";
        }
    }

    public String getLessonStateTitle() {
        if (null != lessonStateTitle) {
            return lessonStateTitle;
        } else {
            TMLogUtils.d(TAG, "空值 lessonStateTitle");
            return "";
        }
    }

    public String getSignupStateTitle() {
        if (null != signupStateTitle) {
            return signupStateTitle;
        } else {
            TMLogUtils.d(TAG, "空值 signupStateTitle");
            return "";
        }
    }

    public String getVenueTitle() {
        if (null != venueTitle) {
            return venueTitle;
        } else {
            TMLogUtils.d(TAG, "空值 venueTitle");
            return "";
        }
    }

    /**
     * Like every setter here it stores the argument as is; passing null puts the field back in the
     * unset state, so the matching getter logs and returns its fallback again.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCrowd(String crowd) {
        this.crowd = crowd;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPeopleMin(String peopleMin) {
        this.peopleMin = peopleMin;
    }

    public void setPeopleMax(String peopleMax) {
        this.peopleMax = peopleMax;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSignupBeginTime(String signupBeginTime) {
        this.signupBeginTime = signupBeginTime;
    }

    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    public void setSignupPeopleTotal(String signupPeopleTotal) {
        this.signupPeopleTotal = signupPeopleTotal;
    }

    public void setIsSignup(String isSignup) {
        this.isSignup = isSignup;
    }

    public void setLessonState(String lessonState) {
        this.lessonState = lessonState;
    }

    public void setLessonStateTitle(String lessonStateTitle) {
        this.lessonStateTitle = lessonStateTitle;
    }

    public void setSignupStateTitle(String signupStateTitle) {
        this.signupStateTitle = signupStateTitle;
    }

    /**
     * Last setter in the class; venueTitle read through getVenueTitle falls back to "" when it was
     * never set or was set to null.
     */
    public void setVenueTitle(String venueTitle) {
        this.venueTitle = venueTitle;
    }
}
