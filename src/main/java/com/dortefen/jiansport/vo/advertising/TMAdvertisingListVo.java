/*
 * Holds a list of advertisement value objects as one container, with a plain getter and setter
 * that pass the list reference through as stored, null included.
 */
package com.dortefen.jiansport.vo.advertising;

import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

/**
 * 广告集合vo
 */
public class TMAdvertisingListVo extends TMBaseVo {
    private final String TAG = "(广告集合vo)";

    List<TMAdvertisingVo> tmResConfigAdvertPageVOList;

    public List<TMAdvertisingVo> getTmResConfigAdvertPageVOList() {
        return tmResConfigAdvertPageVOList;
    }

    public void setTmResConfigAdvertPageVOList(List<TMAdvertisingVo> tmResConfigAdvertPageVOList) {
        this.tmResConfigAdvertPageVOList = tmResConfigAdvertPageVOList;
    }
}
