/*
 * Shows a paged list that the presenter's getMyNeedList fetches, inside a custom recycler view.
 * initView binds the recycler and hooks its page-request callback to the presenter. It then loads
 * page 1 right away. onResume reloads page 1 only under narrow conditions. initView uses
 * userDemandPresenter, so getBasePresenter must have set it first.
 */
package com.dortefen.jiansport.view.fragment.coachMoudle;

import android.graphics.Color;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.TMBaseV4Fragment;
import com.dortefen.jiansport.presenter.TMUserDemandPresenter;
import com.dortefen.jiansport.view.IView.ITMUserDemandView;
import com.dortefen.jiansport.view.activity.coach.TMUserDemandListRecycler;

import java.util.List;

public class TMUserDemandFragment extends TMBaseV4Fragment implements ITMUserDemandView {
    @Override
    public int getLayoutRes() {
        return R.layout.tm_user_demand_fragment;
    }

    TMUserDemandListRecycler demandListRecycler;
    TMUserDemandPresenter userDemandPresenter;

    @Override
    public void initView() {
        demandListRecycler = (TMUserDemandListRecycler) bind(R.id.user_demand_recycler);
        demandListRecycler
                .setFailStr("咦，暂时还没有定制呢呢","")
                .setNoDataBkColor(Color.parseColor("#00ffffff"))
                .setRequestListDataListener((index, adapterType) -> {
                    // Remembers the last page asked for, so onResume can tell whether the user has
                    // paged past the first page.
                    page = index;
                    userDemandPresenter.getMyNeedList(Integer.toString(index), o -> {
                        demandListRecycler.setDataRetart((List) o);
                    });
                });

                // Initial load sends the page number as a string, the same form
                // Integer.toString(index) gives in the callback.
                userDemandPresenter.getMyNeedList("1", o ->{
                    demandListRecycler.setDataRetart((List) o);
                });
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        userDemandPresenter=new TMUserDemandPresenter(this);
        return userDemandPresenter;
    }
    int page=1;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on a later visit, and only while page 1 is the sole page and holds fewer
        // than 20 rows. For example, 12 rows on page 1 trigger a reload, while 20 rows or page 2
        // do not.
        if(!isFirstIntoPage&&demandListRecycler.getData()!=null&&demandListRecycler.getData().size()<20&&page==1){
            userDemandPresenter.getMyNeedList("1", o ->{
                demandListRecycler.setDataRetart((List) o);
            });
        }
    }
}
