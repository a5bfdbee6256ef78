/*
 * Fetches one page of the coupons the signed-in user can still claim, and claims a single coupon.
 * Each call builds a new TMRequestUtil request keyed by the current user id from TMUserInfor. The
 * request returns a TMDiscountCouponVo through a WYListener. That result goes on to the caller's
 * TMOneStateListener only while the view held by WYBasePresenter is still set and the response is
 * non-null.
 */
package com.dortefen.jiansport.moudle.user.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;

public class TMDiscountCouponAwardActivityPresenter extends WYBasePresenter {

    public TMDiscountCouponAwardActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * The page string is passed through as given and the page size is fixed at 20 rows, so a
     * caller loading more must step page itself. A null listener or a null response produces no
     * callback.
     */
    public void getCanGetDiscountList(String page, final TMOneStateListener<TMDiscountCouponVo> listener) {
        new TMRequestUtil().getCanGetDiscountList(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("page", page)
                        .setKV("rows", "20")
                , new WYListener<TMDiscountCouponVo>() {
                    @Override
                    public void success(TMDiscountCouponVo response) {
                        if (iwyBaseView != null) {
                            if (listener != null && response != null) {
                                listener.result(response);
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable e) {

                    }
                });
    }

    public void postMasterDiscount(String discountId, final TMOneStateListener<TMDiscountCouponVo> listener) {
        new TMRequestUtil().postMasterDiscount(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("discountId", discountId)
                , new WYListener<TMDiscountCouponVo>() {
                    @Override
                    public void success(TMDiscountCouponVo response) {
                        if (iwyBaseView != null) {
                            if (listener != null && response != null) {
                                listener.result(response);
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable e) {
                        showToast(msg);
                    }
                });
    }
}
