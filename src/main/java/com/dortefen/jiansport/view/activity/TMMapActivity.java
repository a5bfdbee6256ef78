/*
 * Runs the home map screen: it shows a map, feeds device fixes into it as its location source,
 * keeps a "my location" marker, and lets the user tap activity markers to enlarge them and open a
 * list of activities for that spot. Each fix updates myLocationLatitde/Longitude, which later set
 * the camera and the location marker, and which onMarkerClick uses to tell the location marker
 * from activity markers. A tap on an activity marker goes to the presenter with a listener whose
 * toBig, toSmail and isNoSameMark callbacks swap icons between beforeMark and the tapped marker
 * and request the list, which returns through getTMActivityListByLocationId. Per-marker state
 * lives in markerBooleanMap, keyed by the integer part of each marker's z-index, and most map,
 * button and list events go through restoreMark to shrink the enlarged marker and close the list.
 */
package com.dortefen.jiansport.view.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.TMAMapMarkToBigOrSmailListener;
import com.dortefen.jiansport.expand.TMHomeActivityListView;
import com.dortefen.jiansport.expand.TMListener;
import com.dortefen.jiansport.expand.TMRequestDataLoadView;
import com.dortefen.jiansport.expand.vo.TMMarkerBigBitVo;
import com.dortefen.jiansport.presenter.TMHomePresenter;
import com.dortefen.jiansport.utils.TMACache;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMShareSqlUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.TMUmStrIdDic;
import com.dortefen.jiansport.vender.amap.TMAMapCloudSearchService;
import com.dortefen.jiansport.vender.amap.TMAMapLocation;
import com.dortefen.jiansport.vender.amap.TMAMapSensorEvent;
import com.dortefen.jiansport.view.ITMMapView;
import com.dortefen.jiansport.vo.activity.TMRespActivityTypeVO;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMMapActivity extends TMBaseActivity implements AMap.OnMarkerClickListener, LocationSource,
        ITMMapView {
    public static final String Action_Release_Success_Refresh_Map = "Release_Success_Refresh_Map";
    private String TAG = "TMMap(地图)";
    MapView mapView;
    AMap aMap = null;
    TMAMapLocation tmLocationExpand;
    /**
     * Zoom level saved when the camera stops moving, or the resource default set by
     * setMyLocationNotZero; onCameraChange compares against it so only zoom changes, not pans,
     * restore the enlarged marker.
     */
    private float currentZoom;
    /**
     * Stays false until the first successful fix after activate or after onPause resets it; the
     * first fix adds the marker and centers the camera, and later fixes only move the marker.
     */
    private boolean mFirstFix = false;
    Marker mLocMarker;
    private TMAMapSensorEvent mSensorHelper;
    TMAMapCloudSearchService tmaMapCloudSearchService;
    /**
     * Holds marker bitmaps keyed by marker title; markToBig and restoreMark both read from it with
     * getAsBitmap(marker.getTitle()).
     */
    TMACache cache = TMACache.get(TMApplication.context);
    /**
     * The presenter is given this activity twice plus the cache, and its results come back through
     * the ITMMapView methods at the end of this class.
     */
    TMHomePresenter tmHomePresenter = new TMHomePresenter(this, cache, this);
    /**
     * Small icon of the marker that is currently enlarged; restoreMark falls back to it when the
     * cache has no bitmap, and does nothing at all while it is null.
     */
    public Bitmap beforeMarkBit;
    TMShareSqlUtils tmsp;
    /**
     * Starts true, so the location button shows no failure toast until a fix has actually failed.
     */
    boolean isLocationSuccess = true;//定位是否成功

    /**
     * When true, onResume runs the nearby search again; each successful search sets it back to
     * false.
     */
    public boolean isNeedRefresh = false;

    Handler handler = new Handler();
    String userId;
    /**
     * Marker whose icon is currently enlarged; restoreMark shrinks it, but the field is only
     * replaced, never cleared, so later restores apply the small icon to it again.
     */
    public Marker beforeMark;
    /**
     * Entries hold a marker's original marker, small bitmap and big flag, keyed by getMarkTypeId
     * of its z-index; for example z-index 12.0 gives "12.0" and then the key "12".
     */
    Map<String, TMMarkerBigBitVo> markerBooleanMap = new HashMap<>();
    @BindView(R.id.map_refresh_text)
    TextView refreshText;
    @BindView(R.id.content_main)
    LinearLayout contentLl;
    @BindView(R.id.home_location_text)
    TextView locationText;

    LocationSource.OnLocationChangedListener onLocationChangedListener;

    public TMHomeActivityListView tmHomeActivityListView;
    @BindView(R.id.home_release_and_location_rl)
    RelativeLayout releaseAndLocationRL;

    TMRequestDataLoadView requestDataLoadView;
    private String clickTypeId;
    /**
     * Set only by markToBig and passed to the presenter with every tap.
     */
    Marker bigMark = null;//当前变大的mark

    /**
     * Last known device position; 0 means no fix yet, and setMyLocationNotZero then swaps in
     * resource defaults. onMarkerClick compares marker positions against these exact values.
     */
    double myLocationLatitde;
    double myLocationLongitude;
    /**
     * Camera target saved after each finished move.
     */
    private double centerLatitude;
    private double centerLongtude;

    /**
     * Order matters here: the map view must get savedInstanceState in onCreate before getMap,
     * views are bound after setContentView, and initView runs before initMap so search markers go
     * on the map before the location layer is enabled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_home_drawer_activity);
        setTranslucentStatus();
        mapView = (MapView) findViewById(R.id.home_map_view);
        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMarkerClickListener(this);
        }
        tmsp = TMShareSqlUtils.getIntance(TMMapActivity.this);
        initView();
        initMap();
    }

    /**
     * Registers the orientation sensor helper and then fills the map with markers: cloud items
     * already held in TMApplication are drawn straight away and the method returns early,
     * otherwise a nearby search runs.
     */
    public void initView() {
        tmHomeActivityListView = (TMHomeActivityListView) findViewById(R.id.home_activity_List_view);
        mSensorHelper = new TMAMapSensorEvent(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

        if (TMApplication.mCloudItems != null) {
            tmaMapCloudSearchService = new TMAMapCloudSearchService(this, aMap);
            tmaMapCloudSearchService.setYunSearchMark(TMApplication.mCloudItems);
            return;
        }
        amapSearchByLocat();
    }

    //高德周边查询
    public void amapSearchByLocat() {
        // Reuses the search service if it exists. On success it clears the refresh flag, fills in
        // default coordinates if there is no fix yet, and adds the location marker again at the
        // known or default position.
        if (tmaMapCloudSearchService == null) {
            tmaMapCloudSearchService = new TMAMapCloudSearchService(TMMapActivity.this, aMap);
        }
        tmaMapCloudSearchService.searchByLocal(new TMAMapCloudSearchService.AMapSearchByLocalListener() {
            @Override
            public void success() {
                isNeedRefresh = false;
                setMyLocationNotZero();
                addMyLocationMarker(new LatLng(myLocationLatitde, myLocationLongitude));
            }
        });
    }

    /**
     * Sets up map UI and the listeners that keep the enlarged marker and the zoom state in step
     * with user actions on the map.
     */
    public void initMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-15000);//隐藏地图logo底部View
        uiSettings.setZoomControlsEnabled(false);//不显示缩放按钮
        aMap.setLocationSource(this);// 设置定位监听

        // With the location layer enabled, the map calls activate on this LocationSource, which
        // starts the location updates below.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // onCameraChange fires repeatedly while the camera moves; comparing with the last
                // settled zoom means a plain pan keeps the enlarged marker, while any zoom change
                // shrinks it and closes the list.
                if (cameraPosition.zoom != currentZoom) {
                    restoreMark(beforeMark);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                centerLatitude = cameraPosition.target.latitude;
                centerLongtude = cameraPosition.target.longitude;
                currentZoom = cameraPosition.zoom;
            }
        });


        //地图加载完成事件回调接口
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Makes sure coordinates and zoom have defaults even if no fix has arrived when
                // the map finishes loading.
                setMyLocationNotZero();
            }
        });

        //地图点击监听回调接口
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                restoreMark(beforeMark);
            }
        });
    }

    /**
     * Both buttons first apply default coordinates if needed and shrink any enlarged marker.
     * Refresh reruns the nearby search; the location button asks for location permissions and,
     * once granted, raises the location marker and moves the camera to the last known position at
     * zoom 14.5.
     */
    @OnClick({R.id.home_location_text,
            R.id.map_refresh_text})
    public void setMapViewClick(View view) {
        setMyLocationNotZero();
        restoreMark(beforeMark);
        switch (view.getId()) {
            case R.id.map_refresh_text:
                amapSearchByLocat();
                break;
            case R.id.home_location_text:
                MobclickAgent.onEvent(TMMapActivity.this, TMUmStrIdDic.Home_Location);
                Acp.getInstance(TMMapActivity.this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                        Manifest.permission.ACCESS_WIFI_STATE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                if (mLocMarker != null) {
                                    mLocMarker.setToTop();
                                }
                                aMap.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), 14.5f));
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                // Runs right after the request call returns and uses the flag set by the latest
                // location callback, not the permission result.
                if (!isLocationSuccess) {
                    Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returning true marks the click as handled. A marker counts as an activity marker only when
     * both its latitude and its longitude differ from the device position; a marker sharing
     * exactly one coordinate with it matches neither branch and only logs.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {//显示聚合信息
        TMLogUtils.d(TAG, "mark点击生效：" + marker.getTitle() + "||" + marker.getZIndex());
        if (marker.getPosition().latitude != myLocationLatitde && marker.getPosition().longitude != myLocationLongitude) {
            MobclickAgent.onEvent(TMMapActivity.this, TMUmStrIdDic.Home_ActivityPoint);
            // The presenter gets the state map, the last enlarged marker and the tapped one, and
            // answers through one of the three callbacks below.
            tmHomePresenter.markToBigOrSmail(markerBooleanMap, bigMark, marker, new TMAMapMarkToBigOrSmailListener() {
                @Override
                public void toBig() {
                    // Shrinks the previous marker in place and clears its big flag without closing
                    // the list, unlike restoreMark, which also runs the close animation.
                    if (beforeMarkBit != null && beforeMark != null) {
                        beforeMark.setIcon(BitmapDescriptorFactory.fromBitmap(beforeMarkBit));
                        String str = getMarkTypeId(Float.toString(beforeMark.getZIndex()));
                        if (markerBooleanMap.containsKey(str)) {
                            markerBooleanMap.get(str).setBig(false);
                        }
                    }
                    // Remembers the tapped marker's original marker and small bitmap from its map
                    // entry, so restoreMark can later put the small icon back.
                    beforeMark = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getBeforeMark();
                    beforeMarkBit = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getSmailBit();
                    markToBig(marker);
                    //调接口
                    clickTypeId = getMarkTypeId(Float.toString(marker.getZIndex()));
                    // The user id stored under "userId" goes with the type id to the list request;
                    // an empty stored value is sent as "0".
                    userId = TMShareSqlUtils.getIntance(TMMapActivity.this).getString("userId");
                    if (userId.equals("")) {
                        userId = "0";
                    }
                    // Start of the request; getTMActivityListByLocationId uses it to make the list
                    // wait at least 120 ms after the tap.
                    startTime = System.currentTimeMillis();
                    tmHomePresenter.getTMActivityListByLocationId(clickTypeId, userId);
                    // The close listener is set again on every tap, so closing the list always
                    // shrinks the marker enlarged last.
                    tmHomeActivityListView.setCloseListener(new TMHomeActivityListView.HomeActivityListViewCloseListener() {
                        @Override
                        public void close() {
                            MobclickAgent.onEvent(TMMapActivity.this, TMUmStrIdDic.Home_Activity_ListCancel);
                            restoreMark(beforeMark);
                        }
                    });
                }

                // Runs restoreMark, which shrinks the enlarged marker and closes the list.
                @Override
                public void toSmail() {
                    restoreMark(beforeMark);
                }

                // Used when the tapped marker is not the enlarged one: a full restore, list close
                // included, then the same steps as toBig.
                @Override
                public void isNoSameMark() {
                    restoreMark(beforeMark);
                    beforeMark = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getBeforeMark();
                    beforeMarkBit = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getSmailBit();
                    markToBig(marker);
                    //调接口
                    clickTypeId = getMarkTypeId(Float.toString(marker.getZIndex()));
                    userId = TMShareSqlUtils.getIntance(TMMapActivity.this).getString("userId");
                    if (userId.equals("")) {
                        userId = "0";
                    }
                    startTime = System.currentTimeMillis();
                    tmHomePresenter.getTMActivityListByLocationId(clickTypeId, userId);
                    tmHomeActivityListView.setCloseListener(new TMHomeActivityListView.HomeActivityListViewCloseListener() {
                        @Override
                        public void close() {
                            MobclickAgent.onEvent(TMMapActivity.this, TMUmStrIdDic.Home_Activity_ListCancel);
                            restoreMark(beforeMark);
                        }
                    });
                }
            });

        } else if (marker.getPosition().latitude == myLocationLatitde && marker.getPosition().longitude == myLocationLongitude) {
            MobclickAgent.onEvent(TMMapActivity.this, TMUmStrIdDic.Home_MyLoction);
        }
        return true;
    }

    public void markToBig(Marker marker) {
        if (aMap != null) {
            // Uses the full-size cached bitmap for this marker's title, scaled to the big marker
            // dimensions. If the scaled bitmap is null, the icon, the big flag and bigMark stay as
            // they were.
            Bitmap bitmap = cache.getAsBitmap(marker.getTitle());
            bitmap = Utils.zoomImg(bitmap, Utils.getMarkBigDimensWidth(TMMapActivity.this),
                    Utils.getMarkBigDimensHeight(TMMapActivity.this));
            if (bitmap != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                if (markerBooleanMap.containsKey(getMarkTypeId(Float.toString(marker.getZIndex())))) {
                    markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).setBig(true);
                }
                bigMark = marker;
            }
        }
    }

    public void restoreMark(Marker mark) {
        // The list close animation runs on every call, even when there is no enlarged marker to
        // restore.
        tmHomeActivityListView.closeAnim(releaseAndLocationRL);

        if (beforeMarkBit != null && mark != null) {
            // The cached bitmap by title is preferred and applied unscaled; the saved small bitmap
            // is the fallback when the cache has none.
            Bitmap bit = cache.getAsBitmap(mark.getTitle());
            if (bit != null) {
                mark.setIcon(BitmapDescriptorFactory.fromBitmap(bit));
            } else {
                mark.setIcon(BitmapDescriptorFactory.fromBitmap(beforeMarkBit));
            }
            String str = getMarkTypeId(Float.toString(mark.getZIndex()));
            if (markerBooleanMap.containsKey(str)) {
                markerBooleanMap.get(str).setBig(false);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Keeps the map's listener and starts location through TMAMapLocation, whose callbacks
        // update the position fields and the location marker.
        this.onLocationChangedListener = onLocationChangedListener;
        TMLogUtils.i(TAG, "定位初始化");
        tmLocationExpand = new TMAMapLocation(TMMapActivity.this, new TMListener<AMapLocation>() {
            @Override
            public void success(AMapLocation amapLocation) {
                // A success clears an earlier failure, so the location button stops showing the
                // toast.
                isLocationSuccess = true;
                myLocationLatitde = amapLocation.getLatitude();
                myLocationLongitude = amapLocation.getLongitude();
                LatLng sourceLatLng = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                if (!mFirstFix) {
                    mFirstFix = true;
                    addMyLocationMarker(sourceLatLng);//添加定位图标
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(sourceLatLng, 14.5f));//移动地图中心点到定位点
                } else {
                    // Later fixes only move the existing marker and leave the camera where the
                    // user put it.
                    mLocMarker.setPosition(sourceLatLng);
                }
            }

            // On failure the last known position is kept if there is one, otherwise the defaults
            // are used; the marker is redrawn there and the camera moves to the initial zoom
            // resource.
            @Override
            public void failed(String failMessage) {
                TMLogUtils.i(TAG, failMessage);
                isLocationSuccess = false;
                setMyLocationNotZero();
                addMyLocationMarker(new LatLng(myLocationLatitde, myLocationLongitude));
                aMap.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude),
                                Float.parseFloat(getResources().getString(R.string.initialize_zoom))));
            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }

    @Override
    public void deactivate() {
        // Drops the map's listener and stops location through destory.
        onLocationChangedListener = null;
        if (tmLocationExpand != null) {
            tmLocationExpand.destory();
        }
    }

    //没有定位坐标或缩放级别时使用默认值
    public void setMyLocationNotZero() {
        // A zero in either coordinate replaces both: latitude 0 with longitude 120 becomes the
        // default pair. The zoom works the same way, where 0 means unset and the initialize_zoom
        // resource is used.
        if (myLocationLatitde == 0 || myLocationLongitude == 0) {
            myLocationLatitde = Double.parseDouble(
                    getResources().getString(R.string.default_latitude));
            myLocationLongitude = Double.parseDouble(
                    getResources().getString(R.string.default_longitude));
        }
        if (currentZoom == 0) {
            currentZoom = Float.parseFloat(getResources().getString(R.string.initialize_zoom));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Map view teardown follows the activity's own onDestroy.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Map view resume must match the activity lifecycle so the map renders after returning.
        mapView.onResume();
        umPageResumeStat(TMUmStrIdDic.Home_Page, TMMapActivity.this);
        // onPause sets the helper to null, so after a pause a new helper is made here and linked
        // to the existing location marker.
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        } else {
            mSensorHelper = new TMAMapSensorEvent(TMMapActivity.this);
            if (mSensorHelper != null) {
                mSensorHelper.registerSensorListener();
                if (mSensorHelper.getCurrentMarker() == null && mLocMarker != null) {
                    mSensorHelper.setCurrentMarker(mLocMarker);
                }
            }
        }

        // Reruns the search only when the flag is set; a successful search resets it.
        if (isNeedRefresh) {
            amapSearchByLocat();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        umPagePauseStat(TMUmStrIdDic.Home_Page, TMMapActivity.this);
        // Unregisters the sensor, unlinks the marker and drops the helper, so onResume builds a
        // new one.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        mapView.onPause();
        // Stops location updates and resets mFirstFix, so the next successful fix adds the marker
        // again and recenters the camera.
        if (tmLocationExpand != null) {
            tmLocationExpand.destory();
        }
        mFirstFix = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The map view writes its own state into the same bundle that onCreate later passes back
        // to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }


    /**
     * Replaces any previous location marker with one whose icon is scaled to dimen_108_dip square.
     */
    public void addMyLocationMarker(LatLng latLng) {
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        Bitmap bitmap = Utils.resouceToBitMap(TMMapActivity.this, R.mipmap.amap_icon_location);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap
                (Utils.zoomImg(bitmap, (int) getResources().getDimension(R.dimen.dimen_108_dip), (int)
                        getResources().getDimension(R.dimen.dimen_108_dip)));
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // A center anchor puts the middle of the icon on the coordinate instead of its bottom
        // edge.
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        mLocMarker = aMap.addMarker(options);
        // mSensorHelper is null between onPause and onResume; onResume then links the new helper
        // to this marker.
        if (mSensorHelper != null) {
            mSensorHelper.setCurrentMarker(mLocMarker);
        }
    }

    /**
     * Replaces the location marker with the unscaled resource icon, made draggable and drawn above
     * other markers.
     */
    private void drawMyLocationMarkToMap(LatLng latLng) {
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_icon_location)).draggable(true);
        mLocMarker = aMap.addMarker(markerOption);
        mLocMarker.setToTop();
    }


    /**
     * Time the last list request was sent, in milliseconds, set by the marker callbacks.
     */
    private long startTime;

    /**
     * 根据当前定位点的经纬度定位打开聚合列表
     *
     * @param tmRespActivityTypeVOList
     */
    @Override
    public void getTMActivityListByLocationId(final List<TMRespActivityTypeVO> tmRespActivityTypeVOList) {
        // Chooses an animation type from the shape of the result, resets the list view, waits
        // until at least 120 ms have passed since the request, fills the list, and 200 ms after
        // the fill finishes pops it up to a height that depends on the type.
        TMLogUtils.d(TAG, "有数据");

        // Types: one point with one activity is "1", one point with several is "2", several points
        // each with one activity is "3", several points with at least one holding several is "4".
        // An empty list, or one point with no activities, leaves "" and no popup runs.
        String animType = "";
        Boolean isItemOnlyOne = true;
        if (tmRespActivityTypeVOList.size() == 1) {
            if (tmRespActivityTypeVOList.get(0).getTmRespActivityVOList().size() == 1) {//只有1个点，这个点有1个活动
                animType = "1";
            } else if (tmRespActivityTypeVOList.get(0).getTmRespActivityVOList().size() > 1) {//只有一个点，这个点有多个活动
                animType = "2";
            }
        } else if (tmRespActivityTypeVOList.size() > 1) {
            for (int i = 0; i < tmRespActivityTypeVOList.size(); i++) {
                if (tmRespActivityTypeVOList.get(i).getTmRespActivityVOList().size() > 1) {//点击过的点聚合过
                    isItemOnlyOne = false;
                }
            }
            if (isItemOnlyOne) {//有多个点，这些点都没聚合，即每个聚合里面都只有一个活动
                animType = "3";
            } else {//有多个点，这些点里至少有一个聚合了多个活动
                animType = "4";
            }
        }
        final String finalAnimType = animType;
        tmHomeActivityListView.activityListReaster();

        long endTime = System.currentTimeMillis();
        long delayedTime;
        // Worked example: a reply after 50 ms waits another 70 ms, and a reply after 300 ms is
        // shown at once.
        if (endTime - startTime >= 120) {
            delayedTime = 0;
        } else {
            delayedTime = 120 - (endTime - startTime);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A click in the list also shrinks the enlarged marker and closes the list.
                tmHomeActivityListView.initListView(tmRespActivityTypeVOList, new TMHomeActivityListView.HomeActivityListBaoMingClickListener() {
                    @Override
                    public void click() {
                        restoreMark(beforeMark);
                    }
                }, new TMHomeActivityListView.HomeActivityListInitFinsishListener() {
                    @Override
                    public void initFinish() {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Heights per type: "1" uses dimen_298_dip, "2" dimen_466_dip, "3"
                                // dimen_398_dip and "4" dimen_542_dip; releaseAndLocationRL is
                                // passed as well.
                                switch (finalAnimType) {
                                    case "1":
                                        tmHomeActivityListView.popupAnim(releaseAndLocationRL,
                                                getResources().getDimension(R.dimen.dimen_298_dip));
                                        break;
                                    case "2":
                                        tmHomeActivityListView.popupAnim(releaseAndLocationRL,
                                                getResources().getDimension(R.dimen.dimen_466_dip));
                                        break;
                                    case "3":
                                        tmHomeActivityListView.popupAnim(releaseAndLocationRL,
                                                getResources().getDimension(R.dimen.dimen_398_dip));
                                        break;
                                    case "4":
                                        tmHomeActivityListView.popupAnim(releaseAndLocationRL,
                                                getResources().getDimension(R.dimen.dimen_542_dip));
                                        break;
                                }
                            }
                        }, 200);
                    }
                });
            }
        }, delayedTime);

    }

    @Override
    public void getActivityListFail() {
        TMLogUtils.d(TAG, "没有数据");
        Toast.makeText(this, "没有搜索到数据哦!", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showLoading() {
        // A new loading popup is made on every call and anchored to the content layout; hideLoad
        // dismisses the one created last.
        requestDataLoadView = new TMRequestDataLoadView(TMMapActivity.this);
        requestDataLoadView.setPopupWindowLocationAndShow(contentLl);
    }

    @Override
    public void hideLoad() {
        if (requestDataLoadView != null) {
            requestDataLoadView.dismiss();
        }
    }

    /**
     * Float.toString always gives a decimal point for values like these, so 12.0f becomes "12.0"
     * and then "12"; a string with no dot is returned as it is.
     */
    private String getMarkTypeId(String markerId) {//去除markerId中小数点及其后的部分
        if (markerId.contains(".")) {
            return markerId.substring(0, markerId.indexOf("."));
        }
        return markerId;
    }
}
