/*
 * Carries a master's VIP details: grade, level and its maximum, titles, a percentage, a message
 * and the user id, plus two nested lists, one of TMDaRenUpGradeProgressVo progress entries and one
 * of TMDaRenQuanXianVo items. Every String getter returns a non-null field as is; for a null field
 * it reports the field name to TMLogUtils.d under TAG and returns an empty string. The two list
 * getters substitute nothing and return null when the list was never set, so callers must check
 * them before iterating. Setters store whatever they receive.
 */
package com.dortefen.jiansport.vo.daRen;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.TMDaRenQuanXianVo;

import java.io.Serializable;
import java.util.List;

/**
 * 达人的vip等级的具体情况信息的
 */

public class TMDaRenVipDetailVo implements Serializable {
    /**
     * Tag sent with each null-field message from the String getters.
     */
    private final String TAG = "(达人vip详情VO)";
    private String gradeTitleText;
    private String masterAskFor;
    private String masterGrade;
    /**
     * masterLevel and masterLevelMax are strings, so comparing a level with its maximum needs
     * parsing, and either may read as "" when unset.
     */
    private String masterLevel;
    private String masterLevelMax;
    private String masterTitle;
    private String msg;
    /**
     * percent is also text; code that parses it must handle the "" returned for an unset value.
     */
    private String percent;
    private String userId;
    /**
     * Package-private, unlike the String fields, so classes in this package can read or replace it
     * without the getter.
     */
    List<TMDaRenUpGradeProgressVo> tmResItemVOList;
    List<TMDaRenQuanXianVo> tmResMasterPermitVOList;

    public String getMasterLevelMax() {
        if (masterLevelMax != null) {
            return masterLevelMax;
        } else {
            TMLogUtils.d(TAG, "空值 masterLevelMax");
            return "";
        }
    }

    public void setMasterLevelMax(String masterLevelMax) {
        this.masterLevelMax = masterLevelMax;
    }

    public String getGradeTitleText() {
        if (gradeTitleText != null) {
            return gradeTitleText;
        } else {
            TMLogUtils.d(TAG, "空值 gradeTitleText");
            return "";
        }
    }

    public void setGradeTitleText(String gradeTitleText) {
        this.gradeTitleText = gradeTitleText;
    }

    public String getMasterGrade() {
        if (masterGrade != null) {
            return masterGrade;
        } else {
            TMLogUtils.d(TAG, "空值 masterGrade");
            return "";
        }
    }

    public void setMasterGrade(String masterGrade) {
        this.masterGrade = masterGrade;
    }

    public String getPercent() {
        if (percent != null) {
            return percent;
        } else {
            TMLogUtils.d(TAG, "空值 percent");
            return "";
        }
    }

    public String getMasterTitle() {
        if (masterTitle != null) {
            return masterTitle;
        } else {
            TMLogUtils.d(TAG, "空值 masterTitle");
            return "";
        }
    }

    public void setMasterTitle(String masterTitle) {
        this.masterTitle = masterTitle;
    }

    public String getMasterAskFor() {
        if (masterAskFor != null) {
            return masterAskFor;
        } else {
            TMLogUtils.d(TAG, "空值 masterAskFor");
            return "";
        }
    }

    public void setMasterAskFor(String masterAskFor) {
        this.masterAskFor = masterAskFor;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Returns the field directly: null when unset, with no logging.
     */
    public List<TMDaRenQuanXianVo> getTmResMasterPermitVOList() {
        return tmResMasterPermitVOList;
    }

    public void setTmResMasterPermitVOList(List<TMDaRenQuanXianVo> tmResMasterPermitVOList) {
        this.tmResMasterPermitVOList = tmResMasterPermitVOList;
    }

    public String getUserId() {
        if (userId != null) {
            return userId;
        } else {
            TMLogUtils.d(TAG, "空值 userId");
            return "";
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMasterLevel() {
        if (masterLevel != null) {
            return masterLevel;
        } else {
            TMLogUtils.d(TAG, "空值 masterLevel");
            return "";
        }
    }

    public void setMasterLevel(String masterLevel) {
        this.masterLevel = masterLevel;
    }

    public String getMsg() {
        if (msg != null) {
            return msg;
        } else {
            TMLogUtils.d(TAG, "空值 msg");
            return "";
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Like the permit list, this has no empty-list fallback, so null reaches the caller.
     */
    public List<TMDaRenUpGradeProgressVo> getTmResItemVOList() {
        return tmResItemVOList;
    }

    public void setTmResItemVOList(List<TMDaRenUpGradeProgressVo> tmResItemVOList) {
        this.tmResItemVOList = tmResItemVOList;
    }
}
