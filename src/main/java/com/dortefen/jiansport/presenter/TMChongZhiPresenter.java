/*
 * Wraps the recharge flow for the top-up view: getting a trade number, getting app payment
 * parameters, and loading the selectable top-up amounts. Each call goes through the inherited
 * connectorUtil and does nothing when it is null. The first two methods turn both failed and error
 * results into a failed call with an empty message, so callers see a single failure path.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.jiansport.view.IView.ITMChongZhiView;
import com.dortefen.jiansport.vo.wallet.TMChongZhiSelectFeeVo;

import java.util.List;

public class TMChongZhiPresenter extends TMBasePresenter {
    ITMChongZhiView itmChongZhiView;
    public TMChongZhiPresenter(ITMChongZhiView itmBaseView) {
        super(itmBaseView);
        this.itmChongZhiView = itmBaseView;
    }

    /** 充值 获得充值单号 **/
    public void postUserRechargeOutTradeNo(String userId, String total_amount, String paywayCode, final TMListener<TMOutTradeNoVo> listener) {
        // The listener may be null; each callback checks it before forwarding.
        if(connectorUtil != null) {
            connectorUtil.postUserRechargeOutTradeNo(userId, total_amount, paywayCode, new TMListener<TMOutTradeNoVo>() {
                @Override
                public void success(TMOutTradeNoVo object) {
                    if(listener != null) {
                        listener.success(object);
                    }
                }

                @Override
                public void failed(String message) {
                    if(listener != null) {
                        // The incoming message is dropped here, so callers get no server text with
                        // the failure.
                        listener.failed("");
                    }
                }

                @Override
                public void error(String message) {
                    if(listener != null) {
                        listener.failed("");
                    }
                }
            });
        }
    }

    /** 获得APP支付相关参数 **/
    public void getAppUnifiedOrderAndSign(String outTradeNo, String paywayCode, String total_amount, final TMListener listener, final TMPayManager.TMPayCallback callback) {
        if(connectorUtil != null) {
            // The TMPayManager callback is passed straight to connectorUtil, not wrapped; only the
            // TMListener results are relayed here, with the object from success forwarded as it
            // is.
            connectorUtil.getAppUnifiedOrderAndSign(outTradeNo, paywayCode, total_amount, new TMListener() {
                @Override
                public void success(Object object) {
                    if(listener != null) {
                        listener.success(object);
                    }
                }

                @Override
                public void failed(String message) {
                    if(listener != null) {
                        listener.failed("");
                    }
                }

                @Override
                public void error(String message) {
                    if(listener != null) {
                        listener.failed("");
                    }
                }
            }, callback);
        }
    }

    /** 获取充值选择费用列表 **/
    public void getTopupList(final TMOneStateListener<List<TMChongZhiSelectFeeVo>> listener) {
        if(connectorUtil != null) {
            // The list reaches the listener only while the base-class view reference is non-null,
            // so results that arrive after it is null are dropped.
            connectorUtil.getTopupList(list -> {
                if(itmBaseView != null && listener != null) {
                    listener.result(list);
                }
            });
        }
    }
}
