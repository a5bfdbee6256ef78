/*
 * Defines string codes, each naming a source such as a content type, a comment type, a screen or a
 * list; no two constants share a value, and nothing in the class reads them.
 */
package com.dortefen.jiansport.expand.other;

public class TMFromToType {

    /**
     * Codes 1 to 13 cover base content sources; the values are Strings, so matching one needs
     * String equality rather than ==.
     */
    public static final String fromActivity = "1";
    public static final String fromVenue = "2";
    public static final String fromDaren = "3";
    public static final String fromArticle_Article = "4"; //认证文章
    public static final String fromLottery = "5";
    public static final String fromRedPacket = "6";
    public static final String fromArticle_SportReference = "7";//运动先锋参考文章
    public static final String fromTopicMaster = "8"; //论坛帖子
    public static final String fromVideo = "9"; //视频
    public static final String fromDynamic = "10"; //首页动态
    public static final String fromTopicMasterComment = "11"; //论坛评论
    public static final String fromVenueComment = "12"; //场地评论
    public static final String fromArticle_PicAndText = "13"; //图文
    /**
     * Comment and related codes are not in numeric order: 33, 32, 31, 34, 35 here, then 18, 19,
     * 36, 20, 21, 26, 25, so a new value must be checked against the whole class, not just its
     * neighbours.
     */
    public static final String fromArticle_PicAndTextComent = "33";//图文评论
    public static final String fromArticle_SportReferenceComment = "32";//运动先锋参考文章评论
    public static final String fromVideoComment = "31";  //视频评论
    public static final String fromVideo_Backstage = "34";//视频幕后
    public static final String fromVideo_BackstageComment = "35";//幕后评论
    public static final String fromArticle_ArticleComment = "18";//认证文章评论
    public static final String fromActivityComment = "19"; //活动评论
    public static final String fromKaQuanOrderComment = "36"; //卡券订单评论
    public static final String fromTopicChild = "20"; //论坛主题帖
    public static final String fromTopicChildComment = "21"; //论坛子评论
    public static final String fromKaQuanOrder = "26"; //卡券订单
    public static final String fromKaQuan = "25"; //卡券

    /**
     * 27 to 30 continue the numbering after the card-coupon codes 25 and 26.
     */
    public static final String fromSportCount = "27"; //运动达人统计页面
    public static final String fromQianDao = "28"; //签到
    public static final String fromDynamicComment = "29";//动态评论
    public static final String fromSimpleSport = "30"; //单项运动

    /**
     * Lesson, coach and related codes use 39 to 42, 46 and 53; 43 to 45 and 47 to 52 are not
     * assigned here.
     */
    public static final String fromLessonOrderComment = "41"; //课程评论
    public static final String fromLessonOrder = "40"; //课程订单
    public static final String fromLesson = "39"; //课程
    public static final String fromKaQuanGroupOrder = "46"; //卡券订单(拼团)
    public static final String fromCoach = "42"; //教练
    public static final String fromWorkRoom = "53"; //幼儿职业兴趣

    //监听基本行为 from 1000
    public static final String fromAppShare = "1001"; //分享
    /**
     * Codes from 1000 up name screens and lists; 1002 is not assigned, and 1018 is declared after
     * 1019.
     */
    public static final String fromPeiSu = "1003"; //陪苏
    public static final String fromArticleList = "1004";//了解更多
    public static final String fromTopicList = "1005"; //话题列表
    public static final String fromActivityList = "1006"; //活动列表
    public static final String fromNearByVenueList = "1007"; //场馆列表
    public static final String fromChongZhi = "1008"; //充值页面
    public static final String fromSportCountRank = "1009"; //积分排行列表
    public static final String fromAllLesson = "1010";//所有课程页面
    public static final String fromFindRecommendArticle = "1011"; //影响我发现的推荐文章
    public static final String fromVenueCouponList = "1012";  //场馆卡券列表
    public static final String fromVenueLessonList = "1013"; //场馆课程列表
    public static final String fromVenueCoachList = "1014"; //场馆教练列表
    public static final String fromVenueSkillList = "1015"; //场馆技能列表
    public static final String fromCoachList = "1016";
    public static final String fromCoachLessonList = "1017"; //教练课程列表

    public static final String fromActivityRecordList = "1019";//活动记录管理
    public static final String fromReleaseActivityRecord = "1018"; //发布活动记录
    public static final String fromMineLunbo = "1020";//我的旋转广告
    public static final String fromHelpYouDo = "1021"; //替你做
    public static final String fromApplyForCoach = "1022"; //申请成为教练
    public static final String fromHomeRecommendContent = "1023"; //首页推荐的内容
    public static final String fromDemandList = "1024"; //需求列表
    public static final String fromRecommendVenueList = "1025";//首页推荐场馆列表
    public static final String fromLabelLessonList = "1026"; //标签下的课程列表

    //from   100*  首页recyclerview广告位
    public static final String fromSkipKaquanClassify = "100";//跳转卡券分类页面
    /**
     * Three-digit codes 100 to 106 stay distinct from the 1000 range even though they share
     * leading digits, since String equality compares the whole value.
     */
    public static final String fromSkipWxMiniApp = "101";//跳转微信小屏序
    public static final String fromHomeRecommendBanner = "102";//首页广告位
    public static final String fromFindBanner = "103"; //发现页面广告
    public static final String fromFindRecommendUserList = "104";//发现页面推荐的用户列表
    public static final String fromActivityDetailBannder = "105";//活动详情页面的banner
    public static final String fromDemandDetail = "106";//需求详情页面

    /**
     * 96 and 99 sit just below the 100 range and are declared apart from it.
     */
    public static final String fromJianSportRoom = "96";//运动之家
    public static final String fromBannerHome = "99"; //跳转页面 (首页广告位)
}
