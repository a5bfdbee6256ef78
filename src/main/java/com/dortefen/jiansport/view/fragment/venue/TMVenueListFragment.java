/*
 * Shows one kind of venue list inside a TMVenueListRecycler, which is the fragment's whole view,
 * and picks the request from the page type stored in its arguments. The factory methods store that
 * type together with either a sport category id or a keyword. onAttach obtains the shared store
 * that supplies the user's saved coordinates. onCreateView builds the recycler and wires its
 * paging callback to requestData. Every onResume reloads page 1, and each response goes to
 * initVenueListRecycler together with a list type.
 */
package com.dortefen.jiansport.view.fragment.venue;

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
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.List;

public class TMVenueListFragment extends TMBaseV4Fragment2 {

    /**
     * Created in onCreateView and returned as the root view, so it is null until the view exists.
     */
    TMVenueListRecycler venueListRcycler;
    Context context;
    /**
     * Sends the venue list requests, and each response comes back through the lambda passed with
     * it.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Supplies the saved longitude and latitude. It is assigned in onAttach, so requests need the
     * fragment to be attached.
     */
    TMShareSqlUtils tmsp;

    /**
     * 根据运动类型id获取场馆列表fragment实例的静态方法
     *
     * @param type            页面大类型
     * @param sportCategoryId 运动类型id
     */
    public static TMVenueListFragment getInstance(String type, String sportCategoryId) {
        TMVenueListFragment fragment = new TMVenueListFragment();
        Bundle bundle = new Bundle();
        // requestData reads these keys back. A type that matches none of its four cases sends no
        // request.
        bundle.putString("Para_Sport_Category_Id", sportCategoryId);
        bundle.putString("Para_Page_Type", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 根据关键字获取场馆列表fragment实例的静态方法
     *
     * @param type    页面大类型
     * @param keyWord 关键字
     */
    public static TMVenueListFragment getKeyWordInstance(String type, String keyWord) {
        TMVenueListFragment fragment = new TMVenueListFragment();
        Bundle bundle = new Bundle();
        // No sport category id is stored here, so only the "Keyword" case in requestData makes use
        // of this instance.
        bundle.putString("Para_Key_Word", keyWord);
        bundle.putString("Para_Page_Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the activity rather than the context parameter, and the recycler is then built
        // with it.
        this.context = getActivity();
        tmsp = TMShareSqlUtils.getIntance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout is inflated, because the recycler itself is the root view.
        venueListRcycler = new TMVenueListRecycler(context);
        initView();
        return venueListRcycler;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the list restarts at
        // page 1 each time.
        requestData(1);
    }

    /**
     * 设置列表分页数据请求监听
     */
    private void initView() {
        // The recycler asks for the next page through this callback, and only the page number is
        // passed on.
        venueListRcycler.setRequestListDataListener((page, adapterType) -> requestData(page));
    }

    /**
     * 根据不同类型匹配不同的请求
     *
     * @param page 要请求的页数
     */
    private void requestData(int page) {
        // "JinXuan" passes category "0", which requestVenue sends as the featured request.
        // "Keyword" passes only the keyword. "SportCategoryId_showSearch" passes the stored
        // category id.
        String requestType = getArguments().getString("Para_Page_Type");
        switch (requestType) {
            case "JinXuan":
                requestVenue(page, "0", null);
                break;
            case "Keyword":
                requestVenue(page, null, getArguments().getString("Para_Key_Word"));
                break;
            case "NearBy":
                // NearBy builds its request here instead of calling requestVenue. It uses the
                // search endpoint with category "0" and the sport-id list type.
                String longitude = tmsp.getString(tmsp.myLocationLongitude);
                String latitude = tmsp.getString(tmsp.myLocationLatitude);

                // Set to "1" only when both coordinates are non-empty and to the empty string
                // otherwise. For example, an empty longitude with a saved latitude gives "".
                String cantainsDistance = "";
                if (!"".equals(longitude) &&
                        !"".equals(latitude)) {
                    cantainsDistance = "1";
                }
                presenter.postVenueListFromSearch_And_DaRen("0", null, cantainsDistance, longitude, latitude,
                        Integer.toString(page), "20", o -> initVenueListRecycler(o, TMVenueListRecycler.List_Type_SportId));
                break;
            case "SportCategoryId_showSearch":
                requestVenue(page, getArguments().getString("Para_Sport_Category_Id"), null);

                break;
        }

    }

    /**
     * 通用场馆请求方法
     *
     * @param page            第几页
     * @param sportCategoryId 运动类型id
     * @param keyWord         关键字
     */
    private void requestVenue(int page, String sportCategoryId, String keyWord) {
        // Applies the same coordinate rule as NearBy, so distance is requested only when both
        // values are present.
        String longitude = tmsp.getString(tmsp.myLocationLongitude);
        String latitude = tmsp.getString(tmsp.myLocationLatitude);

        String cantainsDistance = "";
        if (!"".equals(longitude) &&
                !"".equals(latitude)) {
            cantainsDistance = "1";
        }

        // A non-null id other than "0" wins even when a keyword is also given, so id "5" with
        // keyword "gym" runs the category search. An id of "0" runs the featured request with "1"
        // as its second argument. The keyword is used only when the id is null, and with both null
        // nothing is sent.
        if (sportCategoryId != null && !"0".equals(sportCategoryId)) {// 运动id不为空且不为0时，按运动类型获取；为0时为精选获取
            presenter.postVenueListFromSearch_And_DaRen(sportCategoryId, null, cantainsDistance, longitude, latitude,
                    Integer.toString(page), "20", o -> initVenueListRecycler(o, TMVenueListRecycler.List_Type_SportId));
        } else if ("0".equals(sportCategoryId)) {
            presenter.postVenueList_And_DaRen(sportCategoryId, "1", cantainsDistance, longitude, latitude,
                    Integer.toString(page), "20", o -> initVenueListRecycler(o, "jingXuan"));
        } else if (keyWord != null) {
            presenter.postVenueListFromSearch_And_DaRen(null, keyWord, cantainsDistance, longitude, latitude,
                    Integer.toString(page), "20", o -> initVenueListRecycler(o, TMVenueListRecycler.List_Type_KeyWord));
        }
    }

    /**
     * Sets the list type, then the two empty-result messages, then the data, chained on the
     * recycler. Every response repeats all three steps.
     */
    private void initVenueListRecycler(List<TMVenueVo> vo, String listType) {
        venueListRcycler.setListType(listType)
                .setFailStr("亲,没有找到符合条件的场馆", "可换换其他筛选条件哦!").setData(vo);
    }

}
