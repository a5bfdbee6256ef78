/*
 * Sends coach-application requests (SMS code, sport type list and the application itself) and
 * hands each result to the matching method on the view. The calls are independent of one another,
 * and a result is dropped if the view field is null.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.IView.ITMApplyForCoachView;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMApplyForCoachPresenter extends TMBasePresenter {

    ITMApplyForCoachView itmApplyForCoachView;


    public TMApplyForCoachPresenter(ITMApplyForCoachView itmApplyForCoachView, Context context) {
        super(itmApplyForCoachView, context);
        this.itmApplyForCoachView = itmApplyForCoachView;
        // Replaces the inherited connectorUtil with a new instance, so every request in this
        // presenter goes through this one.
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void postSMSVerificationCode(String phoneStr){
        connectorUtil.postSMSVerificationCode(phoneStr, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if(itmApplyForCoachView != null){
                    // The untyped result is cast, so a value of another type throws
                    // ClassCastException here.
                    itmApplyForCoachView.postSMSVerificationCode((String)o);
                }
            }
        });
    }

    public void getSportTypeList(){
        // All four leading arguments are passed as null.
        connectorUtil.getSportTypeList(null, null, null, null, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if(itmApplyForCoachView != null){
                    itmApplyForCoachView.getSportTypeList((List)o);
                }
            }
        });
    }


    public void postApplyTeacher(String realName, String phoneNum, String idNum,String sportTypeIds,String userId){
        connectorUtil.postApplyTeacher(realName, phoneNum, idNum, sportTypeIds, userId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if(itmApplyForCoachView != null){
                    // The cast is unchecked by any earlier step, so a response that is not a
                    // TMCoachStudentMoudleVo fails here rather than inside the view.
                    itmApplyForCoachView.postApplyTeacher((TMCoachStudentMoudleVo)o);
                }
            }
        });
    }

}
