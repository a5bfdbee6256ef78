/*
 * Sends the second step of publishing a lesson: postLesson passes every field through to
 * connectorUtil in the same order and relays the created TMLessonVo to the caller's listener.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMReleaseLessonNextActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

/**
 * @描述: 发布课程（第二步）Presenter
 */

public class TMReleaseClassLessonActivityPresenter extends TMBasePresenter {

    /**
     * The same object handed to the base constructor, kept here with its specific view type.
     */
    ITMReleaseLessonNextActivityView itmReleaseLessonNextActivityView;

    public TMReleaseClassLessonActivityPresenter(ITMReleaseLessonNextActivityView view) {
        super(view);
        this.itmReleaseLessonNextActivityView = view;
    }

    /**
     * 发布课程
     *
     * @param sportTypeId      运动类目
     * @param lessonType       课程类型
     * @param title            课程名称
     * @param labels           课程标签
     * @param description      课程介绍
     * @param crowd            适合人群
     * @param attention        注意事项
     * @param fee              价格（分）
     * @param lessonToWeekType 固定时间类型
     * @param weekNum          周几
     * @param listener         发布成功回调
     */
    public void postLesson(String sportTypeId, String lessonType, String title, String labels, String description,
                           String crowd, String attention, String fee, String address, String district,
                           String longitude, String latitude, String peopleMin, String peopleMax,
                           String beginTime, String endTime, String userId, String venueId,
                           String lessonToWeekType, String weekNum, String beginTimeToWeek, String endTimeToWeek,
                           final TMOneStateListener<TMLessonVo> listener) {
        // Without connectorUtil nothing is sent and the listener is never called, so the caller
        // receives no result at all.
        if (connectorUtil != null) {
            connectorUtil.postLesson(sportTypeId, lessonType, title, labels, description, crowd, attention, fee,
                    address, district, longitude, latitude, peopleMin, peopleMax, beginTime, endTime, userId, venueId,
                    lessonToWeekType, weekNum, beginTimeToWeek, endTimeToWeek, tmLessonVo -> {
                        // 页面还在时才回调
                        if (listener != null && itmBaseView != null) {
                            // A null listener is allowed; the result is then dropped, just as it
                            // is when itmBaseView has been cleared.
                            listener.result(tmLessonVo);
                        }
                    });
        }
    }
}
