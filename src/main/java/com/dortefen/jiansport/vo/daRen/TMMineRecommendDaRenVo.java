/*
 * Holds a recommended master's nickName, sportTypeTitles, feeFormat and isMaster, all as strings,
 * plus tmRespUserVOList, a list of this same type, so one object can nest others of its own kind.
 * Each String getter returns "" for a null field, after passing TAG and the field name to
 * TMLogUtils.d. The list getter returns its field as is, null included, so callers must check it
 * before iterating.
 */
package com.dortefen.jiansport.vo.daRen;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐的达人的vo的实体化
 */

public class TMMineRecommendDaRenVo implements Serializable {
    /**
     * Tag sent with every null-field message from the four String getters.
     */
    private final String TAG = "推荐的达人Vo";
    private String nickName;
    private String sportTypeTitles;
    private String feeFormat;
    /**
     * isMaster is kept as a string rather than a boolean; an unset value reads as "".
     */
    private String isMaster;
    /**
     * Package-private, so classes in this package can reach the nested list without the accessors.
     */
    List<TMMineRecommendDaRenVo> tmRespUserVOList;

    public List<TMMineRecommendDaRenVo> getTmRespUserVOList() {
        return tmRespUserVOList;
    }

    public void setTmRespUserVOList(List<TMMineRecommendDaRenVo> tmRespUserVOList) {
        this.tmRespUserVOList = tmRespUserVOList;
    }

    public String getNickName() {
        if (nickName != null) {
            return nickName;
        } else {
            TMLogUtils.d(TAG, "空值 nickName");
            return "";
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSportTypeTitles() {
        if (sportTypeTitles != null) {
            return sportTypeTitles;
        } else {
            TMLogUtils.d(TAG, "空值 sportTypeTitles");
            return "";
        }
    }

    public void setSportTypeTitles(String sportTypeTitles) {
        this.sportTypeTitles = sportTypeTitles;
    }

    public String getFeeFormat() {
        if (feeFormat != null) {
            return feeFormat;
        } else {
            TMLogUtils.d(TAG, "空值 feeFormat");
            return "";
        }
    }

    public void setFeeFormat(String feeFormat) {
        this.feeFormat = feeFormat;
    }

    public String getIsMaster() {
        if (isMaster != null) {
            return isMaster;
        } else {
            TMLogUtils.d(TAG, "空值 isMaster");
            return "";
        }
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }
}
