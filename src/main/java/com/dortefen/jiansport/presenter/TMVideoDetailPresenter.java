/*
 * Loads video content for the video detail screen through the inherited connectorUtil. Results go
 * to caller listeners rather than to the ITMVideodetailView this class keeps. Both requests are
 * skipped silently when connectorUtil is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMVideodetailView;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMVideoDetailPresenter extends TMBasePresenter {
    ITMVideodetailView playView;
    public TMVideoDetailPresenter(ITMVideodetailView iView) {
        super(iView);
        this.playView = iView;
    }

    /**
     * Fetches the random content list for the current TMUserInfor user. Unlike
     * postContentList_Single, the result is forwarded without checking itmBaseView.
     */
    public void getVideoList(String pageNum, String contentId, TMOneStateListener<List<TMUserContentVo>> listener) {
        if (connectorUtil != null) {
            connectorUtil.getRandContentList(TMUserInfor.getInstance().getUserId(), pageNum, contentId, "20", listResult -> {
                if(listener != null) listener.result(listResult);
            }, "fromVideo");
        }
    }

    /**
     * Only the first element reaches the listener. A null or empty list produces no callback.
     */
    public void postContentList_Single(String type, String pageNum, String sampleId, TMOneStateListener<TMUserContentVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.postContentList_Single(type, pageNum, sampleId, null, listResult -> {
                if(itmBaseView != null) {
                    if (listResult != null && listResult.size() > 0) {
                        if(listener != null) listener.result(listResult.get(0));
                    }
                }
            });
        }
    }
}
