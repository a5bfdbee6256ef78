/*
 * Runs the home tab: it binds the header, weather, step ring, banner, award marquee and several
 * section views, and fills them from a TMTabHomePresenter. initView sends presenter requests in
 * three delayed batches through the shared Handler. Results come back either through the
 * ITMTabHomeView callbacks below or through one-shot listeners, and each result is pushed straight
 * into a bound view. Pull-to-refresh re-runs initView, onResume re-applies the login-dependent
 * widgets and reloads recommended users, and scroll offsets fade in a floating title bar.
 * refreshSportStep drives the progress ring, and it shares the maxProgress and progress fields
 * with a background loop.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.banner.transform.MyPagerTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.expand.home.TMHomeSportJingXuanWenZhangView;
import com.dortefen.jiansport.expand.home.TMTabHomeActivityVipView;
import com.dortefen.jiansport.expand.home.TMTabHomeHotTopicView;
import com.dortefen.jiansport.expand.home.TMTabHomeNearByVenueView;
import com.dortefen.jiansport.expand.home.TMTabHomeTuiJianDaRenView;
import com.dortefen.jiansport.expand.other.TMNotificationExpend;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.expand.other.UPMarqueeView;
import com.dortefen.jiansport.expand.view.other.TMRoundProgressView;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.presenter.TMTabHomePresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMBannerIndicatorRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.threadManager.TMThreadManager;
import com.dortefen.jiansport.view.IView.ITMTabHomeView;
import com.dortefen.jiansport.view.activity.mine.TMGuaGauKaActivity;
import com.dortefen.jiansport.view.activity.mine.TMSportCountActivity;
import com.dortefen.jiansport.view.activity.redpacket.TMQiangRedPacketActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.TMJianCircleVo;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMWeatherVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;
import com.dortefen.jiansport.vo.topic.TMTopicVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.dortefen.jiansport.vo.video.TMStudyVideoVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页
 */
public class TMTabHomeFragment extends TMBaseV4Fragment implements ITMTabHomeView, TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener {
    /**
     * Scroll offsets from this view reach onScrollChanged, because initView registers the fragment
     * as its listener.
     */
    @BindView(R.id.tab_home_f_scroll)
    TMScrollChangeListenerScrollView scrollChangeScrollView;

    //轮播
    @BindView(R.id.tab_home_lunbo_view)
    TMLunBoBannerItemView banner;
    //热门话题
    @BindView(R.id.tab_home_hot_topic_view)
    TMTabHomeHotTopicView topicMaidanHeadView;

    /**
     * This is one of the four click targets routed to tabHomeFClick, all of which open the
     * step-count page.
     */
    @BindView(R.id.tab_home_f_protrait_rl)
    RelativeLayout protraitRl;
    @BindView(R.id.tab_home_f_mine_protrait_img)
    TMRoundImageView mineProtraitImg;
    @BindView(R.id.tab_home_sport_count_text)
    TextView sportCountText;
    @BindView(R.id.tab_home_f_round_progress_view)
    TMRoundProgressView roundProgressView;

    @BindView(R.id.tab_home_wendu_text)
    TextView wenduText;
    @BindView(R.id.tab_home_wuran_text)
    TextView wuRanText;
    @BindView(R.id.tab_home_tianqi_icon_text)
    TextView weatherIconText;

    /**
     * Only pull-down refresh is enabled on this layout; initView turns load-more off.
     */
    @BindView(R.id.tab_home_f_refresh)
    SmartRefreshLayout refreshLayout;

    //悬浮头部
    @BindView(R.id.tab_home_gone_title_rl)
    RelativeLayout goneTitleRl;

    /**
     * This is the floating-header copy of the portrait, and the same URL is loaded into it and
     * mineProtraitImg.
     */
    @BindView(R.id.tab_home_gone_title_protrait_img)
    TMRoundImageView goneTitleProtraitImg;
    @BindView(R.id.tab_home_gone_title_islogin_text)
    TextView isLoginText;

    /**
     * Floating-header copies of the portrait area, step count and temperature are written
     * alongside the main ones.
     */
    @BindView(R.id.tab_home_gone_title_protrait_rl)
    RelativeLayout goneTileProtraitRl;
    @BindView(R.id.tab_home_gone_title_sport_count_text)
    TextView goneSportCountText;
    @BindView(R.id.tab_home_gone_title_wendu_text)
    TextView goneWenduText;
    @BindView(R.id.tab_home_gone_title_sprot_jianyi_text)
    TextView sportJianYiText;

    //运动步数ll
    @BindView(R.id.tab_home_gone_title_sport_count_ll)
    LinearLayout goneSportCountLl;

    //颁奖公告
    @BindView(R.id.tab_home_award_view)
    UPMarqueeView awardLunBoView;

    //刷新头部
    @BindView(R.id.tab_home_f_refresh_head)
    ClassicsHeader refreshHeadView;
    @BindView(R.id.tab_home_sport_ganhuo_view)
    TMHomeSportJingXuanWenZhangView ganHuoView;
    @BindView(R.id.tab_home_near_by_venue_view)
    TMTabHomeNearByVenueView tabHomeNearByVenueView;

    @BindView(R.id.tab_home_sport_count_ll)
    LinearLayout sportLl;
    @BindView(R.id.tab_home_activity_vip_view)
    TMTabHomeActivityVipView tmTabHomeActivityVipView;
    @BindView(R.id.tab_home_tuijian_daren_view)
    TMTabHomeTuiJianDaRenView tuiJianDaRenView;
    /**
     * Its item count is set from the banner list, and its selected index follows the banner's page
     * changes.
     */
    @BindView(R.id.tab_home_indicator_recycler)
    TMBannerIndicatorRecycler indicatorRecycler;

    /**
     * The presenter is assigned only in getBasePresenter, so every method here that uses it relies
     * on that call having run first.
     */
    TMTabHomePresenter tabHomePresenter;

    /**
     * The fade distance in pixels for the floating title is cached from dimen_80_dip in initView
     * and used as the divisor in onScrollChanged.
     */
    private float titleScrollAnimMaxHeight;

    @Override
    public TMBasePresenter getBasePresenter() {
        // Creating the presenter here also stores it in the field as a side effect.
        tabHomePresenter = new TMTabHomePresenter(this);
        return tabHomePresenter;
    }

    /**
     * This is the ring target in units of 100 steps, capped at 100 by the 10000-step limit, and it
     * only ever rises.
     */
    private int maxProgress = 0;
    /**
     * This is the value the ring currently shows; the background loop in refreshSportStep advances
     * it one unit at a time.
     */
    private int progress = 0;
    /**
     * One handler serves all delays: the staggered startup requests, the end of a refresh, and the
     * deferred portrait load on resume.
     */
    Handler handler = new Handler();

    /**
     * 刷新运动步数
     */
    public void refreshSportStep(String step) {
        // Null input, views not yet bound, or a page already left all return before any label is
        // touched.
        if (step == null) {
            return;
        }
        if (sportCountText == null) {
            return;
        }
        if (isLeavePage) {
            return;
        }
        sportCountText.setText(step + "");
        goneSportCountText.setText(step + "");
        // An empty step still clears both labels, but it stops here, before parsing.
        if ("".equals(step)) {
            return;
        }

        // Integer.parseInt throws NumberFormatException for text that is not a decimal integer,
        // and the exception propagates to the caller.
        if (Integer.parseInt(step) <= 0) {
            return;
        }

        int sportCount = Integer.parseInt(step);
        // Steps are capped so the ring tops out at 100, e.g. "12345" becomes 10000 and a target of
        // 100.
        if (sportCount > 10000) {
            sportCount = 10000;
        }

        // For example, "4560" gives 45; if maxProgress was 30 it becomes 45 and a loop starts. A
        // later "2000" gives 20, which is below 45, so the ring never moves back.
        if (sportCount / 100 >= maxProgress) {
            maxProgress = sportCount / 100;

            // The loop raises progress by one every 50 ms until it reaches maxProgress; going from
            // 0 to 45 takes about 2.25 s. It rereads maxProgress on each pass, so a raise that
            // arrives mid-run extends the climb.
            TMThreadManager.getCalculator().execute(() -> {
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

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_home_frament;
    }

    @Override
    public void initView() {
        // Loading more is disabled; the page refreshes only by pull-down.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshHeadView.setSpinnerStyle(SpinnerStyle.Scale);
        refreshHeadView.setAccentColor(getResources().getColor(R.color.white));
        refreshHeadView.setBackgroundColor(getResources().getColor(R.color.c39414d));
        scrollChangeScrollView.setTMScrollViewScrollChangeListener(this);
        // Requests are staggered: banner, topics and weather at 300 ms, articles and activities at
        // 450 ms, then the award marquee and venues at 600 ms.
        handler.postDelayed(() -> {
            tabHomePresenter.getScrollImgByShowTypeList();
            tabHomePresenter.postContentTopicList();
            // The listener's untyped result is cast to TMWeatherVo before it fills both sets of
            // weather labels.
            tabHomePresenter.getWeather(vo -> {
                TMWeatherVo tmWeatherVo = (TMWeatherVo) vo;
                initWeather(tmWeatherVo);
            });//天气
        }, 300);

        handler.postDelayed(() -> {
            tabHomePresenter.postContentList(getUserId());
            tabHomePresenter.postActivityBaseInfoList(getUserId());
        }, 450);
        handler.postDelayed(() -> {
            requestRedPacket();
            tabHomePresenter.postVenueList();//附近场馆
        }, 600);
        // A refresh re-runs all of initView, so the delayed requests, listener registrations and
        // portrait loads repeat. It also reloads recommended users, which initView does not
        // request. The header closes 300 ms later whether or not the requests have returned.
        refreshLayout.setOnRefreshListener(layout -> {
            initView();
            tabHomePresenter.postMasterList(o -> {
                List listVo = (List) o;
                tuiJianDaRenView.setData(listVo);
            });//推荐达人

            handler.postDelayed(() -> refreshLayout.finishRefresh(), 300);
        });
        // A user id of "0" is treated as logged out, which shows the "未登录" label and hides both
        // portrait holders.
        if ("0".equals(TMUserInfor.getInstance().getUserId())) {
            isLoginText.setText("未登录");
            goneTileProtraitRl.setVisibility(View.GONE);
            mineProtraitImg.setVisibility(View.GONE);
        } else {
            isLoginText.setText("");
            goneTileProtraitRl.setVisibility(View.VISIBLE);
            mineProtraitImg.setVisibility(View.VISIBLE);
        }

        // The portrait URL comes from the stored "joinPortrait" value at an 82dip square, and it
        // is loaded here whatever the login state.
        String url2 = TMImageUrlUtils.getImgUrl2(tmsp.getString("joinPortrait"), (int) getResources().getDimension(R.dimen.dimen_82_dip), (int) getResources().getDimension(R.dimen.dimen_82_dip));
        Utils.imgLoadPic(mContext, url2, mineProtraitImg, "net-z");
        Utils.imgLoadPic(mContext, url2, goneTitleProtraitImg, "net-z");

        // This must be set before scrolling, because onScrollChanged divides the offset by it.
        titleScrollAnimMaxHeight = getResources().getDimension(R.dimen.dimen_80_dip);
    }


    /**
     * 初始化天气
     */
    private void initWeather(TMWeatherVo tmWeatherVo) {
        // Temperature gets a ℃ suffix on both headers, air quality shows as "quality：aqi", and the
        // presenter maps the weather text to an icon resource.
        wenduText.setText(tmWeatherVo.getTemperature() + "℃");
        goneWenduText.setText(tmWeatherVo.getTemperature() + "℃");
        wuRanText.setText(tmWeatherVo.getQuality() + "：" + tmWeatherVo.getAqi());
        sportJianYiText.setText(tmWeatherVo.getRecommend());
        weatherIconText.setBackgroundResource(tabHomePresenter.getWeatherIconResId(tmWeatherVo.getWeather()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This repeats the login check from initView so that a login or logout made on another
        // page shows up on return. When logged in, the portrait reload waits 50 ms.
        if ("0".equals(TMUserInfor.getInstance().getUserId())) {
            isLoginText.setText("未登录");
            goneTileProtraitRl.setVisibility(View.GONE);
            mineProtraitImg.setVisibility(View.GONE);
        } else {
            isLoginText.setText("");
            goneTileProtraitRl.setVisibility(View.VISIBLE);
            mineProtraitImg.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> {
                String url2 = TMImageUrlUtils.getImgUrl2(tmsp.getString("joinPortrait"), (int) getResources().getDimension(R.dimen.dimen_82_dip), (int) getResources().getDimension(R.dimen.dimen_82_dip));
                Utils.imgLoadPic(mContext, url2, mineProtraitImg, "net-z");
                Utils.imgLoadPic(mContext, url2, goneTitleProtraitImg, "net-z");
            }, 50);
        }
        // Recommended users are reloaded on every resume.
        tabHomePresenter.postMasterList(o -> {
            List listVo = (List) o;
            tuiJianDaRenView.setData(listVo);
        });//推荐达人
        // A follow request is sent only for a logged-in user. When it returns, the item's state
        // flips from "0" to "1" or from "1" to "0"; any other value leaves it unchanged.
        tuiJianDaRenView.setHomeTuiJianDaRenItemAttentionListener((isFollow, position, userId) -> {
            if (userIsLogin(mContext)) {
                tabHomePresenter.postContentFollow(userId, o -> {
                    if ("0".equals(isFollow)) {
                        tuiJianDaRenView.listRestart("1", position);
                    } else if ("1".equals(isFollow)) {
                        tuiJianDaRenView.listRestart("0", position);
                    }
                });
            }
        });
    }

    /**
     * 请求红包公告
     */
    public void requestRedPacket() {
        // The marquee is requested only for a logged-in user, and the paging arguments are passed
        // as strings.
        if (!getUserId().equals("0")) {
            if (awardLunBoView == null) {
                return;
            }
            tabHomePresenter.getMessageList(getUserId(), "1", "20", "100", new TMOneStateListener<List<TMMessageVo>>() {
                @Override
                public void result(final List<TMMessageVo> vo) {
                    List<View> views = new ArrayList<>();
                    // The view is checked again because the result arrives later and the bound
                    // view may be gone by then.
                    if (awardLunBoView == null) {
                        return;
                    }
                    // A null or empty list hides the marquee instead of leaving stale rows
                    // showing.
                    if (vo == null || vo.size() == 0) {
                        awardLunBoView.setVisibility(View.GONE);
                        return;
                    }

                    awardLunBoView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < vo.size(); i++) {
                        // Each message inflates one row; messages whose fromTo is "6" get the
                        // red-packet icon, and others keep the layout's default.
                        LinearLayout rollAwardItemLl = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
                        TextView textView = (TextView) rollAwardItemLl.findViewById(R.id.award_roll_item_text);
                        TextView iconText = (TextView) rollAwardItemLl.findViewById(R.id.award_roll_item_icon_text);
                        if ("6".equals(vo.get(i).getFromTo())) {
                            iconText.setBackgroundResource(R.mipmap.redpack_notice);
                        }
                        textView.setText(vo.get(i).getTitle());
                        views.add(rollAwardItemLl);
                    }
                    // When setViews reports false, the marquee is hidden.
                    if (!awardLunBoView.setViews(views)) {
                        awardLunBoView.setVisibility(View.GONE);
                    }

                    // A click indexes the message list captured by this callback. A fromTo of "5"
                    // opens the lottery page and "6" opens the red-packet page; other values, or a
                    // logged-out user, do nothing.
                    awardLunBoView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            if (userIsLogin(mContext)) {
                                if (vo.get(position).getFromTo().equals("5")) {
                                    try {
                                        // The notification id is "6" + "5" + fromId, and a string
                                        // of 10 or more characters is cut to its first 8. For
                                        // example, fromId "123" gives 65123, and "12345678" gives
                                        // "6512345678", which is cut to 65123456. A parse failure
                                        // is only printed, and navigation still goes ahead.
                                        String notiIdStr = ("6" + vo.get(position).getFromTo() + vo.get(position).getFromId()).trim();
                                        notiIdStr = notiIdStr.length() >= 10 ? notiIdStr.substring(0, 8) : notiIdStr;
                                        int notiId = Integer.parseInt(notiIdStr);
                                        TMNotificationExpend.getInstance(mContext).removeNotification(notiId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The same event name is sent to analytics and passed to the
                                    // lottery page as an extra.
                                    MobclickAgent.onEvent(mContext, "Home_GoTo_Lottery");
                                    Intent intentx = new Intent(mContext, TMGuaGauKaActivity.class);
                                    intentx.putExtra("Para_Page_Title", vo.get(position).getTitle());
                                    intentx.putExtra("Para_GameLotteryId", vo.get(position).getFromId());
                                    intentx.putExtra("Para_UmPage_Stat_Str", "Home_GoTo_Lottery");
                                    startActivity(intentx);
                                    TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                                } else if (vo.get(position).getFromTo().equals("6")) {
                                    try {
                                        // This follows the same rule as the lottery branch with
                                        // prefix "7" + "6", e.g. fromId "42" gives 7642.
                                        String notiIdStr = ("7" + vo.get(position).getFromTo() + vo.get(position).getFromId()).trim();
                                        notiIdStr = notiIdStr.length() >= 10 ? notiIdStr.substring(0, 8) : notiIdStr;
                                        int notiId = Integer.parseInt(notiIdStr);
                                        TMNotificationExpend.getInstance(mContext).removeNotification(notiId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    MobclickAgent.onEvent(mContext, "Home_GoTo_RedPacket");
                                    Intent toChaiRedIntent = new Intent(mContext, TMQiangRedPacketActivity.class);
                                    toChaiRedIntent.putExtra("Para_RedPacketId", vo.get(position).getFromId());
                                    toChaiRedIntent.putExtra("Para_Page_Title", vo.get(position).getTitle());
                                    toChaiRedIntent.putExtra("Para_UmPage_Stat_Str", "Home_GoTo_RedPacket");
                                    startActivity(toChaiRedIntent);
                                    TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * All four targets open the same step-count page, and each does so only after the login check
     * passes.
     */
    @OnClick({R.id.tab_home_f_protrait_rl, R.id.tab_home_sport_count_ll, R.id.tab_home_gone_title_sport_count_ll, R.id.tab_home_gone_title_protrait_img})
    public void tabHomeFClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home_gone_title_protrait_img://点击悬浮运动头像
                if (userIsLogin(mContext)) {
                    Intent intent1 = new Intent(mContext, TMSportCountActivity.class);
                    startActivity(intent1);
                    TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
                break;
            case R.id.tab_home_gone_title_sport_count_ll://点击悬浮运动文字
                if (userIsLogin(mContext)) {
                    Intent intent1 = new Intent(mContext, TMSportCountActivity.class);
                    startActivity(intent1);
                    TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
                break;
            case R.id.tab_home_f_protrait_rl://点击运动
                if (userIsLogin(mContext)) {
                    Intent intent1 = new Intent(mContext, TMSportCountActivity.class);
                    startActivity(intent1);
                    TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
                break;
            case R.id.tab_home_sport_count_ll://点击运动
                if (userIsLogin(mContext)) {
                    Intent intent1 = new Intent(mContext, TMSportCountActivity.class);
                    startActivity(intent1);
                    TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
                break;
        }
    }

    @Override
    public void getScrollImgByShowTypeList(List<TMLunBoVo> lunBoVos) {
        // Every banner item is tagged "fromHome" before the list is handed to the banner.
        for (int i = 0; i < lunBoVos.size(); i++) {
            lunBoVos.get(i).setCanvesType("fromHome");
        }
        // The page listener keeps the indicator in step with the banner. The item margin is set to
        // the negated dimen_62_dip, and then the source is set and scrolling starts.
        banner
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        indicatorRecycler.setCurrentSelectIndex(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setLunBoItemMargin(-(int) getResources().getDimension(R.dimen.dimen_62_dip))
                .setTransformerClass(MyPagerTransformer.class)
                .setSource(lunBoVos)
                .startScroll();
        // The indicator's count matches the number of banner items.
        indicatorRecycler.setData(lunBoVos.size());
    }

    @Override
    public void postContentTopicList(List<TMTopicVo> vo) {
        // A null topic list is ignored; the other setters below pass their lists through
        // unchecked.
        if (vo != null) {
            topicMaidanHeadView.setData(vo);
        }
    }

    @Override
    public void postContentList(List<TMJianCircleVo> vos) {
        ganHuoView.setData(vos);
    }

    @Override
    public void postActivityBaseInfoList(List<TMActivityVo> vos) {
        tmTabHomeActivityVipView.setData(vos);
    }

    @Override
    public void postVenueList(List<TMVenueVo> venueVos) {
        tabHomeNearByVenueView.setData(venueVos);
    }

    /**
     * Video results are received but not shown anywhere on this page.
     */
    @Override
    public void postVideoList(List<TMStudyVideoVo> videoVos) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Alpha is the scroll offset divided by the fade distance. For example, with a distance of
        // 160 px, t = 80 gives 0.5 and t = 200 gives 1.25, which the branch below sets back to 1.
        float touMingDu = t / titleScrollAnimMaxHeight;
        goneTitleRl.setAlpha(touMingDu);
        // Within the first 5 px of scroll the floating bar is removed from layout entirely, rather
        // than just drawn transparent.
        if (t < 5) {
            goneTitleRl.setVisibility(View.GONE);
        } else {
            goneTitleRl.setVisibility(View.VISIBLE);
        }
        // Only the else branch acts, pinning alpha to 1 once the offset reaches the fade distance.
        if (t < titleScrollAnimMaxHeight) {

        } else {
            goneTitleRl.setAlpha(1f);
        }
    }

}
