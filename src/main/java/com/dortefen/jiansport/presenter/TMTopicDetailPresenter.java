/*
 * Loads and updates topic-detail content through its own TMRequestConnectorUtil: a single content
 * detail, a content list filtered by keyword and hot tag that is pushed straight into
 * ITMTopicDetailView, a single-item lookup and a like toggle. Callbacks return early when the base
 * view reference is null, except the single-item lookup, which reports to its listener regardless.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.IView.ITMTopicDetailView;
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

public class TMTopicDetailPresenter extends TMBasePresenter {


    ITMTopicDetailView itmTopicDetailView;
    /**
     * Hides the connector inherited from TMBasePresenter. Every method here uses this instance,
     * which the constructor creates, so the null checks below fail only if it is cleared later.
     */
    TMRequestConnectorUtil connectorUtil;

    public TMTopicDetailPresenter(ITMTopicDetailView iTMBaseView) {
        super(iTMBaseView);
        this.itmTopicDetailView = iTMBaseView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void postContentDetal(String contentId, String homeContentId, TMOneStateListener<TMUserContentVo> listener) {
        if (connectorUtil != null) {
            // The first argument is fixed at "8" for every detail request made here.
            connectorUtil.postContentDetal("8", contentId, homeContentId, new TMOneStateListener<TMUserContentVo>() {
                @Override
                public void result(TMUserContentVo data) {
                    if (itmBaseView == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.result(data);
                    }
                }
            });
        }
    }


    /**
     * 获取推广列表
     *
     * @param topicId 话题编号
     * @param keyWord 关键字
     * @param fromHot 热门标记
     * @param page    页码
     * @param rows    每页条数
     */
    public void postContentList(String topicId, String keyWord, String fromHot, String page, String rows) {
        if (connectorUtil != null) {
            // Filters travel as name-value pairs, keyword and then fromHot, followed by paging,
            // and the fromPartInTopic flag goes last. The reply goes to the view rather than to a
            // listener.
            connectorUtil.postContentList(topicId,
                    "keyword",
                    keyWord,
                    "fromHot",
                    fromHot,
                    page,
                    rows,
                    new TMOneStateListener<TMUserContentVo>() {
                        @Override
                        public void result(TMUserContentVo data) {

                            if (itmBaseView == null) {
                                return;
                            }
                            itmTopicDetailView.postContentList(data);
                        }
                    }, "fromPartInTopic");
        }
    }

    /**
     * 获取推广列表 单条
     *
     * @param hotTag   点赞类型
     * @param page     页码
     * @param listener 请求完成监听
     */
    public void postContentList_Single(String hotTag, String page, String contentId, TMOneStateListener<TMUserContentVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.postContentList_Single(hotTag,
                    page,
                    contentId,
                    "fromPartInTopic",
                    new TMOneStateListener<List<TMUserContentVo>>() {
                        @Override
                        public void result(List<TMUserContentVo> data) {
                            // Only the first element of the returned list is passed on. A null or
                            // empty list means the listener is never called, and this callback
                            // does not check the view.
                            if (listener != null) {
                                if(data !=null && data.size() >0)
                                listener.result(data.get(0));
                            }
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
                    // The listener is called without a null check, so callers must pass one.
                    listener.result(requestData);
                }
            });
        }
    }
}
