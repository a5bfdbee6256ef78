/*
 * Shows one of several activity lists, picked by the "Para_Page_Type" argument, inside a
 * TMActivityListRecycler that forms the whole view. The static factories store a category id, a
 * keyword or only the type in the arguments. In onCreateView, initView maps the type to a list
 * type and routes the recycler's page requests to initData. initData reads the saved coordinates
 * and calls postActivityBaseInfoList with a per-type argument set and a page size of "20"; the
 * callback hands results to setRecyclerData. onAttach must run first because it sets tmsp and
 * context, and onResume reloads page 1 each time the fragment is shown.
 */
package com.dortefen.jiansport.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.view.activity.TMActivityListRecycler;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vo.TMActivityVo;

import java.util.List;

/**
 * 功能描述：活动列表 ：  1、精选活动（广告）  2、最新列表活动（普通） 3、查询时得到的列表（关键字搜索） 4、参加过的活动（参与） 5、我发起过的活动（发起）
 */

public class TMActivityListFragment extends TMBaseV4Fragment2 {

    /**
     * Built anew in every onCreateView and returned as the fragment's whole view, so no layout
     * resource is involved.
     */
    TMActivityListRecycler activityListRecycler;

    /**
     * Obtained in onAttach; initData reads the saved longitude and latitude from it on every
     * request.
     */
    TMShareSqlUtils tmsp;
    Context context;

    TMRequestConnectorUtil presenter=new TMRequestConnectorUtil();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Holds the host activity rather than the parameter; it builds the recycler and registers
        // or unregisters the receiver, so both must happen after attach.
        this.context=getActivity();

        tmsp=TMShareSqlUtils.getIntance(context);

    }

    /**
     * @param para_Sport_Category_Id
     * @param pageType               1:精选活动（广告） 2、最新列表活动（普通） 3、查询时得到的列表（关键字搜索） 4、参加过的活动 5、我发起过的活动
     * @return
     */
    public static TMActivityListFragment getInstance(String para_Sport_Category_Id, String pageType) {
        TMActivityListFragment activityListFragment = new TMActivityListFragment();
        Bundle bundle = new Bundle();
        // The category id is read only by page type "2" in initData.
        bundle.putString("Para_Sport_Category_Id", para_Sport_Category_Id);
        bundle.putString("Para_Page_Type", pageType);
        activityListFragment.setArguments(bundle);

        return activityListFragment;
    }

    public static TMActivityListFragment getKeyWordInstance(String para_Key_Word, String pageType) {
        TMActivityListFragment activityListFragment = new TMActivityListFragment();
        Bundle bundle = new Bundle();
        // The keyword is read only by page type "3" in initData.
        bundle.putString("Para_Key_Word", para_Key_Word);
        bundle.putString("Para_Page_Type", pageType);
        activityListFragment.setArguments(bundle);

        return activityListFragment;
    }

    /**
     * Stores only the type, so a type that reads the category or keyword ("2" or "3") would get
     * null for it from getString.
     */
    public static TMActivityListFragment getInstance( String pageType) {
        TMActivityListFragment activityListFragment = new TMActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", pageType);
        activityListFragment.setArguments(bundle);

        return activityListFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must follow this line because it configures this new recycler instance.
        activityListRecycler = new TMActivityListRecycler(context);
        initView();


        return activityListRecycler;
    }

    private void initView() {

        // "1" selects JingXuan and also registers the refresh receiver, "3" selects Normal and "2"
        // selects SportId; "4" and "5" set nothing here and get their list type from the first
        // setRecyclerData call.
        if ("1".equals(getArguments().getString("Para_Page_Type"))) {
            activityListRecycler.setListType(TMActivityListRecycler.List_Type_JingXuan);
            receiveBoardCast();
        } else if ("3".equals(getArguments().getString("Para_Page_Type"))) {
            activityListRecycler.setListType(TMActivityListRecycler.List_Type_Normal);
        } else if ("2".equals(getArguments().getString("Para_Page_Type"))) {
            activityListRecycler.setListType(TMActivityListRecycler.List_Type_SportId);
        }

        // The state argument is ignored, so pull-to-refresh and load-more both just load the
        // requested page through initData.
        activityListRecycler.setRequestListDataListener((page, state) -> {
            initData(page);

        });
    }


    /**
     * Each branch sends the user id, five filter slots, the coordinates, the page as a string
     * (page 2 becomes "2") and a page size of "20". A type outside "1" to "5" falls to default,
     * and no request is sent.
     */
    public void initData(int  page) {

        String myLocationLongitude =  tmsp.getString("myLocationLongitude");
        String myLocationLatitude =tmsp.getString("myLocationLatitude");

        if (!"".equals(myLocationLongitude)) {
            if (!"".equals(myLocationLatitude)) {
            }
        }

        switch (getArguments().getString("Para_Page_Type")) {
            case "1"://置顶

                // The pinned list sends "0" in the second slot and "1" in the fourth slot.
                presenter.postActivityBaseInfoList( getUserId(getActivity()),"0",null, "1",null,null,myLocationLongitude,  myLocationLatitude,  page+"", "20",list -> {
                    setRecyclerData(list, TMActivityListRecycler.List_Type_JingXuan);
                });
                break;

            case "2"://其他
                // The category id taken from the arguments fills the second slot, and the
                // remaining filters are null.
                presenter.postActivityBaseInfoList( getUserId(context),
                        getArguments().getString("Para_Sport_Category_Id"),
                        null,
                        null,
                        null,
                        null,
                        myLocationLongitude,  myLocationLatitude,
                        page+"",   "20", list -> {
                    setRecyclerData(list, TMActivityListRecycler.List_Type_SportId);
                });
                break;
            case "3"://        搜索
                // The search keyword fills the third slot, and the category slot stays null.
                presenter.postActivityBaseInfoList( getUserId(context),
                        null,
                        getArguments().getString("Para_Key_Word"),
                        null,
                        null,
                        null, myLocationLongitude,  myLocationLatitude,
                        page+"",   "20",
                        list -> {
                    setRecyclerData(list, TMActivityListRecycler.List_Type_Normal);
                });
                break;
            case "4"://        我参与的

                // Same empty filters as the search branch, plus a trailing "fromIsSignup" argument
                // that distinguishes the participated list.
                presenter.postActivityBaseInfoList( getUserId(context),
                        null,
                        null,
                        null,
                        null,
                        null,myLocationLongitude,  myLocationLatitude,
                        page+"",   "20", list -> {
                    setRecyclerData(list, TMActivityListRecycler.List_Type_Normal);
                },"fromIsSignup");
                break;

            case "5"://        我发起的

                presenter.postActivityBaseInfoList( getUserId(getActivity()),"0",null, null,"1",null,myLocationLongitude,  myLocationLatitude,  page+"", "20",list -> {
                    setRecyclerData(list, TMActivityListRecycler.List_Type_Normal);
                });
                break;
            default:
                break;
        }

    }

    /**
     * Sets the list type on every response, then the empty-state texts, then the data, so types
     * "4" and "5" also end up with a list type.
     */
    public void setRecyclerData(List<TMActivityVo> list, String listType) {
        activityListRecycler
                .setListType(listType)
                .setNoDataStr("亲,没有找到符合条件的活动", "可换换其他筛选条件哦!")
                .setData(list);
    }

    /**
     * Starts true so that a broadcast arriving before the first onResume does not refresh the
     * list.
     */
    private boolean pageIsLeave = true;

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, including returning from another screen.
        initData(1);
        pageIsLeave = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        pageIsLeave = true;
    }

    BroadcastReceiver receiver;
    public void receiveBoardCast() {

        // initView can run again when the view is recreated; the earlier receiver is removed first
        // so only one stays registered.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @RequiresApi(api = 11)
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the refresh action is handled, and the refresh happens only between
                // onResume and onPause.
                switch (action) {
                    case "Action_Refresh_tab_home_AwardAndRedPacket":
                        if (!pageIsLeave) {
                            activityListRecycler.onlyRefresh();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action_Refresh_tab_home_AwardAndRedPacket");
        // Registered once per view creation, replacing any earlier receiver; onDestroy unregisters the current one.
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver stays null for every type except "1", so only that type unregisters here.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
