/*
 * Shows an about screen with a back button that finishes the activity and a text view filled with
 * a version label when the view is initialized. Analytics page calls on resume and on pause both
 * use the same page name, taken from the launching intent.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;

public class TMAboutJianDongActivity extends TMBaseActivity {
    /**
     * Fields bound by ButterKnife stay package-visible because the binding class in this package
     * assigns them directly.
     */
    @BindView(R.id.about_jiandong_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.about_jiandong_banben_text)
    TextView banbenText;

    @Override
    public void initView() {
        banbenText.setText("当前版本：" + Utils.getVersionCode(this));
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_about_jian_dong_activity;
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @OnClick({R.id.about_jiandong_back_rl})
    public void aboutJianDongClick(View view) {
        // Ids other than the back button fall through with no action.
        switch (view.getId()) {
            case R.id.about_jiandong_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getStringExtra yields null when the launcher did not put this extra.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }
}
