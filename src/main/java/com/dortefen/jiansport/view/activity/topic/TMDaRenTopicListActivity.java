/*
 * Shows a paged list in a TMDaRenTopicRecycler and fetches each page through
 * TMDaRenTopicListPresenter, using coordinates stored in TMShareSqlUtils. initView requests page 1
 * at once, then asks for whichever page the recycler reports on refresh or load more. Results
 * arrive in postMasterList and are handed to the recycler.
 */
package com.dortefen.jiansport.view.activity.topic;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenTopicRecycler;
import com.dortefen.jiansport.presenter.TMDaRenTopicListPresenter;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.ITMDaRenTopicListView;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

public class TMDaRenTopicListActivity extends TMBaseActivity implements ITMDaRenTopicListView {

    @BindView(R.id.daren_topic_list_recycler)
    TMDaRenTopicRecycler recycler;
    TMDaRenTopicListPresenter tmDaRenTopicListPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_da_ren_topic_list_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void initView() {
        // Longitude and latitude are read once here and captured by the listener below, so every
        // later page request reuses these same strings.
        TMShareSqlUtils tmShareSqlUtils = TMShareSqlUtils.getIntance(this);
        String logitude = tmShareSqlUtils.getString("myLocationLongitude");
        String latitude = tmShareSqlUtils.getString("myLocationLatitude");

        recycler.setEnableRefresh(true);
        recycler.setEnableLoadMore(true);

        // tmDaRenTopicListPresenter is assigned only in getBasePresenter, so that method must have
        // run before initView or this call throws NullPointerException.
        tmDaRenTopicListPresenter.postMasterList(logitude, latitude, "1");
        // The recycler's page number is sent as text, so page 3 becomes "3". adapterType is
        // ignored.
        recycler.setRequestListDataListener((page, adapterType) -> tmDaRenTopicListPresenter.postMasterList(logitude, latitude, Integer.toString(page)));
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Creates the presenter with this activity as its view, and keeps the reference for
        // initView and the paging listener.
        tmDaRenTopicListPresenter = new TMDaRenTopicListPresenter(this);
        return tmDaRenTopicListPresenter;
    }

    @Override
    public void postMasterList(List<TMDaRenVo> tmDaRenVos) {
        recycler.setData(tmDaRenVos);
    }
}
