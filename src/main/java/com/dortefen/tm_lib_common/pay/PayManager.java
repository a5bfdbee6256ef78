/*
 * Starts payments through two SDKs. wxPay builds a WeChat PayReq from a parameter map and sends it
 * through the IWXAPI held by PayFromWxConfig. alipyPay runs an Alipay payV2 call on a new thread
 * and posts its result map to a caller-supplied Handler. WeChat results come back to
 * PayFromWXCallBackActivity, which reads the PayCallBack registered here, so registCallBack must
 * come before wxPay and unRegistCallBack after the result. Each starter method returns the same
 * instance for chaining.
 */
package com.dortefen.tm_lib_common.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dortefen.tm_lib_common.pay.callBack.PayCallBack;
import com.dortefen.tm_lib_common.pay.wx.PayFromWxConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class PayManager {
    public static  PayManager payManager;
    private PayCallBack itmPayCallBack;
    Context context;

    private PayManager(Context context){
        this.context=context;

    }

    /**
     * The first call creates the shared instance with its context; later calls return it and
     * ignore the context they pass.
     */
    public static PayManager getInstance(Context context){
        if(payManager==null)payManager=new PayManager(context);
        return payManager;
    }
    public PayManager wxPay(Map<String, String> signMap) {
        PayReq req = new PayReq();

        // Only keys present in the map are copied; a missing key leaves that PayReq field at its
        // default.
        if (signMap.containsKey("appId"))
            req.appId = signMap.get("appId");
        if (signMap.containsKey("nonceStr"))
            req.nonceStr = signMap.get("nonceStr");
        if (signMap.containsKey("timeStamp"))
            req.timeStamp = signMap.get("timeStamp");
        if (signMap.containsKey("partnerId"))
            req.partnerId = signMap.get("partnerId");
        if (signMap.containsKey("prepayId"))
            req.prepayId = signMap.get("prepayId");
        if (signMap.containsKey("packageValue"))
            req.packageValue = signMap.get("packageValue");

        if (signMap.containsKey("sign"))
            req.sign = signMap.get("sign");

        // getWxapi creates and registers the API on first use, so WXApiInit is not required before
        // this call.
        PayFromWxConfig.getInstance(context).getWxapi().sendReq(req);
        return this;
    }

    public PayManager alipyPay(final Activity context, final String orderInfo, final Handler callBackHandler, final int ALPY_SDK_PAY_FLAG) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The Alipay result reaches the caller only through this Message, with what set to
                // the given flag and obj holding the result map; the registered PayCallBack is not
                // invoked.
                Message msg = new Message();
                msg.what = ALPY_SDK_PAY_FLAG;
                msg.obj = result;
                callBackHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        return this;
    }

    public PayCallBack getPayCallBack(){
        return itmPayCallBack;
    }


    // pay 的 result 回调 接口注册
    public PayManager registCallBack(PayCallBack itmPayCallBack) {
        // A null argument is ignored and keeps the current callback; clearing it takes
        // unRegistCallBack.
        if (itmPayCallBack != null) this.itmPayCallBack = itmPayCallBack;
        return this;
    }

    // 用完记得 取消 该 接口注册
    public PayManager unRegistCallBack() {
        itmPayCallBack = null;
        return this;
    }

    public void WXApiInit(){
        PayFromWxConfig.getInstance(context).init();
    }
}
