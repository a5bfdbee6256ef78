/*
 * Holds one piece of a track as a Serializable value: its LatLng points and a distance in metres.
 */
package com.dortefen.jiansport.vender.amap.vo;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一段轨迹（户外运动中按点数切分的一块）：这段的定位点和这段的距离（米）
 */
public class TMFull60LocalPointListVo implements Serializable {

    /**
     * Starts empty, so a new object never returns a null list.
     */
    private List<LatLng> sportPointList = new ArrayList<>();
    private float distance;

    public List<LatLng> getSportPointList() {
        return sportPointList;
    }

    public void setSportPointList(List<LatLng> sportPointList) {
        // Keeps the list passed in, not a copy, and accepts null.
        this.sportPointList = sportPointList;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
