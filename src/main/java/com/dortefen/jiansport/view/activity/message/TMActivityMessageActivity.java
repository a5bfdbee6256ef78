/*
 * Shows the user's activity messages in a paged list and lets an item reopen its activity for
 * editing. initView wires two recycler callbacks. Page requests go through requestListInfor to the
 * presenter field. A modify request fetches the activity detail, hands it to Utils.updateActivity
 * and then opens TMFaBuActivityActivity after a short delay. onResume re-fetches only the one row
 * the recycler marks as changed, rather than the whole list.
 */
package com.dortefen.jiansport.view.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.view.mine.TMActivityMessageRecycler;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuActivityActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.message.TMMessageVo;

import java.util.List;

public class TMActivityMessageActivity extends TMBaseActivity {
    @BindView(R.id.activity_message_lv)
    TMActivityMessageRecycler messageRecycler;
    @BindView(R.id.activity_message_back_rl)
    RelativeLayout backRl;
    /**
     * Bound to the looper of the thread that creates the activity, so the delayed navigation in
     * initView runs on that thread.
     */
    Handler handler = new Handler();
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    @Override
    public int getLayoutResId() {
        return R.layout.tm_message_activity;
    }


    @Override
    public boolean isPuch() {
        return true;
    }

    @Override
    public void initView() {
        messageRecycler.setActivityMessateModificateActivityListener(activityId -> {
            presenter.getActivityDetal(activityId, getUserId_2(), o -> {
                final TMActivityVo vo = o;
                Utils.updateActivity(vo);
                // Navigation waits 150 ms after Utils.updateActivity. The extras carry page type
                // "2" and the id read from the fetched vo.
                handler.postDelayed(() -> {
                    final Intent intent = new Intent(TMActivityMessageActivity.this, TMFaBuActivityActivity.class);
                    intent.putExtra("Para_Page_Type", "2");
                    intent.putExtra("Para_ActivityId", vo.getActivityId());
                    startActivity(intent);
                    TMPageAnimUtils.skipFromBottom(TMActivityMessageActivity.this);
                }, 150);
            });
        }).setRequestListDataListener((page, adapterType) -> {
            requestListInfor(Integer.toString(page));
        });
        // The first load is page 1. Later pages arrive through the listener above, with the
        // recycler's page number turned into a string.
        requestListInfor("1");
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    /**
     * Returns a fresh connector on each call, separate from the presenter field that this page's
     * own requests use.
     */
    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @OnClick(R.id.activity_message_back_rl)
    public void activityMessageClick() {
        finish();
        TMPageAnimUtils.finishDefailAnim(this);
    }

    private void requestListInfor(final String page) {
        // Sends the user id, page, "20" and "8"; the same "8" goes to getMessageList_Single in
        // onResume. The callback sets the empty-list text before passing the raw list to the
        // recycler.
        presenter.getMessageList(getUserId_2(), page, "20", "8", o ->
                messageRecycler.setFailStr("咦，您还没有活动消息呢", "").setData((List) o));
    }

    @Override
    protected void onResume() {
        super.onResume();
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
        // Reload the single message that changed while this page was in the background
        if (!isFirstIntoPage) {
            // -1 means no row is marked changed. Otherwise that index picks both the msgId to
            // fetch and the row to replace, so a null or empty reply leaves the row unchanged.
            if (messageRecycler.getDataChangePotion() != -1) {
                presenter.getMessageList_Single(getUserId_2(), messageRecycler.getData().get(messageRecycler.getDataChangePotion()).getMsgId(), "8", o -> {
                    final List vo = (List) o;
                    if (vo != null && vo.size() != 0) messageRecycler.refreshItem((TMMessageVo) vo.get(0), messageRecycler.getDataChangePotion());
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }
}
