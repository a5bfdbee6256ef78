/*
 * Runs the venue tab: a pull-to-refresh screen with a banner, a horizontal "you may like" strip,
 * four tabs (featured, nearby, newest, filter by sport) and a paged venue list. Tab clicks, the
 * refresh header and the sport popup all write the shared fields pageType, page, adapterState and
 * sportId, then call requestData. requestData sends those values with the stored location and
 * hands each result to the recycler through setDataRetart. restartState and
 * setRecyclerPositionRestart reset the tab styling and scroll position before a new list is shown.
 * initView starts the banner and the first featured page on short delays, and choosing a sport
 * also records an analytics event.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.banner.transform.MyPagerTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.activity.TMSelectSportPullDownPop2;
import com.dortefen.jiansport.expand.view.venue.TMTabVenueRecycler;
import com.dortefen.jiansport.expand.view.venue.TMVenueYouLikeVenueHorRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.banner.banner.TMBannerIndicatorRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromCoachClassActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromCoachListActivity;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromUserClassActivity;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TMTabVenueFragment extends TMBaseV4Fragment {
    // 下拉刷新/上拉加载收起的延时(ms)，及 finishRefresh 的 noMoreData 标记
    private static final int ANIM_TIME = 300;
    private static final boolean NO_MORE_DATA = true;
    /**
     * This is passed in the noMoreData slot of finishRefresh, so a pull-down refresh never puts
     * the layout into the no-more-data state.
     */
    private static final boolean REFRESH_DATA_SUCCESS = false;

    @BindView(R.id.tab_venue_refresh_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_venue_refresh_head_view)
    ClassicsHeader refreshHead;
    @BindView(R.id.tab_venue_recycler)
    TMTabVenueRecycler recycler;
    @BindView(R.id.venue_switch_map_rl)//切换地图view
            RelativeLayout switchRl;

    /**
     * A single handler serves six header views. Each list tab follows the same order: reset all
     * tab styles, highlight its own tab, set page and adapterState, then request. requestData
     * reads page and adapterState, so they must be set before it is called.
     */
    @OnClick({R.id.venue_list_head_into_coach_text, R.id.venue_list_head_into_class_text, R.id.tab_venue_f_vip_text, R.id.tab_venue_f_nearby_text, R.id.tab_venue_f_new_text, R.id.tab_venue_f_select_ll})
    public void tabVenueFClick(View view) {//头部控件区 点击事件
        switch (view.getId()) {
            case R.id.venue_list_head_into_class_text://跳转到课程列表
                // When userIsLogin returns false, this branch starts no activity.
                if (userIsLogin(mContext)) {
                    // Only the string "1" counts as a coach. Any other value, including null,
                    // opens the user variant of the class list.
                    if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {//已经是教练
                        Intent goToClassListIntent = new Intent(mContext, TMCoachMoudleFromCoachClassActivity.class);
                        startActivity(goToClassListIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                    } else {
                        Intent goToClassListIntent = new Intent(mContext, TMCoachMoudleFromUserClassActivity.class);
                        startActivity(goToClassListIntent);
                        TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                    }
                }

                break;
            case R.id.venue_list_head_into_coach_text://跳转到需求单
                if (userIsLogin(mContext)) {
                    Intent goToCoachDemandListIntent = new Intent(mContext, TMCoachMoudleFromCoachListActivity.class);
                    startActivity(goToCoachDemandListIntent);
                    TMPageAnimUtils.skipDefailAnim((Activity) mContext);
                }
                break;
            case R.id.tab_venue_f_vip_text://精选
                setRecyclerPositionRestart();
                restartState();
                // Clears any sport name that the filter popup wrote into the filter label, so the
                // label reads "筛选" again.
                selectText.setText("筛选");
                Utils.textOverStriking(vipText);
                vipText.setTextColor(getResources().getColor(R.color.white));
                // The featured area is shown only on this tab; the nearby, newest and filter tabs
                // hide it.
                jingXuanLl.setVisibility(View.VISIBLE);
                // On the featured tab the refresh header uses the dark c39414d background with a
                // white accent. The other tabs switch it to white with a c999999 accent.
                refreshHead.setBackgroundColor(getResources().getColor(R.color.c39414d));
                refreshHead.setAccentColor(getResources().getColor(R.color.white));
                page = 1;
                adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                requestData("0");
                // pageType is stored after the request has been sent. This is safe because
                // requestData takes the type as an argument, but later pulls in onRefresh and
                // onLoadmore reuse this value.
                pageType = "0";

                break;
            case R.id.tab_venue_f_nearby_text://附近
                setRecyclerPositionRestart();
                restartState();
                selectText.setText("筛选");
                Utils.textOverStriking(nearByText);
                nearByText.setTextColor(getResources().getColor(R.color.white));
                jingXuanLl.setVisibility(View.GONE);
                refreshHead.setBackgroundColor(getResources().getColor(R.color.white));
                refreshHead.setAccentColor(getResources().getColor(R.color.c999999));

                page = 1;
                adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                requestData("1");
                pageType = "1";


                break;
            case R.id.tab_venue_f_new_text://最新
                setRecyclerPositionRestart();

                restartState();
                selectText.setText("筛选");
                Utils.textOverStriking(newsText);
                newsText.setTextColor(getResources().getColor(R.color.white));
                jingXuanLl.setVisibility(View.GONE);
                refreshHead.setBackgroundColor(getResources().getColor(R.color.white));
                refreshHead.setAccentColor(getResources().getColor(R.color.c999999));

                page = 1;
                adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                requestData("2");
                pageType = "2";


                break;
            // Unlike the other tabs, this one does not reset page or reload the list. It only
            // restyles the tabs and fetches sport types to open the popup. The list reloads only
            // when a sport is chosen in pop().
            case R.id.tab_venue_f_select_ll://筛选
                restartState();
                Utils.textOverStriking(selectText);
                selectText.setTextColor(getResources().getColor(R.color.white));
                jingXuanLl.setVisibility(View.GONE);
                refreshHead.setBackgroundColor(getResources().getColor(R.color.white));
                refreshHead.setAccentColor(getResources().getColor(R.color.c999999));
                requestSportPullPopListData();
                break;
        }
    }

    /**
     * The sport type id chosen in the popup. "0" is the featured entry that
     * requestSportPullPopListData adds at the front of the list.
     */
    private String sportId = "0";
    String pageType = "0";//0精选  1附近   2最新   3指定运动类型
    /**
     * 1-based page number sent with each list request. Load-more adds 1 to it; every tab switch,
     * refresh or sport choice sets it back to 1.
     */
    int page = 1;
    String adapterState = TMNormalRecycler.ADAPTER_REFRESH;//控制recycler数据更新方式  刷新还是加载更多
    /**
     * Used only by initView to delay the first banner request and the first list request.
     */
    Handler handler = new Handler();
    @BindView(R.id.tab_venue_f_vip_text)//精选
            TextView vipText;
    @BindView(R.id.tab_venue_f_nearby_text)//附近
            TextView nearByText;
    @BindView(R.id.tab_venue_f_new_text)//最新
            TextView newsText;
    @BindView(R.id.tab_venue_f_select_text)//筛选
            TextView selectText;
    @BindView(R.id.tab_venue_f_sanjiao_text)//筛选旁的三角
            TextView sanJiaoText;
    @BindView(R.id.tab_venue_list_jing_xuan_ll)//精选区域
            LinearLayout jingXuanLl;
    /**
     * The filter popup is shown as a drop-down anchored to this view.
     */
    @BindView(R.id.tab_venue_f_big_view2)//弹窗锚点
            LinearLayout tabBigView;
    @BindView(R.id.tab_venue_list_banner)//轮播
            TMLunBoBannerItemView banner;
    @BindView(R.id.venue_list_head_banner_indicator_recycler)//轮播点
            TMBannerIndicatorRecycler indicatorRecycler;
    @BindView(R.id.venue_list_item_F_youLike_recycler)//你可能喜欢的场馆
            TMVenueYouLikeVenueHorRecycler youLikeRecycler;
    @BindView(R.id.tab_venue_f_scroll_view)
            ScrollView scrollView;
    /**
     * setRecyclerPositionRestart uses this view's on-screen y position to work out how far to
     * scroll.
     */
    @BindView(R.id.tab_venue_f_top_request_fouce_view)//重新定位用的参照view
            View requestFouceView;
    @BindView(R.id.tab_venue_f_coach_moudle_ll)//教练模块入口
            LinearLayout coachMoudleLl;
    @BindView(R.id.venue_list_head_into_coach_text)
            TextView intoCaochText;
    @BindView(R.id.venue_list_head_into_class_text)
            TextView intoClassText;

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_venue_father_fragment;
    }


    @Override
    public void initView() {
        //下拉刷新
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);

        refreshHead.setSpinnerStyle(SpinnerStyle.Scale);//设置 Header 为 拉伸模式
        refreshHead.setAccentColor(getResources().getColor(R.color.white));

        //下拉
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A page is added only while the recycler reports it can still pull. Otherwise
                // load-more finishes at once with the no-more-data flag set. Example: from page 2,
                // a pull requests page 3 with ADAPTER_LOAD_MORE so the results are appended.
                if (recycler.isItemViewCanPull()) {
                    page++;
                    adapterState = TMNormalRecycler.ADAPTER_LOAD_MORE;
                    requestData(pageType);
                    // The load-more animation is closed after ANIM_TIME ms, counted from the
                    // moment the request is sent, not from when its response arrives.
                    refreshlayout.finishLoadmore(ANIM_TIME);
                } else {
                    refreshlayout.finishLoadmore(ANIM_TIME, true, NO_MORE_DATA);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                // Reloads page 1 of whichever tab or sport is active, because pageType keeps the
                // last choice.
                requestData(pageType);
                refreshlayout.finishRefresh(ANIM_TIME, true, REFRESH_DATA_SUCCESS);//传入false表示刷新失败
            }
        });

        recycler.setFailStr("咦,这里还没有场馆呢", "");
        refreshHead.setBackgroundColor(getResources().getColor(R.color.c39414d));
        refreshHead.setAccentColor(getResources().getColor(R.color.white));

        // The banner and "you may like" requests go out after 150 ms. The featured list request
        // follows after 300 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestBannerAndYouLike();
            }
        }, 150);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData("0");
            }
        }, 300);

        //我是教练
        if (TMApplication.isOpenCoachMoudle) {//开放必要入口
            coachMoudleLl.setVisibility(View.VISIBLE);
        } else {
            coachMoudleLl.setVisibility(View.GONE);
        }

        // Makes the featured tab bold to match the header styling set above, since featured is the
        // first list requested.
        Utils.textOverStriking(vipText);
    }

    /**
     * 获取banner数据 和 你可能喜欢的场馆数据
     */
    final void requestBannerAndYouLike() {
        new TMRequestConnectorUtil().getScrollImgByShowTypeList("2", new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                List<TMLunBoVo> vox = (List<TMLunBoVo>) vo;
                for (int i = 0; i < vox.size(); i++) {//设置banner类型
                    // Every banner item is tagged "fromVenue" before the list is given to the
                    // banner view.
                    vox.get(i).setCanvesType("fromVenue");
                }

                banner.addOnPageChangeListener(new TMLunBoBannerItemView.OnTmPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                    }
                }).setLunBoItemMargin(-(int) getResources().getDimension(R.dimen.dimen_62_dip)).setTransformerClass(MyPagerTransformer.class).setSource(vox).startScroll();
                // The indicator is given only the item count, one per banner item.
                indicatorRecycler.setData(vox.size());

            }
        }
        );

        // Unlike requestData, this method sends the stored coordinates as they are and does not
        // fall back to the default coordinates when they are empty.
        String longitude = tmsp.getString(tmsp.myLocationLongitude);
        String latitude = tmsp.getString(tmsp.myLocationLatitude);
        new TMRequestConnectorUtil().postVenueList("", "", "", longitude, latitude, "1", "20", new TMOneStateListener() {
                    @Override
                    public void result(Object vo) {
                        List vox = (List) vo;
                        // The strip is shown only when at least one venue comes back, and hidden
                        // when the list is empty.
                        if (vox != null && vox.size() != 0) {
                            youLikeRecycler.setVisibility(View.VISIBLE);
                            youLikeRecycler.initView(vox);
                        } else if (vox.size() == 0) {
                            youLikeRecycler.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    //分页请求场馆列表 type: 0精选  1附近  2最新  3指定运动类型
    final void requestData(String type) {
        String longitude = tmsp.getString(tmsp.myLocationLongitude);
        String latitude = tmsp.getString(tmsp.myLocationLatitude);
        // If either stored coordinate is empty, both are replaced by the default string resources,
        // so latitude and longitude always come from the same source.
        if("".equals(longitude)||"".equals(latitude)){//没有位置时使用默认经纬度
            longitude = getResources().getString(R.string.default_longitude);
            latitude = getResources().getString(R.string.default_latitude);
        }
          // The recycler receives the mode and page before the request goes out, so setDataRetart
          // can tell whether to replace or append the results. Example: page 3 is sent as "3" with
          // ADAPTER_LOAD_MORE.
          recycler.setAdapterState(adapterState).setPage(page);

        switch (type) {
            case "0"://精选
                requestConnectorUtil.postVenueList(null, longitude, latitude, Integer.toString(page), "20", new TMOneStateListener() {
                            @Override
                            public void result(Object vo) {
                                List vox = (List) vo;
                                recycler.setDataRetart(vox);
                            }
                        }, "fromVIP"
                );
                break;
            case "1"://附近
                requestConnectorUtil.postVenueList(null, longitude, latitude, Integer.toString(page), "20", new TMOneStateListener() {
                            @Override
                            public void result(Object vo) {
                                List vox = (List) vo;
                                recycler.setDataRetart(vox);
                            }
                        }, "fromNearby"
                );
                break;
            case "2"://最新
                // The newest tab calls the overload that takes no trailing source tag, unlike the
                // featured and nearby tabs.
                requestConnectorUtil.postVenueList(null, longitude, latitude, Integer.toString(page), "20", new TMOneStateListener() {
                            @Override
                            public void result(Object vo) {
                                List vox = (List) vo;
                                recycler.setDataRetart(vox);
                            }
                        }
                );
                break;
            case "3"://指定运动类型查询
                // A sport id of "0" comes from the prepended featured entry. It is sent with the
                // "fromVIP" tag, as the featured tab is; any other id is sent without a tag.
                if ("0".equals(sportId)) {//精选
                    requestConnectorUtil.postVenueList(sportId, longitude, latitude, Integer.toString(page), "20", new TMOneStateListener() {
                                @Override
                                public void result(Object vo) {
                                    List vox = (List) vo;
                                    recycler.setDataRetart(vox);
                                }
                            }, "fromVIP"
                    );
                } else {
                    requestConnectorUtil.postVenueList(sportId, longitude, latitude, Integer.toString(page), "20", new TMOneStateListener() {
                                @Override
                                public void result(Object vo) {
                                    List vox = (List) vo;
                                    recycler.setDataRetart(vox);
                                }
                            }
                    );
                }
                break;
        }
    }



    /**
     * 刷新数据后 延时重新定位scrollView的位置
     */
    private void setRecyclerPositionRestart() {
        // Runs 320 ms later on the scroll view's message queue. It scrolls so that
        // requestFouceView lines up with the bottom of the scroll view, clamped at the top.
        // Example: view at y 1500 and scroll height 1200 gives 300; view at y 800 gives -400,
        // which becomes 0.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];//重新定位
                requestFouceView.getLocationOnScreen(location);
                int offset = location[1] - scrollView.getMeasuredHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scrollView.smoothScrollTo(0, offset);
            }
        }, 320);
    }

    /**
     * Index of the last sport chosen in the popup. It is passed back to the popup on each opening
     * and counts the prepended featured entry as index 0.
     */
    private int tabSelectPosition = 0;

    /**
     * 网络请求获取所有的运动类型  精选为第一个item  然后弹出选择框
     */
    List<TMSportCategoryVo> sportCategoryVos;

    private void requestSportPullPopListData() {
        requestConnectorUtil.getSportTypeList(getUserId(), null, "1", null, new TMOneStateListener() {
            @Override
            public void result(Object vo) {
                List<TMSportCategoryVo> vox = (List<TMSportCategoryVo>) vo;
                // The popup opens only when the server returns at least one sport type. A null or
                // empty result leaves nothing shown.
                if (vox != null && vox.size() != 0) {
                    sportCategoryVos = vox;
                    TMSportCategoryVo tmSportCategoryVo = new TMSportCategoryVo();
                    tmSportCategoryVo.setSportTypeId("0");
                    tmSportCategoryVo.setTitle("精选");
                    sportCategoryVos.add(0, tmSportCategoryVo);
                    pop();
                }

            }
        });
    }

    private void pop() {
        // When a sport is chosen, the filter label shows its title and the recorded index and id
        // are updated. The list then reloads from page 1 as type "3", the scroll position is
        // reset, and an analytics event is sent.
        new TMSelectSportPullDownPop2(mContext).setData(sportCategoryVos, tabSelectPosition).setSelectSportListener(new TMSelectSportPullDownPop2.ITMSelectSportTabViewListener() {
            @Override
            public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
                tabSelectPosition = position;
                selectText.setText(vo.getTitle());
                sportId = vo.getSportTypeId();
                // Both the selection and dismiss callbacks set the arrow next to the filter label
                // to the same sanjiao_xia2 image.
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                page = 1;
                adapterState = TMNormalRecycler.ADAPTER_REFRESH;
                requestData("3");
                pageType = "3";

                setRecyclerPositionRestart();

                umTongJi(vo.getTitle());
            }

            @Override
            public void popDismis() {
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
            }
        }).showAsDropDown(tabBigView);
    }

    /**
     * 重置tab状态  列表回到顶部
     */
    private void restartState() {
        // Assumes the recycler uses a LinearLayoutManager. It jumps straight to item 0 with no
        // animation.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(0, 0);
        // Only the recycler's mode and page are reset here. The fragment's own page and
        // adapterState fields are set later by each caller.
        recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).setPage(1);
        // All four tabs are returned to grey #939ea3 and normal weight. The caller then highlights
        // the one tab it selects.
        vipText.setTextColor(Color.parseColor("#939ea3"));
        nearByText.setTextColor(Color.parseColor("#939ea3"));
        newsText.setTextColor(Color.parseColor("#939ea3"));
        selectText.setTextColor(Color.parseColor("#939ea3"));
        Utils.textOverStrikingRecover(vipText);
        Utils.textOverStrikingRecover(nearByText);
        Utils.textOverStrikingRecover(newsText);
        Utils.textOverStrikingRecover(selectText);

    }
    /**
     * 友盟统计
     *
     * @param sportTitle
     */
    private void umTongJi(String sportTitle) {
        // Empty and null titles send no event. A null title fails the first test and then matches
        // the null check.
        if ("".equals(sportTitle) || sportTitle == null) {

        } else {
            // Only these 16 sport titles map to analytics event ids. Any other title, including
            // the featured entry "精选", sends nothing.
            switch (sportTitle) {
                case "羽毛球":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_YuMao");
                    break;
                case "乒乓球":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_PingPang");
                    break;
                case "射箭":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_SheJian");
                    break;
                case "健身":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_JianShen");
                    break;
                case "户外":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_HuWai");
                    break;
                case "瑜伽":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_YuJia");
                    break;
                case "台球":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_TaiQiu");
                    break;
                case "亲子":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_QinZi");
                    break;
                case "足球":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_ZuQiu");
                    break;
                case "轮滑":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_LunHua");
                    break;
                case "篮球":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_LanQiu");
                    break;
                case "电竞":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_DianJing");
                    break;
                case "健步走":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_JianBu");
                    break;
                case "骑行":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_QiXing");
                    break;
                case "跑步":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_PaoBu");
                    break;
                case "游泳":
                    MobclickAgent.onEvent(mContext, "Venue_ListChange_YouYong");
                    break;
            }
        }

    }

}
