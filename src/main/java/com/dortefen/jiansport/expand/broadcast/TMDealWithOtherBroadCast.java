/*
 * Handles notification clicks, routed by the intent action. For the update notification it
 * branches on the static TMVersionUpdate.updateType. "0" or "1" bring up the home screen when the
 * app is in the background, and "1" also shows a downloading toast. "2" installs the package, and
 * any other value also falls back to opening home. The statistics action only logs.
 */
package com.dortefen.jiansport.expand.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.expand.update.TMVersionUpdate;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;

/**
 * @Title: TMDealWithOtherBroadCast
 * @Package: com.dortefen.jiansport.expand.broadcast
 * @Description: 通知栏点击处理
 */
public class TMDealWithOtherBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions other than the two cases below are ignored.
        switch (intent.getAction()) {
            case "Action_App_Update_Notificaiton_Click"://应用更新通知栏点击事件
                if ("0".equals(TMVersionUpdate.updateType) || "1".equals(TMVersionUpdate.updateType)) {
                    if ("1".equals(TMVersionUpdate.updateType)) {
                        WYToast.showShortToast(context, "正在下载..");
                    }
                    if (!Utils.isAppForeground(context)) {//应用不在前台时跳入主界面
                        Utils.skipHome_NoneAnim(context);//无转场动画跳入主界面
                    }
                } else if ("2".equals(TMVersionUpdate.updateType)) {//安装
                    TMVersionUpdate.installApk();
                } else {
                    if (!Utils.isAppForeground(context)) {
                        Utils.skipHome_NoneAnim(context);
                    }
                }
                break;
            case "Action_Notification_Click_To_Backstage_Statistics"://推送通知栏消息点击进行后台统计
                TMLogUtils.d("检查", "推送点击统计生效");
                break;
        }
    }
}
