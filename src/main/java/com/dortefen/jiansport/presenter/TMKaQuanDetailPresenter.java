/*
 * Backs a coupon detail screen: it loads one coupon, an order's group detail, and lists of related
 * coupons and group offers, and it can request a refund. Every method forwards to a
 * TMRequestConnectorUtil created in the constructor and returns the answer through a caller
 * listener. The view guard differs by method: getCoupon and postRefundCouponOrder check
 * itmKaQuanDetailView, the two list methods check the inherited itmBaseView, and
 * getGroupDetailInfo checks neither.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMKaQuanDetailView;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailVo;
import com.dortefen.jiansport.vo.venue.TMGroupVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMKaQuanDetailPresenter extends TMBasePresenter {


    ITMKaQuanDetailView itmKaQuanDetailView;
    TMRequestConnectorUtil connectorUtil;

    public TMKaQuanDetailPresenter(ITMKaQuanDetailView itmKaQuanDetailView) {
        super(itmKaQuanDetailView);
        this.itmKaQuanDetailView = itmKaQuanDetailView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    /**根据ID获取优惠券（用户id、优惠券id、优惠券订单id），没有团购订单**/
    public void getCoupon(String userId, String couponId, String couponOrderId, TMOneStateListener<TMVenueCouponVO> imOneStateListener) {
        // Delegates to the five-argument overload. userId, couponId and couponOrderId go
        // positionally into its couponId, deviceId and offset parameters, and an empty string
        // fills versionCode.
        getCoupon(userId, couponId, couponOrderId, "", imOneStateListener);
    }

    /**根据ID获取优惠券**/
    public void getCoupon(String couponId,String deviceId,String offset,String versionCode,TMOneStateListener<TMVenueCouponVO> imOneStateListener) {
        // Reads the stored location from TMShareSqlUtils on every call, so each coupon request
        // carries the longitude and latitude stored at that moment.
        TMShareSqlUtils intance = TMShareSqlUtils.getIntance(TMApplication.context);
        if (connectorUtil != null) {
            String longitude = intance.getString("myLocationLongitude");//定位位置的经度
            // Longitude and latitude are appended after the caller's four values, longitude first.
            connectorUtil.getCoupon(couponId,deviceId,offset,versionCode,longitude,intance.getString("myLocationLatitude") , new TMOneStateListener<TMVenueCouponVO>() {
                @Override
                public void result(TMVenueCouponVO tmMyTicketVO) {
                    if (itmKaQuanDetailView != null) {
                        if (imOneStateListener != null) {
                            imOneStateListener.result(tmMyTicketVO);
                        }
                    }
                }
            });
        }
    }

    /**获取拼团/转赠/卡券订单详情接口**/
    public void getGroupDetailInfo(String orderId, String type, TMOneStateListener<TMGroupDetailVo> imOneStateListener) {
        // There is no view guard here: the listener receives the TMGroupDetailVo whenever the
        // listener is non-null, whatever state the view is in.
        connectorUtil.getGroupDetailInfo(orderId,type, new TMOneStateListener<TMGroupDetailVo>() {
            @Override
            public void result(TMGroupDetailVo tmGroupDetailVo) {
                if (imOneStateListener !=null){
                    imOneStateListener.result(tmGroupDetailVo);
                }
            }
        });
    }

    /**退款请求**/
    public void postRefundCouponOrder(String shopId,String deviceId,TMOneStateListener<String> imOneStateListener) {
        if (connectorUtil != null) {
            connectorUtil.postRefundCouponOrder(shopId,deviceId, new TMOneStateListener<String>() {
                @Override
                public void result(String s) {
                    if (itmKaQuanDetailView != null) {
                        if (imOneStateListener != null) {
                            // The connector's string s is not forwarded. The listener always
                            // receives an empty string, so the call serves only as a completion
                            // signal.
                            imOneStateListener.result("");
                        }
                    }
                }
            });
        }
    }

    public void getCouponList(String venueId, TMOneStateListener<List<TMVenueCouponVO>> imOneStateListener) {
        if (connectorUtil != null) {
            // Asks for page "1" with size "4" of coupons tied to venueId, so at most the first
            // four entries of that page are requested.
            connectorUtil.getCouponList_FromKaQuanDetailGuanLianList(venueId, "1", "4",   new TMOneStateListener<List<TMVenueCouponVO> >() {
                @Override
                public void result(List<TMVenueCouponVO>  tmGroupVo) {
                    if (itmBaseView != null) {
                        if (imOneStateListener !=null){
                            imOneStateListener.result(tmGroupVo);
                        }
                    }
                }
            });
        }
    }

    /**
     * pageNo and pageSize are set by the caller here, unlike getCouponList, which fixes them at
     * "1" and "4".
     */
    public void getGroupList(String venueId, String pageNo, String pageSize, TMOneStateListener<TMGroupVo> imOneStateListener) {
        if (connectorUtil != null) {
            connectorUtil.getGroupCouponList(venueId, pageNo, pageSize,   new TMOneStateListener<TMGroupVo>() {
                @Override
                public void result(TMGroupVo  tmGroupVo) {
                    if (itmBaseView != null) {
                        if (imOneStateListener !=null){
                            imOneStateListener.result(tmGroupVo);
                        }
                    }
                }
            });
        }
    }
}
