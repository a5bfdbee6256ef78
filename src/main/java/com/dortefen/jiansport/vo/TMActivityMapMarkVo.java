/*
 * Holds one map marker as five string fields (id, activity id, longitude, latitude, image) with
 * plain setters and null-safe getters. Each getter returns the stored string or, when it is null,
 * passes the TAG and the field name to TMLogUtils.d and returns an empty string, so callers never
 * receive null.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMActivityMapMarkVo implements Serializable {

    /**
     * Coordinates are kept as text with no parsing or range check. A null set here is replaced by
     * an empty string only when read, not when written.
     */
    String id, activityId, longitude, latitude, showImg;

    private final String TAG = "(活动地图vo)-";

    public String getId() {
        if(id!=null){
            return id;
        }
        TMLogUtils.d(TAG,"空值 id");
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityId() {
        if(activityId!=null){
            return activityId;
        }
        TMLogUtils.d(TAG,"空值 activityId");
        return "";
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getLongitude() {
        if(longitude!=null){
            return longitude;
        }
        TMLogUtils.d(TAG,"空值 longitude");
        return "";
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        if(latitude!=null){
            return latitude;
        }
        TMLogUtils.d(TAG,"空值 latitude");
        return "";
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getShowImg() {
        if(showImg!=null){
            return showImg;
        }
        TMLogUtils.d(TAG,"空值 showImg");
        return "";
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }
}
