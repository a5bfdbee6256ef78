/*
 * Runs a set of account, configuration and prefetch requests: a daily sign-in guarded by a
 * user-info check, a log upload that can clear local account data, version, advert and sign-icon
 * lookups, and two prefetch routines that fill TMAPPRequestDataCacheUtil under fixed keys. The
 * sign-in and the three lookups forward a reply only while the base view reference is set. The
 * cache routines write regardless of the view and ignore failures. The venue prefetch chains
 * requests: each venue in the recommended list triggers its own detail request, whose reply is
 * stored keyed by venue id.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMTabHomeActivityView;
import com.dortefen.jiansport.vo.TMQianDaoVo;
import com.dortefen.jiansport.vo.TMSignupPicVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.TMVersionVo;
import com.dortefen.jiansport.vo.advertising.TMAdvertisingVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMTabHomeActivityPresenter extends TMBasePresenter {

    ITMTabHomeActivityView itmTabHomeActivityView;

    public TMTabHomeActivityPresenter(ITMTabHomeActivityView iTMBaseView) {
        super(iTMBaseView);
        this.itmTabHomeActivityView = iTMBaseView;
    }


    /**
     * 签到
     *
     * @param date
     * @param listener
     */
    public void postUserSign(String date, TMOneStateListener<TMQianDaoVo> listener) {
        // A user id of "0" ends the call before any request, so the listener is never notified.
        if (TMUserInfor.getInstance().getUserId().equals("0")) {
            return;
        }
        // The user record is fetched first so that the sign-in request goes out only when its
        // isSignin value is "0". Any other value, including null, skips it silently, and writing
        // "0".equals this way round keeps a null isSignin from throwing.
        new TMRequestConnectorUtil().getUserInfo(TMUserInfor.getInstance().getUserId(), new TMOneStateListener<TMUserVo>() {
            @Override
            public void result(TMUserVo data) {
                if ("0".equals(data.getIsSignin())) {
                    // This call uses the inherited connectorUtil, while the user-info lookup above
                    // uses a fresh TMRequestConnectorUtil.
                    connectorUtil.postUserSign(TMUserInfor.getInstance().getUserId(), date, new TMOneStateListener<TMQianDaoVo>() {
                        @Override
                        public void result(TMQianDaoVo data) {
                            if (itmBaseView == null) {
                                return;
                            }
                            if (listener != null) {
                                listener.result(data);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 打日志
     *
     * @param context
     * @param tag
     * @param msg
     * @param listener
     */
    public void postLog(Context context, String tag, String msg, TMOneStateListener listener) {
        // Sends the user id and TMApplication.umToken along with the tag and message. The listener
        // gets an empty string on success, and this path does not check the view.
        new TMRequestConnectorUtil().postLog(TMUserInfor.getInstance().getUserId(), tag, msg, TMApplication.umToken, new TMListener<String>() {
            @Override
            public void success(String requestData) {
                if (listener != null) {
                    listener.result("");
                }
            }

            @Override
            public void failed(String errorMsg) {
                // Only the account-error message "账户异常" is acted on. With a context, it records a
                // umError entry, clears the shared store through cancleShareSql and then notifies
                // the listener. Any other failure message, or a null context, leaves the listener
                // uncalled.
                if (errorMsg.equals("账户异常")) {
                    if (context != null) {
                        TMLogUtils.umError("首页更新用户信息接口返回 - 用户数据异常");
                        TMShareSqlUtils.getIntance(context).cancleShareSql();
                        if (listener != null) {
                            listener.result("");
                        }
                    }
                }
            }

            @Override
            public void error(String requestData) {

            }
        });
    }

    /**
     * 检查更新
     *
     * @param listener
     */
    public void getTMVersion(TMOneStateListener<TMVersionVo> listener) {
        new TMRequestConnectorUtil().getTMVersion(new TMOneStateListener<TMVersionVo>() {
            @Override
            public void result(TMVersionVo data) {
                // Both the caller's listener and the view must be set for the version info to be
                // delivered; otherwise it is dropped.
                if (listener != null && itmBaseView != null) {
                    listener.result(data);
                }
            }
        });

    }

    /**
     * 获取广告页列表
     *
     * @param listener
     */
    public void getAdvertPageList(TMOneStateListener<List<TMAdvertisingVo>> listener) {
        new TMRequestConnectorUtil().getAdvertPageList(new TMOneStateListener<List<TMAdvertisingVo>>() {
            @Override
            public void result(List<TMAdvertisingVo> data) {
                // Same delivery rule as getTMVersion.
                if (listener != null && itmBaseView != null) {
                    listener.result(data);
                }
            }
        });

    }

    /**
     * 获取签到图标
     *
     * @param listener
     */
    public void getConfigSignImgList(TMOneStateListener<List<TMSignupPicVo>> listener) {
        new TMRequestConnectorUtil().getConfigSignImgList(new TMOneStateListener<List<TMSignupPicVo>>() {
            @Override
            public void result(List<TMSignupPicVo> data) {
                if (listener != null && itmBaseView != null) {
                    listener.result(data);
                }
            }
        });
    }

    /**
     * 保存发现页缓存
     */
    public void findDataCache() {
        // One cache helper is built from the inherited context and shared by both callbacks below.
        // The two requests run independently, so either key may be written first, or only one of
        // them.
        TMAPPRequestDataCacheUtil intance = TMAPPRequestDataCacheUtil.getIntance(context);
        // Fetches page 1 with 20 rows of recommended dynamic content for the current user and
        // stores it under FIND_CONTENT_LIST.
        new TMRequestUtil().postRecommendContentListExt(
                new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("fromRecommend", "1")
                        .setKV("fromDyn", "1")
                        .setKV("page", "1")
                        .setKV("rows", "20"),
                new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo data) {
                        intance.saveData("FIND_CONTENT_LIST", data);
                    }

                    // A failed request writes nothing, so whatever is already under the key stays
                    // as it is.
                    @Override
                    public void fail(String errorMsg, Throwable error) {

                    }
                });

        // Fetches 6 topics flagged fromVIP for page 1 and stores them under FIND_HOT_TOPIC.
        new TMRequestUtil().postContentTopicList(
                new WYRequestData()
                        .setKV("fromVIP", "1")
                        .setKV("page", "1")
                        .setKV("rows", "6"), new WYListener<TMTopicVo>() {
                    @Override
                    public void success(TMTopicVo data) {
                        intance.saveData("FIND_HOT_TOPIC", data);
                    }

                    @Override
                    public void fail(String errorMsg, Throwable error) {

                    }
                });
    }

    /**
     * 保存场馆推荐列表及场馆详情缓存
     */
    public void venueListDataCache() {
        TMAPPRequestDataCacheUtil intance = TMAPPRequestDataCacheUtil.getIntance(context);

        // Coordinates are turned into strings by concatenation so they fit the string key-value
        // request.
        new TMRequestUtil()
                .postVenueList(
                        new WYRequestData()
                                .setKV("longitude", "" + TMUserInfor.getInstance().getMyLocationLongitude())
                                .setKV("latitude", "" + TMUserInfor.getInstance().getMyLocationLaitude())
                                .setKV("page", "1")
                                .setKV("rows", "20")
                                .setKV("fromRecommend", "1"),
                        new WYListener<TMVenueVo>() {
                            @Override
                            public void success(TMVenueVo data) {
                                // The list is stored first. The detail prefetch below runs only
                                // when both data and its venue list are present, and with 20 rows
                                // requested up to 20 detail requests go out at once, one per
                                // venue.
                                intance.saveData("VENUE_RECOMMEND_LIST", data);
                                if (data != null && data.getTmRespVenueVOList() != null) {
                                    for (int i = 0; i < data.getTmRespVenueVOList().size(); i++) {
                                        venueDetailCache(data.getTmRespVenueVOList().get(i).getVenueId(), intance);
                                    }
                                }
                            }

                            @Override
                            public void fail(String errorMsg, Throwable error) {

                            }
                        });
    }


    /**
     * Requests one venue's detail with isCache "1" and the user's current coordinates. The reply
     * is stored through saveData_fromVenueDetail under the venue id read from the reply itself,
     * not from the venueId argument, and a failure leaves that venue without a fresh cache entry.
     */
    private void venueDetailCache(String venueId, TMAPPRequestDataCacheUtil intance) {
        new TMRequestUtil()
                .getVenueDetal(new WYRequestData()
                                .setKV("userId", TMUserInfor.getInstance().getUserId())
                                .setKV("venueId", venueId)
                                .setKV("longitude", "" + TMUserInfor.getInstance().getMyLocationLongitude())
                                .setKV("latitude", "" + TMUserInfor.getInstance().getMyLocationLaitude())
                                .setKV("isCache", "1")
                        , new WYListener<TMVenueVo>() {
                            @Override
                            public void success(TMVenueVo data) {
                                intance.saveData_fromVenueDetail(data.getVenueId(), data);
                            }

                            @Override
                            public void fail(String errorMsg, Throwable error) {

                            }
                        });

    }
}
