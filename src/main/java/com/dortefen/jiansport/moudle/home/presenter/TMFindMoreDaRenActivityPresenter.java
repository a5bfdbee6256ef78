/*
 * Sends master-list and follow requests through a new TMRequestUtil on each call, always tagged
 * with the current user's id from TMUserInfor, and hands the parsed value objects to a
 * TMOneStateListener supplied by the caller. Each success callback forwards only while the
 * inherited iwyBaseView and the listener are both non-null. Every fail callback is empty, so a
 * failed request produces no callback at all. The methods share no state beyond the base
 * presenter's view reference, and they can be called in any order.
 */
package com.dortefen.jiansport.moudle.home.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.TMUserVo;

import java.util.List;

public class TMFindMoreDaRenActivityPresenter extends WYBasePresenter {

    public TMFindMoreDaRenActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    /**
     * Requests one page of the master list at 20 rows per page; page is sent exactly as given, so
     * the caller owns the numbering. The response's user list is passed through without the null
     * or empty check that the single-item variant applies.
     */
    public void postMasterList(String page, TMOneStateListener<List<TMUserContentVo>> listener) {
        new TMRequestUtil().postMasterList(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("page", page)
                        .setKV("rows", "20")
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        // A response is dropped whenever iwyBaseView is null at the moment it
                        // arrives, even if a listener was supplied.
                        if (iwyBaseView != null) {
                            if (listener != null) {
                                listener.result(vo.getTmRespUserVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }

    /**
     * Reuses the master-list endpoint with masterUserId in place of paging, then delivers only the
     * first entry of the returned user list. When that list is null or empty the listener is never
     * called, so a caller must not wait on it for a result.
     */
    public void postMasterList_Single(String masterUserId, TMOneStateListener<TMUserContentVo> listener) {
        new TMRequestUtil().postMasterList(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("masterUserId", masterUserId)
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null && vo.getTmRespUserVOList() != null && vo.getTmRespUserVOList().size() > 0) {
                                listener.result(vo.getTmRespUserVOList().get(0));
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }

    // 批量关注
    public void postBatchContentFollow(String userIdList, TMOneStateListener<List<TMUserVo>> listener) {
        // userIdList is sent unchanged as fromIdStrs, so whatever separator the caller used
        // reaches the server as is. The reply is read as a TMUserVo, and its user list is
        // forwarded.
        new TMRequestUtil().postBatchContentFollow(new WYRequestData()
                        .setKV("fromTo", "3")
                        .setKV("fromIdStrs", userIdList)
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMUserVo>() {
                    @Override
                    public void success(TMUserVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null) {
                                listener.result(vo.getTmRespUserVOList());
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }

    /**
     * Sends a single fromId to the content-follow endpoint with the same fixed fromTo as the batch
     * call. The whole TMUserContentVo goes to the listener, and the caller reads the resulting
     * state from it.
     */
    public void postContentFollow(String fromId, TMOneStateListener<TMUserContentVo> listener) {
        new TMRequestUtil().postContentFollow(new WYRequestData()
                        .setKV("userId", TMUserInfor.getInstance().getUserId())
                        .setKV("fromTo", "3")
                        .setKV("fromId", fromId)
                , new WYListener<TMUserContentVo>() {
                    @Override
                    public void success(TMUserContentVo vo) {
                        if (iwyBaseView != null) {
                            if (listener != null) {
                                listener.result(vo);
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, Throwable error) {

                    }
                });
    }
}
