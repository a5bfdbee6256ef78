/*
 * Renders one row in a list of ways to earn the app's points value, and routes a tap on that row
 * to the matching screen or hint popup. The base class supplies the callbacks: getLayoutResId,
 * bindView, onCreate and initView. onCreate stores the square thumbnail size, and initView relies
 * on it having run first, because it uses imgW and imgH to build the image URL. initView binds one
 * TMEarnVarVo: it styles the action label from the done flag, picks the description from the type
 * code, loads the cover, and installs a click listener. On a tap, the listener checks the user's
 * level against the item's level, then switches on the type code string to open an activity, show
 * a TMEarnJianValInforPop, or broadcast a home tab change.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.view.daRen.TMEarnJianValInforPop;
import com.dortefen.jiansport.moudle.coach.page.TMMineLessonAndDemandActivity;
import com.dortefen.jiansport.moudle.mine.page.TMModificationInforActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMQianDaoActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityActivity;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuActivityActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseDynamicActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseTopicActivity;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangSelectSportActivity;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineDingDanActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineKaQuanActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportErtranceActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanListClassifyActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.view.daRen.TMMineGradeActivity;
import com.dortefen.jiansport.vo.var.TMEarnVarVo;

/**
 * One row view, typed to TMEarnVarVo, so that initView receives that value object directly.
 */
public class TMEarnJianVarRecyclerItem extends TMBaseItemView_FromRes<TMEarnVarVo> {

    /**
     * These widgets are filled in by bindView. bigRl is the whole-row tap target that initView
     * wires up.
     */
    RelativeLayout bigRl;
    ImageView img;
    TextView titleText;
    TextView desText;
    TextView goText;
    /**
     * Pixel size of the thumbnail requested from the image URL helper. It is square because
     * onCreate copies imgW into imgH.
     */
    int imgW;
    int imgH;


    /**
     * All three constructors only delegate to the base class, matching the usual View constructor
     * forms so the row can be built in code or inflated from XML.
     */
    public TMEarnJianVarRecyclerItem(Context context) {
        super(context);
    }

    public TMEarnJianVarRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMEarnJianVarRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each lookup is cast to the widget type this class uses. If the layout's view with that id
     * had another type, the cast would throw ClassCastException.
     */
    @Override
    protected void bindView(View view) {
        img = (ImageView)bind(R.id.earn_jian_var_recycler_item_img);
        titleText = (TextView)bind(R.id.earn_jian_var_recycler_item_title_text);
        desText = (TextView)bind(R.id.earn_jian_var_recycler_item_des_text);
        goText = (TextView)bind(R.id.earn_jian_var_go_text);
        bigRl = (RelativeLayout)bind(R.id.earn_jian_var_recycler_item_big_rl);
    }

    @Override
    protected int getLayoutResId() {
        // The layout that bindView's ids are looked up in.
        return R.layout.tm_earn_jian_ver_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // getDimension returns a float in pixels, and the int cast drops the fraction, so 204.75
        // becomes 204.
        imgW = (int)getResources().getDimension(R.dimen.dimen_68_dip);
        imgH = imgW;
    }

    /**
     * Runs for each item bound to the row. vo must be non-null, and its type code is dereferenced
     * with equals below, so a null type code would throw here.
     */
    @Override
    protected void initView(TMEarnVarVo vo) {
        // Only the exact string "0" counts as not done and gets the orange "go complete" style.
        // Any other value, null included, shows the grey "completed" style.
        if("0".equals(vo.getIsGet())){
            goText.setTextColor(getResources().getColor(R.color.cff8f0a));
            goText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            goText.setText("去完成");
        }else{
            goText.setTextColor(getResources().getColor(R.color.c999999));
            goText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
            goText.setText("已完成");
        }
        titleText.setText(vo.getBehavior());
        // Type 501 earns points in proportion to spending, so it shows a fixed 1:1 explanation
        // instead of a fixed amount. Every other type shows the amount, so a val of "20" gives
        // text ending in "+20".
        if(vo.getValType().equals("501")){
            desText.setText("当您在APP进行消费后，将获得与消费金额1:1的简动值~");
        }else{
            desText.setText("简动值+" + vo.getVal());
        }
        // The URL helper receives imgW and imgH to size the request. The "net" tag is passed
        // through to ImgUtils unchanged.
        ImgUtils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(vo.getCoverImg(), imgW, imgH), img, "net");
        // The listener captures this bind's vo. Because setOnClickListener replaces any earlier
        // listener, a reused row always acts on the item it currently shows.
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // The statistics event is sent before the level check, so blocked taps are counted
                // as well.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_up_tequan.get("event_item_click"), // 点击子条目
                        "page_up_tequan");//对应页面

                // Both levels arrive as strings and are compared as integers. With a user level of
                // 2 and an item level of 3, 2 < 3 shows the popup and stops; equal levels pass
                // through.
                int userMasterLevel = Utils.getIntger(TMUserInfor.getInstance().getUserMasterLevel());
                int limitLevel = Utils.getIntger(vo.getUserLevel());
                if(userMasterLevel < limitLevel){
                    // Every popup and navigation in this listener is gated on
                    // TMTimeRestraint.isCanClick. When it returns false, the tap does nothing
                    // visible.
                    if(TMTimeRestraint.getInstance().isCanClick()) {
                        new TMEarnJianValInforPop(context)
                                .setData("温馨提示", "啊哦~您的等级还不够哦~~~快去获取简动值进行升级，获得这项权限吧！")
                                .showPop(TMEarnJianVarRecyclerItem.this);
                    }
                    // This return happens whether or not the popup was shown, so an under-level
                    // user never reaches the switch below.
                    return;
                }
                // A single intent variable is reused by the branches. The 501 branch declares its
                // own local inside the Runnable instead.
                Intent intent;
                // A switch on a String matches with equals. A null code throws
                // NullPointerException, and any code not listed falls to default and is ignored.
                switch (vo.getValType()) {
                    case "103":
                        //补充个人信息
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            context.startActivity(new Intent(context, TMModificationInforActivity.class));
                            // These animation helpers cast context to Activity, so the row must be
                            // created with an Activity context or the cast throws.
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    // Codes 102 and 103 lead to the same profile-editing screen.
                    case "102":
                        //补充个人信息
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            context.startActivity(new Intent(context, TMModificationInforActivity.class));
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "104":
                        //发布动态
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMReleaseDynamicActivity.class);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    // Types 105 and 202 open the same sport entrance screen.
                    case "105":
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMSportErtranceActivity.class);
                            intent.putExtra("Para_Page_Type", TMSportErtranceActivity.PageType_ShiNei_Pao);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    // Codes 106 and 203 both open the web screen with the clock-in URL read from
                    // TMAppConfig at tap time, page type "0" and the same title.
                    case "106":
                        //打卡
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMOtherX5WebActivity.class);
                            intent.putExtra("Para_Page_Type", "0");
                            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getClockUrl());
                            intent.putExtra("Para_Page_Title", "打卡");
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "201":
                        //签到
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            // Opens the check-in screen with no extras.
                            context.startActivity(new Intent(context, TMQianDaoActivity.class));
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "202":
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMSportErtranceActivity.class);
                            intent.putExtra("Para_Page_Type", TMSportErtranceActivity.PageType_ShiNei_Pao);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "208":
                        //发布动态
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMReleaseDynamicActivity.class);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "209":
                        //参加活动
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            // Opens the activity list screen with no extras.
                            intent = new Intent(context, TMActivityActivity.class);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "501":
                        //消费
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            // The home tab switch is sent as a broadcast with action
                            // Action_Change_Home_Page and the venue page type, 300 ms after the
                            // tap. The delay lets the finish calls below run first, so the switch
                            // happens while these screens are already closing.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.setAction("Action_Change_Home_Page");
                                    intent.putExtra("Para_Page_Type", TMTabHomeActivity.Page_Type_Venue);
                                    context.sendBroadcast(intent);
                                }
                            }, 300L);
                            // TMMineGradeActivity exposes a static activity reference, which is
                            // null-checked because it may not be set. Finishing it too keeps that
                            // screen from remaining above home.
                            if(TMMineGradeActivity.activity != null){
                                TMMineGradeActivity.activity.finish();
                            }
                            // The current screen is closed with the exit animation, not the skip
                            // animation the other branches use.
                            Activity act = (Activity) context;
                            act.finish();
                            WYPageAnimUtils.finishDefailAnim(act);
                        }
                        break;
                    case "210":
                        //订单预约评价
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            // Opens the order list with no extras.
                            intent = new Intent(context, TMMineDingDanActivity.class);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "211":
                        // 优惠券评价
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMMineKaQuanActivity.class);
                            // The target screen's own constant is passed as Para_Page_Type, the
                            // same extra key every branch uses.
                            intent.putExtra("Para_Page_Type", TMMineKaQuanActivity.PageType_待评价);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "212":
                        // 课程评价
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMMineLessonAndDemandActivity.class);
                            // Passes the lesson screen's own page type constant through the shared
                            // Para_Page_Type key.
                            intent.putExtra("Para_Page_Type", TMMineLessonAndDemandActivity.PageType_已完成);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;

                    // 分享
                    case "301":
                        //分享app
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            // Code 301 opens the app sharing screen with no extras.
                            context.startActivity(new Intent(context, TMShareAppActivity.class));
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;

                    case "203":
                        //打卡
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMOtherX5WebActivity.class);
                            intent.putExtra("Para_Page_Type", "0");
                            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getClockUrl());
                            intent.putExtra("Para_Page_Title", "打卡");
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "204":
                        //评论
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            // Codes 204 to 207 and 302 do not navigate. They show a hint popup
                            // anchored to this row that explains where those points can be earned.
                            new TMEarnJianValInforPop(context)
                                    .setData("温馨提示", "快去与简友评论互动赚取简动值吧！评论话题、文章、动态、视频、活动等都可以获得简动值哦~~~")
                                    .showPop(TMEarnJianVarRecyclerItem.this);
                        }
                        break;
                    case "205":
                        //关注
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            new TMEarnJianValInforPop(context)
                                    .setData("温馨提示", "关注就能获得简动值哦！达人、场馆、活动、课程都可以关注~~~")
                                    .showPop(TMEarnJianVarRecyclerItem.this);
                        }
                        break;
                    case "206":
                        //收藏
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            new TMEarnJianValInforPop(context)
                                    .setData("温馨提示", "收藏就能获得简动值哦！场馆、活动、课程、动态都可以收藏~~~")
                                    .showPop(TMEarnJianVarRecyclerItem.this);
                        }
                        break;
                    case "207":
                        //点赞
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            new TMEarnJianValInforPop(context)
                                    .setData("温馨提示", "快去点赞赚取简动值吧！点赞话题、文章、动态、视频、活动等都可以获得简动值哦~~~")
                                    .showPop(TMEarnJianVarRecyclerItem.this);
                        }
                        break;
                    case "303":
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            // Code 303 opens the card list screen with no extras.
                            intent = new Intent(context, TMKaQuanListClassifyActivity.class);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    case "302":
                        //转发分享
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            new TMEarnJianValInforPop(context)
                                    .setData("温馨提示", "分享就能获得简动值哦！动态、文章、场馆、活动、课程都可以分享~~~")
                                    .showPop(TMEarnJianVarRecyclerItem.this);
                        }
                        break;

                    //写文章
                    case "401":
                        // Writing an article also needs the user's permission flag. Because &&
                        // short-circuits, isCanClick is not consulted when the flag is false, and
                        // the tap silently does nothing.
                        if (TMUserInfor.getInstance().getIsCanReleaseArticle() && TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMReleaseWenZhangSelectSportActivity.class);
                            intent.putExtra("Para_Page_Title", "发文章");
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    //发活动
                    case "402":
                        // Publishing an activity is likewise gated on a permission flag. When the
                        // flag is true, the target screen gets page type "1".
                        if(TMUserInfor.getInstance().getIsCanReleaseActivity() && TMTimeRestraint.getInstance().isCanClick()) {
                            intent = new Intent(context, TMFaBuActivityActivity.class);
                            intent.putExtra("Para_Page_Type", "1");
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;
                    //发话题
                    case "403":
                        if(TMTimeRestraint.getInstance().isCanClick()) {
                            // Code 403 opens the topic publishing screen without any permission
                            // check beyond isCanClick.
                            intent = new Intent(context, TMReleaseTopicActivity.class);
                            context.startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim((Activity) context);
                        }
                        break;

                    // Unlisted codes, including any code used only for display, make the tap a
                    // no-op after the level check and the statistics event.
                    default:
                        break;
                }
            }
        });


    }
}
