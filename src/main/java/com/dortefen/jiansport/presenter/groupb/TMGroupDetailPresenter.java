/*
 * Loads a detail record through one shared TMRequestConnectorUtil in two chained requests:
 * getGroupDetail first resolves an id, then hands the returned coupon group order id to
 * getGroupDetailInfo, whose result reaches the caller. getCouponList fetches a related list by id
 * in the same callback style.
 */
package com.dortefen.jiansport.presenter.groupb;

import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.groupb.TMGroupDetailVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

import java.util.List;

public class TMGroupDetailPresenter extends TMBasePresenter {

    TMRequestConnectorUtil connectorUtil = new TMRequestConnectorUtil();

    public void getGroupDetail(String id, String type, TMOneStateListener<TMGroupDetailVo> tmOneStateListener) {
        // The first response is used only for getCouponGroupOrderId(), and the same type is
        // reused, so the listener fires once, after the second request, never for the first.
        connectorUtil.getGroupDetailId(id, type, vo -> getGroupDetailInfo(vo.getCouponGroupOrderId(), type, tmOneStateListener));
    }

    public void getGroupDetailInfo(String id, String type, TMOneStateListener<TMGroupDetailVo> tmOneStateListener) {
        connectorUtil.getGroupDetailInfo(id, type, vo -> {
            // A null listener is accepted; the fetched detail is then simply discarded.
            if (tmOneStateListener != null) {
                tmOneStateListener.result(vo);
            }
        });
    }

    public void getCouponList(String id, TMOneStateListener<List<TMVenueCouponVO>> listTMOneStateListener) {
        if (connectorUtil != null) {
            // The two fixed arguments "1" and "4" go to the connector unchanged, and the list is
            // forwarded exactly as delivered.
            connectorUtil.getCouponList_FromKaQuanDetailGuanLianList(id, "1", "4", listTMVenueCouponVOS -> {
                if (listTMOneStateListener != null) {
                    listTMOneStateListener.result(listTMVenueCouponVOS);
                }
            });
        }
    }


}
