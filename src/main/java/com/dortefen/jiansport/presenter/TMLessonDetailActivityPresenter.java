/*
 * Serves the lesson detail screen: loading a lesson normally or for the user's own signup, the
 * signup and group signup lists, comments, venue detail, fees and the coach's release limits, and
 * posting a refund, a signup-code check or postDissolveLesson. Each method wraps the caller's
 * listener so results are forwarded only while itmBaseView and the listener are non-null. Each
 * request is skipped when the inherited connectorUtil is null. Several calls read the current
 * user's id, location or coach level from the TMUserInfor singleton when the method runs instead
 * of taking them as parameters, so they follow whatever user state is stored at that moment.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMLessonDetailActivityView;
import com.dortefen.jiansport.vo.coach.TMLessonSignupListVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.coach.TMReleaseLessonAstrictVo;
import com.dortefen.jiansport.vo.communityandprise.TMCommentVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMLessonDetailActivityPresenter extends TMBasePresenter {

    ITMLessonDetailActivityView itmClassDetailActivityView;


    public TMLessonDetailActivityPresenter(ITMLessonDetailActivityView iView) {
        super(iView);
        itmClassDetailActivityView = iView;
    }

    /**
     * Longitude and latitude are turned into strings by appending "", so a stored value of 116.4
     * is sent as "116.4"; both are read at the moment of the call.
     */
    public void getLesson_Normal(String lessonId, String venueId, final TMOneStateListener<TMLessonVo> listener) {
        if (connectorUtil != null)
            connectorUtil.getLesson_Normal(lessonId, venueId, TMUserInfor.getInstance().getMyLocationLongitude() + "", TMUserInfor.getInstance().getMyLocationLaitude() + "", new TMOneStateListener<TMLessonVo>() {
                @Override
                public void result(TMLessonVo tmLessonVo) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmLessonVo);
                }
            });
    }


    /**
     * Same as getLesson_Normal, with lessonSignupId placed between venueId and the coordinates.
     */
    public void getLesson_MySignup(String lessonId, String venueId, String lessonSignupId, final TMOneStateListener<TMLessonVo> listener) {
        if (connectorUtil != null)
            connectorUtil.getLesson_MySignup(lessonId, venueId, lessonSignupId, TMUserInfor.getInstance().getMyLocationLongitude() + "", TMUserInfor.getInstance().getMyLocationLaitude() + "", new TMOneStateListener<TMLessonVo>() {
                @Override
                public void result(TMLessonVo tmLessonVo) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmLessonVo);
                }
            });
    }


    /**
     * Asks for the signup list with the fixed "1" and "5", the same pair that
     * getLessonSignupGroupList uses.
     */
    public void getLessonSignupList(String lessonId, final TMOneStateListener<List<TMLessonSignupListVo>> listener) {
        if (connectorUtil != null)
            connectorUtil.getLessonSignupList_FromNormal(lessonId, "1", "5", new TMOneStateListener<List<TMLessonSignupListVo>>() {
                @Override
                public void result(List<TMLessonSignupListVo> tmLessonSignupListVos) {
                    if (listener != null)
                        if (itmBaseView != null)
                            listener.result(tmLessonSignupListVos);
                }
            });
    }

    /**
     * Group variant of getLessonSignupList, with the same fixed arguments and the same
     * listener-then-view check order.
     */
    public void getLessonSignupGroupList(String lessonId, final TMOneStateListener<List<TMLessonSignupListVo>> listener) {
        if (connectorUtil != null)
            connectorUtil.getLessonSignupGroupList(lessonId, "1", "5", new TMOneStateListener<List<TMLessonSignupListVo>>() {
                @Override
                public void result(List<TMLessonSignupListVo> tmLessonSignupListVos) {
                    if (listener != null)
                        if (itmBaseView != null)
                            listener.result(tmLessonSignupListVos);
                }
            });
    }

    /**
     * The stored current user id goes first and the userId parameter second; the outcome comes
     * back as a TMLessonVo.
     */
    public void postRefundLessonSignupOrder(String userId, String userType, final TMOneStateListener<TMLessonVo> listener) {
        if (connectorUtil != null)
            connectorUtil.postRefundLessonSignupOrder(TMUserInfor.getInstance().getUserId(), userId, userType, new TMOneStateListener<TMLessonVo>() {
                @Override
                public void result(TMLessonVo tmLessonVo) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmLessonVo);
                }
            });
    }


    /**
     * Argument order differs from postRefundLessonSignupOrder: the userId parameter comes first
     * and the stored current user id second, followed by userType and lessonCode.
     */
    public void postVerifyLessonSignupCode(String userId, String userType, String lessonCode, final TMOneStateListener<TMLessonSignupListVo> listener) {
        if (connectorUtil != null)
            connectorUtil.postVerifyLessonSignupCode(userId, TMUserInfor.getInstance().getUserId(), userType, lessonCode, new TMOneStateListener<TMLessonSignupListVo>() {
                @Override
                public void result(TMLessonSignupListVo tmLessonSignupListVo) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmLessonSignupListVo);
                }
            });
    }

    /**
     * Stored user id first, then the userId parameter, the same order as
     * postRefundLessonSignupOrder.
     */
    public void postDissolveLesson(String userId, final TMOneStateListener<TMLessonSignupListVo> listener) {
        if (connectorUtil != null)
            connectorUtil.postDissolveLesson(TMUserInfor.getInstance().getUserId(), userId, new TMOneStateListener<TMLessonSignupListVo>() {
                @Override
                public void result(TMLessonSignupListVo tmLessonSignupListVo) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmLessonSignupListVo);
                }
            });
    }


    /**
     * The fixed "39" is sent first, then userId, the stored user id and "1" and "20"; the whole
     * TMCommentVo, not a list, is forwarded.
     */
    public void getContentCommentList(String userId, final TMOneStateListener<TMCommentVo> listener) {
        if (connectorUtil != null)
            connectorUtil.getContentCommentMapList("39",userId, TMUserInfor.getInstance().getUserId(), "1", "20", new TMOneStateListener<TMCommentVo>() {
                @Override
                public void result(TMCommentVo tmCommentVos) {
                    if (listener != null)
                        if (itmBaseView != null)
                            listener.result(tmCommentVos);
                }
            });
    }

    /**
     * connectorUtil only decides whether the request is sent; the call itself goes through a
     * TMRequestConnectorUtil created here, with the stored user id ahead of productId and courId.
     */
    public void postLessonSignupFee(String productId, String courId, final TMOneStateListener<TMVenueCouponVO> listener) {
        if (connectorUtil != null)
            new TMRequestConnectorUtil().postLessonSignupFee(TMUserInfor.getInstance().getUserId(), productId, courId, new TMOneStateListener<TMVenueCouponVO>() {
                @Override
                public void result(TMVenueCouponVO tmVenueCouponVO) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmVenueCouponVO);
                }
            });
    }


    /**
     * Fetches venue detail for venueId and sportsTypeId and forwards it as one TMVenueVo.
     */
    public void getVenueDetal(String venueId, String sportsTypeId, final TMOneStateListener<TMVenueVo> listener) {
        if (connectorUtil != null)
            connectorUtil.getVenueDetal(venueId, sportsTypeId, new TMOneStateListener<TMVenueVo>() {
                @Override
                public void result(TMVenueVo tmVenueVo) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmVenueVo);
                }
            });
    }


    /**
     * Takes no ids: the coach level and user id are both read from TMUserInfor, so the result
     * depends on the user stored at call time.
     */
    public void getCoachLessonPermitList(final TMOneStateListener<List<TMReleaseLessonAstrictVo>> listener) {
        if (connectorUtil != null)
            connectorUtil.getCoachLessonPermitList(TMUserInfor.getInstance().getCoachLevel(), TMUserInfor.getInstance().getUserId(), new TMOneStateListener<List<TMReleaseLessonAstrictVo>>() {
                @Override
                public void result(List<TMReleaseLessonAstrictVo> tmReleaseLessonAstrictVos) {
                    if (itmBaseView != null)
                        if (listener != null)
                            listener.result(tmReleaseLessonAstrictVos);
                }
            });
    }
}
