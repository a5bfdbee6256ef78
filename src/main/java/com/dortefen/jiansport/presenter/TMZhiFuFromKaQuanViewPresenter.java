/*
 * Posts the coupon purchase and group purchase fee requests for the current TMUserInfor user and
 * returns the TMVenueCouponVO through a caller listener. Both requests are skipped when the
 * inherited connectorUtil is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMZhiFuFromKaQuanView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMZhiFuFromKaQuanViewPresenter extends TMBasePresenter{
    ITMZhiFuFromKaQuanView itmZhiFuFromKaQuanView;
    public TMZhiFuFromKaQuanViewPresenter(ITMZhiFuFromKaQuanView iView) {
        super(iView);
        this.itmZhiFuFromKaQuanView = iView;
    }

    /**
     * All amounts and ids are passed through as the strings given. Unlike the other presenters,
     * the result reaches the listener without any check of itmBaseView.
     */
    public void postBuyCouponFee(String totalFee, String photoCount, String groupPurchaseMoney, String topicId, TMOneStateListener<TMVenueCouponVO> listener) {
        if (connectorUtil != null)
            connectorUtil.postBuyCouponFee(TMUserInfor.getInstance().getUserId(), totalFee, photoCount, groupPurchaseMoney, topicId,
                    result -> listener.result(result));
    }

    /**
     * Only the user id and total fee are sent, and the response goes straight to the listener.
     */
    public void postBuyGroupFee(String totalFee, TMOneStateListener<TMVenueCouponVO> listener) {
        if (connectorUtil != null) {
            connectorUtil.postBuyGroupFee(TMUserInfor.getInstance().getUserId(), totalFee, result -> listener.result(result));
        }
    }
}
