/*
 * Wraps one URL string from a response; its getter returns an empty string when the value is
 * absent.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

/**
 * 兑吧商城免登录地址
 * String 的 get 方法为 null 时返回 ""
 */
public class TMDuiBaVo implements Serializable {

    private String loginUrl;

    public String getLoginUrl() {
        return loginUrl == null ? "" : loginUrl;
    }
}
