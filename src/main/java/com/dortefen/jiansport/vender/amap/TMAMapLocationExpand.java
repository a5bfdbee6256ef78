/*
 * Wraps the AMap location client in a lazily built singleton that asks for location permissions,
 * starts high-accuracy positioning, and hands each fix to a listener and to local storage.
 * getInstance stores the context, then builds a new instance when none exists or the client was
 * released. The constructor requests permissions through Acp and, once they are granted, creates
 * and starts the client with the current loactionTime interval. The callback saves coordinates and
 * address parts through tmsp, updates the static success flag and notifies itmLocationListener.
 * When IsLocationOnce is true it then calls destory, which clears both statics so the next
 * getInstance starts over.
 */
package com.dortefen.jiansport.vender.amap;

import android.Manifest;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;

import java.util.List;

public class TMAMapLocationExpand {

    private final String TAG = "TMAMapLocationExpand(定位扩展)-";
    /**
     * Static, so it holds the result of the latest callback from any instance; the same value is
     * also written to storage under tmsp.isLocationSuccess.
     */
    public static boolean isLocationSuccess; //是否定位成功
    private static TMAMapLocationExpand tmaMapLocation; //单例
    private static AMapLocationClient mlocationClient; //声明AMapLocationClient类对象
    AMapLocationClientOption mLocationOption;
    /**
     * Checked on each successful fix, so setting it to false before the first fix keeps the client
     * reporting every loactionTime milliseconds instead of releasing it.
     */
    public static boolean IsLocationOnce = true; //默认定位一次
    /**
     * Holds the last successful fix so that setItmLocationListener can pass it to a listener
     * attached after the callback has run.
     */
    private AMapLocation aMapLocation = null;
    /**
     * Interval in milliseconds given to setInterval when the client is built; the value 2000 means
     * a fix about every 2 seconds while the client runs.
     */
    private static long loactionTime = 2000;
    /**
     * The constructor reads this for the storage helper and the permission request, so getInstance
     * assigns it on every call before it constructs anything.
     */
    private static Context contextx;

    //声明定位回调监听器
    AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 marks a usable fix; any other code goes to the failure branch.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                TMAMapLocationExpand.this.aMapLocation = aMapLocation;

                //先存个本地
                if (tmsp != null) {
                    tmsp.setBoolean(tmsp.isLocationSuccess, true); //定位成功
                    tmsp.setString(tmsp.myLocationLatitude, Double.toString(aMapLocation.getLatitude())); //现在纬度
                    tmsp.setString(tmsp.myLocationLongitude, Double.toString(aMapLocation.getLongitude())); //现在的经度
                    tmsp.setString(tmsp.myAddress, aMapLocation.getAddress());//详细地址
                    tmsp.setString(tmsp.myDistrict, aMapLocation.getDistrict());//district 为：海淀区
                    tmsp.setString(tmsp.myCity, aMapLocation.getCity());//city:为北京市
                    tmsp.setString(tmsp.myProvince, aMapLocation.getProvince());//Province:北京市
                    TMLogUtils.d(TAG, "经纬度：myLocationLongitude:" + tmsp.getString(tmsp.myLocationLongitude) + " ,myLocationLatitde:" + tmsp.getString(tmsp.myLocationLatitude));
                } else {
                    TMLogUtils.d(TAG, "存储类对象为空");
                }
                isLocationSuccess = true; //定位成功
                if (itmLocationListener != null) {
                    itmLocationListener.success(aMapLocation);
                }
                // Releasing here stops updates and nulls the singleton, so a later getInstance
                // builds a fresh instance and requests permissions again.
                if (IsLocationOnce)
                    destory(); //定位一次释放一次
            } else {
                isLocationSuccess = false; //定位失败
                TMLogUtils.d(TAG, "定位失败");
                if (tmsp != null) {
                    tmsp.setBoolean(tmsp.isLocationSuccess, false);  //定位失败
                } else {
                    TMLogUtils.d(TAG, "存储类对象为空");
                }
                if (itmLocationListener != null) {
                    itmLocationListener.failed("错误码：" + aMapLocation.getErrorCode() + ",错误信息：" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    //监听
    TMListener itmLocationListener;

    /**
     * If a successful fix was already received, it is delivered at once; a listener set before any
     * fix waits for the callback instead.
     */
    public void setItmLocationListener(TMListener<AMapLocation> itmLocationListener) {
        this.itmLocationListener = itmLocationListener;
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                itmLocationListener.success(aMapLocation);
            }
        }
    }

    //存储对象
    TMShareSqlUtils tmsp;

    //单例
    private TMAMapLocationExpand() {
        // tmsp is built from contextx, which is why getInstance must assign the context before
        // calling this constructor.
        tmsp = TMShareSqlUtils.getIntance(contextx);
        // The client is only created inside onGranted, so mlocationClient stays null until
        // permission is granted, and meanwhile each getInstance call builds another instance.
        Acp.getInstance(contextx).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.ACCESS_WIFI_STATE
                ).build(), new AcpListener() {
            @Override
            public void onGranted() {
                //声明AMapLocationClient类对象
                mlocationClient = new AMapLocationClient(TMApplication.context);
                mLocationOption = new AMapLocationClientOption();
                mlocationClient.setLocationListener(aMapLocationListener);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setInterval(loactionTime); //定位间隔
                //给定位客户端对象设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                //启动定位
                mlocationClient.startLocation();
                TMLogUtils.d(TAG, "进入定位方法");
            }

            @Override
            public void onDenied(List<String> permissions) {
                TMLogUtils.d(TAG, "拒绝定位权限");
                if (itmLocationListener != null) {
                    itmLocationListener.failed("拒绝定位权限");
                }
            }
        });
    }

    //返回get
    public static TMAMapLocationExpand getInstance(Context contextxx) {
        contextx = contextxx;
        // Because this also checks mlocationClient, a denied permission, a pending request or an
        // earlier destory makes the next call build a new instance and ask for permission again.
        if (tmaMapLocation == null || mlocationClient == null) {
            tmaMapLocation = new TMAMapLocationExpand();
        }
        return tmaMapLocation;
    }

    //设置定位时间  默认为2秒
    public static void setLocationTime(long times) {
        // Read only in onGranted, so a new value applies to clients created later and not to one
        // that is already running.
        loactionTime = times;
    }

    //销毁定位
    public static void destory() {
        // When no client exists, the method still clears both statics.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // With both statics null, the next getInstance builds a new instance, and the old instance
        // and its listener are no longer reachable through getInstance.
        mlocationClient = null;
        tmaMapLocation = null;
    }
}
