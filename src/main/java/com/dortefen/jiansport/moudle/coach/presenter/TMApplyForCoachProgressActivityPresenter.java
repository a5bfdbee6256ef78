/*
 * Fetches the current user's coach application from the server in two forms, its progress and its
 * full details, both keyed by the logged-in user's id sent as coachId. Each method builds a
 * request, hands it to a new TMRequestUtil and, on success, passes the TMUserVo to the caller's
 * listener only while iwyBaseView, the listener and the data are all non-null. Failures are
 * swallowed, so the listener is not called when a request fails and callers must not wait on a
 * reply.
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

public class TMApplyForCoachProgressActivityPresenter extends WYBasePresenter{
    public TMApplyForCoachProgressActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * 请求教练申请进度
     */
    public void requestCoachApplyForProgress(TMOneStateListener<TMUserVo> listener){
        WYRequestData requestData=new WYRequestData();
        // The applicant's own user id is sent under the coachId key.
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
     * 请求申请教练详细
     */
    public void requestApplyForInfor(TMOneStateListener<TMUserVo> listener){
        WYRequestData requestData=new WYRequestData();
        requestData.setKV("coachId", TMUserInfor.getInstance().getUserId());
        // Same request as the progress call, sent to a different endpoint that returns the full
        // application.
        new TMRequestUtil().getCoach(requestData, new WYListener<TMUserVo>() {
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
