/*
 * Requests the sport category list for the sport type explanation page and passes it to a
 * listener, with all four filter arguments as empty strings. With connectorUtil null no request is
 * made. With the listener or itmBaseView null when the reply arrives, the list is dropped and the
 * page's recycler keeps its old content.
 */
package com.dortefen.jiansport.moudle.jianSportClassRoom.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.jianSportClassRoom.callBack.ITMSportTypeExplainActivityView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

public class TMSportTypeExplainActivityPresenter extends TMBasePresenter {

    ITMSportTypeExplainActivityView itmSportTypeExplainActivityView;

    public TMSportTypeExplainActivityPresenter(ITMSportTypeExplainActivityView itmSportTypeExplainActivityView) {
        super(itmSportTypeExplainActivityView);
        this.itmSportTypeExplainActivityView = itmSportTypeExplainActivityView;
    }

    public void getSportTypeList(TMOneStateListener<List<TMSportCategoryVo>> listener){
        if(connectorUtil != null){
            connectorUtil.getSportTypeList("","","","", data->{
                if(listener != null && itmBaseView != null){
                    listener.result(data);
                }
            });
        }
    }
}
