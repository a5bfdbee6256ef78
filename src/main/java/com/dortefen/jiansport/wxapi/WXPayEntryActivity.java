/*
 * Receives the payment result that the parent activity hands to onResp and packs the response
 * fields into a string map. It passes a normalized error code to TMPayManager, then closes itself
 * with the exit animation. The layout is inflated only if the page is still open after the
 * parent's onCreate.
 */
package com.dortefen.jiansport.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.thirdConfig.TMPayManager;
import com.dortefen.tm_lib_common.pay.wx.PayFromWXCallBackActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 微信支付结果页：微信把支付结果带回本页（IWXAPI.handleIntent → onResp），结果交给 TMPayManager 注册的 TMPayCallback。
 * 必须在 applicationId 下的 wxapi 包中。
 */
public class WXPayEntryActivity extends PayFromWXCallBackActivity {
    private final String TAG = "(微信支付结果页)-";

    RelativeLayout backRl;
    TextView affirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 父类 onCreate 里处理微信带来的 intent，有结果时 onResp 会先关闭本页
        super.onCreate(savedInstanceState);
        // Inflating and binding a page that is already finishing would only waste work, so both
        // steps are skipped.
        if (!isFinishing()) {
            setContentView(R.layout.tm_wx_pay_entry_activity);
            ButterKnife.bind(this);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Map<String, String> map = new HashMap<>();
        // The map copies raw response fields unchecked, so errStr, transaction or openId may be
        // stored as null values.
        map.put("errCode", "" + resp.errCode);
        map.put("errStr", resp.errStr);
        map.put("transaction", resp.transaction);
        map.put("openId", resp.openId);
        // 只有支付类型且 errCode 为 0 才算支付成功；-1 错误、-2 用户取消都按失败处理
        int errCode = resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ? resp.errCode : -1;
        TMPayManager.getInstance(this).dealWxPayResult(errCode, map);
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }

    /**
     * Closes the page with the same exit animation that onResp uses.
     */
    public void zhiFuSuccessClick(View view) {
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }
}
