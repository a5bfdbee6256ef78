/*
 * Drives the screen that lists coaches who applied to one of the user's demands: it loads those
 * applicants and rejects one of them with a reason. Both methods send a request through a new
 * TMRequestUtil and call the listener on success only while iwyBaseView, the listener and the
 * response are non-null. Failures give no callback.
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
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

/**
 * 需求申请教练presenter
 */

public class TMDemandApplyForCoachActivityPresenter extends WYBasePresenter{
    public TMDemandApplyForCoachActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * 请求需求申请教练列表
     *
     * @param needId 需求id
     */
    public void requestApplyForCoachList(String needId,TMOneStateListener<List<TMUserVo>> listener) {
        WYRequestData requestData = new WYRequestData();
        requestData.setKV("needId", needId);
        new TMRequestUtil().getNeedApplyCoachList(requestData,new WYListener<TMUserVo>() {

            @Override
            public void success(TMUserVo result) {
                if (iwyBaseView != null) {
                    if (listener != null && result != null) {
                        // A response without a coach list ends here without calling the listener,
                        // so the screen keeps whatever it showed before.
                        if(result.getTmResCoachVOList()==null){
                            return;
                        }
                        listener.result(result.getTmResCoachVOList());
                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }

    /**
     * 取消教练申请
     * @param needId 需求id
     * @param needApplyId 需求申请id
     * @param coachId 教练id
     * @param remark 拒绝理由
     */
    public void cancleCoachApply(String needId,String needApplyId,String coachId,String remark, TMOneStateListener<TMLessonVo> listener) {
        // The rejection names the demand, the specific application and the coach, carries the
        // reason text as remark, and adds the logged-in user's id.
        WYRequestData requestData = new WYRequestData();
        requestData.setKV("needId", needId);
        requestData.setKV("needApplyId", needApplyId);
        requestData.setKV("coachId", coachId);
        requestData.setKV("remark", remark);
        requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        // The success result is a TMLessonVo and is passed on unchanged.
        new TMRequestUtil().postNeedApplyReject(requestData,new WYListener<TMLessonVo>() {

            @Override
            public void success(TMLessonVo result) {
                if (iwyBaseView != null) {
                    if (listener != null && result != null) {
                        listener.result(result);
                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }
}
