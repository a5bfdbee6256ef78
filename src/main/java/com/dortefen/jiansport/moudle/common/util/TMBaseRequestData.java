/*
 * Central table of server endpoint URLs and request parameter names. Each endpoint constant is
 * BASE_URL plus a controller path, and BASE_URL is read from the string resource server through
 * TMApplication.context when this class is initialized. That context must be set before any
 * endpoint is first read: if it is null the lookup throws, class initialization fails, and every
 * later use of TMBaseRequestData throws as well. Because BASE_URL is not a compile-time constant,
 * all endpoints are built once at run time rather than inlined into callers.
 */
package com.dortefen.jiansport.moudle.common.util;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;

/**
 * Endpoints are joined by plain string concatenation, and every path here starts with a slash, so
 * a server string ending in a slash would yield a double slash before the controller name. Several
 * constant names differ from their paths: postBlueData maps to
 * /tmUserSportsOrderController/postUserSportsOrder, getBlueHistory to getUserHealthStateList and
 * postBlueHistory to postUserHealthState. Match server routes by path, not by constant name.
 * getNeedCoverMapList is the only path whose controller begins with uppercase TM.
 * getContentFollowList and getContentLikeList share one description but call different
 * controllers.
 */
public class TMBaseRequestData {
    /**
     * Server URL
     */
    public static final String BASE_URL = TMApplication.context.getResources().getString(R.string.server);


    /**
     * 请求数据
     */
    /**推荐课程主题*/
    public static final String getRecommendLessonLabelList = BASE_URL + "/tmLessonController/getRecommendLessonLabelList";
    /**滚动图片（按类型）列表*/
    public static final String getScrollImgByShowTypeList = BASE_URL + "/tmScrollImgController/getScrollImgByShowTypeList";
    /**动态主题列表*/
    public static final String postContentTopicList = BASE_URL + "/tmContentController/postContentTopicList";
    /**点击记录*/
    public static final String postClickRecord = BASE_URL + "/tmClickRecordController/postClickRecord";
    /**关注主题大师列表*/
    public static final String postMasterList = BASE_URL + "/tmMasterController/postMasterList";
    /**获取系统设置（多条）*/
    public static final String getAppSetData = BASE_URL + "/tmDdicController/getAppSetData";
    /**获取场馆详细信息*/
    public static final String getVenueDetal = BASE_URL + "/tmVenueController/getVenueDetal";
    /**获取班级下拉列表*/
    public static final String getClassList = BASE_URL + "/tmClassController/getClassList";
    /**获取教练列表*/
    public static final String getCoachList = BASE_URL + "/tmCoachController/getCoachList";
    /**获取教练详细信息*/
    public static final String getCoach = BASE_URL + "/tmCoachController/getCoach";
    /**批量发布课程信息*/
    public static final String postReleaseLessonList = BASE_URL + "/tmLessonController/postReleaseLessonList";

    //*******************************************************************************
    /**操作内容*/
    public static final String postContentList = BASE_URL + "/tmContentController/postContentList";
    /**请求关注动态列表（带视频、音频）*/
    public static final String postFollowContentListExt = BASE_URL + "/tmContentController/postFollowContentListExt";
    /**请求推荐动态列表（带视频、音频）*/
    public static final String postRecommendContentListExt = BASE_URL + "/tmContentController/postRecommendContentListExt";
    /**活动基础信息*/
    public static final String postActivityBaseInfoList = BASE_URL + "/tmActivityController/postActivityBaseInfoList";
    /**查找场馆*/
    public static final String postVenueList = BASE_URL + "/tmVenueController/postVenueList";
    /**用户瓜分领取汪值列表*/
    public static final String getUserGetValList = BASE_URL + "/tmUserController/getUserGetValList";
    /**优惠券列表*/
    public static final String getCouponList = BASE_URL + "/tmCouponController/getCouponList";
    /**消息列表*/
    public static final String getMessageList = BASE_URL + "/tmMessageController/getMessageList";
    /**获取天气*/
    public static final String getWeather = BASE_URL + "/tmWeatherController/getWeather";
    /**删除动态*/
    public static final String postDeleteContent = BASE_URL + "/tmContentController/postDeleteContent";
    //******************************************************************************************
    /**课程列表*/
    public static final String postLessonList = BASE_URL + "/tmLessonController/postLessonList";
    /**获取场馆下拉列表*/
    public static final String getVenueCombobox = BASE_URL + "/tmVenueController/getVenueCombobox";
    /**获取最新版本*/
    public static final String getTMVersion = BASE_URL + "/tmVersionController/getTMVersion";
    /**问题列表*/
    public static final String getQuestionList = BASE_URL + "/tmQuestionController/getQuestionList";
    /**发布意见反馈*/
    public static final String postReleaseFeedback = BASE_URL + "/tmFeedbackController/postReleaseFeedback";
    /**活动场馆相关属性设置*/
    public static final String getVenueFacilityList = BASE_URL + "/tmFacilityController/getVenueFacilityList";
    /**获取用户信息*/
    public static final String getUserInfo = BASE_URL + "/tmUserController/getUserInfo";
    /**更新用户信息*/
    public static final String postUpdateUserInfo = BASE_URL + "/tmUserController/postUpdateUserInfo";
    /**发布活动抽奖活动(动态、签到、)*/
    public static final String postReleaseActivityGameLottery = BASE_URL + "/tmGameLotteryController/postReleaseActivityGameLottery";
    /**抽奖记录列表*/
    public static final String getActivityGameLotteryList = BASE_URL + "/tmGameLotteryRecordController/getActivityGameLotteryList";
    /**领取中奖*/
    public static final String getAwardActivityGameLottery = BASE_URL + "/tmGameLotteryRecordController/getAwardActivityGameLottery";
    /**获取动态（承载)关注列表或是点赞列表*/
    public static final String getContentFollowList = BASE_URL + "/tmContentFollowController/getContentFollowList";
    /**获取动态（承载)关注列表或是点赞列表*/
    public static final String getContentLikeList = BASE_URL + "/tmContentLikeController/getContentLikeList";
    /**批量发布内容关注关系（关注or点赞）*/
    public static final String postBatchContentFollow = BASE_URL + "/tmContentFollowController/postBatchContentFollow";
    /**修改内容关注关系（关注or点赞）*/
    public static final String postContentFollow = BASE_URL + "/tmContentFollowController/postContentFollow";
    /**优惠券列表（查看用户、状态）*/
    public static final String getDiscountList = BASE_URL + "/tmDiscountController/getDiscountList";
    /**修改优惠券*/
    public static final String postDiscount = BASE_URL + "/tmDiscountController/postDiscount";
    /**页面访问记录*/
    public static final String postPageRecord = BASE_URL + "/tmPageRecordController/postPageRecord";
    /**获取体育类型列表*/
    public static final String getSportTypeList = BASE_URL + "/tmSportTypeController/getSportTypeList";
    /**获取标签类型列表*/
    public static final String getLessonLabelList = BASE_URL + "/tmLessonController/getLessonLabelList";
    /**根据教练主键获得教练大师权限课程列表*/
    public static final String getCoachLessonPermitList = BASE_URL + "/tmCoachController/getCoachLessonPermitList";
    /**人脸匹配登录*/
    public static final String postTMUserInfoByFace = BASE_URL + "/tmFaceController/postTMUserInfoByFace";
    /**用户人脸信息录入*/
    public static final String postAddFaceInfo = BASE_URL + "/tmFaceController/postAddFaceInfo";
    /**获取图片上传的token  以及上传地址*/
    public static final String getTMUploadToken = BASE_URL + "/tmUploadController/getTMUploadToken";
    /**相册发布*/
    public static final String postActivityAlbum = BASE_URL + "/tmActivityAlbumController/postActivityAlbum";
    /**相册列表*/
    public static final String getActivityAlbumList = BASE_URL + "/tmActivityAlbumController/getActivityAlbumList";
    /**获取活动详细*/
    public static final String getActivityDetal = BASE_URL + "/tmActivityController/getActivityDetal";
    /**获取活动报名用户*/
    public static final String getActivitySignupUserList = BASE_URL + "/tmActivitySignupController/getActivitySignupUserList";
    /**报名活动并 支付*/
    public static final String postSignupActivityFee = BASE_URL + "/tmActivitySignupController/postSignupActivityFee";
    /**活动签到并 返钱汪值*/
    public static final String postActivitySignin = BASE_URL + "/tmActivitySignupController/postActivitySignin";
    /**发布需求*/
    public static final String postNeed = BASE_URL + "/tmNeedController/postNeed";
    /**约课覆盖*/
    public static final String getNeedCoverMapList = BASE_URL + "/TMNeedCoverController/getNeedCoverMapList";
    /**注册教练*/
    public static final String postRegisterCoach = BASE_URL + "/tmCoachController/postRegisterCoach";
    /**获得需求列表*/
    public static final String postNeedList = BASE_URL + "/tmNeedController/postNeedList";
    /**根据主键获得需求*/
    public static final String getNeed = BASE_URL + "/tmNeedController/getNeed";
    /**需求教练拒绝申请*/
    public static final String postNeedApplyReject = BASE_URL + "/tmNeedController/postNeedApplyReject";
    /**查看需求的教练申请列表*/
    public static final String getNeedApplyCoachList = BASE_URL + "/tmNeedController/getNeedApplyCoachList";
    /**我的需求列表*/
    public static final String getMyNeedList = BASE_URL + "/tmNeedController/getMyNeedList";
    /**获得教练的需求申请列表*/
    public static final String getNeedApplyList = BASE_URL + "/tmNeedController/getNeedApplyList";
    /**获得注册教练提成比例*/
    public static final String getRegisterCoachRate = BASE_URL + "/tmCoachController/getRegisterCoachRate";
    /**教练申请需求*/
    public static final String postNeedApply = BASE_URL + "/tmNeedController/postNeedApply";
    /**用户指定教练报名需求*/
    public static final String postNeedSignup = BASE_URL + "/tmNeedController/postNeedSignup";
    /**修改教练信息*/
    public static final String postUpdateCoach = BASE_URL + "/tmCoachController/postUpdateCoach";
    /**修改需求申请记录*/
    public static final String postNeedApplyInfo = BASE_URL + "/tmNeedController/postNeedApplyInfo";
    /**用户可用优惠券(活动、首页)*/
    public static final String getCanGetDiscountList = BASE_URL + "/tmDiscountController/getCanGetDiscountList";
    /**领取优惠券*/
    public static final String postMasterDiscount = BASE_URL + "/tmDiscountController/postMasterDiscount";
    /**推荐关系入库*/
    public static final String postInsertUserRecommend = BASE_URL + "/tmUserRecommendController/postInsertUserRecommend";
    /**删除发布需求*/
    public static final String postDeleteNeed = BASE_URL + "/tmNeedController/postDeleteNeed";
    /**删除应约需求*/
    public static final String postDeleteNeedApply = BASE_URL + "/tmNeedController/postDeleteNeedApply";
    /**上传运动数据*/
    public static final String postBlueData = BASE_URL + "/tmUserSportsOrderController/postUserSportsOrder";
    /**获取健康状态列表*/
    public static final String getBlueHistory = BASE_URL + "/tmUserSportsOrderController/getUserHealthStateList";
    /**运动健康*/
    public static final String postBlueHistory = BASE_URL + "/tmUserSportsOrderController/postUserHealthState";

    /**
     * Holds parameter keys and labels as compile-time String constants, which the Java compiler
     * copies into the code that uses them. Reading a value such as DataK.userId therefore neither
     * initializes TMBaseRequestData nor touches TMApplication.context. Changing a value here
     * requires recompiling every class that uses it. DataK is an inner class, but static final
     * String constants are allowed in it and are reached as TMBaseRequestData.DataK.name with no
     * instance. Keys such as fromTo and labels such as fromFollow or fromVideo share this one set.
     */
    public class DataK{
        /**主键*/
        public static final String contentId = "contentId";
        /**主键*/
        public static final String needApplyId = "needApplyId";
        /**选项*/
        public static final String signupOptions = "signupOptions";
        /**选项id字符串*/
        public static final String sportTypeIdStr = "sportTypeIdStr";
        /**内容图片*/
        public static final String imgStr = "imgStr";
        /**来源模块*/
        public static final String fromTo = "fromTo";
        /**来源主键（以传入为准）*/
        public static final String fromId = "fromId";
        /**参数*/
        public static final String params = "params";
        /**支付来源模块*/
        public static final String payFromTo = "payFromTo";
        /**页面*/
        public static final String page = "page";
        /**生日*/
        public static final String birthday = "birthday";
        /**城市*/
        public static final String city = "city";
        /**地区*/
        public static final String district = "district";
        /**主要成就*/
        public static final String coachAdept = "coachAdept";
        /**资格证证书*/
        public static final String coachCredentialImg = "coachCredentialImg";
        /**主键*/
        public static final String lessonId = "lessonId";
        /**主键*/
        public static final String coachId = "coachId";
        /**主键*/
        public static final String sportTypeId = "sportTypeId";
        /**备注*/
        public static final String remark = "remark";
        /**详情*/
        public static final String detail = "detail";
        /**主键*/
        public static final String needId = "needId";
        /**数量*/
        public static final String rows = "rows";
        /**标识*/
        public static final String showId = "showId";
        /**推送令牌*/
        public static final String devToken = "devToken";
        /**是否缓存*/
        public static final String isCache = "isCache";
        /**逐公里耗时*/
        public static final String paceNum = "paceNum";
        /**压力指数*/
        public static final String pressureNum = "pressureNum";
        /**放松指数*/
        public static final String relaxNum = "relaxNum";

//        ***************************************************************
        /**实际支付金额*/
        public static final String fee = "fee";
        /**设备型号*/
        public static final String devModel = "devModel";
        /**版本号*/
        public static final String versionNo = "versionNo";
        /**头像*/
        public static final String headImg = "headImg";
        /**昵称*/
        public static final String nickName = "nickName";
        /**性别*/
        public static final String gender = "gender";
        /**故事*/
        public static final String description = "description";
        /**关注*/
        public static final String fromFollow = "fromFollow";
        /**视频*/
        public static final String fromVideo = "fromVideo";
        /**动态*/
        public static final String fromDyn = "fromDyn";
        /**热门*/
        public static final String fromHot = "fromHot";
        /**推荐*/
        public static final String fromRecommend = "fromRecommend";
        /**大师主题*/
        public static final String fromTopicMaster = "fromTopicMaster";
        /**终极会员*/
        public static final String fromVIP = "fromVIP";
        /**首页领取汪值*/
        public static final String fromHome = "fromHome";
        /**活动*/
        public static final String fromActivity = "fromActivity";
        /**转发、转载、(文字、内容)加入到来源模块描述（或来源ID字符串）字段*/
        public static final String fromIdStrs = "fromIdStrs";
        /**首页头部按钮标签*/
        public static final String pageLabel = "pageLabel";
        /**抽奖*/
        public static final String fromLottery = "fromLottery";
        /**领取类型*/
        public static final String getType = "getType";
        /**已报名*/
        public static final String fromIsSignup = "fromIsSignup";
        /**待审核*/
        public static final String fromPending = "fromPending";
        /**推荐活动*/
        public static final String fromRecommendActivity = "fromRecommendActivity";
        /**发现用户等待*/
        public static final String fromWait = "fromWait";
        /**热点*/
        public static final String fromExp = "fromExp";
        /**优惠券*/
        public static final String fromCanGet = "fromCanGet";
        /**邀请未注册用户显示活动*/
        public static final String fromEnd = "fromEnd";
        /**红包*/
        public static final String fromRedPacket = "fromRedPacket";
        /**画作使用数量*/
        public static final String fromDayNum = "fromDayNum";
        /**文章*/
        public static final String fromArticle = "fromArticle";
        /**教练教案*/
        public static final String fromCoach = "fromCoach";
        /**班级*/
        public static final String fromClass = "fromClass";
        /**领取状态*/
        public static final String affirmType = "affirmType";
        /**大师驳回活动*/
        public static final String fromReject = "fromReject";
        /**大师待审核活动*/
        public static final String fromActivityAudit = "fromActivityAudit";
        /**推荐人*/
        public static final String fromRefer = "fromActivityAudit";
        /**内容封面图*/
        public static final String coverImg = "coverImg";
        /**附近*/
        public static final String fromNearby= "fromNearby";
        /**场馆*/
        public static final String fromVenue= "fromVenue";
//        ***********************************************************
        /**用户Id*/
        public static final String userId = "userId";
        /**手机号*/
        public static final String phoneNum = "phoneNum";
        /**场馆*/
        public static final String venueId = "venueId";
        /**经度*/
        public static final String longitude = "longitude";
        /**纬度*/
        public static final String latitude = "latitude";
        /**是否仅下载图片*/
        public static final String onlyImg = "onlyImg";
        /**内容*/
        public static final String topic = "topic";
        /**经过地点*/
        public static final String location = "location";
        /**进场时间*/
        public static final String inTime = "inTime";
        /**出场时间*/
        public static final String outTime = "outTime";
        /**活动主键*/
        public static final String activityId = "activityId";
        /**点击时间*/
        public static final String clickTime = "clickTime";
        /**点击标签*/
        public static final String clickLabel = "clickLabel";
        /**身份证号*/
        public static final String idNum = "idNum";
        /**真实姓名*/
        public static final String userName = "userName";
        /**优惠券*/
        public static final String discountId = "discountId";
        /**大师Id*/
        public static final String masterUserId = "masterUserId";
        /**微信号*/
        public static final String wechat = "wechat";
        /**用户头像*/
        public static final String userImg = "userImg";
        /**开始时间*/
        public static final String beginTime = "beginTime";
        /**结束时间*/
        public static final String endTime = "endTime";
        /**页面路径*/
        public static final String pagePath = "pagePath";
        /**地址*/
        public static final String address = "address";
        /**教练头衔*/
        public static final String coachTitle = "coachTitle";
        /**当前页*/
        public static final String currentPage = "currentPage";
        /**抽奖记录主键*/
        public static final String gameLotteryRecordId = "gameLotteryRecordId";
        /**关键字*/
        public static final String keyword = "keyword";
        /**加载类型*/
        public static final String loadType = "loadType";
        /**发布描述*/
        public static final String releaseDescribe = "releaseDescribe";
        /**发布Logo*/
        public static final String releaseLogo = "releaseLogo";
        /**发布名称*/
        public static final String releaseName = "releaseName";
        /**发布口号*/
        public static final String releaseSlogan = "releaseSlogan";
        /**查看的用户Id*/
        public static final String seeUserId = "seeUserId";
        /**展示目标*/
        public static final String showTo = "showTo";
        /**标题*/
        public static final String title = "title";
        /**场馆认证图片*/
        public static final String venueAttestImg = "venueAttestImg";
        /**省份*/
        public static final String province = "province";
        /**传递参数*/
        public static final String requestJson = "requestJson";
    }
}
