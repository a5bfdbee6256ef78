/*
 * Holds user-facing error texts and short string codes. WYRequestManager passes RequestError on
 * network failure, RequestSuccess0AndMessageNull when the server reports failure without a
 * message, and RequestFailOther for any other status value.
 */
package com.dortefen.jiansport.tmFrame.util;

public class TMCodeCon {
    public static final String RequestError = "网络君正在忙,请稍后试试哦...";
    /**
     * This text differs from RequestError only by one extra trailing dot, so code comparing
     * strings can still tell the two paths apart.
     */
    public static final String RequestFailOther = "网络君正在忙,请稍后试试哦....";
    public static final String RequestGetObjectFail = "1001";
    public static final String RequestSuccess0AndMessageNull = "1002";
    public static final String BackStage_Data_Error = "1003";
    public static final String Login_Wx_Error = "WX登录失败";
    /**
     * The ...0 and ...1 suffixes give the two sources distinct strings while the readable text
     * stays the same.
     */
    public static final String ErWeMaSaoMiao_Lesson_Error_FromKaQuan = "课程码未识别...0";// 通过 课程码开课
    public static final String ErWeMaSaoMiao_Lesson_Error_FromKaQuanJieXi = "课程码未识别...1";// 通过 课程码开课

    public static final String ErWeMaSaoMiao_KaQuan_Error_FromKaQuan = "卡券未识别...0";
    public static final String ErWeMaSaoMiao_KaQuan_Error_FromKaQuanJieXi = "卡券未识别...1";

    public static final String App_Title_Theme_Color_Drak = "2101";// app 标题栏背景色-深色
    public static final String App_Title_Theme_Color_Tint = "2102";// app 标题栏背景色-浅色
    public static final String App_Title_Theme_Color_All = "2103";// app 标题栏背景色-全部

    public static final String JS_SHARE_LACK_DATA = "2201";// js调用分享功能时,参数异常

}
