/*
 * Relays QR scanning for a caller. initView asks for camera permission and, once it is granted,
 * opens the library's CaptureActivity for a result. Both the scan result and a denial end in
 * backWithResult, which sets this page's own result and closes it. The caller therefore receives
 * either RESULT_OK with the capture extras copied over, or RESULT_CANCELED with no data.
 */
package com.dortefen.jiansport.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * 扫描二维码：取得相机权限后打开扫码页，把扫码结果（result_type / result_string）原样交回打开本页的页面。
 * 用 startActivityForResult 打开；扫码取消时 data 为 null。
 */
public class TMSaoErWeiMaActivity extends TMBaseActivity {

    /**
     * Matches the capture result in onActivityResult. Results with any other request code are
     * passed to super and otherwise ignored.
     */
    private static final int CaptureRequestCode = 1001;

    WYTitleView titleView;
    TextView hintText;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sao_er_wei_ma_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public String getPageLabel() {
        return "page_sao_er_wei_ma";
    }

    @Override
    public void initView() {
        titleView = bind(R.id.sao_er_wei_ma_title_view);
        hintText = bind(R.id.sao_er_wei_ma_hint_text);
        titleView.setData("扫一扫");
        hintText.setText("将二维码放入框内，即可自动扫描");

        AcpOptions options = new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                // The grant can arrive after the page is destroyed. The capture page is opened
                // only while this page is still alive.
                if (!isDestory) {
                    startActivityForResult(new Intent(TMSaoErWeiMaActivity.this, CaptureActivity.class), CaptureRequestCode);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                // A denial both tells the user and closes with RESULT_CANCELED, so the caller is
                // not left on an idle page.
                showToast("请到设置-权限管理中开启相机权限");
                backWithResult(null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CaptureRequestCode) {
            Bundle bundle = data == null ? null : data.getExtras();
            // A result counts only when it carries CodeUtils.RESULT_TYPE. A scanner closed without
            // scanning gives null data, which is turned into a cancel.
            if (bundle != null && bundle.containsKey(CodeUtils.RESULT_TYPE)) {
                backWithResult(bundle);
            } else {
                backWithResult(null);
            }
        }
    }

    /**
     * 带着扫码结果关闭本页，bundle 为 null 时视为取消
     */
    private void backWithResult(Bundle bundle) {
        if (bundle != null) {
            // All extras are forwarded unchanged, so the caller reads the scan library's result
            // keys directly.
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }
}
