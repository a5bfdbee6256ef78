/*
 * Loads promoted content lists by topic, by keyword or as a single item, fetches recommended
 * topics and toggles likes, all through its own TMRequestConnectorUtil. Results mostly go straight
 * into ITMTopicMaidanView, and those callbacks stop when the base view reference is null; the
 * listener-based single-item overload skips that check. Both list methods report through the
 * view's postContentList, so the view cannot tell which request answered.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.IView.ITMTopicMaidanView;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;

import java.util.List;

public class TMTopicMaidanPresenter extends TMBasePresenter {


    ITMTopicMaidanView itmTopicMaidanView;
    /**
     * Hides the inherited connector. The constructor creates it, so the null checks below matter
     * only if it is cleared later.
     */
    TMRequestConnectorUtil connectorUtil;

    public TMTopicMaidanPresenter(ITMTopicMaidanView iTMBaseView) {
        super(iTMBaseView);
        this.itmTopicMaidanView = iTMBaseView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    /**
     * 获取推广列表
     *
     * @param topicId 话题名称
     * @param page    页码
     * @param rows    每页条数
     */
    public void postContentList(String topicId, String page, String rows) {
        if (connectorUtil != null) {
            // Filters by the fromTopic pair set to "1" and passes the fromRecommend flag last. The
            // list goes to the view unchanged.
            connectorUtil.postContentList(topicId,
                    "fromTopic",
                    "1",
                    page, rows, new TMOneStateListener<List<TMUserContentVo>>() {
                        @Override
                        public void result(List<TMUserContentVo> data) {
                            if (itmBaseView == null) {
                                return;
                            }
                            itmTopicMaidanView.postContentList(data);
                        }
                    }, "fromRecommend");
        }
    }

    /**
     * 获取推广列表
     *
     * @param topicId 话题名称
     * @param keyWord 关键字
     * @param page    页码
     * @param rows    每页条数
     */
    public void postContentList_keyWord(String topicId, String keyWord, String page, String rows) {
        if (connectorUtil != null) {
            // Unlike postContentList, the pair here is keyword with the caller's text, and
            // fromTopic is the trailing flag.
            connectorUtil.postContentList(topicId, "keyword", keyWord, page, rows, new TMOneStateListener<List<TMUserContentVo>>() {
                @Override
                public void result(List<TMUserContentVo> data) {
                    if (itmBaseView == null) {
                        return;
                    }
                    itmTopicMaidanView.postContentList(data);
                }
            }, "fromTopic");
        }
    }

    /**
     * 获取推广列表 单条
     *
     * @param topicId 话题名称
     * @param page    页码
     */
    public void postContentList_Single(String topicId, String page, String rows) {
        if (connectorUtil != null) {
            connectorUtil.postContentList_Single(topicId,
                    page,
                    rows,
                    "fromTopic",
                    new TMOneStateListener<List<TMUserContentVo>>() {
                        @Override
                        public void result(List<TMUserContentVo> data) {
                            if (itmBaseView == null) {
                                return;
                            }
                            // Only the first element reaches the view; a null or empty list leaves
                            // the view untouched.
                            if (data != null && data.size() > 0) {
                                itmTopicMaidanView.postContentList_Single(data.get(0));
                            }
                        }
                    });
        }
    }

    /**
     * 获取推广列表 单条
     *
     * @param topicId  话题名称
     * @param page     页码
     * @param listener 请求完成监听
     */
    public void postContentList_Single(String topicId, String page, String rows, TMOneStateListener<TMUserContentVo> listener) {
        // Sends the same request as the overload above, but hands the first element to the
        // listener without a view check. It can therefore be delivered after the base view
        // reference is cleared.
        if (connectorUtil != null) {
            connectorUtil.postContentList_Single(topicId,
                    page,
                    rows,
                    "fromTopic",
                    new TMOneStateListener<List<TMUserContentVo>>() {
                        @Override
                        public void result(List<TMUserContentVo> data) {
                            if (listener != null) {
                                if (data != null && data.size() > 0)
                                    listener.result(data.get(0));
                            }
                        }
                    });
        }
    }

    /**
     * 获取推荐话题
     */
    public void postContentTopicList() {
        if (connectorUtil != null) {
            // The fixed arguments "1", null, "1" and "20" are sent as they stand. The returned
            // topics go to the view's postContentTopicList.
            connectorUtil.postContentTopicList("1", null, "1", "20", new TMOneStateListener<List<TMTopicVo>>() {
                @Override
                public void result(List<TMTopicVo> data) {
                    if (itmBaseView == null) {
                        return;
                    }
                    itmTopicMaidanView.postContentTopicList(data);
                }
            });
        }
    }

    /**
     * 点赞 , 取消点赞
     *
     * @param contentId       参与活动的某一条内容编号(参与活动的某一条内容列表返回的id)
     * @param loginUserId     点赞者
     * @param likedCommenteId 点赞的人的id
     * @param listener        请求完成监听
     */
    public void postContentLike(String contentId, String loginUserId, String likedCommenteId, TMOneStateListener<TMAwardValHintVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.postContentLike(contentId, loginUserId, likedCommenteId, new TMOneStateListener<TMAwardValHintVo>() {
                @Override
                public void result(TMAwardValHintVo requestData) {
                    if (itmBaseView == null) {
                        return;
                    }
                    // The listener is called without a null check, so callers must pass one. A
                    // reply that arrives after the view reference is cleared is dropped.
                    listener.result(requestData);
                }
            });
        }
    }
}
