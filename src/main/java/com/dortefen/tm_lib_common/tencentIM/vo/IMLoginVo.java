/*
 * Carries an IM account and its signature as two mutable strings with plain getters and setters
 * and no checks. Both stay null until set, and the class can be written with Java serialization.
 */
package com.dortefen.tm_lib_common.tencentIM.vo;

import java.io.Serializable;

/**
 * IM 登录信息：服务器为当前用户签发的 IM 账号与签名
 */
public class IMLoginVo implements Serializable {
    /**
     * IM 账号，形如 "前缀_环境_userId"（IMDataDealUtil.getUserId 取最后一段为 userId）
     */
    String identifier;
    /**
     * 登录签名
     */
    String userSig;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
