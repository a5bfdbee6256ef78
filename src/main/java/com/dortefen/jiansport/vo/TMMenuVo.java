/*
 * Holds one menu entry with String fields and, through tmRespConfigMenuList, a list of further
 * entries of the same type, so one class can model a wrapper or nested menu items. Each String
 * getter returns "" when its field is null after calling TMLogUtils.d with TAG and the field name,
 * while the list getter returns the stored reference or null. Nothing here links an entry's pId to
 * another entry's id; any tree building from those values happens in callers.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

public class TMMenuVo implements Serializable {
    private String TAG = "配置目录vo";

    /**
     * id
     */
    private String id;

    /**
     * 父id
     */
    private String pId;

    /**
     * 序号
     */
    private String sn;

    /**
     * 目录标题
     */
    private String title;

    /**
     * 图标路径
     */
    private String img;

    /**
     * 目录种类
     */
    private String fromTo;

    /**
     * 跳转地址
     */
    private String url;

    /**
     * Returned by reference without copying, so edits through the getter's result change this
     * object's list; null until the setter runs.
     */
    private List<TMMenuVo> tmRespConfigMenuList;

    public List<TMMenuVo> getTmRespConfigMenuList() {
        return tmRespConfigMenuList;
    }

    public void setTmRespConfigMenuList(List<TMMenuVo> tmRespConfigMenuList) {
        this.tmRespConfigMenuList = tmRespConfigMenuList;
    }

    public String getId() {
        if (null != id) {
            return id;
        }
        TMLogUtils.d(TAG, "空值 id");
        return "";
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessor names keep the field's lowercase p, giving getpId and setpId; an unset pId reads as
     * "", the same as one set to "".
     */
    public String getpId() {
        if (null != pId) {
            return pId;
        }
        TMLogUtils.d(TAG, "空值 pId");
        return "";
    }

    public void setpId(String pId) {
        this.pId = pId;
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

    public String getFromTo() {
        if (null != fromTo) {
            return fromTo;
        }
        TMLogUtils.d(TAG, "空值 fromTo");
        return "";
    }

    public void setFromTo(String fromTo) {
        this.fromTo = fromTo;
    }

    public String getUrl() {
        if (null != url) {
            return url;
        }
        TMLogUtils.d(TAG, "空值 url");
        return "";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSn() {
        if (null != sn) {
            return sn;
        }
        TMLogUtils.d(TAG, "空值 sn");
        return "";
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

}
