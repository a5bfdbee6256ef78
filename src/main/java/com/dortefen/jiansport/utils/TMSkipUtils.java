/*
 * Turns a string type code and a target id into navigation: skip walks a long if/else chain on the
 * code, builds an Intent for the matching screen with its extras, starts it from the given context
 * and plays a page transition. When extra arguments are passed, skip first hands the first one to
 * skipFromTypeState, which records an analytics event for home-banner sources, before any branch
 * runs. The varargs extras are positional: index 0 is the source tag, index 1 an order or signup
 * id, index 2 a venue kind, index 3 a keyword and index 4 a mark title, and each branch reads only
 * the slots it needs. Some branches depend on the current user: userIsLogin treats user id "0" as
 * signed out and opens the login screen, and coachApplyFor asks the server for the user's coach
 * status before choosing between the application form and the progress page. Each start is
 * followed by a cast of the context to Activity for the transition, so callers must pass an
 * Activity.
 */
package com.dortefen.jiansport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.pinglun.TMPingLunConfigVo;
import com.dortefen.jiansport.moudle.activity.page.TMReleaseActivityClockInActivity;
import com.dortefen.jiansport.moudle.coach.page.TMApplyForCoachProgressActivity;
import com.dortefen.jiansport.moudle.coach.page.TMCoachApplyForActivity;
import com.dortefen.jiansport.moudle.coach.page.TMDemandDetailActivity;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.moudle.community.article.page.TMRecommendArticleClassifyListActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicDetailActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicListActivity;
import com.dortefen.jiansport.moudle.community.topic.page.TMTopicMasterDetailActivity;
import com.dortefen.jiansport.moudle.jianSportClassRoom.page.TMJianSportClassRoomActivity;
import com.dortefen.jiansport.moudle.venue.page.TMAllLessonListActivity;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.moudle.venue.page.TMWorkRoomDetailActivity;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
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
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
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
import com.dortefen.jiansport.vo.TMUserVo;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 跳转工具类
 */
public class TMSkipUtils {
    /**
     * Source tags a caller may pass as the first extra of skip; skipFromTypeState compares that
     * extra only against SKIP_FROM_TYPE_BANNER, so only the banner tag "0" leads to an analytics
     * event.
     */
    public static final String SKIP_FROM_ADVERTISING="2";
    public static final String SKIP_FROM_MSG="3";
    public static final String SKIP_FROM_TYPE_BANNER="0";
    public static final String SKIP_FROM_JS="1";


    /**
     * Opens the screen for typeStr and returns true when the code is handled, false for an unknown
     * code and for a few early exits (type 53, type 39 or 40 with a null subTypeStr, type 1026
     * without a mark title). toId is the record id for detail branches and a venue or coach id for
     * the filtered list branches; subTypeStr is read only by types 39 and 40. Example: skip("2",
     * "88", null, activity, "0", "", "2") logs the banner venue event, then opens the workroom
     * detail with venue id 88 and returns true.
     */
    public static boolean skip(String typeStr, String toId,String subTypeStr,Context context,String...other) {
        // The analytics hook runs before any navigation and whatever typeStr is; with no extras
        // the varargs array is empty rather than null, so the length test is what skips it, and a
        // null first extra is tolerated because skipFromTypeState checks fromTo for null.
        if (other!=null&&other.length!=0){
            skipFromTypeState(typeStr,other[0],context);
        }
        // Activity detail; the fixed page type "1" is sent alongside the activity id under
        // Para_ActivityId.
        if ("1".equals(typeStr)) {
            Intent intent = new Intent();
            intent.setClass(context, TMActivityDetailActivity.class);
            intent.putExtra("Para_ActivityId", toId);
            intent.putExtra("Para_Page_Type", "1");


            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        } else if ("19".equals(typeStr)) {
            // Comment-list branches share one shape: Para_From_To carries the type code of the
            // item being commented on and Para_From_Id its id. The mapping is 19 to 1, 12 to 2, 18
            // to 4, 32 to 7, 33 to 13, 29 to 10, 11 to 8, 21 to 20, 31 to 9, 35 to 34, 36 to 25
            // and 41 to 39. Most pass a default TMPingLunConfigVo, while types 12, 36 and 41 build
            // theirs with Utils.getPinglunConfigVo using that mapped code.
            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "1");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        } else if ("2".equals(typeStr)) {
            // The screen is chosen from the third extra: "2" opens the workroom detail, and any
            // other value, or fewer than three extras, opens the regular venue detail, the same
            // split that skipVenueDetail makes from its venueType argument.
            if (other != null && other.length > 2) {
                if ("2".equals(other[2]))
                {
                    Intent intent = new Intent(context, TMWorkRoomDetailActivity.class);
                    intent.putExtra("Para_Venue_Id", toId);
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                } else
                {
                    Intent intent = new Intent(context, TMVenueDetailActivity.class);
                    intent.putExtra("Para_Venue_Id", toId);
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }
            } else
            {
                Intent intent = new Intent(context, TMVenueDetailActivity.class);
                intent.putExtra("Para_Venue_Id", toId);
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);            }


        } else if ("53".equals(typeStr)) {
            // Type 53 opens the workroom detail without reading the extras.
            Intent intent = new Intent(context, TMWorkRoomDetailActivity.class);
            intent.putExtra("Para_Venue_Id", toId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
            // This branch reports false to the caller even though the screen has already been
            // started.
            return false;
        } else if ("12".equals(typeStr)) {
            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "2");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", Utils.getPinglunConfigVo("2"));

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
        else if ("3".equals(typeStr)) {
            Intent intent = new Intent();
            intent.setClass(context, TMUserDetailActivity.class);
            // User profile, keyed by Para_User_Id.
            intent.putExtra("Para_User_Id", toId);

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }  else if ("4".equals(typeStr)) {
            // Types 4 and 7 both open the web article page with a URL built from the content id
            // and the current user id, and each sends its own type code as Para_From_To.
            Intent intent = new Intent(context, TMWenZhangDetailWebActivity.class);
            intent.putExtra("Para_WenZhang_Id", toId);
            // Because the current user id is part of the URL, the page address differs per user;
            // for a signed-out user that id is "0", as userIsLogin shows.
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getContentDetailUrl(toId,TMUserInfor.getInstance().getUserId()));
            intent.putExtra("Para_From_To", typeStr);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        } else if ("18".equals(typeStr)) {
            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "4");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);


        }
        else if ("7".equals(typeStr)) {
            Intent intent = new Intent(context, TMWenZhangDetailWebActivity.class);
            intent.putExtra("Para_WenZhang_Id", toId);
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getContentDetailUrl(toId,TMUserInfor.getInstance().getUserId()));
            intent.putExtra("Para_From_To", typeStr);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        } else if ("32".equals(typeStr)) {
            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "7");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);


        }
        else if ("13".equals(typeStr)) {
            // Type 13 builds its URL with getImgtxtDetailUr instead of getContentDetailUrl;
            // otherwise the extras match types 4 and 7.
            Intent intent = new Intent(context, TMWenZhangDetailWebActivity.class);
            intent.putExtra("Para_WenZhang_Id", toId);
            intent.putExtra("Para_From_To", typeStr);
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getImgtxtDetailUr(toId,TMUserInfor.getInstance().getUserId()));
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        } else if ("33".equals(typeStr)) {

            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "13");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        } else if ("10".equals(typeStr)) {

            // Dynamic detail receives only the id under Para_From_Id.
            Intent intent = new Intent(context, TMDynamicDetailActivity.class);
            intent.putExtra("Para_From_Id", toId);

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        } else if ("29".equals(typeStr)) {

            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "10");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        } else if ("8".equals(typeStr)) {

            // Topic master detail is keyed by Para_Topic_Id, while type 20 below opens the topic
            // detail with Para_From_To and Para_From_Id instead.
            Intent intent = new Intent(context, TMTopicMasterDetailActivity.class);
            intent.putExtra("Para_Topic_Id", toId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        } else if ("11".equals(typeStr)) {
            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "8");

            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);


        } else if ("20".equals(typeStr)) {

            Intent intent = new Intent(context, TMTopicDetailActivity.class);
            // Topic detail receives its own type code "20" as Para_From_To, the same value the
            // type 21 comment list sends.
            intent.putExtra("Para_From_To", typeStr);
            intent.putExtra("Para_From_Id", toId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        } else if ("21".equals(typeStr)) {

            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "20");


            intent.putExtra("Para_From_Id", toId);

            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }

        else if ("9".equals(typeStr)) {
            // Types 9 and 34 open the same full-screen video detail with only the id; their
            // comment lists are 31 and 35, and both log the same banner video event in
            // skipFromTypeState.
            Intent intent = new Intent(context, TMVideoDetailFromFullScreenActivity.class);
            intent.putExtra("Para_From_Id", toId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
        else if ("31".equals(typeStr)) {

            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "9");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
        else if ("34".equals(typeStr)) {
            Intent intent = new Intent(context, TMVideoDetailFromFullScreenActivity.class);
            intent.putExtra("Para_From_Id", toId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("35".equals(typeStr)) {

            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "34");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", new TMPingLunConfigVo());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }

        else if ("25".equals(typeStr)||"26".equals(typeStr)) {
            // Types 25 and 26 share the coupon detail, and the second extra is an optional order
            // id.
            String kaQuanOrderId="";
            if (other!=null&&other.length>1){
                kaQuanOrderId=other[1];
            }
            Intent intent = new Intent(context, TMCouponDetailActivity.class);
            intent.putExtra("Para_Ka_Quan_Id", toId);
            // Only a non-empty, non-null order id switches the page to Page_Type_Mine and forwards
            // the id. Example: extras ("0", "77") open the owned-coupon view with order id 77,
            // while ("0"), ("0", "") or a null second extra open the plain coupon detail with just
            // Para_Ka_Quan_Id.
            if (!"".equals(kaQuanOrderId)&&kaQuanOrderId!=null){
                intent.putExtra("Para_Page_Type", TMCouponDetailActivity.Page_Type_Mine);
                intent.putExtra("Para_Ka_Quan_Order_Id", kaQuanOrderId);
            }
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
        else if ("36".equals(typeStr)) {

            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "25");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", Utils.getPinglunConfigVo("25"));
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }

        else if ("100".equals(typeStr)) {
            // Coupon classification list with no extras; type 100 also has its own banner event in
            // skipFromTypeState.
            Intent intent=new Intent(context, TMKaQuanListClassifyActivity.class);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
        else if ("39".equals(typeStr)||"40".equals(typeStr)) {

            // The null check has to come before the switch because switching on a null String
            // throws NullPointerException; a null subtype returns false without opening anything.
            if (subTypeStr == null) {

                return false;
            }
            switch (subTypeStr) {


                // Subtype 1 opens the lesson detail for lessons the user released and returns
                // immediately, skipping the normal detail below.
                case "1":
                    Intent intent = new Intent(context, TMLessonDetail_FromMineReleaseActivity.class);
                    intent.putExtra("Para_LessonId", toId);
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    return true;

                case "2":
                    // Subtype 2 needs the signup id in the second extra; without it nothing opens,
                    // yet true is still returned.
                    if (other != null && other.length > 1) {
                        Intent intent2 = new Intent(context, TMLessonDetail_FromMineJoinActivity.class);
                        intent2.putExtra("Para_LessonId", toId);
                        intent2.putExtra("Para_lessonSignupId", other[1]);
                        context.startActivity(intent2);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);

                    }
                    return true;
                // Subtypes 0 and 3, like any value without a case, leave the switch and fall
                // through to the normal lesson detail.
                case "0":
                    break;

                case "3":
                    break;
            }
            // Reached for every non-null subtype other than 1 and 2, with only the lesson id as an
            // extra.
            Intent intent1 = new Intent(context, TMLessonDetail_FromNormalActivity.class);
            intent1.putExtra("Para_LessonId", toId);
            context.startActivity(intent1);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }

        else if ("41".equals(typeStr)) {

            Intent intent = new Intent(context, TMPingLunListActivity.class);
            intent.putExtra("Para_From_To", "39");
            intent.putExtra("Para_From_Id", toId);
            intent.putExtra("Para_PingLunListConfig", Utils.getPinglunConfigVo("39"));
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }

        else if ("27".equals(typeStr)) {

            // Types 27, 28, 96, 1006, 1008, 1009, 1010, 1011 and 1021 open their screens with no
            // extras at all, so toId and the extras are ignored for them.
            context.startActivity(new Intent(context, TMSportCountActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1003".equals(typeStr)||"30".equals(typeStr)) {
            // Codes 1003 and 30 both open the sport entrance fixed to the PageType_ShiNei_Pao page
            // type.
            Intent intent = new Intent(context, TMSportErtranceActivity.class);
            intent.putExtra("Para_Page_Type", TMSportErtranceActivity.PageType_ShiNei_Pao);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
        else if ("28".equals(typeStr)) {

            context.startActivity(new Intent(context, TMQianDaoActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }

        else if ("1004".equals(typeStr)) {

            // The article list reads the fourth extra as a keyword; this branch and the later list
            // branches read other.length without a null test, so other must not be null when they
            // run.
            Intent intent1 = new Intent(context, TMWenZhangListActivity.class);

            // Example: extras ("1", "", "", "running") select PageType_KeyWord with keyword
            // "running"; extras ("1", "", "", "") or just ("1") select PageType_JingXuan and send
            // no keyword.
            if (other.length > 3) {
                if (other[3] == null || "".equals(other[3])) {
                    intent1.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_JingXuan);
                } else {
                    intent1.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_KeyWord);
                    intent1.putExtra("Para_Key_Word", other[3]);
                }
            } else {
                intent1.putExtra("Para_Page_Type", TMWenZhangListActivity.PageType_JingXuan);
            }

            context.startActivity(intent1);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }

        else if ("1005".equals(typeStr)) {

            // Unlike 1004, the topic list gets no page type extra at all when the keyword is
            // missing; only a non-empty fourth extra adds Page_Type_KeyWord together with the
            // keyword.
            Intent intent1 = new Intent(context, TMTopicListActivity.class);
            if (other.length > 3) {
                if (other[3] != null && !"".equals(other[3])) {
                    intent1.putExtra("Para_Page_Type", TMTopicListActivity.Page_Type_KeyWord);
                    intent1.putExtra("Para_Key_Word", other[3]);
                }
            }

            context.startActivity(intent1);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }

        else if ("1006".equals(typeStr)) {

            context.startActivity(new Intent(context, TMActivityActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1007".equals(typeStr)) {

            // Venue list in the "NearBy" mode with a fixed title; type 1025 opens the same screen
            // in the "JinXuan" mode with another title.
            Intent intent=new Intent(context, TMVenueListActivity.class);
            intent.putExtra("Para_Page_Type", "NearBy");
            intent.putExtra("Para_Page_Title", "附近场馆");
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1008".equals(typeStr)) {

            context.startActivity(new Intent(context, TMChongZhiActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }

        else if ("96".equals(typeStr)) {

            context.startActivity(new Intent(context, TMJianSportClassRoomActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1009".equals(typeStr)) {
            context.startActivity(new Intent(context, TMSportRankingListActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1010".equals(typeStr)) {

            context.startActivity(new Intent(context, TMAllLessonListActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1011".equals(typeStr)) {

            context.startActivity(new Intent(context, TMRecommendArticleClassifyListActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }

        else if ("1012".equals(typeStr)) {
            // The page type depends on which of toId and the fourth-extra keyword are non-empty:
            // both gives PAGE_TYPE_VENUE_AND_KEYWORD, only toId gives PAGE_TYPE_VENUE, only the
            // keyword gives PAGE_TYPE_KEYWORD. Types 1013, 1014, 1015 and 1017 repeat this
            // decision with their own constants.
            String mType="";
            String mKeyword="";
            if (toId!=null&&!"".equals(toId)){
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMKaQuanListActivity.PAGE_TYPE_VENUE_AND_KEYWORD;
                    mKeyword=other[3];
                }else {
                    mType=TMKaQuanListActivity.PAGE_TYPE_VENUE;
                }
            }else {
                // With neither a venue id nor a keyword, mType stays the empty string and the list
                // opens with that value as its page type.
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMKaQuanListActivity.PAGE_TYPE_KEYWORD;
                    mKeyword=other[3];
                }
            }
            Intent intent=new Intent(context, TMKaQuanListActivity.class);
            intent.putExtra("Para_Page_Type", mType);
            intent.putExtra("Para_Page_Title", "卡券列表");
            // toId is sent as the venue id even when it is null or empty, and the keyword extra is
            // always present, possibly as an empty string.
            intent.putExtra("Para_Venue_Id", toId);
            intent.putExtra("Para_Key_Word", mKeyword);

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1013".equals(typeStr)) {
            // Here a present keyword also becomes the page title, replacing the default title.
            // Example: toId "55" with extras ("0", "", "", "yoga") gives
            // PAGE_TYPE_FROM_KEYWORD_AND_VENUE with title and keyword "yoga"; toId "55" with no
            // extras gives PAGE_TYPE_FROM_Venue, the default title and an empty keyword.
            String mType="";
            String mTitle="课程";
            String mKeyword="";
            if (toId!=null&&!"".equals(toId)){
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMLessonListActivity.PAGE_TYPE_FROM_KEYWORD_AND_VENUE;
                    mTitle=other[3];
                    mKeyword=mTitle;
                }else {
                    mType=TMLessonListActivity.PAGE_TYPE_FROM_Venue;
                }
            }else {
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMLessonListActivity.PAGE_TYPE_FROM_KEYWORD;
                    mTitle=other[3];
                    mKeyword=mTitle;
                }
            }

            Intent intent=new Intent(context, TMLessonListActivity.class);
            intent.putExtra("Para_Page_Type", mType);
            intent.putExtra("Para_Page_Title", mTitle);
            intent.putExtra("Para_Venue_Id", toId);
            intent.putExtra("Para_Key_Word", mKeyword);

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
        else if ("1017".equals(typeStr)) {
            // Same decision as 1013, but toId is a coach id, the types are the coach variants, and
            // the id is sent under Para_CoachId instead of Para_Venue_Id.
            String mType="";
            String mTitle="课程";
            String mKeyword="";
            if (toId!=null&&!"".equals(toId)){
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMLessonListActivity.PAGE_TYPE_FROM_KEYWORD_AND_COACH;
                    mTitle=other[3];
                    mKeyword=mTitle;
                }else {
                    mType=TMLessonListActivity.PAGE_TYPE_FROM_COACH;
                }
            }else {
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMLessonListActivity.PAGE_TYPE_FROM_KEYWORD;
                    mTitle=other[3];
                    mKeyword=mTitle;
                }
            }

            Intent intent=new Intent(context, TMLessonListActivity.class);
            intent.putExtra("Para_Page_Type", mType);
            intent.putExtra("Para_Page_Title", mTitle);
            intent.putExtra("Para_CoachId", toId);
            intent.putExtra("Para_Key_Word", mKeyword);

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }

        else if ("1026".equals(typeStr)) {
            // Lessons by mark need at least five extras with a non-empty fifth one, whose value is
            // used both as the page title and as Para_Mark.
            if (other.length>4&&other[4]!=null&&!"".equals(other[4])) {
            String mTitle=other[4];
            Intent intent=new Intent(context, TMLessonListActivity.class);
            intent.putExtra("Para_Page_Type", TMLessonListActivity.PAGE_TYPE_FROM_MARK);
            intent.putExtra("Para_Page_Title", mTitle);
            intent.putExtra("Para_Mark", mTitle);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
            }else {
                // When the mark is missing or empty a short toast is shown and false is returned,
                // so no screen opens.
                WYToast.showShortToast(context,"跳转标签下的课程列表，后台缺少keyword 字段");
              return false;
            }

        }

        else if ("1014".equals(typeStr)) {
            // Coach list filtered by venue and keyword, following the same four-way choice as 1012
            // but without a title extra.
            String mType="";
            String mKeyword="";
            if (toId!=null&&!"".equals(toId)){
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMCoachListActivity.PAGE_TYPE_VENUE_AND_KEYWORD;
                    mKeyword=other[3];
                }else {
                    mType=TMCoachListActivity.PAGE_TYPE_VENUE;
                }
            }else {
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMCoachListActivity.PAGE_TYPE_KEYWORD;
                    mKeyword=other[3];
                }
            }
            Intent intent=new Intent(context, TMCoachListActivity.class);
            intent.putExtra("Para_Page_Type", mType);
            intent.putExtra("Para_Venue_Id", toId);
            intent.putExtra("Para_Key_Word", mKeyword);

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1015".equals(typeStr)) {
            // Page type is "3" with venue id and keyword, "1" with only the venue id and "2" with
            // only the keyword. It stays "" when both are absent.
            String mType="";
            String mKeyword="";
            if (toId!=null&&!"".equals(toId)){
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMSkillListActivity.PAGE_TYPE_VENUE_AND_KEYWORD;
                    mKeyword=other[3];
                }else {
                    mType=TMSkillListActivity.PAGE_TYPE_VENUE;
                }
            }else {
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMSkillListActivity.PAGE_TYPE_KEYWORD;
                    mKeyword=other[3];
                }
            }
            // Only the page type, venue id and keyword are sent; the skill list gets no title
            // extra.
            Intent intent=new Intent(context, TMSkillListActivity.class);
            intent.putExtra("Para_Page_Type", mType);
            intent.putExtra("Para_Venue_Id", toId);

            intent.putExtra("Para_Key_Word", mKeyword);

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1016".equals(typeStr)) {
            // The all-coaches list starts from PAGE_TYPE_ALL and switches to PAGE_TYPE_KEYWORD
            // only for a non-empty fourth extra; toId is not read, so no venue id is sent.
            String mType=TMCoachListActivity.PAGE_TYPE_ALL;
            String mKeyword="";
                if (other.length>3&&other[3]!=null&&!"".equals(other[3])) {
                    mType=TMCoachListActivity.PAGE_TYPE_KEYWORD;
                    mKeyword=other[3];
                }
            Intent intent=new Intent(context, TMCoachListActivity.class);
            intent.putExtra("Para_Page_Type", mType);
            intent.putExtra("Para_Key_Word", mKeyword);

            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }

        else if ("1018".equals(typeStr)) {

            // Activity clock-in release, keyed by the same Para_ActivityId extra as the type 1
            // activity detail.
            Intent intent = new Intent(context, TMReleaseActivityClockInActivity.class);
            intent.putExtra("Para_ActivityId", toId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
        else if ("1021".equals(typeStr)) {

            context.startActivity(new Intent(context, TMHelpYouDoActivity.class));
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }

        else if ("1022".equals(typeStr)) {

            // Delegates to coachApplyFor without closing the current page; true is returned at
            // once even though the login check and the asynchronous server call decide later
            // whether any screen opens.
            coachApplyFor(context,false);
            return true;

        }

        else if ("106".equals(typeStr)) {
            // Demand detail by id under Para_From_Id; type 1024 below opens the full lesson list
            // in PageType_All_Demand mode, while 1010 opens that list with no page type extra.
            Intent intent = new Intent(context, TMDemandDetailActivity.class);
            intent.putExtra("Para_From_Id", toId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1024".equals(typeStr)) {
            Intent intent = new Intent(context, TMAllLessonListActivity.class);
            intent.putExtra("Para_Page_Type", TMAllLessonListActivity.PageType_All_Demand);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }
        else if ("1019".equals(typeStr)) {
            // The sport record web page opens only for a signed-in user; when signed out,
            // userIsLogin may open the login screen instead and this branch still ends up
            // returning true.
            if (userIsLogin(context))
            {

                Intent intent=new Intent(context, TMOtherX5WebActivity.class);
                intent.putExtra("Para_Page_Type", "0");//活动打卡记录
                // getActivityRecordListUrl takes the current user id first and toId second.
                intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getActivityRecordListUrl(TMUserInfor.getInstance().getUserId(),toId));
                intent.putExtra("Para_Page_Title", "运动记录");
                context.startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) context);

            }
        }

        else if ("1025".equals(typeStr)) {
            Intent intent=new Intent(context, TMVenueListActivity.class);
            intent.putExtra("Para_Page_Type", "JinXuan");
            intent.putExtra("Para_Page_Title", "推荐场馆");
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        }


        else {
            // Unrecognised codes open nothing and return false; every type logged by
            // skipFromTypeState also has a branch above.
            return false;
        }
        // Every branch that does not return early ends here with true, including 1019 for a
        // signed-out user and subtype 2 without a signup id.
        return true;
    }



    /**
     * Records an analytics event for detail pages opened from the home banner: from is the skip
     * type code and fromTo the source tag, and an event is counted only when fromTo equals
     * SKIP_FROM_TYPE_BANNER. Because equal strings share a hash code, the hashCode comparison in
     * each branch does not change the result. Types 9 and 34 log the same video event, and codes
     * without a branch log nothing.
     */
    private static void skipFromTypeState(String from, String fromTo, Context mContext) {
        //首页
        if("1".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_activity_detail");
            }
        }
        else if("2".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_venue_detail");
            }
        }
        else if("3".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_user_detail");
            }
        }
        else if("4".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_wenzhang_detail");
            }
        }
        else if("7".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_sport_reference");
            }
        }
        else if("13".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_pic_and_text");
            }
        }
        else if("10".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_dynamic_detail");
            }
        }
        else if("8".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_topic_master_detail");
            }
        }
        else if("20".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_topic_detail");
            }
        }
        else if("9".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_video_detail");
            }
        }
        else if("34".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_video_detail");
            }
        }
        else if("25".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_kaquan_detail");
            }
        }
        else if("100".equals(from))
        {
            if (fromTo!=null&&SKIP_FROM_TYPE_BANNER.hashCode() == fromTo.hashCode()&&SKIP_FROM_TYPE_BANNER.equals(fromTo))
            {
                TMUmengHelper.countIncident(mContext, "home_banner_kaquan_classify_list");
            }
        }
    }


    /**
     * Opens a venue detail straight from a venue kind: "2" selects the workroom detail and any
     * other value, including null, the regular venue detail, matching type 2 in skip.
     */
    public static void skipVenueDetail(Context context,String venueType,String venueId){
        if ("2".equals(venueType)) {

            Intent intent = new Intent(context, TMWorkRoomDetailActivity.class);
            intent.putExtra("Para_Venue_Id", venueId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);


        } else {

            Intent intent = new Intent(context, TMVenueDetailActivity.class);
            intent.putExtra("Para_Venue_Id", venueId);
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);

        }
    }




    /**
     * Sends the coach-status request only for a signed-in user and routes inside the success
     * callback because the answer arrives asynchronously. A non-coach (isCoach "0" or empty) whose
     * checkType is empty or "0" gets the application form; a non-coach with any other checkType,
     * and every other isCoach value, gets the progress page with the returned TMUserVo. When
     * isFinishPage is true the calling Activity finishes after the new screen starts.
     */
    public static void  coachApplyFor(final Context context,final boolean isFinishPage){
        if (!userIsLogin(context)){
            return;
        }

        // The request is keyed by the current user id under coachId, and the anonymous listener
        // reads context and isFinishPage later in the callback, which is why both parameters are
        // final.
        new TMRequestUtil().getRegisterCoachRate(new WYRequestData().setKV("coachId",TMUserInfor.getInstance().getUserId()),new WYListener<TMUserVo>() {

            @Override
            public void success(TMUserVo result) {
                // A null isCoach matches neither "0" nor "", so such a result also goes to the
                // progress page.
                if ("0".equals(result.getIsCoach())||"".equals(result.getIsCoach())){
                    if ("".equals(result.getCheckType())||"0".equals(result.getCheckType())){
                        Intent intent=new Intent(context, TMCoachApplyForActivity.class);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }else {
                        Intent intent=new Intent(context, TMApplyForCoachProgressActivity.class);
                        intent.putExtra("Para_User_Vo",result);
                        context.startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    }
                }else {
                    Intent intent = new Intent(context, TMApplyForCoachProgressActivity.class);
                    intent.putExtra("Para_User_Vo",result);
                    context.startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);

                }
                // Finishing happens only on success; the fail callback is empty, so on an error
                // the current page stays open and nothing is shown.
                if(isFinishPage)
                {
                    ((Activity)context).finish();
                }
            }

            @Override
            public void fail(String errorCode, Throwable e) {

            }

        });

    }
    /**
     * A user id of "0" means nobody is signed in; the login screen then opens only when
     * TMTimeRestraint.isCanClick() allows it, and false is returned either way, so callers cannot
     * tell whether the login screen appeared.
     */
    private static boolean userIsLogin(Context mContext){
        if (TMUserInfor.getInstance().getUserId().equals("0"))
        {

            if (TMTimeRestraint.getInstance().isCanClick()) {

                // The login screen uses the bottom slide transition rather than the detail
                // transition used by every other start in this class.
                Intent intent=new Intent(mContext, TMLoginActivity.class);
                mContext.startActivity(intent);
                WYPageAnimUtils.skipFromBottom((Activity) mContext);
            }

            return false;

        }
        return true;
    }

}
