/*
 * Holds activity map marker entries under activitySponsorList. The field starts as an empty
 * ArrayList, so a new instance returns an empty list, but the setter accepts null, after which the
 * getter returns null.
 */
package com.dortefen.jiansport.vo.redpacket;

import com.dortefen.jiansport.vo.TMActivityMapMarkVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *活动师地图标志列表vo
 */
public class TMActivityMapMarkListVo implements Serializable {

    List<TMActivityMapMarkVo> activitySponsorList = new ArrayList<>();

    public List<TMActivityMapMarkVo> getActivitySponsorList() {
        return activitySponsorList;
    }

    public void setActivitySponsorList(List<TMActivityMapMarkVo> activitySponsorList) {
        this.activitySponsorList = activitySponsorList;
    }
}
