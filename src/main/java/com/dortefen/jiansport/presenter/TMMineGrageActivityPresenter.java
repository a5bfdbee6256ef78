/*
 * Fetches an expert level's details and a rule message from the server for the level screen, and
 * hands each reply to a listener the caller supplies. Both methods go through the inherited
 * request helper. If that helper is null, nothing is sent and the listener is never called.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineGrageActivityView;
import com.dortefen.jiansport.vo.TMSigleMsgVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVipDetailVo;

public class TMMineGrageActivityPresenter extends TMBasePresenter{


    ITMMineGrageActivityView itmMineGrageActivityView;

    public TMMineGrageActivityPresenter(ITMMineGrageActivityView itmMineGrageActivityView) {
        super(itmMineGrageActivityView);
        this.itmMineGrageActivityView = itmMineGrageActivityView;
    }

    public void getMasterLevelDetails(String masterLevelId, final TMOneStateListener<TMDaRenVipDetailVo> tmListener ){
        if(connectorUtil!=null) {
            connectorUtil.getMasterLevelDetails(masterLevelId, tmDaRenVipDetailVo -> {
                // If the inherited base view is null when the reply arrives, the result is dropped
                // even when a listener was given.
                if (itmBaseView != null) {
                    if (tmListener != null) {
                        tmListener.result(tmDaRenVipDetailVo);
                    }
                }
            });
        }
    }

    public void getRuleUpMsg(String type, TMOneStateListener<TMSigleMsgVo> listener) {
        if (connectorUtil != null) {
            // The request sends the signed-in user's id, read from the TMUserInfor singleton at
            // call time, together with the given type.
            connectorUtil.getRuleUpMsg(TMUserInfor.getInstance().getUserId(), type, tmSigleMsgVo -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmSigleMsgVo);
                }
            });
        }
    }
}
