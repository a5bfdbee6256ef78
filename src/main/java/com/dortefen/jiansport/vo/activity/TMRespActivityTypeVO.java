/*
 * Group of activities under one type, with two titles and two separate lists of the same activity
 * type; titles default to empty strings, but the lists are returned as parsed.
 */
package com.dortefen.jiansport.vo.activity;

import com.dortefen.jiansport.vo.TMBaseVo;
import java.util.List;

/**
 * 按类型分组的活动列表
 * String 的 get 方法为 null 时返回 ""
 */
public class TMRespActivityTypeVO extends TMBaseVo {

    private String typeTitle;
    private String sportTypeTitle;
    /**
     * Both lists are null when absent from the response, so callers must check them before
     * iterating.
     */
    private List<TMRespActivityVO> tmRespActivityVOList;
    private List<TMRespActivityVO> tmRespActivityBaseInfoVOList;

    public String getTypeTitle() {
        return typeTitle == null ? "" : typeTitle;
    }

    public String getSportTypeTitle() {
        return sportTypeTitle == null ? "" : sportTypeTitle;
    }

    public List<TMRespActivityVO> getTmRespActivityVOList() {
        return tmRespActivityVOList;
    }

    public List<TMRespActivityVO> getTmRespActivityBaseInfoVOList() {
        return tmRespActivityBaseInfoVOList;
    }
}
