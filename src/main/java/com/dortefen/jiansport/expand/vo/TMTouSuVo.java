/*
 * Serializable option with fixed text and a mutable selected flag. content is set only in the
 * constructor and reads back as an empty string when null; select can be changed through
 * setSelect.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;

/**
 * 投诉原因选项, select 为本地选中状态
 * String 的 get 方法为 null 时返回 ""
 */
public class TMTouSuVo implements Serializable {

    private String content;
    private boolean select;

    public TMTouSuVo(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
