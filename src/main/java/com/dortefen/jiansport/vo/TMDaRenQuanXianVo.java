/*
 * Holds one permission entry as plain mutable fields with paired getters and setters, and is
 * Serializable so an instance can be written out whole with Java serialization. Every String
 * getter swaps a null field for the empty string after calling TMLogUtils.d with TAG and a message
 * naming the field, so callers never get null from those getters. The selection flag is the only
 * non-String field and has no such fallback, since a primitive boolean starts as false.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMDaRenQuanXianVo implements Serializable {
    /**
     * Instance field, not static, so it is part of each object's serialized state; it is the first
     * argument to every TMLogUtils.d call in this class.
     */
    private final String TAG = "(达人权限vo)-";

    /**
     * permitId
     */
    private String permitId;

    /**
     * 权限条目
     */
    private String permitTitle;

    /**
     * bool是否选中改权限
     */
    boolean isSelect;

    private String checkMasterLevel;

    private String masterGrade;

    private String type;

    private String title;

    /**
     * 亮图
     */
    private String brightImg;

    /**
     * 灰图
     */
    private String darkImg;

    /**
     * 点击跳转链接
     */
    private String onclickUrl;

    /**
     * 是否获取了
     */
    private String isGet;


    /**
     * Null and an explicitly empty id both come back as "", so callers cannot tell an unset id
     * from a blank one by the return value alone.
     */
    public String getPermitId() {
        if (null != permitId) {
            return permitId;
        }
        TMLogUtils.d(TAG, "空值 permitId");
        return "";
    }

    public void setPermitId(String permitId) {
        this.permitId = permitId;
    }

    public String getPermitTitle() {
        if (null != permitTitle) {
            return permitTitle;
        }
        TMLogUtils.d(TAG, "空值 permitTitle");
        return "";
    }

    public void setPermitTitle(String permitTitle) {
        this.permitTitle = permitTitle;
    }

    /**
     * Uses the boolean accessor pair isSelect/setSelect rather than getIsSelect; the value is
     * false on a new instance until setSelect is called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCheckMasterLevel() {
        if (null != checkMasterLevel) {
            return checkMasterLevel;
        }
        TMLogUtils.d(TAG, "空值 checkMasterLevel");
        return "";
    }

    public void setCheckMasterLevel(String checkMasterLevel) {
        this.checkMasterLevel = checkMasterLevel;
    }

    public String getMasterGrade() {
        if (null != masterGrade) {
            return masterGrade;
        }
        TMLogUtils.d(TAG, "空值 masterGrade");
        return "";
    }

    public void setMasterGrade(String masterGrade) {
        this.masterGrade = masterGrade;
    }

    public String getType() {
        if (null != type) {
            return type;
        }
        TMLogUtils.d(TAG, "空值 type");
        return "";
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        if (null != title) {
            return title;
        }
        TMLogUtils.d(TAG, "空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrightImg() {
        if (null != brightImg) {
            return brightImg;
        }
        TMLogUtils.d(TAG, "空值 brightImg");
        return "";
    }

    public void setBrightImg(String brightImg) {
        this.brightImg = brightImg;
    }

    public String getDarkImg() {
        if (null != darkImg) {
            return darkImg;
        }
        TMLogUtils.d(TAG, "空值 darkImg");
        return "";
    }

    public void setDarkImg(String darkImg) {
        this.darkImg = darkImg;
    }

    public String getOnclickUrl() {
        if (null != onclickUrl) {
            return onclickUrl;
        }
        TMLogUtils.d(TAG, "空值 onclickUrl");
        return "";
    }

    public void setOnclickUrl(String onclickUrl) {
        this.onclickUrl = onclickUrl;
    }

    /**
     * The class never turns this flag into a boolean; callers compare the String themselves and
     * receive "" when it was never set.
     */
    public String getIsGet() {
        if (null != isGet) {
            return isGet;
        }
        TMLogUtils.d(TAG, "空值 isGet");
        return "";
    }

    public void setIsGet(String isGet) {
        this.isGet = isGet;
    }
}
