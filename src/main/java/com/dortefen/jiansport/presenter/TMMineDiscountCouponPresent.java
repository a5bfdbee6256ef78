/*
 * Loads the current user's discount coupons through the shared connector and relays the list to a
 * caller listener; nothing is requested when connectorUtil is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineDiscountCouponView;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

import java.util.List;

public class TMMineDiscountCouponPresent extends TMBasePresenter {

    ITMMineDiscountCouponView itmMineDiscountCouponView;

    public TMMineDiscountCouponPresent(ITMMineDiscountCouponView itmView) {
        super(itmView);
        itmMineDiscountCouponView = itmView;
    }

    /**
     * The overdue string is passed through as given with a fixed "20" after it; the list reaches
     * listener only when listener is non-null.
     */
    public void getMyGetDiscountList(String overdue, TMOneStateListener<List<TMDiscountCouponVo>> listener){
        if(connectorUtil != null){
            connectorUtil.getMyGetDiscountList(TMUserInfor.getInstance().getUserId(), overdue, "20", new TMOneStateListener<List<TMDiscountCouponVo>>() {
                @Override
                public void result(List<TMDiscountCouponVo> vo) {
                    if(listener != null){
                        listener.result(vo);
                    }
                }
            });
        }
    }
}
