/*
 * Logs in a venue account through the inherited connector, stores the returned user type as an
 * identity string, saves the user data, and then reports the user type to a listener supplied by
 * the caller. The request is sent only while the view reference held by the base presenter is
 * non-null. Failure and error messages are passed through unchanged.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMAccountLoginView;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMAccountLoginPresenter extends TMBasePresenter {


    /**
     * The same view that was handed to the base constructor, kept here with its specific interface
     * type.
     */
    ITMAccountLoginView itmAccountLoginView;

    public TMAccountLoginPresenter(ITMAccountLoginView itmAccountLoginView) {
        super(itmAccountLoginView);
        this.itmAccountLoginView = itmAccountLoginView;
    }

    /**
     * @param uAccounts  用户名
     * @param uPassword  密码
     * @param listener   返回的 用户类型 (课程 = 0或者 其他) 运动中心 =  10
     *                                场馆  = 11
     */
    public void postVenueAccountsLogin(String uAccounts,String uPassword,final TMListener<String> listener){
        // With no view attached nothing is sent, and the listener never hears back.
        if (itmBaseView != null){
            connectorUtil.postVenueAccountsLogin(uAccounts, uPassword, TMApplication.umToken, Utils.getPhoneInfor(TMApplication.context), new TMListener<TMUserVo>() {
                @Override
                public void success(TMUserVo vo) {
                    TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);

                    // Only "0", "10" and "11" are stored as they are. Any other type, say "12", is
                    // stored as "0", but the listener still receives "12". A null type makes the
                    // switch throw NullPointerException before anything is saved.
                    switch (vo.getUserType()){
                        case "0":
                            tmsp.setString("User_Indentity_S","0");
                            break;
                        case "10":
                            tmsp.setString("User_Indentity_S","10");
                            break;
                        case "11":
                            tmsp.setString("User_Indentity_S","11");
                            break;
                        default:
                            tmsp.setString("User_Indentity_S","0");
                            break;
                    }

                    // Runs after the identity string is written and before the listener is called,
                    // so both writes have been made by the time the caller hears of success.
                    Utils.saveUserDataToSP(vo);

                    if(listener != null){
                        listener.success(vo.getUserType());
                    }
                }

                @Override
                public void failed(String failMessage) {
                    if(listener != null){
                        listener.failed(failMessage);
                    }
                }

                // Errors are passed on to the listener as well.
                @Override
                public void error(String errorMessage) {
                    if(listener != null){
                        listener.error(errorMessage);
                    }
                }
            });
        }
    }
}
