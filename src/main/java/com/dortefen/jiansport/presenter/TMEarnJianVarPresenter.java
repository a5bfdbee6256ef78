/*
 * Fetches TMEarnVarVo entries for the signed-in user and returns them through a caller-supplied
 * listener rather than a view method. The connectorUtil used here is the one inherited from
 * TMBasePresenter, since this class declares none.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMEarnJianVarView;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;

import java.util.List;

public class TMEarnJianVarPresenter extends TMBasePresenter {


    ITMEarnJianVarView itmEarnJianVarView;

    public TMEarnJianVarPresenter(ITMEarnJianVarView itmEarnJianVarView) {
        super(itmEarnJianVarView);
        this.itmEarnJianVarView = itmEarnJianVarView;
    }

    public void getUserGetValMapList(TMOneStateListener<List<TMEarnVarVo>> imOneStateListener) {
        if (connectorUtil != null) {
            // The user id is read from the TMUserInfor singleton at call time. The result is
            // dropped when either the inherited itmBaseView or the caller's listener is null.
            connectorUtil.getUserGetValMapList(TMUserInfor.getInstance().getUserId(), new TMOneStateListener<List<TMEarnVarVo>>() {
                @Override
                public void result(List<TMEarnVarVo> tmEarnVarVoList) {
                    if (itmBaseView != null) {
                        if (imOneStateListener !=null){
                            imOneStateListener.result(tmEarnVarVoList);
                        }
                    }
                }
            });
        }
    }
}
