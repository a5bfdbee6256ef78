/*
 * Shows the list of people the current user has recommended, with no interaction beyond going
 * back. Refresh and load-more are switched off, one request fills the recycler, and the back area
 * closes the page with the exit animation. backRl and recycler are filled in by the binding class.
 */
package com.dortefen.jiansport.view.daRen;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.daRen.TMMineRecommendDaRenRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;

import java.util.List;

/**
 * @decrption 我推荐的达人的列表
 */

public class TMMineRecommendDaRenListActivity extends TMBaseActivity {

    @BindView(R.id.mine_recommend_daren_list_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.mine_recommend_daren_list_back_recycler)
    TMMineRecommendDaRenRecycler recycler;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_recommend_da_ren_list_activity;
    }

    @OnClick({
            R.id.mine_recommend_daren_list_back_rl,
    })
    public void mineRecommendDaRenListClick(View v) {
        // Only the back area is registered with @OnClick, so this switch handles a single id.
        switch (v.getId()) {
            case R.id.mine_recommend_daren_list_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void initView() {
        // Paging is disabled because the whole list arrives in one getMyRecommendMasterList call.
        recycler.setEnableRefresh(false);
        recycler.setEnableLoadMore(false);
        connectorUtil.getMyRecommendMasterList(getUserId_2(),
                o -> {
                    // The result is cast to a raw List. setFailStr is given two lines saying there
                    // are no recommendations yet, and is called before setData hands the list
                    // over.
                    recycler.setFailStr("亲，暂时没有您推荐的达人哦", "浏览其它看看吧！")
                            .setData((List) o);
                });
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Each call builds a new TMRequestConnectorUtil.
        return new TMRequestConnectorUtil();
    }
}
