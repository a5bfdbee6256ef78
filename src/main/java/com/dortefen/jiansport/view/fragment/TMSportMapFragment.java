/*
 * Shows an outdoor sport route on an AMap 2D map and relays sport events to one registered
 * SportMapFLocationSuccessListener. Location, distance, time and start/end events arrive through
 * the TMSportServiceListenerUtil singleton, and GPS signal levels through TMGpsListenerUtils. Each
 * update redraws the route polylines and markers from TMSportService's final point list. The map
 * lifecycle follows the fragment lifecycle, and initView2 relies on mapView having been bound by
 * initView. Stopping fits the map to the route, screenshots it, saves the file, then fetches an
 * upload token and uploads it before reporting back; sharing screenshots the map into a popup and
 * renders that popup to a bitmap.
 */
package com.dortefen.jiansport.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.sport.TMGPSView;
import com.dortefen.jiansport.expand.sport.TMGpsListener;
import com.dortefen.jiansport.expand.sport.TMGpsListenerUtils;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.expand.sport.TMSportService;
import com.dortefen.jiansport.expand.sport.TMSportServiceListener;
import com.dortefen.jiansport.expand.sport.TMSportServiceListenerUtil;
import com.dortefen.jiansport.expand.view.other.TMSportShiWaiSharePop;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.cache_util.u5373u5c06u5e9fu5f03.TMSaveBitMapHelper;
import com.dortefen.jiansport.vender.amap.PathSmoothTool;
import com.dortefen.jiansport.vender.amap.TMAMapLocationExpand;
import com.dortefen.jiansport.vender.qiniu.TMPicUpLoadVo;
import com.dortefen.jiansport.vender.qiniu.TMQiNiuUpload;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareListenerUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 户外跑步-地图
 */
public class TMSportMapFragment extends TMBaseV4Fragment_old implements AMap.OnMapLoadedListener {
    /**
     * Page-type values given to getInstance; getSharePopBitMap turns each one into the activity
     * label shown in the share popup.
     */
    public static final String Sport_Type_ShiWai_PaoBu = "1";
    public static final String Sport_Type_ShiWai_QiXing = "2";
    public static final String Sport_Type_ShiWai_JianBuZou = "3";

    /**
     * Zoom used whenever the camera is recentred; onCameraChangeFinish overwrites it, so a zoom
     * the user picks survives later recentring.
     */
    float currentZoom = 12.5f;
    /**
     * Metres, as reported by distanceChange; countTotalKM divides by 1000, and the share popup
     * truncates it to an int.
     */
    public float distance = 0f;

    /**
     * Last known position: seeded from TMUserInfor in initView and overwritten on each locate
     * callback; used for camera moves, the own-position marker and the route bounds.
     */
    double myLocationLatitde;
    double myLocationLongitude;

    AMap aMap = null;

    MapView mapView;
    RelativeLayout sportStartRl;
    RelativeLayout sportEndRl;
    RelativeLayout myLocationMarkRl;
    TMGPSView tmgpsView;
    TextView distanceText;
    TextView timeText;
    TextView changeDataText;
    TextView locationText;

    Bitmap bitmap;
    SportMapFLocationSuccessListener sportMapFLocationSuccessListener;
    /**
     * Cleared on the first locate callback, so fristLocateSuccess fires and the camera jumps to
     * the fix only once.
     */
    private boolean isFristLocationSuccess = true;
    /**
     * Time of the last throttled recentre; starting at 0 makes the first fix always pass the
     * check.
     */
    long beforeDrawMyLocateTime = 0;
    /**
     * Minimum gap between automatic recentres, 10 * 1000 = 10000 ms.
     */
    int locateMoveMapTime = 10 * 1000;

    Handler handler = new Handler();
    Marker myLocationMark;

    Marker startMark;
    Marker endMark;
    int lineWidth;
    TMSportShiWaiSharePop sharePop;

    /**
     * Set by sportPause and read by sportResume to measure the pause length.
     */
    long befroePauseTime = 0;

    /**
     * Handles message 0 from sportStopAndSave, whose obj is {saved path, file name}: requests an
     * upload token, uploads the file with that token, and gives the upload result plus its key to
     * the listener.
     */
    Handler shiWaiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                final String[] obj = (String[]) msg.obj;
                msg.obj = obj;
                new TMRequestConnectorUtil().getTMUploadToken(new TMRequestConnectorUtil.LinstenerVo() {
                    @Override
                    public void onSuccess(String str) {
                        // Once the page has been left, the upload is skipped and the listener is
                        // not called.
                        if (isLeavePage) {
                            return;
                        }
                        // The upload key is the current millisecond count followed by the file
                        // name, e.g. 12345 and "a.png" give "12345a.png".
                        final String saveDirAndKey = System.currentTimeMillis() + obj[1];
                        new TMQiNiuUpload().upLoadPic(obj[0], saveDirAndKey, str, new TMQiNiuUpload.TMQiNiuUploadListener() {
                            @Override
                            public void onSuccess(TMPicUpLoadVo tmPicUpLoadVo) {
                                if (sportMapFLocationSuccessListener != null) {
                                    sportMapFLocationSuccessListener.sportDataSave(tmPicUpLoadVo, saveDirAndKey);
                                }
                            }
                        }, null, null);
                    }
                });
            }
        }
    };
    /**
     * Polylines currently on the map, one per segment of the final point list; drawSportLine
     * removes them before it draws again.
     */
    List<Polyline> polylines = new ArrayList<Polyline>();
    private PathSmoothTool mpathSmoothTool;
    /**
     * Keeps at most two decimals, e.g. 1234.5 m / 1000 = 1.2345 is shown as "1.23".
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Private; instances come only from getInstance, which attaches the page type.
     */
    @SuppressLint("ValidFragment")
    private TMSportMapFragment() {
    }

    /**
     * pageType is stored under "Para_Page_Type" and should be one of the Sport_Type_ShiWai
     * constants, since getSharePopBitMap switches on it.
     */
    public static TMSportMapFragment getInstance(String pageType) {
        TMSportMapFragment page = new TMSportMapFragment();
        Bundle br = new Bundle();
        // 将String类型的值保存到Bundle对象中
        br.putString("Para_Page_Type", pageType);
        // 通过setArguments方法将归总好的数据交给fragment
        page.setArguments(br);
        return page;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        super.initView2(savedInstanceState);
        // The MapView must get onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        if (aMap != mapView.getMap()) {
            aMap = mapView.getMap();
        }
        // From API 23, location permissions are granted at runtime and must be checked; older
        // versions grant them at install, so the map is set up at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            TMLogUtils.d("检查", "1");
            initMap();
        }
    }

    /**
     * The map is set up straight away only if all four permissions are already granted; if any is
     * missing, all are requested together with code 123.
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
        };
        boolean permission = true;
        for (String request : permissions) {
            // The non-short-circuit & still runs every check, and one denial makes the result
            // false.
            permission = permission & ContextCompat.checkSelfPermission(mContext, request) == PackageManager.PERMISSION_GRANTED;
        }
        TMLogUtils.d("检查", "2");
        if (!permission) {
            TMLogUtils.d("检查", "3");
            ActivityCompat.requestPermissions(getActivity(), permissions, 123);
        } else {
            TMLogUtils.d("检查", "4");
            initMap();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TMLogUtils.d("检查", "5,,requestCode - " + requestCode);
        if (requestCode == 123) {
            TMLogUtils.d("检查", "6");
            // Only the first result, coarse location, decides between setting up the map and
            // showing the permission hint.
            if (grantResults.length >= 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TMLogUtils.d("检查", "7");
                    initMap();
                } else {
                    TMLogUtils.d("检查", "8");
                    showToast("请检查网络/到设置-权限管理中开启定位权限");
                }
            }
        }
    }

    @Override
    public void initView() {
        // Binds the views, registers the GPS and sport-service callbacks, and sets up path
        // smoothing; no map call happens here except in the callbacks.
        tmgpsView = (TMGPSView) bind(R.id.sport_map_f_gps_view);
        distanceText = (TextView) bind(R.id.sport_map_f_distance_text);
        timeText = (TextView) bind(R.id.sport_map_f_time_text);
        locationText = (TextView) bind(R.id.sport_map_f_location);
        changeDataText = (TextView) bind(R.id.sport_map_f_change_data);
        mapView = (MapView) bind(R.id.sport_map_f_mapview);
        sportStartRl = (RelativeLayout) bind(R.id.sport_map_f_start_rl);
        sportEndRl = (RelativeLayout) bind(R.id.sport_map_f_end_rl);
        myLocationMarkRl = (RelativeLayout) bind(R.id.sport_map_f_locate_icon_rl);
        lineWidth = (int) getResources().getDimension(R.dimen.dimen_12_dip);
        tmgpsView.setBkAndContentDefaultColor(R.drawable.tm_60alph_39414d_sold_yuan_bk, getResources().getColor(R.color.c99ffffff));
        TMGpsListenerUtils.getInstence().setTmGpsListener(new TMGpsListener() {

            @Override
            public void gpsOpen() {

            }

            @Override
            public void gpsClose() {

            }

            @Override
            public void gpsUsable(int level) {
                // The signal level goes to the GPS indicator and on to the listener; gpsLose shows
                // level 0.
                tmgpsView.setData(level);
                if (sportMapFLocationSuccessListener != null) {
                    sportMapFLocationSuccessListener.gpsUsable(level);
                }
            }

            @Override
            public void gpsLose() {
                tmgpsView.setData(0);
                if (sportMapFLocationSuccessListener != null) {
                    sportMapFLocationSuccessListener.gpsLose();
                }
            }
        });
        TMSportServiceListenerUtil.getInstence().setTmSportServiceListener(new TMSportServiceListener() {
            @Override
            public void locate(AMapLocation aMapLocation, Double locationLatitude, Double locationLongitude) {
                // Each fix updates the position; the first also notifies the listener and jumps
                // the camera, then a throttled recentre follows and the own marker is redrawn.
                myLocationLatitde = locationLatitude;
                myLocationLongitude = locationLongitude;
                if (isFristLocationSuccess) {
                    isFristLocationSuccess = false;
                    if (sportMapFLocationSuccessListener != null) {
                        sportMapFLocationSuccessListener.fristLocateSuccess();
                    }
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), currentZoom));
                }
                // Clears any loading indicator once a fix arrives.
                hideLoad();
                // Example: last recentre at 0 ms; a fix at 9000 ms leaves the camera alone, while
                // one at 10001 ms recentres and restarts the 10 s window.
                if ((System.currentTimeMillis() - beforeDrawMyLocateTime) > locateMoveMapTime) {
                    beforeDrawMyLocateTime = System.currentTimeMillis();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), currentZoom));
                }
                // Runs on every fix, not just throttled ones, so the own marker always tracks the
                // latest position.
                addMineLocationPoint();
            }

            @Override
            public void distanceChange(float distance) {
                // The whole route is redrawn on every distance change, not just the newest
                // segment.
                TMSportMapFragment.this.distance = distance;
                distanceText.setText(countTotalKM());
                drawSportLine();
                if (sportMapFLocationSuccessListener != null) {
                    sportMapFLocationSuccessListener.distanceChange(distance);
                }
            }

            @Override
            public void time(int time) {
                if (sportMapFLocationSuccessListener != null) {
                    sportMapFLocationSuccessListener.time(time);
                }
            }

            @Override
            public void sportEnd(String type) {
                if (sportMapFLocationSuccessListener != null) {
                    sportMapFLocationSuccessListener.sportEnd(type);
                }
            }

            @Override
            public void sportStart() {
                if (sportMapFLocationSuccessListener != null) {
                    sportMapFLocationSuccessListener.sportStart();
                }
            }
        });
        changeDataText.setOnClickListener(v -> {
            if (sportMapFLocationSuccessListener != null) {
                sportMapFLocationSuccessListener.changeData();
            }
        });
        locationText.setOnClickListener(v -> {
            // Recentres on the last known position at the zoom the user last set.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), currentZoom));
        });
        // Seeds the position from the stored user location, so onMapLoaded and the locate button
        // have a target before the first fix.
        myLocationLatitde = TMUserInfor.getMyLocationLaitude();
        myLocationLongitude = TMUserInfor.getMyLocationLongitude();
        //轨迹优化，动态补间
        mpathSmoothTool = new PathSmoothTool();
        // Smoothing strength used by pathOptimize when each segment is drawn.
        mpathSmoothTool.setIntensity(4);
    }

    public void setTimeText(String time) {
        timeText.setText(time);
    }

    public void initMap() {
        TMLogUtils.d("检查", "1");
        // Continuous location while this map page is in use; onDestroy sets it back to true.
        TMAMapLocationExpand.IsLocationOnce = false;
        UiSettings settings = aMap.getUiSettings();
        // Hides the built-in zoom and my-location buttons; recentring goes through locationText
        // instead.
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @RequiresApi(api = 11)
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                currentZoom = cameraPosition.zoom;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

            }
        });
    }

    @Override
    public void onResume() {
        // Redraws the route and distance on return, since the screen may not have shown updates
        // that came in while paused, and asks TMSportDataUtils for distance again.
        super.onResume();
        hideLoad();
        TMAMapLocationExpand.IsLocationOnce = false;
        mapView.onResume();
        drawSportLine();
        distanceText.setText(countTotalKM());
        TMSportDataUtils.getInstence().setNeedGetDistance(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides an open share popup before the map pauses.
        if (sharePop != null) {
            sharePop.hidePop();
        }
        mapView.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts location back into single-shot mode when the page is destroyed.
        TMAMapLocationExpand.IsLocationOnce = true;
        mapView.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        // Centres on the last known position, which may still be the stored one from initView, at
        // the current zoom.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), currentZoom));

    }

    public void sportPause() {
        befroePauseTime = System.currentTimeMillis();
    }

    public void sportResume() {
        // Only a pause longer than 3 * 60 * 1000 = 180000 ms calls
        // TMSportService.addSportPointListItem; shorter pauses leave the point list as it is.
        long pauseTime = System.currentTimeMillis() - befroePauseTime;
        if (pauseTime > 3 * 60 * 1000) {
            TMSportService.addSportPointListItem();
        }
    }

    /**
     * Shows loading, fits the camera to the route, and after 800 ms takes a screenshot, so it
     * catches the moved camera. The screenshot is saved under the current millisecond count, and
     * its path and name go to shiWaiHandler for upload.
     */
    public void sportStopAndSave() {
        showLoading(view);
        zoomToSpan();
        handler.postDelayed(() -> {
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    new TMSaveBitMapHelper(mContext).save(bitmap, Long.toString(System.currentTimeMillis())).setDownFinishListener((path, fileName1) -> {
                        hideLoad();
                        Message message = new Message();
                        message.what = 0;
                        message.obj = new String[]{path, fileName1};
                        shiWaiHandler.sendMessage(message);
                    });
                }

            });
        }, 800);
    }

    /**
     * Shares the popup image built by getSharePopBitMap, and hides the popup once sharing starts.
     */
    public void sportShare() {
        getSharePopBitMap(new ShiWaiSportGetSharePopBitMapListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                new TMShareExpand(mContext).setBitMap(bitmap).shareBitmap();
                TMShareListenerUtil.getInstance().setTmShareStartListener(() -> {
                    sharePop.hidePop();
                });
            }
        });
    }

    /**
     * Fits the route, waits 300 ms, screenshots the map and shows it in a new share popup. After
     * another 1000 ms the popup's bigbkRL is rendered at its laid-out size into the bitmap given
     * to the listener.
     */
    public void getSharePopBitMap(ShiWaiSportGetSharePopBitMapListener listener) {
        zoomToSpan();
        handler.postDelayed(() -> {
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    // Stays empty if the page type matches none of the three constants.
                    String shareStartStr = "";
                    switch (getArguments().getString("Para_Page_Type")) {
                        case Sport_Type_ShiWai_PaoBu:
                            shareStartStr = "跑步";
                            break;
                        case Sport_Type_ShiWai_QiXing:
                            shareStartStr = "骑行";
                            break;
                        case Sport_Type_ShiWai_JianBuZou:
                            shareStartStr = "健步走";
                            break;
                    }
                    sharePop = new TMSportShiWaiSharePop(mContext);
                    // Distance is truncated to whole metres, e.g. 1234.9 becomes "1234"; sharePop
                    // is kept so onPause and sportShare can hide it.
                    sharePop.setData(handler, (int) distance + "", shareStartStr, bitmap, System.currentTimeMillis() + "").showPop(view);
                    handler.postDelayed(() -> {
                        if (listener != null) {
                            listener.getBitMap(Utils.viewToBitMapFromCanvas(sharePop.bigbkRL, sharePop.bigbkRL.getWidth(), sharePop.bigbkRL.getHeight()));
                        }
                    }, 1000);
                }
            });
        }, 300);
    }

    /**
     * Chains getSharePopBitMap with a save to local storage; the listener gets the saved file path
     * once writing finishes.
     */
    public void getSharePopBitMapSaveNativePath(ShiWaiSportGetSharePopBitMapSaveNativePathListener listener) {
        getSharePopBitMap(bitmap -> {
            new TMSaveBitMapHelper(mContext).save(bitmap, Long.toString(System.currentTimeMillis())).setDownFinishListener((path, fileName1) -> {
                if (listener != null) {
                    listener.getPath(path);
                }
            });
        });
    }

    /**
     * Renders myLocationMarkRl into a 190dip square icon and replaces the previous marker, so only
     * one own-position marker is on the map.
     */
    private void addMineLocationPoint() {
        //我的位置
        bitmap = Utils.viewToBitMapFromCanvas(myLocationMarkRl, (int) getResources().getDimension(R.dimen.dimen_190_dip), (int) getResources().getDimension(R.dimen.dimen_190_dip));
        if (myLocationMark != null) {
            myLocationMark.remove();
        }
        myLocationMark = aMap.addMarker(new MarkerOptions().position(new LatLng(myLocationLatitde, myLocationLongitude)).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }

    private void drawSportLine() {
        // Removes the polylines from the last draw, so segments are not drawn twice on top of each
        // other.
        if (polylines != null) {
            for (int i = 0; i < polylines.size(); i++) {
                if (polylines.get(i) != null) {
                    polylines.get(i).remove();
                }
            }
        }
        List<LatLng> locationList = new ArrayList<>();
        //绘制轨迹
        for (int i = 0; i < TMSportService.getFinalSportPointList().size(); i++) {
            //raw data
            List<LatLng> sportPointList = TMSportService.getFinalSportPointList().get(i).getSportPointList();
            if (sportPointList != null) {
                // Raw points of all segments are collected here only to find the first and last
                // point for the start and end markers.
                locationList.addAll(sportPointList);
            }
            //优化后：补间动画
            polylines.add(aMap.addPolyline(new PolylineOptions().addAll(mpathSmoothTool.pathOptimize(sportPointList))
                    .width(lineWidth).color(Color.parseColor("#ff8f0a"))));
        }
        // Markers need more than two raw points in total: with 2 points none are drawn, with 3 the
        // start goes on the first and the end on the third.
        if (locationList.size() > 2) {
            //绘制  开始  结束  点
            addStartMark(locationList.get(0));
            addEndMark(locationList.get(locationList.size() - 1));
        }
    }

    private void addStartMark(LatLng latlng) {
        TMLogUtils.d("检查", "绘制起始点");
        // Renders the start layout into a 36 x 42 dip icon and replaces any earlier start marker.
        bitmap = Utils.viewToBitMapFromCanvas(sportStartRl, (int) getResources().getDimension(R.dimen.dimen_36_dip), (int) getResources().getDimension(R.dimen.dimen_42_dip));
        if (startMark != null) {
            startMark.remove();
        }
        startMark = aMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }

    private void addEndMark(LatLng latlng) {
        TMLogUtils.d("检查", "绘制结束点");
        // Same as addStartMark, but uses the end layout and endMark.
        bitmap = Utils.viewToBitMapFromCanvas(sportEndRl, (int) getResources().getDimension(R.dimen.dimen_36_dip), (int) getResources().getDimension(R.dimen.dimen_42_dip));
        if (endMark != null) {
            endMark.remove();
        }
        endMark = aMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    }

    /**
     * Fits the camera to the route and current position with 20 px padding, and does nothing when
     * there is no recorded segment.
     */
    public void zoomToSpan() {
        LatLngBounds bounds = getLatLngBounds();
        if (bounds == null) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
    }

    /**
     * Returns null when the final point list is null or empty. Otherwise the bounds cover every
     * non-null segment point plus the current position, so segments with null point lists still
     * yield bounds around the current position alone.
     */
    private LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (TMSportService.getFinalSportPointList() != null && TMSportService.getFinalSportPointList().size() != 0) {
            List<LatLng> list = new ArrayList<>();
            for (int i = 0; i < TMSportService.getFinalSportPointList().size(); i++) {
                List<LatLng> listItem = TMSportService.getFinalSportPointList().get(i).getSportPointList();
                if (listItem != null) {
                    for (int j = 0; j < listItem.size(); j++) {
                        list.add(listItem.get(j));
                    }
                }
            }
            list.add(new LatLng(myLocationLatitde, myLocationLongitude));
            for (int i = 0; i < list.size(); i++) {
                b.include(list.get(i));
            }
            return b.build();
        } else {
            return null;
        }

    }

    /**
     * Picks one of the 13 lines at random; the bound in nextInt(13) must match the list size.
     */
    private String getShareContentStr() {
        List<String> list = new ArrayList<>();
        list.add("记住，痛快跑步的感觉远比坐在家里想象跑步要好得多。");
        list.add("跑步，去享受别人到不了的世界。");
        list.add("跑步，不仅仅是跑出去，而是把自己找回来。");
        list.add("你已经坚持跑了这么远，就不要轻易放弃。");
        list.add("你不够好，却因为跑步，而越来越好。");
        list.add("跑步可以治愈一切。");
        list.add("有的人还在为减肥下决心，而我已经站在马拉松赛道上了。");
        list.add("终点很可能没有欢呼，也没有奖牌，但那又有什么关系呢，如果你内心觉得自己牛逼，那你就是真的牛逼。");
        list.add("每一次长跑，都是对自我的一次暴力拆洗，一次排列重组。");
        list.add("只有跑出来的美丽，没有等出来的辉煌。");
        list.add("不管你跑的多慢，你还是超越了坐在沙发上的懒虫!");
        list.add("我没有一副跑者的身材，但我拥有跑者的心，而这正是跑者需要的全部。");
        list.add("我喜欢跑步时的自己，永远正能量满满的。");
        return list.get(new Random().nextInt(13));
    }

    /**
     * Converts the metre distance to kilometres using df.
     */
    private String countTotalKM() {
        return df.format(distance / 1000);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and callbacks are skipped
     * while it is null.
     */
    public void setFristLocatinSuccessListener(SportMapFLocationSuccessListener sportMapFLocationSuccessListener) {
        this.sportMapFLocationSuccessListener = sportMapFLocationSuccessListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_sport_map_fragment;
    }

    /**
     * Receives sport-service, GPS, data-switch and upload events relayed by this fragment.
     */
    public interface SportMapFLocationSuccessListener {
        /**
         * Gets the upload result and the key the saved map image was uploaded under.
         */
        void sportDataSave(TMPicUpLoadVo tmObject, String fileName);

        void gpsLose();

        void gpsUsable(int level);

        void fristLocateSuccess();

        void changeData();

        void distanceChange(float distance);

        void time(int time);

        void sportEnd(String type);

        void sportStart();
    }

    public interface ShiWaiSportGetSharePopBitMapSaveNativePathListener {

        void getPath(String url);
    }

    public interface ShiWaiSportGetSharePopBitMapListener {

        void getBitMap(Bitmap bitmap);
    }

}
