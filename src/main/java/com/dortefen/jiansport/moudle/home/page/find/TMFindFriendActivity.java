/*
 * Shows a list of recommended users to follow, loaded page by page through the presenter's
 * postMasterList and placed in the recycler with setData. The user can follow every loaded user at
 * once or follow one row. A batch follow reloads page 1. A single follow re-fetches only that row
 * after 300 ms and redraws it in place. onResume re-fetches the one row the recycler reports as
 * changed, so a follow made on another page shows here. Clicks are reported to the statistics
 * helper under the label "page_find_more_daren_list".
 */
package com.dortefen.jiansport.moudle.home.page.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.home.callBack.ITMFindMoreDaRenActivityView;
import com.dortefen.jiansport.moudle.home.presenter.TMFindMoreDaRenActivityPresenter;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindFriendRecycler;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindFriendRecyclerItem;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMFindFriendActivity extends WYBaseActivity<TMFindMoreDaRenActivityPresenter> implements ITMFindMoreDaRenActivityView {

    TMFindFriendRecycler recycler;
    TextView allAttentionText;
    TextView cancleText;

    @Override
    public WYPageConfig getWYPageConfig() {
        // Turns off the framework's added title view; the page is closed through cancleText
        // instead.
        return WYPageConfig.getInstance().setAddTitleView(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views are bound before any listener below is attached, since each listener uses these
        // fields.
        recycler = bind(R.id.find_more_daren_recycler);
        allAttentionText = bind(R.id.find_more_daren_all_attention_text);
        cancleText = bind(R.id.find_more_daren_cancle_text);
        // requestType is passed on as the page string, and listDataType is ignored, so refresh and
        // load-more both go through requestRecommendMasterUser.
        recycler.setRequestListDataListener((requestType, listDataType) -> {
            requestRecommendMasterUser(requestType+"");
        });



        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_more_daren_list.get("event_cancle_click"), "page_find_more_daren_list");
                // The exit animation is applied right after finish() so it replaces the default
                // transition.
                finish();
                WYPageAnimUtils.finishDefailAnim(TMFindFriendActivity.this);
            }
        });

        allAttentionText.setOnClickListener(view -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_more_daren_list.get("event_all_attention_click"), "page_find_more_daren_list");
            // With a null or empty list the click is only counted in statistics; no analytics
            // incident is sent and no request is made.
            if (recycler.getData() != null && recycler.getData().size()>0) {
                TMUmengHelper.countIncident(TMFindFriendActivity.this,"find_friend_all_attention");
                List<String> userIds = new ArrayList<>();
                // Collects the id of every loaded row, not only the visible ones; getSelectStr
                // joins them so that a single batch request covers all of them.
                for (int i = 0; i <recycler.getData().size() ; i++) {
                    userIds.add(recycler.getData().get(i).getUserId());
                }
                String userIdsStr= Utils.getSelectStr(userIds);
                presenter.postBatchContentFollow(userIdsStr, vo -> {
                    // The count is read when the callback runs, before the reload replaces the
                    // list; with 10 rows loaded the toast reports 10 users.
                    showToast("成功关注"+recycler.getData().size()+"位用户");
                    // The adapter is put in refresh state before page 1 is requested, so the new
                    // result is handled as a refresh.
                    recycler.setAdapterState(TMNormalRecycler.ADAPTER_REFRESH);
                    requestRecommendMasterUser("1");
                });
            }
        });

        recycler.setFindAttentionRecyclerUserItemAttentionListener((userContentVo, potion) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_more_daren_list.get("event_item_attention_click"), "page_find_more_daren_list");
            //关注逻辑和数据
            presenter.postContentFollow(userContentVo.getUserId(), vo -> {
                // After the follow succeeds, waits 300 ms and then re-fetches the single row for
                // the user at the position captured at click time.
                recycler.postDelayed(()->presenter.postMasterList_Single(recycler.getData().get(potion).getUserId(), vo1 -> {
                    // findViewByPosition returns null when the row is off screen; the data, the
                    // view and the toast are then all left unchanged.
                    TMFindFriendRecyclerItem recyclerItem = (TMFindFriendRecyclerItem) ((LinearLayoutManager) recycler.recyclerView.getLayoutManager()).findViewByPosition(potion);
                    if(recyclerItem!=null) {
                        // The row is marked as followed with "1" locally instead of using a value
                        // from vo1.
                        recycler.getData().get(potion).setIsFollowUser("1");
                        recyclerItem.jiaoHuViewInit(recycler.getData().get(potion));
                        showToast("关注成功");
                    }
                }), 300);
            });
        });

    }

    @Override
    public void request() {
        requestRecommendMasterUser("1");
    }


    /**
     * Every result goes to setData; requestType from the recycler decides which page is asked for.
     */
    private void requestRecommendMasterUser(String page){
        presenter.postMasterList(page, list -> {
            recycler.setData(list);
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_find_more_daren_list");
        // Skipped on the first entry, when request() loads the list; otherwise runs only when the
        // recycler reports a changed position above 0.
        if (!isFirstInto && recycler.getDataChangePotion()>0) {
            int potion = recycler.getDataChangePotion();
            presenter.postMasterList_Single(recycler.getData().get(potion).getUserId(), vo -> {
                // The position is checked again because it may have changed while the request was
                // running.
                if (recycler.getDataChangePotion()>0 && vo!=null && recycler!=null) {
                    TMFindFriendRecyclerItem recyclerItem = (TMFindFriendRecyclerItem) ((LinearLayoutManager) recycler.recyclerView.getLayoutManager()).findViewByPosition(potion);
                    if (recyclerItem != null) {
                        // Copies the follow state into the list data so that a later rebind
                        // matches, then redraws the row from the returned vo.
                        recycler.getData().get(potion).setIsFollowUser(vo.getIsFollowUser());
                        recyclerItem.jiaoHuViewInit(vo);
                    }
                }
            });

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_find_more_daren_list");
    }

    @Override
    public TMFindMoreDaRenActivityPresenter getPresenter() {
        return new TMFindMoreDaRenActivityPresenter(this,this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_find_friend_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_find_more_daren_list";
    }
}
