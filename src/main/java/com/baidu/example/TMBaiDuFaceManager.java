/*
 * Starts the Baidu face SDK once for the whole process. The manager is a lazily built singleton,
 * and init() hands its stored context to FaceSDKManager only when that SDK reports it is not yet
 * initialized.
 */
package com.baidu.example;

import android.content.Context;

import com.baidu.idl.face.platform.FaceSDKManager;

/**
 * 百度人脸识别 SDK 的初始化入口（TMApplication 启动时调用一次）
 */
public class TMBaiDuFaceManager {

    private static TMBaiDuFaceManager faceManager;
    private Context context;

    private TMBaiDuFaceManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold an
        // Activity alive after it is destroyed.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TMBaiDuFaceManager getInstance(Context context) {
        // Only the context from the first call is used; contexts passed on later calls are
        // ignored.
        if (faceManager == null) {
            faceManager = new TMBaiDuFaceManager(context);
        }
        return faceManager;
    }

    /**
     * 初始化人脸 SDK；重复调用无影响
     */
    public void init() {
        if (!FaceSDKManager.getInstance().isInitialized()) {
            FaceSDKManager.getInstance().initialize(context);
        }
    }
}
