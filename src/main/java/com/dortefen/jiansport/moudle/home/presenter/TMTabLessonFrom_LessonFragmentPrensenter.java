/*
 * Fetches lesson data for the lesson tab by building request parameters, sending them through
 * TMRequestUtil and passing the useful part of each response to a TMOneStateListener. The two
 * lesson methods use the same postLessonList endpoint. One sends the current user's id and
 * location, a request JSON filter and a page of 20 rows. The other sends a lessonId and keeps only
 * the first lesson returned. Each success callback reaches the listener only while the inherited
 * iwyBaseView and the listener are both non-null and the expected list is present; otherwise
 * nothing is delivered, so callers see no callback rather than an empty result.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.coach.TMReleaseLessonAstrictVo;

import java.util.ArrayList;
import java.util.List;

public class TMTabLessonFrom_LessonFragmentPrensenter extends WYBasePresenter {
    public TMTabLessonFrom_LessonFragmentPrensenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * postLessonList分页
     *
     * @param requestJson
     * @param page
     * @param listener
     */
    public void postLessonList(String requestJson, String page, TMOneStateListener<List<TMLessonVo>> listener) {
        // Location values are turned into text by string concatenation, and rows is fixed at "20",
        // so each page argument asks for one batch of at most 20 lessons.
        new TMRequestUtil().postLessonList(
                new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "")
                        .setKV("requestJson", requestJson)
                        .setKV("page", page)
                        .setKV("rows", "20")
                ,   //"20"添加分页
                new WYListener<TMLessonVo>() {
                    @Override
                    public void success(TMLessonVo data) {
                        // If the view has been cleared, the listener is missing, or the response
                        // has no lesson list, the result is dropped without any callback.
                        if (iwyBaseView != null && listener != null) {
                            if ((data != null) && (data.getTmResLessonVOList() != null)) {
                                listener.result(data.getTmResLessonVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {

                    }
                });
    }

    /**
     * postLessonList 按课程id获取单个课程
     *
     * @param lessonId
     * @param listener 参数: 列表中的第一个课程
     */
    public void postLessonList_Single(String lessonId, TMOneStateListener<TMLessonVo> listener) {
        // This calls the same endpoint as the paged method but sends lessonId instead of
        // requestJson, page and rows, so the single lesson still arrives wrapped in a list.
        new TMRequestUtil().postLessonList(
                new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "")
                        .setKV("lessonId", lessonId)
                ,
                new WYListener<TMLessonVo>() {
                    @Override
                    public void success(TMLessonVo data) {
                        if (iwyBaseView != null && listener != null) {
                            // The size check keeps get(0) from throwing on an empty list; if
                            // several lessons come back, only the first is delivered and the rest
                            // are ignored.
                            if ((data != null) && (data.getTmResLessonVOList() != null) && data.getTmResLessonVOList().size() > 0) {
                                listener.result(data.getTmResLessonVOList().get(0));
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {

                    }
                });
    }

    /**
     * getLessonLabelList
     *
     * @param listener 参数: tmResLessonLabelMapVOList
     */
    public void getLessonLabelList(TMOneStateListener<List<TMLessonSportVo>> listener) {
        // No parameters are sent, not even the user id, so the label list does not depend on who
        // is logged in or where they are.
        new TMRequestUtil().getLessonLabelList(
                new WYRequestData()
                ,
                new WYListener<TMLessonSportVo>() {
                    @Override
                    public void success(TMLessonSportVo data) {
                        if (iwyBaseView != null && listener != null) {
                            // The whole label list is handed over unchanged, in the order the
                            // response holds it.
                            if ((data != null) && (data.getTmResLessonLabelMapVOList() != null)) {
                                listener.result(data.getTmResLessonLabelMapVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {

                    }
                });
    }

    /**
     * getCoachLessonPermitList
     *
     * @param listener 参数: 允许的 lessonType 列表
     */
    public void getCoachLessonPermitList(TMOneStateListener<List<String>> listener) {
        // Like the label request, this sends empty request data, and the response type carries its
        // own list of permit entries.
        new TMRequestUtil().getCoachLessonPermitList(
                new WYRequestData()
                ,
                new WYListener<TMReleaseLessonAstrictVo>() {
                    @Override
                    public void success(TMReleaseLessonAstrictVo data) {
                        if (iwyBaseView != null && listener != null) {
                            if ((data != null) && (data.getTmResCoachLessonPermitVOList() != null)) {
                                // Each permit entry is reduced to its lessonType, keeping order
                                // and duplicates; for example, three permits with types A, B, A
                                // give [A, B, A]. Unlike the other callbacks, a present but empty
                                // permit list still reaches the listener as an empty list.
                                List<TMReleaseLessonAstrictVo> tmResCoachLessonPermitVOList = data.getTmResCoachLessonPermitVOList();
                                List<String> dataList = new ArrayList<>();
                                for (int i = 0; i < tmResCoachLessonPermitVOList.size(); i++) {
                                    dataList.add((tmResCoachLessonPermitVOList.get(i)).getLessonType());
                                }
                                listener.result(dataList);
                            }
                        }
                    }

                    @Override
                    public void fail(String errorMsg, Throwable throwable) {

                    }
                });
    }
}
