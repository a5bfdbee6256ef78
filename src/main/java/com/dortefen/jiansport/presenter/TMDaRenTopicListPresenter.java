/*
 * Loads lists of TMDaRenVo for ITMDaRenTopicListView through a TMRequestConnectorUtil that the
 * presenter owns. Both request methods send a page size of "20" plus the trailing flags
 * "fromRecommend" and "fromNearby". Both deliver into the same view method, postMasterList, so the
 * view cannot tell which request produced a given list.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.ITMDaRenTopicListView;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

public class TMDaRenTopicListPresenter extends TMBasePresenter {


    ITMDaRenTopicListView daRenTopicListView;
    TMRequestConnectorUtil connectorUtil;

    public TMDaRenTopicListPresenter(ITMDaRenTopicListView daRenTopicListView) {
        super(daRenTopicListView);
        this.daRenTopicListView = daRenTopicListView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void postMasterList(String skillId, String sort, String locationId) {
        if (connectorUtil != null) {
            // The leading empty string fills the first argument of connectorUtil.postMasterList;
            // the keyword-taking method below passes keyWord through its own connector method
            // instead.
            connectorUtil.postMasterList("", skillId, sort, locationId, "20", new TMOneStateListener<List<TMDaRenVo>>() {
                @Override
                public void result(List<TMDaRenVo> daRenVoList) {
                    if (itmBaseView != null) {
                        daRenTopicListView.postMasterList(daRenVoList);
                    }
                }
            }, "fromRecommend", "fromNearby");
        }
    }

    /**
     * Same flow as postMasterList, but keyWord is forwarded to a separate connector method. The
     * result is shown only while the inherited itmBaseView is non-null.
     */
    public void postMasterList_FromSportTitle(String keyWord, String skillId, String sort, String locationId) {
        if (connectorUtil != null) {
            connectorUtil.postMasterList_FromSportTitle(keyWord, skillId, sort, locationId,"20", new TMOneStateListener<List<TMDaRenVo>>() {
                @Override
                public void result(List<TMDaRenVo> masterVoList) {
                    if (itmBaseView != null) {
                        daRenTopicListView.postMasterList(masterVoList);
                    }
                }
            },"fromRecommend", "fromNearby" );
        }
    }

}
