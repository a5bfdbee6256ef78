/*
 * Shows a paged list of venues under three tabs: recommended, nearby, and filtered by one sport
 * category. A tab click resets the whole header through restartState and highlights only its own
 * label and underline. It then rewinds the recycler to page 1, scrolls to the top and calls
 * requestData, which chooses the presenter call from the requestType field. Presenter callbacks
 * deliver the venues to setData, which fills the recycler unless isLeavePage is set. Sport
 * categories are fetched the first time the filter is opened and cached in vos, while
 * selectPosition and sportId keep the chosen category. Pull-to-refresh and load-more from the
 * recycler go through the same requestData path, so they follow whichever tab is active.
 */
package com.dortefen.jiansport.moudle.home.page.venue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.view.activity.TMSelectSportPullDownPop2;
import com.dortefen.jiansport.expand.view.venue.TMTabVenueRecycler;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabVenueFragmentView;
import com.dortefen.jiansport.moudle.home.presenter.TMTabVenueFragmentPresenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.statistics.TMStatisticsParamsVo;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;
import com.dortefen.jiansport.vender.tmViewFrame.listener.TMRecyclerScrollListener;
import com.dortefen.jiansport.view.activity.TMSearchActivity;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMTabVenueFragment extends WYBaseV4Fragment<TMTabVenueFragmentPresenter> implements ITMTabVenueFragmentView {

    /**
     * Tab keys kept in requestType and matched in requestData's switch; as final fields with
     * literal values they are compile-time constants, which is what lets them serve as case
     * labels.
     */
    private final String Recommend = "1";
    private final String NearBy = "2";
    private final String Select = "3";

    RelativeLayout searchRl;
    RelativeLayout titleTopView2;
    View titleTopView1;
    TextView vipText;
    TextView nearByText;
    LinearLayout selectLl;
    TextView sanJiaoText;
    TextView selectText;
    View recommendView;
    View nearByView;
    View selectView;
    LinearLayout bigLl;
    LinearLayout bigLl2;
    TMTabVenueRecycler tabVenueRecycler;
    /**
     * Starts on Recommend, so the first load in init fetches recommended venues.
     */
    private String requestType = Recommend;
    /**
     * Cached sport categories for the filter popup; empty until the first fetch returns a
     * non-empty list, and never overwritten by a null or empty result.
     */
    List<TMSportCategoryVo> vos = new ArrayList<>();
    /**
     * Index of the category last picked in the popup, handed back to the popup so it reopens with
     * that item marked; 0 before any pick.
     */
    private int selectPosition = 0;
    /**
     * Sport type id sent only with Select requests; empty until a category is picked, and left
     * unchanged when the user moves to the recommend or nearby tab.
     */
    private String sportId = "";

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_venue_fragment;
    }

    @Override
    public TMTabVenueFragmentPresenter getBasePresenter() {
        TMTabVenueFragmentPresenter presenter = new TMTabVenueFragmentPresenter(this, mContext);
        return presenter;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setPageLabel("page_tab_venue");
        setNoStatisticsState("0");
        // Must run before the code below, because every listener and style call here uses the
        // views that bind() assigns.
        bind();
        vipText.setTextColor(getResources().getColor(R.color.cff8f0a));
        Utils.textOverStriking(vipText);
        tabVenueRecycler.setScrollListener(new TMRecyclerScrollListener() {

            @Override
            public void scroll(int dx, int dy) {
            }
        });
        // First load, page "1", still in the Recommend state set by the field initializer.
        requestData("1");
        searchRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_search_click"), "page_tab_venue");
                TMUmengHelper.countIncident(mContext, "search_venue");
                Intent intent = new Intent(mContext, TMSearchActivity.class);
                intent.putExtra("Para_Page_Type", "1");
                startActivity(intent);
                WYPageAnimUtils.skipFromTop((Activity) mContext);
            }
        });

        vipText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_recommend_click"),
                        "page_tab_venue");
                TMUmengHelper.countIncident(mContext, "venue_classify_tab_recommend");
                // requestType is set before requestData so the switch picks the recommend call,
                // and restartState clears every tab's highlight before this one is re-highlighted.
                requestType = Recommend;
                restartState();
                recommendView.setVisibility(View.VISIBLE);
                // Puts the filter label back to its default text; sportId and selectPosition are
                // kept, so a reopened popup still marks the previous category.
                selectText.setText("筛选");
                vipText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(vipText);
                // Page 1 plus the refresh state lets the new list replace the old rows rather than
                // append to them, and scrolling to position 0 with offset 0 shows it from its
                // first row.
                tabVenueRecycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) tabVenueRecycler.recyclerView.getLayoutManager());
                layoutManager.scrollToPositionWithOffset(0, 0);
                requestData("1");
            }
        });
        nearByText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_nearby_click"),
                        "page_tab_venue");
                TMUmengHelper.countIncident(mContext, "venue_classify_tab_nearby");
                // Same sequence as the recommend tab, with NearBy as the key and the nearby label
                // and underline highlighted.
                requestType = NearBy;
                restartState();
                nearByView.setVisibility(View.VISIBLE);
                selectText.setText("筛选");
                nearByText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(nearByText);
                tabVenueRecycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) tabVenueRecycler.recyclerView.getLayoutManager());
                layoutManager.scrollToPositionWithOffset(0, 0);
                requestData("1");
            }
        });
        selectLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_select_click"),
                        "page_tab_venue");
                TMUmengHelper.countIncident(mContext, "venue_classify_tab_filtrate");
                // Arrow turns up while the popup is open; pop's dismiss listener or a selection
                // turns it back down.
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_shang2);
                // Uses the cached categories when present, otherwise fetches them first. The popup
                // opens even when the fetch returns null or an empty list, and vos then keeps its
                // old contents.
                if (vos != null && vos.size() != 0) {
                    pop();
                } else {
                    // Load the sport categories first, then show the filter popup
                    presenter.getSportTypeList(tmSportCategoryVos -> {
                        if (tmSportCategoryVos != null && tmSportCategoryVos.size() != 0) {
                            vos = tmSportCategoryVos;
                        }
                        pop();
                    });
                }
            }
        });
        // The recycler calls this for refresh and load-more with an int page, which is converted
        // to the string the presenter calls take. Because requestData reads the current
        // requestType, loading more continues the active tab. The type only decides which
        // statistics event is logged.
        tabVenueRecycler.setRequestListDataListener((page, type) -> {
            requestData(Integer.toString(page));
            switch (type) {
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_refresh")
                            , "page_tab_venue");
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_load_more")
                            , "page_tab_venue");
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Looks up every header view and the recycler by id, reports finger-up and finger-down
     * scrolling as statistics events, and sets the text shown when the list is empty.
     */
    private void bind() {
        searchRl = bind(R.id.tm_tab_venue_search_rl);
        titleTopView2 = bind(R.id.tab_venue_f_title_top_view2);
        titleTopView1 = bind(R.id.tab_venue_f_title_top_view);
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
        tabVenueRecycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_fingerUp_scroll"),
                        "page_tab_venue");
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_fingerDown_scroll"),
                        "page_tab_venue");
            }
        });
        tabVenueRecycler.setNoDataStr("暂时没有相关内容哦","");
    }

    /**
     * Reloads page 1 of the current tab after 150 ms without scrolling to the top. new Handler()
     * binds to the calling thread's Looper, so this must be called from a thread that has one. The
     * null check skips the reload if the recycler has not been bound yet.
     */
    public void  refresh(){
        new Handler().postDelayed(() -> {
            if (tabVenueRecycler != null) {
                tabVenueRecycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                requestData("1");
            }
        },150);
    }

    /**
     * Builds a fresh drop-down on each call from the cached categories and selectPosition, sliding
     * in from the top and anchored below bigLl2.
     */
    final void pop() {
        new TMSelectSportPullDownPop2(mContext, false).
                setData(vos, selectPosition).setSelectSportListener(new TMSelectSportPullDownPop2.ITMSelectSportTabViewListener() {
                    @Override
                    public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_select_sportType_click"),
                                "page_tab_venue", new Gson().toJson(new TMStatisticsParamsVo().setSportTypeId(vo.getSportTypeId()).
                                        setSportTypeTitle(vo.getSportTypeTitle())));
                        // Stores the pick before requesting, so sportId and requestType are
                        // already Select when requestData runs. For example, choosing the third
                        // item sets selectPosition to 2 and loads page 1 for that item's sport
                        // type id.
                        selectPosition = position;
                        restartState();
                        // Same reset-then-highlight sequence as the tab clicks, but the filter
                        // label shows the chosen category's title.
                        Utils.textOverStriking(selectText);
                        selectView.setVisibility(View.VISIBLE);
                        selectText.setTextColor(getResources().getColor(R.color.cff8f0a));
                        selectText.setText(vo.getTitle());
                        sportId = vo.getSportTypeId();
                        requestType = Select;
                        sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                        tabVenueRecycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) tabVenueRecycler.recyclerView.getLayoutManager());
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        requestData("1");
                        if ("0".equals(vo.getId())) {

                        } else {

                        }
                    }
                }).setPopDissmissAfterListener(() -> {
                    // Closing the popup without a pick also turns the arrow back down.
                    sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                }).setAnimType(TMBasePopWindow.Pop_Anim_Type_From_Top).showAsDropDown(bigLl2);
    }

    /**
     * Sends one presenter request for the active tab and routes every result to setData. A
     * requestType that matches no case sends no request.
     */
    private void requestData(String page) {
        switch (requestType) {
            case Recommend:
                presenter.postVenueList_FromRecommend(page, tmVenueVos -> {
                    setData(tmVenueVos);
                });
                break;
            case NearBy:
                presenter.postVenueList_FromNearby(page, tmVenueVos -> {
                    setData(tmVenueVos);
                });
                break;
            case Select:
                presenter.postVenueList_FromSportId(page, sportId, tmVenueVos -> {
                    setData(tmVenueVos);
                });
                break;
        }
    }

    private void setData(List<TMVenueVo> data) {
        // Skips the update when isLeavePage is set, so a response that arrives after the user has
        // left does not touch the list. The log line records when the list was filled.
        if (!isLeavePage) {
            tabVenueRecycler.setDataRetart(data);
            TMLogUtils.d("时间统计", "tab 场馆 recycler 赋值：" + System.currentTimeMillis());
        }
    }

    /**
     * Puts all three tabs in the unselected look: gray #999999 text, bold removed, underline views
     * hidden and the arrow pointing down. Each caller then highlights one tab.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause under the same page label, so each pause matches the resume
        // before it.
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
