/*
 * Feeds the venue tab with a sport type list and three kinds of venue list, all venue variants
 * using postVenueList with the user's location, a page and 20 rows plus one filter key. The
 * recommended list goes through the shared TMAPPRequestDataCacheUtil instance: when a cached entry
 * exists and page is "1", the cached list is returned at once and no request is sent. In every
 * other case the network is asked, and a first-page response is written back to the cache. Within
 * this class, once that entry exists, page "1" of the recommended list is always answered from it.
 * Results reach the listener only while the view and the listener are non-null and the response
 * holds a list.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabVenueFragmentView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMTabVenueFragmentPresenter extends WYBasePresenter {

    /**
     * Set once in the constructor and shared by every call on this presenter; only the recommended
     * venue list reads or writes it.
     */
    TMAPPRequestDataCacheUtil dataCache = null;

    /**
     * Takes the venue tab's own view interface rather than the general base view, then hands it to
     * the base presenter like the other presenters.
     */
    public TMTabVenueFragmentPresenter(ITMTabVenueFragmentView iwyBaseView, Context context) {
        super(iwyBaseView, context);
        dataCache = TMAPPRequestDataCacheUtil.getIntance(context);
    }

    /**
     * 获取 运动列表
     *
     * @param listener 运动类型列表
     */
    public void getSportTypeList(TMOneStateListener<List<TMSportCategoryVo>> listener) {
        // Sends the user id with fromVenue set to "1" and passes on the sport type list from the
        // response.
        new TMRequestUtil().getSportTypeList(
                new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("fromVenue", "1")
                ,
                new WYListener<TMSportCategoryVo>() {
                    @Override
                    public void success(TMSportCategoryVo vo) {
                        if (iwyBaseView != null && listener != null) {
                            if (vo != null && vo.getTmRespSportTypeVOList() != null) {
                                listener.result(vo.getTmRespSportTypeVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {
                    }
                });
    }

    /**
     * 获取 推荐场馆列表, 第一页优先读取缓存
     * @param page
     * @param listener Venue
     */
    public void postVenueList_FromRecommend(final String page, TMOneStateListener<List<TMVenueVo>> listener) {
        // The cache is read on every call, but the result is only used for page "1"; for example,
        // page "2" ignores any cached data and goes to the network.
        TMVenueVo data = (TMVenueVo) dataCache.getData(dataCache.VENUE_RECOMMEND_LIST, TMVenueVo.class);
        // The literal is compared first, so a null page compares false and falls through to a
        // network request instead of throwing. When the cached branch is taken, the listener is
        // called directly inside this method rather than later from a callback.
        if ((data != null) && "1".equals(page)) {
            if (iwyBaseView != null && listener != null) {
                if (data != null && data.getTmRespVenueVOList() != null) {
                    listener.result(data.getTmRespVenueVOList());
                }
            }
        } else {
            new TMRequestUtil().postVenueList(
                    new WYRequestData()
                            .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "")
                            .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "")
                            .setKV("page", page)
                            .setKV("rows", "20")
                            .setKV("fromRecommend", "1")   //来自推荐
                    ,
                    new WYListener<TMVenueVo>() {
                        @Override
                        public void success(TMVenueVo vo) {
                            // The cache write comes before the view and listener check, so a first
                            // page that arrives after the view is gone still fills the cache for
                            // the next call.
                            if ("1".equals(page)) {
                                dataCache.saveData(dataCache.VENUE_RECOMMEND_LIST, vo);
                            }
                            if (iwyBaseView != null && listener != null) {
                                if (vo != null && vo.getTmRespVenueVOList() != null) {
                                    listener.result(vo.getTmRespVenueVOList());
                                }
                            }
                        }

                        @Override
                        public void fail(String errorMsg, Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * 获取 附近场馆列表
     * @param page
     * @param listener Venue
     */
    public void postVenueList_FromNearby(String page, TMOneStateListener<List<TMVenueVo>> listener) {
        // The nearby list has no cache, so every page, including the first, is always requested
        // from the network.
        new TMRequestUtil().postVenueList(
                new WYRequestData()
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "")
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("fromNearby", "1")   //来自附近的
                ,
                new WYListener<TMVenueVo>() {
                    @Override
                    public void success(TMVenueVo vo) {
                        if (iwyBaseView != null && listener != null) {
                            if (vo != null && vo.getTmRespVenueVOList() != null) {
                                listener.result(vo.getTmRespVenueVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {
                    }
                });
    }

    /**
     * 获取 指定运动类型的场馆列表
     * @param page
     * @param sportId
     * @param listener Venue
     */
    public void postVenueList_FromSportId(String page, String sportId, TMOneStateListener<List<TMVenueVo>> listener) {
        // The sport id is sent as sportTypeId and there is no cache, so every page is fetched
        // fresh for that sport type.
        new TMRequestUtil().postVenueList(
                new WYRequestData()
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "")
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("sportTypeId", sportId)
                ,
                new WYListener<TMVenueVo>() {
                    @Override
                    public void success(TMVenueVo vo) {
                        if (iwyBaseView != null && listener != null) {
                            if (vo != null && vo.getTmRespVenueVOList() != null) {
                                listener.result(vo.getTmRespVenueVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {
                    }
                });
    }

}
