/*
 * Copies each WeChat payment field from a TMWXPayVo into a new PayReq, mapping getPackageStr onto
 * packageValue; nothing is validated or signed here.
 */
package com.dortefen.jiansport.utils;

import com.dortefen.jiansport.expand.vo.TMWXPayVo;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class TMWXUtils {
    public static PayReq getWXModel(TMWXPayVo vo) {

        PayReq req = new PayReq();
        req.appId = vo.getAppId();
        req.nonceStr = vo.getNonceStr();
        req.timeStamp = vo.getTimeStamp();
        req.partnerId = vo.getPartnerId();
        req.prepayId = vo.getPrepayId();
        req.packageValue = vo.getPackageStr();
        req.sign = vo.getSign();
        return req;
    }
}
