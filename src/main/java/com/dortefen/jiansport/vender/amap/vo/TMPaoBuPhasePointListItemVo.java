/*
 * Serializable holder that pairs a list of TMFull60LocalPointListVo points with a float distance
 * for one phase.
 */
package com.dortefen.jiansport.vender.amap.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TMPaoBuPhasePointListItemVo implements Serializable{

    /**
     * Starts as an empty list, so the getter returns non-null until the setter stores a different
     * list reference.
     */
    List<TMFull60LocalPointListVo> phaseListItemList = new ArrayList<>();
    private float distance;

    public List<TMFull60LocalPointListVo> getPhaseListItemList() {
        return phaseListItemList;
    }

    public void setPhaseListItemList(List<TMFull60LocalPointListVo> phaseListItemList) {
        this.phaseListItemList = phaseListItemList;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
