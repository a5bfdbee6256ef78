/*
 * Shows a paged list of users who liked one piece of content, identified by the Para_From_To and
 * Para_From_Id intent extras read in init. The first load and recycler paging both go through
 * requestPraiseUserList. That method passes both values and the page string to the presenter and
 * hands the returned list to the recycler.
 */
package com.dortefen.jiansport.moudle.user.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.user.callBack.ITMUserContentPraiseListActivityView;
import com.dortefen.jiansport.moudle.user.presenter.TMUserContentPraiseListActivityPresenter;
import com.dortefen.jiansport.moudle.user.view.TMUserContentPraiseRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;

public class TMUserContentPraiseListActivity extends WYBaseActivity<TMUserContentPraiseListActivityPresenter> implements ITMUserContentPraiseListActivityView {

    /**
     * Both stay null until init runs, and remain null if the launching intent lacks the extras;
     * they are forwarded unchanged.
     */
    String fromTo;
    String fromId;
    TMUserContentPraiseRecycler recycler;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("点赞列表");
        fromTo = getIntent().getStringExtra("Para_From_To");
        fromId = getIntent().getStringExtra("Para_From_Id");
        this.recycler = (TMUserContentPraiseRecycler) bind(R.id.tm_user_content_praise_recycler);
        this.recycler.setNoDataStr("咦，没有发现相关数据哦~", "").setRequestListDataListener((page, size) -> {
            // The recycler's int page becomes a string; for example, 4 becomes "4".
            requestPraiseUserList("" + page);
        });
    }

    @Override
    public void request() {
        requestPraiseUserList("1");
    }

    private void requestPraiseUserList(String page) {
        // Uses fromTo, fromId and recycler, all of which are set in init.
        presenter.getContentLikeList(fromTo, fromId, page, list -> recycler.setDataRetart(list));
    }

    @Override
    public TMUserContentPraiseListActivityPresenter getPresenter() {
        // Builds a new presenter on every call, passing this activity for both arguments.
        return new TMUserContentPraiseListActivityPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_user_content_praise_list_activity;
    }
}
