/*
 * Holds a flat set of configuration values, mostly strings plus five string arrays, with a getter
 * and a setter for each. Every String getter returns the stored value when it is not null. When
 * the value is null, the getter returns an empty string instead and reports the absence through
 * TMLogUtils.d and TMLogUtils.umError, using TMApplication.context and a key that names the field.
 * The array getters do no such check and can return null. Setters store whatever they receive, so
 * null handling happens only when a value is read, and it repeats on every read of an unset field.
 */
package com.dortefen.jiansport.vo;

import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.utils.TMLogUtils;

import java.io.Serializable;

/**
 * Implements Serializable without an explicit serialVersionUID, so Java derives the stream
 * identifier from the class structure, and adding, removing or renaming fields changes it.
 */
public class TMAppConfigVo implements Serializable {
    /**
     * Instance-level tag passed as the tag to TMLogUtils.d and used as the leading part of the
     * umError message; being final, it is fixed once per object.
     */
    private final String TAG = "app配置vo";
    /**
     * These fields have package-private access, so classes in the same package can assign them
     * directly without going through the setters; the getters still apply their null fallback to
     * values set that way.
     */
    String couponDiscuss;
    String teacherProtocolUrl;
    String authTeacherUrl;
    String lessonDiscuss;
    String helpTeacher;
    String teacherShareUrl;
    String lessonShareUrl;
    String hierarchyRule;
    String simpleVal;
    String priviArticle;
    String priviBeta;
    String priviCover;
    String priviField;
    String priviMaster;
    String priviRelease;
    String priviTop;
    String priviTopic;
    String priviTrend;
    String topicShareUrl;
    /**
     * Prompt lists are plain arrays; unlike the String fields they get no empty default and no
     * logging, so any reader must handle a null array itself.
     */
    String[] searchActivityPromptList;
    String[] searchCommunityPromptList;
    String[] searchVenuePromptList;
    String[] searchVideoPromptList;
    String[] commentVenuePromptList;
    String valChannelUrl;
    String topicDetailShareUrl;
    String redPacketShareUrl;
    String redPacketImgUrl;
    String signInRuleUrl;
    String venueShareUrl;
    String contentShareUrl;
    String activityShareUrl;
    String serveProtocolUrl;
    String modifyVenueManagerPwd;
    String modifyVenueUserPwd;
    String withdrawVenuePage;
    String loginQuestion;
    String venueManager;
    String venueBoss;

    /**
     * Returns couponDiscuss or, when it is null, the empty string; for example, with the field
     * never set, the call returns an empty string and passes TAG immediately followed by umKey,
     * with no separator between them, to umError.
     */
    public String getCouponDiscuss() {
        // Starting from the fallback lets the single return below serve both branches; an
        // explicitly stored empty string passes the null check and is returned without any
        // logging.
        String result = "";
        // The key carries the field name so each missing value can be told apart in the reports;
        // being a string literal, it is the same interned instance on every call.
        String umKey = "空值 couponDiscuss";
        if (couponDiscuss != null) {
            result = couponDiscuss;
        } else {
            // Writes the debug log first, then the umError report; both run on every read while
            // the field stays null, so repeated reads produce repeated reports.
            TMLogUtils.d(TAG,umKey);
            // Reads the static TMApplication.context at call time, so this branch relies on that
            // field being reachable when the getter runs.
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    /**
     * Stores the argument as given, including null; nothing is validated here, so a null stored
     * now is only noticed the next time the getter is called.
     */
    public void setCouponDiscuss(String couponDiscuss) {
        this.couponDiscuss = couponDiscuss;
    }

    public String getTeacherProtocolUrl() {
        String result = "";
        String umKey = "空值 teacherProtocolUrl";
        if (teacherProtocolUrl != null) {
            result = teacherProtocolUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setTeacherProtocolUrl(String teacherProtocolUrl) {
        this.teacherProtocolUrl = teacherProtocolUrl;
    }

    public String getAuthTeacherUrl() {
        String result = "";
        String umKey = "空值 authTeacherUrl";
        if (authTeacherUrl != null) {
            result = authTeacherUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setAuthTeacherUrl(String authTeacherUrl) {
        this.authTeacherUrl = authTeacherUrl;
    }

    /**
     * Same null-to-empty pattern as getCouponDiscuss; only the checked field and the key text
     * differ between these getters.
     */
    public String getLessonDiscuss() {
        String result = "";
        String umKey = "空值 lessonDiscuss";
        if (lessonDiscuss != null) {
            result = lessonDiscuss;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setLessonDiscuss(String lessonDiscuss) {
        this.lessonDiscuss = lessonDiscuss;
    }

    public String getHelpTeacher() {
        String result = "";
        String umKey = "空值 helpTeacher";
        if (helpTeacher != null) {
            result = helpTeacher;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setHelpTeacher(String helpTeacher) {
        this.helpTeacher = helpTeacher;
    }

    public String getTeacherShareUrl() {
        String result = "";
        String umKey = "空值 teacherShareUrl";
        if (teacherShareUrl != null) {
            result = teacherShareUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setTeacherShareUrl(String teacherShareUrl) {
        this.teacherShareUrl = teacherShareUrl;
    }

    public String getLessonShareUrl() {
        String result = "";
        String umKey = "空值 lessonShareUrl";
        if (lessonShareUrl != null) {
            result = lessonShareUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setLessonShareUrl(String lessonShareUrl) {
        this.lessonShareUrl = lessonShareUrl;
    }

    /**
     * If this field is renamed, the literal in umKey does not follow automatically, and reports
     * would keep naming the old field.
     */
    public String getHierarchyRule() {
        String result = "";
        String umKey = "空值 hierarchyRule";
        if (hierarchyRule != null) {
            result = hierarchyRule;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setHierarchyRule(String hierarchyRule) {
        this.hierarchyRule = hierarchyRule;
    }

    public String getSimpleVal() {
        String result = "";
        String umKey = "空值 simpleVal";
        if (simpleVal != null) {
            result = simpleVal;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setSimpleVal(String simpleVal) {
        this.simpleVal = simpleVal;
    }

    /**
     * The privi fields below each have the same getter and setter pair; their text is returned
     * verbatim, with no parsing or interpretation inside this class.
     */
    public String getPriviArticle() {
        String result = "";
        String umKey = "空值 priviArticle";
        if (priviArticle != null) {
            result = priviArticle;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviArticle(String priviArticle) {
        this.priviArticle = priviArticle;
    }

    public String getPriviBeta() {
        String result = "";
        String umKey = "空值 priviBeta";
        if (priviBeta != null) {
            result = priviBeta;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviBeta(String priviBeta) {
        this.priviBeta = priviBeta;
    }

    public String getPriviCover() {
        String result = "";
        String umKey = "空值 priviCover";
        if (priviCover != null) {
            result = priviCover;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviCover(String priviCover) {
        this.priviCover = priviCover;
    }

    /**
     * Returns the value stored by setPriviField, or the empty string with a report when nothing
     * non-null was stored.
     */
    public String getPriviField() {
        String result = "";
        String umKey = "空值 priviField";
        if (priviField != null) {
            result = priviField;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviField(String priviField) {
        this.priviField = priviField;
    }

    public String getPriviMaster() {
        String result = "";
        String umKey = "空值 priviMaster";
        if (priviMaster != null) {
            result = priviMaster;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviMaster(String priviMaster) {
        this.priviMaster = priviMaster;
    }

    public String getPriviRelease() {
        String result = "";
        String umKey = "空值 priviRelease";
        if (priviRelease != null) {
            result = priviRelease;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviRelease(String priviRelease) {
        this.priviRelease = priviRelease;
    }

    public String getPriviTop() {
        String result = "";
        String umKey = "空值 priviTop";
        if (priviTop != null) {
            result = priviTop;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviTop(String priviTop) {
        this.priviTop = priviTop;
    }

    public String getPriviTopic() {
        String result = "";
        String umKey = "空值 priviTopic";
        if (priviTopic != null) {
            result = priviTopic;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviTopic(String priviTopic) {
        this.priviTopic = priviTopic;
    }

    public String getPriviTrend() {
        String result = "";
        String umKey = "空值 priviTrend";
        if (priviTrend != null) {
            result = priviTrend;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setPriviTrend(String priviTrend) {
        this.priviTrend = priviTrend;
    }

    /**
     * As with the other getters, a caller cannot tell from the empty result alone whether the
     * value was missing or was configured as empty; only the log report distinguishes the two.
     */
    public String getTopicShareUrl() {
        String result = "";
        String umKey = "空值 topicShareUrl";
        if (topicShareUrl != null) {
            result = topicShareUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setTopicShareUrl(String topicShareUrl) {
        this.topicShareUrl = topicShareUrl;
    }

    /**
     * Returns the array reference itself, not a copy, so element changes a caller makes are
     * visible through this object; the result is null when no array was set.
     */
    public String[] getSearchActivityPromptList() {
        return searchActivityPromptList;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array's
     * elements also show up through the getter.
     */
    public void setSearchActivityPromptList(String[] searchActivityPromptList) {
        this.searchActivityPromptList = searchActivityPromptList;
    }

    public String[] getSearchCommunityPromptList() {
        return searchCommunityPromptList;
    }

    public void setSearchCommunityPromptList(String[] searchCommunityPromptList) {
        this.searchCommunityPromptList = searchCommunityPromptList;
    }

    public String[] getSearchVenuePromptList() {
        return searchVenuePromptList;
    }

    public void setSearchVenuePromptList(String[] searchVenuePromptList) {
        this.searchVenuePromptList = searchVenuePromptList;
    }

    public String[] getSearchVideoPromptList() {
        return searchVideoPromptList;
    }

    public void setSearchVideoPromptList(String[] searchVideoPromptList) {
        this.searchVideoPromptList = searchVideoPromptList;
    }

    /**
     * Returns commentVenuePromptList directly, with the same null possibility and shared-reference
     * behaviour as the search prompt lists above.
     */
    public String[] getCommentVenuePromptList() {
        return commentVenuePromptList;
    }

    public void setCommentVenuePromptList(String[] commentVenuePromptList) {
        this.commentVenuePromptList = commentVenuePromptList;
    }



    /**
     * Reads valChannelUrl with the shared fallback; its setter is declared further down, after the
     * topicDetailShareUrl pair, which has no effect on behaviour.
     */
    public String getValChannelUrl() {
        String result = "";
        String umKey = "空值 valChannelUrl";
        if (valChannelUrl != null) {
            result = valChannelUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    /**
     * The key text matches the field name topicDetailShareUrl, keeping the report distinct from
     * the one for topicShareUrl.
     */
    public String getTopicDetailShareUrl() {
        String result = "";
        String umKey = "空值 topicDetailShareUrl";
        if (topicDetailShareUrl != null) {
            result = topicDetailShareUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setTopicDetailShareUrl(String topicDetailShareUrl) {
        this.topicDetailShareUrl = topicDetailShareUrl;
    }

    /**
     * A null stored here makes getValChannelUrl return the empty string and report on each read.
     */
    public void setValChannelUrl(String valChannelUrl) {
        this.valChannelUrl = valChannelUrl;
    }

    public String getRedPacketShareUrl() {
        String result = "";
        String umKey = "空值 redPacketShareUrl";
        if (redPacketShareUrl != null) {
            result = redPacketShareUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setRedPacketShareUrl(String redPacketShareUrl) {
        this.redPacketShareUrl = redPacketShareUrl;
    }

    /**
     * Like the other getters, this one returns the field unchanged when it is non-null, so
     * whitespace or malformed text passes straight through to callers.
     */
    public String getRedPacketImgUrl() {
        String result = "";
        String umKey = "空值 redPacketImgUrl";
        if (redPacketImgUrl != null) {
            result = redPacketImgUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setRedPacketImgUrl(String redPacketImgUrl) {
        this.redPacketImgUrl = redPacketImgUrl;
    }

    /**
     * Uses the same two-call reporting sequence; the debug log receives only umKey, while umError
     * receives TAG joined to umKey.
     */
    public String getSignInRuleUrl() {
        String result = "";
        String umKey = "空值 signInRuleUrl";
        if (signInRuleUrl != null) {
            result = signInRuleUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setSignInRuleUrl(String signInRuleUrl) {
        this.signInRuleUrl = signInRuleUrl;
    }

    /**
     * Returns venueShareUrl, or an empty string plus a report when it is null; no URL checking is
     * done here.
     */
    public String getVenueShareUrl() {
        String result = "";
        String umKey = "空值 venueShareUrl";
        if (venueShareUrl != null) {
            result = venueShareUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setVenueShareUrl(String venueShareUrl) {
        this.venueShareUrl = venueShareUrl;
    }



    /**
     * Another instance of the shared pattern; each getter builds its own local result, so
     * concurrent calls on one object share nothing but the field being read.
     */
    public String getContentShareUrl() {
        String result = "";
        String umKey = "空值 contentShareUrl";
        if (contentShareUrl != null) {
            result = contentShareUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setContentShareUrl(String contentShareUrl) {
        this.contentShareUrl = contentShareUrl;
    }



    /**
     * Returns activityShareUrl or the empty fallback; the reported key names activityShareUrl,
     * matching the field that is checked.
     */
    public String getActivityShareUrl() {
        String result = "";
        String umKey = "空值 activityShareUrl";
        if (activityShareUrl != null) {
            result = activityShareUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setActivityShareUrl(String activityShareUrl) {
        this.activityShareUrl = activityShareUrl;
    }

    /**
     * Returns serveProtocolUrl or the empty fallback, reporting under the key that names
     * serveProtocolUrl.
     */
    public String getServeProtocolUrl() {
        String result = "";
        String umKey = "空值 serveProtocolUrl";
        if (serveProtocolUrl != null) {
            result = serveProtocolUrl;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setServeProtocolUrl(String serveProtocolUrl) {
        this.serveProtocolUrl = serveProtocolUrl;
    }

    /**
     * Returns the stored text unchanged under the same null fallback; nothing here checks its
     * format or content.
     */
    public String getModifyVenueManagerPwd() {
        String result = "";
        String umKey = "空值 modifyVenueManagerPwd";
        if (modifyVenueManagerPwd != null) {
            result = modifyVenueManagerPwd;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setModifyVenueManagerPwd(String modifyVenueManagerPwd) {
        this.modifyVenueManagerPwd = modifyVenueManagerPwd;
    }

    /**
     * Mirrors the getter above for the modifyVenueUserPwd field, with a separate key so the two
     * absences are reported apart.
     */
    public String getModifyVenueUserPwd() {
        String result = "";
        String umKey = "空值 modifyVenueUserPwd";
        if (modifyVenueUserPwd != null) {
            result = modifyVenueUserPwd;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setModifyVenueUserPwd(String modifyVenueUserPwd) {
        this.modifyVenueUserPwd = modifyVenueUserPwd;
    }

    /**
     * Returns withdrawVenuePage or the empty fallback with a report; the getter never throws for a
     * missing value.
     */
    public String getWithdrawVenuePage() {
        String result = "";
        String umKey = "空值 withdrawVenuePage";
        if (withdrawVenuePage != null) {
            result = withdrawVenuePage;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setWithdrawVenuePage(String withdrawVenuePage) {
        this.withdrawVenuePage = withdrawVenuePage;
    }

    /**
     * Same fallback for loginQuestion; because the empty string is returned rather than null,
     * callers can use the result without a null check.
     */
    public String getLoginQuestion() {
        String result = "";
        String umKey = "空值 loginQuestion";
        if (loginQuestion != null) {
            result = loginQuestion;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setLoginQuestion(String loginQuestion) {
        this.loginQuestion = loginQuestion;
    }



    /**
     * Returns venueManager or the empty fallback; each call with a null field triggers both log
     * calls again.
     */
    public String getVenueManager() {
        String result = "";
        String umKey = "空值 venueManager";
        if (venueManager != null) {
            result = venueManager;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    public void setVenueManager(String venueManager) {
        this.venueManager = venueManager;
    }


    /**
     * Last getter of the class; follows the identical sequence of default, null check, two reports
     * and a single return.
     */
    public String getVenueBoss() {
        String result = "";
        String umKey = "空值 venueBoss";
        if (venueBoss != null) {
            result = venueBoss;
        } else {
            TMLogUtils.d(TAG,umKey);
            TMLogUtils.umError(TMApplication.context,TAG + umKey);
        }
        return result;
    }

    /**
     * Overwrites any earlier value of venueBoss without logging; storing null restores the
     * getter's empty-string-and-report behaviour.
     */
    public void setVenueBoss(String venueBoss) {
        this.venueBoss = venueBoss;
    }
}
