/*
 * Resolves an authorization code to a TMUserVo through the connectorUtil inherited from
 * TMBasePresenter, and keeps a typed reference to the QR view next to the base view. The caller's
 * listener receives the user, passed through unchanged even if null, only when connectorUtil
 * exists and the base view is still set. Otherwise the call does nothing.
 */
package com.dortefen.jiansport.moudle.user.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.user.callBack.ITMMineQRActivityView;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMMineQRActivityPresenter extends TMBasePresenter {

    ITMMineQRActivityView itmMineQRActivityView;

    public TMMineQRActivityPresenter(ITMMineQRActivityView itmMineQRActivityView) {
        super(itmMineQRActivityView);
        this.itmMineQRActivityView = itmMineQRActivityView;
    }

    public void getAuthorizationCode(String authCode, final TMOneStateListener<TMUserVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.getAuthorizationCode(authCode, new TMOneStateListener<TMUserVo>() {
                @Override
                public void result(TMUserVo tmUserVo) {
                    if (listener != null) {
                        if (itmBaseView != null) {
                            listener.result(tmUserVo);
                        }
                    }
                }
            });
        }
    }

}
