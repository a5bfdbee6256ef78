/*
 * Stand-in for com.uuzuche.lib_zxing.activity.CaptureActivity (uuzuche lib-zxing, not served).
 * The camera scan is a device: this screen stands in for it with a field where the code the
 * camera would read is typed. "确定" returns RESULT_OK with result_type 1 (RESULT_SUCCESS) and
 * result_string, or result_type 2 (RESULT_FAILED) when nothing was read; back cancels with no
 * result. Must be declared in the manifest.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    private EditText mCodeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mCodeEdit = new EditText(this);
        mCodeEdit.setHint("二维码/条码");
        root.addView(mCodeEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> answer(mCodeEdit.getText().toString()));
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void answer(String code) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(code)) {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
        } else {
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, code);
        }
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
