/*
 * Loads the data behind each home-tab section and hands it to an ITMTabHomeFragmentView. Most
 * loaders follow one pattern: look up a keyed entry in the request-data cache and deliver it at
 * once if present; otherwise send a request through TMRequestUtil, save the reply under the same
 * key and deliver it. getMoudleView ties this together: for a configured module key it builds the
 * section view, passes it to a MoudleViewCreateListener and then starts that section's loader.
 * Failure callbacks are empty, so on error the view is simply not updated.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudle.common.view.TMAppRecommendBannerView;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabHomeFragmentView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeActivityVipView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeHotTopicView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeLessonView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeRecommendVenueView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMWeatherVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

/**
 * iwyBaseView is inherited from WYBasePresenter. It is tested together with the typed view field
 * before every view callback.
 */
public class TMTabHomePresenter extends WYBasePresenter {

    /**
     * Shared request-data cache. Each cached loader reads and writes it under its own string key,
     * and the read passes the class the entry is expected to hold.
     */
    TMAPPRequestDataCacheUtil dateCache = null;

    /**
     * Passes the view to the base class and also keeps it typed, so the section callbacks can be
     * called without casting. The cache instance is fetched once here.
     */
    public TMTabHomePresenter(ITMTabHomeFragmentView view, Context context) {
        super(view, context);
        this.itmTabHomeFragmentView = view;
        this.dateCache = TMAPPRequestDataCacheUtil.getIntance(context);
    }

    /**
     * Typed copy of the constructor's view. The null checks in each loader read this field.
     */
    ITMTabHomeFragmentView itmTabHomeFragmentView;


    /**
     * rows is sent as the page size for page 1. If HOME_LESSON is cached, the lesson labels are
     * delivered synchronously and the method returns without a request; otherwise delivery happens
     * later, in the success callback.
     */
    public void getHomeRecommendClass(String rows) {
        TMLessonVo tmLessonVo = (TMLessonVo) dateCache.getData("HOME_LESSON", TMLessonVo.class);
        if (tmLessonVo != null) {
            if (iwyBaseView != null && itmTabHomeFragmentView != null && tmLessonVo.getTmResLessonLabelVOList() != null) {
                itmTabHomeFragmentView.getHomeRecommendLessonVo(tmLessonVo.getTmResLessonLabelVOList());
            }
            return;
        }
        WYRequestData wyRequestData = new WYRequestData().setKV("fromHome", "1").setKV("page", "1").setKV("rows", rows);
        new TMRequestUtil().getRecommendLessonLabelList(wyRequestData, new WYListener<TMLessonVo>() {
            @Override
            public void success(TMLessonVo vo) {
                // Caching happens before the checks below, so a reply whose list is null is still
                // stored, and later calls take the cached branch.
                dateCache.saveData("HOME_LESSON", vo);
                if (iwyBaseView != null && itmTabHomeFragmentView != null && vo.getTmResLessonLabelVOList() != null) {

                    itmTabHomeFragmentView.getHomeRecommendLessonVo(vo.getTmResLessonLabelVOList());
                }
            }

            // The empty failure handler leaves the section untouched and caches nothing, so the
            // next call sends the request again.
            @Override
            public void fail(String message, Throwable e) {
            }
        });
    }


    /**
     * Same cache-then-request flow as getHomeRecommendClass, keyed HOME_RECOMMEND_LUNBO. Banner
     * images are delivered to getHomeRecommendBannerVoList.
     */
    public void getHomeRecommendLunBoList() {
        TMLunBoVo tmLunBoVo = (TMLunBoVo) dateCache.getData("HOME_RECOMMEND_LUNBO", TMLunBoVo.class);
        if (tmLunBoVo != null) {
            if (iwyBaseView != null && itmTabHomeFragmentView != null && tmLunBoVo.getTmRespScrollImgVOList() != null) {
                itmTabHomeFragmentView.getHomeRecommendBannerVoList(tmLunBoVo.getTmRespScrollImgVOList());
            }
            return;
        }
        // userId is sent as is here, including the value "0" that several other loaders leave out.
        WYRequestData wyRequestData = new WYRequestData().setKV("showTo", "102").setKV("userId", TMUserInfor.getInstance().getUserId());
        new TMRequestUtil().getScrollImgByShowTypeList(wyRequestData, new WYListener<TMLunBoVo>() {
            @Override
            public void success(TMLunBoVo vo) {
                dateCache.saveData("HOME_RECOMMEND_LUNBO", vo);
                if (iwyBaseView != null && itmTabHomeFragmentView != null && vo.getTmRespScrollImgVOList() != null) {

                    itmTabHomeFragmentView.getHomeRecommendBannerVoList(vo.getTmRespScrollImgVOList());
                }
            }

            @Override
            public void fail(String message, Throwable e) {
            }
        });
    }


    /**
     * Nearby venue list, cached under HOME_NEAR_BY_VENUE. On a cache miss the request uses the
     * stored device location or, failing that, the default coordinates from resources.
     */
    public void postVenueList(String rows) {
        TMVenueVo tmVenueVo = (TMVenueVo) dateCache.getData("HOME_NEAR_BY_VENUE", TMVenueVo.class);
        if (tmVenueVo != null) {
            if (iwyBaseView != null && itmTabHomeFragmentView != null && tmVenueVo.getTmRespVenueVOList() != null) {
                itmTabHomeFragmentView.postVenueList(tmVenueVo.getTmRespVenueVOList());
            }
            return;
        }
        // The location is read from the shared store on each cache miss, so a newly saved location
        // only matters while nothing is cached.
        TMShareSqlUtils mapShareSqlUtils = TMShareSqlUtils.getIntance(TMApplication.context);
        String longit = mapShareSqlUtils.getString("myLocationLongitude");
        String lat = mapShareSqlUtils.getString("myLocationLatitude");
        // If either coordinate is empty, both are replaced, so a stored longitude is never paired
        // with a default latitude. For example, an empty longitude and a stored latitude still
        // yield both default values.
        if ("".equals(longit) || "".equals(lat)) {
            longit = TMApplication.context.getResources().getString(R.string.default_longitude);
            lat = TMApplication.context.getResources().getString(R.string.default_latitude);
        }
        WYRequestData wyRequestData = new WYRequestData();
        // A user id of "0" is not sent, so the request then goes out without userId.
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            wyRequestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        wyRequestData.setKV("fromNearby", "1").setKV("longitude", longit).setKV("latitude", lat)
                .setKV("page", "1").setKV("rows", rows);

        new TMRequestUtil().postVenueList(wyRequestData, new WYListener<TMVenueVo>() {
            @Override
            public void success(TMVenueVo vo) {
                dateCache.saveData("HOME_NEAR_BY_VENUE", vo);
                if (iwyBaseView != null && itmTabHomeFragmentView != null && vo.getTmRespVenueVOList() != null) {
                    itmTabHomeFragmentView.postVenueList(vo.getTmRespVenueVOList());
                }
            }

            @Override
            public void fail(String message, Throwable e) {
            }
        });
    }


    /**
     * Hot topic list, cached under HOME_HOT_TOPIC, with rows as the page-1 size.
     */
    public void postContentTopicList(String rows) {
        TMTopicVo tmTopicVo = (TMTopicVo) dateCache.getData("HOME_HOT_TOPIC", TMTopicVo.class);
        if (tmTopicVo != null) {
            if (iwyBaseView != null && itmTabHomeFragmentView != null && tmTopicVo.getTmResContentTopicVOList() != null) {
                itmTabHomeFragmentView.postContentTopicList(tmTopicVo.getTmResContentTopicVOList());
            }
            return;
        }

        WYRequestData wyRequestData = new WYRequestData().setKV("fromVIP", "1").setKV("page", "1").setKV("rows", rows);
        new TMRequestUtil().postContentTopicList(wyRequestData, new WYListener<TMTopicVo>() {
            @Override
            public void success(TMTopicVo vo) {
                dateCache.saveData("HOME_HOT_TOPIC", vo);
                if (iwyBaseView != null && itmTabHomeFragmentView != null && vo.getTmResContentTopicVOList() != null) {

                    itmTabHomeFragmentView.postContentTopicList(vo.getTmResContentTopicVOList());
                }
            }

            @Override
            public void fail(String message, Throwable e) {
            }
        });
    }


    /**
     * Activity list, cached under HOME_ACTIVITY. Unlike postVenueList there is no default
     * location, so the nearby parameters are simply left out when no location is stored.
     */
    public void postActivityBaseInfoList(String rows) {
        TMActivityVo tmActivityVo = (TMActivityVo) dateCache.getData("HOME_ACTIVITY", TMActivityVo.class);
        if (tmActivityVo != null) {
            if (iwyBaseView != null && itmTabHomeFragmentView != null && tmActivityVo.getTmRespActivityBaseInfoVOList() != null) {
                itmTabHomeFragmentView.postActivityBaseInfoList(tmActivityVo.getTmRespActivityBaseInfoVOList());
            }
            return;
        }
        TMShareSqlUtils mapShareSqlUtils = TMShareSqlUtils.getIntance(TMApplication.context);
        String longit = mapShareSqlUtils.getString("myLocationLongitude");
        String lat = mapShareSqlUtils.getString("myLocationLatitude");
        String nearByFlag = "";
        // nearByFlag becomes "1" only when both coordinates are non-empty. With either one empty,
        // fromNearby, longitude and latitude are all omitted.
        if (!"".equals(longit) && !"".equals(lat)) {
            nearByFlag = "1";
        }

        WYRequestData wyRequestData = new WYRequestData();
        if (!"".equals(nearByFlag)) {
            wyRequestData.setKV("fromNearby", nearByFlag).setKV("longitude", longit).setKV("latitude", lat);
        }
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            wyRequestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        // These keys are added after the optional ones and are present on every request.
        wyRequestData.setKV("sportTypeId", "0").setKV("fromVIP", "1").setKV("page", "1").setKV("rows", rows);
        new TMRequestUtil().postActivityBaseInfoList(wyRequestData, new WYListener<TMActivityVo>() {
            @Override
            public void success(TMActivityVo vo) {
                dateCache.saveData("HOME_ACTIVITY", vo);
                if (iwyBaseView != null && itmTabHomeFragmentView != null && vo.getTmRespActivityBaseInfoVOList() != null) {
                    itmTabHomeFragmentView.postActivityBaseInfoList(vo.getTmRespActivityBaseInfoVOList());
                }
            }

            @Override
            public void fail(String message, Throwable e) {
            }
        });
    }


    /**
     * Uncached, so each call sends a request with the given page and rows. userId is sent even
     * when it is "0".
     */
    public void postContentList(String startPage, String rows) {
        new TMRequestUtil().postContentList(
                new WYRequestData().setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("fromVIP", "1").setKV("fromArticle", "1").setKV("page", startPage).setKV("rows", rows),
                new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null && itmTabHomeFragmentView != null) {
                            vo.getTmRespContentVOList();
                        }
                    }

                    @Override
                    public void fail(String message, Throwable e) {
                    }
                });
    }


    /**
     * Coupon list, not cached, so each call makes a request. On success the list goes to
     * getCouponList when the view is still set and the list is non-null.
     */
    public void getCouponList(String rows) {
        WYRequestData wyRequestData = new WYRequestData();
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            wyRequestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        wyRequestData.setKV("fromVIP", "1").setKV("fromClass", "1").setKV("page", "1").setKV("rows", rows);
        new TMRequestUtil().getCouponList(wyRequestData, new WYListener<TMVenueCouponVO>() {
            @Override
            public void success(TMVenueCouponVO vo) {
                if (iwyBaseView != null && itmTabHomeFragmentView != null && vo.getTmResCouponVOList() != null) {
                    itmTabHomeFragmentView.getCouponList(vo.getTmResCouponVOList());
                }
            }

            @Override
            public void fail(String message, Throwable e) {
            }
        });
    }


    /**
     * Same flow as getHomeRecommendLunBoList but with its own cache key and showTo value,
     * delivering to getHomeRecommendContentData. The distinct key keeps the two image lists apart
     * in the cache.
     */
    public void getHomeRecommendContentData() {
        TMLunBoVo tmLunBoVo = (TMLunBoVo) dateCache.getData("HOME_JINGXUAN_RECOMMEND", TMLunBoVo.class);
        if (tmLunBoVo != null) {
            if (iwyBaseView != null && itmTabHomeFragmentView != null && tmLunBoVo.getTmRespScrollImgVOList() != null) {

                itmTabHomeFragmentView.getHomeRecommendContentData(tmLunBoVo.getTmRespScrollImgVOList());
            }
            return;
        }
        new TMRequestUtil().getScrollImgByShowTypeList(
                new WYRequestData().setKV("showTo", "1023").setKV("userId", TMUserInfor.getInstance().getUserId()),
                new WYListener<TMLunBoVo>() {
                    @Override
                    public void success(TMLunBoVo vo) {
                        dateCache.saveData("HOME_JINGXUAN_RECOMMEND", vo);
                        if (iwyBaseView != null && itmTabHomeFragmentView != null && vo.getTmRespScrollImgVOList() != null) {

                            itmTabHomeFragmentView.getHomeRecommendContentData(vo.getTmRespScrollImgVOList());
                        }
                    }

                    @Override
                    public void fail(String message, Throwable e) {
                    }
                });
    }


    /**
     * Top scroll images, cached under HOME_LUNBO and delivered to getScrollImgByShowTypeList.
     */
    public void getScrollImgByShowTypeList() {
        TMLunBoVo tmLunBoVo = (TMLunBoVo) dateCache.getData("HOME_LUNBO", TMLunBoVo.class);
        if (tmLunBoVo != null) {
            if (iwyBaseView != null && itmTabHomeFragmentView != null && tmLunBoVo.getTmRespScrollImgVOList() != null) {
                itmTabHomeFragmentView.getScrollImgByShowTypeList(tmLunBoVo.getTmRespScrollImgVOList());
            }
            return;
        }
        new TMRequestUtil().getScrollImgByShowTypeList(
                new WYRequestData().setKV("showTo", "99").setKV("userId", TMUserInfor.getInstance().getUserId()),
                new WYListener<TMLunBoVo>() {
                    @Override
                    public void success(TMLunBoVo vo) {
                        dateCache.saveData("HOME_LUNBO", vo);
                        if (iwyBaseView != null && itmTabHomeFragmentView != null && vo.getTmRespScrollImgVOList() != null) {

                            itmTabHomeFragmentView.getScrollImgByShowTypeList(vo.getTmRespScrollImgVOList());
                        }
                    }

                    @Override
                    public void fail(String message, Throwable e) {
                    }
                });
    }


    /**
     * Delivers messages to the supplied listener instead of the fragment view, and nothing is
     * cached.
     */
    public void getMessageList(String startPage, String endPage, String rows, String orderType, final TMOneStateListener<List<TMMessageVo>> listener) {
        WYRequestData wyRequestData = new WYRequestData();
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            wyRequestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        wyRequestData.setKV("fromLottery", "1").setKV("fromRedPacket", "1").setKV("page", "1").setKV("rows", rows);
        new TMRequestUtil().getMessageList(wyRequestData, new WYListener<TMMessageVo>() {
            @Override
            public void success(TMMessageVo vo) {
                // A null listener or a null list drops the reply. Since the failure handler is
                // empty, the listener is not called on error either.
                if (iwyBaseView != null && listener != null && vo.getTmResMsgVOList() != null) {
                    listener.result(vo.getTmResMsgVOList());
                }
            }

            @Override
            public void fail(String message, Throwable e) {
            }
        });
    }


    /**
     * Weather is requested with no parameters and passed whole to listener. Only the view
     * reference and listener are checked, so the reply object reaches listener unchanged.
     */
    public void getWeather(final TMOneStateListener<TMWeatherVo> listener) {
        WYRequestData wyRequestData = new WYRequestData();
        new TMRequestUtil().getWeather(wyRequestData, new WYListener<TMWeatherVo>() {
            @Override
            public void success(TMWeatherVo vo) {
                if (iwyBaseView != null && listener != null) {
                    listener.result(vo);
                }
            }

            @Override
            public void fail(String message, Throwable e) {
            }
        });

    }

    /**
     * Sends the weather request with an optional userId and does not read its reply. On success
     * the listener receives the home module order held by TMAppConfig.
     */
    public void getAppSetData(final TMOneStateListener<List<TMAppConfigItemVo>> listener) {
        WYRequestData wyRequestData = new WYRequestData();
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            wyRequestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        new TMRequestUtil().getWeather(wyRequestData, new WYListener<TMWeatherVo>() {
            @Override
            public void success(TMWeatherVo vo) {
                if (iwyBaseView != null && listener != null) {
                    List<TMAppConfigItemVo> list = TMAppConfig.getInstance().getHomeModuleSort();
                    if (listener != null) {
                        listener.result(list);
                    }
                }
            }

            @Override
            public void fail(String message, Throwable e) {
            }
        });
    }

    /**
     * Maps a weather description to an icon by substring tests. Branches are checked top to bottom
     * and the first match wins, so more specific combinations must stay above broader ones.
     * weatherType must not be null, because contains would throw.
     */
    public int getWeatherIconResId(String weatherType) {
        if (weatherType.contains("小") && weatherType.contains("雨")) {
            return R.mipmap.wather_xiao_yu;
        } else if (weatherType.contains("中") && weatherType.contains("雨")) {
            return R.mipmap.wather_zhong_yu;
        } else if (weatherType.contains("大") && weatherType.contains("暴") && weatherType.contains("雨")) {
            return R.mipmap.wather_da_bao_yu;
        } else if (weatherType.contains("大") && weatherType.contains("雨")) {
            return R.mipmap.wather_da_yu;
        } else if (weatherType.contains("暴") && weatherType.contains("雨")) {
            return R.mipmap.wather_bao_yu;
        } else if (weatherType.contains("雷") && weatherType.contains("阵") && weatherType.contains("雨")) {
            return R.mipmap.wather_lei_zhen_yu;
        } else if (weatherType.contains("雨")) {
            return R.mipmap.wather_xiao_yu;
        } else if (weatherType.contains("小") && weatherType.contains("雪")) {
            return R.mipmap.wather_xiaoxue;
        } else if (weatherType.contains("中") && weatherType.contains("雪")) {
            return R.mipmap.wather_zhongxue;
        } else if (weatherType.contains("大") && weatherType.contains("雪")) {
            return R.mipmap.wather_daxue;
        } else if (weatherType.contains("暴") && weatherType.contains("雪")) {
            return R.mipmap.wather_bao_xue;
        } else if (weatherType.contains("雪")) {
            return R.mipmap.wather_xiaoxue;
        } else if (weatherType.contains("雾")) {
            return R.mipmap.wather_wu;
        } else if (weatherType.contains("晴")) {
            return R.mipmap.wather_qing;
        } else if (weatherType.contains("阴")) {
            return R.mipmap.wather_yin;
        } else if (weatherType.contains("云")) {
            return R.mipmap.wather_duoyun;
        } else if (weatherType.contains("沙")
                && weatherType.contains("尘")
                && weatherType.contains("暴")) {
            return R.mipmap.wather_sha_chenbao;
        }

        // Unmatched text, including an empty string, gets the same icon as the 晴 branch.
        return R.mipmap.wather_qing;
    }

    /**
     * Builds the section view for one configured module and starts its data load. Returns null for
     * unknown keys and for sections whose configured row count is "0", so the caller must handle
     * null. listener must be non-null for any known key.
     */
    public View getMoudleView(TMAppConfigItemVo appConfigItemVo, Context context, MoudleViewCreateListener listener) {
        TMBaseItemView_FromRes baseItemView_fromRes = null;
        // Keys are compared as exact strings; anything else, such as "02", reaches default and
        // yields null.
        switch (appConfigItemVo.getK()) {
            case "102":
                baseItemView_fromRes = new TMAppRecommendBannerView(context);
                // The banner module reads no row setting from TMAppConfig. It passes a fixed rows
                // string and is created whenever its key appears.
                listener.recommendBannerView((TMAppRecommendBannerView) baseItemView_fromRes, "99999");
                // The listener runs before the loader because a cached section is delivered to the
                // fragment view synchronously inside this call. The view must already be handed
                // over by then.
                getHomeRecommendLunBoList();
                break;
            case "2":
                // A row count of "0" disables the section: no view, no listener call and no
                // request, so the method returns null. Otherwise the same rows string goes both to
                // the listener and into the request as the page size.
                if (!"0".equals(TMAppConfig.getInstance().getHomeVenueRows())) {
                    baseItemView_fromRes = new TMTabHomeRecommendVenueView(context).setTitle(appConfigItemVo.getTitle());
                    listener.venueView((TMTabHomeRecommendVenueView) baseItemView_fromRes, TMAppConfig.getInstance().getHomeVenueRows());
                    postVenueList(TMAppConfig.getInstance().getHomeVenueRows());
                }
                break;
            case "39":
                if (!"0".equals(TMAppConfig.getInstance().getHomeClassRows())) {
                    baseItemView_fromRes = new TMTabHomeLessonView(context).setTitle(appConfigItemVo.getTitle());
                    listener.lessonView((TMTabHomeLessonView) baseItemView_fromRes, TMAppConfig.getInstance().getHomeClassRows());
                    getHomeRecommendClass(TMAppConfig.getInstance().getHomeClassRows());
                }
                break;
            case "8":
                if (!"0".equals(TMAppConfig.getInstance().getHomeTopicRows())) {
                    baseItemView_fromRes = new TMTabHomeHotTopicView(context).setTitle(appConfigItemVo.getTitle());
                    listener.topicView((TMTabHomeHotTopicView) baseItemView_fromRes, TMAppConfig.getInstance().getHomeTopicRows());
                    postContentTopicList(TMAppConfig.getInstance().getHomeTopicRows());
                }
                break;
            case "1":
                if (!"0".equals(TMAppConfig.getInstance().getHomeActivityRows())) {
                    baseItemView_fromRes = new TMTabHomeActivityVipView(context).setTitle(appConfigItemVo.getTitle());
                    listener.activityView((TMTabHomeActivityVipView) baseItemView_fromRes, TMAppConfig.getInstance().getHomeActivityRows());
                    postActivityBaseInfoList(TMAppConfig.getInstance().getHomeActivityRows());
                }
                break;
            default:

                break;
        }
        return baseItemView_fromRes;
    }

    /**
     * Receives each section view as getMoudleView creates it, along with that section's rows
     * string, before the section's data request starts.
     */
    public interface MoudleViewCreateListener {

        void recommendBannerView(TMAppRecommendBannerView activityVipView, String rows);

        void venueView(TMTabHomeRecommendVenueView activityVipView, String rows);

        void lessonView(TMTabHomeLessonView activityVipView, String rows);

        void topicView(TMTabHomeHotTopicView activityVipView, String rows);

        void activityView(TMTabHomeActivityVipView activityVipView, String rows);
    }

}
