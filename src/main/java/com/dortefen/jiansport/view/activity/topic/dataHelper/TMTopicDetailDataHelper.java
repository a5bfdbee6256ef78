/*
 * Holds a topic's detail object, its hot value and a join count for observers to read.
 * setTopicDetail and setJoinTotalNum each store their values, then call setChanged and
 * notifyObservers so watchers can re-read through the getters.
 */
package com.dortefen.jiansport.view.activity.topic.dataHelper;

import com.dortefen.jiansport.base.TMBaseDataObservable;
import com.dortefen.jiansport.vo.TMJianCircleVo;

public class TMTopicDetailDataHelper extends TMBaseDataObservable {

    TMJianCircleVo tmJianCircleVo;
    String hot;
    /**
     * Starts as the text "0", so getTotalNum has a value before any count is set.
     */
    String totalNum = "0";

    public void setTopicDetail(TMJianCircleVo tmJianCircleVo, String hot) {
        this.tmJianCircleVo = tmJianCircleVo;
        this.hot = hot;
        setChanged();
        notifyObservers();
    }

    public void setJoinTotalNum(String totalNum) {
        this.totalNum = totalNum;
        setChanged();
        notifyObservers();
    }

    public String getTotalNum() {
        return totalNum;
    }

    /**
     * Stores the count without setChanged or notifyObservers, so observers are not told of this
     * change.
     */
    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public TMJianCircleVo getTopicDetail() {
        return tmJianCircleVo;
    }

    public String getHot() {
        return hot;
    }

}
