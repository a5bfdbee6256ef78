/*
 * Models step-record history. A top-level instance holds tmRespGameStepRecordVOList, whose entries
 * are of the same class, plus a total kept as a string. Each entry carries a date, step count,
 * distance, user id, creation time and record id. Every String getter returns its field, or for
 * null passes TAG and the field name to TMLogUtils.d and returns an empty string. The list getter
 * returns the stored reference, which may be null.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMSportHistoryVo implements Serializable {


    private final String TAG = "(运动历史纪录vo)-";

    /**
     * Package-private with no empty default, so it stays null until set; a call to size() needs a
     * null guard.
     */
    List<TMSportHistoryVo> tmRespGameStepRecordVOList;

    /**
     * Kept apart from the list, so its value comes only from what was set and is never computed
     * from the list's size.
     */
    private String tmRespGameStepRecordVOListTotal;

    public String getDate() {
        if (null != date) {
            return date;
        } else {
            TMLogUtils.d(TAG,"空值 date");
            return "";
        }
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        if (null != id) {
            return id;
        } else {
            TMLogUtils.d(TAG,"空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Step count and distance are strings. When unset they come back empty, and
     * Integer.parseInt(getStep()) would then throw NumberFormatException, so check isEmpty()
     * first.
     */
    public String getStep() {
        if (null != step) {
            return step;
        } else {
            TMLogUtils.d(TAG,"空值 step");
            return "";
        }
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getDistance() {
        if (null != distance) {
            return distance;
        } else {
            TMLogUtils.d(TAG,"空值 distance");
            return "";
        }
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUserId() {
        if (null != userId) {
            return userId;
        } else {
            TMLogUtils.d(TAG,"空值 userId");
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
            TMLogUtils.d(TAG,"空值 createTime");
            return "";
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGameStepRecordId() {
        if (null != gameStepRecordId) {
            return gameStepRecordId;
        } else {
            TMLogUtils.d(TAG,"空值 gameStepRecordId");
            return "";
        }
    }

    public void setGameStepRecordId(String gameStepRecordId) {
        this.gameStepRecordId = gameStepRecordId;
    }

    public List<TMSportHistoryVo> getTmRespGameStepRecordVOList() {
        return tmRespGameStepRecordVOList;
    }

    public void setTmRespGameStepRecordVOList(List<TMSportHistoryVo> tmRespGameStepRecordVOList) {
        this.tmRespGameStepRecordVOList = tmRespGameStepRecordVOList;
    }

    /**
     * Same null-to-empty rule as the entry fields, so a missing total reads as an empty string,
     * not "0".
     */
    public String getTmRespGameStepRecordVOListTotal() {
        if (null != tmRespGameStepRecordVOListTotal) {
            return tmRespGameStepRecordVOListTotal;
        } else {
            TMLogUtils.d(TAG,"空值 tmRespGameStepRecordVOListTotal");
            return "";
        }
    }

    public void setTmRespGameStepRecordVOListTotal(String tmRespGameStepRecordVOListTotal) {
        this.tmRespGameStepRecordVOListTotal = tmRespGameStepRecordVOListTotal;
    }


    /**
     * Entry-level fields, declared after the accessors that read them.
     */
    private String date;
    private String id;
    private String step;
    private String distance;
    private String userId;
    private String createTime;
    private String gameStepRecordId;


}
