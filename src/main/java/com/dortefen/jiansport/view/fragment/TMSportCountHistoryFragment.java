/*
 * Shows step history records for one page type in a horizontal recycler and can update today's
 * step count in place. initView binds the recycler and asks the presenter for the current user's
 * records; the callback stores them in historyVos and displays them. refreshTodayStep finds the
 * record dated today, sets its steps and redisplays the list, so calls made before the records
 * arrive change nothing.
 */
package com.dortefen.jiansport.view.fragment;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment_old;
import com.dortefen.jiansport.expand.sport.TMSportCountHorRecycler;
import com.dortefen.jiansport.presenter.TMSportCountHistoryFPresenter;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMSportCountFView;
import com.dortefen.jiansport.vo.TMSportHistoryVo;

import java.util.List;

/**
 * 功能描述：此页面用于分类显示上面
 */

public class  TMSportCountHistoryFragment extends TMBaseV4Fragment_old implements ITMSportCountFView {
      TMSportCountHorRecycler recycler;
    TMSportCountHistoryFPresenter tmSportCountHistoryFPresenter;
    public static TMSportCountHistoryFragment instance(String pageType){
        TMSportCountHistoryFragment SportCountHistoryFragment=new TMSportCountHistoryFragment();
        Bundle bundle=new Bundle();
        bundle.putString("Para_Page_Type",pageType);
        SportCountHistoryFragment.setArguments(bundle);
        return SportCountHistoryFragment;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        tmSportCountHistoryFPresenter=new TMSportCountHistoryFPresenter(this);
        return tmSportCountHistoryFPresenter;
    }
     /**
      * Null until the first response arrives; shared by the initView callback and
      * refreshTodayStep.
      */
     List<TMSportHistoryVo> historyVos;
    public void refreshTodayStep(String todayStep) {

        // A null or empty history leaves nothing to update.
        if(historyVos==null||historyVos.size()==0){
        }else {
            int index=-1;
            for(int i=0;i<historyVos.size();i++){
                // Dates are millisecond strings; blank ones are skipped, and any other non-numeric
                // value makes Long.parseLong throw. A record counts as today when Utils.getTime11
                // formats it the same as the current time, and the first such record wins.
                if(!"".equals(historyVos.get(i).getDate())){
                    if (Utils.getTime11(Long.parseLong(historyVos.get(i).getDate())).equals(Utils.getTime11(System.currentTimeMillis()))) {
                        index=i;
                        break;
                    }
                }
            }
            // index stays -1 when no record is from today, and then nothing is changed.
            if(index!=-1){
                historyVos.get(index).setStep(todayStep);
                recycler.setListType(getArguments().getString("Para_Page_Type")).setDataRetart(historyVos);
            }
        }
    }

    @Override
    public void initView() {

        recycler= (TMSportCountHorRecycler) bind(R.id.tm_sport_count_hor_recycler);
        // Requests records for the user held by TMUserInfor, filtered by this page's type.
        tmSportCountHistoryFPresenter.getGameStepRecordList(TMUserInfor.getInstance().getUserId(), getArguments().getString("Para_Page_Type"),it -> {
            this.historyVos=it;
            recycler.setListType(getArguments().getString("Para_Page_Type")).setDataRetart(it);
        });

    }

    @Override
    public int getLayoutRes() {
        return  R.layout.tm_sport_count_history_f;
    }
}
