/*
 * Holds the details of one group: the group order id, coupon title, cover image and share
 * description, begin and end times in raw and formatted form, groupUserNum, lackUserNum, isBuy and
 * costState. It also holds tmResGroupCouponInfoList, a list of TMGroupDetailListVo member records,
 * with its total. String getters return "" in place of null, without logging.
 * getTmResGroupCouponInfoList instead returns null when the list is unset, and costState is a
 * primitive int that reads 0 until set. Callers must therefore check the list for null, and they
 * cannot tell an unset costState from 0.
 */
package com.dortefen.jiansport.vo.groupb;

import java.util.List;

/**
 * 拼团详情
 */

public class TMGroupDetailVo {
    private String couponGroupOrderId;
    /**
     * This is the only numeric field; as an int it cannot be null, and it defaults to 0.
     */
    private int costState;
    private String endTimeFormat;
    /**
     * lackUserNum and groupUserNum are strings, so parsing them as numbers must handle the ""
     * returned when they are unset.
     */
    private String lackUserNum;
    private String couponTitle;
    /**
     * endTime and endTimeFormat, like the begin pair, are set independently; no getter derives the
     * formatted value from the raw one.
     */
    private String endTime;
    private String beginTime;
    private String beginTimeFormat;
    private String groupUserNum;
    private String isBuy;
    private String couponCoverImg;
    /**
     * 分享描述
     */
    private String couponShareDescription;
    private List<TMGroupDetailListVo> tmResGroupCouponInfoList;
    /**
     * The total is a string held apart from the list, and nothing in this class keeps it in step
     * with the list's size.
     */
    private String tmResGroupCouponListTotal;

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

    public String getCouponShareDescription() {
        if (couponShareDescription != null) {
            return couponShareDescription;
        } else {
            return "";
        }
    }

    public void setCouponShareDescription(String couponShareDescription) {
        this.couponShareDescription = couponShareDescription;
    }

    public String getCouponCoverImg() {
        if (couponCoverImg != null) {
            return couponCoverImg;
        } else {
            return "";
        }
    }

    public void setCouponCoverImg(String couponCoverImg) {
        this.couponCoverImg = couponCoverImg;
    }

    public String getIsBuy() {
        if (isBuy != null) {
            return isBuy;
        } else {
            return "";
        }
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getGroupUserNum() {
        if (groupUserNum != null) {
            return groupUserNum;
        } else {
            return "";
        }
    }

    public void setGroupUserNum(String groupUserNum) {
        this.groupUserNum = groupUserNum;
    }

    public String getCouponTitle() {
        if (couponTitle != null) {
            return couponTitle;
        } else {
            return "";
        }
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    /**
     * Both branches return the field itself, so null passes through, unlike the String getters,
     * which never return null.
     */
    public List<TMGroupDetailListVo> getTmResGroupCouponInfoList() {
        if (tmResGroupCouponInfoList != null) {
            return tmResGroupCouponInfoList;
        } else {
            return null;
        }
    }

    public void setTmResGroupCouponInfoList(List<TMGroupDetailListVo> tmResGroupCouponInfoList) {
        this.tmResGroupCouponInfoList = tmResGroupCouponInfoList;
    }

    public String getTmResGroupCouponListTotal() {
        if (tmResGroupCouponListTotal != null) {
            return tmResGroupCouponListTotal;
        } else {
            return "";
        }
    }

    public void setTmResGroupCouponListTotal(String tmResGroupCouponListTotal) {
        this.tmResGroupCouponListTotal = tmResGroupCouponListTotal;
    }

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
     * Returns 0 when setCostState was never called, because an int field defaults to zero.
     */
    public int getCostState() {
        return costState;
    }

    public void setCostState(int costState) {
        this.costState = costState;
    }
}
