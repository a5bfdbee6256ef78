/*
 * Checks camera access by actually opening the camera. When that works it calls cameraOk, which
 * subclasses override to continue; otherwise it shows a dialog whose confirm button opens the
 * system Settings screen.
 */
package com.dortefen.jiansport.base;

import android.content.Intent;
import android.hardware.Camera;
import android.provider.Settings;

import com.dortefen.jiansport.expand.other.TMSystemDialog;

public abstract class TMPermissionActivity extends TMBaseActivity {
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码


    //检查相机是否可用，不可用时提示去设置中开启
    public void getPermissions() {
        if (isCameraUseable()) {
            cameraOk();
        } else {
            TMSystemDialog tmSystemDialog = new TMSystemDialog(this, "温馨提示", "相机权限已被禁止，请在权限管理中开启，去设置？", "确认");
            tmSystemDialog.setAffirmClickListener(() -> startActivity(new Intent(Settings.ACTION_SETTINGS)));
            tmSystemDialog.show();
        }
    }

    public void cameraOk() {

    }

    //获取摄像头的权限状态
    private boolean isCameraUseable() {
        // Opening the camera and setting its own parameters back serves as the check: any
        // exception marks the camera unusable, and a camera that was opened is released either
        // way.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

}
