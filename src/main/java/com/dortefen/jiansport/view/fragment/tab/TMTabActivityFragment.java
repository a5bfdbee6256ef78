/*
 * Shows a tab that lists sport activities in one of four modes (featured, nearby, newest, or
 * filtered by sport category) and switches between them from header taps. A mode change goes
 * through restartState, which resets scroll, paging and tab styling, and then requestData, which
 * stores the mode in the shared type field and posts a list request with a stored or default
 * location and a page size of 20, handing the result to the recycler. The recycler's paging
 * callback reuses the stored type, so later pages stay in the current mode. onResume refetches the
 * sport category list used by the dropdown and reloads a single row that the recycler reports as
 * changed.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.TMSearchPopView;
import com.dortefen.jiansport.expand.view.activity.TMActivityListRecycler;
import com.dortefen.jiansport.expand.view.activity.TMSelectSportPullDownPop2;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRequestListDataListener;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMTabActivityFragment extends TMBaseV4Fragment {
    @BindView(R.id.tab_activity_f_recycler) TMActivityListRecycler recycler;
    @BindView(R.id.tab_activity_f_big_view) LinearLayout bigView;
    @BindView(R.id.tab_activity_f_big_view2) LinearLayout bigView2;
    @BindView(R.id.tab_activity_f_search_ll) LinearLayout searchLl;
    @BindView(R.id.tab_activity_f_select_ll) LinearLayout selectLl;

    @BindView(R.id.tab_activity_f_vip_text) TextView vipText;
    @BindView(R.id.tab_activity_f_nearby_text) TextView nearByText;
    @BindView(R.id.tab_activity_f_new_text) TextView newText;
    @BindView(R.id.tab_activity_f_select_text) TextView selectText;
    @BindView(R.id.tab_activity_f_sanjiao_text) TextView sanJiaoText;

    /**
     * Index within vos of the category last chosen in the dropdown; pop passes it on so that entry
     * is marked, and restartState does not reset it, so it survives switches to the other tabs.
     */
    private int selectPosition = 0;

    /**
     * requestData overwrites this on every call, and the paging listener reads it, so loading the
     * next page always repeats the most recently requested mode.
     */
    String type = "0";//初始为0：精选active列表，1：附近的，2：最新的， 3：根据运动编号搜索
    /**
     * Category list for the dropdown; after any non-empty fetch, index 0 holds a synthetic
     * featured entry with sport type id "0". Each non-empty fetch replaces the whole list, and an
     * empty or null reply keeps the previous one.
     */
    private List<TMSportCategoryVo> vos = new ArrayList<>();
    /**
     * Read only by mode "3" of requestData; pop sets it from the chosen category before
     * requesting.
     */
    private String sportId = "";
    Handler handler = new Handler();

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_activity_fragment;
    }

    @Override
    public void initView() {
        // Highlights the featured tab at start so the styling matches the initial type "0".
        Utils.textOverStriking(vipText);
        vipText.setTextColor(getResources().getColor(R.color.white));

        recycler.setListType(TMActivityListRecycler.List_Type_JingXuan);
        // The adapter type argument is ignored; the page number is turned into a string and sent
        // with the current mode, so scrolling to page 2 while on nearby requests nearby page 2.
        recycler.setRequestListDataListener(new ITMRequestListDataListener() {
            @Override
            public void requestData(int page, String adapterType) {
                TMTabActivityFragment.this.requestData(TMTabActivityFragment.this.type, Integer.toString(page));
            }
        });

        // Loads page 1 of the initial mode right after the view is set up.
        requestData(type, "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        //请求运动类型列表
        requestConnectorUtil.getSportTypeList(getUserId(), "1", null, null, new TMOneStateListener() {
            @Override
            public void result(Object data) {
                // Runs on every resume, so categories added on the server appear the next time the
                // tab is shown.
                List<TMSportCategoryVo> vo = (List<TMSportCategoryVo>) data;
                if (vo != null && vo.size() != 0) {
                    vos = vo;
                    //精选放到第一位
                    TMSportCategoryVo vo2 = new TMSportCategoryVo();
                    // Id "0" is the marker that requestData mode "3" checks to send the featured
                    // flag instead of filtering by a real sport.
                    vo2.setSportTypeId("0");
                    vo2.setTitle("精选");
                    vos.add(0, vo2);
                }
            }
        });
        //请求运动类型列表end

        if (!isFirstIntoPage) {//（是否进入或返回了此页且数据有改变）
            // A position of -1 is treated as nothing changed, so no request is made.
            int potion = recycler.getDataChangePotion();
            if (potion != -1) {
                TMLogUtils.d("检查", "数据改变position：" + potion);
                //请求要改吧数据
                requestConnectorUtil.postActivityBaseInfoList_Single(getUserId(), recycler.getData().get
                                (recycler.getDataChangePotion()).getActivityId(),
                        new TMOneStateListener() {
                            @Override
                            public void result(Object data) {
                                List<TMActivityVo> vo = (List<TMActivityVo>) data;
                                if (vo != null && vo.size() != 0) {
                                    recycler.refreshItem(vo.get(0), recycler.getDataChangePotion());
                                }
                            }
                        });
                //请求要改吧数据end
            }
        }
    }

    @OnClick({R.id.tab_activity_f_search_ll,
            R.id.tab_activity_f_vip_text, R.id.tab_activity_f_nearby_text,
            R.id.tab_activity_f_new_text, R.id.tab_activity_f_select_ll})
    public void tabActivityFClick(View v) {
        // Each of the three plain tab cases follows the same order: reset all tabs, restore the
        // filter label, highlight the tapped tab, then request page 1 of its mode.
        switch (v.getId()) {
            case R.id.tab_activity_f_search_ll:
                new TMSearchPopView(mContext, "0").showPop(bigView);
                MobclickAgent.onEvent(mContext, "Activity_Search_KeyWords");
                break;
            case R.id.tab_activity_f_vip_text:
                restartState();
                // The category filter no longer applies once a plain tab is chosen, so the filter
                // label goes back to its default text.
                selectText.setText("筛选");
                vipText.setTextColor(getResources().getColor(R.color.white));
                Utils.textOverStriking(vipText);
                requestData("0", "1");
                MobclickAgent.onEvent(mContext, "Activity_Recommend");
                break;
            case R.id.tab_activity_f_nearby_text:
                restartState();
                selectText.setText("筛选");
                nearByText.setTextColor(getResources().getColor(R.color.white));
                Utils.textOverStriking(nearByText);
                requestData("1", "1");
                MobclickAgent.onEvent(mContext, "Activity_Nearby");
                break;
            case R.id.tab_activity_f_new_text:
                restartState();
                selectText.setText("筛选");
                newText.setTextColor(getResources().getColor(R.color.white));
                Utils.textOverStriking(newText);
                requestData("2", "1");
                MobclickAgent.onEvent(mContext, "Activity_Search_YuMao");
                break;
            case R.id.tab_activity_f_select_ll:
                // Unlike the other cases, no data is requested here; the request happens only
                // after a category is chosen in the dropdown.
                restartState();
                selectText.setTextColor(getResources().getColor(R.color.white));
                // The arrow points up while the dropdown is open; both the selection and dismissal
                // callbacks in pop set it back down.
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_shang2);
                Utils.textOverStriking(selectText);

                // If categories are already loaded, the dropdown opens immediately; otherwise they
                // are fetched first and the dropdown opens in the callback.
                if (vos != null && vos.size() != 0) {//之前已经请求到数据
                    pop();
                } else {//一直没有请求到数据（目前没有数据，请求数据，之后再显示数据）
                    //请求运动类型列表
                    requestConnectorUtil.getSportTypeList(getUserId(), "1", null, null, new TMOneStateListener() {
                        @Override
                        public void result(Object data) {
                            List<TMSportCategoryVo> vo = (List<TMSportCategoryVo>) data;
                            if (vo != null && vo.size() != 0) {
                                vos = vo;
                                //精选放到第一位
                                TMSportCategoryVo vo2 = new TMSportCategoryVo();
                                vo2.setSportTypeId("0");
                                vo2.setTitle("精选");
                                vos.add(0, vo2);
                            }
                            // pop is called even when the reply is empty, so the dropdown then
                            // opens with whatever vos already holds.
                            pop();
                        }
                    });
                    //请求运动类型列表end
                }

                MobclickAgent.onEvent(mContext, "Activity_News");//新闻（筛选）点击次数
                break;
        }
    }

    /**
     * Builds the category dropdown, anchors it below bigView2, and on selection switches the list
     * to mode "3" for the chosen category.
     */
    private void pop() {
        //弹出选择
        TMSelectSportPullDownPop2 pop = new TMSelectSportPullDownPop2(mContext);
        pop.setData(vos, selectPosition);//点过，则marked此次position
        pop.setSelectSportListener(new TMSelectSportPullDownPop2.ITMSelectSportTabViewListener() {
            @Override
            public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {//（此操作是操作自定义的控件）;位置、对象
                // Position, label and sportId are all stored before requestData runs, because mode
                // "3" reads sportId from the field rather than from a parameter.
                selectPosition = position;
                selectText.setText(vo.getTitle());
                sportId = vo.getSportTypeId();
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                requestData("3", "1");

                // Logs a per-sport analytics event keyed by the category title.
                umTongJi(vo.getTitle());//umeng统计
                if ("0".equals(vo.getId())) {
                    MobclickAgent.onEvent(mContext, "Activity_Search_Vip");
                }
            }

            @Override
            public void popDismis() {
                sanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
            }
        }).showAsDropDown(bigView2);
    }

    /**
     * Resets the list and tab styling before any mode change: scrolls to the top, puts the
     * recycler in its refresh state at page 1, greys all four tabs, and clears the emphasis that
     * Utils.textOverStriking applied, so that exactly one tab can then be highlighted by the
     * caller.
     */
    private void restartState() {
        //恢复显示第一条数据
        LinearLayoutManager manager = recycler.getLayoutManager();
        manager.scrollToPositionWithOffset(0, 0);
        //数据初始化
        recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH).setPage(1);
        vipText.setTextColor(Color.parseColor("#939ea3"));
        nearByText.setTextColor(Color.parseColor("#939ea3"));
        newText.setTextColor(Color.parseColor("#939ea3"));
        selectText.setTextColor(Color.parseColor("#939ea3"));
        //取消划线
        Utils.textOverStrikingRecover(vipText);
        Utils.textOverStrikingRecover(nearByText);
        Utils.textOverStrikingRecover(newText);
        Utils.textOverStrikingRecover(selectText);
    }

    /**
     * Requests one page of activities for the given mode and hands the result to recycler.setData.
     * The type is stored first so that later paging follows this mode; an unknown type still gets
     * stored but matches no case and sends no request.
     */
    private void requestData(String type, String page) {
        this.type = type;

        String fromVip = null;
        String fromNearby = "1";
        String longitude = "";
        String latitude = "";
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(mContext);

        longitude = tmsp.getString("myLocationLongitude");
        latitude = tmsp.getString("myLocationLatitude");

        // Both coordinates fall back together: if a longitude is stored but the latitude is "",
        // both defaults from resources are used, so a stored value is never paired with a default.
        if ("".equals(longitude) || "".equals(latitude)) {//若是没有获得过（上一次）定位位置，则用自己写死的
            longitude = getResources().getString(R.string.default_longitude);
            latitude = getResources().getString(R.string.default_latitude);
        }

        // The four modes call the same endpoint and differ only in their arguments. "0" sets the
        // fourth argument to "1", "1" sets the sixth to fromNearby, "2" sets none of these, and
        // "3" sends sportId as the category with fromVip as the fifth argument.
        switch (type) {
            case "0":
                requestConnectorUtil.postActivityBaseInfoList(getUserId(), "0", null, "1", null, null, longitude,
                        latitude, page, "20", new TMOneStateListener() {
                            @Override
                            public void result(Object data) {
                                List<TMActivityVo> vos = (List<TMActivityVo>) data;
                                recycler.setData(vos);
                            }
                        });
                break;
            case "1":
                requestConnectorUtil.postActivityBaseInfoList(getUserId(), "0", null, null, null, fromNearby,
                        longitude,
                        latitude, page, "20", new TMOneStateListener() {
                            @Override
                            public void result(Object data) {
                                List<TMActivityVo> vos = (List<TMActivityVo>) data;
                                recycler.setData(vos);
                            }
                        });
                break;
            case "2":
                requestConnectorUtil.postActivityBaseInfoList(getUserId(), "0", null, null, null, null, longitude,
                        latitude, page, "20", new TMOneStateListener() {
                            @Override
                            public void result(Object data) {
                                List<TMActivityVo> vos = (List<TMActivityVo>) data;
                                recycler.setData(vos);
                            }
                        });
                break;
            case "3":
                // Only the synthetic featured category (id "0") sends fromVip "1"; any real sport
                // leaves it null.
                if ("0".equals(sportId)) {//精选
                    fromVip = "1";
                }
                requestConnectorUtil.postActivityBaseInfoList(getUserId(), sportId, null, null, fromVip,
                        null, longitude, latitude, page, "20", new TMOneStateListener() {
                            @Override
                            public void result(Object data) {//请求到某项运动
                                List<TMActivityVo> vos = (List<TMActivityVo>) data;
                                recycler.setData(vos);
                            }
                        });
                break;
        }
    }

    /**
     * Maps known sport titles to analytics event ids; any other title logs nothing. The empty
     * check comes first and is safe with null, and the null check keeps switch from throwing on a
     * null title.
     */
    private void umTongJi(String title) {
        if (!"".equals(title) && title != null) {
            switch (title) {
                case "羽毛球":
                    MobclickAgent.onEvent(mContext, "Activity_Search_YuMao");
                    break;
                case "乒乓球":
                    MobclickAgent.onEvent(mContext, "Activity_Search_PingPang");
                    break;
                case "跑步":
                    MobclickAgent.onEvent(mContext, "Activity_Search_PaoBu");
                    break;
                case "篮球":
                    MobclickAgent.onEvent(mContext, "Activity_Search_LanQiu");
                    break;
                case "足球":
                    MobclickAgent.onEvent(mContext, "Activity_Search_ZuQiu");
                    break;
                case "骑行":
                    MobclickAgent.onEvent(mContext, "Activity_Search_QiXing");
                    break;
                case "游泳":
                    MobclickAgent.onEvent(mContext, "Activity_Search_YouYong");
                    break;
                case "健身":
                    MobclickAgent.onEvent(mContext, "Activity_Search_JianShen");
                    break;
                case "瑜伽":
                    MobclickAgent.onEvent(mContext, "Activity_Search_YuJia");
                    break;
                case "轮滑":
                    MobclickAgent.onEvent(mContext, "Activity_Search_LunHua");
                    break;
                case "射箭":
                    MobclickAgent.onEvent(mContext, "Activity_Search_SheJian");
                    break;
                case "电竞":
                    MobclickAgent.onEvent(mContext, "Activity_Search_DianJing");
                    break;
                case "户外":
                    MobclickAgent.onEvent(mContext, "Activity_Search_HuWai");
                    break;
                case "健步走":
                    MobclickAgent.onEvent(mContext, "Activity_Search_JianBuZou");
                    break;
                case "亲子":
                    MobclickAgent.onEvent(mContext, "Activity_Search_QinZi");
                    break;
                case "台球":
                    MobclickAgent.onEvent(mContext, "Activity_Search_TaiQiu");
                    break;
            }
        }
    }

}
