/*
 * Serializable wrapper around a list of TMDaRenThemeTypeVo entries, each a category with its own
 * theme list. No null handling is done here, unlike the category getter of each entry.
 */
package com.dortefen.jiansport.vo.shop;

import java.io.Serializable;
import java.util.List;

/**
 * (达人主页-主题类型列表vo)
 */
public class TMDaRenThemeTypeListVo implements Serializable {

//------常量-------------------------------------------------------------------

    /**
     * 日志标志
     */
    private final String TAG = "(达人主题类型集合vo)";

//------变量-------------------------------------------------------------------


    List<TMDaRenThemeTypeVo> tmResConfigThemeMapVOList;

//------get/set-------------------------------------------------------------------

    public List<TMDaRenThemeTypeVo> getTmResConfigThemeMapVOList() {
        // Returns the stored list itself, so an unset list comes back as null and changes made to
        // the returned list show up in this object.
        return tmResConfigThemeMapVOList;
    }

    public void setTmResConfigThemeMapVOList(List<TMDaRenThemeTypeVo> tmResConfigThemeMapVOList) {
        this.tmResConfigThemeMapVOList = tmResConfigThemeMapVOList;
    }
}
