/*
 * Broadcast receiver that, on any broadcast it gets, starts TMStepCountService and
 * TMCoreProService through the application context if Utils.isServiceExisted reports either
 * missing. The intent's action is never checked, so every broadcast routed here triggers the same
 * pair of checks.
 */
package com.dortefen.jiansport.protectpk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.sportStep.service.TMStepCountService;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;

/**
 * 保活使用广播
 */
public class TMProtectBroadCast extends BroadcastReceiver {

    private final String TAG = "(保活广播)-";

    @Override
    public void onReceive(Context context, Intent intent) {
        startService();
    }

    private void startService() {
        //判定服务是否存在
        boolean isRunning = Utils.isServiceExisted(TMApplication.context,
                "com.dortefen.jiansport.expand.sportStep.service.TMStepCountService");
        if (!isRunning) {
            TMLogUtils.d(TAG, "重启计步服务");
            Intent intent = new Intent(TMApplication.context, TMStepCountService.class);
            // The receiver's own context argument is unused; both starts go through
            // TMApplication.context.
            TMApplication.context.startService(intent);
        }
        boolean isRunning2 = Utils.isServiceExisted(TMApplication.context,
                "com.dortefen.jiansport.protectpk.TMCoreProService");
        if (!isRunning2) {
            TMLogUtils.d(TAG, "重启保护服务");
            Intent intent2 = new Intent(TMApplication.context, TMCoreProService.class);
            TMApplication.context.startService(intent2);
        }
    }
}
