/*
 * Shows a recharge-success page whose two actions, the confirm text and the back area, both close
 * it with the default exit animation. It uses dark immersive mode, returns false from isPuch and
 * supplies a new TMRequestConnectorUtil. initView sets nothing up, and the lifecycle overrides
 * only call through to the base class.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;

public class TMChongZhiSuccessActivity extends TMBaseActivity {

    @BindView(R.id.chongzhi_success_affirm_text)
    TextView affirmText;

    @BindView(R.id.chongzhi_success_back_rl)
    RelativeLayout backRl;

    /**
     * Both bound views call this method, so confirming and going back behave the same.
     */
    @OnClick({R.id.chongzhi_success_affirm_text, R.id.chongzhi_success_back_rl})
    public void tixianSuccessClick() {
        finish();
        TMPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_chong_zhi_success_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }
}
