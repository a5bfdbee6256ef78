/*
 * Option for a sport or tag picker, holding server ids and titles plus a local selection flag.
 * String getters return an empty string for null, and only id, title and select have setters.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;

/**
 * 选择运动项目或标签的选项, select 为本地选中状态
 * String 的 get 方法为 null 时返回 ""
 */
public class TMSelectSportOrMarkVo implements Serializable {

    private String id;
    private String title;
    private String sportTypeId;
    private String sportTypeTitle;
    /**
     * Starts as false and changes only through setSelect.
     */
    private boolean select;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSportTypeId() {
        return sportTypeId == null ? "" : sportTypeId;
    }

    public String getSportTypeTitle() {
        return sportTypeTitle == null ? "" : sportTypeTitle;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
