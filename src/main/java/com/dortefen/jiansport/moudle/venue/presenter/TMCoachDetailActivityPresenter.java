/*
 * Fetches a coach's profile and that coach's upcoming lessons for a detail screen, handing each
 * result to a caller-supplied TMOneStateListener. Each method builds a WYRequestData of key/value
 * pairs, sends it through a new TMRequestUtil, and in the WYListener success callback passes on
 * the response, or its lesson list. It does so only when both the inherited iwyBaseView and the
 * listener are non-null. The two requests are independent, so they may be issued in any order.
 */
package com.dortefen.jiansport.moudle.venue.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudle.venue.callBack.ITMCoachDetailActivityView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

public class TMCoachDetailActivityPresenter extends WYBasePresenter {


    public TMCoachDetailActivityPresenter(ITMCoachDetailActivityView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * The current user's own id is sent as seeUserId alongside the requested coachId.
     */
    public void getCoach(String coachId, final TMOneStateListener<TMUserVo> listener){
        new TMRequestUtil().getCoach(new WYRequestData().setKV("coachId",coachId)
                .setKV("seeUserId",TMUserInfor.getInstance().getUserId())
                , new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo response) {
                        if (iwyBaseView != null && listener != null) {
                            listener.result(response);
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable e) {

                    }

                });
    }

    /**
     * releaseId is sent under the key userId, and the request asks for the first page of at most
     * four lessons, with fromDayNum set to 7 and fromWait to 1.
     */
    public void postReleaseLessonList(String releaseId, String venueId, final TMOneStateListener<List<TMLessonVo>> listener){
        new TMRequestUtil().postReleaseLessonList( new WYRequestData().setKV("userId",releaseId)
                .setKV("fromWait","1")
                .setKV("fromDayNum","7")
                .setKV("venueId",venueId)
                        .setKV("page","1")
                        .setKV("rows","4")
                , new WYListener<TMLessonVo>() {
                    @Override
                    public void success(TMLessonVo response) {
                        if (iwyBaseView != null && listener != null) {
                            listener.result(response.getTmResLessonVOList());
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable e) {

                    }

                });
    }





}
