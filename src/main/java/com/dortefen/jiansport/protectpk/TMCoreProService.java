/*
 * Android service that, once created, polls every 15 seconds through its handler and starts
 * TMStepCountService whenever it is not running. Each onStartCommand registers an IM login-state
 * listener and, under the key "TMCoreProService", a message listener that turns each incoming
 * message into a notification. onDestroy stops the polling, starts this service again and removes
 * that keyed message listener.
 */
package com.dortefen.jiansport.protectpk;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.sportStep.service.TMStepCountService;
import com.dortefen.jiansport.moudle.im.TMIMManager;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;

/**
 * 保活服务
 */
public class TMCoreProService extends Service {

    private final String TAG = "(测试保活服务)-";

    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the service,
     * which is the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://保活服务 保持app活跃下去 15秒执行一次
                    stepServiceIdDie();
                    // Re-posting after each check keeps the loop alive; only removeMessages(0)
                    // ends it.
                    handler.sendEmptyMessageDelayed(0, 15000);
                    break;
                default:
                    break;
            }
        }
    };

    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent == null) {
            return;
        }
    }

    public void onCreate() {
        super.onCreate();
        TMLogUtils.d(TAG, "onCreate 轮询 进入保活服务");
        // Clearing any queued message 0 first keeps a single polling chain, and sendEmptyMessage
        // runs the first check at once rather than after 15 seconds.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    public void onDestroy() {
        super.onDestroy();
        // Stops this instance's loop before the restart; the new instance begins its own in
        // onCreate.
        handler.removeMessages(0);
        TMLogUtils.d(TAG, "onDestroy 销毁后 重新启动");
        startService(new Intent(this, TMCoreProService.class));
        TMIMManager.getInstance(this).unRegistForthWithMessageListener("TMCoreProService");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //这个方法默认是在主线程,
    public int onStartCommand(Intent intent, int flags, int startId) {
        TMLogUtils.d(TAG, "onStartCommand");
        //启动时注册即时通讯 并且启动登录检测
        TMIMManager.getInstance(this)
                .registerIMLoginStateChangeListener(this);
        // The string key is what onDestroy later passes to unregister the same listener.
        TMIMManager.getInstance(this)
                .registForthWithMessageListener(messageVo -> TMIMManager.getInstance(this).notificationIMNewMsg(messageVo), "TMCoreProService");
        // The flags received are replaced by the constant 3 before the superclass call, whose
        // return value is passed back unchanged.
        return super.onStartCommand(intent, 3, startId);
    }

    private void stepServiceIdDie() {
        //判定服务是否存在
        boolean isRunning = Utils.isServiceExisted(TMApplication.context, "com.dortefen.jiansport.expand.sportStep.service.TMStepCountService");
        if (!isRunning) {
            TMLogUtils.d(TAG, "重启计步服务");
            startService(new Intent(TMApplication.context, TMStepCountService.class));
        }
    }
}
