/*
 * Serializable district leaf of the province/city/district tree, with a code and a name. getName
 * never returns null.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;

/**
 * 省市区 - 区
 */
public class RegionBean implements Serializable {

    private String code;
    private String name;

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
