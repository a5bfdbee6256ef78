/*
 * Read-only serializable holder for the seven string fields of a WeChat Pay order. No field has a
 * setter or constructor parameter. Every getter maps null to an empty string, so a missing field
 * reaches its consumer as "" rather than null.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;

/**
 * 微信统一下单结果, 原样填入 PayReq
 * String 的 get 方法为 null 时返回 ""
 */
public class TMWXPayVo implements Serializable {

    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageStr because package is a Java keyword and cannot be used as a field name.
     */
    private String packageStr;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getPartnerId() {
        return partnerId == null ? "" : partnerId;
    }

    public String getPrepayId() {
        return prepayId == null ? "" : prepayId;
    }

    public String getPackageStr() {
        return packageStr == null ? "" : packageStr;
    }

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp == null ? "" : timeStamp;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }
}
