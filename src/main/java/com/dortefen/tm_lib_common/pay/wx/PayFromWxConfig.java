/*
 * Keeps one shared WeChat IWXAPI, created from the wx_appid resource and registered with that id.
 * getWxapi creates it lazily, and every init call replaces the held instance.
 */
package com.dortefen.tm_lib_common.pay.wx;

import android.content.Context;

import com.dortefen.tm_lib_common.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayFromWxConfig {
    private static PayFromWxConfig wxConfig;
    private IWXAPI iwxapi;
    Context context;

    private PayFromWxConfig(Context context) {
        this.context = context;

    }

    /**
     * As with PayManager, only the context given on the first call is kept.
     */
    public static PayFromWxConfig getInstance(Context context) {
        if (wxConfig == null) wxConfig = new PayFromWxConfig(context);
        return wxConfig;
    }

    public void init() {
        iwxapi = WXAPIFactory.createWXAPI(context, context.getResources().getString(R.string.wx_appid));
        iwxapi.registerApp(context.getResources().getString(R.string.wx_appid));
    }

    public IWXAPI getWxapi() {
        if (iwxapi == null) init();
        return iwxapi;
    }
}
