/*
 * Tag entry with a display title, a param value and a selection flag, also used as the wrapper
 * whose nested list carries the entries; string getters default null to an empty string.
 */
package com.dortefen.jiansport.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 标签 vo (字典项), isSelect 为本地选中状态; 同时是字典列表的外壳 (tmResDictionaryVOList)
 * String 的 get 方法为 null 时返回 ""
 */
public class TMTabVo implements Serializable {

    private String title;
    private String param;
    /**
     * Exposed through getIsSelect and setIsSelect, and false until it is set.
     */
    private boolean isSelect;
    private List<TMTabVo> tmResDictionaryVOList;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getParam() {
        return param == null ? "" : param;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<TMTabVo> getTmResDictionaryVOList() {
        return tmResDictionaryVOList;
    }
}
