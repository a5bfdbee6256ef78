/*
 * Shows a paged list of lessons, used either as the home-tab lesson page or as a standalone
 * all-lessons page, as chosen by a fragment argument. The request is a query-string fragment that
 * setRequestJson rebuilds from several state fields: the selected day tab, the nearby and price
 * toggles, and the filter popup's sport, label, district and lesson-type choices. requestData
 * rebuilds that string and sends it through the presenter with a page number. Page "1" also
 * scrolls to the top and puts the recycler in refresh state. Day tabs and lesson types come from
 * TMAppConfig, while sport labels arrive asynchronously from the presenter. Each filter, sort or
 * tab interaction logs a statistics event and reloads from page 1.
 */
package com.dortefen.jiansport.moudle.home.page.venue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.view.coach.tab.TMTabLessonFiltratePop;
import com.dortefen.jiansport.expand.view.coach.tab.TMTabLessonRecycler;
import com.dortefen.jiansport.expand.view.coach.tab.TMTabLessonRecyclerHeadFiltrateView;
import com.dortefen.jiansport.expand.view.coach.tab.TMTabLessonRecyclerTimerListenerUtil;
import com.dortefen.jiansport.moudle.home.presenter.TMTabLessonFrom_LessonFragmentPrensenter;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.TMTabRecyclerConfig;
import com.dortefen.jiansport.vender.tmViewFrame.TMTopTabView;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;
import com.dortefen.jiansport.view.IView.ITMTabLessonFrom_LessonFragmentView;
import com.dortefen.jiansport.vo.TMTabRecyclerItemVo;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;

import java.util.ArrayList;
import java.util.List;

public class TMTabLessonFrom_LessonFragment extends WYBaseV4Fragment<TMTabLessonFrom_LessonFragmentPrensenter> implements ITMTabLessonFrom_LessonFragmentView {


    /**
     * These two values are passed through the "Para_Page_Type" argument and read back in init to
     * pick the statistics label.
     */
    public static final String PAGE_TYPE_FROM_HOME_TAB = "1";
    public static final String PAGE_TYPE_FROM_ALL = "0";
    /**
     * This default is overwritten in init by the argument value.
     */
    public String pageType = PAGE_TYPE_FROM_HOME_TAB;

    /**
     * Create instances through this method: init reads the page type from arguments, and a switch
     * on a null String throws NullPointerException.
     */
    public static TMTabLessonFrom_LessonFragment getInstance(String pageType){
        TMTabLessonFrom_LessonFragment fragment = new TMTabLessonFrom_LessonFragment();
        Bundle b = new Bundle();
        b.putString("Para_Page_Type",pageType);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_lesson_from_lesson_fragment;
    }

    @Override
    public TMTabLessonFrom_LessonFragmentPrensenter getBasePresenter() {
        return new TMTabLessonFrom_LessonFragmentPrensenter(this, mContext);
    }

    public void refresh() {


        // recycler is null before init, and in that case nothing happens. requestData("1") sets
        // the same refresh state again, so the explicit call only matters if the request path
        // changes.
        new Handler().postDelayed(()->{
            if(null != recycler){
                recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                requestData(1 + "");
            }
        },50);

    }


    TMTabLessonRecycler recycler;
    TMTabView tabView;
    TMTabLessonRecyclerHeadFiltrateView filtrateView;
    LinearLayout groupLl;
    LinearLayout bigLl;
    RelativeLayout tabGroupRl;


    /**
     * Empty until getLessonLabelList delivers. While empty, the filter button fetches the labels
     * instead of opening the popup.
     */
    List<TMLessonSportVo> classSportVos = new ArrayList<>();

    List<String> lessonTypeList = new ArrayList<>();

    /**
     * requestJson holds "&key=value" pairs and is rebuilt from scratch on each request. The day
     * part is kept separately in requestJsonFromDay, so filter changes never drop the selected
     * day.
     */
    String requestJson = "";
    String requestJsonFromDay = "";

    /**
     * An empty string means no filter for that field; setRequestJson leaves empty fields out of
     * the request.
     */
    String selectSportTypeTitle = "";
    String selectMarkTitleS = "";
    String selectDistrict = "";
    String selectLessonType = "";

    @Override
    public void init(Bundle savedInstanceState) {
        recycler = (TMTabLessonRecycler) bind(R.id.tab_class_from_class_recycler);
        groupLl = (LinearLayout) bind(R.id.tab_class_from_class_group_ll);
        bigLl = (LinearLayout) bind(R.id.tab_class_f_big_ll);
        tabGroupRl = (RelativeLayout) bind(R.id.tab_class_from_class_tab_group_rl);

        pageType = getArguments().getString("Para_Page_Type");

        // A page type matching neither constant sets no page label.
        switch (pageType){
            case PAGE_TYPE_FROM_ALL:
                setPageLabel("page_all_lesson");
                break;
            case PAGE_TYPE_FROM_HOME_TAB:
                setPageLabel("page_tab_lesson");
                setNoStatisticsState("0");
                break;
        }

        // These listeners only log scroll direction; they do not trigger loading.
        recycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                //手指向上滚动
                TMStatisticsHelper.getInstance()
                        .event(TMEventStatisticsDic.page_tab_lesson.get("event_fingerUp_scroll"),
                                getCurrentPageLabel());
            }

            @Override
            public void fingerDown() {
                //手指向下滚动
                TMStatisticsHelper.getInstance()
                        .event(TMEventStatisticsDic.page_tab_lesson.get("event_fingerDown_scroll"),
                                getCurrentPageLabel());
            }
        });

        // Builds the day tabs from app config; only the first tab starts out selected.
        List<TMAppConfigItemVo> temp = TMAppConfig.getInstance().getTabClassTabDayList();
        List<TMTabRecyclerItemVo> tabLists = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            TMTabRecyclerItemVo<TMAppConfigItemVo> tm = new TMTabRecyclerItemVo<>();
            if (i == 0) {
                tm.setSelect(true);
            } else {
                tm.setSelect(false);
            }
            tm.setItemContent(temp.get(i).getTitle());
            // The config item is kept as tab data so TMTabView.itemClickListener can read its day.
            tm.setData(temp.get(i));
            tabLists.add(tm);
        }
        tabView = new TMTabView(mContext);
        tabView.setConfig(new TMTabRecyclerConfig(mContext).setTheme(TMTabRecyclerConfig.ThemeType_HaveHorView)
                .setScreenMaxNum(5.7)
                .setSelectTextColor("#ff8f0a")
                .setUnSelectTextColor("#999999")
                .setItemHeight((int) getResources().getDimension(R.dimen.dimen_90_dip))
                .setBottomHorViewW((int) getResources().getDimension(R.dimen.dimen_40_dip))
                .setBottomHorViewH((int) getResources().getDimension(R.dimen.dimen_4_dip))
        )
                .setData(tabLists);
        filtrateView = new TMTabLessonRecyclerHeadFiltrateView(mContext);
        filtrateView.setFiltrateClickListener(v -> {
            // The first click before labels arrive only starts the fetch and returns. The popup
            // opens on a later click, after classSportVosHandler has stored a non-empty list.
            if (null == classSportVos || classSportVos.size() == 0) {
                requestClassSportMark();
                return;
            }

            TMStatisticsHelper.getInstance()
                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_filtrate_click"),
                            getCurrentPageLabel());

            // A new popup is built on each click and seeded with the current selections, so it
            // reopens showing the previous choices.
            TMTabLessonFiltratePop pop = new TMTabLessonFiltratePop(mContext, false);
            pop.setData(classSportVos, selectSportTypeTitle, selectMarkTitleS, selectDistrict,lessonTypeList,selectLessonType)
                    .setTmTabClassFiltratePopListener(new TMTabLessonFiltratePop.TMTabClassFiltratePopClickListener() {
                        @Override
                        public void lessonTypeSelect(String title) {

                            TMStatisticsHelper.getInstance()
                                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_filtrate_lesson_type_item_click"),
                                            getCurrentPageLabel());

                            // Selecting an item inside the popup applies it right away and reloads
                            // page 1, without waiting for affirm.
                            selectLessonType = title;
                            requestData("1");
                        }

                        @Override
                        public void affirm(String sportTitle, String sportMark, String district , String lessonType) {

                            TMStatisticsHelper.getInstance()
                                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_filtrate_affirm_click"),
                                            getCurrentPageLabel());

                            // Affirm stores all four choices at once. setRequestJson runs here and
                            // again inside requestData, which gives the same string.
                            selectSportTypeTitle = sportTitle;
                            selectMarkTitleS = sportMark;
                            selectDistrict = district;
                            selectLessonType = lessonType;
                            pop.hidePop();
                            recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).setPage(1);
                            setRequestJson();
                            requestData("1");
                        }

                        @Override
                        public void cancle() {

                            TMStatisticsHelper.getInstance()
                                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_filtrate_cancle_click"),
                                            getCurrentPageLabel());

                            // Cancel clears only the four popup filters. The day tab and the
                            // nearby and price toggles stay as they were.
                            selectSportTypeTitle = "";
                            selectMarkTitleS = "";
                            selectDistrict = "";
                            selectLessonType = "";
                            requestData("1");
                        }

                        @Override
                        public void sportSelect(String selectSportTypeTitle) {

                            TMStatisticsHelper.getInstance()
                                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_filtrate_sport_category_item_click"),
                                            getCurrentPageLabel());

                            TMTabLessonFrom_LessonFragment.this.selectSportTypeTitle = selectSportTypeTitle;
                            requestData("1");
                        }

                        @Override
                        public void markSelect(String selectMarkTitleS) {

                            TMStatisticsHelper.getInstance()
                                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_filtrate_sport_label_item_click"),
                                            getCurrentPageLabel());

                            TMTabLessonFrom_LessonFragment.this.selectMarkTitleS = selectMarkTitleS;
                            requestData("1");
                        }

                        @Override
                        public void districtSelect(String selectDistrict) {

                            TMStatisticsHelper.getInstance()
                                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_filtrate_district_item_click"),
                                            getCurrentPageLabel());

                            TMTabLessonFrom_LessonFragment.this.selectDistrict = selectDistrict;
                            requestData("1");
                        }
                    })
                    .setPopDissmissAfterListener(() -> {
                        // The filter indicator ignores lesson type. For example, if only a lesson
                        // type is chosen, all three checked fields are empty and the indicator
                        // turns off.
                        if ("".equals(selectSportTypeTitle) && "".equals(selectMarkTitleS) && "".equals(selectDistrict)) {
                            filtrateView.setFiltrateState(false);
                        } else {
                            filtrateView.setFiltrateState(true);
                        }
                    })
                    .showPop(bigLl);
        });
        filtrateView.setNearByClickListener(v -> {
            TMStatisticsHelper.getInstance()
                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_distance_click"),
                            getCurrentPageLabel());

            recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).setPage(1);
            // Each toggle flips independently and both flags go to setBtnState, so nearby and
            // price sorting can be on at the same time.
            nearByIsSelect = !nearByIsSelect;
            filtrateView.setBtnState(priceIsSelect, nearByIsSelect);
            requestData("1");
        });
        filtrateView.setPriceClickListener(v -> {
            TMStatisticsHelper.getInstance()
                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_price_click"),
                            getCurrentPageLabel());

            recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).setPage(1);
            priceIsSelect = !priceIsSelect;
            filtrateView.setBtnState(priceIsSelect, nearByIsSelect);
            requestData("1");
        });
        filtrateView.setData(null);

        // Index 0 puts the tab view before any children the layout already has.
        tabGroupRl.addView(tabView, 0);
        groupLl.addView(filtrateView);

        recycler
                .setNoDataStr("没有搜索到该条件下的课程哦", "")
                .setNoDataIconRes(R.mipmap.tm_no_data_icon3)
                .setRequestListDataListener(((page, adapterType) -> {
                    // The recycler supplies the page number; a pull-to-refresh that passes page 1
                    // resets scroll and state again inside requestData.
                    requestData( page + "");

                    switch (adapterType){
                        case TMNormalRecycler.ADAPTER_REFRESH:

                            TMStatisticsHelper.getInstance()
                                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_refresh"),
                                            getCurrentPageLabel());

                            break;
                        case TMNormalRecycler.ADAPTER_LOAD_MORE:

                            TMStatisticsHelper.getInstance()
                                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_load_more"),
                                            getCurrentPageLabel());

                            break;
                    }
                }));


        // The default day comes from the first config tab, matching the tab that starts selected;
        // without day tabs in the config no day is sent.
        requestJsonFromDay = temp.isEmpty() ? "" : "&day=" + temp.get(0).getDay();

        // Runs after requestJsonFromDay is set, so the first list request already carries the
        // default day.
        requestClassSportMark();
        requestData("1");
    }

    /**
     * Both toggles start false, so the first request has no sort flags.
     */
    boolean nearByIsSelect;
    boolean priceIsSelect;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * For page "1", the list is scrolled to the top and forced into refresh state so the result
     * replaces the current items; other pages leave the recycler state as it is. The cast requires
     * the recycler's layout manager to be a LinearLayoutManager.
     */
    final void requestData(String page) {
        if ("1".equals(page)) {
            ((LinearLayoutManager) recycler.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            recycler.setPage(1).setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
        }
        setRequestJson();

        presenter.postLessonList(requestJson, page, recyclerPage -> {
            // The presenter's callback hands the loaded page to the recycler, which renders it.
            recycler.setDataRetart(recyclerPage);

            TMLogUtils.d("时间统计", "tab课程 —— 课程 recycler 赋值：" + System.currentTimeMillis());

        });
    }

    private void requestClassSportMark() {
        // Labels arrive asynchronously through classSportVosHandler, while lesson types are read
        // from config right away.
        presenter.getLessonLabelList(TMTabLessonFrom_LessonFragment.this::classSportVosHandler);

        // rebuilt on each call so repeated requests don't duplicate the types
        lessonTypeList.clear();
        List<TMAppConfigItemVo> lessonTypeList_ = TMAppConfig.getInstance().getLessonTypeList();
        for (int i = 0; i < lessonTypeList_.size(); i++) {
            lessonTypeList.add(lessonTypeList_.get(i).getTitle());
        }

    }

    private void classSportVosHandler(List<TMLessonSportVo> observableSource) {
        // Replaces the list reference outright; a null result is covered by the null check in the
        // filter click handler.
        this.classSportVos = observableSource;
    }

    final void setRequestJson() {
        requestJson = "";

        // The day part always comes first, and each other field adds its pair only when set. For
        // example, with nearby on and district "A" selected: requestJsonFromDay +
        // "&fromNearby=1&district=A". Values are appended as given.
        requestJson += requestJsonFromDay;

        if (nearByIsSelect) {
            requestJson += "&fromNearby=" + 1;
        }
        if (priceIsSelect) {
            requestJson += "&fromFeeAsc=" + 1;
        }
        if (!"".equals(selectSportTypeTitle)) {
            requestJson += "&sportTypeTitle=" + selectSportTypeTitle;
        }
        if (!"".equals(selectMarkTitleS)) {
            requestJson += "&labels=" + selectMarkTitleS;
        }
        if (!"".equals(selectDistrict)) {
            requestJson += "&district=" + selectDistrict;
        }
        if (!"".equals(selectLessonType)) {
            requestJson += "&lessonType=" + selectLessonType;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the shared timer utility singleton together with this fragment.
        TMTabLessonRecyclerTimerListenerUtil.getInstance().onDestory();
    }

    /**
     * An inner class, so a tab click can write the fragment's requestJsonFromDay and call
     * requestData directly.
     */
    private class TMTabView extends TMTopTabView<TMAppConfigItemVo> {


        public TMTabView(Context context) {
            super(context);
        }

        @Override
        public void itemClickListener(TMAppConfigItemVo data, int posNo) {

            TMStatisticsHelper.getInstance()
                    .event(TMEventStatisticsDic.page_tab_lesson.get("event_tab_time_item_click"),
                            getCurrentPageLabel());

            // Only the day part changes; the toggles and popup filters carry over into the page 1
            // reload.
            requestJsonFromDay = "&day=" + data.getDay();

            requestData("1");
        }
    }
}
