/*
 * Forwards student- and coach-side lesson, need and signup queries, signup confirmation and
 * auth-code submission to the inherited connectorUtil, and relays each reply to the caller's
 * listener. Each relay first checks that the stored view and the listener are non-null. List
 * queries pass a page with a fixed "20" and hand the list on unchanged. The _single variants look
 * up by module id and pass on only the first element.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMMineClassDemandListView;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMMineClassDemandListPresenter extends TMBasePresenter
{
    /**
     * Set once in the constructor; the callbacks here only test it for null.
     */
    ITMMineClassDemandListView mineClassDemandListView;

    public TMMineClassDemandListPresenter(ITMMineClassDemandListView mineClassDemandList)
    {
        // The same view goes both to the base class and to this field, so the null checks below
        // test the instance supplied here.
        super(mineClassDemandList);
        this.mineClassDemandListView = mineClassDemandList;
    }

    public void getMyLessonList(String lessonId, String page, final TMOneStateListener<List<TMCoachStudentMoudleVo>> result)
    {
        // The list reaches the listener as received, including null or empty, and nothing is
        // relayed when the listener is null.
        connectorUtil.getMyLessonList(lessonId, page, "20", result1 -> {
            List<TMCoachStudentMoudleVo> tmCoachStudentMoudleVo = result1;
            if (mineClassDemandListView != null && result != null)
                result.result(tmCoachStudentMoudleVo);
        });
    }

    public void getMyLessonList_single(String lessonId, String moudleId, final TMOneStateListener<TMCoachStudentMoudleVo> result)
    {
        connectorUtil.getMyLessonList_single(lessonId, moudleId, result1 -> {
            List<TMCoachStudentMoudleVo> tmCoachStudentMoudleVo = result1;
            // Only the first element is relayed. A reply of three items yields item 0, while a
            // null or empty reply produces no callback at all, so callers must not wait for one.
            if (mineClassDemandListView != null && result != null && tmCoachStudentMoudleVo != null && tmCoachStudentMoudleVo.size() > 0)
                result.result(tmCoachStudentMoudleVo.get(0));
        });
    }

    public void getMyNeedList(String studentId, String page, final TMOneStateListener<List<TMCoachStudentMoudleVo>> result)
    {
        connectorUtil.getMyNeedList(studentId, page, "20", result1 -> {
            List<TMCoachStudentMoudleVo> tmCoachStudentMoudleVo = result1;
            if (mineClassDemandListView != null && result != null)
                result.result(tmCoachStudentMoudleVo);
        });
    }

    public void getMyNeedList_single(String studentId, String moudleId, final TMOneStateListener<TMCoachStudentMoudleVo> result)
    {
        connectorUtil.getMyNeedList_single(studentId, moudleId, result1 -> {
            List<TMCoachStudentMoudleVo> tmCoachStudentMoudleVo = result1;
            // Same first-element rule as the lesson lookup: the caller gets either one item or no
            // call.
            if (mineClassDemandListView != null && result != null && tmCoachStudentMoudleVo != null && tmCoachStudentMoudleVo.size() > 0)
                result.result(tmCoachStudentMoudleVo.get(0));
        });
    }

    public void getMySignupLessonList(String studentId, String page, final TMOneStateListener<List<TMCoachStudentMoudleVo>> result)
    {
        connectorUtil.getMySignupLessonList(studentId, page, "20", result1 -> {
            List<TMCoachStudentMoudleVo> tmCoachStudentMoudleVo = result1;
            if (mineClassDemandListView != null && result != null)
                result.result(tmCoachStudentMoudleVo);
        });
    }

    public void getMySignupLessonList_single(String studentId, String moudleId, final TMOneStateListener<TMCoachStudentMoudleVo> result)
    {
        connectorUtil.getMySignupLessonList_single(studentId, moudleId, result1 -> {
            List<TMCoachStudentMoudleVo> tmCoachStudentMoudleVo = result1;
            if (mineClassDemandListView != null && result != null && tmCoachStudentMoudleVo != null && tmCoachStudentMoudleVo.size() > 0)
                result.result(tmCoachStudentMoudleVo.get(0));
        });
    }

    public void postAffirmLessonSignup(String signupId, String lessonId, final TMOneStateListener result)
    {
        // The raw listener type is used, so the reply object is passed on untyped and the caller
        // must cast it.
        connectorUtil.postAffirmLessonSignup(signupId, lessonId, new TMOneStateListener()
        {
            @Override
            public void result(Object object)
            {
                if (mineClassDemandListView != null && result != null)
                    result.result(object);
            }
        });
    }

    public void postInsertAuthCode(String recordId, String authCode, final TMListener<String> result){
        connectorUtil.postInsertAuthCode(recordId, authCode, new TMListener<String>() {
            @Override
            public void success(String vo) {
                // Success is gated on both view and listener, but failed below calls result
                // without a check, so result must not be null.
                if (mineClassDemandListView != null && result != null)
                    result.success(vo);
            }

            @Override
            public void failed(String failMessage) {
                result.failed(failMessage);
            }

            // An error reply reaches neither listener method, so callers get no callback in that
            // case.
            @Override
            public void error(String errorMessage) {

            }
        });
    }

}
