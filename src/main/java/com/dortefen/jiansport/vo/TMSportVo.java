/*
 * Holds one sport record returned as strings (distance, total and average seconds, calories, point
 * list, image, user, time), an award hint object and a nested list of records of the same type.
 * Every String getter follows one pattern: when the field is null it logs a debug line through
 * TMLogUtils.d under TAG and returns "", so callers never get null from them. The two object
 * getters return the stored reference as is, which may be null. Setters store whatever they
 * receive, null included.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：运动
 *
 */
public class TMSportVo implements Serializable {
    /**
     * Instance field rather than static, so every object carries it; it serves only as the log tag
     * for the null messages in the getters.
     */
    private final String TAG = "(运动 vo)-";
    private String reateTime;
    /**
     * Package-private, unlike the private string fields, so same-package code can read or replace
     * it without the setter; its getter applies no null substitution.
     */
    TMAwardValHintVo tmRespValVO;
    private String gameRunId;
    private String createTimeFormat;
    /**
     * Lets one record carry child records of the same type; the getter hands back this exact list
     * or null, so callers iterating it must check for null first.
     */
    List<TMSportVo> tmResGameRunVOList;
    /*返回参数*/
    private String id;
    private String type;
    /**
     * Numeric values are kept as strings, so arithmetic needs parsing; a missing value comes back
     * from the getter as "", and Integer.parseInt("") throws NumberFormatException, so test
     * isEmpty before parsing.
     */
    private String meter;
    private String second;//总秒
    private String speedSecond;//平均秒
    private String calorie;//卡路里
    private String pointList;//多个点集合
    private String img;
    private String userId;
    private String createTime;//时间

    /**
     * Returns the field, or "" after logging when it is null; an unset field and a field set to ""
     * therefore look identical to the caller. The getters below work the same way.
     */
    public String getReateTime() {
        if (null != reateTime) {
            return reateTime;
        } else {
            TMLogUtils.d(TAG, "空值 reateTime");
            return "";
        }
    }

    public void setReateTime(String reateTime) {
        this.reateTime = reateTime;
    }

    public TMAwardValHintVo getTmRespValVO() {
        return tmRespValVO;
    }

    public void setTmRespValVO(TMAwardValHintVo tmRespValVO) {
        this.tmRespValVO = tmRespValVO;
    }

    public String getGameRunId() {
        if (null != gameRunId) {
            return gameRunId;
        } else {
            TMLogUtils.d(TAG, "空值 gameRunId");
            return "";
        }
    }

    public void setGameRunId(String gameRunId) {
        this.gameRunId = gameRunId;
    }

    public String getCreateTimeFormat() {
        if (null != createTimeFormat) {
            return createTimeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 createTimeFormat");
            return "";
        }
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    /**
     * Returns the stored reference, not a copy, so adding to or removing from the returned list
     * changes this object's contents.
     */
    public List<TMSportVo> getTmResGameRunVOList() {
        return tmResGameRunVOList;
    }

    public void setTmResGameRunVOList(List<TMSportVo> tmResGameRunVOList) {
        this.tmResGameRunVOList = tmResGameRunVOList;
    }

    public String getId() {
        if (null != id) {
            return id;
        } else {
            TMLogUtils.d(TAG, "空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        if (null != type) {
            return type;
        } else {
            TMLogUtils.d(TAG, "空值 type");
            return "";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMeter() {
        if (null != meter) {
            return meter;
        } else {
            TMLogUtils.d(TAG, "空值 meter");
            return "";
        }
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public String getSecond() {
        if (null != second) {
            return second;
        } else {
            TMLogUtils.d(TAG, "空值 second");
            return "";
        }
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getSpeedSecond() {
        if (null != speedSecond) {
            return speedSecond;
        } else {
            TMLogUtils.d(TAG, "空值 speedSecond");
            return "";
        }
    }

    public void setSpeedSecond(String speedSecond) {
        this.speedSecond = speedSecond;
    }

    public String getCalorie() {
        if (null != calorie) {
            return calorie;
        } else {
            TMLogUtils.d(TAG, "空值 calorie");
            return "";
        }
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    /**
     * The whole point collection is one string; this class does no splitting or parsing of it, and
     * an absent value comes back as "".
     */
    public String getPointList() {
        if (null != pointList) {
            return pointList;
        } else {
            TMLogUtils.d(TAG, "空值 pointList");
            return "";
        }
    }

    public void setPointList(String pointList) {
        this.pointList = pointList;
    }

    public String getImg() {
        if (null != img) {
            return img;
        } else {
            TMLogUtils.d(TAG, "空值 img");
            return "";
        }
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        if (null != createTime) {
            return createTime;
        } else {
            TMLogUtils.d(TAG, "空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}//----------------end class-------------
