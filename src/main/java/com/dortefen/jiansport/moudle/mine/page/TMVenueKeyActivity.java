/*
 * Lists venue keys in a recycler. `init` sets the title, adds a confirm text button that closes
 * the page with the default finish animation, and sets the empty-state message. `request` asks the
 * presenter for the key entries and passes the list straight to the recycler.
 */
package com.dortefen.jiansport.moudle.mine.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.mine.callBack.ITMVenueKeyActivityView;
import com.dortefen.jiansport.moudle.mine.presenter.TMVenueKeyActivityPresenter;
import com.dortefen.jiansport.moudle.mine.view.TMVenueKeyRecycler;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;

public class TMVenueKeyActivity extends WYBaseActivity<TMVenueKeyActivityPresenter> implements ITMVenueKeyActivityView {
    TMVenueKeyRecycler tmVenueKeyRecycler;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public TMVenueKeyActivityPresenter getPresenter() {
        return new TMVenueKeyActivityPresenter(this,this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_venue_key_activity;
    }

    @Override
    public void init(Bundle bundle) {
        getTitleView().setData("场馆钥匙");

        // The confirm button only closes the page; nothing is saved here. The finish animation is
        // applied after `finish()` so it replaces the default exit transition.
        getTitleView().setRightTextGroup(new TMTitleRightTextGroup(this).addItem_TextView("确认", v -> {
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        }));

        tmVenueKeyRecycler = bind(R.id.tm_venue_key_recycler);
        // The message shown when the recycler receives no entries. The second argument is left
        // empty.
        tmVenueKeyRecycler.setNoDataStr("咦，暂时没有相关数据哦~","");
    }

    @Override
    public void request() {
        // The callback passes whatever list the presenter returns directly to `setData`.
        presenter.requestVenueKeyInfor(tmVenueKeyBeans -> tmVenueKeyRecycler.setData(tmVenueKeyBeans));
    }

}
