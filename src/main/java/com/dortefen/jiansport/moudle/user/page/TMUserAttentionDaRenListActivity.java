/*
 * Shows a paged list of the accounts a given user follows; that user's id arrives in the
 * Para_OtherUserId intent extra. request loads page one and the recycler's paging listener loads
 * later pages. Both go through requestUserAttentionList, which hands the presenter's list to the
 * recycler.
 */
package com.dortefen.jiansport.moudle.user.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.user.callBack.ITMUserAttentionDaRenListActivityView;
import com.dortefen.jiansport.moudle.user.presenter.TMUserAttentionDaRenListActivityPresenter;
import com.dortefen.jiansport.moudle.user.view.TMUserAttentionDaRenRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;

public class TMUserAttentionDaRenListActivity extends WYBaseActivity<TMUserAttentionDaRenListActivityPresenter> implements ITMUserAttentionDaRenListActivityView {

    /**
     * The empty default is replaced in init by getStringExtra, which returns null when the extra
     * is absent; that null is then passed to the presenter.
     */
    String otherUserId = "";
    TMUserAttentionDaRenRecycler recycler;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("关注列表");
        otherUserId = getIntent().getStringExtra("Para_OtherUserId");
        this.recycler = (TMUserAttentionDaRenRecycler) bind(R.id.tm_user_attention_recycler);
        this.recycler.setNoDataStr("咦，没有发现相关数据哦~", "").setRequestListDataListener((page, size) -> {
            // The int page is converted to the string the presenter expects; for example, 2
            // becomes "2".
            requestUserAttentionList("" + page);
        });
    }

    @Override
    public void request() {
        requestUserAttentionList("1");
    }

    private void requestUserAttentionList(String page) {
        // Reads otherUserId and recycler, so it depends on init having run first.
        presenter.getUserAttentionList(otherUserId, page, list -> {
            recycler.setDataRetart(list);
        });
    }

    @Override
    public TMUserAttentionDaRenListActivityPresenter getPresenter() {
        // Builds a new presenter on every call, passing this activity for both arguments.
        return new TMUserAttentionDaRenListActivityPresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_user_attention_daren_list_activity;
    }
}
