/*
 * Shows a paged coupon list whose query is chosen by the page type extra: all coupons, keyword
 * search, venue plus coupon type, venue, or venue plus keyword. initView reads every extra through
 * getExtra, sets the title from the caller or a default, and routes each page the recycler asks
 * for back into requestData. requestData calls the matching presenter method and passes the
 * returned list to the recycler.
 */
package com.dortefen.jiansport.view.activity.venue;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.venue.TMAllKaQuanRecycler;
import com.dortefen.jiansport.presenter.TMKaquanListPresneter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMKaquanListVIew;
import com.wy.umlibrary.TMUmengHelper;

/**
 * 描述：卡券列表
 */
public class TMKaQuanListActivity extends TMBaseActivity implements ITMKaquanListVIew {

    public static final String PAGE_TYPE_ALL = "0";// 全部卡券
    public static final String PAGE_TYPE_KEYWORD = "1";// 关键字搜索
    public static final String PAGE_TYPE_VENUE_AND_COUPON_TYPE = "3";// 场馆详情 更多（场馆+卡券类型）
    public static final String PAGE_TYPE_VENUE = "4";// 场馆
    /**
     * There is no type "2"; it and any other unknown value take the all-coupons branch.
     */
    public static final String PAGE_TYPE_VENUE_AND_KEYWORD = "5";// 场馆+关键字

    WYTitleView titleView;
    TMAllKaQuanRecycler kaQuanRecycler;

    TMKaquanListPresneter kaquanListPresneter;

    String pageType = PAGE_TYPE_ALL;
    String venueId = "";
    String keyword = "";
    /**
     * Defaults to "0" and is read only by the venue-plus-coupon-type branch.
     */
    String couponType = "0";

    @Override
    public TMBasePresenter getBasePresenter() {
        kaquanListPresneter = new TMKaquanListPresneter(this);
        return kaquanListPresneter;
    }

    @Override
    public void initView() {
        pageType = getExtra("Para_Page_Type", PAGE_TYPE_ALL);
        venueId = getExtra("Para_Venue_Id", "");
        keyword = getExtra("Para_Key_Word", "");
        couponType = getExtra("Para_CouponType", "0");

        titleView = bind(R.id.ka_quan_list_title_view);
        kaQuanRecycler = bind(R.id.ka_quan_list_recycler);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        // A caller may supply its own title in Para_Page_Title; a missing or empty one shows
        // "卡券列表".
        titleView.setData(getExtra("Para_Page_Title", "卡券列表"));

        kaQuanRecycler.setListType(TMAllKaQuanRecycler.normal);
        kaQuanRecycler.setNoDataStr("咦？暂时没有卡券哦..", "");
        // The int page becomes a String, e.g. 3 becomes "3"; the state argument is not used.
        kaQuanRecycler.setRequestListDataListener((page, state) -> requestData(page + ""));
    }

    /**
     * 缺省或空的 extra 用默认值
     */
    private String getExtra(String key, String defaultValue) {
        String value = getIntent().getStringExtra(key);
        // Null and empty both give the default, e.g. a Para_CouponType of "" yields "0".
        return value == null || "".equals(value) ? defaultValue : value;
    }

    @Override
    public void requestData(String page) {
        switch (pageType) {
            case PAGE_TYPE_KEYWORD:// 关键字
                // Several branches call getCouponList, and the argument count picks the overload:
                // keyword and page here, venue id, coupon type and page in the next branch.
                kaquanListPresneter.getCouponList(keyword, page, list -> kaQuanRecycler.setData(list));
                break;
            case PAGE_TYPE_VENUE_AND_COUPON_TYPE:// 场馆+卡券类型
                kaquanListPresneter.getCouponList(venueId, couponType, page, list -> kaQuanRecycler.setData(list));
                break;
            case PAGE_TYPE_VENUE:// 场馆
                // Venue mode sends only the venue id and page; couponType and keyword are not
                // used.
                kaquanListPresneter.getCouponList_fromVenueId(venueId, page, list -> kaQuanRecycler.setData(list));
                break;
            case PAGE_TYPE_VENUE_AND_KEYWORD:// 场馆+关键字
                kaquanListPresneter.getCouponList_fromVenueIdAndKeyword(venueId, keyword, page, list -> kaQuanRecycler.setData(list));
                break;
            default:// 全部：两参数的重载把第一个参数作为页码传出
                kaquanListPresneter.getCouponList(page, list -> kaQuanRecycler.setData(list));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        return R.layout.tm_ka_quan_list_activity;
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
        return "page_coupon_list";
    }
}
