/*
 * Reacts to screen and unlock events while a workout is running by reopening the screen for the
 * current sport type. Every branch depends on TMSportDataUtils reporting a non-empty sport type.
 * finishActivity closes the existing sport activity through its static reference, and
 * getActivityClass picks the class to relaunch, so both must cover the same four sport types. The
 * relaunch carries Page_Type_FromService when it happens over the lock screen or on screen-off.
 */
package com.dortefen.jiansport.expand.broadcast;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.sport.TMSportBaseActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportShiNei_PaoBuActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportShiWai_JianBuZou_Activity;
import com.dortefen.jiansport.view.activity.sport.TMSportShiWai_PaoBu_Activity;
import com.dortefen.jiansport.view.activity.sport.TMSportShiWai_QiXing_Activity;

/**
 * @Title: TMSportBraodCast
 * @Package: com.dortefen.jiansport.expand.broadcast
 * @Description: 运动时的广播接收器
 */
public class TMSportBraodCast extends TMBaseBroadCast {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An empty sport type means no workout is running, so every broadcast is ignored.
        if (!"".equals(TMSportDataUtils.getInstence().getSportType())) {//当前处于运动中
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {//亮屏
                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);//获取锁屏服务
                // When locked, the activity is relaunched unconditionally with the FromService
                // page type. The unlocked branch relaunches only if the app is not in the
                // foreground, and it passes no page type.
                if (keyguardManager.inKeyguardRestrictedInputMode()) {//状态处于锁定
                    // The old instance is finished before the new one is started, in every
                    // relaunch branch.
                    finishActivity();//关闭界面
                    Intent intent_NoteAction = new Intent(context, getActivityClass());
                    intent_NoteAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非Activity上下文启动界面必须要有
                    intent_NoteAction.putExtra("Para_Page_Type", TMSportBaseActivity.Page_Type_FromService);
                    context.startActivity(intent_NoteAction);
                } else {//解锁状态
                    TMLogUtils.d("检查", "亮屏，解锁状态");
                    if (!Utils.isAppOnForeground()) {//不在前台显示
                        finishActivity();//关闭界面
                        Intent intent_NoteAction = new Intent(context, getActivityClass());
                        intent_NoteAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非Activity上下文启动界面必须要有
                        context.startActivity(intent_NoteAction);
                    }
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {//灭屏
                TMLogUtils.d("检查", "灭屏");
                // Screen off leads to a relaunch only while the app is in the background.
                if (!Utils.isAppOnForeground()) {//应用在后台
                    finishActivity();//关闭界面
                    Intent intent_NoteAction = new Intent(context, getActivityClass());
                    intent_NoteAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非Activity上下文启动界面必须要有
                    intent_NoteAction.putExtra("Para_Page_Type", TMSportBaseActivity.Page_Type_FromService);
                    context.startActivity(intent_NoteAction);
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {//解锁
                // Sent on every unlock during a workout, whether or not the activity is reopened
                // below.
                Intent intent_Blcok = new Intent();
                intent_Blcok.setAction("Action_Screen_Deblocking");
                context.sendBroadcast(intent_Blcok);
                TMLogUtils.d("检查", "解锁");
                // The flag is cleared first, so a later unlock relaunches only if the flag is set
                // again.
                if (TMSportDataUtils.getInstence().isScreenLockScroll()) {//锁屏后处于滚动状态
                    TMSportDataUtils.getInstence().setScreenLockScroll(false);
                    finishActivity();//关闭界面
                    Intent intent_NoteAction = new Intent(context, getActivityClass());
                    intent_NoteAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非Activity上下文启动界面必须要有
                    context.startActivity(intent_NoteAction);
                }
            } else if ("Action_App_Into_Home".equals(intent.getAction())) {//回到主界面
                finishActivity();//关闭界面
                Intent intent_NoteAction = new Intent(context, getActivityClass());
                intent_NoteAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//非Activity上下文启动界面必须要有
                context.startActivity(intent_NoteAction);
            }
        }
    }

    /**
     * 关闭界面
     */
    private void finishActivity() {
        // A sport type outside the four cases matches nothing, so nothing is finished; a null
        // static reference is skipped.
        switch (TMSportDataUtils.getInstence().getSportType()) {
            case TMSportDataUtils.Sport_Type_ShiNei_PaoBu://室内跑步
                if (TMSportShiNei_PaoBuActivity.activity != null) {
                    TMSportShiNei_PaoBuActivity.activity.finish();
                }
                break;
            case TMSportDataUtils.Sport_Type_ShiWai_PaoBu://室外跑步
                if (TMSportShiWai_PaoBu_Activity.activity != null) {
                    TMSportShiWai_PaoBu_Activity.activity.finish();
                }
                break;
            case TMSportDataUtils.Sport_Type_ShiWai_QiXing://骑行
                if (TMSportShiWai_QiXing_Activity.activity != null) {
                    TMSportShiWai_QiXing_Activity.activity.finish();
                }
                break;
            case TMSportDataUtils.Sport_Type_ShiWai_JianBuZou://健步走
                if (TMSportShiWai_JianBuZou_Activity.activity != null) {
                    TMSportShiWai_JianBuZou_Activity.activity.finish();
                }
                break;
        }
    }

    /**
     * 获得Activity.Class
     */
    private Class getActivityClass() {
        switch (TMSportDataUtils.getInstence().getSportType()) {
            case TMSportDataUtils.Sport_Type_ShiNei_PaoBu:
                return TMSportShiNei_PaoBuActivity.class;
            case TMSportDataUtils.Sport_Type_ShiWai_PaoBu:
                return TMSportShiWai_PaoBu_Activity.class;
            case TMSportDataUtils.Sport_Type_ShiWai_QiXing:
                return TMSportShiWai_QiXing_Activity.class;
            case TMSportDataUtils.Sport_Type_ShiWai_JianBuZou:
                return TMSportShiWai_JianBuZou_Activity.class;
        }
        // Any other sport type falls back to the outdoor running activity, even though
        // finishActivity closes nothing for such a type.
        return TMSportShiWai_PaoBu_Activity.class;
    }
}
