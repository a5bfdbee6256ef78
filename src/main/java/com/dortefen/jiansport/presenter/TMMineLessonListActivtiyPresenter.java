/*
 * Requests the lessons the signed-in user has signed up for, a single one of those lessons, or a
 * sign-up record, and passes each reply to a listener. Every call uses the user id from the
 * TMUserInfor singleton and the inherited request helper. A reply is dropped when the base view or
 * the listener is null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineJoinLessonListActivtiyView;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

public class TMMineLessonListActivtiyPresenter extends TMBasePresenter {

    ITMMineJoinLessonListActivtiyView itmMineClassListActivtiyView;

    public TMMineLessonListActivtiyPresenter(ITMMineJoinLessonListActivtiyView itmMineClassListActivtiyView) {
        super(itmMineClassListActivtiyView);
        this.itmMineClassListActivtiyView = itmMineClassListActivtiyView;
    }

    public void postSignupLessonList(String pageNum, final TMOneStateListener<List<TMLessonVo>> tmListener, String... bundleKeyType) {
        if (connectorUtil != null) {
            // Page size is fixed at 20. The extra bundleKeyType strings are passed to the helper
            // unchanged.
            connectorUtil.postSignupLessonList(TMUserInfor.getInstance().getUserId(), pageNum, "20", tmVenueVoList -> {
                if (tmListener != null && itmBaseView != null) {
                    tmListener.result(tmVenueVoList);
                }
            }, bundleKeyType);
        }
    }

    public void postSignupLessonList_Single(String classId, final TMOneStateListener<TMLessonVo> tmListener, String... data) {
        if (connectorUtil != null) {
            connectorUtil.postSignupLessonList_Single(TMUserInfor.getInstance().getUserId(), classId, tmVenueVoList -> {
                // The single lookup still returns a list. Only its first element is delivered, so
                // a list of three yields just the first, and a null or empty list means no
                // callback.
                if (tmListener != null && itmBaseView != null && tmVenueVoList != null && tmVenueVoList.size() > 0) {
                    tmListener.result(tmVenueVoList.get(0));
                }
            }, data);
        }
    }


    public void getLessonSignup(String signUpId, TMOneStateListener<TMLessonSignupListVo> listener) {
        if (connectorUtil != null) {
            // signUpId picks one sign-up record, and it is requested together with the current
            // user's id.
            connectorUtil.getLessonSignup(TMUserInfor.getInstance().getUserId(), signUpId, tmLessonSignupListVo -> {
                if (itmBaseView != null && listener != null) {
                    listener.result(tmLessonSignupListVo);
                }
            });
        }
    }
}
