/*
 * Loads one page of the user's step-count history for the history fragment and passes the list to
 * the caller's listener through the inherited connectorUtil.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMSportCountFView;
import com.dortefen.jiansport.vo.TMSportHistoryVo;

import java.util.List;

/**
 * @描述: 运动计数页面 历史记录碎片Presenter
 */

public class TMSportCountHistoryFPresenter extends TMBasePresenter {

    ITMSportCountFView itmSportCountFView;

    public TMSportCountHistoryFPresenter(ITMSportCountFView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportCountFView = iTMBaseView;
    }

    public void getGameStepRecordList(String userId, String page, TMOneStateListener<List<TMSportHistoryVo>> listener) {
        if (connectorUtil != null) {
            connectorUtil.getGameStepRecordList(userId, page, (lis) -> {
                // The list is handed on only while both the view and the listener are non-null;
                // nothing is called otherwise.
                if (itmBaseView != null && listener != null) {
                    listener.result(lis);
                }
            });
        }

    }
}
