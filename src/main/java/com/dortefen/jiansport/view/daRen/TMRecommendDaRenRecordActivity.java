/*
 * Lists the requests the current user has recommended, in a single unpaged load with
 * pull-to-refresh and load-more turned off. The back control closes the page with the shared exit
 * animation, and analytics wrap resume and pause with a fixed page name.
 */
package com.dortefen.jiansport.view.daRen;

import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.daRen.TMMineRecommendDaRenRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.wy.umlibrary.TMUmengHelper;

public class TMRecommendDaRenRecordActivity extends TMBaseActivity {
    RelativeLayout backRl;
    TMMineRecommendDaRenRecycler recycler;
    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_recommend_da_ren_list_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_recommend_daren_record";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        backRl=bind(R.id.mine_recommend_daren_list_back_rl);
        recycler=bind(R.id.mine_recommend_daren_list_back_recycler);

        backRl.setOnClickListener(view -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
        // With refresh and load-more off, the only data ever shown is what the single request
        // below delivers.
        recycler.setEnableRefresh(false);
        recycler.setEnableLoadMore(false);

        // The empty-state text is set before setData on the same recycler, so an empty result
        // shows that message instead of a blank list.
        connectorUtil.getMyRecommendMasterList(getUserId_2(), data -> recycler.setNoDataStr("亲，暂时没有您推荐的达人哦","浏览其它看看吧！").setData(data));
    }


    @Override
    public void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_recommend_daren_record");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_recommend_daren_record");
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }
}
