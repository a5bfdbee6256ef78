/*
 * One string key paired with one string value, Serializable; IMUserVo keeps a list of these as a
 * member's app-defined data.
 */
package com.dortefen.tm_lib_common.tencentIM.vo;

import java.io.Serializable;

/**
 * 群成员自定义字段（key / value）
 */
public class IMDefindDateVo implements Serializable {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
