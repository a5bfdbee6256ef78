/*
 * Serves the outdoor walking screen: it uploads a finished walk tagged with type "4" and fetches
 * an upload token, both through the inherited connectorUtil. Each result reaches the caller's
 * listener only while the view is still set.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMSportShiWai_JianBuZouView;
import com.dortefen.jiansport.vo.TMSportVo;

/**
 * @描述: 室外—建步走
 */

public class TMSportShiWai_JianBuZouPresenter extends TMBasePresenter {

    ITMSportShiWai_JianBuZouView itmSportShiWai_jianBuZouView;

    public TMSportShiWai_JianBuZouPresenter(ITMSportShiWai_JianBuZouView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportShiWai_jianBuZouView = iTMBaseView;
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
            // Unlike the running presenter, which sends type "2", this sends type "4"; the
            // distance is passed through and the argument after it is always null.
            connectorUtil.postGameRun(gameId, runId, kh, steps, createTime, distance, null, "4", tmSportVo -> {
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
            // The token string is forwarded as received, with no null check of its own.
            connectorUtil.getTMUploadToken(s -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(s);
                }
            });
        }
    }
}
