/*
 * Shows one of two lists in a single recycler: content from followed users when the logged-in
 * user's follow count is neither "" nor "0", and recommended users otherwise, including when the
 * user id is "0". requestData picks the list type, loads page 1, and the list type then decides
 * where load-more requests go and which row class is redrawn. beforeIsLogin and beforeIsAttention
 * hold the state seen at the last load, and onResume compares them with the current state to
 * decide between a full reload and refreshing one changed row. backRefreshSingleData is cleared
 * when a full reload starts so that a pending single-row result is not written into the new list.
 */
package com.dortefen.jiansport.moudle.home.page.find;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dortefen.jiansport.expand.TMLoginSuccessListenerUtils;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabFindTopicView;
import com.dortefen.jiansport.moudle.home.presenter.TMTabFindFragmentPresenter;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindAttentionRecycler;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindAttentionRecyclerItem;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindFriendRecyclerItem;
import com.dortefen.jiansport.moudle.home.view.findview.TMTabFindAttentionRecommendDarenListView;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;

public class TMTabFindAttentionFragment extends WYBaseV4Fragment<TMTabFindFragmentPresenter> implements ITMTabFindTopicView {

    TMFindAttentionRecycler recycler;

    public static int tmTabFindAttentionRecommendDarenListViewPage=1;

    TMTabFindAttentionRecommendDarenListView tmTabFindAttentionRecommendDarenListView;

    /**
     * Login state at the last full load; onResume compares it with the current one to decide
     * whether requestData runs again.
     */
    boolean beforeIsLogin = false;
    /**
     * Whether the user followed anyone at the last check; a change seen in onResume switches the
     * list type.
     */
    boolean beforeIsAttention = false;
    /**
     * Only the first recommend list view handed over triggers its own data request; later ones
     * just replace the stored reference.
     */
    boolean isFrist=true;
    /**
     * Cleared while a full reload is pending so that single-row results from onResume are dropped;
     * each of those callbacks sets it back to true.
     */
    boolean backRefreshSingleData = true;
    @Override
    public int getLayoutRes() {
        // The layout is built in code by getLayoutView, so no resource id is given.
        return 0;
    }

    @Override
    public TMTabFindFragmentPresenter getBasePresenter() {
        return new TMTabFindFragmentPresenter(this,mContext);
    }

    @Override
    public View getLayoutView() {
        // init relies on recycler having been created here.
        recycler = new TMFindAttentionRecycler(mContext);
        return recycler;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setPageLabel("page_tab_find_attention");
        setNoStatisticsState("0");
        recycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_fingerUp_scroll"), TMTabFindAttentionFragment.this.getCurrentPageLabel());
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_fingerDown_scroll"), TMTabFindAttentionFragment.this.getCurrentPageLabel());
            }
        });
        recycler.setNoDataStr("咦，没有搜索到相关内容哦~","");


        // Starts as the recommended type until requestData decides the real type.
        recycler.setListType(TMFindAttentionRecycler.LIST_TYPE_NONE_ATTENTION);
        // The stored view is refreshed again on pull-to-refresh and released in onDestroy.
        recycler.setFindAttentionRecyclerGetRecommendDaRenViewListener(recommendDarenListView -> {
            tmTabFindAttentionRecommendDarenListView = recommendDarenListView;
            if(isFrist){
                isFrist=false;
                tmTabFindAttentionRecommendDarenListView.reuqestData();
            }
        });

        // On login success the list is rebuilt after 300 ms through a Handler bound to the current
        // thread's looper.
        TMLoginSuccessListenerUtils.getInstence().setLoginSuccessListener(() -> {
            new Handler().postDelayed(()->{
                requestData();
            },300);
        });

        recycler.setFindAttentionRecyclerAttentionListener((vo, position) -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_item_attention_click"), TMTabFindAttentionFragment.this.getCurrentPageLabel());
            presenter.postContentFollow(vo.getUserId(), vo1 -> {
                // After the follow succeeds, waits 300 ms and re-fetches the single row by the
                // fromTo and fromId of the item at that position.
                recycler.postDelayed(()->presenter.getMineAttentionUserContentSingledata(recycler.getData().get(position).getFromTo(), recycler.getData().get(position).getFromId(), vo2 -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                    // The list type decides the row class: recommended rows are
                    // TMFindFriendRecyclerItem, and content rows are TMFindAttentionRecyclerItem.
                    // An off-screen row (null view) is left unchanged.
                    if (recycler.getListType().equals(TMFindAttentionRecycler.LIST_TYPE_NONE_ATTENTION)) {//推荐
                        TMFindFriendRecyclerItem recyclerItem = (TMFindFriendRecyclerItem) layoutManager.findViewByPosition(position);
                        if (recyclerItem != null) {
                            recycler.getData().get(position).setIsFollowUser(vo2.getIsFollowUser());
                            recyclerItem.jiaoHuViewInit(vo2);
                        }
                    } else {
                        TMFindAttentionRecyclerItem recyclerItem = (TMFindAttentionRecyclerItem) layoutManager.findViewByPosition(position);
                        if (recyclerItem != null) {
                            recycler.getData().get(position).setIsFollowUser(vo2.getIsFollowUser());
                            recyclerItem.jiaoHuViewInit(vo2);
                        }
                    }
                }),300);
            });

        });

        // Initial load; listeners are set first so that results and callbacks have somewhere to
        // go.
        requestData();

        // A refresh reloads the main list and, if one has been handed over, the recommend view.
        // Any other listDataType counts as load-more: loadType becomes the page string and the
        // list type picks the source, with unknown types falling back to recommended users.
        recycler.setRequestListDataListener((loadType, listDataType) -> {
            switch (listDataType) {
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_refresh"), TMTabFindAttentionFragment.this.getCurrentPageLabel());
                    requestData();
                    if (tmTabFindAttentionRecommendDarenListView!=null){
                        tmTabFindAttentionRecommendDarenListView.reuqestData();
                    }
                    break;
                default:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_attention.get("event_load_more"), TMTabFindAttentionFragment.this.getCurrentPageLabel());
                    switch (recycler.getListType()) {
                        case TMFindAttentionRecycler.LIST_TYPE_HAVE_ATTENTION:
                            requestUserContentData(loadType + "");
                            break;
                        case TMFindAttentionRecycler.LIST_TYPE_NONE_ATTENTION:
                        default:
                            requestRecommendDaRenList(loadType + "");
                            break;
                    }
            }

        });

    }



    private void requestData(){
        // While the user info request runs, the type stays "AdapterRefresh". In that state a
        // load-more goes to the recommended list, and the switch in onResume matches no case.
        recycler.setListType("AdapterRefresh");
        if ("0".equals(TMUserInfor.getInstance().getUserId())){
            beforeIsLogin = false;
            recycler.setListType(TMFindAttentionRecycler.LIST_TYPE_NONE_ATTENTION);
            requestRecommendDaRenList("1");
        }else {
            beforeIsLogin = true;
            presenter.getUserInfo(vo -> {
                // For example, a count of "3" selects the followed-content list, while "0" or ""
                // selects recommended users.
                if (!"".equals(vo.getFollowNum()) && !"0".equals(vo.getFollowNum())) {
                    beforeIsAttention = true;
                    recycler.setListType(TMFindAttentionRecycler.LIST_TYPE_HAVE_ATTENTION);
                    requestUserContentData("1");
                } else {
                    beforeIsAttention = false;
                    recycler.setListType(TMFindAttentionRecycler.LIST_TYPE_NONE_ATTENTION);
                    requestRecommendDaRenList("1");
                }
            });
        }
    }

    private void requestRecommendDaRenList(String page){

        presenter.postMasterList(page, list -> {
            // Each result goes to setData; the page argument decides which page is asked for.
            recycler.setData(list);
        });
    }

    private void requestUserContentData(String page){

        presenter.getMineAttentionUserContentList(page, list -> {
            recycler.setData(list);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first entry, since init has already loaded the list.
        if (!isFirstIntoPage){
            switch (recycler.getListType()) {
                case TMFindAttentionRecycler.LIST_TYPE_HAVE_ATTENTION:
                    // Content list: only runs for a changed position above 0; the same index is
                    // used for the data item and the row view.
                    if (recycler.getDataChangePotion()>0) {
                        int potion = recycler.getDataChangePotion();
                        presenter.getMineAttentionUserContentSingledata(recycler.getData().get(potion).getFromTo(), recycler.getData().get(potion).getFromId(), vo -> {
                            if(backRefreshSingleData) {
                                if (recycler.getDataChangePotion() > 0 && vo != null && recycler != null) {
                                    // Only normal content rows are redrawn; other view types at
                                    // that position are left unchanged.
                                    if (recycler.getBaseRecyclerItemViewType(potion) == recycler.ITEM_TYPE_NORMAL_CONTENT) {
                                        TMFindAttentionRecyclerItem recyclerItem = (TMFindAttentionRecyclerItem) ((LinearLayoutManager) recycler.recyclerView.getLayoutManager()).findViewByPosition(potion);
                                        if (recyclerItem != null) {
                                            recycler.getData().get(potion).setIsFollowUser(vo.getIsFollowUser());
                                            // Copies the follow state and the share, browse and
                                            // like numbers into the list data so that a rebind
                                            // matches, then redraws the visible row.
                                            recycler.getData().get(potion).setShareNum(vo.getShareNum());
                                            recycler.getData().get(potion).setBrowseNumFormat(vo.getBrowseNumFormat());
                                            recycler.getData().get(potion).setLikeNum(vo.getLikeNum());
                                            recyclerItem.jiaoHuViewInit(vo);
                                        }
                                    }
                                }
                            }
                            // Reset after every single-row callback, whether or not the result was
                            // applied.
                            backRefreshSingleData = true;
                        });
                    }
                    break;
                case TMFindAttentionRecycler.LIST_TYPE_NONE_ATTENTION:
                    // Recommended list: the data index is one less than the adapter position used
                    // for the view type and findViewByPosition. For example, changed position 3
                    // reads data item 2 and row view 3.
                    if (recycler.getDataChangePotion()>=1) {
                        int potion = recycler.getDataChangePotion();
                        presenter.postMasterList_Single(recycler.getData().get(potion-1).getUserId(), vo -> {
                            if(backRefreshSingleData) {
                                if (recycler.getDataChangePotion() >= 1 && vo != null && recycler != null) {
                                    // 4: recommended user card
                                    if (recycler.getBaseRecyclerItemViewType(potion) == 4) {
                                        TMFindFriendRecyclerItem recyclerItem = (TMFindFriendRecyclerItem) ((LinearLayoutManager) recycler.recyclerView.getLayoutManager()).findViewByPosition(potion);
                                        if (recyclerItem != null) {
                                            recycler.getData().get(potion - 1).setIsFollowUser(vo.getIsFollowUser());
                                            recyclerItem.jiaoHuViewInit(vo);
                                        }
                                    }
                                }
                            }
                            backRefreshSingleData = true;
                        });
                    }
                    break;
            }
            // When logged out, the recommended list is reloaded from page 1 straight away, before
            // the login comparison below.
            boolean isLogin= true;
            if ("0".equals(TMUserInfor.getInstance().getUserId())){
                isLogin = false;
                recycler.setListType(TMFindAttentionRecycler.LIST_TYPE_NONE_ATTENTION);
                requestRecommendDaRenList("1");
            }

            // With the same login state as before and logged in, the user info is re-fetched and
            // the list is reloaded only if the follow state flipped, for example a count going
            // from "0" to "1" switches to the content list. A change in login state triggers a
            // full requestData. Both paths clear backRefreshSingleData first.
            if (isLogin==beforeIsLogin) {
                if (isLogin) {
                    presenter.getUserInfo(vo -> {
                        boolean isFollow = !"".equals(vo.getFollowNum()) && !"0".equals(vo.getFollowNum());
                        if (isFollow != beforeIsAttention) {
                            backRefreshSingleData = false;
                            beforeIsAttention = isFollow;
                            recycler.setListType("AdapterRefresh");
                            if (beforeIsAttention) {
                                recycler.setListType(TMFindAttentionRecycler.LIST_TYPE_HAVE_ATTENTION);
                                requestUserContentData("1");
                            } else {
                                recycler.setListType(TMFindAttentionRecycler.LIST_TYPE_NONE_ATTENTION);
                                requestRecommendDaRenList("1");
                            }
                        }
                    });
                }
            }else {
                backRefreshSingleData = false;
                requestData();
            }
            // Stored for the comparison on the next resume.
            beforeIsLogin =isLogin;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the login success listener set in init and releases the recommend list view if
        // one was handed over.
        TMLoginSuccessListenerUtils.destory();
        if(tmTabFindAttentionRecommendDarenListView!=null){
            tmTabFindAttentionRecommendDarenListView.onDestory();
        }
    }
}
