/*
 * Holds one tree of app configuration values as a plain data object with no behaviour beyond field
 * access. Its fields come in three shapes: single TMAppConfigItemVo items, lists of
 * TMAppConfigItemVo, and nested instances of this same class, so one object can carry another
 * whose own item fields are filled in turn. Every accessor reads or writes one field directly,
 * with no defaults, checks, copies or side effects. Every field declared here has no initializer
 * and starts null, and no call order is required between any of the setters and getters.
 */
package com.dortefen.jiansport.vo.appConfig;

import com.dortefen.jiansport.vo.TMBaseVo;

import java.util.List;

/**
 * Extends TMBaseVo, so whatever that base declares travels with each instance. The fields here
 * carry no access modifier, so code in the same package may read or assign them directly; because
 * the accessors add nothing, the direct route and the accessor route give the same result.
 */
public class TMAppConfigItemMoudleVo extends TMBaseVo {
    /**
     * These seven fields, plus APP_DDIC and APP_REGEX below, hold nested instances of this same
     * class rather than items. A nested instance has its own full set of fields, so its values are
     * reached in two steps, for example getAPP_SHARE().getTopicShareUrl(), and that read throws a
     * NullPointerException when APP_SHARE was never set. A module must not end up containing
     * itself, directly or through another module, because any recursive walk over these fields
     * would then never finish.
     */
    TMAppConfigItemMoudleVo APP_VERSION;
    TMAppConfigItemMoudleVo APP_ROWS;
    TMAppConfigItemMoudleVo APP_PROMPT;
    TMAppConfigItemMoudleVo APP_IMG_MARK;
    TMAppConfigItemMoudleVo APP_SHARE;
    TMAppConfigItemMoudleVo APP_MASTER_PRIVILEG;
    TMAppConfigItemMoudleVo APP_INTRO;
    /**
     * Single items, one TMAppConfigItemVo each; venueDetailsNew is a field of its own, separate
     * from venueDetails and venueDetails402 declared further down, so setting one never changes
     * the others.
     */
    TMAppConfigItemVo venueDetailsNew;
    TMAppConfigItemVo activityDetailNew;
    TMAppConfigItemVo contentDetailNew;
    TMAppConfigItemVo venueManagerNew;
    TMAppConfigItemVo venueBossNew;

    /**
     * Lists such as LESSON_TYPE are stored exactly as handed in, with no copy, no wrapping and no
     * null-to-empty replacement, so a getter returns the same List object its setter received, and
     * adding to or clearing that list from outside changes what every later getter call sees.
     */
    List<TMAppConfigItemVo> LESSON_TYPE;
    /**
     * By the JavaBeans naming rule a property name whose first two letters are capitals keeps its
     * case, so this pair exposes a property named APP_VENUE_EQUIPMENT, matching the field; for
     * getHomeVenueRows the rule instead lowercases the first letter, giving homeVenueRows.
     */
    public List<TMAppConfigItemVo> getAPP_VENUE_EQUIPMENT() {
        return APP_VENUE_EQUIPMENT;
    }

    public void setAPP_VENUE_EQUIPMENT(List<TMAppConfigItemVo> APP_VENUE_EQUIPMENT) {
        this.APP_VENUE_EQUIPMENT = APP_VENUE_EQUIPMENT;
    }

    /**
     * Java lets instance methods use a field declared later in the class body, so placing this
     * declaration below its accessors has no effect, and moving declarations around changes
     * nothing at run time.
     */
    List<TMAppConfigItemVo> APP_VENUE_EQUIPMENT;

    /**
     * Kept as an item object; nothing in this class compiles it as a pattern or tests any input
     * against it, so any matching happens in code that reads it.
     */
    TMAppConfigItemVo phoneRegex;
    TMAppConfigItemVo couponShareUrl;
    TMAppConfigItemVo dynShareUrl;
    TMAppConfigItemVo imgTxtShareUrl;
    TMAppConfigItemVo imgtxtDetailUrl;


    /**
     * The same pair of fields also exists on the nested APP_IMG_MARK instance; getBigImgMark() on
     * this object and getAPP_IMG_MARK().getBigImgMark() read two different fields and may hold
     * different values.
     */
    TMAppConfigItemVo bigImgMark;
    TMAppConfigItemVo smallImgMark;

    /**
     * Despite the name this is an item, not a number; the class neither parses nor bounds it, so
     * whatever the item carries, zero, negative or non-numeric, passes through untouched to
     * whoever reads it.
     */
    TMAppConfigItemVo cacheNum;

    /**
     * The seven row fields are items too, and any count they carry is not parsed, limited or
     * defaulted here. Like every field of this class they also exist on the nested APP_ROWS
     * instance, and nothing keeps the two levels in step or falls back from one to the other.
     */
    TMAppConfigItemVo homeVenueRows;
    TMAppConfigItemVo homeActivityRows;
    TMAppConfigItemVo homeCoachRows;
    TMAppConfigItemVo homeContentRows;
    TMAppConfigItemVo homeClassRows;
    TMAppConfigItemVo homeVideoRows;
    TMAppConfigItemVo homeTopicRows;
    TMAppConfigItemVo authTeacherUrl;


    /**
     * The names end in PromptList, yet each of these fields holds one TMAppConfigItemVo, not a
     * java.util.List; if an item carries several prompts, splitting them is done outside this
     * class.
     */
    TMAppConfigItemVo searchActivityPromptList;
    TMAppConfigItemVo searchCommunityPromptList;
    TMAppConfigItemVo searchVenuePromptList;
    TMAppConfigItemVo searchVideoPromptList;
    TMAppConfigItemVo commentVenuePromptList;
    TMAppConfigItemVo descountTip;

    /**
     * Share address items come in near-duplicates by name, such as venueShareUrl,
     * appVenueShareUrl, xcxVenueShareUrl, studioVenueShareUrl and studioVenueShareXcxUrl; each is
     * a separate field with its own accessor pair, so a reader must pick the exact one it needs.
     */
    TMAppConfigItemVo topicShareUrl;
    TMAppConfigItemVo teacherShareUrl;
    TMAppConfigItemVo contentShareUrl;
    TMAppConfigItemVo topicDetailShareUrl;
    TMAppConfigItemVo lessonShareUrl;
    TMAppConfigItemVo venueShareUrl;

    TMAppConfigItemVo appVenueShareUrl;
    TMAppConfigItemVo userShareUrl;
    TMAppConfigItemVo activityShareUrl;

    /**
     * The privi fields are items, not booleans, so no true or false is derived here; whatever the
     * item carries is interpreted elsewhere. The same fields also exist on the nested
     * APP_MASTER_PRIVILEG instance.
     */
    TMAppConfigItemVo priviRelease;
    TMAppConfigItemVo priviMaster;
    TMAppConfigItemVo priviTopic;
    TMAppConfigItemVo priviTrend;
    TMAppConfigItemVo priviArticle;
    TMAppConfigItemVo priviCover;
    TMAppConfigItemVo priviBeta;
    TMAppConfigItemVo priviTop;
    TMAppConfigItemVo priviField;

    TMAppConfigItemVo x3;
    TMAppConfigItemVo x2;
    TMAppConfigItemVo x1;
    /**
     * This item is separate from the APP_VERSION module field and from v3_6_1 and v4_0_0; none of
     * their setters touches the others.
     */
    TMAppConfigItemVo version;



    /**
     * Like the other module fields these two start null, so callers reaching into them need a null
     * check before calling a getter on the result.
     */
    TMAppConfigItemMoudleVo APP_DDIC;

    TMAppConfigItemMoudleVo APP_REGEX;


    /**
     * From here on each accessor pair only moves a reference in or out of the field of the
     * matching name; a setter given null clears the field and the getter then returns null.
     */
    public TMAppConfigItemVo getCouponGroupBuyUrl() {
        return couponGroupBuyUrl;
    }

    public void setCouponGroupBuyUrl(TMAppConfigItemVo couponGroupBuyUrl) {
        this.couponGroupBuyUrl = couponGroupBuyUrl;
    }

    TMAppConfigItemVo couponGroupBuyUrl;

    /**
     * The word order differs from the neighbouring studioVenueCoachXcxShareUrl, Share before Xcx
     * here and after it there; each accessor follows its own field's spelling, so copying the
     * pattern from one pair to the other yields a method name that does not exist.
     */
    public TMAppConfigItemVo getStudioVenueShareXcxUrl() {
        return studioVenueShareXcxUrl;
    }

    public void setStudioVenueShareXcxUrl(TMAppConfigItemVo studioVenueShareXcxUrl) {
        this.studioVenueShareXcxUrl = studioVenueShareXcxUrl;
    }

    TMAppConfigItemVo studioVenueShareXcxUrl;



    public TMAppConfigItemVo getStudioVenueCoachXcxShareUrl() {
        return studioVenueCoachXcxShareUrl;
    }

    public void setStudioVenueCoachXcxShareUrl(TMAppConfigItemVo studioVenueCoachXcxShareUrl) {
        this.studioVenueCoachXcxShareUrl = studioVenueCoachXcxShareUrl;
    }

    TMAppConfigItemVo studioVenueCoachXcxShareUrl;



    public TMAppConfigItemVo getCoachShareUrl() {
        return coachShareUrl;
    }

    public void setCoachShareUrl(TMAppConfigItemVo coachShareUrl) {
        this.coachShareUrl = coachShareUrl;
    }

    TMAppConfigItemVo coachShareUrl;
    public TMAppConfigItemVo getStudioVenueShareUrl() {
        return studioVenueShareUrl;
    }

    public void setStudioVenueShareUrl(TMAppConfigItemVo studioVenueShareUrl) {
        this.studioVenueShareUrl = studioVenueShareUrl;
    }

    TMAppConfigItemVo studioVenueShareUrl;

    /**
     * Because the field is an object type and not boolean, the getter uses the get prefix, giving
     * getIsBlackTip and a bean property named isBlackTip rather than blackTip.
     */
    public TMAppConfigItemVo getIsBlackTip() {
        return isBlackTip;
    }

    public void setIsBlackTip(TMAppConfigItemVo isBlackTip) {
        this.isBlackTip = isBlackTip;
    }

    TMAppConfigItemVo isBlackTip; //是否黑名单

    /**
     * Kept apart from userWithdrawalChargeTip; nothing here picks one of the two by user type, so
     * that choice is made by the reader of this object.
     */
    public TMAppConfigItemVo getVenueWithdrawalChargeTip() {
        return venueWithdrawalChargeTip;
    }

    public void setVenueWithdrawalChargeTip(TMAppConfigItemVo venueWithdrawalChargeTip) {
        this.venueWithdrawalChargeTip = venueWithdrawalChargeTip;
    }

    public TMAppConfigItemVo getUserWithdrawalChargeTip() {
        return userWithdrawalChargeTip;
    }

    public void setUserWithdrawalChargeTip(TMAppConfigItemVo userWithdrawalChargeTip) {
        this.userWithdrawalChargeTip = userWithdrawalChargeTip;
    }

    TMAppConfigItemVo venueWithdrawalChargeTip; //场馆提现提示

    TMAppConfigItemVo userWithdrawalChargeTip; //普通用户提现提示


    public TMAppConfigItemVo getAppAwardInvidUrl() {
        return appAwardInvidUrl;
    }

    public void setAppAwardInvidUrl(TMAppConfigItemVo appAwardInvidUrl) {
        this.appAwardInvidUrl = appAwardInvidUrl;
    }

    TMAppConfigItemVo appAwardInvidUrl;



    public TMAppConfigItemVo getActivityRecordListUrl() {
        return activityRecordListUrl;
    }

    public void setActivityRecordListUrl(TMAppConfigItemVo activityRecordListUrl) {
        this.activityRecordListUrl = activityRecordListUrl;
    }

    TMAppConfigItemVo activityRecordListUrl;


    /**
     * The lesson notes and agreement items, like lessonShareUrl, lessonDiscuss and lessonShowType,
     * are single items; among the lesson fields only LESSON_TYPE is a list.
     */
    public TMAppConfigItemVo getLessonNotesUrl() {
        return lessonNotesUrl;
    }

    public void setLessonNotesUrl(TMAppConfigItemVo lessonNotesUrl) {
        this.lessonNotesUrl = lessonNotesUrl;
    }

    public TMAppConfigItemVo getLessonAgreementUrl() {
        return lessonAgreementUrl;
    }

    public void setLessonAgreementUrl(TMAppConfigItemVo lessonAgreementUrl) {
        this.lessonAgreementUrl = lessonAgreementUrl;
    }

    TMAppConfigItemVo lessonNotesUrl;
    TMAppConfigItemVo lessonAgreementUrl;



    public List<TMAppConfigItemVo> getLESSON_TYPE() {
        return LESSON_TYPE;
    }

    public void setLESSON_TYPE(List<TMAppConfigItemVo> LESSON_TYPE) {
        this.LESSON_TYPE = LESSON_TYPE;
    }

    /**
     * A list rather than a nested module, so its entries are reached by index or iteration, not by
     * named getters; when unset it is null, not empty, so iterating the result of this getter
     * without a null check throws.
     */
    public List<TMAppConfigItemVo> getAPP_DISTRICT() {
        return APP_DISTRICT;
    }

    public void setAPP_DISTRICT(List<TMAppConfigItemVo> APP_DISTRICT) {
        this.APP_DISTRICT = APP_DISTRICT;
    }

    List<TMAppConfigItemVo> APP_DISTRICT;

    public TMAppConfigItemVo getVenueDetailsNew() {
        return venueDetailsNew;
    }

    public void setVenueDetailsNew(TMAppConfigItemVo venueDetailsNew) {
        this.venueDetailsNew = venueDetailsNew;
    }

    public TMAppConfigItemVo getActivityDetailNew() {
        return activityDetailNew;
    }

    public void setActivityDetailNew(TMAppConfigItemVo activityDetailNew) {
        this.activityDetailNew = activityDetailNew;
    }

    /**
     * The contentDetailNew getter and setter are split by the venueShop pair; declaration order
     * has no effect, so each pair still reads and writes only its own field.
     */
    public TMAppConfigItemVo getContentDetailNew() {
        return contentDetailNew;
    }

    public TMAppConfigItemVo getVenueShop() {
        return venueShop;
    }

    public void setVenueShop(TMAppConfigItemVo venueShop) {
        this.venueShop = venueShop;
    }

    public void setContentDetailNew(TMAppConfigItemVo contentDetailNew) {
        this.contentDetailNew = contentDetailNew;
    }

    public TMAppConfigItemVo getVenueManagerNew() {
        return venueManagerNew;
    }

    public void setVenueManagerNew(TMAppConfigItemVo venueManagerNew) {
        this.venueManagerNew = venueManagerNew;
    }

    public TMAppConfigItemVo getVenueBossNew() {
        return venueBossNew;
    }

    public void setVenueBossNew(TMAppConfigItemVo venueBossNew) {
        this.venueBossNew = venueBossNew;
    }

    /**
     * Separate from appToXcxClock further down; both are plain items set and read independently.
     */
    public TMAppConfigItemVo getClockUrl() {
        return clockUrl;
    }

    public void setClockUrl(TMAppConfigItemVo clockUrl) {
        this.clockUrl = clockUrl;
    }

    TMAppConfigItemVo clockUrl;
    TMAppConfigItemVo shareAPPUrl; //app的分享地址
    TMAppConfigItemVo xcxCouponUrl; //app分享优惠券到小程序的
    TMAppConfigItemVo venueDetails402;//新版二维码场馆预订
    TMAppConfigItemVo venueShop;

    TMAppConfigItemVo venueDetails;

    public TMAppConfigItemVo getShareAPPUrl() {
        return shareAPPUrl;
    }

    public void setShareAPPUrl(TMAppConfigItemVo shareAPPUrl) {
        this.shareAPPUrl = shareAPPUrl;
    }

    public TMAppConfigItemVo getXcxCouponUrl() {
        return xcxCouponUrl;
    }

    public void setXcxCouponUrl(TMAppConfigItemVo xcxCouponUrl) {
        this.xcxCouponUrl = xcxCouponUrl;
    }

    public TMAppConfigItemVo getVenueDetails402() {
        return venueDetails402;
    }

    public void setVenueDetails402(TMAppConfigItemVo venueDetails402) {
        this.venueDetails402 = venueDetails402;
    }

    /**
     * Returns the nested module, not a pattern; for example getAPP_REGEX().getPhoneRegex() reads
     * the phoneRegex field of that inner instance, while getPhoneRegex() on this object reads the
     * outer one.
     */
    public TMAppConfigItemMoudleVo getAPP_REGEX() {
        return APP_REGEX;
    }

    public void setAPP_REGEX(TMAppConfigItemMoudleVo APP_REGEX) {
        this.APP_REGEX = APP_REGEX;
    }

    public TMAppConfigItemVo getPhoneRegex() {
        return phoneRegex;
    }

    public void setPhoneRegex(TMAppConfigItemVo phoneRegex) {
        this.phoneRegex = phoneRegex;
    }

    /**
     * Distinct from APP_DYNAMIC further down; the two list fields have separate accessors and
     * neither is filled from the other.
     */
    public List<TMAppConfigItemVo> getAPP_DYC() {
        return APP_DYC;
    }

    public void setAPP_DYC(List<TMAppConfigItemVo> APP_DYC) {
        this.APP_DYC = APP_DYC;
    }

    public TMAppConfigItemVo getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(TMAppConfigItemVo couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    List<TMAppConfigItemVo> APP_DYC;

    public TMAppConfigItemVo getImgTxtShareUrl() {
        return imgTxtShareUrl;
    }

    public void setImgTxtShareUrl(TMAppConfigItemVo imgTxtShareUrl) {
        this.imgTxtShareUrl = imgTxtShareUrl;
    }

    public TMAppConfigItemVo getDynShareUrl() {
        return dynShareUrl;
    }

    public void setDynShareUrl(TMAppConfigItemVo dynShareUrl) {
        this.dynShareUrl = dynShareUrl;
    }

    /**
     * Spelled with a lowercase txt, unlike imgTxtShareUrl, so the bean properties are
     * imgtxtDetailUrl and imgTxtShareUrl; code that looks properties up by name must match this
     * exact case.
     */
    public TMAppConfigItemVo getImgtxtDetailUrl() {
        return imgtxtDetailUrl;
    }

    public void setImgtxtDetailUrl(TMAppConfigItemVo imgtxtDetailUrl) {
        this.imgtxtDetailUrl = imgtxtDetailUrl;
    }

    public List<TMAppConfigItemVo> getAPP_TOPIC() {
        return APP_TOPIC;
    }

    public void setAPP_TOPIC(List<TMAppConfigItemVo> APP_TOPIC) {
        this.APP_TOPIC = APP_TOPIC;
    }

    List<TMAppConfigItemVo> APP_TOPIC;

    /**
     * Returning the module itself hands the caller the live nested object, so calling its setters,
     * for example getAPP_IMG_MARK().setSmallImgMark(item), changes the configuration held by this
     * object too.
     */
    public TMAppConfigItemMoudleVo getAPP_IMG_MARK() {
        return APP_IMG_MARK;
    }

    public void setAPP_IMG_MARK(TMAppConfigItemMoudleVo APP_IMG_MARK) {
        this.APP_IMG_MARK = APP_IMG_MARK;
    }

    public TMAppConfigItemVo getBigImgMark() {
        return bigImgMark;
    }

    public void setBigImgMark(TMAppConfigItemVo bigImgMark) {
        this.bigImgMark = bigImgMark;
    }

    public TMAppConfigItemVo getSmallImgMark() {
        return smallImgMark;
    }

    public void setSmallImgMark(TMAppConfigItemVo smallImgMark) {
        this.smallImgMark = smallImgMark;
    }

    public TMAppConfigItemVo getCacheNum() {
        return cacheNum;
    }

    public void setCacheNum(TMAppConfigItemVo cacheNum) {
        this.cacheNum = cacheNum;
    }

    public TMAppConfigItemMoudleVo getAPP_ROWS() {
        return APP_ROWS;
    }

    public void setAPP_ROWS(TMAppConfigItemMoudleVo APP_ROWS) {
        this.APP_ROWS = APP_ROWS;
    }

    public TMAppConfigItemVo getHomeVenueRows() {
        return homeVenueRows;
    }

    public void setHomeVenueRows(TMAppConfigItemVo homeVenueRows) {
        this.homeVenueRows = homeVenueRows;
    }

    public TMAppConfigItemVo getHomeActivityRows() {
        return homeActivityRows;
    }

    public void setHomeActivityRows(TMAppConfigItemVo homeActivityRows) {
        this.homeActivityRows = homeActivityRows;
    }

    public TMAppConfigItemVo getHomeCoachRows() {
        return homeCoachRows;
    }

    public void setHomeCoachRows(TMAppConfigItemVo homeCoachRows) {
        this.homeCoachRows = homeCoachRows;
    }

    public TMAppConfigItemVo getHomeContentRows() {
        return homeContentRows;
    }

    public void setHomeContentRows(TMAppConfigItemVo homeContentRows) {
        this.homeContentRows = homeContentRows;
    }

    public TMAppConfigItemVo getHomeClassRows() {
        return homeClassRows;
    }

    public void setHomeClassRows(TMAppConfigItemVo homeClassRows) {
        this.homeClassRows = homeClassRows;
    }

    public TMAppConfigItemVo getHomeVideoRows() {
        return homeVideoRows;
    }

    public void setHomeVideoRows(TMAppConfigItemVo homeVideoRows) {
        this.homeVideoRows = homeVideoRows;
    }

    public TMAppConfigItemVo getHomeTopicRows() {
        return homeTopicRows;
    }

    public void setHomeTopicRows(TMAppConfigItemVo homeTopicRows) {
        this.homeTopicRows = homeTopicRows;
    }

    public TMAppConfigItemVo getAuthTeacherUrl() {
        return authTeacherUrl;
    }

    public void setAuthTeacherUrl(TMAppConfigItemVo authTeacherUrl) {
        this.authTeacherUrl = authTeacherUrl;
    }

    public TMAppConfigItemMoudleVo getAPP_PROMPT() {
        return APP_PROMPT;
    }

    public void setAPP_PROMPT(TMAppConfigItemMoudleVo APP_PROMPT) {
        this.APP_PROMPT = APP_PROMPT;
    }

    public TMAppConfigItemVo getSearchActivityPromptList() {
        return searchActivityPromptList;
    }

    public void setSearchActivityPromptList(TMAppConfigItemVo searchActivityPromptList) {
        this.searchActivityPromptList = searchActivityPromptList;
    }

    public TMAppConfigItemVo getSearchCommunityPromptList() {
        return searchCommunityPromptList;
    }

    public void setSearchCommunityPromptList(TMAppConfigItemVo searchCommunityPromptList) {
        this.searchCommunityPromptList = searchCommunityPromptList;
    }

    public TMAppConfigItemVo getDescountTip() {
        return descountTip;
    }

    public void setDescountTip(TMAppConfigItemVo descountTip) {
        this.descountTip = descountTip;
    }

    public TMAppConfigItemVo getSearchVenuePromptList() {
        return searchVenuePromptList;
    }

    public void setSearchVenuePromptList(TMAppConfigItemVo searchVenuePromptList) {
        this.searchVenuePromptList = searchVenuePromptList;
    }

    public TMAppConfigItemVo getSearchVideoPromptList() {
        return searchVideoPromptList;
    }

    public void setSearchVideoPromptList(TMAppConfigItemVo searchVideoPromptList) {
        this.searchVideoPromptList = searchVideoPromptList;
    }

    public TMAppConfigItemVo getCommentVenuePromptList() {
        return commentVenuePromptList;
    }

    public void setCommentVenuePromptList(TMAppConfigItemVo commentVenuePromptList) {
        this.commentVenuePromptList = commentVenuePromptList;
    }

    public TMAppConfigItemMoudleVo getAPP_SHARE() {
        return APP_SHARE;
    }

    public void setAPP_SHARE(TMAppConfigItemMoudleVo APP_SHARE) {
        this.APP_SHARE = APP_SHARE;
    }

    public TMAppConfigItemVo getTopicShareUrl() {
        return topicShareUrl;
    }

    public void setTopicShareUrl(TMAppConfigItemVo topicShareUrl) {
        this.topicShareUrl = topicShareUrl;
    }

    public TMAppConfigItemVo getTeacherShareUrl() {
        return teacherShareUrl;
    }

    public void setTeacherShareUrl(TMAppConfigItemVo teacherShareUrl) {
        this.teacherShareUrl = teacherShareUrl;
    }

    public TMAppConfigItemVo getContentShareUrl() {
        return contentShareUrl;
    }

    public void setContentShareUrl(TMAppConfigItemVo contentShareUrl) {
        this.contentShareUrl = contentShareUrl;
    }

    public TMAppConfigItemVo getTopicDetailShareUrl() {
        return topicDetailShareUrl;
    }

    public void setTopicDetailShareUrl(TMAppConfigItemVo topicDetailShareUrl) {
        this.topicDetailShareUrl = topicDetailShareUrl;
    }

    public TMAppConfigItemVo getLessonShareUrl() {
        return lessonShareUrl;
    }

    public void setLessonShareUrl(TMAppConfigItemVo lessonShareUrl) {
        this.lessonShareUrl = lessonShareUrl;
    }

    public TMAppConfigItemVo getVenueShareUrl() {
        return venueShareUrl;
    }

    public void setVenueShareUrl(TMAppConfigItemVo venueShareUrl) {
        this.venueShareUrl = venueShareUrl;
    }

    public TMAppConfigItemVo getAppVenueShareUrl() {
        return appVenueShareUrl;
    }

    public void setAppVenueShareUrl(TMAppConfigItemVo appVenueShareUrl) {
        this.appVenueShareUrl = appVenueShareUrl;
    }

    public TMAppConfigItemVo getUserShareUrl() {
        return userShareUrl;
    }

    public void setUserShareUrl(TMAppConfigItemVo userShareUrl) {
        this.userShareUrl = userShareUrl;
    }

    public TMAppConfigItemVo getActivityShareUrl() {
        return activityShareUrl;
    }

    public void setActivityShareUrl(TMAppConfigItemVo activityShareUrl) {
        this.activityShareUrl = activityShareUrl;
    }

    /**
     * The getter and setter keep the field's spelling PRIVILEG exactly; JavaBeans pairs a getter
     * and setter by name, so renaming only one of them would split the property into a read-only
     * half and a write-only half.
     */
    public TMAppConfigItemMoudleVo getAPP_MASTER_PRIVILEG() {
        return APP_MASTER_PRIVILEG;
    }

    public void setAPP_MASTER_PRIVILEG(TMAppConfigItemMoudleVo APP_MASTER_PRIVILEG) {
        this.APP_MASTER_PRIVILEG = APP_MASTER_PRIVILEG;
    }

    public TMAppConfigItemVo getPriviRelease() {
        return priviRelease;
    }

    public void setPriviRelease(TMAppConfigItemVo priviRelease) {
        this.priviRelease = priviRelease;
    }

    public TMAppConfigItemVo getPriviMaster() {
        return priviMaster;
    }

    public void setPriviMaster(TMAppConfigItemVo priviMaster) {
        this.priviMaster = priviMaster;
    }

    public TMAppConfigItemVo getPriviTopic() {
        return priviTopic;
    }

    public void setPriviTopic(TMAppConfigItemVo priviTopic) {
        this.priviTopic = priviTopic;
    }

    public TMAppConfigItemVo getPriviTrend() {
        return priviTrend;
    }

    public void setPriviTrend(TMAppConfigItemVo priviTrend) {
        this.priviTrend = priviTrend;
    }

    public TMAppConfigItemVo getPriviArticle() {
        return priviArticle;
    }

    public void setPriviArticle(TMAppConfigItemVo priviArticle) {
        this.priviArticle = priviArticle;
    }

    public TMAppConfigItemVo getPriviCover() {
        return priviCover;
    }

    public void setPriviCover(TMAppConfigItemVo priviCover) {
        this.priviCover = priviCover;
    }

    public TMAppConfigItemVo getPriviBeta() {
        return priviBeta;
    }

    public void setPriviBeta(TMAppConfigItemVo priviBeta) {
        this.priviBeta = priviBeta;
    }

    public TMAppConfigItemVo getPriviTop() {
        return priviTop;
    }

    public void setPriviTop(TMAppConfigItemVo priviTop) {
        this.priviTop = priviTop;
    }

    public TMAppConfigItemVo getPriviField() {
        return priviField;
    }

    public void setPriviField(TMAppConfigItemVo priviField) {
        this.priviField = priviField;
    }

    public TMAppConfigItemMoudleVo getAPP_INTRO() {
        return APP_INTRO;
    }

    public void setAPP_INTRO(TMAppConfigItemMoudleVo APP_INTRO) {
        this.APP_INTRO = APP_INTRO;
    }

    public TMAppConfigItemVo getX3() {
        return x3;
    }

    public void setX3(TMAppConfigItemVo x3) {
        this.x3 = x3;
    }

    public TMAppConfigItemVo getX2() {
        return x2;
    }

    public void setX2(TMAppConfigItemVo x2) {
        this.x2 = x2;
    }

    public TMAppConfigItemVo getX1() {
        return x1;
    }

    public void setX1(TMAppConfigItemVo x1) {
        this.x1 = x1;
    }

    public TMAppConfigItemVo getVersion() {
        return version;
    }

    public void setVersion(TMAppConfigItemVo version) {
        this.version = version;
    }

    public TMAppConfigItemMoudleVo getAPP_VERSION() {
        return APP_VERSION;
    }

    public void setAPP_VERSION(TMAppConfigItemMoudleVo APP_VERSION) {
        this.APP_VERSION = APP_VERSION;
    }

    /**
     * The bean property names here keep their underscores, v3_6_1 and v4_0_0, because the
     * JavaBeans rule only changes the case of the first letter.
     */
    public TMAppConfigItemVo getV3_6_1() {
        return v3_6_1;
    }

    public void setV3_6_1(TMAppConfigItemVo v3_6_1) {
        this.v3_6_1 = v3_6_1;
    }

    public TMAppConfigItemVo getV4_0_0() {
        return v4_0_0;
    }

    public void setV4_0_0(TMAppConfigItemVo v4_0_0) {
        this.v4_0_0 = v4_0_0;
    }

    TMAppConfigItemVo v3_6_1;
    TMAppConfigItemVo v4_0_0;
    /**
     * Each of these list fields follows the list rule noted at LESSON_TYPE: stored by reference,
     * null until set, never copied or replaced with an empty list.
     */
    List<TMAppConfigItemVo> APP_HOME;
    List<TMAppConfigItemVo> APP_HOME1;
    List<TMAppConfigItemVo> APP_SPORT;
    List<TMAppConfigItemVo> APP_SPORT_REFER_MODULE;
    List<TMAppConfigItemVo> APP_REGIONAL;
    List<TMAppConfigItemVo> APP_DYNAMIC;
    List<TMAppConfigItemVo> APP_COUNT_RECOMMEND;
    List<TMAppConfigItemVo> APP_FIND;
    List<TMAppConfigItemVo> APP_COUPON_MODULE;
    List<TMAppConfigItemVo> APP_ACTIVITY;
    List<TMAppConfigItemVo> APP_EXP;
    List<TMAppConfigItemVo> APP_VIDEO;
    List<TMAppConfigItemVo> APP_REGISTER;
    List<TMAppConfigItemVo> APP_CONTENT;
    // The APP_HOME accessors are backed by APP_HOME1, not by the APP_HOME field.
    public List<TMAppConfigItemVo> getAPP_HOME() {
        return APP_HOME1;
    }

    public void setAPP_HOME(List<TMAppConfigItemVo> APP_HOME) {
        this.APP_HOME1= APP_HOME;
    }

    /**
     * APP_SPORT and APP_SPORT_REFER_MODULE are independent lists; setting one leaves the other as
     * it was.
     */
    public List<TMAppConfigItemVo> getAPP_SPORT() {
        return APP_SPORT;
    }

    public void setAPP_SPORT(List<TMAppConfigItemVo> APP_SPORT) {
        this.APP_SPORT = APP_SPORT;
    }

    public List<TMAppConfigItemVo> getAPP_SPORT_REFER_MODULE() {
        return APP_SPORT_REFER_MODULE;
    }

    public void setAPP_SPORT_REFER_MODULE(List<TMAppConfigItemVo> APP_SPORT_REFER_MODULE) {
        this.APP_SPORT_REFER_MODULE = APP_SPORT_REFER_MODULE;
    }

    public List<TMAppConfigItemVo> getAPP_REGIONAL() {
        return APP_REGIONAL;
    }

    public void setAPP_REGIONAL(List<TMAppConfigItemVo> APP_REGIONAL) {
        this.APP_REGIONAL = APP_REGIONAL;
    }

    public List<TMAppConfigItemVo> getAPP_DYNAMIC() {
        return APP_DYNAMIC;
    }

    public void setAPP_DYNAMIC(List<TMAppConfigItemVo> APP_DYNAMIC) {
        this.APP_DYNAMIC = APP_DYNAMIC;
    }

    public List<TMAppConfigItemVo> getAPP_COUNT_RECOMMEND() {
        return APP_COUNT_RECOMMEND;
    }

    public void setAPP_COUNT_RECOMMEND(List<TMAppConfigItemVo> APP_COUNT_RECOMMEND) {
        this.APP_COUNT_RECOMMEND = APP_COUNT_RECOMMEND;
    }

    public List<TMAppConfigItemVo> getAPP_FIND() {
        return APP_FIND;
    }

    public void setAPP_FIND(List<TMAppConfigItemVo> APP_FIND) {
        this.APP_FIND = APP_FIND;
    }

    public List<TMAppConfigItemVo> getAPP_COUPON_MODULE() {
        return APP_COUPON_MODULE;
    }

    public void setAPP_COUPON_MODULE(List<TMAppConfigItemVo> APP_COUPON_MODULE) {
        this.APP_COUPON_MODULE = APP_COUPON_MODULE;
    }

    public List<TMAppConfigItemVo> getAPP_ACTIVITY() {
        return APP_ACTIVITY;
    }

    public void setAPP_ACTIVITY(List<TMAppConfigItemVo> APP_ACTIVITY) {
        this.APP_ACTIVITY = APP_ACTIVITY;
    }

    public List<TMAppConfigItemVo> getAPP_EXP() {
        return APP_EXP;
    }

    public void setAPP_EXP(List<TMAppConfigItemVo> APP_EXP) {
        this.APP_EXP = APP_EXP;
    }

    public List<TMAppConfigItemVo> getAPP_VIDEO() {
        return APP_VIDEO;
    }

    public void setAPP_VIDEO(List<TMAppConfigItemVo> APP_VIDEO) {
        this.APP_VIDEO = APP_VIDEO;
    }

    public List<TMAppConfigItemVo> getAPP_REGISTER() {
        return APP_REGISTER;
    }

    public void setAPP_REGISTER(List<TMAppConfigItemVo> APP_REGISTER) {
        this.APP_REGISTER = APP_REGISTER;
    }

    public List<TMAppConfigItemVo> getAPP_CONTENT() {
        return APP_CONTENT;
    }

    public void setAPP_CONTENT(List<TMAppConfigItemVo> APP_CONTENT) {
        this.APP_CONTENT = APP_CONTENT;
    }

    public TMAppConfigItemVo getXcxVenueShareUrl() {
        return xcxVenueShareUrl;
    }

    public void setXcxVenueShareUrl(TMAppConfigItemVo xcxVenueShareUrl) {
        this.xcxVenueShareUrl = xcxVenueShareUrl;
    }
    TMAppConfigItemVo xcxVenueShareUrl;


    public TMAppConfigItemVo getRedPacketImgUrl() {
        return redPacketImgUrl;
    }

    public void setRedPacketImgUrl(TMAppConfigItemVo redPacketImgUrl) {
        this.redPacketImgUrl = redPacketImgUrl;
    }

    TMAppConfigItemVo redPacketImgUrl;
    public TMAppConfigItemVo getAppToXcxClock() {
        return appToXcxClock;
    }

    public void setAppToXcxClock(TMAppConfigItemVo appToXcxClock) {
        this.appToXcxClock = appToXcxClock;
    }

    TMAppConfigItemVo appToXcxClock;
    public TMAppConfigItemVo getRedPacketShareUrl() {
        return redPacketShareUrl;
    }

    public void setRedPacketShareUrl(TMAppConfigItemVo redPacketShareUrl) {
        this.redPacketShareUrl = redPacketShareUrl;
    }

    TMAppConfigItemVo redPacketShareUrl;

    public TMAppConfigItemMoudleVo getAPP_DDIC() {
        return APP_DDIC;
    }

    public void setAPP_DDIC(TMAppConfigItemMoudleVo APP_DDIC) {
        this.APP_DDIC = APP_DDIC;
    }

    /**
     * An item rather than a string or number, so no phone format is checked here; phoneRegex is
     * never applied to it within this class.
     */
    public TMAppConfigItemVo getServicePhoneNum() {
        return servicePhoneNum;
    }

    public void setServicePhoneNum(TMAppConfigItemVo servicePhoneNum) {
        this.servicePhoneNum = servicePhoneNum;
    }

    TMAppConfigItemVo servicePhoneNum;


    public TMAppConfigItemVo getServeProtocolUrl() {
        return serveProtocolUrl;
    }

    public void setServeProtocolUrl(TMAppConfigItemVo serveProtocolUrl) {
        this.serveProtocolUrl = serveProtocolUrl;
    }

    TMAppConfigItemVo serveProtocolUrl;

    /**
     * Coupon items are spread across the class: couponShareUrl, couponGroupBuyUrl, xcxCouponUrl,
     * couponDiscuss and this one are single items, while APP_COUPON_MODULE is a list, and all are
     * independent of one another.
     */
    public TMAppConfigItemVo getCouponPayRuleDetailUrl() {
        return couponPayRuleDetailUrl;
    }

    public void setCouponPayRuleDetailUrl(TMAppConfigItemVo couponPayRuleDetailUrl) {
        this.couponPayRuleDetailUrl = couponPayRuleDetailUrl;
    }

    TMAppConfigItemVo couponPayRuleDetailUrl;

    public TMAppConfigItemVo getCouponDiscuss() {
        return couponDiscuss;
    }

    public void setCouponDiscuss(TMAppConfigItemVo couponDiscuss) {
        this.couponDiscuss = couponDiscuss;
    }

    TMAppConfigItemVo couponDiscuss;

    public TMAppConfigItemVo getDownloadQRCode() {
        return downloadQRCode;
    }

    public void setDownloadQRCode(TMAppConfigItemVo downloadQRCode) {
        this.downloadQRCode = downloadQRCode;
    }

    TMAppConfigItemVo downloadQRCode;


    public TMAppConfigItemVo getSignInRuleUrl() {
        return signInRuleUrl;
    }

    public void setSignInRuleUrl(TMAppConfigItemVo signInRuleUrl) {
        this.signInRuleUrl = signInRuleUrl;
    }

    TMAppConfigItemVo signInRuleUrl;


    public TMAppConfigItemVo getValChannelUrl() {
        return valChannelUrl;
    }

    public void setValChannelUrl(TMAppConfigItemVo valChannelUrl) {
        this.valChannelUrl = valChannelUrl;
    }

    TMAppConfigItemVo valChannelUrl;

    public TMAppConfigItemVo getVenueDetails() {
        return venueDetails;
    }

    public void setVenueDetails(TMAppConfigItemVo venueDetails) {
        this.venueDetails = venueDetails;
    }

    /**
     * activitySignupPage and activitySignupPage2 are separate items; nothing here chooses between
     * them, so that choice is made by whoever reads this object.
     */
    public TMAppConfigItemVo getActivitySignupPage() {
        return activitySignupPage;
    }

    public void setActivitySignupPage(TMAppConfigItemVo activitySignupPage) {
        this.activitySignupPage = activitySignupPage;
    }
    TMAppConfigItemVo activitySignupPage;

    /**
     * The New and plain variants of this item, like venueManagerNew and venueManager or
     * venueBossNew and venueBoss, are independent fields that may both be set at once; no
     * precedence between them is applied here.
     */
    public TMAppConfigItemVo getModifyVenueManagerPwdNew() {
        return modifyVenueManagerPwdNew;
    }

    public void setModifyVenueManagerPwdNew(TMAppConfigItemVo modifyVenueManagerPwdNew) {
        this.modifyVenueManagerPwdNew = modifyVenueManagerPwdNew;
    }
    TMAppConfigItemVo modifyVenueManagerPwdNew;


    public TMAppConfigItemVo getModifyVenueManagerPwd() {
        return modifyVenueManagerPwd;
    }

    public void setModifyVenueManagerPwd(TMAppConfigItemVo modifyVenueManagerPwd) {
        this.modifyVenueManagerPwd = modifyVenueManagerPwd;
    }
    TMAppConfigItemVo modifyVenueManagerPwd;

    public TMAppConfigItemVo getModifyVenueUserPwd() {
        return modifyVenueUserPwd;
    }

    public void setModifyVenueUserPwd(TMAppConfigItemVo modifyVenueUserPwd) {
        this.modifyVenueUserPwd = modifyVenueUserPwd;
    }
    TMAppConfigItemVo modifyVenueUserPwd;


    public TMAppConfigItemVo getTeacherProtocolUrl() {
        return teacherProtocolUrl;
    }

    public void setTeacherProtocolUrl(TMAppConfigItemVo teacherProtocolUrl) {
        this.teacherProtocolUrl = teacherProtocolUrl;
    }

    TMAppConfigItemVo teacherProtocolUrl; //教练入驻协议

    public TMAppConfigItemVo getHelpTeacher() {
        return helpTeacher;
    }

    public void setHelpTeacher(TMAppConfigItemVo helpTeacher) {
        this.helpTeacher = helpTeacher;
    }

    TMAppConfigItemVo helpTeacher;//帮助教练click > h5连接


    public TMAppConfigItemVo getActivitySignupPage2() {
        return activitySignupPage2;
    }

    public void setActivitySignupPage2(TMAppConfigItemVo activitySignupPage2) {
        this.activitySignupPage2 = activitySignupPage2;
    }

    TMAppConfigItemVo activitySignupPage2;


    public TMAppConfigItemVo getSimpleVal() {
        return simpleVal;
    }

    public void setSimpleVal(TMAppConfigItemVo simpleVal) {
        this.simpleVal = simpleVal;
    }

    TMAppConfigItemVo simpleVal;

    /**
     * An item like the share addresses and separate from activityShareUrl; the two can be set
     * together and neither is derived from the other.
     */
    public TMAppConfigItemVo getActivityShareDescription() {
        return activityShareDescription;
    }

    public void setActivityShareDescription(TMAppConfigItemVo activityShareDescription) {
        this.activityShareDescription = activityShareDescription;
    }

    TMAppConfigItemVo activityShareDescription;

    public TMAppConfigItemVo getVenueManager() {
        return venueManager;
    }

    public void setVenueManager(TMAppConfigItemVo venueManager) {
        this.venueManager = venueManager;
    }
    TMAppConfigItemVo venueManager;

    public TMAppConfigItemVo getLessonDiscuss() {
        return lessonDiscuss;
    }

    public void setLessonDiscuss(TMAppConfigItemVo lessonDiscuss) {
        this.lessonDiscuss = lessonDiscuss;
    }

    TMAppConfigItemVo lessonDiscuss;

    /**
     * contentDetailUrl, contentDetailNew and contentShareUrl are three separate items, as are
     * activityDetailUrl and activityDetailNew below; none is derived from another.
     */
    public TMAppConfigItemVo getContentDetailUrl() {
        return contentDetailUrl;
    }

    public void setContentDetailUrl(TMAppConfigItemVo contentDetailUrl) {
        this.contentDetailUrl = contentDetailUrl;
    }

    TMAppConfigItemVo contentDetailUrl;

    public TMAppConfigItemVo getActivityDetailUrl() {
        return activityDetailUrl;
    }

    public void setActivityDetailUrl(TMAppConfigItemVo activityDetailUrl) {
        this.activityDetailUrl = activityDetailUrl;
    }

    TMAppConfigItemVo activityDetailUrl;

    public TMAppConfigItemVo getWithdrawVenuePage() {
        return withdrawVenuePage;
    }

    public void setWithdrawVenuePage(TMAppConfigItemVo withdrawVenuePage) {
        this.withdrawVenuePage = withdrawVenuePage;
    }

    TMAppConfigItemVo withdrawVenuePage;

    public TMAppConfigItemVo getGiveDiscountUrl() {
        return giveDiscountUrl;
    }

    public void setGiveDiscountUrl(TMAppConfigItemVo giveDiscountUrl) {
        this.giveDiscountUrl = giveDiscountUrl;
    }

    TMAppConfigItemVo giveDiscountUrl;

    public TMAppConfigItemVo getVenueBoss() {
        return venueBoss;
    }

    public void setVenueBoss(TMAppConfigItemVo venueBoss) {
        this.venueBoss = venueBoss;
    }

    TMAppConfigItemVo venueBoss;

    /**
     * The field starts with a capital D while the accessors use dymamicInfoUrl, so the JavaBeans
     * property name is dymamicInfoUrl; tools that read fields directly would see DymamicInfoUrl
     * instead, so code must use the name that matches the access route it takes.
     */
    public TMAppConfigItemVo getDymamicInfoUrl() {
        return DymamicInfoUrl;
    }

    /**
     * The assignment works without a this prefix only because the parameter differs from the field
     * in the case of its first letter; if the parameter were renamed to DymamicInfoUrl it would
     * shadow the field and the assignment would change nothing.
     */
    public void setDymamicInfoUrl(TMAppConfigItemVo dymamicInfoUrl) {
        DymamicInfoUrl = dymamicInfoUrl;
    }

    TMAppConfigItemVo DymamicInfoUrl;

    public TMAppConfigItemVo getLoginQuestion() {
        return loginQuestion;
    }

    public void setLoginQuestion(TMAppConfigItemVo loginQuestion) {
        this.loginQuestion = loginQuestion;
    }

    TMAppConfigItemVo loginQuestion;

    /**
     * Its setter sits below the lessonShowType pair; the split has no effect on behaviour, and
     * both hierarchyRule accessors use the one field declared at the end.
     */
    public TMAppConfigItemVo getHierarchyRule() {
        return hierarchyRule;
    }

    public TMAppConfigItemVo getLessonShowType() {
        return lessonShowType;
    }

    public void setLessonShowType(TMAppConfigItemVo lessonShowType) {
        this.lessonShowType = lessonShowType;
    }

    TMAppConfigItemVo lessonShowType;

    public void setHierarchyRule(TMAppConfigItemVo hierarchyRule) {
        this.hierarchyRule = hierarchyRule;
    }

    /**
     * Like every other field here it has no initializer, so it stays null until setHierarchyRule
     * is called.
     */
    TMAppConfigItemVo hierarchyRule;


}
