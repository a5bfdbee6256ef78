/*
 * Loads the user's coupons for the coupon screen, either a page at a time or as a single entry for
 * a venue, and passes them to a listener. Both methods go through the inherited request helper and
 * do nothing if it is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMMineKaQuanFromUserView;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMMineKaQuanPresenter extends TMBasePresenter {


    ITMMineKaQuanFromUserView mineKaQuanFromUserView;

    public TMMineKaQuanPresenter(ITMMineKaQuanFromUserView mineKaQuanFromUserView){
        super(mineKaQuanFromUserView);
        this.mineKaQuanFromUserView = mineKaQuanFromUserView;
    }

    public void getMyCouponList(String userId, String couponId, final String pageNum, final TMOneStateListener<List<TMVenueCouponVO>> listener, String... others) {
        if (connectorUtil != null) {
            connectorUtil.getMyCouponList(userId, couponId, pageNum, tmContentVoList -> {
                // This gate checks the view stored by this class's constructor, not the inherited
                // base view that the single-coupon call checks.
                if (mineKaQuanFromUserView != null && listener != null) {
                    listener.result(tmContentVoList);
                }
            }, others);
        }
    }

    public void getMyCouponList_Single(String userId,String venueId, final TMOneStateListener<TMVenueCouponVO> listener) {
        if (connectorUtil != null) {
            connectorUtil.getMyCouponList_Single(userId, venueId, tmContentVoList -> {
                // Only a list of exactly one coupon is delivered. An empty list, or one with two
                // or more coupons, leaves the listener uncalled.
                if (itmBaseView != null && listener != null && tmContentVoList.size()==1) {
                    listener.result(tmContentVoList.get(0));
                }
            });
        }
    }


}
