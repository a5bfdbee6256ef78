/*
 * Starts WeChat and Alipay payments and turns their outcomes into callbacks. wxPay sends a PayReq
 * built from server-signed fields; if it cannot be sent, fail is posted at once to the registered
 * TMPayCallback. Otherwise the result arrives later through dealWxPayResult, which uses whatever
 * callback is registered at that moment. alipayPay runs the blocking payV2 on a background thread
 * and posts the result map to the main thread, where dealAlipayResult maps resultStatus onto the
 * three AlipayCallBack methods. The shared instance and each getMineInstance object keep separate
 * payCallback fields.
 */
package com.dortefen.jiansport.vender.thirdConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.tm_lib_common.pay.wx.PayFromWxConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付管理：微信（PayReq，结果由 wxapi/WXPayEntryActivity 交回 TMPayCallback）与支付宝（PayTask.payV2）。
 * 这里不判定是否付款成功：微信的结果只来自微信回调，支付宝的结果只来自 payV2 返回的 resultStatus。
 */
public class TMPayManager {
    private static final String TAG = "(支付管理)-";
    private static TMPayManager payManager;
    /** 微信支付结果回调，WXPayEntryActivity 读取 */
    private TMPayCallback payCallback;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TMPayManager(Context context) {
        this.context = context;
    }

    /** 全局实例（微信支付） */
    public static TMPayManager getInstance(Context context) {
        // Created on first use and then reused; it keeps the application context when there is
        // one, so an Activity passed in is not retained.
        if (payManager == null) payManager = new TMPayManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return payManager;
    }

    /** 页面自己的实例（支付宝支付需要 Activity） */
    public static TMPayManager getMineInstance(Activity activity) {
        // A new object on each call, so a callback registered on it is not seen by the shared
        // instance.
        return new TMPayManager(activity);
    }

    /** 注册微信支付结果回调；传 null 即清除上一次的回调 */
    public TMPayManager registCallBack(TMPayCallback callback) {
        this.payCallback = callback;
        return this;
    }

    public TMPayCallback getPayCallback() {
        return payCallback;
    }

    /** 向微信注册 app */
    public void WXApiInit() {
        PayFromWxConfig.getInstance(context).init();
    }

    /**
     * 微信支付：服务器签好的参数（appId、nonceStr、timeStamp、partnerId、prepayId、packageValue、sign）
     * 组成 PayReq 交给微信。微信未安装或请求发不出时直接回调 fail。
     */
    public TMPayManager wxPay(Map<String, String> signMap) {
        PayReq req = new PayReq();
        req.appId = signMap.get("appId");
        req.nonceStr = signMap.get("nonceStr");
        req.timeStamp = signMap.get("timeStamp");
        req.partnerId = signMap.get("partnerId");
        req.prepayId = signMap.get("prepayId");
        req.packageValue = signMap.get("packageValue");
        req.sign = signMap.get("sign");

        boolean sent = false;
        String errStr = "未安装微信";
        try {
            IWXAPI api = PayFromWxConfig.getInstance(context).getWxapi();
            // If WeChat is missing, sendReq is never called and the not-installed text stays.
            // Otherwise the text is switched beforehand, so a false from sendReq reports a send
            // failure. Any exception also ends as sent=false.
            if (api.isWXAppInstalled()) {
                sent = api.sendReq(req);
                errStr = "微信支付请求发送失败";
            }
        } catch (Exception e) {
            TMLogUtils.umError(e);
            errStr = "微信支付请求发送失败";
        }
        TMLogUtils.d(TAG, "微信支付请求 sent=" + sent);
        if (!sent) {
            final Map<String, String> map = new HashMap<>();
            map.put("errCode", "-1");
            map.put("errStr", errStr);
            // Captured now, so the fail reaches the callback registered at call time. When wxPay
            // is called on the main thread, the caller receives it only after wxPay has returned.
            final TMPayCallback callback = payCallback;
            mainHandler.post(() -> {
                if (callback != null) callback.fail("wx", map);
            });
        }
        return this;
    }

    /**
     * 微信的支付结果（WXPayEntryActivity.onResp）：errCode 0 为成功，其余（-1 错误、-2 取消）为失败。
     */
    public void dealWxPayResult(int errCode, Map<String, String> resultMap) {
        TMPayCallback callback = payCallback;
        if (callback == null) {
            TMLogUtils.d(TAG, "微信支付结果无回调接收 errCode=" + errCode);
            return;
        }
        if (errCode == 0) {
            callback.success("wx", resultMap);
        } else {
            callback.fail("wx", resultMap);
        }
    }

    /**
     * 支付宝支付：payV2 会阻塞，放在子线程；结果回到主线程按 resultStatus 分发。
     */
    public TMPayManager alipayPay(final Activity activity, final String orderInfo, final AlipayCallBack callBack) {
        Thread payThread = new Thread(() -> {
            Map<String, String> result;
            try {
                result = new PayTask(activity).payV2(orderInfo, true);
            } catch (Throwable e) {
                TMLogUtils.d(TAG, "支付宝支付异常：" + e);
                // Any throwable becomes a synthetic result with status 4000, which
                // dealAlipayResult routes to fail().
                result = new HashMap<>();
                result.put("resultStatus", "4000");
                result.put("memo", String.valueOf(e.getMessage()));
            }
            final Map<String, String> res = result;
            mainHandler.post(() -> dealAlipayResult(res, callBack));
        }, "alipay-pay");
        // 支付宝没有结果时这个线程不挡住进程退出
        payThread.setDaemon(true);
        payThread.start();
        return this;
    }

    /**
     * 支付宝结果码：9000 成功；8000 处理中、6004 结果未知，需要向服务器查询订单；其余（4000 失败、6001 取消、6002 网络错误…）失败。
     */
    public static void dealAlipayResult(Map<String, String> result, AlipayCallBack callBack) {
        // A null map or a missing resultStatus leaves status null, which matches no code and ends
        // in fail(); the result is logged even when there is no callback.
        String status = result == null ? null : result.get("resultStatus");
        TMLogUtils.d(TAG, "支付宝支付结果：" + result);
        if (callBack == null) return;
        if ("9000".equals(status)) {
            callBack.success();
        } else if ("8000".equals(status) || "6004".equals(status)) {
            callBack.needRequestSearch();
        } else {
            callBack.fail();
        }
    }

    /** 微信支付结果回调 */
    public interface TMPayCallback {
        void success(String payType, Map<String, String> resultMap);

        void fail(String payType, Map<String, String> resultMap);
    }

    /** 支付宝支付结果回调 */
    public interface AlipayCallBack {
        void success();

        /** 结果未知，需查询订单状态 */
        void needRequestSearch();

        void fail();
    }
}
