/*
 * Loads coach lists for the coach list page in four ways: by venue, by keyword, by venue and
 * keyword, and with no filter. The venue-only query goes through the inherited connectorUtil. The
 * other three build a WYRequestData of key-value pairs, call TMRequestUtil.getCoachList, and read
 * the list from getTmResCoachVOList of the returned TMUserVo. Every request asks for "20" rows of
 * the given page.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.view.IView.ITMCoachListActivityView;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMCoachListActivityPresenter extends TMBasePresenter {
    ITMCoachListActivityView itmCoachListActivityView;
    public TMCoachListActivityPresenter(ITMCoachListActivityView itmBaseView) {
        super(itmBaseView);
        this.itmCoachListActivityView = itmBaseView;
    }

    /** 通过场馆获得所有教练信息 **/
    public void getCoachList(String tmVenueId, String page, TMOneStateListener<List<TMUserVo>> listener) {
        if(connectorUtil != null) {
            // The listener is skipped when the list is null, when no listener was given, or when
            // the base-class view reference is null.
            connectorUtil.getCoachList_FromVenue(tmVenueId, page, "20", list -> {
                if(itmBaseView != null && listener != null && list != null) {
                    listener.result(list);
                }
            });
        }
    }

    /** 根据关键字 模糊查询获得 教练列表 **/
    public void getCoachList_fromKeyword(String keyword, String page, final TMOneStateListener<List<TMUserVo>> listener) {
        // A new TMRequestUtil is made on each call and connectorUtil is not used, so this path
        // runs even when connectorUtil is null.
        new TMRequestUtil().getCoachList(new WYRequestData().setKV("keyword", keyword).setKV("page", page).setKV("rows", "20"),
                new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo object) {
                        // A null coach list inside the reply means the listener is not called.
                        if(itmBaseView != null && listener != null && object.getTmResCoachVOList() != null) {
                            listener.result(object.getTmResCoachVOList());
                        }
                    }

                    @Override
                    public void fail(String message, Throwable t) {

                    }
                });
    }

    /** 根据场馆 以及 关键字 模糊查询获得教练列表 **/
    public void getCoachList_fromVenueAndKeyWord(String tmVenueId, String keyword, String page, final TMOneStateListener<List<TMUserVo>> listener) {
        // This is the same request as the keyword search, with venueId added as a further key.
        new TMRequestUtil().getCoachList(new WYRequestData().setKV("venueId", tmVenueId).setKV("keyword", keyword).setKV("page", page).setKV("rows", "20"),
                new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo object) {
                        if(itmBaseView != null && listener != null && object.getTmResCoachVOList() != null) {
                            listener.result(object.getTmResCoachVOList());
                        }
                    }

                    @Override
                    public void fail(String message, Throwable t) {

                    }
                });
    }

    /** 获得所有教练列表 **/
    public void getCoachList_fromALL(String page, final TMOneStateListener<List<TMUserVo>> listener) {
        // Only page and rows are sent, with no venue or keyword key.
        new TMRequestUtil().getCoachList(new WYRequestData().setKV("page", page).setKV("rows", "20"),
                new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo object) {
                        if(itmBaseView != null && listener != null && object.getTmResCoachVOList() != null) {
                            listener.result(object.getTmResCoachVOList());
                        }
                    }

                    @Override
                    public void fail(String message, Throwable t) {

                    }
                });
    }
}
