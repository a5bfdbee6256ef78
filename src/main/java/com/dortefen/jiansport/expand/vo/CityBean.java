/*
 * Serializable city node in a province/city/district tree, holding a code, a name and its list of
 * districts. getName returns an empty string instead of null, while getRegionList returns the list
 * as stored.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区 - 市
 */
public class CityBean implements Serializable {

    private String code;
    private String name;
    private List<RegionBean> regionList;

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }
}
