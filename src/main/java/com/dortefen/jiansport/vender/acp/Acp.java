/*
 * Asks for runtime permissions through one shared instance. request() checks which permissions are
 * missing; if none are, it calls onGranted at once. Otherwise it stores the options and listener
 * and starts AcpActivity. The activity reads the options back with getPendingOptions, asks the
 * system, and reports through onRequestResult, which clears the pending state and calls the
 * listener.
 */
package com.dortefen.jiansport.vender.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接 onGranted；否则打开 AcpActivity 向系统申请，
 * 结果回来后全部授予走 onGranted，否则 onDenied（带被拒绝的权限）。同一时间只处理一个申请。
 */
public class Acp {

    /**
     * This is the process-wide instance, and it carries the pending request from request() to
     * AcpActivity.
     */
    private static Acp mInstance;

    private final Context mContext;
    private AcpOptions mOptions;
    private AcpListener mListener;

    private Acp(Context context) {
        // Keeps the application context when there is one, because this instance lives as long as
        // the process.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Acp getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Acp(context);
        }
        return mInstance;
    }

    /**
     * @param listener 可为 null：只申请，不关心结果
     */
    public void request(AcpOptions options, AcpListener listener) {
        if (options == null) {
            throw new NullPointerException("AcpOptions is null...");
        }
        // An options object with no permissions also gives an empty list here, so it is granted
        // immediately and no activity is started.
        List<String> missing = deniedOf(options.getPermissions());
        if (missing.isEmpty()) {
            if (listener != null) listener.onGranted();
            return;
        }
        // A second request before the first result comes back overwrites these fields, so the
        // earlier listener is never called.
        mOptions = options;
        mListener = listener;
        Intent intent = new Intent(mContext, AcpActivity.class);
        // NEW_TASK is needed because mContext is normally the application context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /** 还没有授予的权限 */
    List<String> deniedOf(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** AcpActivity 取当前申请 */
    AcpOptions getPendingOptions() {
        return mOptions;
    }

    /** AcpActivity 收到系统结果后调用 */
    void onRequestResult(List<String> denied) {
        // Clears the pending state before calling the listener, so the listener can start a new
        // request from inside its callback without that request being wiped.
        AcpListener listener = mListener;
        mListener = null;
        mOptions = null;
        if (listener == null) return;
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
