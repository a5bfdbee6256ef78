/*
 * Loads the logged-in user's game lottery records and submits a claim for one record. The two list
 * queries differ only in whether an activityId filter is sent. Both request 20 rows per page and
 * unwrap the record list from the TMAwardVo wrapper that TMRequestUtil returns. Every callback
 * runs only on success, and only when the presenter has a view and a listener.
 */
package com.dortefen.jiansport.moudle.mine.presenter;

import android.content.Context;

import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.IWYBaseView;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.presenter.WYBasePresenter;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vo.TMAwardVo;

import java.util.List;

public class TMAwardListActivityPresenter extends WYBasePresenter {

    public TMAwardListActivityPresenter(IWYBaseView iwyBaseView, Context mContext) {
        super(iwyBaseView, mContext);
    }

    /**
     * 根据登陆用户获取活动游戏摇号记录表
     *
     * @param activityId 活动ID
     * @param page       第几页
     */
    public void getActivityGameLotteryList(String activityId, String page, TMOneStateListener<List<TMAwardVo>> listener) {
        WYRequestData data = new WYRequestData();
        data.setKV("activityId", activityId);
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        data.setKV("page", page);
        // Page size is fixed at 20 rows per request.
        data.setKV("rows", "20");

        TMRequestUtil util = new TMRequestUtil();

        util.getActivityGameLotteryList(data, new WYListener<TMAwardVo>() {

            @Override
            public void success(TMAwardVo data) {
                // The wrapper's record list is null-checked before delivery, so a response whose
                // list is null gives no callback at all rather than an empty list.
                if (iwyBaseView != null && listener != null && data.getTmRespGameLotteryRecordVOList() != null) {
                    listener.result(data.getTmRespGameLotteryRecordVOList());
                }
            }

            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }

    /**
     * 根据登陆用户获取活动游戏摇号记录表
     *
     * @param page       第几页
     */
    public void getActivityGameLotteryList(String page, TMOneStateListener<List<TMAwardVo>> listener) {
        WYRequestData data = new WYRequestData();
        // This overload omits the activityId key that the other one sends; every other key is the
        // same.
        data.setKV("userId", TMUserInfor.getInstance().getUserId());
        data.setKV("page", page);
        data.setKV("rows", "20");

        TMRequestUtil util = new TMRequestUtil();

        util.getActivityGameLotteryList(data, new WYListener<TMAwardVo>() {

            @Override
            public void success(TMAwardVo data) {
                if (iwyBaseView != null && listener != null && data.getTmRespGameLotteryRecordVOList() != null) {
                    listener.result(data.getTmRespGameLotteryRecordVOList());
                }
            }

            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }

    /**
     * Claims the award for one lottery record on behalf of the logged-in user. The response body
     * is ignored: the raw listener gets an empty string only as a signal that the request
     * succeeded.
     */
    public void getAwardActivityGameLottery(String gameLotteryRecordId, TMOneStateListener listener){
        WYRequestData data = new WYRequestData();
        data.setKV("gameLotteryRecordId",gameLotteryRecordId);
        data.setKV("userId", TMUserInfor.getInstance().getUserId());

        TMRequestUtil util = new TMRequestUtil();

        util.getAwardActivityGameLottery(data, new WYListener() {

            @Override
            public void success(Object data) {
                if (iwyBaseView != null && listener != null) {
                    listener.result("");
                }
            }

            @Override
            public void fail(String code, Throwable e) {

            }
        });
    }
}
