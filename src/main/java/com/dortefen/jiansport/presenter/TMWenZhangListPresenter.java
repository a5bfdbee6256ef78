/*
 * Loads article feeds and single articles for the article list screen. Each method picks a fixed
 * source tag, a type string and trailing tags for the shared postContentList request. Results go
 * to ITMWenZhangListView only while the inherited itmBaseView is non-null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.IView.ITMWenZhangListView;

public class TMWenZhangListPresenter extends TMBasePresenter {
    ITMWenZhangListView itmWenZhangListView;
    /**
     * Hides the inherited connectorUtil, so the methods here use the instance built in the
     * constructor.
     */
    TMRequestConnectorUtil connectorUtil;
    public TMWenZhangListPresenter(ITMWenZhangListView iView) {
        super(iView);
        this.itmWenZhangListView = iView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void postContentList_WenZhang(String userId, String pageNum, String sampleId) {
        if (connectorUtil != null) {
            connectorUtil.postContentList(userId, "fromArticle", "1", pageNum, sampleId, result -> {
                if(itmBaseView != null) itmWenZhangListView.postContentList(result);
            }, "fromRecommend");
        }
    }

    /**
     * Makes the same request as postContentList_JingXuan except that the type string is "2"
     * instead of "1". Both add "fromArticle" and "fromRecommend" after the callback.
     */
    public void postContentList_GanHuo(String userId, String pageNum, String sampleId) {
        if (connectorUtil != null) {
            connectorUtil.postContentList(userId, "fromVIP", "2", pageNum, sampleId, result -> {
                if (itmBaseView != null) itmWenZhangListView.postContentList(result);
            }, "fromArticle", "fromRecommend");
        }
    }

    public void postContentList_JingXuan(String userId, String pageNum, String sampleId) {
        if (connectorUtil != null) {
            connectorUtil.postContentList(userId, "fromVIP", "1", pageNum, sampleId, result -> {
                if (itmBaseView != null) itmWenZhangListView.postContentList(result);
            }, "fromArticle", "fromRecommend");
        }
    }

    /**
     * The connector gets an empty string first, the caller's type second and "fromArticle" fourth,
     * the position where the detail presenters pass null. Only the first item of a non-null,
     * non-empty result reaches the view.
     */
    public void postContentList_Single(String type, String sampleId) {
        if (connectorUtil != null) {
            connectorUtil.postContentList_Single("", type, sampleId, "fromArticle", result -> {
                if (itmBaseView != null && result != null && result.size() > 0) {
                    itmWenZhangListView.postContentList_Single(result.get(0));
                }
            });
        }
    }

    /**
     * Builds the same request as postContentList_KeyWord: the "keyword" source with a single
     * trailing "fromArticle".
     */
    public void postContentList_LabelLaiYuan(String userId, String type, String pageNum, String sampleId) {
        if (connectorUtil != null) {
            connectorUtil.postContentList(userId, "keyword", type, pageNum, sampleId, result -> {
                if(itmBaseView != null) itmWenZhangListView.postContentList(result);
            }, "fromArticle");
        }
    }

    public void postContentList_KeyWord(String userId, String type, String pageNum, String sampleId) {
        if (connectorUtil != null) {
            connectorUtil.postContentList(userId, "keyword", type, pageNum, sampleId, result -> {
                if(itmBaseView != null) itmWenZhangListView.postContentList(result);
            }, "fromArticle");
        }
    }
}
