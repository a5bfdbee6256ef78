/*
 * Shows venue notices by placing a TMNoticeMessageFragment of type NoticeType_Venue inside a
 * container layout, under a fixed title. The base activity drives setup through getLayoutResId,
 * getPresenter and init, and init binds the container before adding the fragment into it. The
 * presenter adds nothing beyond WYBasePresenter, so all message behaviour comes from the fragment.
 */
package com.dortefen.jiansport.moudle.message.page;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.message.callBack.ITMMessageFromVenueActivityView;
import com.dortefen.jiansport.moudle.message.presenter.TMMessageFromVenueActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseFragmentActivity;
import com.dortefen.jiansport.view.activity.message.fragment.TMNoticeMessageFragment;

public class TMMessageFromVenueActivity extends WYBaseFragmentActivity<TMMessageFromVenueActivityPresenter> implements ITMMessageFromVenueActivityView {
    /**
     * Bound in init to the container whose id the fragment transaction also targets.
     */
    RelativeLayout fGroupRl;
    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 设置标题
        getTitleView().setData("场馆消息");
        // 获取根布局
        fGroupRl = bind(R.id.message_from_venue_fragment_group_rl);
        // 添加消息fragment
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only when the manager has not already restored one into the
        // container.
        if (fm.findFragmentById(R.id.message_from_venue_fragment_group_rl) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // The container id must match the root layout bound above.
            ft.add(R.id.message_from_venue_fragment_group_rl,TMNoticeMessageFragment.getInstance(TMNoticeMessageFragment.NoticeType_Venue));
            // commit only schedules the transaction, so the fragment is attached on a later
            // main-thread pass, not before init returns.
            ft.commit();
        }
    }

    @Override
    public TMMessageFromVenueActivityPresenter getPresenter() {
        // Builds a new presenter on each call, passing this activity as both the view and the
        // Context.
        return new TMMessageFromVenueActivityPresenter(this,this);
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain message_from_venue_fragment_group_rl, or bind and the fragment
        // add have no container.
        return R.layout.tm_message_from_venue_activity;
    }

    @Override
    public void request() {

    }
}
