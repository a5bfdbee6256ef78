/*
 * Holds one weather report as plain strings (sky condition, temperature range, air quality index
 * and grade, recommendation, id and modify time) so it can be passed around via Serializable.
 * Every getter maps an unset (null) field to the empty string and logs a debug line tagged with
 * TAG. Callers therefore never receive null, but they also cannot tell an unset field from an
 * empty one. Setters store values unchanged, null included.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * Aqi : 91
 * Weather : 多云
 * Id : 空气良 55E0MQJ09G4Z
 * Temperature : 23～30℃
 * Quality : 良
 * ModifyTime : 2017-08-11 06:11:47
 * Recommend : 天气的不错的，适    当户外活动哟～
 */
public class TMWeatherVo implements Serializable{


    /**
     * 推荐
     */
    private String recommend;
    /**
     * A debug line is logged on each read of a null field, so repeated reads log repeatedly. A
     * stored empty string is returned without logging.
     */
    public String getRecommend() {
        if (recommend != null) {
            return recommend;
        }else{
            TMLogUtils.d(TAG,"空值 recommend");
            return "";
        }
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }


    /**
     * id
     */
    private String id;
    public String getId() {
        if (id != null) {
            return id;
        }else{
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 天气
     */
    private String weather;
    public String getWeather() {
        if (weather != null) {
            return weather;
        }else{
            TMLogUtils.d(TAG,"空值 weather");
            return "";
        }
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * 气温
     */
    private String temperature;
    public String getTemperature() {
        if (temperature != null) {
            return temperature;
        }else{
            TMLogUtils.d(TAG,"空值 temperature");
            return "";
        }
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * 空气
     */
    private String aqi;
    /**
     * The index is kept as text, such as "91", so a caller turning it into a number must handle
     * the "" returned when it is unset.
     */
    public String getAqi() {
        if (aqi != null) {
            return aqi;
        }else{
            TMLogUtils.d(TAG,"空值 aqi");
            return "";
        }
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    /**
     * 空气质量
     */
    private String quality;
    public String getQuality() {
        if (quality != null) {
            return quality;
        }else{
            TMLogUtils.d(TAG,"空值 quality");
            return "";
        }
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * 修改时间
     */
    private String modifyTime;
    /**
     * Returned exactly as stored, with no parsing or time-zone handling.
     */
    public String getModifyTime() {
        if (modifyTime != null) {
            return modifyTime;
        }else{
            TMLogUtils.d(TAG,"空值 modifyTime");
            return "";
        }
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }


    //TAG
    private final String TAG = "天气Vo";
}
