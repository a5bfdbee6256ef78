/*
 * Fetches a page of feed content for the signed-in user, or one content item by id. It hands the
 * result to a listener only when the base view and the listener are both non-null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMNewsDynamicView;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMNewsDynamicPresenter extends TMBasePresenter {

    ITMNewsDynamicView itmNewsDynamicView;

    public TMNewsDynamicPresenter(ITMNewsDynamicView itmNewsDynamicView){
        super(itmNewsDynamicView);
        this.itmNewsDynamicView = itmNewsDynamicView;
    }

    public void postContentList(String pageNum, final TMOneStateListener<List<TMUserContentVo>> listener) {
        if (connectorUtil != null) {
            // The two middle filters are sent as null and the page size as 20. The trailing
            // "fromDyn" and "fromRecommend" strings go to the helper as its extra arguments.
            connectorUtil.postContentList(TMUserInfor.getInstance().getUserId(), null, null, pageNum, "20", tmContentVoList -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmContentVoList);
                }
            }, "fromDyn", "fromRecommend");
        }
    }

    public void postContentList_Single(String userId, String contentId, String userLocation, final TMOneStateListener<TMUserContentVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.postContentList_Single(userId, contentId, userLocation, null, tmContentVoList -> {
                // The single lookup yields a list. Only its first element is passed on, and a null
                // or empty list means no callback.
                if (itmBaseView != null && tmContentVoList != null && tmContentVoList.size() > 0 && listener != null) {
                    listener.result(tmContentVoList.get(0));
                }
            });
        }
    }
}
