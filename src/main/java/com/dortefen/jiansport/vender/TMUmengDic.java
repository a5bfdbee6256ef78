/*
 * Defines the string ids an app reports to the Umeng analytics service, grouped into two nested
 * static classes: countIncident holds ids for counted user actions and pageStatistics holds ids
 * for pages. Every field is a public static final String set from a literal, so each is a
 * compile-time constant that Java copies into any class reading it; a changed value reaches a
 * caller only after that caller is recompiled. There are no methods, no mutable state and no
 * required call order. The string value, not the field name, is the id, so renaming a field leaves
 * the id unchanged.
 */
package com.dortefen.jiansport.vender;

/**
 * @Description : 友盟数据模型
 */
public class TMUmengDic {
    /**
     * 数量性统计
     */
    public static class countIncident {
        ///////////////
    	/// home 首页
    	///////////////
        // 4个底部 tab 切换
        public static final String home_tab_home = "home_tab_home";// 切换到首页
        /**
         * Within countIncident every value equals its field name except coupon_pay_yu_e and
         * coupon_pay_wx. Neither of those two values matches any other field name, so no two
         * fields in this class carry the same id.
         */
        public static final String home_tab_venue = "home_tab_venue";// 切换到场馆
        /**
         * The tab ids are independent constants. Nothing in this class ties them to a tab position
         * or order, so reordering the tabs needs no change here.
         */
        public static final String home_tab_release = "home_tab_release";// 切换到发布
        public static final String home_tab_find = "home_tab_find";// 切换到发现
        /**
         * home_tab_mine and page_tab_mine in pageStatistics are different strings. A tap on this
         * tab and the page it opens are therefore recorded under two separate ids and cannot mix.
         */
        public static final String home_tab_mine = "home_tab_mine";// 切换到我的
        // 首页下拉刷新
        public static final String home_refresh = "home_refresh";// 首页下拉刷新
        /**
         * home_load_more pairs with home_refresh as the two list-gesture ids for the home feed.
         * The find_*_load and find_*_refresh pairs further down follow the same split for each
         * find tab.
         */
        public static final String home_load_more = "home_load_more";// 首页上啦加载更多的推荐
        // banner轮播图
        public static final String home_banner_daka = "home_banner_daka";// 首页 banner 打卡
        /**
         * Each home_banner_ id stands for one banner target kind. A new target kind needs its own
         * constant; reusing an existing one such as home_banner_url would put both targets under
         * one id.
         */
        public static final String home_banner_kaquan_classify_list = "home_banner_kaquan_classify_list";// 首页 banner 搜卡券分类列表
        public static final String home_banner_kaquan_detail = "home_banner_kaquan_detail";// 首页 banner 搜卡券详情
        public static final String home_banner_url = "home_banner_url";// 首页 banner 搜 web url 浏览
        public static final String home_banner_user_detail = "home_banner_user_detail";// 首页 banner 搜用户详情
        public static final String home_banner_venue_detail = "home_banner_venue_detail";// 首页 banner 场馆详情
        public static final String home_banner_activity_detail = "home_banner_activity_detail";// 首页 banner 活动详情
        public static final String home_banner_dynamic_detail = "home_banner_dynamic_detail";// 首页 banner 动态详情
        public static final String home_banner_topic_detail = "home_banner_topic_detail";// 首页 banner 话题详情
        public static final String home_banner_topic_master_detail = "home_banner_topic_master_detail";// 首页 banner 话题大赛详情
        public static final String home_banner_video_detail = "home_banner_video_detail";// 首页 banner 视频详情
        public static final String home_banner_sport_reference = "home_banner_sport_reference";// 首页 banner 运动参考
        public static final String home_banner_wenzhang_detail = "home_banner_wenzhang_detail";// 首页 banner 文章详情
        /**
         * home_banner_pic_and_text puts pic before text, while home_recommend_text_and_pic_detail
         * puts text first. A substring search for either spelling will not find the other.
         */
        public static final String home_banner_pic_and_text = "home_banner_pic_and_text";// 首页 banner 图文详情
        // 制定计划跳转到课程列表
        public static final String home_to_type_lesson_list = "home_to_type_lesson_list";// 首页制定计划，点击立即报名进入课程列表
        // 推荐活动
        public static final String home_recommend_activity_classify_list = "home_recommend_activity_classify_list";// 首页推荐活动，点击更多推荐进入活动推荐列表
        public static final String home_recommend_activity_detail = "home_recommend_activity_detail";// 首页推荐活动，点击活动图片进入活动详情
        // 运动打卡
        public static final String home_into_clock_in = "home_into_clock_in";// 首页点击运动打卡进入场馆列表
        // 运动参考
        public static final String home_into_sport_video = "home_into_sport_video";// 首页视频列表进入运动参考
        // 附近场馆
        public static final String home_recommend_nearby_venue = "home_recommend_nearby_venue";// 首页推荐附近场馆
        // 话题
        public static final String home_recommend_topic_list = "home_recommend_topic_list";// 点击进入话题列表
        /**
         * These topic ids carry the home_ prefix, while the find section defines its own find_
         * topic ids. The prefix is the only thing that separates the same kind of tap made from
         * the two tabs.
         */
        public static final String home_recommend_topic_detail = "home_recommend_topic_detail";// 点击进入话题详情
        // 优惠券轮播
        public static final String home_into_coupon_list = "home_into_coupon_list";// 首页点击 优惠券 轮播 进入卡券列表
        // 文章
        public static final String home_into_article_detail = "home_into_article_detail";// 首页进入文章详情
        // 推荐文章
        public static final String home_recommend_wenzhang_list = "home_recommend_wenzhang_list";// 进入文章列表
        /**
         * home_recommend_wenzhang_detail and home_into_article_detail are two distinct strings
         * that both lead to an article detail from home. Each keeps its own count.
         */
        public static final String home_recommend_wenzhang_detail = "home_recommend_wenzhang_detail";// 进入文章详情
        // 场馆详情
        public static final String home_recommend_venue_detail = "home_recommend_venue_detail";// 首页进入场馆详情
        // 推荐课程
        public static final String home_more_recommend_lesson = "home_more_recommend_lesson";// 首页点击 查看更多 进入课程列表
        // 图文
        public static final String home_recommend_text_and_pic_detail = "home_recommend_text_and_pic_detail";// 首页进入 图文
        // 陪练入口
        public static final String home_peisu_entrance = "home_peisu_entrance";// 首页陪练入口
        /**
         * home_top_peisu_entrance and home_peisu_entrance are separate ids. The top entry and the
         * other home entry are therefore counted apart.
         */
        public static final String home_top_peisu_entrance = "home_top_peisu_entrance";// 首页顶部陪练入口
        /**
         * mine_sport_step, further down, is a separate id for the same step-count entry when it is
         * reached from the mine tab.
         */
        public static final String home_top_sport_step = "home_top_sport_step";  // 进入脚步界面
        /**
         * home_top_login and find_attention_login are distinct ids. Login taps from the home
         * header and from the find attention page stay apart.
         */
        public static final String home_top_login = "home_top_login";// 首页顶部登录按钮

        ///////////////
    	/// venue 场馆
    	///////////////
        // 分类
        public static final String venue_classify_tab_nearby = "venue_classify_tab_nearby";// 场馆分类 -> 附近
        /**
         * The three venue_classify_tab_ ids share one prefix, so a prefix filter on
         * venue_classify_tab_ returns exactly these three.
         */
        public static final String venue_classify_tab_recommend = "venue_classify_tab_recommend";// 场馆分类 -> 推荐
        public static final String venue_classify_tab_filtrate = "venue_classify_tab_filtrate";// 场馆分类 -> 筛选
        // 搜索
        public static final String search_venue = "search_venue";// 点击进入搜索页面
        // 场馆详情
        public static final String venue_detail_tab_home = "venue_detail_tab_home";// 点击场馆详情 Tab 首页
        /**
         * venue_detail_tab_ mirrors coach_detail_tab_ and work_room_detail_tab_ below. Each group
         * has home, detail and comment, plus a fourth tab of its own: coupon here, lesson for
         * coach, coach for work_room.
         */
        public static final String venue_detail_tab_detail = "venue_detail_tab_detail";// 点击场馆详情 Tab 详情
        public static final String venue_detail_tab_comment = "venue_detail_tab_comment";// 点击场馆详情 Tab 评论
        public static final String venue_detail_tab_coupon = "venue_detail_tab_coupon";// 点击场馆详情 Tab 卡券
        /**
         * venue_detail_share here and venue_detial_share below are spelled differently, so they
         * are two separate ids. Changing either spelling changes that id.
         */
        public static final String venue_detail_share = "venue_detail_share";// 场馆详情，分享
        public static final String venue_detail_goto_more_coupon_list = "venue_detail_goto_more_coupon_list";// 场馆详情，点击进入更多优惠券列表
        public static final String venue_detail_goto_coupon_detail = "venue_detail_goto_coupon_detail";// 场馆详情，点击进入优惠券详情
        public static final String venue_detail_collect = "venue_detail_collect";// 场馆详情，收藏场馆
        // 联系场馆
        public static final String venue_detial_share = "venue_detial_share";// 点击某个场馆分享
        /**
         * venue_detial_ and work_room_detial_ carry the same three actions: navigation, phone and
         * share. They differ only in the leading prefix.
         */
        public static final String venue_detial_navigation = "venue_detial_navigation";// 点击某个场馆导航
        public static final String venue_detial_phone = "venue_detial_phone";// 点击某个场馆拨打电话

        ///////////////
    	/// find 发现
    	///////////////
        // 切换tab
        public static final String find_tab_attention = "find_tab_attention";// 切换关注
        /**
         * Five of the six find tabs have a search_find_ counterpart (attention, vip, topic,
         * article, video). find_tab_recommend has none.
         */
        public static final String find_tab_recommend = "find_tab_recommend";// 切换推荐
        public static final String find_tab_vip = "find_tab_vip";// 切换达人
        public static final String find_tab_topic = "find_tab_topic";// 切换话题
        public static final String find_tab_article = "find_tab_article";// 切换文章
        public static final String find_tab_video = "find_tab_video";// 切换视频
        // 搜索
        public static final String find_search = "find_search";
        /**
         * The search_find_ ids put search first, while find_search puts it second. A filter on the
         * find_ prefix therefore catches find_search but none of these five.
         */
        public static final String search_find_attention = "search_find_attention";
        public static final String search_find_vip = "search_find_vip";
        public static final String search_find_topic = "search_find_topic";
        public static final String search_find_article = "search_find_article";
        public static final String search_find_video = "search_find_video";
        // 关注
        public static final String find_attention_content_detail = "find_attention_content_detail";// 查看关注内容的详情
        /**
         * find_attention_load and find_attention_refresh follow the _load/_refresh pattern used by
         * vip, article and video below. The topic pair is spelled find_toppic_load and
         * find_topic_refresh, so a find_topic_ prefix matches only the refresh id.
         */
        public static final String find_attention_load = "find_attention_load";// 关注页面上拉加载
        public static final String find_attention_refresh = "find_attention_refresh";// 关注页面下拉刷新
        public static final String find_attention_find_friend = "find_attention_find_friend";// 关注页面的找朋友

        // 推荐
        public static final String find_recommend_hot_topic_item = "find_recommend_hot_topic_item";// 关注某个热门话题
        public static final String find_recommend_recommend_item = "find_recommend_recommend_item";// 推荐页的点击某个话题
        public static final String find_recommend_more_recommend = "find_recommend_more_recommend";// 点击推荐页的更多推荐

        // 社区
        public static final String find_community_content_detail = "find_community_content_detail";
        /**
         * The find_community_ ids have no trailing comment. Their strings are their only
         * description in this class.
         */
        public static final String find_community_prise = "find_community_prise";

        // 达人
        public static final String find_vip_load = "find_vip_load";// 达人页上拉加载
        public static final String find_vip_refresh = "find_vip_refresh";// 达人页下拉刷新

        // 话题
        public static final String find_toppic_load = "find_toppic_load";// 话题页上拉加载
        public static final String find_topic_refresh = "find_topic_refresh";// 话题页下拉刷新

        // 文章
        public static final String find_article_load = "find_article_load";// 文章页上拉加载
        public static final String find_article_refresh = "find_article_refresh";// 文章页下拉刷新

        // 视频
        public static final String find_video_load = "find_video_load";// 视频页上拉加载
        public static final String find_video_refresh = "find_video_refresh";// 视频页下拉刷新

        // 关注
        public static final String find_attention_in_a_batch = "find_attention_in_a_batch";// 首次进入关注页面，点击全部关注
        /**
         * The find_attention_ prefix is shared by the list-state ids from here on and by the load
         * and refresh ids above. The prefix alone does not separate gestures from list actions.
         */
        public static final String find_attention_have_attention_recommend_daren_attention = "find_attention_have_attention_recommend_daren_attention";// 已经关注了列表页，点击推荐达人的二度关注
        public static final String find_attention_have_attention_recommend_daren_user_detail = "find_attention_have_attention_recommend_daren_user_detail";// 已经关注了列表页，点击推荐达人的用户详情
        public static final String find_attention_list_attention = "find_attention_list_attention";// 已经关注了列表页，点击列表的关注
        public static final String find_attention_list_prise = "find_attention_list_prise";// 已经关注了列表页，点击列表的点赞
        public static final String find_attention_list_user_detail = "find_attention_list_user_detail";// 已经关注了列表页，点击列表的用户详情
        public static final String find_attention_login = "find_attention_login";// 游客，点击登录
        /**
         * find_friend_all_attention and find_attention_in_a_batch are distinct strings. Their two
         * follow-all actions are counted separately.
         */
        public static final String find_friend_all_attention = "find_friend_all_attention";// 点击找好友 全部关注

        // 用户详情
        public static final String user_detail_tab_all = "user_detail_tab_all";
        /**
         * The four user_detail_tab_ ids are all, activity, topic and article. The page they sit on
         * is tracked separately as page_user_detail in pageStatistics.
         */
        public static final String user_detail_tab_activity = "user_detail_tab_activity";
        public static final String user_detail_tab_topic = "user_detail_tab_topic";
        public static final String user_detail_tab_article = "user_detail_tab_article";

        ///////////////
    	/// mine 我的
    	///////////////
        // 点击用户头像进入个人详情
        public static final String mine_user_detail = "mine_user_detail";// 用户点击头像进入个人详情
        // 顶部
        public static final String mine_message = "mine_message";// 点击进入信息中心
        public static final String mine_set = "mine_set";// 点击进入设置界面
        public static final String mine_sport_step = "mine_sport_step";// 点击进入运动步数
        // 列表入口
        public static final String mine_wallet = "mine_wallet";// 点击进入我的钱包界面
        /**
         * mine_val pairs with page_val, mine_wallet with page_wallet, mine_signin with page_signin
         * and mine_help_you_do with page_help_you_do. In each pair one id is the tap and the other
         * is the page; their strings never coincide.
         */
        public static final String mine_val = "mine_val";// 点击我的 -> V值
        public static final String mine_signin = "mine_signin";// 点击进入签到界面
        public static final String mine_mine_collect = "mine_mine_collect";// 点击我的 -> 收藏
        public static final String mine_mine_award = "mine_mine_award";// 点击我的 -> 中奖记录
        public static final String mine_help_you_do = "mine_help_you_do";// 点击我的 -> 帮你做
        public static final String mine_quick_baoming_ka = "mine_quick_baoming_ka";// 点击进入快速报名提示界面
        /**
         * mine_life_track has no trailing comment, and no pageStatistics id shares its name stem.
         */
        public static final String mine_life_track = "mine_life_track";
        // 列表入口
        public static final String mine_mine_join_activity = "mine_mine_join_activity";// 点击我的 -> 我参加的活动
        public static final String mine_mine_release_activity = "mine_mine_release_activity";// 点击我的 -> 我发布的活动
        public static final String mine_mine_kaquan = "mine_mine_kaquan";// 点击我的 -> 我的卡券
        // 列表入口
        public static final String mine_mine_attention = "mine_mine_attention";// 点击进入我的关注界面
        /**
         * mine_daren is a tap id, distinct from page_daren, page_daren_rule and
         * page_apply_for_daren in pageStatistics.
         */
        public static final String mine_daren = "mine_daren";// 达人认证，点击达人入口，进入达人详情
        // 列表入口
        public static final String mine_problem = "mine_problem";// 点击进入问题界面
        public static final String mine_kefu = "mine_kefu";// 点击我的 -> 客服
        public static final String mine_pingfen = "mine_pingfen";// 点击我的 -> 评分

        ///////////////
    	/// tm 全局
    	///////////////
        public static final String pay_select_pay_way = "pay_select_pay_way";// 支付选择支付方式

        /**
         * pay_select_wx, pay_select_wallet and pay_select_alipay sit in the global section. The
         * coupon, activity and lesson sections below each define their own payment-method ids with
         * different strings.
         */
        public static final String pay_select_wx = "pay_select_wx";// 支付界面->选择微信
        public static final String pay_select_wallet = "pay_select_wallet";
        public static final String pay_select_alipay = "pay_select_alipay";// 支付界面->选择支付宝
        ///////////////
    	/// lesson 课程
    	///////////////
        // 教练详情
        public static final String coach_detail_tab_home = "coach_detail_tab_home";
        /**
         * The coach_detail_tab_ group ends in lesson as its fourth tab, where the venue group ends
         * in coupon.
         */
        public static final String coach_detail_tab_detail = "coach_detail_tab_detail";
        public static final String coach_detail_tab_comment = "coach_detail_tab_comment";
        public static final String coach_detail_tab_lesson = "coach_detail_tab_lesson";
        public static final String coach_detail_more_lesson = "coach_detail_more_lesson";// 教练详情进入更多教练课程列表

        public static final String coach_detail_lesson_item = "coach_detail_lesson_item";// 教练课程详情列表
        /**
         * Each detail screen has its own share id: venue_detail_share, coach_detail_share,
         * lesson_share, activity_detail_share and the work_room and venue detial_share ids. None
         * of them is shared between screens.
         */
        public static final String coach_detail_share = "coach_detail_share";// 教练详情分享
        // 课程下载/课程分类
        public static final String lesson_share = "lesson_share";
        ///////////////
    	/// pay 支付
    	///////////////
        //卡券详情
        public static final String coupon_detail_click_big_pay = "coupon_detail_click_big_pay";// 卡券列表，点击进入我的订单

        public static final String coupon_detail_click_group_pay = "coupon_detail_click_group_pay";// 卡券列表，点击去下单
        /**
         * Per its comment, coupon_detail_click_smail_pay covers three screens: coupon list, lesson
         * list and lesson order detail. This one id cannot tell those screens apart.
         */
        public static final String coupon_detail_click_smail_pay = "coupon_detail_click_smail_pay";// 卡券列表/课程列表/课程订单详情，点击去单独支付
        ///////////////
    	/// coupon 卡券
    	///////////////
        public static final String coupon_classify_list_goto_coupon_detail = "coupon_classify_list_goto_coupon_detail";// 卡券分类下载，点击进入卡券详情
        /**
         * The suffix _goto_coupon_detail matches five ids: coupon_classify_list_,
         * coupon_detail_recommend_, more_coupon_, coupon_search_list_ and
         * venue_detail_goto_coupon_detail. coupon_pay_success_recommend_coupon_detail has no goto
         * and falls outside that suffix.
         */
        public static final String coupon_detail_recommend_goto_coupon_detail = "coupon_detail_recommend_goto_coupon_detail";// 相关推荐，点击某个推荐
        public static final String more_coupon_goto_coupon_detail = "more_coupon_goto_coupon_detail";// 我的更多卡券，点击某个卡券
        public static final String coupon_search_list_goto_coupon_detail = "coupon_search_list_goto_coupon_detail";// 卡券搜索下载，点击进入卡券详情
        // 卡券支付
        public static final String coupon_pay_select_discount_coupon = "coupon_pay_select_discount_coupon";// 点击选择优惠券
        public static final String coupon_pay_cancle_discount_coupon = "coupon_pay_cancle_discount_coupon";// 点击取消使用优惠券
        /**
         * coupon_pay_add_click, coupon_pay_minus_click and coupon_pay_num_click mirror
         * lesson_pay_add_click, lesson_pay_minus_click and lesson_pay_num_click. Only the leading
         * word differs.
         */
        public static final String coupon_pay_add_click = "coupon_pay_add_click";// 数量加
        public static final String coupon_pay_minus_click = "coupon_pay_minus_click";// 数量减
        public static final String coupon_pay_num_click = "coupon_pay_num_click";
        /**
         * Its value coupon_pay_select_yu_e differs from the field name. When matching it in
         * reports, search for the string, not for coupon_pay_yu_e.
         */
        public static final String coupon_pay_yu_e = "coupon_pay_select_yu_e";// 卡券->余额
        /**
         * Its value coupon_pay_select_wx differs from the field name. It is also distinct from
         * pay_select_wx in the global section, despite the shared select_wx ending.
         */
        public static final String coupon_pay_wx = "coupon_pay_select_wx";// 卡券->微信
        /**
         * The coupon payment result ids are alipay success and fail, wx success and fail, and yu_e
         * success. Each is a separate string.
         */
        public static final String coupon_pay_alipay_success = "coupon_pay_alipay_success";
        public static final String coupon_pay_alipay_fail = "coupon_pay_alipay_fail";
        public static final String coupon_pay_yu_e_success = "coupon_pay_yu_e_success";
        public static final String coupon_pay_wx_success = "coupon_pay_wx_success";
        public static final String coupon_pay_wx_fail = "coupon_pay_wx_fail";
        public static final String coupon_pay_success_recommend_coupon_detail = "coupon_pay_success_recommend_coupon_detail";// 支付成功，点击某个相关推荐
        // 领取成功
        public static final String coupon_free_success = "coupon_free_success";



        ///////////////
    	/// activity 活动
    	///////////////
        //活动列表
        public static final String activity_list_goto_activity_detail = "activity_list_goto_activity_detail";

        //活动详情
        public static final String activity_detail_comment = "activity_detail_comment";
        /**
         * The activity_detail_ block holds twelve ids, from activity_detail_comment through
         * activity_detail_goto_singup_list, all sharing that prefix.
         */
        public static final String activity_detail_share = "activity_detail_share";
        public static final String activity_detail_prise = "activity_detail_prise";
        /**
         * activity_detail_singin and activity_detail_singup differ only in their last two letters.
         * Both are valid fields, so a one-letter slip compiles and silently records the other id.
         */
        public static final String activity_detail_singin = "activity_detail_singin";
        public static final String activity_detail_up_pic = "activity_detail_up_pic";
        public static final String activity_detail_singup = "activity_detail_singup";
        public static final String activity_detail_report = "activity_detail_report";
        public static final String activity_detail_delete = "activity_detail_delete";
        /**
         * The suffix _into_im_group matches four ids: this one, the two lesson_from_mine_ ids and
         * im_list_into_im_group.
         */
        public static final String activity_detail_into_im_group = "activity_detail_into_im_group";
        public static final String activity_detail_attention = "activity_detail_attention";
        public static final String activity_detail_modification = "activity_detail_modification";
        public static final String activity_detail_goto_singup_list = "activity_detail_goto_singup_list";
        // 支付相关 支付方式+支付结果
        public static final String activity_pay_yu_e = "activity_pay_yu_e";
        /**
         * Activity payment has method ids for yu_e and wx, and result ids wx_fail, alipay_success
         * and alipay_fail. Each is its own string.
         */
        public static final String activity_pay_wx = "activity_pay_wx";

        public static final String activity_pay_wx_fail = "activity_pay_wx_fail";
        public static final String activity_pay_alipay_success = "activity_pay_alipay_success";
        public static final String activity_pay_alipay_fail = "activity_pay_alipay_fail";
        // 免费报名成功
        public static final String activity_free_singup_success = "activity_free_singup_success";

        // 课程下载
        public static final String lesson_signup = "lesson_signup";
        /**
         * lesson_signup is a prefix of lesson_signup_affirm, so a prefix filter on lesson_signup
         * returns both ids.
         */
        public static final String lesson_refund = "lesson_refund";
        // 课程管理
        public static final String lesson_signup_affirm = "lesson_signup_affirm";
        // 课程支付
        public static final String lesson_pay_yu_e = "lesson_pay_yu_e";
        public static final String lesson_pay_wx = "lesson_pay_wx";
        /**
         * lesson_wx_fail has no pay_ segment, unlike its neighbours lesson_pay_yu_e and
         * lesson_pay_wx. A filter on lesson_pay_ leaves it out.
         */
        public static final String lesson_wx_fail = "lesson_wx_fail";

        public static final String lesson_pay_num_click = "lesson_pay_num_click";
        public static final String lesson_pay_add_click = "lesson_pay_add_click";
        public static final String lesson_pay_minus_click = "lesson_pay_minus_click";
        public static final String lesson_pay_into_order_detail = "lesson_pay_into_order_detail";// 点击进入我的订单
        public static final String lesson_pay_into_rule = "lesson_pay_into_rule";
        /**
         * lesson_pay_into_rule and lesson_order_into_rule are separate ids for the rule entry from
         * the pay screen and from the order screen.
         */
        public static final String lesson_order_into_rule = "lesson_order_into_rule";
        /**
         * lesson_change_num is a separate string from lesson_pay_num_click, so the two quantity
         * actions are counted apart.
         */
        public static final String lesson_change_num = "lesson_change_num";
        public static final String lesson_verif_scan_qr = "lesson_verif_scan_qr";
        public static final String lesson_verif_input = "lesson_verif_input";
        public static final String lesson_pay_alipay_fail = "lesson_pay_alipay_fail";
        public static final String lesson_pay_alipay_success = "lesson_pay_alipay_success";
        // 课程退款
        public static final String lesson_dissovle = "lesson_dissovle";
        /**
         * lesson_free_into_order_detial uses the detial spelling, while
         * lesson_pay_into_order_detail uses detail. A search for either spelling finds only one of
         * them.
         */
        public static final String lesson_free_into_order_detial = "lesson_free_into_order_detial";
        public static final String lesson_free_order_affirm = "lesson_free_order_affirm";
        // 课程聊天
        public static final String lesson_from_mine_release_into_im_group = "lesson_from_mine_release_into_im_group";// 我的课程入口聊天群chat_id
        /**
         * The trailing comments on this line and the previous one read the same. Only the release
         * and signup words in the strings tell the two ids apart.
         */
        public static final String lesson_from_mine_signup_into_im_group = "lesson_from_mine_signup_into_im_group";// 我的课程入口聊天群chat_id
        public static final String im_list_into_im_group = "im_list_into_im_group";

        /**
         * The work_room_detial_ ids and the work_room_detail_tab_ ids use different spellings. A
         * prefix filter on work_room_detail_ matches the four tab ids and none of these three.
         */
        public static final String work_room_detial_navigation = "work_room_detial_navigation";
        public static final String work_room_detial_phone = "work_room_detial_phone";
        public static final String work_room_detial_share = "work_room_detial_share";

        public static final String work_room_detail_tab_home = "work_room_detail_tab_home";
        public static final String work_room_detail_tab_detail = "work_room_detail_tab_detail";
        public static final String work_room_detail_tab_comment = "work_room_detail_tab_comment";
        public static final String work_room_detail_tab_coach = "work_room_detail_tab_coach";
        /**
         * Three coach ids share the work_room_coach_ prefix: coach_list_item, coach_list and
         * coach_item.
         */
        public static final String work_room_coach_list_item = "work_room_coach_list_item";
        public static final String work_room_coach_list = "work_room_coach_list";

        /**
         * The prefix work_room_skill_ matches four ids: skill_item, skill_list, skill_list_item
         * and skill_detail_coach_list_item.
         */
        public static final String work_room_skill_item = "work_room_skill_item";
        public static final String work_room_skill_list = "work_room_skill_list";
        public static final String work_room_skill_list_item = "work_room_skill_list_item";
        public static final String work_room_coach_item = "work_room_coach_item";

        public static final String work_room_skill_detail_coach_list_item = "work_room_skill_detail_coach_list_item";

        /**
         * mine_logout and mine_modify_infor are declared after the work_room ids, not in the mine
         * section above. A search by the mine_ prefix finds them; reading that section alone does
         * not.
         */
        public static final String mine_logout = "mine_logout";
        public static final String mine_modify_infor = "mine_modify_infor";


    }

    /**
     * 页面停留时间统计
     */
    public static class pageStatistics {
        ///////////////
    	/// home 首页
    	///////////////
        //启动页
        public static final String page_splash = "page_splash";
        //引导页
        public static final String page_guide = "page_guide";
        // 首页
        public static final String page_tab_home = "page_tab_home";
        // 场馆分类
        public static final String page_venue_list = "page_venue_list";
        // 底部 tab
        public static final String page_tab_find = "page_tab_find";
        /**
         * Every value in pageStatistics starts with page_ and equals its field name. No
         * countIncident value starts with page_, so ids in the two classes never collide.
         */
        public static final String page_tab_venue = "page_tab_venue";
        public static final String page_tab_mine = "page_tab_mine";
        // 活动列表
        public static final String page_activity_classify_list = "page_activity_classify_list";
        // 优惠券列表
        public static final String page_kaquan_classify_list = "page_kaquan_classify_list";
        // 话题列表
        public static final String page_topic_list = "page_topic_list";
        // 话题详情
        public static final String page_topic_detail = "page_topic_detail";
        // 推荐文章分类列表
        public static final String page_recommend_classify_article_list = "page_recommend_classify_article_list";
        /**
         * The article page ids are page_recommend_classify_article_list,
         * page_recommend_article_list, page_article_list and page_article_detail. The find tab
         * uses wenzhang instead, as page_find_wenzhang.
         */
        public static final String page_recommend_article_list = "page_recommend_article_list";
        public static final String page_article_list = "page_article_list";

        // 场馆详情
        public static final String page_venue_detail = "page_venue_detail";

        // 搜卡券列表
        public static final String page_kaquan_list = "page_kaquan_list";
        // 卡券详情
        public static final String page_kaquan_detail = "page_kaquan_detail";
        ///////////////
    	/// activity 活动
    	///////////////
        //活动详情
        public static final String page_activity_detail = "page_activity_detail";
        public static final String page_dynamic_detail = "page_dynamic_detail";
        public static final String page_comment_detail = "page_comment_detail";
        //文章详情
        public static final String page_article_detail = "page_article_detail";
        public static final String page_topic_master = "page_topic_master";
        public static final String page_pic_browse = "page_pic_browse";
        public static final String page_user_detail = "page_user_detail";
        //视频详情
        public static final String page_video_detail = "page_video_detail";
        /**
         * page_video_detail and page_video_play are separate ids for the detail page and the
         * playback page.
         */
        public static final String page_video_play = "page_video_play";
        //首页的卡券支付界面
        public static final String page_kaquan_pay = "page_kaquan_pay";
        public static final String page_kaquan_pay_success = "page_kaquan_pay_success";

        // 场馆课程首页的教练课程列表
        public static final String page_coach_list = "page_coach_list";

        // 运动参考详情
        public static final String page_sport_reference_detail = "page_sport_reference_detail";

        //我的课程
        public static final String page_mine_signup_lesson_list = "page_mine_signup_lesson_list";
        /**
         * The my-lessons page ids cross signup and release with list and detail, giving four
         * strings under the page_mine_ prefix.
         */
        public static final String page_mine_signup_lesson_detail = "page_mine_signup_lesson_detail";
        public static final String page_mine_release_lesson_list = "page_mine_release_lesson_list";
        public static final String page_mine_release_lesson_detail = "page_mine_release_lesson_detail";

        // 单独的课程详情界面
        public static final String page_normal_lesson_detail = "page_normal_lesson_detail";

        // 快速报名界面
        public static final String page_quick_signup = "page_quick_signup";

        // 场馆工作室
        public static final String page_work_room_detail = "page_work_room_detail";
        public static final String page_skill_list = "page_skill_list";
        public static final String page_skill_detail = "page_skill_detail";

        // 我的
        public static final String page_mine_collect = "page_mine_collect";
        public static final String page_mine_attention = "page_mine_attention";
        /**
         * page_modification_infor_from_mine and page_modification_infor_from_zhuban share a stem
         * and differ only in the from_ suffix.
         */
        public static final String page_modification_infor_from_mine = "page_modification_infor_from_mine";

        // 注册登录
        public static final String page_login = "page_login";

        // 我的退款
        public static final String page_refund_detail = "page_refund_detail";
        // 陪练
        public static final String page_peisu_entrance = "page_peisu_entrance";
        /**
         * With page_peisu_entrance above, eight ids share the page_peisu_ prefix.
         */
        public static final String page_peisu_shiwai_qixing = "page_peisu_shiwai_qixing";
        public static final String page_peisu_shiwai_jianbuzou = "page_peisu_shiwai_jianbuzou";
        public static final String page_peisu_shinei_run = "page_peisu_shinei_run";
        public static final String page_peisu_shiwai_run = "page_peisu_shiwai_run";
        public static final String page_peisu_sport_count = "page_peisu_sport_count";
        public static final String page_peisu_sport_record = "page_peisu_sport_record";
        public static final String page_peisu_sport_record_detail = "page_peisu_sport_record_detail";

        // 报名, 签到开关
        public static final String page_modification_infor_from_zhuban = "page_modification_infor_from_zhuban";
        /**
         * The prefix page_set matches five ids: page_set itself and the four page_set_ ids further
         * down.
         */
        public static final String page_set = "page_set";
        /**
         * The prefix page_message_ matches nine ids: these six, plus chat_group, coupon and lesson
         * further down. page_im_chat_group is separate.
         */
        public static final String page_message_center = "page_message_center";
        public static final String page_message_system = "page_message_system";
        public static final String page_message_discount = "page_message_discount";
        public static final String page_message_prise = "page_message_prise";
        public static final String page_message_attention = "page_message_attention";
        public static final String page_message_comment = "page_message_comment";

        public static final String page_all_lesson_list = "page_all_lesson_list";
        public static final String page_lesson_preview = "page_lesson_preview";
        public static final String page_lesson_list = "page_lesson_list";

        public static final String page_text_and_pic_detail = "page_text_and_pic_detail";
        public static final String page_message_chat_group = "page_message_chat_group";
        public static final String page_im_chat_group = "page_im_chat_group";
        public static final String page_message_coupon = "page_message_coupon";
        public static final String page_message_lesson = "page_message_lesson";

        public static final String page_set_opinion_feedback = "page_set_opinion_feedback";
        public static final String page_set_notification = "page_set_notification";
        public static final String page_set_agreement = "page_set_agreement";
        public static final String page_set_about_jiansport = "page_set_about_jiansport";

        /**
         * page_release_lesson is a prefix of page_release_lesson_next, so a prefix filter on it
         * returns both.
         */
        public static final String page_release_lesson = "page_release_lesson";
        public static final String page_release_lesson_next = "page_release_lesson_next";

        public static final String page_select_adress = "page_select_adress";

        // 活动
        public static final String page_release_activity = "page_release_activity";
        /**
         * The prefix page_release_activity matches five ids: the base page and its four sub-pages.
         * The page_activity_ ids do not share this prefix.
         */
        public static final String page_release_activity_select_sport_type = "page_release_activity_select_sport_type";
        public static final String page_release_activity_select_pic = "page_release_activity_select_pic";
        public static final String page_release_activity_more_set = "page_release_activity_more_set";
        public static final String page_release_activity_rule = "page_release_activity_rule";

        /**
         * page_release_article is a prefix of its two sub-page ids, and page_release_experence,
         * further down, has the same three-id shape.
         */
        public static final String page_release_topic = "page_release_topic";
        public static final String page_release_video = "page_release_video";
        public static final String page_release_article = "page_release_article";
        public static final String page_release_article_select_mark = "page_release_article_select_mark";
        public static final String page_release_article_zhengwen = "page_release_article_zhengwen";

        /**
         * The prefix page_find_ matches six ids: these five and page_find_more_daren_list.
         */
        public static final String page_find_attention = "page_find_attention";
        public static final String page_find_topic = "page_find_topic";
        public static final String page_find_wenzhang = "page_find_wenzhang";
        public static final String page_find_video = "page_find_video";
        public static final String page_find_vip  = "page_find_vip";

        public static final String page_comment_list  = "page_comment_list";
        public static final String page_prise_user_list  = "page_prise_user_list";

        public static final String page_attention_user_list = "page_attention_user_list";
        public static final String page_fensi_user_list     = "page_fensi_user_list";

        /**
         * page_recommend_daren is a prefix of page_recommend_daren_record, so a prefix filter on
         * it returns both.
         */
        public static final String page_recommend_daren           = "page_recommend_daren";
        public static final String page_recommend_daren_record    = "page_recommend_daren_record";

        public static final String page_merchant_login_modification_passowrd = "page_merchant_login_modification_passowrd";
        public static final String page_merchant_tixian = "page_merchant_tixian";

        public static final String page_release_dynamic    = "page_release_dynamic";


        public static final String page_normal_problem    = "page_normal_problem";
        public static final String page_release_experence_zhengwen    = "page_release_experence_zhengwen";
        public static final String page_release_experence    = "page_release_experence";
        public static final String page_release_experence_select_mark    = "page_release_experence_select_mark";
        /**
         * page_mine_award_list is separate from the page_activity_award_ ids below.
         */
        public static final String page_mine_award_list    = "page_mine_award_list";

        // 活动相关
        public static final String page_activity_pic    = "page_activity_pic";
        /**
         * The prefix page_activity_ matches eighteen ids in all: this block of sixteen plus
         * page_activity_classify_list and page_activity_detail earlier in the class.
         */
        public static final String page_activity_attention_list    = "page_activity_attention_list";
        public static final String page_activity_baoming_list    = "page_activity_baoming_list";
        public static final String page_activity_singup_input_infor    = "page_activity_singup_input_infor";
        public static final String page_activity_singup_calculate_fee    = "page_activity_singup_calculate_fee";
        public static final String page_activity_baoming_success    = "page_activity_baoming_success";
        public static final String page_activity_release_success    = "page_activity_release_success";
        public static final String page_activity_award_get_list    = "page_activity_award_get_list";
        public static final String page_activity_award_set    = "page_activity_award_set";
        public static final String page_activity_award_guaguaka    = "page_activity_award_guaguaka";
        public static final String page_activity_activity_manager    = "page_activity_activity_manager";
        /**
         * The substring redpacket appears in four ids in this block: game, open, release_redpacket
         * and qiang_redpacket.
         */
        public static final String page_activity_redpacket_game    = "page_activity_redpacket_game";
        public static final String page_activity_redpacket_open    = "page_activity_redpacket_open";
        public static final String page_activity_release_redpacket    = "page_activity_release_redpacket";
        public static final String page_activity_invitation    = "page_activity_invitation";
        public static final String page_activity_qiang_redpacket = "page_activity_qiang_redpacket";

        public static final String page_find_more_daren_list = "page_find_more_daren_list";
        public static final String page_help_you_do = "page_help_you_do";
        public static final String page_signin = "page_signin";
        /**
         * The prefix page_val matches three ids: page_val, page_val_mingxi and page_val_explan.
         * page_earn_val contains val but falls outside that prefix.
         */
        public static final String page_earn_val = "page_earn_val";
        public static final String page_earn_jian_var = "page_earn_jian_var";
        public static final String page_val_mingxi = "page_val_mingxi";
        public static final String page_val_explan = "page_val_explan";
        /**
         * The prefix page_wallet matches six ids: page_wallet and five page_wallet_ sub-pages.
         * page_merchant_tixian is a separate id.
         */
        public static final String page_wallet_mingxi = "page_wallet_mingxi";

        public static final String page_tequan_explan = "page_tequan_explan";
        public static final String page_wallet_chongzhi_success = "page_wallet_chongzhi_success";
        public static final String page_wallet_chongzhi = "page_wallet_chongzhi";
        public static final String page_wallet_tixian = "page_wallet_tixian";
        public static final String page_wallet_tixian_success = "page_wallet_tixian_success";

        ///////////////
    	/// vip 达人
    	///////////////
        public static final String  page_daren         = "page_daren";
        /**
         * page_daren is a prefix of page_daren_rule, while page_apply_for_daren falls outside that
         * prefix.
         */
        public static final String  page_daren_rule    = "page_daren_rule";
        public static final String  page_apply_for_daren  = "page_apply_for_daren";

        ///////////////
    	/// mine 我的
    	///////////////
        public static final String  page_mine_release_activity       = "page_mine_release_activity";
        /**
         * page_val and page_wallet close the class as the page counterparts of the mine_val and
         * mine_wallet tap ids in countIncident.
         */
        public static final String page_val = "page_val";
        public static final String page_wallet = "page_wallet";


    }
}
