/*
 * Shows activity markers on a map around the user's position, keeps a custom marker at that
 * position, and lets the user tap a marker to enlarge it and slide up a list of the activities at
 * that spot. onCreateView reads optional target coordinates from the arguments, starts loading
 * markers, then wires the map listeners and makes this fragment the map's location source.
 * Location callbacks in activate fill the myLocation fields and place the location marker. A
 * marker tap goes to the presenter, which picks toBig, toSmail or isNoSameMark. The fragment then
 * swaps icons using beforeMark, beforeMarkBit and markerBooleanMap entries looked up by
 * getMarkTypeId of the z-index, and asks the presenter for the list, which returns through
 * getTMActivityListByLocationId. restoreMark is the shared undo path, called from map taps, zoom
 * changes, button clicks and list callbacks.
 */
package com.dortefen.jiansport.view.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.other.TMAMapMarkToBigOrSmailListener;
import com.dortefen.jiansport.expand.other.TMHomeActivityListView;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.expand.vo.TMMarkerBigBitVo;
import com.dortefen.jiansport.presenter.TMHomePresenter;
import com.dortefen.jiansport.utils.TMACache;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.amap.TMAMapCloudSearchService;
import com.dortefen.jiansport.vender.amap.TMAMapLocation;
import com.dortefen.jiansport.vender.amap.TMSensorEvent;
import com.dortefen.jiansport.view.ITMMapView;
import com.dortefen.jiansport.vo.activity.TMRespActivityTypeVO;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMActivityMapFragment extends TMBaseV4Fragment2 implements AMap.OnMarkerClickListener, LocationSource, ITMMapView {

    /**
     * Static, so it is shared by every instance. It is set by the location callbacks, and while it
     * is false the location button also asks for the wider permission set and shows the failure
     * toast.
     */
    public static boolean isLocationSuccess = false;
    Context context;
    View view;
    @BindView(R.id.activity_map_fragment_location_text)
    TextView locationText;
    @BindView(R.id.activity_map_fragment_refresh_text)
    TextView refreshText;
    MapView mapView;
    TMRequestDataLoadView requestDataLoadView;
    @BindView(R.id.activity_map_fragment_content_rl)
    RelativeLayout contentLl;
    /**
     * Last known position. Zero in either field counts as unknown and is replaced by the resource
     * defaults in setMyLocationNotZero.
     */
    double myLocationLatitde, myLocationLongitude;
    /**
     * Updated only when a camera move finishes, so onCameraChange compares against the last
     * settled zoom. Zero means not yet known.
     */
    private float currentZoom;
    private double centerLatitude, centerLongtude;
    //可用的定位工具类，用来拿到当前用户所在位置
    TMAMapLocation tmLocationExpand;
    OnLocationChangedListener onLocationChangedListener;
    Marker mLocMarker;
    public Marker beforeMark;//放大之前的mark，以便缩小
    public Bitmap beforeMarkBit;//放大之前的mark图标，并将以通过这个值去还原它的图标
    TMAMapCloudSearchService tmaMapCloudSearchService;//云搜索

    /**
     * Target coordinates parsed from the arguments. Both must be non-zero for the one-off target
     * search to run.
     */
    double searchLongitude = 0, searchLatitude = 0;
    boolean isActivityMarkSearch = false;//是否是搜索了一个活动mark，如果是将会对此活动再进行一次云搜索

    private String TAG = "TMMap(地图)";//日志TAGS
    AMap aMap = null;
    @BindView(R.id.activity_map_fragment_location_rl)
    RelativeLayout releaseAndLocationRL;
    private TMSensorEvent mSensorHelper;//方向感应器辅助类
    /**
     * The first successful fix adds the location marker and recenters the camera, and later fixes
     * only move that marker. onPause clears this flag, so the first fix after a resume recenters
     * again.
     */
    private boolean mFirstFix = false;
    TMACache cache = TMACache.get(TMApplication.context);
    public TMHomeActivityListView tmHomeActivityListView;
    TMShareSqlUtils tmsp;//shareSqlutils工具类
    private String clickTypeId;
    TMHomePresenter tmHomePresenter = new TMHomePresenter(this, cache, getActivity());
    String userId;
    /**
     * Time of the last list request started by a tap. getTMActivityListByLocationId uses it to
     * hold the list back until at least 120 ms after the tap.
     */
    private long startTime;
    public boolean isNeedRefresh=false;
    /**
     * Runs the delayed list and popup animations. onDestroy clears it so none of them run after
     * the view is gone.
     */
    Handler handler=new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
        tmsp = TMShareSqlUtils.getIntance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tm_activity_map_fragment, null);
        ButterKnife.bind(this, view);
        mapView = (MapView) view.findViewById(R.id.activity_map_fragment_mapview);
        // MapView must receive onCreate with the saved state before getMap is used. Its other
        // lifecycle calls are forwarded in onResume, onPause, onDestroy and onSaveInstanceState.
        mapView.onCreate(savedInstanceState);
        //加载地图
        if (aMap != mapView.getMap()) {
            aMap = mapView.getMap();
            //mark点击会先触发
            aMap.setOnMarkerClickListener(this);
        }
        // activate uses tmLocationExpand, so it has to be set before initMap makes this fragment
        // the location source.
        tmLocationExpand = TMAMapLocation.getInstance(context);
        // initData runs first so that isActivityMarkSearch is known before initView may call
        // amapSearchByLocat.
        initData();
        initView();
        initMap();
        return view;
    }

    public void initData() {
        // Any failure leaves the target search off. For example, with no arguments getArguments()
        // returns null, and with a missing key getString returns null, so Double.parseDouble
        // throws. Both cases land in the catch.
        try {
            searchLatitude = Double.parseDouble(getArguments().getString("Para_Latitude"));
            searchLongitude = Double.parseDouble(getArguments().getString("Para_Longitude"));
            // A zero on either axis is treated as no target. For example, 30.5 and 0 turns the
            // search off.
            if (searchLongitude != 0 && searchLatitude != 0) {
                isActivityMarkSearch = true;
            } else {
                isActivityMarkSearch = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isActivityMarkSearch = false;
        }
    }

    public void initView() {
        tmHomeActivityListView = (TMHomeActivityListView) view.findViewById(R.id.activity_map_fragment_listview);

        mSensorHelper = TMSensorEvent.getInstance(context);
        // The helper gets its marker later through setCurrentMarker, in addMyLocationMarker and
        // onResume.
        mSensorHelper.registerOrientationSensorListener();

        //进行云加载，如果是打开活动详细时，进行额外的加载
        if (TMApplication.mapActivityMapVos != null) {
            tmaMapCloudSearchService = new TMAMapCloudSearchService(context, aMap);
            tmaMapCloudSearchService.setServerBeforeLoad(TMApplication.mapActivityMapVos);
        } else {
            amapSearchByLocat();
        }
    }

    /**
     * Reuses the service if it exists and starts a marker search with two callbacks. success
     * resets isNeedRefresh, fills in default coordinates if needed and redraws the location
     * marker. finish only acts while a target search is pending.
     */
    public void amapSearchByLocat() {
        if (tmaMapCloudSearchService == null) {
            tmaMapCloudSearchService = new TMAMapCloudSearchService(context, aMap);
        }
        if (isActivityMarkSearch) {
            showLoading();
        }
        tmaMapCloudSearchService.searchByNativeServer(new TMAMapCloudSearchService.AMapSearchByLocalListener() {
            @Override
            public void success() {
                isNeedRefresh=false;
                setMyLocationNotZero();
                addMyLocationMarker(new LatLng(myLocationLatitde, myLocationLongitude));
            }
        }, new TMAMapCloudSearchService.MapLoadMarkFinishListener() {
            @Override
            public void finish(List<Marker> markerList) {
                if (isActivityMarkSearch) {
                    // The flag is cleared first, so later reloads (refresh button, onResume) do
                    // not recenter or re-tap the target again.
                    isActivityMarkSearch = false;
                    hideLoad();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(searchLatitude, searchLongitude), currentZoom));
                    for (int i = 0; i < markerList.size(); i++) {
                        // The target marker is found by its snippet, which must be the latitude
                        // string followed by the longitude string. For example, 30.5 and 114.3
                        // give "30.5114.3". A matching marker is passed to onMarkerClick as if the
                        // user had tapped it.
                        if (markerList.get(i).getSnippet().equals(Double.toString(searchLatitude) + Double.toString(searchLongitude))) {
                            onMarkerClick(markerList.get(i));//相当于点击了一次marker
                        }
                    }
                }
            }
        });
    }

    public void initMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-15000);//隐藏高德logo
        uiSettings.setZoomControlsEnabled(false);

        // With this fragment as the location source, the map drives activate and deactivate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        //在地图界面变化时被调用（暂时就发现在缩放时被调用）
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Only a zoom change shrinks the enlarged marker and closes the list. A pure pan
                // keeps the same zoom and leaves them open.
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

        //map加载好后才能有地址
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Coordinates and zoom are defaulted before the target search runs, so finish has
                // a non-zero zoom to move the camera with.
                setMyLocationNotZero();
                //用户点击活动时
                if (isActivityMarkSearch) {
                    amapSearchByLocat();
                }
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes the list and shrinks the enlarged marker.
                restoreMark(beforeMark);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @OnClick({R.id.activity_map_fragment_refresh_text, R.id.activity_map_fragment_location_text})
    public void setMapViewClick(View view) {
        // Both buttons first make sure the coordinates and zoom are usable and undo any enlarged
        // marker.
        setMyLocationNotZero();
        restoreMark(beforeMark);
        switch (view.getId()) {
            case R.id.activity_map_fragment_location_text:
                Utils.viewClickBigAnim(context, locationText);
                Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_WIFI_STATE).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Once permission is granted, the location marker is raised above the
                        // activity markers and the camera moves to the last known or default
                        // position at zoom 14.5.
                        if (mLocMarker != null) {
                            mLocMarker.setToTop();
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), 14.5f));
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }

                });

                // This runs right after the first request is issued, not inside its callbacks. So
                // while no fix has succeeded, the toast shows whatever the permission result is.
                if (!isLocationSuccess) {
                    Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied(List<String> permissions) {

                        }

                    });
                    WYToast.showShortToast(context, "定位失败,请检查您的网络\n或者请到安全中心开启定位权限");
                }

                break;
            case R.id.activity_map_fragment_refresh_text:
                Utils.viewClickBigAnim(context, refreshText);
                // Refresh reloads the markers and returns the camera to the user's position at
                // zoom 12.
                amapSearchByLocat();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), 12));
                break;
        }
    }


    /**
     * The marker currently shown large. It is passed to the presenter so it can tell whether a tap
     * hits that same marker.
     */
    Marker bigMark =null;
    /**
     * Entries are looked up by getMarkTypeId of a marker's z-index. Each entry holds a big flag,
     * the small bitmap and the marker it belongs to.
     */
    Map<String, TMMarkerBigBitVo> markerBooleanMap = new HashMap<>();

    /**
     * 点击触发事件，如果是含有活动的则会放大显示
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        TMLogUtils.d(TAG, "mark点击生效：" + marker.getTitle() + "||" + marker.getZIndex());

        //判断是否点击到自己的定位图标
        if (marker.getPosition().latitude != myLocationLatitde && marker.getPosition().longitude != myLocationLongitude) {
            tmHomePresenter.markToBigOrSmail(markerBooleanMap, bigMark, marker, new TMAMapMarkToBigOrSmailListener() {
                @Override
                public void toBig() {
                    //恢复上一次被点击的mark
                    MobclickAgent.onEvent(context, "Activity_Search_MapPoint");
                    // The previous enlarged marker is put back to its saved small bitmap directly,
                    // and its entry's big flag is cleared. Unlike restoreMark, this does not close
                    // the list.
                    if (beforeMarkBit != null && beforeMark != null) {
                        beforeMark.setIcon(BitmapDescriptorFactory.fromBitmap(beforeMarkBit));
                        String str = getMarkTypeId(Float.toString(beforeMark.getZIndex()));
                        if (markerBooleanMap.containsKey(str)) {
                            markerBooleanMap.get(str).setBig(false);
                        }
                    }

                    //放大被点击的mark
                    beforeMark = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getBeforeMark();
                    beforeMarkBit = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getSmailBit();
                    markToBig(marker);
                    clickTypeId = getMarkTypeId(Float.toString(marker.getZIndex()));

                    TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
                    userId = tmsp.getString("userId");
                    if (userId.equals("")) {
                        userId = "0";
                    }
                    // Marks the start of the request so the list is held back until at least 120
                    // ms after the tap.
                    startTime=System.currentTimeMillis();
                    tmHomePresenter.postMapActivityBaseInfoList(Double.toString(marker.getPosition().longitude), Double.toString(marker.getPosition().latitude), getUserId(context));
                    // Closing the list also shrinks this marker.
                    tmHomeActivityListView.setCloseListener(new TMHomeActivityListView.HomeActivityListViewCloseListener() {
                        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                        @Override
                        public void close() {
                            restoreMark(beforeMark);
                        }
                    });
                }

                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void toSmail() {
                    // The presenter chose to shrink, so only the undo path runs.
                    restoreMark(beforeMark);

                }

                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void isNoSameMark() {
                    //恢复上一次被点击的mark
                    restoreMark(beforeMark);

                    //放大被点击的mark
                    beforeMark = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getBeforeMark();
                    beforeMarkBit = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getSmailBit();
                    markToBig(marker);
                    clickTypeId = getMarkTypeId(Float.toString(marker.getZIndex()));

                    TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
                    userId = tmsp.getString("userId");
                    if (userId.equals("")) {
                        userId = "0";
                    }
                    startTime=System.currentTimeMillis();
                    tmHomePresenter.postMapActivityBaseInfoList(Double.toString(marker.getPosition().longitude), Double.toString(marker.getPosition().latitude), getUserId(context));
                    tmHomeActivityListView.setCloseListener(new TMHomeActivityListView.HomeActivityListViewCloseListener() {
                        @Override
                        public void close() {
                            restoreMark(beforeMark);
                        }
                    });
                }
            });
        } else {
            //点击到自己的定位图标
            if (marker.getPosition().latitude == myLocationLatitde && marker.getPosition().longitude == myLocationLongitude) {

            }
        }
        // Returning true consumes the tap, so the map skips its default marker handling.
        return true;
    }

    /**
     * Loads the bitmap cached under the marker's title and scales it to the large marker size.
     * Only if the result is non-null does it set the icon, flag the entry as big and record the
     * marker as bigMark.
     */
    public void markToBig(Marker marker) {
        if (aMap != null) {

            //获取bitmap
            Bitmap bitmap = cache.getAsBitmap(marker.getTitle());
            bitmap = Utils.zoomImg(bitmap, Utils.getMarkBigDimensWidth(context), Utils.getMarkBigDimensHeight(context));
            if (bitmap != null) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                //标志这个mark是大的
                if (markerBooleanMap.containsKey(getMarkTypeId(Float.toString(marker.getZIndex())))) {
                    markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).setBig(true);
                }
                bigMark = marker;
            }
        }
    }

    /**
     * 还原旧的mark
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void restoreMark(Marker beforeMark) {
        tmHomeActivityListView.closeAnim(releaseAndLocationRL);

        if (beforeMarkBit != null && beforeMark != null) {
            Bitmap bit = cache.getAsBitmap(beforeMark.getTitle());
            if (bit != null) {
                beforeMark.setIcon(BitmapDescriptorFactory.fromBitmap(bit));
            } else {
                beforeMark.setIcon(BitmapDescriptorFactory.fromBitmap(beforeMarkBit));
            }
            String str = getMarkTypeId(Float.toString(beforeMark.getZIndex()));

            if (markerBooleanMap.containsKey(str)) {
                markerBooleanMap.get(str).setBig(false);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        TMLogUtils.i(TAG, "定位初始化");
        tmLocationExpand.setItmLocationListener(new TMListener<AMapLocation>() {
            @Override
            public void success(AMapLocation amapLocation) {
                isLocationSuccess = true;
                myLocationLatitde = amapLocation.getLatitude();
                myLocationLongitude = amapLocation.getLongitude();
                LatLng location = new LatLng(
                        amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                if (!mFirstFix) {
                    mFirstFix = true;
                    addMyLocationMarker(location);//添加定位图标
                    // Only the first fix after creation or resume moves the camera. Later fixes
                    // leave the user's panning alone.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12));
                } else {
                    //自定义定位图标位置
                    mLocMarker.setPosition(location);
                }
            }

            @Override
            public void failed(String failMessage) {
                TMLogUtils.i(TAG, failMessage);
                isLocationSuccess = false;
                setMyLocationNotZero();
                addMyLocationMarker(new LatLng(myLocationLatitde, myLocationLongitude));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), Float.parseFloat(getResources().getString(R.string.initialize_zoom))));

            }

            @Override
            public void error(String errorMessage) {
            }
        });
    }

    @Override
    public void deactivate() {
        // Drops the map's listener and releases the location helper.
        onLocationChangedListener = null;
        if (tmLocationExpand != null) {
            tmLocationExpand.destory();
        }
    }


    public void setMyLocationNotZero() {
        // If either coordinate is zero, both are replaced. For example, 0 and 114.3 become the
        // default pair from the string resources.
        if (myLocationLatitde == 0 || myLocationLongitude == 0) {
            myLocationLatitde = Double.parseDouble(getResources().getString(R.string.default_latitude));
            myLocationLongitude = Double.parseDouble(getResources().getString(R.string.default_longitude));
        }
        //缩放比例为0也判断
        if ((currentZoom == 0)) {
            currentZoom = Float.parseFloat(getResources().getString(R.string.initialize_zoom));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending list and popup posts are removed so they cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
        if (tmLocationExpand != null) {
            tmLocationExpand.destory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        umPageResume("Activity_GoTo_Map");
        mapView.onResume();
        // onPause releases the helper and sets it to null, so each resume gets it again and
        // re-registers the sensor.
        if (mSensorHelper == null) {
            mSensorHelper = TMSensorEvent.getInstance(context);
            // 注册传感器
            mSensorHelper.registerOrientationSensorListener();
        }
        // Gives the helper the location marker again, because onPause cleared it.
        if (mSensorHelper.getCurrentMarker() == null && mLocMarker != null) {
            mSensorHelper.setCurrentMarker(mLocMarker);
        }
        // isNeedRefresh starts false and is reset by a successful search.
        if(isNeedRefresh){
            amapSearchByLocat();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        umPagePause("Activity_GoTo_Map");
        //注消传感器
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterOrientationSensorSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        mapView.onPause();
        // Makes the first fix after the next resume recenter the camera.
        mFirstFix = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 添加定位工具对应的mark
     */
    public void addMyLocationMarker(LatLng latlng) {
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        //获取原生的bitmap对象并设置为marker的icon
        Bitmap bitmap = Utils.resouceToBitMap(context, R.mipmap.amap_icon_location);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(Utils.zoomImg(bitmap, (int) getResources().getDimension(R.dimen.dimen_108_dip), (int) getResources().getDimension(R.dimen.dimen_108_dip)));
        //因为图标过大，所以缩小
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);

        if (mSensorHelper != null) {
            mSensorHelper.setCurrentMarker(mLocMarker);
        }
    }


    /**
     * Adds the location marker with the unscaled icon, draggable and raised to the top, after
     * removing the old one.
     */
    private void drawMyLocationMarkToMap(LatLng latlng) {
        //删除原来的定位mark
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        //绘制marker
        MarkerOptions markerOption = new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.amap_icon_location))
                .draggable(true);
        mLocMarker = aMap.addMarker(markerOption);
        mLocMarker.setToTop();
    }


    @Override
    public void getTMActivityListByLocationId(final List<TMRespActivityTypeVO> tmRespActivityTypeVOList) {
        TMLogUtils.d(TAG, "有数据");
        String animType = "";
        Boolean isItemOnlyOne = true;
        if (tmRespActivityTypeVOList.size() == 1) {
            if (tmRespActivityTypeVOList.get(0).getTmRespActivityBaseInfoVOList().size() == 1) {
                animType = "1";
            } else if (tmRespActivityTypeVOList.get(0).getTmRespActivityBaseInfoVOList().size() == 2) {
                animType = "2";
            } else if (tmRespActivityTypeVOList.get(0).getTmRespActivityBaseInfoVOList().size() > 2) {
                animType = "4";
            }
        } else if (tmRespActivityTypeVOList.size() > 1) {
            for (int i = 0; i < tmRespActivityTypeVOList.size(); i++) {
                if (tmRespActivityTypeVOList.get(i).getTmRespActivityBaseInfoVOList().size() > 1) {
                    isItemOnlyOne = false;
                }
            }
            if (isItemOnlyOne) {
                animType = "3";
            } else {
                animType = "4";
            }
        }
        final String finalAnimType = animType;
        long endTime=System.currentTimeMillis();
        long delayedTime;
        // Holds the list back until at least 120 ms after the tap. For example, a reply 50 ms
        // after the tap waits 70 ms more, and a reply after 200 ms shows at once.
        if(endTime-startTime>=120){
            delayedTime=0;
        }else{
            delayedTime=120-(endTime-startTime);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tmHomeActivityListView.initListView(tmRespActivityTypeVOList, new TMHomeActivityListView.HomeActivityListBaoMingClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void click() {
                        // A click inside the list also shrinks the enlarged marker and closes the
                        // list.
                        restoreMark(beforeMark);
                    }
                }, new TMHomeActivityListView.HomeActivityListInitFinsishListener() {
                    @Override
                    public void initFinish() {
                        // The popup starts 200 ms after the list reports it has been built, and it
                        // lifts releaseAndLocationRL by the height chosen above.
                        handler.postDelayed(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                            @Override
                            public void run() {
                                switch (finalAnimType) {
                                    case "1":
                                        tmHomeActivityListView.popupAnim(releaseAndLocationRL, getResources().getDimension(R.dimen.dimen_298_dip));
                                        break;
                                    case "2":
                                        tmHomeActivityListView.popupAnim(releaseAndLocationRL, getResources().getDimension(R.dimen.dimen_466_dip));
                                        break;
                                    case "3":
                                        tmHomeActivityListView.popupAnim(releaseAndLocationRL, getResources().getDimension(R.dimen.dimen_398_dip));
                                        break;
                                    case "4":
                                        tmHomeActivityListView.popupAnim(releaseAndLocationRL, getResources().getDimension(R.dimen.dimen_542_dip));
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
        WYToast.showShortToast(context, "没有搜索到数据哦");
    }

    @Override
    public void showLoading() {

        // Each call creates a new loading view, and hideLoad dismisses only the most recent one.
        requestDataLoadView = new TMRequestDataLoadView(context);
        requestDataLoadView.setPopupWindowLocationAndShow(contentLl);
    }

    @Override
    public void hideLoad() {
        if (requestDataLoadView != null) {
            requestDataLoadView.dismiss();
        }
    }

    /**
     * 去掉原有的小数点后的字符串
     */
    private String getMarkTypeId(String str) {
        // Keeps the text before the first dot. For example, "12.0" becomes "12", "3" stays "3",
        // and a value printed as "1.0E10" becomes "1".
        return (str.contains(".")) ? str.substring(0, str.indexOf(".")) : str;
    }
}
