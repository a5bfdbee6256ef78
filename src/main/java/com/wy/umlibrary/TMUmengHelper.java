/*
 * Static wrappers over Umeng's MobclickAgent for account sign-in and sign-out, page and
 * session-duration tracking, and custom events. The only pair tracks an activity's page name and
 * duration together. The four step methods split the two, so activities report duration while
 * fragments report their own page names. Each onPageStart name should be ended with the same name,
 * and each resume should be matched by a pause.
 */
package com.wy.umlibrary;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class TMUmengHelper {
    /**
    * @描述: 第三方登录打点
    */
    public static void thirdLogin(String source , String userId){
        // source identifies the third-party login channel, recorded alongside the account id.
        MobclickAgent.onProfileSignIn(source,userId);
    }
    /**
    * @描述: 登录打点
    */
    public static void login(String userId){
        MobclickAgent.onProfileSignIn(userId);
    }
    /**
    * @描述: 登出打点
    */
    public static void logout(){
        MobclickAgent.onProfileSignOff();
    }

    /**
     * @description 开始页面统计并统计时长
     */
    public static void onlyActivityResume(Context activity,String pageName ) {
        // The page is started before the duration session, the reverse of the order used when
        // pausing.
        MobclickAgent.onPageStart(pageName); //统计页面
        MobclickAgent.onResume(activity);          //统计时长
    }
    /**
     * @description 结束页面统计并结束时长统计
     */
    public static void onlyActivityPause(Context activity,String pageName){
        MobclickAgent.onPageEnd(pageName); // 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(activity);
    }

    /**
     * @description 第一步
     * Activity和FragmentActivity开始集成时调用该方法
     */
    public static void activityAndFragmentActivityResume(Context activity) {
        MobclickAgent.onResume(activity);          //统计时长
    }
    /**
     * @description 第二步
     * Activity和FragmentActivity结束时调用该方法
     */
    public static void activityAndFragmentActivityPause(Context activity){
        MobclickAgent.onPause(activity);
    }
    /**
     * @description 第三步
     * Fragment开始时调用
     */
    public static void activityAndFragmentFragmentResume(String pageName) {
        // Pair this with activityAndFragmentFragmentPause using the identical pageName.
        MobclickAgent.onPageStart(pageName); //统计页面
    }
    /**
     * @description 第四步
     * Fragment结束时调用
     */
    public static void activityAndFragmentFragmentPause(String pageName){
        MobclickAgent.onPageEnd(pageName);
    }
    /**
     * @描述: 事件统计
     */
    public static void countIncident(Context context,String eventId){
        // context must not be null, since getApplicationContext is called on it before the event
        // is sent.
        MobclickAgent.onEvent(context.getApplicationContext(),eventId);
    }



}
