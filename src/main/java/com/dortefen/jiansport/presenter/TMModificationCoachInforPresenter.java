/*
 * Coach-profile editing: each method forwards its arguments to the inherited connectorUtil, and
 * the async callback hands the result to the view or to a caller-supplied listener. Results are
 * delivered only while the stored view reference is non-null, and callers' listeners are also
 * null-checked. Profile and SMS results go straight to view methods, while profile updates, upload
 * tokens and sport-category changes report through listeners. The category add, update and delete
 * calls share one adapter pattern that turns server errors into plain failures.
 */
package com.dortefen.jiansport.presenter;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.view.IView.ITMModificationCoachInforView;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

/**
 * Presenter: 修改教练信息Presenter
 */

public class TMModificationCoachInforPresenter extends TMBasePresenter {
    /**
     * Set only in the constructor in the shown code; every callback below checks it for null
     * before passing any result on.
     */
    ITMModificationCoachInforView modificationCoachInforView;

    public TMModificationCoachInforPresenter(ITMModificationCoachInforView modificationCoachInforView) {
        super(modificationCoachInforView);
        this.modificationCoachInforView = modificationCoachInforView;
    }

    /**
     * 获取短信验证码
     */
    public void postSMSVerificationCode(String phoneStr) {
        // The response object is handed to the view unchanged; no listener is involved.
        connectorUtil.postSMSVerificationCode(phoneStr, o -> {
            if (modificationCoachInforView != null)
                modificationCoachInforView.postSMSVerificationCode(o);
        });
    }

    /**
     * 获取教练个人信息
     */
    public void getTeacher(String userId, String teacherId) {
        // Same pattern as the SMS call: the fetched object goes directly to the view's getTeacher.
        connectorUtil.getTeacher(userId, teacherId, o -> {
            if (modificationCoachInforView != null)
                modificationCoachInforView.getTeacher(o);
        });
    }

    /**
     * 修改教练信息
     */
    public void postUpdateTeacher(String teacherId, String userId, String phoneNum, String headImg, String address, String longitude, String latitude, TMOneStateListener listener) {
        // The lambda only covers the success path; the toast appears before any null check, so it
        // shows even when the view is gone.
        connectorUtil.postUpdateTeacher(teacherId, userId, phoneNum, headImg, address, longitude, latitude, o -> {
            showToast("修改成功");
            if (listener != null) {
                // The caller receives an empty string, not the server response, so it learns only
                // that the update succeeded.
                if (modificationCoachInforView != null) listener.result("");
            }

        });
    }

    /**
     * 获取token
     */
    public void getTMUploadToken(TMOneStateListener<String> listener) {
        connectorUtil.getTMUploadToken(o -> {
            if (listener != null) {
                // Unlike the profile update, the token value itself is passed through to the
                // caller.
                if (modificationCoachInforView != null) listener.result(o);
            }

        });
    }

    /**
     * 添加教练运动类目
     */
    public void postTeacherSports(String sportTypeId, String teachingAge, String teachingSlogan, String teacherId, TMListener listener) {
        // An anonymous adapter wraps the caller's listener so each outcome can be gated on the
        // view and reshaped before delivery.
        connectorUtil.postTeacherSports(sportTypeId, teachingAge, teachingSlogan, teacherId, new TMListener() {
            @Override
            public void success(Object data) {
                // The server's data is dropped and an empty string sent instead, so the caller
                // must refetch the list to see the new category.
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.success("");
                }
            }

            @Override
            public void failed(String failMessage) {
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.failed(failMessage);
                }
            }

            // Server errors are routed to the caller's failed method, so the caller cannot tell an
            // error from a failure.
            @Override
            public void error(String errorMessage) {
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.failed(errorMessage);
                }
            }
        });
    }

    /**
     * 更改教练运动类目信息
     */
    public void postUpdateTeacherSports(String teacherSportsId, String sportTypeId, String teachingAge, String teachingSlogan, String teacherId, TMListener listener) {
        // Same adapter as postTeacherSports: success yields an empty string and both failure kinds
        // arrive as failed.
        connectorUtil.postUpdateTeacherSports(teacherSportsId, sportTypeId, teachingAge, teachingSlogan, teacherId, new TMListener() {
            @Override
            public void success(Object data) {
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.success("");
                }
            }

            @Override
            public void failed(String failMessage) {
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.failed(failMessage);
                }
            }

            @Override
            public void error(String errorMessage) {
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.failed(errorMessage);
                }
            }
        });
    }

    /**
     * 删除教练运动类目
     */
    public void postDelTeacherSports(String teacherSportsId, String teacherId, TMListener listener) {
        // Same adapter again; the deleted entry's data is never passed back, only an empty success
        // signal.
        connectorUtil.postDelTeacherSports(teacherSportsId, teacherId, new TMListener() {
            @Override
            public void success(Object data) {
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.success("");
                }
            }

            @Override
            public void failed(String failMessage) {
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.failed(failMessage);
                }
            }

            @Override
            public void error(String errorMessage) {
                if (listener != null) {
                    if (modificationCoachInforView != null) listener.failed(errorMessage);
                }
            }
        });
    }

    /**
     * 获取教练运动类目列表
     */
    public void getTeacherSportsList(String teacherId, TMOneStateListener<List<TMSportCategoryVo>> listener) {
        // The category list is passed through unchanged; the view check comes first here, but the
        // effect matches the other methods.
        connectorUtil.getTeacherSportsList(teacherId, o -> {
            if (modificationCoachInforView != null) {
                if (listener != null) listener.result(o);
            }
        });
    }
}
