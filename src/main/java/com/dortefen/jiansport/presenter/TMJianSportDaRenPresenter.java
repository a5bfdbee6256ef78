/*
 * Fetches level details for one masterId and shows them through
 * ITMJianSportDaRenView.getMasterLevelDetails, using the presenter's own TMRequestConnectorUtil
 * built in the constructor.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.IView.ITMJianSportDaRenView;

public class TMJianSportDaRenPresenter extends TMBasePresenter {

    ITMJianSportDaRenView itmJianSportDaRenView;
    TMRequestConnectorUtil connectorUtil;

    public TMJianSportDaRenPresenter(ITMJianSportDaRenView itmJianSportDaRenView) {
        super(itmJianSportDaRenView);
        this.itmJianSportDaRenView = itmJianSportDaRenView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void getMasterLevelDetails(String masterId) {
        if (connectorUtil != null) {
            connectorUtil.getMasterLevelDetails(masterId, daRenVipDetailVo -> {
                // Checks the inherited itmBaseView, not itmJianSportDaRenView, before calling the
                // view.
                if (itmBaseView != null) {
                    itmJianSportDaRenView.getMasterLevelDetails(daRenVipDetailVo);
                }
            });
        }
    }
}
