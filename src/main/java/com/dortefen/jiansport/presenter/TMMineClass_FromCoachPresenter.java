/*
 * Runs coach-side lesson and student-need queries, auth-code submission and need signup through
 * the inherited connectorUtil. The coach and user ids are filled in from the TMUserInfor singleton
 * when each request is made. A reply is relayed to the caller's listener only if the stored view
 * and the listener are non-null. Single-item lookups keep just the first element of the returned
 * list.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMClass_FromCoachView;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMMineClass_FromCoachPresenter extends TMBasePresenter
{
    ITMClass_FromCoachView itmClass_fromCoachView;

    public TMMineClass_FromCoachPresenter(ITMClass_FromCoachView mineClass_fromCoachPresenter)
    {
        super(mineClass_fromCoachPresenter);
        // Stored so that callbacks can test it for null; the same instance also goes to the base
        // class.
        this.itmClass_fromCoachView = mineClass_fromCoachPresenter;
    }

    public void getMyLessonList(String page, final TMOneStateListener<List<TMCoachStudentMoudleVo>> result, String... fromType)
    {
        // fromType is forwarded unchanged as varargs, so callers may pass none, one or several
        // values.
        connectorUtil.getMyLessonList(TMUserInfor.getInstance().getCoachId(), page, "20", result1 -> {
            List<TMCoachStudentMoudleVo> tmLessonDetail = result1;
            if (itmClass_fromCoachView != null && result != null)
                result.result(tmLessonDetail);
        }, fromType);
    }

    public void getMyLessonList_single(String moudleId, final TMOneStateListener<TMCoachStudentMoudleVo> result)
    {
        // A null or empty reply produces no callback; otherwise only index 0 is relayed.
        connectorUtil.getMyLessonList_single(TMUserInfor.getInstance().getCoachId(), moudleId, result1 -> {
            List<TMCoachStudentMoudleVo> tmLessonList = result1;
            if (itmClass_fromCoachView != null && result != null && tmLessonList != null && tmLessonList.size() > 0)
                result.result(tmLessonList.get(0));
        });
    }

    public void getInviteTMStudentNeedList(final TMOneStateListener<List<TMCoachStudentMoudleVo>> result)
    {
        // Both ids are read when the request is made, so a later change to the user info does not
        // alter a request already sent.
        connectorUtil.getInviteTMStudentNeedList(TMUserInfor.getInstance().getCoachId(), TMUserInfor.getInstance().getUserId(), result1 -> {
            List<TMCoachStudentMoudleVo> tmStudentMoudleVos = result1;
            if (itmClass_fromCoachView != null && result != null)
                result.result(tmStudentMoudleVos);
        });
    }

    public void getMySignupNeedList(final TMOneStateListener<List<TMCoachStudentMoudleVo>> result)
    {
        connectorUtil.getMySignupNeedList(TMUserInfor.getInstance().getCoachId(), result1 -> {
            List<TMCoachStudentMoudleVo> tmStudentMoudleVos = result1;
            if (itmClass_fromCoachView != null && result != null)
                result.result(tmStudentMoudleVos);
        });
    }

    public void postInsertAuthCode(String recordId, String authCode, final TMListener<String> result){
        connectorUtil.postInsertAuthCode(recordId, authCode, new TMListener<String>() {
            @Override
            public void success(String vo) {
                if (itmClass_fromCoachView != null && result != null)
                    result.success(vo);
            }

            @Override
            public void failed(String failMessage) {
                // Unlike success, failure is passed on without a null check, so result must not be
                // null.
                result.failed(failMessage);
            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }

    public void postApplyStudentNeedSignup(String needId, String mineCoachId, String signUpFee, final TMOneStateListener result)
    {
        // The connector's reply is not used. Callers get an empty string as a bare completion
        // signal, and only once a reply arrives.
        connectorUtil.postApplyStudentNeedSignup(needId, mineCoachId, signUpFee, result1 -> {
            if (result != null && itmClass_fromCoachView != null){
                result.result("");
            }
        });
    }

}
