/*
 * Presenter for the home map screen, holding a map view, a bitmap cache and a request helper that
 * it builds in its constructor. markToBigOrSmail keeps one TMMarkerBigBitVo per marker type in a
 * map the caller owns, and tells a listener whether the tapped marker should grow, shrink or be
 * treated as a different marker. The network methods each start a plain Thread that issues an
 * OkHttp request. The map activity list goes back to the view through the Handler, while tip
 * messages and venue details go straight to the caller's listener. Version checks are delegated to
 * TMRequestConnectorUtil, and only the update case is passed on.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;
import android.os.Handler;

import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMAMapMarkToBigOrSmailListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMMarkerBigBitVo;
import com.dortefen.jiansport.expand.vo.TMNotificationVo;
import com.dortefen.jiansport.utils.TMACache;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.view.ITMMapView;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.dortefen.jiansport.vo.activity.TMRespActivityTypeListVO;
import com.dortefen.jiansport.vo.redpacket.TMRedPacketListVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TMHomePresenter extends TMBasePresenter {
    private final String TAG = "TMHomePresenter(首页提供者)";
    Context context;
    TMACache cache;
    ITMMapView itmMapView;
    TMRequestConnectorUtil connectorUtil;
    /**
     * Created when the presenter is constructed, so it posts to the Looper of the constructing
     * thread; view calls in postMapActivityBaseInfoList go through it rather than running on the
     * request thread.
     */
    Handler handler = new Handler();

    public TMHomePresenter(ITMMapView itmMapView, TMACache cache, Context context) {
        super();
        this.itmMapView = itmMapView;
        this.cache = cache;
        this.context = context;
        connectorUtil = new TMRequestConnectorUtil();
    }


    /**
     * 隔断是否同一个mark
     *
     * @param bigMark    放大的
     * @param clickMark  点击的
     * @param hashMap    集合
     * @param listener   是否放大缩小
     */
    public void markToBigOrSmail(Map<String, TMMarkerBigBitVo> hashMap, Marker bigMark, Marker clickMark, TMAMapMarkToBigOrSmailListener listener) {

        // The type key is the integer part of the z-index text: 3.0f prints as "3.0" and 3.7f as
        // "3.7", and both give key "3", so all markers that share that integer part also share one
        // map entry.
        String mType = getMarkTypeId(Float.toString(clickMark.getZIndex()));
        // In both branches the entry ends up pointing at the tapped marker and at the bitmap
        // cached under its title.
        if (hashMap.containsKey(mType)) {//有之前放大过的marker
            hashMap.get(mType).setBeforeMark(clickMark);
            hashMap.get(mType).setSmailBit(cache.getAsBitmap(clickMark.getTitle()));
        } else {//没有设置小的
            // A new entry starts with isBig false; this method never sets the flag to true itself.
            hashMap.put(mType, new TMMarkerBigBitVo());
            hashMap.get(mType).setBig(false);//未放大
            hashMap.get(mType).setBeforeMark(clickMark);
            hashMap.get(mType).setSmailBit(cache.getAsBitmap(clickMark.getTitle()));
            TMLogUtils.d(TAG, "点击mark放大");
        }

        // Decision rules: with no enlarged marker, the listener gets toBig. With an enlarged
        // marker of the same type, it gets toBig or toSmail depending on the stored isBig flag.
        // With an enlarged marker of another type, it gets isNoSameMark. Sameness is judged by
        // type key, not by marker identity.
        if (bigMark != null) {
            if (getMarkTypeId(Float.toString(bigMark.getZIndex())).equals(mType)) {
                if (!hashMap.get(mType).isBig()) {//未放大
                    listener.toBig();
                    TMLogUtils.d(TAG, "点击mark放大0");
                } else {
                    listener.toSmail();
                    TMLogUtils.d(TAG, "点击mark还原");
                }
            } else {//有放大的不是同一个
                listener.isNoSameMark();
                TMLogUtils.d(TAG, "点击mark不是同一个");
            }

        } else {//没有放大的点击新的
            listener.toBig();
            TMLogUtils.d(TAG, "点击mark放大1");
        }
    }


    /**
     * 根据地图经纬度获取活动列表
     */
    public void postMapActivityBaseInfoList(final String longitude, final String latitude, final String userId) {
        TMLogUtils.d(TAG, "longitude:" + longitude + ",latitude:" + latitude);
        // The loading indicator is shown on the calling thread before the request thread starts;
        // both the error path and the response path below hide it again.
        itmMapView.showLoading();
        new Thread() {
            @Override
            public void run() {
                String urlTweetList = TMRequestUrlUtils.Activity.postMapActivityBaseInfoList(longitude, latitude, userId);
                TMLogUtils.d(TAG, urlTweetList);
                OkHttpUtils.post().url(urlTweetList).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                itmMapView.hideLoad();
                                itmMapView.getActivityListFail();
                                TMLogUtils.d(TAG, "根据地图经纬度获取活动列表失败，错误信息：" + e.getMessage() + "\n错误码：" + id);
                            }
                        });

                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        TMLogUtils.d(TAG, "根据地图经纬度获取活动列表" + response);
                        // If the response cannot be parsed, vo may be null; the object is then
                        // taken as null and reported as a failure below.
                        TMRespMsgVO<TMRespActivityTypeListVO> vo = TMRespMsgVO.fromJson(response, TMRespActivityTypeListVO.class);
                        final TMRespActivityTypeListVO tmRespActivityTypeListVO = vo == null ? null : vo.getObject();
                        TMLogUtils.d(TAG, "根据地图经纬度获取活动列表2" + new Gson().toJson(tmRespActivityTypeListVO));
                        // Hiding the loader is delayed 300 ms, while the result runnable is posted
                        // with no delay, so on the same Looper the list or failure reaches the
                        // view before the loader disappears.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                itmMapView.hideLoad();
                            }
                        }, 300);

                        handler.post(new Runnable() {


                            @Override
                            public void run() {
                                // A null wrapper, a null object or a null list all count as
                                // failure. An empty list is not a failure: it only shows a toast,
                                // and the view gets no list callback in that case.
                                if (tmRespActivityTypeListVO == null || tmRespActivityTypeListVO.getTmRespMapActivityBaseInfoVOList() == null) {
                                    itmMapView.getActivityListFail();
                                } else {
                                    if (tmRespActivityTypeListVO.getTmRespMapActivityBaseInfoVOList().size() > 0) {
                                        itmMapView.getTMActivityListByLocationId(tmRespActivityTypeListVO.getTmRespMapActivityBaseInfoVOList());
                                    } else {
                                        WYToast.showShortToast(context, "没有搜索到数据哦!");
                                    }
                                }


                            }
                        });
                    }
                });
            }
        }.start();
    }

    /**
     * 获取版本
     */
    public void getTMVersion(String versionx, Context context, TMRequestConnectorUtil.TMVersionUpdateListener tmVersionUpdateListener) {
        // The caller's listener is wrapped so that only update is forwarded; noNeedUpdate is
        // swallowed, so callers hear nothing when no update is needed.
        connectorUtil.getTMVersion(versionx, context, new TMRequestConnectorUtil.TMVersionUpdateListener() {
            @Override
            public void update(String fileName) {
                tmVersionUpdateListener.update(fileName);
            }

            @Override
            public void noNeedUpdate(String versonCode) {

            }
        });
    }

    /**
     * 获取版本（当前应用版本号），只在有新版本时回调
     */
    public void getTMVersion(Context context, TMVersionUpdateListener tmVersionUpdateListener) {
        getTMVersion(null, context, tmVersionUpdateListener);
    }

    /**
     * 版本更新监听：只关心有新版本
     */
    public interface TMVersionUpdateListener extends TMRequestConnectorUtil.TMVersionUpdateListener {
        /**
         * Supplies an empty noNeedUpdate so implementers need not write one; the three-argument
         * getTMVersion ignores that callback anyway.
         */
        @Override
        default void noNeedUpdate(String versonCode) {
        }
    }

    /**
     * Returns the text before the first dot, or the whole string when there is none; for example,
     * "12.5" becomes "12".
     */
    private String getMarkTypeId(String x) {
        if (x.contains(".")) {
            return x.substring(0, x.indexOf("."));
        } else {
            return x;
        }
    }

    /**
     * Unlike postMapActivityBaseInfoList, this method calls the listener directly from the OkHttp
     * callback, not through the Handler. A network error, an unparsable response, success other
     * than 1, a missing object, and a null or empty message list all yield a new empty ArrayList,
     * so none of these paths hands the listener null.
     */
    public void getTipMessage(String userId, final TMOneStateListener<List<TMNotificationVo>> listener) {
        new Thread() {
            @Override
            public void run() {
                String urlTweetList = TMRequestUrlUtils.getTipMessage(userId);
                TMLogUtils.d(TAG, urlTweetList);
                OkHttpUtils.get().url(urlTweetList).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败
                        TMLogUtils.d(TAG, "获取红包消息列表失败，错误信息：" + e.getMessage() + "\n错误码：" + id);
                        listener.result(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        TMLogUtils.d(TAG, "获取红包消息列表成功：" + response);
                        TMRespMsgVO<TMRedPacketListVo> vo = TMRespMsgVO.fromJson(response, TMRedPacketListVo.class);
                        if (vo != null && vo.getSuccess() == 1) {
                            if (vo.getObject() != null) {
                                List<TMNotificationVo> p = vo.getObject().getTmRespMessageList();
                                if (p == null || p.size() == 0) {//木有红包数据
                                    listener.result(new ArrayList<>());
                                } else {
                                    listener.result(p);
                                }
                            } else {
                                listener.result(new ArrayList<>());
                            }
                        } else {
                            listener.result(new ArrayList<>());
                        }
                    }
                });
            }
        }.start();

    }


    /**
     * 根据venueId查询场馆详情列表
     */
    public void getVenueDetal(String venueId, String userId, final TMOneStateListener<TMVenueVo> listener) {
        // The helper's listener is raw, so its result is cast to TMVenueVo before being forwarded;
        // a null result passes through the cast as null.
        connectorUtil.getVenueDetal(venueId, userId, new TMOneStateListener() {
            @Override
            public void result(Object object) {
                listener.result((TMVenueVo) object);
            }
        });
    }
}
