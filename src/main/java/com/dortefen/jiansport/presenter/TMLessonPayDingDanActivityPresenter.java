/*
 * Creates the lesson signup order and loads its fee for the payment screen, with both requests
 * gated on the inherited connectorUtil and results passed on only while itmBaseView and the
 * listener are non-null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMLessonPayDingDanActivityView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMLessonPayDingDanActivityPresenter extends TMBasePresenter {

    ITMLessonPayDingDanActivityView itmLessonPayDingDanActivityView;


    public TMLessonPayDingDanActivityPresenter(ITMLessonPayDingDanActivityView iView) {
        super(iView);
        itmLessonPayDingDanActivityView = iView;
    }

    /**
     * The stored user id leads, then lessonId, a fixed "1", payType and an empty string; only
     * success reaches the listener, so error and failed leave it uncalled.
     */
    public void postLessonSignup(String lessonId, String payType, final TMOneStateListener<TMOutTradeNoVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.postLessonSignup(TMUserInfor.getInstance().getUserId(), lessonId, "1", payType, "", new TMListener<TMOutTradeNoVo>() {
                @Override
                public void success(TMOutTradeNoVo outTradeNoVo) {
                    // The TMOutTradeNoVo from the order is forwarded as is, without a null check
                    // on the object.
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(outTradeNoVo);
                }

                @Override
                public void error(String msg) {

                }

                @Override
                public void failed(String msg) {

                }
            });
        }
    }

    /**
     * Like postLessonSignupFee in TMLessonDetailActivityPresenter but with productSpecId added,
     * sent through postLessonSignupFee_addDiscount on a new TMRequestConnectorUtil; connectorUtil
     * only decides whether it is sent.
     */
    public void postLessonSignupFee(String productId, String productSpecId, String courId, final TMOneStateListener<TMVenueCouponVO> listener) {
        if (connectorUtil != null)
            new TMRequestConnectorUtil().postLessonSignupFee_addDiscount(TMUserInfor.getInstance().getUserId(), productId, productSpecId, courId, new TMOneStateListener<TMVenueCouponVO>() {
                @Override
                public void result(TMVenueCouponVO tmVenueCouponVO) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmVenueCouponVO);
                }
            });
    }
}
