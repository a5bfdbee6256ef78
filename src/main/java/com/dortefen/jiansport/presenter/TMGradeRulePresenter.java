/*
 * Fetches a TMDaRenQuanXianListVo through the connector inherited from TMBasePresenter and returns
 * it through the caller's listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMGradeRuleView;
import com.dortefen.jiansport.vo.TMDaRenQuanXianListVo;

public class TMGradeRulePresenter extends TMBasePresenter {


    ITMGradeRuleView itmGradeRuleView;

    public TMGradeRulePresenter(ITMGradeRuleView itmGradeRuleView) {
        super(itmGradeRuleView);
        this.itmGradeRuleView = itmGradeRuleView;
    }

    /** 获取达人专栏管理权限列表**/
    public void getMasterPermitList(TMOneStateListener<TMDaRenQuanXianListVo> imOneStateListener){
        if (connectorUtil != null) {
            // The first argument is always an empty string. The result reaches the listener only
            // when both itmBaseView and the listener are non-null.
            connectorUtil.getMasterPermitList("",dRenQuanXianListVo -> {
                if (itmBaseView != null) {
                    if (imOneStateListener !=null){
                        imOneStateListener.result(dRenQuanXianListVo);
                    }
                }
            });
        }
    }
}
