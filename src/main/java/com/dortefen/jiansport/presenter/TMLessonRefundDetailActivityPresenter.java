/*
 * Loads one lesson refund by refundId through the inherited connectorUtil and forwards the
 * TMLessonVo to the listener only while itmBaseView and the listener are non-null; nothing is
 * requested when connectorUtil is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMLessonRefundDetailActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

public class TMLessonRefundDetailActivityPresenter extends TMBasePresenter {


    ITMLessonRefundDetailActivityView itmLessonRefundDetailActivityView;


    public TMLessonRefundDetailActivityPresenter(ITMLessonRefundDetailActivityView iView) {
        super(iView);
        itmLessonRefundDetailActivityView = iView;
    }


    /**
     * The refund record comes back as a TMLessonVo and is passed through unchanged, without a null
     * check on the object.
     */
    public void getLessonRefund(String refundId, final TMOneStateListener<TMLessonVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.getLessonRefund(refundId, new TMOneStateListener<TMLessonVo>() {
                @Override
                public void result(TMLessonVo tmLessonVo) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmLessonVo);
                }
            });
        }
    }

}
