/*
 * Uploads a finished indoor workout through the inherited connectorUtil and returns the server's
 * TMSportVo to the caller's listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMSportShiNeiView;
import com.dortefen.jiansport.vo.TMSportVo;

/**
 * @描述: 室内-完成
 */

public class TMSportShiNeiPresenter extends TMBasePresenter {

    ITMSportShiNeiView itmSportShiNeiView;

    public TMSportShiNeiPresenter(ITMSportShiNeiView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportShiNeiView = iTMBaseView;
    }

    /**
     * 上传室内运动数据，距离与采样点为空，类型为 1
     */
    public void postGameRun(String gameId, String runId, String kh, String steps, String createTime,
                            TMOneStateListener<TMSportVo> listener) {
        if (connectorUtil != null) {
            // The caller's values go through unchanged; if connectorUtil is null no request is
            // made, and the listener is skipped when the view or listener has been cleared.
            connectorUtil.postGameRun(gameId, runId, kh, steps, createTime, null, null, "1", tmSportVo -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmSportVo);
                }
            });
        }

    }

}
