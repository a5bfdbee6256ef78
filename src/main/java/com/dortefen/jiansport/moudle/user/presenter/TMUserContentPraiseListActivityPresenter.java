/*
 * Loads one page of users from the content-praise request for the item given by the caller's
 * fromTo and fromId, 20 rows per page. The signed-in user from TMUserInfor is sent as seeUserId.
 * On success the TMUserVo response is unwrapped to getTmRespContentLikeVOList(), and that list
 * goes to the listener only while the inherited view is still set.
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

public class TMUserContentPraiseListActivityPresenter extends WYBasePresenter {

    public TMUserContentPraiseListActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * Unlike the attention and fans presenters, fromTo is supplied by the caller here. A null
     * response or null list produces no callback and a failure is not passed on, but an empty list
     * is still delivered.
     */
    public void getContentLikeList(String fromTo, String fromId, String page, final TMOneStateListener<List<TMUserVo>> listener) {
        new TMRequestUtil().getContentBePraiseList(new WYRequestData()
                        .setKV("fromTo", fromTo)
                        .setKV("fromId", fromId)
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("seeUserId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo response) {
                        if (iwyBaseView != null) {
                            if (listener != null && response != null && response.getTmRespContentLikeVOList() != null) {
                                listener.result(response.getTmRespContentLikeVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable e) {

                    }
                });
    }
}
