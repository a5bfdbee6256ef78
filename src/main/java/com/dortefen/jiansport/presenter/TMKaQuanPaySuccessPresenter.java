/*
 * Fetches what is shown after a coupon payment succeeds: the bought coupon, related coupons,
 * content items, discounts earned by the payment and recommended coaches. Each public method
 * forwards its arguments, plus fixed string values, to the inherited connectorUtil and wraps the
 * caller's listener in an anonymous TMOneStateListener. That wrapper passes the result on only
 * when the view reference it checks and the caller's listener are both non-null. When
 * connectorUtil is null no request is made and the listener is never called.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMKaQuanPaySuccessView;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMKaQuanPaySuccessPresenter extends TMBasePresenter {

    /**
     * View given to the constructor; getMyBuyCoupon, postContentList and getTeacherList test it
     * before passing results on, while getCouponList and getMyPaySeccessGetDiscountList test the
     * inherited itmBaseView instead.
     */
    ITMKaQuanPaySuccessView itmKaQuanPaySuccessView;

    /**
     * Hands the view to the superclass and also keeps it in the typed field.
     */
    public TMKaQuanPaySuccessPresenter(ITMKaQuanPaySuccessView iView) {
        super(iView);
        itmKaQuanPaySuccessView = iView;
    }


    /**
     * Loads one bought coupon by its id and code; the returned TMVenueCouponVO is passed through
     * unchanged, without a null check on the object itself.
     */
    public void getMyBuyCoupon(final String couponId, String couponCode, final TMOneStateListener<TMVenueCouponVO> listener) {
        if (connectorUtil != null)
            connectorUtil.getMyBuyCoupon(couponId, couponCode, new TMOneStateListener<TMVenueCouponVO>() {
                @Override
                public void result(TMVenueCouponVO tmVenueCouponVO) {
                    // The nested ifs act as one condition: both the view and the listener must be
                    // non-null for the result to reach the caller.
                    if (itmKaQuanPaySuccessView != null)
                        if (listener != null) {
                            listener.result(tmVenueCouponVO);
                        }
                }
            });
    }


    /**
     * The literal string "sportsTypeId" is sent just before its value, followed by the fixed "1"
     * and "2"; "fromArticle" goes last, after the listener.
     */
    public void postContentList(String venueId, String sportsTypeId, final TMOneStateListener<List<TMUserContentVo>> listener) {
        if (connectorUtil != null)
            connectorUtil.postContentList(venueId, "sportsTypeId", sportsTypeId, "1", "2", new TMOneStateListener<List<TMUserContentVo>>() {
                @Override
                public void result(List<TMUserContentVo> tmUserContentVos) {
                    if (itmKaQuanPaySuccessView != null)
                        if (listener != null) {
                            listener.result(tmUserContentVos);
                        }
                }
            }, "fromArticle");
    }


    /**
     * Loads coupons linked to couponId with the fixed "1" and "4"; unlike the methods above, it
     * checks itmBaseView rather than itmKaQuanPaySuccessView before delivering.
     */
    public void getCouponList(String couponId, final TMOneStateListener<List<TMVenueCouponVO>> listener) {
        if (connectorUtil != null)
            connectorUtil.getCouponList_FromKaQuanDetailGuanLianList(couponId, "1", "4", new TMOneStateListener<List<TMVenueCouponVO>>() {
                @Override
                public void result(List<TMVenueCouponVO> tmVenueCouponVOList) {
                    if (itmBaseView != null)
                        if (listener != null) {
                            listener.result(tmVenueCouponVOList);
                        }
                }
            });
    }


    /**
     * The stored current user id from TMUserInfor is sent first and the userId parameter second,
     * so a caller cannot replace the first id; "20" is fixed.
     */
    public void getMyPaySeccessGetDiscountList(String userId, final TMOneStateListener<List<TMDiscountCouponVo>> listener) {
        if (connectorUtil != null)
            connectorUtil.getMyPaySeccessGetDiscountList(TMUserInfor.getInstance().getUserId(), userId, "20", new TMOneStateListener<List<TMDiscountCouponVo>>() {
                @Override
                public void result(List<TMDiscountCouponVo> discountCouponVos) {
                    if (itmBaseView != null)
                        if (listener != null) {
                            listener.result(discountCouponVos);
                        }
                }
            });
    }

    /**
     * 推荐教练：不分运动类型，取第一页的前两位（页面只显示两位）。
     */
    public void getTeacherList(final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        // Like the other requests, this one is sent only when connectorUtil is non-null and is
        // forwarded only while itmKaQuanPaySuccessView and the listener are non-null.
        if (connectorUtil != null)
            connectorUtil.getTeacherList(null, "1", "2", new TMOneStateListener<List<TMCoachStudentMoudleVo>>() {
                @Override
                public void result(List<TMCoachStudentMoudleVo> coachVos) {
                    if (itmKaQuanPaySuccessView != null)
                        if (listener != null) {
                            listener.result(coachVos);
                        }
                }
            });
    }
}
