/*
 * Wraps each backend call in a method that fills the caller's WYRequestData with a request name, a
 * "g" or "p" type string, a URL field inherited from TMBaseRequestData and the class the reply
 * object is decoded into, then passes it to a new WYBaseRequestUtil. Replies arrive as TMRespMsgVO
 * envelopes. requestCallBack adapts the caller's WYListener so that it receives only the unwrapped
 * object. On failure, the adapter forwards the message and error and also shows a short toast.
 * getAppSetData is the one method with its own listener: it stores the config object as JSON in
 * the local config store and reports success with an empty string. No state is kept between calls,
 * because each method builds its own request helper and callback.
 */
package com.dortefen.jiansport.moudle.common.util;

import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.expand.vo.TMTokenVo;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.util.request.WYBaseRequestUtil;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.vender.statistics.TMStatisticsVo;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMAwardVo;
import com.dortefen.jiansport.vo.TMCommonProblemVo;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.TMVenueKeyVo;
import com.dortefen.jiansport.vo.TMVersionVo;
import com.dortefen.jiansport.vo.TMWeatherVo;
import com.dortefen.jiansport.vo.activity.TMActivityClockInVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigVo;
import com.dortefen.jiansport.vo.blue.BloodPressure;
import com.dortefen.jiansport.vo.coach.TMDemandVo;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.coach.TMReleaseLessonAstrictVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;
import com.dortefen.jiansport.vo.pic.TMSportTypePicListVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

/**
 * 所有接口在这里统一管理
 */
public class TMRequestUtil extends TMBaseRequestData {

    /**
     * Strict form of the adapter, used by most methods here. A reply whose object field is null
     * never reaches the caller's success; only a log line is written.
     */
    public <T> WYListener<TMRespMsgVO<T>> requestCallBack(final WYListener<T> listener) {
        return requestCallBack(listener, false);
    }

    /**
     * Builds the listener given to WYBaseRequestUtil. It unwraps the envelope through getObject
     * and hands that payload, not the envelope, to the caller. With allowEmpty true, a null
     * payload is passed to success as a null argument, so callers using that form must accept
     * null.
     */
    private <T> WYListener<TMRespMsgVO<T>> requestCallBack(final WYListener<T> listener, final boolean allowEmpty) {
        // A fresh anonymous listener is created for every request and captures only listener and
        // allowEmpty, so concurrent requests do not share callback state.
        return new WYListener<TMRespMsgVO<T>>() {
            @Override
            public void success(TMRespMsgVO<T> result) {
                // A null caller listener is accepted. The reply is then dropped without even the
                // empty-object log line below.
                if (listener != null) {
                    // When the object field is null and allowEmpty is false, the caller's success
                    // is never invoked and only a log line is written. Requests that expect no
                    // body pass allowEmpty so their caller still receives success.
                    if (result.getObject() != null || allowEmpty) {
                        listener.success(result.getObject());
                    } else {
                        TMLogUtils.locate("接口返回 object 为空");
                    }
                }
            }

            @Override
            public void fail(String message, Throwable error) {
                // The caller's fail runs first and the toast is shown afterwards. The toast
                // appears even when listener is null.
                if (listener != null) {
                    listener.fail(message, error);
                }
                // Every request that goes through this adapter shows the server or error message
                // as a toast on failure, using the application context. A caller that also
                // displays the message will therefore show it twice.
                WYToast.showShortToast(TMApplication.context, message);

            }
        };
    }


    /** 推荐课程 */
    public void getRecommendLessonLabelList(WYRequestData data, WYListener<TMLessonVo> listener) {
        // Each request method follows the same steps: a new WYBaseRequestUtil, the chained setters
        // on the caller's data, then the adapter from requestCallBack. What "g" and "p" select is
        // decided inside WYBaseRequestUtil, not here.
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("推荐课程").setType("g")
                .setUrl(getRecommendLessonLabelList).setMoudleClass(TMLessonVo.class),
                requestCallBack(listener));
    }

    /** 轮播图新-获取轮播图信息列表 */
    public void getScrollImgByShowTypeList(WYRequestData data, WYListener<TMLunBoVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The decode class set here, TMLunBoVo, must match the listener's type parameter. The
        // adapter passes getObject straight to listener.success.
        requestUtil.request(data.setRequestName("轮播图新-获取轮播图信息列表").setType("g")
                .setUrl(getScrollImgByShowTypeList).setMoudleClass(TMLunBoVo.class),
                requestCallBack(listener));
    }

    /** 103.话题-获取推荐话题列表（带分页） */
    public void postContentTopicList(WYRequestData data, WYListener<TMTopicVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Paged topic list sent with type "p". Any paging values must already be in data, since
        // this method adds none.
        requestUtil.request(data.setRequestName("103.话题-获取推荐话题列表（带分页）").setType("p")
                        .setUrl(postContentTopicList).setMoudleClass(TMTopicVo.class),
                requestCallBack(listener));
    }

    /** 103.话题-社区内容列表 */
    public void postContentList(WYRequestData data, WYListener<TMUserContentVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("103.话题-社区内容列表").setType("p")
                        .setUrl(postContentList).setMoudleClass(TMUserContentVo.class),
                requestCallBack(listener));
    }

    /** 发现页我关注的人发布的内容列表 */
    public void postFollowContentListExt(WYRequestData data, WYListener<TMUserContentVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("发现页我关注的人发布的内容列表").setType("p")
                        .setUrl(postFollowContentListExt).setMoudleClass(TMUserContentVo.class),
                requestCallBack(listener));
    }

    /** 发现页推荐内容列表 */
    public void postRecommendContentListExt(WYRequestData data, WYListener<TMUserContentVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("发现页推荐内容列表").setType("p")
                        .setUrl(postRecommendContentListExt).setMoudleClass(TMUserContentVo.class),
                requestCallBack(listener));
    }

    /**  活动-根据地图经纬度获取活动列表 */
    public void postActivityBaseInfoList(WYRequestData data, WYListener<TMActivityVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Any map coordinates come from the caller's data; this method only names, types and
        // routes the request.
        requestUtil.request(data.setRequestName("活动-根据地图经纬度获取活动列表").setType("p")
                        .setUrl(postActivityBaseInfoList).setMoudleClass(TMActivityVo.class),
                requestCallBack(listener));
    }

    /** 49.场馆-获取场馆列表（发布时间、推荐、附近排序） */
    public void postVenueList(WYRequestData data, WYListener<TMVenueVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The sort choice listed in the Javadoc is not set here. It travels in whatever parameters
        // the caller put into data.
        requestUtil.request(data.setRequestName("49.场馆-获取场馆列表（发布时间、推荐、附近排序）").setType("p")
                        .setUrl(postVenueList).setMoudleClass(TMVenueVo.class),
                requestCallBack(listener));
    }

    /** 104.用户-获取用户获得简动值列表 */
    public void getUserGetValList(WYRequestData data, WYListener<TMVenueCouponVO> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Decodes into TMVenueCouponVO. getCouponList below uses the same decode class and request
        // name but sends to its own getCouponList URL field.
        requestUtil.request(data.setRequestName("104.用户-获取用户获得简动值列表").setType("g").setUrl(getUserGetValList)
                .setMoudleClass(TMVenueCouponVO.class), requestCallBack(listener));
    }

    /** 场馆-获取场馆优惠卷列表 */
    public void getCouponList(WYRequestData data, WYListener<TMVenueCouponVO> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("104.用户-获取用户获得简动值列表").setType("g").setUrl(getCouponList)
                .setMoudleClass(TMVenueCouponVO.class), requestCallBack(listener));
    }

    /** 消息中心-消息列表，请求名按消息来源拼出 */
    public void getMessageList(WYRequestData data, WYListener<TMMessageVo> listener) {
        // Builds only the request name; the URL and decode class are fixed. data and data.list
        // must be non-null, because size() is called on the list. A null key k throws
        // NullPointerException in the string switch.
        String request = "获取";
        boolean isOnlyActivityAudit = false;
        boolean hasRecommendActivity = false;
        // Keys are read in list order, and each matched key appends its word. Keys not listed are
        // ignored, and entry values are never read. Example: keys fromActivity then fromVenue give
        // 获取 + 活动 + 场馆, then the suffix below, 获取活动场馆消息列表.
        for (int i = 0; i < data.list.size(); i++) {
            switch (data.list.get(i).k) {
                case "fromActivity":
                    request += "活动";
                    break;
                case "fromVenue":
                    request += "场馆";
                    break;
                case "fromCoach":
                    request += "教练";
                    break;
                case "fromRecommendActivity":
                    request += "推荐活动";
                    hasRecommendActivity = true;
                    break;
                case "fromLottery":
                    request += "抽奖";
                    break;
                case "fromRedPacket":
                    request += "红包";
                    break;
                case "fromActivityAudit":
                    // fromActivityAudit replaces everything built so far. Keys that come after it
                    // in the list append to the replaced text, so the result depends on where the
                    // audit key sits.
                    request = "消息中心活动消息";
                    isOnlyActivityAudit = true;
                    break;
            }
        }

        // When both the audit key and fromRecommendActivity are present, in either order, the name
        // is reset once more. The result is 消息中心活动 + 消息列表 = 消息中心活动消息列表.
        if (isOnlyActivityAudit && hasRecommendActivity) {
            request = "消息中心活动";
        }
        // The suffix is added last, after any reset, so it appears exactly once.
        request += "消息列表";
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName(request).setType("g").setUrl(getMessageList).setMoudleClass(TMMessageVo.class), requestCallBack(listener));
    }

    /** 127.获取天气信息 */
    public void getWeather(WYRequestData data, WYListener<TMWeatherVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The decoded TMWeatherVo reaches the caller only when the object field is non-null.
        requestUtil.request(data.setRequestName("127.获取天气信息").setType("g").setUrl(getWeather)
                .setMoudleClass(TMWeatherVo.class),
                requestCallBack(listener));
    }

    /** 59.达人-获取达人列表 */
    public void postMasterList(WYRequestData data, WYListener<TMUserContentVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Sent with type "p" and decoded into TMUserContentVo rather than a user class.
        requestUtil.request(data.setRequestName("59.达人-获取达人列表").setType("p")
                        .setUrl(postMasterList).setMoudleClass(TMUserContentVo.class), requestCallBack(listener));
    }

    /** 10-1：获取APP配置信息 */
    public void getAppSetData(WYRequestData data, final WYListener<String> listener) {
        // Uses its own listener instead of requestCallBack. The decoded TMAppConfigVo is never
        // handed to the caller, who only learns that the call finished.
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("10-1：获取APP配置信息").setType("g")
                .setUrl(getAppSetData).setMoudleClass(TMAppConfigVo.class),
                new WYListener<TMRespMsgVO<TMAppConfigVo>>() {
                    @Override
                    public void success(TMRespMsgVO<TMAppConfigVo> result) {
                        // A null envelope or payload skips the store but still reports success
                        // below. The caller cannot tell from the callback whether new config was
                        // saved.
                        if (result != null && result.getObject() != null) {
                            // 存数据库
                            TMAppConfigSqlUtil.getIntance(TMApplication.context).setString("App_Config_S", new Gson().toJson(result.getObject()));
                            TMAppConfig.getInstance().cancle();
                        }
                        if (listener != null) {
                            // The empty string is a fixed value, not data from the reply. Callers
                            // should treat success only as a completion signal.
                            listener.success("");
                        }
                    }

                    @Override
                    public void fail(String message, Throwable error) {
                        if (listener != null) {
                            listener.fail(message, error);
                        }
                    }
                });
    }

    /** 场馆详情 */
    public void getVenueDetal(WYRequestData data, WYListener<TMVenueVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The Javadoc says 场馆详情, while the logged request name adds 获取. The name is only a label
        // passed into WYRequestData.
        requestUtil.request(data.setRequestName("获取场馆详情").setType("g")
                        .setUrl(getVenueDetal).setMoudleClass(TMVenueVo.class),
                requestCallBack(listener));
    }

    /** 工作室对应训练类型列表 */
    public void getClassList(WYRequestData data, WYListener<TMCoachSkillVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("工作室对应训练类型列表").setType("g")
                        .setUrl(getClassList).setMoudleClass(TMCoachSkillVo.class),
                requestCallBack(listener));
    }

    /** 教练列表 */
    public void getCoachList(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The request name says 场馆对应教练列表, so which coaches are returned depends on parameters the
        // caller put in data.
        requestUtil.request(data.setRequestName("场馆对应教练列表").setType("g")
                        .setUrl(getCoachList).setMoudleClass(TMUserVo.class),
                requestCallBack(listener));
    }

    /** 教练详情 */
    public void getCoach(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("教练详情").setType("g")
                        .setUrl(getCoach).setMoudleClass(TMUserVo.class),
                requestCallBack(listener));
    }

    /** 获取课程列表 */
    public void postLessonList(WYRequestData data, WYListener<TMLessonVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("获取课程列表").setType("p")
                        .setUrl(postLessonList).setMoudleClass(TMLessonVo.class),
                requestCallBack(listener));
    }

    /** 获取我发布的课程列表 */
    public void postReleaseLessonList(WYRequestData data, WYListener<TMLessonVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("40-8.获取我发布的课程列表").setType("p")
                        .setUrl(postReleaseLessonList).setMoudleClass(TMLessonVo.class),
                requestCallBack(listener));
    }

    /** 删除动态接口 */
    public void postDeleteContent(WYRequestData data, WYListener<TMUserContentVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // A delete that returns no object never calls success, because this uses the strict
        // adapter.
        requestUtil.request(data.setRequestName("删除动态接口").setType("p")
                        .setUrl(postDeleteContent).setMoudleClass(TMUserContentVo.class),
                requestCallBack(listener));
    }

    /** 版本更新 */
    public void getTMVersiond(WYRequestData data, WYListener<TMVersionVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The method name getTMVersiond differs from the getTMVersion URL field it sends to.
        requestUtil.request(data.setRequestName("版本更新").setType("g")
                        .setUrl(getTMVersion).setMoudleClass(TMVersionVo.class),
                requestCallBack(listener));
    }

    /** 获取常见问题列表 */
    public void getQuestionList(WYRequestData data, WYListener<TMCommonProblemVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("74.常见问提列表").setType("g")
                        .setUrl(getQuestionList).setMoudleClass(TMCommonProblemVo.class),
                requestCallBack(listener));
    }

    /** 61.意见反馈-发布意见反馈 */
    public void postReleaseFeedback(WYRequestData data, WYListener<TMCommonProblemVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("61.意见反馈-发布意见反馈").setType("p")
                        .setUrl(postReleaseFeedback).setMoudleClass(TMCommonProblemVo.class),
                requestCallBack(listener));
    }

    /** 获取用户信息 */
    public void getUserInfo(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // One of the longer single-line calls; its steps are the same as every other method here.
        requestUtil.request(data.setRequestName("获取用户信息").setType("g").setUrl(getUserInfo).setMoudleClass(TMUserVo.class), requestCallBack(listener));
    }

    /** 修改用户信息 */
    public void postUpdateUserInfo(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("修改用户信息").setType("p")
                        .setUrl(postUpdateUserInfo).setMoudleClass(TMUserVo.class),
                requestCallBack(listener));
    }

    /** 获取抽奖记录 */
    public void getActivityGameLotteryList(WYRequestData data, WYListener<TMAwardVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Lottery records decode into TMAwardVo. The claim call below uses the empty-tolerant
        // adapter instead.
        requestUtil.request(data.setRequestName("获取抽奖记录").setType("g")
                        .setUrl(getActivityGameLotteryList).setMoudleClass(TMAwardVo.class),
                requestCallBack(listener));
    }


    /** 79.  抽奖-抽奖领取 */
    public void getAwardActivityGameLottery(WYRequestData data, WYListener listener) {
        // The module class is null and the listener is raw, so no particular result type is
        // requested. The adapter calls success even when the object field is empty.
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("79.抽奖-抽奖领取").setType("g")
                        .setUrl(getAwardActivityGameLottery).setMoudleClass(null),
                requestCallBack(listener, true));
    }

    /** 关注信息列表接口 */
    public void getContentBeFollowList(WYRequestData data, WYListener<TMUserContentVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Decodes into TMUserContentVo from the getContentFollowList URL field.
        requestUtil.request(data.setRequestName("关注信息列表").setType("g")
                        .setUrl(getContentFollowList).setMoudleClass(TMUserContentVo.class),
                requestCallBack(listener));
    }

    /** 关注信息列表接口 */
    public void getUserFollowList(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Sends to the same getContentFollowList URL field as getContentBeFollowList. Only the
        // decode class differs, TMUserVo here.
        requestUtil.request(data.setRequestName("关注信息列表").setType("g")
                        .setUrl(getContentFollowList).setMoudleClass(TMUserVo.class),
                requestCallBack(listener));
    }

    /** 内容点赞列表接口 */
    public void getContentBePraiseList(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The URL field read is getContentLikeList, and replies decode into TMUserVo.
        requestUtil.request(data.setRequestName("内容点赞列表接口").setType("g")
                        .setUrl(getContentLikeList).setMoudleClass(TMUserVo.class),
                requestCallBack(listener));
    }

    /** 批量关注接口 */
    public void postBatchContentFollow(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // A batch follow uses the strict adapter, so a reply without an object gives the caller no
        // success.
        requestUtil.request(data.setRequestName("批量关注接口").setType("p")
                        .setUrl(postBatchContentFollow).setMoudleClass(TMUserVo.class),
                requestCallBack(listener));
    }

    /** 关注与取消关注 */
    public void postContentFollow(WYRequestData data, WYListener<TMUserContentVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("关注与取消关注").setType("p")
                        .setUrl(postContentFollow).setMoudleClass(TMUserContentVo.class),
                requestCallBack(listener));
    }

    /** 场馆详情可领取优惠券接口 */
    public void getDiscountList(WYRequestData data, WYListener<TMDiscountCouponVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The listing call uses "g" and the claiming call below uses "p". Both decode into
        // TMDiscountCouponVo.
        requestUtil.request(data.setRequestName("场馆详情可领取优惠券接口").setType("g")
                        .setUrl(getDiscountList).setMoudleClass(TMDiscountCouponVo.class),
                requestCallBack(listener));
    }

    /** 领取优惠券接口 */
    public void postDiscount(WYRequestData data, WYListener<TMDiscountCouponVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("场馆详情主动领取优惠券接口").setType("p")
                        .setUrl(postDiscount).setMoudleClass(TMDiscountCouponVo.class),
                requestCallBack(listener));
    }

    /** 页面统计 */
    public void postPageRecord(WYRequestData data, WYListener<TMStatisticsVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Statistics calls go through the same adapter as user-facing requests, so a failed page
        // record also shows a toast.
        requestUtil.request(data.setRequestName("页面统计").setType("p")
                        .setUrl(postPageRecord).setMoudleClass(TMStatisticsVo.class),
                requestCallBack(listener));
    }

    /** 2.2、40-2.获取课程类目以及标签 */
    public void getLessonLabelList(WYRequestData data, WYListener<TMLessonSportVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Label and permission lists are decoded into lesson-specific classes. Only a non-null
        // object is passed on.
        requestUtil.request(data.setRequestName("2.2、40-2.获取课程类目以及标签").setType("g")
                        .setUrl(getLessonLabelList).setMoudleClass(TMLessonSportVo.class),
                requestCallBack(listener));

    }

    /** 2.1、40-1.获取教练课程权限列表 */
    public void getCoachLessonPermitList(WYRequestData data, WYListener<TMReleaseLessonAstrictVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("2.1、40-1.获取教练课程权限列表").setType("g")
                        .setUrl(getCoachLessonPermitList).setMoudleClass(TMReleaseLessonAstrictVo.class),
                requestCallBack(listener));

    }

    /** 事件统计 */
    public void postClickRecord(WYRequestData data, WYListener<TMStatisticsVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Event statistics behave like page statistics above: strict adapter, and a toast on
        // failure.
        requestUtil.request(data.setRequestName("事件统计").setType("p")
                        .setUrl(postClickRecord).setMoudleClass(TMStatisticsVo.class),
                requestCallBack(listener));
    }

    /** 信息获取用户所有运动类别列表 */
    public void getSportTypeList(WYRequestData data, WYListener<TMSportCategoryVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("信息获取用户所有运动类别列表").setType("g")
                        .setUrl(getSportTypeList).setMoudleClass(TMSportCategoryVo.class),
                requestCallBack(listener));

    }

    /** 查询人脸信息 */
    public void postTMUserInfoByFace(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Lookup and binding below share the TMUserVo decode class and differ only in request name
        // and URL field.
        requestUtil.request(data.setRequestName("查询人脸信息").setType("p").setUrl(postTMUserInfoByFace).setMoudleClass(TMUserVo.class),
                requestCallBack(listener));
    }

    /** 绑定人脸信息 */
    public void postAddFaceInfo(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("绑定人脸信息").setType("p").setUrl(postAddFaceInfo).setMoudleClass(TMUserVo.class),
                requestCallBack(listener));
    }

    /** 获取七牛token */
    public void getTMUploadToken(WYRequestData data, WYListener<TMTokenVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The upload token arrives as TMTokenVo and is passed on only when the object field is
        // non-null.
        requestUtil.request(data.setRequestName("获取七牛token").setType("g").setUrl(getTMUploadToken).setMoudleClass(TMTokenVo.class), requestCallBack(listener));

    }


    /** 发布活动记录 */
    public void postActivityAlbum(WYRequestData data, WYListener<TMActivityClockInVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Passes allowEmpty true with a typed listener. success can therefore receive null when
        // the reply has no object. getActivityAlbumList below uses the strict form for the same
        // decode class.
        requestUtil.request(data.setRequestName("发布活动记录").setType("p").setUrl(postActivityAlbum).setMoudleClass(TMActivityClockInVo.class), requestCallBack(listener, true));
    }

    /** 获取活动记录列表 */
    public void getActivityAlbumList(WYRequestData data, WYListener<TMActivityClockInVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("获取活动记录列表").setType("g").setUrl(getActivityAlbumList).setMoudleClass(TMActivityClockInVo.class), requestCallBack(listener));
    }

    /** 获取活动详情 */
    public void getActivityDetal(WYRequestData data, WYListener<TMActivityVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Detail, signup users and fee below each use the strict adapter with their own decode
        // class.
        requestUtil.request(data.setRequestName("获取活动详情").setType("g").setUrl(getActivityDetal).setMoudleClass(TMActivityVo.class), requestCallBack(listener));
    }

    /** 获取活动报名人员列表 */
    public void getActivitySignupUserList(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("获取活动报名人员列表").setType("g").setUrl(getActivitySignupUserList).setMoudleClass(TMUserVo.class), requestCallBack(listener));
    }

    /** 活动-获取活动支付金额接口 */
    public void postSignupActivityFee(WYRequestData data, WYListener<TMActivityVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("获取活动支付金额接口").setType("p").setUrl(postSignupActivityFee).setMoudleClass(TMActivityVo.class), requestCallBack(listener));
    }

    /** 31.  主动签到（包括自己签到 和 现场主动签到） */
    public void postActivitySignin(WYRequestData data, WYListener<TMAwardValHintVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Sign-in decodes into TMAwardValHintVo rather than an activity class. The reply object is
        // what the caller receives.
        requestUtil.request(data.setRequestName("31.主动签到（包括自己签到 和 现场主动签到）").setType("p").setUrl(postActivitySignin).setMoudleClass(TMAwardValHintVo.class), requestCallBack(listener));
    }

    /** 1.3、获取场馆下拉框 */
    public void getVenueCombobox(WYRequestData data, WYListener<TMVenueVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("1.3、获取场馆下拉框").setType("g").setUrl(getVenueCombobox).setMoudleClass(TMVenueVo.class), requestCallBack(listener));
    }

    /** 教练认证接口 */
    public void postRegisterCoach(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Register and update below share the TMUserVo decode class and differ only in request
        // name and URL field.
        requestUtil.request(data.setRequestName("教练认证").setType("p").setUrl(postRegisterCoach).setMoudleClass(TMUserVo.class), requestCallBack(listener));
    }

    /** 教练信息修改 */
    public void postUpdateCoach(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("修改教练认证信息").setType("p").setUrl(postUpdateCoach).setMoudleClass(TMUserVo.class), requestCallBack(listener));
    }

    /** 发布需求接口 */
    public void postNeed(WYRequestData data, WYListener<TMDemandVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Need calls decode into TMDemandVo, except those whose replies are lesson, user,
        // trade-number or picture-list objects.
        requestUtil.request(data.setRequestName("发布需求接口").setType("p").setUrl(postNeed).setMoudleClass(TMDemandVo.class), requestCallBack(listener));
    }

    /** 需求列表接口 */
    public void postNeedList(WYRequestData data, WYListener<TMDemandVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("需求列表接口").setType("p").setUrl(postNeedList).setMoudleClass(TMDemandVo.class), requestCallBack(listener));
    }

    /** 请求需求详情 */
    public void getNeed(WYRequestData data, WYListener<TMDemandVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("请求需求详情").setType("g").setUrl(getNeed).setMoudleClass(TMDemandVo.class), requestCallBack(listener));
    }

    /** 需求申请同意、拒绝 */
    public void postNeedApplyReject(WYRequestData data, WYListener<TMLessonVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Accept or reject decodes into TMLessonVo and uses the strict adapter.
        requestUtil.request(data.setRequestName("用户 拒绝/同意 接单申请").setType("p").setUrl(postNeedApplyReject).setMoudleClass(TMLessonVo.class), requestCallBack(listener));
    }

    /** 获取需求下的接单教练列表 */
    public void getNeedApplyCoachList(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("需求下的接单教练列表").setType("g").setUrl(getNeedApplyCoachList).setMoudleClass(TMUserVo.class), requestCallBack(listener));
    }

    /** 获取我的需求列表 */
    public void getMyNeedList(WYRequestData data, WYListener<TMDemandVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("我的需求列表").setType("g").setUrl(getMyNeedList).setMoudleClass(TMDemandVo.class), requestCallBack(listener));
    }

    /** 获取需求申请列表 */
    public void getNeedApplyList(WYRequestData data, WYListener<TMDemandVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("教练的需求申请列表").setType("g").setUrl(getNeedApplyList).setMoudleClass(TMDemandVo.class), requestCallBack(listener));
    }

    /** 认证教练状态查询 */
    public void getRegisterCoachRate(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("认证教练状态查询").setType("g").setUrl(getRegisterCoachRate).setMoudleClass(TMUserVo.class), requestCallBack(listener));
    }


    /** 需求申请接口 */
    public void postNeedApply(WYRequestData data, WYListener<TMDemandVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The coach-side apply call is named 教练接单接口 in the request name, while the Javadoc says
        // 需求申请接口.
        requestUtil.request(data.setRequestName("教练接单接口").setType("p").setUrl(postNeedApply).setMoudleClass(TMDemandVo.class), requestCallBack(listener));
    }

    /** 需求支付接口（生成订单） */
    public void postNeedSignup(WYRequestData data, WYListener<TMOutTradeNoVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Decodes into TMOutTradeNoVo. A reply without an object only logs, so a caller that
        // continues on success gets no callback in that case.
        requestUtil.request(data.setRequestName("需求支付接口").setType("p").setUrl(postNeedSignup).setMoudleClass(TMOutTradeNoVo.class), requestCallBack(listener));
    }

    /** 计算需求支付金额 */
    public void postNeedApplyInfo(WYRequestData data, WYListener<TMDemandVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The amount calculation is sent with type "p" and returns its figures inside a
        // TMDemandVo.
        requestUtil.request(data.setRequestName("需求金额计算金额").setType("p").setUrl(postNeedApplyInfo).setMoudleClass(TMDemandVo.class), requestCallBack(listener));
    }

    /** 获取场馆设施列表 */
    public void getVenueFacilityList(WYRequestData data, WYListener<TMVenueKeyVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("获取场馆设施列表").setType("g").setUrl(getVenueFacilityList).setMoudleClass(TMVenueKeyVo.class), requestCallBack(listener));
    }

    /** 用户-达人等级优惠券奖励列表 */
    public void getCanGetDiscountList(WYRequestData data, WYListener<TMDiscountCouponVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("达人等级优惠券奖励列表").setType("g").setUrl(getCanGetDiscountList).setMoudleClass(TMDiscountCouponVo.class), requestCallBack(listener));
    }

    /** 用户-领取达人等级奖励（优惠券） */
    public void postMasterDiscount(WYRequestData data, WYListener<TMDiscountCouponVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Claiming a level reward uses "p" against the "g" list call above. Both decode into
        // TMDiscountCouponVo.
        requestUtil.request(data.setRequestName("领取达人等级奖励（优惠券）").setType("p").setUrl(postMasterDiscount).setMoudleClass(TMDiscountCouponVo.class), requestCallBack(listener));
    }

    /** 推荐-保存用户推荐信息（选择运动兴趣） */
    public void postInsertUserRecommend(WYRequestData data, WYListener<TMUserVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("推荐-保存用户推荐信息（选择运动兴趣）").setType("p").setUrl(postInsertUserRecommend).setMoudleClass(TMUserVo.class), requestCallBack(listener));
    }

    /** 需求模板库 */
    public void getNeedCoverMapList(WYRequestData data, WYListener<TMSportTypePicListVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The template list decodes into TMSportTypePicListVo, and a null object never reaches
        // success.
        requestUtil.request(data.setRequestName("需求模板库").setType("g").setUrl(getNeedCoverMapList).setMoudleClass(TMSportTypePicListVo.class), requestCallBack(listener));
    }

    /** 用户取消需求 */
    public void postDeleteNeed(WYRequestData data, WYListener listener) {
        // Like the lottery claim, this passes a null module class and a raw listener. A reply with
        // an empty object field still reaches the listener's success.
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("用户取消需求").setType("p").setUrl(postDeleteNeed).setMoudleClass(null), requestCallBack(listener, true));
    }

    /** 教练取消需求接单 */
    public void postDeleteNeedApply(WYRequestData data, WYListener listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Uses the same empty-tolerant form as postDeleteNeed, with a null decode class, so
        // success may receive null.
        requestUtil.request(data.setRequestName("教练取消需求接单").setType("p").setUrl(postDeleteNeedApply).setMoudleClass(null), requestCallBack(listener, true));
    }



    //
    //  蓝牙
    //

    /** 蓝牙数据上传接口 */
    public void postBlueData(WYRequestData data, WYListener<TMUserContentVo> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // Sends to the postBlueData URL field but decodes into TMUserContentVo, reusing the
        // topic-list request name.
        requestUtil.request(data.setRequestName("103.话题-社区内容列表").setType("p").setUrl(postBlueData).setMoudleClass(TMUserContentVo.class), requestCallBack(listener));
    }

    /** 蓝牙历史数据上传接口 */
    public void postBlueHistory(WYRequestData data, WYListener<BloodPressure> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        // The upload and read history calls both decode into BloodPressure. They differ only in
        // the type string, request name and URL field.
        requestUtil.request(data.setRequestName("蓝牙历史数据常熟按").setType("p").setUrl(postBlueHistory).setMoudleClass(BloodPressure.class), requestCallBack(listener));
    }

    /** 获取蓝牙历史数据接口 */
    public void getBlueHistory(WYRequestData data, WYListener<BloodPressure> listener) {
        WYBaseRequestUtil requestUtil = new WYBaseRequestUtil();
        requestUtil.request(data.setRequestName("蓝牙获取历史数据").setType("g").setUrl(getBlueHistory).setMoudleClass(BloodPressure.class), requestCallBack(listener));
    }
}
