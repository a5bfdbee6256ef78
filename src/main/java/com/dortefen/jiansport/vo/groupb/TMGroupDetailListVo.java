/*
 * Holds one member record of a group as twelve string fields: headImg, nickName, id, pId,
 * couponGroupOrderId, couponId, userId, referrerId, createTime, createTimeFormat, costState and
 * isAdmin. Every getter returns its field, or an empty string when the field is null, and it does
 * so without logging. Setters store values unchanged. Callers can pass any getter's result
 * straight into string operations, but they cannot tell an unset field from one explicitly set to
 * "".
 */
package com.dortefen.jiansport.vo.groupb;

/**
 * 拼团成员信息
 */

public class TMGroupDetailListVo {
    private String headImg;
    private String nickName;
    private String id;
    /**
     * The accessors for pId are spelled getpId and setpId, with a lowercase p after get and set,
     * so any code that looks them up by name must use that spelling.
     */
    private String pId;
    private String couponGroupOrderId;
    private String couponId;
    private String userId;
    private String referrerId;
    /**
     * createTime and createTimeFormat are separate fields; no getter derives one from the other,
     * so each must be set on its own.
     */
    private String createTime;
    private String createTimeFormat;
    /**
     * costState is a string here, while TMGroupDetailVo holds its costState as an int, so moving
     * the value between the two classes needs a conversion.
     */
    private String costState;
    /**
     * isAdmin is a string rather than a boolean; an unset value reads as "".
     */
    private String isAdmin;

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

    public String getId() {
        if (id != null) {
            return id;
        } else {
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpId() {
        if (pId != null) {
            return pId;
        } else {
            return "";
        }
    }

    public void setpId(String pId) {
        this.pId = pId;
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
}
