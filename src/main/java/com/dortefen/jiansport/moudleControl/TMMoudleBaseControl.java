/*
 * Checks whether a user is signed in before a page that needs login. A user id of "0" counts as
 * signed out: when TMTimeRestraint allows it, the login page opens from the bottom, and the method
 * returns false. Any other id returns true.
 */
package com.dortefen.jiansport.moudleControl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;

public class TMMoudleBaseControl {
    public static boolean userIsLogin(final Context context) {
        //判断是否已登录，未登录则跳转登录页面
        if (TMUserInfor.getInstance().getUserId().equals("0")) {
            if (TMTimeRestraint.getInstance().isCanClick()) {
                context.startActivity(new Intent(context, TMLoginActivity.class));
                // The context must be an Activity, because it is cast here for the slide-up
                // animation.
                WYPageAnimUtils.skipFromBottom((Activity) context);
            }
            return false;
        }

        return true;
    }
}
