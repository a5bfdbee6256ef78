/*
 * Loads the lessons the signed-in user has released, one of those lessons by guid, and a permit
 * list requested with the user's coach level, and passes each reply to a listener. All three calls
 * take the user id from the TMUserInfor singleton and go through the inherited request helper.
 * They do nothing if that helper is null, and they drop replies when the base view or listener is
 * null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineReleaseLessonActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.coach.TMReleaseLessonAstrictVo;

import java.util.List;

public class TMMineReleaseLessonActivityPresenter extends TMBasePresenter {
    ITMMineReleaseLessonActivityView itmCoachClassListActivityView;

    public TMMineReleaseLessonActivityPresenter(ITMMineReleaseLessonActivityView itmCoachClassListActivityView) {
        super(itmCoachClassListActivityView);
        this.itmCoachClassListActivityView = itmCoachClassListActivityView;
    }

    public void postReleaseLessonList(String pageNum,
                                      final TMOneStateListener<List<TMLessonVo>> tmListener, String... data) {
        if (connectorUtil != null) {
            // Pages are requested 20 at a time. The extra data strings go to the helper unchanged.
            connectorUtil.postReleaseLessonList(TMUserInfor.getInstance().getUserId(), pageNum, "20", tmLessonVoList -> {
                if (itmBaseView != null) {
                    if (tmListener != null) {
                        tmListener.result(tmLessonVoList);
                    }
                }
            }, data);
        }
    }


    public void postReleaseLessonList_Single(String guid,
                                             final TMOneStateListener<TMLessonVo> tmListener, String... data) {
        if (connectorUtil != null) {
            connectorUtil.postReleaseLessonList_Single(TMUserInfor.getInstance().getUserId(), guid, tmVenueVoList -> {
                // Only the first element of a non-empty list is delivered, and a null or empty
                // list means the listener is not called.
                if (itmBaseView != null && tmListener != null && tmVenueVoList != null && tmVenueVoList.size() > 0) {
                    tmListener.result(tmVenueVoList.get(0));
                }
            }, data);
        }
    }


    public void getCoachLessonPermitList(TMOneStateListener<List<TMReleaseLessonAstrictVo>> listener) {
        if (connectorUtil != null) {
            // Coach level and user id are both read from TMUserInfor at call time, so a changed
            // level applies from the next call on.
            connectorUtil.getCoachLessonPermitList(TMUserInfor.getInstance().getCoachLevel(), TMUserInfor.getInstance().getUserId(), tmReleaseLessonAstrictVos -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmReleaseLessonAstrictVos);
                }
            });
        }
    }


}
