/*
 * Shows one step-ranking page (day, week or month) inside the ranking screen. getInstance stores
 * the page type in the arguments, and initView reads it back, binds the header text and the list,
 * then calls requestData. requestData asks the presenter for the matching ranking range. The
 * callback fills the list with the returned records and sets the header from the user's own
 * record. requestData uses the presenter assigned in getBasePresenter, so that method must run
 * before initView.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.os.Bundle;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.presenter.TMSportRankingListActivityPresenter;
import com.dortefen.jiansport.view.IView.ITMSportRankingListActivityView;

/**
 * @description 运动排行列表的每一个条目
 */

public class TMSportRankingItemFragment extends TMBaseV4Fragment_old implements ITMSportRankingListActivityView {

    /**
     * Page type values stored under the "Para_Page_Type" argument. requestData switches on them,
     * so a new type also needs a new case there.
     */
    public static final String Page_Type_Day = "0";
    public static final String Page_Type_Week = "1";
    public static final String Page_Type_Mouth = "2";

    TMSportRankingItemRecycler tmSportRankingItemRecycler;
    TextView mineRankText;
    TMSportRankingListActivityPresenter tmSportRankingListActivityPresenter;
    /**
     * Starts as the day page but is replaced in initView by the value passed to getInstance.
     */
    private String pageType = Page_Type_Day;

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is kept in a field because requestData calls it later.
        tmSportRankingListActivityPresenter = new TMSportRankingListActivityPresenter(this);
        return tmSportRankingListActivityPresenter;
    }

    /**
     * The type goes into the arguments bundle rather than a constructor, so it is restored with
     * the fragment's arguments whenever the fragment is recreated.
     */
    public static TMSportRankingItemFragment getInstance(String type) {
        TMSportRankingItemFragment mSportRankingItemFragment = new TMSportRankingItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Para_Page_Type", type);
        mSportRankingItemFragment.setArguments(bundle);
        return mSportRankingItemFragment;
    }

    @Override
    public void initView() {
        pageType = (String) getArguments().get("Para_Page_Type");
        mineRankText = (TextView) bind(R.id.tm_sport_rank_item_f_top_text);
        tmSportRankingItemRecycler = (TMSportRankingItemRecycler)bind(R.id.tm_sport_rank_item_f_recycler);
        tmSportRankingItemRecycler.setNoDataViewIsShow(false);
        requestData("1");
    }

    private void requestData(String pager) {
        // The cases differ only in the range key sent to the presenter ("fromDay", "fromWeek",
        // "fromMonth") and in the header wording. A type outside the three constants falls to
        // default and requests nothing, leaving the list unfilled.
        switch (pageType) {
            case Page_Type_Day:{
                tmSportRankingListActivityPresenter.getStepRanking("fromDay", vos -> {
                    tmSportRankingItemRecycler.setData(vos.getTmRespGameStepRecordVOList());
                    // The rank is shown only when the response carries the user's own record with
                    // a non-empty ranking. For example, ranking "12" is appended after the day
                    // prefix and reads as rank 12. A null record or "" shows the
                    // not-on-today's-list message instead. The week and month cases follow the
                    // same rule.
                    if(vos.getTmRespGameStepRecordVO() != null&&!"".equals(vos.getTmRespGameStepRecordVO().getRanking())){
                        mineRankText.setText("今天您的排行：第" + vos.getTmRespGameStepRecordVO().getRanking());
                    }else{
                        mineRankText.setText("您还未入今日榜单哦~");
                    }
                });
                break;
            }
            case Page_Type_Week:{
                tmSportRankingListActivityPresenter.getStepRanking("fromWeek", vos -> {
                    tmSportRankingItemRecycler.setData(vos.getTmRespGameStepRecordVOList());
                    if(vos.getTmRespGameStepRecordVO() != null&&!"".equals(vos.getTmRespGameStepRecordVO().getRanking())){
                        mineRankText.setText("本周您的排行：第" + vos.getTmRespGameStepRecordVO().getRanking());
                    }else{
                        mineRankText.setText("您还未入本周榜单哦~");
                    }
                });
                break;
            }
            case Page_Type_Mouth:{
                tmSportRankingListActivityPresenter.getStepRanking("fromMonth", vos -> {
                    tmSportRankingItemRecycler.setData(vos.getTmRespGameStepRecordVOList());
                    if(vos.getTmRespGameStepRecordVO() != null&&!"".equals(vos.getTmRespGameStepRecordVO().getRanking())){
                        mineRankText.setText("本月您的排行：第" + vos.getTmRespGameStepRecordVO().getRanking());
                    }else{
                        mineRankText.setText("您还未入本月榜单哦~");
                    }
                });
                break;
            }
            default:{
                break;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_sport_rank_item_f;
    }

}
