/*
 * Puts activity and venue pins on an AMap map from two sources: AMap cloud search over a table
 * named by a string resource, and the app's own HTTP endpoints. The cloud search methods build a
 * query, store it in mQuery, clear items and start an async search; onCloudSearched takes only the
 * reply to that latest query, clears the map, draws the points through TMCloudOverlay and refills
 * items. The server methods fetch JSON on a new thread and pass the parsed list to
 * searchServerResult. That method redraws through TMMapServerOverlay, collects the markers and,
 * two seconds later, hands them to the finish listener. init must run before any cloud search, and
 * the listener fields are shared, so the one set last is the one called.
 */
package com.dortefen.jiansport.vender.amap;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.url.TMRequestUrlUtils;
import com.dortefen.jiansport.vo.TMMapActivityVo;
import com.dortefen.jiansport.vo.TMRespMsgVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Registered as the listener in init, so the SDK delivers both list results and single-item detail
 * results to this instance.
 */
public class TMAMapCloudSearchService implements CloudSearch.OnCloudSearchListener {
    private final String TAG = "TMAMapCloud(检索)-";

    private Context context;
    private AMap mAMap;
    private CloudSearch mCloudSearch;
    /**
     * Each search replaces this query, and onCloudSearched compares incoming results against it,
     * so the reply to a search that has since been superseded is ignored.
     */
    private CloudSearch.Query mQuery;
    // 当前云图 城市
    private String mLocalCityName = "全国";
    // 关键字
    private String mKeyWord = "";
    private TMCloudOverlay mPoiCloudOverlay;
    // 云图检索到的云点list
    private List<CloudItem> mCloudItems;
    /**
     * Cleared at the start of each cloud search and refilled by onCloudSearched; a detail result
     * is appended to it without clearing.
     */
    private ArrayList<CloudItem> items = new ArrayList<CloudItem>();
    /**
     * Holds the single marker from the last detail result, so the next detail result can destroy
     * it before placing a new one.
     */
    private Marker mCloudIDMarer;
    /**
     * Only searchByLocal, searchByNativeServer and getMapVenuePointList set this, so bound and
     * polygon results notify whichever listener was stored last; when null, nobody is notified.
     */
    AMapSearchByLocalListener aMapSearchByLocalListener;
    /**
     * Only searchByNativeServer sets this; getMapVenuePointList relies on whatever value was left
     * here earlier.
     */
    MapLoadMarkFinishListener loadMarkFinishListener;
    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so the
     * service must be created on a thread that has one; the delayed finish callback runs on that
     * thread.
     */
    Handler handler = new Handler();
    TMMapServerOverlay mapServerOverlay;

    /**
     * Every marker added by a server overlay is appended here, from both searchServerResult and
     * setServerBeforeLoad. The list is not emptied in this class, so finish receives the markers
     * of every load so far.
     */
    List<Marker> markerList = new ArrayList<>();

    /**
     * Only stores the map and context; mCloudSearch stays null until init is called.
     */
    public TMAMapCloudSearchService(Context context, AMap mAMap) {
        this.context = context;
        this.mAMap = mAMap;
        TMLogUtils.d(TAG, "云检索new对象");
    }

    /**
     * 初始化云检索
     */
    public void init() {
        // Every search method calls searchCloudAsyn on this object, so calling any of them before
        // init would dereference null.
        mCloudSearch = new CloudSearch(context);
        mCloudSearch.setOnCloudSearchListener(this);
        TMLogUtils.d(TAG, "云检索初始化");
    }


    /**
     * 根据id检索
     */
    public void searchById() {

    }

    /**
     * 根据周边检索
     **/
    public void searchByBound(LatLonPoint centerPoint) {
        // Searches a circle of radius 4000 around a copy of the given point, returning at most 10
        // items on the page. If the Query constructor throws, mQuery keeps the previous query and
        // no search starts, but items has already been emptied.
        items.clear();
        LatLonPoint llp = new LatLonPoint(centerPoint.getLatitude(), centerPoint.getLongitude());
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound(llp, 4000);
        try {
            mQuery = new CloudSearch.Query(context.getResources().getString(R.string.map_tableid), mKeyWord, bound);
            mQuery.setPageSize(10);// 设置每页最多返回多少条poiitem
            // Results are ordered on the _id field with the ascending flag set to false.
            CloudSearch.Sortingrules createTime = new CloudSearch.Sortingrules("_id", false);
            mQuery.setSortingrules(createTime);
            mCloudSearch.searchCloudAsyn(mQuery);// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据多边形检索
     **/
    public void searchByPolygon(LatLonPoint pLeftBottom, LatLonPoint pLeftTop,
                                LatLonPoint pRightBottom, LatLonPoint pRightTop) {
        // Unlike the circle and city searches, this query sets neither a page size nor a sort
        // rule, so the SDK defaults apply.
        items.clear();
        List<LatLonPoint> pList = new ArrayList<>();
        pList.add(pLeftBottom);
        pList.add(pLeftTop);
        pList.add(pRightTop);
        pList.add(pRightBottom);
        // The points are passed in the order left-bottom, left-top, right-top, right-bottom, and
        // the bound is built from that order.
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound(pList);
        try {
            mQuery = new CloudSearch.Query(context.getResources().getString(R.string.map_tableid), mKeyWord, bound);
            mCloudSearch.searchCloudAsyn(mQuery);// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 本地查询(大头针) 到地图
     **/
    public void searchByLocal(AMapSearchByLocalListener listener) {
        // Searches the whole area named by mLocalCityName, which this class never changes from its
        // initial value, with up to 100 items per page. It stores the listener first so the
        // success callback can reach it.
        aMapSearchByLocalListener = listener;
        items.clear();
        CloudSearch.SearchBound bound = new CloudSearch.SearchBound(mLocalCityName);
        try {
            mQuery = new CloudSearch.Query(context.getResources().getString(R.string.map_tableid), mKeyWord, bound);
            mQuery.setPageSize(100);// 设置每页最多返回多少条poiitem
            mCloudSearch.searchCloudAsyn(mQuery);
            TMLogUtils.d(TAG, "本地检索");
        } catch (AMapException e) {
            e.printStackTrace();
            TMLogUtils.d(TAG, "本地检索异常,异常信息：" + e.getMessage());
        }
    }

    /**
     * 云检索,(自定义大头针)
     * 高德云检索结果回调
     */
    public void onCloudSearched(CloudResult result, int rCode) {
        // Nothing is drawn unless the map exists, rCode signals success, the result carries a
        // query and that query equals mQuery. A reply whose query differs from mQuery is dropped
        // without a log line.
        if (mAMap != null) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getQuery() != null) {
                    if (result.getQuery().equals(mQuery)) {
                        mCloudItems = result.getClouds();
                        // An empty or null list leaves the existing pins and items as they were,
                        // and the listener is not called.
                        if (mCloudItems != null && mCloudItems.size() > 0) {
                            // 先清除地图上之前绘制的点
                            mAMap.clear();
                            // The listener is told of success after the map is cleared but before
                            // the new pins are drawn.
                            if (aMapSearchByLocalListener != null) {
                                aMapSearchByLocalListener.success();
                            }
                            mPoiCloudOverlay = new TMCloudOverlay(mAMap, mCloudItems);
                            // 清除POI信息显示
                            mPoiCloudOverlay.removeFromMap();
                            // 在地图上显示查询到的点
                            mPoiCloudOverlay.addToMap(context);
                            // 保存结果并打印各字段及自定义字段
                            for (CloudItem item : mCloudItems) {
                                items.add(item);
                                TMLogUtils.d(TAG, "_id " + item.getID());
                                TMLogUtils.d(TAG, "_location " + item.getLatLonPoint().toString());
                                TMLogUtils.d(TAG, "_name " + item.getTitle());
                                TMLogUtils.d(TAG, "_address " + item.getSnippet());
                                TMLogUtils.d(TAG, "_caretetime " + item.getCreatetime());
                                TMLogUtils.d(TAG, "_updatetime " + item.getUpdatetime());
                                TMLogUtils.d(TAG, "_distance " + item.getDistance());
                                TMLogUtils.d(TAG, "onCloudSearched");
                                Map<String, String> map = item.getCustomfield();
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    Object key = entry.getKey();
                                    Object val = entry.getValue();
                                    TMLogUtils.d(TAG, "key:" + key + ",value:" + val);
                                }
                            }
                            if (!mQuery.getBound().getShape().equals("Bound")
                                    && !mQuery.getBound().getShape().equals("Polygon")) {
                                mQuery.getBound().getShape().equals("Local");
                            }
                        } else {
                            TMLogUtils.d(TAG, "本地/周边查询，没有搜索到结果0");
                        }
                    }
                } else {
                    TMLogUtils.d(TAG, "本地/周边查询，没有搜索到结果1");
                }
            } else {
                TMLogUtils.d(TAG, "本地/周边查询，错误码-rCode：" + rCode);
            }
        } else if (result != null) {
            // With no map, the raw cloud list is stored application-wide; this path does not check
            // rCode, and a null result is skipped.
            TMApplication.mCloudItems = result.getClouds();
        }
    }

    /**
     * Draws a list the caller already holds, without searching. Unlike onCloudSearched, it neither
     * clears the map nor fills items nor calls a listener.
     */
    public void setYunSearchMark(List<CloudItem> mCloudItems) {
        if (mAMap != null) {
            mPoiCloudOverlay = new TMCloudOverlay(mAMap, mCloudItems);
            // 清除POI信息显示
            mPoiCloudOverlay.removeFromMap();
            // 在地图上显示查询到的点
            mPoiCloudOverlay.addToMap(context);
        }
    }


    /**
     * id搜索回调
     */
    public void onCloudItemDetailSearched(CloudItemDetail item, int rCode) {
        // On success this clears the whole map, flies the camera to the item and places one marker
        // on it. Any other rCode, or a null item, only logs the code.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && item != null) {
            if (mCloudIDMarer != null) {
                mCloudIDMarer.destroy();
            }
            mAMap.clear();
            LatLng latlng = TMAMapUtil.convertToLatLng(item.getLatLonPoint());
            // The CameraPosition arguments are target, zoom 18, tilt 0 and bearing 30.
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(latlng, 18,
                            0, 30)));
            // The default pin is tinted with hue 210.0.
            mCloudIDMarer = mAMap.addMarker(new MarkerOptions()
                    .position(latlng)
                    .title(item.getTitle())
                    .icon(BitmapDescriptorFactory.defaultMarker(210.0F)));
            items.add(item);
            TMLogUtils.d(TAG, "_id" + item.getID());
            TMLogUtils.d(TAG, "_location" + item.getLatLonPoint().toString());
            TMLogUtils.d(TAG, "_name" + item.getTitle());
            TMLogUtils.d(TAG, "_address" + item.getSnippet());
            TMLogUtils.d(TAG, "_caretetime" + item.getCreatetime());
            TMLogUtils.d(TAG, "_updatetime" + item.getUpdatetime());
            TMLogUtils.d(TAG, "_distance" + item.getDistance());
            TMLogUtils.d(TAG, "onCloudItemDetailSearched");
            Map<String, String> map = item.getCustomfield();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object val = entry.getValue();
                Log.d(TAG, key + "   " + val);
            }
        } else {
            TMLogUtils.d(TAG, "id查询，错误码-rCode：" + rCode);
        }

    }

    /**
     * 原有得服务端大头针
     */
    public void searchByNativeServer(AMapSearchByLocalListener amapSearchByLocalListener, MapLoadMarkFinishListener mapLoadMarkFinishListener) {
        // Both listeners are stored before the request starts, so the response handler and the
        // later delayed finish callback use these values.
        aMapSearchByLocalListener = amapSearchByLocalListener;
        this.loadMarkFinishListener = mapLoadMarkFinishListener;
        new Thread() {
            @Override
            public void run() {
                String url = TMRequestUrlUtils.getMapActivityPointList();
                TMLogUtils.d(TAG, url);
                // 获取活动地图点列表
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG, "获取活动地图点接口失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG, "获取活动地图点接口:" + response);
                        TMRespMsgVO<TMMapActivityVo> respMsgVO = TMRespMsgVO.fromJson(response, TMMapActivityVo.class);

                        TMLogUtils.d(TAG, "获取活动地图点接口2:" + new Gson().toJson(respMsgVO));
                        //树立当前大头针
                        if (respMsgVO != null && respMsgVO.getSuccess() == 1 && respMsgVO.getObject() != null && respMsgVO.getObject().getTmRespActivityMapVOList() != null) {
                            // The "activity" tag makes searchServerResult cache the list in
                            // TMApplication.mapActivityMapVos.
                            searchServerResult(respMsgVO.getObject().getTmRespActivityMapVOList(), "activity");
                        } else if (respMsgVO != null) {
                            // When the server reports failure, its message is shown as a toast; a
                            // response that parses to null only gets logged.
                            showToast(context, respMsgVO.getMessage());
                        }
                    }
                });
            }
        }.start();
    }


    /**
     * 原有得服务端大头针
     */
    public void getMapVenuePointList(AMapSearchByLocalListener amapSearchByLocalListener) {
        // Fetches venue points the same way as searchByNativeServer but replaces only the success
        // listener; the finish callback uses the listener from an earlier searchByNativeServer
        // call, if any.
        aMapSearchByLocalListener = amapSearchByLocalListener;
        new Thread() {
            @Override
            public void run() {
                String url = TMRequestUrlUtils.getMapVenuePointList();
                TMLogUtils.d(TAG, url);
                // 获取场馆地图点列表
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TMLogUtils.d(TAG, "获取场馆地图点接口失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TMLogUtils.d(TAG, "获取场馆地图点接口:" + response);
                        TMRespMsgVO<TMMapActivityVo> respMsgVO = TMRespMsgVO.fromJson(response, TMMapActivityVo.class);
                        TMLogUtils.d(TAG, "获取场馆地图点接口2:" + new Gson().toJson(respMsgVO));
                        //树立大头针
                        if (respMsgVO != null && respMsgVO.getSuccess() == 1 && respMsgVO.getObject() != null && respMsgVO.getObject().getTmRespVenueVOList() != null) {
                            // The "venue" tag routes the cached list to
                            // TMApplication.mapVenueMapVos.
                            searchServerResult(respMsgVO.getObject().getTmRespVenueVOList(), "venue");
                        } else if (respMsgVO != null) {
                            showToast(context, respMsgVO.getMessage());
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Redraws only when the map exists and the list is non-empty: it clears the map, notifies
     * success, then adds one marker per entry and records each marker in markerList. The delayed
     * finish and the cache write below run in every case, including an empty or null list.
     */
    private void searchServerResult(List<TMMapActivityVo> mapActivityMapVos, String urlDateType) {
        if (mAMap != null) {
            if (mapActivityMapVos != null && mapActivityMapVos.size() > 0) {
                //先进行清除
                mAMap.clear();
                if (aMapSearchByLocalListener != null) {
                    aMapSearchByLocalListener.success();
                }
                mapServerOverlay = new TMMapServerOverlay(mAMap, mapActivityMapVos);
                //删除老得mark
                mapServerOverlay.removeFromMap();
                mapServerOverlay.addToMap(context, new TMMapServerOverlay.TMMapServerOverLayAddMarkListener() {
                    @Override
                    public void addMark(Marker marker) {
                        markerList.add(marker);
                    }
                });

            }
        }
        // Fires 2000 ms after this call on the handler's thread, even when nothing was drawn, and
        // passes the shared markerList itself rather than a copy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadMarkFinishListener != null) {
                    loadMarkFinishListener.finish(markerList);
                }
            }
        }, 2000);

        // For example, a venue response arrives with urlDateType "venue", fails the first test and
        // stores the list in TMApplication.mapVenueMapVos. Any other tag caches nothing.
        if (urlDateType.equals("activity")) {
            TMApplication.mapActivityMapVos = mapActivityMapVos;
        } else if (urlDateType.equals("venue")) {
            TMApplication.mapVenueMapVos = mapActivityMapVos;
        }
    }

    /**
     * Adds markers for a list the caller supplies without fetching or clearing the map, appending
     * them to the same markerList that finish delivers.
     */
    public void setServerBeforeLoad(List<TMMapActivityVo> list) {
        if (mAMap != null) {
            mapServerOverlay = new TMMapServerOverlay(mAMap, list);
            //删除老得mark
            mapServerOverlay.removeFromMap();
            mapServerOverlay.addToMap(context, new TMMapServerOverlay.TMMapServerOverLayAddMarkListener() {
                @Override
                public void addMark(Marker marker) {
                    markerList.add(marker);
                }
            });
        }
    }

    public void showToast(Context context, String msg) {
        WYToast.showShortToast(context, msg);
    }

    /**
     * Called once per non-empty cloud or server result, after the map is cleared and before the
     * new pins are added.
     */
    public interface AMapSearchByLocalListener {
        void success();
    }

    /**
     * Receives the shared markerList object collected by the server overlays.
     */
    public interface MapLoadMarkFinishListener {
        void finish(List<Marker> markerList);
    }
}
