/*
 * Shows a coach the list of student demands, filtered either by sport or by nearby. initView binds
 * the views, wires the listeners and loads page 1. Each trigger goes through requestData: the
 * recycler's paging callback, the sport picker, the nearby tap and onResume. requestData reads the
 * shared selectType and sportId fields. In sport mode it chains two presenter calls and merges
 * their results under header rows; in nearby mode the list goes straight to the recycler. Applying
 * for a demand posts an offer and marks that row locally.
 */
package com.dortefen.jiansport.view.fragment.coachMoudle;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.view.activity.TMSelectSportPullDownPop2;
import com.dortefen.jiansport.expand.view.coach.TMCoachApplyForDemandPop;
import com.dortefen.jiansport.expand.view.coach.TMDemandListRecycler;
import com.dortefen.jiansport.presenter.TMDemandListPresenter;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMDemandListView;
import com.dortefen.jiansport.view.activity.coach.TMCoachMoudleFromCoachClassActivity;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:教练 需求列表
 */
public class TMDemandListFragment extends TMBaseV4Fragment implements ITMDemandListView {

    /**
     * Used as the cases of requestData's string switch, which accepts these because they are final
     * fields with literal initializers.
     */
    private final String SelectType_Sport = "0";//按照运动筛选
    private final String SelectType_NearBy = "1";//按照附近

    /**
     * Sport mode is the default, so the first load in initView fetches all sports, with sportId
     * still empty.
     */
    private String selectType = SelectType_Sport;

    TMDemandListPresenter demandListPresenter;
    LinearLayout selectBigLl;
    LinearLayout sportLl;
    TextView fujinText;
    TextView sportText;
    TextView sportSanJiaoText;
    TMDemandListRecycler demandListRecycler;

    /**
     * Stays null until a sport-tap fetch returns a non-empty list, which is then cached with an
     * extra first entry.
     */
    List<TMSportCategoryVo> coachSportList = null;
    /**
     * Passed to the picker so it reopens on the previous choice; it counts the prepended entry, so
     * 0 is the "全部" row.
     */
    private int sportSelectPoition = 0;//运动列表的选中索引

    /**
     * Empty until a sport is picked; choosing "全部" sets it back to the empty id.
     */
    private String sportId = "";//选中运动ID
    /**
     * Set only by the recycler's paging callback; onResume reads it to tell whether more than the
     * first page was loaded.
     */
    private int page = 1;//更多页的分页

    TMCoachApplyForDemandPop demandPop;//申请需求报名的弹窗

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter gets this fragment as its view, and the field is reused by every listener
        // and by requestData.
        demandListPresenter = new TMDemandListPresenter(this);
        return demandListPresenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_demand_list_fragment;
    }

    @Override
    public void initView() {
        selectBigLl = bind(R.id.demand_list_select_big_ll);
        sportLl = bind(R.id.demand_list_select_sport_ll);
        sportText = bind(R.id.demand_list_select_sport_text);
        sportSanJiaoText = bind(R.id.demand_list_select_sport_sanjiao_text);
        fujinText = bind(R.id.demand_list_fujin_text);
        demandListRecycler = bind(R.id.demand_list_recycler);
        demandListRecycler.setFailStr("\u54a6\uff0c\u6682\u65f6\u8fd8\u6ca1\u6709\u5b9a\u5236\u5462\u5462", "")
                .setNoDataBkColor(Color.parseColor("#00ffffff"))
                .setRequestListDataListener((page, adapterType) -> {
                    // The recycler passes back the page it wants, and that same number is used for
                    // the fetch.
                    this.page = page;
                    requestData(Integer.toString(page));
                });
        setListener();
        requestData("1");
    }


    private void setListener() {
        //选择运动
        sportLl.setOnClickListener(view -> {
            // The sport list is fetched only on the first tap, or again if an earlier fetch
            // returned nothing; later taps reuse the cached list.
            if (coachSportList == null || coachSportList.size() == 0) {
                demandListPresenter.getDemandSportTypeList(o -> {
                    List<TMSportCategoryVo> vo = o;
                    if (vo != null && vo.size() != 0) {
                        coachSportList = vo;
                        TMSportCategoryVo tmSportCategoryVo = new TMSportCategoryVo();
                        tmSportCategoryVo.setSportTypeId("");
                        tmSportCategoryVo.setTitle("全部");
                        // Inserting at index 0 shifts the server entries by one, so picker
                        // position 0 means all sports with an empty sport id.
                        coachSportList.add(0, tmSportCategoryVo);
                    }
                    pop();
                });
            } else {
                pop();
            }
        });

        //按照附近
        fujinText.setOnClickListener(view -> {
            // Switching to nearby keeps sportId, which the nearby request still sends, and does
            // not grey out the sport label.
            selectType = SelectType_NearBy;
            Utils.textOverStriking(fujinText);
            fujinText.setTextColor(getResources().getColor(R.color.white));
            requestData("1");
        });

        //申请需求
        demandListRecycler.setDemandItemTakeInDemandClickListener((vo, position) -> {
            // The cast throws ClassCastException unless the host is that activity, whose big view
            // anchors the popup.
            TMCoachMoudleFromCoachClassActivity activity = (TMCoachMoudleFromCoachClassActivity) mContext;
            demandPop = new TMCoachApplyForDemandPop(mContext);
            demandPop.setTMBasePopAffrimClickListener((result1, result2, result3, result4, result5, result6, result7, basePopWindow) -> {
                //确定申请
                demandListPresenter.postApplyStudentNeedSignup(vo.getNeedId(), TMUserInfor.getInstance().getCoachId(), Integer.toString((int) Math.round(Double.parseDouble(result1) * 100)), vo1 -> {
                    // Uses the position captured at click time, so the row is marked offered
                    // without a refetch only if the list has not changed meanwhile.
                    demandListRecycler.getData().get(position).setIsOffer("1");
                    demandListRecycler.onlyRefresh();
                });
            }).showPop(activity.getBigView());
        });

    }

    //选择运动弹窗
    private void pop() {

        new TMSelectSportPullDownPop2(mContext).setData(coachSportList, sportSelectPoition).setSelectSportListener(new TMSelectSportPullDownPop2.ITMSelectSportTabViewListener() {

            @Override
            public void popDismis() {
                sportSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
            }

            @Override
            public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
                // A pick always returns to sport mode: the sport label is highlighted, the nearby
                // label greyed, and loading restarts at page 1.
                sportSelectPoition = position;
                sportText.setText(vo.getTitle());
                sportText.setTextColor(getResources().getColor(R.color.white));
                Utils.textOverStriking(sportText);

                fujinText.setTextColor(getResources().getColor(R.color.c939ea3));
                Utils.textOverStrikingRecover(fujinText);

                sportSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_xia2);
                //选中了某一项运动

                sportId = vo.getSportTypeId(); //选中运动的ID
                selectType = SelectType_Sport;
                requestData("1");

            }
        }).showAsDropDown(selectBigLl);
        sportSanJiaoText.setBackgroundResource(R.mipmap.sanjiao_shang2);
    }


    /**
     * 按照上面的选择请求数据
     */
    private void requestData(String page) {
        switch (selectType) {
            case SelectType_Sport:
                // A fresh list is built on each call and captured by the callbacks, so overlapping
                // requests never share one list.
                List<TMCoachStudentMoudleVo> listTemp = new ArrayList<>(); //合并后的列表数据
                //邀约的需求 + 按运动分类的需求
                demandListPresenter.getInviteTMStudentNeedList(inviteResult -> {
                    List<TMCoachStudentMoudleVo> inviteDemandVos = inviteResult;
                    demandListPresenter.getNeedList(sportId, page, o -> {
                        List<TMCoachStudentMoudleVo> sportDemandVos = o;
                        // The first page starts with a header row marked "indent1", then the
                        // invite rows. A header is added only when its group has rows, so an empty
                        // group shows no header; later pages add only their sport rows.
                        if (inviteDemandVos.size() > 0 && "1".equals(page)) { //邀约的需求
                            TMCoachStudentMoudleVo moudleVo = new TMCoachStudentMoudleVo();
                            moudleVo.setMineCoachDemandType("indent1");
                            listTemp.add(moudleVo);

                            for (int i = 0; i < inviteDemandVos.size(); i++) {
                                TMCoachStudentMoudleVo moudleVox = inviteDemandVos.get(i);
                                moudleVox.setMineCoachDemandType("invite"); //标记 从邀约的数据
                                listTemp.add(moudleVox);
                            }
                        }
                        // Example: page 1 with 2 invites and 3 sport rows gives 7 items: indent1,
                        // 2 invite, indent2, 3 shenQing. Page 2 with 3 sport rows gives just those
                        // 3.
                        if (sportDemandVos.size() > 0) { //按运动的分类
                            TMCoachStudentMoudleVo moudleVo = new TMCoachStudentMoudleVo();
                            moudleVo.setMineCoachDemandType("indent2");
                            if ("1".equals(page)) listTemp.add(moudleVo);
                            for (int i = 0; i < sportDemandVos.size(); i++) {
                                TMCoachStudentMoudleVo moudleVox = sportDemandVos.get(i);
                                moudleVox.setMineCoachDemandType("shenQing"); //标记 从申请的数据
                                listTemp.add(moudleVox);
                            }
                        }
                        // The first page replaces the recycler's data and a later page is
                        // appended to it. Only the page that was passed in is fetched for the
                        // sport rows, while the invite rows are requested again each time.
                        demandListRecycler.setDataRetart(listTemp);
                    });
                });
                break;
            case SelectType_NearBy:
                // The extra "fromNearby" argument marks the request, and the result is shown as
                // is, with no header rows or type marks.
                demandListPresenter.getNeedList(sportId, page, o -> demandListRecycler.setDataRetart(o), "fromNearby");
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // isFirstIntoPage skips the first resume, since initView has already loaded.
        if (!isFirstIntoPage) {
            // Reloads only when fewer than 20 rows are shown and the last requested page was 1.
            // For example, 12 rows reload, while 25 rows or page 2 keep what is shown.
            if (demandListRecycler.getData().size() < 20 && page == 1) { //原有的没有20个 ， 返回该界面后从新加载数据
                requestData("1");
            }
        }
    }
}
