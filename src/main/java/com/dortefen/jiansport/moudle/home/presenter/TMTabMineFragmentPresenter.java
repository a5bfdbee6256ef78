/*
 * Serves the personal (mine) tab by fetching the user profile and a carousel list, sending a
 * logout request, and obtaining a shop login URL. The first two go through TMRequestUtil with
 * WYListener callbacks; logout and the shop URL go through TMRequestConnectorUtil instead. Every
 * result goes to the listener only while the inherited iwyBaseView and the listener are non-null.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;
import android.view.View;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMDuiBaVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMTabMineFragmentPresenter extends WYBasePresenter {
    public TMTabMineFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * getUserInfo
     *
     * @param listener 参数:TMUserVo
     */
    public void getUserInfo(TMOneStateListener<TMUserVo> listener) {
        // Only the current user id is sent, and the whole TMUserVo is passed on when the response
        // is non-null.
        new TMRequestUtil().getUserInfo(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                ,
                new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo data) {
                        if (iwyBaseView != null && listener != null) {
                            if ((data != null)) {
                                listener.result(data);
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {
                    }
                });
    }

    /**
     * 获取个人中心轮播推荐列表
     */
    public void getRecommendLunBoList(TMOneStateListener<List<TMLunBoVo>> listener) {
        // showTo and showId are fixed constants, so every call asks for the same carousel slot,
        // varying only by the current user id.
        new TMRequestUtil().getScrollImgByShowTypeList(new WYRequestData()
                        .setKV("showTo", "1020") //显示位置
                        .setKV("showId", "0")
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                ,
                new WYListener<TMLunBoVo>() {
                    @Override
                    public void success(TMLunBoVo data) {
                        if (iwyBaseView != null && listener != null) {
                            if (data.getTmRespScrollImgVOList() != null) {
                                listener.result(data.getTmRespScrollImgVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {
                    }
                });
    }

    /**
     * 登出
     */
    public void getLogOut() {
        // The callback argument is null, so no result of the logout request comes back to this
        // presenter or its view.
        new TMRequestConnectorUtil().getLogOut(TMUserInfor.getInstance().getUserId(), null);
    }

    /**
     * 获取跳转商城的url
     */
    public void getLoginUrlFromShop(TMOneStateListener<TMDuiBaVo> listener, Context context, View v) {
        // The context and view are passed straight through to the connector. The lambda forwards
        // whatever value the connector supplies, guarding only the view and the listener.
        new TMRequestConnectorUtil().getLoginUrlFromShop(TMUserInfor.getInstance().getUserId(), vo -> {
            if (iwyBaseView != null) {
                if (listener != null) {
                    listener.result(vo);
                }
            }
        }, context, v);
    }

}
