/*
 * Loads data for the screen shown after a demand is released: a content list for a sport type, and
 * the lesson for a demand id. Each call goes through the base presenter's connectorUtil. It passes
 * the result to the caller's listener only when both the view reference and the listener are
 * non-null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMReleaseDemandSuccessView;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMReleaseDemandSuccessPresneter extends TMBasePresenter {
    ITMReleaseDemandSuccessView itmReleaseDemandSuccessView;
    public TMReleaseDemandSuccessPresneter(ITMReleaseDemandSuccessView view) {
        super(view);

        itmReleaseDemandSuccessView = view;
    }


    public void postContentList(String userId, String sportsTypeId,final TMOneStateListener<List<TMUserContentVo>> listener) {
        // Sends the literal "sportsTypeId" alongside the id value, fixed "1" and "2" arguments and
        // the trailing "fromArticle" tag; their meaning is decided inside connectorUtil.
        connectorUtil.postContentList( userId, "sportsTypeId", sportsTypeId, "1", "2", new TMOneStateListener<List<TMUserContentVo>>() {
            @Override
            public void result(List<TMUserContentVo> result) {
                if (itmReleaseDemandSuccessView!=null&&listener!=null){
                    listener.result(result);
                }

            }
        }, "fromArticle");
    }

    // Uses the user's last saved location
    public void getLesson(String demandId,final TMOneStateListener<TMCoachStudentMoudleVo > listener){
        // The coordinates are read from shared storage under the keys myLocationLongitude and
        // myLocationLatitude. If nothing was saved, whatever getString returns for a missing key
        // is sent.
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);

        connectorUtil.getLesson( demandId , tmsp.getString("myLocationLongitude"),tmsp.getString("myLocationLatitude"), new TMOneStateListener<TMCoachStudentMoudleVo>() {
            @Override
            public void result(TMCoachStudentMoudleVo result) {
                if (itmReleaseDemandSuccessView!=null&&listener!=null){
                    listener.result(result);
                }
            }
        });

    }
}
