/*
 * Serves server-delivered app settings from one parsed object. The constructor reads the JSON
 * stored under "App_Config_S" through TMAppConfigSqlUtil, Gson turns it into a TMAppConfigVo, and
 * the result sits in a static field. Each getter walks a fixed path through that object: a group
 * under getDdicMap, getDdicList or getDdicLabelList (or getDayList directly), then an entry, then
 * getV. Most string getters treat the value as a template and swap caller ids in for upper-case
 * tokens such as ACTIVITYID, USERID or REFERRERID. The stored JSON is read only when the singleton
 * is built, so new config shows up only after cancle() and a later getInstance().
 */
package com.dortefen.jiansport.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigVo;

import java.util.ArrayList;
import java.util.List;

//应用服务配置信息
public class TMAppConfig {
    /**
     * Lazily built singleton. Only getInstance assigns it and only cancle clears it, so a rebuild
     * happens once per cancle, on the next getInstance.
     */
    private static TMAppConfig tmAppConfig=null;

    /**
     * Clears the singleton so that the next getInstance runs the constructor again and re-reads
     * "App_Config_S". configVo keeps its old value until that rebuild happens. Code that already
     * holds the old instance keeps reading the old data until then, because every getter reads the
     * shared static field.
     */
    public void cancle(){
        tmAppConfig=null;
    }

    /**
     * Parsed config shared by all getters. Only the constructor assigns it, so its contents change
     * only when a new singleton is built. Any later write to the stored JSON stays invisible here
     * until that rebuild.
     */
    private static TMAppConfigVo configVo;

    /**
     * Private, so getInstance is the only way to build one. Each run reads the stored JSON afresh.
     * An empty stored string is not handed to Gson; it gives a new empty TMAppConfigVo instead.
     */
    private TMAppConfig() {
        String configJson = TMAppConfigSqlUtil.getIntance(TMApplication.context).getString("App_Config_S");
        // The anonymous TypeToken subclass hands Gson the full target type. A non-empty string is
        // parsed; the else branch covers the empty case so the getters still have a fresh object
        // to call on.
        if (!"".equals(configJson)) {
            Gson gson=new Gson();
            configVo=gson.fromJson(configJson,new TypeToken<TMAppConfigVo>(){}.getType());
        }else configVo=new TMAppConfigVo();
    }

    /**
     * Builds the instance on the first call, or on the first call after cancle(), and returns that
     * same instance afterwards. Any new config therefore needs a cancle() before this call to take
     * effect.
     */
    public static TMAppConfig getInstance() {
        if (tmAppConfig == null) {
            tmAppConfig = new TMAppConfig();
        }
        return tmAppConfig;
    }

    //一起玩分享活动 -> String
    public String getActivityShareUrl(String activityId) {
        // Fills the referrer from the id TMUserInfor currently holds, so the link credits whoever
        // is sharing without the caller passing it.
        return getActivityShareUrl(activityId, TMUserInfor.getInstance().getUserId());
    }

    /**
     * Template pattern used by most getters below: fetch the stored string, then replace each
     * placeholder token with an argument. String.replace changes every occurrence, and a template
     * without a token is left as it was. Example: the template a/ACTIVITYID/r/REFERRERID with
     * activityId 12 and refereeId 7 becomes a/12/r/7.
     */
    public String getActivityShareUrl(String activityId, String refereeId) {
        String shareActivityUrl = "";
        try {
            // A null object anywhere along this chain makes the call throw. The catch prints the
            // exception and keeps the empty default, so a config missing this entry yields an
            // empty link instead of a crash at this point.
            shareActivityUrl = configVo.getDdicMap().getAPP_SHARE().getActivityShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty template skips all substitution and comes back as an empty string. Callers can
        // tell a missing link apart from a built one by checking for empty.
        if (!"".equals(shareActivityUrl)) {
            if (shareActivityUrl.contains("ACTIVITYID")) {
                shareActivityUrl = shareActivityUrl.replace("ACTIVITYID", activityId);
            }
            // The referrer swap runs after the activity swap, so it also scans any text that was
            // just inserted from activityId.
            if (shareActivityUrl.contains("REFERRERID")) {
                shareActivityUrl = shareActivityUrl.replace("REFERRERID", refereeId);
            }
        } else shareActivityUrl = "";
        return shareActivityUrl;
    }

    //分享场馆 -> String
    public String getVenueShareUrl(String venueId) {
        // Venue share link from APP_SHARE with a single token: VENUEID takes venueId. The result
        // is empty when the lookup fails.
        String shareVenueUrl = "";
        try {
            shareVenueUrl = configVo.getDdicMap().getAPP_SHARE().getVenueShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(shareVenueUrl)) {
            if (shareVenueUrl.contains("VENUEID")) {
                shareVenueUrl = shareVenueUrl.replace("VENUEID", venueId);
            }

        } else shareVenueUrl = "";

        return shareVenueUrl;
    }

    //分享内容 > String
    public String getContentShareUrl(String contentId, String userId) {
        // Content share link: CONTENTID is replaced first and USERID second, following the same
        // template rules as getActivityShareUrl.
        String shareContentUrl = "";
        try {
            shareContentUrl = configVo.getDdicMap().getAPP_SHARE().getContentShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(shareContentUrl)) {
            if (shareContentUrl.contains("CONTENTID")) {
                shareContentUrl = shareContentUrl.replace("CONTENTID", contentId);
            }
            if (shareContentUrl.contains("USERID")) {
                shareContentUrl = shareContentUrl.replace("USERID", userId);
            }
        } else shareContentUrl = "";

        return shareContentUrl;
    }

    //游戏分享红包 -> String
    public String getRedPacketShareUrl(String redPacketId, String userId) {
        String shareRedPacketUrl = "";
        try {
            // GAMEREDPACKETID takes redPacketId and USERID takes userId. The two tokens are
            // distinct strings, so the order does not mix them up.
            shareRedPacketUrl = configVo.getDdicMap().getAPP_SHARE().getRedPacketShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(shareRedPacketUrl)) {
            if (shareRedPacketUrl.contains("GAMEREDPACKETID")) {
                shareRedPacketUrl = shareRedPacketUrl.replace("GAMEREDPACKETID", redPacketId);
            }
            if (shareRedPacketUrl.contains("USERID")) {
                shareRedPacketUrl = shareRedPacketUrl.replace("USERID", userId);
            }
        } else shareRedPacketUrl = "";

        return shareRedPacketUrl;
    }

    //在微信分享跳转的打卡路径 -> String
    public String getWxMiniClockPath() {
        // Returned exactly as stored, with no tokens replaced. It is empty when the lookup throws.
        String path = "";
        try {
            path = configVo.getDdicMap().getAPP_SHARE().getAppToXcxClock().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    // 分享话题
    public String getTopicShareUrl(String contentId, String userId) {
        // Topic share link from its own APP_SHARE entry, with the same CONTENTID and USERID
        // substitution as getContentShareUrl.
        String topicShareUrl = "";
        try {
            topicShareUrl = configVo.getDdicMap().getAPP_SHARE().getTopicShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(topicShareUrl)) {
            if (topicShareUrl.contains("CONTENTID")) {
                topicShareUrl = topicShareUrl.replace("CONTENTID", contentId);
            }
            if (topicShareUrl.contains("USERID")) {
                topicShareUrl = topicShareUrl.replace("USERID", userId);
            }
        } else topicShareUrl = "";

        return topicShareUrl;
    }

    // 分享话题详情
    public String getTopicDetailShareUrl(String contentId, String userId) {
        // Topic detail link: a separate entry from getTopicShareUrl, but the same two tokens in
        // the same order.
        String shareUrl = "";
        try {
            shareUrl = configVo.getDdicMap().getAPP_SHARE().getTopicDetailShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(shareUrl)) {
            if (shareUrl.contains("CONTENTID")) {
                shareUrl = shareUrl.replace("CONTENTID", contentId);
            }
            if (shareUrl.contains("USERID")) {
                shareUrl = shareUrl.replace("USERID", userId);
            }
        } else shareUrl = "";

        return shareUrl;
    }

    // 分享动态
    public String getDynamicShareUrl(String contentId, String userId) {
        // Dynamic-post share link: a separate entry, with CONTENTID replaced before USERID.
        String dynShareUrl = "";
        try {
            dynShareUrl = configVo.getDdicMap().getAPP_SHARE().getDynShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(dynShareUrl)) {
            if (dynShareUrl.contains("CONTENTID")) {
                dynShareUrl = dynShareUrl.replace("CONTENTID", contentId);
            }
            if (dynShareUrl.contains("USERID")) {
                dynShareUrl = dynShareUrl.replace("USERID", userId);
            }
        } else dynShareUrl = "";

        return dynShareUrl;
    }

    //卡券分享 -> String
    public String getKaQuanShareUrl(String couponId, String refereeId) {
        // Coupon share link: COUPONID takes couponId, then REFERRERID takes refereeId.
        String kaQuanShareUrl = "";
        try {
            kaQuanShareUrl = configVo.getDdicMap().getAPP_SHARE().getCouponShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(kaQuanShareUrl)) {
            if (kaQuanShareUrl.contains("COUPONID")) {
                kaQuanShareUrl = kaQuanShareUrl.replace("COUPONID", couponId);
            }
            if (kaQuanShareUrl.contains("REFERRERID")) {
                kaQuanShareUrl = kaQuanShareUrl.replace("REFERRERID", refereeId);
            }
        } else kaQuanShareUrl = "";

        return kaQuanShareUrl;
    }

    //团购 -> String
    public String getGroupCouponShareUrl(String couponId, String couponOrderId, String userId) {
        // Group-buy link. Unlike the other share links above, it is read from the APP_DDIC group,
        // not APP_SHARE.
        String kaQuanGroupShareUrl = "";
        try {
            kaQuanGroupShareUrl = configVo.getDdicMap().getAPP_DDIC().getCouponGroupBuyUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tokens are replaced in the order COUPONID, COUPONGROUPORDERID, USERID. COUPONID is
        // not a substring of COUPONGROUPORDERID (COUPON is followed by G there), so handling it
        // first leaves the order-id token whole for the next step.
        if (!"".equals(kaQuanGroupShareUrl)) {
            if (kaQuanGroupShareUrl.contains("COUPONID")) {
                kaQuanGroupShareUrl = kaQuanGroupShareUrl.replace("COUPONID", couponId);
            }
            if (kaQuanGroupShareUrl.contains("COUPONGROUPORDERID")) {
                kaQuanGroupShareUrl = kaQuanGroupShareUrl.replace("COUPONGROUPORDERID", couponOrderId);
            }
            if (kaQuanGroupShareUrl.contains("USERID")) {
                kaQuanGroupShareUrl = kaQuanGroupShareUrl.replace("USERID", userId);
            }
        } else kaQuanGroupShareUrl = "";

        return kaQuanGroupShareUrl;
    }

    //红包分享图片 -> String
    public String getRedPacketImgUrl() {
        String redPacketImgUrl = "";
        try {
            redPacketImgUrl = configVo.getDdicMap().getAPP_SHARE().getRedPacketImgUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Besides the caught-exception default, this also turns a null from getV into an empty
        // string, so this method never returns null.
        return (redPacketImgUrl == null ? "" : redPacketImgUrl);
    }

    //分享私教 -> String
    public String getTeacherShareUrl(String teacherId) {
        String ainShareUrl = "";
        try {
            // Only TEACHERID is replaced; it takes teacherId.
            ainShareUrl = configVo.getDdicMap().getAPP_SHARE().getTeacherShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(ainShareUrl)) {
            if (ainShareUrl.contains("TEACHERID")) {
                ainShareUrl = ainShareUrl.replace("TEACHERID", teacherId);
            }
        } else ainShareUrl = "";

        return ainShareUrl;
    }

    //分享课程 -> String
    public String getlessonShareUrl(String lessonId) {
        // Same default-referrer rule as the one-argument getActivityShareUrl: the id TMUserInfor
        // holds becomes REFERRERID.
        return getlessonShareUrl(lessonId, TMUserInfor.getInstance().getUserId());
    }

    public String getlessonShareUrl(String lessonId, String referrerId) {
        String classShaerUrl = "";
        try {
            // Lesson share link: LESSONID is replaced first, then REFERRERID.
            classShaerUrl = configVo.getDdicMap().getAPP_SHARE().getLessonShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(classShaerUrl)) {
            if (classShaerUrl.contains("LESSONID")) {
                classShaerUrl = classShaerUrl.replace("LESSONID", lessonId);
            }
            if (classShaerUrl.contains("REFERRERID")) {
                classShaerUrl = classShaerUrl.replace("REFERRERID", referrerId);
            }
        } else classShaerUrl = "";

        return classShaerUrl;
    }

    //授课老师分享 -> String
    public String getAuthTeacherUrl() {
        // Returned as stored, with no tokens replaced.
        String authTeacherUrl = "";
        try {
            authTeacherUrl = configVo.getDdicMap().getAPP_SHARE().getAuthTeacherUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authTeacherUrl;
    }

    //用户分享 -> String
    public String getUserShareUrl(String userId, String venueId) {
        String shareUserUrl = "";
        try {
            // Only the USERID token in this template is replaced.
            shareUserUrl = configVo.getDdicMap().getAPP_SHARE().getUserShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(shareUserUrl)) {
            if (shareUserUrl.contains("USERID")) {
                shareUserUrl = shareUserUrl.replace("USERID", userId);
            }
        } else shareUserUrl = "";

        return shareUserUrl;
    }

    //推荐场馆 -> String
    public String getAppVenueShareUrl(String appVenueId, String refereeId) {
        // Venue recommendation link: VENUEID takes appVenueId, then REFERRERID takes refereeId.
        String appVenueShareUrl = "";
        try {
            appVenueShareUrl = configVo.getDdicMap().getAPP_SHARE().getAppVenueShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(appVenueShareUrl)) {
            if (appVenueShareUrl.contains("VENUEID")) {
                appVenueShareUrl = appVenueShareUrl.replace("VENUEID", appVenueId);
            }
            if (appVenueShareUrl.contains("REFERRERID")) {
                appVenueShareUrl = appVenueShareUrl.replace("REFERRERID", refereeId);
            }
        } else appVenueShareUrl = "";

        return appVenueShareUrl;
    }

    //在打卡进入场馆出现的小程序分享界面 -> String
    public String getVenueMiniAppSharePath(String venueId, String referrerId) {
        String venueMiniProgramSharePath = "";
        try {
            // Mini-program venue path. It has no else branch, but an empty lookup still returns
            // the empty default unchanged.
            venueMiniProgramSharePath = configVo.getDdicMap().getAPP_SHARE().getXcxVenueShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(venueMiniProgramSharePath)) {
            if (venueMiniProgramSharePath.contains("VENUEID")) {
                venueMiniProgramSharePath = venueMiniProgramSharePath.replace("VENUEID", venueId);
            }
            if (venueMiniProgramSharePath.contains("REFERRERID")) {
                venueMiniProgramSharePath = venueMiniProgramSharePath.replace("REFERRERID", referrerId);
            }
        }
        return venueMiniProgramSharePath;
    }

    //分享私教 -> String
    public String getCoachShareUrl(String venueId, String coachId, String refereeId) {
        // Coach share link with three tokens, replaced in the order VENUEID, COACHID, REFERRERID.
        // None of them contains another, so the order only matters if an inserted id happens to
        // contain a later token.
        String shareCoachUri = "";
        try {
            shareCoachUri = configVo.getDdicMap().getAPP_SHARE().getCoachShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(shareCoachUri)) {
            if (shareCoachUri.contains("VENUEID")) {
                shareCoachUri = shareCoachUri.replace("VENUEID", venueId);
            }
            if (shareCoachUri.contains("COACHID")) {
                shareCoachUri = shareCoachUri.replace("COACHID", coachId);
            }
            if (shareCoachUri.contains("REFERRERID")) {
                shareCoachUri = shareCoachUri.replace("REFERRERID", refereeId);
            }
        } else shareCoachUri = "";


        return shareCoachUri;
    }

    //分享工作室场馆 -> String
    public String getWorkRoomSharePath(String venueId, String refereeId) {
        // Studio-venue share link: VENUEID, then REFERRERID.
        String shareStudioVenueUri = "";
        try {
            shareStudioVenueUri = configVo.getDdicMap().getAPP_SHARE().getStudioVenueShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(shareStudioVenueUri)) {
            if (shareStudioVenueUri.contains("VENUEID")) {
                shareStudioVenueUri = shareStudioVenueUri.replace("VENUEID", venueId);
            }
            if (shareStudioVenueUri.contains("REFERRERID")) {
                shareStudioVenueUri = shareStudioVenueUri.replace("REFERRERID", refereeId);
            }
        } else shareStudioVenueUri = "";

        return shareStudioVenueUri;
    }

    //分享小程序码
    public String getCoachWXMiniSharePath(String venueId, String coachId) {
        // Coach mini-program path. Substitution is split into two guarded blocks, one per token.
        String coachWXMiniSharePathUrl = "";
        try {
            coachWXMiniSharePathUrl = configVo.getDdicMap().getAPP_SHARE().getStudioVenueCoachXcxShareUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(coachWXMiniSharePathUrl)) {
            if (coachWXMiniSharePathUrl.contains("VENUEID")) {
                coachWXMiniSharePathUrl = coachWXMiniSharePathUrl.replace("VENUEID", venueId);
            }
        } else coachWXMiniSharePathUrl = "";
        // This check sees the string after VENUEID was replaced. That string is non-empty whenever
        // the first check passed, so both tokens get replaced on the same template.
        if (!"".equals(coachWXMiniSharePathUrl)) {
            if (coachWXMiniSharePathUrl.contains("COACHID")) {
                coachWXMiniSharePathUrl = coachWXMiniSharePathUrl.replace("COACHID", coachId);
            }
        } else coachWXMiniSharePathUrl = "";

        return coachWXMiniSharePathUrl;
    }

    //分享工作室在微信中 -> String
    public String getWorkRoomWXMiniShareUrl(String venueId, String refereeId) {
        // Studio share path for the mini-program: VENUEID, then REFERRERID.
        String workRoomInWXMiniShareUrl = "";
        try {
            workRoomInWXMiniShareUrl = configVo.getDdicMap().getAPP_SHARE().getStudioVenueShareXcxUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(workRoomInWXMiniShareUrl)) {
            if (workRoomInWXMiniShareUrl.contains("VENUEID")) {
                workRoomInWXMiniShareUrl = workRoomInWXMiniShareUrl.replace("VENUEID", venueId);
            }
            if (workRoomInWXMiniShareUrl.contains("REFERRERID")) {
                workRoomInWXMiniShareUrl = workRoomInWXMiniShareUrl.replace("REFERRERID", refereeId);
            }
        } else workRoomInWXMiniShareUrl = "";
        return workRoomInWXMiniShareUrl;
    }

    // 同城玩伴新分享活动路径
    public String getActivityDetailUrl(String activityId, String userId) {
        String boutActivityShareUrl = "";
        try {
            // Activity detail link from the ActivityDetailNew entry: ACTIVITYID takes activityId,
            // then USERID takes userId.
            boutActivityShareUrl = configVo.getDdicMap().getAPP_SHARE().getActivityDetailNew().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(boutActivityShareUrl)) {
            if (boutActivityShareUrl.contains("ACTIVITYID")) {
                boutActivityShareUrl = boutActivityShareUrl.replace("ACTIVITYID", activityId);
            }
            if (boutActivityShareUrl.contains("USERID")) {
                boutActivityShareUrl = boutActivityShareUrl.replace("USERID", userId);
            }
        } else boutActivityShareUrl = "";

        return boutActivityShareUrl;
    }

    //一起玩搜索提示 -> String[]
    public String[] getSearchActivityHint() {
        // Search hints for activities. They are stored as one comma-separated string and returned
        // as an array.
        String hintStr = "";
        String[] hintStrs;
        try {
            hintStr = configVo.getDdicMap().getAPP_PROMPT().getSearchActivityPromptList().getV();
            // Turns null into an empty string so the contains call below always gets a string.
            if (hintStr == null) hintStr = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Text with a comma is split on it. Text without a comma, including the empty default,
        // becomes a one-element array. String.split drops trailing empty pieces, so "a,b," gives
        // [a, b], and a value made only of commas gives a zero-length array.
        if (hintStr.contains(",")) {
            hintStrs = hintStr.split(",");
        } else hintStrs = new String[]{hintStr};
        // Makes sure there is at least one element: the zero-length result of an all-comma value
        // becomes [""]. Callers can then read index 0 without a length check.
        if (hintStrs == null || hintStrs.length == 0) {
            hintStrs = new String[]{""};
        }
        return hintStrs;
    }

    //同城玩伴搜索提示 -> String[]
    public String[] getSearchCommunityHint() {
        // Community search hints, with the same null handling, splitting and at-least-one-element
        // rules as getSearchActivityHint.
        String hintStr = "";
        String[] hintStrs;
        try {
            hintStr = configVo.getDdicMap().getAPP_PROMPT().getSearchCommunityPromptList().getV();
            if (hintStr == null) hintStr = "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hintStr.contains(",")) {
            hintStrs = hintStr.split(",");
        } else hintStrs = new String[]{hintStr};

        if (hintStrs == null || hintStrs.length == 0) {
            hintStrs = new String[]{""};
        }
        return hintStrs;
    }

    //搜索场馆提示 -> String[]
    public String[] getSearchVenueHint() {
        // Venue search hints, using the same comma splitting and the same at-least-one-element
        // rule.
        String hintStr = "";
        String[] hintStrs;
        try {
            hintStr = configVo.getDdicMap().getAPP_PROMPT().getSearchVenuePromptList().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hintStr.contains(",")) {
            hintStrs = hintStr.split(",");
        } else hintStrs = new String[]{hintStr};

        if (hintStrs == null || hintStrs.length == 0) {
            hintStrs = new String[]{""};
        }
        return hintStrs;
    }

    //场馆结算 -> String
    public String getDescountTip() {
        // Venue settlement tip from APP_PROMPT, returned as stored, or empty if the lookup throws.
        String tips = "";
        try {
            tips = configVo.getDdicMap().getAPP_PROMPT().getDescountTip().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tips;
    }

    //搜索视频提示语
    public String[] getSearchVideoHint() {
        // Video search hints. A value such as "x,y" gives [x, y], and a value with no comma gives
        // a single-element array.
        String hintStr = "";
        String[] hintStrs;
        try {
            hintStr = configVo.getDdicMap().getAPP_PROMPT().getSearchVideoPromptList().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hintStr.contains(",")) {
            hintStrs = hintStr.split(",");
        } else hintStrs = new String[]{hintStr};

        if (hintStrs == null || hintStrs.length == 0) {
            hintStrs = new String[]{""};
        }
        return hintStrs;
    }

    // 场馆评论提示语 -> String[]
    public String[] getCommentVenueHint() {
        // Venue comment hints, split on commas by the same rules as the other hint getters.
        String hintStr = "";
        String[] hintStrs;
        try {
            hintStr = configVo.getDdicMap().getAPP_PROMPT().getCommentVenuePromptList().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hintStr.contains(",")) {
            hintStrs = hintStr.split(",");
        } else hintStrs = new String[]{hintStr};

        if (hintStrs == null || hintStrs.length == 0) {
            hintStrs = new String[]{""};
        }
        return hintStrs;
    }

    // 商家提现手续费说明
    public String getMerchantTiXianExplan() {
        // Merchant withdrawal fee text from APP_PROMPT, returned raw.
        String tiXianExplan = "";
        try {
            tiXianExplan = configVo.getDdicMap().getAPP_PROMPT().getVenueWithdrawalChargeTip().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tiXianExplan;
    }

    // 个人提现手续费说明
    public String getUserTiXianExplan() {
        // Personal withdrawal fee text from a separate APP_PROMPT entry, returned raw.
        String tiXianExplan = "";
        try {
            tiXianExplan = configVo.getDdicMap().getAPP_PROMPT().getUserWithdrawalChargeTip().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tiXianExplan;
    }

    // 被拉黑时显示信息
    public String getbyBlackHintStr() {
        // Text for the blacklisted case, read from the IsBlackTip entry.
        String selfStr = "";
        try {
            selfStr = configVo.getDdicMap().getAPP_PROMPT().getIsBlackTip().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selfStr;
    }

    //引导页版本 -> String
    public String getGuideServerVersion() {
        // Guide version from the server config. Its locally stored counterpart comes from
        // getGuideNativeVersion.
        String versionStr = "";
        try {
            versionStr = configVo.getDdicMap().getAPP_INTRO().getVersion().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionStr;
    }

    //服务器引导页图片 -> String
    public String getGuideServerImgs() {
        String imgs = "";
        try {
            // Returned raw from the APP_INTRO group; empty on lookup failure.
            imgs = configVo.getDdicMap().getAPP_INTRO().getX3().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgs;
    }

    //手机号码正则表达式 -> String
    public String getPhoneRegex() {
        // Returns the pattern as plain text. Compiling it is left to the caller, and an empty
        // string comes back when the entry is missing.
        String reg = "";
        try {
            reg = configVo.getDdicMap().getAPP_REGEX().getPhoneRegex().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reg;
    }

    //动态详情 -> String
    public String getDymamicInfoUrl(String contentId, String userId) {
        String urlStr = "";
        try {
            // Dynamic detail link from APP_DDIC: CONTENTID takes contentId, then USERID takes
            // userId.
            urlStr = configVo.getDdicMap().getAPP_DDIC().getDymamicInfoUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(urlStr)) {
            if (urlStr.contains("CONTENTID")) {
                urlStr = urlStr.replace("CONTENTID", contentId);
            }
            if (urlStr.contains("USERID")) {
                urlStr = urlStr.replace("USERID", userId);
            }
        } else urlStr = "";

        return urlStr;
    }

    //等级规则介绍 -> String
    public String getGradeRulIntroduce() {
        String gradeRulIntroduce = "";
        try {
            // Grade rule text from the HierarchyRule entry, returned as stored.
            gradeRulIntroduce = configVo.getDdicMap().getAPP_DDIC().getHierarchyRule().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gradeRulIntroduce;
    }

    //课程功能展示类型 -> boolean
    public boolean getIsShowLesson() {
        String lessonShowType = "";
        try {
            lessonShowType = configVo.getDdicMap().getAPP_DDIC().getLessonShowType().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isShowLesson;
        // Only the exact string "2" gives true. The empty default, null and any other value give
        // false, so a missing config entry reads as false.
        if ("2".equals(lessonShowType)) isShowLesson = true;
        else isShowLesson = false;

        return isShowLesson;
    }

    // 发布文章介绍
    public String getReleaseArticelIntroduce() {
        String msg = "";
        try {
            // First of the introduction getters that read the APP_MASTER_PRIVILEG group. Each one
            // returns its entry's text, or empty when the lookup throws.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviArticle().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // APP内测介绍
    public String getAppNeiCelIntroduce() {
        String msg = "";
        try {
            // Beta-testing introduction from the PriviBeta entry.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviBeta().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // 封面图介绍
    public String getSurfacePlotIntroduce() {
        String msg = "";
        try {
            // Cover-image introduction from the PriviCover entry.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviCover().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // 运动场地联盟介绍
    public String getFieldCollaborateIntroduce() {
        String msg = "";
        try {
            // Venue-alliance introduction from the PriviField entry.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviField().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // 大师展示介绍
    public String getMasterZhanShiIntroduce() {
        String msg = "";
        try {
            // Master showcase introduction from the PriviMaster entry.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviMaster().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // 活动发布介绍
    public String getReleaseActivityIntroduce() {
        String msg = "";
        try {
            // Activity publishing introduction from the PriviRelease entry.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviRelease().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // 活动置顶介绍
    public String getActivityTopIntroduce() {
        String msg = "";
        try {
            // Activity pinning introduction from the PriviTop entry.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviTop().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    //  话题发布介绍
    public String getReleaseTopicIntroduce() {
        String msg = "";
        try {
            // Topic publishing introduction from the PriviTopic entry.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviTopic().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    //  APP动态介绍
    public String getAppTrendIntroduce() {
        String msg = "";
        try {
            // Dynamic-post introduction from the PriviTrend entry.
            msg = configVo.getDdicMap().getAPP_MASTER_PRIVILEG().getPriviTrend().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Returns the SimpleVal entry of APP_DDIC as stored, or empty when the lookup throws.
     */
    public String getVarIntroduce() {
        String msg = "";
        try {
            msg = configVo.getDdicMap().getAPP_DDIC().getSimpleVal().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    //签到规则地址
    public String getSignInRuleUrl() {
        String signInRuleUrl = "";
        try {
            signInRuleUrl = configVo.getDdicMap().getAPP_DDIC().getSignInRuleUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the null case actually changes the value: it becomes an empty string, so a null
        // from getV never reaches the caller.
        if ("".equals(signInRuleUrl) || signInRuleUrl == null) signInRuleUrl = "";

        return signInRuleUrl;
    }

    //获取服务协议地址
    public String getServeProtocolUrl() {
        String serveProtocolUrl = "";
        try {
            serveProtocolUrl = configVo.getDdicMap().getAPP_DDIC().getServeProtocolUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Turns a null protocol link into an empty string, the same way getSignInRuleUrl does.
        if ("".equals(serveProtocolUrl) || serveProtocolUrl == null) serveProtocolUrl = "";

        return serveProtocolUrl;
    }

    //val_channel
    public String getValChannelUrl() {
        String column = "";
        try {
            column = configVo.getDdicMap().getAPP_DDIC().getValChannelUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Turns a null channel link into an empty string before returning it.
        if ("".equals(column) || column == null) column = "";

        return column;
    }

    //课程评价，没有报名编号时
    public String getLessonDiscussUrl(String lessonId, String userId) {
        // Takes (lessonId, userId) but calls the three-argument form, whose order is (userId,
        // lessonId, discussId), so the two are swapped here. The sign-up token is filled with an
        // empty string.
        return getLessonDiscussUrl(userId, lessonId, "");
    }

    //课程评价
    public String getLessonDiscussUrl(String userId, String lessonId, String discussId) {
        String discussFeedBack = "";
        try {
            discussFeedBack = configVo.getDdicMap().getAPP_DDIC().getLessonDiscuss().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // LESSONID is not a substring of LESSONSIGNUPID (LESSON is followed by S there), so
        // replacing it first leaves the sign-up token whole. Example: the template
        // LESSONID/LESSONSIGNUPID/USERID with lessonId 5, discussId "" and userId 9 becomes 5//9.
        if (!"".equals(discussFeedBack)) {
            if (discussFeedBack.contains("LESSONID")) {
                discussFeedBack = discussFeedBack.replace("LESSONID", lessonId);
            }
            if (discussFeedBack.contains("LESSONSIGNUPID")) {
                discussFeedBack = discussFeedBack.replace("LESSONSIGNUPID", discussId);
            }
            if (discussFeedBack.contains("USERID")) {
                discussFeedBack = discussFeedBack.replace("USERID", userId);
            }
        } else discussFeedBack = "";

        return discussFeedBack;

    }

    // helpTeacher
    public String getHelpTeacherUrl(String teacherId) {
        String helpTeacherUrl = "";
        try {
            // Help page for a teacher: only TEACHERID is replaced.
            helpTeacherUrl = configVo.getDdicMap().getAPP_DDIC().getHelpTeacher().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!"".equals(helpTeacherUrl)) {
            if (helpTeacherUrl.contains("TEACHERID")) {
                helpTeacherUrl = helpTeacherUrl.replace("TEACHERID", teacherId);
            }
        } else helpTeacherUrl = "";

        return helpTeacherUrl;
    }

    //卡券点评
    public String getCouponDiscussUrl(String couponOrderId, String userId, String couponId) {
        String discussCouponUrl = "";
        try {
            discussCouponUrl = configVo.getDdicMap().getAPP_DDIC().getCouponDiscuss().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tokens are replaced in the order COUPONORDERID, USERID, COUPONID. COUPONID is not a
        // substring of COUPONORDERID, so each token keeps its own value.
        if (!"".equals(discussCouponUrl)) {
            if (discussCouponUrl.contains("COUPONORDERID")) {
                discussCouponUrl = discussCouponUrl.replace("COUPONORDERID", couponOrderId);
            }
            if (discussCouponUrl.contains("USERID")) {
                discussCouponUrl = discussCouponUrl.replace("USERID", userId);
            }
            if (discussCouponUrl.contains("COUPONID")) {
                discussCouponUrl = discussCouponUrl.replace("COUPONID", couponId);
            }
        } else discussCouponUrl = "";

        return discussCouponUrl;
    }

    // 卡券支付规则详情
    public String getCouponPayRuleDetailUrl(String userId, String couponId) {
        String couponPayRuleDetailUrl = "";
        try {
            // Coupon payment-rule link: USERID is replaced before COUPONID.
            couponPayRuleDetailUrl = configVo.getDdicMap().getAPP_DDIC().getCouponPayRuleDetailUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(couponPayRuleDetailUrl)) {
            if (couponPayRuleDetailUrl.contains("USERID")) {
                couponPayRuleDetailUrl = couponPayRuleDetailUrl.replace("USERID", userId);
            }
            if (couponPayRuleDetailUrl.contains("COUPONID")) {
                couponPayRuleDetailUrl = couponPayRuleDetailUrl.replace("COUPONID", couponId);
            }
        } else couponPayRuleDetailUrl = "";
        return couponPayRuleDetailUrl;
    }

    /*
    * 获取私教协议 -> String
    * */
    public String getTeacherProtocolUrl() {
        String teacherProtocolUrl = "";
        try {
            // Teacher protocol link, returned as stored.
            teacherProtocolUrl = configVo.getDdicMap().getAPP_DDIC().getTeacherProtocolUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return teacherProtocolUrl;
    }

    /*
    * 打卡 -> String
    * */
    public String getClockUrl() {
        String ainClockUrl = "";
        try {
            ainClockUrl = configVo.getDdicMap().getAPP_DDIC().getClockUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(ainClockUrl)) {
            if (ainClockUrl.contains("USERID")) {
                // USERID is filled from TMUserInfor rather than from an argument, so the link
                // always follows the current user.
                ainClockUrl = ainClockUrl.replace("USERID", TMUserInfor.getInstance().getUserId());
            }
        } else ainClockUrl = "";

        return ainClockUrl;
    }

    /*
    * 分享
    * */
    public String getShareAppUrl() {
        String shareUrl = "";
        try {
            // App share link, returned without any substitution.
            shareUrl = configVo.getDdicMap().getAPP_DDIC().getShareAPPUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return shareUrl;
    }

    /*
    * 修改场馆主管密码
    * */
    public String getModifyVenueManagerPwd(String userId) {
        String modifyVenueManagerPwdStr = "";
        try {
            // Reads the ModifyVenueManagerPwdNew entry of APP_DDIC. Only USERID is replaced.
            modifyVenueManagerPwdStr = configVo.getDdicMap().getAPP_DDIC().getModifyVenueManagerPwdNew().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!"".equals(modifyVenueManagerPwdStr)) {
            if (modifyVenueManagerPwdStr.contains("USERID")) {
                modifyVenueManagerPwdStr = modifyVenueManagerPwdStr.replace("USERID", userId);
            }
        } else modifyVenueManagerPwdStr = "";

        return modifyVenueManagerPwdStr;
    }

    /*
    * 课程须知
    * */
    public String getLessonNoteUrl() {
        String lessonNoteUrl = "";
        try {
            // Lesson notes link, returned raw.
            lessonNoteUrl = configVo.getDdicMap().getAPP_DDIC().getLessonNotesUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lessonNoteUrl;
    }

    //拉新列表
    public String getAppAwardInvidUrl(String userId) {
        String giveCouponListUrl = "";
        try {
            // Invite-reward list link: only USERID is replaced with userId.
            giveCouponListUrl = configVo.getDdicMap().getAPP_DDIC().getAppAwardInvidUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!"".equals(giveCouponListUrl)) {
            if (giveCouponListUrl.contains("USERID")) {
                giveCouponListUrl = giveCouponListUrl.replace("USERID", userId);
            }
        } else giveCouponListUrl = "";

        return giveCouponListUrl;
    }

    /*
    * 活动记录列表
    * */
    public String getActivityRecordListUrl(String userId, String activityId) {
        String venueWithdrawsListUrl = "";
        try {
            // Activity record list link: USERID takes userId, then ACTIVITYID takes activityId.
            venueWithdrawsListUrl = configVo.getDdicMap().getAPP_DDIC().getActivityRecordListUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!"".equals(venueWithdrawsListUrl)) {
            if (venueWithdrawsListUrl.contains("USERID")) {
                venueWithdrawsListUrl = venueWithdrawsListUrl.replace("USERID", userId);
            }
            if (venueWithdrawsListUrl.contains("ACTIVITYID")) {
                venueWithdrawsListUrl = venueWithdrawsListUrl.replace("ACTIVITYID", activityId);
            }
        } else venueWithdrawsListUrl = "";

        return venueWithdrawsListUrl;
    }

    /*
    * 修改场馆用户密码
    * */
    public String getModifyVenueUserPwd() {
        String modifyVenueUserPwdStr = "";
        try {
            // Venue user password link, returned without substitution.
            modifyVenueUserPwdStr = configVo.getDdicMap().getAPP_DDIC().getModifyVenueUserPwd().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return modifyVenueUserPwdStr;
    }

    /*
    * 提现页面内容
    * */
    public String getWithdrawVenuePage() {
        String withdrawVenueUrl = "";
        try {
            // Withdrawal page content for venues, returned raw.
            withdrawVenueUrl = configVo.getDdicMap().getAPP_DDIC().getWithdrawVenuePage().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return withdrawVenueUrl;
    }

    /*
    * 登录问题
    * */
    public String getLoginQuestion() {
        String loginQuestionUrl = "";
        try {
            // Login help link, returned raw.
            loginQuestionUrl = configVo.getDdicMap().getAPP_DDIC().getLoginQuestion().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginQuestionUrl;
    }

    //     赠送优惠
    public String getGiveDiscountUrl(String userId, String discountId) {
        String urlStr = "";
        try {
            urlStr = configVo.getDdicMap().getAPP_DDIC().getGiveDiscountUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(urlStr)) {
            // Only the whole BEFOREUSERID token is replaced, taking userId. A plain USERID token
            // elsewhere in the template would be left as is. Replacing USERID instead would leave
            // BEFORE stuck to the id, because USERID is the tail of BEFOREUSERID.
            if (urlStr.contains("BEFOREUSERID")) {
                urlStr = urlStr.replace("BEFOREUSERID", userId);
            }
            if (urlStr.contains("DISCOUNTID")) {
                urlStr = urlStr.replace("DISCOUNTID", discountId);
            }
        } else urlStr = "";

        return urlStr;
    }

    /**
     * Builds the venue-manager link from the VenueManagerNew entry of APP_DDIC. USERID takes
     * userId, then VENUEID takes venueId; the result is empty when the entry is missing.
     */
    public String getVenueManager(String userId, String venueId) {

        String realNameValidationUrl="";

        try {
            realNameValidationUrl = configVo.getDdicMap().getAPP_DDIC().getVenueManagerNew().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!"".equals(realNameValidationUrl)){
            if (realNameValidationUrl.contains("USERID")){
                realNameValidationUrl=realNameValidationUrl.replace("USERID",userId);
            }
            if (realNameValidationUrl.contains("VENUEID")){
                realNameValidationUrl=realNameValidationUrl.replace("VENUEID",venueId);
            }
        }else realNameValidationUrl="";
        return realNameValidationUrl;
    }

    //场馆老板
    public String getVenueBoss(String userId, String venueId) {
        String venueBossUrl = "";
        try {
            // Venue owner link from the VenueBossNew entry, with the same USERID-then-VENUEID
            // substitution as getVenueManager.
            venueBossUrl = configVo.getDdicMap().getAPP_DDIC().getVenueBossNew().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(venueBossUrl)) {
            if (venueBossUrl.contains("USERID")) {
                venueBossUrl = venueBossUrl.replace("USERID", userId);
            }
            if (venueBossUrl.contains("VENUEID")) {
                venueBossUrl = venueBossUrl.replace("VENUEID", venueId);
            }
        } else venueBossUrl = "";

        return venueBossUrl;
    }

    //商家线上商城
    public String getVenueShop(String userId, String venueId) {
        String venueShop="";
        try {
            venueShop = configVo.getDdicMap().getAPP_DDIC().getVenueShop().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(venueShop)){
            if (venueShop.contains("USERID")){
                venueShop=venueShop.replace("USERID",userId);
            }
            // VENUEID is replaced only when venueId is non-null and non-empty. Otherwise the token
            // stays in the returned link as literal text, while USERID is still replaced.
            if (venueShop.contains("VENUEID") && venueId!=null && !"".equals(venueId)){
                venueShop=venueShop.replace("VENUEID",venueId);
            }
        }else venueShop="";

        return venueShop;
    }

    /*
    * 获取场馆详情
    * */
    public String getVenueDetails(String userId, String venueId) {
        String getVenueDetails="";
        try {
            // Venue details link from the VenueDetailsNew entry: USERID, then VENUEID.
            getVenueDetails = configVo.getDdicMap().getAPP_DDIC().getVenueDetailsNew().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(getVenueDetails)){
            if (getVenueDetails.contains("USERID")){
                getVenueDetails=getVenueDetails.replace("USERID",userId);
            }
            if (getVenueDetails.contains("VENUEID")){
                getVenueDetails=getVenueDetails.replace("VENUEID",venueId);
            }
        }else getVenueDetails="";

        return getVenueDetails;
    }

    //    内容详情
    public String getContentDetailUrl(String contentId, String userId) {

        String contentContentDetails = "";
        try {
            // Content detail link from the ContentDetailNew entry: CONTENTID takes contentId, then
            // USERID takes userId.
            contentContentDetails = configVo.getDdicMap().getAPP_DDIC().getContentDetailNew().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!"".equals(contentContentDetails)) {
            if (contentContentDetails.contains("CONTENTID")) {
                contentContentDetails = contentContentDetails.replace("CONTENTID", contentId);
            }
            if (contentContentDetails.contains("USERID")) {
                contentContentDetails = contentContentDetails.replace("USERID", userId);
            }
        } else {
            contentContentDetails = "";
        }
        return contentContentDetails;
    }

    /**
     * Image-text detail link: id fills the CONTENTID token and userId fills USERID.
     */
    public String getImgtxtDetailUr(String id,String userId){
        String imgT="";
        try {
            imgT = configVo.getDdicMap().getAPP_DDIC().getImgtxtDetailUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!"".equals(imgT)){
            if (imgT.contains("CONTENTID")){
                imgT=imgT.replace("CONTENTID",id);
            }
            if (imgT.contains("USERID")){
                imgT=imgT.replace("USERID",userId);
            }

        }else imgT="";

        return imgT;
    }

    // 卡券分享的小程序路径
    public String getKaQuanShareWXMiniAppPath(String couponId, String referrerId) {
        String kaQuanWXShareWXMiniAppPath = "";
        try {
            kaQuanWXShareWXMiniAppPath = configVo.getDdicMap().getAPP_DDIC().getXcxCouponUrl().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No else branch here, but an empty lookup still returns the empty default unchanged.
        if (!"".equals(kaQuanWXShareWXMiniAppPath)) {
            if (kaQuanWXShareWXMiniAppPath.contains("COUPONID")) {
                kaQuanWXShareWXMiniAppPath = kaQuanWXShareWXMiniAppPath.replace("COUPONID", couponId);
            }
            if (kaQuanWXShareWXMiniAppPath.contains("REFERRERID")) {
                kaQuanWXShareWXMiniAppPath = kaQuanWXShareWXMiniAppPath.replace("REFERRERID", referrerId);
            }
        }
        return kaQuanWXShareWXMiniAppPath;
    }

    /*
    * 下载二维码
    * */
    public String getDownloadQRCode() {
        String downLoadQRCode = "";
        try {
            // Download QR code value, returned as stored.
            downLoadQRCode = configVo.getDdicMap().getAPP_DDIC().getDownloadQRCode().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downLoadQRCode;
    }

//    分享一起玩介绍
    public String getActivityShareDescription(){
        String text="";
        try {
            // Activity share description text, returned raw.
            text = configVo.getDdicMap().getAPP_DDIC().getActivityShareDescription().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

//    获取客服电话
    public String getServicePhoneNum(){
        String servicePhoneNum="";
        try {
            // Service phone number, returned as the stored string without any formatting.
            servicePhoneNum = configVo.getDdicMap().getAPP_DDIC().getServicePhoneNum().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return servicePhoneNum;
    }

//    获取缓存版本号
    public String getRequestCacheVersion() {
        // Defaults to "0" instead of an empty string, so a failed lookup still returns a
        // version-like value. getNativeCacheVersion reads the locally stored counterpart.
        String versionNu ="0";
        try {
            versionNu = configVo.getDdicMap().getAPP_DDIC().getCacheNum().getV();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionNu;
    }

//    获取课程用户协议
    public String getLessonAgreementUrl()  {
        String lessonAgreementUrl="";
        // Lesson agreement link, returned as stored.
        try{
            lessonAgreementUrl = configVo.getDdicMap().getAPP_DDIC().getLessonAgreementUrl().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return lessonAgreementUrl;

    }

//    获取首页内容行数
    public String getHomeContentRows(){
        // The row-count getters default to "0" when the lookup throws and return the count as a
        // string. Converting it to a number is up to the caller.
        String homeContentRows="0";
        try{
            homeContentRows = configVo.getDdicMap().getAPP_ROWS().getHomeContentRows().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return homeContentRows;
    }

    // 获取首页教练行数
    public String getHomeCoachRows(){
        String homeCoachRows="0";
        try{
            // Coach row count from the APP_ROWS group, with the same "0" default.
            homeCoachRows = configVo.getDdicMap().getAPP_ROWS().getHomeCoachRows().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return homeCoachRows;
    }

//    获取首页视频行数
    public String getHomeVideoRows(){
        String homeVideoRows="0";
        try{
            // Video row count from APP_ROWS.
            homeVideoRows = configVo.getDdicMap().getAPP_ROWS().getHomeVideoRows().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return homeVideoRows;
    }

    //获取首页讨论行数
    public String getHomeTopicRows(){
        String homeTopicRos="0";
        try{
            // Topic row count from APP_ROWS.
            homeTopicRos = configVo.getDdicMap().getAPP_ROWS().getHomeTopicRows().getV();
        }catch (Exception e){
            e.printStackTrace();
        }

        return homeTopicRos;
    }

    //获取首页玩伴行数
    public String getHomeActivityRows(){
        String homeActivityRos="0";
        try{
            // Activity row count from APP_ROWS.
            homeActivityRos = configVo.getDdicMap().getAPP_ROWS().getHomeActivityRows().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return homeActivityRos;
    }

//    获取首页场馆行数
    public String getHomeVenueRows(){
        String homeVenueRos="0";
        try{
            // Venue row count from APP_ROWS.
            homeVenueRos = configVo.getDdicMap().getAPP_ROWS().getHomeVenueRows().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return homeVenueRos;
    }

//    获取首页课程行数
    public String getHomeClassRows(){
        String homeClassRos="0";
        try{
            // Class row count from APP_ROWS.
            homeClassRos = configVo.getDdicMap().getAPP_ROWS().getHomeClassRows().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return homeClassRos;
    }

//    大图水印
    public String getBigImgWaterMark(){
        String bigImgMark="";
        try{
            // Large-image watermark from the APP_IMG_MARK group, returned raw.
            bigImgMark = configVo.getDdicMap().getAPP_IMG_MARK().getBigImgMark().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return bigImgMark;
    }

//    小图水印
    public String getSmailImgWaterMark(){
        String smallImgMark="";
        try{
            // Small-image watermark from the same group as getBigImgWaterMark.
            smallImgMark = configVo.getDdicMap().getAPP_IMG_MARK().getSmallImgMark().getV();
        }catch (Exception e){
            e.printStackTrace();
        }
        return smallImgMark;
    }

    //获取首页模块排序
    public final List<TMAppConfigItemVo> getHomeModuleSort() {
        // The list getters start from an empty ArrayList, so a lookup that throws still passes a
        // list to TMAppConfigItemVo.copy. Each one returns whatever copy gives back.
        List<TMAppConfigItemVo> homeSort = new ArrayList<>();
        try {
            homeSort = configVo.getDdicList().getAPP_HOME();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(homeSort);
    }

    //    获取首页顶部分类
    public final List<TMAppConfigItemVo> getHomeTopClassify() {
        List<TMAppConfigItemVo> topClassify = new ArrayList<>();
        try {
            // Top categories come from the APP_SPORT list under getDdicList.
            topClassify = configVo.getDdicList().getAPP_SPORT();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(topClassify);
    }

//    获取发现分类
    public final List<TMAppConfigItemVo> getFindList(){
        List<TMAppConfigItemVo> venueList=new ArrayList<>();
        try{
            // Find-page categories from the APP_FIND list.
            venueList=configVo.getDdicList().getAPP_FIND();
        }catch (Exception e){
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(venueList);
    }

    //    获取教室推荐列表
    public final List<TMAppConfigItemVo> getJianSportClassRoomRecommendList() {
        List<TMAppConfigItemVo> topClassify = new ArrayList<>();
        try {
            // Recommendation list from APP_COUNT_RECOMMEND, with the same empty-list fallback.
            topClassify = configVo.getDdicList().getAPP_COUNT_RECOMMEND();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(topClassify);
    }

    //    获取卡券分类
    public final List<TMAppConfigItemVo> getKaQuanClassify() {
        List<TMAppConfigItemVo> classifyList = new ArrayList<>();
        try {
            // Coupon categories from APP_COUPON_MODULE.
            classifyList = configVo.getDdicList().getAPP_COUPON_MODULE();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(classifyList);
    }

    //    获取健身推荐
    public final List<TMAppConfigItemVo> getSportReferenceClassify() {
        List<TMAppConfigItemVo> classifyList = new ArrayList<>();
        try {
            // Fitness recommendation categories from APP_SPORT_REFER_MODULE.
            classifyList = configVo.getDdicList().getAPP_SPORT_REFER_MODULE();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(classifyList);
    }


    //    获取地区选择
    public final List<TMAppConfigItemVo> getAPP_REGIONAL() {
        List<TMAppConfigItemVo> appRegional = new ArrayList<>();
        try {
            // Region choices from APP_REGIONAL.
            appRegional = configVo.getDdicList().getAPP_REGIONAL();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(appRegional);
    }

    //    获取动态资讯分类
    public final List<TMAppConfigItemVo> getNewsDynamicClassify() {
        List<TMAppConfigItemVo> classifyList = new ArrayList<>();
        try {
            // Dynamic-news categories from APP_DYNAMIC.
            classifyList = configVo.getDdicList().getAPP_DYNAMIC();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(classifyList);
    }

//    获取话题tag
    public final List<TMAppConfigItemVo> getTopicMark(){
        List<TMAppConfigItemVo> appMarkList=new ArrayList<>();
        try{
            // Label lists come from getDdicLabelList instead of getDdicList, with the same
            // empty-list fallback and copy step.
            appMarkList=configVo.getDdicLabelList().getAPP_TOPIC();
        }catch (Exception e){
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(appMarkList);
    }

//    获取动态tag
    public final List<TMAppConfigItemVo> getDynamicMark(){
        List<TMAppConfigItemVo> appMarkList=new ArrayList<>();
        try{
            // Dynamic-post labels from APP_DYC.
            appMarkList=configVo.getDdicLabelList().getAPP_DYC();
        }catch (Exception e){
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(appMarkList);
    }

//    获取视频tag
    public final List<TMAppConfigItemVo> getVideoMark(){
        List<TMAppConfigItemVo> appMarkList=new ArrayList<>();
        try{
            // Video labels from APP_VIDEO.
            appMarkList=configVo.getDdicLabelList().getAPP_VIDEO();
        }catch (Exception e){
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(appMarkList);
    }

//    获取经验tag
    public final List<TMAppConfigItemVo> getExpMark(){
        List<TMAppConfigItemVo> appMarkList=new ArrayList<>();
        try{
            // Experience labels from APP_EXP.
            appMarkList=configVo.getDdicLabelList().getAPP_EXP();
        }catch (Exception e){
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(appMarkList);
    }

//    获取资讯tag
    public final List<TMAppConfigItemVo> getWenZhangMark(){
        List<TMAppConfigItemVo> appMarkList=new ArrayList<>();
        try{
            // Article labels from APP_CONTENT.
            appMarkList=configVo.getDdicLabelList().getAPP_CONTENT();
        }catch (Exception e){
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(appMarkList);
    }

//    获取注册列表
    public final List<TMAppConfigItemVo> getRegisterList(){
        List<TMAppConfigItemVo> appMarkList=new ArrayList<>();
        try{
            // Registration list from the APP_REGISTER label group.
            appMarkList=configVo.getDdicLabelList().getAPP_REGISTER();
        }catch (Exception e){
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(appMarkList);
    }

    //   获取tab 教室日
    public List<TMAppConfigItemVo> getTabClassTabDayList() {
        List<TMAppConfigItemVo> tabClassTabDayList = new ArrayList<>();
        try {
            // The day list sits directly on the config object, not inside a group.
            tabClassTabDayList=configVo.getDayList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(tabClassTabDayList);
    }

    //   获取课程筛选地区
    public List<TMAppConfigItemVo> getClassFiltrateDistrictList() {
        List<TMAppConfigItemVo> districtList = new ArrayList<>();
        try {
            // Course district filters from APP_DISTRICT.
            districtList = configVo.getDdicList().getAPP_DISTRICT();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(districtList);
    }

    //   获取课程类型
    public List<TMAppConfigItemVo> getLessonTypeList() {
        List<TMAppConfigItemVo> districtList = new ArrayList<>();
        try {
            // Lesson types from LESSON_TYPE.
            districtList = configVo.getDdicList().getLESSON_TYPE();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(districtList);
    }

    //   获取器材
    public List<TMAppConfigItemVo> getAppApparatusList() {
        List<TMAppConfigItemVo> districtList = new ArrayList<>();
        try {
            // Venue equipment list from APP_VENUE_EQUIPMENT.
            districtList = configVo.getDdicList().getAPP_VENUE_EQUIPMENT();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TMAppConfigItemVo.copy(districtList);
    }

    public String getGuideNativeVersion(){
        // Reads the local store directly, not the parsed config, so the value can change between
        // calls without cancle().
        String version=TMAppConfigSqlUtil.getIntance(TMApplication.context).getString("Guide_Imgs_Version_S");
        // An empty stored value is reported as "0".
        if ("".equals(version)){
            version="0";
        }
        return version;
    }

    public String getGuideNativePaths(){
        // Raw stored value with no default applied.
        return TMAppConfigSqlUtil.getIntance(TMApplication.context).getString("Guide_Imgs_Native_Path_S");
    }

    // -> Web_Cache_Version_S
    public String getNativeCacheVersion() {
        // Local web-cache version from its own key, returned as stored. Its server-side
        // counterpart is getRequestCacheVersion.
        String nativeCacheVersion = TMAppConfigSqlUtil.getIntance(TMApplication.context).getString("Web_Cache_Version_S");
        return nativeCacheVersion;
    }

    //获取发现同城玩伴数据
    public List<TMUserContentVo> getFindCommunityAll() {
        List<TMUserContentVo> list = new ArrayList<>();
        try {
            // Reads the cached JSON list under its own key in the same store, separate from the
            // app config.
            String resultStr = TMAppConfigSqlUtil.getIntance(TMApplication.context).getString("TM_FIND_COMMUNITY_ALL_CACHE");
            if (!"".equals(resultStr)) {
                Gson gson = new Gson();
                list = gson.fromJson(resultStr, new TypeToken<List<TMUserContentVo>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse failure resets the result to a new empty list, so callers get an
            // empty list instead of an exception for unreadable cache content.
            list = new ArrayList<>();
        }
        return list;
    }

    public void setFindCommunityAll(List<TMUserContentVo> list) {
        // Writes only non-null, non-empty lists. Passing null or an empty list leaves the previous
        // cache in place, so this method cannot clear it. getFindCommunityAll reads the same key
        // back.
        if (null != list && list.size() > 0) {
            Gson gson = new Gson();
            TMAppConfigSqlUtil.getIntance(TMApplication.context).setString("TM_FIND_COMMUNITY_ALL_CACHE", gson.toJson(list));
        }
    }

}
