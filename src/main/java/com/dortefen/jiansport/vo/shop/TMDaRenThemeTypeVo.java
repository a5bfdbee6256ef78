/*
 * Serializable entry pairing a category string with a list of TMDaRenThemeVo themes, used as the
 * element type of TMDaRenThemeTypeListVo. Reading the category never yields null, while the theme
 * list is passed through exactly as stored, null included.
 */
package com.dortefen.jiansport.vo.shop;

import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vo.theme.TMDaRenThemeVo;

import java.io.Serializable;
import java.util.List;

/**
 * (达人主页-主题类型vo)
 */
public class TMDaRenThemeTypeVo implements Serializable {

//------常量-------------------------------------------------------------------

    /**
     * 日志标志
     */
    private final String TAG = "(达人主题类型vo)";

//------变量-------------------------------------------------------------------

    private String category;//类型

    List<TMDaRenThemeVo> tmResConfigThemeVOList;

//------get/set-------------------------------------------------------------------

    public String getCategory() {
        // A null category is logged under TAG and reported as "", so a caller cannot tell an unset
        // category from an empty one.
        if (category==null) {
            TMLogUtils.d(TAG, "空值 category");
            return "";
        }
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<TMDaRenThemeVo> getTmResConfigThemeVOList() {
        return tmResConfigThemeVOList;
    }

    public void setTmResConfigThemeVOList(List<TMDaRenThemeVo> tmResConfigThemeVOList) {
        this.tmResConfigThemeVOList = tmResConfigThemeVOList;
    }
}
