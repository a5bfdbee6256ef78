/*
 * Declares a flat dictionary of public static final String constants. The file's own comments
 * describe them as custom event keys for usage statistics. Banner comments group the keys by
 * screen: login, merchant login, home, date ranges, messages, activities, online activities, red
 * packets, income pages, shared actions, participant profile, and a large catch-all section at the
 * end. There are no methods and no mutable state, so callers simply read the fields. Each
 * initializer is a string literal, which makes every field a compile-time constant that javac
 * copies into each class that references it. Most values repeat the field's own name, so a key
 * found in collected data can be traced back to its field by a text search.
 */
package com.dortefen.jiansport.vender.statistics;

/**
 * 统计（自定义事件）字典表
 */

public class TMEventStatisticsDicData {
    //********************登陆页**********************//
    public static final String event_wx_login_click = "event_wx_login_click";      //微信登陆
    /**
     * The capital QQ is part of the stored value. String.equals and string-keyed maps are
     * case-sensitive, so "event_qq_login_click" would be a different key. Changing the case of
     * this value, or any other here, changes the key that callers send.
     */
    public static final String event_QQ_login_click = "event_QQ_login_click";     //QQ登陆
    /**
     * Covers only the phone-and-password path. event_phone_click and event_bindingPhone_click in
     * the catch-all section hold different values and are separate keys.
     */
    public static final String event_phoneLogin_click = "event_phoneLogin_click";   //手机密码登陆
    /**
     * Marks only the entry into the merchant flow. Taps inside that flow use the
     * event_sellerLogin_ prefix in the next group, so a search on event_merchant_ alone finds just
     * this one key.
     */
    public static final String event_merchant_login_click = "event_merchant_login_click"; //商家登陆
    public static final String event_forget_password_click = "event_forget_password_click"; //忘记密码
    /**
     * Shares no prefix with the login keys above. A search for "login" in key names will miss
     * verification-code requests and the reset tap on the next line.
     */
    public static final String event_getVerificationCode_click = "event_getVerificationCode_click"; //获取验证码
    public static final String event_reset_click = "event_reset_click"; //重置
    //*********************商家登陆**********************//
    public static final String event_sellerLogin_rememberPSD_click = "event_sellerLogin_rememberPSD_click";  //记住密码
    /**
     * Separate from event_sellerLogin_rememberPSD_click on the line above and from
     * event_remember_password_click in the catch-all section. The three values differ, so a
     * remember-password tap is counted under whichever key the calling screen passes.
     */
    public static final String event_sellerLogin_click = "event_sellerLogin_click";  //登陆
    /**
     * Uses the seller prefix, so it is not equal to event_question_click in the income group or
     * event_problem_click in the word_image_text group, although all three are question-style
     * entries.
     */
    public static final String event_sellerLogin_question_click = "event_sellerLogin_question_click";  //问题
    //*********************首页**************//
    public static final String event_search_click = "event_search_click";  //搜索
    public static final String event_label_click = "event_label_click";  //搜索标签
    public static final String event_hot_click = "event_hot_click";  //热门
    public static final String event_nearby_click = "event_nearby_click";  //附近
    /**
     * Not the same value as event_tab_home_click in the tab_ family near the end. Code comparing
     * against one will not match the other, even though both relate to the home page.
     */
    public static final String event_home_click = "event_home_click";   //首页
    public static final String event_out_click = "event_out_click";  //线下
    public static final String event_invitation_click = "event_invitation_click";  //邀请
    public static final String event_activity_more_click = "event_activity_more_click";  //查看更多（活动）
    public static final String event_activity_item_click = "event_activity_item_click";  //活动item
    /**
     * The four discount keys cover one coupon choice at payment: opening the picker, selecting a
     * coupon, declining coupons, and closing the list. Each is a separate value, so a flow sends
     * one of them per step.
     */
    public static final String event_discount_click = "event_discount_click";  //活动 支付自定义用户优惠券
    public static final String event_discount_item_click = "event_discount_item_click";  //活动 支付时选择优惠券
    public static final String event_discount_cancle_click = "event_discount_cancle_click"; //活动 不使用优惠券
    public static final String event_discount_close_click = "event_discount_close_click"; //活动 关闭优惠券列表
    /**
     * event_prize_click and event_prise_click in the catch-all section differ by one letter, so
     * they are two separate keys. The comment here ties this one to sharing a coupon.
     */
    public static final String event_prize_click = "event_prize_click"; //奖品 分享优惠券
    public static final String event_detailed_click = "event_detailed_click"; //奖品 查看收支明细
    public static final String event_use_click = "event_use_click"; //奖品 使用


    /**
     * The training camp, coach hall and course keys that follow all use a _more_click /
     * _item_click pair. One key records the "see more" link and the other a tap on a single entry
     * in the same section.
     */
    public static final String event_train_more_click = "event_train_more_click"; //训练营更多
    public static final String event_train_item_click = "event_train_item_click"; //训练营item

    public static final String event_coach_more_click = "event_coach_more_click"; //教练堂更多
    public static final String event_coach_item_click = "event_coach_item_click"; //教练堂item

    public static final String event_lesson_more_click = "event_lesson_more_click"; //课程更多
    public static final String event_lesson_item_click = "event_lesson_item_click"; //课程item
    /**
     * Breaks the _more_click / _item_click pattern of the neighbouring sections: the multi-sport
     * "more" tap uses the bare event_more_click key. event_topic_more_click on the next line has
     * no label, while event_topic_item_click after it is labelled as the multi-sport item.
     */
    public static final String event_more_click = "event_more_click"; //多运动更多
    public static final String event_topic_more_click = "event_topic_more_click";
    public static final String event_topic_item_click = "event_topic_item_click"; //多运动item

    /**
     * Three similar keys exist: this one, event_relesae_dynamic_click in the online activity
     * group, and event_publish_click in the catch-all section. All three values differ, so they
     * never compare equal.
     */
    public static final String event_release_click = "event_release_click"; //权限 发布动态
    /**
     * One of many attention keys. Others include event_item_attention_click below and
     * event_all_attention_click, event_attention_item_click and event_attention_user_click in the
     * catch-all section. Each has its own value, so a follow action must use the key that matches
     * its screen.
     */
    public static final String event_attention_click = "event_attention_click"; //权限 关注
    public static final String event_darenLevel_click = "event_darenLevel_click"; //权限 达人等级
    public static final String event_comment_click = "event_comment_click"; //权限 评论
    /**
     * A generic key for the list-wide options such as all or hottest. It carries no screen prefix,
     * so the page can only be told apart by whatever extra data callers send with it.
     */
    public static final String event_item_click = "event_item_click"; //整体选项（全部、最热等）


    public static final String event_item_attention_click = "event_item_attention_click"; //关注
    public static final String event_find_more_daren_click = "event_find_more_daren_click"; //热门达人更多

    /**
     * Distinct from event_tab_all_click in the fund detail group. Both stand for an "all" choice,
     * yet code comparing them sees two different strings.
     */
    public static final String event_all_click = "event_all_click"; //全部
    public static final String event_article_item_click = "event_article_item_click"; //文章列表item
    /**
     * Article likes use this key. Comment likes use event_comment_isLike_click and activity likes
     * use event_activity_isLike_click, all separate values.
     */
    public static final String event_article_isLike_click = "event_article_isLike_click"; //文章 喜欢


    /**
     * The only map key in the file. event_venue_address_click and event_address_click in the
     * catch-all section are separate values.
     */
    public static final String event_map_click = "event_map_click"; //地图


    //**************************年月日期**********//
    public static final String event_day_click = "event_day_click"; //日
    public static final String event_week_click = "event_week_click"; //周
    public static final String event_month_click = "event_month_click"; //月
    //***********************时间**********//
    public static final String event_time_click = "event_time_click"; //时间

    //*********************消息*************//
    public static final String event_message_click = "event_message_click"; //消息
    /**
     * Entering a group chat and leaving it are tracked separately. Leaving uses event_quit_click
     * in the online activity group.
     */
    public static final String event_groupChat_click = "event_groupChat_click"; //群聊


    //*************************活动*************//
    public static final String event_release_again_click = "event_release_again_click"; //活动 再来一场
    //**************************加减符号***********//
    public static final String event_jianVal_click = "event_jianVal_click";
    /**
     * Sends one key per filter option tap. event_filtrate_affirm_click on the next line and
     * event_filtrate_cancle_click in the catch-all section close the filter with a confirm or
     * cancel. The finer filter item keys there (district, lesson type, sport category, sport
     * label) are other values again.
     */
    public static final String event_filtrate_click = "event_filtrate_click"; //活动筛选单个click,需要修改标签参数
    public static final String event_filtrate_affirm_click = "event_filtrate_affirm_click"; //活动 筛选确认checked,需要修改类型参数
    public static final String event_join_click = "event_join_click";  //活动 参与活动,需要修改传参参数
    /**
     * Check-in has several near neighbours with distinct values: event_check_click below, and
     * event_signIn_click and event_signin_click in the catch-all section.
     */
    public static final String event_clockIn_click = "event_clockIn_click"; //活动 去签到
    public static final String event_coupon_item_click = "event_coupon_item_click"; //活动 优惠券item
    /**
     * Pairs with event_coupon_item_click on the line above. event_coupon_click and
     * event_couponCode_click in the catch-all section are further coupon keys with different
     * values.
     */
    public static final String event_coupon_more_click = "event_coupon_more_click"; //优惠券更多
    public static final String event_rank_click = "event_rank_click"; //活动 排行榜
    public static final String event_ok_click = "event_ok_click"; //活动 创建活动成功后的确定
    /**
     * Its comment ties it to confirming on the view-this-activity screen, while event_ok_click on
     * the line above covers confirming after creation. The two values let callers separate those
     * two confirmations.
     */
    public static final String event_modification_click = "event_modification_click"; //活动 查看此活动的确定
    public static final String event_up_tequan_click = "event_up_tequan_click"; //活动 提升特权



    //***********************线上活动******************//
    public static final String event_switch_click = "event_switch_click"; //权限 切换checked
    /**
     * event_switch_click on the line above records a toggle, and this key records a single choice.
     * Both are labelled as permission actions in this group.
     */
    public static final String event_select_click = "event_select_click"; //权限 选择单个click
    public static final String event_over_click = "event_over_click"; //权限 结束示范
    public static final String event_check_click = "event_check_click"; //打卡
    /**
     * The online-activity reward tap. Closing and confirming a reward dialog use
     * event_reward_close_click and event_reward_confirm_click in the catch-all section.
     */
    public static final String event_reward_click = "event_reward_click"; //奖励
    public static final String event_report_click = "event_report_click"; //举报
    public static final String event_comment_isLike_click = "event_comment_isLike_click"; //评论喜欢
    public static final String event_relesae_dynamic_click = "event_relesae_dynamic_click"; //发布动态
    public static final String event_remove_click = "event_remove_click"; //移除活动
    /**
     * Three share keys hold different strings: this one, event_shre_click in the operation detail
     * group, and event_tab_share_click in the tab_ family. A caller sending one will never match
     * code that checks for another.
     */
    public static final String event_share_click = "event_share_click"; //分享
    /**
     * Differs from event_sureComment_click, event_recomment_click and event_recommend_click in the
     * catch-all section. Each is its own value, so forwarding, commenting and recommending stay
     * separate keys.
     */
    public static final String event_sureRecomment_click = "event_sureRecomment_click"; //确定转发
    public static final String event_quit_click = "event_quit_click"; //退出群聊
    public static final String event_addImg_click = "event_addImg_click"; //单独添加图片
    public static final String event_hotTopic_item_click = "event_hotTopic_item_click"; //热门话题item
    /**
     * The payment-method choice here is separate from event_payType_click in the catch-all
     * section. The specific method taps there are event_aliPay_click, event_alipay_click,
     * event_weChatPay_click and event_yuePay_click.
     */
    public static final String event_pay_mode_click = "event_pay_mode_click"; //支付方式
    public static final String event_surePay_click = "event_surePay_click"; //确定支付


    //****************************义约红包****************************//
    public static final String event_confirm_click = "event_confirm_click"; //支付宝确认
    /**
     * event_question_click in the income page group carries the same Chinese label, but the two
     * values differ. The red packet page and the income page therefore report common-question taps
     * under separate keys.
     */
    public static final String event_commonProblem_click = "event_commonProblem_click"; //常见问题
    public static final String event_release_red_package_click = "event_release_red_package_click"; //发布红包
    //***********************************一级收益页******************************//
    public static final String event_earn_click = "event_earn_click"; //收益
    public static final String event_question_click = "event_question_click"; //常见问题
    //*************************二级流水页**************************//
    public static final String event_feeDetail_click = "event_feeDetail_click"; //费用明细(流水)

    //*****************************分享统计*******************************//
    public static final String event_dynamic_item_click = "event_dynamic_item_click"; //动态item
    //*************************资金详情页****************************************//
    public static final String event_tab_all_click = "event_tab_all_click"; //全部点击的
    /**
     * Sign-up from the fund detail page. event_signUp_click, event_signup_click and
     * event_signUpCard_click in the catch-all section are other values, so each screen's sign-up
     * stays separate.
     */
    public static final String event_all_signUp_click = "event_all_signUp_click"; //报名
    //*************************操作详情页**************************************//
    public static final String event_shre_click = "event_shre_click";  //分享
    //********************************个人主页***********************************//
    public static final String event_stepCount_click = "event_stepCount_click";//单位
    public static final String event_protrait_click = "event_protrait_click";//名字
    //********************************共同定义***********************************//
    public static final String event_tab_change = "event_tab_change";     //tab切换
    public static final String event_refresh = "event_refresh";    //刷新
    public static final String event_load_more = "event_load_more";//加载更多
    public static final String event_tab_click = "event_tab_click";//选项卡滑动
    /**
     * Three banner keys. The general key here and separate ones for the lower and upper banner
     * positions let a screen with two banners report them apart.
     */
    public static final String event_banner_click = "event_banner_click";//banner
    public static final String event_down_banner_click = "event_down_banner_click";//下方banner
    public static final String event_top_banner_click = "event_top_banner_click";//上方banner
    /**
     * Its label reads confirm, while the catch-all section also has event_num_confirm_click,
     * event_num_add_click and event_num_minus_click. Only the value a caller passes decides which
     * of these is recorded.
     */
    public static final String event_num_click = "event_num_click";     //确定
    /**
     * Has no label. The value is the field name, so its use can only be found by searching for
     * callers of this field.
     */
    public static final String event_distance_click = "event_distance_click";
    public static final String event_invitePeople_click = "event_invitePeople_click";// 邀请好友
    //************************************************************************************//
    //********************************word_image_text***********************************//
    public static final String event_problem_click = "event_problem_click";//问题
    //********************************participant***********************************//
    public static final String event_participant_mine_QR_click = "event_participant_mine_QR_click";//显示我的二维码
    public static final String event_participant_headImg_click = "event_participant_headImg_click";//头像
    public static final String event_participant_phoneNum_click = "event_participant_phoneNum_click";//手机号
    public static final String event_participant_gender_click = "event_participant_gender_click";//性别
    public static final String event_participant_birthday_click = "event_participant_birthday_click";//生日
    public static final String event_participant_location_click = "event_participant_location_click";//位置
    public static final String event_participant_name_click = "event_participant_name_click";//名字
    public static final String event_participant_nick_click = "event_participant_nick_click";//昵称
    public static final String event_participant_sports_click = "event_participant_sports_click";//运动

    //********************************其他***********************************//
    public static final String event_about_click = "event_about_click";
    public static final String event_activity_click = "event_activity_click";
    public static final String event_activity_detail_click = "event_activity_detail_click";
    public static final String event_activity_img_click = "event_activity_img_click";
    public static final String event_activity_isLike_click = "event_activity_isLike_click";
    public static final String event_activity_search_click = "event_activity_search_click";
    public static final String event_add_reduce_click = "event_add_reduce_click";
    public static final String event_address_click = "event_address_click";
    public static final String event_affirm_click = "event_affirm_click";
    public static final String event_agreement_click = "event_agreement_click";
    public static final String event_album_click = "event_album_click";
    /**
     * event_aliPay_click and event_alipay_click differ only in the case of one letter. String
     * equality is case-sensitive, so they are two separate keys and code must use the exact one
     * its caller sends.
     */
    public static final String event_aliPay_click = "event_aliPay_click";
    public static final String event_alipay_click = "event_alipay_click";
    public static final String event_all_attention_click = "event_all_attention_click";
    public static final String event_all_tixian_click = "event_all_tixian_click";
    public static final String event_attention_daren_change_click = "event_attention_daren_change_click";
    public static final String event_attention_daren_item_click = "event_attention_daren_item_click";
    public static final String event_attention_item_click = "event_attention_item_click";
    public static final String event_attention_manager_click = "event_attention_manager_click";
    public static final String event_attention_personal_click = "event_attention_personal_click";
    public static final String event_attention_user_click = "event_attention_user_click";
    public static final String event_await_click = "event_await_click";
    public static final String event_award_click = "event_award_click";
    public static final String event_balance_click = "event_balance_click";
    /**
     * Enlarging an image here is separate from event_activity_img_click and event_deleteImg_click,
     * each keyed by its own value.
     */
    public static final String event_bigImg_click = "event_bigImg_click";
    public static final String event_bind_wx_click = "event_bind_wx_click";
    public static final String event_bindingPhone_click = "event_bindingPhone_click";
    public static final String event_buy_click = "event_buy_click";
    public static final String event_byBike_click = "event_byBike_click";
    public static final String event_cache_click = "event_cache_click";
    public static final String event_cancle_click = "event_cancle_click";
    public static final String event_cashWithdrawal_click = "event_cashWithdrawal_click";
    public static final String event_chat_click = "event_chat_click";
    public static final String event_close_click = "event_close_click";
    public static final String event_coach_click = "event_coach_click";
    public static final String event_code_click = "event_code_click";
    public static final String event_collect_click = "event_collect_click";
    public static final String event_collection_click = "event_collection_click";
    public static final String event_complete_click = "event_complete_click";
    public static final String event_consult_click = "event_consult_click";
    public static final String event_contact_click = "event_contact_click";
    public static final String event_couponCode_click = "event_couponCode_click";
    public static final String event_coupon_click = "event_coupon_click";
    public static final String event_deleteImg_click = "event_deleteImg_click";
    public static final String event_delete_click = "event_delete_click";
    public static final String event_detail_click = "event_detail_click";
    public static final String event_dissolveLesson_click = "event_dissolveLesson_click";
    public static final String event_explain_click = "event_explain_click";
    public static final String event_fans_click = "event_fans_click";
    public static final String event_filtrate_cancle_click = "event_filtrate_cancle_click";
    public static final String event_filtrate_district_item_click = "event_filtrate_district_item_click";
    public static final String event_filtrate_lesson_type_item_click = "event_filtrate_lesson_type_item_click";
    public static final String event_filtrate_sport_category_item_click = "event_filtrate_sport_category_item_click";
    public static final String event_filtrate_sport_label_item_click = "event_filtrate_sport_label_item_click";
    /**
     * One of only two keys here ending in _scroll rather than _click. Its pair
     * event_fingerUp_scroll on the next line records the opposite swipe direction.
     */
    public static final String event_fingerDown_scroll = "event_fingerDown_scroll";
    public static final String event_fingerUp_scroll = "event_fingerUp_scroll";
    public static final String event_get_award_list_click = "event_get_award_list_click";
    public static final String event_grade_rule_click = "event_grade_rule_click";
    public static final String event_headImg_click = "event_headImg_click";
    public static final String event_helpYou_click = "event_helpYou_click";
    public static final String event_immediately_rob_click = "event_immediately_rob_click";
    public static final String event_inDoorRun_click = "event_inDoorRun_click";
    public static final String event_inputLessonCode_click = "event_inputLessonCode_click";
    public static final String event_introduce_click = "event_introduce_click";
    public static final String event_isFollow_click = "event_isFollow_click";
    public static final String event_lessonCancle_click = "event_lessonCancle_click";
    public static final String event_lessonCode_click = "event_lessonCode_click";
    public static final String event_lessonPeople_click = "event_lessonPeople_click";
    public static final String event_lesson_click = "event_lesson_click";
    public static final String event_lesson_label_click = "event_lesson_label_click";
    public static final String event_logout_click = "event_logout_click";
    public static final String event_mine_join_activity_click = "event_mine_join_activity_click";
    public static final String event_mine_join_lesson_click = "event_mine_join_lesson_click";
    public static final String event_mine_release_activity_click = "event_mine_release_activity_click";
    public static final String event_mine_release_lesson_click = "event_mine_release_lesson_click";
    public static final String event_modification_user_infor_click = "event_modification_user_infor_click";
    public static final String event_more_lesson_click = "event_more_lesson_click";
    public static final String event_new_click = "event_new_click";
    public static final String event_next_click = "event_next_click";
    public static final String event_no_click = "event_no_click";
    public static final String event_num_add_click = "event_num_add_click";
    public static final String event_num_confirm_click = "event_num_confirm_click";
    public static final String event_num_minus_click = "event_num_minus_click";
    /**
     * Named with the _click suffix although it stands for a pause. It and event_onresume_click on
     * the next line are ordinary string keys like the rest, sent whenever a caller passes them.
     */
    public static final String event_onpause_click = "event_onpause_click";
    public static final String event_onresume_click = "event_onresume_click";
    public static final String event_opinion_click = "event_opinion_click";
    public static final String event_orderDetail_click = "event_orderDetail_click";
    public static final String event_outDoorRun_click = "event_outDoorRun_click";
    public static final String event_payType_click = "event_payType_click";
    public static final String event_peopleCount_click = "event_peopleCount_click";
    public static final String event_person_click = "event_person_click";
    public static final String event_phone_click = "event_phone_click";
    public static final String event_pic_upload_click = "event_pic_upload_click";
    public static final String event_praisePeople_click = "event_praisePeople_click";
    public static final String event_praise_click = "event_praise_click";
    public static final String event_preview_click = "event_preview_click";
    public static final String event_price_click = "event_price_click";
    public static final String event_prise_click = "event_prise_click";
    public static final String event_publish_click = "event_publish_click";
    public static final String event_push_click = "event_push_click";
    public static final String event_recharge_click = "event_recharge_click";
    public static final String event_recommend_click = "event_recommend_click";
    public static final String event_recommend_item_click = "event_recommend_item_click";
    public static final String event_recommend_more_click = "event_recommend_more_click";
    public static final String event_recomment_click = "event_recomment_click";
    public static final String event_record_click = "event_record_click";
    public static final String event_refresh_click = "event_refresh_click";
    public static final String event_refund_detail_click = "event_refund_detail_click";
    public static final String event_refunded_click = "event_refunded_click";
    public static final String event_remember_password_click = "event_remember_password_click";
    public static final String event_reward_close_click = "event_reward_close_click";
    public static final String event_reward_confirm_click = "event_reward_confirm_click";
    public static final String event_rule_click = "event_rule_click";
    public static final String event_scanLessonCode_click = "event_scanLessonCode_click";
    public static final String event_see_mine_lesson_click = "event_see_mine_lesson_click";
    public static final String event_select_bank_click = "event_select_bank_click";
    public static final String event_select_sportType_click = "event_select_sportType_click";
    public static final String event_select_wx_click = "event_select_wx_click";
    public static final String event_service_click = "event_service_click";
    public static final String event_set_click = "event_set_click";
    /**
     * event_signIn_click and event_signin_click further down differ only by case, as do
     * event_signUp_click and event_signup_click. All four are distinct keys.
     */
    public static final String event_signIn_click = "event_signIn_click";
    public static final String event_signUpCard_click = "event_signUpCard_click";
    public static final String event_signUp_click = "event_signUp_click";
    public static final String event_signin_click = "event_signin_click";
    public static final String event_signup_click = "event_signup_click";
    public static final String event_signup_list_click = "event_signup_list_click";
    public static final String event_signup_manager_click = "event_signup_manager_click";
    public static final String event_signup_user_detail_click = "event_signup_user_detail_click";
    public static final String event_sponsor_click = "event_sponsor_click =";
    public static final String event_sponsor_introduce_click = "event_sponsor_introduce_click";
    public static final String event_sponsor_logo_click = "event_sponsor_logo_click";
    public static final String event_sponsor_name_click = "event_sponsor_name_click";
    public static final String event_sponsor_slogan_click = "event_sponsor_slogan_click";
    public static final String event_sportRecord_item_click = "event_sportRecord_item_click";
    public static final String event_statement_click = "event_statement_click";
    public static final String event_steal_click = "event_steal_click";
    public static final String event_step_click = "event_step_click";
    public static final String event_submit_click = "event_submit_click";
    public static final String event_sureComment_click = "event_sureComment_click";
    /**
     * The event_tab_ fields that follow form a tab family within the alphabetical run. Each tab
     * has its own value, so adding a tab means adding a constant here.
     */
    public static final String event_tab_activity_click = "event_tab_activity_click";
    public static final String event_tab_article_click = "event_tab_article_click";
    public static final String event_tab_attention_click = "event_tab_attention_click";
    public static final String event_tab_cashWithdrawal_click = "event_tab_cashWithdrawal_click";
    public static final String event_tab_coach_click = "event_tab_coach_click";
    public static final String event_tab_comment_click = "event_tab_comment_click";
    public static final String event_tab_consumption_click = "event_tab_consumption_click";
    public static final String event_tab_coupon_click = "event_tab_coupon_click";
    public static final String event_tab_detail_click = "event_tab_detail_click";
    public static final String event_tab_filtrate_click = "event_tab_filtrate_click";
    public static final String event_tab_filtrate_sportType_click = "event_tab_filtrate_sportType_click";
    public static final String event_tab_find_click = "event_tab_find_click";
    public static final String event_tab_friend_click = "event_tab_friend_click";
    public static final String event_tab_home_click = "event_tab_home_click";
    public static final String event_tab_income_click = "event_tab_income_click";
    public static final String event_tab_lesson_click = "event_tab_lesson_click";
    public static final String event_tab_mine_click = "event_tab_mine_click";
    public static final String event_tab_nearby_click = "event_tab_nearby_click";
    public static final String event_tab_newest_click = "event_tab_newest_click";
    public static final String event_tab_novice_click = "event_tab_novice_click";
    /**
     * A confirm key inside the tab family, separate from event_ok_click and
     * event_num_confirm_click.
     */
    public static final String event_tab_ok_click = "event_tab_ok_click";
    public static final String event_tab_participant_click = "event_tab_participant_click";
    public static final String event_tab_participation_click = "event_tab_participation_click";
    public static final String event_tab_recharge_click = "event_tab_recharge_click";
    public static final String event_tab_recommend_click = "event_tab_recommend_click";
    public static final String event_tab_release_click = "event_tab_release_click";
    public static final String event_tab_screen_click = "event_tab_screen_click";
    public static final String event_tab_share_click = "event_tab_share_click";
    public static final String event_tab_sponsor_click = "event_tab_sponsor_click";
    public static final String event_tab_takePartIn_click = "event_tab_takePartIn_click";
    public static final String event_tab_time_item_click = "event_tab_time_item_click";
    public static final String event_tab_topic_click = "event_tab_topic_click";
    public static final String event_tab_userIncentive_click = "event_tab_userIncentive_click";
    public static final String event_tab_venue_click = "event_tab_venue_click";
    public static final String event_tmWhat_click = "event_tmWhat_click";
    public static final String event_to_refund_detail_click = "event_to_refund_detail_click";
    public static final String event_topic_click = "event_topic_click";
    public static final String event_trackPath_click = "event_trackPath_click";
    /**
     * Distinct from event_push_click earlier in the catch-all section. Both field names appear as
     * written, and the two values never compare equal.
     */
    public static final String event_tuisong_click = "event_tuisong_click";
    public static final String event_unComment_click = "event_unComment_click";
    public static final String event_useExplain_click = "event_useExplain_click";
    public static final String event_venue_address_click = "event_venue_address_click";
    /**
     * The venue keys here and after cover the venue entry, list items, the "more" link, title,
     * address and phone. Each has its own value, so a venue detail screen can report each control
     * separately.
     */
    public static final String event_venue_click = "event_venue_click";
    public static final String event_venue_item_click = "event_venue_item_click";
    public static final String event_venue_more_click = "event_venue_more_click";
    public static final String event_venue_phone_click = "event_venue_phone_click";
    public static final String event_venue_title_click = "event_venue_title_click";
    public static final String event_verifyLessonCode_click = "event_verifyLessonCode_click";
    public static final String event_wallet_click = "event_wallet_click";
    /**
     * One of the payment-method taps, together with event_aliPay_click, event_alipay_click and
     * event_yuePay_click below. They are separate from the generic event_pay_mode_click and
     * event_payType_click keys.
     */
    public static final String event_weChatPay_click = "event_weChatPay_click";
    public static final String event_welcome_grade_click = "event_welcome_grade_click";
    public static final String event_wxAccount_click = "event_wxAccount_click";
    public static final String event_wx_click = "event_wx_click";
    /**
     * Last field of the alphabetical run. A key whose name sorts after this one belongs below it
     * to keep the order.
     */
    public static final String event_yuePay_click = "event_yuePay_click";


}
