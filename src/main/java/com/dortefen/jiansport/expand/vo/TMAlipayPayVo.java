/*
 * Serializable holder of one order string with no setter. The getter turns null into an empty
 * string.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;

/**
 * 支付宝统一下单结果, orderStr 交给支付宝 SDK
 * String 的 get 方法为 null 时返回 ""
 */
public class TMAlipayPayVo implements Serializable {

    private String orderStr;

    public String getOrderStr() {
        return orderStr == null ? "" : orderStr;
    }
}
