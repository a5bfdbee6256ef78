/*
 * Fetches the lesson tag list and the venue drop-down list for the lesson-publishing screen, using
 * the connectorUtil inherited from TMBasePresenter and handing each result to a listener the
 * caller passes in. Each callback is dropped if the listener is null or the base view reference is
 * null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMReleaseLessonActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

/**
 * @描述: 发布课程Presenter
 */

public class TMReleaseLessonActivityPresenter extends TMBasePresenter {

    ITMReleaseLessonActivityView itmReleaseClassActivityView;

    public TMReleaseLessonActivityPresenter(ITMReleaseLessonActivityView iTMBaseView) {
        super(iTMBaseView);
        this.itmReleaseClassActivityView = iTMBaseView;
    }

    /**
     * 获取课程标签
     */
    public void getLessonLabelList(TMOneStateListener<List<TMLessonSportVo>> listener) {
        if (connectorUtil != null) {
            connectorUtil.getLessonLabelList(tmLessonSportVos -> {
                // Both the listener and the view must still be set; otherwise the result is
                // silently discarded.
                if (listener != null && itmBaseView != null) {
                    listener.result(tmLessonSportVos);
                }
            });
        }
    }


    /**
     * 获取场馆下拉搜索数据
     */
    public void getVenueCombobox(TMOneStateListener<List<TMVenueVo>> listener) {
        if (connectorUtil != null) {
            // Longitude goes first, then latitude, each turned into a string by appending an empty
            // string to the stored location value.
            connectorUtil.getVenueCombobox(TMUserInfor.getInstance().getMyLocationLongitude() + ""
                    , TMUserInfor.getInstance().getMyLocationLaitude() + ""
                    , tmVenueVos -> {
                        if (listener != null && itmBaseView != null) {
                            listener.result(tmVenueVos);
                        }
                    });
        }
    }

    /**
     * 课程标签回调，可直接传给 getLessonLabelList
     */
    public interface ILessonLabelMarkList extends TMOneStateListener<List<TMLessonSportVo>> {
        /**
         * The default result below forwards each list here unchanged, so implementers need to
         * write only this method.
         */
        void onLessonLabelMarkListBack(List<TMLessonSportVo> classSportVos);

        @Override
        default void result(List<TMLessonSportVo> classSportVos) {
            onLessonLabelMarkListBack(classSportVos);
        }
    }
}
