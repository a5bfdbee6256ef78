/*
 * Presenter for the home tab: each public request method sends one call through the
 * TMRequestConnectorUtil built in the constructor, mostly with fixed paging and type arguments. It
 * hands the asynchronous result either to the ITMTabHomeView method of the same name or to a
 * TMOneStateListener supplied by the caller. Every callback first checks itmBaseView, so a result
 * that arrives while it is null is dropped. The activity and venue requests read the last stored
 * location from TMShareSqlUtils. getWeatherIconResId is a pure lookup that turns a Chinese weather
 * description into a mipmap resource id.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMTabHomeView;
import com.dortefen.jiansport.vo.TMWeatherVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

/**
 * 首页p
 */

public class TMTabHomePresenter extends TMBasePresenter {

    /**
     * Same object as the one given to super, kept with the home-specific type so callbacks can
     * call the home view methods.
     */
    ITMTabHomeView itmTabHomeView;

    TMRequestConnectorUtil connectorUtil;

    public TMTabHomePresenter(ITMTabHomeView itmBaseView) {
        super(itmBaseView);
        itmTabHomeView = itmBaseView;

        // Each presenter instance gets its own connector, shared by every request method below.
        connectorUtil = new TMRequestConnectorUtil();
    }

    /**
     * 首页滚动图片列表
     */
    public void getScrollImgByShowTypeList() {
        // The show type is fixed at "4", and the returned list is passed to the view unchanged.
        connectorUtil.getScrollImgByShowTypeList("4", vo -> {
            if (itmBaseView != null) {
                itmTabHomeView.getScrollImgByShowTypeList(vo);
            }
        });
    }

    /**
     * 帖子话题
     */
    public void postContentTopicList() {
        connectorUtil.postContentTopicList("1", null, vo -> {
            if (itmBaseView != null) {
                itmTabHomeView.postContentTopicList(vo);
            }
        });
    }

    /**
     * 首页帖子列表
     */
    public void postContentList(String userId) {
        // The positional literals and the trailing "fromVIP" tag go to the connector as is; only
        // userId varies per call.
        connectorUtil.postContentList(userId, "fromArticle", "1", "1", "4",
                vo -> {
                    if (itmBaseView != null) {
                        itmTabHomeView.postContentList(vo);
                    }
                }, "fromVIP");
    }

    /**
     * 首页活动列表
     */
    public void postActivityBaseInfoList(String userId) {


        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        String myLocationLongitude = tmsp.getString("myLocationLongitude");
        String myLocationLatitude = tmsp.getString("myLocationLatitude");

        String action_from;
        // Location mode "1" is sent only when both stored coordinates are non-empty; if either is
        // "", action_from is "", and the empty coordinates are still sent.
        if (!"".equals(myLocationLongitude) && !"".equals(myLocationLatitude)) {
            action_from = "1";
        } else {
            action_from = "";
        }
        connectorUtil.postActivityBaseInfoList(userId, "0", null, "1",
                "1", action_from, myLocationLongitude, myLocationLatitude,
                "1", "2", vo -> {
                    if (itmBaseView != null) {
                        itmTabHomeView.postActivityBaseInfoList(vo);
                    }
                });
    }

    /**
     * 首页场馆列表
     */
    public void postVenueList() {

        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        String myLocationLongitude = tmsp.getString("myLocationLongitude");
        String myLocationLatitude = tmsp.getString("myLocationLatitude");

        // Unlike the activity list, a missing coordinate is replaced here by the default longitude
        // and latitude string resources, so the venue request always carries a location.
        if("".equals(myLocationLongitude) || "".equals(myLocationLatitude)){
            myLocationLongitude = TMApplication.context.getResources().getString(R.string.default_longitude);
            myLocationLatitude = TMApplication.context.getResources().getString(R.string.default_latitude);
        }

        connectorUtil.postVenueList(null, myLocationLongitude, myLocationLatitude,
                "1", "20", vo -> {
                    if (itmBaseView != null) {
                        itmTabHomeView.postVenueList(vo);
                    }
                }, "fromNearby");
    }

    /**
     * 首页视频列表
     */
    public void postVideoList() {

        connectorUtil.postVideoList("", "0","1", "1",
                "1", "2", vo -> {
                    if (itmBaseView != null) {
                        itmTabHomeView.postVideoList(vo);
                    }
                });
    }

    /**
     * 首页消息列表
     */
    public void getMessageList(String userId, String page, String rows, String type,
                               final TMOneStateListener<List<TMMessageVo>> listener) {
        // Page, rows and type come straight from the caller; the result is skipped when listener
        // is null.
        connectorUtil.getMessageList(userId, page, rows, type, vo -> {
            if (itmBaseView != null && listener != null) {
                listener.result(vo);
            }
        });
    }

    /**
     * 获取天气预报
     */
    public void getWeather(final TMOneStateListener<TMWeatherVo> listener) {
        connectorUtil.getWeather(vo -> {
            if (itmBaseView != null && listener != null) {
                listener.result(vo);
            }
        });
    }

    /**
     * 大神(发现的推荐)
     */
    public void postMasterList(final TMOneStateListener<List<TMDaRenVo>> listener) {
        // Uses the logged-in user's id from TMUserInfor, page "1" with 20 rows, tagged
        // "fromRecommend".
        connectorUtil.postMasterList(TMUserInfor.getInstance().getUserId(), "1", "20",
                new TMOneStateListener<List<TMDaRenVo>>() {
                    @Override
                    public void result(List<TMDaRenVo> daRenVoList) {
                        if (itmBaseView != null && listener != null) {
                            listener.result(daRenVoList);
                        }
                    }
                }, "fromRecommend");
    }

    /**
     * 关注大神
     */
    public void postContentFollow(String beUserId, final TMOneStateListener listener) {
        connectorUtil.postContentFollow(TMUserInfor.getInstance().getUserId(), "3",
                beUserId, vo -> {
                    //无返回值
                    if (itmBaseView != null && listener != null) {
                        // The follow call returns no usable data, so "" is sent only to signal
                        // that the request completed.
                        listener.result("");
                    }
                });
    }

    /**
     * 获取目标天气对应的天气图标id
     */
    public int getWeatherIconResId(String weather) {
        // Branch order matters because tests use contains: the first match wins, so more specific
        // combinations must come before broader ones. A null weather string throws a
        // NullPointerException.
        int resId;
        // Any text with both 小 and 雨 stops here, so "小到中雨" gets the light-rain icon.
        if (weather.contains("小") && weather.contains("雨")) {
            resId = R.mipmap.wather_xiao_yu;
        } else if (weather.contains("中") && weather.contains("雨")) {
            resId = R.mipmap.wather_zhong_yu;
        } else if (weather.contains("大") && weather.contains("暴") && weather.contains("雨")) {
            resId = R.mipmap.wather_da_bao_yu;
        } else if (weather.contains("大") && weather.contains("雨")) {
            resId = R.mipmap.wather_da_yu;
        } else if (weather.contains("暴") && weather.contains("雨")) {
            resId = R.mipmap.wather_bao_yu;
        } else if (weather.contains("雷") && weather.contains("阵") && weather.contains("雨")) {
            resId = R.mipmap.wather_lei_zhen_yu;
        } else if (weather.contains("雨")) {
            resId = R.mipmap.wather_xiao_yu;
        } else if (weather.contains("小") && weather.contains("雪")) {
            resId = R.mipmap.wather_xiaoxue;
        } else if (weather.contains("中") && weather.contains("雪")) {
            resId = R.mipmap.wather_zhongxue;
        } else if (weather.contains("大") && weather.contains("雪")) {
            resId = R.mipmap.wather_daxue;
        } else if (weather.contains("暴") && weather.contains("雪")) {
            resId = R.mipmap.wather_bao_xue;
        } else if (weather.contains("雪")) {
            resId = R.mipmap.wather_xiaoxue;
        } else if (weather.contains("雾")) {
            resId = R.mipmap.wather_wu;
        } else if (weather.contains("晴")) {
            resId = R.mipmap.wather_qing;
        } else if (weather.contains("阴")) {
            resId = R.mipmap.wather_yin;
        } else if (weather.contains("云")) {
            resId = R.mipmap.wather_duoyun;
        } else if (weather.contains("沙") && weather.contains("尘") && weather.contains("暴")) {
            resId = R.mipmap.wather_sha_chenbao;
        } else {
            // Unrecognised or empty text falls back to the sunny icon.
            resId = R.mipmap.wather_qing;
        }
        return resId;
    }
}
