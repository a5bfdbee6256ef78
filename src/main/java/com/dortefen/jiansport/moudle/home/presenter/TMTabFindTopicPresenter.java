/*
 * Routes topic content loading through the connectorUtil inherited from TMBasePresenter, adapting
 * its list callbacks to a TMOneStateListener. Both methods do nothing when connectorUtil is null.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabFindTopicView;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMTabFindTopicPresenter extends TMBasePresenter {
    ITMTabFindTopicView itmTabFindTopicView;

    public TMTabFindTopicPresenter(ITMTabFindTopicView itmTabFindTopicView) {
        super(itmTabFindTopicView);
        this.itmTabFindTopicView = itmTabFindTopicView;
    }


    /**
     * Passes fromId together with the literal keys "fromTopic" and "fromRecommend" and the value
     * "1". The returned list is forwarded unchecked, and only while itmBaseView is non-null.
     */
    public void postContentList(String fromId, String page, String rows, TMOneStateListener<List<TMUserContentVo>> listener) {
        if (connectorUtil != null) {
            connectorUtil.postContentList(fromId, "fromTopic", "1", page, rows,
                    (List<TMUserContentVo> tmUserContentVoList) -> {
                        if (itmBaseView != null) {
                            if (listener != null) {
                                listener.result(tmUserContentVoList);
                            }
                        }
                    }, "fromRecommend");
        }
    }

    // 根据关注/取关操作，返回单条内容
    public void postContentList_Single(String id, String whatToDo, String fromTo, TMOneStateListener<TMUserContentVo> listener) {
        // Takes the first item of the returned list. Unlike postContentList, delivery here does
        // not check itmBaseView, only that the listener exists and the list is non-empty.
        if (connectorUtil != null) {
            connectorUtil.postContentList_Single(id, whatToDo, fromTo, "fromTopic",
                    (List<TMUserContentVo> tmUserContentVoList) -> {
                        if (listener != null && tmUserContentVoList != null && tmUserContentVoList.size() > 0) {
                            listener.result(tmUserContentVoList.get(0));
                        }
                    });
        }
    }
}
