/*
 * Shows the members of one chat group. The group is identified by the id passed in the launching
 * intent. The base activity gets the presenter from getBasePresenter and builds the screen through
 * initView. When the recycler asks for a page, it calls requestData, which asks the presenter for
 * that page of members and hands the returned list to the recycler.
 */
package com.dortefen.jiansport.moudle.im.page;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.im.callBack.ITMIMGroupUserListActivityView;
import com.dortefen.jiansport.moudle.im.presenter.TMIMGroupUserListActivityPresenter;
import com.dortefen.jiansport.moudle.im.view.TMIMGroupUserRecycler;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;

/**
 * Tencent IM 群聊人员列表
 */
public class TMIMGroupUserListActivity extends TMBaseActivity implements ITMIMGroupUserListActivityView {

    TMIMGroupUserRecycler userRecycler;
    TMIMGroupUserListActivityPresenter activityPresenter;
    WYTitleView titleView;

    private String groudId;

    @Override
    public TMBasePresenter getBasePresenter() {
        activityPresenter = new TMIMGroupUserListActivityPresenter(this);
        return activityPresenter;
    }

    @Override
    public void initView() {
        // This is read before the page-request listener is set, because every page request sends
        // this id. If the extra is absent, the field stays null and is sent to the presenter
        // unchanged.
        groudId = getIntent().getStringExtra("Para_IM_Group_Id");

        titleView = bind(R.id.group_user_list_title_view);
        userRecycler = bind(R.id.group_user_list_recycler);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        userRecycler.setNoDataStr("咦", "没有获得群组下的人员哦！");
        // The page number becomes a string for the presenter. pageSize is ignored because the
        // presenter always asks for pages of twenty.
        userRecycler.setRequestListDataListener((pageNum, pageSize) -> requestData(pageNum + ""));
    }

    @Override
    public void requestData(String page) {
        activityPresenter.getJoinGroupMemberList(groudId, page, list -> {
            userRecycler.setData(list);
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_imgroup_user_list_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
