/*
 * Shows a paged list of the users who follow one activity, under the title 关注列表. init reads the
 * activity id from the intent and wires the recycler so that its own page requests go through
 * requestData. request reloads from page 1 in refresh state. requestData asks the presenter for
 * one page and hands the list straight to the recycler.
 */
package com.dortefen.jiansport.moudle.activity.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.activity.callBack.ITMActivityAttentionActivityView;
import com.dortefen.jiansport.moudle.activity.presenter.TMActivityAttentionActivityPresenter;
import com.dortefen.jiansport.moudle.activity.view.TMActivityAttentionRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;

/**
 * 活动关注列表
 */
public class TMActivityAttentionActivity extends WYBaseActivity<TMActivityAttentionActivityPresenter> implements ITMActivityAttentionActivityView {
    /**
     * Read once in init from the Para_ActivityId extra, so it is null if the extra is absent, and
     * it is sent unchanged with every page request.
     */
    String activityId;
    TMActivityAttentionRecycler recycler;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_activity_attention_activity;
    }

    public void init(Bundle savedInstanceState) {
        getTitleView().setData("关注列表");
        activityId = getIntent().getStringExtra("Para_ActivityId");
        recycler = bind(R.id.tm_activity_attention_recycler);
        // The recycler asks for later pages itself, and the number is turned into a string because
        // requestData and the presenter take page numbers as strings.
        recycler.setNoDataStr("这个活动还没有人关注哦~", "")
                .setRequestListDataListener((curPage, pintcut) -> requestData(curPage + ""));

    }

    @Override
    public void request() {
        // Puts the recycler in refresh state before page 1 is fetched, so the list that comes back
        // arrives while that state is set.
        recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
        requestData("1");
    }

    private void requestData(String curPage) {
        // The presenter's callback passes the page straight to the recycler, whatever adapter
        // state is set at that moment.
        presenter.getUserFollowList(activityId, curPage, pmActivityFollowVoList -> {
            recycler.setData(pmActivityFollowVoList);
        });
    }

    @Override
    public TMActivityAttentionActivityPresenter getPresenter() {
        return new TMActivityAttentionActivityPresenter(this, this);
    }
}
