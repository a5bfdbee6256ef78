/*
 * Fetches the sign-up group list for a lesson through the connector inherited from the base
 * presenter and hands it to a caller's listener. The request passes the user id, the lesson id and
 * a fixed "20". The result is dropped unless both the listener and the base view reference are
 * non-null when it arrives.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMLessonSingupListActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;

import java.util.List;

public class TMLessonSingupListActivityPresenter extends TMBasePresenter {
    ITMLessonSingupListActivityView itmLessonSingupListActivityView;

    public TMLessonSingupListActivityPresenter(ITMLessonSingupListActivityView itmLessonSingupListActivityView) {
        super(itmLessonSingupListActivityView);
        this.itmLessonSingupListActivityView = itmLessonSingupListActivityView;
    }

    public void getLessonSignupGroupList(String userId,String lessonId,TMOneStateListener<List<TMLessonSignupListVo>> listener){
        if (connectorUtil!=null){
            connectorUtil.getLessonSignupGroupList(userId, lessonId, "20", data -> {
                if (listener!=null){
                    if (itmBaseView !=null){
                        listener.result(data);
                    }
                }
            });
        }
    }
}
