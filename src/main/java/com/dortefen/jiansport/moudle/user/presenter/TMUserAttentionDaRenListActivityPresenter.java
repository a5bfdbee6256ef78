/*
 * Loads one page of a user's follow list, 20 rows per page, through
 * TMRequestUtil.getUserFollowList. The user being looked at goes as userId and the signed-in user
 * from TMUserInfor as seeUserId. On success the TMUserVo response is unwrapped to
 * getTmRespContentFollowVOList(), and that list is handed on only while the inherited view is
 * still set.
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
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMUserAttentionDaRenListActivityPresenter extends WYBasePresenter {

    public TMUserAttentionDaRenListActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * A null listener, a null response or a null list produces no callback. An empty list is still
     * delivered. A failure is not reported to the caller.
     */
    public void getUserAttentionList(String userId, String page, final TMOneStateListener<List<TMUserVo>> listener) {
        new TMRequestUtil().getUserFollowList(new WYRequestData()
                        .setKV("fromTo", "3")
                        .setKV("userId", userId)
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("seeUserId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo response) {
                        if (iwyBaseView != null) {
                            if (listener != null && response != null && response.getTmRespContentFollowVOList() != null) {
                                listener.result(response.getTmRespContentFollowVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable e) {

                    }
                });
    }
}
