/*
 * Shows a paged coach list whose query depends on the page type passed in the intent: by venue, by
 * keyword, by venue plus keyword, or all coaches. initView reads the extras and wires the recycler
 * so that each page it asks for comes back through requestData. requestData picks the presenter
 * call by pageType and feeds the returned list to the recycler.
 */
package com.dortefen.jiansport.view.activity.venue;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.venue.view.TMCoachRecycler;
import com.dortefen.jiansport.presenter.TMCoachListActivityPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMCoachListActivityView;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 描述：教练列表（场馆 / 关键字 / 场馆+关键字 / 全部）
 */
public class TMCoachListActivity extends TMBaseActivity implements ITMCoachListActivityView {

    public static final String PAGE_TYPE_VENUE = "0";// 从场馆进入
    public static final String PAGE_TYPE_KEYWORD = "1";// 从关键字进入
    public static final String PAGE_TYPE_VENUE_AND_KEYWORD = "2";// 场馆+关键字
    public static final String PAGE_TYPE_ALL = "3";// 全部教练

    WYTitleView titleView;
    TMCoachRecycler coachRecycler;

    TMCoachListActivityPresenter coachListActivityPresenter;

    String pageType = PAGE_TYPE_ALL;
    String venueId = "";
    String keyword = "";

    @Override
    public TMBasePresenter getBasePresenter() {
        coachListActivityPresenter = new TMCoachListActivityPresenter(this);
        return coachListActivityPresenter;
    }

    @Override
    public void initView() {
        // 缺省的 extra 保持默认值：没有类型时按全部教练请求
        String type = getIntent().getStringExtra("Para_Page_Type");
        // Only a non-empty type replaces the default. The venue id and keyword below take any
        // non-null value, including an empty string.
        if (type != null && !"".equals(type)) {
            pageType = type;
        }
        String id = getIntent().getStringExtra("Para_Venue_Id");
        if (id != null) {
            venueId = id;
        }
        String word = getIntent().getStringExtra("Para_Key_Word");
        if (word != null) {
            keyword = word;
        }

        titleView = bind(R.id.coach_list_venue_title_view);
        coachRecycler = bind(R.id.coach_list_venue_recycler);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        // The title shows the keyword when one was given, e.g. "瑜伽" gives the title "瑜伽"; an empty
        // keyword gives the fixed list title.
        titleView.setData("".equals(keyword) ? "教练列表" : keyword);
        // The recycler receives the venue id in every mode, including an empty string when none
        // was passed.
        coachRecycler.setVenueId(venueId);
        coachRecycler.setNoDataStr("咦？没有查询到教练哦~", "");
        // The recycler reports the page as an int, which is turned into a String, e.g. 2 becomes
        // "2"; the state argument is not used.
        coachRecycler.setRequestListDataListener((page, state) -> requestData(page + ""));
    }

    @Override
    public void requestData(String page) {
        // Any type other than the three listed, such as an unknown "7", falls to the all-coaches
        // request. Every branch hands the returned list straight to setData.
        switch (pageType) {
            case PAGE_TYPE_VENUE:// 场馆
                coachListActivityPresenter.getCoachList(venueId, page, list -> coachRecycler.setData(list));
                break;
            case PAGE_TYPE_KEYWORD:// 搜索
                coachListActivityPresenter.getCoachList_fromKeyword(keyword, page, list -> coachRecycler.setData(list));
                break;
            case PAGE_TYPE_VENUE_AND_KEYWORD:// 场馆+搜索
                coachListActivityPresenter.getCoachList_fromVenueAndKeyWord(venueId, keyword, page, list -> coachRecycler.setData(list));
                break;
            default:// 全部
                coachListActivityPresenter.getCoachList_fromALL(page, list -> coachRecycler.setData(list));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause report the same page label, so the two calls pair up for this page.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    /********************************************************  base */

    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_coach_list_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_coach_list";
    }
}
