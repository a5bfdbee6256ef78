/*
 * Serializable value object for one venue facility entry. Each getter returns its String field,
 * or, when that field is null, logs the field name under TAG through TMLogUtils.d and returns "".
 * Setters store values unchanged, so null stays in the field and is converted only on read.
 */
package com.dortefen.jiansport.vo.venue;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMVenueDetailFacilityVo implements Serializable {

    /**
     * k and v are fields named by one letter; they are set and read independently, like every
     * other field here.
     */
    private String k;//项目
    private String param;//参数
    private String id;
    /**
     * The accessors keep the lowercase p, as getpId and setpId, so any code that matches accessors
     * by name must use that exact spelling.
     */
    private String pId;
    private String title;//标题
    private String showType;//显示类型
    private String sn;
    private String v;

    /**
     * Tag passed to TMLogUtils.d by every getter when its field is null.
     */
    private final String TAG = "(场馆设施vo)-";

    public TMVenueDetailFacilityVo() {
    }

    public String getK() {
        if (k != null) {
            return k;
        } else {
            TMLogUtils.d(TAG, "空值 k");
            return "";
        }
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getParam() {
        if (param != null) {
            return param;
        } else {
            TMLogUtils.d(TAG, "空值 param");
            return "";
        }
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * A null id reads back as "" after one debug log call, so an empty id does not show whether it
     * was never set.
     */
    public String getId() {
        if (id != null) {
            return id;
        } else {
            TMLogUtils.d(TAG, "空值 id");
            return "";
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpId() {
        if (pId != null) {
            return pId;
        } else {
            TMLogUtils.d(TAG, "空值 pId");
            return "";
        }
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getTitle() {
        if (title != null) {
            return title;
        } else {
            TMLogUtils.d(TAG, "空值 title");
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getV() {
        if (v != null) {
            return v;
        } else {
            TMLogUtils.d(TAG, "空值 v");
            return "";
        }
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * showType is free text; this class does no validation and never maps it to any display
     * choice.
     */
    public String getShowType() {
        if (showType != null) {
            return showType;
        } else {
            TMLogUtils.d(TAG, "空值 showType");
            return "";
        }
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getSn() {
        if (sn != null) {
            return sn;
        } else {
            TMLogUtils.d(TAG, "空值 sn");
            return "";
        }
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

}
