/*
 * Lists messages fetched by getMyActivityList page by page, using TMBaoMingMessagePresenter.
 * getBasePresenter creates that presenter and keeps it in messagePresenter, which both the
 * recycler's page listener and onResume rely on. initView sends no request of its own. onResume
 * asks for page 1 each time the page comes to the front, and further pages come through the
 * recycler's listener.
 */
package com.dortefen.jiansport.view.activity.message;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.presenter.TMBaoMingMessagePresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.view.IView.ITMBaoMingMessageView;
import com.dortefen.jiansport.view.activity.mine.TMBaoMingMessageRecycler;

import java.util.List;

public class TMBaoMingMessageActivity extends TMBaseFragmentActivity implements ITMBaoMingMessageView {

    @BindView(R.id.bao_ming_message_back_rl)
    RelativeLayout backRl;
    @BindView(R.id.baoming_message_recycler)
    TMBaoMingMessageRecycler messageRecycler;
    /**
     * Null until getBasePresenter runs. initView's listener and onResume call it without a null
     * check.
     */
    TMBaoMingMessagePresenter messagePresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_bao_ming_message_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        // Every page request, including load-more, asks the presenter for the requested page.
        messageRecycler.setFailStr("咦，您还没有报名消息呢", "")
                .setRequestListDataListener((page, adapterType) -> {
                    messagePresenter.getMyActivityList(getUserId_2(), String.valueOf(page), o -> {
                        messageRecycler.setData((List) o);
                    });
        });
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Each call builds a new presenter and overwrites the field, so later requests go to the
        // most recently created one.
        messagePresenter = new TMBaoMingMessagePresenter(this);
        return messagePresenter;
    }

    @OnClick({R.id.bao_ming_message_back_rl})
    public void baoMingMessageClick(View view) {
        switch (view.getId()) {
            case R.id.bao_ming_message_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
        // Runs on every resume, including the first, with no isFirstIntoPage check, so this is the
        // page's only initial load.
        messagePresenter.getMyActivityList(getUserId_2(), "1", o -> {
            messageRecycler.setData((List) o);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }
}
