/*
 * Serves the demand list fragment: it loads demands near the user page by page, lets a coach apply
 * to a demand with a fee, and loads one demand's detail. Whenever iwyBaseView and the listener
 * exist, the list call answers with a list, an empty list for a missing list, or null on failure,
 * so the fragment can always end its refresh or load-more. The apply and detail calls answer only
 * on success with a non-null result and stay silent when a request fails.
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

import java.util.ArrayList;
import java.util.List;

public class TMDemandClassifyListFragmentPresenter extends WYBasePresenter {

    public TMDemandClassifyListFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * 请求需求列表
     *
     * @param refreshMorePage 刷新或加载分页数
     */
    public void requestDemandList(String refreshMorePage, TMOneStateListener<List<TMDemandVo>> listener) {
        WYRequestData requestData = new WYRequestData();
        // Every page request carries the logged-in user's id and their coordinates as strings.
        requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        requestData.setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "");
        requestData.setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "");
        // The page comes in as a string and is sent unchanged with a fixed page size of 20 rows,
        // so the caller picks the page number for refresh or load-more.
        requestData.setKV("page", refreshMorePage);
        requestData.setKV("rows", "20");
        new TMRequestUtil().postNeedList(requestData,new WYListener<TMDemandVo>() {

            @Override
            public void success(TMDemandVo result) {
                if (iwyBaseView != null) {

                    if (listener != null && result != null) {
                        // A missing list is passed on as empty,
                        // so a load-more with no data still gives a callback.
                        if(result.getTmResNeedVOList()==null){
                            listener.result(new ArrayList<>());
                            return;
                        }
                        listener.result(result.getTmResNeedVOList());
                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {
                // null ends the refresh or load-more state and keeps the rows already shown.
                if (iwyBaseView != null && listener != null) {
                    listener.result(null);
                }
            }
        });
    }

    /**
     * 需求申请
     */
    public void postNeedApply(String needId, String fee,TMOneStateListener<TMDemandVo> listener) {
        WYRequestData requestData = new WYRequestData();
        // The applying coach is the logged-in user, sent under coachId.
        requestData.setKV("coachId", TMUserInfor.getInstance().getUserId());
        requestData.setKV("needId", needId);
        // fee is sent exactly as passed; this method does no unit conversion.
        requestData.setKV("fee",fee);
        new TMRequestUtil().postNeedApply(requestData,new WYListener<TMDemandVo>() {

            @Override
            public void success(TMDemandVo result) {
                if (iwyBaseView != null) {
                    if (listener != null && result != null) {
                        listener.result(result);
                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }

    /**
     * 请求需求详情
     */
    public void requestDemandDetail(String needId,TMOneStateListener<TMDemandVo> listener) {
        WYRequestData requestData = new WYRequestData();
        requestData.setKV("needId", needId);
        // The detail request carries the user's id along with the demand id.
        requestData.setKV("userId", TMUserInfor.getInstance().getUserId());
        new TMRequestUtil().getNeed(requestData,new WYListener<TMDemandVo>() {

            @Override
            public void success(TMDemandVo result) {
                if (iwyBaseView != null) {
                    if (listener != null && result != null) {
                        listener.result(result);
                    }
                }
            }

            @Override
            public void fail(String errorId, Throwable throwable) {

            }
        });
    }
}
