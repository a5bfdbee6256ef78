/*
 * Shows a group's coupon entries as a vertical list. initView binds the title bar and
 * RecyclerView, reads the group order id from the launching intent, and asks the presenter for the
 * group detail. The presenter's callback fills the adapter and refreshes the list. The back button
 * closes the screen with an exit animation.
 */
package com.dortefen.jiansport.view.activity.groupb;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.adapter.TMGroupListAdapter;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.presenter.TMKaQuanDetailPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMKaQuanDetailView;

public class TMGroupListActivity extends TMBaseActivity implements ITMKaQuanDetailView {

    WYTitleView titleView;
    RecyclerView rvGroupList;

    private String groupId;
    private TMKaQuanDetailPresenter presenter;

    private TMGroupListAdapter tmGroupListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_list;
    }

    @Override
    public void initView() {
        titleView = (WYTitleView) bind(R.id.wyt_group_list_title);
        rvGroupList = (RecyclerView) bind(R.id.rv_group_list);

        // If the intent carries no such extra this is null, and it is still passed unchanged to
        // the presenter.
        groupId = getIntent().getStringExtra("Para_Ka_Quan_Group_Order_Id");
        presenter = new TMKaQuanDetailPresenter(this);

        // The adapter is attached before any data arrives, so the list stays empty until the
        // detail callback runs.
        tmGroupListAdapter = new TMGroupListAdapter(context);
        rvGroupList.setLayoutManager(new LinearLayoutManager(context));
        rvGroupList.setAdapter(tmGroupListAdapter);

        titleView.setBackListener(() -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMGroupListActivity.this);
        });

        presenter.getGroupDetailInfo(groupId,getUserId_2(), vo -> {
            tmGroupListAdapter.setVoList(vo.getTmResGroupCouponInfoList());
            // Tells the RecyclerView to redraw every row with the entries just set.
            tmGroupListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

}
