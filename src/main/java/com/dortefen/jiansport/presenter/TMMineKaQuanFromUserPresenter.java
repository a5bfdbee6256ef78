/*
 * Passes a user's coupon list and single-coupon requests to connectorUtil and relays the results
 * to the caller's listener. Each result is forwarded only when the listener is non-null and a view
 * reference is non-null. Paging is left entirely to the caller-supplied page and rows.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMMineKaQuanFromUserView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMMineKaQuanFromUserPresenter extends TMBasePresenter {

    /**
     * The view kept from the constructor. The list callback checks it before relaying a result.
     */
    ITMMineKaQuanFromUserView mineKaQuanFromUserView;

    public TMMineKaQuanFromUserPresenter(ITMMineKaQuanFromUserView view) {
        super(view);
        this.mineKaQuanFromUserView = view;
    }

    /**
     * 获取我的卡券列表
     *
     * @param userId
     * @param page
     * @param rows
     * @param listener
     * @param fromType
     */
    public void getMyCouponList(String userId, String page, String rows, final TMOneStateListener<List<TMVenueCouponVO>> listener, String... fromType) {
        // Page and rows are passed as strings without checks, and fromType is forwarded as given.
        connectorUtil.getMyCouponList(userId, page, rows, new TMOneStateListener<List<TMVenueCouponVO>>() {
            @Override
            public void result(List<TMVenueCouponVO> vo) {
                if (mineKaQuanFromUserView != null && listener != null) {
                    listener.result(vo);
                }
            }
        }, fromType);
    }

    /**
     * 获取单个卡券信息
     *
     * @param userId
     * @param couponOrderId
     * @param listener
     */
    public void getMyCouponList_Single(String userId, String couponOrderId, final TMOneStateListener<TMVenueCouponVO> listener) {
        connectorUtil.getMyCouponList_Single(userId, couponOrderId, new TMOneStateListener<List<TMVenueCouponVO>>() {
            @Override
            public void result(List<TMVenueCouponVO> vo) {
                // This check uses the inherited itmBaseView rather than mineKaQuanFromUserView.
                if (itmBaseView != null && listener != null) {
                    // The listener is called only when exactly one coupon comes back. Zero
                    // entries, or two or more, produce no callback at all.
                    if (vo.size()==1){
                        listener.result(vo.get(0));
                    }
                }
            }
        });
    }
}
