/*
 * Groups TMSportCategoryVo entries under one category string. The list getter returns the stored
 * reference, possibly null. getCategory never returns null: when category is unset, it calls
 * TMLogUtils.d with TAG and returns an empty string.
 */
package com.dortefen.jiansport.vo.sportType;

import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 运动分为 运动分类
 */
public class TMSportCategoryTypeVo implements Serializable {
    private final String TAG = "运动类别 分类 vo";
    List<TMSportCategoryVo> tmRespSportTypeVOList;
    private String category;




    public List<TMSportCategoryVo> getTmRespSportTypeVOList() {
        return tmRespSportTypeVOList;
    }


    public void setTmRespSportTypeVOList(List<TMSportCategoryVo> tmRespSportTypeVOList) {
        this.tmRespSportTypeVOList = tmRespSportTypeVOList;
    }





    public String getCategory() {
        if(category != null){
            return category;
        }
        TMLogUtils.d(TAG, "空值 category");
        return "";
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
