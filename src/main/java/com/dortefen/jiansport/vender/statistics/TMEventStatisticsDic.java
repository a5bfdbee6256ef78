/*
 * Holds a fixed table of tracking event identifiers grouped by screen. Every field is a public
 * static final HashMap from an event string to an event string; each is created empty where it is
 * declared and filled by the single static initializer at the end of the class. Both steps run
 * once, in textual order, during class initialization. The JVM finishes that before any field is
 * read or any instance is built, so callers see the filled maps from their first access. In all
 * but four entries the key equals its value, so get returns either its own argument or null.
 */
package com.dortefen.jiansport.vender.statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no instance fields and no methods beyond the constructor, so all data lives in the
 * static maps below. These maps are shared by every instance and every caller loaded through the
 * same class loader, because static fields belong to the class, not to an object.
 */
public class TMEventStatisticsDic extends TMEventStatisticsDicData {
    /**
     * Implicitly calls the superclass no-argument constructor first. By the time this body runs,
     * class initialization has already filled the maps, so callers can use static access such as
     * TMEventStatisticsDic.page_home without creating an instance.
     */
    public TMEventStatisticsDic() {
        //初始化的时候，什么都不需要做
    }

    /**
     * The static block puts five entries here. Being final fixes only the reference: the map
     * itself stays a mutable HashMap, so any code can later put or remove entries. HashMap is
     * unsynchronized, so writes made after initialization from several threads need outside
     * locking for readers to see a consistent map.
     */
    public static final Map<String, String> page_home = new HashMap<>();//主页

    /**
     * Receives 17 put calls but ends with 16 entries, because one key is put twice. With the
     * default HashMap capacity of 16 and load factor 0.75, the table grows to 32 buckets when the
     * 13th distinct entry is added (13 > 12).
     */
    public static final Map<String, String> page_tab_home = new HashMap<>();//首页tab

    /**
     * Three entries. event_search_click is also a key in page_tab_venue, page_topic_list,
     * page_topic_rank and page_all_activity_list, so finding a string in one map does not rule out
     * finding it in others.
     */
    public static final Map<String, String> page_tab_find = new HashMap<>();//发现tab

    /**
     * Nine entries: five click events, then the four scroll, refresh and load-more strings that
     * many list maps in this class also hold with identical spelling.
     */
    public static final Map<String, String> page_tab_find_recommend = new HashMap<>();//发现tab＝－推荐tab

    /**
     * Nine entries. It shares only the four scroll, refresh and load-more keys with
     * page_tab_find_recommend, so equals between the two maps is false.
     */
    public static final Map<String, String> page_tab_find_attention = new HashMap<>();//发现tab＝－关注tab

    /**
     * Twelve entries. It holds event_tab_venue_click, which page_home also holds, so one string
     * can be found under two screens; the map a caller queries decides which screen the check is
     * about.
     */
    public static final Map<String, String> page_tab_venue = new HashMap<>();//场馆tab

    /**
     * Fifteen entries whose pairs match page_all_lesson one for one, so
     * page_tab_lesson.equals(page_all_lesson) is true after initialization. Map.equals compares
     * entries, not identity, and the two fields remain separate objects, so a later put into one
     * does not reach the other.
     */
    public static final Map<String, String> page_tab_lesson = new HashMap<>();//课程tab

    /**
     * The largest map in the class, with 26 entries from 26 distinct puts. Starting from the
     * default 16 buckets, it resizes at the 13th entry to 32 and at the 25th entry to 64, since
     * each threshold is 0.75 times the bucket count (12, then 24).
     */
    public static final Map<String, String> page_tab_mine = new HashMap<>();//我的tab

    /**
     * Four entries. Keys are matched with String.equals, so case matters:
     * get("event_QQ_login_click") returns the string, while get("event_qq_login_click") returns
     * null.
     */
    public static final Map<String, String> page_login = new HashMap<>();//登录/注册

    /**
     * Four entries. event_question_click is also a key in page_tab_mine and page_merchant_tixian,
     * and event_affirm_click recurs in many confirm-style maps further down.
     */
    public static final Map<String, String> page_merchant_login = new HashMap<>();//商家登录/注册

    /**
     * The static block puts nothing into this map. After initialization its size is 0, isEmpty()
     * is true and get returns null for every key.
     */
    public static final Map<String, String> page_login_progress = new HashMap<>();//登录进度

    public static final Map<String, String> page_merchant_froget_password = new HashMap<>();//商家忘记密码/注册

    /**
     * Like page_login_progress, this map receives no entries from the static block.
     */
    public static final Map<String, String> page_merchant_froget_password_next = new HashMap<>();//忘记密码

    /**
     * Five entries. event_stepCount_click is also a key in page_tab_home and page_tab_mine.
     */
    public static final Map<String, String> page_peisu_entrance = new HashMap<>();//陪速入口

    /**
     * Six entries. page_peisu_shiwai_run, page_peisu_shiwai_qixing and page_peisu_shiwai_jianbuzou
     * receive the same six key-value pairs, so all four maps compare equal to one another while
     * remaining distinct objects.
     */
    public static final Map<String, String> page_peisu_shinei_run = new HashMap<>();//室内跑步

    public static final Map<String, String> page_peisu_shiwai_run = new HashMap<>();//室外跑步

    public static final Map<String, String> page_peisu_shiwai_qixing = new HashMap<>();//室外骑行

    public static final Map<String, String> page_peisu_shiwai_jianbuzou = new HashMap<>();//室外健步走

    /**
     * One entry. get returns that string for its own key and null for any other argument.
     */
    public static final Map<String, String> page_peisu_sport_record = new HashMap<>();//陪速记录

    /**
     * Two entries. Both are used on other screens as well; event_share_click in particular is a
     * key in many maps of this class.
     */
    public static final Map<String, String> page_peisu_sport_record_detail = new HashMap<>();//陪速记录详情

    /**
     * Three entries; event_rank_click is also a key in page_topic_list.
     */
    public static final Map<String, String> page_sport_count = new HashMap<>();//运动统计

    /**
     * Four entries. event_item_click is the most widely repeated key in this class, so its
     * presence says nothing about the screen unless the caller also knows which map it was looked
     * up in.
     */
    public static final Map<String, String> page_sport_count_rank = new HashMap<>();//运动统计排行榜月/周榜

    /**
     * Holds the same fifteen pairs as page_tab_lesson, but from its own separate run of puts, so
     * editing one run of puts does not change the other map.
     */
    public static final Map<String, String> page_all_lesson = new HashMap<>();//大咖课程

    /**
     * Seven entries, all with keys equal to values.
     */
    public static final Map<String, String> page_normal_lesson_detail = new HashMap<>();//普通课详情

    /**
     * Six put calls leave five entries. event_lesson_click is put twice with the same value, and
     * HashMap.put on an existing key replaces the value without changing the size.
     */
    public static final Map<String, String> page_coach_detail = new HashMap<>();//教练详情

    public static final Map<String, String> page_lesson_list = new HashMap<>();//课程列表

    /**
     * Four entries: event_headImg_click, event_item_click, event_comment_click and
     * event_prise_click. Seven other comment-list maps (coach, venue, topic, dynamic, video,
     * article and activity) receive exactly these four pairs and compare equal to this one.
     * page_work_room_comment_list gets only the first of them.
     */
    public static final Map<String, String> page_lesson_comment_list = new HashMap<>();//课程评论列表

    public static final Map<String, String> page_coach_comment_list = new HashMap<>();//教练评论列表

    /**
     * Sixteen entries. It shares twelve keys with page_coup_pay…
     */
    public static final Map<String, String> page_lesson_pay = new HashMap<>();//付款

    public static final Map<String, String> page_lesson_order = new HashMap<>();//提交订单

    public static final Map<String, String> page_lesson_pay_success = new HashMap<>();//支付成功

    /**
     * No puts target this map, so it is empty after initialization.
     */
    public static final Map<String, String> page_jian_sport_rule = new HashMap<>();//简运动功能规则

    /**
     * Five entries: event_item_click plus the four scroll, refresh and load-more strings.
     */
    public static final Map<String, String> page_venue_list = new HashMap<>();//场馆列表

    /**
     * Fifteen entries, every key equal to its value, including event_tab_home_click mapped to
     * itself. In page_work_room_detail the same key maps to a different string.
     */
    public static final Map<String, String> page_venue_detail = new HashMap<>();//场馆详情

    /**
     * Fifteen entries, twelve of whose keys also appear in page_venue_detail. Four of its entries,
     * put at the start of its group in the static block, have values that differ from their keys.
     */
    public static final Map<String, String> page_work_room_detail = new HashMap<>();//工作室详情

    public static final Map<String, String> page_venue_comment_list = new HashMap<>();//场馆详情评论

    /**
     * One entry, event_headImg_click, the first of the four pairs the other comment-list maps
     * hold.
     */
    public static final Map<String, String> page_work_room_comment_list = new HashMap<>();//工作室详情评论

    public static final Map<String, String> page_coupon_list = new HashMap<>();//所有优惠券列表

    /**
     * Seven entries, four of them built on the event_venue_ prefix.
     */
    public static final Map<String, String> page_coupon_detail = new HashMap<>();//优惠券详情

    /**
     * Thirteen entries, covering payment type, discount, count and confirm keys.
     */
    public static final Map<String, String> page_coupon_pay = new HashMap<>();//优惠券支付

    public static final Map<String, String> page_coupon_pay_success = new HashMap<>();//优惠券支付成功

    /**
     * One entry, the same pair as page_skill_detail, page_lesson_list and many other single-item
     * maps. These maps compare equal but are separate objects.
     */
    public static final Map<String, String> page_skill_list = new HashMap<>();//练习列表

    public static final Map<String, String> page_skill_detail = new HashMap<>();//练习详情

    /**
     * Six entries: event_item_click, event_refunded_click and four status keys shared with
     * page_mine_release_lesson_list.
     */
    public static final Map<String, String> page_mine_lesson_list = new HashMap<>();//我的课程列表

    public static final Map<String, String> page_lesson_refund_detail = new HashMap<>();//课程退款详情

    /**
     * Thirteen entries. Seven keys (signup list, signup user detail, lesson label, chat, share,
     * coach and comment) are shared with page_mine_release_lesson_detail. Each map also holds keys
     * the other lacks, so they are not equal.
     */
    public static final Map<String, String> page_mine_join_lesson_detail = new HashMap<>();//我报名的课程详情

    /**
     * Five entries: event_item_click and the status keys event_all_click, event_await_click,
     * event_ok_click and event_cancle_click. page_mine_lesson_list holds the same five and adds
     * event_refunded_click.
     */
    public static final Map<String, String> page_mine_release_lesson_list = new HashMap<>();//我发布的课程列表

    /**
     * Fourteen entries. Several of them carry the LessonCode suffix, and these keys are distinct
     * strings from event_lessonCode_click in page_mine_join_lesson_detail.
     */
    public static final Map<String, String> page_mine_release_lesson_detail = new HashMap<>();//我发布的课程详情

    /**
     * Seven put calls leave six entries, because event_comment_click is put twice. The second put
     * returns the first value and changes nothing visible.
     */
    public static final Map<String, String> page_mine_coupon_list = new HashMap<>();//我买的优惠券

    /**
     * Five entries: event_tab_change plus the four scroll, refresh and load-more strings.
     */
    public static final Map<String, String> page_find_recommend_article = new HashMap<>();//更多文章列表

    /**
     * Seven entries: item, rank and search clicks plus the four list-paging strings.
     */
    public static final Map<String, String> page_topic_list = new HashMap<>();//热门话题列表

    public static final Map<String, String> page_topic_rank = new HashMap<>();//话题排行

    /**
     * Eleven entries, the largest of the topic maps, including the four list-paging strings.
     */
    public static final Map<String, String> page_topic_master_detail = new HashMap<>();//话题详情

    /**
     * Seven entries. Its first six keys are the same as the first six of page_dynamic_detail.
     */
    public static final Map<String, String> page_topic_detail = new HashMap<>();//话题详情

    public static final Map<String, String> page_topic_prise_list = new HashMap<>();//话题详情点赞列表

    public static final Map<String, String> page_topic_comment_list = new HashMap<>();//话题详情评论列表

    /**
     * Seven entries. The seventh key here is event_sureRecomment_click, while page_topic_detail
     * holds event_sureComment_click, so a lookup of either string succeeds in only one of the two
     * maps.
     */
    public static final Map<String, String> page_dynamic_detail = new HashMap<>();//动态详情

    public static final Map<String, String> page_dynamic_prise_list = new HashMap<>();//动态详情点赞列表

    public static final Map<String, String> page_dynamic_comment_list = new HashMap<>();//动态详情评论列表

    /**
     * Six entries, including event_publish_click and event_attention_user_click, which no other
     * map in this class holds.
     */
    public static final Map<String, String> page_video_play_list = new HashMap<>();//视频播放列表

    public static final Map<String, String> page_video_comment_list = new HashMap<>();//视频评论列表

    /**
     * Two entries, event_isFollow_click and event_item_click. page_daren_list and
     * page_user_fans_list hold the same pair and compare equal to it, since HashMap equality
     * ignores insertion order.
     */
    public static final Map<String, String> page_article_prise_list = new HashMap<>();//文章详情点赞列表

    public static final Map<String, String> page_article_comment_list = new HashMap<>();//文章详情评论列表

    /**
     * Nine entries, three of which begin with event_reward_.
     */
    public static final Map<String, String> page_article_detail = new HashMap<>();//文章详情列表

    public static final Map<String, String> page_article_list = new HashMap<>();//推荐文章列表

    /**
     * Eleven entries: seven click keys plus the four list-paging strings.
     */
    public static final Map<String, String> page_all_activity_list = new HashMap<>();//首页全部活动列表

    /**
     * Fifteen entries. This is the only map with both event_signup_click and event_signin_click,
     * and these are distinct keys.
     */
    public static final Map<String, String> page_activity_detail = new HashMap<>();//活动详情

    /**
     * The static block puts nothing into this map.
     */
    public static final Map<String, String> page_activity_signup = new HashMap<>();//报名

    public static final Map<String, String> page_activity_singup_input_infor = new HashMap<>();//填写报名信息

    /**
     * Two entries: event_add_reduce_click and event_num_confirm_click.
     */
    public static final Map<String, String> page_activity_signup_count_fee = new HashMap<>();//报名-统计金额

    /**
     * Five entries. The payment keys here are spelled differently from those in page_lesson_pay
     * (for example event_alipay_click against event_aliPay_click), and since matching is
     * case-sensitive they are different strings.
     */
    public static final Map<String, String> page_activity_signup_pay = new HashMap<>();//报名-支付

    public static final Map<String, String> page_activity_pay_success = new HashMap<>();//支付成功

    public static final Map<String, String> page_activity_signup_list = new HashMap<>();//报名列表

    public static final Map<String, String> page_activity_attention_list = new HashMap<>();//关注列表

    /**
     * Three entries. The put that follows them inside the same group of the static block targets
     * page_activity_prise_list instead.
     */
    public static final Map<String, String> page_activity_album = new HashMap<>();//活动相册

    /**
     * One entry, event_isFollow_click, put at the end of the album group in the static block.
     */
    public static final Map<String, String> page_activity_prise_list = new HashMap<>();//点赞列表

    public static final Map<String, String> page_activity_comment_list = new HashMap<>();//评论列表

    public static final Map<String, String> page_ming_signup_activity_list = new HashMap<>();//我报名的列表

    public static final Map<String, String> page_mine_release_activity_list = new HashMap<>();//我发布的活动列表

    /**
     * Twelve entries, all with keys equal to values.
     */
    public static final Map<String, String> page_activity_manager = new HashMap<>();//活动管理

    public static final Map<String, String> page_activity_invitation = new HashMap<>();//邀请活动管理员

    public static final Map<String, String> page_activity_award_set = new HashMap<>();//设置奖项

    public static final Map<String, String> page_activity_award_get_list = new HashMap<>();//中奖列表

    public static final Map<String, String> page_activity_release_redpacket = new HashMap<>();//发布红包

    public static final Map<String, String> page_activity_qiang_redpacket = new HashMap<>();//抢红包

    public static final Map<String, String> page_activity_redpacket_game = new HashMap<>();//领红包游戏

    public static final Map<String, String> page_activity_redpacket_open = new HashMap<>();//开红包

    public static final Map<String, String> page_activity_award_guaguaka = new HashMap<>();//刮刮卡

    /**
     * Eight entries.
     */
    public static final Map<String, String> page_message_center = new HashMap<>();//消息中心

    /**
     * Two entries, event_item_click and event_headImg_click. page_message_activity,
     * page_message_coupon, page_message_discount and page_message_prise hold the same pair, while
     * page_message_attention adds event_isFollow_click and page_message_comment adds
     * event_comment_click.
     */
    public static final Map<String, String> page_message_lesson = new HashMap<>();//课程消息列表

    public static final Map<String, String> page_message_activity = new HashMap<>();//活动消息列表

    public static final Map<String, String> page_message_coupon = new HashMap<>();//优惠券消息列表

    public static final Map<String, String> page_message_discount = new HashMap<>();//折扣消息列表

    public static final Map<String, String> page_message_attention = new HashMap<>();//关注消息列表

    public static final Map<String, String> page_message_comment = new HashMap<>();//评论列表

    public static final Map<String, String> page_message_prise = new HashMap<>();//点赞列表

    public static final Map<String, String> page_chat_group = new HashMap<>();//聊天群组消息


    public static final Map<String, String> page_chat_list = new HashMap<>();//聊天消息

    /**
     * No puts target this map, so it is empty after initialization.
     */
    public static final Map<String, String> page_signin = new HashMap<>();//签到

    /**
     * Nine entries: four tab keys followed by five click keys.
     */
    public static final Map<String, String> page_user_detail = new HashMap<>();//用户详情

    public static final Map<String, String> page_daren_list = new HashMap<>();//大咖列表

    public static final Map<String, String> page_user_attention_list = new HashMap<>();//用户关注列表

    public static final Map<String, String> page_user_fans_list = new HashMap<>();//用户粉丝列表

    /**
     * Fifteen entries: two tab keys, nine event_participant_ keys and four event_sponsor_ keys.
     */
    public static final Map<String, String> page_modification_user_info = new HashMap<>();//修改用户信息

    public static final Map<String, String> page_mine_QR = new HashMap<>();//我的二维码

    public static final Map<String, String> page_mine_grade = new HashMap<>();//我的等级和成长值

    public static final Map<String, String> page_grade_rule = new HashMap<>();//成长值规则

    /**
     * Six entries: five tab keys and event_item_click.
     */
    public static final Map<String, String> page_up_tequan = new HashMap<>();//升级特权

    public static final Map<String, String> page_mine_wallet = new HashMap<>();//我的钱包

    public static final Map<String, String> page_chongzhi = new HashMap<>();//用户／商家充值

    /**
     * No entries are put for this map, nor for page_tixian_success, page_tixian_problem,
     * page_var_mingxi, page_recommend_daren_record, page_discount_explain and page_pingfen. Each
     * is an empty HashMap after initialization, so containsKey returns false for any argument.
     */
    public static final Map<String, String> page_chongzhi_success = new HashMap<>();//用户／商家充值成功

    public static final Map<String, String> page_user_tixian = new HashMap<>();//用户提现

    /**
     * Six entries; event_affirm_click and event_question_click also appear in page_merchant_login.
     */
    public static final Map<String, String> page_merchant_tixian = new HashMap<>();//商家提现

    public static final Map<String, String> page_tixian_success = new HashMap<>();//提现成功

    public static final Map<String, String> page_tixian_problem = new HashMap<>();//提现问题

    /**
     * Four entries, all tab keys.
     */
    public static final Map<String, String> page_wallet_mingxi = new HashMap<>();//钱包流水记录

    public static final Map<String, String> page_mine_var = new HashMap<>();//健值

    /**
     * Three entries; event_earn_click is shared with page_mine_var.
     */
    public static final Map<String, String> page_var_explain = new HashMap<>();//健值说明

    public static final Map<String, String> page_var_mingxi = new HashMap<>();//健值明细

    public static final Map<String, String> page_earn_var = new HashMap<>();//健值如何赚取

    public static final Map<String, String> page_recommend_daren = new HashMap<>();//推荐大咖

    public static final Map<String, String> page_recommend_daren_record = new HashMap<>();//推荐大咖记录

    public static final Map<String, String> page_help_you_do = new HashMap<>();//帮你做事

    public static final Map<String, String> page_mine_discount_list = new HashMap<>();//我的折扣列表

    public static final Map<String, String> page_discount_explain = new HashMap<>();//折扣说明

    public static final Map<String, String> page_mine_attention = new HashMap<>();//我的关注列表

    public static final Map<String, String> page_mine_collect = new HashMap<>();//我的收藏列表

    public static final Map<String, String> page_mine_award_list = new HashMap<>();//我的奖励列表

    public static final Map<String, String> page_quick_signup = new HashMap<>();//快速报名

    public static final Map<String, String> page_pingfen = new HashMap<>();//给App评分

    /**
     * Seven entries. event_push_click is also the only entry of page_set_notification.
     */
    public static final Map<String, String> page_set = new HashMap<>();//设置

    public static final Map<String, String> page_set_notification = new HashMap<>();//通知设置

    /**
     * This map and page_set_rule receive no puts.
     */
    public static final Map<String, String> page_set_about_jiansport = new HashMap<>();//关于简运动

    public static final Map<String, String> page_set_opinion_feedback = new HashMap<>();//意见反馈

    public static final Map<String, String> page_set_rule = new HashMap<>();//好友协议

    /**
     * Three entries; page_release_topic holds the same three and adds event_topic_click.
     */
    public static final Map<String, String> page_release_dynamic = new HashMap<>();//发布动态

    public static final Map<String, String> page_release_video = new HashMap<>();//发布视频

    public static final Map<String, String> page_release_topic = new HashMap<>();//发布话题

    /**
     * Two entries, the same pair as page_release_article. The _select_mark and _zhengwen maps of
     * the two groups also match each other pairwise, with one entry each.
     */
    public static final Map<String, String> page_release_experence = new HashMap<>();//发布经验

    public static final Map<String, String> page_release_experence_select_mark = new HashMap<>();//发布经验-选择标签

    public static final Map<String, String> page_release_experence_zhengwen = new HashMap<>();//发布经验-正文

    public static final Map<String, String> page_release_article = new HashMap<>();//发布文章

    public static final Map<String, String> page_release_article_select_mark = new HashMap<>();//发布文章-选择标签

    public static final Map<String, String> page_release_article_zhengwen = new HashMap<>();//发布文章-正文

    public static final Map<String, String> page_release_activity = new HashMap<>();//发布活动

    /**
     * This map, page_release_activity_select_sport_type and page_select_adress receive no puts and
     * are empty after initialization.
     */
    public static final Map<String, String> page_release_activity_select_pic = new HashMap<>();//选择发布活动-图片

    public static final Map<String, String> page_release_activity_select_sport_type = new HashMap<>();//选择活动类型

    public static final Map<String, String> page_select_adress = new HashMap<>();//选择地址

    /**
     * Two entries, event_preview_click and event_release_click.
     */
    public static final Map<String, String> page_release_activity_more_set = new HashMap<>();//更多设置

    public static final Map<String, String> page_release_activity_rule = new HashMap<>();//活动规则

    public static final Map<String, String> page_release_lesson = new HashMap<>();//发布课程

    /**
     * Two entries, event_preview_click and event_affirm_click. page_release_lesson holds only
     * event_next_click, as page_release_activity does.
     */
    public static final Map<String, String> page_release_lesson_next = new HashMap<>();//发布课程- 第二步

    public static final Map<String, String> page_find_more_daren_list = new HashMap<>();//发现更多大咖

    /**
     * page_share_app, page_normal_problem, page_pic_browse and page_video_play get no entries from
     * the static block.
     */
    public static final Map<String, String> page_share_app = new HashMap<>();//分享

    public static final Map<String, String> page_normal_problem = new HashMap<>();//常见问题

    public static final Map<String, String> page_pic_browse = new HashMap<>();//图片浏览

    public static final Map<String, String> page_video_play = new HashMap<>();//视频播放

    /**
     * The last field before the static block. Static field initializers and the static block run
     * in textual order, so every map already exists when the block calls put on it. Moving the
     * block above any of these declarations would be rejected as an illegal forward reference.
     */
    public static final Map<String, String> page_tui_song = new HashMap<>();//推送

    static {
        //首页
        page_home.put("event_tab_home_click", "event_tab_home_click");
        // Each group writes its own map, so the order of the groups does not change any map's
        // final content. Only repeated keys within one map depend on order, and every repeat here
        // carries the same value.
        page_home.put("event_tab_find_click", "event_tab_find_click");
        page_home.put("event_tab_release_click", "event_tab_release_click");
        page_home.put("event_tab_venue_click", "event_tab_venue_click");
        page_home.put("event_tab_mine_click", "event_tab_mine_click");
        //首页tab
        page_tab_home.put("event_stepCount_click", "event_stepCount_click");
        // A second put of a key already present replaces the value with the same string and
        // returns the old one. The map keeps one entry for event_stepCount_click, so 17 calls
        // leave 16 entries.
        page_tab_home.put("event_stepCount_click", "event_stepCount_click");
        page_tab_home.put("event_top_banner_click", "event_top_banner_click");
        page_tab_home.put("event_down_banner_click", "event_down_banner_click");
        page_tab_home.put("event_lesson_more_click", "event_lesson_more_click");
        page_tab_home.put("event_lesson_item_click", "event_lesson_item_click");
        page_tab_home.put("event_venue_more_click", "event_venue_more_click");
        page_tab_home.put("event_venue_item_click", "event_venue_item_click");
        page_tab_home.put("event_topic_more_click", "event_topic_more_click");
        page_tab_home.put("event_topic_item_click", "event_topic_item_click");
        page_tab_home.put("event_activity_more_click", "event_activity_more_click");
        page_tab_home.put("event_activity_item_click", "event_activity_item_click");
        page_tab_home.put("event_article_item_click", "event_article_item_click");
        // These four puts recur with identical strings in every list map that has scrolling, such
        // as page_venue_list and page_topic_list. The map a string is found in, not the string
        // itself, tells which screen it belongs to.
        page_tab_home.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_tab_home.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_tab_home.put("event_refresh", "event_refresh");
        page_tab_home.put("event_load_more", "event_load_more");
        //发现tab
        page_tab_find.put("event_tab_recommend_click", "event_tab_recommend_click");
        page_tab_find.put("event_tab_attention_click", "event_tab_attention_click");
        page_tab_find.put("event_search_click", "event_search_click");
        //发现tab－推荐
        page_tab_find_recommend.put("event_hotTopic_item_click", "event_hotTopic_item_click");
        page_tab_find_recommend.put("event_recommend_more_click", "event_recommend_more_click");
        page_tab_find_recommend.put("event_recommend_item_click", "event_recommend_item_click");
        page_tab_find_recommend.put("event_dynamic_item_click", "event_dynamic_item_click");
        page_tab_find_recommend.put("event_banner_click", "event_banner_click");
        page_tab_find_recommend.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_tab_find_recommend.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_tab_find_recommend.put("event_refresh", "event_refresh");
        page_tab_find_recommend.put("event_load_more", "event_load_more");
        //发现tab－关注
        page_tab_find_attention.put("event_attention_item_click", "event_attention_item_click");
        page_tab_find_attention.put("event_attention_daren_item_click", "event_attention_daren_item_click");
        page_tab_find_attention.put("event_attention_daren_change_click", "event_attention_daren_change_click");
        page_tab_find_attention.put("event_find_more_daren_click", "event_find_more_daren_click");
        page_tab_find_attention.put("event_item_attention_click", "event_item_attention_click");
        page_tab_find_attention.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_tab_find_attention.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_tab_find_attention.put("event_refresh", "event_refresh");
        page_tab_find_attention.put("event_load_more", "event_load_more");
        //场馆tab
        page_tab_venue.put("event_recommend_click", "event_recommend_click");
        page_tab_venue.put("event_nearby_click", "event_nearby_click");
        page_tab_venue.put("event_select_click", "event_select_click");
        page_tab_venue.put("event_search_click", "event_search_click");
        page_tab_venue.put("event_select_sportType_click", "event_select_sportType_click");
        page_tab_venue.put("event_item_click", "event_item_click");
        // event_tab_venue_click is also put into page_home, and both maps map it to itself.
        page_tab_venue.put("event_tab_venue_click", "event_tab_venue_click");
        page_tab_venue.put("event_tab_lesson_click", "event_tab_lesson_click");
        page_tab_venue.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_tab_venue.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_tab_venue.put("event_refresh", "event_refresh");
        page_tab_venue.put("event_load_more", "event_load_more");
        //课程tab
        page_tab_lesson.put("event_tab_time_item_click", "event_tab_time_item_click");
        page_tab_lesson.put("event_distance_click", "event_distance_click");
        page_tab_lesson.put("event_price_click", "event_price_click");
        page_tab_lesson.put("event_filtrate_click", "event_filtrate_click");
        page_tab_lesson.put("event_item_click", "event_item_click");
        page_tab_lesson.put("event_filtrate_lesson_type_item_click", "event_filtrate_lesson_type_item_click");
        page_tab_lesson.put("event_filtrate_sport_category_item_click", "event_filtrate_sport_category_item_click");
        page_tab_lesson.put("event_filtrate_sport_label_item_click", "event_filtrate_sport_label_item_click");
        page_tab_lesson.put("event_filtrate_district_item_click", "event_filtrate_district_item_click");
        page_tab_lesson.put("event_filtrate_cancle_click", "event_filtrate_cancle_click");
        page_tab_lesson.put("event_filtrate_affirm_click", "event_filtrate_affirm_click");
        page_tab_lesson.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_tab_lesson.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_tab_lesson.put("event_refresh", "event_refresh");
        page_tab_lesson.put("event_load_more", "event_load_more");
        //我的tab
        page_tab_mine.put("event_stepCount_click", "event_stepCount_click");
        page_tab_mine.put("event_signIn_click", "event_signIn_click");
        page_tab_mine.put("event_message_click", "event_message_click");
        page_tab_mine.put("event_headImg_click", "event_headImg_click");
        page_tab_mine.put("event_modification_user_infor_click", "event_modification_user_infor_click");
        page_tab_mine.put("event_person_click", "event_person_click");
        page_tab_mine.put("event_darenLevel_click", "event_darenLevel_click");
        page_tab_mine.put("event_wallet_click", "event_wallet_click");
        page_tab_mine.put("event_jianVal_click", "event_jianVal_click");
        page_tab_mine.put("event_helpYou_click", "event_helpYou_click");
        page_tab_mine.put("event_trackPath_click", "event_trackPath_click");
        page_tab_mine.put("event_mine_release_lesson_click", "event_mine_release_lesson_click");
        page_tab_mine.put("event_mine_join_lesson_click", "event_mine_join_lesson_click");
        page_tab_mine.put("event_mine_release_activity_click", "event_mine_release_activity_click");
        page_tab_mine.put("event_mine_join_activity_click", "event_mine_join_activity_click");
        page_tab_mine.put("event_logout_click", "event_logout_click");
        page_tab_mine.put("event_coupon_click", "event_coupon_click");
        page_tab_mine.put("event_discount_click", "event_discount_click");
        page_tab_mine.put("event_attention_click", "event_attention_click");
        page_tab_mine.put("event_collect_click", "event_collect_click");
        page_tab_mine.put("event_prize_click", "event_prize_click");
        page_tab_mine.put("event_signUpCard_click", "event_signUpCard_click");
        page_tab_mine.put("event_question_click", "event_question_click");
        page_tab_mine.put("event_service_click", "event_service_click");
        page_tab_mine.put("event_welcome_grade_click", "event_welcome_grade_click");
        page_tab_mine.put("event_set_click", "event_set_click");
        //登录注册
        page_login.put("event_merchant_login_click", "event_merchant_login_click");
        page_login.put("event_phoneLogin_click", "event_phoneLogin_click");
        page_login.put("event_wx_login_click", "event_wx_login_click");
        page_login.put("event_QQ_login_click", "event_QQ_login_click");
        //商家登录忘记密码
        page_merchant_login.put("event_forget_password_click", "event_forget_password_click");
        page_merchant_login.put("event_remember_password_click", "event_remember_password_click");
        page_merchant_login.put("event_question_click", "event_question_click");
        page_merchant_login.put("event_affirm_click", "event_affirm_click");
        //忘记密码
        page_merchant_froget_password.put("event_getVerificationCode_click", "event_getVerificationCode_click");
        page_merchant_froget_password.put("event_next_click", "event_next_click");
        //陪速入口页
        page_peisu_entrance.put("event_inDoorRun_click", "event_inDoorRun_click");
        page_peisu_entrance.put("event_outDoorRun_click", "event_outDoorRun_click");
        page_peisu_entrance.put("event_byBike_click", "event_byBike_click");
        page_peisu_entrance.put("event_step_click", "event_step_click");
        page_peisu_entrance.put("event_stepCount_click", "event_stepCount_click");
        //室内跑步
        page_peisu_shinei_run.put("event_onpause_click", "event_onpause_click");
        // The same six puts are repeated for the three outdoor maps below, with one separate call
        // per map. Changing an event string for all four maps means editing four places.
        page_peisu_shinei_run.put("event_over_click", "event_over_click");
        page_peisu_shinei_run.put("event_onresume_click", "event_onresume_click");
        page_peisu_shinei_run.put("event_relesae_dynamic_click", "event_relesae_dynamic_click");
        page_peisu_shinei_run.put("event_out_click", "event_out_click");
        page_peisu_shinei_run.put("event_share_click", "event_share_click");
        //室外跑步
        page_peisu_shiwai_run.put("event_onpause_click", "event_onpause_click");
        page_peisu_shiwai_run.put("event_over_click", "event_over_click");
        page_peisu_shiwai_run.put("event_onresume_click", "event_onresume_click");
        page_peisu_shiwai_run.put("event_relesae_dynamic_click", "event_relesae_dynamic_click");
        page_peisu_shiwai_run.put("event_out_click", "event_out_click");
        page_peisu_shiwai_run.put("event_share_click", "event_share_click");
        //室外骑行
        page_peisu_shiwai_qixing.put("event_onpause_click", "event_onpause_click");
        page_peisu_shiwai_qixing.put("event_over_click", "event_over_click");
        page_peisu_shiwai_qixing.put("event_onresume_click", "event_onresume_click");
        page_peisu_shiwai_qixing.put("event_relesae_dynamic_click", "event_relesae_dynamic_click");
        page_peisu_shiwai_qixing.put("event_out_click", "event_out_click");
        page_peisu_shiwai_qixing.put("event_share_click", "event_share_click");
        //室外健步走
        page_peisu_shiwai_jianbuzou.put("event_onpause_click", "event_onpause_click");
        page_peisu_shiwai_jianbuzou.put("event_over_click", "event_over_click");
        page_peisu_shiwai_jianbuzou.put("event_onresume_click", "event_onresume_click");
        page_peisu_shiwai_jianbuzou.put("event_relesae_dynamic_click", "event_relesae_dynamic_click");
        page_peisu_shiwai_jianbuzou.put("event_out_click", "event_out_click");
        page_peisu_shiwai_jianbuzou.put("event_share_click", "event_share_click");
        //陪速记录列表
        page_peisu_sport_record.put("event_sportRecord_item_click", "event_sportRecord_item_click");
        //陪速记录详情
        page_peisu_sport_record_detail.put("event_share_click", "event_share_click");
        page_peisu_sport_record_detail.put("event_delete_click", "event_delete_click");
        //运动统计
        page_sport_count.put("event_share_click", "event_share_click");
        page_sport_count.put("event_clockIn_click", "event_clockIn_click");
        page_sport_count.put("event_rank_click", "event_rank_click");
        //运动统计-排行榜
        page_sport_count_rank.put("event_day_click", "event_day_click");
        page_sport_count_rank.put("event_week_click", "event_week_click");
        page_sport_count_rank.put("event_month_click", "event_month_click");
        page_sport_count_rank.put("event_item_click", "event_item_click");
        //全部大咖课
        page_all_lesson.put("event_tab_time_item_click", "event_tab_time_item_click");
        // This run repeats the fifteen puts of page_tab_lesson in the same order; the two maps
        // stay equal only while both runs are kept in step.
        page_all_lesson.put("event_distance_click", "event_distance_click");
        page_all_lesson.put("event_price_click", "event_price_click");
        page_all_lesson.put("event_filtrate_click", "event_filtrate_click");
        page_all_lesson.put("event_item_click", "event_item_click");
        page_all_lesson.put("event_filtrate_lesson_type_item_click", "event_filtrate_lesson_type_item_click");
        page_all_lesson.put("event_filtrate_sport_category_item_click", "event_filtrate_sport_category_item_click");
        page_all_lesson.put("event_filtrate_sport_label_item_click", "event_filtrate_sport_label_item_click");
        page_all_lesson.put("event_filtrate_district_item_click", "event_filtrate_district_item_click");
        page_all_lesson.put("event_filtrate_cancle_click", "event_filtrate_cancle_click");
        page_all_lesson.put("event_filtrate_affirm_click", "event_filtrate_affirm_click");
        page_all_lesson.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_all_lesson.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_all_lesson.put("event_refresh", "event_refresh");
        page_all_lesson.put("event_load_more", "event_load_more");
        //普通课详情
        page_normal_lesson_detail.put("event_detail_click", "event_detail_click");
        page_normal_lesson_detail.put("event_comment_click", "event_comment_click");
        page_normal_lesson_detail.put("event_coach_click", "event_coach_click");
        page_normal_lesson_detail.put("event_venue_click", "event_venue_click");
        page_normal_lesson_detail.put("event_consult_click", "event_consult_click");
        page_normal_lesson_detail.put("event_signUp_click", "event_signUp_click");
        page_normal_lesson_detail.put("event_share_click", "event_share_click");
        //教练详情
        page_coach_detail.put("event_share_click", "event_share_click");
        page_coach_detail.put("event_lesson_click", "event_lesson_click");
        page_coach_detail.put("event_home_click", "event_home_click");
        page_coach_detail.put("event_detail_click", "event_detail_click");
        // The second put of event_lesson_click into page_coach_detail replaces an identical value
        // and leaves the map at five entries.
        page_coach_detail.put("event_lesson_click", "event_lesson_click");
        page_coach_detail.put("event_comment_click", "event_comment_click");
        //更多相似课程
        page_lesson_list.put("event_item_click", "event_item_click");
        //课程评论列表
        page_lesson_comment_list.put("event_headImg_click", "event_headImg_click");
        page_lesson_comment_list.put("event_item_click", "event_item_click");
        page_lesson_comment_list.put("event_comment_click", "event_comment_click");
        page_lesson_comment_list.put("event_prise_click", "event_prise_click");
        //教练评论列表
        page_coach_comment_list.put("event_headImg_click", "event_headImg_click");
        page_coach_comment_list.put("event_item_click", "event_item_click");
        page_coach_comment_list.put("event_comment_click", "event_comment_click");
        page_coach_comment_list.put("event_prise_click", "event_prise_click");
        //课程支付
        page_lesson_pay.put("event_payType_click", "event_payType_click");
        // The payment-type keys here use camel case, such as event_weChatPay_click. Lookups must
        // use that exact spelling.
        page_lesson_pay.put("event_weChatPay_click", "event_weChatPay_click");
        page_lesson_pay.put("event_aliPay_click", "event_aliPay_click");
        page_lesson_pay.put("event_yuePay_click", "event_yuePay_click");
        page_lesson_pay.put("event_close_click", "event_close_click");
        page_lesson_pay.put("event_orderDetail_click", "event_orderDetail_click");
        page_lesson_pay.put("event_peopleCount_click", "event_peopleCount_click");
        page_lesson_pay.put("event_num_add_click", "event_num_add_click");
        page_lesson_pay.put("event_num_minus_click", "event_num_minus_click");
        page_lesson_pay.put("event_discount_click", "event_discount_click");
        page_lesson_pay.put("event_discount_item_click", "event_discount_item_click");
        page_lesson_pay.put("event_discount_cancle_click", "event_discount_cancle_click");
        page_lesson_pay.put("event_discount_close_click", "event_discount_close_click");
        page_lesson_pay.put("event_surePay_click", "event_surePay_click");
        page_lesson_pay.put("event_agreement_click", "event_agreement_click");
        page_lesson_pay.put("event_rule_click", "event_rule_click");
        //提交订单
        page_lesson_order.put("event_quit_click", "event_quit_click");
        //课程支付成功
        page_lesson_pay_success.put("event_recommend_item_click", "event_recommend_item_click");
        page_lesson_pay_success.put("event_see_mine_lesson_click", "event_see_mine_lesson_click");
        //场馆列表
        page_venue_list.put("event_item_click", "event_item_click");
        page_venue_list.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_venue_list.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_venue_list.put("event_refresh", "event_refresh");
        page_venue_list.put("event_load_more", "event_load_more");
        //场馆详情页
        page_venue_detail.put("event_tab_home_click", "event_tab_home_click");
        page_venue_detail.put("event_tab_coupon_click", "event_tab_coupon_click");
        page_venue_detail.put("event_tab_detail_click", "event_tab_detail_click");
        page_venue_detail.put("event_tab_comment_click", "event_tab_comment_click");
        page_venue_detail.put("event_address_click", "event_address_click");
        page_venue_detail.put("event_phone_click", "event_phone_click");
        page_venue_detail.put("event_topic_click", "event_topic_click");
        page_venue_detail.put("event_banner_click", "event_banner_click");
        page_venue_detail.put("event_share_click", "event_share_click");
        page_venue_detail.put("event_coach_more_click", "event_coach_more_click");
        page_venue_detail.put("event_coach_item_click", "event_coach_item_click");
        page_venue_detail.put("event_coupon_more_click", "event_coupon_more_click");
        page_venue_detail.put("event_coupon_item_click", "event_coupon_item_click");
        page_venue_detail.put("event_more_lesson_click", "event_more_lesson_click");
        page_venue_detail.put("event_lesson_item_click", "event_lesson_item_click");
        //工作室详情
        page_work_room_detail.put("event_tab_home_click", "event_home_click");
        page_work_room_detail.put("event_tab_coach_click", "event_coach_click");
        page_work_room_detail.put("event_tab_detail_click", "event_detail_click");
        page_work_room_detail.put("event_tab_comment_click", "event_comment_click");
        page_work_room_detail.put("event_address_click", "event_address_click");
        page_work_room_detail.put("event_phone_click", "event_phone_click");
        page_work_room_detail.put("event_topic_click", "event_topic_click");
        page_work_room_detail.put("event_banner_click", "event_banner_click");
        page_work_room_detail.put("event_share_click", "event_share_click");
        page_work_room_detail.put("event_coach_more_click", "event_coach_more_click");
        page_work_room_detail.put("event_coach_item_click", "event_coach_item_click");
        page_work_room_detail.put("event_train_more_click", "event_train_more_click");
        page_work_room_detail.put("event_train_item_click", "event_train_item_click");
        page_work_room_detail.put("event_coupon_more_click", "event_coupon_more_click");
        page_work_room_detail.put("event_coupon_item_click", "event_coupon_item_click");
        //场馆评论列表
        page_venue_comment_list.put("event_headImg_click", "event_headImg_click");
        page_venue_comment_list.put("event_item_click", "event_item_click");
        page_venue_comment_list.put("event_comment_click", "event_comment_click");
        page_venue_comment_list.put("event_prise_click", "event_prise_click");
        //工作室评论列表
        page_work_room_comment_list.put("event_headImg_click", "event_headImg_click");
        //优惠卷列表
        page_coupon_list.put("event_item_click", "event_item_click");
        //优惠卷详情
        page_coupon_detail.put("event_share_click", "event_share_click");
        // Four of these keys share the event_venue_ prefix, and event_buy_click appears in no
        // other map.
        page_coupon_detail.put("event_venue_more_click", "event_venue_more_click");
        page_coupon_detail.put("event_venue_title_click", "event_venue_title_click");
        page_coupon_detail.put("event_venue_address_click", "event_venue_address_click");
        page_coupon_detail.put("event_venue_phone_click", "event_venue_phone_click");
        page_coupon_detail.put("event_recommend_item_click", "event_recommend_item_click");
        page_coupon_detail.put("event_buy_click", "event_buy_click");
        //优惠卷支付
        page_coupon_pay.put("event_payType_click", "event_payType_click");
        page_coupon_pay.put("event_weChatPay_click", "event_weChatPay_click");
        page_coupon_pay.put("event_aliPay_click", "event_aliPay_click");
        page_coupon_pay.put("event_yuePay_click", "event_yuePay_click");
        page_coupon_pay.put("event_close_click", "event_close_click");
        page_coupon_pay.put("event_discount_click", "event_discount_click");
        page_coupon_pay.put("event_discount_item_click", "event_discount_item_click");
        page_coupon_pay.put("event_discount_cancle_click", "event_discount_cancle_click");
        page_coupon_pay.put("event_discount_close_click", "event_discount_close_click");
        page_coupon_pay.put("event_num_click", "event_num_click");
        page_coupon_pay.put("event_num_add_click", "event_num_add_click");
        page_coupon_pay.put("event_num_minus_click", "event_num_minus_click");
        page_coupon_pay.put("event_surePay_click", "event_surePay_click");
        //优惠卷支付成功
        page_coupon_pay_success.put("event_more_click", "event_more_click");
        page_coupon_pay_success.put("event_recommend_item_click", "event_recommend_item_click");
        //练习列表
        page_skill_list.put("event_item_click", "event_item_click");
        //练习详情
        page_skill_detail.put("event_item_click", "event_item_click");
        //我的课程列表
        page_mine_lesson_list.put("event_item_click", "event_item_click");
        page_mine_lesson_list.put("event_refunded_click", "event_refunded_click");
        page_mine_lesson_list.put("event_all_click", "event_all_click");
        page_mine_lesson_list.put("event_await_click", "event_await_click");
        page_mine_lesson_list.put("event_ok_click", "event_ok_click");
        page_mine_lesson_list.put("event_cancle_click", "event_cancle_click");
        //课程退款详情
        page_lesson_refund_detail.put("event_affirm_click", "event_affirm_click");
        //我报名的课程详情
        page_mine_join_lesson_detail.put("event_coach_click", "event_coach_click");
        page_mine_join_lesson_detail.put("event_comment_click", "event_comment_click");
        page_mine_join_lesson_detail.put("event_venue_address_click", "event_venue_address_click");
        page_mine_join_lesson_detail.put("event_consult_click", "event_consult_click");
        page_mine_join_lesson_detail.put("event_lessonCancle_click", "event_lessonCancle_click");
        page_mine_join_lesson_detail.put("event_lessonCode_click", "event_lessonCode_click");
        page_mine_join_lesson_detail.put("event_refunded_click", "event_refunded_click");
        page_mine_join_lesson_detail.put("event_share_click", "event_share_click");
        page_mine_join_lesson_detail.put("event_chat_click", "event_chat_click");
        page_mine_join_lesson_detail.put("event_lesson_label_click", "event_lesson_label_click");
        page_mine_join_lesson_detail.put("event_signup_list_click", "event_signup_list_click");
        page_mine_join_lesson_detail.put("event_signup_user_detail_click", "event_signup_user_detail_click");
        page_mine_join_lesson_detail.put("event_to_refund_detail_click", "event_to_refund_detail_click");
        //我发布的课程列表
        page_mine_release_lesson_list.put("event_item_click", "event_item_click");
        page_mine_release_lesson_list.put("event_all_click", "event_all_click");
        page_mine_release_lesson_list.put("event_await_click", "event_await_click");
        page_mine_release_lesson_list.put("event_ok_click", "event_ok_click");
        page_mine_release_lesson_list.put("event_cancle_click", "event_cancle_click");
        //我发布的课程列表详情
        page_mine_release_lesson_detail.put("event_signup_list_click", "event_signup_list_click");
        page_mine_release_lesson_detail.put("event_signup_user_detail_click", "event_signup_user_detail_click");
        page_mine_release_lesson_detail.put("event_coach_click", "event_coach_click");
        page_mine_release_lesson_detail.put("event_comment_click", "event_comment_click");
        page_mine_release_lesson_detail.put("event_venue_click", "event_venue_click");
        page_mine_release_lesson_detail.put("event_dissolveLesson_click", "event_dissolveLesson_click");
        page_mine_release_lesson_detail.put("event_invitePeople_click", "event_invitePeople_click");
        page_mine_release_lesson_detail.put("event_verifyLessonCode_click", "event_verifyLessonCode_click");
        page_mine_release_lesson_detail.put("event_scanLessonCode_click", "event_scanLessonCode_click");
        page_mine_release_lesson_detail.put("event_inputLessonCode_click", "event_inputLessonCode_click");
        page_mine_release_lesson_detail.put("event_share_click", "event_share_click");
        page_mine_release_lesson_detail.put("event_chat_click", "event_chat_click");
        page_mine_release_lesson_detail.put("event_lesson_label_click", "event_lesson_label_click");
        page_mine_release_lesson_detail.put("event_release_again_click", "event_release_again_click");
        //我的优惠卷
        page_mine_coupon_list.put("event_item_click", "event_item_click");
        page_mine_coupon_list.put("event_use_click", "event_use_click");
        page_mine_coupon_list.put("event_comment_click", "event_comment_click");
        page_mine_coupon_list.put("event_ok_click", "event_ok_click");
        page_mine_coupon_list.put("event_code_click", "event_code_click");
        // Repeats event_comment_click from three lines above, so the map's size does not grow
        // here.
        page_mine_coupon_list.put("event_comment_click", "event_comment_click");
        page_mine_coupon_list.put("event_refund_detail_click", "event_refund_detail_click");
        //更多文章
        page_find_recommend_article.put("event_tab_change", "event_tab_change");
        page_find_recommend_article.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_find_recommend_article.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_find_recommend_article.put("event_refresh", "event_refresh");
        page_find_recommend_article.put("event_load_more", "event_load_more");
        //热门话题
        page_topic_list.put("event_item_click", "event_item_click");
        page_topic_list.put("event_rank_click", "event_rank_click");
        page_topic_list.put("event_search_click", "event_search_click");
        page_topic_list.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_topic_list.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_topic_list.put("event_refresh", "event_refresh");
        page_topic_list.put("event_load_more", "event_load_more");
        //话题排行
        page_topic_rank.put("event_item_click", "event_item_click");
        page_topic_rank.put("event_search_click", "event_search_click");
        //话题大列表详情
        page_topic_master_detail.put("event_item_click", "event_item_click");
        // event_new_click and event_hot_click appear only in this map.
        page_topic_master_detail.put("event_new_click", "event_new_click");
        page_topic_master_detail.put("event_hot_click", "event_hot_click");
        page_topic_master_detail.put("event_share_click", "event_share_click");
        page_topic_master_detail.put("event_headImg_click", "event_headImg_click");
        page_topic_master_detail.put("event_join_click", "event_join_click");
        page_topic_master_detail.put("event_prise_click", "event_prise_click");
        page_topic_master_detail.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_topic_master_detail.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_topic_master_detail.put("event_refresh", "event_refresh");
        page_topic_master_detail.put("event_load_more", "event_load_more");
        //话题详情
        page_topic_detail.put("event_share_click", "event_share_click");
        page_topic_detail.put("event_headImg_click", "event_headImg_click");
        page_topic_detail.put("event_praisePeople_click", "event_praisePeople_click");
        page_topic_detail.put("event_praise_click", "event_praise_click");
        page_topic_detail.put("event_attention_click", "event_attention_click");
        page_topic_detail.put("event_comment_click", "event_comment_click");
        page_topic_detail.put("event_sureComment_click", "event_sureComment_click");
        //话题详情点赞列表
        page_topic_prise_list.put("event_item_click", "event_item_click");
        //话题详情评论列表
        page_topic_comment_list.put("event_headImg_click", "event_headImg_click");
        page_topic_comment_list.put("event_item_click", "event_item_click");
        page_topic_comment_list.put("event_comment_click", "event_comment_click");
        page_topic_comment_list.put("event_prise_click", "event_prise_click");
        //动态详情页
        page_dynamic_detail.put("event_share_click", "event_share_click");
        page_dynamic_detail.put("event_headImg_click", "event_headImg_click");
        page_dynamic_detail.put("event_praisePeople_click", "event_praisePeople_click");
        page_dynamic_detail.put("event_praise_click", "event_praise_click");
        page_dynamic_detail.put("event_attention_click", "event_attention_click");
        page_dynamic_detail.put("event_comment_click", "event_comment_click");
        page_dynamic_detail.put("event_sureRecomment_click", "event_sureRecomment_click");
        //动态详情点赞列表
        page_dynamic_prise_list.put("event_item_click", "event_item_click");
        //动态详情评论列表
        page_dynamic_comment_list.put("event_headImg_click", "event_headImg_click");
        page_dynamic_comment_list.put("event_item_click", "event_item_click");
        page_dynamic_comment_list.put("event_comment_click", "event_comment_click");
        page_dynamic_comment_list.put("event_prise_click", "event_prise_click");
        //视频播放列表
        page_video_play_list.put("event_comment_click", "event_comment_click");
        page_video_play_list.put("event_sureComment_click", "event_sureComment_click");
        page_video_play_list.put("event_praise_click", "event_praise_click");
        page_video_play_list.put("event_headImg_click", "event_headImg_click");
        page_video_play_list.put("event_publish_click", "event_publish_click");
        page_video_play_list.put("event_attention_user_click", "event_attention_user_click");
        //视频评论列表
        page_video_comment_list.put("event_headImg_click", "event_headImg_click");
        page_video_comment_list.put("event_item_click", "event_item_click");
        page_video_comment_list.put("event_comment_click", "event_comment_click");
        page_video_comment_list.put("event_prise_click", "event_prise_click");
        //文章点赞列表
        page_article_prise_list.put("event_isFollow_click", "event_isFollow_click");
        page_article_prise_list.put("event_item_click", "event_item_click");
        //文章评论列表
        page_article_comment_list.put("event_headImg_click", "event_headImg_click");
        page_article_comment_list.put("event_item_click", "event_item_click");
        page_article_comment_list.put("event_comment_click", "event_comment_click");
        page_article_comment_list.put("event_prise_click", "event_prise_click");
        //文章详情页
        page_article_detail.put("event_share_click", "event_share_click");
        page_article_detail.put("event_isFollow_click", "event_isFollow_click");
        page_article_detail.put("event_reward_click", "event_reward_click");
        page_article_detail.put("event_reward_close_click", "event_reward_close_click");
        page_article_detail.put("event_reward_confirm_click", "event_reward_confirm_click");
        page_article_detail.put("event_article_isLike_click", "event_article_isLike_click");
        page_article_detail.put("event_collection_click", "event_collection_click");
        page_article_detail.put("event_release_click", "event_release_click");
        page_article_detail.put("event_comment_isLike_click", "event_comment_isLike_click");
        //更多推荐文章
        page_article_list.put("event_item_click", "event_item_click");
        //所有活动列表
        page_all_activity_list.put("event_tab_newest_click", "event_tab_newest_click");
        page_all_activity_list.put("event_tab_recommend_click", "event_tab_recommend_click");
        page_all_activity_list.put("event_tab_nearby_click", "event_tab_nearby_click");
        page_all_activity_list.put("event_tab_filtrate_click", "event_tab_filtrate_click");
        page_all_activity_list.put("event_tab_filtrate_sportType_click", "event_tab_filtrate_sportType_click");
        page_all_activity_list.put("event_item_click", "event_item_click");
        page_all_activity_list.put("event_search_click", "event_search_click");
        page_all_activity_list.put("event_fingerUp_scroll", "event_fingerUp_scroll");
        page_all_activity_list.put("event_fingerDown_scroll", "event_fingerDown_scroll");
        page_all_activity_list.put("event_refresh", "event_refresh");
        page_all_activity_list.put("event_load_more", "event_load_more");
        //活动详情列表
        page_activity_detail.put("event_share_click", "event_share_click");
        page_activity_detail.put("event_report_click", "event_report_click");
        page_activity_detail.put("event_groupChat_click", "event_groupChat_click");
        page_activity_detail.put("event_remove_click", "event_remove_click");
        page_activity_detail.put("event_modification_click", "event_modification_click");
        page_activity_detail.put("event_signup_click", "event_signup_click");
        page_activity_detail.put("event_signin_click", "event_signin_click");
        page_activity_detail.put("event_map_click", "event_map_click");
        page_activity_detail.put("event_all_signUp_click", "event_all_signUp_click");
        page_activity_detail.put("event_sponsor_click =", "event_sponsor_click =");
        page_activity_detail.put("event_activity_img_click", "event_activity_img_click");
        page_activity_detail.put("event_activity_isLike_click", "event_activity_isLike_click");
        page_activity_detail.put("event_collection_click", "event_collection_click");
        page_activity_detail.put("event_comment_click", "event_comment_click");
        page_activity_detail.put("event_pic_upload_click", "event_pic_upload_click");
        //活动信息填写
        page_activity_singup_input_infor.put("event_signUp_click", "event_signUp_click");
        //报名-统计金额
        page_activity_signup_count_fee.put("event_add_reduce_click", "event_add_reduce_click");
        page_activity_signup_count_fee.put("event_num_confirm_click", "event_num_confirm_click");
        //支付页面
        page_activity_signup_pay.put("event_pay_mode_click", "event_pay_mode_click");
        page_activity_signup_pay.put("event_alipay_click", "event_alipay_click");
        page_activity_signup_pay.put("event_wx_click", "event_wx_click");
        page_activity_signup_pay.put("event_balance_click", "event_balance_click");
        page_activity_signup_pay.put("event_affirm_click", "event_affirm_click");
        //支付成功页面
        page_activity_pay_success.put("event_complete_click", "event_complete_click");
        page_activity_pay_success.put("event_detail_click", "event_detail_click");
        page_activity_pay_success.put("event_share_click", "event_share_click");
        page_activity_pay_success.put("event_invitation_click", "event_invitation_click");
        //活动报名列表页
        page_activity_signup_list.put("event_item_click", "event_item_click");
        //活动关注列表页
        page_activity_attention_list.put("event_item_click", "event_item_click");
        //活动相册
        page_activity_album.put("event_addImg_click", "event_addImg_click");
        page_activity_album.put("event_deleteImg_click", "event_deleteImg_click");
        page_activity_album.put("event_bigImg_click", "event_bigImg_click");
        // This put fills page_activity_prise_list, not page_activity_album, so the album map ends
        // with three entries and the prise-list map with one.
        page_activity_prise_list.put("event_isFollow_click", "event_isFollow_click");
        //活动评论列表
        page_activity_comment_list.put("event_headImg_click", "event_headImg_click");
        page_activity_comment_list.put("event_item_click", "event_item_click");
        page_activity_comment_list.put("event_comment_click", "event_comment_click");
        page_activity_comment_list.put("event_prise_click", "event_prise_click");
        //我报名的活动列表
        page_ming_signup_activity_list.put("event_tab_all_click", "event_tab_all_click");
        page_ming_signup_activity_list.put("event_tab_takePartIn_click", "event_tab_takePartIn_click");
        page_ming_signup_activity_list.put("event_tab_ok_click", "event_tab_ok_click");
        page_ming_signup_activity_list.put("event_item_click", "event_item_click");
        //我发布的活动列表
        page_mine_release_activity_list.put("event_item_click", "event_item_click");
        page_mine_release_activity_list.put("event_all_click", "event_all_click");
        page_mine_release_activity_list.put("event_check_click", "event_check_click");
        page_mine_release_activity_list.put("event_no_click", "event_no_click");
        page_mine_release_activity_list.put("event_ok_click", "event_ok_click");
        //活动管理
        page_activity_manager.put("event_activity_detail_click", "event_activity_detail_click");
        page_activity_manager.put("event_signup_manager_click", "event_signup_manager_click");
        page_activity_manager.put("event_attention_manager_click", "event_attention_manager_click");
        page_activity_manager.put("event_modification_click", "event_modification_click");
        page_activity_manager.put("event_share_click", "event_share_click");
        page_activity_manager.put("event_invitation_click", "event_invitation_click");
        page_activity_manager.put("event_release_again_click", "event_release_again_click");
        page_activity_manager.put("event_award_click", "event_award_click");
        page_activity_manager.put("event_get_award_list_click", "event_get_award_list_click");
        page_activity_manager.put("event_release_red_package_click", "event_release_red_package_click");
        page_activity_manager.put("event_delete_click", "event_delete_click");
        page_activity_manager.put("event_album_click", "event_album_click");
        //活动邀请管理员
        page_activity_invitation.put("event_shre_click", "event_shre_click");
        // event_shre_click and event_share_click are different strings, so only the spelling put
        // here matches in this map.
        page_activity_invitation.put("event_switch_click", "event_switch_click");
        //设置奖项
        page_activity_award_set.put("event_affirm_click", "event_affirm_click");
        //中奖列表
        page_activity_award_get_list.put("event_item_click", "event_item_click");
        //发布红包页
        page_activity_release_redpacket.put("event_affirm_click", "event_affirm_click");
        //抢红包页
        page_activity_qiang_redpacket.put("event_share_click", "event_share_click");
        page_activity_qiang_redpacket.put("event_immediately_rob_click", "event_immediately_rob_click");
        page_activity_qiang_redpacket.put("event_steal_click", "event_steal_click");
        //领取红包游戏页
        page_activity_redpacket_game.put("event_item_click", "event_item_click");
        //领取红包页
        page_activity_redpacket_open.put("event_affirm_click", "event_affirm_click");
        page_activity_redpacket_open.put("event_share_click", "event_share_click");
        //刮刮卡页
        page_activity_award_guaguaka.put("event_affirm_click", "event_affirm_click");
        //消息中心页
        page_message_center.put("event_lesson_click", "event_lesson_click");
        // Of these eight keys, event_chat_click is the only one for which no page_message_ map
        // exists.
        page_message_center.put("event_activity_click", "event_activity_click");
        page_message_center.put("event_coupon_click", "event_coupon_click");
        page_message_center.put("event_discount_click", "event_discount_click");
        page_message_center.put("event_attention_click", "event_attention_click");
        page_message_center.put("event_comment_click", "event_comment_click");
        page_message_center.put("event_prise_click", "event_prise_click");
        page_message_center.put("event_chat_click", "event_chat_click");
        //课程消息详情
        page_message_lesson.put("event_item_click", "event_item_click");
        page_message_lesson.put("event_headImg_click", "event_headImg_click");
        //活动消息
        page_message_activity.put("event_item_click", "event_item_click");
        page_message_activity.put("event_headImg_click", "event_headImg_click");
        //优惠卷消息
        page_message_coupon.put("event_item_click", "event_item_click");
        page_message_coupon.put("event_headImg_click", "event_headImg_click");
        //折扣消息
        page_message_discount.put("event_item_click", "event_item_click");
        page_message_discount.put("event_headImg_click", "event_headImg_click");
        //关注消息
        page_message_attention.put("event_item_click", "event_item_click");
        page_message_attention.put("event_headImg_click", "event_headImg_click");
        page_message_attention.put("event_isFollow_click", "event_isFollow_click");
        //评论
        page_message_comment.put("event_item_click", "event_item_click");
        page_message_comment.put("event_headImg_click", "event_headImg_click");
        page_message_comment.put("event_comment_click", "event_comment_click");
        //点赞
        page_message_prise.put("event_item_click", "event_item_click");
        page_message_prise.put("event_headImg_click", "event_headImg_click");
        //聊天群组消息
        page_chat_group.put("event_item_click", "event_item_click");
        //聊天消息
        page_chat_list.put("event_item_click", "event_item_click");
        //用户详情
        page_user_detail.put("event_tab_all_click", "event_tab_all_click");
        // The tab keys event_tab_article_click and event_tab_topic_click are also put into
        // page_mine_collect.
        page_user_detail.put("event_tab_article_click", "event_tab_article_click");
        page_user_detail.put("event_tab_topic_click", "event_tab_topic_click");
        page_user_detail.put("event_tab_activity_click", "event_tab_activity_click");
        page_user_detail.put("event_item_click", "event_item_click");
        page_user_detail.put("event_share_click", "event_share_click");
        page_user_detail.put("event_label_click", "event_label_click");
        page_user_detail.put("event_attention_personal_click", "event_attention_personal_click");
        page_user_detail.put("event_fans_click", "event_fans_click");
        //大咖列表
        page_daren_list.put("event_item_click", "event_item_click");
        page_daren_list.put("event_isFollow_click", "event_isFollow_click");
        //用户关注列表
        page_user_attention_list.put("event_item_click", "event_item_click");
        //用户粉丝列表
        page_user_fans_list.put("event_item_click", "event_item_click");
        page_user_fans_list.put("event_isFollow_click", "event_isFollow_click");
        //修改用户信息
        page_modification_user_info.put("event_tab_participant_click", "event_tab_participant_click");
        // The participant and sponsor groups are told apart only by key prefix; all fifteen live
        // in one map.
        page_modification_user_info.put("event_tab_sponsor_click", "event_tab_sponsor_click");
        page_modification_user_info.put("event_participant_headImg_click", "event_participant_headImg_click");
        page_modification_user_info.put("event_participant_nick_click", "event_participant_nick_click");
        page_modification_user_info.put("event_participant_name_click", "event_participant_name_click");
        page_modification_user_info.put("event_participant_mine_QR_click", "event_participant_mine_QR_click");
        page_modification_user_info.put("event_participant_gender_click", "event_participant_gender_click");
        page_modification_user_info.put("event_participant_birthday_click", "event_participant_birthday_click");
        page_modification_user_info.put("event_participant_location_click", "event_participant_location_click");
        page_modification_user_info.put("event_participant_phoneNum_click", "event_participant_phoneNum_click");
        page_modification_user_info.put("event_participant_sports_click", "event_participant_sports_click");
        page_modification_user_info.put("event_sponsor_name_click", "event_sponsor_name_click");
        page_modification_user_info.put("event_sponsor_logo_click", "event_sponsor_logo_click");
        page_modification_user_info.put("event_sponsor_introduce_click", "event_sponsor_introduce_click");
        page_modification_user_info.put("event_sponsor_slogan_click", "event_sponsor_slogan_click");
        //个人二维码页
        page_mine_QR.put("event_refresh_click", "event_refresh_click");
        //我的等级
        page_mine_grade.put("event_grade_rule_click", "event_grade_rule_click");
        page_mine_grade.put("event_up_tequan_click", "event_up_tequan_click");
        //成长值规则
        page_grade_rule.put("event_introduce_click", "event_introduce_click");
        page_grade_rule.put("event_item_click", "event_item_click");
        //升级特权
        page_up_tequan.put("event_tab_novice_click", "event_tab_novice_click");
        // Five tab keys precede event_item_click; event_tab_consumption_click is also a key in
        // page_wallet_mingxi.
        page_up_tequan.put("event_tab_participation_click", "event_tab_participation_click");
        page_up_tequan.put("event_tab_share_click", "event_tab_share_click");
        page_up_tequan.put("event_tab_userIncentive_click", "event_tab_userIncentive_click");
        page_up_tequan.put("event_tab_consumption_click", "event_tab_consumption_click");
        page_up_tequan.put("event_item_click", "event_item_click");
        //我的钱包
        page_mine_wallet.put("event_detailed_click", "event_detailed_click");
        // event_recharge_click, event_cashWithdrawal_click and event_commonProblem_click also
        // appear in page_chongzhi or page_user_tixian.
        page_mine_wallet.put("event_recharge_click", "event_recharge_click");
        page_mine_wallet.put("event_cashWithdrawal_click", "event_cashWithdrawal_click");
        page_mine_wallet.put("event_contact_click", "event_contact_click");
        page_mine_wallet.put("event_commonProblem_click", "event_commonProblem_click");
        //用户充值
        page_chongzhi.put("event_recharge_click", "event_recharge_click");
        //用户提现
        page_user_tixian.put("event_cashWithdrawal_click", "event_cashWithdrawal_click");
        page_user_tixian.put("event_wxAccount_click", "event_wxAccount_click");
        page_user_tixian.put("event_feeDetail_click", "event_feeDetail_click");
        page_user_tixian.put("event_confirm_click", "event_confirm_click");
        page_user_tixian.put("event_commonProblem_click", "event_commonProblem_click");
        //商家提现
        page_merchant_tixian.put("event_select_bank_click", "event_select_bank_click");
        // Together with the first put of this group, these make six entries.
        page_merchant_tixian.put("event_select_wx_click", "event_select_wx_click");
        page_merchant_tixian.put("event_bind_wx_click", "event_bind_wx_click");
        page_merchant_tixian.put("event_all_tixian_click", "event_all_tixian_click");
        page_merchant_tixian.put("event_affirm_click", "event_affirm_click");
        page_merchant_tixian.put("event_question_click", "event_question_click");
        //钱包流水记录
        page_wallet_mingxi.put("event_tab_consumption_click", "event_tab_consumption_click");
        page_wallet_mingxi.put("event_tab_income_click", "event_tab_income_click");
        page_wallet_mingxi.put("event_tab_recharge_click", "event_tab_recharge_click");
        page_wallet_mingxi.put("event_tab_cashWithdrawal_click", "event_tab_cashWithdrawal_click");
        //健值详情
        page_mine_var.put("event_explain_click", "event_explain_click");
        page_mine_var.put("event_detailed_click", "event_detailed_click");
        page_mine_var.put("event_earn_click", "event_earn_click");
        //健值说明
        page_var_explain.put("event_tmWhat_click", "event_tmWhat_click");
        page_var_explain.put("event_earn_click", "event_earn_click");
        page_var_explain.put("event_useExplain_click", "event_useExplain_click");
        //健值如何赚取
        page_earn_var.put("event_item_click", "event_item_click");
        //推荐达人
        page_recommend_daren.put("event_record_click", "event_record_click");
        // event_submit_click is also the single entry of page_help_you_do, page_quick_signup and
        // page_set_opinion_feedback, so those three maps compare equal to each other.
        page_recommend_daren.put("event_submit_click", "event_submit_click");
        //帮你干
        page_help_you_do.put("event_submit_click", "event_submit_click");
        //折扣列表
        page_mine_discount_list.put("event_explain_click", "event_explain_click");
        page_mine_discount_list.put("event_item_click", "event_item_click");
        //我的关注
        page_mine_attention.put("event_tab_friend_click", "event_tab_friend_click");
        page_mine_attention.put("event_tab_venue_click", "event_tab_venue_click");
        page_mine_attention.put("event_tab_activity_click", "event_tab_activity_click");
        page_mine_attention.put("event_item_click", "event_item_click");
        //我的收藏
        page_mine_collect.put("event_tab_topic_click", "event_tab_topic_click");
        page_mine_collect.put("event_tab_article_click", "event_tab_article_click");
        page_mine_collect.put("event_item_click", "event_item_click");
        //我的奖励
        page_mine_award_list.put("event_item_click", "event_item_click");
        //快速报名表
        page_quick_signup.put("event_submit_click", "event_submit_click");
        //设置
        page_set.put("event_push_click", "event_push_click");
        // event_refresh_click is also the single entry of page_mine_QR.
        page_set.put("event_refresh_click", "event_refresh_click");
        page_set.put("event_about_click", "event_about_click");
        page_set.put("event_problem_click", "event_problem_click");
        page_set.put("event_opinion_click", "event_opinion_click");
        page_set.put("event_statement_click", "event_statement_click");
        page_set.put("event_cache_click", "event_cache_click");
        //通知设置
        page_set_notification.put("event_push_click", "event_push_click");
        //意见反馈
        page_set_opinion_feedback.put("event_submit_click", "event_submit_click");
        //图文发布
        page_release_dynamic.put("event_addImg_click", "event_addImg_click");
        page_release_dynamic.put("event_label_click", "event_label_click");
        page_release_dynamic.put("event_release_click", "event_release_click");
        //视频发布
        page_release_video.put("event_label_click", "event_label_click");
        page_release_video.put("event_release_click", "event_release_click");
        //page_release_topic
        page_release_topic.put("event_addImg_click", "event_addImg_click");
        // page_release_topic is the only release map that holds event_topic_click besides its
        // label and release keys.
        page_release_topic.put("event_label_click", "event_label_click");
        page_release_topic.put("event_release_click", "event_release_click");
        page_release_topic.put("event_topic_click", "event_topic_click");
        //发布经验-页面
        page_release_experence.put("event_label_click", "event_label_click");
        page_release_experence.put("event_release_click", "event_release_click");
        //选择标签及其他
        page_release_experence_select_mark.put("event_label_click", "event_label_click");
        //正文
        page_release_experence_zhengwen.put("event_confirm_click", "event_confirm_click");
        //发布文章
        page_release_article.put("event_label_click", "event_label_click");
        page_release_article.put("event_release_click", "event_release_click");
        //选择标签及其他
        page_release_article_select_mark.put("event_label_click", "event_label_click");
        //正文
        page_release_article_zhengwen.put("event_confirm_click", "event_confirm_click");
        //发布活动
        page_release_activity.put("event_next_click", "event_next_click");
        //填写更多信息
        page_release_activity_more_set.put("event_preview_click", "event_preview_click");
        // event_release_click is put into several release maps and into page_article_detail, each
        // an independent entry.
        page_release_activity_more_set.put("event_release_click", "event_release_click");
        //活动规则
        page_release_activity_rule.put("event_affirm_click", "event_affirm_click");
        //新建课程页，第一页
        page_release_lesson.put("event_next_click", "event_next_click");
        //新建课程页，第二页
        page_release_lesson_next.put("event_preview_click", "event_preview_click");
        page_release_lesson_next.put("event_affirm_click", "event_affirm_click");
        //发现更多大咖列表页
        page_find_more_daren_list.put("event_cancle_click", "event_cancle_click");
        // page_find_more_daren_list has four entries. Its event_item_attention_click is also a key
        // in page_tab_find_attention.
        page_find_more_daren_list.put("event_all_attention_click", "event_all_attention_click");
        page_find_more_daren_list.put("event_item_attention_click", "event_item_attention_click");
        page_find_more_daren_list.put("event_item_click", "event_item_click");
        //推送
        page_tui_song.put("event_tuisong_click", "event_tuisong_click");
    }
}
