/*
 * Loads the current user's own demands for two tabs, pending and finished, through getMyNeedList.
 * Both methods send identical parameters (user id, current coordinates as strings, page and 20
 * rows), apart from setting fromPending or fromEnd to "1". Only a non-null inner demand list
 * reaches the listener. A response without that list, or any failure, produces no callback at all.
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

import java.util.List;

public class TMMineDemandClassifyFragmentPresenter extends WYBasePresenter {

    public TMMineDemandClassifyFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * Nothing is delivered when the response lacks the list or the request fails, so from this
     * callback alone the caller cannot tell an empty page from an error.
     */
    public void requestMineDeamand_待处理(String page , final TMOneStateListener<List<TMDemandVo>> listener) {
        new TMRequestUtil().getMyNeedList(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude()+"")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude()+"")
                        .setKV("page", page)
                        .setKV("rows","20")
                        .setKV("fromPending","1")
                , new WYListener<TMDemandVo>() {
                    @Override
                    public void success(TMDemandVo demandVo) {
                        if (TMMineDemandClassifyFragmentPresenter.this.iwyBaseView != null && listener != null && demandVo != null
                                && demandVo.getTmResNeedVOList() != null) {
                            listener.result(demandVo.getTmResNeedVOList());
                        }
                    }

                    @Override
                    public void fail(String message, final Throwable e) {
                    }
                });
    }

    /**
     * Finished demands: identical to the pending query apart from the fromEnd flag.
     */
    public void requestMineDeamand_已完成(String page , final TMOneStateListener<List<TMDemandVo>> listener) {
        new TMRequestUtil().getMyNeedList(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude()+"")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude()+"")
                        .setKV("page", page)
                        .setKV("rows","20")
                        .setKV("fromEnd","1")
                , new WYListener<TMDemandVo>() {
                    @Override
                    public void success(TMDemandVo demandVo) {
                        if (TMMineDemandClassifyFragmentPresenter.this.iwyBaseView != null && listener != null && demandVo != null
                                && demandVo.getTmResNeedVOList() != null) {
                            listener.result(demandVo.getTmResNeedVOList());
                        }
                    }

                    @Override
                    public void fail(String message, final Throwable e) {
                    }
                });
    }
}
