/*
 * Confirms connectivity changes reported by WYBaseFragmentActivity with a ping 600 ms later, then
 * updates the application-wide isAppHaveNet and isHitNoNet flags. Message 0 follows a reported
 * connection and triggers request() and netRecover() when the app was marked offline. Message 1
 * follows a reported loss. isHitNoNet keeps the offline toast to one per outage.
 */
package com.dortefen.jiansport.tmFrame.page;

import android.os.Handler;
import android.os.Message;

import com.dortefen.jiansport.TMApplication;

class WYBaseFragmentActivityNetHandler extends Handler {

    final WYBaseFragmentActivity<?> outerActivity;

    WYBaseFragmentActivityNetHandler(WYBaseFragmentActivity<?> outerActivity) {
        super();
        this.outerActivity = outerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // A successful ping clears the toast guard. The reload runs only on the
            // offline-to-online transition: isAppHaveNet false leads to request() and
            // netRecover(), then it is set true.
            outerActivity.postDelayed(600, () -> {
                outerActivity.ping((result -> {
                    if (result) {
                        TMApplication.isHitNoNet = false;
                        if (!TMApplication.isAppHaveNet) {
                            outerActivity.request();
                            outerActivity.netRecover();
                        }
                        TMApplication.isAppHaveNet = true;

                    } else {
                        // An unreachable result shows the toast and marks the app offline only
                        // once until a ping succeeds again.
                        if (!TMApplication.isHitNoNet) {
                            TMApplication.isHitNoNet = true;
                            outerActivity.showToast("无法链接到网络");
                            TMApplication.isAppHaveNet = false;
                        }
                    }
                }));
            });
        } else if (msg.what == 1) {
            outerActivity.postDelayed(600, () -> {
                outerActivity.ping((result -> {
                    // When the ping still succeeds after a loss event, the flags stay unchanged.
                    if (!result && !TMApplication.isHitNoNet) {
                        TMApplication.isHitNoNet = true;
                        outerActivity.showToast("网络链接已断开");
                        TMApplication.isAppHaveNet = false;
                    }
                }));
            });
        }
    }
}
