/*
 * Holds one city entry for a selectable list: a title, read back as an empty string when null, and
 * a selection flag that starts false and changes only through setSelect.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

public class TMCityVo implements Serializable {

    String title;

    boolean isSelect=false;

    private final String TAG = "城市VO";

    public String getTitle() {
        if(title!=null){
            return title;
        }
        TMLogUtils.d(TAG,"空值 title");
        return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
