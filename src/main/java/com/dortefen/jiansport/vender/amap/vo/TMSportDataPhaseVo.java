/*
 * Serializable holder for one phase of a sport route: its LatLng points from the 2D map library
 * plus a float distance.
 */
package com.dortefen.jiansport.vender.amap.vo;

import com.amap.api.maps2d.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TMSportDataPhaseVo implements Serializable{

    /**
     * Starts empty; the setter replaces the list reference and does not copy it.
     */
    private List<LatLng> sportPointList = new ArrayList<>();
    private float distance;

    public List<LatLng> getSportPointList() {
        return sportPointList;
    }

    public void setSportPointList(List<LatLng> sportPointList) {
        this.sportPointList = sportPointList;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
