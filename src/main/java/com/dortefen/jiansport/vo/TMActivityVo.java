/*
 * Holds one activity record as plain String fields plus nested lists of the same type, and gives
 * its String fields getters that turn null into an empty string. Each such getter checks its field
 * and returns it when set. Otherwise it passes TAG and a message naming the field to TMLogUtils.d
 * and returns "", so callers of those getters never see null even though the field itself stays
 * null. Setters store whatever they receive, including null, without checks, so the null-to-empty
 * rule lives only in the getters. The list fields and tmRespValVO have no such fallback, and
 * getStatusStr and getSigninStatusStr turn codes passed in by the caller into display labels
 * without reading any field.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every value, including counts, coordinates, fees and times, is kept as a String. A caller doing
 * arithmetic or comparisons must parse it, and must handle the "" that getters return for unset
 * fields: for example, Integer.parseInt("") throws NumberFormatException.
 */
public class TMActivityVo extends TMBaseVo {

    // 活动分类 名称
    private String sportTypeTitle;
    // 活动分类 ID
    private String sportTypeId;
    // 活动ID
    private String activityId;
    // 作者ID
    private String userId;
    // 活动名称
    private String title;
    // 限制总人数
    private String signupTotalNum;
    // 活动封面图
    private String coverImg;
    // 描述
    private String description;
    // 经度
    private String longitude;
    // 纬度
    private String latitude;
    // 报名费用类型 标题
    private String feeTitle;
    // 费用类型
    private String fee;
    // 费用类型 格式化的
    private String feeFormat;
    // 报名费
    private String signupFee;
    // 报名费格式化的
    private String signupFeeFormat;
    // 报名方式
    private String signupWays;
    // 参赛类型
    private String signupOptions;
    // 活动开始时间
    private String beginTime;
    // 活动结束时间
    private String endTime;
    // 报名截止时间
    private String signupEndTime;
    // 签到开始时间
    private String signinBeginTime;
    // 签到结束时间
    private String signinEndTime;
    // 创建时间 格式化的
    private String createTimeFormat;
    /**
     * Kept apart from createTimeFormat; nothing here derives one from the other, so setting one
     * leaves the other unchanged.
     */
    private String createTime;
    // 活动地址
    private String address;
    // 距离
    private String distance;
    /**
     * No code here links typeId to sportTypeId; each is set and read on its own.
     */
    private String typeId;
    /**
     * Raw value as set; this class does not compare it with createTime or check that it comes
     * later.
     */
    private String modifyTime;

    // IM群组ID
    private String imGroupId;
    // 状态
    private String status;
    /**
     * Stored and returned as-is; the class does not check the value's form.
     */
    private String labelImg;

    /**
     * Flag stored as a String. Because the getter returns "" when unset, any check against a
     * specific flag value treats an unset field as not matching.
     */
    private String isLike;
    /**
     * Same String-flag handling as isLike: unset reads back as "".
     */
    private String isFollow;
    //会员等级
    private String masterLevel;
    /**
     * Stored independently of masterLevel; setting one does not change the other.
     */
    private String isMaster;
    // 简介 描述
    private String descriptionType;
    /**
     * A count held as text; getImgNum returns "" when unset, so parse with care.
     */
    private String imgNum;
    // 发布者名称
    private String nickName;
    // 发布者头像
    private String headImg;

    // 专辑名称
    private String releaseName;
    // 专辑Logo
    private String releaseLogo;
    // 专辑slogan
    private String releaseSlogan;
    // 专辑描述
    private String releaseDescribe;
    //自定义费用说明
    private String customFeeExplain;
    //是否打卡的提示语
    private String clockRequiredStr;
    //专辑详情图
    private String albumImg;
    //活动状态
    private String activityStatus;
    //用户报名状态
    private String isSignup;
    //报名状态
    private String signupStatus;
    //当前报名人数
    private String currentSignupNum;
    //当前签到人数
    private String currentSigninNum;
    //签到状态
    private String signinStatus;
    /**
     * Follower count as text; unrelated in this class to the isFollow flag.
     */
    private String followNum;
    //队伍名称
    private String teamTitle;
    //活动专辑图片封面ID
    String activityAlbumId;
    //活动专辑图片名称
    String img;
    //浏览量
    private String browseNum;
    //评论数
    private String commentNum;

    //是否是活动
    private String fromTo;
    //点赞数
    private String likeNum;
    //分享数
    private String shareNum;
    //专辑ID
    private String topicId;
    /**
     * Independent of topicId; the class keeps no link between the id and this value.
     */
    private String topic;

    /**
     * Paired with fromId, but each is set and read separately, with no check that both are
     * present.
     */
    private String fromType;
    /**
     * Read through getFromId, which gives "" when unset.
     */
    private String fromId;
    //退稿原因
    private String reject;
    //审核状态
    private String auditType;
    //备注
    private String remark;

    /**
     * Package-private and null until setTmResOrderVOList is called; its elements are TMActivityVo
     * objects, so records can nest to any depth.
     */
    List<TMActivityVo> tmResOrderVOList;

    /**
     * Held as text; this class does no ordering with it.
     */
    private String orderByTime;

    //是否可以删除
    private String allowDelete;
    //消息状态
    private String msgState;
    /**
     * Team size as text, independent of signupTotalNum and currentSignupNum.
     */
    private String teamMemberNum;
    /**
     * Not derived from browseNum; both must be set separately.
     */
    private String browseNumFormat;
    /**
     * Read through getVideo, which returns "" instead of null.
     */
    private String video;
    /**
     * Unlike the String fields, this object has no null fallback: getTmRespValVO returns null
     * until a value is set.
     */
    private TMAwardValHintVo tmRespValVO;
    /**
     * Falls back to "" through getVenueType when never set.
     */
    private String venueType;
    /**
     * Read through getActivityShareDescription, which returns "" when unset.
     */
    private String activityShareDescription;

    /**
     * Package-private and null until set, so callers of getTmRespActivityAlbumVOList must check
     * for null before iterating.
     */
    List<TMActivityVo> tmRespActivityAlbumVOList;
    /**
     * Also null until set, with the same null check needed as the album list.
     */
    List<TMActivityVo> tmRespActivityBaseInfoVOList;


    /**
     * The only list started as an empty ArrayList, so getTmRespContentVOList returns a non-null
     * list until a setter passes null.
     */
    List<TMActivityVo> tmRespContentVOList=new ArrayList<>();

    /**
     * A final instance field, identical in every object. It prefixes each null-field debug message
     * the getters send to TMLogUtils.d.
     */
    private final String TAG="(活动vo)-";

    /**
     * Sets nothing beyond the field initializers: all String fields start null, so every String
     * getter returns "" and logs until its setter is called.
     */
    public TMActivityVo() {

    }

    /**
     * The pattern all String getters follow. It does not write "" back into the field, so each
     * call on an unset field logs again, for example once per redraw of a list item.
     */
    public String getVenueType() {
        if (null != venueType) {
            return venueType;
        } else {
            TMLogUtils.d(TAG, "空值 venueType");
            return "";
        }
    }

    /**
     * No validation: null or "" is stored as given, and getVenueType later turns null into "".
     */
    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }


    /**
     * Returns the stored reference directly, which is null if never set.
     */
    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }


    /**
     * Returns "" when unset, so string concatenation with the result never produces "null".
     */
    public String getActivityShareDescription() {
        if (null != activityShareDescription) {
            return activityShareDescription;
        } else {
            TMLogUtils.d(TAG, "空值 activityShareDescription");
            return "";
        }
    }

    public void setActivityShareDescription(String activityShareDescription) {
        this.activityShareDescription = activityShareDescription;
    }

    /**
     * Kept separate from feeFormat and signupFee; none is computed from another here.
     */
    public String getFee() {
        if (null != fee) {
            return fee;
        } else {
            TMLogUtils.d(TAG, "空值 fee");
            return "";
        }
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Independent of fee; a caller setting fee must also set this if both are shown.
     */
    public String getFeeFormat() {
        if (null != feeFormat) {
            return feeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 feeFormat");
            return "";
        }
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    public String getClockRequiredStr() {
        if (null != clockRequiredStr) {
            return clockRequiredStr;
        } else {
            TMLogUtils.d(TAG, "空值 clockRequiredStr");
            return "";
        }
    }

    public void setClockRequiredStr(String clockRequiredStr) {
        this.clockRequiredStr = clockRequiredStr;
    }

    /**
     * Returns "" rather than null, so an isEmpty check covers both "never set" and "set to empty".
     */
    public String getCustomFeeExplain() {
        if (null != customFeeExplain) {
            return customFeeExplain;
        } else {
            TMLogUtils.d(TAG, "空值 customFeeExplain");
            return "";
        }
    }

    public void setCustomFeeExplain(String customFeeExplain) {
        this.customFeeExplain = customFeeExplain;
    }


    /**
     * An unset group id comes back as "", so check isEmpty before using it as a key.
     */
    public String getImGroupId() {
        if (null != imGroupId) {
            return imGroupId;
        } else {
            TMLogUtils.d(TAG, "空值 imGroupId");
            return "";
        }
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getDescriptionType() {
        if (null != descriptionType) {
            return descriptionType;
        } else {
            TMLogUtils.d(TAG, "空值 descriptionType");
            return "";
        }
    }

    public void setDescriptionType(String descriptionType) {
        this.descriptionType = descriptionType;
    }

    public String getMasterLevel() {
        if (null != masterLevel) {
            return masterLevel;
        } else {
            TMLogUtils.d(TAG, "空值 masterLevel");
            return "";
        }
    }

    public void setMasterLevel(String masterLevel) {
        this.masterLevel = masterLevel;
    }

    public String getIsMaster() {
        if (null != isMaster) {
            return isMaster;
        } else {
            TMLogUtils.d(TAG, "空值 isMaster");
            return "";
        }
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    /**
     * Does not format browseNum; it only returns what setBrowseNumFormat stored, or "".
     */
    public String getBrowseNumFormat() {
        if (null != browseNumFormat) {
            return browseNumFormat;
        } else {
            TMLogUtils.d(TAG, "空值 browseNumFormat");
            return "";
        }
    }

    public void setBrowseNumFormat(String browseNumFormat) {
        this.browseNumFormat = browseNumFormat;
    }

    public String getCreateTimeFormat() {
        if (null != createTimeFormat) {
            return createTimeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 createTimeFormat");
            return "";
        }
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getNickName() {
        if (null != nickName) {
            return nickName;
        } else {
            TMLogUtils.d(TAG, "空值 nickName");
            return "";
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        if (null != headImg) {
            return headImg;
        } else {
            TMLogUtils.d(TAG, "空值 headImg");
            return "";
        }
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getTeamTitle() {
        if (null != teamTitle) {
            return teamTitle;
        } else {
            TMLogUtils.d(TAG, "空值 teamTitle");
            return "";
        }
    }

    public void setTeamTitle(String teamTitle) {
        this.teamTitle = teamTitle;
    }

    /**
     * May return null, since the field has no initializer.
     */
    public List<TMActivityVo> getTmResOrderVOList() {
        return tmResOrderVOList;
    }

    public void setTmResOrderVOList(List<TMActivityVo> tmResOrderVOList) {
        this.tmResOrderVOList = tmResOrderVOList;
    }

    public String getTopicId() {
        if (null != topicId) {
            return topicId;
        } else {
            TMLogUtils.d(TAG, "空值 topicId");
            return "";
        }
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopic() {
        if (null != topic) {
            return topic;
        } else {
            TMLogUtils.d(TAG, "空值 topic");
            return "";
        }
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getModifyTime() {
        if (null != modifyTime) {
            return modifyTime;
        } else {
            TMLogUtils.d(TAG, "空值 modifyTime");
            return "";
        }
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Returns "" when no reject value was stored; the class does not tie it to auditType.
     */
    public String getReject() {
        if (null != reject) {
            return reject;
        } else {
            TMLogUtils.d(TAG, "空值 reject");
            return "";
        }
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    /**
     * Raw code as set; this class has no mapping of audit codes to labels.
     */
    public String getAuditType() {
        if (null != auditType) {
            return auditType;
        } else {
            TMLogUtils.d(TAG, "空值 auditType");
            return "";
        }
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getRemark() {
        if (null != remark) {
            return remark;
        } else {
            TMLogUtils.d(TAG, "空值 remark");
            return "";
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A String flag, not a boolean; callers compare its text, and unset reads as "".
     */
    public String getAllowDelete() {
        if (null != allowDelete) {
            return allowDelete;
        } else {
            TMLogUtils.d(TAG, "空值 allowDelete");
            return "";
        }
    }


    public void setAllowDelete(String allowDelete) {
        this.allowDelete = allowDelete;
    }

    public String getReleaseSlogan() {
        if (null != releaseSlogan) {
            return releaseSlogan;
        } else {
            TMLogUtils.d(TAG, "空值 releaseSlogan");
            return "";
        }
    }

    public void setReleaseSlogan(String releaseSlogan) {
        this.releaseSlogan = releaseSlogan;
    }

    /**
     * A count as text; parsing the "" returned for an unset field throws NumberFormatException.
     */
    public String getShareNum() {
        if (null != shareNum) {
            return shareNum;
        } else {
            TMLogUtils.d(TAG, "空值 shareNum");
            return "";
        }
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getVideo() {
        if (null != video) {
            return video;
        } else {
            TMLogUtils.d(TAG, "空值 video");
            return "";
        }
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns the live list reference, not a copy, so changes the caller makes to it are seen
     * through this object.
     */
    public List<TMActivityVo> getTmRespContentVOList() {
        return tmRespContentVOList;
    }

    /**
     * Stores the caller's list itself. Passing null replaces the initial empty list, and the
     * getter then returns null.
     */
    public void setTmRespContentVOList(List<TMActivityVo> tmRespContentVOList) {
        this.tmRespContentVOList = tmRespContentVOList;
    }

    public String getMsgState() {
        if (null != msgState) {
            return msgState;
        } else {
            TMLogUtils.d(TAG, "空值 msgState");
            return "";
        }
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getFromId() {
        if (null != fromId) {
            return fromId;
        } else {
            TMLogUtils.d(TAG, "空值 fromId");
            return "";
        }
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromType() {
        if (null != fromType) {
            return fromType;
        } else {
            TMLogUtils.d(TAG, "空值 fromType");
            return "";
        }
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    /**
     * Returns "" when unset, the same as an explicitly empty value.
     */
    public String getFromTo() {
        if (null != fromTo) {
            return fromTo;
        } else {
            TMLogUtils.d(TAG, "空值 fromTo");
            return "";
        }
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getOrderByTime() {
        if (null != orderByTime) {
            return orderByTime;
        } else {
            TMLogUtils.d(TAG, "空值 orderByTime");
            return "";
        }
    }

    public void setOrderByTime(String orderByTime) {
        this.orderByTime = orderByTime;
    }

    /**
     * Raw count, separate from browseNumFormat; this getter does not format it.
     */
    public String getBrowseNum() {
        if (null != browseNum) {
            return browseNum;
        } else {
            TMLogUtils.d(TAG, "空值 browseNum");
            return "";
        }
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getCommentNum() {
        if (null != commentNum) {
            return commentNum;
        } else {
            TMLogUtils.d(TAG, "空值 commentNum");
            return "";
        }
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }


    /**
     * Null until set, like the other nested lists except tmRespContentVOList.
     */
    public List<TMActivityVo> getTmRespActivityBaseInfoVOList() {
        return tmRespActivityBaseInfoVOList;
    }

    public void setTmRespActivityBaseInfoVOList(List<TMActivityVo> tmRespActivityBaseInfoVOList) {
        this.tmRespActivityBaseInfoVOList = tmRespActivityBaseInfoVOList;
    }


    /**
     * Not derived from signupFee; both are stored separately.
     */
    public String getSignupFeeFormat() {
        if (null != signupFeeFormat) {
            return signupFeeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 signupFeeFormat");
            return "";
        }
    }

    public void setSignupFeeFormat(String signupFeeFormat) {
        this.signupFeeFormat = signupFeeFormat;
    }

    public String getSportTypeId() {
        if (null != sportTypeId) {
            return sportTypeId;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeId");
            return "";
        }
    }

    public void setSportTypeId(String sportTypeId) {
        this.sportTypeId = sportTypeId;
    }

    /**
     * Returns the raw code. Pass it to getStatusStr to get a label, which the getter's non-null
     * result allows.
     */
    public String getStatus() {
        if (null != status) {
            return status;
        } else {
            TMLogUtils.d(TAG, "空值 status");
            return "";
        }
    }

    /**
     * Maps a two-digit code to a label using only the argument; the status field is not read. For
     * example, getStatusStr("22") returns "人数已满", and an unknown code such as "99" falls to the
     * default and returns "".
     */
    public String getStatusStr(String status){
        String statusStr = "";
        // Switching on a null String throws NullPointerException, so the argument must not be
        // null; passing getStatus() meets that because it returns "" instead of null.
        switch (status){
            case "12":
                statusStr = "活动进行中";
                break;
            // "13" selects this branch and nothing else, because each case ends with break.
            case "13":
                statusStr = "活动结束";
                break;
            case "21":
                statusStr = "报名中";
                break;
            case "22":
                statusStr = "人数已满";
                break;
            case "23":
                statusStr = "报名结束";
                break;
            case "31":
                statusStr = "已报名";
                break;
            case "32":
                statusStr = "签到";
                break;
            case "33":
                statusStr = "签到结束";
                break;
            case "34":
                statusStr = "已签到";
                break;
            // Covers "" as well, so an unset status passed through getStatus() yields an empty
            // label.
            default:
                statusStr = "";
        }
        return statusStr;
    }

    /**
     * Changes only status; activityStatus and signupStatus are separate fields and stay as they
     * were.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Raw code, not run through either label method here.
     */
    public String getSignupStatus() {
        if (null != signupStatus) {
            return signupStatus;
        } else {
            TMLogUtils.d(TAG, "空值 signupStatus");
            return "";
        }
    }

    public void setSignupStatus(String signupStatus) {
        this.signupStatus = signupStatus;
    }

    /**
     * Check-in count as text; it is not compared with currentSignupNum anywhere in this class.
     */
    public String getCurrentSigninNum() {
        if (null != currentSigninNum) {
            return currentSigninNum;
        } else {
            TMLogUtils.d(TAG, "空值 currentSigninNum");
            return "";
        }
    }

    public void setCurrentSigninNum(String currentSigninNum) {
        this.currentSigninNum = currentSigninNum;
    }

    /**
     * The parameter hides the signinStatus field, so only the argument is read. A null argument
     * makes the switch throw NullPointerException.
     */
    public String getSigninStatusStr(String signinStatus){
        String signinStatusStr = "";
        switch (signinStatus){
            // Codes "1" and "2" both give the same label "签到", so a caller cannot tell them apart
            // from the label alone.
            case "1":
                signinStatusStr = "签到";
                break;
            case "2":
                signinStatusStr = "签到";
                break;
            case "3":
                signinStatusStr = "签到结束";
                break;
            // "4" gives "已签到", the same text getStatusStr gives for "34".
            case "4":
                signinStatusStr = "已签到";
                break;

            // Any other code, including "", yields an empty label.
            default:
                signinStatusStr = "";
        }

        return signinStatusStr;
    }


    /**
     * Feeding this into getSigninStatusStr is safe from the null switch case, because it returns
     * "" when unset.
     */
    public String getSigninStatus() {
        if (null != signinStatus) {
            return signinStatus;
        } else {
            TMLogUtils.d(TAG, "空值 signinStatus");
            return "";
        }
    }

    public void setSigninStatus(String signinStatus) {
        this.signinStatus = signinStatus;
    }

    /**
     * Returns null until setTmRespActivityAlbumVOList is called.
     */
    public List<TMActivityVo> getTmRespActivityAlbumVOList() {
        return tmRespActivityAlbumVOList;
    }

    public void setTmRespActivityAlbumVOList(List<TMActivityVo> tmRespActivityAlbumVOList) {
        this.tmRespActivityAlbumVOList = tmRespActivityAlbumVOList;
    }

    /**
     * The field is package-private, so same-package code reading it directly gets null, not "",
     * and skips the log call.
     */
    public String getActivityAlbumId() {
        if (null != activityAlbumId) {
            return activityAlbumId;
        } else {
            TMLogUtils.d(TAG, "空值 activityAlbumId");
            return "";
        }
    }

    public void setActivityAlbumId(String activityAlbumId) {
        this.activityAlbumId = activityAlbumId;
    }

    /**
     * Same as getActivityAlbumId: the img field can be read directly within the package, bypassing
     * this fallback.
     */
    public String getImg() {
        if (null != img) {
            return img;
        } else {
            TMLogUtils.d(TAG, "空值 img");
            return "";
        }
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Like count as text; this class does not change it when isLike changes.
     */
    public String getLikeNum() {
        if (null != likeNum) {
            return likeNum;
        } else {
            TMLogUtils.d(TAG, "空值 likeNum");
            return "";
        }
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Returns "" when unset; the class does not check it against longitude or latitude.
     */
    public String getAddress() {
        if (null != address) {
            return address;
        } else {
            TMLogUtils.d(TAG, "空值 address");
            return "";
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsLike() {
        if (null != isLike) {
            return isLike;
        } else {
            TMLogUtils.d(TAG, "空值 isLike");
            return "";
        }
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getIsFollow() {
        if (null != isFollow) {
            return isFollow;
        } else {
            TMLogUtils.d(TAG, "空值 isFollow");
            return "";
        }
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getSportTypeTitle() {
        if (null != sportTypeTitle) {
            return sportTypeTitle;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeTitle");
            return "";
        }
    }

    public void setSportTypeTitle(String sportTypeTitle) {
        this.sportTypeTitle = sportTypeTitle;
    }

    public String getFollowNum() {
        if (null != followNum) {
            return followNum;
        } else {
            TMLogUtils.d(TAG, "空值 followNum");
            return "";
        }
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getImgNum() {
        if (null != imgNum) {
            return imgNum;
        } else {
            TMLogUtils.d(TAG, "空值 imgNum");
            return "";
        }
    }

    public void setImgNum(String imgNum) {
        this.imgNum = imgNum;
    }

    /**
     * Compared with getSignupTotalNum only after parsing both; the class itself enforces no limit.
     */
    public String getCurrentSignupNum() {
        if (null != currentSignupNum) {
            return currentSignupNum;
        } else {
            TMLogUtils.d(TAG, "空值 currentSignupNum");
            return "";
        }
    }

    public void setCurrentSignupNum(String currentSignupNum) {
        this.currentSignupNum = currentSignupNum;
    }

    /**
     * Separate from the status field. getStatusStr does not read it, but its value can be passed
     * in as the argument.
     */
    public String getActivityStatus() {
        if (null != activityStatus) {
            return activityStatus;
        } else {
            TMLogUtils.d(TAG, "空值 activityStatus");
            return "";
        }
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * A String flag; unset reads as "", which differs from any explicit value.
     */
    public String getIsSignup() {
        if (null != isSignup) {
            return isSignup;
        } else {
            TMLogUtils.d(TAG, "空值 isSignup");
            return "";
        }
    }

    public void setIsSignup(String isSignup) {
        this.isSignup = isSignup;
    }

    public String getReleaseName() {
        if (null != releaseName) {
            return releaseName;
        } else {
            TMLogUtils.d(TAG, "空值 releaseName");
            return "";
        }
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getReleaseLogo() {
        if (null != releaseLogo) {
            return releaseLogo;
        } else {
            TMLogUtils.d(TAG, "空值 releaseLogo");
            return "";
        }
    }

    public void setReleaseLogo(String releaseLogo) {
        this.releaseLogo = releaseLogo;
    }

    public String getReleaseDescribe() {
        if (null != releaseDescribe) {
            return releaseDescribe;
        } else {
            TMLogUtils.d(TAG, "空值 releaseDescribe");
            return "";
        }
    }

    public void setReleaseDescribe(String releaseDescribe) {
        this.releaseDescribe = releaseDescribe;
    }

    /**
     * An unset id reads as "", so code building a request with it should check isEmpty, since a
     * null check alone never triggers.
     */
    public String getActivityId() {
        if (null != activityId) {
            return activityId;
        } else {
            TMLogUtils.d(TAG, "空值 activityId");
            return "";
        }
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTypeId() {
        if (null != typeId) {
            return typeId;
        } else {
            TMLogUtils.d(TAG, "空值 typeId");
            return "";
        }
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCoverImg() {
        if (null != coverImg) {
            return coverImg;
        } else {
            TMLogUtils.d(TAG, "空值 coverImg");
            return "";
        }
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Returns "" when unset, so a text view shows an empty title rather than "null".
     */
    public String getTitle() {
        if (null != title) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        if (null != description) {
            return description;
        } else {
            TMLogUtils.d(TAG, "空值 description");
            return "";
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Coordinates are text. Double.parseDouble on the "" returned for an unset field throws
     * NumberFormatException, so check isEmpty first.
     */
    public String getLongitude() {
        if (null != longitude) {
            return longitude;
        } else {
            TMLogUtils.d(TAG, "空值 longitude");
            return "";
        }
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same parsing rule as longitude; the two are set independently, so one may be set without the
     * other.
     */
    public String getLatitude() {
        if (null != latitude) {
            return latitude;
        } else {
            TMLogUtils.d(TAG, "空值 latitude");
            return "";
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    public String getFeeTitle() {
        if (null != feeTitle) {
            return feeTitle;
        } else {
            TMLogUtils.d(TAG, "空值 feeTitle");
            return "";
        }
    }

    public void setFeeTitle(String feeTitle) {
        this.feeTitle = feeTitle;
    }

    /**
     * Raw fee text; no currency or number check is made.
     */
    public String getSignupFee() {
        if (null != signupFee) {
            return signupFee;
        } else {
            TMLogUtils.d(TAG, "空值 signupFee");
            return "";
        }
    }

    public void setSignupFee(String signupFee) {
        this.signupFee = signupFee;
    }


    public String getSignupWays() {
        if (null != signupWays) {
            return signupWays;
        } else {
            TMLogUtils.d(TAG, "空值 signupWays");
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
            TMLogUtils.d(TAG, "空值 signupOptions");
            return "";
        }
    }

    public void setSignupOptions(String signupOptions) {
        this.signupOptions = signupOptions;
    }

    /**
     * Limit as text. For example, "20" and a current count of "20" compare equal only after both
     * are parsed; "" from either getter must be handled first.
     */
    public String getSignupTotalNum() {
        if (null != signupTotalNum) {
            return signupTotalNum;
        } else {
            TMLogUtils.d(TAG, "空值 signupTotalNum");
            return "";
        }
    }

    public void setSignupTotalNum(String signupTotalNum) {
        this.signupTotalNum = signupTotalNum;
    }

    public String getTeamMemberNum() {
        if (null != teamMemberNum) {
            return teamMemberNum;
        } else {
            TMLogUtils.d(TAG, "空值 teamMemberNum");
            return "";
        }
    }

    public void setTeamMemberNum(String teamMemberNum) {
        this.teamMemberNum = teamMemberNum;
    }


    /**
     * Times are stored as text; this class does not enforce that beginTime comes before endTime or
     * signupEndTime.
     */
    public String getBeginTime() {
        if (null != beginTime) {
            return beginTime;
        } else {
            TMLogUtils.d(TAG, "空值 beginTime");
            return "";
        }
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        if (null != endTime) {
            return endTime;
        } else {
            TMLogUtils.d(TAG, "空值 endTime");
            return "";
        }
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSignupEndTime() {
        if (null != signupEndTime) {
            return signupEndTime;
        } else {
            TMLogUtils.d(TAG, "空值 signupEndTime");
            return "";
        }
    }

    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    /**
     * Independent of signinEndTime; no order between them is checked.
     */
    public String getSigninBeginTime() {
        if (null != signinBeginTime) {
            return signinBeginTime;
        } else {
            TMLogUtils.d(TAG, "空值 signinBeginTime");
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
            TMLogUtils.d(TAG, "空值 signinEndTime");
            return "";
        }
    }

    public void setSigninEndTime(String signinEndTime) {
        this.signinEndTime = signinEndTime;
    }

    /**
     * "" when unset, so an id comparison with another user's id fails quietly rather than
     * throwing.
     */
    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        if (null != createTime) {
            return createTime;
        } else {
            TMLogUtils.d(TAG, "空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stored as given, not computed from longitude and latitude in this class.
     */
    public String getDistance() {
        if (null != distance) {
            return distance;
        } else {
            TMLogUtils.d(TAG, "空值 distance");
            return "";
        }
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
    /**
     * Follows the same null-to-"" rule as the other String getters.
     */
    public String getLabelImg() {
        if (null != labelImg) {
            return labelImg;
        } else {
            TMLogUtils.d(TAG, "空值 labelImg");
            return "";
        }
    }
    public void setLabelImg(String labelImg) {
        this.labelImg = labelImg;
    }

    /**
     * Independent of coverImg and img; each image field is set separately.
     */
    public String getAlbumImg() {
        if (null != albumImg) {
            return albumImg;
        } else {
            TMLogUtils.d(TAG, "空值 albumImg");
            return "";
        }
    }
    /**
     * Stores null as given; getAlbumImg converts it to "" on read.
     */
    public void setAlbumImg(String albumImg) {
        this.albumImg = albumImg;
    }

}
