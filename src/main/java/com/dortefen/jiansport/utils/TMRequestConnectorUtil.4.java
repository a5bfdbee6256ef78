package com.dortefen.jiansport.utils;
import android.content.Context;

import com.google.gson.Gson;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestListener;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.TMXunZhangVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求的连接工具 (此方法作为常用请求通用管理)  工具类
 */
public class TMRequestConnectorUtil {

    /**
     * 达人-获取附近达人列表
     *
     * @param userId    用户id，为空或"0"时不提交
     * @param longitude 经度
     * @param latitude  纬度
     * @param page      页码
     * @param rows      每页请求个数
     * @param listener  监听返回结果
     * @param fromTypes 可选参数：每项以值"1"提交
     */
    public void postMasterList_new(String userId, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMDaRenVo>> listener, String... fromTypes) {
        // Page and rows are passed to the URL builder, not added as form fields. In the venue
        // requests below they go into the form body instead.
        String requestUrl = TMRequestUrlUtils.postMasterList(page, rows);
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (fromTypes != null && fromTypes.length > 0) {
            for (int i = 0; i < fromTypes.length; i++) {
                // Each optional fromType name becomes its own form key with the fixed value "1".
                // For example, passing "fromVIP" and "fromNearby" submits fromVIP=1 and
                // fromNearby=1.
                builder.addParams(fromTypes[i], "1");
            }
            TMLogUtils.d("59.达人-获取达人列表 --> fromType:", new Gson().toJson(fromTypes));
        }
        // "0" is treated the same as no user: the userId field is left out, so the server gets an
        // anonymous request.
        if (userId != null && !"".equals(userId) && !"0".equals(userId)) {
            builder.addParams("userId", userId);
            TMLogUtils.d("59.达人-获取达人列表 --> userId:", "" + userId);

        }
        // Coordinates are sent only as a pair. If either one is null or empty, both are left out,
        // so the server never gets half a location.
        if (longitude != null && !"".equals(longitude) && latitude != null && !"".equals(latitude)) {
            builder.addParams("longitude", longitude);
            builder.addParams("latitude", latitude);
            TMLogUtils.d("59.达人-获取达人列表 --> longitude:", "" + longitude);
            TMLogUtils.d("59.达人-获取达人列表 --> latitude:", "" + latitude);

        }
        // A new request manager is created for each call, so nothing is shared between concurrent
        // requests made by these methods.
        TMBaseRequestManager_old<TMDaRenVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取附近达人列表", TMDaRenVo.class, new TMRequestListener<TMDaRenVo>() {
            @Override
            public void success(TMRespMsgVO<TMDaRenVo> tmBaseBean, Context context) {
                {
                    if (listener != null) {
                        listener.result(tmBaseBean.getObject().getTmRespUserVOList());
                    }
                }
            }

            // A failed request never calls the listener, so the caller receives no result at all.
            // The user only sees the failure message as a toast shown with the context the request
            // manager passes in.
            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 达人-获取达人列表
     *
     * @param userId    用户id，为空或"0"时不提交
     * @param page      页码
     * @param rows      每页请求个数
     * @param listener  监听返回结果
     * @param fromTypes 可选参数：每项以值"1"提交
     */
    public void postMasterList(String userId, String page, String rows, final TMOneStateListener<List<TMDaRenVo>> listener, String... fromTypes) {
        String requestUrl = TMRequestUrlUtils.postMasterList(page, rows);
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        // Same rule as the nearby list: a null, empty or "0" user id is not submitted.
        if (userId != null && !"".equals(userId) && !"0".equals(userId)) {
            builder.addParams("userId", userId);
            TMLogUtils.d("59.达人-获取达人列表 -- userId:", userId);

        }
        // Flags are added after userId here; in the nearby list they come first. Both methods
        // submit the same set of fields.
        if (fromTypes != null && fromTypes.length > 0) {
            for (int i = 0; i < fromTypes.length; i++) {
                builder.addParams(fromTypes[i], "1");
            }
            TMLogUtils.d("59.达人-获取达人列表 --> fromType:", new Gson().toJson(fromTypes));
        }

        TMBaseRequestManager_old<TMDaRenVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取达人列表", TMDaRenVo.class, new TMRequestListener<TMDaRenVo>() {
            @Override
            public void success(TMRespMsgVO<TMDaRenVo> tmBaseBean, Context context) {
                {
                    if (listener != null) {
                        listener.result(tmBaseBean.getObject().getTmRespUserVOList());
                    }
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 49.请求场馆列表
     *
     * @param sportTypeId 项目ID
     * @param longitude   经度
     * @param latitude    纬度
     * @param page        页码
     * @param rows        每页请求个数
     * @param listener    监听返回结果
     * @param fromTypes   可选参数：推荐场馆：fromRecommend     Vip加热场馆：fromVIP      附近场馆：fromNearby
     */
    public void postVenueList(String sportTypeId, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener, String... fromTypes) {

        String requestUrl = TMRequestUrlUtils.postVenueList();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (sportTypeId != null && !"".equals(sportTypeId)) {
            builder.addParams("sportTypeId", sportTypeId);
            TMLogUtils.d("49.请求场馆列表", "sportTypeId:" + sportTypeId);
        }
        // Longitude and latitude are checked one at a time, so a request may carry only one of
        // them.
        if (longitude != null && !"".equals(longitude)) {
            builder.addParams("longitude", longitude);
            TMLogUtils.d("49.请求场馆列表", "longitude:" + longitude);

        }
        if (latitude != null && !"".equals(latitude)) {
            builder.addParams("latitude", latitude);
            TMLogUtils.d("49.请求场馆列表", "latitude:" + latitude);

        }
        // The user id comes from the TMUserInfor singleton, not from a parameter. Only the exact
        // string "0" is skipped; any other value, the empty string included, is submitted.
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            builder.addParams("userId", TMUserInfor.getInstance().getUserId());
            TMLogUtils.d("请求场馆列表,userId:", TMUserInfor.getInstance().getUserId());
        }
        TMLogUtils.d("49.请求场馆列表", "page:" + page);
        TMLogUtils.d("49.请求场馆列表", "rows:" + rows);
        // Page and rows are always added, with no null or empty check, unlike the optional fields
        // above.
        builder.addParams("page", page);
        builder.addParams("rows", rows);


        // Type names such as fromRecommend, fromVIP or fromNearby are each submitted with the
        // value "1".
        if (fromTypes != null && fromTypes.length > 0) {
            for (int i = 0; i < fromTypes.length; i++) {
                builder.addParams(fromTypes[i], "1");
            }
            TMLogUtils.d("49.请求场馆列表 --> fromType: :", new Gson().toJson(fromTypes));
        }

        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "49.请求场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                // On a success response whose flag is not 1, or whose venue list is missing, the
                // listener still gets an empty list. Callers of this overload can rely on one
                // callback per success response and clear their list view with it.
                if (listener != null && tmBaseBean.getSuccess() == 1 && tmBaseBean.getObject() != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
                } else if (listener != null) {
                    listener.result(new ArrayList<TMVenueVo>());
                }


            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 49.请求场馆列表
     *
     * @param sportTypeId 项目ID
     * @param fromVip     是否是VIP加热场馆
     * @param fromNearby  是否是附近场馆
     * @param longitude   经度
     * @param latitude    纬度
     * @param page        页码
     * @param rows        每页请求个数
     * @param listener    监听返回结果
     */
    public void postVenueList(String sportTypeId, String fromVip, String fromNearby, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener) {

        String requestUrl = TMRequestUrlUtils.postVenueList();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (sportTypeId != null && !"".equals(sportTypeId)) {
            builder.addParams("sportTypeId", sportTypeId);
        }
        // Any non-empty fromNearby value is sent as "1", whatever it says. fromVip, by contrast,
        // is sent through unchanged.
        if (fromNearby != null && !"".equals(fromNearby)) {
            builder.addParams("fromNearby", "1");
        }
        if (longitude != null && !"".equals(longitude)) {
            builder.addParams("longitude", longitude);
        }
        if (latitude != null && !"".equals(latitude)) {
            builder.addParams("latitude", latitude);
        }
        if (fromVip != null && !"".equals(fromVip)) {
            builder.addParams("fromVIP", fromVip);
        }
        // This overload always asks for recommended venues, whatever the other flags are.
        builder.addParams("fromRecommend", "1");
        builder.addParams("page", page);
        builder.addParams("rows", rows);
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                // Unlike the varargs overload, nothing reaches the listener when the flag is not 1
                // or the list is missing. A caller waiting for this callback to stop a loading
                // state gets no signal in that case.
                if (listener != null && tmBaseBean.getSuccess() == 1 && tmBaseBean.getObject() != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
                }


            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 49.请求场馆列表---获取附近固定距离内的场馆列表
     *
     * @param listener         监听返回结果
     * @param fromNearByMeters 附近距离，作为fromDistance提交
     */
    public void postVenueList_FromNearByDistance(String fromNearByMeters, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener) {
        String requestUrl = TMRequestUrlUtils.postVenueList();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        // The nearby flag is always set; only the distance is optional. Without a distance the
        // server gets no fromDistance field.
        builder.addParams("fromNearby", "1");
        TMLogUtils.d("获取附近固定距离内的场馆列表:", "fromNearby：1");
        if (fromNearByMeters != null && !"".equals(fromNearByMeters)) {
            // The distance string is passed as given under the name fromDistance; this method does
            // not parse or check it.
            builder.addParams("fromDistance", fromNearByMeters);
            TMLogUtils.d("获取附近固定距离内的场馆列表:", "fromDistance：" + fromNearByMeters);
        }
        if (longitude != null && !"".equals(longitude)) {
            builder.addParams("longitude", longitude);
            TMLogUtils.d("获取附近固定距离内的场馆列表:", "longitude：" + longitude);
        }
        if (latitude != null && !"".equals(latitude)) {
            builder.addParams("latitude", latitude);
            TMLogUtils.d("获取附近固定距离内的场馆列表:", "latitude：" + latitude);
        }
        builder.addParams("page", page);
        builder.addParams("rows", rows);
        TMLogUtils.d("获取附近固定距离内的场馆列表:", "page：" + page);
        TMLogUtils.d("获取附近固定距离内的场馆列表:", "rows：" + rows);
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取附近固定距离内的场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                if (listener != null && tmBaseBean.getSuccess() == 1 && tmBaseBean.getObject() != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
                }

            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 请求场馆与达人混合列表
     *
     * @param sportTypeId 项目ID
     * @param fromVip     是否是VIP加热场馆
     * @param fromNearby  是否是附近场馆
     * @param longitude   经度
     * @param latitude    纬度
     * @param page        页码
     * @param rows        每页请求个数
     * @param listener    监听返回结果
     */
    public void postVenueList_And_DaRen(String sportTypeId, String fromVip, String fromNearby, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener) {
        // The mixed venue and expert endpoint is parsed into the same TMVenueVo type as the plain
        // venue list.
        String requestUrl = TMRequestUrlUtils.postVenueList_And_DaRen();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (sportTypeId != null && !"".equals(sportTypeId)) {
            builder.addParams("sportTypeId", sportTypeId);
        }
        if (fromNearby != null && !"".equals(fromNearby)) {
            // As in the venue list overload, any non-empty value turns into fromNearby=1.
            builder.addParams("fromNearby", "1");
        }
        if (longitude != null && !"".equals(longitude)) {
            builder.addParams("longitude", longitude);
        }
        if (latitude != null && !"".equals(latitude)) {
            builder.addParams("latitude", latitude);
        }
        if (fromVip != null && !"".equals(fromVip)) {
            builder.addParams("fromVIP", fromVip);
        }
        // fromRecommend=1 is always submitted, as in the venue list overload.
        builder.addParams("fromRecommend", "1");
        builder.addParams("page", page);
        builder.addParams("rows", rows);
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                // This endpoint only checks that the venue list is present; the success flag is
                // not checked. A response with a flag other than 1 that still carries a list is
                // passed on as a normal result.
                if (listener != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
                }


            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 请求场馆与达人混合列表--单独用于搜索
     *
     * @param sportTypeId 项目ID
     * @param keyword     搜索关键字
     * @param fromNearby  是否是附近场馆
     * @param longitude   经度
     * @param latitude    纬度
     * @param page        页码
     * @param rows        每页请求个数
     * @param listener    监听返回结果
     */
    public void postVenueListFromSearch_And_DaRen(String sportTypeId, String keyword, String fromNearby, String longitude, String latitude, String page, String rows, final TMOneStateListener<List<TMVenueVo>> listener) {
        String requestUrl = TMRequestUrlUtils.postVenueList_And_DaRen();
        PostFormBuilder builder = OkHttpUtils.post().url(requestUrl);
        if (sportTypeId != null && !"".equals(sportTypeId)) {
            builder.addParams("sportTypeId", sportTypeId);
        }
        // The keyword is left out when null or empty, so an empty search behaves like an
        // unfiltered listing.
        if (keyword != null && !"".equals(keyword)) {
            builder.addParams("keyword", keyword);
        }
        if (fromNearby != null && !"".equals(fromNearby)) {
            builder.addParams("fromNearby", "1");
        }
        if (longitude != null && !"".equals(longitude)) {
            // For search, coordinates are submitted only when both are present, unlike the mixed
            // list above, which adds each one on its own.
            if (latitude != null && !"".equals(latitude)) {
                builder.addParams("longitude", longitude);
                builder.addParams("latitude", latitude);

            }
        }

        builder.addParams("page", page);
        builder.addParams("rows", rows);
        // These logs print every raw argument, including null, whether or not it was submitted.
        TMLogUtils.d("获取场馆列表:", "page" + page);
        TMLogUtils.d("获取场馆列表:", "rows" + rows);
        TMLogUtils.d("获取场馆列表:", "sportTypeId" + sportTypeId);
        TMLogUtils.d("获取场馆列表:", "keyword" + keyword);
        TMLogUtils.d("获取场馆列表:", "fromNearby" + fromNearby);
        TMLogUtils.d("获取场馆列表:", "longitude" + longitude);
        TMLogUtils.d("获取场馆列表:", "latitude" + latitude);

        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestPost(builder, requestUrl, "获取场馆列表", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {

                // As in the mixed list above, the success flag is not checked, and there is no
                // callback when the list is absent.
                if (listener != null && tmBaseBean.getObject().getTmRespVenueVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespVenueVOList());
                }


            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 获取场馆详情
     *
     * @param venueId  venueId
     * @param type     类型
     * @param listener 监听返回结果
     */
    public void getVenueDetal(String venueId, String type, final TMOneStateListener<TMVenueVo> listener) {
        // Venue id and type are built into the URL; this GET request sends no extra query
        // parameters.
        String requestUrl = TMRequestUrlUtils.getVenueDetal(venueId, type);
        GetBuilder builder = OkHttpUtils.get().url(requestUrl);
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestGet(builder, requestUrl, "获取场馆详情", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {
                {
                    if (listener != null) {
                        // The venue object is passed on as returned; this handler checks neither
                        // the success flag nor null.
                        listener.result(tmBaseBean.getObject());
                    }
                }


            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 获取场馆详情，经纬度都不为空时一并提交
     */
    public void getVenueDetal(String venueId, String type, String longitude, String latitude, final TMOneStateListener<TMVenueVo> listener) {
        String requestUrl = TMRequestUrlUtils.getVenueDetal(venueId, type);
        GetBuilder builder = OkHttpUtils.get().url(requestUrl);
        // Here the coordinates are added as query parameters on the GET request, and only as a
        // pair.
        if (longitude != null && !"".equals(longitude) && latitude != null && !"".equals(latitude)) {
            builder.addParams("longitude", longitude);
            builder.addParams("latitude", latitude);
        }
        TMBaseRequestManager_old<TMVenueVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestGet(builder, requestUrl, "获取场馆详情", TMVenueVo.class, new TMRequestListener<TMVenueVo>() {
            @Override
            public void success(TMRespMsgVO<TMVenueVo> tmBaseBean, Context context) {
                {
                    if (listener != null) {
                        listener.result(tmBaseBean.getObject());
                    }
                }


            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });

    }

    /**
     * 发布意见反馈，成功时回调空字符串
     */
    public void postReleaseFeedback(String userId, String feedbackContent, String feedbackType, final TMOneStateListener listener) {
        // User id, content and type are all put into the URL of a GET request, not into a request
        // body.
        String requestUrl = TMRequestUrlUtils.postReleaseFeedback(userId, feedbackContent, feedbackType);
        GetBuilder builder = OkHttpUtils.get().url(requestUrl);
        TMBaseRequestManager_old requestManager = new TMBaseRequestManager_old();
        // The response class is null because no object is read from the reply; a call that reaches
        // success counts as done.
        requestManager.requestGet(builder, requestUrl, "发布意见反馈", null, new TMRequestListener() {
            @Override
            public void success(TMRespMsgVO tmBaseBean, Context context) {

                if (listener != null) {
                    // The empty string only signals success; it carries no data.
                    listener.result("");
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }

    /**
     * 获取个人勋章列表
     *
     * @param userId   用户id
     * @param listener 监听返回结果
     */
    public void getMedalList(String userId, final TMOneStateListener<List<TMXunZhangVo>> listener) {
        String requestUrl = TMRequestUrlUtils.getMedalList(userId);
        GetBuilder builder = OkHttpUtils.get().url(requestUrl);
        TMBaseRequestManager_old<TMXunZhangVo> requestManager = new TMBaseRequestManager_old<>();
        requestManager.requestGet(builder, requestUrl, "获取勋章列表", TMXunZhangVo.class, new TMRequestListener<TMXunZhangVo>() {
            @Override
            public void success(TMRespMsgVO<TMXunZhangVo> tmBaseBean, Context context) {
                // With no medal list in the response, the listener is not called.
                if (listener != null && tmBaseBean.getObject().getTmRespMedalVOList() != null) {
                    listener.result(tmBaseBean.getObject().getTmRespMedalVOList());
                }
            }

            @Override
            public void failed(String msg, Context context) {
                requestFail();
                showToast(context, msg);
            }
        });
    }
}
