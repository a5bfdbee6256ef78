/*
 * Presenter for password recovery: it requests an SMS verification code for a phone number and
 * looks up a user's info by account and phone, both through the inherited connectorUtil. A result
 * reaches the listener only while itmBaseView, held by the base class, and the listener are both
 * non-null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMForgetPasswordView;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMForgetPasswordPresenter extends TMBasePresenter {
    ITMForgetPasswordView itmForgetPasswordView;

    public TMForgetPasswordPresenter(ITMForgetPasswordView itmForgetPasswordView) {
        super(itmForgetPasswordView);
        this.itmForgetPasswordView = itmForgetPasswordView;
    }

    /**
     * 获取手机验证码
     */
    public void postSMSVerificationCode(String phoneStr, TMOneStateListener<String> listener) {
        // The listener receives the callback's String unchanged, and nothing here checks whether
        // the send succeeded.
        connectorUtil.postSMSVerificationCode(phoneStr, vo -> {
            if (itmBaseView != null && listener != null) {
                listener.result(vo);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param uAccounts 用户手机号或账号
     * @param phoneNum  手机号
     * @param listener  回调
     */
    public void getUserInfo(String uAccounts, String phoneNum, TMOneStateListener<TMUserVo> listener) {
        connectorUtil.getUserInfo(uAccounts, phoneNum, vo -> {
            if (itmBaseView != null && listener != null) {
                listener.result(vo);
            }
        });
    }
}
