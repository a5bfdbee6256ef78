/*
 * Map screen showing the sponsor points of one activity, chosen by the id passed in the intent,
 * together with the user's own position. onCreate binds the layout, takes the AMap once and calls
 * initMap, which makes this class the map's LocationSource. AMap then calls activate, where the
 * TMAMapLocation callbacks store the fix in myLocationLatitude and myLocationLongitude, set
 * isLocationSuccess and redraw the single own-location marker. Once the map has loaded, the
 * presenter fetches the sponsor marks and an overlay draws them. The locate button reuses the
 * stored coordinates, and each lifecycle callback overridden here is forwarded to the MapView.
 */
package com.dortefen.jiansport.view.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.presenter.TMActivityMapPresenter;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.amap.TMAMapActivityMapMarkOverLay;
import com.dortefen.jiansport.vender.amap.TMAMapLocation;
import com.dortefen.jiansport.vo.TMActivityMapMarkVo;

import java.util.List;

public class TMActivityFromMapMarkActivity extends TMBaseActivity2 implements AMap.OnMarkerClickListener, LocationSource{

    /**
     * Set once in onCreate from the MapView; every later map call assumes it is non-null.
     */
    AMap aMap = null;
    private final String TAG = "(活动地图页)-";

    @BindView(R.id.activtiy_map_map)
    MapView mapView;
    @BindView(R.id.activity_map_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.activity_map_locate_btn)
    Button locatedBtn;
    @BindView(R.id.tou_redpacket_title_text)
    TextView titleText;

    Marker mLocMarker;
    /**
     * Boxed, so null means no position yet; setMyLocationNotZero must run before these are unboxed
     * into a LatLng, or a null would throw NullPointerException.
     */
    private Double myLocationLatitude = null;
    private Double myLocationLongitude = null;
    /**
     * Guards the first successful fix: only that one moves the camera, at zoom 12; later fixes
     * only move the marker.
     */
    private boolean mFirstFix = false;
    /**
     * True after the last location callback succeeded, false after a failure; the locate button
     * reads it to decide whether to warn.
     */
    boolean isLocationSuccess = false;
    OnLocationChangedListener onLocationChangedListener;
    private String activityId = "";//活动ID
    private String activityTitle = "";//活动标题
    TMAMapLocation tmLocationExpand;

    /**
     * Intent extra keys read in onCreate; senders must put the id and title under exactly these
     * strings.
     */
    public static final String ActivityId = "activityId";
    public static final String ActivityTitle = "acitivtyTitle";
    TMActivityMapPresenter presenter = new TMActivityMapPresenter(this);
    /**
     * Null until the sponsor list arrives after the map has loaded.
     */
    TMAMapActivityMapMarkOverLay overLay = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivityCreate(R.layout.tm_activity_from_map_mark_activity , this);
        // The MapView needs each lifecycle event forwarded from the activity; onResume, onPause,
        // onDestroy and onSaveInstanceState below do the same.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMarkerClickListener(this);
        }
        // getStringExtra returns null when the extra is missing, which replaces the empty default
        // and is passed on to the presenter unchanged.
        activityId = getIntent().getStringExtra(ActivityId);
        titleText.setText(getIntent().getStringExtra(ActivityTitle));
        tmLocationExpand = TMAMapLocation.getInstance(this);

        // Runs after aMap is assigned, because initMap dereferences it at once.
        initMap();
    }


    public void initMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-15000);
        uiSettings.setZoomControlsEnabled(false);
        // Registering this LocationSource and then enabling the location layer makes AMap call
        // activate, which is where location results start being handled.
        aMap.setLocationSource(this);

        aMap.setMyLocationEnabled(true); //设置定位蓝点显示

        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//设置定位蓝点样式

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // From here on the coordinates are non-null, so any LatLng later built from them
                // cannot fail on unboxing.
                setMyLocationNotZero();
                //地图加载成功初始化活动标注点overLay
                presenter.getActivitySponsorList(activityId, new TMOneStateListener<List<TMActivityMapMarkVo>>(){
                    @Override
                    public void result(List<TMActivityMapMarkVo> vo) {
                        overLay = new TMAMapActivityMapMarkOverLay(aMap ,vo);
                        overLay.addToMap(TMActivityFromMapMarkActivity.this);
                        overLay.zoomToSpan();
                    }
                });
            }
        });

    }

    @OnClick({R.id.activity_map_back_rl, R.id.activity_map_locate_btn})
    public void activityMapClick(View v){
        switch (v.getId()){
            case R.id.activity_map_back_rl://地图返回
                finish();
                finishDefailAnim();
                break;
            case R.id.activity_map_locate_btn:// 自定义的地图定位按钮
                // On grant, the camera moves to the stored position, or to the default one if no
                // position is known yet.
                Acp.getInstance(this).request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                        Manifest.permission.ACCESS_WIFI_STATE
                                ).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Brings the own-location marker above the sponsor marks before
                                // the camera moves to it.
                                if (mLocMarker != null)
                                    mLocMarker.setToTop();
                                // Without this, a press before any fix would unbox null; with it,
                                // the camera goes to the default coordinates at zoom 14.5.
                                setMyLocationNotZero();
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitude, myLocationLongitude), 14.5f));
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });

                // Checked right after the first request is sent, not after it is answered: with no
                // successful fix yet, a second, wider request that adds camera and storage
                // permissions is issued and the toast appears at once.
                if (!isLocationSuccess) {
                    Acp.getInstance(this).request(new AcpOptions.Builder()
                                    .setPermissions(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                            Manifest.permission.ACCESS_WIFI_STATE,
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                }
                            });
                    WYToast.showShortToast(this, "定位失败,请检查您的网络\n或者请到安全中心开启定位权限");
                }
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as consumed, so AMap skips its default marker handling.
        return true;
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        TMLogUtils.i(TAG , "定位初始化");

        // Each call sets a new listener on the shared instance returned by getInstance; the
        // results drive the fields and marker of this screen.
        tmLocationExpand.setItmLocationListener(new TMListener<AMapLocation>() {
            @Override
            public void success(AMapLocation amapLocation) {
                isLocationSuccess = true;
                //自己的位置经纬度
                myLocationLatitude = amapLocation.getLatitude();
                myLocationLongitude = amapLocation.getLongitude();
                LatLng locationPoint = new LatLng(amapLocation.getLatitude(), amapLocation
                        .getLongitude());
                if (!mFirstFix) {
                    mFirstFix = true;

                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationPoint, 12f));
                }
                // Called on every fix; addMyLocationMarker drops the previous marker first, so the
                // marker follows the user.
                addMyLocationMarker(locationPoint);
            }

            @Override
            public void failed(String failMessage) {
                isLocationSuccess = false;
                // Defaults are filled only when the stored coordinates are null or zero. After an
                // earlier success followed by a failure, the marker and camera therefore stay at
                // the last known fix, using the zoom parsed from R.string.initialize_zoom.
                setMyLocationNotZero();
                addMyLocationMarker(new LatLng(myLocationLatitude, myLocationLongitude));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocationLatitude, myLocationLongitude), Float.parseFloat(getResources().getString(R.string.initialize_zoom))));
            }

            @Override
            public void error(String errorMessage) {
            }
        });
    }

    @Override
    public void deactivate() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    /**
     * 添加我的位置标注点
     */
    public void addMyLocationMarker(LatLng latLng) {
        // Removing the old marker first keeps a single own-location marker on the map across
        // repeated fixes.
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        Bitmap bitmap = Utils.resouceToBitMap(this, R.mipmap.amap_icon_location);
        // The icon is scaled to a square whose side is dimen_108_dip converted to pixels by
        // getDimension and truncated to int.
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(Utils.zoomImg(bitmap,
                (int)getResources().getDimension(R.dimen.dimen_108_dip),
                (int)getResources().getDimension(R.dimen.dimen_108_dip)));
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        // Anchor 0.5, 0.5 centres the icon on the coordinate.
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        // Kept so the next call can remove it and the locate button can raise it.
        mLocMarker = aMap.addMarker(options);
    }


    /**
     * 我的位置为空或为0时 设置成默认经纬度
     */
    public void setMyLocationNotZero(){
        // Both values are replaced together when either one is null or zero: latitude 0.0 with
        // longitude 113.2 becomes the two defaults, and the nonzero longitude is lost. The
        // comparisons with 0 unbox, and they are reached only after both null checks pass.
        if (myLocationLatitude == null || myLocationLongitude == null
                || myLocationLatitude == 0 || myLocationLongitude == 0) {
            // Parsing the string resources throws NumberFormatException if they do not hold
            // decimal numbers.
            myLocationLatitude = Double.parseDouble(getResources().getString(R.string.default_latitude));
            myLocationLongitude =  Double.parseDouble(getResources().getString(R.string.default_longitude));
        }
    }



}
