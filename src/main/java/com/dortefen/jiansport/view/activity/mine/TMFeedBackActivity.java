/*
 * Collects feedback text and an optional phone number and submits them. `initView` prefills the
 * phone field from the stored `phoneNum` value. Tapping submit logs an analytics event and
 * requires non-empty content. A non-empty phone must also pass `Utils.isphone`; only then is
 * `postReleaseFeedback` sent with the user id. After sending, the page thanks the user and closes;
 * the back area just closes it.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.umeng.analytics.MobclickAgent;

public class TMFeedBackActivity extends TMBaseActivity {
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    @BindView(R.id.feed_back_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.feed_back_content_edt)
    EditText contentText;
    @BindView(R.id.feed_back_phone_edt)
    EditText phoneEdt;

    TMShareSqlUtils tmsp;

    @Override
    public void initView() {
        tmsp = TMShareSqlUtils.getIntance(TMFeedBackActivity.this);
        // Prefills whatever number the local store holds under `phoneNum`; the user can edit or
        // clear it before submitting.
        phoneEdt.setText(tmsp.getString("phoneNum"));
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Hands out a fresh connector on each call; the feedback itself is posted through the
        // separate `presenter` field.
        return new TMRequestConnectorUtil();
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_feed_back_activity;
    }

    @Override
    public boolean isPuch() {
        return true;
    }

    @BindView(R.id.feed_back_tijiao_text)
    TextView tiJiaoText;

    @OnClick({R.id.feed_back_back_rl, R.id.feed_back_tijiao_text})
    public void feedBackClick(View view) {
        switch (view.getId()) {
            case R.id.feed_back_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.feed_back_tijiao_text:
                // The analytics event is logged on every submit tap, including taps that fail
                // validation below.
                MobclickAgent.onEvent(this, "Feedback_Data_Submit");
                String content = contentText.getText().toString();
                String phone = phoneEdt.getText().toString();
                // Only an exactly empty string is rejected, so content of only spaces is still
                // submitted.
                if (content == null || "".equals(content)) {
                    showToast("请输入反馈内容");
                    return;
                } else {
                    // The phone is optional: an empty field skips the format check, and only a
                    // non-empty value must pass `Utils.isphone`.
                    if (phone != null && (!"".equals(phone)) && (!Utils.isphone(phone))) {
                        showToast("请输入正确的手机号");
                        return;
                    } else {
                        // The request gets a null final argument, and the page shows the thank-you
                        // toast and closes right away without waiting for a server result.
                        presenter.postReleaseFeedback(getUserId_2(), content, phone, null);
                        showToast("已提交反馈,我们会认真查看此建议");
                        finish();
                        TMPageAnimUtils.finishDefailAnim(this);
                    }
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The stat string comes from the launching intent and is null if the caller did not supply
        // `Para_UmPage_Stat_Str`.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }
}
