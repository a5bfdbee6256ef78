/*
 * Presenter for the user demand screen that fetches the current user's needs through the inherited
 * connectorUtil, always with the user id from TMUserInfor. Results go only to the caller's
 * listener and are dropped when itmUserDemandView or the listener is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMUserDemandView;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

/**
 * 用户需求p
 */

public class TMUserDemandPresenter extends TMBasePresenter {

    ITMUserDemandView itmUserDemandView;

    public TMUserDemandPresenter(ITMUserDemandView itmUserDemandView) {
        super(itmUserDemandView);
        this.itmUserDemandView = itmUserDemandView;
    }

    /**
     * 用户需求列表
     */
    public void getMyNeedList(String page,
                              final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        // Page size is fixed at 20; the caller supplies only the page number.
        connectorUtil.getMyNeedList(TMUserInfor.getInstance().getUserId(), page, "20",
                vo -> {
                    if (itmUserDemandView != null && listener != null) {
                        listener.result(vo);
                    }
                });
    }

    /**
     * 获取我的需求（单条）
     */
    public void getMyNeedList_single(String needId, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        connectorUtil.getMyNeedList_single(TMUserInfor.getInstance().getUserId(), needId, vo -> {
            // A null or empty list means the listener is never called, so callers must not wait
            // for a result in that case.
            if (itmUserDemandView != null && listener != null && vo != null) {
                if (vo.size() > 0) {
                    // Only the first element is forwarded, even if the response holds more than
                    // one.
                    listener.result(vo.get(0));
                }
            }
        });
    }
}
