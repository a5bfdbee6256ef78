/*
 * Shows venues as markers on an AMap map, follows the user's location, and opens a detail popup
 * for a tapped venue. onCreateView gets the map from the inflated MapView. initView then loads
 * venue points, either from the application-wide list or through a cloud search, and initMap sets
 * up the map's controls and listeners. Because this fragment is the map's LocationSource, activate
 * receives position fixes and places the my-location marker. A marker tap goes to the presenter,
 * which picks one of three callbacks. The enlarged marker, its saved small bitmap and the per-type
 * map are shared state that restoreMark resets, closing the popup.
 */
package com.dortefen.jiansport.view.fragment.venue;

import android.annotation.SuppressLint;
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
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRequestDataLoadView;
import com.dortefen.jiansport.expand.view.venue.TMVenueMapPopView;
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
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场馆--地图(全局公用)
 *
 */
@SuppressLint("NewApi")
public class TMVenueMapFragment extends TMBaseV4Fragment2 implements
		AMap.OnMarkerClickListener, LocationSource,ITMMapView
{

	/**
	 * Tag passed to every TMLogUtils call in this class.
	 */
	private String TAG = "TMMap(地图)";

	@BindView(R.id.activity_map_fragment_content_rl)
	RelativeLayout contentLl;
	//定位
	@BindView(R.id.activity_map_fragment_location_text)
	TextView locationText;
	//刷新可视区域
	@BindView(R.id.activity_map_fragment_refresh_text)
	TextView refreshText;
	//定位图标和刷新图标布局
	@BindView(R.id.activity_map_fragment_location_rl)
	RelativeLayout releaseAndLocationRL;

	/**
	 * Null until onCreateView; initMap and every listener dereference it, so they must run after
	 * it is assigned.
	 */
	AMap aMap = null;
	Context context;
	MapView mapView;
	/**
	 * Zero until a fix arrives or setMyLocationNotZero fills in defaults; onMarkerClick compares
	 * tapped markers against these values.
	 */
	double myLocationLatitde;// 我所处的经纬度
	double myLocationLongitude;// 我所处的经纬度
	Marker mLocMarker;// 我的位置标记
	OnLocationChangedListener onLocationChangedListener;
	/**
	 * Set on the first fix so only that fix re-adds the marker and moves the camera; onPause
	 * resets it so the first fix after resuming recenters again.
	 */
	private boolean mFirstFix = false;// 判断是否是第一次定位
	TMAMapLocation tmLocationExpand;
	/**
	 * 传感器
	 */
	private TMSensorEvent mSensorHelper;

	//地图中心经纬度Y
	private double centerLatitude;
	//地图中心经纬度X
	private double centerLongtude;
	/**
	 * Zoom recorded when the last camera change finished; 0 means unset and is replaced by the
	 * initialize_zoom resource.
	 */
	private float currentZoom;
	//地图上场馆显示和布局
	public TMVenueMapPopView tmVenueMapPopView;

	//最开始点击的mark
    public Marker beforeMark;
	//最开始点击的mark替换的Bitmap
    public Bitmap beforeMarkBit;
	//用户的userid
	String userId;
	/**
	 * Set just before a venue detail request so getVenueDetalPopVenueView can pad the popup delay
	 * to 120 ms.
	 */
	private long startTime;
	TMACache cache = TMACache.get(TMApplication.context);
	TMHomePresenter tmHomePresenter = new TMHomePresenter(this, cache, getActivity());
    /**
     * When true, onResume reruns the venue search; the search success callback clears it.
     */
    public boolean isNeedRefresh = false;
	/**
	 * Carries the delayed popup runnables; onDestroy removes all pending ones.
	 */
	Handler handler = new Handler();
	/**
	 * Static, so the value is shared by every instance; the locate button reads it to decide
	 * whether to warn the user.
	 */
	public static boolean isLocationSuccess = false;
	View view;//根布局视图
	TMShareSqlUtils tmsp;

	TMAMapCloudSearchService tmaMapCloudSearchService;

	//场馆mark点集合
	Map<String,TMMarkerBigBitVo> markerBooleanMap = new HashMap<>();
	//维护一个被点击的大mark，用来显示气泡。点击其他的smailmark或点击气泡的关闭按钮后，我们设置个气泡，用于点击除了气泡区域其他地方时，关闭气泡
	Marker bigMark = null;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Holds the activity, not the passed context; every later helper and resource lookup uses
		// this field.
		this.context = getActivity();
		tmsp = TMShareSqlUtils.getIntance(getActivity());
	}

	@SuppressWarnings("deprecation")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.tm_venue_map_fragment,
				null);


		ButterKnife.bind(this,view);

		mapView  = (MapView) view.findViewById(R.id.activity_map_fragment_mapview);
		// The map view's lifecycle is forwarded by hand: onCreate here, then onResume, onPause,
		// onSaveInstanceState and onDestroy below.
		mapView.onCreate(savedInstanceState);

		// The AMap instance is taken from each new map view, so the marker click listener is
		// attached to the current map.
		if ( aMap != mapView.getMap() )
		{
			aMap = mapView.getMap();
			aMap.setOnMarkerClickListener(this);
		}
		// Assigned before initMap enables my-location, because activate registers its listener on
		// this helper.
		tmLocationExpand = TMAMapLocation.getInstance(context);

		// initView creates the search service with aMap, so it must run after the map is taken.
		initView();

		//设置地图属性

		initMap();

		return view;
	}


	/**
	 * 既要初始化显示控件，有要处理数据
	 */
	public void initView ()
	{

		//场馆列表和详情的显示布局
		tmVenueMapPopView  = (TMVenueMapPopView) view.findViewById(R.id.activity_map_fragment_listview);

		// Registered only when absent; onPause nulls the helper, and onResume registers a new one.
		if ( mSensorHelper == null )
		{
			mSensorHelper = TMSensorEvent.getInstance(context);
			mSensorHelper.registerOrientationSensorListener();
		}

		//全局map场馆集合是否被赋值
		if ( TMApplication.mapVenueMapVos != null  )
		{
			// A venue list already held by the application is reused instead of starting a new
			// search.
			tmaMapCloudSearchService = new TMAMapCloudSearchService(context,aMap);
			tmaMapCloudSearchService.setServerBeforeLoad(TMApplication.mapVenueMapVos);
		}else{
			amapSearchByLocat ();//地图（云图）
		}


	}


	/**
	 * 根据定位信息获取可视界面内的场馆数据
	 */
	public void amapSearchByLocat ()
	{
		// Created lazily, so initView and later refreshes share one service instance.
		if ( tmaMapCloudSearchService == null )
		{
			tmaMapCloudSearchService = new TMAMapCloudSearchService(context,aMap);
		}

		tmaMapCloudSearchService.getMapVenuePointList(new TMAMapCloudSearchService.AMapSearchByLocalListener()
		{
			@Override
			public void success()
			{
				// On success the pending refresh is cleared and the my-location marker is redrawn,
				// with default coordinates if no fix has arrived.
				isNeedRefresh = false;
				setMyLocationNotZero();
				addMyLocationMarker(new LatLng(myLocationLatitde,myLocationLongitude));
			}

		});
	}


	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	public void initMap ()
	{
		//UI控件设置
		UiSettings uiSettings = aMap.getUiSettings();
		// The large negative margin pushes the map logo out of view.
		uiSettings.setLogoBottomMargin(-15000);//这样隐藏
		uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮

		// With this fragment as location source, the map calls activate and deactivate below.
		aMap.setLocationSource(this);// 设置定位监听
		aMap.setMyLocationEnabled(true);
		//定位按键的style设置为locationType_LOCATE。首次点击显示蓝色点
		// ，再次点击按钮进行放大地图。
		aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

		//地图改变监听器
		aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener()
		{

			/**
			 * 拖动监听，缩放时恢复之前放大的mark
			 * @param cameraPosition
			 */
			@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onCameraChange(CameraPosition cameraPosition)
			{
				// Only a zoom change restores the enlarged marker; a pure pan keeps it. Example:
				// the last change finished at 12, so a drag at 12 does nothing, while a pinch to
				// 13 restores it.
				if ( cameraPosition.zoom != currentZoom )
				{
					restoreMark(beforeMark);
				}
			}


			/**
			 * 可视区域改变结束，记录地图中心经纬度和缩放级别
			 * @param cameraPosition
			 */
			@Override
			public void onCameraChangeFinish(CameraPosition cameraPosition)
			{
				// Saves the centre and zoom that onCameraChange compares against on the next move.
				centerLatitude = cameraPosition.target.latitude;
				centerLongtude = cameraPosition.target.longitude;
				currentZoom = cameraPosition.zoom;
			}
		});

		aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener()
		{
			@Override
			public void onMapLoaded()
			{
				// Fills default coordinates and zoom once tiles load, so clicks before any fix
				// have non-zero values.
				setMyLocationNotZero();//初始化一些值，防止空指针异常
			}
		});

		//点击地图回复暗色mark点——只针对之前非记录的
		aMap.setOnMapClickListener(new AMap.OnMapClickListener()
		{
			@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onMapClick(LatLng latLng)
			{
				restoreMark(beforeMark);
			}
		});
	}



	/**
	 * 按钮点击监听
	 * @param view
	 */
	@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
	@OnClick(
			{ R.id.activity_map_fragment_location_text
					, R.id.activity_map_fragment_refresh_text
			})
	public void setMapViewClick(View view)
	{
		// Defaults are applied first because both buttons move the camera to the my-location
		// coordinates.
		setMyLocationNotZero();//判断我的位置是否为空，防止空指针异常

		//点击监听默认恢复之前的mark暗颜色
		restoreMark(beforeMark);

		switch (view.getId())
		{
			case R.id.activity_map_fragment_location_text:
				Utils.viewClickBigAnim(context,locationText);

				// Once the location permissions are granted, the own marker is raised above venue
				// markers and the camera centres on it at zoom 14.5.
				Acp.getInstance(context).request(new AcpOptions.Builder()
						.setPermissions("android.permission.ACCESS_FINE_LOCATION"
								,"android.permission.ACCESS_COARSE_LOCATION"
								,"android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"
								,"android.permission.ACCESS_WIFI_STATE")
						.build(), new AcpListener()
				{
					@Override
					public void onGranted()
					{
						if ( mLocMarker != null )
						{
							mLocMarker.setToTop();
						}
						aMap.moveCamera(CameraUpdateFactory.newLatLngZoom((new LatLng(myLocationLatitde
								, myLocationLongitude)), 14.5f));
					}

					@Override
					public void onDenied(List<String> permissions)
					{

					}
				});
				// With no successful fix, a wider permission request runs, a toast is shown, and
				// the method returns.
				if ( isLocationSuccess == false )
				{

					//提示用户去开启定位权限
					Acp.getInstance(context).request(new AcpOptions.Builder()
							.setPermissions("android.permission.ACCESS_FINE_LOCATION"
									,"android.permission.ACCESS_COARSE_LOCATION"
									,"android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"
									,"android.permission.ACCESS_WIFI_STATE"
									,"android.permission.CAMERA"
									,"android.permission.WRITE_EXTERNAL_STORAGE")
							.build(), new AcpListener()
					{
						@Override
						public void onGranted()
						{
						}

						@Override
						public void onDenied(List<String> permissions)
						{

						}
					});
					WYToast.showShortToast(context,"定位失败,请检查您的网络\n或者请到安全中心开启定位权限");

					return;
				}
				break;
			case R.id.activity_map_fragment_refresh_text:
				Utils.viewClickBigAnim(context,refreshText);
				// A new search is started, then the camera moves to the my-location point at zoom
				// 12.
				amapSearchByLocat();
				//重新定位，只为取消焦点
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom((new LatLng(myLocationLatitde
						, myLocationLongitude)), 12));
				break;
			default:
				break;
		}
	}


	/**
	 * mark 点击监听
	 * @param marker
	 * @return
	 */
	@Override
	public boolean onMarkerClick(Marker marker)
	{
		TMLogUtils.d(TAG,"mark点击生效："+marker.getTitle()+"||"+marker.getZIndex());

		//纬度或经度与我的位置相同时不处理
		if ( marker.getPosition().latitude == myLocationLatitde
				|| marker.getPosition().longitude == myLocationLongitude )
		{
			// A marker sharing either coordinate with the stored location, such as the my-location
			// marker, is ignored. Returning true consumes the click, so the map's own marker
			// handling does not run.
			return true;
		}

		// The presenter chooses toBig, toSmail or isNoSameMark from the type map, the current big
		// marker and the tapped one.
		tmHomePresenter.markToBigOrSmail(markerBooleanMap, bigMark, marker, new TMAMapMarkToBigOrSmailListener() {
			@Override
			public void toBig() {
				//这个是大mark的点击，保持bit不变，还是之前大的
				if ( beforeMarkBit != null && beforeMark != null )
				{
					// The previously enlarged marker goes back to its saved small bitmap and its
					// entry is flagged small before the new marker is enlarged.
					beforeMark.setIcon(BitmapDescriptorFactory.fromBitmap(beforeMarkBit));
					String typeId = getMarkTypeId(Float.toString(beforeMark.getZIndex()));
					if ( markerBooleanMap.containsKey(typeId) )
					{
						markerBooleanMap.get(typeId).setBig(false);
					}
				}
				// The entry under the tapped marker's type id supplies the marker and the small
				// bitmap that restoreMark later uses.
				beforeMark = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getBeforeMark();
				beforeMarkBit = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getSmailBit();

				markToBig(marker);

				// An empty stored userId becomes "0"; the detail request itself passes
				// getUserId(context).
				userId = TMShareSqlUtils.getIntance(context).getString("userId");
				if ( userId.equals("") )
				{
					userId="0";
				}
				startTime = System.currentTimeMillis();

				showRequestLoad();
				// The venue id is the z-index truncated to int; for example, 37.0 gives "37".
				tmHomePresenter.getVenueDetal(Integer.toString((int) marker.getZIndex())
						, getUserId(context), new TMOneStateListener<TMVenueVo>() {
							@Override
							public void result(TMVenueVo venueVo) {
								getVenueDetalPopVenueView(venueVo);
								hideRequestLoad();
							}
						});
				// Closing the popup restores the enlarged marker to its small icon.
				tmVenueMapPopView.setCloseListener(new TMVenueMapPopView.  HomeActivityListViewCloseListener() {
					@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
					@Override
					public void close() {
						restoreMark(beforeMark);
					}
				});
			}

			@Override
			public void toSmail() {
				// The tapped marker was already big, so it is shrunk and the popup is closed.
				restoreMark(beforeMark);
			}

			@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void isNoSameMark() {
				// The previous marker is restored through restoreMark, and then the same enlarge,
				// fetch and popup steps as toBig follow.
				restoreMark(beforeMark);

				//可能首次没有beforemark，或者和上次点击同一个点（没执行through），或者大图转变小图是快速点击的，所以这里执行放大，不过非首次执行的话接口要访问第二次
				beforeMark = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getBeforeMark();
				beforeMarkBit = markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).getSmailBit();

				markToBig(marker);


				userId = TMShareSqlUtils.getIntance(context).getString("userId");
				if ( userId.equals("") )
				{
					userId="0";
				}
				startTime = System.currentTimeMillis();

				showRequestLoad();
				tmHomePresenter.getVenueDetal(Integer.toString((int) marker.getZIndex())
						, getUserId(context), new TMOneStateListener<TMVenueVo>() {
							@Override
							public void result(TMVenueVo venueVo) {
								getVenueDetalPopVenueView(venueVo);
								hideRequestLoad();
							}
						});
				tmVenueMapPopView.setCloseListener(new TMVenueMapPopView.  HomeActivityListViewCloseListener() {
					@Override
					public void close() {
						restoreMark(beforeMark);
					}
				});
			}
		});

		return true;
	}

	/**
	 * 将mark放大显示，并保存状态
	 */
	public void markToBig (Marker marker )
	{
		if ( aMap != null )
		{
			// The big icon is the bitmap cached under the marker title, scaled to the big mark
			// dimensions. Icon, flag and bigMark change only when the scaled bitmap is non-null.
			Bitmap bitmap = cache.getAsBitmap(marker.getTitle());
			bitmap = Utils.zoomImg(bitmap,Utils.getMarkBigDimensWidth(context)
					,Utils.getMarkBigDimensHeight(context));
			if ( bitmap != null )
			{
				marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
				//更改状态(放大状态)
				if ( markerBooleanMap.containsKey(getMarkTypeId(Float.toString(marker.getZIndex())) ))
				{
					markerBooleanMap.get(getMarkTypeId(Float.toString(marker.getZIndex()))).setBig(true);
				}

				bigMark = marker;
			}
		}
	}

	/**
	 * 回复暗色
	 */
	@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
	public void restoreMark (Marker beforeMark)
	{
		// The popup closes on every call, even when there is no marker to restore.
		tmVenueMapPopView.closeAnim(releaseAndLocationRL);//关闭气泡

		if ( beforeMarkBit != null && beforeMark != null )
		{

			// The bitmap cached under the title is preferred, with the saved small bitmap as
			// fallback.
			Bitmap bit = cache.getAsBitmap(beforeMark.getTitle());
			if ( bit != null )
			{
				beforeMark.setIcon(BitmapDescriptorFactory.fromBitmap(bit));
			}else{
				beforeMark.setIcon(BitmapDescriptorFactory.fromBitmap(beforeMarkBit));
			}

			//更改状态（缩小状态，非放大状态）
			String typeId = getMarkTypeId(Float.toString(beforeMark.getZIndex()));
			if ( markerBooleanMap.containsKey(typeId) )
			{
				markerBooleanMap.get(typeId).setBig(false);
			}
		}
	}



	@Override
	public void activate(OnLocationChangedListener onLocationChangedListener)
	{
		// The map's callback is kept while fixes arrive through the location helper's listener.
		this.onLocationChangedListener = onLocationChangedListener;
		TMLogUtils.i(TAG, "定位初始化");

		tmLocationExpand.setItmLocationListener(new TMListener<AMapLocation>()
		{
			@Override
			public void success(AMapLocation amapLocation)
			{
				isLocationSuccess = true;

				myLocationLatitde = amapLocation.getLatitude();
				myLocationLongitude = amapLocation.getLongitude();
				LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
				// The first fix adds the marker and centres at zoom 12; later fixes only move the
				// existing marker.
				if ( !mFirstFix )    // 判断是否还显示当前位置的大头针
				{
					mFirstFix = true;
					addMyLocationMarker(location);
					aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12));
				} else
				{
					mLocMarker.setPosition(location);
				}
			}

			@Override
			public void failed(String failMessage)
			{
				TMLogUtils.i(TAG,failMessage);
				// On failure the default coordinates are used, a marker is placed there, and the
				// camera uses the initialize_zoom resource.
				isLocationSuccess = false;
				//空指针的时候去默认经纬度
				setMyLocationNotZero();
				addMyLocationMarker(new LatLng(myLocationLatitde, myLocationLongitude));
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom((new LatLng(myLocationLatitde
						, myLocationLongitude)), Float.parseFloat(getResources().getString(R.string.initialize_zoom))));//定位失败就默认经纬度
			}

			@Override
			public void error(String errorMessage)
			{

			}
		});
	}

	@Override
	public void deactivate()
	{
		// Drops the map callback and stops the location helper.
		onLocationChangedListener = null;
		if (tmLocationExpand != null)
		{
			tmLocationExpand.destory();
		}
	}


	/**
	 * 默认经纬度
	 */
	//我的经纬度
	public void setMyLocationNotZero ()
	{
		// If either coordinate is zero, both are replaced. Example: latitude 0 and longitude 113
		// both become the resource defaults.
		if ( myLocationLatitde == 0 || myLocationLongitude == 0 )
		{
			myLocationLatitde = Double.parseDouble(getResources().getString(R.string.default_latitude));
			myLocationLongitude = Double.parseDouble(getResources().getString(R.string.default_longitude) );
		}
		if ( currentZoom == 0.0f  )
		{
			currentZoom = Float.parseFloat(getResources().getString(R.string.initialize_zoom));
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Pending popup runnables are removed before the map view is destroyed, so none run
		// afterward.
		handler.removeCallbacksAndMessages(null);
		mapView.onDestroy();
		if (tmLocationExpand != null)
		{
			tmLocationExpand.destory();
		}

	}


	@Override
	public void onResume()
	{
		super.onResume();
		// Reports page resume under the key "Venue_GoTo_Map", matched by umPagePause in onPause.
		umPageResume("Venue_GoTo_Map");

		mapView.onResume();
		// onPause nulls the helper, so resuming registers a new one and hands it the existing
		// my-location marker.
		if (mSensorHelper == null)
		{
			mSensorHelper = TMSensorEvent.getInstance(context);
			mSensorHelper.registerOrientationSensorListener();
			if (mSensorHelper.getCurrentMarker() == null
					&& mLocMarker != null)
			{
				mSensorHelper.setCurrentMarker(mLocMarker);
			}
		}
		if (isNeedRefresh == true  )
		{
			amapSearchByLocat();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		umPagePause("Venue_GoTo_Map");

		if (mSensorHelper != null)
		{
			// Unregisters the sensor and detaches the marker, then drops the helper so onResume
			// creates a fresh one.
			mSensorHelper
					.unRegisterOrientationSensorSensorListener();
			mSensorHelper.setCurrentMarker(null);
			mSensorHelper = null;
		}
		mapView.onPause();
		mFirstFix = false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 添加我的位置标记
	 *
	 * @param latlng
	 */
	public void addMyLocationMarker(LatLng latlng)
	{

		// The old marker is removed so only one my-location marker stays on the map.
		if ( mLocMarker != null )
		{
			mLocMarker.remove();
		}
		Bitmap bitmap = Utils.resouceToBitMap(context, R.mipmap.amap_icon_location);
		// The icon is scaled to a dimen_108_dip square and anchored at its centre, so the dot sits
		// exactly on the position.
		BitmapDescriptor des = BitmapDescriptorFactory
				.fromBitmap(Utils.zoomImg(bitmap,(int)getResources().getDimension(R.dimen.dimen_108_dip),(int)getResources().getDimension(R.dimen.dimen_108_dip) ));
		MarkerOptions options = new MarkerOptions();
		options.icon(des);
		options.anchor(.5f, .5f);
		options.position(latlng);
		mLocMarker = aMap.addMarker(options);
		// The sensor helper receives the new marker when it is registered.
		if (mSensorHelper != null)
		{
			mSensorHelper.setCurrentMarker(mLocMarker);
		}
	}



	/**
	 * 添加我的位置标记 优化前
	 * @param latlng
	 */
	private void drawMyLocationMarkToMap(LatLng latlng)
	{
		// Removes the previous marker before adding a draggable one from the raw resource and
		// raising it to the top.
		if (mLocMarker != null)
		{//避免测试在立即使用地图时，重复点击，我的位置显示多个possion
			mLocMarker.remove();
		}
		MarkerOptions markerOption = new MarkerOptions()
				.position(latlng)
				.icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_icon_location))
				.draggable(true);
		mLocMarker = aMap.addMarker(markerOption);
		mLocMarker.setToTop();
	}

    public void getVenueDetalPopVenueView (final TMVenueVo venueVo)
    {
		// Pads the time since the request started to at least 120 ms. Example: a reply after 50 ms
		// waits 70 ms, and a reply after 200 ms waits 0.
		long delayedTime = 0;//延迟时间(场馆详情接口的时间)
		long endTime = System.currentTimeMillis();
		if ( endTime - startTime >= 120L )
		{
			delayedTime = 0;
		}else{
			delayedTime = 120L - (endTime - startTime);
		}

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//分析场馆详情结果
				tmVenueMapPopView.initListView(venueVo, new TMVenueMapPopView.HomeActivityListBaoMingClickListener() {
					//报名按钮的点击事件
					@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
					@Override
					public void click() {
						restoreMark(beforeMark);
					}
				}, new TMVenueMapPopView.HomeActivityListInitFinsishListener() {
					@Override
					public void initFinish() {
						//延迟弹出气泡
						handler.postDelayed(new Runnable() {
							@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
							@Override
							public void run() {
								tmVenueMapPopView.popupAnim(releaseAndLocationRL, getResources().getDimension(R.dimen.dimen_280_dip));
							}
						}, 200);
					}
				});
			}
		},delayedTime);
    }


	//截取小数点前的部分作为类型id
	private String getMarkTypeId (String x )
	{
		String str = x;
		// Float.toString of a finite float always contains a dot, so only the integer part stays:
		// "37.0" gives "37", and "12.5" gives "12".
		if ( str.contains(".") )
		{
			str = x.substring(0,x.indexOf("."));
		}
		return str;
	}





	//请求数据的时候局部loading图
	TMRequestDataLoadView requestDataLoadView;
	public void showRequestLoad ()
	{
		// A new loading view is built on each call and anchored to the content layout;
		// hideRequestLoad dismisses only the most recent one.
		requestDataLoadView = new TMRequestDataLoadView(context);
		requestDataLoadView.setPopupWindowLocationAndShow(contentLl);
	}

	public void hideRequestLoad ()
	{
		if ( requestDataLoadView != null )
		{
			requestDataLoadView.dismiss();
		}
	}

	/**
	 * The ITMMapView callbacks have empty bodies here; this class uses its own loading view and
	 * detail callback instead.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoad() {

	}

	@Override
	public void getTMActivityListByLocationId(List<TMRespActivityTypeVO> tmRespActivityTypeVOList) {

	}

	@Override
	public void getActivityListFail() {

	}

}
