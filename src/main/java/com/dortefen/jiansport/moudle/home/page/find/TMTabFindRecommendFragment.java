/*
 * Runs the recommend feed, a paged list of user content with a hot-topic view held by the list. A
 * pull-down refresh reloads the content and the topics, and a load-more loads the next page.
 * Following an author, or coming back to the page after leaving it, refetches one item and patches
 * its data and its row in place. Adapter positions sit two above data indices, so position 2 maps
 * to data item 0.
 */
package com.dortefen.jiansport.moudle.home.page.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dortefen.jiansport.moudle.home.callBack.ITMTabFindTopicView;
import com.dortefen.jiansport.moudle.home.presenter.TMTabFindFragmentPresenter;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindRecommendRecycler;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindRecommendRecyclerItem;
import com.dortefen.jiansport.moudle.home.view.findview.TMFindRecommendTodayHotView;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;

public class TMTabFindRecommendFragment extends WYBaseV4Fragment<TMTabFindFragmentPresenter> implements ITMTabFindTopicView {

    TMFindRecommendRecycler recycler;

    TMFindRecommendTodayHotView findRecommendTodayHotView;

    /**
     * Lets the first delivery of the hot-topic view trigger a topic request. Later topic loads
     * only happen on a refresh.
     */
    boolean isFrist=true;

    @Override
    public TMTabFindFragmentPresenter getBasePresenter() {
        return new TMTabFindFragmentPresenter(this, mContext);
    }

    @Override
    public View getLayoutView() {
        // The list is built in code here, and getLayoutRes returns 0.
        recycler=new TMFindRecommendRecycler(mContext);
        return recycler;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setPageLabel("page_tab_find_recommend");
        setNoStatisticsState("0");

        recycler.setNoDataStr("咦，没有搜索到相关内容哦~","");

        recycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener() {
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(
                        TMEventStatisticsDic.page_tab_find_recommend.get("event_fingerUp_scroll"),getCurrentPageLabel());
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(
                        TMEventStatisticsDic.page_tab_find_recommend.get("event_fingerDown_scroll"),getCurrentPageLabel());
            }
        });

        // The recycler hands over its hot-topic view. It is stored so that refreshes and topic
        // results can fill it.
        recycler.setFindRecommendRecyclerGetHotTopicViewListener(findRecommendTodayHotView -> {
            this.findRecommendTodayHotView=findRecommendTodayHotView;
            if (isFrist) {
                isFrist = false;
                requestTopicList();
            }
        });

        // Each request loads the given content page. Only a refresh reloads the topics, and only
        // once the hot-topic view exists.
        recycler.setRequestListDataListener((pageNum, refreshType) -> {
            requestUserContentData("" + pageNum);
            if (TMNormalRecycler.ADAPTER_REFRESH.equals(refreshType)){
                if (findRecommendTodayHotView != null) {
                    requestTopicList();
                }
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_recommend.get("event_refresh"),getCurrentPageLabel());
            }else if (TMNormalRecycler.ADAPTER_LOAD_MORE.equals(refreshType)){
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_find_recommend.get("event_load_more"),getCurrentPageLabel());
            }
        });

        // After a follow succeeds, the code waits 300 ms and refetches that item. It writes back
        // only the follow flag. For example, position 5 reads data item 3. The update is skipped
        // if the row has no laid-out view at that point.
        recycler.setFindRecommendRecyclerAttentionListener((userContentVo, potion) -> {
            //监听到关注
            presenter.postContentFollow(userContentVo.getUserId(), result -> {
                recycler.postDelayed(() -> {
                    //请求该条内容数据
                    presenter.getFindRecommendContentSingleData(recycler.getData().get(potion-2).getFromTo(),
                            recycler.getData().get(potion-2).getFromId(), content -> {
                                TMFindRecommendRecyclerItem viewByPosition = (TMFindRecommendRecyclerItem)
                                        ((LinearLayoutManager)recycler.recyclerView.getLayoutManager()).findViewByPosition(potion);
                                if (viewByPosition != null){
                                    //更新数据
                                    recycler.getData().get(potion-2).setIsFollowUser(content.getIsFollowUser());
                                    //更新ui
                                    viewByPosition.jiaoHuViewInit(content);
                                }
                            });
                },300);
            });
        });
        // The first content page loads at once. The topics wait for the hot-topic view callback.
        requestUserContentData("1");
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This position comes from the recycler and marks the item opened from the list. Values of
        // 1 or below give no data index and are skipped.
        int dataChangePotion = recycler.getDataChangePotion();
        if (!isFirstIntoPage &&
                recycler.getDataChangePotion()>1 &&
                dataChangePotion< recycler.getData().size()){
            presenter.getFindRecommendContentSingleData(recycler.getData().get(dataChangePotion-2).getFromTo(),
                    recycler.getData().get(dataChangePotion-2).getFromId(), content -> {
                        // The check is repeated inside the callback because the result arrives
                        // later.
                        if(recycler.getDataChangePotion() > 1) {
                            // 4: content item view type
                            if (content!=null && recycler != null &&
                                    recycler.getBaseRecyclerItemViewType(dataChangePotion) == 4) {
                                TMFindRecommendRecyclerItem viewByPosition = (TMFindRecommendRecyclerItem)
                                        ((LinearLayoutManager)recycler.recyclerView.getLayoutManager()).findViewByPosition(dataChangePotion);
                                if (viewByPosition != null){
                                    //更新数据
                                    recycler.getData().get(dataChangePotion-2).setIsFollowUser(content.getIsFollowUser());
                                    // Unlike the follow path, this refresh also copies the share,
                                    // browse and like counts.
                                    recycler.getData().get(dataChangePotion-2).setShareNum(content.getShareNum());
                                    recycler.getData().get(dataChangePotion-2).setBrowseNumFormat(content.getBrowseNumFormat());
                                    recycler.getData().get(dataChangePotion-2).setLikeNum(content.getLikeNum());
                                    //更新ui
                                    viewByPosition.jiaoHuViewInit(content);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 请求用户内容数据
     */
    private void requestUserContentData(String page) {
        // The page number is passed as a string, and every result goes straight to
        // recycler.setData.
        presenter.getRecommendContent(page, result -> recycler.setData(result));
    }

    /**
     * 请求热门话题
     */
    private void requestTopicList(){
        presenter.postContentTopicList(result -> {
            //ui初始化
            if (findRecommendTodayHotView!=null) {
                // The null check covers results that arrive before the recycler has supplied the
                // hot-topic view.
                findRecommendTodayHotView.viewInit(result);
            }
        });
    }
}
