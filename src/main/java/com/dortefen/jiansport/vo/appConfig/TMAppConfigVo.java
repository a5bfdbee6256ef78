/*
 * Groups app configuration data returned as one object: two lists of configuration items and three
 * module objects. Each is held by reference behind a plain getter and setter.
 */
package com.dortefen.jiansport.vo.appConfig;

import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

public class TMAppConfigVo extends TMBaseVo {
    /**
     * 日期对应星期列表
     */
    List<TMAppConfigItemVo> dayToWeekList;
    /**
     * 日期列表
     */
    List<TMAppConfigItemVo> dayList;
    /**
     * ddic信息映射
     */
    TMAppConfigItemMoudleVo ddicMap;
    /**
     * 接口所使用的ddic信息列表
     */
    TMAppConfigItemMoudleVo ddicList;
    /**
     * 所使用的ddic的标签列表信息
     */
    TMAppConfigItemMoudleVo ddicLabelList;

    /**
     * Unlike the item getters, these accessors apply no null fallback, so a field that was never
     * set returns null and callers must check before iterating.
     */
    public List<TMAppConfigItemVo> getDayToWeekList() {
        return dayToWeekList;
    }

    public void setDayToWeekList(List<TMAppConfigItemVo> dayToWeekList) {
        this.dayToWeekList = dayToWeekList;
    }

    public List<TMAppConfigItemVo> getDayList() {
        return dayList;
    }

    public void setDayList(List<TMAppConfigItemVo> dayList) {
        this.dayList = dayList;
    }

    public TMAppConfigItemMoudleVo getDdicMap() {
        return ddicMap;
    }

    public void setDdicMap(TMAppConfigItemMoudleVo ddicMap) {
        this.ddicMap = ddicMap;
    }

    public TMAppConfigItemMoudleVo getDdicList() {
        return ddicList;
    }

    public void setDdicList(TMAppConfigItemMoudleVo ddicList) {
        this.ddicList = ddicList;
    }

    public TMAppConfigItemMoudleVo getDdicLabelList() {
        return ddicLabelList;
    }

    public void setDdicLabelList(TMAppConfigItemMoudleVo ddicLabelList) {
        this.ddicLabelList = ddicLabelList;
    }
}
