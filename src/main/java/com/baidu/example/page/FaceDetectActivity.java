/*
 * Takes one face from the face SDK and ends with a result code. onCreate shows a hint text and
 * posts detect() to the main looper. detect() asks FaceSDKManager for the detected face and saves
 * it through ImageSaveUtil under FACE_FILE_NAME. If that succeeds, the page returns RESULT_OK; if
 * not, a dialog that cannot be cancelled waits for the user. onDestroy drops the pending post and
 * the dialog.
 */
package com.baidu.example.page;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.example.utils.ImageSaveUtil;
import com.baidu.example.widget.DefaultDialog;
import com.baidu.idl.face.platform.FaceSDKManager;

/**
 * 人脸采集页：取到人脸后存为 head_tmp.jpg（ImageSaveUtil.loadCameraBitmapPath 读取），RESULT_OK 返回；
 * 没有检测到人脸时弹框提示，点“返回”以 RESULT_CANCELED 关闭。
 */
public class FaceDetectActivity extends Activity {

    /**
     * The caller needs this same name for ImageSaveUtil.loadCameraBitmapPath to find the saved
     * image.
     */
    public static final String FACE_FILE_NAME = "head_tmp.jpg";

    /**
     * Bound to the main looper, so detect() and the dialog it builds run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DefaultDialog noFaceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tipText = new TextView(this);
        tipText.setGravity(Gravity.CENTER);
        tipText.setText("请把脸放在取景框内");
        setContentView(tipText);
        // 检测在页面显示后进行
        handler.post(this::detect);
    }

    private void detect() {
        // The posted detect() can still run after the page has started finishing; showing a dialog
        // at that point would have no window to attach to.
        if (isFinishing()) {
            return;
        }
        Bitmap face = FaceSDKManager.getInstance().getDetectedFace();
        // Because of the short-circuit, a null face never reaches the save call. A face that fails
        // to save falls through to the same dialog as a missing face.
        if (face != null && ImageSaveUtil.saveCameraBitmap(this, face, FACE_FILE_NAME)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        noFaceDialog = new DefaultDialog.Builder(this)
                .setTitle("人脸采集")
                .setMessage("未检测到人脸，请稍后重试")
                .setNegativeButton("返回", (dialog, which) -> {
                    dialog.dismiss();
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .create();
        // The dialog cannot be cancelled, so the "返回" button is the only way out, and
        // RESULT_CANCELED is always set on that path.
        noFaceDialog.setCancelable(false);
        noFaceDialog.show();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including a detect() posted but not yet
        // run.
        handler.removeCallbacksAndMessages(null);
        // Dismissed here so that a dialog still showing does not outlive its Activity window.
        if (noFaceDialog != null && noFaceDialog.isShowing()) {
            noFaceDialog.dismiss();
        }
        super.onDestroy();
    }
}
