/*
 * Fetches topic content for a detail page through TMRequestConnectorUtil and hands the results to
 * a caller's listener. postContentList delivers a whole response, while postContentList_Single
 * narrows a list response down to its first entry. Each call creates a new TMRequestConnectorUtil
 * and tags its request with "fromPartInTopic".
 */
package com.dortefen.jiansport.moudle.community.topic.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

/**
 * 话题详情
 */

public class TMTopicMasterDetailFragmentPresenter extends WYBasePresenter {
    public TMTopicMasterDetailFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * 拉数据
     *
     * @param contentTopicId 主题Id
     * @param value          value
     * @param from           对后台的
     * @param pageId         页码
     * @param pageSize       页长
     */
    public void postContentList(String contentTopicId, String value, String from, String pageId, String pageSize, TMOneStateListener<TMUserContentVo> listener) {
        // value and from are each sent after a fixed literal, "keyword" and "fromHot", followed by
        // the page number and page size as strings. This argument order has to match the connector
        // method's parameters.
        new TMRequestConnectorUtil().postContentList(contentTopicId, "keyword", value, "fromHot", from, pageId, pageSize,
                new TMOneStateListener<TMUserContentVo>() {
                    @Override
                    public void result(TMUserContentVo tmUserContentVo) {
                        // The result is dropped if the view reference is null or no listener was
                        // given, so nothing is delivered to a cleared view.
                        if (iwyBaseView != null) {
                            if (listener != null) {
                                listener.result(tmUserContentVo);
                            }
                        }
                    }
                },
                "fromPartInTopic"
        );
    }

    /**
     * 拉一条数据
     *
     * @param contentTopicId 主题Id
     * @param contentId      内容id
     * @param userId         用户id
     * @param listener       回调
     */
    public void postContentList_Single(String contentTopicId, String contentId, String userId, final TMOneStateListener<TMUserContentVo> listener) {
        new TMRequestConnectorUtil().postContentList_Single(contentTopicId, contentId, userId, "fromPartInTopic",
                new TMOneStateListener<List<TMUserContentVo>>() {
                    @Override
                    public void result(List<TMUserContentVo> tmUserContentVos) {
                        // A null or empty list produces no callback. With several entries, only
                        // the first is delivered, and unlike postContentList the view is not
                        // checked here.
                        if (tmUserContentVos != null && tmUserContentVos.size() > 0) {
                            if (listener != null) {
                                listener.result(tmUserContentVos.get(0));
                            }
                        }
                    }
                }
        );
    }

}
