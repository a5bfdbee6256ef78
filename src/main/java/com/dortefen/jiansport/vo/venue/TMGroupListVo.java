/*
 * Serializable value object for one group-buy coupon record, holding ids, fees, times, user
 * display data and group status, all as Strings. Each getter returns its field, or "" when the
 * field is null, with no logging, so callers never receive null from this class. Setters store the
 * value unchanged, null included, so a field set to null still reads back as "". No value is
 * derived from another: each raw and formatted time pair is filled independently by whoever calls
 * the setters.
 */
package com.dortefen.jiansport.vo.venue;

import java.io.Serializable;

public class TMGroupListVo implements Serializable {

    /**
     * Every field is a String, including fees, counts and flags, so any numeric or boolean use
     * needs parsing by the caller.
     */
    private String id;// ID
    private String couponGroupOrderId;// 拼团规则ID
    private String outTradeNo;// 交易ID
    private String couponId;// 拼团券ID
    private String userId;// 用户ID
    private String referrerId;// 推荐人ID
    /**
     * createTime and createTimeFormat are separate fields; setting one never updates the other, so
     * a caller that sets only the raw time gets "" from getCreateTimeFormat.
     */
    private String createTime;// 创建时间
    private String createTimeFormat;// 创建时间
    private String remark;// 备注
    /**
     * userFee, groupFee, couponBuckle, userCouponBuckle and discountFee are amounts stored as
     * text. A missing value reads back as "", and Double.parseDouble("") throws
     * NumberFormatException, so arithmetic code must check for empty first.
     */
    private String userFee;// 实付费用
    private String costState;// 支付状态
    private String groupFee;// 团购价
    private String couponBuckle;// 优惠券抵扣
    private String userCouponBuckle;// 用户优惠券抵扣
    private String authCode;// auth码
    private String discountFee;// 优惠付费
    /**
     * useNum is a count held as text; it returns "" rather than "0" when unset.
     */
    private String useNum;// 使用数
    private String discountIssuedType;
    /**
     * The two refundable amounts are kept apart. Nothing here sums them or checks either against
     * userFee.
     */
    private String canRefundFee;// 可退款费用
    private String canRefundGiveFee;// 可退款额外返赠费用
    private String payFromTo;// 支付来源终端
    private String headImg;// 用户头像
    private String nickName;// 用户昵称
    /**
     * isAdmin is a String flag; when unset it reads back as "", which is neither a true nor a
     * false value.
     */
    private String isAdmin;// 是否管理员
    /**
     * lackUserNum is the number of members still missing, held as text. Any "is the group full"
     * check must parse it and handle "" for an unset value.
     */
    private String lackUserNum;// 缺多少人
    /**
     * Like createTime, endTime and beginTime each have an independent formatted companion with no
     * conversion between them.
     */
    private String endTime;//结束时间
    private String endTimeFormat;
    private String beginTime;//开始时间
    private String beginTimeFormat;
    /**
     * groupTime is a separate deadline field, not derived from beginTime or endTime.
     */
    private String groupTime;//成团截止时间
    /**
     * A null id comes back as "", so an empty id means either unset or set to "". No log is
     * written, unlike the sibling value objects that log through TMLogUtils.d.
     */
    public String getId() {
        if (id != null) {
            return id;
        } else {
            return "";
        }
    }

    /**
     * Setters accept null without checks; the getter converts it to "" on every read.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCouponGroupOrderId() {
        if (couponGroupOrderId != null) {
            return couponGroupOrderId;
        } else {
            return "";
        }
    }

    public void setCouponGroupOrderId(String couponGroupOrderId) {
        this.couponGroupOrderId = couponGroupOrderId;
    }

    public String getOutTradeNo() {
        if (outTradeNo != null) {
            return outTradeNo;
        } else {
            return "";
        }
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCouponId() {
        if (couponId != null) {
            return couponId;
        } else {
            return "";
        }
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUserId() {
        if (userId != null) {
            return userId;
        } else {
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReferrerId() {
        if (referrerId != null) {
            return referrerId;
        } else {
            return "";
        }
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public String getCreateTime() {
        if (createTime != null) {
            return createTime;
        } else {
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeFormat() {
        if (createTimeFormat != null) {
            return createTimeFormat;
        } else {
            return "";
        }
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getRemark() {
        if (remark != null) {
            return remark;
        } else {
            return "";
        }
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserFee() {
        if (userFee != null) {
            return userFee;
        } else {
            return "";
        }
    }

    public void setUserFee(String userFee) {
        this.userFee = userFee;
    }

    public String getCostState() {
        if (costState != null) {
            return costState;
        } else {
            return "";
        }
    }

    public void setCostState(String costState) {
        this.costState = costState;
    }

    public String getGroupFee() {
        if (groupFee != null) {
            return groupFee;
        } else {
            return "";
        }
    }

    public void setGroupFee(String groupFee) {
        this.groupFee = groupFee;
    }

    public String getCouponBuckle() {
        if (couponBuckle != null) {
            return couponBuckle;
        } else {
            return "";
        }
    }

    public void setCouponBuckle(String couponBuckle) {
        this.couponBuckle = couponBuckle;
    }

    public String getUserCouponBuckle() {
        if (userCouponBuckle != null) {
            return userCouponBuckle;
        } else {
            return "";
        }
    }

    public void setUserCouponBuckle(String userCouponBuckle) {
        this.userCouponBuckle = userCouponBuckle;
    }

    /**
     * The auth code is stored and returned as plain text, with the same "" fallback as every other
     * getter here.
     */
    public String getAuthCode() {
        if (authCode != null) {
            return authCode;
        } else {
            return "";
        }
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getDiscountFee() {
        if (discountFee != null) {
            return discountFee;
        } else {
            return "";
        }
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public String getUseNum() {
        if (useNum != null) {
            return useNum;
        } else {
            return "";
        }
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public String getDiscountIssuedType() {
        if (discountIssuedType != null) {
            return discountIssuedType;
        } else {
            return "";
        }
    }

    public void setDiscountIssuedType(String discountIssuedType) {
        this.discountIssuedType = discountIssuedType;
    }

    public String getCanRefundFee() {
        if (canRefundFee != null) {
            return canRefundFee;
        } else {
            return "";
        }
    }

    public void setCanRefundFee(String canRefundFee) {
        this.canRefundFee = canRefundFee;
    }

    public String getCanRefundGiveFee() {
        if (canRefundGiveFee != null) {
            return canRefundGiveFee;
        } else {
            return "";
        }
    }

    public void setCanRefundGiveFee(String canRefundGiveFee) {
        this.canRefundGiveFee = canRefundGiveFee;
    }

    /**
     * payFromTo is free text; nothing here restricts it to known values.
     */
    public String getPayFromTo() {
        if (payFromTo != null) {
            return payFromTo;
        } else {
            return "";
        }
    }

    public void setPayFromTo(String payFromTo) {
        this.payFromTo = payFromTo;
    }

    public String getHeadImg() {
        if (headImg != null) {
            return headImg;
        } else {
            return "";
        }
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        if (nickName != null) {
            return nickName;
        } else {
            return "";
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsAdmin() {
        if (isAdmin != null) {
            return isAdmin;
        } else {
            return "";
        }
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Returns the stored text unchanged: no parsing, no clamp at zero, and "" when null.
     */
    public String getLackUserNum() {
        if (lackUserNum != null) {
            return lackUserNum;
        } else {
            return "";
        }
    }

    public void setLackUserNum(String lackUserNum) {
        this.lackUserNum = lackUserNum;
    }

    public String getEndTime() {
        if (endTime != null) {
            return endTime;
        } else {
            return "";
        }
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeFormat() {
        if (endTimeFormat != null) {
            return endTimeFormat;
        } else {
            return "";
        }
    }

    public void setEndTimeFormat(String endTimeFormat) {
        this.endTimeFormat = endTimeFormat;
    }

    public String getBeginTime() {
        if (beginTime != null) {
            return beginTime;
        } else {
            return "";
        }
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginTimeFormat() {
        if (beginTimeFormat != null) {
            return beginTimeFormat;
        } else {
            return "";
        }
    }

    public void setBeginTimeFormat(String beginTimeFormat) {
        this.beginTimeFormat = beginTimeFormat;
    }

    /**
     * Same null-to-"" rule as every other getter in this class, with no check against the begin or
     * end times.
     */
    public String getGroupTime() {
        if (groupTime != null) {
            return groupTime;
        } else {
            return "";
        }
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }
}
