/*
 * Shows a paged venue list in three mutually exclusive modes: recommended, nearby, and filtered by
 * a sport category picked from a drop-down. initView binds the views, requests the first page and
 * wires the click handlers. Each handler calls restartState to reset the tab styling, records the
 * new requestType, rewinds the recycler to page 1 and calls requestData. requestData branches on
 * requestType, and each branch's callback hands its list to setData, which passes it to the
 * recycler unless the page has been left. In recommended mode, page 1 comes from a local cache
 * when one exists, and any page 1 fetched from the network overwrites that cache.
 */
package com.dortefen.jiansport.moudle.home.page.venue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.activity.TMSelectSportPullDownPop2;
import com.dortefen.jiansport.expand.view.venue.TMTabVenueRecycler;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMAPPRequestDataCacheUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.statistics.TMStatisticsParamsVo;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;
import com.dortefen.jiansport.view.activity.TMSearchActivity;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMTabLessonFrom_VenueFragment extends TMBaseV4Fragment_old {

    /**
     * Waits 50 ms, then reloads page 1 in the current mode. If the recycler is still unbound when
     * the runnable fires, the reload is skipped and not retried.
     */
    public void refresh() {
        new Handler().postDelayed(() -> {
            if (tabVenueRecycler != null) { // 视图可能还没初始化，所以要判空
                tabVenueRecycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                requestData("1");
            }
        }, 50);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_lesson_from_venue_fragment;
    }

    @Override
    public void initView() {
        // The same label is passed to the Umeng resume and pause calls at the end of the class.
        setPageLabel("page_tab_venue");
        setNoStatisticsState("0");

        searchRl = bind(R.id.tm_tab_venue_search_rl);

        vipText = bind(R.id.tab_venue_f_vip_text);
        nearByText = bind(R.id.tab_venue_f_nearby_text);
        selectLl = bind(R.id.tab_venue_f_select_ll);
        sanJiaoText = bind(R.id.tab_venue_f_sanjiao_text);
        selectText = bind(R.id.tab_venue_f_select_text);
        recommendView = bind(R.id.tab_venue_f_recommend_view);
        nearByView = bind(R.id.tab_venue_f_nearby_view);
        selectView = bind(R.id.tab_venue_f_select_view);

        bigLl = bind(R.id.tab_venue_big_view);
        bigLl2 = bind(R.id.tab_venue_f_big_view2);

        tabVenueRecycler = bind(R.id.tab_venue_f_recycler);
        tabVenueRecycler.setNoDataStr("暂时没有相关内容哦", "");
        // The recommended tab starts orange and bold because requestType defaults to Recommend;
        // this styling must stay in step with that default.
        vipText.setTextColor(getResources().getColor(R.color.cff8f0a));
        Utils.textOverStriking(vipText);

        // The first load runs with requestType still Recommend, so the initial list may come
        // straight from the cache in postVenueList_FromRecommend.
        requestData("1");

        // The scroll-direction callbacks only record analytics events; they do not affect loading.
        tabVenueRecycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_fingerUp_scroll"), getCurrentPageLabel());
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_fingerDown_scroll"), getCurrentPageLabel());
            }
        });

        // Opens the search screen with Para_Page_Type "1". The cast for the page animation
        // requires mContext to be an Activity.
        searchRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMUmengHelper.countIncident(mContext, "search_venue");
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_search_click"), getCurrentPageLabel());
                Intent intent = new Intent(mContext, TMSearchActivity.class);
                intent.putExtra("Para_Page_Type", "1");
                startActivity(intent);
                WYPageAnimUtils.skipFromTop(((Activity) mContext));
            }
        });
        vipText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_recommend_click"), getCurrentPageLabel());
                TMUmengHelper.countIncident(mContext, "venue_classify_tab_recommend");
                // Order matters: restartState greys every tab, so this tab's highlight must come
                // after it. requestType must also be set before requestData runs. sportId and
                // selectPosition are left as they are, so reopening the filter still marks the
                // last pick.
                requestType = Recommend;
                restartState();
                recommendView.setVisibility(View.VISIBLE);
                // Restores the default filter label and clears any sport title shown from an
                // earlier pick.
                selectText.setText("筛选");
                vipText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(vipText);

                // Resetting the recycler to page 1 and scrolling to the top keeps its page counter
                // in line with the explicit page-1 request below.
                tabVenueRecycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                ((LinearLayoutManager) tabVenueRecycler.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                requestData("1");
            }
        });
        nearByText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_nearby_click"), getCurrentPageLabel());
                TMUmengHelper.countIncident(mContext, "venue_classify_tab_nearby");
                // Same sequence as the recommended tab, but it switches to nearby mode.
                requestType = NearBy;
                restartState();
                nearByView.setVisibility(View.VISIBLE);
                selectText.setText("筛选");
                nearByText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(nearByText);

                tabVenueRecycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                ((LinearLayoutManager) tabVenueRecycler.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                requestData("1");
            }
        });
        selectLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_select_click"), getCurrentPageLabel());
                TMUmengHelper.countIncident(mContext, "venue_classify_tab_filtrate");
                // The arrow points up while the drop-down is open; the dismiss listener in pop()
                // and restartState point it down again.
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_shang2);
                // Categories are fetched lazily on the first open. The drop-down is shown even
                // when the fetch returns null or an empty list; vos then keeps its previous list.
                if (vos == null || vos.size() == 0) {
                    requestConnectorUtil.getSportTypeList(getUserId(), null, "1", null, (list) -> {
                        if (list != null && list.size() != 0) {
                            vos = list;
                        }
                        pop();
                    });
                } else {
                    pop();
                }
            }
        });
        // Pull-to-refresh and load-more both request the given page through requestData in the
        // current mode. The state only chooses which analytics event is recorded; other states
        // record none.
        tabVenueRecycler.setRequestListDataListener((page, state) -> {
            requestData(Integer.toString(page));
            switch (state) {
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_refresh"), getCurrentPageLabel());
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_load_more"), getCurrentPageLabel());
                    break;
            }
        });
    }

    /**
     * Builds a new drop-down on each call, preselects selectPosition and shows it below bigLl2,
     * entering from the top. Picking an item switches to Select mode with that category's sport id
     * and shows the category title on the filter tab.
     */
    final void pop() {
        TMSelectSportPullDownPop2 pop = new TMSelectSportPullDownPop2(mContext, false);
        pop.setData(vos, selectPosition)
                .setSelectSportListener(new TMSelectSportPullDownPop2.ITMSelectSportTabViewListener() {
                    @Override
                    public void selectHorScollItemResult(int position, final TMSportCategoryVo vo) {
                        // This event uses the literal page label rather than getCurrentPageLabel,
                        // and sends the sport type id and title as JSON.
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_select_sportType_click"), "page_tab_venue", new Gson().toJson(new TMStatisticsParamsVo().setSportTypeId(vo.getSportTypeId()).setSportTypeTitle(vo.getSportTypeTitle())));
                        // The picked index is kept so the next drop-down opens with the same item
                        // selected.
                        selectPosition = position;
                        restartState();
                        Utils.textOverStriking(selectText);
                        selectView.setVisibility(View.VISIBLE);
                        selectText.setTextColor(getResources().getColor(R.color.cff8f0a));
                        selectText.setText(vo.getTitle());
                        // sportId is read only by the Select branch of requestData.
                        sportId = vo.getSportTypeId();
                        requestType = Select;
                        sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                        tabVenueRecycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                        ((LinearLayoutManager) tabVenueRecycler.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                        requestData("1");
                        if ("0".equals(vo.getId())) {

                        }
                    }
                }).setPopDissmissAfterListener(() -> sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2))
                .setAnimType(TMBasePopWindow.Pop_Anim_Type_From_Top).showAsDropDown(bigLl2);
    }

    /**
     * These are constant Strings, which lets them serve as case labels in the switch in
     * requestData.
     */
    private final String Recommend = "1", NearBy = "2", Select = "3";
    private String requestType = Recommend;

    /**
     * 按当前选中的类型（推荐 / 附近 / 筛选）请求场馆列表
     */
    private void requestData(String page) {
        // Coordinates come from stored preferences. If either one is empty, both fall back to the
        // default resource values, so the nearby and select queries always send a matching pair.
        String longitude = TMShareSqlUtils.getIntance(mContext).getString("myLocationLongitude");
        String latitude = TMShareSqlUtils.getIntance(mContext).getString("myLocationLatitude");
        if ("".equals(longitude) || "".equals(latitude)) {
            longitude = getResources().getString(R.string.default_longitude);
            latitude = getResources().getString(R.string.default_latitude);
        }
        switch (requestType) {
            case Recommend:
                // The recommended request does not use the coordinates above;
                // postVenueList_FromRecommend reads its own from TMUserInfor.
                postVenueList_FromRecommend(page, (list) -> setData(list));
                break;
            case NearBy:
                // Nearby sends no sport id plus the "fromNearby" flag; Select sends sportId. Both
                // ask for 20 rows per page.
                requestConnectorUtil.postVenueList(null, longitude, latitude, page, "20", (list) -> setData(list), "fromNearby");
                break;
            case Select:
                requestConnectorUtil.postVenueList(sportId, longitude, latitude, page, "20", (list) -> setData(list));
                break;
        }
    }


    /**
     * For page "1" with a cached VENUE_RECOMMEND_LIST entry, returns the cached list without a
     * network call. Otherwise it posts the request. Example: the first load fetches page 1 and
     * saves it; a later refresh of page 1 returns that saved copy; page 2 always goes to the
     * network.
     */
    public void postVenueList_FromRecommend(String page, final TMOneStateListener<List<TMVenueVo>> listener) {
        TMAPPRequestDataCacheUtil dataCache = TMAPPRequestDataCacheUtil.getIntance(mContext);
        TMVenueVo homePageVenueData = (TMVenueVo) dataCache.getData("VENUE_RECOMMEND_LIST", TMVenueVo.class);
        if (homePageVenueData == null || !"1".equals(page)) {
            TMRequestUtil dortefenUtil = new TMRequestUtil();
            dortefenUtil.postVenueList(new WYRequestData().setKV("longitude", TMUserInfor.getInstance().getMyLocationLongitude() + "")
                    .setKV("latitude", TMUserInfor.getInstance().getMyLocationLaitude() + "")
                    .setKV("page", page)
                    .setKV("rows", "20")
                    .setKV("fromRecommend", "1"), new WYListener<TMVenueVo>() {
                @Override
                public void success(final TMVenueVo response) {
                    // Only page 1 is cached. The save happens before the destroy check, so the
                    // response is stored even after the fragment is destroyed.
                    if ("1".equals(page)) {
                        dataCache.saveData("VENUE_RECOMMEND_LIST", response);
                    }
                    // A null response or null list produces no callback, so the recycler gets
                    // nothing. A failure, by contrast, calls back with null.
                    if (!isOnDestory && listener != null && response != null && response.getTmRespVenueVOList() != null) {
                        listener.result(response.getTmRespVenueVOList());
                    }
                }

                @Override
                public void fail(final String errorMessage, Throwable e) {
                    if (!isOnDestory && listener != null) {
                        listener.result(null);
                    }
                }
            });
        } else {
            // On a cache hit the listener runs synchronously, before requestData returns.
            if (!isOnDestory && listener != null && homePageVenueData != null && homePageVenueData.getTmRespVenueVOList() != null) {
                listener.result(homePageVenueData.getTmRespVenueVOList());
            }
        }
    }


    /**
     * isLeavePage is inherited; while it is set, results are dropped. A null list from a failed
     * request is passed on as it is.
     */
    private void setData(List<TMVenueVo> list) {
        if (!isLeavePage) {
            tabVenueRecycler.setDataRetart(list);

            // Logs the time the data was assigned, for load-time measurement only.
            long l = System.currentTimeMillis();
            TMLogUtils.d("时间统计", "tab课程 —— 场馆 recycler 赋值：" + l);
        }

    }

    /**
     * Returns every tab to its idle look: grey text, no bold, indicators hidden, arrow down.
     * Callers then highlight one tab themselves.
     */
    private void restartState() {
        vipText.setTextColor(Color.parseColor("#999999"));
        nearByText.setTextColor(Color.parseColor("#999999"));
        selectText.setTextColor(Color.parseColor("#999999"));
        Utils.textOverStrikingRecover(vipText);
        Utils.textOverStrikingRecover(nearByText);
        Utils.textOverStrikingRecover(selectText);
        sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
        recommendView.setVisibility(View.GONE);
        nearByView.setVisibility(View.GONE);
        selectView.setVisibility(View.GONE);

    }


    TextView sanJiaoText;
    RelativeLayout searchRl;
    TextView vipText;
    TextView nearByText;
    TextView selectText;

    View recommendView;
    View nearByView;
    View selectView;

    LinearLayout bigLl;
    LinearLayout bigLl2;

    TMTabVenueRecycler tabVenueRecycler;

    LinearLayout selectLl;

    /**
     * Index into vos of the last picked category; defaults to the first entry.
     */
    private int selectPosition = 0;
    /**
     * Stays empty until a category is picked, and is kept across tab switches.
     */
    private String sportId = "";
    /**
     * Starts empty, which makes the first filter tap fetch the categories; only a non-empty result
     * replaces it.
     */
    List<TMSportCategoryVo> vos = new ArrayList<>();

    public interface LessonFromVenueFragmentSearchPopShowListener {
        void show();

        void hide();
    }

    LessonFromVenueFragmentSearchPopShowListener lessonFromVenueFragmentSearchPopShowListener;

    public void setLessonFromVenueFragmentSearchPopShowListener(LessonFromVenueFragmentSearchPopShowListener lessonFromVenueFragmentSearchPopShowListener) {
        this.lessonFromVenueFragmentSearchPopShowListener = lessonFromVenueFragmentSearchPopShowListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to Umeng on resume; it is paired with the pause call below under the
        // same label.
        TMUmengHelper.activityAndFragmentFragmentResume("page_tab_venue");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.activityAndFragmentFragmentPause("page_tab_venue");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
