/*
 * Serves the outdoor running screen: it uploads a finished run with type "2" and fetches an upload
 * token, both through the inherited connectorUtil, and reports to the caller's listener while the
 * view is set.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMSportShiWai_PaoBuView;
import com.dortefen.jiansport.vo.TMSportVo;

/**
 * @描述: 室外-跑步
 */

public class TMSportShiWai_PaoBuPresenter extends TMBasePresenter {

    ITMSportShiWai_PaoBuView itmSportShiWaiView;

    public TMSportShiWai_PaoBuPresenter(ITMSportShiWai_PaoBuView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportShiWaiView = iTMBaseView;
    }

    /**
     * 上传运动数据。
     *
     * @param gameId     USERID
     * @param runId      gameId
     * @param kh         卡路里
     * @param steps      步数
     * @param createTime 创建时间
     * @param distance   距离
     * @param listener   回调
     */
    public void postGameRun(String gameId, String runId, String kh, String steps, String createTime, String distance,
                            TMOneStateListener<TMSportVo> listener) {
        if (connectorUtil != null) {
            // This is the same upload as in the walking presenter except for the type string "2";
            // the argument after distance is always null.
            connectorUtil.postGameRun(gameId, runId, kh, steps, createTime, distance, null, "2", tmSportVo -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmSportVo);
                }
            });
        }

    }

    /**
     * 获取上传token
     *
     * @param listener
     */
    public void getTMUploadToken(TMOneStateListener<String> listener) {
        if (connectorUtil != null) {
            // No request is made when connectorUtil is null, and the token is dropped if the view
            // or listener has been cleared.
            connectorUtil.getTMUploadToken(s -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(s);
                }
            });
        }
    }

}
