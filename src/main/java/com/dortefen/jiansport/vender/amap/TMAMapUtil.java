/*
 * Holds coordinate helpers for the AMap SDK.
 */
package com.dortefen.jiansport.vender.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图坐标工具
 */
public class TMAMapUtil {

    /**
     * 搜索结果的坐标(LatLonPoint)转为地图坐标(LatLng)
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // Passing a null point throws a NullPointerException here.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
