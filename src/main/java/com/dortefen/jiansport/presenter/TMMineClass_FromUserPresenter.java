/*
 * Passes requests for a user's list and single-entry lookups, lesson signups and signup
 * confirmation to connectorUtil, then hands each result to the caller's listener. Each method
 * wraps the caller's listener in its own callback. That callback passes the result on only when
 * both the view stored at construction and the listener are non-null. List calls use a fixed page
 * size of 20, and the single-entry lookups pass on only the first element of the returned list.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMMineClass_FromUserView;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMMineClass_FromUserPresenter extends TMBasePresenter {

    /**
     * The view kept from the constructor. Every callback in this class checks it for null, so
     * results are dropped while it is null.
     */
    ITMMineClass_FromUserView itmMineClassView;

    public TMMineClass_FromUserPresenter(ITMMineClass_FromUserView view) {
        super(view);
        this.itmMineClassView = view;
    }

    /**
     * 获取录像列表
     *
     * @param userId
     * @param pageIndex
     * @param listener
     */
    public void getMyNeedList(String userId, String pageIndex,
                              final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener) {
        // The page size goes in as the string "20" built from 20 + "", and pageIndex is passed
        // through unchanged.
        connectorUtil.getMyNeedList(userId, pageIndex, 20 + "", new TMOneStateListener<List<TMCoachStudentMoudleVo>>() {
            @Override
            public void result(List<TMCoachStudentMoudleVo> vo) {
                // The result is forwarded as received, so a null or empty list still reaches the
                // listener.
                if (itmMineClassView != null && listener != null) {
                    listener.result(vo);
                }
            }
        });
    }

    /**
     * 获取单个录像信息
     *
     * @param userId
     * @param demandId
     * @param listener
     */
    public void getMyNeedList_single(String userId, String demandId, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        connectorUtil.getMyNeedList_single(userId, demandId, new TMOneStateListener<List<TMCoachStudentMoudleVo>>() {
            @Override
            public void result(List<TMCoachStudentMoudleVo> voList) {
                // Only the first element is relayed. For example, a two-entry list gives the
                // listener index 0 only, and a null or empty list means the listener is never
                // called.
                if (itmMineClassView != null && listener != null && voList != null && voList.size() > 0) {
                    listener.result(voList.get(0));
                }
            }
        });
    }

    /**
     * 获取约课列表
     *
     * @param userId
     * @param pageIndex
     * @param listener
     */
    public void getMySignupLessonList(String userId, String pageIndex, final TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String... fromType) {
        // The fromType varargs are forwarded unchanged and may be an empty array when the caller
        // gives none.
        connectorUtil.getMySignupLessonList(userId, pageIndex, "20",
                new TMOneStateListener<List<TMCoachStudentMoudleVo>>() {
                    @Override
                    public void result(List<TMCoachStudentMoudleVo> vo) {
                        if (itmMineClassView != null && listener != null) {
                            listener.result(vo);
                        }
                    }
                }, fromType);
    }

    /**
     * 获取单个约课信息
     *
     * @param demandId
     * @param listener
     */
    public void getMySignupLessonList_single(String demandId, final TMOneStateListener<TMCoachStudentMoudleVo> listener) {
        // The user id comes from the TMUserInfor singleton instead of a parameter, so the
        // currently stored user is always queried.
        connectorUtil.getMySignupLessonList_single(TMUserInfor.getInstance().getUserId(), demandId, new TMOneStateListener<List<TMCoachStudentMoudleVo>>() {
            @Override
            public void result(List<TMCoachStudentMoudleVo> voList) {
                if (itmMineClassView != null && listener != null && voList != null && voList.size() > 0) {
                    listener.result(voList.get(0));
                }

            }
        });
    }

    /**
     * 确认约课
     *
     * @param lessonSingupId
     * @param userId
     * @param onStateListener
     */
    public void postAffirmLessonSignup(String lessonSingupId, String userId, final TMOneStateListener onStateListener) {
        // The caller's listener is a raw TMOneStateListener, so the String result is handed over
        // without a generic type on the caller's side.
        connectorUtil.postAffirmLessonSignup(lessonSingupId, userId, new TMOneStateListener<String>() {
            @Override
            public void result(String vo) {
                if (itmMineClassView != null && onStateListener != null) {
                    onStateListener.result(vo);
                }

            }
        });
    }


}
