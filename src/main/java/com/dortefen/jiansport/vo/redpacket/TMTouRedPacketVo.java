/*
 * A serializable value object that carries the string data of one red-packet record and hands it
 * out through getters that never return null for string fields. Each string getter returns the
 * stored value or, when it is null, logs a debug line tagged with TAG and returns a fallback: an
 * empty string for most fields, and "0" for createTimeStr and stealSecond. The Integer maxProgress
 * and the nested object of this same class have plain getters that can return null. Setters store
 * whatever they receive without checks, so null is only dealt with later, when a getter reads it.
 * The class keeps no state beyond its fields and needs no particular order of calls.
 */
package com.dortefen.jiansport.vo.redpacket;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * Instances start with every field null, so a caller can create one with the no-arg constructor
 * and fill it field by field through the setters.
 */
public class TMTouRedPacketVo implements Serializable {

    /**
     * Fields have package access, so code in the same package can read them directly and get null,
     * skipping the empty-string fallback and the log line of the getters.
     */
    String id;
    String state;
    String afterFee;
    String beforeFee;
    String gameRedPacketBillId;
    String beHeadImg;
    String beNickName;
    String feeType;
    String gameRedPacketId;
    String fee;
    String beginTime;
    String gameRedPacketRecordId;
    String headImg;
    String feeFormat;
    /**
     * Holds another instance of this same class, so records can be nested; Java serialization
     * writes the nested object along with its parent, and its getter gives no null fallback.
     */
    TMTouRedPacketVo tmRespRedPacketsOrderVO;
    String userId;
    String createTimeStr;
    String stealSecond;
    String bePortrait;
    String userPortrait;
    String redPacketsShareTitle;
    String redPacketsShareDetail;
    String redPacketsShareUrl;
    String redPacketsShareImg;
    String beName;
    /**
     * The only numeric field; it is kept as a boxed Integer, so it can be null and has no default.
     */
    Integer maxProgress;
    String redPacketsTopId;
    String modifyTime;
    String begenTime;
    String nickName;
    String portrait;
    String redPacketsOrderId;
    String redPacketsId;
    String type;
    String totalFee;
    String beUserId;
    String createBy;
    String createTime;
    String totalFeeFormat;
    String userName;

    /**
     * A per-instance constant used as the prefix of every debug message the getters write; being
     * non-static and not transient, it is serialized with the rest of the object.
     */
    private final String TAG = "(偷红包vo)-";

    /**
     * Sets nothing, so until a setter runs each string getter takes its null branch and logs once
     * per call.
     */
    public TMTouRedPacketVo() {

    }

    /**
     * Shows the pattern every string getter uses: a non-null value comes back unchanged, while
     * null is logged and replaced, so callers can use the result without a null check but cannot
     * tell an unset field from one set to the fallback value.
     */
    public String getBeforeFee() {
        if (beforeFee != null) {
            return beforeFee;
        } else {
            TMLogUtils.d(TAG,"空值 beforeFee");
            return "";
        }
    }

    public String getAfterFee() {
        if (afterFee != null) {
            return afterFee;
        } else {
            TMLogUtils.d(TAG,"空值 afterFee");
            return "";
        }
    }

    /**
     * The log message for a null state says payState rather than state, so that is the text to
     * search for in the logs.
     */
    public String getState() {
        if (state != null) {
            return state;
        } else {
            TMLogUtils.d(TAG,"空值 payState");
            return "";
        }
    }

    public String getGameRedPacketBillId() {
        if (gameRedPacketBillId != null) {
            return gameRedPacketBillId;
        } else {
            TMLogUtils.d(TAG,"空值 gameRedPacketBillId");
            return "";
        }
    }

    public String getBeNickName() {
        if (beNickName != null) {
            return beNickName;
        } else {
            TMLogUtils.d(TAG,"空值 beNickName");
            return "";
        }
    }

    public String getBeHeadImg() {
        if (beHeadImg != null) {
            return beHeadImg;
        } else {
            TMLogUtils.d(TAG,"空值 beHeadImg");
            return "";
        }
    }

    /**
     * Setters do no validation and accept null; a null stored here shows up later as the fallback
     * value, together with a debug log, when the matching getter is called.
     */
    public void setBeforeFee(String beforeFee) {
        this.beforeFee = beforeFee;
    }

    public void setAfterFee(String afterFee) {
        this.afterFee = afterFee;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setGameRedPacketBillId(String gameRedPacketBillId) {
        this.gameRedPacketBillId = gameRedPacketBillId;
    }

    public void setBeNickName(String beNickName) {
        this.beNickName = beNickName;
    }

    public void setBeHeadImg(String beHeadImg) {
        this.beHeadImg = beHeadImg;
    }

    public String getFeeType() {
        if (feeType != null) {
            return feeType;
        } else {
            TMLogUtils.d(TAG,"空值 feeType");
            return "";
        }
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getId() {
        if (id != null) {
            return id;
        } else {
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGameRedPacketId() {
        if (gameRedPacketId != null) {
            return gameRedPacketId;
        } else {
            TMLogUtils.d(TAG,"空值 gameRedPacketId");
            return "";
        }
    }

    public void setGameRedPacketId(String gameRedPacketId) {
        this.gameRedPacketId = gameRedPacketId;
    }

    public String getFee() {
        if (fee != null) {
            return fee;
        } else {
            TMLogUtils.d(TAG,"空值 fee");
            return "";
        }
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getBeginTime() {
        if (beginTime != null) {
            return beginTime;
        } else {
            TMLogUtils.d(TAG,"空值 beginTime");
            return "";
        }
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getGameRedPacketRecordId() {
        if (gameRedPacketRecordId != null) {
            return gameRedPacketRecordId;
        } else {
            TMLogUtils.d(TAG,"空值 gameRedPacketRecordId");
            return "";
        }
    }

    public void setGameRedPacketRecordId(String gameRedPacketRecordId) {
        this.gameRedPacketRecordId = gameRedPacketRecordId;
    }

    public String getHeadImg() {
        if (headImg != null) {
            return headImg;
        } else {
            TMLogUtils.d(TAG,"空值 headImg");
            return "";
        }
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getFeeFormat() {
        if (feeFormat != null) {
            return feeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 feeFormat");
            return "";
        }
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    /**
     * Unlike the string getters, this returns the field as it is, so the result is null unless
     * setTmRespRedPacketsOrderVO was called with an object.
     */
    public TMTouRedPacketVo getTmRespRedPacketsOrderVO() {
        return tmRespRedPacketsOrderVO;
    }

    public void setTmRespRedPacketsOrderVO(TMTouRedPacketVo tmRespRedPacketsOrderVO) {
        this.tmRespRedPacketsOrderVO = tmRespRedPacketsOrderVO;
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

    /**
     * Falls back to "0" instead of "", so a caller that passes the result to Integer.parseInt gets
     * 0 rather than the NumberFormatException an empty string would cause.
     */
    public String getCreateTimeStr() {
        if (createTimeStr != null) {
            return createTimeStr;
        } else {
            TMLogUtils.d(TAG,"空值 createTimeStr");
            return "0";
        }
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * Uses the same "0" fallback as getCreateTimeStr; only these two getters use it, while the
     * other string getters return "".
     */
    public String getStealSecond() {
        if (stealSecond != null) {
            return stealSecond;
        } else {
            TMLogUtils.d(TAG,"空值 stealSecond");
            return "0";
        }
    }

    public void setStealSecond(String stealSecond) {
        this.stealSecond = stealSecond;
    }

    /**
     * Each portrait and image getter gives "" when unset, so a caller that loads an image must
     * handle an empty value rather than null.
     */
    public String getBePortrait() {
        if (bePortrait != null) {
            return bePortrait;
        } else {
            TMLogUtils.d(TAG,"空值 bePortrait");
            return "";
        }
    }

    public void setBePortrait(String bePortrait) {
        this.bePortrait = bePortrait;
    }

    public String getUserPortrait() {
        if (userPortrait != null) {
            return userPortrait;
        } else {
            TMLogUtils.d(TAG,"空值 userPortrait");
            return "";
        }
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    /**
     * The four share getters work on their own; each falls back to "" on its own, so a share built
     * from them may have some parts empty while others are filled.
     */
    public String getRedPacketsShareTitle() {
        if (redPacketsShareTitle != null) {
            return redPacketsShareTitle;
        } else {
            TMLogUtils.d(TAG,"空值 redPacketsShareTitle");
            return "";
        }
    }

    public void setRedPacketsShareTitle(String redPacketsShareTitle) {
        this.redPacketsShareTitle = redPacketsShareTitle;
    }

    public String getRedPacketsShareDetail() {
        if (redPacketsShareDetail != null) {
            return redPacketsShareDetail;
        } else {
            TMLogUtils.d(TAG,"空值 redPacketsShareDetail");
            return "";
        }
    }

    public void setRedPacketsShareDetail(String redPacketsShareDetail) {
        this.redPacketsShareDetail = redPacketsShareDetail;
    }

    public String getRedPacketsShareUrl() {
        if (redPacketsShareUrl != null) {
            return redPacketsShareUrl;
        } else {
            TMLogUtils.d(TAG,"空值 redPacketsShareUrl");
            return "";
        }
    }

    public void setRedPacketsShareUrl(String redPacketsShareUrl) {
        this.redPacketsShareUrl = redPacketsShareUrl;
    }

    public String getRedPacketsShareImg() {
        if (redPacketsShareImg != null) {
            return redPacketsShareImg;
        } else {
            TMLogUtils.d(TAG,"空值 redPacketsShareImg");
            return "";
        }
    }

    public void setRedPacketsShareImg(String redPacketsShareImg) {
        this.redPacketsShareImg = redPacketsShareImg;
    }

    /**
     * Returns the boxed value without a fallback; assigning the result to an int when the field is
     * null throws a NullPointerException during auto-unboxing.
     */
    public Integer getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(Integer maxProgress) {
        this.maxProgress = maxProgress;
    }

    public String getBeName() {
        if (beName != null) {
            return beName;
        } else {
            TMLogUtils.d(TAG,"空值 beName");
            return "";
        }
    }

    public void setBeName(String beName) {
        this.beName = beName;
    }

    public String getRedPacketsTopId() {
        if (redPacketsTopId != null) {
            return redPacketsTopId;
        } else {
            TMLogUtils.d(TAG,"空值 redPacketsTopId");
            return "";
        }
    }

    public void setRedPacketsTopId(String redPacketsTopId) {
        this.redPacketsTopId = redPacketsTopId;
    }

    public String getModifyTime() {
        if (modifyTime != null) {
            return modifyTime;
        } else {
            TMLogUtils.d(TAG,"空值 modifyTime");
            return "";
        }
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * begenTime and beginTime are separate fields with separate accessors, so setting one leaves
     * the other unchanged and its getter still returns "".
     */
    public String getBegenTime() {
        if (begenTime != null) {
            return begenTime;
        } else {
            TMLogUtils.d(TAG,"空值 begenTime");
            return "";
        }
    }

    public void setBegenTime(String begenTime) {
        this.begenTime = begenTime;
    }

    public String getNickName() {
        if (nickName != null) {
            return nickName;
        } else {
            TMLogUtils.d(TAG,"空值 nickName");
            return "";
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        if (portrait != null) {
            return portrait;
        } else {
            TMLogUtils.d(TAG,"空值 portrait");
            return "";
        }
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getRedPacketsOrderId() {
        if (redPacketsOrderId != null) {
            return redPacketsOrderId;
        } else {
            TMLogUtils.d(TAG,"空值 redPacketsOrderId");
            return "";
        }
    }

    public void setRedPacketsOrderId(String redPacketsOrderId) {
        this.redPacketsOrderId = redPacketsOrderId;
    }

    public String getRedPacketsId() {
        if (redPacketsId != null) {
            return redPacketsId;
        } else {
            TMLogUtils.d(TAG,"空值 redPacketsId");
            return "";
        }
    }

    public void setRedPacketsId(String redPacketsId) {
        this.redPacketsId = redPacketsId;
    }

    public String getType() {
        if (type != null) {
            return type;
        } else {
            TMLogUtils.d(TAG,"空值 type");
            return "";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Falls back to "" and not "0" like the createTimeStr and stealSecond getters, so a numeric
     * parse of an unset total fails instead of yielding zero.
     */
    public String getTotalFee() {
        if (totalFee != null) {
            return totalFee;
        } else {
            TMLogUtils.d(TAG,"空值 totalFee");
            return "";
        }
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getBeUserId() {
        if (beUserId != null) {
            return beUserId;
        } else {
            TMLogUtils.d(TAG,"空值 beUserId");
            return "";
        }
    }

    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    public String getCreateBy() {
        if (createBy != null) {
            return createBy;
        } else {
            TMLogUtils.d(TAG,"空值 createBy");
            return "";
        }
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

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

    /**
     * The formatted and raw fee values are stored separately and never derived from each other, so
     * setTotalFee does not update this field.
     */
    public String getTotalFeeFormat() {
        if (totalFeeFormat != null) {
            return totalFeeFormat;
        } else {
            TMLogUtils.d(TAG,"空值 totalFeeFormat");
            return "";
        }
    }

    public void setTotalFeeFormat(String totalFeeFormat) {
        this.totalFeeFormat = totalFeeFormat;
    }

    /**
     * The last string getter follows the same null-to-"" rule with a debug log; any new string
     * field that should behave like the rest needs the same branch in its getter.
     */
    public String getUserName() {
        if (userName != null) {
            return userName;
        } else {
            TMLogUtils.d(TAG,"空值 userName");
            return "";
        }
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
