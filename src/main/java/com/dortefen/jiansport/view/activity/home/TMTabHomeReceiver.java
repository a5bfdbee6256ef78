/*
 * Turns the home screen's three broadcast actions into calls on the TMTabHomeActivity it was built
 * with, using its fields and its handler. Logout and page changes run on that handler after a
 * delay, and the red-packet and page-change actions do nothing while isLeavePage is true.
 */
package com.dortefen.jiansport.view.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dortefen.jiansport.base.TMAppConfig;

class TMTabHomeReceiver extends BroadcastReceiver {

    final TMTabHomeActivity homeActivity;

    TMTabHomeReceiver(TMTabHomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "Action_Refresh_tab_home_AwardAndRedPacket":
                if (!homeActivity.isLeavePage)
                    homeActivity.tmTabHomeFragment.requestRedPacket();
                break;
            // On logout the indicator jumps to home at once, the fragment swap follows 300 ms
            // later, and the login check at 450 ms runs after that swap.
            case "Action_Mine_Exit_Login_Click":
                homeActivity.setTextAndImg(0);
                homeActivity.handler.postDelayed(
                        () -> homeActivity.select(0), 300);
                homeActivity.handler.postDelayed(
                        () -> homeActivity.userIsLogin(homeActivity), 450);
                break;
            case "Action_Change_Home_Page":
                // Runs 300 ms later and checks isLeavePage at that moment. A missing
                // "Para_Page_Type" becomes "", which matches no case, so only the red-packet
                // request runs.
                homeActivity.handler.postDelayed(
                        () -> {
                            if (!homeActivity.isLeavePage) {
                                String pageType = intent.getStringExtra("Para_Page_Type");
                                switch (pageType != null ? pageType : "") {
                                    case TMTabHomeActivity.Page_Type_Home:
                                        homeActivity.select(0);
                                        homeActivity.setTextAndImg(0);
                                        break;
                                    case TMTabHomeActivity.Page_Type_Find:
                                        homeActivity.select(2);
                                        homeActivity.setTextAndImg(2);
                                        break;
                                    case TMTabHomeActivity.Page_Type_Venue:
                                        homeActivity.select(2);
                                        homeActivity.setTextAndImg(2);
                                        if (TMAppConfig.getInstance().getIsShowLesson()) {
                                            // Another 450 ms later, after select(2) has committed,
                                            // calls tabChange(0) on the lesson fragment if it
                                            // exists.
                                            homeActivity.handler.postDelayed(
                                                    () -> {
                                                        if (homeActivity.tabClassFragment != null) {
                                                            homeActivity.tabClassFragment.tabChange(0);
                                                        }
                                                    }, 450);
                                        }
                                        break;
                                    case TMTabHomeActivity.Page_Type_Mine:
                                        homeActivity.select(3);
                                        homeActivity.setTextAndImg(3);
                                        break;
                                }
                                homeActivity.tmTabHomeFragment.requestRedPacket();
                            }
                        }, 300);
                break;
        }
    }

}
