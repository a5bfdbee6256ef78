/*
 * Wraps the Umeng share SDK so that app pages can share a web link, or a bitmap for invitation and
 * sport stats, to WeChat, WeChat Moments, QQ and QZone. A page builds an instance with its own
 * Activity as context plus an optional root view, may chain setSharePingTaiType and
 * setShareNumUpdateListener, then calls one share entry point. The entry point stores the page
 * type and id in fields; the shared umShareListener later reads them in onStart to report the
 * share to the server, and then calls the page's listener so it can refresh its count. A static
 * loading popup is shown for WeChat shares and hidden on success, error or cancel.
 */
package com.dortefen.jiansport.expand.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangDetailActivity;
import com.dortefen.jiansport.utils.TMGetResouseUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.TMInvitationActivity;
import com.dortefen.jiansport.view.activity.TMReleaseSuccessActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMApplyForCoachCheckActivity;
import com.dortefen.jiansport.view.activity.coach.TMClassDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromCoachClassActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromCoachListActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromUserClassActivity;
import com.dortefen.jiansport.view.activity.coach.TMReleaseDemandSuccessActivity;
import com.dortefen.jiansport.view.activity.coach.TMSignupClassPaySuccessActivity;
import com.dortefen.jiansport.view.activity.mine.TMActivityManagerActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineClass_FromCoachActivity;
import com.dortefen.jiansport.view.activity.mine.TMSportCountActivity;
import com.dortefen.jiansport.view.activity.redpacket.TMQiangRedPacketActivity;
import com.dortefen.jiansport.view.activity.redpacket.TMTouRedPacketActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * 分享类型說明：
 * 分享类型：0、活动详情    1、场馆详情   2、圈话题详情    3、红包大厅抢红包    4、红包大厅投红包
 *          5、活动管理      6、主题详情（包括主题详情，小曼帮，大曼工）  7、X5网页      8、文章详情
 *
 *          9、join主题详情的大曼工      10、join主题详情的小曼帮
 *
 *          11、申请教练认证页面
 *
 *          12、教练详情
 *
 *          13、课程详情
 *
 *          15、报名课程成功页面
 *          16、发布需求成功页面
 *
 *          18、教练模块 - 教练列表
 *          19、教练模块 - 教练课程列表
 *          20、教练模块 - 课程预约列表
 *          21、教练模块 - 我的课程列表 - 教练
 *
 *          22-1、主题大曼工
 *          22-2、主题小曼帮
 *
 * 分享的来源平台类型：
 * 0 大平台       1 微信
 */

public class TMShareExpand {

    /**
     * Prefix put on every debug log line from this class.
     */
    private final String TAG = "(分享扩展)-";
    Context context;
    /**
     * Anchor for the loading popup; if it is null, showLoading does nothing and no spinner
     * appears.
     */
    View bigView; //显示加载进度圈的大view

    /**
     * Page type codes passed as the type argument; share and postTMActivityRemarkUpdateShareNum
     * compare them with equals, so a caller's string must match exactly.
     */
    public static final String ActivityDetail = "0";
    public static final String VenueDetail = "1";
    public static final String CircleContentDetail = "2";
    public static final String QiangRedPacket = "3";
    public static final String TouRedPacket = "4";
    public static final String ActivityManager = "5";
    public static final String TopicDetail = "6";

    public static final String X5Web = "7";
    public static final String WenZhangDetail = "8";
    public static final String JoinTopicDetail_BigTopic = "9";
    public static final String JoinTopicDetail_SmailTopic = "10";
    public static final String ApplyForCoachCheck = "11";
    public static final String CoachDetail = "12";
    public static final String ClassDetail = "13";
    public static final String SignupClassPaySuccessActivity = "15";
    public static final String ReleaseDemandSuccess = "16";
    public static final String CoachMoudle_From_CoachList = "18";
    public static final String CoachMoudle_From_CoachClass = "19";
    public static final String CoachMoudle_From_UserClass = "20";
    public static final String MineClass_FromCoachActivity = "21";

    /**
     * Composite codes such as "22-1" are whole strings, not numbers, so "22" alone matches nothing
     * here.
     */
    public static final String TopicMaidan_ListBig = "22-1";
    public static final String TopicMaidan_ListSmail = "22-2";

    /**
     * These two codes are handled by share and by the count report even though the class doc above
     * does not list them.
     */
    public static final String TopicDetail_ListBig = "6-1";
    public static final String TopicDetail_ListSmail = "6-2";

    /**
     * Written only by share and sigleShare; the other entry points leave the previous value, and
     * the report in onStart uses whatever value is here at that moment.
     */
    String shareType; //分享的类型，用于分享之后判断是哪个页面进行分享的
    /**
     * Written by every entry point; onStart reports a share count only when this is non-empty.
     */
    String fromeId;
    /**
     * Defaults to the four-platform board; only "0" and "1" open a board in share.
     */
    String sharePingTaiType = SharePingTaiType_Normal; //0 大平台    1 微信
    public static final String SharePingTaiType_Normal = "0";
    public static final String SharePingTaiType_WeiXin = "1";
    //获取loadView对象
    private static TMRequestDataLoadView requestDataLoadView;


    /**
     * The context is later cast to specific Activity subclasses, so it must be the calling page
     * itself, not an application context.
     */
    public TMShareExpand (Context context, View view) {
        this.context = context;
        this.bigView = view;
    }

    /**
     * 设置分享平台类型：
     * 0大平台    1微信
     */
    public TMShareExpand setSharePingTaiType(String type) {
        sharePingTaiType = type;
        // Returns this so the setters can be chained before calling share.
        return this;
    }

    /**
     * 进行分享
     * type 分享的页面类型
     * fromeId 对应页面的id
     */
    public void share(String shareImg, String shareContent, String shareUrl, String shareTitle, String fromeId, String type) {

        // Stored before the board opens because umShareListener reads these fields later, when the
        // user picks a platform.
        this.shareType = type;
        this.fromeId = fromeId;
        TMLogUtils.d(TAG, "shareImg:" + shareImg);
        TMLogUtils.d(TAG, "shareContent:" + shareContent);
        TMLogUtils.d(TAG, "shareUrl:" + shareUrl);
        TMLogUtils.d(TAG, "shareTitle:" + shareTitle);

        //如果分享的平台网址为空，停止执行
        if ("".equals(shareUrl)) {
            // With an empty URL no media is built and no board opens; an error is logged and this
            // request call with null is made instead.
            TMLogUtils.umError(context, "活动管理页面分享的网址为空,代码执行停止,分享title为：" + shareTitle);
            new TMRequestConnectorUtil().getDataInfo(null);
        } else {
            TMLogUtils.d(TAG, "分享的图片的url(传过来的参数):" + shareImg);

            // A relative path is turned into a full URL; for example "a/b.jpg" becomes the
            // qi_niu_base_path string followed by "a/b.jpg", while any value containing "http" is
            // used unchanged.
            String getImgUrl = shareImg;
            //图片的url，判断下是否包含http，如果http不包含，添加前缀
            if (!shareImg.contains("http"))
                getImgUrl = TMGetResouseUtils.getString(R.string.qi_niu_base_path) + shareImg;


            // The image is only the thumbnail of the web card; the shared content is the link,
            // with the given title and description.
            UMImage image = new UMImage(context, getImgUrl);//网络图片
            TMLogUtils.d(TAG, "分享的图片的url(判断后：):" + getImgUrl);
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            web.setDescription(shareContent);//描述
            web.setThumb(image);  //缩略图

            // Hides the page indicator on the share board.
            ShareBoardConfig config = new ShareBoardConfig();
            config.setIndicatorVisibility(false);

            // Chosen by page type: many types cast to their own Activity class, so the context
            // must be exactly that page or the cast throws ClassCastException, while types 1, 2,
            // 6, 6-1, 6-2, 9, 10, 22-1 and 22-2 accept any Activity.
            ShareAction shareAction = null;

            if (type.equals(TMShareExpand.ActivityDetail)) {  //0	活动详情
                shareAction = new ShareAction((TMActivityDetailActivity) context);
            } else if (type.equals(TMShareExpand.VenueDetail)) { //1	场馆详情
                shareAction = new ShareAction((Activity) context);
            } else if (type.equals(TMShareExpand.CircleContentDetail)) { //2    圈话题详情
                shareAction = new ShareAction((Activity) context);
            } else if (type.equals(TMShareExpand.QiangRedPacket)) { //3    红包大厅抢红包
                shareAction = new ShareAction((TMQiangRedPacketActivity) context);
            } else if (type.equals(TMShareExpand.TouRedPacket)) { //4    红包大厅投红包
                shareAction = new ShareAction((TMTouRedPacketActivity) context);
            } else if (type.equals(TMShareExpand.ActivityManager)) { //5	活动管理
                shareAction = new ShareAction((TMActivityManagerActivity) context);
            } else if (type.equals(TMShareExpand.TopicDetail)) { //6	主题详情
                shareAction = new ShareAction((Activity) context);
            } else if (type.equals(TMShareExpand.TopicDetail_ListBig)) { //6-1	主题详情_大曼工
                shareAction = new ShareAction((Activity) context);
            } else if (type.equals(TMShareExpand.TopicDetail_ListSmail)) { //6-2	主题详情_小曼帮
                shareAction = new ShareAction((Activity) context);
            } else if (type.equals(TMShareExpand.X5Web)) { //7    X5网页
                shareAction = new ShareAction((TMOtherX5WebActivity) context);
            } else if (type.equals(TMShareExpand.WenZhangDetail)) { //8    文章详情
                shareAction = new ShareAction((TMWenZhangDetailActivity) context);
            } else if (type.equals(TMShareExpand.JoinTopicDetail_BigTopic)) { //9    大曼工
                shareAction = new ShareAction((Activity) context);
            } else if (type.equals(TMShareExpand.JoinTopicDetail_SmailTopic)) { //10    小曼帮
                shareAction = new ShareAction((Activity) context);
            } else if (type.equals(TMShareExpand.ApplyForCoachCheck)) { //11    申请教练认证页面
                shareAction = new ShareAction((TMApplyForCoachCheckActivity) context);
            } else if (type.equals(TMShareExpand.CoachDetail)) { //12    教练详情
                shareAction = new ShareAction((TMCoachDetailActivity) context);
            } else if (type.equals(TMShareExpand.ClassDetail)) { //13    课程详情
                shareAction = new ShareAction((TMClassDetailActivity) context);
            } else if (type.equals(TMShareExpand.SignupClassPaySuccessActivity)) { //15   报名课程成功页面
                shareAction = new ShareAction((TMSignupClassPaySuccessActivity) context);
            } else if (type.equals(TMShareExpand.ReleaseDemandSuccess)) { //16 发布需求成功页面
                shareAction = new ShareAction((TMReleaseDemandSuccessActivity) context);
            } else if (type.equals(TMShareExpand.CoachMoudle_From_CoachList)) { //18    教练模块 - 教练列表
                shareAction = new ShareAction((TMCoachMoudleFromCoachListActivity) context);
            } else if (type.equals(TMShareExpand.CoachMoudle_From_CoachClass)) { //19    教练模块 - 教练课程列表
                shareAction = new ShareAction((TMCoachMoudleFromCoachClassActivity) context);
            } else if (type.equals(TMShareExpand.CoachMoudle_From_UserClass)) { //20    教练模块 - 课程预约列表
                shareAction = new ShareAction((TMCoachMoudleFromUserClassActivity) context);
            } else if (type.equals(TMShareExpand.MineClass_FromCoachActivity)) { //21    教练模块 - 我的课程列表 - 教练
                shareAction = new ShareAction((TMMineClass_FromCoachActivity) context);
            } else if (type.equals(TMShareExpand.TopicMaidan_ListBig)) { //22-1    主题大曼工
                shareAction = new ShareAction((Activity) context);
            } else if (type.equals(TMShareExpand.TopicMaidan_ListSmail)) { //22-2    主题小曼帮
                shareAction = new ShareAction((Activity) context);
            }

            // "0" offers Moments, WeChat, QQ and QZone; "1" offers only the two WeChat targets;
            // any other value opens no board.
            if (sharePingTaiType.equals(SharePingTaiType_Normal)) {

                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .open(config);

            } else if (sharePingTaiType.equals(SharePingTaiType_WeiXin)) {

                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .open(config);
            }

        }

    }

    /**
     * 发布或报名成功页的单平台分享
     */
    public void releaseOrBaoMingSuccessShare(SHARE_MEDIA share_Meida,
                                             String shareTitle,
                                             String shareContent,
                                             String shareUrl,
                                             String thumbUrl,
                                             String fromeId) {
        // shareType is not changed here, so the later share-count report uses whatever type this
        // instance held from an earlier share or sigleShare call, and skips the report if that is
        // still null.
        this.fromeId = fromeId;
        TMLogUtils.d(TAG, "shareImg:" + thumbUrl);
        TMLogUtils.d(TAG, "shareContent:" + shareContent);
        TMLogUtils.d(TAG, "shareUrl:" + shareUrl);
        TMLogUtils.d(TAG, "shareTitle:" + shareTitle);

        // Always prefixes the base path, with no "http" check, so thumbUrl must be a relative
        // path; for example "x.png" becomes the base string plus "x.png".
        String thumb_Url = TMGetResouseUtils.getString(R.string.qi_niu_base_path) + thumbUrl;

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(new UMImage(context, thumb_Url));  //缩略图
        web.setDescription(shareContent);//描述

            TMLogUtils.d(TAG, "分享的图片的url(未拼接):" + thumb_Url);
        // setPlatform plus share() sends straight to the one given platform without showing a
        // board; the context must be a TMReleaseSuccessActivity.
        new ShareAction((TMReleaseSuccessActivity) context)
                .setPlatform(share_Meida)
                .withText(shareContent)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * 实现单独平台分享某条文章
     * shareContent 分享的内容，即介绍的话语部分
     * shareUrl 分享的地址
     * shareTitle 分享的标题
     * shareImg 分享的图片
     * fromeId 对应的文章的id
     * pageType 对应的哪个页面进行的分享，根据type判断对应的id
     */
    public void sigleShare(SHARE_MEDIA share_Meida,
                           String shareTitle,
                           String shareContent,
                           String shareUrl,
                           String thumdUrl,
                           String fromeId,
                           String pageType) {

        // Unlike releaseOrBaoMingSuccessShare this records the page type, so the report in onStart
        // maps "8" to fromTo "4".
        this.shareType = pageType;
        this.fromeId = fromeId;
        TMLogUtils.d(TAG, "shareImg:" + thumdUrl);
        TMLogUtils.d(TAG, "shareContent:" + shareContent);
        TMLogUtils.d(TAG, "shareUrl:" + shareUrl);
        TMLogUtils.d(TAG, "shareTitle:" + shareTitle);

            // Same unconditional prefixing as in releaseOrBaoMingSuccessShare.
            String thumb_Url = TMGetResouseUtils.getString(R.string.qi_niu_base_path) + thumdUrl;

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(new UMImage(context, thumb_Url));  //缩略图
        web.setDescription(shareContent);//描述

            TMLogUtils.d(TAG, "分享的图片的url(未拼接):" + thumb_Url);


            ShareAction shareAction = null;

            // Only the article-detail type "8" builds an action here, with the context cast to
            // TMWenZhangDetailActivity, so callers use this method with that page and type.
            if (pageType.equals(TMShareExpand.WenZhangDetail)) { //8    文章详情
                shareAction = new ShareAction((TMWenZhangDetailActivity) context);
            }
            shareAction.setPlatform(share_Meida)
                        .withText(shareContent)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
    }


    /**
     * 邀请好友分享
     * @param bitmap 分享的图片
     */
    public void shareInvition(Bitmap bitmap, String fromeId) {

        this.fromeId = fromeId;

        // The same bitmap serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(context, bitmap);
        UMImage thumb =  new UMImage(context, bitmap);
        image.setThumb(thumb);  //缩略图

        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);

        // Shares an image rather than a web link, with fixed text, through the four-platform
        // board; the context must be a TMInvitationActivity.
        new ShareAction((TMInvitationActivity) context).withText("简动")
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(image)
                .setCallback(umShareListener)
                .open(config);
    }

    /**
     * 运动统计分享
     * @param bitmap 分享的图片
     */
    public void shareSport(Bitmap bitmap, String fromeId) {

        // shareType is left unchanged, so a share count is reported here only if this instance
        // earlier held a type that maps to a fromTo value.
        this.fromeId = fromeId;

        UMImage image = new UMImage(context, bitmap);
        UMImage thumb =  new UMImage(context, bitmap);
        image.setThumb(thumb);  //缩略图

        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);

        // Same as shareInvition except that the context must be a TMSportCountActivity.
        new ShareAction((TMSportCountActivity) context).withText("简动")
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(image)
                .setCallback(umShareListener)
                .open(config);
    }


    /**
     * 分享的回调：开始、成功、失败、取消
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Runs when a platform has been picked, before the outcome is known.
        @Override
        public void onStart(SHARE_MEDIA platform) {

            // The loading popup is shown only for the two WeChat targets; QQ and QZone just log.
            if (platform.equals(SHARE_MEDIA.QQ)){
                TMLogUtils.d(TAG,  "分享：QQ");
            } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                TMLogUtils.d(TAG,  "分享：QZONE");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                showLoading(bigView);
                TMLogUtils.d(TAG,  "分享：WEIXIN");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                showLoading(bigView);
                TMLogUtils.d(TAG,  "分享：WEIXIN_CIRCLE");
            }

            // The server count is posted here at start, so a share that is later cancelled or
            // fails has already been counted.
            if (fromeId != null && !"".equals(fromeId))
                postTMActivityRemarkUpdateShareNum(fromeId);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // hideLoad does nothing when no popup exists or it is already hidden, so results from
            // QQ, which never showed one, go through unchanged.
            hideLoad();
            WYToast.showShortToast(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // Every outcome, success, error or cancel, hides the popup, so a WeChat spinner never
            // stays up after the SDK reports back.
            hideLoad();
            WYToast.showShortToast(context, "分享失败");

            // The SDK may pass a null throwable; in that case only the toast is shown and nothing
            // is logged.
            if (t != null) {
                TMLogUtils.umError(context, "分享失败，平台：" + platform + "，错误信息：" + t.getMessage());
                TMLogUtils.d(TAG, "分享失败，平台：" + platform + "，错误信息：" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            // Cancel shows its own toast but does not undo the count already posted in onStart.
            hideLoad();
            WYToast.showShortToast(context, "取消分享");
        }
    };



    /**
     * 分享时上报分享次数，成功后通知页面更新分享个数
     * @param fromeId 对应分享的id
     */
    public void postTMActivityRemarkUpdateShareNum(String fromeId) {

        // Maps the page type to the server's fromTo category: for example "0" and "5" give "1",
        // "3" and "4" give "6", "6", "6-1", "9" and "22-1" give "8", "6-2", "10" and "22-2" give
        // "20", and "8" gives "4".
        String fromTo = "";
        if (ActivityDetail.equals(shareType))
            fromTo = "1";
        else if (VenueDetail.equals(shareType))
            fromTo = "2";
        else if (CircleContentDetail.equals(shareType)) //圈话题详情
            fromTo = "1";
        else if (QiangRedPacket.equals(shareType)) { //红包大厅抢红包
            fromTo = "6";
        } else if (TouRedPacket.equals(shareType)) { //红包大厅投红包
            fromTo = "6";
        } else if (ActivityManager.equals(shareType)) { //活动管理界面
            fromTo = "1";
        } else if (TopicDetail.equals(shareType)) //主题详情
            fromTo = "8";
        else if (TopicDetail_ListBig.equals(shareType)) //主题详情-大曼工
            fromTo = "8";
        else if (TopicDetail_ListSmail.equals(shareType)) //主题详情-小曼帮
            fromTo = "20";
        else if (X5Web.equals(shareType)) { //X5网页，不上报
            // X5 web pages are shared without any count report.
            return;
        } else if (WenZhangDetail.equals(shareType)) { //8 文章详情
            fromTo = "4";
        } else if (JoinTopicDetail_BigTopic.equals(shareType)) { //9 join主题详情的大曼工
            fromTo = "8";
        } else if (JoinTopicDetail_SmailTopic.equals(shareType)) { //10 join主题详情的小曼帮
            fromTo = "20";
        } else if (ApplyForCoachCheck.equals(shareType)
        || CoachDetail.equals(shareType) || ClassDetail.equals(shareType)
        || CoachMoudle_From_CoachList.equals(shareType)
        || CoachMoudle_From_CoachClass.equals(shareType)
        || CoachMoudle_From_UserClass.equals(shareType)
        || MineClass_FromCoachActivity.equals(shareType)) { //11 申请教练界面 12 教练详情 13 课程详情 18    教练模块 - 教练列表 19    教练模块 - 教练课程列表 20    教练模块 - 课程预约列表 21    教练模块 - 我的课程列表 - 教练
            // None of the coach-module page types report a share count.
            return;
        } else if (TopicMaidan_ListBig.equals(shareType)) { //22-1 主题大曼工
            fromTo = "8";
        } else if (TopicMaidan_ListSmail.equals(shareType)) { //22-2 主题小曼帮
            fromTo = "20";
        } else {
            // Types without a mapping, including a null shareType, end here with no request.
            return;
        }


        // The request is sent only when both the category and the id are non-empty; the callback
        // runs after the server call completes.
        if (fromTo != null && !"".equals(fromTo) && fromeId != null && !"".equals(fromeId))
        new TMRequestConnectorUtil().postContentShare(getUserId(),
                                                      fromTo,
                                                      fromeId,
                                                      new TMOneStateListener() {
                                                          @Override
                                                          public void result(Object object) {
                                                          // The page listener is optional; when it is set,
                                                          // update() is how the page learns to refresh its
                                                          // displayed share count.
                                                          if (listener != null)
                                                          listener.update();// 调用该方法,更新分享个数
                                                        }
                                                      });
    }

    /**
     * Builds a fresh popup on each call and stores it in the static field, so hideLoad dismisses
     * the most recently shown one.
     */
    public TMShareExpand showLoading(View rootView) {
        if (rootView != null) {
            requestDataLoadView = new TMRequestDataLoadView(context);
            requestDataLoadView.setPopupWindowLocationAndShow(rootView);
        }
        return this;
    }


    /**
     * Static so it can be called without an instance; it checks both null and isShowing before
     * dismissing.
     */
    public static void hideLoad() {
        if (requestDataLoadView != null && requestDataLoadView.isShowing())
        requestDataLoadView.dismiss();
    }

    public String getUserId() {
        // Reads the logged-in user id from the app's shared storage through the application
        // context.
        TMShareSqlUtils tmsp =TMShareSqlUtils.getIntance(TMApplication.context);
        String userId = tmsp.getString("userId");
        // An empty stored id is sent as "0", so a share by a user who is not logged in is still
        // reported.
        if(  userId.equals(""))
            userId ="0";
        return userId;
    }
    /**
     * Set through setShareNumUpdateListener; stays null unless a page registers one.
     */
    TMShareExpand.ShareNumUpdateListener listener;
    public TMShareExpand setShareNumUpdateListener( TMShareExpand.ShareNumUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Implemented by pages that show a share count; called once for each completed count report.
     */
    public interface ShareNumUpdateListener {
        void update();
    }


}
