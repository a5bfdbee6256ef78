/*
 * Presenter that sends the demand page's two server requests through TMRequestUtil and passes
 * their results back through one-shot listeners. Each request puts its parameters into a
 * WYRequestData map. A result is passed on only when the view, the listener and the response are
 * all non-null. Failures are dropped, so the caller gets no callback when a request fails.
 */
package com.dortefen.jiansport.moudle.pay.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

public class TMZhiFuFromDemandActivityPresenter extends WYBasePresenter{
    public TMZhiFuFromDemandActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * 报名支付请求
     */
    public void demandPay(String needApplyId, String needId, String payFromTo, TMOneStateListener<TMOutTradeNoVo> listener){
        // The trade number from this sign-up request is what the page uses for its WeChat or
        // Alipay order and for the Alipay order query.
        new TMRequestUtil()
                .postNeedSignup(new WYRequestData()
                                .setKV("needApplyId", needApplyId)
                                .setKV("needId", needId)
                                .setKV("payFromTo", payFromTo)
                        , new WYListener<TMOutTradeNoVo>() {
                            @Override
                            public void success(TMOutTradeNoVo outTradeNoVo) {
                                // Checking iwyBaseView keeps a late response from reaching a view
                                // the presenter no longer holds.
                                if (iwyBaseView != null && listener != null && outTradeNoVo != null) {
                                    listener.result(outTradeNoVo);
                                }
                            }

                            @Override
                            public void fail(String errorMsg, Throwable throwable) {
                            }

                        }
                );
    }

    /**
     * 报名信息请求接口
     */
    public void postNeedApplyInfo(String needApplyId, TMOneStateListener<TMDemandVo> listener){
        // The response fee drives the page's amount labels, not the fee that is charged.
        new TMRequestUtil()
                .postNeedApplyInfo(new WYRequestData()
                                .setKV("needApplyId", needApplyId)
                        , new WYListener<TMDemandVo>() {
                            @Override
                            public void success(TMDemandVo demandVo) {
                                if (iwyBaseView != null && listener != null && demandVo != null) {
                                    listener.result(demandVo);
                                }
                            }

                            @Override
                            public void fail(String errorMsg, Throwable throwable) {
                            }

                        }
                );
    }
}
