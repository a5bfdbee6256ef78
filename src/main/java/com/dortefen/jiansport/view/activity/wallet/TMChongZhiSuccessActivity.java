/*
 * Confirmation screen shown after a recharge: it wires its back area and confirm text to close the
 * page with the default exit animation, and it reports visits to Umeng.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.wy.umlibrary.TMUmengHelper;

public class TMChongZhiSuccessActivity extends TMBaseActivity {

    TextView affirmText;//好的
    RelativeLayout backRl;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_chong_zhi_success_activity;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause report the same Umeng page name, which differs from the value returned
        // by getPageLabel.
        TMUmengHelper.onlyActivityResume(this, "page_wallet_chongzhi_success");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_wallet_chongzhi_success");
    }

    @Override
    public void initView() {
       affirmText=(TextView)bind(R.id.chongzhi_success_affirm_text);
       backRl=(RelativeLayout)bind(R.id.chongzhi_success_back_rl);

       // The back area and the confirm text both end the page the same way: finish, then the exit
       // animation.
       backRl.setOnClickListener(view -> {
           finish();
           WYPageAnimUtils.finishDefailAnim(TMChongZhiSuccessActivity.this);
       });
       affirmText.setOnClickListener(view -> {
           finish();
           WYPageAnimUtils.finishDefailAnim(TMChongZhiSuccessActivity.this);
       });
    }
    /**
     * Returns a new TMRequestConnectorUtil on every call instead of keeping one.
     */
    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public String getPageLabel() {
        return "page_chongzhi_success";
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }


    @Override
    public boolean reservedMethod() {
        return false;
    }
}
