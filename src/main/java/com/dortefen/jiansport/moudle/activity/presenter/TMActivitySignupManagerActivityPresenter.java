/*
 * Backs a sign-up management screen by loading pages of an activity's sign-up users and posting a
 * sign-in for one user. Both calls go through a fresh request helper and report only success to
 * their listener, ignoring failures.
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
import com.dortefen.jiansport.vo.TMAwardValHintVo;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMActivitySignupManagerActivityPresenter extends WYBasePresenter {

    public TMActivitySignupManagerActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * This sends the same request as the sign-up list screen: the activity id, the logged-in
     * user's id, the caller's page and 20 rows. The list is delivered only when the view,
     * listener, response and list all exist.
     */
    public void getActivitySignupUserList(String activityId, String page, TMOneStateListener<List<TMUserVo>> listener) {
        new TMRequestUtil().getActivitySignupUserList(new WYRequestData()
                        .setKV("activityId", activityId)
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("page", page)
                        .setKV("rows", "20"),
                new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo vo) {
                        if (iwyBaseView != null && listener != null && vo != null && vo.getTmrespMapActivitySingUpInfoVOList() != null) {
                            listener.result(vo.getTmrespMapActivitySingUpInfoVOList());
                        }
                    }

                    @Override
                    public void fail(String error, Throwable e) {

                    }
                });
    }

    /**
     * Signs in the given user, not necessarily the logged-in one, for the activity. The response
     * is forwarded as it is, with no null check on the value, while the view and listener must
     * exist.
     */
    public void postActivitySignin(String activityId, String userId, TMOneStateListener<TMAwardValHintVo> listener) {
        new TMRequestUtil().postActivitySignin(new WYRequestData().setKV("activityId", activityId).setKV("userId", userId), new WYListener<TMAwardValHintVo>() {
            @Override
            public void success(TMAwardValHintVo vo) {

                if (iwyBaseView != null && listener != null) {
                    listener.result(vo);
                }
            }

            @Override
            public void fail(String error, Throwable e) {

            }
        });
    }
}
