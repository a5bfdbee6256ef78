/*
 * Backs the screen where a coach edits their profile: it submits updated details, loads the venue
 * picker, reads application progress, fetches one venue's details and gets an upload token. Each
 * method builds a WYRequestData, sends it through a new TMRequestUtil and, on success, forwards
 * the result only while iwyBaseView and the listener are non-null. A failure produces no callback.
 * Its update differs from the application presenter's version by two extra optional image fields.
 */
package com.dortefen.jiansport.moudle.coach.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMTokenVo;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMCoachModificationInfoActivityPresenter extends WYBasePresenter{
    public TMCoachModificationInfoActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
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
    public void postUpdateCoach(String coachTitle, String idNum, String phoneNum, String sportTypeId, String coachAdept, String detail, String venueId,String venueAttestImg,String coachCredentialImg, TMOneStateListener<TMUserVo> listener){
        // Four fields are optional here: detail, venueId, venueAttestImg and coachCredentialImg
        // are each sent only when non-null and non-empty, so passing "" leaves that key out of the
        // request.
        WYRequestData requestData=new WYRequestData();
        if(detail!=null&&!"".equals(detail)){
            requestData.setKV("detail",detail);
        }
        if(venueId!=null&&!"".equals(venueId)){
            requestData.setKV("venueId",venueId);
        }
        if(venueAttestImg!=null&&!"".equals(venueAttestImg)){
            requestData.setKV("venueAttestImg",venueAttestImg);
        }
        if(coachCredentialImg!=null&&!"".equals(coachCredentialImg)){
            requestData.setKV("coachCredentialImg",coachCredentialImg);
        }
        // The remaining keys are always sent, and userId comes from the logged-in user, not from a
        // parameter.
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

    /**
     * 获取场馆下拉框
     */
    public void getVenueCombobox(TMOneStateListener<List<TMVenueVo>> listener) {
        WYRequestData requestData=new WYRequestData();
        requestData.setKV("longitude",TMUserInfor.getInstance().getMyLocationLongitude()+"");
        requestData.setKV("latitude",TMUserInfor.getInstance().getMyLocationLaitude()+"");
        // Same venue picker request as on the application screen: the user's location goes in and
        // the response's inner list comes out.
        new TMRequestUtil().getVenueCombobox(requestData, new WYListener<TMVenueVo>() {
            @Override
            public void success(TMVenueVo data) {
                if(iwyBaseView!=null){
                    if(listener!=null&&data!=null){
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
     * 请求教练申请进度
     */
    public void requestCoachApplyForProgress(TMOneStateListener<TMUserVo> listener){
        WYRequestData requestData=new WYRequestData();
        // Progress is looked up by the user's own id under the coachId key.
        requestData.setKV("coachId", TMUserInfor.getInstance().getUserId());
        new TMRequestUtil().getRegisterCoachRate(requestData, new WYListener<TMUserVo>() {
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
     * 获取场馆详细
     */
    public void getVenueDetal(String venueId,TMOneStateListener<TMVenueVo> tmOneStateListener) {

        TMRequestUtil tmRequestUtil = new TMRequestUtil();
        // setKV returns the request, so the first two keys are chained; the coordinates are added
        // afterwards and travel as strings.
        WYRequestData requestData = new WYRequestData().setKV("userId",TMUserInfor.getInstance().getUserId())
                .setKV("venueId", venueId);
        requestData.setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "");
        requestData.setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "");
        tmRequestUtil.getVenueDetal(requestData, new WYListener<TMVenueVo>() {
            @Override
            public void success(TMVenueVo result) {
                // Unlike the other callbacks in this class, this one does not check result for
                // null, so the listener can receive null on a successful reply.
                if(tmOneStateListener!=null&&iwyBaseView!=null){
                    tmOneStateListener.result(result);
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }

    /**
     * 获取上传token
     */
    public void getTMUploadToken(TMOneStateListener<String> tmOneStateListener) {
        new TMRequestUtil().getTMUploadToken(new WYRequestData(), new WYListener<TMTokenVo>() {
            @Override
            public void success(TMTokenVo result) {
                if(iwyBaseView!=null){
                    // The token is forwarded only when the response exists and the token is not
                    // the empty string; otherwise the listener is not called.
                    if(tmOneStateListener!=null&&result!=null&&!"".equals(result.getToken())){
                        tmOneStateListener.result(result.getToken());

                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }

}
