/*
 * Loads what a venue detail screen shows: the venue itself, its classes, banner images, coaches,
 * lessons and coupons, and lets the user claim a coupon. Each method fills a WYRequestData, sends
 * it through a fresh TMRequestUtil, and forwards the success payload to a TMOneStateListener only
 * while both the inherited iwyBaseView and the listener are non-null. Only the venue detail goes
 * through dataCache: a cached TMVenueVo is returned at once, and a fetched one is stored for later
 * calls. The list requests do not depend on each other and can be issued in any order.
 */
package com.dortefen.jiansport.moudle.venue.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudle.venue.callBack.ITMVenueDetailActivityView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil;
import com.dortefen.jiansport.vo.TMDiscountCouponVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.venue.TMCoachSkillVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMVenueDetailPresenter extends WYBasePresenter {

    /**
     * Same object as the inherited iwyBaseView, held with its ITMVenueDetailActivityView type.
     */
    ITMVenueDetailActivityView itmVenueDetailActivityView;



    public TMVenueDetailPresenter(ITMVenueDetailActivityView iwyBaseView, Context context) {
        super(iwyBaseView, context);
        this.itmVenueDetailActivityView = iwyBaseView;
        // Field initializers, including the dataCache = null declaration below, run before this
        // constructor body, so this assignment is the value that stays; getVenueDetal relies on it
        // being set.
        dataCache=  TMAPPRequestDataCacheUtil.getIntance(context);
    }

    TMAPPRequestDataCacheUtil dataCache=null;
    /**
     * Checks the cache first and, on a hit, calls the listener synchronously; only on a miss does
     * it send a request, so a cached venue is not refreshed by this method.
     */
    public void getVenueDetal(String id, final TMOneStateListener<TMVenueVo> listener){

        TMVenueVo tmVenueVo =   (TMVenueVo)dataCache.getData_fromVenueDetail(id, TMVenueVo.class);
        if (tmVenueVo!=null){
            if (listener != null && iwyBaseView != null) {
                listener.result(tmVenueVo);
            }
        }else {


            new TMRequestUtil().getVenueDetal(new WYRequestData().setKV("userId", TMUserInfor.getInstance().getUserId())
                            .setKV("venueId", id)
                            .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "")
                            .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "")
                    , new WYListener<TMVenueVo>() {
                        @Override
                        public void success(TMVenueVo response) {
                            // The entry is stored under the response's venueId rather than the id
                            // argument, so a later call with id hits the cache only if the two
                            // match. Saving happens before the null checks, so the result is
                            // cached even when no listener receives it.
                            dataCache.saveData_fromVenueDetail(response.getVenueId(),response);
                            if (listener != null && iwyBaseView != null) {
                                listener.result(response);
                            }
                        }

                        @Override
                        public void fail(String errorMsg, Throwable e) {

                        }

                    });
        }
    }

    /**
     * Requests the first page of up to 20 classes; a response whose class list is null is dropped
     * without calling the listener.
     */
    public void getClassList(String id, final TMOneStateListener<List<TMCoachSkillVo>> listener){
        new TMRequestUtil().getClassList(new WYRequestData().setKV("venueId", id)
                        .setKV("page", "1")
                        .setKV("rows", "20")
                , new WYListener<TMCoachSkillVo>() {
                    @Override
                    public void success(TMCoachSkillVo response) {
                        if (listener != null && iwyBaseView != null && response.getTmResClassVOList() != null) {
                            listener.result(response.getTmResClassVOList());
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable e) {

                    }

                });
    }

    /**
     * Fetches banner images for this venue, with showTo fixed to 2 and the venue id sent as
     * showId; a null image list is not forwarded.
     */
    public void getRecommendLunBoList(String id, final TMOneStateListener<List<TMLunBoVo>> listener){
        new TMRequestUtil().getScrollImgByShowTypeList(new WYRequestData()
                        .setKV("showTo", "2")
                        .setKV("showId", id)
                        .setKV("userId", TMUserInfor.getInstance().getUserId())

                , new WYListener<TMLunBoVo>() {
                    @Override
                    public void success(TMLunBoVo response) {
                        if (iwyBaseView != null && listener != null && response.getTmRespScrollImgVOList() != null) {
                            listener.result(response.getTmRespScrollImgVOList());
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable e) {

                    }

                });
    }

    /**
     * Same paging as getClassList, the first page of up to 20, but for the venue's coaches; a null
     * coach list is not forwarded.
     */
    public void getCoachList(String id, final TMOneStateListener<List<TMUserVo>> listener){
        new TMRequestUtil().getCoachList(new WYRequestData().setKV("venueId", id)
                        .setKV("page", "1")
                        .setKV("rows", "20")
                , new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo response) {
                        if (iwyBaseView != null && listener != null && response.getTmResCoachVOList() != null) {
                            listener.result(response.getTmResCoachVOList());
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable e) {

                    }

                });
    }

    /**
     * Asks for only the first two lessons of the venue.
     */
    public void postLessonList(String id, final TMOneStateListener<List<TMLessonVo>> listener){
        WYRequestData wyRequestData=new WYRequestData();
        // userId is added only when the stored id differs from "0"; for "0" the key is left out of
        // the request entirely, and the venue and paging keys are then chained onto the same
        // object.
        if (!"0".equals(TMUserInfor.getInstance().getUserId())){
            wyRequestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        }
        new TMRequestUtil().postLessonList(
                wyRequestData

                                .setKV("venueId", id)
                                .setKV("page", "1")
                                .setKV("rows", "2")
                , new WYListener<TMLessonVo>() {
                    @Override
                    public void success(TMLessonVo response) {
                        if (iwyBaseView != null && listener != null && response.getTmResLessonVOList() != null) {
                            listener.result(response.getTmResLessonVOList());
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable e) {

                    }

                });
    }


    /**
     * Requests coupons tied to this venue (fromTo 2, fromId the venue id) together with the
     * current user id, fromCanGet 1 and getType 1.
     */
    public void getDiscountList(String id, final TMOneStateListener<List<TMDiscountCouponVo>> listener) {
        WYRequestData wyRequestData=new WYRequestData();
        new TMRequestUtil().getDiscountList(wyRequestData
                                .setKV("fromTo", "2")
                                .setKV("fromId", id)
                                .setKV("userId", TMUserInfor.getInstance().getUserId())
                                .setKV("fromCanGet", "1")
                                .setKV("getType", "1")



                , new WYListener<TMDiscountCouponVo>() {
                    @Override
                    public void success(TMDiscountCouponVo response) {
                        // Unlike the other list calls, an empty coupon list is also held back, so
                        // the listener only ever sees a list with at least one entry.
                        if (iwyBaseView != null && listener != null && response.getTmResDiscountVOList() != null && response.getTmResDiscountVOList().size() > 0) {
                            listener.result(response.getTmResDiscountVOList());
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable e) {

                    }

                });
    }

    /**
     * Claims the coupon discountId for the current user and passes the whole TMDiscountCouponVo
     * response to the listener without checking its contents.
     */
    public void postDiscount(String discountId, final TMOneStateListener<TMDiscountCouponVo> listener) {
        WYRequestData wyRequestData = new WYRequestData();
        new TMRequestUtil().postDiscount(wyRequestData
                        .setKV("discountId", discountId)

                        .setKV("userId", TMUserInfor.getInstance().getUserId())

                , new WYListener<TMDiscountCouponVo>() {
                    @Override
                    public void success(TMDiscountCouponVo response) {
                        if (iwyBaseView != null && listener != null) {
                            listener.result(response);
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable e) {

                    }

                });
    }
}
