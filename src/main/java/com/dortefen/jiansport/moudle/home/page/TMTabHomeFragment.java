/*
 * Runs the home tab screen: it binds the header views, pull-to-refresh and a title bar that fades
 * in on scroll, then fills each section from presenter callbacks. init sends a fixed set of first
 * requests. It then builds the configurable module sections from the home module order, taken from
 * TMAppConfig or fetched from the presenter, and keeps each module's view and maximum count in
 * fields. refresh() repeats the fixed requests and sends one request per module whose count is not
 * "0"; results come back through the ITMTabHomeFragmentView methods, which push the data into
 * those views. The article view is added after the modules and serves pull-up loading, while login
 * state, step progress and the message marquee are updated from onResume, refreshSportStep and
 * requestRedPacket.
 */
package com.dortefen.jiansport.moudle.home.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flyco.banner.transform.MyPagerTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMNotificationExpend;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.expand.other.UPMarqueeView;
import com.dortefen.jiansport.expand.view.other.TMRoundProgressView;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.moudle.common.view.TMAppRecommendBannerView;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabHomeFragmentView;
import com.dortefen.jiansport.moudle.home.presenter.TMTabHomePresenter;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeActivityVipView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeArticleView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeHotTopicView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeLessonView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeRecommendContentView;
import com.dortefen.jiansport.moudle.home.view.TMTabHomeRecommendVenueView;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMBannerIndicatorRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.home.TMTabHomeActivity;
import com.dortefen.jiansport.view.activity.mine.TMAwardGuaGauKaActivity;
import com.dortefen.jiansport.view.activity.mine.TMSportCountActivity;
import com.dortefen.jiansport.view.activity.redpacket.TMQiangRedPacketActivity;
import com.dortefen.jiansport.view.activity.sport.TMSportErtranceActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMWeatherVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMTabHomeFragment  extends WYBaseV4Fragment<TMTabHomePresenter>  implements ITMTabHomeFragmentView, TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener{

    /**
     * maxProgress is the highest ring value requested so far (step count divided by 100, so 0 to
     * 100); progress is the value the animation has reached. Both only grow, so the ring never
     * animates backwards.
     */
    private int maxProgress = 0,progress = 0;
    /**
     * Scroll distance in pixels, past the 20 px threshold, over which the collapsed title goes
     * from transparent to opaque; set in init from dimen_80_dip.
     */
    private float titleScrollAnimMaxHeight;

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_home_frament;
    }

    @Override
    public TMTabHomePresenter getBasePresenter() {
        // The presenter gets this fragment as its view callback, so every result method below is
        // called by it.
        return new TMTabHomePresenter(this,mContext);
    }

    //=====================================================================================================
    // 初始化
    //=====================================================================================================
    TMLunBoBannerItemView banner;
    SmartRefreshLayout refreshLayout;
    ClassicsHeader refreshHeadView;
    TMBannerIndicatorRecycler indicatorRecycler;
    UPMarqueeView awardLunBoView;
    /**
     * Storage helper obtained in init; refreshUserLoginState reads the "joinPortrait" value from
     * it to build the avatar URL.
     */
    public TMShareSqlUtils tmsp;
    TMRoundImageView mineProtraitImg;// 用户头像
    TMRoundImageView goneTitleProtraitImg;// 用户头像-固定标题头像
    TextView isLoginText,goneWenduText;// 登录文本 -固定标题是否登录
    TextView sportCountText;
    TextView goneSportCountText;
    TextView wenduText,wuRanText;
    TextView sportJianYiText;
    TextView weatherIconText;
    TMScrollChangeListenerScrollView scrollChangeScrollView;
    RelativeLayout goneTitleRl;
    RelativeLayout goneTileProtraitRl;
    RelativeLayout protraitRl;
    LinearLayout sportLl;
    LinearLayout goneSportCountLl;
    TMRoundProgressView roundProgressView;
    /**
     * Hidden by getHomeRecommendContentData when the recommend content result is null or empty.
     */
    TMTabHomeRecommendContentView recommendContentView;
    LinearLayout locateCityGroupLl,groupLl;
    TextView locateCityText;
    /**
     * Created only by buildHomeViewAndRequestData, so it stays null until a module list arrives;
     * refresh, load more, the refresh listener and onDestroy all check it for null.
     */
    TMTabHomeArticleView articleView;
    /**
     * These module views are assigned through the presenter's MoudleViewCreateListener, only for
     * modules present in the config; otherwise they stay null, which is why their result methods
     * check for null.
     */
    TMTabHomeLessonView lessonView;
    TMAppRecommendBannerView recommendBannerView;
    TMTabHomeRecommendVenueView venueView;
    TMTabHomeHotTopicView topicView;
    TMTabHomeActivityVipView activityVipView;
    @Override
    public void init(Bundle savedInstanceState)
    {
        // Logs the entry timestamp; refresh logs a matching one when it starts its requests.
        TMLogUtils.d("时间统计", "进入Tab首页时间戳：" + System.currentTimeMillis());
        setPageLabel("page_tab_home");
        setNoStatisticsState("0");
        // Must be set before refreshUserLoginState's delayed task reads the portrait value from
        // it.
        tmsp = TMShareSqlUtils.getIntance(getActivity());
        banner = (TMLunBoBannerItemView) bind(R.id.tab_home_lunbo_view);
        refreshLayout = (SmartRefreshLayout) bind(R.id.tab_home_f_refresh);
        refreshHeadView = (ClassicsHeader) bind(R.id.tab_home_f_refresh_head);
        indicatorRecycler = (TMBannerIndicatorRecycler) bind(R.id.tab_home_indicator_recycler);
        awardLunBoView = (UPMarqueeView) bind(R.id.tab_home_award_view);
        mineProtraitImg = (TMRoundImageView) bind(R.id.tab_home_f_mine_protrait_img);
        scrollChangeScrollView = (TMScrollChangeListenerScrollView) bind(R.id.tab_home_f_scroll);
        sportCountText = (TextView) bind(R.id.tab_home_sport_count_text);
        goneSportCountText = (TextView) bind(R.id.tab_home_gone_title_sport_count_text);
        isLoginText = (TextView) bind(R.id.tab_home_gone_title_islogin_text);
        goneTitleProtraitImg = (TMRoundImageView) bind(R.id.tab_home_gone_title_protrait_img);
        wenduText = (TextView) bind(R.id.tab_home_wendu_text);
        wuRanText = (TextView) bind(R.id.tab_home_wuran_text);
        sportJianYiText = (TextView) bind(R.id.tab_home_gone_title_sprot_jianyi_text);
        goneWenduText = (TextView) bind(R.id.tab_home_gone_title_wendu_text);
        goneTitleRl = (RelativeLayout) bind(R.id.tab_home_gone_title_rl);
        goneTileProtraitRl = (RelativeLayout) bind(R.id.tab_home_gone_title_protrait_rl);
        roundProgressView = (TMRoundProgressView) bind(R.id.tab_home_f_round_progress_view);
        weatherIconText = (TextView) bind(R.id.tab_home_tianqi_icon_text);
        sportLl = (LinearLayout) bind(R.id.tab_home_sport_count_ll);
        protraitRl = (RelativeLayout) bind(R.id.tab_home_f_protrait_rl);
        goneSportCountLl = (LinearLayout) bind(R.id.tab_home_gone_title_sport_count_ll);
        groupLl = (LinearLayout) bind(R.id.tab_home_viewgroup_ll);
        // ==============推荐内容===============
        locateCityText = (TextView) bind(R.id.tab_home_locate_city_text);
        locateCityGroupLl = (LinearLayout) bind(R.id.tab_home_locate_city_group_ll);
        recommendContentView = (TMTabHomeRecommendContentView) bind(R.id.tab_home_recommend_conent_view);

        // All four header click targets go through tabHomeFClick, which switches on the view id,
        // so the ids bound above must match its cases.
        protraitRl.setOnClickListener(new CustomClickListener()
        {
            @Override
            public void click(View v)
            {
                tabHomeFClick(protraitRl);
            }
        });
        goneTitleProtraitImg.setOnClickListener(new CustomClickListener()
        {
            @Override
            public void click(View v)
            {
                tabHomeFClick(goneTitleProtraitImg);
            }
        });
        sportLl.setOnClickListener(new CustomClickListener()
        {
            @Override
            public void click(View v)
            {
                tabHomeFClick(sportLl);
            }
        });
        goneSportCountLl.setOnClickListener(new CustomClickListener()
        {
            @Override
            public void click(View v)
            {
                tabHomeFClick(goneSportCountLl);
            }
        });

        ((TMTabHomeActivity)getActivity()).setLocateSuccessListener(() -> locateCityText.setText(TMUserInfor.getInstance().getCity()));

        // The line above casts the host to TMTabHomeActivity (any other host throws
        // ClassCastException) and fills the city text from TMUserInfor on each location success;
        // here the user-selected city is reset to empty whenever the tab initialises.
        TMUserInfor.getInstance().setUserSelectCity("");

        locateCityGroupLl.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
        }});

        // Pull-down is on from the start, but pull-up stays off until the module sections exist,
        // because load more only feeds articleView.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshHeadView.setSpinnerStyle(SpinnerStyle.Scale);
        refreshHeadView.setAccentColor(getResources().getColor(R.color.white));
        refreshHeadView.setBackgroundColor(getResources().getColor(R.color.cff9819));

        // This fragment's onScrollChanged drives the collapsed title bar.
        scrollChangeScrollView.setTMScrollViewScrollChangeListener(this);
        // The finger-direction callbacks only record statistics events; they do not change the
        // layout.
        scrollChangeScrollView.setScrollOrientationListener(new TMScrollChangeListenerScrollView.ScrollOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_fingerUp_scroll"), "page_tab_home");
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_fingerDown_scroll"), "page_tab_home");
            }
        });

        refreshLayout.setOnRefreshListener((new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                TMUmengHelper.countIncident(mContext,"home_refresh");
                refresh();
                // The articleView.loadMore callback turns load more off, so a pull-down turns it
                // back on to let the article list page again.
                if(articleView != null) refreshLayout.setEnableLoadmore(true);
                // The spinner closes after a fixed 300 ms, not when the requests finish; the data
                // arrives later through the view callbacks.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        refreshLayout.finishRefresh();
                    }
                }, 300);
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_refresh"), "page_tab_home");
            }
        }));
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {
                if(articleView != null)
                {
                    // The callback disables further pull-up whenever it fires, whatever result
                    // holds; only a pull-down refresh enables it again.
                    articleView.loadMore(result -> refreshLayout.setEnableLoadmore(false));
                }
                // Same fixed 300 ms close as for refresh, independent of when loadMore finishes.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        refreshLayout.finishLoadmore();
                    }
                }, 300);
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_load_more"), "page_tab_home");
            }
        });
        // getDimension gives pixels for the current density, e.g. 80 dip at density 2.0 gives
        // 160f.
        titleScrollAnimMaxHeight = getResources().getDimension(R.dimen.dimen_80_dip);
        // The fixed sections are requested before the module list, so the banner, weather,
        // messages and recommend content load even if the module config never arrives.
        fristRequest();

        // Uses the cached module order when it has entries; otherwise it is fetched and the
        // sections are built in the callback. In both paths pull-up is enabled only together with
        // building the modules.
        List<TMAppConfigItemVo> moduleList= TMAppConfig.getInstance().getHomeModuleSort();
        if(moduleList != null && moduleList.size() > 0)
        {
            buildHomeViewAndRequestData(moduleList);
            // 打开上拉加载更多
            refreshLayout.setEnableLoadmore(true);
        }else {
            // A null or empty result builds no modules, so articleView stays null and pull-up
            // stays off.
            presenter.getAppSetData(result -> {
                if(result != null && result.size() > 0)
                {
                    // 打开上拉加载更多
                    refreshLayout.setEnableLoadmore(true);
                    buildHomeViewAndRequestData(result);
                }
            });
        }
    }


    /**
     * Builds each configured home module into groupLl in list order, keeps the typed views and
     * their maximum counts reported by the presenter for later refreshes, and appends the article
     * list last.
     */
    private void buildHomeViewAndRequestData(List<TMAppConfigItemVo> moduleList)
    {
        // Created before the loop but added after it, so it ends up below every configured module.
        articleView = new TMTabHomeArticleView(mContext);

        // 0 - 初始化组建并分组
        for(int i = 0 ; i < moduleList.size(); i ++)
        {
            // The presenter returns a view for the config item, or null, and can report the typed
            // view and the item's maximum count through these listener methods.
            View moduleView = presenter.getMoudleView(moduleList.get(i), mContext, new TMTabHomePresenter.MoudleViewCreateListener() {
                @Override
                public void lessonView(TMTabHomeLessonView lessonView, String maxNum) {
                    TMTabHomeFragment.this.lessonView = lessonView;
                    // The stored count is passed to getHomeRecommendClass on refresh; any value
                    // other than "0" marks the module as present.
                    lessonMaxNum = maxNum;
                }

                @Override
                public void recommendBannerView(TMAppRecommendBannerView tmAppRecommendBannerView, String maxNum) {
                    recommendBannerView = tmAppRecommendBannerView;
                    recommendBannerMaxNum = maxNum;
                }

                @Override
                public void venueView(TMTabHomeRecommendVenueView view, String maxNum) {
                    venueView = view;
                    venueMaxNum = maxNum;
                }

                @Override
                public void topicView(TMTabHomeHotTopicView view, String maxNum) {
                    topicView = view;
                    topicMaxNum = maxNum;
                }

                @Override
                public void activityView(TMTabHomeActivityVipView view, String maxNum) {
                    activityVipView = view;
                    activityMaxNum = maxNum;
                }
            });

            // Items for which the presenter returns no view are skipped and add nothing to the
            // layout.
            if(moduleView != null)
            {
                groupLl.addView(moduleView);
            }
        }

        // The article list starts loading at once; because it sits at the bottom, pull-up paging
        // appends to it.
        articleView.refresh();
        groupLl.addView(articleView);
    }

    /**
     * "0" means the module was not reported by the config; refresh() compares each of these
     * against "0" to skip its request.
     */
    String lessonMaxNum = "0";
    String recommendBannerMaxNum = "0";// 首页-精彩活动/名将请教/广告-请求的活动最大个数
    String venueMaxNum = "0";
    String topicMaxNum = "0";
    String activityMaxNum = "0";

    /**
     * Used for the delayed spinner closing and the delayed login-state and avatar updates.
     */
    Handler handler = new Handler();

    /**
     * Sends only the fixed requests; the per-module requests listed in refresh() are not sent from
     * here.
     */
    private void fristRequest()
    {
        presenter.getScrollImgByShowTypeList();
        // The weather callback writes to text views, so init binds them before calling this.
        presenter.getWeather(vo -> initWeather(vo));
        requestRedPacket();
        presenter.getHomeRecommendContentData();
    }

    private void refresh()
    {
        TMLogUtils.d("时间统计", "首页 F - 开始请求接口：" + System.currentTimeMillis());
        presenter.getScrollImgByShowTypeList();
        presenter.getScrollImgByShowTypeList();
        presenter.getWeather(vo -> initWeather(vo));
        requestRedPacket();
        presenter.getHomeRecommendContentData();
        // 只刷新已配置的模块
        if (!"0".equals(lessonMaxNum)) presenter.getHomeRecommendClass(lessonMaxNum);
        if (!"0".equals(recommendBannerMaxNum)) presenter.getHomeRecommendLunBoList();
        if (!"0".equals(venueMaxNum)) presenter.postVenueList(venueMaxNum);
        if (!"0".equals(topicMaxNum)) presenter.postContentTopicList(topicMaxNum);
        if (!"0".equals(activityMaxNum)) presenter.postActivityBaseInfoList(activityMaxNum);
        if (articleView != null) articleView.refresh();
    }

    /**
     * Shows the step count in both the full and the collapsed header and animates the round
     * progress ring toward count/100, capped at 100.
     */
    public void refreshSportStep(String stepCount)
    {
        // isLeavePage comes from the base class; updates are dropped after leaving the page or
        // before the views are bound.
        if (stepCount == null || sportCountText == null || isLeavePage) return;

        sportCountText.setText("" + stepCount);
        goneSportCountText.setText("" + stepCount);

        // An empty string only updates the text; a non-numeric string makes Integer.parseInt throw
        // NumberFormatException; zero or negative counts leave the ring unchanged.
        if (!"".equals(stepCount) && Integer.parseInt(stepCount) > 0)
        {
            int i = Integer.parseInt(stepCount);
            // Caps at 10000 so the ring tops out at 100. Example: "4321" gives 43, "15000" gives
            // 10000 and then 100.
            if (i > 10000)
            {
                i = 10000;
            }
            i = i / 100;
            // Only a value at least equal to the current maximum starts the animation; a lower
            // count, e.g. 30 after 43, leaves the ring where it is.
            if (i >= maxProgress)
            {
                maxProgress = i;
                // A background task raises progress by one every 50 ms until it reaches
                // maxProgress, so going from 0 to 43 takes about 2.15 s. The loop rereads
                // maxProgress, so raising it while the task runs carries the animation on to the
                // new target.
                ThreadManager.getCalculator().execute(() -> {
                    while (progress < maxProgress) {
                        progress++;
                        roundProgressView.setProgress(progress);
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills both the full header and the collapsed title with the temperature, and the air-quality
     * line with quality and AQI.
     */
    private void initWeather(TMWeatherVo vo)
    {
        wenduText.setText(vo.getTemperature() + "℃");
        goneWenduText.setText(vo.getTemperature() + "℃");
        wuRanText.setText(vo.getQuality() + "：" + vo.getAqi());
        sportJianYiText.setText(vo.getRecommend());
        // The presenter maps the weather text to a drawable resource used as the icon background.
        weatherIconText.setBackgroundResource(presenter.getWeatherIconResId(vo.getWeather()));
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // The pause and resume calls use the same page name so the helper can pair them.
        TMUmengHelper.activityAndFragmentFragmentPause("page_tab_home");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        TMUmengHelper.activityAndFragmentFragmentResume("page_tab_home");
        // Rechecked on every resume, so coming back from login or logout updates the avatars and
        // label.
        refreshUserLoginState();
    }

    public void refreshUserLoginState()
    {
        // isAttach comes from the base class; nothing is scheduled while the fragment is detached.
        if(!isAttach) return;
        // Runs after 300 ms; the views are checked again inside the task because it runs later.
        handler.postDelayed(() -> {
            if (mineProtraitImg == null || goneTileProtraitRl == null || mineProtraitImg == null || goneTitleProtraitImg == null) return;
            // A user id of "0" is handled as logged out: it shows the "not logged in" label and
            // hides both avatars.
            if("0".equals(TMUserInfor.getInstance().getUserId()))
            {
                isLoginText.setText("未登录");
                goneTileProtraitRl.setVisibility(View.GONE);
                mineProtraitImg.setVisibility(View.GONE);
            }else{
                isLoginText.setText("");
                goneTileProtraitRl.setVisibility(View.VISIBLE);
                mineProtraitImg.setVisibility(View.VISIBLE);
                // After another 50 ms, builds an 82 dip square image URL from the stored portrait
                // value and loads it into both avatars.
                handler.postDelayed(() -> {
                    String imgUrl = TMImageUrlUtils.getImgUrl(
                            tmsp.getString("joinPortrait"),
                            (int) getResources().getDimension(R.dimen.dimen_82_dip),
                            (int) getResources().getDimension(R.dimen.dimen_82_dip)
                    );
                    ImgUtils.imgLoadPic(mContext, imgUrl, mineProtraitImg, "net-z");
                    ImgUtils.imgLoadPic(mContext, imgUrl, goneTitleProtraitImg, "net-z");
                },50);
            }
        },300);
    }

    /**
     * Loads the user's message list into the scrolling award marquee and routes taps on its items
     * to the matching activity.
     */
    public void requestRedPacket()
    {
        // Skipped for the logged-out id "0"; getUserId must not be null here, since equals is
        // called on it.
        if(TMUserInfor.getInstance().getUserId().equals("0")) { return; }
        if (awardLunBoView == null)
        {
            return;
        }
        presenter
                .getMessageList(
                        TMUserInfor.getInstance().getUserId(), "1", "20",
                        "100", new TMOneStateListener<List<TMMessageVo>>() {
                            @Override
                            public void result(final List<TMMessageVo> vo) {
                                // One inflated row is built per message, in list order, and handed
                                // to the marquee as a whole.
                                List<View> views = new ArrayList<View>();
                                if (awardLunBoView == null) {
                                    return;
                                }
                                // A null or empty message list hides the marquee rather than
                                // leaving stale rows.
                                if (vo == null || vo.size() == 0) {
                                    awardLunBoView.setVisibility(View.GONE);
                                    return;
                                } else {
                                    awardLunBoView.setVisibility(View.VISIBLE);

                                    for (int i = 0; i < vo.size(); i++) {
                                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
                                        TextView
                                                itemText = (TextView) linearLayout.findViewById(R.id.award_roll_item_text),
                                                iconText = (TextView) linearLayout.findViewById(R.id.award_roll_item_icon_text);
                                        // Rows whose fromTo is "6" get the red-packet notice icon;
                                        // all others keep the layout's default icon.
                                        if ("6".equals(vo.get(i).getFromTo())) {
                                            iconText.setBackgroundResource(R.mipmap.redpack_notice);
                                        }
                                        itemText.setText(vo.get(i).getTitle());
                                        views.add(linearLayout);
                                    }
                                }
                                // setViews returns false when it does not accept the rows, and
                                // then the marquee is hidden.
                                if (!awardLunBoView.setViews(views)) {
                                    awardLunBoView.setVisibility(View.GONE);
                                }

                                // The listener keeps this callback's message list, and position
                                // indexes into it.
                                awardLunBoView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position, View view) {
                                        // Taps do nothing unless userIsLogin() returns true. Items
                                        // are dispatched on getMsgFromTo: "6" opens the
                                        // scratch-card page and "7" the red-packet page; other
                                        // values open nothing.
                                        if (userIsLogin()) {
                                            if (vo.get(position).getMsgFromTo().equals("6"))
                                            {
                                                try {
                                                    // The notification id comes from the first 8
                                                    // characters of "6" + fromTo + fromId, e.g. fromTo
                                                    // "12" and fromId "345678901" give "612345678901"
                                                    // and then id 61234567.
                                                    String key = "6" + vo.get(position).getFromTo() + vo.get(position).getFromId(),
                                                            newKey = key.trim();
                                                    // Keys shorter than 8 characters, or containing
                                                    // non-digits, throw. The exception is caught below,
                                                    // so the page still opens, just without the
                                                    // notification being removed.
                                                    int notificationId = Integer.parseInt(newKey.substring(0, 8));
                                                    TMNotificationExpend.getInstance(mContext).removeNotification(notificationId);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Intent intent = new Intent(mContext, TMAwardGuaGauKaActivity.class);
                                                intent.putExtra("Para_Page_Title", vo.get(position).getTitle());
                                                intent.putExtra("Para_GameLotteryId", vo.get(position).getLotteryId());
                                                startActivity(intent);
                                                WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                                            } else if (vo.get(position).getMsgFromTo().equals("7")) // 红包
                                            {
                                                try {
                                                    String key = "7" + vo.get(position).getFromTo() + vo.get(position).getFromId(),
                                                            newKey = key.trim();
                                                    // Keys of 10 or more characters are cut to 8, while
                                                    // 8- or 9-character keys are parsed whole; e.g.
                                                    // "712345678901" gives 71234567.
                                                    if (newKey.length() >= 10) {
                                                        newKey = newKey.substring(0, 8);
                                                    }
                                                    int notificationId = Integer.parseInt(newKey);
                                                    TMNotificationExpend.getInstance(mContext).removeNotification(notificationId);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Intent intent = new Intent(mContext, TMQiangRedPacketActivity.class);
                                                intent.putExtra("Para_RedPacketId", vo.get(position).getRedPacketId());
                                                intent.putExtra("Para_Page_Title", vo.get(position).getTitle());
                                                startActivity(intent);
                                                WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                                            }
                                        }
                                    }
                                });
                            }
                        });
    }

    /**
     * Routes the four header click targets by view id. Each opens its page only when userIsLogin()
     * returns true, and each records the same step-count statistics event either way.
     */
    public void tabHomeFClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tab_home_f_protrait_rl:
                if (userIsLogin())
                {
                    TMUmengHelper.countIncident(mContext,"home_top_sport_step");
                    startActivity(new Intent(mContext, TMSportCountActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
                // Recorded on every click, logged in or not, after any page has been started.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_stepCount_click"), "page_tab_home");
                break;
            case R.id.tab_home_sport_count_ll:
                if (userIsLogin())
                {
                    // The sport-count row opens the sport entrance page in its PageType_ShiNei_Pao
                    // mode instead of the step-count page.
                    Intent intent = new Intent(mContext, TMSportErtranceActivity.class);
                    intent.putExtra("Para_Page_Type", TMSportErtranceActivity.PageType_ShiNei_Pao);
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_stepCount_click"), "page_tab_home");
                break;
            case R.id.tab_home_gone_title_protrait_img:
                if (userIsLogin())
                {
                    TMUmengHelper.countIncident(mContext,"home_top_sport_step");
                    startActivity(new Intent(mContext, TMSportCountActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                } else {
                    // Only this target counts a "home_top_login" incident when the user is not
                    // logged in.
                    TMUmengHelper.countIncident(mContext,"home_top_login");
                }
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_stepCount_click"), "page_tab_home");
                break;
            case R.id.tab_home_gone_title_sport_count_ll:
                if (userIsLogin())
                {
                    TMUmengHelper.countIncident(mContext,"home_top_sport_step");
                    startActivity(new Intent(mContext, TMSportCountActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_stepCount_click"), "page_tab_home");
                break;
        }
    }

    // 推荐内容
    @Override
    public void getHomeRecommendContentData(List<TMLunBoVo> homeRecommendContentVo)
    {
        // A null or empty result hides the section, so an earlier result does not stay on screen.
        if(homeRecommendContentVo == null || homeRecommendContentVo.size() == 0) {
            recommendContentView.setVisibility(View.GONE);
            return;
        }
        recommendContentView.setVisibility(View.VISIBLE);
        recommendContentView.setData(homeRecommendContentVo);
    }

    // 首页 - 广告轮播图
    @Override
    public void getScrollImgByShowTypeList(List<TMLunBoVo> vos)
    {
        // A null or empty result leaves the banner and indicator as they were.
        if (vos == null || vos.size() <= 0)
        {
            return;
        }
        // 设置圆角和首页moudle模块
        for(int i = 0; i < vos.size(); i ++)
        {
            // Each item is marked with the rounded-corner canvas type and statistics module "1"
            // before the banner receives it.
            vos.get(i).setCanvesType("fromYuanJiao");// 设置canvas类型
            vos.get(i).setMoudleType("1"); // 设置统计moudle模块
        }
        // Page selection moves the indicator. The banner is then set to a period of 6, given the
        // pager transformer and the source, and started.
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int arg0)
            {
            }

            @Override
            public void onPageScrolled(int index, float arg1, int arg2)
            {
            }

            @Override
            public void onPageSelected(int index)
            {
                indicatorRecycler.setCurrentSelectIndex(index);
            }
        }).setPeriod(6).setTransformerClass(MyPagerTransformer.class).setSource(vos).startScroll();

        // The indicator gets one entry per banner item, matching the indices passed from
        // onPageSelected.
        indicatorRecycler.setData(vos.size());
    }

    // 首页 - 精彩课程/名将教程
    @Override
    public void getHomeRecommendLessonVo(List<TMLessonVo> vos) {
        // 展示 名将教练
        if(vos != null)
        {
            if (vos != null)
            {
                lessonView.setData(vos);
            }
        }
    }

    @Override
    public void getCouponList(List<TMVenueCouponVO> vos) {

    }

    // 首页 - 精彩活动 || 活动广告
    @Override
    public void getHomeRecommendBannerVoList(List<TMLunBoVo> vos)
    {
        // A null list, or a banner module the config did not report, is ignored; an empty list
        // hides the section.
        if (vos == null || recommendBannerView == null) return;
        if (vos.size() > 0)
        {
            recommendBannerView.setVisibility(View.VISIBLE);
            recommendBannerView.setData(vos);
        }
        else
        {
            recommendBannerView.setVisibility(View.GONE);
        }
    }

    // 场馆推荐
    @Override
    public void postVenueList(List<TMVenueVo> list) {
        // Ignored when the list is null or when the venue module was not reported by the config.
        if(list == null || venueView == null) return;
        venueView.setData(list);
    }

    // 热门话题
    @Override
    public void postContentTopicList(List<TMTopicVo> list) {
        // Ignored when the list is null or when the topic module was not reported by the config.
        if(list == null || topicView == null) return;
        topicView.setData(list);
    }

    // 活动
    @Override
    public void postActivityBaseInfoList(List<TMActivityVo> list) {
        // Ignored when the list is null or when the activity module was not reported by the
        // config.
        if(list == null || activityVipView == null) return;
        activityVipView.setData(list);
    }

    /**
     * Fades in the collapsed title bar as the page scrolls. Example with a max height of 160 px: y
     * = 60 gives alpha 40/160 = 0.25, and y ≥ 180 gives full opacity.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (y > 20) {
            // Above the 20 px threshold, alpha grows linearly with scroll; it can exceed 1 before
            // the clamp below applies.
            float alpha = (y - 20.0f) / titleScrollAnimMaxHeight;
            goneTitleRl.setAlpha(alpha);
        }
        // Hidden below 20 px; at exactly 20 it becomes visible but keeps the alpha set by an
        // earlier call.
        if (y < 20) {
            goneTitleRl.setVisibility(View.GONE);
        }else{
            goneTitleRl.setVisibility(View.VISIBLE);
        }
        // Pins alpha to 1 once the scroll passes the full fade distance plus the threshold.
        if (y >= titleScrollAnimMaxHeight + 20) {
            goneTitleRl.setAlpha(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // articleView exists only after the module sections were built, so there is nothing to
        // release otherwise.
        if(articleView == null) return;
        articleView.onDestory();
    }

    public void atuoRefresh() {
    }
}
