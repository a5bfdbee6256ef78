/*
 * Loads one page of the current user's sport records of a given type and hands the list to the
 * caller's listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMSportJiLuView;
import com.dortefen.jiansport.vo.TMSportVo;

import java.util.List;

/**
 * @描述: 运动记录
 */

public class TMSportJiLuPresenter extends TMBasePresenter {

    ITMSportJiLuView itmSportJiLuView;

    public TMSportJiLuPresenter(ITMSportJiLuView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportJiLuView = iTMBaseView;
    }

    public void getGameRunList(String page, String type, TMOneStateListener<List<TMSportVo>> listener) {
        if (connectorUtil != null) {
            // The user id comes from TMUserInfor, the page and type come from the caller, and "20"
            // is sent as a fixed argument; results arrive only while the view and listener are
            // set.
            connectorUtil.getGameRunList(TMUserInfor.getInstance().getUserId(), page, "20", type, tmSportVos -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmSportVos);
                }
            });
        }
    }
}
