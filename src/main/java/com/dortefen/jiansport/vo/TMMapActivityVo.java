/*
 * Describes one map point with latitude, longitude, id and image held as Strings, and doubles as a
 * wrapper through two lists of the same type, one set by setTmRespActivityMapVOList and one by
 * setTmRespVenueVOList. String getters turn null into "" after calling TMLogUtils.d with TAG; list
 * getters return the stored reference or null. It does not implement Serializable, so Java
 * serialization of an instance fails with NotSerializableException.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.util.List;

public class TMMapActivityVo {

    private final String TAG = "(地图活动点Vo)";
    /**
     * id
     */
    String pointId;

    /**
     * 纬度
     */
    String latitude;

    /**
     * 经度
     */
    String longitude;

    /**
     * 图片
     */
    String img;

    List<TMMapActivityVo> tmRespActivityMapVOList;
    List<TMMapActivityVo> tmRespVenueVOList;

    public List<TMMapActivityVo> getTmRespVenueVOList() {
        return tmRespVenueVOList;
    }

    public void setTmRespVenueVOList(List<TMMapActivityVo> tmRespVenueVOList) {
        this.tmRespVenueVOList = tmRespVenueVOList;
    }

    public List<TMMapActivityVo> getTmRespActivityMapVOList() {
        return tmRespActivityMapVOList;
    }

    public void setTmRespActivityMapVOList(List<TMMapActivityVo> tmRespActivityMapVOList) {
        this.tmRespActivityMapVOList = tmRespActivityMapVOList;
    }

    /**
     * Coordinates are text; Double.parseDouble(getLongitude()) on an unset value parses "" and
     * throws NumberFormatException, so check isEmpty() first.
     */
    public String getLongitude() {
        if (null != longitude) {
            return longitude;
        }
        TMLogUtils.d(TAG, "空值 longitude");
        return "";
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        if (null != latitude) {
            return latitude;
        }
        TMLogUtils.d(TAG, "空值 latitude");
        return "";
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPointId() {
        if (null != pointId) {
            return pointId;
        }
        TMLogUtils.d(TAG, "空值 pointId");
        return "";
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getImg() {
        if (null != img) {
            return img;
        }
        TMLogUtils.d(TAG, "空值 img");
        return "";
    }

    public void setImg(String img) {
        this.img = img;
    }
}
