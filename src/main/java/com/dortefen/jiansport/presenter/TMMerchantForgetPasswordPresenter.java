/*
 * Sends an SMS verification code to a phone number and fetches user info, both through the
 * connector inherited from TMBasePresenter. Each result reaches the caller's listener only if the
 * base view reference is still non-null when the response arrives.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMMerchantForgetPasswordView;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMMerchantForgetPasswordPresenter extends TMBasePresenter {
    ITMMerchantForgetPasswordView itmForgetPasswordView;
    public TMMerchantForgetPasswordPresenter(ITMMerchantForgetPasswordView itmForgetPasswordView) {
        super(itmForgetPasswordView);
        this.itmForgetPasswordView = itmForgetPasswordView;
    }

    /**发送短信验证码
     * @param phoneNumber 手机号
     * @param listener
     */
    public void postSMSVerificationCode(String phoneNumber,TMOneStateListener<String> listener){
        // The view check runs inside the callback, at response time rather than at call time, so
        // the request goes out whenever connectorUtil is set. The returned string is passed on
        // unchanged.
        if (connectorUtil!=null){
            connectorUtil.postSMSVerificationCode(phoneNumber, new TMOneStateListener<String>() {
                @Override
                public void result(String data) {
                    if (itmBaseView != null){
                        if (listener!=null){
                            listener.result(data);
                        }
                    }
                }
            });
        }
    }

    /** 获取用户信息
     * @param userId
     * @param venueAccount
     * @param listener
     */
    public void getUserInfo(String userId,String venueAccount,TMOneStateListener<TMUserVo> listener){
        if (connectorUtil!=null){
            // Looks up the user by both userId and venueAccount, using the two-argument connector
            // overload rather than the id-only one TMLoginPresenter calls.
            connectorUtil.getUserInfo(userId,venueAccount, new TMOneStateListener<TMUserVo>() {
                @Override
                public void result(TMUserVo data) {
                    if (itmBaseView != null){
                        if (listener!=null){
                            listener.result(data);
                        }
                    }
                }
            });
        }
    }

}
