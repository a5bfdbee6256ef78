/*
 * Serializable wrapper around a list of strings. The list is given in the constructor and
 * getStrList returns the same reference, which may be null.
 */
package com.dortefen.jiansport.expand.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索历史 (以 json 存在本地)
 */
public class TMSearchHistoryVo implements Serializable {

    private List<String> strList;

    public TMSearchHistoryVo(List<String> strList) {
        this.strList = strList;
    }

    public List<String> getStrList() {
        return strList;
    }
}
