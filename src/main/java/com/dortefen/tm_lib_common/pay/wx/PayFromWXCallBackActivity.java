/*
 * Receives WeChat SDK responses. A concrete subclass is the activity the SDK opens, and each
 * incoming intent is passed to an IWXAPI, which calls back onResp or onReq. onResp packs the
 * response fields into a map, reports it to the PayCallBack registered on PayManager, and closes
 * the activity with its exit animation.
 */
package com.dortefen.tm_lib_common.pay.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dortefen.tm_lib_common.R;
import com.dortefen.tm_lib_common.pay.PayManager;
import com.dortefen.tm_lib_common.util.LogUtil;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 必须写在 applicationId下的 wxapi包中
 */

public abstract class PayFromWXCallBackActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private final String TAG = "(Pay-Lib-微信支付)-";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_appid));
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
        LogUtil.d(TAG, "微信支付结果:onNewIntent");
    }


    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d(TAG, "微信支付结果: onResp - json：--" + new Gson().toJson(resp));
        Map<String, String> map = new HashMap<>();
        // errCode is stored as text, for example 0 becomes "0"; the other values are copied as
        // they are and may be null.
        map.put("errCode", "" + resp.errCode);
        map.put("errStr", resp.errStr);
        map.put("transaction", resp.transaction);
        map.put("openId", resp.openId);
        // Success needs both a pay-type response and errCode 0; a cancel (-2), an error (-1) or
        // any non-pay response goes to fail. If no PayManager exists yet, getInstance(this)
        // creates one with no callback, so neither branch notifies anyone.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            //支付成功
            if (PayManager.getInstance(this).getPayCallBack() != null)
                PayManager.getInstance(this).getPayCallBack().success("wx", map);
        } else {
            if (PayManager.getInstance(this).getPayCallBack() != null)
                PayManager.getInstance(this).getPayCallBack().fail("wx", map);

        }
        finish();
        TMPageAnimUtils.finishDefailAnim(this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.d(TAG, "微信支付结果: onReq - json：--" + new Gson().toJson(baseReq));

    }
}
