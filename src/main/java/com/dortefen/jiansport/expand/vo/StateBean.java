/*
 * Serializable top-level province node holding a code, a name and a list of CityBean. getName maps
 * null to an empty string, while getCityList returns the list as stored, which may be null.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区 - 省
 */
public class StateBean implements Serializable {

    private String code;
    private String name;
    private List<CityBean> cityList;

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }
}
