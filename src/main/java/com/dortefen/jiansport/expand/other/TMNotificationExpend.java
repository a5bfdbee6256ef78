/*
 * Builds and posts a status-bar notification for a pushed UmMessageBean and decides which screen a
 * tap on it opens. Callers get the single shared instance from getInstance and load it with
 * initData, which takes the notification id and the message. They then call create. create returns
 * early when no user is stored, asks getIntent for a PendingIntent, and posts a high-priority
 * notification under that id only if one comes back. getIntent turns the message's msgFromTo code
 * into a page index and then into a target activity, handing one code to the static
 * getSkipDetailOrOtherModuleIntent, which maps a content type string to a detail, comment or list
 * screen with its extras. The id and message are instance state shared by these calls, so a second
 * initData before create replaces the first message.
 */
package com.dortefen.jiansport.expand.other;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.expand.vo.UmMessageBean;
import com.dortefen.jiansport.moudle.activity.page.TMReleaseActivityClockInActivity;
import com.dortefen.jiansport.moudle.coach.page.TMApplyForCoachProgressActivity;
import com.dortefen.jiansport.moudle.coach.page.TMCoachApplyForActivity;
import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;
import com.dortefen.jiansport.moudle.community.article.page.TMRecommendArticleClassifyListActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicDetailActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicListActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.moudle.jianSportClassRoom.page.TMJianSportClassRoomActivity;
import com.dortefen.jiansport.moudle.venue.page.TMAllLessonListActivity;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.moudle.venue.page.TMWorkRoomDetailActivity;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.TMHelpYouDoActivity;
import com.dortefen.jiansport.view.activity.TMPingLunListActivity;
import com.dortefen.jiansport.view.activity.TMQianDaoActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromMineJoinActivity;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromMineReleaseActivity;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromNormalActivity;
import com.dortefen.jiansport.view.activity.coach.TMLessonListActivity;
import com.dortefen.jiansport.view.activity.content.TMDynamicDetailActivity;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageFromActivityActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageFromAttentionActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageFromCommentActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageFromCouponActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageFromLessonActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageFromPriseActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineDiscountCouponActivity;
import com.dortefen.jiansport.view.activity.mine.TMSportCountActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportErtranceActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportRankingListActivity;
import com.dortefen.jiansport.view.activity.venue.TMCoachListActivity;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanListActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanListClassifyActivity;
import com.dortefen.jiansport.view.activity.venue.TMSkillListActivity;
import com.dortefen.jiansport.view.activity.venue.TMVenueListActivity;
import com.dortefen.jiansport.view.activity.video.TMVideoDetailFromFullScreenActivity;
import com.dortefen.jiansport.view.activity.wallet.TMChongZhiActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.view.activity.web.TMWenZhangDetailWebActivity;
import com.dortefen.jiansport.view.activity.wenzhang.TMWenZhangListActivity;

public class TMNotificationExpend extends TMNotificationExpendHelper {
    /**
     * Created lazily by getInstance and returned by initData, so every caller works on this one
     * object and its fields.
     */
    private static TMNotificationExpend tmNotificationExpend;
    /**
     * Message being handled, set by initData; create and getIntent read its body and extra
     * directly, so it must be set before create runs.
     */
    private UmMessageBean vo;
    /**
     * Raw resource id for the notification sound, turned into an android.resource URI in create;
     * getIntent sets it back to this same default on each call.
     */
    private int soundId = R.raw.sherbet;
    /**
     * Stored by create before the intent is built, so removeNotification can cancel later; stays
     * null until create has got past the logged-in check.
     */
    private NotificationManager notificationManager;
    /**
     * Used both as the NotificationManager id and as the PendingIntent request code, so posting
     * again with the same id replaces the earlier notification and, through FLAG_UPDATE_CURRENT,
     * the earlier intent's extras.
     */
    private int notification_id;

    /**
     * Private, so instances only come from getInstance; context is the field inherited from the
     * helper base class.
     */
    private TMNotificationExpend(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized; once the instance exists, later Context arguments are ignored and the
     * first one is held for the life of the process.
     */
    public static TMNotificationExpend getInstance(Context context) {
        if (tmNotificationExpend == null) {
            tmNotificationExpend = new TMNotificationExpend(context);
        }
        return tmNotificationExpend;
    }

    /**
     * Returns the shared instance rather than this; both are the same object, so
     * getInstance(ctx).initData(id, msg).create() chains.
     */
    public TMNotificationExpend initData(int id, UmMessageBean vo) {
        this.notification_id = id;
        this.vo = vo;
        return tmNotificationExpend;
    }

    /**
     * Order matters: the manager is fetched before the intent is built, and the builder is only
     * filled in once getIntent has returned a non-null intent, so a suppressed message posts
     * nothing.
     */
    public void create() {
        // getUserId turns an empty stored id into "0", so nothing is posted while no user is
        // logged in.
        if ("0".equals(getUserId()))
            return;
        Utils.isScreenLiang(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // getIntent has side effects that happen before the null check below: it resets soundId
        // and, for codes "6" and "7", sends the refresh broadcast.
        PendingIntent contentIntent = getIntent();
        // getIntent returns null only for the suppressed negative codes; those messages are
        // dropped without a notification.
        if(contentIntent==null){
            return;
        }
        builder.setContentIntent(contentIntent);
        // Category and lock-screen visibility are API 21 calls, so older devices skip them and use
        // the other settings only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(Notification.CATEGORY_MESSAGE).setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        //图标
        builder.setLargeIcon(BitmapFactory.decodeResource(TMApplication.context.getResources(), R.mipmap.tm_logo_zhengfang));
        builder.setSmallIcon(R.mipmap.tm_logo_zhengfang);

        //标题
        builder.setContentTitle(vo.getBody().getTitle());
        //内容
        builder.setContentText(vo.getBody().getText());
        //通知首次出现在通知栏，带上升动画效果的

        builder.setTicker(vo.getBody().getTicker());

        //通知产生的时间，会在通知信息里显示

        builder.setWhen(System.currentTimeMillis());

        //设置该通知优先级

        builder.setPriority(Notification.PRIORITY_HIGH);

        //设置这个标志当用户单击面板就可以让通知将自动取消

        builder.setAutoCancel(true);

        //设置通知的震动

        builder.setVibrate(new long[]{0, 100, 500, 100});

        //设置通知的提示音

        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId));

        // The sound URI above is built from soundId, which getIntent has just reset, so every
        // notification uses the same default sound.
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // An existing notification with this id is updated in place rather than added alongside.
        notificationManager.notify(notification_id, notification);

    }

    /**
     * Two switches: the first maps the msgFromTo string to pageIndex, the second maps pageIndex to
     * a target activity and extras; then the flags decide how the PendingIntent is built. Example:
     * msgFromTo "24" gives pageIndex 15; with msgState "2" the lesson message page opens with
     * PageType_MineSignup and CLEAR_TOP. Only the codes "-1" to "-5" make it return null.
     */
    public PendingIntent getIntent() {
        PendingIntent contentIntent = null;
        // -1 means no code matched; the second switch sends it to its default branch, which treats
        // the message as unrouted.
        int pageIndex = -1;
        // Cleared only for indexes 23 to 27; when false no PendingIntent is built and null is
        // returned.
        boolean isSuccess = true;
        // True when the intent names a page to open. When false, the tap opens the home tab if the
        // app is in the background, or an intent with no target if it is in the foreground.
        boolean isRecordCurPage = true;
        TMShareSqlUtils.getIntance(TMApplication.context);
        Intent intent = new Intent();
        soundId = R.raw.sherbet;
        // A logged-out user is sent to login instead. create never reaches this branch, since it
        // returns early for user "0", so it only applies when getIntent is called directly.
        if (!getUserId().equals("0")) {
            // A switch on a null String throws NullPointerException, so msgFromTo must be set.
            // Codes not listed leave pageIndex at -1.
            switch (vo.getExtra().getMsgFromTo()) {
                case "5":
                    pageIndex = 0;
                    break;
                case "4":
                    pageIndex = 1;
                    break;
                case "3":
                    pageIndex = 2;
                    break;
                case "9":
                    pageIndex = 3;
                    break;
                case "10":
                    pageIndex = 4;
                    break;
                case "12":
                    pageIndex = 5;
                    break;
                case "13":
                    pageIndex = 6;
                    break;
                case "1":
                    pageIndex = 7;
                    break;
                case "19":
                    pageIndex = 8;
                    break;
                case "6":
                    pageIndex = 9;
                    break;
                case "7":
                    pageIndex = 10;
                    break;
                case "11":
                    pageIndex = 11;
                    break;
                case "21":
                    pageIndex = 12;
                    break;
                case "22":
                    pageIndex = 13;
                    break;
                case "23":
                    pageIndex = 14;
                    break;
                case "24":
                    pageIndex = 15;
                    break;
                case "25":
                    pageIndex = 16;
                    break;
                case "26":
                    pageIndex = 17;
                    break;
                case "27":
                    pageIndex = 18;
                    break;
                case "31":
                    pageIndex = 19;
                    break;
                case "28":
                    pageIndex = 20;
                    break;
                case "29":
                    pageIndex = 21;
                    break;
                case "30":
                    pageIndex = 22;
                    break;
                //----------------------------------------------------特殊的--------------------------------------
                case "-1":
                    pageIndex = 23;
                    break;
                case "-2":
                    pageIndex = 24;
                    break;
                case "-3":
                    pageIndex = 25;
                    break;
                case "-4":
                    pageIndex = 26;
                    break;
                case "-5":
                    pageIndex = 27;
                    break;
                default:
                    break;
            }
            // Indexes 0 to 2 open fixed message pages. 3 to 11 and 15 to 19 depend on msgState. 12
            // to 14 open the coupon messages page, 20 and 21 the discount coupon page, and 22
            // delegates to getSkipDetailOrOtherModuleIntent.
            switch (pageIndex) {
                case 0:
                    intent.setClass(context, TMMessageFromCommentActivity.class);
                    break;

                case 1:
                    intent.setClass(context, TMMessageFromPriseActivity.class);
                    break;
                case 2:
                    intent.setClass(context, TMMessageFromAttentionActivity.class);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    // Codes "6" and "7" (indexes 9 and 10) also send the refresh broadcast. It
                    // goes out while the intent is built, before the notification is posted, not
                    // when the user taps it.
                    if ("6".equals(vo.getExtra().getMsgFromTo())
                            || "7".equals(vo.getExtra().getMsgFromTo())) {
                        sendRefreshBroadCast();
                    }
                    // A null msgState is not equal to "", so it still opens the activity message
                    // page, without a Para_Page_Type extra; any value other than "1" or "2" does
                    // the same. Only an empty string leaves the message unrouted.
                    if (!"".equals(vo.getExtra().getMsgState())) {
                        intent.setClass(context, TMMessageFromActivityActivity.class);
                        if ("1".equals(vo.getExtra().getMsgState())) {
                            intent.putExtra("Para_Page_Type", TMMessageFromActivityActivity.PageType_MineRelease);
                        } else if ("2".equals(vo.getExtra().getMsgState())) {
                            intent.putExtra("Para_Page_Type", TMMessageFromActivityActivity.PageType_MineSignup);
                        }
                    } else {
                        isRecordCurPage = false;
                    }
                    break;
                case 12:
                case 13:
                case 14:
                    // Three codes ("21", "22", "23") share this page with no extras.
                    intent.setClass(context, TMMessageFromCouponActivity.class);
                    break;

                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    // Same msgState rules as the activity branch above, but the target is the
                    // lesson message page with its own page type constants.
                    if (!"".equals(vo.getExtra().getMsgState())) {
                        intent.setClass(context, TMMessageFromLessonActivity.class);
                        if ("1".equals(vo.getExtra().getMsgState())) {
                            intent.putExtra("Para_Page_Type", TMMessageFromLessonActivity.PageType_MineRelease);
                        } else if ("2".equals(vo.getExtra().getMsgState())) {
                            intent.putExtra("Para_Page_Type", TMMessageFromLessonActivity.PageType_MineSignup);
                        }
                    } else {
                        isRecordCurPage = false;
                    }
                    break;
                // Codes "28" and "29" both open the discount coupon page with no extras.
                case 20:
                    intent.setClass(context, TMMineDiscountCouponActivity.class);
                    break;
                case 21:
                    intent.setClass(context, TMMineDiscountCouponActivity.class);
                    break;
                case 22:
                    // The message's fromTo is passed as the content type, fromId as the id and
                    // msgState as the action type; isRecordCurPage stays true, so whatever intent
                    // the helper fills is wrapped directly.
                    getSkipDetailOrOtherModuleIntent(intent, vo.getExtra().getFromTo(), vo.getExtra().getFromId(), vo.getExtra().getMsgState(), context, vo);
                    break;
                //这几种不弹出通知
                case 23:
                    isSuccess = false;
                    break;
                case 24:
                    isSuccess = false;
                    break;
                case 25:
                    isSuccess = false;
                    break;
                case 26:
                    isSuccess = false;
                    break;
                case 27:
                    isSuccess = false;
                    break;
                // Reached only for pageIndex -1, which comes from a msgFromTo code missing from
                // the first switch.
                default:
                    isRecordCurPage = false;
            }
        } else {
            // isRecordCurPage stays true here, so the login intent is wrapped with CLEAR_TOP like
            // a routed page.
            intent.setClass(context, TMLoginActivity.class);
        }
        // Added before the PendingIntent is chosen, so it goes with the routed and home-tab
        // intents. The foreground fallback below builds a fresh Intent and does not carry it.
        intent.putExtra("Para_Is_Click_Notification", "1");
        if (isSuccess) {
            // Routed pages get CLEAR_TOP: if the target activity is already in the task, the
            // activities above it are finished when the tap delivers it.
            if (isRecordCurPage) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The request code notification_id keeps PendingIntents of different notifications
                // apart. FLAG_UPDATE_CURRENT replaces the extras of one with the same id, and
                // FLAG_IMMUTABLE stops the sender from changing the wrapped intent.
                contentIntent = PendingIntent.getActivity(context, notification_id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                // With the app in the background, an unrouted message opens the home tab. setClass
                // keeps the extras already put on the intent, including the notification-click
                // marker.
                if (!Utils.isAppOnForeground()) {
                    intent.setClass(context, TMTabHomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    contentIntent = PendingIntent.getActivity(context, notification_id, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    // With the app in the foreground, an Intent with no component and no extras is
                    // wrapped in place of the routed one.
                    intent = new Intent();
                    contentIntent = PendingIntent.getActivity(context, notification_id, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
            }
        }
        return contentIntent;
    }

    /**
     * Reads the stored "userId" and turns an empty value into "0", the value both create and
     * getIntent test to mean no logged-in user.
     */
    private String getUserId() {
        String userId = TMShareSqlUtils.getIntance(TMApplication.context).getString("userId");
        userId = userId.equals("") ? "0" : userId;
        return userId;
    }

    /**
     * Does nothing until create has stored the manager; the id passed in need not be the one last
     * posted by this instance.
     */
    public void removeNotification(int notification_id) {
        if (notificationManager != null) {
            notificationManager.cancel(notification_id);
        }
    }

    /**
     * Implicit broadcast carrying only the action string, with no extras; any receiver registered
     * for that action gets it.
     */
    private void sendRefreshBroadCast() {
        Intent intent = new Intent();
        intent.setAction("Action_Refresh_tab_home_AwardAndRedPacket");
        context.sendBroadcast(intent);
    }

    /**
     * Fills the caller's intent in place and returns that same object. type picks the branch and
     * id goes into the relevant extra; actionType is read only by the lesson branch. messageBean
     * supplies the venue type, coupon order id, keyword and check type. A type that matches no
     * branch returns the intent unchanged. Comment-list branches pass the commented item's own
     * type as Para_From_To: type "29" opens comments with Para_From_To "10", the code that opens
     * the dynamic detail.
     */
    public static Intent getSkipDetailOrOtherModuleIntent(Intent intent, String type, String id, String actionType, Context context, UmMessageBean messageBean) {
        if ("1".equals(type)) {//活动详情
            intent.setClass(context, TMActivityDetailActivity.class);
            intent.putExtra("Para_ActivityId", id);
            intent.putExtra("Para_Page_Type", "1");
        } else if ("19".equals(type)) {//跑步评论
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "1");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        } else if ("2".equals(type)) {//场馆
            // A null or empty venue type, and any value other than "2", opens the venue detail.
            // Only "2" opens the work room page, the same screen type "53" opens directly.
            String typeVenue = messageBean.getExtra().getVenueType();
            if (typeVenue == null || "".equals(typeVenue)) {
                intent.setClass(context, TMVenueDetailActivity.class);
                intent.putExtra("Para_Venue_Id", id);
            } else {
                if ("2".equals(typeVenue)) {//工作室
                    intent.setClass(context, TMWorkRoomDetailActivity.class);
                    intent.putExtra("Para_Venue_Id", id);
                } else {
                    intent.setClass(context, TMVenueDetailActivity.class);
                    intent.putExtra("Para_Venue_Id", id);
                }
            }
        }
        //工作室
        else if ("53".equals(type)) {
            intent.setClass(context, TMWorkRoomDetailActivity.class);
            intent.putExtra("Para_Venue_Id", id);
        }
        //场馆评论
        else if ("12".equals(type)) {
            // Venue, coupon and lesson comments take their list config from
            // Utils.getPinglunConfigVo with the item's type; the other comment branches pass a new
            // default TMPingLunConfigVo.
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "2");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", Utils.getPinglunConfigVo("2"));
        }

        //用户
        else if ("3".equals(type)) {
            intent.setClass(context, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", id);
        }
        //头条 文章
        else if ("4".equals(type)) {
            // The web URL is built from the content id and the user id held by TMUserInfor. Type
            // "7" below builds the same intent with the same URL method.
            intent.setClass(context, TMWenZhangDetailWebActivity.class);
            intent.putExtra("Para_WenZhang_Id", id);
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getContentDetailUrl(id, TMUserInfor.getInstance().getUserId()));
            intent.putExtra("Para_From_To", type);
        }
        // 实项评论
        else if ("18".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "4");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        }
        //直播
        else if ("7".equals(type)) {
            intent.setClass(context, TMWenZhangDetailWebActivity.class);
            intent.putExtra("Para_WenZhang_Id", id);
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getContentDetailUrl(id, TMUserInfor.getInstance().getUserId()));
            intent.putExtra("Para_From_To", type);
        }
        //直播评论
        else if ("32".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "7");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        }
        //文章 图文
        else if ("13".equals(type)) {
            // Differs from types "4" and "7" only in building the URL with the image-text detail
            // method.
            intent.setClass(context, TMWenZhangDetailWebActivity.class);
            intent.putExtra("Para_WenZhang_Id", id);
            intent.putExtra("Para_From_To", type);
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getImgtxtDetailUr(id, TMUserInfor.getInstance().getUserId()));
        }
        //文章评论 图文
        else if ("33".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "13");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        }
        //动态
        else if ("10".equals(type)) {
            // Dynamic detail gets the id under Para_From_Id; unlike the article branches it sets
            // no Para_From_To.
            intent.setClass(context, TMDynamicDetailActivity.class);
            intent.putExtra("Para_From_Id", id);
        }
        //动态评论
        else if ("29".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "10");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        }
        //话题
        else if ("8".equals(type)) {
            intent.setClass(context, TMTopicMasterDetailActivity.class);
            intent.putExtra("Para_Topic_Id", id);
        }
        //话题评论
        else if ("11".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "8");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        }
        //自由话题
        else if ("20".equals(type)) {
            // Free topics pass their own type "20" as Para_From_To; the comment branch for "21"
            // passes that same "20".
            intent.setClass(context, TMTopicDetailActivity.class);
            intent.putExtra("Para_From_To", type);
            intent.putExtra("Para_From_Id", id);
        }
        //自由话题评论
        else if ("21".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "20");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        }
        //短视频
        else if ("9".equals(type)) {
            // Short and long videos ("9" and "34") open the same full-screen detail with only the
            // id; the type is not passed on.
            intent.setClass(context, TMVideoDetailFromFullScreenActivity.class);
            intent.putExtra("Para_From_Id", id);
        }
        //短视频评论
        else if ("31".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "9");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        }
        //长视频
        else if ("34".equals(type)) {
            intent.setClass(context, TMVideoDetailFromFullScreenActivity.class);
            intent.putExtra("Para_From_Id", id);
        }
        //长视频评论
        else if ("35".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "34");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
        }
        //卡券
        else if ("25".equals(type) || "26".equals(type)) {
            // When a coupon order id is present, the coupon page opens in order mode with the
            // order extras.
            String couponOrderId = messageBean.getExtra().getCouponOrderId();
            if (couponOrderId != null && !"".equals(couponOrderId)) {
                intent.setClass(context, TMCouponDetailActivity.class);
                intent.putExtra("Para_Ka_Quan_Id", id);
                intent.putExtra("Para_Page_Type", "1");
                intent.putExtra("Para_Ka_Quan_Order_Id", couponOrderId);
            } else {
                intent.setClass(context, TMCouponDetailActivity.class);
                intent.putExtra("Para_Ka_Quan_Id", id);
            }
        }
        //卡券评论
        else if ("36".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "25");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", Utils.getPinglunConfigVo("25"));
        }
        //卡券
        else if ("100".equals(type)) {
            intent.setClass(context, TMKaQuanListClassifyActivity.class);
        }
        //课程
        else if ("39".equals(type) || "40".equals(type)) {
            if (actionType != null && !"".equals(actionType)) {
                switch (actionType) {
                    case "1":
                        intent.setClass(context, TMLessonDetail_FromMineReleaseActivity.class);
                        intent.putExtra("Para_LessonId", id);
                    case "2":
                        intent.setClass(context, TMLessonDetail_FromMineJoinActivity.class);
                        intent.putExtra("Para_LessonId", id);
                        intent.putExtra("Para_lessonSignupId", actionType);
                        break;
                    default:
                        break;
                }
                intent.setClass(context, TMLessonDetail_FromNormalActivity.class);
                intent.putExtra("Para_LessonId", id);
            } else {
                intent.setClass(context, TMLessonDetail_FromNormalActivity.class);
                intent.putExtra("Para_LessonId", id);
            }
        }
        //课程评论
        else if ("41".equals(type)) {
            intent.setClass(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "39");
            intent.putExtra("Para_From_Id", id);
            intent.putExtra("Para_PingLunListConfig", Utils.getPinglunConfigVo("39"));
        }
        //运动记录
        else if ("27".equals(type)) {
            intent.setClass(context, TMSportCountActivity.class);
        }
        //运动入口
        else if ("30".equals(type) || "1003".equals(type)) {
            // Both codes open the sport entrance in indoor-run mode.
            intent.setClass(context, TMSportErtranceActivity.class);
            intent.putExtra("Para_Page_Type", TMSportErtranceActivity.PageType_ShiNei_Pao);
        }
        //签到
        else if ("28".equals(type)) {
            intent.setClass(context, TMQianDaoActivity.class);
        }
        //文章列表
        else if ("1004".equals(type)) {
            intent.setClass(context, TMWenZhangListActivity.class);
            String wenZhangClassify = messageBean.getKeyword();
            // A keyword gives keyword mode and passes the keyword; otherwise featured mode is
            // used. Testing empty before null is still null-safe, because "".equals(null) is
            // false.
            if (!"".equals(wenZhangClassify) && wenZhangClassify != null) {
                intent.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_KeyWord);
                intent.putExtra("Para_Key_Word", wenZhangClassify);
            } else {
                intent.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_JingXuan);
            }
        }
        //话题列表
        else if ("1005".equals(type)) {
            intent.setClass(context, TMTopicListActivity.class);
            String wenZhangClassify = messageBean.getKeyword();
            // Without a keyword, no Para_Page_Type extra is added at all.
            if (!"".equals(wenZhangClassify) && wenZhangClassify != null) {
                intent.putExtra("Para_Page_Type", TMTopicListActivity.Page_Type_KeyWord);
                intent.putExtra("Para_Key_Word", wenZhangClassify);
            }
        }
        //活动列表
        else if ("1006".equals(type)) {
            intent.setClass(context, TMActivityActivity.class);
        }
        //场馆
        else if ("1007".equals(type)) {
            // Nearby and featured venue lists (type "1025") share this activity and differ only in
            // page type and title.
            intent.setClass(context, TMVenueListActivity.class);
            intent.putExtra("Para_Page_Type", "NearBy");
            intent.putExtra("Para_Page_Title", "附近场馆");
        }
        //充值
        else if ("1008".equals(type)) {
            intent.setClass(context, TMChongZhiActivity.class);
        }
        //剑运动教室
        else if ("96".equals(type)) {
            intent.setClass(context, TMJianSportClassRoomActivity.class);
        }
        //跑步榜
        else if ("1009".equals(type)) {
            intent.setClass(context, TMSportRankingListActivity.class);
        }
        //我的课程
        else if ("1010".equals(type)) {

            intent.setClass(context, TMAllLessonListActivity.class);
        }
        //文章分类列表
        else if ("1011".equals(type)) {
            intent.setClass(context, TMRecommendArticleClassifyListActivity.class);
        }
        //卡券
        else if ("1012".equals(type)) {
            String typeKaQuan = "";
            String wenZhangClassify = messageBean.getKeyword();
            // The page type depends on which inputs are present: id and keyword give the
            // venue-and-keyword type, id alone the venue type, keyword alone the keyword type, and
            // neither leaves it "". The id and keyword extras are put in every case, even when
            // null.
            if (id != null && !"".equals(id) && wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMKaQuanListActivity.PAGE_TYPE_VENUE_AND_KEYWORD;
            } else if (id != null && !"".equals(id)) {
                typeKaQuan = TMKaQuanListActivity.PAGE_TYPE_VENUE;
            } else if (wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMKaQuanListActivity.PAGE_TYPE_KEYWORD;
            }
            intent.setClass(context, TMKaQuanListActivity.class);
            intent.putExtra("Para_Page_Type", typeKaQuan);
            intent.putExtra("Para_Page_Title", "卡券列表");
            intent.putExtra("Para_Venue_Id", id);
            intent.putExtra("Para_Key_Word", wenZhangClassify);
        }
        //课程列表
        else if ("1013".equals(type)) {
            String typeKaQuan = "";
            String wenZhangClassify = messageBean.getKeyword();
            String title = "课程";
            // Same three-way choice as the coupon list. The title becomes the keyword whenever one
            // is present; otherwise it keeps the default set above. Example: empty id and keyword
            // "yoga" give PAGE_TYPE_FROM_KEYWORD with title "yoga".
            if (id != null && !"".equals(id) && wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMLessonListActivity.PAGE_TYPE_FROM_KEYWORD_AND_VENUE;
                title = wenZhangClassify;
            } else if (id != null && !"".equals(id)) {
                typeKaQuan = TMLessonListActivity.PAGE_TYPE_FROM_Venue;
            } else if (wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMLessonListActivity.PAGE_TYPE_FROM_KEYWORD;
                title = wenZhangClassify;
            }
            intent.setClass(context, TMLessonListActivity.class);
            intent.putExtra("Para_Page_Type", typeKaQuan);
            intent.putExtra("Para_Page_Title", title);
            intent.putExtra("Para_Venue_Id", id);
            intent.putExtra("Para_Key_Word", wenZhangClassify);
        }
        //课程列表
        else if ("1017".equals(type)) {
            String typeKaQuan = "";
            String wenZhangClassify = messageBean.getKeyword();
            String title = "课程";
            // Same rules as type "1013", except the id is read as a coach id: it picks the coach
            // page types and goes into Para_CoachId instead of Para_Venue_Id.
            if (id != null && !"".equals(id) && wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMLessonListActivity.PAGE_TYPE_FROM_KEYWORD_AND_COACH;
                title = wenZhangClassify;
            } else if (id != null && !"".equals(id)) {
                typeKaQuan = TMLessonListActivity.PAGE_TYPE_FROM_COACH;
            } else if (wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMLessonListActivity.PAGE_TYPE_FROM_KEYWORD;
                title = wenZhangClassify;
            }
            intent.setClass(context, TMLessonListActivity.class);
            intent.putExtra("Para_Page_Type", typeKaQuan);
            intent.putExtra("Para_Page_Title", title);
            intent.putExtra("Para_CoachId", id);
            intent.putExtra("Para_Key_Word", wenZhangClassify);
        }
        //所有课程
        else if ("1026".equals(type)) {
            String wenZhangClassify = messageBean.getKeyword();
            // Without a keyword this branch sets nothing, so the intent comes back unchanged. With
            // one, the keyword serves as the page title and as the mark extra.
            if (wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                intent.setClass(context, TMLessonListActivity.class);
                intent.putExtra("Para_Page_Type", TMLessonListActivity.PAGE_TYPE_FROM_MARK);
                intent.putExtra("Para_Page_Title", wenZhangClassify);
                intent.putExtra("Para_Mark", wenZhangClassify);
            }

        }
        //教练列表
        else if ("1014".equals(type)) {
            String typeKaQuan = "";
            String wenZhangClassify = messageBean.getKeyword();
            // Coach list with the same presence rules, the id going into Para_Venue_Id; no title
            // extra is set here.
            if (id != null && !"".equals(id) && wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMCoachListActivity.PAGE_TYPE_VENUE_AND_KEYWORD;
            } else if (id != null && !"".equals(id)) {
                typeKaQuan = TMCoachListActivity.PAGE_TYPE_VENUE;
            } else if (wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMCoachListActivity.PAGE_TYPE_KEYWORD;
            }
            intent.setClass(context, TMCoachListActivity.class);
            intent.putExtra("Para_Page_Type", typeKaQuan);
            intent.putExtra("Para_Venue_Id", id);
            intent.putExtra("Para_Key_Word", wenZhangClassify);

        }
        //技能列表
        else if ("1015".equals(type)) {
            String typeKaQuan = "";
            String wenZhangClassify = messageBean.getKeyword();
            // For skills: both give "3", a venue id alone "1" and a keyword alone "2".
            if (id != null && !"".equals(id) && wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMSkillListActivity.PAGE_TYPE_VENUE_AND_KEYWORD;
            } else if (id != null && !"".equals(id)) {
                typeKaQuan = TMSkillListActivity.PAGE_TYPE_VENUE;
            } else if (wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMSkillListActivity.PAGE_TYPE_KEYWORD;
            }
            intent.setClass(context, TMSkillListActivity.class);
            intent.putExtra("Para_Page_Type", typeKaQuan);
            intent.putExtra("Para_Venue_Id", id);
            intent.putExtra("Para_Key_Word", wenZhangClassify);

        }
        //教练名师列表
        else if ("1016".equals(type)) {
            String typeKaQuan = "";
            String wenZhangClassify = messageBean.getKeyword();
            // No id is read here; the keyword alone decides between keyword mode and all-coaches
            // mode.
            if (wenZhangClassify != null && !"".equals(wenZhangClassify)) {
                typeKaQuan = TMCoachListActivity.PAGE_TYPE_KEYWORD;
            } else {
                typeKaQuan = TMCoachListActivity.PAGE_TYPE_ALL;
            }
            intent.setClass(context, TMCoachListActivity.class);
            intent.putExtra("Para_Page_Type", typeKaQuan);
            intent.putExtra("Para_Key_Word", wenZhangClassify);
        }
        //运动打卡
        else if ("1018".equals(type)) {
            // The message id is passed as the activity id for the clock-in page.
            intent.setClass(context, TMReleaseActivityClockInActivity.class);
            intent.putExtra("Para_ActivityId", id);
        }
        //帮你练
        else if ("1021".equals(type)) {
            intent.setClass(context, TMHelpYouDoActivity.class);
        }
        //申请成为教练
        else if ("1022".equals(type)) {
            // The check type picks the page: empty opens the application form, "1" to "3" open the
            // progress page, and other values set no class. A null check type makes this String
            // switch throw.
            switch (messageBean.getCheckType()) {
                case "":
                    intent.setClass(context, TMCoachApplyForActivity.class);
                    break;
                case "1":
                case "2":
                case "3":
                    intent.setClass(context, TMApplyForCoachProgressActivity.class);
                    break;
                default:
            }
        }
        //私人定制
        else if ("106".equals(type)) {
            intent.setClass(context, TMDemandDetailActivity.class);
            intent.putExtra("Para_From_Id", id);
        }
        //我的所有预约
        else if ("1024".equals(type)) {
            // Opens the same activity as type "1010" but sets the all-demand page type.
            intent.setClass(context, TMAllLessonListActivity.class);
            intent.putExtra("Para_Page_Type", TMAllLessonListActivity.PageType_All_Demand);
        }
        //运动记录
        else if ("1019".equals(type)) {
            // The record list URL combines the TMUserInfor user id with the id from the message;
            // page type "0" and a fixed title go along.
            intent.setClass(context, TMOtherX5WebActivity.class);
            intent.putExtra("Para_Page_Type", "0");
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getActivityRecordListUrl(TMUserInfor.getInstance().getUserId(), id));
            intent.putExtra("Para_Page_Title", "运动记录");
        }
        //精选场馆
        else if ("1025".equals(type)) {
            intent.setClass(context, TMVenueListActivity.class);
            intent.putExtra("Para_Page_Type", "JinXuan");
            intent.putExtra("Para_Page_Title", "推荐场馆");
        }
        // The same instance the caller passed in, now carrying a class and extras when the type
        // matched a branch.
        return intent;
    }

}
