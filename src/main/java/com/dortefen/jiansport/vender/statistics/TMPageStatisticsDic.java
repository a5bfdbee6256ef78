/*
 * Holds the fixed label strings that name app pages and tabs in statistics records, one public
 * static final String per label, with no state or logic. TMStatisticsHelper accepts any String as
 * a page label, current page or click label, so nothing ties a value here to a screen or checks
 * that a label comes from this list. Only the string value travels in a request; the field name
 * exists only in source.
 */
package com.dortefen.jiansport.vender.statistics;

/**
 * Plain constant holder. Each field is a static final String set from a literal, so Java treats it
 * as a compile-time constant and copies the value into every class that reads it. A changed value
 * takes effect in a caller only after that caller is recompiled.
 */
public class TMPageStatisticsDic {

    /**
     * 发现-推荐页面
     */
    public static final String page_find_recommend_article = "page_find_recommend_article";

    /**
     * 发现-关注页面
     */
    public static final String page_user_attention_list = "page_user_attention_list";

    /**
     * 活动-列表
     */
    public static final String page_all_activity_list = "page_all_activity_list";
    /**
     * 场地-列表
     */
    public static final String page_venue_list = "page_venue_list";


    /**
     * There is no Javadoc here. The meaning of this label comes only from the places that pass it.
     */
    public static final String page_share_app = "page_share_app";

    /**
     * 我的-课程
     */
    public static final String page_mine_lesson_list = "page_mine_lesson_list";

    /**
     * 活动-报名时输入信息
     */
    public static final String page_activity_singup_input_infor = "page_activity_singup_input_infor";
    /**
     * 活动-支付页面
     */
    public static final String page_activity_signup_pay = "page_activity_singup_pay";
    /**
     * 活动-报名成功
     */
    public static final String page_activity_pay_success = "page_activity_pay_success";

    /**
     * 活动-领取优惠页面
     */
    public static final String page_mine_coupon_list = "page_mine_coupon_list";

    /**
     * A new label needs only a new field like this one. No enum, array or registry in this class
     * lists the constants, so declaration order and count affect nothing.
     */
    public static final String page_quick_signup = "page_quick_signup";
    /**
     * 活动-收藏列表
     */
    public static final String page_mine_collect = "page_mine_collect";

    /**
     * The page_tab_ labels are separate strings from the page_ labels with similar names. String
     * comparison is exact, so a record tagged with one never equals a record tagged with the
     * other.
     */
    public static final String page_tab_find = "page_tab_find";
    public static final String page_tab_find_attention = "page_tab_find_attention";
    public static final String page_tab_find_recommend = "page_tab_find_recommend";

    public static final String page_tab_mine = "page_tab_mine";
    /**
     * 我的-页面
     */
    public static final String page_mine_var = "page_mine_var";

    /**
     * Changing a value renames the label in every record sent after the change, while records sent
     * before keep the old string. Renaming the field alone changes nothing that is sent.
     */
    public static final String page_mine_attention = "page_mine_attention";
    public static final String page_chongzhi = "page_chongzhi";
    public static final String page_chongzhi_success = "page_chongzhi_success";

    public static final String page_tab_lesson = "page_tab_lesson";

    /**
     * Both the tab label and the page label for home exist side by side. Choosing one or the other
     * is left to the caller; this class does not relate them.
     */
    public static final String page_tab_home = "page_tab_home";
    public static final String page_home = "page_home";
    public static final String page_chat_list = "page_chat_list";
    public static final String page_chat_group = "page_chat_group";

    public static final String page_tab_venue = "page_tab_venue";
    public static final String page_signin = "page_signin";

    /**
     * Labels are compared as exact, case-sensitive strings. The upper-case part of this value must
     * stay as written, because a lower-case spelling would be a different label.
     */
    public static final String page_mine_QR = "page_mine_QR";

    public static final String page_mine_wallet = "page_mine_wallet";
    public static final String page_var_mingxi = "page_var_mingxi";
    public static final String page_var_explain = "page_var_explain";
    public static final String page_earn_var = "page_earn_var";
    public static final String page_wallet_mingxi = "page_wallet_mingxi";

    public static final String page_mine_grade = "page_mine_grade";
    public static final String page_grade_rule = "page_grade_rule";
    public static final String page_mine_discount_list = "page_mine_discount_list";
    public static final String page_mine_award_list = "page_mine_award_list";
    public static final String page_mine_release_lesson_list = "page_mine_release_lesson_list";
    public static final String page_mine_release_activity_list = "page_mine_release_activity_list";

    public static final String page_ming_signup_activity_list = "page_ming_signup_activity_list";
    public static final String page_mine_join_lesson_detail = "page_mine_join_lesson_detail";
    public static final String page_mine_release_lesson_detail = "page_mine_release_lesson_detail";

    public static final String page_tixian_problem = "page_tixian_problem";
    public static final String page_tixian_success = "page_tixian_success";

    public static final String page_sport_count = "page_sport_count";
    public static final String page_sport_count_rank = "page_sport_count_rank";

    /**
     * Keep values distinct across the whole class. Two constants holding the same string would
     * produce records that cannot be told apart.
     */
    public static final String page_set = "page_set";
    public static final String page_set_about_jiansport = "page_set_about_jiansport";
    public static final String page_set_rule = "page_set_rule";
    public static final String page_jian_sport_rule = "page_jian_sport_rule";

    public static final String page_set_notification = "page_set_notification";
    public static final String page_set_opinion_feedback = "page_set_opinion_feedback";
    public static final String page_normal_problem = "page_normal_problem";

    public static final String page_modification_user_info = "page_modification_user_info";

    public static final String page_activity_manager = "page_activity_manager";
    public static final String page_activity_signup_count_fee = "page_activity_singup_count_fee";
    public static final String page_activity_signup_list = "page_activity_signup_list";

    /**
     * These are ordinary labels like the rest. Nothing here marks which pages belong to which kind
     * of user, so any such grouping exists only in the names.
     */
    public static final String page_merchant_login = "page_merchant_login";
    public static final String page_merchant_froget_password = "page_merchant_froget_password";
    public static final String page_merchant_froget_password_next = "page_merchant_froget_password_next";
    public static final String page_merchant_tixian = "page_merchant_tixian";

    public static final String page_message_center = "page_message_center";
    public static final String page_message_coupon = "page_message_coupon";
    public static final String page_message_lesson = "page_message_lesson";
    public static final String page_message_discount = "page_message_discount";
    public static final String page_message_attention = "page_message_attention";
    public static final String page_message_activity = "page_message_activity";
    public static final String page_message_comment = "page_message_comment";
    public static final String page_message_prise = "page_message_prise";

    public static final String page_all_lesson = "page_all_lesson";

    public static final String page_lesson_comment_list = "page_lesson_comment_list";


    /**
     * TMStatisticsHelper.page skips a record only when the label is exactly the empty string. Any
     * non-empty value here passes that check and is posted, as long as noStatistics is unset.
     */
    public static final String page_login = "page_login";
    public static final String page_login_problem = "page_login_problem";

    public static final String page_activity_detail = "page_activity_detail";
    public static final String page_activity_comment_list = "page_activity_comment_list";

    public static final String page_activity_prise_list = "page_activity_prise_list";
    public static final String page_activity_attention_list = "page_activity_attention_list";
    public static final String page_activity_invitation = "page_activity_invitation";
    public static final String page_normal_lesson_detail = "page_normal_lesson_detail";

    public static final String page_activity_award_set = "page_activity_award_set";
    public static final String page_activity_award_guaguaka = "page_activity_award_guaguaka";
    public static final String page_activity_award_get_list = "page_activity_award_get_list";

    public static final String page_lesson_list = "page_lesson_list";
    public static final String page_release = "page_release";
    public static final String page_release_video = "page_release_video";
    public static final String page_release_dynamic = "page_release_dynamic";
    public static final String page_release_lesson = "page_release_lesson";
    public static final String page_release_lesson_next = "page_release_lesson_next";
    public static final String page_release_activity = "page_release_activity";

    /**
     * Keep these names exactly as spelled, since the value is the label. Any edit to the
     * characters produces a new label rather than correcting the old one.
     */
    public static final String page_peisu_entrance = "page_peisu_entrance";
    public static final String page_peisu_shinei_run = "page_peisu_shinei_run";

    public static final String page_peisu_shiwai_jianbuzou = "page_peisu_shiwai_jianbuzou";
    public static final String page_peisu_shiwai_qixing = "page_peisu_shiwai_qixing";
    public static final String page_peisu_shiwai_run = "page_peisu_shiwai_run";

    public static final String page_peisu_sport_record = "page_peisu_sport_record";
    public static final String page_peisu_sport_record_detail = "page_peisu_sport_record_detail";

    public static final String page_daren_list = "page_daren_list";
    public static final String page_find_more_daren_list = "page_find_more_daren_list";
    public static final String page_venue_detail = "page_venue_detail";
    public static final String page_venue_comment_list = "page_venue_comment_list";
    public static final String page_lesson_order = "page_lesson_order";
    public static final String page_pingfen = "page_pingfen";

    public static final String page_lesson_pay = "page_lesson_pay";
    public static final String page_lesson_pay_success = "page_lesson_pay_success";

    public static final String page_lesson_refund_detail = "page_lesson_refund_detail";
    public static final String page_discount_explain = "page_discount_explain";
    public static final String page_recommend_daren = "page_recommend_daren";
    public static final String page_recommend_daren_record = "page_recommend_daren_record";
    public static final String page_up_tequan = "page_up_tequan";

    public static final String page_help_you_do = "page_help_you_do";
    public static final String page_release_article = "page_release_article";
    public static final String page_release_topic = "page_release_topic";
    public static final String page_release_experence = "page_release_experence";
    public static final String page_skill_list = "page_skill_list";
    public static final String page_work_room_detail = "page_work_room_detail";
    public static final String page_topic_master_detail = "page_topic_master_detail";
    public static final String page_topic_rank = "page_topic_rank";
    public static final String page_skill_detail = "page_skill_detail";
    public static final String page_topic_list = "page_topic_list";
    public static final String page_topic_detail = "page_topic_detail";


    /**
     * The list below has no grouping comments. Each field is read by name, so reordering or
     * regrouping lines changes nothing at run time.
     */
    public static final String page_user_detail = "page_user_detail";
    public static final String page_tui_song = "page_tui_song";
    public static final String page_coach_detail = "page_coach_detail";
    public static final String page_pic_browse = "page_pic_browse";
    public static final String page_activity_qiang_redpacket = "page_activity_qiang_redpacket";
    public static final String page_activity_redpacket_game = "page_activity_redpacket_game";
    public static final String page_activity_redpacket_open = "page_activity_redpacket_open";
    public static final String page_activity_album = "page_activity_album";
    public static final String page_activity_release_redpacket = "page_activity_release_redpacket";
    public static final String page_release_activity_select_sport_type = "page_release_activity_select_sport_type";
    public static final String page_release_activity_more_set = "page_release_activity_more_set";
    public static final String page_coach_comment_list = "page_coach_comment_list";
    public static final String page_work_room_comment_list = "page_work_room_comment_list";
    public static final String page_user_fans_list = "page_user_fans_list";
    public static final String page_user_tixian = "page_user_tixian";
    public static final String page_release_article_select_mark = "page_release_article_select_mark";
    public static final String page_release_article_zhengwen = "page_release_article_zhengwen";
    public static final String page_dynamic_comment_list = "page_dynamic_comment_list";
    public static final String page_topic_comment_list = "page_topic_comment_list";
    public static final String page_dynamic_detail = "page_dynamic_detail";
    public static final String page_topic_prise_list = "page_topic_prise_list";
    public static final String page_video_comment_list = "page_video_comment_list";
    public static final String page_release_experence_zhengwen = "page_release_experence_zhengwen";
    public static final String page_release_experence_select_mark = "page_release_experence_select_mark";
    public static final String page_release_activity_rule = "page_release_activity_rule";
    public static final String page_select_adress = "page_select_adress";
    public static final String page_release_activity_select_pic = "page_release_activity_select_pic";
    public static final String page_dynamic_prise_list = "page_dynamic_prise_list";
    public static final String page_article_comment_list = "page_article_comment_list";
    public static final String page_article_detail = "page_article_detail";
    public static final String page_article_list = "page_article_list";
    public static final String page_article_prise_list = "page_article_prise_list";
    public static final String page_coupon_detail = "page_coupon_detail";
    public static final String page_coupon_pay = "page_coupon_pay";
    public static final String page_coupon_pay_success = "page_coupon_pay_success";
    public static final String page_coupon_list = "page_coupon_list";
    public static final String page_coupon_comment_list = "  page_coupon_comment_list";
    /**
     * This is the last label. A new one can go anywhere in the class, because nothing depends on
     * the position of a field.
     */
    public static final String page_video_play_list = "page_video_play_list";
}
