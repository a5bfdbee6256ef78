/*
 * Issues content requests for the full-screen video detail screen, each through a new
 * TMRequestConnectorUtil, and returns results through TMOneStateListener callbacks. Except in
 * getVideoList, a callback is passed on only while the inherited iwyBaseView is non-null. That
 * view reference is therefore the gate between a finished request and the caller.
 */
package com.dortefen.jiansport.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMVideoDetailFromFullScreenPresenter extends WYBasePresenter {
    public TMVideoDetailFromFullScreenPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * The user id is read from the TMUserInfor singleton at call time. The list goes to the
     * listener whatever the view state.
     */
    public void getVideoList(String pageNum, String contentId, TMOneStateListener<List<TMUserContentVo>> listener) {
        new TMRequestConnectorUtil().getRandContentList(TMUserInfor.getInstance().getUserId(), pageNum, contentId, "20", listResult -> {
            if(listener != null) listener.result(listResult);
        }, "fromVideo");
    }

    /**
     * Reduces the returned list to its first element. A null or empty list ends the call without
     * invoking the listener.
     */
    public void postContentList_Single(String type, String pageNum, String sampleId, TMOneStateListener<TMUserContentVo> listener) {
        new TMRequestConnectorUtil().postContentList_Single(type, pageNum, sampleId, null, listResult -> {
            if(iwyBaseView != null) {
                if (listResult != null && listResult.size() > 0) {
                    if(listener != null) listener.result(listResult.get(0));
                }
            }
        });
    }

    public void postContentFollow(String contentId, String attStatus, String userId, TMOneStateListener<TMUserContentVo> listener) {
        new TMRequestConnectorUtil().postContentFollow(contentId, attStatus, userId, listResult -> {
            if(iwyBaseView != null) {
                if(listener != null) listener.result(listResult);
            }
        });
    }

    /**
     * The listener receives the TMAwardValHintVo from the like request unchanged.
     */
    public void postContentLike(String contentId, String likeStatus, String userId, TMOneStateListener<TMAwardValHintVo> listener) {
        new TMRequestConnectorUtil().postContentLike(contentId, likeStatus, userId, listResult -> {
            if(iwyBaseView != null) {
                listener.result(listResult);
            }
        });
    }
}
