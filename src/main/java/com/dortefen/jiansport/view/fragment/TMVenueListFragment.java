/*
 * Shows a list of venues chosen by a page type given in the fragment arguments, using location
 * read from a shared store. The list view itself serves as the fragment's view; each onResume
 * reloads page 1, and the recycler's paging listener asks for later pages and logs statistics.
 * requestData maps the page type either to requestVenue, which chooses between a category search,
 * the recommended list and a keyword search, or to a direct nearby search. Each result is shown
 * through initVenueListRecycler, tagged with a list type.
 */
package com.dortefen.jiansport.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.view.venue.TMVenueListRecycler;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

/**
 * 场馆listFragment
 */
public class TMVenueListFragment extends TMBaseV4Fragment2 {

    /**
     * Set to the host activity in onAttach and used to build the list view.
     */
    Context context;
    TMShareSqlUtils tmsp;
    TMVenueListRecycler venueListRcycler;
    /**
     * All venue requests go through this single instance.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    /**
     * 根据 分页：页面类型与运动类型，请求列表
     */
    public static TMVenueListFragment getInstance(String pageType, String sportCategoryId) {
        TMVenueListFragment msf = new TMVenueListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Sport_Category_Id", sportCategoryId);
        bundle.putString("Para_Page_Type", pageType);
        msf.setArguments(bundle);
        return msf;
    }

    /**
     * 根据 分页：页面类型与 关键字，请求列表
     */
    public static TMVenueListFragment getKeyWordInstance(String pageType, String keyWord) {
        TMVenueListFragment msf = new TMVenueListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Key_Word", keyWord);
        bundle.putString("Para_Page_Type", pageType);
        msf.setArguments(bundle);
        return msf;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = this.getActivity();
        tmsp = TMShareSqlUtils.getIntance(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new recycler is built on each view creation and returned as the whole fragment view.
        venueListRcycler = new TMVenueListRecycler(context);
        initView();
        return venueListRcycler;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this fragment always reloads the first page.
        requestData(1);
    }

    private void initView() {

        venueListRcycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_list.get("event_fingerUp_scroll"), "page_venue_list");
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_list.get("event_fingerDown_scroll"), "page_venue_list");
            }
        });

        // Loads the requested page first, then logs an event; adapter states other than refresh
        // and load more are not logged.
        venueListRcycler.setRequestListDataListener((page, adapterState) -> {
            requestData(page);
            switch (adapterState) {
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_list.get("event_refresh"), "page_venue_list");
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_list.get("event_load_more"), "page_venue_list");
                    break;
            }
        });
    }

    private void requestData(int page) {
        String pageType = getArguments().getString("Para_Page_Type");
        //根据不同 分页类型 拿不同的请求返回 赋值 adapter
        switch (pageType) {
            case "JinXuan":
                // Passing "0" sends this page type to the recommended list in requestVenue.
                requestVenue(page, "0", null);
                break;
            case "SportCategoryId_showSearch":
                requestVenue(page, getArguments().getString("Para_Sport_Category_Id"), null);
                break;
            case "Keyword":
                requestVenue(page, null, getArguments().getString("Para_Key_Word"));
                break;
            case "NearBy":
                String longitude = tmsp.getString("myLocationLongitude"); //经度
                String latitude = tmsp.getString("myLocationLatitude");  //纬度

                String locationFlag = "";
                if (!"".equals(longitude) && !"".equals(latitude)) {
                    // The location flag is "1" only when both stored coordinates are non-empty;
                    // otherwise it stays empty while the empty coordinates are still sent.
                    locationFlag = "1";
                }

                // Unlike requestVenue, here category "0" is sent to the search endpoint and the
                // result is tagged as a sport-category list.
                presenter.postVenueListFromSearch_And_DaRen("0", null, locationFlag, longitude, latitude, Integer.toString(page), "20", tmVenueVos -> initVenueListRecycler(tmVenueVos, TMVenueListRecycler.List_Type_SportId));

                break;
        }
    }

    private void requestVenue(int page, String sportCategoryId, String keyWord) {
        String longitude = tmsp.getString("myLocationLongitude"); //经度
        String latitude = tmsp.getString("myLocationLatitude");  //纬度
        String locationFlag = "";
        if (!"".equals(longitude) && !"".equals(latitude)) {
            locationFlag = "1";
        }
        //通过 运动类型id 请求列表
        if (null != sportCategoryId && !"0".equals(sportCategoryId)) {
            presenter.postVenueListFromSearch_And_DaRen(sportCategoryId, null, locationFlag, longitude, latitude, Integer.toString(page), "20", tmVenueVos -> initVenueListRecycler(tmVenueVos, TMVenueListRecycler.List_Type_SportId));
            return;
        }
        if ("0".equals(sportCategoryId)) {

            //请求场馆推荐列表
            presenter.postVenueList(null, longitude, latitude, page + "", "20", tmVenueVos -> initVenueListRecycler(tmVenueVos, TMVenueListRecycler.List_Type_Recommend), "fromRecommend");

            return;
        }
        //通过 关键字 请求列表
        if (null != keyWord) {
            presenter.postVenueListFromSearch_And_DaRen(null, keyWord, locationFlag, longitude, latitude, Integer.toString(page), "20", tmVenueVos -> initVenueListRecycler(tmVenueVos, TMVenueListRecycler.List_Type_KeyWord));

        }
    }

    private void initVenueListRecycler(List<TMVenueVo> tmVenueVos, String listType) {
        // The same no-data text is set on every result, whatever the list type.
        venueListRcycler.setListType(listType).setNoDataStr("亲,没有找到符合条件的场馆", "可换换其他筛选条件哦!").setData(tmVenueVos);
    }
}
