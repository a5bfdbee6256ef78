/*
 * Pages through the signed-in user's notices of a given type and deletes a notice by id, reporting
 * each reply to a listener. Both calls use the inherited request helper and are skipped entirely
 * when it is null. Replies are dropped when the base view or the listener is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMNoticeMessageFragmentView;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

public class TMNoticeMessageFragmentPresenter extends TMBasePresenter {

    ITMNoticeMessageFragmentView itmNoticeMessageFragmentView;

    public TMNoticeMessageFragmentPresenter(ITMNoticeMessageFragmentView itmNoticeMessageFragmentView){
        super(itmNoticeMessageFragmentView);
        this.itmNoticeMessageFragmentView = itmNoticeMessageFragmentView;
    }

    public void getMessageList(String messageType, String pageNum, final TMOneStateListener<List<TMMessageVo>> listener, String... others) {
        if (connectorUtil != null) {
            // Page size is fixed at 20, and the strings in others reach the helper unchanged.
            connectorUtil.getMessageList(TMUserInfor.getInstance().getUserId(),
                    messageType, pageNum, "20", tmResMsgVO -> {
                        if (itmBaseView != null && listener != null) {
                            // The reply is a wrapper, and only its inner message list is handed to
                            // the listener.
                            listener.result(tmResMsgVO.getTmResMsgVOList());
                        }
                    },others
            );
        }
    }


    public void postDeleteMessage(String messageId, final TMOneStateListener<TMMessageVo> listener) {
        if (connectorUtil != null) {
            // The delete request sends both the current user's id and the message id, and the
            // listener gets the returned message object.
            connectorUtil.postDeleteMessage(TMUserInfor.getInstance().getUserId(),messageId, tmMessageVo -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmMessageVo);
                }
            });
        }
    }
}
