/*
 * Loads and deletes TMMessageVo messages for the signed-in user, with each result going to a
 * caller listener. Both calls read the user id from TMUserInfor at call time and use the connector
 * inherited from TMBasePresenter.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMJiaoHuMessageFragmentView;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

public class TMJiaoHuMessageFragmentPresenter extends TMBasePresenter {

    ITMJiaoHuMessageFragmentView itmJiaoHuMessageFragmentView;

    public TMJiaoHuMessageFragmentPresenter(ITMJiaoHuMessageFragmentView itmJiaoHuMessageFragmentView) {
        super(itmJiaoHuMessageFragmentView);
        this.itmJiaoHuMessageFragmentView = itmJiaoHuMessageFragmentView;
    }

    /**
     * optional is passed to the connector as given. pageNo and lastId are both sent, together with
     * a fixed page size of "20".
     */
    public void getMessageList(String pageNo,String lastId,TMOneStateListener<List<TMMessageVo>> imOneStateListener,String... optional) {
        if (connectorUtil != null) {
            connectorUtil.getMessageList(TMUserInfor.getInstance().getUserId(), pageNo, lastId, "20", tmPageRespMsgVo -> {
                if (itmBaseView != null) {
                    if (imOneStateListener !=null){
                        // Unwraps the page response and passes only its getTmResMsgVOList() to the
                        // listener, so any other data in that response is not exposed to callers.
                        imOneStateListener.result(tmPageRespMsgVo.getTmResMsgVOList());
                    }
                }
            },optional);
        }
    }

    /**
     * Deletes one message by messgeId and forwards whatever TMMessageVo the connector reports,
     * provided both itmBaseView and the listener are non-null.
     */
    public void postDeleteMessage(String messgeId,TMOneStateListener<TMMessageVo> imOneStateListener) {
        if (connectorUtil != null) {
            connectorUtil.postDeleteMessage(TMUserInfor.getInstance().getUserId(),messgeId, new TMOneStateListener<TMMessageVo>() {
                @Override
                public void result(TMMessageVo tmMessageVo) {
                    if (itmBaseView != null) {
                        if (imOneStateListener !=null){
                            imOneStateListener.result(tmMessageVo);
                        }
                    }
                }
            });
        }
    }
}
