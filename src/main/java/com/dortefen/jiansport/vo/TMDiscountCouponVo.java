/*
 * Carries one coupon's data as String fields with null-to-empty getters, and can also act as a
 * wrapper: three list fields hold further TMDiscountCouponVo items, so the same class describes
 * both a single coupon and a response that groups coupons. Amounts, counts and times are all kept
 * as Strings, so any arithmetic or date handling happens in callers after parsing. Each String
 * getter calls TMLogUtils.d with TAG and the field name when the field is null and returns ""
 * instead; the list getters have no such fallback and return the stored reference, possibly null.
 * Fields carry no cross-checks, so related values are set independently.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMDiscountCouponVo implements Serializable {
    /**
     * First argument of every TMLogUtils.d call in this class; as a non-transient field it is
     * included when an instance is serialized.
     */
    private String TAG = "优惠券vo";
    /**
     * 主键id
     */
    private String id;

    private String fromId;

    private String fromTo;

    /**
     * 发行类型
     */
    private String issuedType;

    /**
     * 优惠券种类
     */
    private String discountType;

    /**
     * 满金额
     */
    private String fullFee;

    /**
     * 满金额描述
     */
    private String fullFeeFormat;

    /**
     * 减金额
     */
    private String redFee;

    /**
     * 减金额描述
     */
    private String redFeeFormat;

    /**
     * 有效时间
     */
    private String validityTime;
    /**
     * Kept alongside validityTime with its own setter; nothing here derives one from the other, so
     * both must be set for both getters to return data.
     */
    private String validityTimeFormat;

    /**
     * 已领配额
     */
    private String getNum;

    /**
     * 总份数
     */
    private String issuedNum;

    /**
     * 开始时间
     */
    private String beginTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 优惠券description
     */
    private String description;

    /**
     * 适用场馆
     */
    private String venueType;

    /**
     * 使用标题，使用说明
     */
    private String title;

    /**
     * 使用类型
     */
    private String useType;

    /**
     * 是否已使用
     */
    private String isUse;

    /**
     * 优惠券id
     */
    private String discountId;
    /**
     * Separate from id and discountId; each of the three is stored and read on its own, and each
     * getter returns "" when its field is unset.
     */
    private String discountRecordId;
    private String outTradeNo;
    private String createTime;

    /**
     * Package-private and outside the null fallback: getTmResDiscountVOList returns it as is, so
     * it is null until setTmResDiscountVOList is called and callers iterating it must check first.
     * Items are the same type, so each can in turn hold its own nested list.
     */
    List<TMDiscountCouponVo> tmResDiscountVOList;
    /**
     * Stored as text independently of tmResDiscountVOList; nothing in this class updates it when
     * the list changes, so with a list of 3 items this may still read "" or any other value that
     * was set.
     */
    String tmResDiscountVOListTotal;// 优惠券的全总个数

    /**
     * 最高抵扣
     */
    private String maxFullFee;

    /**
     * 领取数量
     */
    private String getTotalNum;

    /**
     * 剩余可领取的数量
     */
    private String canGetNum;

    /**
     * 我的领取数量
     */
    private String myGetNum;

    /**
     * Like each String getter here, returns "" for an unset field; a caller doing
     * Integer.parseInt(getMyGetNum()) on an unset value gets NumberFormatException, so check
     * isEmpty() before parsing.
     */
    public String getMyGetNum() {
        if (null != myGetNum) {
            return myGetNum;
        }
        TMLogUtils.d(TAG, "空值 myGetNum");
        return "";
    }

    public void setMyGetNum(String myGetNum) {
        this.myGetNum = myGetNum;
    }

    public String getGetTotalNum() {
        if (null != getTotalNum) {
            return getTotalNum;
        }
        TMLogUtils.d(TAG, "空值 getTotalNum");
        return "";
    }

    public void setGetTotalNum(String getTotalNum) {
        this.getTotalNum = getTotalNum;
    }

    public String getCanGetNum() {
        if (null != canGetNum) {
            return canGetNum;
        }
        TMLogUtils.d(TAG, "空值 canGetNum");
        return "";
    }

    public void setCanGetNum(String canGetNum) {
        this.canGetNum = canGetNum;
    }

    /**
     * Returns the raw text; with an unset value the result "" is not a valid number, so new
     * BigDecimal(getMaxFullFee()) would throw NumberFormatException.
     */
    public String getMaxFullFee() {
        if (null != maxFullFee) {
            return maxFullFee;
        }
        TMLogUtils.d(TAG, "空值 maxFullFee");
        return "";
    }

    public void setMaxFullFee(String maxFullFee) {
        this.maxFullFee = maxFullFee;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it are seen through
     * this object; null until the setter runs.
     */
    public List<TMDiscountCouponVo> getTmresDiscountListForMaster() {
        return tmresDiscountListForMaster;
    }

    public void setTmresDiscountListForMaster(List<TMDiscountCouponVo> tmresDiscountListForMaster) {
        this.tmresDiscountListForMaster = tmresDiscountListForMaster;
    }

    /**
     * Declared after its accessors, which Java allows anywhere in the class body; like the other
     * list fields it is package-private with no null fallback.
     */
    List<TMDiscountCouponVo> tmresDiscountListForMaster;

    public String getVenueType() {
        if (null != venueType) {
            return venueType;
        }
        TMLogUtils.d(TAG, "空值 venueType");
        return "";
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    /**
     * Returns "" when unset, so a caller computing a price from the ratio must test isEmpty()
     * first; Double.parseDouble("") throws NumberFormatException.
     */
    public String getDisRatio() {
        if (null != disRatio) {
            return disRatio;
        }
        TMLogUtils.d(TAG, "空值 disRatio");
        return "";
    }

    public void setDisRatio(String disRatio) {
        this.disRatio = disRatio;
    }

    /**
     * 折扣比例
     */
    private String disRatio;

    public String getDescription() {
        if (null != description) {
            return description;
        }
        TMLogUtils.d(TAG, "空值 description");
        return "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRedFeeFormat() {
        if (null != redFeeFormat) {
            return redFeeFormat;
        }
        TMLogUtils.d(TAG, "空值 redFeeFormat");
        return "";
    }

    public void setRedFeeFormat(String redFeeFormat) {
        this.redFeeFormat = redFeeFormat;
    }

    public String getValidityTimeFormat() {
        if (null != validityTimeFormat) {
            return validityTimeFormat;
        }
        TMLogUtils.d(TAG, "空值 validityTimeFormat");
        return "";
    }

    public void setValidityTimeFormat(String validityTimeFormat) {
        this.validityTimeFormat = validityTimeFormat;
    }

    /**
     * The flag is a String, not a boolean, hence getIsUse; an unset flag reads as "", which equals
     * no non-empty marker value a caller compares against.
     */
    public String getIsUse() {
        if (null != isUse) {
            return isUse;
        }
        TMLogUtils.d(TAG, "空值 isUse");
        return "";
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getFullFeeFormat() {
        if (null != fullFeeFormat) {
            return fullFeeFormat;
        }
        TMLogUtils.d(TAG, "空值 fullFeeFormat");
        return "";
    }

    public void setFullFeeFormat(String fullFeeFormat) {
        this.fullFeeFormat = fullFeeFormat;
    }

    public String getUseType() {
        if (null != useType) {
            return useType;
        }
        TMLogUtils.d(TAG, "空值 useType");
        return "";
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getId() {
        if (null != id) {
            return id;
        }
        TMLogUtils.d(TAG, "空值 id");
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        if (null != title) {
            return title;
        }
        TMLogUtils.d(TAG, "空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromTo() {
        if (null != fromTo) {
            return fromTo;
        }
        TMLogUtils.d(TAG, "空值 fromTo");
        return "";
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getFromId() {
        if (null != fromId) {
            return fromId;
        }
        TMLogUtils.d(TAG, "空值 fromId");
        return "";
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getIssuedType() {
        if (null != issuedType) {
            return issuedType;
        }
        TMLogUtils.d(TAG, "空值 issuedType");
        return "";
    }

    public void setIssuedType(String issuedType) {
        this.issuedType = issuedType;
    }

    public String getDiscountType() {
        if (null != discountType) {
            return discountType;
        }
        TMLogUtils.d(TAG, "空值 discountType");
        return "";
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * No check ties fullFee to redFee or maxFullFee; each setter stores its argument as given,
     * including null, which the getters later turn into "".
     */
    public String getFullFee() {
        if (null != fullFee) {
            return fullFee;
        }
        TMLogUtils.d(TAG, "空值 fullFee");
        return "";
    }

    public void setFullFee(String fullFee) {
        this.fullFee = fullFee;
    }

    public String getRedFee() {
        if (null != redFee) {
            return redFee;
        }
        TMLogUtils.d(TAG, "空值 redFee");
        return "";
    }

    public void setRedFee(String redFee) {
        this.redFee = redFee;
    }

    public String getValidityTime() {
        if (null != validityTime) {
            return validityTime;
        }
        TMLogUtils.d(TAG, "空值 validityTime");
        return "";
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    /**
     * issuedNum, getNum, getTotalNum, canGetNum and myGetNum are stored separately; nothing here
     * derives canGetNum from the others, so with issuedNum "100" and getNum "40" canGetNum stays
     * whatever was set, not "60".
     */
    public String getIssuedNum() {
        if (null != issuedNum) {
            return issuedNum;
        }
        TMLogUtils.d(TAG, "空值 issuedNum");
        return "";
    }

    public void setIssuedNum(String issuedNum) {
        this.issuedNum = issuedNum;
    }

    public String getGetNum() {
        if (null != getNum) {
            return getNum;
        }
        TMLogUtils.d(TAG, "空值 getNum");
        return "";
    }

    public void setGetNum(String getNum) {
        this.getNum = getNum;
    }

    /**
     * beginTime and endTime are plain text with no format or order check, so an end earlier than
     * the begin is stored as given.
     */
    public String getBeginTime() {
        if (null != beginTime) {
            return beginTime;
        }
        TMLogUtils.d(TAG, "空值 beginTime");
        return "";
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        if (null != endTime) {
            return endTime;
        }
        TMLogUtils.d(TAG, "空值 endTime");
        return "";
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDiscountId() {
        if (null != discountId) {
            return discountId;
        }
        TMLogUtils.d(TAG, "空值 discountId");
        return "";
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getDiscountRecordId() {
        if (null != discountRecordId) {
            return discountRecordId;
        }
        TMLogUtils.d(TAG, "空值 discountRecordId");
        return "";
    }

    public void setDiscountRecordId(String discountRecordId) {
        this.discountRecordId = discountRecordId;
    }

    public String getOutTradeNo() {
        if (null != outTradeNo) {
            return outTradeNo;
        }
        TMLogUtils.d(TAG, "空值 outTradeNo");
        return "";
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCreateTime() {
        if (null != createTime) {
            return createTime;
        }
        TMLogUtils.d(TAG, "空值 createTime");
        return "";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Pairs with getTmResDiscountVOListTotal, but the two read independent fields.
     */
    public List<TMDiscountCouponVo> getTmResDiscountVOList() {
        return tmResDiscountVOList;
    }

    public void setTmResDiscountVOList(List<TMDiscountCouponVo> tmResDiscountVOList) {
        this.tmResDiscountVOList = tmResDiscountVOList;
    }

    public String getTmResDiscountVOListTotal() {
        if (null != tmResDiscountVOListTotal) {
            return tmResDiscountVOListTotal;
        }
        TMLogUtils.d(TAG, "空值 tmResDiscountVOListTotal");
        return "";
    }

    public void setTmResDiscountVOListTotal(String tmResDiscountVOListTotal) {
        this.tmResDiscountVOListTotal = tmResDiscountVOListTotal;
    }


}
