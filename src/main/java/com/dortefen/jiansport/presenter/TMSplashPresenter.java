/*
 * Requests the app's settings parameters for the current user and tells the caller when the
 * request succeeds.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;

/**
 * This class does not extend TMBasePresenter, so there is no view reference to check before
 * calling back.
 */
public class TMSplashPresenter {

    TMRequestConnectorUtil connectorUtil;

    public TMSplashPresenter() {
        connectorUtil = new TMRequestConnectorUtil();
    }

    /**
     * 获取APP设置项内容参数
     */
    public void getAppSetData(TMOneStateListener listener) {
        new TMRequestUtil().getAppSetData(new WYRequestData().setKV("userId", TMUserInfor.getInstance().getUserId()), new WYListener<String>() {
            @Override
            public void success(String data) {
                if (listener != null) {
                    // The response string is not forwarded; the listener gets only an empty string
                    // as a completion signal, and a failure gets no callback.
                    listener.result("");
                }
            }

            @Override
            public void fail(String error, Throwable e) {
            }
        });

    }
}
