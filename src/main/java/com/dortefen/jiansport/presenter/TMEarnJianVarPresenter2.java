/*
 * Requests the value list for an explicit userId and hands it to
 * ITMEarnJianVarView2.getUserGetValList, using a TMRequestConnectorUtil created in the
 * constructor.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.IView.ITMEarnJianVarView2;

public class TMEarnJianVarPresenter2 extends TMBasePresenter {


    ITMEarnJianVarView2 itmEarnJianVarView;
    TMRequestConnectorUtil connectorUtil;

    public TMEarnJianVarPresenter2(ITMEarnJianVarView2 itmEarnJianVarView) {
        super(itmEarnJianVarView);
        this.itmEarnJianVarView = itmEarnJianVarView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void getUserGetValList(String userId){
        if (connectorUtil != null) {
            connectorUtil.getUserGetValList(userId, tmUserIntegralListVoList -> {
                // Delivery is skipped when the inherited itmBaseView is null, so a response that
                // arrives after the view is gone has no effect.
                if (itmBaseView != null) {
                    itmEarnJianVarView.getUserGetValList(tmUserIntegralListVoList);
                }
            });
        }
    }
}
