/*
 * Loads one page of an activity's sign-up users, 20 per page, for a list screen. The request
 * carries the activity id, the logged-in user's id and the page number given by the caller.
 */
package com.dortefen.jiansport.moudle.activity.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMActivitySignupListActivityPresenter extends WYBasePresenter {

    public TMActivitySignupListActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    public void getActivitySignupUserList(String activityId, String page, TMOneStateListener<List<TMUserVo>> listener) {
        new TMRequestUtil().getActivitySignupUserList(new WYRequestData()
                        .setKV("activityId", activityId)
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("page", page)
                        .setKV("rows", "20"),
                new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo vo) {
                        // The list reaches the listener only when the view, listener, response and
                        // list all exist. A failure or a missing list calls nothing, so the caller
                        // sees no result for that page.
                        if (iwyBaseView != null && listener != null && vo != null && vo.getTmrespMapActivitySingUpInfoVOList() != null) {
                            listener.result(vo.getTmrespMapActivitySingUpInfoVOList());
                        }
                    }

                    @Override
                    public void fail(String error, Throwable e) {

                    }
                });
    }
}
