/*
 * Fires seven requests for home-screen sections: a lesson list, three scrolling-image sets, nearby
 * venues, hot topics and activities. Each successful response is written into
 * TMAPPRequestDataCacheUtil under its own key for later reads. Nothing is returned to a caller, so
 * the cache is the only output, and a failed request leaves its key untouched. The venue and
 * activity requests use coordinates from TMShareSqlUtils, falling back to default coordinates from
 * string resources. The only ordering the code needs is that the coordinates are resolved before
 * those two location-based requests are built.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

/**
 * 请求引导页内容，存入内存
 */

public class TMGuidePresenter {
    Context context;

    /**
     * Obtained in the constructor from the supplied context; all seven success callbacks write
     * into it by key constant.
     */
    TMAPPRequestDataCacheUtil dataCache = null;

    public TMGuidePresenter(Context context) {
        this.context = context;
        dataCache = TMAPPRequestDataCacheUtil.getIntance(context);
    }

    /**
     * Each call re-issues every request, and a later successful response overwrites the earlier
     * cached value for the same key. No callback here waits on another, so nothing orders the
     * cache writes relative to each other.
     */
    public void homeDataCache() {
        // 为课程
        new TMRequestUtil().getRecommendLessonLabelList(new WYRequestData()
                        .setKV("fromHome", "1")
                        .setKV("page", "1")
                        .setKV("rows", "5")
                , new WYListener<TMLessonVo>() {
                    @Override
                    public void success(TMLessonVo vo) {
                        // Stores the first page of five lessons, requested with fromHome set.
                        dataCache.saveData(dataCache.HOME_LESSON, vo);
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });

        // 首页推荐轮播
        new TMRequestUtil().getScrollImgByShowTypeList(new WYRequestData()
                        .setKV("showTo", "102")
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMLunBoVo>() {
                    @Override
                    public void success(TMLunBoVo vo) {
                        dataCache.saveData(dataCache.HOME_RECOMMEND_LUNBO, vo);
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });

        // Coordinates are read through the application context; an empty string for either one
        // triggers the fallback below.
        TMShareSqlUtils shareSqlUtils = TMShareSqlUtils.getIntance(TMApplication.context);
        String myLng = shareSqlUtils.getString("myLocationLongitude");
        String myLat = shareSqlUtils.getString("myLocationLatitude");
        // If either value is empty, both are replaced, so a stored longitude is never paired with
        // a default latitude.
        if ("".equals(myLng) || "".equals(myLat)) {  //  首次获取不到，则获取默认经纬度
            myLng = TMApplication.context.getResources().getString(R.string.default_longitude);
            myLat = TMApplication.context.getResources().getString(R.string.default_latitude);
        }

        // 附近场馆
        WYRequestData wyRequestData = new WYRequestData();
        // A user id of "0" is left out of the venue request entirely; any other id is added.
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            wyRequestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        // Asks for the first page of three venues around the resolved coordinates, built on the
        // request that may already hold userId.
        new TMRequestUtil().postVenueList(wyRequestData
                        .setKV("fromNearby", "1")
                        .setKV("longitude", myLng)
                        .setKV("latitude", myLat)
                        .setKV("page", "1")
                        .setKV("rows", "3")
                , new WYListener<TMVenueVo>() {
                    @Override
                    public void success(TMVenueVo vo) {
                        dataCache.saveData(dataCache.HOME_NEAR_BY_VENUE, vo);
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });


        // 首页热门话题
        new TMRequestUtil().postContentTopicList(new WYRequestData()
                        .setKV("fromVIP", "1")
                        .setKV("page", "1")
                        .setKV("rows", "10")
                , new WYListener<TMTopicVo>() {
                    @Override
                    public void success(TMTopicVo vo) {
                        // Ten topics from the first page are stored under HOME_HOT_TOPIC.
                        dataCache.saveData(dataCache.HOME_HOT_TOPIC, vo);

                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });

        // 首页热门活动(2个)
        String lng = "";
        String lat = "";
        String fromNearby = "";
        // Empty coordinates were already swapped for the defaults above, so fromNearby stays empty
        // here only if the default resource strings are themselves empty.
        if (!"".equals(myLng) && !"".equals(myLat)) {
            fromNearby = "1";
            lng = myLng;
            lat = myLat;
        }

        WYRequestData wyRequestData2 = new WYRequestData();
        // Location keys are added only when fromNearby was set, so a request without coordinates
        // also omits fromNearby.
        if (!"".equals(fromNearby)) {
            wyRequestData2.setKV("fromNearby", fromNearby)
                    .setKV("longitude", lng)
                    .setKV("latitude", lat);
        }

        // Applies the same "0" rule as the venue request before the activity request is sent.
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            wyRequestData2.setKV("userId", TMUserInfor.getInstance().getUserId());
        }

        // Asks for two activities, building on the request that already carries the optional
        // location and user keys set above.
        new TMRequestUtil().postActivityBaseInfoList(wyRequestData2
                        .setKV("sportTypeId", "0")
                        .setKV("fromVIP", "1")
                        .setKV("page", "1")
                        .setKV("rows", "2")
                , new WYListener<TMActivityVo>() {
                    @Override
                    public void success(TMActivityVo vo) {
                        dataCache.saveData(dataCache.HOME_ACTIVITY, vo);
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });


        // 精选推荐
        new TMRequestUtil().getScrollImgByShowTypeList(new WYRequestData()
                        .setKV("showTo", "1023")
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMLunBoVo>() {
                    @Override
                    public void success(TMLunBoVo vo) {
                        // Uses the same endpoint as the carousel above with a different showTo
                        // value; showTo alone separates the three scrolling-image requests.
                        dataCache.saveData(dataCache.HOME_JINGXUAN_RECOMMEND, vo);
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });


        // 首页（精选）轮播
        new TMRequestUtil().getScrollImgByShowTypeList(new WYRequestData()
                        .setKV("showTo", "99")
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMLunBoVo>() {
                    @Override
                    public void success(TMLunBoVo vo) {
                        // The third scrolling-image set goes to HOME_LUNBO, a key separate from
                        // HOME_RECOMMEND_LUNBO and HOME_JINGXUAN_RECOMMEND.
                        dataCache.saveData(dataCache.HOME_LUNBO, vo);
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }
}
