/*
 * Holds one payment-query status string read from a response; its getter turns a missing value
 * into an empty string.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

/**
 * 支付宝订单查询结果, trade_status 为 TRADE_SUCCESS 时已支付
 * String 的 get 方法为 null 时返回 ""
 */
public class TMAlipayUnknowResVo implements Serializable {

    private String trade_status;

    public String getTrade_status() {
        return trade_status == null ? "" : trade_status;
    }
}
