package com.dortefen.jiansport.vender;

/**
 * @Description : 友盟自定义事件id（MobclickAgent.onEvent）
 */
public class TMUmStrIdDic {

    /**
     * The private constructor stops instantiation, because the class only holds static constants.
     */
    private TMUmStrIdDic() {
    }

    // 页面
    public static final String Home_Page = "Home_Page";// 首页
    /**
     * The string value is the id that gets recorded. Renaming the Java constant changes nothing in
     * the data, but editing the string starts a separate event id.
     */
    public static final String Presonal_List_Page = "Presonal_List_Page";// 个人列表页
    public static final String Activity_List_page = "Activity_List_page";// 活动列表页

    // 首页
    public static final String Home_Location = "Home_Location";// 首页 定位
    public static final String Home_ActivityPoint = "Home_ActivityPoint";// 首页 地图活动点
    public static final String Home_MyLoction = "Home_MyLoction";// 首页 我的位置
    public static final String Home_myBtn = "Home_myBtn";// 首页 我的
    public static final String Home_Search = "Home_Search";// 首页 搜索
    public static final String Home_sendActivity = "Home_sendActivity";// 首页 发布活动
    public static final String Home_Activity_List = "Home_Activity_List";// 首页 活动列表
    public static final String Home_Activity_ListType = "Home_Activity_ListType";// 首页 活动列表类型
    public static final String Home_Activity_ListCancel = "Home_Activity_ListCancel";// 首页 活动列表收起

    // 搜索
    public static final String Search_History_Clear = "Search_History_Clear";// 清空搜索历史

    // 邀请分享
    public static final String Invitation_Share_QQ = "Invitation_Share_QQ";
    /**
     * There is one id per share target, and each constant's suffix names the target.
     */
    public static final String Invitation_Share_QZone = "Invitation_Share_QZone";
    public static final String Invitation_Share_WX = "Invitation_Share_WX";
    public static final String Invitation_Share_WX_Circle = "Invitation_Share_WX_Circle";

    // 我的
    public static final String My_Back = "My_Back";// 返回
    public static final String My_MyJoinActivity = "My_MyJoinActivity";// 我参加的活动
    public static final String My_MySendActivity = "My_MySendActivity";// 我发布的活动
    public static final String My_MyCareActivity = "My_MyCareActivity";// 我关注的活动
    public static final String My_Logout = "My_Logout";// 退出登录

    // 我发布的活动
    public static final String My_MySendAc_List = "My_MySendAc_List";// 列表
    public static final String MySend_PerManag = "MySend_PerManag";// 报名人管理
    public static final String MySend_Photo = "MySend_Photo";// 相册
    public static final String MySend_CareManag = "MySend_CareManag";// 关注管理
    public static final String MySend_More = "MySend_More";// 更多
}
