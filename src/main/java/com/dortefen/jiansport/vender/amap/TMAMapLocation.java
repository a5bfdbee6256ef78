/*
 * Wraps the AMap location client as a static singleton that asks for location permissions before
 * it starts positioning. Once the permission callback grants access, a high-accuracy client is
 * started with the static interval. Each fix goes to aMapLocationListener, which stores
 * coordinates and address fields through TMShareSqlUtils, updates the static success flag and
 * notifies the registered TMListener. When IsLocationOnce is true, the first successful fix calls
 * destory(), which stops the client and clears the singleton, so the next getInstance call
 * requests permissions again.
 */
package com.dortefen.jiansport.vender.amap;

import android.Manifest;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;

import java.util.List;

public class TMAMapLocation {

    private final String TAG = "TMAMapLocation(定位扩展)-";
    AMapLocationClientOption mLocationOption;
    TMListener<AMapLocation> itmLocationListener;
    /**
     * true means stop after the first good fix; set it before that fix arrives.
     */
    public static boolean IsLocationOnce = true;
    /**
     * Static and overwritten on every getInstance call; the constructor reads it for storage and
     * the permission request.
     */
    private static Context contextx;

    private static AMapLocationClient mlocationClient;
    private static TMAMapLocation tmaMapLocation = null;
    /**
     * Mirrors the last callback's outcome: true after a fix with error code 0, false after a
     * failure.
     */
    public static boolean isLocationSuccess = false;

    TMShareSqlUtils tmsp;

    /**
     * Default update interval in milliseconds (2000 = 2 s). It is only read when onGranted builds
     * the client option.
     */
    private static long loactionTime = 2000;//默认2秒定位
    /**
     * Last successful fix, kept so a listener registered later still receives it.
     */
    private AMapLocation aMapLocation=null;
    private TMAMapLocation() {
        // aMapLocationListener is a field initializer, so it is already set when this body runs
        // and onGranted can pass it to the client.
        tmsp = TMShareSqlUtils.getIntance(contextx);
        Acp.getInstance(contextx).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                Manifest.permission.ACCESS_WIFI_STATE).build(),

                new AcpListener() {
                    @Override
                    public void onGranted() {
                        //同意权限后，开启定位
                        mlocationClient = new AMapLocationClient(TMApplication.context);
                        mLocationOption = new AMapLocationClientOption();
                        mlocationClient.setLocationListener(aMapLocationListener);
                        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        // Repeated updates every loactionTime ms; after a good fix, IsLocationOnce
                        // decides whether the client keeps running.
                        mLocationOption.setInterval(loactionTime);
                        mlocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mlocationClient.startLocation();
                        TMLogUtils.d(TAG, "进入定位方法");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        TMLogUtils.d(TAG, "拒绝定位权限");
                        // Denial is reported only to a listener already set; one registered later
                        // does not see it.
                        if (itmLocationListener != null) {
                            itmLocationListener.failed("拒绝定位权限");
                        }
                    }
                });
    }


    public static TMAMapLocation getInstance(Context context) {
        contextx = context;
        // A new instance (and a new permission request) is made whenever the client is null, for
        // example before permission is granted or after destory().
        if (tmaMapLocation == null || mlocationClient == null) {
            tmaMapLocation = new TMAMapLocation();
        }
        return tmaMapLocation;
    }

    //定位监听的接口回调
    AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only error code 0 counts as success; a null fix falls to the else branch.
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                TMAMapLocation.this.aMapLocation = aMapLocation;
                if (tmsp != null) {
                    tmsp.setBoolean("isLocationSuccess", true);
                    tmsp.setString("myLocationLatitude", Double.toString(aMapLocation.getLatitude()));
                    tmsp.setString("myLocationLongitude", Double.toString(aMapLocation.getLongitude()));
                    // Address parts are stored as returned; any of them may be null or empty
                    // depending on the fix.
                    tmsp.setString("myAddress", aMapLocation.getAddress());
                    tmsp.setString("myDistrict", aMapLocation.getDistrict());
                    tmsp.setString("myCity", aMapLocation.getCity());
                    tmsp.setString("myProvince", aMapLocation.getProvince());
                    TMLogUtils.d(TAG, "经纬度：" + "myLocationLongitude:"
                            + tmsp.getString("myLocationLongitude") + " ," + "myLocationLatitde:"
                            + tmsp.getString("myLocationLatitude"));
                } else {
                    TMLogUtils.d(TAG, "存储类对象为空");
                }

                isLocationSuccess = true;
                if (itmLocationListener != null) {
                    itmLocationListener.success(aMapLocation);
                }
                // Only a successful fix triggers the one-shot shutdown; failures keep the client
                // running.
                if(IsLocationOnce == true){
                    destory();
                }

            } else {
                isLocationSuccess = false;
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                TMLogUtils.d(TAG, "定位失败");
                if (tmsp != null) {
                    tmsp.setBoolean("isLocationSuccess", false);

                } else {
                    TMLogUtils.d(TAG, "存储类对象为空");
                }
                if (itmLocationListener != null) {
                    itmLocationListener.failed("错误码：" + aMapLocation.getErrorCode() +
                            "," + "错误信息：" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    public void setItmLocationListener(TMListener<AMapLocation> itmLocationListener) {
        this.itmLocationListener = itmLocationListener;
        // Replays the cached good fix at once, so a listener added after the first fix still
        // receives it.
        if(aMapLocation != null&&aMapLocation.getErrorCode() == 0)
            this.itmLocationListener.success(aMapLocation);
    }

    /**
     * Affects only clients created after this call, since the running option already holds the old
     * interval.
     */
    public static void setLocationTime(long loactionTimex) {
        loactionTime = loactionTimex;
    }

    /**
     * Static, so it stops whichever client is current. It clears both statics, but the old
     * instance keeps its fields.
     */
    public static void destory() {
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        tmaMapLocation = null;
    }
}
