/*
 * A keyword-driven article list for one tab of the category screen, created through getInstance
 * with the tab title. It builds its recycler in code and loads page 1 in init. Later pages come
 * through the recycler's listener, which also records refresh and load-more events. Upward and
 * downward scroll gestures record their own events. On a later resume it fetches the item the
 * recycler marked as changed again and updates that row's browse count and interaction views.
 */
package com.dortefen.jiansport.moudle.community.article.page.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dortefen.jiansport.moudle.community.article.callBack.ITMRecommendArticleListActivityView;
import com.dortefen.jiansport.moudle.community.article.presenter.TMRecommendArticleListActivityPresenter;
import com.dortefen.jiansport.moudle.community.article.view.TMRecommendArticleRecycler;
import com.dortefen.jiansport.moudle.community.article.view.TMRecommendArticleRecyclerItem;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMNormalRecycler;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerScrollVerOrientationListener;

public class TMRecommendArticleListFragment extends WYBaseV4Fragment<TMRecommendArticleListActivityPresenter> implements ITMRecommendArticleListActivityView{

    String keyWord;
    TMRecommendArticleRecycler recycler;


    /**
     * Factory that stores the keyword in the fragment's arguments under the same key that init
     * reads back.
     */
    public static TMRecommendArticleListFragment getInstance(String keyWord){
        TMRecommendArticleListFragment fragment=new TMRecommendArticleListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("Para_Key_Word",keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TMRecommendArticleListActivityPresenter getBasePresenter() {
        // Uses the fragment's stored context, not an activity reference.
        return new TMRecommendArticleListActivityPresenter(this,mContext);
    }

    @Override
    public View getLayoutView() {
        // Builds the whole view in code and keeps the reference, since init and onResume use this
        // field.
        recycler = new TMRecommendArticleRecycler(mContext);
        return recycler;
    }

    @Override
    public int getLayoutRes() {
        // No layout resource is given; the view comes from getLayoutView instead.
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The keyword is the tab title passed to getInstance.
        keyWord = getArguments().getString("Para_Key_Word");

        recycler.setNoDataStr("咦，没有搜索到相关内容哦~","");
        recycler.setRequestListDataListener((page,loadType)->{
            // Pages are fetched the same way as in the list activity, with the int page sent as a
            // string.
            getRecommendArticleList(page+"");
            //统计
            switch(loadType){
                case TMNormalRecycler.ADAPTER_LOAD_MORE:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_recommend_article.get("event_load_more"),"page_find_recommend_article");
                    break;
                case TMNormalRecycler.ADAPTER_REFRESH:
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_recommend_article.get("event_refresh"),"page_find_recommend_article");
                    break;
            }
        });
        // Records one statistics event for each direction of finger scroll.
        recycler.setVerScrollListener(new ITMRecyclerScrollVerOrientationListener(){
            @Override
            public void fingerUp() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_recommend_article.get("event_fingerUp_scroll"),"page_find_recommend_article");
            }

            @Override
            public void fingerDown() {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_find_recommend_article.get("event_fingerDown_scroll"),"page_find_recommend_article");
            }
        });

        // The fragment starts its own first load here rather than waiting for a request call.
        getRecommendArticleList("1");
    }

    private void getRecommendArticleList(String page){
        presenter.getRecommendArticle(keyWord,page, (dataList) -> {
            recycler.setData(dataList);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isFirstIntoPage check skips the first resume, and a change at position 0 is never
        // refreshed.
        if (!isFirstIntoPage && recycler.getDataChangePotion() > 0) {//滚动位置大于0并且需要进行列表更新
            int position = recycler.getDataChangePotion();
            presenter.postContentList_Single(recycler.getData().get(position).getFromTo(),
                    recycler.getData().get(position).getFromId(), (temp) -> {
                        // The marker is checked again after the request, and a null result is
                        // ignored.
                        if (recycler.getDataChangePotion() <= 0 || temp == null) {
                            return;
                        }

                        if (recycler != null) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                            // The row view is null when the row is not laid out. In that case the
                            // stored data is left unchanged as well.
                            TMRecommendArticleRecyclerItem item = (TMRecommendArticleRecyclerItem) layoutManager.findViewByPosition(position);
                            if (item != null) {
                                // The stored item is updated along with the view, so the new count
                                // stays when the row is bound again.
                                recycler.getData().get(position).setBrowseNumFormat(temp.getBrowseNumFormat());
                                item.jiaoHuViewInit(temp);
                            }
                        }
                    });
        }
    }
}
