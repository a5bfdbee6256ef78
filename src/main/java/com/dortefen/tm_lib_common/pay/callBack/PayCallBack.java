package com.dortefen.tm_lib_common.pay.callBack;

import java.util.Map;

/**
 * payType is "wx" for WeChat. WeChat's map values are all strings, including errCode.
 */
public interface PayCallBack {
    /**
     * @param resultMap 微信支付 errCode Int 普通支付结果码:
     *
     *  0	成功展示成功页面
     *  -1	错误可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等
     *  -2	用户取消无需处理。发生场景：用户不支付了，点击取消，返回APP。
     *
     *
     *
     * resultStatus Int 支付宝支付
     *
     *      9000	订单支付成功
     *      8000	正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
     *      4000	订单支付失败
     *      5000	重复请求
     *      6001	用户中途取消
     *      6002	网络连接出错
     *      6004	支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
     *      其它	其它支付错误
     */
    void success(String payType,Map<String, String> resultMap);
    /**
     * Called for any WeChat response that is not a successful pay command, including user cancel
     * (-2).
     */
    void fail(String payType,Map<String, String> resultMap);
}
