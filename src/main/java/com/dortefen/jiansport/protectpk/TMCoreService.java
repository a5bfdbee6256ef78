/*
 * Push message handler that first restarts the step-count and keep-alive services if they are
 * absent, then drops the message when the stored setting "Is_Open_TuiSong" is exactly "0".
 * Otherwise the "body" extra is parsed as JSON into UmMessageBean; when it has an extra part and
 * isNotific accepts its isTest value, a notification id is derived, added to the stored set
 * "otherNotifIdSet" and used to build the notification through TMNotificationExpend.
 */
package com.dortefen.jiansport.protectpk;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.other.TMNotificationExpend;
import com.dortefen.jiansport.expand.sportStep.service.TMStepCountService;
import com.dortefen.jiansport.expand.vo.UmMessageBean;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.umeng.message.UmengMessageService;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * 作用：友盟推送消息的接收
 */

public class TMCoreService extends UmengMessageService {

    private final String TAG = "(友盟保活)-";

    @Override
    public void onMessage(Context context, Intent intent) {

        needProIdDie();
        //获取手机的推送配置
        TMShareSqlUtils tmShareSqlUtils = TMShareSqlUtils.getIntance(TMApplication.context);
        String Is_Open_TuiSong = tmShareSqlUtils.getString("Is_Open_TuiSong");
        // Only the exact value "0" blocks notifications; any other stored value lets the message
        // through.
        if (!Is_Open_TuiSong.equals("0")) {
            String body = intent.getStringExtra("body");
            TMLogUtils.d(TAG, "接收到友盟信息:" + body);
            Gson gson = new Gson();
            UmMessageBean umMessageBean = gson.fromJson(body, new TypeToken<UmMessageBean>() {
            }.getType());
            TMLogUtils.d(TAG, "接收到友盟信息2:" + new Gson().toJson(umMessageBean));
            if (umMessageBean.getExtra() != null && isNotific(umMessageBean.getExtra().getIsTest())) {
                TMLogUtils.d(TAG, "通过");
                //设置发送的通知
                Set<String> notifIds = tmShareSqlUtils.getStringSet("otherNotifIdSet");
                // A missing stored set starts empty so the first id can be saved.
                if (notifIds == null) {
                    notifIds = new HashSet<>();
                }
                // Fallback id in the range 1 to 10000, kept whenever the extra fields do not yield
                // a parsable int.
                int abs = new Random().nextInt(10000) + 1;
                try {
                    // The combined value of the three extra fields is trimmed, and when it has 10
                    // or more characters only the first 8 are kept, so "1234567890123" becomes
                    // "12345678"; a 9-character result is kept whole and still fits in an int.
                    String toinrt = (umMessageBean.getExtra().getMsgFromTo() + umMessageBean.getExtra().getFromTo() + umMessageBean.getExtra().getFromId()).trim();
                    if (toinrt.length() >= 10) {
                        toinrt = toinrt.substring(0, 8);
                    }
                    // Any exception here, such as non-numeric text, leaves the random id in place;
                    // a repeated id leaves the stored set unchanged.
                    abs = Integer.parseInt(toinrt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifIds.add(Integer.toString(abs));
                tmShareSqlUtils.setStringSet("otherNotifIdSet", notifIds);
                TMNotificationExpend.getInstance(context).initData(abs, umMessageBean).create();
            }
        }
    }

    /**
     * Checks both the step-count service and TMCoreProService by name and starts each one only
     * when Utils.isServiceExisted reports it missing.
     */
    private void needProIdDie() {
        //判定服务是否存在
        boolean isRunning = Utils.isServiceExisted(TMApplication.context, "com.dortefen.jiansport.expand.sportStep.service.TMStepCountService");
        if (!isRunning) {
            TMLogUtils.d(TAG, "重启计步服务");
            startService(new Intent(TMApplication.context, TMStepCountService.class));
        }
        boolean isRunning2 = Utils.isServiceExisted(TMApplication.context, "com.dortefen.jiansport.protectpk.TMCoreProService");
        if (!isRunning2) {
            TMLogUtils.d(TAG, "重启保护服务");
            startService(new Intent(TMApplication.context, TMCoreProService.class));
        }
    }


    /**
     * With the is_test_setting resource at "1", an isTest of "2" is rejected; with the resource at
     * "2", an isTest of "1" is rejected; every other pairing, including a null isTest or another
     * resource value, returns true.
     */
    public boolean isNotific(String isTest) {
        String defalish = TMApplication.context.getString(R.string.is_test_setting);
        if (defalish.equals("1")) {
            if ("1".equals(isTest)) {
                return true;
            } else if ("2".equals(isTest)) {
                return false;
            }
        } else if (defalish.equals("2")) {
            if ("1".equals(isTest)) {
                return false;
            } else if ("2".equals(isTest)) {
                return true;
            }
        }
        return true;
    }
}
