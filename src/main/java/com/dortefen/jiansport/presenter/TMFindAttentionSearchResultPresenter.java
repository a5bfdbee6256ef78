/*
 * Runs a keyword search over content on behalf of the signed-in user and passes the resulting
 * TMUserContentVo list to a caller listener. The connector receives the type "keyword", the user's
 * text, a lastId cursor, a page size of "20", and the flags "fromDyn" and "fromMaster".
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMFindAttentionSearchResultView;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMFindAttentionSearchResultPresenter extends TMBasePresenter {


    ITMFindAttentionSearchResultView itmFindAttentionSearchResultView;

    public TMFindAttentionSearchResultPresenter(ITMFindAttentionSearchResultView itmFindAttentionSearchResultView) {
        super(itmFindAttentionSearchResultView);
        this.itmFindAttentionSearchResultView = itmFindAttentionSearchResultView;
    }

    public void getRecommendDaRenList(String userInput,String lastId,TMOneStateListener<List<TMUserContentVo>> imOneStateListener){
        if (connectorUtil != null) {
            connectorUtil.postContentList(TMUserInfor.getInstance().getUserId(), "keyword", userInput, lastId, "20", tmRecommendContentVOMapVoList -> {
                if (itmBaseView != null) {
                    // Unlike the community search presenter, this method filters out a null list.
                    // The listener therefore only ever receives a non-null list, and a null result
                    // produces no callback at all.
                    if (imOneStateListener !=null && tmRecommendContentVOMapVoList !=null){
                        imOneStateListener.result(tmRecommendContentVOMapVoList);
                    }
                }
            },"fromDyn","fromMaster");
        }
    }
}
