/*
 * Signs in a merchant account by account and password through the connector inherited from
 * TMBasePresenter and relays the outcome to a listener the caller supplies. Success, failure and
 * error stay separate callbacks.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMMerchantAccountLoginView;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMMerchantAccountLoginPresenter extends TMBasePresenter {
    ITMMerchantAccountLoginView itmAccountLoginView;
    public TMMerchantAccountLoginPresenter(ITMMerchantAccountLoginView itmAccountLoginView) {
        super(itmAccountLoginView);
        this.itmAccountLoginView = itmAccountLoginView;
    }

    /** 登录
     * @param account  用户
     * @param password  密码
     * @param listener
     */
    public void postVenueAccountsLogin(String account, String password, Context context, TMListener<TMUserVo> listener){
        // When the base view is null, the call returns at once: no request is sent and the
        // listener is never called.
        if (itmBaseView == null) return;
        // Context is used only to gather device info. A null listener still lets the request run,
        // but every outcome is then dropped.
        if (connectorUtil != null) {
            // Sends the push token and device info along with the credentials. Success, failed
            // and error callbacks are all passed on to the caller.
            connectorUtil.postVenueAccountsLogin(account, password,TMApplication.umToken, Utils.getPhoneInfor(context), new TMListener<TMUserVo>() {
                @Override
                public void success(TMUserVo data) {
                    if (listener != null) {
                        listener.success(data);
                    }
                }

                @Override
                public void failed(String msg) {
                    if (listener != null) {
                        listener.failed(msg);
                    }
                }

                @Override
                public void error(String error) {
                    if (listener != null) {
                        listener.error(error);
                    }
                }
            });
        }
    }
}
