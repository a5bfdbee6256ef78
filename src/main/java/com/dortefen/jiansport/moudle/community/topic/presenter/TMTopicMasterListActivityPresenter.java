/*
 * Requests one page of the topic ranking list and passes it to a listener, provided the view is
 * still set.
 */
package com.dortefen.jiansport.moudle.community.topic.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.community.topic.callBack.ITMTopicMasterListActivityView;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.List;

public class TMTopicMasterListActivityPresenter extends TMBasePresenter {
    /**
     * Holds the same view that is handed to the base class, typed as the activity callback
     * interface.
     */
    ITMTopicMasterListActivityView itmTopicMasterListActivityView;

    public TMTopicMasterListActivityPresenter(ITMTopicMasterListActivityView itmTopicMasterListActivityView) {
        super(itmTopicMasterListActivityView);

        this.itmTopicMasterListActivityView = itmTopicMasterListActivityView;
    }

    public void postContentTopicList(String page, TMOneStateListener<List<TMTopicVo>> listener) {
        // If the base presenter has no connectorUtil, no request is made and the listener is never
        // called.
        if (connectorUtil != null) {
            // The first argument is fixed at "1", the second is null and the page size is fixed at
            // "20", so only the page varies between calls.
            connectorUtil.postContentTopicList("1", null, page, "20", new TMOneStateListener<List<TMTopicVo>>() {
                @Override
                public void result(List<TMTopicVo> tmTopicVos) {
                    if (itmBaseView != null) {
                        if (listener != null) {
                            listener.result(tmTopicVos);
                        }
                    }
                }
            });
        }

    }
}
