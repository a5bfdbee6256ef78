/*
 * Waits two seconds after the page view is set up, then, if the shared static
 * TMVersionUpdate.updateType asks for it, fetches version info and shows an update popup whose
 * confirm button starts the update. On API 23 and above, confirming first checks both storage
 * permissions and asks for them if either is missing. onRequestPermissionsResult then resumes the
 * update with the file name saved from the version response. appUpdate reads updateType again at
 * that moment to choose between downloading and installing.
 */
package com.dortefen.jiansport.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMAppUpdatePop;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.activity.web.TMX5WebBaseActivity;
import com.dortefen.jiansport.vo.TMVersionVo;

/**
 * 描述:开启某些页面会有更新弹层的页面帮助类
 */
public abstract class TMAppUpdateActivityHelper extends TMX5WebBaseActivity {
    public final String TAG = "App更新帮助类";
    /**
     * Filled from the version response before the popup is shown and empty until then. The
     * permission callback relies on that empty value to tell that no response has arrived yet.
     */
    public String appUpdateFileName = "";

    /* 读写内存权限申请 */
    private final int GET_PERMISSION_REQUEST = 100;

    @Override
    public void initView() {
        super.initView();

        // The update check runs 2000 ms after initView on this thread's looper. Exceptions thrown
        // by the check are printed and logged here, so they never leave the Runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    setApkIsNeedUpdate();
                } catch (Exception e) {
                    e.printStackTrace();
                    TMLogUtils.umError(e);
                }

            }
        }, 2000);
    }

    /**
     * 设置是否强制更新apk
     */
    public void setApkIsNeedUpdate() throws Exception {
        // 需要更新
        // Type "0" downloads and type "2" installs an already downloaded package; "2" is skipped
        // once the page has been left, while "0" still sends the request.
        if ("0".equals(TMVersionUpdate.updateType) || ("2".equals(TMVersionUpdate.updateType) && !isLeavePage)) {
            TMRequestConnectorUtil util = new TMRequestConnectorUtil();
            util.getTMVersion(new TMOneStateListener<TMVersionVo>() {
                @Override
                public void result(TMVersionVo tmVersionVo) {
                    // Stored before the isLeavePage check, so the name is kept even when no popup
                    // appears and the permission callback can still use it.
                    appUpdateFileName = tmVersionVo.getFileName();
                    if (isLeavePage) {
                        return;
                    }

                    TMAppUpdatePop pop = new TMAppUpdatePop(TMAppUpdateActivityHelper.this);
                    // The confirm listener ignores its seven text arguments and the popup window;
                    // it only decides whether the update can start right away.
                    pop.setData(tmVersionVo.getVersionNo()).setTMBasePopAffrimClickListener((text1, text2, text3, text4, text5, text6, text7, popWindow) -> {
                        // 开始下载
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Both permissions must already be granted to update immediately.
                            // Otherwise the system dialog answers in onRequestPermissionsResult,
                            // which finishes the work.
                            if (ContextCompat.checkSelfPermission(TMAppUpdateActivityHelper.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(TMAppUpdateActivityHelper.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                appUpdate(appUpdateFileName);
                            } else {
                                ActivityCompat.requestPermissions(TMAppUpdateActivityHelper.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, GET_PERMISSION_REQUEST);
                            }
                        } else {
                            // Below API 23, storage permissions are granted at install time, so no
                            // runtime check is made.
                            appUpdate(appUpdateFileName);
                        }
                    }).showPop(getBigView());
                }
            });
        }

    }

    /* 获取权限后的回调 */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 读写权限
            case GET_PERMISSION_REQUEST:
                // Only grantResults[0] is read, which is the answer for WRITE_EXTERNAL_STORAGE,
                // the first entry of the requested array. An empty array, as when the request is
                // interrupted, does nothing.
                if (grantResults.length >= 1) {
                    int readSdcardResult = grantResults[0];
                    boolean readSdcardGranted = readSdcardResult == PackageManager.PERMISSION_GRANTED;
                    if (!readSdcardGranted) {
                        Toast.makeText(this, "请到设置-权限管理中开启读写内存权限", Toast.LENGTH_SHORT).show();
                    } else {
                        // 如果获取了权限之后有安装包，则安装
                        if (!"".equals(appUpdateFileName)) {
                            // A non-empty file name means a version response was stored, so the
                            // update can proceed without asking again.
                            appUpdate(appUpdateFileName);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * app更新操作,通过fileName来安装apk
     *
     * @param fileName
     */
    private void appUpdate(String fileName) {
        // Type "0" builds the download URL by appending the file name to the qi_niu_base_path
        // string resource and hands it to a new TMVersionUpdate. Type "2" installs, and any other
        // value does nothing.
        if ("0".equals(TMVersionUpdate.updateType)) {
            String url = getResources().getString(R.string.qi_niu_base_path) + fileName;
            TMLogUtils.d(TAG, "app更新下载链接url:" + url);
            new TMVersionUpdate(url, this);
        } else if ("2".equals(TMVersionUpdate.updateType)) {
            TMVersionUpdate.installApk();
        }
    }


}
