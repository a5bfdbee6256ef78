/*
 * Loads a page of followed-user messages for the current user and deletes single messages,
 * forwarding connector replies to the caller's listener only while both the view and the listener
 * are non-null; nothing is requested when connectorUtil is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMessageFromAttentionActivityView;
import com.dortefen.jiansport.vo.message.TMMessageListVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

public class TMMessageFromAttentionActivityPresenter extends TMBasePresenter {

    ITMMessageFromAttentionActivityView itmMessageFromAttentionActivityView;

    public TMMessageFromAttentionActivityPresenter(ITMMessageFromAttentionActivityView itmView) {
        super(itmView);
        itmMessageFromAttentionActivityView = itmView;
    }

    /**
     * Passes the stored user id, null, the caller's pageSize string and a fixed "20" in that
     * order, plus any extra params; the reply wrapper is unwrapped so listener gets only
     * getTmResMsgVOList().
     */
    public void getMessageList(String pageSize, TMOneStateListener<List<TMMessageVo>> listener, String... params){
        if(connectorUtil != null){
            connectorUtil.getMessageList(TMUserInfor.getInstance().getUserId(), null, pageSize, "20", new TMOneStateListener<TMMessageVo>() {
                @Override
                public void result(TMMessageVo vo) {
                    if(itmBaseView != null && listener != null){
                        listener.result(vo.getTmResMsgVOList());
                    }
                }
            }, params);
        }
    }

    /**
     * Unlike getMessageList, the whole reply vo is forwarded rather than its inner list.
     */
    public void postDeleteMessage(String messageId, TMOneStateListener<TMMessageVo> listener){
        if(connectorUtil != null) {
            connectorUtil.postDeleteMessage(TMUserInfor.getInstance().getUserId(), messageId, new TMOneStateListener<TMMessageVo>() {
                @Override
                public void result(TMMessageVo vo) {
                    if(itmBaseView != null && listener != null){
                        listener.result(vo);
                    }
                }
            });
        }
    }
}
