/*
 * Drives the demand detail screen. Each public method builds a WYRequestData of key/value
 * parameters and hands it, with an anonymous WYListener, to a new TMRequestUtil call. A non-null
 * success payload is then forwarded to the caller's TMOneStateListener. Where a request needs the
 * current user id, it is read from the TMUserInfor singleton at call time, and every success path
 * first checks the view reference inherited from WYBasePresenter. The methods do not depend on
 * each other's order, and each result arrives only through its own listener.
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
import com.dortefen.jiansport.vo.coach.TMDemandVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

public class TMDemandDetailActivityPresenter extends WYBasePresenter {

    public TMDemandDetailActivityPresenter(IWYBaseView baseView, Context context) {
        super(baseView, context);
    }

    /**
     * Asks for one demand by id on behalf of the logged-in user. The listener is called once with
     * the TMDemandVo, or not at all when the view is gone, the listener is null or the payload is
     * null.
     */
    public void requestDemandDetail(String needid, final TMOneStateListener<TMDemandVo> listener) {
        new TMRequestUtil().getNeed(new WYRequestData()
                        .setKV("needId", needid)
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMDemandVo>() {
                    @Override
                    public void success(TMDemandVo demandVo) {
                        if (iwyBaseView != null && listener != null && demandVo != null) {
                            listener.result(demandVo);
                        }
                    }

                    // The listener never hears of a failure; the request layer toasts its
                    // message.
                    @Override
                    public void fail(String message, Throwable e) {

                    }
                });
    }

    /**
     * Fetches the coaches who applied to a demand. The response comes as one TMUserVo wrapper and
     * only its inner coach list is handed on. A missing list leaves the listener uncalled rather
     * than giving it an empty list, so the caller may never hear back.
     */
    public void requestApplyForCoachList(String needId, final TMOneStateListener<List<TMUserVo>> listener) {
        new TMRequestUtil().getNeedApplyCoachList(new WYRequestData()
                        .setKV("needId", needId)
                , new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo userVo) {
                        if (iwyBaseView != null && listener != null && userVo != null && userVo.getTmResCoachVOList() != null) {
                            listener.result(userVo.getTmResCoachVOList());
                        }
                    }

                    // As in requestDemandDetail, a failure is dropped here and the listener stays
                    // silent.
                    @Override
                    public void fail(String message, Throwable e) {

                    }
                });
    }

    /**
     * Rejects one coach's application to a demand. It sends the remark with the ids of the demand,
     * the application, the coach and the current user, and passes the reply, read as a TMLessonVo,
     * on unchanged.
     */
    public void cancleCoachApply(String needId, String needApplyId, String coachId, String remark, final TMOneStateListener<TMLessonVo> listener) {
        new TMRequestUtil().postNeedApplyReject(new WYRequestData()
                .setKV("needId", needId).setKV("needApplyId", needApplyId).setKV("coachId", coachId).setKV("remark", remark).setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMLessonVo>() {
                    @Override
                    public void success(TMLessonVo lessonVo) {
                        if (listener != null && iwyBaseView != null && lessonVo != null) {
                            listener.result(lessonVo);
                        }
                    }

                    @Override
                    public void fail(String message, Throwable e) {

                    }
                });
    }

    /**
     * Submits the current user's application to a demand as a coach. The user id goes out under
     * the key coachId, and the offered fee goes out as the string given, with no checking here.
     */
    public void postNeedApply(String needid, String fee, final TMOneStateListener<TMDemandVo> listener) {
        new TMRequestUtil().postNeedApply(new WYRequestData()
                        .setKV("coachId", TMUserInfor.getInstance().getUserId())
                        .setKV("needId", needid)
                        .setKV("fee", fee)
                , new WYListener<TMDemandVo>() {
                    @Override
                    public void success(TMDemandVo demandVo) {
                        if (iwyBaseView != null && listener != null && demandVo != null) {
                            listener.result(demandVo);
                        }
                    }

                    @Override
                    public void fail(String message, Throwable e) {

                    }
                });
    }

    /**
     * Deletes a demand owned by the current user. The raw WYListener ignores the success payload,
     * and the listener receives an empty string purely as a completion signal.
     */
    public void postDeleteNeed(String needid, final TMOneStateListener<String> listener) {
        new TMRequestUtil().postDeleteNeed(new WYRequestData()
                        .setKV("needId", needid)
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener() {
                    @Override
                    public void success(Object o) {
                        if (iwyBaseView != null && listener != null && listener != null) {
                            listener.result("");
                        }
                    }

                    // The request layer toasts every failure of the calls in this class; this
                    // toast repeats it.
                    @Override
                    public void fail(String message, Throwable e) {
                        showToast(message);
                    }
                });
    }

}
