/*
 * Acts as a transparent page that takes Acp's pending options, rechecks which permissions are
 * still missing and asks the system for only those. The result is reported back to Acp as a list
 * of denied permissions, and the page finishes either way.
 */
package com.dortefen.jiansport.vender.acp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 透明页：替 Acp 向系统申请权限并接收结果（需在清单中声明，主题用透明无标题）
 */
public class AcpActivity extends Activity {

    private static final int REQUEST_CODE_PERMISSION = 0x38;

    /**
     * Holds the permissions actually asked for; they are used when the system answers with an
     * empty result.
     */
    private List<String> mRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AcpOptions options = Acp.getInstance(this).getPendingOptions();
        // If there is no pending request, the page closes without reporting anything.
        if (options == null) {
            finish();
            return;
        }
        // Rechecks here because permissions can change between request() and this point. When none
        // are missing, it reports the empty list, which Acp treats as granted.
        List<String> missing = Acp.getInstance(this).deniedOf(options.getPermissions());
        if (missing.isEmpty()) {
            Acp.getInstance(this).onRequestResult(missing);
            finish();
            return;
        }
        mRequested = missing;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) return;
        List<String> denied = new ArrayList<>();
        // An empty permissions array means the request ended without answers, so every permission
        // asked for is counted as denied.
        if (permissions.length == 0 && mRequested != null) {
            denied.addAll(mRequested);
        }
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching grant result is counted as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        Acp.getInstance(this).onRequestResult(denied);
        finish();
    }
}
