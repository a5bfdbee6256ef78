/*
 * Presenter for a demand's detail screen: it fetches one need using the stored device location,
 * lists the student signups for that need, and deletes a need, each through the inherited
 * connectorUtil. Every callback value goes unchanged to the caller's listener. The view given to
 * the constructor is passed to the base class and also kept here as a gate, so a result is dropped
 * silently when that field or the listener is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMDemandDetailView;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMDemandDetailPresenter extends TMBasePresenter {
    ITMDemandDetailView itmDemandDetailView;

    public TMDemandDetailPresenter(ITMDemandDetailView itmDemandDetailView) {
        super(itmDemandDetailView);
        this.itmDemandDetailView = itmDemandDetailView;
    }

    public void getNeed(String needId, TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        // Longitude and latitude are read from shared storage under fixed keys and passed to
        // connectorUtil in that order, after the need id.
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        connectorUtil.getNeed(needId,tmsp.getString(
                "myLocationLongitude"),
                tmsp.getString(
                        "myLocationLatitude"), vo -> {
                    if (itmDemandDetailView != null && listener != null) {
                        listener.result(vo);
                    }
                });
    }
    public void getStudentNeedSignupList(String needId, TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        connectorUtil.getStudentNeedSignupList(needId, vo -> {
            if (itmDemandDetailView != null && listener != null) {
                listener.result(vo);
            }
        });
    }

    public void postDelNeed(String needId, String userId, TMOneStateListener<String> listener) {
        connectorUtil.postDelNeed(needId, userId, vo -> {
            if (itmDemandDetailView != null && listener != null) {
                listener.result(vo);
            }
        });
    }
}
