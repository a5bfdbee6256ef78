/*
 * Fetches the step ranking of a given type for the current user and passes the TMSportRankVo to
 * the caller's listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMSportRankingListActivityView;
import com.dortefen.jiansport.vo.TMSportRankVo;

/**
 * @描述: 运动排行榜
 */

public class TMSportRankingListActivityPresenter extends TMBasePresenter {

    ITMSportRankingListActivityView itmSportRankingListActivityView;

    public TMSportRankingListActivityPresenter(ITMSportRankingListActivityView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportRankingListActivityView = iTMBaseView;
    }

    public void getStepRanking(String type, TMOneStateListener<TMSportRankVo> listener) {
        if (connectorUtil != null) {
            // The fixed strings "1" and "50" are sent on every call, between the type and the user
            // id taken from TMUserInfor; the reply is dropped if the view or listener is null.
            connectorUtil.getStepRanking(type, "1", "50", TMUserInfor.getInstance().getUserId(), tmSportRankVo -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmSportRankVo);
                }
            });
        }
    }
}
