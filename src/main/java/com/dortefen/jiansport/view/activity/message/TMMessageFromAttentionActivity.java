/*
 * Lists messages from followed users in a paged TMMessageFromAttentionRecycler and lets the user
 * delete one after confirming. The recycler requests pages through its listener, which calls
 * requestData. requestData asks the presenter for the "fromFollow" list and passes the result to
 * recycler.setData. A delete goes from the dialog to the presenter post, and the local removal and
 * refresh happen only inside the post callback.
 */
package com.dortefen.jiansport.view.activity.message;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.message.TMMessageFromAttentionRecycler;
import com.dortefen.jiansport.presenter.TMMessageFromAttentionActivityPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMMessageFromAttentionActivityView;
import com.wy.umlibrary.TMUmengHelper;

public class TMMessageFromAttentionActivity extends TMBaseActivity implements ITMMessageFromAttentionActivityView {
    WYTitleView titleView;
    TMMessageFromAttentionRecycler recycler;

    TMMessageFromAttentionActivityPresenter tmMessageFromAttentionActivityPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        tmMessageFromAttentionActivityPresenter = new TMMessageFromAttentionActivityPresenter(this);
        return tmMessageFromAttentionActivityPresenter;
    }

    @Override
    public void initView() {
        titleView = bind(R.id.message_from_attention_titleview);

        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);

        recycler = bind(R.id.message_from_attention_recycler);
        recycler.setNoDataStr("咦？没有收到关注的新消息哦", "");



        // Only the page index is passed on, converted to a string; pageSize is not passed.
        recycler.setRequestListDataListener((pageIndex, pageSize) -> {
            requestData(pageIndex + "");
        });

        recycler.setDeleteListener((vo, position) -> {
            new TMSystemDialog(this, null, "是否删除此条信息", "确认")
                    .setAffirmClickListener(() -> {
                        tmMessageFromAttentionActivityPresenter.postDeleteMessage(vo.getMsgId(), s -> {
                            // The row is removed at the position captured when delete was tapped,
                            // and the list is refreshed without requesting it again.
                            recycler.getData().remove(position);
                            recycler.onlyRefresh();
                            showToast("删除成功");
                        });
                    })
                    .show();
        });
    }

    @Override
    public void requestData(String pageIndex) {
        // The "fromFollow" argument chooses which message list the presenter fetches.
        tmMessageFromAttentionActivityPresenter.getMessageList(pageIndex, data -> {
            recycler.setData(data);
        }, "fromFollow");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause both report getPageLabel, so the two calls always use the same label.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_message_from_attention_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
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
    public String getPageLabel() {
        return "page_message_attention";
    }
}
