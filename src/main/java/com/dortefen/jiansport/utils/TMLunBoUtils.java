/*
 * Opens the detail screen for a tapped banner item. getFromTo() picks one of three targets
 * (activity, venue or user) and getFromId() is passed to it as the id extra. Each branch logs an
 * Umeng analytics event before the screen starts, then TMPageAnimUtils applies the slide-in
 * transition.
 */
package com.dortefen.jiansport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.umeng.analytics.MobclickAgent;

public class TMLunBoUtils {

    /**
     * getFromTo() must be non-null because equals is called on it. context must be an Activity,
     * since the final line casts it for the transition.
     */
    public static void lunBoClick(Context context, TMLunBoVo lunBoVo) {
        Intent intent = new Intent();
        //1：活动，2：场地，3：个人
        if (lunBoVo.getFromTo().equals("1")) {
            MobclickAgent.onEvent(context, "Banner_GoTo_Activity");
            intent.setClass(context, TMActivityDetailActivity.class);
            intent.putExtra("Para_ActivityId", lunBoVo.getFromId());
            intent.putExtra("Para_Page_Type", "1");
            // Repeats the event name just logged and hands it to the detail page.
            intent.putExtra("Para_UmPage_Stat_Str", "Banner_GoTo_Activity");
        } else if (lunBoVo.getFromTo().equals("2")) {
            MobclickAgent.onEvent(context, "Banner_GoTo_Venue");
            // The venue branch records two events, the banner-side one and a venue-side source
            // event.
            MobclickAgent.onEvent(context, "Venue_FromTo_Banner");
            intent.setClass(context, TMVenueDetailActivity.class);
            intent.putExtra("Para_Venue_Id", lunBoVo.getFromId());
            intent.putExtra("Para_UmPage_Stat_Str", "Banner_GoTo_Venue");
        } else if (lunBoVo.getFromTo().equals("3")) {
            MobclickAgent.onEvent(context, "Banner_GoTo_User");
            intent.setClass(context, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", lunBoVo.getFromId());
            intent.putExtra("Para_UmPage_Stat_Str", "Banner_GoTo_User");
        }
        context.startActivity(intent);
        // Runs after startActivity, because overridePendingTransition affects the transition that
        // was just started.
        TMPageAnimUtils.skipDefailAnim((Activity) context);
    }
}
