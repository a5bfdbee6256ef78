/*
 * Holds one message, or a page of messages, as a serializable bean that is filled through setters
 * and read back through getters. Every String getter returns the stored value when it is set;
 * otherwise it logs the field name under the class tag through TMLogUtils.d and returns an empty
 * string, so readers never get null text. The two list fields hold nested instances of this same
 * class and are returned exactly as stored, null included. A total for the list is kept alongside
 * them as text. The delete-icon flag is a plain boolean with no null handling.
 */
package com.dortefen.jiansport.vo.message;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 消息vo
 */
public class TMMessageVo implements Serializable {

    /**
     * Starts false on each new instance; unlike the text fields it is a primitive, so it can never
     * be unset and needs no fallback in its getter.
     */
    private boolean isDeleteIconShow = false;

    public boolean isDeleteIconShow() {
        return isDeleteIconShow;
    }

    // 删除图标是否显示
    public void setDeleteIconShow(boolean deleteIconShow) {
        isDeleteIconShow = deleteIconShow;
    }

    private String venueId;
    public String getVenueId() {
        // Same pattern as every String getter here: a set value, even an empty one, is returned
        // unchanged, and only null is logged and turned into "". A caller therefore cannot tell an
        // unset field from one set to an empty string.
        if (venueId != null) {
            return venueId;
        }
        TMLogUtils.d(TAG, "空值 venueId");
        return "";
    }

    // 场馆id
    public void setVenueId(String venueId) {
        // Null is stored as given; the getter masks it on read rather than here, so the field
        // itself still records that nothing was set.
        this.venueId = venueId;
    }

    private String venueType;
    public String getVenueType() {
        if (venueType != null) {
            return venueType;
        }
        TMLogUtils.d(TAG, "空值 venueType");
        return "";
    }

    // 场馆类型
    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    private String redPacketId;
    public String getRedPacketId() {
        if (redPacketId != null) {
            return redPacketId;
        }
        TMLogUtils.d(TAG, "空值 redPacketId");
        return "";
    }

    // 红包id
    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    private String lotteryId;
    public String getLotteryId() {
        if (lotteryId != null) {
            return lotteryId;
        }
        TMLogUtils.d(TAG, "空值 lotteryId");
        return "";
    }

    // 抽奖id
    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    private String beId;
    public String getBeId() {
        if (beId != null) {
            return beId;
        }
        TMLogUtils.d(TAG, "空值 beId");
        return "";
    }

    // 被操作的id
    public void setBeId(String beId) {
        this.beId = beId;
    }

    private String lessonSignupId;
    public String getLessonSignupId() {
        if (lessonSignupId != null) {
            return lessonSignupId;
        }
        TMLogUtils.d(TAG, "空值 lessonSignupId");
        return "";
    }

    // 课程报名id
    public void setLessonSignupId(String lessonSignupId) {
        this.lessonSignupId = lessonSignupId;
    }

    private String beTitle;
    public String getBeTitle() {
        if (beTitle != null) {
            return beTitle;
        }
        TMLogUtils.d(TAG, "空值 beTitle");
        return "";
    }

    // 标题
    public void setBeTitle(String beTitle) {
        this.beTitle = beTitle;
    }

    private String beCoverImg;
    public String getBeCoverImg() {
        if (beCoverImg != null) {
            return beCoverImg;
        }
        TMLogUtils.d(TAG, "空值 beCoverImg");
        return "";
    }

    // 封面图
    public void setBeCoverImg(String beCoverImg) {
        this.beCoverImg = beCoverImg;
    }


    private String beDescription;
    public String getBeDescription() {
        if (beDescription != null) {
            return beDescription;
        }
        TMLogUtils.d(TAG, "空值 beDescription");
        return "";
    }

    // 描述
    public void setBeDescription(String beDescription) {
        this.beDescription = beDescription;
    }

    private String beTopic;
    public String getBeTopic() {
        if (beTopic != null) {
            return beTopic;
        }
        TMLogUtils.d(TAG, "空值 beTopic");
        return "";
    }

    // 话题标签
    public void setBeTopic(String beTopic) {
        this.beTopic = beTopic;
    }

    /**
     * A flag kept as text: unset reads back as an empty string, not as false, so a caller
     * comparing against a specific value treats unset as a mismatch.
     */
    private String isFollow;
    public String getIsFollow() {
        if (isFollow != null) {
            return isFollow;
        }
        TMLogUtils.d(TAG, "空值 isFollow");
        return "";
    }

    // 是否已关注
    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    private String msgState;
    public String getMsgState() {
        if (msgState != null) {
            return msgState;
        }
        TMLogUtils.d(TAG, "空值 msgState");
        return "";
    }

    // 消息状态
    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    /**
     * Stored already formatted; no date handling happens in this class, so the text is returned
     * exactly as set.
     */
    private String createTimeFormat;
    public String getCreateTimeFormat() {
        if (createTimeFormat != null) {
            return createTimeFormat;
        }
        TMLogUtils.d(TAG, "空值 createTimeFormat");
        return "";
    }

    // 格式化的消息创建时间
    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    /**
     * Same text-flag behaviour as isFollow; because the getter never returns null, string
     * comparisons on the result cannot throw a NullPointerException.
     */
    private String isRead;
    public String getIsRead() {
        if (isRead != null) {
            return isRead;
        }
        TMLogUtils.d(TAG, "空值 isRead");
        return "";
    }

    // 是否已读
    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    private String sendNickName;
    public String getSendNickName() {
        if (sendNickName != null) {
            return sendNickName;
        }
        TMLogUtils.d(TAG, "空值 sendNickName");
        return "";
    }

    // 发送方昵称
    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }

    private String sendHeadImg;
    public String getSendHeadImg() {
        if (sendHeadImg != null) {
            return sendHeadImg;
        }
        TMLogUtils.d(TAG, "空值 sendHeadImg");
        return "";
    }

    // 发送方头像
    public void setSendHeadImg(String sendHeadImg) {
        this.sendHeadImg = sendHeadImg;
    }


    /**
     * The total is held as a String, so a missing count comes back as "". Code that parses it with
     * Integer.parseInt must handle that case, since parsing an empty string throws
     * NumberFormatException.
     */
    private String tmResMsgVOListTotal;
    public String getTmResMsgVOListTotal() {
        if (tmResMsgVOListTotal != null) {
            return tmResMsgVOListTotal;
        }
        TMLogUtils.d(TAG, "空值 tmResMsgVOListTotal");
        return "";
    }

    public void setTmResMsgVOListTotal(String tmResMsgVOListTotal) {
        this.tmResMsgVOListTotal = tmResMsgVOListTotal;
    }

    /**
     * Package-private and, unlike the text fields, returned without a null fallback; an unset list
     * yields null, so callers must check before iterating. Its elements are instances of this
     * class, so a page and its entries share one type.
     */
    List<TMMessageVo> tmResMsgVOList; // 消息列表
    public List<TMMessageVo> getTmResMsgVOList() {
        return tmResMsgVOList;
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show through the getter.
     */
    public void setTmResMsgVOList(List<TMMessageVo> tmResMsgVOList) {
        this.tmResMsgVOList = tmResMsgVOList;
    }

    private String activityShowType;
    public String getActivityShowType() {
        if (activityShowType != null) {
            return activityShowType;
        }
        TMLogUtils.d(TAG, "空值 activityShowType");
        return "";
    }

    // 活动类型
    public void setActivityShowType(String activityShowType) {
        this.activityShowType = activityShowType;
    }

    private String activityCreateTime;
    public String getActivityCreateTime() {
        if (activityCreateTime != null) {
            return activityCreateTime;
        }
        TMLogUtils.d(TAG, "空值 activityCreateTime");
        return "";
    }

    // 活动发布时间
    public void setActivityCreateTime(String activityCreateTime) {
        this.activityCreateTime = activityCreateTime;
    }

    private String activityId;
    public String getActivityId() {
        if (activityId != null) {
            return activityId;
        }
        TMLogUtils.d(TAG, "空值 activityId");
        return "";
    }

    // 活动id
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    private String activityCoverImg;
    public String getActivityCoverImg() {
        if (activityCoverImg != null) {
            return activityCoverImg;
        }
        TMLogUtils.d(TAG, "空值 activityCoverImg");
        return "";
    }

    // 活动封面
    public void setActivityCoverImg(String activityCoverImg) {
        this.activityCoverImg = activityCoverImg;
    }

    private String activityTitle;
    public String getActivityTitle() {
        if (activityTitle != null) {
            return activityTitle;
        }
        TMLogUtils.d(TAG, "空值 activityTitle");
        return "";
    }

    // 活动标题
    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    /**
     * A second list of the same element type, with the same null behaviour as tmResMsgVOList; the
     * two are set and read independently, and nothing here merges them.
     */
    List<TMMessageVo> tmRespMessageVOList; // 消息列表
    public List<TMMessageVo> getTmRespMessageVOList() {
        return tmRespMessageVOList;
    }

    public void setTmRespMessageVOList(List<TMMessageVo> tmRespMessageVOList) {
        this.tmRespMessageVOList = tmRespMessageVOList;
    }

    /**
     * Separate from msgId below; each is set and read on its own, and nothing here keeps the two
     * in step.
     */
    private String id;
    public String getId() {
        if (id != null) {
            return id;
        }
        TMLogUtils.d(TAG, "空值 id");
        return "";
    }

    // 消息id
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Read independently of fromTo; no code in this class derives one from the other.
     */
    private String msgFromTo;
    public String getMsgFromTo() {
        if (msgFromTo != null) {
            return msgFromTo;
        }
        TMLogUtils.d(TAG, "空值 msgFromTo");
        return "";
    }

    // 消息跳转类型
    public void setMsgFromTo(String msgFromTo) {
        this.msgFromTo = msgFromTo;
    }

    private String fromTo;
    public String getFromTo() {
        if (fromTo != null) {
            return fromTo;
        }
        TMLogUtils.d(TAG, "空值 fromTo");
        return "";
    }

    // 跳转类型
    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    private String fromId;
    public String getFromId() {
        if (fromId != null) {
            return fromId;
        }
        TMLogUtils.d(TAG, "空值 fromId");
        return "";
    }

    // 跳转内容id
    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    private String title;
    public String getTitle() {
        if (title != null) {
            return title;
        }
        TMLogUtils.d(TAG, "空值 title");
        return "";
    }

    // 标题
    public void setTitle(String title) {
        this.title = title;
    }

    private String description;
    public String getDescription() {
        if (description != null) {
            return description;
        }
        TMLogUtils.d(TAG, "空值 description");
        return "";
    }

    // 描述
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Free-form text returned as stored; this class does not parse it.
     */
    private String param;
    public String getParam() {
        if (param != null) {
            return param;
        }
        TMLogUtils.d(TAG, "空值 param");
        return "";
    }

    // 参数
    public void setParam(String param) {
        this.param = param;
    }

    private String receiveUserId;
    public String getReceiveUserId() {
        if (receiveUserId != null) {
            return receiveUserId;
        }
        TMLogUtils.d(TAG, "空值 receiveUserId");
        return "";
    }

    // 接收方id
    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    private String sendUserId;
    public String getSendUserId() {
        if (sendUserId != null) {
            return sendUserId;
        }
        TMLogUtils.d(TAG, "空值 sendUserId");
        return "";
    }

    // 发送方id
    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    private String createTime;
    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        }
        TMLogUtils.d(TAG, "空值 createTime");
        return "";
    }

    // 消息创建时间
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String msgId;
    public String getMsgId() {
        if (msgId != null) {
            return msgId;
        }
        TMLogUtils.d(TAG, "空值 msgId");
        return "";
    }

    // 消息id
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Declared last, but as a final field with a constant initializer it is a compile-time
     * constant, so every getter sees the prefix regardless of declaration order.
     */
    private final String TAG = "(消息vo)-";
}
