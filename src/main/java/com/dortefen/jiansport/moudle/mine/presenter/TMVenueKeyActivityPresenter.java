/*
 * Requests the current user's facility list, keyed by the userId from TMUserInfor. The list is
 * unwrapped from the TMVenueKeyVo response and handed to the caller's listener. Failed requests
 * produce no callback, since fail is empty.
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
import com.dortefen.jiansport.vo.TMVenueKeyVo;

import java.util.List;

public class TMVenueKeyActivityPresenter extends WYBasePresenter {

    public TMVenueKeyActivityPresenter(IWYBaseView iwyBaseView, Context context) {
        super(iwyBaseView, context);
    }

    // 请求场馆钥匙信息
    public void requestVenueKeyInfor(TMOneStateListener<List<TMVenueKeyVo>> listener) {
        // The response arrives as one TMVenueKeyVo wrapper, not as a list. The list inside it is
        // what the listener receives.
        new TMRequestUtil().getVenueFacilityList(new WYRequestData().setKV("userId", TMUserInfor.getInstance().getUserId()),
                new WYListener<TMVenueKeyVo>() {
                    @Override
                    public void success(TMVenueKeyVo vo) {
                        // Listener, view, response and list must all be non-null; otherwise the
                        // result is dropped without notice. An empty list still passes.
                        if (null != listener && iwyBaseView != null && vo != null && null != vo.getTmResFacilityList()) {
                            listener.result(vo.getTmResFacilityList());
                        }
                    }

                    @Override
                    public void fail(String errorMessage, Throwable tr) {

                    }
                });
    }


}
