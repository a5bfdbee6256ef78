/*
 * Presenter for the demand list screen: it loads the sport types used to filter needs, pages
 * through needs near the stored location, submits a coach's signup for a need and fetches the
 * invitation list. Each method forwards to the inherited connectorUtil, taking user and coach ids
 * from the TMUserInfor singleton. It hands the callback value to the listener only while the
 * stored view and the listener are both non-null.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMDemandListView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMDemandListPresenter extends TMBasePresenter {
    ITMDemandListView itmDemandListView;

    public TMDemandListPresenter(ITMDemandListView itmDemandListView) {
        super(itmDemandListView);
        this.itmDemandListView = itmDemandListView;
    }

    /**
     * 获取涉及到的需求运动类型
     *
     * @param listener 获取需求运动类型的回调
     */
    public void getDemandSportTypeList(TMOneStateListener<List<TMSportCategoryVo>> listener) {
        // The fixed string "fromStudentNeed" is passed as a trailing argument after the callback,
        // distinct from the user and coach ids that precede it.
        connectorUtil.getSportTypeList_FromCoachLookDemand(TMUserInfor.getInstance().getUserId(),TMUserInfor.getInstance().getCoachId(), vo -> {
            if (itmDemandListView != null && listener != null) {
                listener.result(vo);
            }
        },"fromStudentNeed");
    }
    /**
     * 获取需求列表
     *
     * @param sportTypeId 运动类型id
     * @param listener    回调
     */
    public void getNeedList(String sportTypeId, String page, TMOneStateListener<List<TMCoachStudentMoudleVo>> listener, String... fromType) {
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        // Page size is fixed at the string "20", so callers only advance page. The fromType
        // varargs are forwarded unchanged, which is an empty array when the caller gives none.
        connectorUtil.getNeedList(TMUserInfor.getInstance().getUserId(),sportTypeId, TMUserInfor.getInstance().getCoachId(),tmsp.getString(
                "myLocationLongitude"),
                tmsp.getString(
                        "myLocationLatitude"), page, "20", vo -> {
                    if (itmDemandListView != null && listener != null) {
                        listener.result(vo);
                    }
                },fromType);
    }

    public void postApplyStudentNeedSignup(String needId, String teacherId, String signupFee, TMOneStateListener listener) {
        // The callback's value is discarded and the raw listener always receives an empty string,
        // so callers learn only that the callback ran.
        connectorUtil.postApplyStudentNeedSignup(needId, teacherId, signupFee, vo -> {
            if (listener != null && itmDemandListView != null) {
                listener.result("");
            }
        });
    }

    /**
     * TMStudent的邀请教练列表
     */
    public void getInviteTMStudentNeedList(TMOneStateListener<List<TMCoachStudentMoudleVo>> listener){
        connectorUtil.getInviteTMStudentNeedList(TMUserInfor.getInstance().getCoachId(),TMUserInfor.getInstance().getUserId(), vo -> {
            if(itmDemandListView!=null&&listener!=null){
                listener.result(vo);
            }
        });
    }

}
