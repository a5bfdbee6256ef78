/*
 * Lets the user pick a place on an AMap 2D map and returns it to the caller as one comma-joined
 * string. Each time the camera stops, the map centre goes into searchLatlonPoint and is
 * reverse-geocoded. A 1000 m POI search then follows, and the list shows the geocoded place first,
 * followed by the nearby POIs. Typing asks AMap for input tips; picking a tip or a list row moves
 * the camera and sets isInputKeySearch or isItemClickAction first, so that camera stop does not
 * geocode again. The confirm button hands selectAdress back through setResult.
 */
package com.dortefen.jiansport.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.SearchBound;
import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.vo.TMMapSearchAutoTextViewBean;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.amap.TMAMapLocationExpand;
import com.dortefen.jiansport.view.adapter.TMMapSearchAutoTextViewAdapter;
import com.dortefen.jiansport.view.adapter.TMMapSearchResultAdapter;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德搜索附近位置页面
 */
public class TMMapSearchNearByActivity extends TMBaseActivity2 implements LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, OnPoiSearchListener {
    private AMap aMap;
    private MapView mapView;
    private TextView locationText;

    private RelativeLayout backRl;
    private RelativeLayout fangdajingRl;
    private ListView listView;
    private Marker mLocMarker;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * Head row of the result list, built either from the reverse-geocoded centre ("regeo") or from
     * a picked input tip ("tip").
     */
    private PoiItem firstItem;
    /**
     * Latest page of POIs from onPoiSearched, kept only when the result belongs to the current
     * query.
     */
    private List<PoiItem> poiItems;
    private List<PoiItem> resultData;// poi数据
    private TMMapSearchResultAdapter searchResultAdapter;

    private RelativeLayout searchTitleRl;
    private TextView cancleText;
    private RelativeLayout searchGoneRl;
    private RelativeLayout jiazaiRl;

    private GeocodeSearch geocoderSearch;
    /**
     * Last device fix from the location listener; null until the first fix, so the locate button
     * does nothing before then.
     */
    LatLng curLatlng;
    /* 当前搜索点 */
    private LatLonPoint searchLatlonPoint;

    private AutoCompleteTextView searchText;// 输入搜索关键字

    /**
     * Result code sent with setResult when the user confirms a place.
     */
    public static final int SearchFinishBackResultCode = 1;
    /**
     * Extra key under which the chosen address string goes back to the caller.
     */
    public static String FaBuActivitySelectLocate = "FaBuActivitySelectLocate";// 反应发布页面

    private RelativeLayout queRenRl;
    /**
     * Extra keys for optional starting coordinates; a value may arrive as a String or a Double.
     */
    public static String Skip_latitude = "skipLatitude";
    public static String Skip_Longitude = "skipLongitude";
    /**
     * A coordinate of 0 means none was given: onMapLoaded only recentres when both are non-zero.
     */
    private double skipLongitude = 0;
    private double skipLatitude = 0;
    private String TAG = "(搜索位置类)-";
    /**
     * Always 0 here, so only the first page of 20 POIs is ever asked for.
     */
    private int currentPage = 0;
    private String inputSearchKey;// 输入框输入关键字
    /**
     * Last keyword sent for tips; it is passed to the tip adapter as its cityName argument.
     */
    private String searchKey = "";

    /**
     * Tips with both a name and an address, in the same order as the dropdown rows, so a row index
     * picks its Tip.
     */
    private List<Tip> autoTips = new ArrayList<Tip>();
    /**
     * Makes the dropdown anchor get set and the dropdown get forced open only on the first tip
     * result.
     */
    private boolean isfirstinput = true;
    /**
     * Value returned on confirm, in the form full address,name,longitude,latitude; empty means
     * nothing chosen yet.
     */
    private String selectAdress = "";

    private boolean isInputKeySearch;// 由筛选关键字进行的地址更改，不会进行此处再进行筛选关键字
    private boolean isItemClickAction;// 由listviewItem点击触发的地址更改，不会进行此处再次筛选
    /**
     * True when tips were asked for by a text change and false for an explicit search, which alone
     * shows the "no results" toast.
     */
    private boolean isStrLengthChange = true;
    /**
     * Set once the passed-in coordinates have been applied, so later location fixes stop
     * recentring the map at zoom 16.
     */
    private boolean isMoveReceiveLocat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.map_search_near_by_activity);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before getMap is used in init().
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        try {
            // 调用方有的传 String，有的传 Double
            String Latitude = String.valueOf(getIntent().getExtras().get(Skip_latitude));
            String Longitude = String.valueOf(getIntent().getExtras().get(Skip_Longitude));
            skipLatitude = Double.parseDouble(Latitude);
            skipLongitude = Double.parseDouble(Longitude);
        } catch (Exception e) {
            e.printStackTrace();
            TMLogUtils.umError(e, "(地图搜索位置页接收到的坐标不正常，String转换double类型崩溃)(进入catch)");
        }
        TMLogUtils.d(TAG, "skipLatitude:" + skipLatitude + "skipLongitude:" + skipLongitude);
        // init() needs the MapView created above; initView() then binds the widgets used by the
        // map callbacks.
        init();
        initView();
        // resultData is only touched later, from search and click callbacks.
        resultData = new ArrayList<PoiItem>();
        // Only warns about the result of the shared locator; the page still opens and the map
        // stays usable without a fix.
        if (!TMAMapLocationExpand.isLocationSuccess) {
            WYToast.showShortToast(this, "定位失败,请检查您的网络\n或者请到安全中心开启定位权限");
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    private void initView() {
        fangdajingRl = (RelativeLayout) findViewById(R.id.search_near_by_fangdajing_rl);
        searchGoneRl = (RelativeLayout) findViewById(R.id.near_by_search_gone_rl);// 搜索页面遮罩
        backRl = (RelativeLayout) findViewById(R.id.map_search_near_by_back_rl);
        locationText = (TextView) findViewById(R.id.search_near_by_location_text);// 获取定位图标

        jiazaiRl = (RelativeLayout) findViewById(R.id.search_near_by_jiazai_rl);
        // 以下3个地方分别是：确认按钮，输入框选择位置页面底部；输入框；输入框选择位置页面顶部
        queRenRl = (RelativeLayout) findViewById(R.id.search_located_title_quren_rl);
        searchTitleRl = (RelativeLayout) findViewById(R.id.search_title_rl);
        cancleText = (TextView) findViewById(R.id.map_search_located_cancle_text);
        listView = (ListView) findViewById(R.id.listview);

        fangdajingRl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Marks this as an explicit search, so an empty tip list shows the "no results"
                // toast.
                isStrLengthChange = false;
                inputSearch(searchText.getText().toString().trim());
            }
        });
        backRl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
                finishDefailAnim();
            }
        });

        locationText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (curLatlng != null) {
                    // Jumps back to the last fix at street zoom 16.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 16));
                }
            }
        });

        // 确定按钮
        queRenRl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An empty selection keeps the page open with a hint instead of returning an empty
                // string.
                if (null != selectAdress && !selectAdress.equals("")) {
                    Intent backIntent = new Intent();
                    backIntent.putExtra(FaBuActivitySelectLocate, selectAdress);
                    setResult(SearchFinishBackResultCode, backIntent);
                    finish();
                    finishDefailAnim();
                } else {
                    WYToast.showShortToast(TMMapSearchNearByActivity.this, "您还没有选择位置哦");
                }
                TMLogUtils.d(TAG, "选择的地址为：" + selectAdress);
            }
        });

        // 搜索按钮
        searchTitleRl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Shows the search overlay, then forces focus and the soft keyboard onto the
                // input.
                searchGoneRl.setVisibility(View.VISIBLE);
                searchText.setFocusable(true);
                searchText.setFocusableInTouchMode(true);
                searchText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchText, InputMethodManager.SHOW_FORCED);
            }
        });

        // 软键盘、搜索框遮罩关闭
        searchGoneRl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                searchGoneRl.setVisibility(View.GONE);
            }
        });

        // 找不到地址
        cancleText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                searchGoneRl.setVisibility(View.GONE);
            }
        });

        // Adapter for the result list; its selected position is what confirm returns.
        searchResultAdapter = new TMMapSearchResultAdapter(this);
        listView.setAdapter(searchResultAdapter);
        listView.setOnItemClickListener(onItemClickListener);

        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including the setText("") in geoAddress, arrives here and requests new
                // tips.
                isStrLengthChange = true;// 如果onTextChanged调用了，则是字符变换导致的调用
                String newText = s.toString().trim();// 转换成字符串去空格
                inputSearch(newText);
            }

            @Override
            public void afterTextChanged(Editable s) {
                TMLogUtils.d(TAG, "输入框字符变化：" + s.toString());
                // Only the exact package name clears the field; every other text is kept.
                if (s.toString().equals("com.dortefen.jiansport")) {// 输入包名时清空输入框
                    searchText.setText("");
                }
            }
        });
        searchText.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                TMLogUtils.d(TAG, "actionId" + actionId);
                // IME_ACTION_UNSPECIFIED is accepted too, so hardware Enter and keyboards without
                // a search action also search; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                    isStrLengthChange = false;// 敲击键盘进行搜索
                    String newText = searchText.getText().toString().trim();
                    inputSearch(newText);
                    hideSoftKey(searchText);

                    return true;

                }
                return false;
            }
        });

        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int i, long arg3) {
                Log.i("MY", "setOnItemClickListener");
                // The index comes from the dropdown, whose rows were built in the same order as
                // autoTips, so checking the size guards against a stale list.
                if (autoTips != null && autoTips.size() > i && null != autoTips.get(i)) {
                    final Tip tip = autoTips.get(i);
                    TMLogUtils.d(TAG, "输入框的文字0：" + searchText.getText().toString());
                    // searchPoi moves the camera and starts the nearby search before the hint and
                    // selection are updated.
                    searchPoi(tip);
                    searchText.setHint(tip.getName());
                    TMLogUtils.d(TAG, new Gson().toJson(tip));
                    searchGoneRl.setVisibility(View.GONE);
                    if (tip.getPoint() != null) {
                        // 再发布活动界面要组合好地址和精度纬度
                        selectAdress = tip.getDistrict() + tip.getAddress() + tip.getName() + "," + tip.getName() + ","
                                + tip.getPoint().getLongitude() + "," + tip.getPoint().getLatitude();

                    } else {
                        // 没有坐标时使用默认经纬度
                        selectAdress = tip.getDistrict() + tip.getAddress() + tip.getName() + "," + tip.getName() + ","
                                + getResources().getString(R.string.default_longitude) + ","
                                + getResources().getString(R.string.default_latitude);
                    }

                }

            }
        });
        // Reverse-geocode results come back through onRegeocodeSearched on this activity.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Leaves the keyboard closed when the page first opens.
        hideSoftKey(searchText);
    }

    private void inputSearch(String keyWord) {
        // A null keyword keeps the previous searchKey; an empty one is stored as empty.
        if (null != keyWord) {
            this.searchKey = keyWord;
        }

        if (keyWord != null && keyWord.length() > 0) {
            // Empty city together with setCityLimit(true); results arrive in inputtipsListener.
            InputtipsQuery inputquery = new InputtipsQuery(keyWord, "");
            Inputtips inputTips = new Inputtips(TMMapSearchNearByActivity.this, inputquery);
            inputquery.setCityLimit(true);
            inputTips.setInputtipsListener(inputtipsListener);
            inputTips.requestInputtipsAsyn();

        } else {
            // An empty keyword sends no request and only resets the hint; this is also what
            // happens when geoAddress clears the field.
            searchText.setHint("请输入搜索内容");
        }
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // getMap and setUpMap run only while aMap is still null, so the map settings are applied
        // once.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }

        aMap.setOnCameraChangeListener(new OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
            }

            // 对地图移动结束后的地理坐标获取
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The centre is stored before geoAddress() runs, so the reverse geocode is for the
                // point the map has just moved to.
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // Camera moves caused by a tip pick or a list click already have their place, so
                // they skip the reverse geocode that would rebuild the list.
                if (!isItemClickAction && !isInputKeySearch) {
                    geoAddress();
                }
                // Each flag is one-shot: it is cleared after the first camera stop, so later drags
                // geocode again.
                isInputKeySearch = false;// 在互换位置检索反编码完成后，要进行此地址移动通知
                isItemClickAction = false;// 在listviewItem点击后，触发地址发生变化（已经完成反地理编码此操作），要重置为false，不发生相机移动筛选地址
            }
        });
        aMap.setOnMapLoadedListener(new OnMapLoadedListener() {

            @Override
            public void onMapLoaded() {
                // Only when both passed coordinates are non-zero, e.g. 39.9 and 116.4, does the
                // map jump there at zoom 16.
                if (skipLatitude != 0 && skipLongitude != 0 && skipLatitude != 0 && skipLongitude != 0) {
                    // Set before the move so that location fixes arriving later do not pull the
                    // map away from the passed-in place.
                    isMoveReceiveLocat = true;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(skipLatitude, skipLongitude), 16));
                }
            }
        });
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        UiSettings uiSettings = aMap.getUiSettings();
        // The built-in zoom and locate buttons are hidden; locationText acts as the locate button.
        uiSettings.setZoomControlsEnabled(false);// 不显示默认的放大缩小按钮
        uiSettings.setMyLocationButtonEnabled(false);

        // Registering this activity as the LocationSource makes the map call activate() once the
        // location layer is enabled below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
        // Map lifecycle calls are forwarded so the MapView can manage its own resources.
        mapView.onResume();// 此方法必须重写
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
        mapView.onPause();// 此方法必须重写
        // The LocationSource is deactivated when the page pauses.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);// 此方法必须重写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();// 当地图注消销毁时
        mapView.onDestroy();// 此方法必须重写
    }

    /**
     * Marks that the first fix has drawn the marker and done the zoom-12 move.
     */
    private boolean mFirstFix = false;

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Positions come from the shared TMAMapLocationExpand listener, not from the map's own
        // locator.
        TMAMapLocationExpand.getInstance(this).setItmLocationListener(new TMListener<AMapLocation>() {

            @Override
            public void success(AMapLocation amapLocation) {
                curLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Only the first fix adds the marker and jumps to zoom 12; later fixes just update
                // curLatlng and the search point.
                if (!mFirstFix) {
                    mFirstFix = true;
                    addMyLocationMarker(curLatlng);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 12));
                }
                // Without passed-in coordinates every fix recentres at zoom 16, so on the first
                // fix the zoom-12 move is at once replaced by zoom 16.
                if (!isMoveReceiveLocat) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 16));
                }
                searchLatlonPoint = new LatLonPoint(curLatlng.latitude, curLatlng.longitude);
                // Cleared so that the camera stop caused by this fix runs the reverse geocode and
                // fills the list.
                isInputKeySearch = false;// 是从定位监听函数进行的地址更改，不会进行此处筛选关键字
            }

            @Override
            public void failed(String s) {
                TMLogUtils.d(TAG, s);
            }

            @Override
            public void error(String error) {
            }
        });
    }

    @Override
    public void deactivate() {

    }

    @Override
    public String getPageLabel() {
        return "page_select_adress";
    }

    /**
     * 显示当前位置的marker点
     * 
     * @param desLatlng
     */
    public void addMyLocationMarker(LatLng desLatlng) {
        // Removes the old marker first, so at most one location marker is drawn.
        if (mLocMarker != null) {
            mLocMarker.remove();
        }
        Bitmap marker = Utils.resouceToBitMap(this, R.mipmap.amap_icon_location);
        // The icon is scaled to a square 108-dip size and anchored at its centre, so the centre of
        // the icon sits on the point.
        marker = Utils.zoomImg(marker, (int) getResources().getDimension(R.dimen.dimen_108_dip),
                (int) getResources().getDimension(R.dimen.dimen_108_dip));
        BitmapDescriptor markerBitmapDes = BitmapDescriptorFactory.fromBitmap(marker);
        MarkerOptions options = new MarkerOptions();
        options.icon(markerBitmapDes);
        options.anchor(0.5f, 0.5f);
        options.position(desLatlng);
        mLocMarker = aMap.addMarker(options);

    }

    /**
     * 响应地理编码
     */
    public void geoAddress() {
        // The loading overlay stays visible until onRegeocodeSearched hides it.
        showDialog();
        // Clearing the field fires onTextChanged, which goes to inputSearch("") and resets the
        // hint.
        searchText.setText("");
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 搜索当前搜索点周边的POI
     */

    protected void doSearchQuery() {
        // Every call starts again from page 0 and replaces the query field, so onPoiSearched can
        // drop results from older queries.
        currentPage = 0;
        // 这里搜周边地点，传入中心点坐标，范围暂写死
        query = new PoiSearch.Query("", "体育休闲服务" + "|" + "道路附属设施" + "|" + "交通设施服务" + "|" + "风景名胜" + "|"
                + "住宿服务" + "|" + "公共设施" + "|" + "商务住宅", "");
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poi item
        query.setPageNum(currentPage);// 设置查第一页

        // With no search point no request is sent and the list keeps its old rows.
        if (searchLatlonPoint != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(TMMapSearchNearByActivity.this);
            poiSearch.setBound(new SearchBound(searchLatlonPoint, 1000, true));// 设置搜索区域为以searchLatlonPoint为圆心，其周围1000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 相反的，将指定的经纬度转换为地址，解析地址Poi
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        dismissDialog();
        // 1000 is AMap's success code. Any other code shows a toast and leaves the list as it was.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The head row is labelled by province, city, district and township joined with no
                // separators.
                String addressName = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity()
                        + result.getRegeocodeAddress().getDistrict()
                        + result.getRegeocodeAddress().getTownship();

                firstItem = new PoiItem("regeo", searchLatlonPoint, addressName, addressName);
                // The POI search runs only after a successful geocode, so firstItem is set before
                // updateListview uses it.
                doSearchQuery();
            }

        } else {
            WYToast.showShortToast(TMMapSearchNearByActivity.this, "咦，没搜到哦");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {

    }

    /**
     * POI信息查询回调方法,调用改变adapter信息跟新ui
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A code other than 1000 is ignored without any message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops results that do not belong to the query set by the last doSearchQuery
                // call.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (null != poiItems && poiItems.size() > 0) {

                        updateListview(poiItems);
                    } else {
                        WYToast.showShortToast(TMMapSearchNearByActivity.this, "无搜索结果");
                    }
                }
            } else {
                WYToast.showShortToast(TMMapSearchNearByActivity.this, "无搜索结果");
            }
        }
    }

    private void updateListview(List<PoiItem> poiItemsArray) {
        // Rebuilds the list from scratch, so rows never pile up across searches.
        resultData.clear();// 这个方法里都是搜索到的poi，然后放入adapter里。

        searchResultAdapter.setSelectedPosition(0);// 第一个调为选中
        // Row 0 is always firstItem, e.g. 20 POIs give 21 rows.
        resultData.add(firstItem);// 将定位地址中存到listviewItem的首位
        resultData.addAll(poiItemsArray);// 再加入搜索POI的地址
        searchResultAdapter.setData(resultData);

        searchResultAdapter.notifyDataSetChanged();
        // The head row is preselected, so confirm works without a tap.
        selectAdress = searchResultAdapter.getAdress(0);
    }

    /**
     * 开启加载动画
     */
    public void showDialog() {
        jiazaiRl.setVisibility(View.VISIBLE);
    }

    /**
     * 停止加载动画
     */
    public void dismissDialog() {
        jiazaiRl.setVisibility(View.GONE);
    }

    /**
     * listview 点击监听
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the row that is already selected does nothing.
            if (position != searchResultAdapter.getSelectedPosition()) {
                PoiItem item = (PoiItem) searchResultAdapter.getItem(position);
                LatLng mPoiLatlon = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint()
                        .getLongitude());

                // Set before moveCamera so the camera stop that follows skips the reverse geocode
                // and the current list stays.
                isItemClickAction = true;//在listviewItem点击后，触发地址发生变化，要置为true，不进行相机移动筛选地址
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mPoiLatlon, 16f));
                searchResultAdapter.setSelectedPosition(position);
                searchResultAdapter.notifyDataSetChanged();
                // The value to return follows the tapped row.
                selectAdress = searchResultAdapter.getAdress(position);

            }
        }
    };

    /**
     * 查询搜索地址
     * 
     * @param tip
     *            联想词对象
     */
    private void searchPoi(Tip tip) {
        // Marks the camera move below as caused by a tip, so its stop skips the reverse geocode.
        isInputKeySearch = true;
        inputSearchKey = tip.getName();
        searchLatlonPoint = tip.getPoint();// 搜索的地址
        // The tip becomes the head row, with its name as title and its address as snippet.
        firstItem = new PoiItem("tip", searchLatlonPoint, inputSearchKey, tip.getAddress());
        firstItem.setCityName(tip.getDistrict());
        if (null != tip.getName()) {
            firstItem.setAdName(tip.getName());// 县名
        } else {
            firstItem.setAdName("");
        }

        resultData.clear();
        searchResultAdapter.setSelectedPosition(0);// 输入搜索，默认选中第一个
        // A null point or a zero coordinate skips the camera move; doSearchQuery then also skips a
        // null point.
        if (null != searchLatlonPoint && searchLatlonPoint.getLatitude() != 0 && searchLatlonPoint.getLongitude() != 0) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(searchLatlonPoint.getLatitude(),
                    searchLatlonPoint.getLongitude()), 16f));
        }
        hideSoftKey(searchText);
        // Nearby POIs are searched around the tip point, not around the previous map centre.
        doSearchQuery();
    }

    /**
     * 键盘下起，这里控制硬键盘下拉时键盘不显示
     * 
     * @param view
     */
    private void hideSoftKey(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        // Ends with hideSoftInputFromWindow, so the keyboard is left closed for the view's window.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 搜索接口回调函数
     */
    public Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {

        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            if (rCode == 1000) {
                // The empty-list toast shows only for explicit searches, not while typing.
                if (null != list && (list.size() == 0 || list.isEmpty())) {
                    if (!isStrLengthChange) {
                        WYToast.showShortToast(TMMapSearchNearByActivity.this, "抱歉没有搜索到内容\n换个条件试试吧");
                    }

                }
                autoTips.clear();
                List<TMMapSearchAutoTextViewBean> beans = new ArrayList<TMMapSearchAutoTextViewBean>();
                List<TMMapSearchAutoTextViewBean> results = new ArrayList<TMMapSearchAutoTextViewBean>();
                for (int i = 0; i < list.size(); i++) {
                    // Tips without a name or without an address are dropped, so dropdown rows and
                    // autoTips stay the same length and order.
                    if (null != list.get(i).getName() && !"".equals(list.get(i).getName())) {
                        if (null != list.get(i).getAddress() && !"".equals(list.get(i).getAddress())) {
                            autoTips.add(list.get(i));
                            String auto1 = list.get(i).getName();
                            // A 25-character name is shown as its first 20 characters followed by
                            // "..."; results keeps the full text.
                            if (auto1.length() > 20) {
                                auto1 = auto1.substring(0, 20) + "...";
                            }
                            String auto2 = list.get(i).getAddress();
                            beans.add(new TMMapSearchAutoTextViewBean(auto1, auto2));
                            String debug1 = list.get(i).getName();// 联想输出
                            String debug2 = list.get(i).getAddress();
                            results.add(new TMMapSearchAutoTextViewBean(debug1, debug2));
                        }

                    }
                }

                String cityName = searchKey;
                // A new adapter is built for every response; searchKey is passed as its cityName
                // argument.
                final TMMapSearchAutoTextViewAdapter searchAdapter = new TMMapSearchAutoTextViewAdapter(results,
                        beans, TMMapSearchNearByActivity.this, cityName);
                searchText.setAdapter(searchAdapter);
                searchAdapter.notifyDataSetChanged();
                // The anchor is set and the dropdown forced open only on the first response; later
                // ones reuse the adapter swap.
                if (isfirstinput) {
                    isfirstinput = false;
                    searchText.setDropDownAnchor(R.id.search_near_by_auto_waibu_rl);

                    searchText.showDropDown();
                }

            } else {
                // Any code other than 1000 is shown in a raw toast.
                WYToast.showShortToast(TMMapSearchNearByActivity.this, "erroCode " + rCode);
            }
        }
    };
}
