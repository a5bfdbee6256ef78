/*
 * Serializable wrapper that holds an ordered list of phase items, starting as an empty list.
 */
package com.dortefen.jiansport.vender.amap.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TMPaoBuPhasePointListVo implements Serializable{

    List<TMPaoBuPhasePointListItemVo> phaseList = new ArrayList<>();

    public List<TMPaoBuPhasePointListItemVo> getPhaseList() {
        return phaseList;
    }

    public void setPhaseList(List<TMPaoBuPhasePointListItemVo> phaseList) {
        this.phaseList = phaseList;
    }
}
