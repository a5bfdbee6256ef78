/*
 * Serializable pair of a name and an address, set only in the constructor. Null arguments are
 * accepted, because both getters return an empty string when the stored value is null.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;

/**
 * 地图搜索联想项: 名称、地址
 * String 的 get 方法为 null 时返回 ""
 */
public class TMMapSearchAutoTextViewBean implements Serializable {

    private String name;
    private String address;

    public TMMapSearchAutoTextViewBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }
}
