/*
 * Holds one order's details as strings, plus a list of coupon objects, an award-hint object and a
 * nested instance of this same class. Every String getter returns its field when it is set. When
 * the field is null, the getter instead passes TAG and a message naming the field to TMLogUtils.d
 * and returns "", so String reads never yield null. The list getter and the two object getters
 * return the stored reference unchanged, so they can be null. No value is derived from another
 * here: subFee and subFeeFormat, for instance, are set separately and nothing keeps them in step.
 */
package com.dortefen.jiansport.expand.vo;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.io.Serializable;
import java.util.List;

public class TMOutTradeNoVo implements Serializable {
    /**
     * Prefix for every null-field message this class passes to TMLogUtils.d. It is an instance
     * field rather than a static one.
     */
    private final String TAG = "(订单号Vo)-";
    /**
     * Package-private, so same-package code can read or replace the list without using the setter.
     * getTmRespVenueVOList returns it as stored, which may be null.
     */
    List<TMVenueCouponVO> tmRespVenueVOList;

    private String outTradeNo;
    private String subTitle;
    private String siteFacility;

    /**
     * A nested instance of this same type, filled only through setTmRespOutTradeNoVO or by
     * same-package code. Its getter does no null substitution.
     */
    TMOutTradeNoVo tmRespOutTradeNoVO;

    /**
     * Returns the award hint exactly as stored, with no "" style fallback, so callers must
     * null-check before using it.
     */
    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }

    /**
     * Declared after its accessors and package-private, like the list and the nested order field.
     */
    TMAwardValHintVo tmRespValVO;

    private String discounts;
    private String subFee;
    private String subFeeFormat;
    private String buyNumFormat;
    /**
     * showMinNum and showMaxNum stay strings, and nothing here parses them or checks min against
     * max. Any numeric comparison is left to the caller.
     */
    private String showMinNum;
    private String showMaxNum;

    /**
     * Example: if siteFacility was never set, getSiteFacility returns "", so an unset field and
     * one set to "" look the same to callers.
     */
    public String getSiteFacility() {
        if (siteFacility != null) {
            return siteFacility;
        } else {
            TMLogUtils.d(TAG, "空值 siteFacility");
            return "";
        }
    }

    public void setSiteFacility(String siteFacility) {
        this.siteFacility = siteFacility;
    }

    public String getSubTitle() {
        if (subTitle != null) {
            return subTitle;
        } else {
            TMLogUtils.d(TAG, "空值 subTitle");
            return "";
        }
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDiscounts() {
        if (discounts != null) {
            return discounts;
        } else {
            TMLogUtils.d(TAG, "空值 discounts");
            return "";
        }
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getSubFee() {
        if (subFee != null) {
            return subFee;
        } else {
            TMLogUtils.d(TAG, "空值 subFee");
            return "";
        }
    }

    public void setSubFee(String subFee) {
        this.subFee = subFee;
    }

    public String getSubFeeFormat() {
        if (subFeeFormat != null) {
            return subFeeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 subFeeFormat");
            return "";
        }
    }

    public void setSubFeeFormat(String subFeeFormat) {
        this.subFeeFormat = subFeeFormat;
    }

    public String getBuyNumFormat() {
        if (buyNumFormat != null) {
            return buyNumFormat;
        } else {
            TMLogUtils.d(TAG, "空值 buyNumFormat");
            return "";
        }
    }

    public void setBuyNumFormat(String buyNumFormat) {
        this.buyNumFormat = buyNumFormat;
    }

    public String getShowMinNum() {
        if (showMinNum != null) {
            return showMinNum;
        } else {
            TMLogUtils.d(TAG, "空值 showMinNum");
            return "";
        }
    }

    public void setShowMinNum(String showMinNum) {
        this.showMinNum = showMinNum;
    }

    public String getShowMaxNum() {
        if (showMaxNum != null) {
            return showMaxNum;
        } else {
            TMLogUtils.d(TAG, "空值 showMaxNum");
            return "";
        }
    }

    public void setShowMaxNum(String showMaxNum) {
        this.showMaxNum = showMaxNum;
    }

    public List<TMVenueCouponVO> getTmRespVenueVOList() {
        return tmRespVenueVOList;
    }

    public void setTmRespVenueVOList(List<TMVenueCouponVO> tmRespVenueVOList) {
        this.tmRespVenueVOList = tmRespVenueVOList;
    }

    /**
     * These three fee fields follow the same null-to-"" rule in their getters as the fields
     * declared above.
     */
    private String fee;
    private String feeFormat;
    private String originalFeeFormat;

    public String getFee() {
        if (fee != null) {
            return fee;
        } else {
            TMLogUtils.d(TAG, "空值 fee");
            return "";
        }
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeFormat() {
        if (feeFormat != null) {
            return feeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 feeFormat");
            return "";
        }
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    public String getOriginalFeeFormat() {
        if (originalFeeFormat != null) {
            return originalFeeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 originalFeeFormat");
            return "";
        }
    }

    public void setOriginalFeeFormat(String originalFeeFormat) {
        this.originalFeeFormat = originalFeeFormat;
    }

    /**
     * May return null when no nested order was set. Chaining a call onto it without a check can
     * throw NullPointerException.
     */
    public TMOutTradeNoVo getTmRespOutTradeNoVO() {
        return tmRespOutTradeNoVO;
    }

    public void setTmRespOutTradeNoVO(TMOutTradeNoVo tmRespOutTradeNoVO) {
        this.tmRespOutTradeNoVO = tmRespOutTradeNoVO;
    }

    /**
     * Unlike most String fields here, this one is package-private, so same-package code can read
     * it directly and bypass the "" fallback.
     */
    String signupFee;

    public String getSignupFee() {
        if (signupFee != null) {
            return signupFee;
        } else {
            TMLogUtils.d(TAG, "空值 signupFee");
            return "";
        }
    }

    public void setSignupFee(String signupFee) {
        this.signupFee = signupFee;
    }

    /**
     * With outTradeNo unset, getOutTradeNo returns "" rather than null. An empty result therefore
     * means either no order number or an explicit "".
     */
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
}
