/*
 * Forwards user-detail requests from an ITMUserDetailView screen through a TMRequestConnectorUtil
 * created in the constructor: another user's profile, follow, profile update, upload token and
 * dictionary. Most callbacks are dropped once itmBaseView, inherited from TMBasePresenter, is
 * null, or when the listener is null. The profile update and upload token callbacks pass results
 * straight on with neither check.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMUserDetailView;
import com.dortefen.jiansport.vo.TMTabVo;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMUserDetailPreseneter extends TMBasePresenter {
    ITMUserDetailView itmUserDetailView;
    /**
     * Set in the constructor, so it is non-null afterwards unless reassigned, and the null checks
     * below only matter in that case.
     */
    TMRequestConnectorUtil connectorUtil;

    public TMUserDetailPreseneter(ITMUserDetailView itmBaseView) {
        super(itmBaseView);
        itmUserDetailView = itmBaseView;
        connectorUtil = new TMRequestConnectorUtil();
    }

    public void getUserInfo(String otherUserId, final TMOneStateListener<TMUserVo> listener) {
        if (connectorUtil != null) {
            // The viewed user's id goes first and the current user's id, read from TMUserInfor at
            // call time, goes second.
            connectorUtil.getUserInfo_FromOtherUser(otherUserId, TMUserInfor.getInstance().getUserId(), new TMOneStateListener<TMUserVo>() {
                @Override
                public void result(TMUserVo vo) {
                    if (itmBaseView == null) {
                        return;
                    }

                    if (listener != null) {
                        listener.result(vo);
                    }
                }
            });
        }
    }

    public void postContentFollow(String type, String actualActivityId, String actualUserId, final TMOneStateListener<TMUserContentVo> listener) {
        if (connectorUtil != null) {
            // The type and ids are forwarded unchanged; the result goes to the listener only while
            // the view is still attached.
            connectorUtil.postContentFollow(type, actualActivityId, actualUserId, new TMOneStateListener<TMUserContentVo>() {
                @Override
                public void result(TMUserContentVo vo) {
                    if (itmBaseView == null) {
                        return;
                    }

                    if (listener != null) {
                        listener.result(vo);
                    }
                }
            });
        }
    }

    /**
     * Seventeen strings are forwarded unchanged in the same order; since every parameter is a
     * String, the compiler cannot catch two swapped arguments, so the order must match
     * connectorUtil.postUpdateUserInfo exactly.
     */
    public void postUpdateUserInfo(String userId, String versionNo, String actualImgUrl, String actualNickname,
                                   String actualGendr, String actualLocation, String actualHobby, String actualDetail,
                                   String phoneNum, String documentNum, String country, String actualStature, String actualWeight,
                                   String birthDate, String paperType, String countryCode, String preCountryCode, final TMOneStateListener<TMUserVo> listener) {
        if (connectorUtil != null) {
            connectorUtil.postUpdateUserInfo(userId, versionNo, actualImgUrl, actualNickname, actualGendr, actualLocation, actualHobby, actualDetail,
                    phoneNum, documentNum, country, actualStature, actualWeight, birthDate, paperType, countryCode, preCountryCode, (vo) -> {
                        // Neither the view nor the listener is checked, so the listener must be
                        // non-null and is called even after the view is gone.
                        listener.result(vo);
                    });
        }
    }

    public void getTMUploadToken(final TMOneStateListener<String> listener) {
        if (connectorUtil != null) {
            connectorUtil.getTMUploadToken(new TMOneStateListener<String>() {
                @Override
                public void result(String s) {
                    // Same as the update: the listener must be non-null, and the token string is
                    // passed on unchecked.
                    listener.result(s);
                }
            });
        }
    }

    public void getDictionary(final TMOneStateListener<List<TMTabVo>> listener) {
        if (connectorUtil != null) {
            connectorUtil.getDictionary(new TMOneStateListener<List<TMTabVo>>() {
                @Override
                public void result(List<TMTabVo> list) {
                    // Dropped once the view is gone, so a late dictionary result does not reach a
                    // closed screen.
                    if (itmBaseView == null) {
                        return;
                    }

                    if (listener != null) {
                        listener.result(list);
                    }
                }
            });
        }
    }

}
