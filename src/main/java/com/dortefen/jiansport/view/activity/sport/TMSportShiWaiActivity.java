/*
 * Records an outdoor run on an AMap map: each location fix moves the user's portrait marker, and
 * each shake event from TMShakeDetector adds the current coordinate to the track while the sport
 * type is "1". The track lives in phaseList as phases made of chunks of up to 150 points. A
 * chunk's distance is found by smoothing its points with PathSmoothTool and summing the segment
 * lengths, and getDistance adds these up for the distance, pace and calorie texts. Track and timer
 * state are written to TMShareSqlUtils in onPause, pause_ and deactivate, and read back in
 * initView, resume_ and onResume, so a run survives leaving the page. The control-view and
 * timer-tick listeners are installed only after the first successful fix, which also starts the
 * timer.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.font_textview.TMCuHeiJianText;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sport.TMPeiSuText;
import com.dortefen.jiansport.expand.sport.TMSportControlView;
import com.dortefen.jiansport.expand.sport.TMSportTimerText;
import com.dortefen.jiansport.presenter.TMSportShiWaiPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.amap.AmapFileUtil;
import com.dortefen.jiansport.vender.amap.PathSmoothTool;
import com.dortefen.jiansport.vender.amap.TMAMapLocation;
import com.dortefen.jiansport.vender.amap.TMShakeDetector;
import com.dortefen.jiansport.vender.amap.vo.TMFull60LocalPointListVo;
import com.dortefen.jiansport.vender.amap.vo.TMPaoBuPhasePointListItemVo;
import com.dortefen.jiansport.vender.threadManager.TMThreadManager;
import com.dortefen.jiansport.view.IView.ITMSportShiWaiView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own LocationSource, so the map hands location control to activate and deactivate,
 * and as the shake listener, so onShake is where track points are added.
 */
public class TMSportShiWaiActivity extends TMBaseActivity implements ITMSportShiWaiView, AMap.OnMapLoadedListener, LocationSource, TMShakeDetector.OnShakeListener {

    RelativeLayout backRl;
    MapView mapView;

    TMCuHeiJianText distanceText;
    TMCuHeiJianText daKaText;
    TMPeiSuText peiSuText;
    TMSportControlView controlView;
    TMSportTimerText timerText;

    RelativeLayout myLocationMarkRl;
    TMRoundImageView prograitImg;

    TMSportShiWaiPresenter tmSportShiWaiPresenter;
    TMShareSqlUtils tmsp;


    /**
     * Coordinates of the latest fix. Zero means no fix yet: onMapLoaded then falls back to default
     * coordinates, and onShake ignores the event.
     */
    double myLocationLatitde;
    double myLocationLongitude;

    Marker myLocationMark;

    /**
     * Three levels: phases, each holding chunks, each holding points and a stored distance. The
     * whole list object is replaced whenever it is restored from JSON, so no reference to an old
     * list should be kept across a restore.
     */
    List<TMPaoBuPhasePointListItemVo> phaseList = new ArrayList<>();
    AMap aMap = null;
    TMAMapLocation tmLocationExpand;
    TMShakeDetector shakeDetector;

    /**
     * Set true by the first successful fix and never set back by later fixes. It decides whether a
     * failed fix closes the page and whether onShake records anything.
     */
    boolean isLocationSuccess = false;
    /**
     * Guards the one-time setup in the first fix: the camera move, starting the timer and
     * installing the listeners.
     */
    boolean isFristLocationSuccess = true;
    /**
     * Shared with onResume so that timerText.ok() runs only once, whichever path reaches it first.
     */
    boolean isTimerOk = false;
    LocationSource.OnLocationChangedListener onLocationChangedListener;
    /**
     * Rendered again from myLocationMarkRl each time the marker is redrawn.
     */
    Bitmap bitmap = null;
    /**
     * 线路宽度
     */
    private int lineWidth = 0;
    /**
     * 用户自己头像尺寸
     */
    private int myProtraitSize = 0;
    /**
     * 运动时间
     */
    int sportSecond = 0;

    /**
     * 当前地图大小
     */
    float currentZoom = 12.5f;

    /**
     * 最低点数
     */
    private final int minCalculateNum = 150;
    /**
     * Created in initView2 with intensity 4. It smooths every point list before distances are
     * summed or lines are drawn.
     */
    private PathSmoothTool mpathSmoothTool;

    /**
     * 记录运动的距离
     */
    float distance = 0;
    /**
     * 路程_保留两位小数
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    /**
     * 用户是否手动保存过
     */
    boolean userIsShiNieSave = false;
    /**
     * 本次计算距离的时间毫秒
     */
    private long beforeCalculateTime = 0;
    /**
     * 上次开始新一段的时间毫秒
     */
    private long beforeSportTimeTemp = 0;

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Keeps the presenter in a field as well as returning it to the base class.
        tmSportShiWaiPresenter = new TMSportShiWaiPresenter(this);
        return tmSportShiWaiPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_shi_wai_activity;
    }

    @Override
    public void initView() {
        // Binds the views, loads the portrait into the hidden marker layout, starts shake
        // detection and restores any saved track.
        backRl = bind(R.id.sport_shiwai_back_rl);
        mapView = bind(R.id.sport_shiwai_amap);
        distanceText = bind(R.id.sport_shiwai_distance_text);
        daKaText = bind(R.id.sport_shiwai_daka_text);
        timerText = bind(R.id.sport_shiwai_timer_text);
        controlView = bind(R.id.sport_shiwai_control_view);
        peiSuText = bind(R.id.sport_shiwai_peisu_text);
        myLocationMarkRl = bind(R.id.sport_amap_my_location_mark_rl);
        prograitImg = bind(R.id.sport_amap_my_location_mark_img);

        lineWidth = (int) getResources().getDimension(R.dimen.dimen_12_dip);
        myProtraitSize = (int) getResources().getDimension(R.dimen.dimen_70_dip);
        tmsp = TMShareSqlUtils.getIntance(this);
        // Asks for the portrait at myProtraitSize by myProtraitSize pixels. The image is later
        // drawn into the marker bitmap.
        String url = TMImageUrlUtils.getImgUrl2(TMUserInfor.getInstance().getPortrait(), myProtraitSize, myProtraitSize);
        Utils.imgLoadPic(this, url, prograitImg, "net-z");

        // The detector starts here, but onShake only receives events after onResume registers the
        // listener.
        shakeDetector = new TMShakeDetector(this);
        shakeDetector.start();

        String json = tmsp.getString("Sport_Shi_Wai_Json");

        TMLogUtils.d("检查", "initView Json:" + json);
        // A missing or empty string keeps the field's initial empty list. If Gson returns null,
        // for example for the text "null", the code falls back to a new list.
        if (json != null && !"".equals(json)) {
            phaseList = new Gson().fromJson(json, new TypeToken<List<TMPaoBuPhasePointListItemVo>>() {
            }.getType());
            if (phaseList == null) {
                phaseList = new ArrayList<>();
            }
        }

        setListener();
        // Set to false here and in onResume, and back to true in onDestroy.
        TMAMapLocation.IsLocationOnce = false;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        super.initView2(savedInstanceState);

        // mapView.onCreate must run before getMap and initMap. The smoothing tool is also made
        // here, before any track work can use it.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        tmLocationExpand = TMAMapLocation.getInstance(this);

        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);
        initMap();

    }

    public void initMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-15000);
        uiSettings.setZoomControlsEnabled(false); //设置SDK 自带的缩放按钮

        //设置地图自定义样式
        TMThreadManager.getFile().execute(() -> {
            try {
                AmapFileUtil.writeToSDCardFile(getAssets().open("sport_shiwai_style_json.json"), "sport_amap_style_json", "sport_amap_style.json", true);
                runOnUiThread(() -> aMap.setCustomMapStylePath(Environment.getExternalStorageDirectory() + File.separator + "sport_amap_style_json/" + "sport_amap_style.json"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        aMap.setMapCustomEnable(true);

        //设置定位资源
        aMap.setLocationSource(this); // 设置定位监听

        //设置为true表示 显示定位层并可触发定位，false表示 隐藏定位层并不可触发定位，默认 false
        aMap.setMyLocationEnabled(true);

        //设定定位的类型：定位、跟随，地图根据定位箭头(LOCATION_TYPE_LOCATE,只定位，不会移动地图到中心位置)
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Remembers the zoom the user settles on, so later camera moves in onMapLoaded and
                // after the first fix keep it. It starts at 12.5.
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
                // Hides map labels and buildings once the map has loaded.
                aMap.showMapText(false);
                aMap.showBuildings(false);
            }
        });
    }

    private void setListener() {
        backRl.setOnClickListener(v -> {
            pageFinish();
        });
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void onMapLoaded() {
        // Either coordinate being zero counts as no fix. The default latitude and longitude come
        // from string resources and must parse as doubles.
        if (myLocationLatitde == 0 || myLocationLongitude == 0) {

            myLocationLatitde = Double.parseDouble(getResources().getString(R.string.default_latitude));
            myLocationLongitude = Double.parseDouble(getResources().getString(R.string.default_longitude));
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), currentZoom));
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

        // The loading indicator appears after 300 ms and is hidden 360 ms after each successful
        // fix.
        handler.postDelayed(() -> showLoading(getBigView(), "正在定位，请稍后..."), 300);

        this.onLocationChangedListener = onLocationChangedListener;
        tmLocationExpand.setItmLocationListener(new TMListener<AMapLocation>() {
            @Override
            public void success(AMapLocation amapLocation) {
                handler.postDelayed(() -> hideLoad(), 360);

                isLocationSuccess = true;
                myLocationLatitde = amapLocation.getLatitude();
                myLocationLongitude = amapLocation.getLongitude();
                // The marker is redrawn on every fix, but the track is not touched here. Points
                // are only added in onShake.
                addMineLocationPoint();

                if (isFristLocationSuccess) {

                    // The camera is moved to the first fix after 1500 ms, at the remembered zoom.
                    handler.postDelayed(() -> aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitde, myLocationLongitude), currentZoom)), 1500);


                    isFristLocationSuccess = false;

                    //启动 时间计时器
                    if (!isTimerOk) {
                        timerText.ok();
                        isTimerOk = true;
                    }

                    // On every tick, the elapsed seconds and the meters so far are passed as
                    // strings to recompute the pace.
                    timerText.setSportTimerTimeChangeListener(second -> {
                        sportSecond = second;
                        peiSuText.setPeiSu(sportSecond + "", distance + "");
                    });

                    controlView.setSportControlListener(new TMSportControlView.SportControlListener() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void pause_() {
                            // Pausing fixes the distance of the open chunk and appends an empty
                            // phase. Points recorded after resuming therefore go into a new phase
                            // and are drawn as a separate polyline, so no line crosses the gap.
                            // The list is then saved and the type set to "2".
                            pagePauseLastPointListCalculateDistance();
                            TMPaoBuPhasePointListItemVo pointListVo = new TMPaoBuPhasePointListItemVo();
                            pointListVo.setPhaseListItemList(new ArrayList<>());
                            phaseList.add(pointListVo);
                            tmsp.setString("Sport_Shi_Wai_Json", new Gson().toJson(phaseList));
                            tmsp.setString("Sport_Type", "2");//设置 运动为 暂停
                            timerText.onPause();
                        }

                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void resume_() {
                            // Discards the in-memory list and reloads the JSON that pause_ saved.
                            // An empty stored string gives null from Gson, and the code then falls
                            // back to a new list.
                            phaseList = new Gson().fromJson(tmsp.getString("Sport_Shi_Wai_Json"), new TypeToken<List<TMPaoBuPhasePointListItemVo>>() {
                            }.getType());
                            if (phaseList == null) {
                                phaseList = new ArrayList<>();
                            }
                            tmsp.setString("Sport_Type", "1");//设置 运动为 继续
                            timerText.onResume();
                        }

                        @Override
                        public void loguot_() {
                            // Stops the timer and clears every saved run key, so initView and
                            // onResume will find nothing to restore.
                            timerText.stop();
                            tmsp.setString("Sport_Type", "0");
                            tmsp.setString("Sport_Resume_System_TimeMill", "0");
                            tmsp.setString("Sport_Resume_Timer_Second", "0");
                            tmsp.setString("Sport_Shi_Wai_Json", "");
                        }

                        @Override
                        public void stopAndSave_() {
                            // Clears the same keys but does not stop the timer. It marks the run
                            // as saved so that pageFinish closes without the confirmation dialog.
                            userIsShiNieSave = true;
                            tmsp.setString("Sport_Type", "0");
                            tmsp.setString("Sport_Resume_System_TimeMill", "0");
                            tmsp.setString("Sport_Resume_Timer_Second", "0");
                            tmsp.setString("Sport_Shi_Wai_Json", "");
                        }

                        @Override
                        public void releaseDynamic_() {
                        }
                    });


                }
            }

            @Override
            public void failed(String failMessage) {
                // The toast is always shown. The page only closes if no fix has ever succeeded;
                // after one success, later failures just show the toast.
                WYToast.showShortToast(TMSportShiWaiActivity.this, "定位失败,请检查您的网络\n或者请到安全中心开启定位权限");
                if (!isLocationSuccess) {
                    pageFinish();
                    isLocationSuccess = false;
                }
            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }

    /**
     * 添加我的定位点
     */
    final void addMineLocationPoint() {
        // Renders the portrait layout into an 86 by 120 dip bitmap. The old marker is removed
        // first, so only one location marker exists at a time.
        TMLogUtils.d("检查", "绘制定位点");
        bitmap = Utils.viewToBitMapFromCanvas(myLocationMarkRl, (int) getResources().getDimension(R.dimen.dimen_86_dip), (int) getResources().getDimension(R.dimen.dimen_120_dip));
        //2.在地图上 根据经纬度 添加点 Marker
        //如果原来有标记 就先销毁了 再添加
        if (myLocationMark != null) myLocationMark.remove();

        myLocationMark = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(myLocationLatitde, myLocationLongitude))//将要标记的经纬度传进去
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));//将自定义的View转成图片放进去
    }

    /**
     * 统计总距离 保留两位小数点 公里
     *
     * @return
     */
    private String countTotalKM() {
        // Meters to km with at most two decimals, for example 1234.5 m gives "1.23". df uses the
        // default locale, so the decimal separator can differ.
        return df.format(distance / 1000f);
    }

    /**
     * 得到卡路里
     *
     * @return
     */
    private String getDaKa() {
        // Calories are taken from the rounded km, not from the raw meters: 1.23 km * 60 * 1.036 =
        // 76.4568, shown as "76.46". The km value is formatted with "." as separator so that
        // parseDouble can read it in any locale.
        String km = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(distance / 1000f);
        double meter = Double.parseDouble(km) * 60;
        double ga = meter * 1.036;
        return df.format(ga);
    }

    //根据坐标获取到合适的缩放地图范围
    private LatLngBounds getBounds(List<LatLng> pointlist) {
        // Includes every point in the list. A null list skips the loop and goes straight to build.
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (pointlist == null) {
            return b.build();
        }
        for (int i = 0; i < pointlist.size(); i++) {
            b.include(pointlist.get(i));
        }
        return b.build();
    }

    @Override
    public void deactivate() {
        // Stops location updates. If a run is active or paused, it also closes the current phase
        // with an empty one and saves the list, so any later restore starts a fresh phase.
        onLocationChangedListener = null;
        if (tmLocationExpand != null) {
            tmLocationExpand.destory();
        }
        if ("1".equals(TMUserInfor.getInstance().getSportType()) || "2".equals(TMUserInfor.getInstance().getSportType())) {
            pagePauseLastPointListCalculateDistance();
            TMPaoBuPhasePointListItemVo pointListVo = new TMPaoBuPhasePointListItemVo();
            pointListVo.setPhaseListItemList(new ArrayList<>());
            phaseList.add(pointListVo);
            tmsp.setString("Sport_Shi_Wai_Json", new Gson().toJson(phaseList));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the shake listener and stops the detector, the map view, the timer and
        // location.
        super.onDestroy();
        TMAMapLocation.IsLocationOnce = true;
        shakeDetector.stop();
        shakeDetector.unregisterOnShakeListener(this);
        mapView.onDestroy();
        timerText.stop();
        if (tmLocationExpand != null) {
            tmLocationExpand.destory();
        }
        timerText.stop();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onResume() {
        // Re-registers shakes and resumes the timer. For type "1" or "2" it restores the track and
        // timer from storage, then redraws the line and refreshes the texts.
        super.onResume();

        TMAMapLocation.IsLocationOnce = false;
        umPageResume("Activity_GoTo_Map");
        mapView.onResume();

        shakeDetector.registerOnShakeListener(this);
        timerText.onResume(); //恢复时间计时器

        if ("1".equals(TMUserInfor.getInstance().getSportType()) || "2".equals(TMUserInfor.getInstance().getSportType())) {
            String json = tmsp.getString("Sport_Shi_Wai_Json");
            if (json != null && !"".equals(json)) {
                phaseList = new Gson().fromJson(json, new TypeToken<List<TMPaoBuPhasePointListItemVo>>() {
                }.getType());
                if (phaseList == null) {
                    phaseList = new ArrayList<>();
                }
            }
            if ("1".equals(TMUserInfor.getInstance().getSportType())) {//运动在进行中
                // Both saved values must parse as numbers. When both are non-zero, the time spent
                // away is added back in; otherwise sportSecond keeps its current value.
                if (Integer.parseInt(TMUserInfor.getInstance().getSportResumeTimerSecond()) != 0
                        && Long.parseLong(TMUserInfor.getInstance().getSportResumeSystemTimeMill()) != 0) {
                    // Saved seconds plus whole seconds elapsed since onPause. For example, 100
                    // saved seconds with 30,000 ms away gives 100 + 30 = 130.
                    sportSecond =
                            Integer.parseInt(TMUserInfor.getInstance().getSportResumeTimerSecond()) +
                                    (int) (System.currentTimeMillis()
                                            - Long.parseLong(TMUserInfor.getInstance().getSportResumeSystemTimeMill())) / 1000;
                }
                timerText.setSecond(sportSecond);
                if (!isTimerOk && isLocationSuccess) {
                    timerText.ok();
                    isTimerOk = true;
                }
            } else {//不在进行中
                // When paused, the timer shows the saved seconds without adding time away. It is
                // paused again 150 ms later and the control view is switched to its paused state.
                sportSecond = Integer.parseInt(TMUserInfor.getInstance().getSportResumeTimerSecond());
                timerText.setSecond(sportSecond).setTime();
                if (!isTimerOk && isLocationSuccess) {
                    timerText.ok();
                    isTimerOk = true;
                }

                timerText.postDelayed(() -> timerText.onPause(), 150);
                controlView.setOnPauseState();

            }

            // The line is redrawn before getDistance, and the pace and texts are then refreshed
            // from the recomputed distance.
            drawSportLine();
            getDistance();
            peiSuText.setPeiSu(sportSecond + "", distance + "");
            distanceText.setText(countTotalKM());
            daKaText.setText(getDaKa());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onPause() {
        // A running run saves the wall-clock time and seconds, so onResume can add the time spent
        // away. A paused run saves time 0, so nothing is added for the pause. Both save the track.
        super.onPause();

        mapView.onPause();
        timerText.onPause();

        if ("1".equals(TMUserInfor.getInstance().getSportType())) {
            tmsp.setString("Sport_Resume_System_TimeMill", "" + System.currentTimeMillis());
            tmsp.setString("Sport_Resume_Timer_Second", "" + sportSecond);
            tmsp.setString("Sport_Time_Indent", Utils.getTime11(System.currentTimeMillis()));
            tmsp.setString("Sport_Shi_Wai_Json", new Gson().toJson(phaseList));
        } else if ("2".equals(TMUserInfor.getInstance().getSportType())) {
            tmsp.setString("Sport_Resume_System_TimeMill", "0");
            tmsp.setString("Sport_Resume_Timer_Second", "" + sportSecond);
            tmsp.setString("Sport_Time_Indent", Utils.getTime11(System.currentTimeMillis()));
            tmsp.setString("Sport_Shi_Wai_Json", new Gson().toJson(phaseList));
        }


    }

    /**
     * 页面暂停 调用 分段最后一组点 在这结束一次 运动点组
     * 更新list
     */
    final void pagePauseLastPointListCalculateDistance() {

        // Returns early when there is no phase, the last phase has no chunks, or its last chunk
        // has no points.
        if (phaseList == null || phaseList.size() == 0) return;
        if (phaseList.get(phaseList.size() - 1).getPhaseListItemList() == null || phaseList.get(phaseList.size() - 1).getPhaseListItemList().size() == 0)
            return;
        List<TMFull60LocalPointListVo> _60LocalPointListVos = phaseList.get(phaseList.size() - 1).getPhaseListItemList();

        if (_60LocalPointListVos.get(_60LocalPointListVos.size() - 1).getSportPointList() == null ||
                _60LocalPointListVos.get(_60LocalPointListVos.size() - 1).getSportPointList().size() == 0) return;

        _60LocalPointListVos.get(_60LocalPointListVos.size() - 1).setSportPointList(
                _60LocalPointListVos.get(_60LocalPointListVos.size() - 1).getSportPointList()
        );


        float eachNum = 0;
        // The stored distance is the length of the smoothed path. For example, smoothed points A,
        // B, C with gaps of 10 m and 15 m store 25.
        List<LatLng> list = mpathSmoothTool.pathOptimize(_60LocalPointListVos.get(_60LocalPointListVos.size() - 1).getSportPointList());
        if (list != null && list.size() != 0) {
            for (int k = 0; k < list.size() - 1; k++) {
                eachNum += AMapUtils.calculateLineDistance(list.get(k), list.get(k + 1));
            }
        }

        _60LocalPointListVos.get(_60LocalPointListVos.size() - 1).setDistance(eachNum);
        phaseList.get(phaseList.size() - 1).setPhaseListItemList(_60LocalPointListVos);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }

    /**
     * 关闭页面
     */
    final void pageFinish() {
        if (userIsShiNieSave) {
            timerText.stop();//停止
            tmsp.setString("Sport_Type", "0");
            tmsp.setString("Sport_Resume_System_TimeMill", "0");
            tmsp.setString("Sport_Resume_Timer_Second", "0");
            tmsp.setString("Sport_Shi_Wai_Json", "");

            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        } else {
            TMSystemDialog tmSystemDialog = new TMSystemDialog(this, "温馨提示", "您还没有保存本次运动记录哦，确认退出吗？", "确认");
            tmSystemDialog.setAffirmClickListener(() -> {
                timerText.stop();//停止
                tmsp.setString("Sport_Type", "0");
                tmsp.setString("Sport_Resume_System_TimeMill", "0");
                tmsp.setString("Sport_Resume_Timer_Second", "0");
                tmsp.setString("Sport_Shi_Wai_Json", "");

                finish();
                TMPageAnimUtils.finishDefailAnim(this);
            });
            tmSystemDialog.show();
        }

    }


    @Override
    public void onShake() {
        // A shake is only recorded after a fix, at most once per second, with non-zero
        // coordinates, and while the sport type is "1".
        if (!isLocationSuccess) return;
        if (System.currentTimeMillis() - beforeCalculateTime < 1000) return;
        if (myLocationLatitde == 0 || myLocationLongitude == 0) return;
        if (!"1".equals(TMUserInfor.getInstance().getSportType())) return;

        //每五分钟 开始新的一段
        if ((System.currentTimeMillis() - beforeSportTimeTemp) > (5 * 60 * 1000)) {
            beforeSportTimeTemp = System.currentTimeMillis();
            pagePauseLastPointListCalculateDistance();
            TMPaoBuPhasePointListItemVo pointListVo = new TMPaoBuPhasePointListItemVo();
            pointListVo.setPhaseListItemList(new ArrayList<>());
            phaseList.add(pointListVo);
        }


        // Marks when this point was taken, for the one-second throttle above.
        beforeCalculateTime = System.currentTimeMillis();

        // Makes sure there is a phase and a chunk to write into, creating empty ones when needed.
        if (phaseList == null || phaseList.size() == 0) {
            TMLogUtils.d("检查", "开始-1");
            phaseList = new ArrayList<>();
            TMPaoBuPhasePointListItemVo listVo = new TMPaoBuPhasePointListItemVo();
            listVo.setPhaseListItemList(new ArrayList<>());
            phaseList.add(listVo);
        }
        TMPaoBuPhasePointListItemVo listVo = phaseList.get(phaseList.size() - 1);
        if (listVo.getPhaseListItemList() == null || listVo.getPhaseListItemList().size() == 0) {
            TMLogUtils.d("检查", "开始-2");
            TMFull60LocalPointListVo tmFull60LocalPointListVo = new TMFull60LocalPointListVo();
            tmFull60LocalPointListVo.setSportPointList(new ArrayList<>());
            listVo.getPhaseListItemList().add(tmFull60LocalPointListVo);
        }
        List<TMFull60LocalPointListVo> _60LocalPointListVos = listVo.getPhaseListItemList();
        TMFull60LocalPointListVo _60LocalPointListVo = _60LocalPointListVos.get(_60LocalPointListVos.size() - 1);
        List<LatLng> list = _60LocalPointListVo.getSportPointList();
        // Chooses by the size of the last chunk: empty, under 150 points, or exactly 150.
        if (list == null || list.size() == 0) { //空的可以直接添加了

            TMLogUtils.d("检查", "情况一");

            if (_60LocalPointListVos.size() > 1) {
                _60LocalPointListVos.get(_60LocalPointListVos.size() - 2).setSportPointList(list);
                float eachNum = 0;
                List<LatLng> list1 = mpathSmoothTool.pathOptimize(_60LocalPointListVos.get(_60LocalPointListVos.size() - 2).getSportPointList());
                if (list1 != null && list1.size() != 0) {
                    //计算距离
                    TMLogUtils.d("检查", "情况一-1`");

                    for (int k = 0; k < list1.size() - 1; k++) {
                        eachNum += AMapUtils.calculateLineDistance(list1.get(k), list1.get(k + 1));
                    }
                }
                _60LocalPointListVos.get(_60LocalPointListVos.size() - 2).setDistance(eachNum);
                list.add(_60LocalPointListVos.get(_60LocalPointListVos.size() - 2).getSportPointList().get(_60LocalPointListVos.get(_60LocalPointListVos.size() - 2).getSportPointList().size() - 1));

                if (list.get(list.size() - 1).latitude != myLocationLatitde && list.get(list.size() - 1).longitude != myLocationLongitude) {
                    TMLogUtils.d("检查", "情况一-2`");
                    list.add(new LatLng(myLocationLatitde, myLocationLongitude));
                }
            } else {
                // This is the first point of a chunk that has no earlier chunk in the phase, so
                // the current position is added unconditionally.
                TMLogUtils.d("检查", "情况一-4`");
                list.add(new LatLng(myLocationLatitde, myLocationLongitude));
            }
            _60LocalPointListVo.setSportPointList(list);
            _60LocalPointListVos.remove(_60LocalPointListVos.size() - 1);
            _60LocalPointListVos.add(_60LocalPointListVo);

        } else if (list.size() < minCalculateNum) {

            TMLogUtils.d("检查", "情况二");

            // A point is only added when both latitude and longitude differ from the last stored
            // point. A move along just one axis is not recorded.
            if (list.get(list.size() - 1).latitude != myLocationLatitde && list.get(list.size() - 1).longitude != myLocationLongitude) {
                TMLogUtils.d("检查", "情况二-1");
                list.add(new LatLng(myLocationLatitde, myLocationLongitude));
            }

            _60LocalPointListVo.setSportPointList(list);
            _60LocalPointListVos.remove(_60LocalPointListVos.size() - 1);
            _60LocalPointListVos.add(_60LocalPointListVo);
        } else if (list.size() == minCalculateNum) {

            TMLogUtils.d("检查", "情况三");

            float eachNum = 0;
            _60LocalPointListVo.setSportPointList(list);
            List<LatLng> list1 = mpathSmoothTool.pathOptimize(_60LocalPointListVo.getSportPointList());
            if (list1 != null && list1.size() != 0) {
                TMLogUtils.d("检查", "情况三-1");

                //计算距离
                for (int k = 0; k < list1.size() - 1; k++) {
                    eachNum += AMapUtils.calculateLineDistance(list1.get(k), list1.get(k + 1));
                }
            }
            _60LocalPointListVo.setDistance(eachNum);
            _60LocalPointListVos.remove(_60LocalPointListVos.size() - 1);
            _60LocalPointListVos.add(_60LocalPointListVo);

            TMFull60LocalPointListVo next60pointListVo = new TMFull60LocalPointListVo();
            List<LatLng> nextLatLngList = new ArrayList<>();
            nextLatLngList.add(list1.get(list1.size() - 1));
            next60pointListVo.setSportPointList(nextLatLngList);
            _60LocalPointListVos.add(next60pointListVo);
            list = _60LocalPointListVos.get(_60LocalPointListVos.size() - 1).getSportPointList();
            if (list.get(list.size() - 1).latitude != myLocationLatitde && list.get(list.size() - 1).longitude != myLocationLongitude) {
                TMLogUtils.d("检查", "情况三-2");
                list.add(new LatLng(myLocationLatitde, myLocationLongitude));
                _60LocalPointListVos.get(_60LocalPointListVos.size() - 1).setSportPointList(list);
            }
        }
        // The lists are the same objects that were changed above. Removing and re-adding them
        // keeps the phase in last place.
        listVo.setPhaseListItemList(_60LocalPointListVos);
        phaseList.remove(phaseList.size() - 1);
        phaseList.add(listVo);

        // Each accepted point redraws the line and recounts the distance and calories.
        drawSportLine();
        getDistance();
    }

    /**
     * Holds the polylines from the last draw, one per phase, so they can be removed before
     * redrawing.
     */
    List<Polyline> polylines = new ArrayList<>();

    private void drawSportLine() {
        if (polylines != null) {
            for (int i = 0; i < polylines.size(); i++) {
                polylines.get(i).remove();
            }
        }

        // Each phase's chunks are joined into one list, smoothed as a whole and drawn as one grey
        // line, so separate phases appear as separate lines.
        for (int i = 0; i < phaseList.size(); i++) {
            TMPaoBuPhasePointListItemVo paoBuPhasePointListVo = phaseList.get(i);
            List<LatLng> sportPointListTemp = new ArrayList<>();
            List<TMFull60LocalPointListVo> currentPhaseList = paoBuPhasePointListVo.getPhaseListItemList();
            for (int k = 0; k < currentPhaseList.size(); k++) {
                sportPointListTemp.addAll(currentPhaseList.get(k).getSportPointList());
            }

            TMLogUtils.d("检查", "绘制运动轨迹- ：" + i);
            polylines.add(aMap.addPolyline(new PolylineOptions().addAll(mpathSmoothTool.pathOptimize(sportPointListTemp)).width(lineWidth).color(Color.parseColor("#8c9197"))));
        }

        // The marker is drawn again at the latest fix after the lines.
        addMineLocationPoint();

    }

    private void getDistance() {
        // Starts from zero and adds every chunk's stored distance. Empty phases and open chunks
        // add 0.
        distance = 0;
        TMLogUtils.d("检查 json", new Gson().toJson(phaseList));
        TMLogUtils.d("检查 phaseList 长度：", phaseList.size() +"");
        for (int i = 0; i < phaseList.size(); i++) {
            TMLogUtils.d("检查","通过 打印 i："+i);
            if (phaseList.get(i) != null && phaseList.get(i).getPhaseListItemList() != null) {
                for (int k = 0; k < phaseList.get(i).getPhaseListItemList().size(); k++) {
                    double sDistance = 0;
                    if (phaseList.get(i).getPhaseListItemList().get(k) != null) {
                        sDistance = phaseList.get(i).getPhaseListItemList().get(k).getDistance();
                        TMLogUtils.d("检查","拿distance 字段");
                    }
                    distance += sDistance;
                }
            }
        }
        // The last chunk of the last phase is still open, and its stored distance is 0, so it is
        // measured now from its smoothed points. For example, closed chunks of 800 m and 650 m
        // plus an open chunk measuring 120 m give 1570 m, shown as "1.57".
        if (phaseList != null && phaseList.size() > 0 && phaseList.get(phaseList.size() - 1).getPhaseListItemList() != null && phaseList.get(phaseList.size() - 1).getPhaseListItemList().size() > 0) {
            float lastNum = phaseList.get(phaseList.size() - 1).getPhaseListItemList().get(phaseList.get(phaseList.size() - 1).getPhaseListItemList().size() - 1).getDistance();
            if (lastNum == 0) {
                List<LatLng> list = mpathSmoothTool.pathOptimize(phaseList.get(phaseList.size() - 1).getPhaseListItemList().get(phaseList.get(phaseList.size() - 1).getPhaseListItemList().size() - 1).getSportPointList());
                for (int i = 0; i < list.size() - 1; i++) {
                    //计算两点之间的距离
                    float cd = AMapUtils.calculateLineDistance(list.get(i), list.get(i + 1));//求解两点之间的距离
                    distance = distance + cd;
                    TMLogUtils.d("检查", "两点之间的距离计算" + cd + ",总距离：" + distance);
                }
            }
        }
        distanceText.setText(countTotalKM());
        daKaText.setText(getDaKa());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. It goes through pageFinish, so an unsaved run asks for
        // confirmation before closing.
        if (keyCode == 4) {
            pageFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
