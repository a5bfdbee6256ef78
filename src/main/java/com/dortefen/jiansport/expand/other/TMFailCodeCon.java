package com.dortefen.jiansport.expand.other;

/**
 * Codes are strings grouped by leading digits: 10xx general request failures, 11xx card scanning,
 * 12xx login.
 */
public class TMFailCodeCon {//请求失败状态码类。

    public static final String RequestGetObjectFail = "1001";//中途网络请求结果解析失败
    public static final String RequestSuccess0AndMessageNull = "1002";//请求成功为0，但消息文本信息为null
    public static final String RequestError = "1003";//请求error
    public static final String RequestFailOther = "1004";//其他原因 请求失败。

    //二维码扫描,卡券中解析失败
    public static final String ErWeMaSaoMiao_KaQuan_Error_FromKaQuan = "1100";//调用卡券管理平台接口 转换失败

    //维度不一样，无法划分。如下
    public static final String ErWeMaSaoMiao_KaQuan_Error_FromKaQuanJieXi = "1101";//卡券管理平台接口返回结果解析失败

    //维度不一样，无法划分。如下
    public static final String Login_Wx_Error = "1200";//微信第三方登录失败

}
