/*
 * Shows one of three paged lists (coaches, student demands, or classes), filtered by a horizontal
 * strip of sport-category tabs. initView picks the mode from the "Para_Page_Type" extra and asks
 * the presenter for that mode's categories. The presenter answers through getCoachSportTypeList,
 * getDemandSportTypeList or getClassSportTypeList, which rebuild the tabs with an "all" entry
 * first and load page 1 unfiltered. requestListData sends the list request for the current
 * listType, and results return through getTeacherList, getNeedList or getLessonList into the
 * recycler. The fields listType, sportId and page hold the current mode, filter and page, and a
 * broadcast receiver reloads the list after a release succeeds.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.view.TMSelectSportHorView;
import com.dortefen.jiansport.expand.view.coach.TMCoachApplyForDemandPop;
import com.dortefen.jiansport.expand.view.coach.TMCoachStudentMoudleListRecycler;
import com.dortefen.jiansport.presenter.TMCoachStudentMoudleListPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMCoachStudentMoudleListView;
import com.dortefen.jiansport.view.activity.fabu.TMFabuClassAndDemandEntranceAcitivty;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.ArrayList;
import java.util.List;

public class TMCoachStudentMoudleListActivity extends TMBaseActivity implements View.OnClickListener, ITMCoachStudentMoudleListView, TMSelectSportHorView.ITMSelectSportTabViewListener {

    /**
     * Values of the "Para_Page_Type" extra: only Page_Type_CoachDemandList selects coach/demand
     * mode, and any other value, including a missing extra, opens class mode.
     */
    public static final String Page_Type_ClassList = "1";//课程预订
    public static final String Page_Type_CoachDemandList = "0";//教练需求

    /**
     * Tab strip of sport categories; picking a tab calls back selectHorScollItemResult.
     */
    TMSelectSportHorView sportHorView;

    TMCoachStudentMoudleListRecycler coachDemandListRecycler;
    TextView topCoachBtnText, topDemandBtnText, topClassBtnText, applyForCoachText, relaseDemandText;
    RelativeLayout releaseRl, backRl;

    /**
     * The same presenter instance that getBasePresenter hands to the base class; clicks and view
     * callbacks in this class reach it through this field.
     */
    TMCoachStudentMoudleListPresenter coachDemandListPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coach_list_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        coachDemandListPresenter = new TMCoachStudentMoudleListPresenter(this);
        return coachDemandListPresenter;
    }

    @Override
    public void initView() {


        sportHorView = (TMSelectSportHorView) bind(R.id.tm_coach_list_sport_horview);
        coachDemandListRecycler = (TMCoachStudentMoudleListRecycler) bind(R.id.tm_coach_list_coach_demand_recycler);

        topCoachBtnText = (TextView) bind(R.id.coach_list_title_coach_text);
        topDemandBtnText = (TextView) bind(R.id.coach_list_title_demand_text);
        topClassBtnText = (TextView) bind(R.id.coach_list_title_class_text);
        applyForCoachText = (TextView) bind(R.id.coach_demand_list_applyfor_coach_text);
        releaseRl = (RelativeLayout) bind(R.id.coach_demand_list_release_rl);
        relaseDemandText = (TextView) bind(R.id.coach_demand_list_release_demand_text);
        backRl = (RelativeLayout) bind(R.id.coach_list_back_rl);

        topCoachBtnText.setOnClickListener(this);
        topDemandBtnText.setOnClickListener(this);
        topClassBtnText.setOnClickListener(this);
        sportHorView.setSelectSportListener(this);
        applyForCoachText.setOnClickListener(this);
        releaseRl.setOnClickListener(this);
        relaseDemandText.setOnClickListener(this);
        backRl.setOnClickListener(this);

        // The no-data background is transparent. When the recycler asks for another page, the list
        // reloads at the current sportId and that page, and the tabs are refreshed without
        // resetting the selection.
        coachDemandListRecycler
                .setNoDataBkColor(Color.parseColor("#00ffffff"))
                .setRequestListDataListener((int page, String adapterType) -> {
                    requestListData(sportId, Integer.toString(page));
                    singleRequestTabSportList();
                });


        // The hint text depends only on whether getIsCoach returns "1".
        if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
            applyForCoachText.setText("邀请好友一同开启第二职业");
        } else {
            applyForCoachText.setText("听说在这里能找到你的第二职业");
        }

        // In coach/demand mode both title buttons appear and the coach title starts bold; the full
        // category request ends in the getCoachSportTypeList callback, which loads the first page.
        if (Page_Type_CoachDemandList.equals(getIntent().getStringExtra("Para_Page_Type"))) {
            topCoachBtnText.setVisibility(View.VISIBLE);
            topDemandBtnText.setVisibility(View.VISIBLE);
            Utils.textOverStriking(topCoachBtnText);
            listType = TMCoachStudentMoudleListRecycler.listType_Coach;
            coachDemandListPresenter.getCoachSportTypeList(getUserId_2());

        } else {
            topClassBtnText.setVisibility(View.VISIBLE);
            listType = TMCoachStudentMoudleListRecycler.listType_Class;
            coachDemandListPresenter.getClassSportTypeList(getUserId_2());
        }

        // Taking in a demand opens a pop whose amount is sent in hundredths: "12.5" becomes 12.5 *
        // 100 = 1250.0, rounded to "1250". An amount that does not parse throws
        // NumberFormatException. On success the list reloads at the stored sportId and page.
        coachDemandListRecycler.setDemandItemTakeInDemandClickListener(vo -> {
            new TMCoachApplyForDemandPop(this)
                    .setTMBasePopAffrimClickListener((String amount, String value2, String value3, String value4, String value5, String value6, String value7, TMBasePopWindow basePopWindow) -> {
                        //申请站单
                        coachDemandListPresenter.postApplyStudentNeedSignup(vo.getNeedId(), TMUserInfor.getInstance().getCoachId(), Integer.toString((int) Math.round(Double.parseDouble(amount) * 100)), result ->
                                requestListData(sportId, page));
                    }).showPop(getBigView());
        });

        // Coaches get the release entrance; other users get the release-demand text instead.
        if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
            releaseRl.setVisibility(View.VISIBLE);
        } else {
            relaseDemandText.setVisibility(View.VISIBLE);
        }

        // The receiver is registered here and unregistered in onDestroy.
        receiveBoradCast();
    }

    /**
     * 刷新教练项目TAB
     */
    public void requestTabListData() {

        coachDemandListRecycler.setAdapterState("AdapterRefresh");
        coachDemandListRecycler.setPage(1);
        page = "1";

        switch (listType) {
            case TMCoachStudentMoudleListRecycler.listType_Coach:
                coachDemandListPresenter.getCoachSportTypeList(getUserId_2());
                break;
            case TMCoachStudentMoudleListRecycler.listType_Demand:
                //发布需求
                coachDemandListPresenter.getDemandSportTypeList(getUserId_2());
                break;
            case TMCoachStudentMoudleListRecycler.listType_Class:
                //发布课程
                coachDemandListPresenter.getClassSportTypeList(getUserId_2());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        singleRequestTabSportList();
    }

    /**
     * 无强制刷新 刷新TAB
     */
    public void singleRequestTabSportList() {
        switch (listType) {
            case TMCoachStudentMoudleListRecycler.listType_Coach:
                coachDemandListPresenter.getCoachSportTypeList_only(getUserId_2(), result ->
                        singleRequestTabSetData((List) result));
                break;
            case TMCoachStudentMoudleListRecycler.listType_Demand:
                coachDemandListPresenter.getDemandSportTypeList_only(getUserId_2(), result ->
                        singleRequestTabSetData((List) result));
                break;
            case TMCoachStudentMoudleListRecycler.listType_Class:
                coachDemandListPresenter.getClassSportTypeList_only(getUserId_2(), result ->
                        singleRequestTabSetData((List) result));
                break;
        }
    }

    /**
     * 重新设置值
     */
    private void singleRequestTabSetData(List<TMSportCategoryVo> vos) {
        // mDatas is reassigned to vos, so the "all" entry is inserted into the caller's list
        // itself, not into the new ArrayList.
        List<TMSportCategoryVo> mDatas = new ArrayList<>();
        mDatas = vos;
        boolean isExitAll = false;
        // Scans for an existing "全部" (all) title. Every element's title must be non-null for
        // equals to be called on it.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getTitle().equals("全部")) {
                isExitAll = true;
            }
        }
        // Adds the "all" tab with an empty sport id only when it is absent, so repeated onResume
        // refreshes do not duplicate it. Unlike sportHorRestar, this does not move the tab
        // selection.
        if (!isExitAll) {
            TMSportCategoryVo tmSportCategoryVo = new TMSportCategoryVo();
            tmSportCategoryVo.setTitle("全部");
            tmSportCategoryVo.setSportTypeId("");
            mDatas.add(0, tmSportCategoryVo);
        }
        sportHorView.initView(mDatas);
    }
    /*
     * 页类型
     */
    private String listType = TMCoachStudentMoudleListRecycler.listType_Coach;
    /**
     * Current category filter; "" means no filter and matches the id given to the "all" tab.
     */
    private String sportId = "";
    /**
     * Last requested page, kept as a string and reused when the list reloads after applying for a
     * demand.
     */
    private String page = "1";

    /**
     * 请求列表数据信息
     */
    public void requestListData(String sportId, String page) {
        this.page = page;
        this.sportId = sportId;
        switch (listType) {
            case TMCoachStudentMoudleListRecycler.listType_Coach:
                coachDemandListPresenter.getTeacherList(sportId, page, "20");
                break;
            case TMCoachStudentMoudleListRecycler.listType_Demand:
                coachDemandListPresenter.getNeedList(getUserId_2(), sportId, page, "20");
                break;
            case TMCoachStudentMoudleListRecycler.listType_Class:
                coachDemandListPresenter.getLessonList(sportId, page, "20");
                break;
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coach_list_back_rl:
                // Finishes first, then applies the closing animation.
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.coach_list_title_coach_text:
                // Switching to coaches makes the coach title white and bold and dims the demand
                // title; the full reload then resets the tabs and list. The demand case mirrors
                // this.
                topCoachBtnText.setTextColor(getResources().getColor(R.color.white));
                Utils.textOverStriking(topCoachBtnText);
                topDemandBtnText.setTextColor(getResources().getColor(R.color.c939ea3));
                Utils.textOverStrikingRecover(topDemandBtnText);
                listType = TMCoachStudentMoudleListRecycler.listType_Coach;
                requestTabListData();
                break;
            case R.id.coach_list_title_demand_text:
                topDemandBtnText.setTextColor(getResources().getColor(R.color.white));
                Utils.textOverStriking(topDemandBtnText);
                topCoachBtnText.setTextColor(getResources().getColor(R.color.c939ea3));
                Utils.textOverStrikingRecover(topCoachBtnText);
                listType = TMCoachStudentMoudleListRecycler.listType_Demand;
                requestTabListData();
                break;
            case R.id.coach_list_title_class_text:
                // Only the mode changes here, since in class mode the class title is the only one
                // shown.
                listType = TMCoachStudentMoudleListRecycler.listType_Class;
                requestTabListData();
                break;
            case R.id.coach_demand_list_applyfor_coach_text:
                // Requires login, and only users whose getIsCoach is not "1" go on. If the coach
                // id is not "0" and isCoach is "0", the check page opens with that coach id.
                // Otherwise, for example with coachId "0", the show page opens.
                if (userIsLogin(this)) {
                    if (!"1".equals(TMUserInfor.getInstance().getIsCoach())) {
                        if (!"0".equals(TMUserInfor.getInstance().getCoachId()) && "0".equals(TMUserInfor.getInstance().getIsCoach())) {
                            Intent intent = new Intent(this, TMApplyForCoachCheckActivity.class);
                            intent.putExtra("Para_CoachId", TMUserInfor.getInstance().getCoachId());
                            startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim(this);
                        } else {
                            startActivity(new Intent(this, TMApplyForCoachShowActivity.class));
                            TMPageAnimUtils.skipDefailAnim(this);
                        }
                    }
                }
                break;
            case R.id.coach_demand_list_release_demand_text:
                if (userIsLogin(this)) {
                    startActivity(new Intent(this, TMReleaseDemandActivity.class));
                    TMPageAnimUtils.skipDefailAnim(this);
                }
                break;
            case R.id.coach_demand_list_release_rl:
                // Requires login; opens the release entrance with the alpha animation instead of
                // the default one.
                if (userIsLogin(this)) {
                    Intent toEntranceIntent = new Intent(this, TMFabuClassAndDemandEntranceAcitivty.class);
                    startActivity(toEntranceIntent);
                    TMPageAnimUtils.skipAlphAnim(this);
                }
                break;
        }
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void getCoachSportTypeList(List<TMSportCategoryVo> vos) {
        sportHorRestar(vos);
        requestListData("", "1");
    }

    @Override
    public void getDemandSportTypeList(List<TMSportCategoryVo> vos) {
        sportHorRestar(vos);
        requestListData("", "1");

    }

    @Override
    public void getClassSportTypeList(List<TMSportCategoryVo> vos) {
        sportHorRestar(vos);
        requestListData("", "1");
    }

    /**
     * 恢复刷新
     */
    private void sportHorRestar(List<TMSportCategoryVo> vos) {
        List<TMSportCategoryVo> mDatas = new ArrayList<>();
        mDatas = vos;

        TMSportCategoryVo tmSportCategoryVo = new TMSportCategoryVo();
        tmSportCategoryVo.setTitle("全部");
        tmSportCategoryVo.setSportTypeId("");
        mDatas.add(0, tmSportCategoryVo);

        sportHorView.initView(mDatas);
        sportHorView.refreshPoition(0);
        coachDemandListRecycler.setListType(listType);
        coachDemandListRecycler.setAdapterState("AdapterRefresh");
        coachDemandListRecycler.setPage(1);
    }

    /**
     * 选择项目返回
     *
     * @param position
     * @param vo
     */
    @Override
    public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
        // Resets paging, then loads the chosen category. The "all" tab passes its empty id, which
        // means no filter.
        coachDemandListRecycler.setAdapterState("AdapterRefresh");
        coachDemandListRecycler.setPage(1);
        requestListData(vo.getSportTypeId(), "1");
    }

    @Override
    public void getTeacherList(List<TMCoachStudentMoudleVo> vos) {
        // Each list result sets the empty-state text for its mode, then passes the items to the
        // recycler through setDataRetart.
        coachDemandListRecycler.setFailStr("咦？暂时还没有教练呢", "").setDataRetart(vos);
    }

    @Override
    public void getNeedList(List<TMCoachStudentMoudleVo> vos) {
        coachDemandListRecycler.setFailStr("咦？暂时还没有定制呢", "").setDataRetart(vos);

    }

    @Override
    public void getLessonList(List<TMCoachStudentMoudleVo> vos) {
        coachDemandListRecycler.setFailStr("咦？暂时还没有课程呢", "").setDataRetart(vos);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Records the raw screen position of the last finger lift in x and y; the event is still
        // passed on to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x = (int) event.getRawX();
            y = (int) event.getRawY();
        }

        return super.onTouchEvent(event);
    }


    /**
     * Raw screen coordinates, set only on ACTION_UP in onTouchEvent.
     */
    int x = 0, y = 0;


    BroadcastReceiver receiver;

    /**
     * 广播
     */
    public void receiveBoradCast() {

        // A release success reloads the list only when the current mode matches the released
        // content, classes or demands. Other actions fall through without effect.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "Action_Release_Class_Success":
                        //刷新二级页面的课程
                        if (TMCoachStudentMoudleListRecycler.listType_Class.equals(listType)) {
                            requestTabListData();
                        }
                        break;
                    case "Action_Release_Demand_Success":
                        if (TMCoachStudentMoudleListRecycler.listType_Demand.equals(listType)) {
                            requestTabListData();
                        }
                        break;
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("Action_Release_Class_Success");
        filter.addAction("Action_Release_Demand_Success");
        // Registered on this activity's context; the matching unregister is in onDestroy.
        registerReceiver(receiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never ran, because unregistering a
        // receiver that was never registered would throw.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


}
