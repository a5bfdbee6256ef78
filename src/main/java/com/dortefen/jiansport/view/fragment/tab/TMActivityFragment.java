/*
 * Shows a list of activities that can be switched among four request modes: recommended, nearby,
 * newest, and filtered by sport type. All four modes use the same list request with different
 * arguments. Header clicks go through tabActivityFClick, which clears every tab through
 * restartState, highlights the chosen one and calls requestData with a mode code and page "1". The
 * recycler later calls requestData itself with further page numbers and reuses the mode kept in
 * the type field. On each resume the sport-type list is refetched with a synthetic "0" entry put
 * first for the filter popup, and one changed row can be refetched and refreshed in place.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.view.activity.TMActivityListRecycler;
import com.dortefen.jiansport.expand.view.activity.TMSelectSportPullDownPop2;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.statistics.TMStatisticsParamsVo;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;
import com.dortefen.jiansport.view.activity.TMSearchActivity;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动页面
 */

public class TMActivityFragment extends TMBaseV4Fragment_old {

    TextView vipText;
    TextView nearByText;
    TextView newText;
    LinearLayout selectLl;
    TextView sanJiaoText;
    TMActivityListRecycler recycler;
    TextView selectText;
    //选择的运动类型位置
    private int selectPosition = 0;
    //选择的sportId
    private String sportId = "";
    //请求类型，默认是最新类型
    String type = "2";
    //所有的运动类型标签
    private List<TMSportCategoryVo> vos = new ArrayList<>();
    LinearLayout bigView;
    LinearLayout searchLl;
    LinearLayout bigView2;
    /**
     * These four views are the indicators under the tabs; restartState hides all of them and each
     * click branch then shows only its own, so at most one is visible after a click.
     */
    View newsView;
    View recommendView;
    View nearByView;
    View selectView;
    RelativeLayout backRl;
    View topView1;
    RelativeLayout topView2;
    Handler handler = new Handler();

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // A new connector object is built on every call to this method.
        return new TMRequestConnectorUtil();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_activity_fragment;
    }

    @Override
    public void initView() {
        vipText = (TextView) bind(R.id.tab_activity_f_vip_text);
        nearByText = (TextView) bind(R.id.tab_activity_f_nearby_text);
        newText = (TextView) bind(R.id.tab_activity_f_new_text);
        selectLl = (LinearLayout) bind(R.id.tab_activity_f_select_ll);
        sanJiaoText = (TextView) bind(R.id.tab_activity_f_sanjiao_text);
        recycler = (TMActivityListRecycler) bind(R.id.tab_activity_f_recycler);
        selectText = (TextView) bind(R.id.tab_activity_f_select_text);
        bigView = (LinearLayout) bind(R.id.tab_activity_f_big_view);
        searchLl = (LinearLayout) bind(R.id.tab_activity_f_search_ll);
        bigView2 = (LinearLayout) bind(R.id.tab_activity_f_big_view2);
        newsView = bind(R.id.tab_activity_f_news_view);
        recommendView = bind(R.id.tab_activity_f_recommend_view);
        nearByView = bind(R.id.tab_activity_f_nearby_view);
        selectView = bind(R.id.tab_activity_f_select_view);
        backRl = (RelativeLayout) bind(R.id.tab_activity_back_rl);
        topView1 = bind(R.id.tab_activity_top_view1);
        topView2 = (RelativeLayout) bind(R.id.tab_activity_top_view2);
        // Each listener forwards to tabActivityFClick, which dispatches on the view id, so every
        // bound view must keep a layout id matching one of its cases.
        vipText.setOnClickListener(view -> {
            tabActivityFClick(vipText);
        });
        nearByText.setOnClickListener(view -> {
            tabActivityFClick(nearByText);
        });
        newText.setOnClickListener(view -> {
            tabActivityFClick(newText);
        });
        selectLl.setOnClickListener(view -> {
            tabActivityFClick(selectLl);
        });
        searchLl.setOnClickListener(view -> {
            tabActivityFClick(searchLl);
        });
        backRl.setOnClickListener(view -> {
            tabActivityFClick(backRl);
        });
        // The newest tab is highlighted by hand here because no click has run yet, and the type
        // field starts as "2", the newest mode.
        Utils.textOverStriking(newText);// 添加字体四周描边
        newText.setTextColor(getResources().getColor(R.color.cff8f0a));// 更改text字体为橙色
        recycler.setListType(TMActivityListRecycler.List_Type_JingXuan);
        // The recycler passes the page number (as holderName) and its adapter state; the request
        // reuses the type field, so paging stays in the mode last chosen. For example, after
        // tapping nearby, loading page 2 calls requestData("1", "2"). The statistics event is sent
        // after the request starts, and only for the refresh and load-more states.
        recycler.setRequestListDataListener((holderName, adapterState) -> {
            requestData(type, Integer.toString(holderName));
            switch (adapterState) {
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_refresh"), "page_topic_master_detail");
                    break;
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_load_more"), "page_topic_master_detail");
                    break;
                default:
                    break;
            }
        });
        // Loads page "1" of the default newest mode as soon as the views are bound.
        requestData(type, "1");
        // Scroll direction callbacks only report statistics events and do not change the list.
        recycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_fingerUp_scroll"), "page_topic_master_detail");
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_master_detail.get("event_fingerDown_scroll"), "page_topic_master_detail");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is replaced only when the response is non-empty, so an empty reply keeps the
        // earlier list. A synthetic entry with id "0" is then put at index 0, so popup position 0
        // is that entry and the default selectPosition of 0 points to it.
        requestConnectorUtil.getSportTypeList(getUserId(), "1", null, null, vos -> {
            if (vos != null && vos.size() != 0) {
                this.vos = vos;
                TMSportCategoryVo k = new TMSportCategoryVo();
                k.setSportTypeId("0");
                k.setTitle("精选");
                this.vos.add(0, k);
            }
        });
        // Runs only after the first visit and when the recycler reports a changed row; -1 means
        // none. The activity id of the item at that position is re-requested, and the first
        // returned item replaces that row, which is read again inside the callback.
        if (!isFirstIntoPage && recycler.getDataChangePotion() != -1) {
            TMLogUtils.d("检查", "数据改变position：" + recycler.getDataChangePotion());
            requestConnectorUtil.postActivityBaseInfoList_Single(getUserId(), recycler.getData().get(recycler.getDataChangePotion()).getActivityId(), list -> {
                if (list != null && list.size() != 0) {
                    recycler.refreshItem(list.get(0), recycler.getDataChangePotion());
                }
            });
        }
    }

    /*标签页面点击事件*/
    public void tabActivityFClick(View view) {
        switch (view.getId()) {
            case R.id.tab_activity_back_rl:
                // The activity is finished first, and then the exit transition is applied to it.
                getActivity().finish();
                WYPageAnimUtils.finishDefailAnim(getActivity());
                break;
            case R.id.tab_activity_f_vip_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_all_activity_list.get("event_tab_recommend_click"), "page_all_activity_list");
                // Each tab branch follows the same order: reset all tabs, show its indicator, put
                // back the "筛选" label on the filter tab so an earlier sport title is cleared,
                // highlight its own label, then request page "1". Recommended uses mode "0",
                // nearby "1" and newest "2".
                restartState();
                recommendView.setVisibility(View.VISIBLE);
                selectText.setText("筛选");
                vipText.setTextColor(getResources().getColor(R.color.cff8f0a));// 更改字体颜色为橙色
                Utils.textOverStriking(vipText);// 添加文字四周描边
                requestData("0", "1");
                break;
            case R.id.tab_activity_f_nearby_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_all_activity_list.get("event_tab_nearby_click"), "page_all_activity_list");
                restartState();
                nearByView.setVisibility(View.VISIBLE);
                selectText.setText("筛选");
                nearByText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(nearByText);
                requestData("1", "1");
                break;
            case R.id.tab_activity_f_new_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_all_activity_list.get("event_tab_newest_click"), "page_all_activity_list");
                restartState();
                newsView.setVisibility(View.VISIBLE);
                selectText.setText("筛选");
                newText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(newText);
                requestData("2", "1");
                break;
            case R.id.tab_activity_f_select_ll:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_all_activity_list.get("event_tab_filtrate_click"), "page_all_activity_list");
                // The arrow turns to its up image while the popup is open; both the selection
                // callback and the dismiss listener in pop turn it back down.
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_shang2);
                // If the list is still empty, for example because the resume request has not
                // answered or answered empty, it is fetched now and the popup opens from the
                // callback. The popup opens even if that reply is empty, in which case it gets an
                // empty list.
                if (this.vos == null || this.vos.size() == 0) {
                    requestConnectorUtil.getSportTypeList(getUserId(), "1", null, null, vos -> {
                        if (vos != null && vos.size() != 0) {
                            this.vos = vos;
                            TMSportCategoryVo k = new TMSportCategoryVo();
                            k.setSportTypeId("0");
                            k.setTitle("精选");
                            this.vos.add(0, k);
                        }
                        pop();
                    });
                } else {
                    pop();
                }
                break;
            case R.id.tab_activity_f_search_ll:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic
                        .page_all_activity_list
                        .get("event_search_click"), "page_all_activity_list");
                // Opens search with Para_Page_Type "0" and a from-top transition; mContext is cast
                // to Activity, so it must be one.
                Intent intent = new Intent(mContext, TMSearchActivity.class);
                intent.putExtra("Para_Page_Type", "0");
                startActivity(intent);
                WYPageAnimUtils.skipFromTop((Activity) mContext);
                break;
            default:
                break;
        }
    }

    private void pop() {
        // The popup receives the current list and selectPosition so it can mark the entry chosen
        // last time.
        TMSelectSportPullDownPop2 tmSelectSportPullDownPop2 = new TMSelectSportPullDownPop2(mContext, false).setData(vos, selectPosition);
        tmSelectSportPullDownPop2.setSelectSportListener(new TMSelectSportPullDownPop2.ITMSelectSportTabViewListener() {
            @Override
            public void selectHorScollItemResult(int p, TMSportCategoryVo selectSportVo) {
                // The sport id and title are sent as a JSON string built by Gson along with the
                // filter event.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic
                                .page_all_activity_list.get("event_tab_filtrate_sportType_click"), "page_all_activity_list",
                        new Gson().toJson(new TMStatisticsParamsVo().setSportTypeId(selectSportVo.getSportTypeId())
                                .setSportTypeTitle(selectSportVo.getSportTypeTitle())));
                // selectPosition and sportId must be set before requestData("3", "1"), because
                // mode "3" reads sportId when it builds the request. restartState runs first so
                // that only the filter label ends up highlighted, showing the chosen sport title.
                // Picking position 0 sets sportId to "0", which makes jingxuanTypeSportId return
                // "1".
                selectPosition = p;
                restartState();
                selectView.setVisibility(View.VISIBLE);
                selectText.setTextColor(getResources().getColor(R.color.cff8f0a));
                Utils.textOverStriking(selectText);
                selectText.setText(selectSportVo.getTitle());
                sportId = selectSportVo.getSportTypeId();
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                requestData("3", "1");
                umTongJi(selectSportVo.getTitle());
                if ("0".equals(selectSportVo.getId())) {//点击精选
                } else {//点击的其他

                }
            }
        });
        tmSelectSportPullDownPop2.setPopDissmissAfterListener(() -> {
            sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
        });
        // The popup drops down under bigView2 with the from-top animation.
        tmSelectSportPullDownPop2.setAnimType(TMBasePopWindow.Pop_Anim_Type_From_Top).showAsDropDown(bigView2);
    }

    /*重置状态*/
    private void restartState() {
        // The list is scrolled to the top, and the recycler is put in refresh state at page 1 to
        // match the page "1" request that every caller sends next.
        recycler.getLayoutManager().scrollToPositionWithOffset(0, 0);
        recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).setPage(1);
        // All four labels go grey with their strokes removed, the arrow points down and every
        // indicator is hidden; the caller then highlights one tab.
        vipText.setTextColor(Color.parseColor("#999999"));
        nearByText.setTextColor(Color.parseColor("#999999"));
        newText.setTextColor(Color.parseColor("#999999"));
        selectText.setTextColor(Color.parseColor("#999999"));
        Utils.textOverStrikingRecover(vipText);
        Utils.textOverStrikingRecover(nearByText);
        Utils.textOverStrikingRecover(newText);
        Utils.textOverStrikingRecover(selectText);
        sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
        newsView.setVisibility(View.GONE);
        recommendView.setVisibility(View.GONE);
        nearByView.setVisibility(View.GONE);
        selectView.setVisibility(View.GONE);
    }

    /*请求列表数据*/
    private void requestData(String type, String page) {
        // The mode is stored before the request so that later pages asked for by the recycler's
        // listener use the same mode.
        this.type = type;
        String longitude;
        String latitude;
        // Coordinates are stored as strings. If either one is an empty string, both are replaced
        // by the resource defaults, so a saved value is never paired with a default.
        longitude = TMShareSqlUtils
                .getIntance(mContext).getString("myLocationLongitude");
        latitude = TMShareSqlUtils
                .getIntance(mContext).getString("myLocationLatitude");
        //如果没有位置信息则有默认位置信息
        if ("".equals(longitude) || "".equals(latitude)) {
            longitude = getResources().getString(R.string.default_longitude);
            latitude = getResources().getString(R.string.default_latitude);
        }

        // Every mode asks for 20 items per page with the same coordinates. Mode "0" sets the
        // fourth argument to "1", mode "1" the sixth, mode "2" neither, and mode "3" passes
        // sportId second and the flag from jingxuanTypeSportId fifth. Any other type sends no
        // request.
        switch (type) {
            case "0"://获取活动推荐列表
                requestConnectorUtil.postActivityBaseInfoList(getUserId(), "0", null, "1", null, null, longitude, latitude, page, "20", list -> {
                    // Each mode hands its result straight to recycler.setData; how pages are
                    // merged is left to the recycler.
                    recycler.setData(list);
                });
                break;
            case "1"://附近活动
                requestConnectorUtil.postActivityBaseInfoList(getUserId(), "0", null, null, null, "1", longitude, latitude, page, "20", list -> {
                    recycler.setData(list);
                });
                break;
            case "2"://获取列表最新时间排序活动列表
                requestConnectorUtil.postActivityBaseInfoList(getUserId(), "0", null, null, null, null, longitude, latitude, page, "20", list -> {
                    recycler.setData(list);
                });
                break;
            case "3"://选择某项
                // With sportId "0" this gives "1"; with any other sport id it gives null, so that
                // argument is left unset.
                String isJingxuan = jingxuanTypeSportId();
                requestConnectorUtil.postActivityBaseInfoList(getUserId(), sportId, null, null, isJingxuan, null, longitude, latitude, page, "20", list -> {
                    recycler.setData(list);
                });
                break;
            default:
                break;
        }
    }

    /*判断是否是sportId为0*/
    private String jingxuanTypeSportId() {
        // "0" is the id given to the synthetic entry that is put at the front of vos.
        if ("0".equals(sportId)) {
            return "1";
        } else {
            return null;
        }
    }

    private void umTongJi(String title) {
        if (!"".equals(title) && title != null) {
            switch (title) {
                case "乒乓球":
                    break;
                case "健步走":
                    break;
                case "跑步":
                    break;
                case "游泳":
                    break;
                case "羽毛球":
                    break;
                case "户外":
                    break;
                case "电竞":
                    break;
                case "篮球":
                    break;
                case "台球":
                    break;
                case "亲子":
                    break;
                case "足球":
                    break;
                case "射箭":
                    break;
                case "瑜伽":
                    break;
                case "骑行":
                    break;
                case "轮滑":
                    break;
                case "健身":
                    break;
            }
        }
    }
}
