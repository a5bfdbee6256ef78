/*
 * Backs the custom demand release form. It loads the venues near the user's current location for a
 * picker, then posts the new demand using one of those venues. postNeed copies the id, address,
 * district and coordinates of a TMVenueVo like those from getVenueCombobox into its request, so
 * the demand carries the venue's location rather than the user's. Success results reach the
 * caller's listener only while the view is attached, and failures produce no callback.
 */
package com.dortefen.jiansport.moudle.coach.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.coach.TMDemandVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMReleaseCustomDemandActivityPresenter extends WYBasePresenter {

    public TMReleaseCustomDemandActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * Delivers the venue list unwrapped from the response. Unlike the guards in the other
     * presenters, it does not check the inner list, so the listener can receive null when the
     * response carries no venues.
     */
    public void getVenueCombobox(final TMOneStateListener<List<TMVenueVo>> listener) {
        new TMRequestUtil().getVenueCombobox(new WYRequestData()
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude()+"")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude()+"")
                , new WYListener<TMVenueVo>() {
                    @Override
                    public void success(TMVenueVo tmTagVo) {
                        if (TMReleaseCustomDemandActivityPresenter.this.iwyBaseView != null && listener != null && tmTagVo != null) {
                            listener.result(tmTagVo.getTmRespVenueVOList());
                        }
                    }

                    @Override
                    public void fail(String message, Throwable e) {
                    }
                });
    }

    /**
     * Despite its name, tmRespVenueVOList is a single venue, and it must be non-null because its
     * getters are called while the request is built. A null venue therefore throws before anything
     * is sent. Title, times, fee, sport type id and description go out as the strings given, with
     * no checking here.
     */
    public void postNeed(String title, String sportTypeId, String beginTime, String endTime, String fee, String description, TMVenueVo tmRespVenueVOList, final TMOneStateListener<TMDemandVo> listener) {
        new TMRequestUtil().postNeed(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("title", title)
                        .setKV("sportTypeId", sportTypeId)
                        .setKV("venueId", tmRespVenueVOList.getVenueId())
                        .setKV("beginTime", beginTime)
                        .setKV("endTime", endTime)
                        .setKV("fee", fee)
                        .setKV("description", description)
                        .setKV("address", tmRespVenueVOList.getAddress())
                        .setKV("district", tmRespVenueVOList.getDistrict())
                        .setKV("longitude", tmRespVenueVOList.getLongitude())
                        .setKV("latitude", tmRespVenueVOList.getLatitude())
                , new WYListener<TMDemandVo>() {
                    @Override
                    public void success(TMDemandVo demand) {
                        if (TMReleaseCustomDemandActivityPresenter.this.iwyBaseView != null && listener != null && demand != null) {
                            listener.result(demand);
                        }
                    }

                    // The request layer has already shown the failure message; the view gets no
                    // result and stays open for another try.
                    @Override
                    public void fail(String message, Throwable e) {
                    }
                });
    }
}
