/*
 * Sends a game-run record, given as strings, and an upload-token request through the connector
 * inherited from the base presenter, and hands each reply to the caller's listener. Nothing is
 * sent while that connector is null. A reply that arrives after the base view reference has become
 * null is dropped, so the caller's listener is not called.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMSportShiWai_QiXingView;
import com.dortefen.jiansport.vo.TMSportVo;

public class TMSportShiWai_QiXingPresenter extends TMBasePresenter {

    ITMSportShiWai_QiXingView itmSportShiWaiView;

    public TMSportShiWai_QiXingPresenter(ITMSportShiWai_QiXingView iTMBaseView) {
        super(iTMBaseView);
        this.itmSportShiWaiView = iTMBaseView;
    }

    public void postGameRun(String sportId, String latitudeUpriverAvg, String latitudeLowerriverAvg, String spent, String speed, String mileage, TMOneStateListener<TMSportVo> listener) {
        if (connectorUtil != null) {
            // The null and "3" arguments are fixed here rather than taken from the caller, so
            // every run posted this way carries the same two values.
            connectorUtil.postGameRun(sportId, latitudeUpriverAvg, latitudeLowerriverAvg, spent, speed, mileage, null, "3", new TMOneStateListener<TMSportVo>() {
                @Override
                public void result(TMSportVo data) {
                    if (itmBaseView == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.result(data);
                    }
                }
            });
        }
    }

    public void getTMUploadToken(TMOneStateListener<String> listener) {
        if (connectorUtil != null) {
            connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                @Override
                public void result(String data) {
                    // Same rule as in postGameRun: the token reaches the listener only while the
                    // base view reference is set.
                    if (itmBaseView == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.result(data);
                    }
                }
            });
        }
    }
}
