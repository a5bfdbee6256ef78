/*
 * Loads one page of follow relations for a given user and hands the resulting user list to a
 * callback. The request sends fromTo "1", the user id as fromId, the caller's page, a fixed page
 * size of 20, and the logged-in user's id as seeUserId.
 */
package com.dortefen.jiansport.moudle.activity.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMActivityAttentionActivityPresenter extends WYBasePresenter {

    public TMActivityAttentionActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    public void getUserFollowList(String userId, String page, TMOneStateListener<List<TMUserVo>> listener) {
        new TMRequestUtil().getUserFollowList(new WYRequestData()
                        .setKV("fromTo", "1")
                        .setKV("fromId", userId)
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("seeUserId",TMUserInfor.getInstance().getUserId()),
                new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo vo) {
                        // The listener is called only when the view, listener, response and its
                        // list are all present. Otherwise, and on failure, nothing is delivered,
                        // so callers get no signal for an empty or failed page.
                        if (iwyBaseView != null && listener != null && vo != null && vo.getTmRespContentFollowVOList() != null) {
                            listener.result(vo.getTmRespContentFollowVOList());
                        }
                    }

                    @Override
                    public void fail(String error, Throwable e) {

                    }
                });
    }
}
