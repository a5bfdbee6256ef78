/*
 * Loads the current coach's demand applications for two tabs, pending and rejected, and deletes an
 * application. Both list requests send the same parameters: coach id, current longitude and
 * latitude as strings, page, and a fixed row count of 20. They differ only in setting fromPending
 * or fromReject to "1". The list callbacks signal the outcome through the value: a list, possibly
 * empty, on success and null on failure, so the caller can finish loading either way.
 */
package com.dortefen.jiansport.moudle.coach.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

import java.util.ArrayList;
import java.util.List;

public class TMMineApplyDemandFragmentPresenter extends WYBasePresenter {

    public TMMineApplyDemandFragmentPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * The coordinates are concatenated with "" so they go out in their string form. The page
     * argument is passed through untouched, so the caller's numbering is what the server receives.
     */
    public void requestMineAcceptDeamand_待处理(String page, final TMOneStateListener<List<TMDemandVo>> listener) {
        new TMRequestUtil().getNeedApplyList(new WYRequestData()
                        .setKV("coachId", TMUserInfor.getInstance().getUserId())
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude()+"")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude()+"")
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("fromPending", "1")
                , new WYListener<TMDemandVo>() {
                    @Override
                    public void success(TMDemandVo demandVo) {
                        if (TMMineApplyDemandFragmentPresenter.this.iwyBaseView != null && listener != null && demandVo != null) {
                            // A response with no list becomes a new empty ArrayList, so an empty
                            // page is never mistaken for the null that signals failure.
                            if(demandVo.getTmResNeedApplyList() == null){
                                listener.result(new ArrayList<TMDemandVo>());
                            }else{
                                listener.result(demandVo.getTmResNeedApplyList());
                            }
                        }
                    }

                    // On failure (TMRequestUtil already toasts the message) the view gets null,
                    // which ends its refresh state and keeps the rows already shown.
                    @Override
                    public void fail(String message, final Throwable e) {
                        if (TMMineApplyDemandFragmentPresenter.this.iwyBaseView != null && listener != null) {
                            listener.result(null);
                        }
                    }
                });
    }

    /**
     * Same request as the pending variant except that fromReject replaces fromPending. The
     * null-for-failure and empty-list-for-no-data rules are identical.
     */
    public void requestMineAcceptDeamand_已驳回(String page, final TMOneStateListener<List<TMDemandVo>> listener) {
        new TMRequestUtil().getNeedApplyList(new WYRequestData()
                        .setKV("coachId", TMUserInfor.getInstance().getUserId())
                        .setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude()+"")
                        .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude()+"")
                        .setKV("page", page)
                        .setKV("rows", "20")
                        .setKV("fromReject", "1")
                , new WYListener<TMDemandVo>() {
                    @Override
                    public void success(TMDemandVo demandVo) {
                        if (TMMineApplyDemandFragmentPresenter.this.iwyBaseView != null && listener != null && demandVo != null) {
                            if(demandVo.getTmResNeedApplyList() == null){
                                listener.result(new ArrayList<TMDemandVo>());
                            }else{
                                listener.result(demandVo.getTmResNeedApplyList());
                            }
                        }
                    }

                    @Override
                    public void fail(String message, final Throwable e) {
                        if (TMMineApplyDemandFragmentPresenter.this.iwyBaseView != null && listener != null) {
                            listener.result(null);
                        }
                    }
                });
    }

    /**
     * Removes one of the coach's applications. The argument is sent under the key needId, together
     * with the current user as coachId. The raw listener receives an empty string on success and
     * nothing on failure.
     */
    public void postDeleteNeedApply(String needApplyId, final TMOneStateListener listener) {
        new TMRequestUtil().postDeleteNeedApply(new WYRequestData()
                        .setKV("needId", needApplyId)
                        .setKV("coachId", TMUserInfor.getInstance().getUserId())
                , new WYListener() {
                    @Override
                    public void success(Object o) {
                        if (TMMineApplyDemandFragmentPresenter.this.iwyBaseView != null && listener != null) {
                            listener.result("");
                        }
                    }

                    // A failed delete shows the server message as a toast.
                    @Override
                    public void fail(String message, Throwable e) {
                        showToast(message);
                    }
                });
    }
}
