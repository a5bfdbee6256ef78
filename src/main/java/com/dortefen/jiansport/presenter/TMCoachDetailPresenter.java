/*
 * Fetches a coach's profile, lessons and comments, plus a follow action, and passes each result to
 * the coach-detail view. Each call goes through the inherited connectorUtil with an anonymous
 * callback, and a result is delivered only when the view reference is not null. The follow action
 * differs from the others, reporting only completion to a caller-supplied listener.
 */
package com.dortefen.jiansport.presenter;

import com.google.gson.Gson;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMCoachDetailView;
import com.dortefen.jiansport.vo.communityandprise.TMCommunityVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMCoachDetailPresenter extends TMBasePresenter{
    ITMCoachDetailView itmCoachDetailView;

    public TMCoachDetailPresenter(ITMCoachDetailView itmCoachDetailView) {
        super(itmCoachDetailView);
        this.itmCoachDetailView = itmCoachDetailView;
    }


    public void getTeacher(String userId,String teacherId){
        connectorUtil.getTeacher(userId, teacherId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmCoachDetailView!=null){
                    // The untyped response is cast to a single TMCoachStudentMoudleVo, not a list.
                    itmCoachDetailView.getTeacher((TMCoachStudentMoudleVo)o);
                }
            }
        });
    }

    public void getLessonList(String teacherId ,String longitude,String latitude){
        // This queries by teacher with a null sport type, and passes empty strings for page and
        // rows instead of numbers.
        connectorUtil.getLessonList(teacherId,null,longitude,latitude,"","", new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmCoachDetailView!=null){
                    itmCoachDetailView.getLessonList((List<TMCoachStudentMoudleVo>)o);
                }
            }
        });
    }

    /**
     * 查找用户评论列表
     */
    public void getContentCommentList(String userId,String fromTo,String fromId){
        // Only the first page is requested, with at most "20" rows.
        connectorUtil.getContentCommentList(userId,fromTo,fromId,"1","20", new TMOneStateListener() {
            @Override
            public void result(Object o) {
                if (itmCoachDetailView!=null){
                    // Serialising the response back to JSON and parsing it as TMCommunityVo turns
                    // whatever generic object Gson produced into the typed value object.
                    itmCoachDetailView.getContentCommentList(new Gson().fromJson(new Gson().toJson(o), TMCommunityVo.class));
                }
            }
        });
    }

    public void postContentFollow(String userId, String fromeType, String beUserId, final TMOneStateListener tmOneStateListener){
        connectorUtil.postContentFollow(userId, fromeType, beUserId, new TMOneStateListener() {
            @Override
            public void result(Object o) {
                // This checks the base-class itmBaseView, not itmCoachDetailView, and passes an
                // empty string, so the listener learns only that the call finished.
                if (itmBaseView!=null){
                    tmOneStateListener.result("");
                }
            }
        });
    }

}
