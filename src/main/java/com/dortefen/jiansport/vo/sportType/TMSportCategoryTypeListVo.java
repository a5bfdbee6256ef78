/*
 * Wraps a list of TMSportCategoryTypeVo groups, each holding a category and its sport entries, in
 * one Serializable object. The getter returns the stored list reference, which may be null.
 */
package com.dortefen.jiansport.vo.sportType;

import java.io.Serializable;
import java.util.List;

/**
 * 运动分类列表
 */
public class TMSportCategoryTypeListVo implements Serializable {
    List<TMSportCategoryTypeVo> tmRespSportTypeByCategoryList;

    public List<TMSportCategoryTypeVo> getTmRespSportTypeByCategoryList() {
        return tmRespSportTypeByCategoryList;
    }

    public void setTmRespSportTypeByCategoryList(List<TMSportCategoryTypeVo> tmRespSportTypeByCategoryList) {
        this.tmRespSportTypeByCategoryList = tmRespSportTypeByCategoryList;
    }
}
