/*
 * Wraps class-detail requests around the inherited connector: lesson, teacher, comments, signup
 * list, cancelling, deleting, confirming signups and inserting an auth code. Each method hands the
 * response to a listener passed in by the caller, not to the view. The view field only gates
 * delivery, so a successful result reaches the caller only when both the view field and that
 * listener are non-null. The methods share no state beyond the view and the connector, so they may
 * be called in any order.
 */
package com.dortefen.jiansport.presenter;

import com.google.gson.Gson;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMClassDetailView;
import com.dortefen.jiansport.vo.TMClassSignupUserVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMClassDetailPresneter extends TMBasePresenter {


    /**
     * Used only for null checks; no method here calls into it.
     */
    ITMClassDetailView itmClassDetailView;

    public TMClassDetailPresneter(ITMClassDetailView itmClassDetailView) {
        super(itmClassDetailView);
        this.itmClassDetailView = itmClassDetailView;
    }


    public void getLesson(String lessonId,String userId,final TMOneStateListener<TMCoachStudentMoudleVo> listener){
        // Longitude and latitude come from values saved earlier under myLocationLongitude and
        // myLocationLatitude, read fresh on every call. Whatever getString returns for a missing
        // key is sent as it is.
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        connectorUtil.getLesson(lessonId, userId, tmsp.getString("myLocationLongitude"),
                tmsp.getString("myLocationLatitude"), new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmClassDetailView != null){
                    if(listener != null){
                        listener.result((TMCoachStudentMoudleVo)o);
                    }
                }
            }
        });
    }

    /**
     * The result is cast straight to TMCoachStudentMoudleVo, as in getLesson.
     */
    public void getTeacher(String userId,String teacherId,final TMOneStateListener<TMCoachStudentMoudleVo> listener){
        connectorUtil.getTeacher(userId, teacherId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmClassDetailView != null){
                    if(listener != null){
                        listener.result((TMCoachStudentMoudleVo)o);
                    }
                }
            }
        });
    }

    public void getContentCommentList(final String userId,String fromId,final TMOneStateListener<TMCommunityVo> listener){
        // Only userId and fromId vary between calls; "22", "1" and "20" are sent every time.
        connectorUtil.getContentCommentList(userId, "22", fromId, "1", "20", new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmClassDetailView != null){
                    if(listener != null){
                        // Serializes the untyped result back to JSON with Gson and parses it into
                        // TMCommunityVo instead of casting it. A response of any JSON-compatible
                        // shape with matching fields therefore becomes the typed object.
                        listener.result(new Gson().fromJson(new Gson().toJson(o), TMCommunityVo.class));
                    }
                }
            }
        });
    }

    public void getLessonSignupList(String lessonId, final TMOneStateListener<List<TMClassSignupUserVo>> listener){
        connectorUtil.getLessonSignupList(lessonId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmClassDetailView != null){
                    if(listener != null){
                        // Unchecked cast: element types are not verified here, so a mismatch only
                        // shows when an element is read as TMClassSignupUserVo.
                        listener.result((List<TMClassSignupUserVo>)o);
                    }
                }
            }
        });
    }

    public void postCancelLessonSignup(String lessonId, String userId,final TMOneStateListener listener){
        connectorUtil.postCancelLessonSignup(lessonId, userId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmClassDetailView != null){
                    if(listener != null){
                        // The raw response object is passed on untouched, and callers decide how
                        // to read it.
                        listener.result(o);
                    }
                }
            }
        });
    }

    public void postDelLesson(String lessonId,String teacherId,final TMOneStateListener listener){
        connectorUtil.postDelLesson(lessonId, teacherId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmClassDetailView != null){
                    if(listener != null){
                        listener.result(o);
                    }
                }
            }
        });
    }

    public void postAffirmLessonSignup(String lessonId,String userId,final TMOneStateListener listener){
        connectorUtil.postAffirmLessonSignup(lessonId, userId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmClassDetailView != null){
                    if(listener != null){
                        listener.result(o);
                    }
                }
            }
        });
    }

    /**
     * Uses the three-way TMListener rather than a single result callback, so success and failure
     * reach the caller through separate methods.
     */
    public void postInsertAuthCode(String lessonId,String authCode,final TMListener<String> listener){
        connectorUtil.postInsertAuthCode(lessonId, authCode, new TMListener<String>() {
            @Override
            public void success(String vo) {
                if(itmClassDetailView != null){
                    if(listener != null){
                        listener.success(vo);
                    }
                }
            }

            @Override
            public void failed(String failMessage) {
                listener.failed(failMessage);
            }

            @Override
            public void error(String errorMessage) {

            }
        });
    }


}
