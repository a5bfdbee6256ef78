/*
 * Holds the recommended topic list and tells observers when changeData swaps in a new one.
 */
package com.dortefen.jiansport.view.activity.topic.dataHelper;

import com.dortefen.jiansport.base.TMBaseDataObservable;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.ArrayList;
import java.util.List;

public class TMTopicMaidanRecommendTopicListDataHelper extends TMBaseDataObservable{
    /**
     * Starts as an empty list, so getData returns a list even before the first changeData call.
     */
    List<TMTopicVo> vos = new ArrayList<TMTopicVo>();

    /**
     * Keeps the caller's list reference as it is, so later edits to that list show through
     * getData.
     */
    public void changeData(List<TMTopicVo> vos) {
        this.vos = vos;
        setChanged();
        notifyObservers();
    }

    public List<TMTopicVo> getData() {
        return this.vos;
    }
}
