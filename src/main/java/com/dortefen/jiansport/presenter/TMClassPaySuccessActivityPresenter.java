/*
 * Supplies data for the page shown after a class payment: the companions signed up for a lesson,
 * recommended lessons by label, and one lesson's details. Each request adds the current user id
 * from TMUserInfor, and the lesson queries also send the stored longitude and latitude as strings.
 * Results reach the listener only when both the listener and the base-class view are non-null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMClassPaySuccessActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;

import java.util.List;

public class TMClassPaySuccessActivityPresenter extends TMBasePresenter {
    ITMClassPaySuccessActivityView itmClassPaySuccessActivityView;
    public TMClassPaySuccessActivityPresenter(ITMClassPaySuccessActivityView itmBaseView) {
        super(itmBaseView);
        this.itmClassPaySuccessActivityView = itmBaseView;
    }

    /** 获得报名同伴列表 **/
    public void getLessonSignupList(String lessonId, final TMOneStateListener<List<TMLessonSignupListVo>> listener) {
        if(connectorUtil != null) {
            // The two values after the lesson id are sent as the fixed strings "1" and "99999".
            connectorUtil.getLessonSignupList_FromSingleUser(TMUserInfor.getInstance().getUserId(), lessonId, "1", "99999", list -> {
                if(listener != null) {
                    if(itmBaseView != null) {
                        listener.result(list);
                    }
                }
            });
        }
    }

    /** 根据标签 请求推荐课程列表 **/
    public void postLessonList(String labels, final TMOneStateListener<List<TMLessonVo>> listener) {
        if (connectorUtil != null) {
            TMRequestConnectorUtil requestConnectorUtil = connectorUtil;
            // Labels are sent as a ready-made query fragment, so labels "a,b" becomes
            // "&labels=a,b"; the fixed strings "1" and "2" fill the next two parameters.
            requestConnectorUtil.postLessonList(
                    TMUserInfor.getInstance().getUserId(),
                    TMUserInfor.getInstance().getMyLocationLongitude() + "",
                    TMUserInfor.getInstance().getMyLocationLaitude() + "",
                    "&labels=" + labels,
                    "1",
                    "2", list -> {
                        if(itmBaseView != null && listener != null) {
                            listener.result(list);
                        }

                    }
            );
        }
    }

    /** 普通获得课程信息 **/
    public void getLesson_Normal(final String lessonIds, final TMOneStateListener<TMLessonVo> listener) {
        if(connectorUtil != null) {
            // Location values become strings through + "", so a longitude of 113.5 is sent as
            // "113.5".
            connectorUtil.getLesson_Normal(TMUserInfor.getInstance().getUserId(),
                    lessonIds,
                    TMUserInfor.getInstance().getMyLocationLongitude() + "",
                    TMUserInfor.getInstance().getMyLocationLaitude() + "", vo -> {
                    if(itmBaseView != null && listener != null) {
                        listener.result(vo);
                    }
                });
        }
    }
}
