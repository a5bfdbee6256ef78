/*
 * Holds one activity record as read from a response: schedule strings, sign-up, sign-in and share
 * details, counters, location, fees and the lists of images and users, each reachable through a
 * getter and setter pair. The getters come in two kinds. Guarded getters return the field when it
 * is set; when it is null they write a debug log naming the field and return "" for strings, 0 for
 * Long or 0.0 for Double. Plain getters return the raw field, which may be null.
 * getSigninStatusStr turns a sign-in status code, usually from getSigninStatus, into a display
 * label.
 */
package com.dortefen.jiansport.vo.activity;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMBaseVo;
import com.dortefen.jiansport.vo.TMRespUserVO;

import java.util.List;

/**
 * Instances are mutable and unsynchronized, and every field stays null until its setter runs, so a
 * value is only as complete as the setter calls made on it.
 */
public class TMRespActivityVO extends TMBaseVo {

    private final String TAG = "TMRespActivityVo";

    /**
     * The getter substitutes 0 when this is null, so an unset id and a real id of 0 look the same
     * to callers.
     */
    private Long activityId;

    private String title;

    private String coverImg;

    private String beginTime;

    private String signupEndTime;

    private String endTime;

    private String signinBeginTime;

    private String signinEndTime;

    /**
     * The getter returns this raw and may give null, while currentSignupNum below falls back to 0.
     */
    private Long signupNum;

    private Long currentSignupNum;

    private String description;

    private String requiredFields;

    private String templateImg;

    private String costStatement;

    /**
     * Kept as a boxed Double so "not provided" is possible; getCostMoney reports that case as 0.0.
     */
    private Double costMoney;

    private Long createBy;

    private String createTime;

    private Long activityStatus;

    private Long activitySignupStatus;

    /**
     * imgNum has a raw getter that can return null, as does followNum; shareNum and pageviewNum
     * have guarded getters that fall back to 0.
     */
    private Long imgNum;

    private Long followNum;

    private Long shareNum;

    private Long pageviewNum;

    private String organizerNickName;

    private Long isFollow;

    private Long isSignup;

    private String address;

    /**
     * geox and geoy have raw getters, while longitude and latitude further down have guarded
     * getters that return "" when unset.
     */
    private String geox;

    private String geoy;

    private String shareUrl;

    private String shareTitle;

    private String shareDescription;

    private String shareImg;

    private String openMode;

    private String signupFeeFormat;

    private String signupFee;

    private String sportTypeTitle;

    private String userId;

    private String signinNum;

    private String signinStatus;

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * up here and the reverse.
     */
    private List<String> imgList;

    private String teamMemberNum;

    private String longitude;

    private String latitude;

    private String feeTitle;

    private String signupWays;

    private String signupOptions;

    private String signupTotalNum;

    private String signupStatus;

    /**
     * Guarded getter: callers always get a non-null String and can call its methods without a null
     * check. If the field was never set, this logs at debug level and returns "".
     */
    public String getSignupStatus() {
        if (null != signupStatus) {
            return signupStatus;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signupStatus");
            return "";
        }
    }

    public void setSignupStatus(String signupStatus) {
        this.signupStatus = signupStatus;
    }

    /**
     * An absent value comes back as "", so a caller that parses it, for example with
     * Double.parseDouble, gets a NumberFormatException unless it checks isEmpty first.
     */
    public String getLongitude() {
        if (null != longitude) {
            return longitude;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 longitude");
            return "";
        }
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same empty-string fallback as getLongitude, with the same caveat for numeric parsing.
     */
    public String getLatitude() {
        if (null != latitude) {
            return latitude;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 latitude");
            return "";
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns "" with a debug log when unset, like the other guarded string getters.
     */
    public String getFeeTitle() {
        if (null != feeTitle) {
            return feeTitle;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 feeTitle");
            return "";
        }
    }

    public void setFeeTitle(String feeTitle) {
        this.feeTitle = feeTitle;
    }

    public String getSignupWays() {
        if (null != signupWays) {
            return signupWays;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signupWays");
            return "";
        }
    }

    public void setSignupWays(String signupWays) {
        this.signupWays = signupWays;
    }

    public String getSignupOptions() {
        if (null != signupOptions) {
            return signupOptions;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signupOptions");
            return "";
        }
    }

    public void setSignupOptions(String signupOptions) {
        this.signupOptions = signupOptions;
    }

    /**
     * This total is held as a String, unlike the Long counters, so an absent value reads as "" and
     * not 0.
     */
    public String getSignupTotalNum() {
        if (null != signupTotalNum) {
            return signupTotalNum;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signupTotalNum");
            return "";
        }
    }

    public void setSignupTotalNum(String signupTotalNum) {
        this.signupTotalNum = signupTotalNum;
    }


    /**
     * Held as a String; an absent count comes back as "" and not as 0.
     */
    public String getTeamMemberNum() {
        if (null != teamMemberNum) {
            return teamMemberNum;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 teamMemberNum");
            return "";
        }
    }

    public void setTeamMemberNum(String teamMemberNum) {
        this.teamMemberNum = teamMemberNum;
    }

    /**
     * Returns "" when unset, so a blank start time and a missing one look the same to callers.
     */
    public String getSigninBeginTime() {
        if (null != signinBeginTime) {
            return signinBeginTime;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signinBeginTime");
            return "";
        }
    }

    public void setSigninBeginTime(String signinBeginTime) {
        this.signinBeginTime = signinBeginTime;
    }

    public String getSigninEndTime() {
        if (null != signinEndTime) {
            return signinEndTime;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signinEndTime");
            return "";
        }
    }

    public void setSigninEndTime(String signinEndTime) {
        this.signinEndTime = signinEndTime;
    }

    /**
     * Held as a String even though createBy is a Long; a missing value comes back as "".
     */
    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSportTypeTitle() {
        if (null != sportTypeTitle) {
            return sportTypeTitle;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 sportTypeTitle");
            return "";
        }
    }

    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }

    /**
     * Guarded getter; an empty result means the field was null, or was set to "".
     */
    public String getSignupFeeFormat() {
        if (null != signupFeeFormat) {
            return signupFeeFormat;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signupFeeFormat");
            return "";
        }
    }

    public void setSignupFeeFormat(String signupFeeFormat) {
        this.signupFeeFormat = signupFeeFormat;
    }

    /**
     * The fee is kept as text, separate from costMoney, and absent values come back as "".
     */
    public String getSignupFee() {
        if (null != signupFee) {
            return signupFee;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signupFee");
            return "";
        }
    }

    public void setSignupFee(String signupFee) {
        this.signupFee = signupFee;
    }

    public String getOpenMode() {
        if (null != openMode) {
            return openMode;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 openMode");
            return "";
        }
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    /**
     * A count held as a String, so an absent value is "" and a numeric parse would need an empty
     * check.
     */
    public String getSigninNum() {
        if (null != signinNum) {
            return signinNum;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signinNum");
            return "";
        }
    }

    public void setSigninNum(String signinNum) {
        this.signinNum = signinNum;
    }

    /**
     * Because this never returns null, passing its result to getSigninStatusStr avoids the null
     * case there; an unset status maps to "" through that method's default branch.
     */
    public String getSigninStatus() {
        if (null != signinStatus) {
            return signinStatus;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 signinStatus");
            return "";
        }
    }

    // Maps a sign-in status code to its display label
    public String getSigninStatusStr(String status) {
        // A switch on a String compares with equals, and a null argument throws
        // NullPointerException before any case is tested. Codes "1" and "2" share one label, "3"
        // and "4" each have their own, and any other value, "" included, returns "". For example,
        // getSigninStatusStr("3") returns the label in the "3" branch.
        switch (status) {
            case "1":
                return "签到";
            case "2":
                return "签到";
            case "3":
                return "签到结束";
            case "4":
                return "已签到";
            default:
                return "";
        }
    }

    public void setSigninStatus(String signinStatus) {
        this.signinStatus = signinStatus;
    }

    /**
     * The share getters all use the empty-string fallback, so a share action built from them gets
     * "" for every missing part and never null.
     */
    public String getShareUrl() {
        if (null != shareUrl) {
            return shareUrl;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 shareUrl");
            return "";
        }
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        if (null != shareTitle) {
            return shareTitle;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 shareTitle");
            return "";
        }
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescription() {
        if (null != shareDescription) {
            return shareDescription;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 shareDescription");
            return "";
        }
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareImg() {
        if (null != shareImg) {
            return shareImg;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 shareImg");
            return "";
        }
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    /**
     * Declared here among the methods but works like any other field; its getter returns it raw
     * and may return null.
     */
    private List<TMRespUserVO> tmRespUserVOList;

    /**
     * The long literal 0l is boxed to a Long, so the fallback is a non-null Long with value 0.
     */
    public Long getActivityId() {
        if (null != activityId) {
            return activityId;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 activityId");
            return 0l;
        }
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    /**
     * From here on, most getters return their field raw, with no fallback or log, so title and the
     * fields after it can be null for callers.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Raw getter, so unlike the sign-in times, which fall back to "", this can return null.
     */
    public String getSignupEndTime() {
        return signupEndTime;
    }

    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Raw Long; unboxing a null into a long, or using it in arithmetic, throws
     * NullPointerException.
     */
    public Long getSignupNum() {
        return signupNum;
    }

    public void setSignupNum(Long signupNum) {
        this.signupNum = signupNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequiredFields() {
        return requiredFields;
    }

    public void setRequiredFields(String requiredFields) {
        this.requiredFields = requiredFields;
    }

    public String getTemplateImg() {
        return templateImg;
    }

    public void setTemplateImg(String templateImg) {
        this.templateImg = templateImg;
    }

    public String getCostStatement() {
        return costStatement;
    }

    public void setCostStatement(String costStatement) {
        this.costStatement = costStatement;
    }

    /**
     * Guarded getter; the literal 0.0 is boxed to a Double when costMoney is null.
     */
    public Double getCostMoney() {
        if (null != costMoney) {
            return costMoney;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 costMoney");
            return 0.0;
        }
    }

    public void setCostMoney(Double costMoney) {
        this.costMoney = costMoney;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Raw Long status; comparing it to a number with == after auto-unboxing throws
     * NullPointerException when it is unset.
     */
    public Long getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(Long activityStatus) {
        this.activityStatus = activityStatus;
    }

    public Long getActivitySignupStatus() {
        return activitySignupStatus;
    }

    public void setActivitySignupStatus(Long activitySignupStatus) {
        this.activitySignupStatus = activitySignupStatus;
    }

    /**
     * Falls back to 0 when unset, so sign-up arithmetic on this value needs no null check, unlike
     * getSignupNum.
     */
    public Long getCurrentSignupNum() {
        if (null != currentSignupNum) {
            return currentSignupNum;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值currentSignupNum ");
            return 0l;
        }
    }

    public void setCurrentSignupNum(Long currentSignupNum) {
        this.currentSignupNum = currentSignupNum;
    }

    public Long getImgNum() {
        return imgNum;
    }

    public void setImgNum(Long imgNum) {
        this.imgNum = imgNum;
    }

    public Long getFollowNum() {
        return followNum;
    }

    public void setFollowNum(Long followNum) {
        this.followNum = followNum;
    }

    /**
     * Falls back to 0 with a debug log when unset, the same as getPageviewNum.
     */
    public Long getShareNum() {
        if (null != shareNum) {
            return shareNum;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 shareNum");
            return 0l;
        }
    }

    public void setShareNum(Long shareNum) {
        this.shareNum = shareNum;
    }

    public Long getPageviewNum() {
        if (null != pageviewNum) {
            return pageviewNum;
        } else {
            TMLogUtils.d("TMRespActivityVo", "空值 pageviewNum");
            return 0l;
        }
    }

    public void setPageviewNum(Long pageviewNum) {
        this.pageviewNum = pageviewNum;
    }

    public String getOrganizerNickName() {
        return organizerNickName;
    }

    public void setOrganizerNickName(String organizerNickName) {
        this.organizerNickName = organizerNickName;
    }

    /**
     * Raw getter, so the address can be null, unlike the longitude and latitude strings.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGeox() {
        return geox;
    }

    public void setGeox(String geox) {
        this.geox = geox;
    }

    public String getGeoy() {
        return geoy;
    }

    public void setGeoy(String geoy) {
        this.geoy = geoy;
    }

    /**
     * Raw Long flag that may be null; unboxing it in a condition throws NullPointerException when
     * it was never set.
     */
    public Long getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Long isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Same null caveat as getIsFollow, since it is returned without a fallback.
     */
    public Long getIsSignup() {
        return isSignup;
    }

    public void setIsSignup(Long isSignup) {
        this.isSignup = isSignup;
    }


    /**
     * Returns the stored list itself, or null if setImgList was never called; no empty-list
     * fallback is applied.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Returns the stored list or null, with no copy and no fallback, the same as getImgList.
     */
    public List<TMRespUserVO> getTmRespUserVOList() {
        return tmRespUserVOList;
    }

    public void setTmRespUserVOList(List<TMRespUserVO> tmRespUserVOList) {
        this.tmRespUserVOList = tmRespUserVOList;
    }
}
