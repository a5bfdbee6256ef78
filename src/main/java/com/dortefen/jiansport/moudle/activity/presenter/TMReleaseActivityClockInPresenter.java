/*
 * Supports the clock-in release page by fetching an upload token, posting the clock-in entry and
 * loading the activity detail for the logged-in user. The token and detail calls report success
 * only, while the post passes both success and failure on to the caller's WYListener.
 */
package com.dortefen.jiansport.moudle.activity.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.vo.TMTokenVo;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.activity.TMActivityClockInVo;

public class TMReleaseActivityClockInPresenter extends WYBasePresenter {

    public TMReleaseActivityClockInPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    public void getTMUploadToken(TMOneStateListener<String> listener) {
        new TMRequestUtil().getTMUploadToken(new WYRequestData(), new WYListener<TMTokenVo>() {
            @Override
            public void success(TMTokenVo vo) {
                // A response whose token is the empty string is dropped, and the listener is not
                // called.
                if (iwyBaseView != null && listener != null && vo != null && !"".equals(vo.getToken())) {
                    listener.result(vo.getToken());
                }
            }

            @Override
            public void fail(String error, Throwable e) {

            }
        });
    }

    public void postActivityClockIn(String userId, String activityId, String description,
                                    String imgStr, String location, String longitude,
                                    String latitude, String paceNum,final WYListener<TMActivityClockInVo> listener) {
        WYRequestData data = new WYRequestData();
        // The description and image list are sent only when non-null and non-empty, so a text-only
        // or picture-only clock-in omits the other key. The location, coordinate and pace fields
        // below are always set.
        if (!"".equals(description) && description != null) {
            data.setKV("description", description);
        }
        if (!"".equals(imgStr) && imgStr != null) {
            data.setKV("imgStr", imgStr);
        }

        new TMRequestUtil().postActivityAlbum(data.setKV("userId", userId)
                .setKV("activityId", activityId)
                .setKV("location", location)
                .setKV("longitude", longitude)
                .setKV("latitude", latitude)
                .setKV("paceNum", paceNum), new WYListener<TMActivityClockInVo>() {

            @Override
            public void success(TMActivityClockInVo vo) {
                // Both outcomes are forwarded only while the view and listener exist, so the
                // caller can react to a failed post as well as a successful one.
                if (iwyBaseView != null && listener != null) {
                    listener.success(vo);
                }
            }

            @Override
            public void fail(String error, Throwable e) {
                if (iwyBaseView != null && listener != null) {
                    listener.fail(error,e);
                }
            }

        });
    }

    public void getActivityDetal(String activityId, TMOneStateListener<TMActivityVo> listener) {
        // The detail is requested for the logged-in user's id, and only a non-null response
        // reaches the listener.
        new TMRequestUtil().getActivityDetal(new WYRequestData().setKV("activityId", activityId).setKV("userId", TMUserInfor.getInstance().getUserId()), new WYListener<TMActivityVo>() {
            @Override
            public void success(TMActivityVo vo) {
                if (iwyBaseView != null && listener != null && vo != null) {
                    listener.result(vo);
                }
            }

            @Override
            public void fail(String error, Throwable e) {

            }
        });
    }
}
