/*
 * Loads one page of the follow list for the item named by fromId through
 * TMRequestUtil.getContentBeFollowList, 20 rows per page, with fromTo fixed to "3". The signed-in
 * user goes as seeUserId. The TMUserContentVo response is unwrapped to
 * getTmRespContentFollowVOList(), and that list reaches the listener only while the inherited view
 * is still set.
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
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMUserFansListActivityPresenter extends WYBasePresenter {

    public TMUserFansListActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * The result type here is a List of TMUserContentVo, not TMUserVo as in the attention
     * presenter, even though both read a getTmRespContentFollowVOList(). A null response or null
     * list, or a failure, leaves the listener uncalled.
     */
    public void getUserFansList(String fromId, String page, final TMOneStateListener<List<TMUserContentVo>> listener) {
        new TMRequestUtil().getContentBeFollowList(new WYRequestData()
                        .setKV("fromTo", "3")
                        .setKV("fromId", fromId)
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("seeUserId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo response) {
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
