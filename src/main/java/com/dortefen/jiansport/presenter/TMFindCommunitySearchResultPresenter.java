/*
 * Performs the same keyword content search as TMFindAttentionSearchResultPresenter but sends only
 * the "fromDyn" flag. It also forwards the result even when it is null, leaving that case to the
 * caller's listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMFindCommunitySearchResultView;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMFindCommunitySearchResultPresenter extends TMBasePresenter {


    ITMFindCommunitySearchResultView itmFindCommunitySearchResultView;

    public TMFindCommunitySearchResultPresenter(ITMFindCommunitySearchResultView itmFindCommunitySearchResultView) {
        super(itmFindCommunitySearchResultView);
        this.itmFindCommunitySearchResultView = itmFindCommunitySearchResultView;
    }

    /**
     * lastId is passed through as the paging cursor alongside a fixed page size of "20"; the user
     * id comes from TMUserInfor at call time.
     */
    public void postContentList(String userInput,String lastId,TMOneStateListener<List<TMUserContentVo>> imOneStateListener){
        if (connectorUtil != null) {
            connectorUtil.postContentList(TMUserInfor.getInstance().getUserId(), "keyword", userInput, lastId, "20", tmRecommendContentVOMapVoList -> {
                if (itmBaseView != null) {
                    if (imOneStateListener !=null){
                        imOneStateListener.result(tmRecommendContentVOMapVoList);
                    }
                }
            },"fromDyn");
        }
    }
}
