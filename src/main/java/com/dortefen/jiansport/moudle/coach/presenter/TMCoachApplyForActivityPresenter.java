/*
 * Backs the coach application screen by loading nearby venues for a picker, submitting a new coach
 * application and submitting changes to an existing one. Every method builds a WYRequestData,
 * sends it through a new TMRequestUtil and, on success, calls the listener only while iwyBaseView,
 * the listener and the response are non-null. A failed request produces no callback at all. The
 * register and update calls build identical key sets from the same parameters and differ only in
 * the endpoint they call.
 */
package com.dortefen.jiansport.moudle.coach.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

/**
 * 教练申请界面presenter
 */

public class TMCoachApplyForActivityPresenter extends WYBasePresenter{
    public TMCoachApplyForActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }



    /**
     * 获取场馆下拉框
     */
    public void getVenueCombobox(TMOneStateListener<List<TMVenueVo>> listener) {
        WYRequestData requestData=new WYRequestData();
        // Coordinates become strings by concatenation with an empty string and travel under the
        // longitude and latitude keys.
        requestData.setKV("longitude",TMUserInfor.getInstance().getMyLocationLongitude()+"");
        requestData.setKV("latitude",TMUserInfor.getInstance().getMyLocationLaitude()+"");
        new TMRequestUtil().getVenueCombobox(requestData, new WYListener<TMVenueVo>() {
            @Override
            public void success(TMVenueVo data) {
                if(iwyBaseView!=null){
                    if(listener!=null&&data!=null){
                        // The callback gets the list inside the response, not the wrapper, and
                        // that inner list is not checked for null.
                        listener.result(data.getTmRespVenueVOList());
                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }

    /**
     * 申请教练
     * @param coachTitle 头像
     * @param idNum 身份证号码
     * @param phoneNum 手机号
     * @param sportTypeId 运动类型
     * @param coachAdept 擅长课程
     * @param detail 个人简介
     * @param venueId 场馆id
     */
    public void postRegisterCoach(String coachTitle,String idNum,String phoneNum,String sportTypeId,String coachAdept,String detail,String venueId, TMOneStateListener<TMUserVo> listener){
        WYRequestData requestData=new WYRequestData();
        // detail and venueId are optional: a null or empty value leaves the key out of the request
        // instead of sending it blank.
        if(detail!=null&&!"".equals(detail)){
            requestData.setKV("detail",detail);
        }
        if(venueId!=null&&!"".equals(venueId)){
            requestData.setKV("venueId",venueId);
        }
        // These keys are always set, and userId comes from the logged-in user rather than from a
        // parameter, so the call relies on a user id being available.
        requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        requestData.setKV("coachTitle",coachTitle);
        requestData.setKV("idNum",idNum);
        requestData.setKV("phoneNum",phoneNum);
        requestData.setKV("sportTypeId",sportTypeId);
        requestData.setKV("coachAdept",coachAdept);
        new TMRequestUtil().postRegisterCoach(requestData, new WYListener<TMUserVo>() {
            @Override
            public void success(TMUserVo data) {
                if(iwyBaseView!=null){
                    if(listener!=null&&data!=null){
                        listener.result(data);
                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }

    /**
     * 修改教练信息,可修改参数和申请教练一样
     * @param coachTitle 头像
     * @param idNum 身份证号码
     * @param phoneNum 手机号
     * @param sportTypeId 运动类型
     * @param coachAdept 擅长课程
     * @param detail 个人简介
     * @param venueId 场馆id
     */
    public void postUpdateCoach(String coachTitle, String idNum, String phoneNum, String sportTypeId, String coachAdept, String detail, String venueId, TMOneStateListener<TMUserVo> listener){
        // Builds the same request as postRegisterCoach, so a change to one key set should be made
        // in the other as well.
        WYRequestData requestData=new WYRequestData();
        if(detail!=null&&!"".equals(detail)){
            requestData.setKV("detail",detail);
        }
        if(venueId!=null&&!"".equals(venueId)){
            requestData.setKV("venueId",venueId);
        }
        requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        requestData.setKV("coachTitle",coachTitle);
        requestData.setKV("idNum",idNum);
        requestData.setKV("phoneNum",phoneNum);
        requestData.setKV("sportTypeId",sportTypeId);
        requestData.setKV("coachAdept",coachAdept);
        new TMRequestUtil().postUpdateCoach(requestData, new WYListener<TMUserVo>() {
            @Override
            public void success(TMUserVo data) {
                if(iwyBaseView!=null){
                    if(listener!=null&&data!=null){
                        listener.result(data);
                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }
}
