/*
 * Lists recommended articles for a keyword passed in the launching intent, and shows that keyword
 * as the title. request loads page 1. The recycler then asks for later pages through its listener,
 * and each loaded list is handed back to it. When the user returns to the screen, the row the
 * recycler marked as changed is fetched again, and its browse count and interaction views are
 * updated in place.
 */
package com.dortefen.jiansport.moudle.community.article.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.community.article.callBack.ITMRecommendArticleListActivityView;
import com.dortefen.jiansport.moudle.community.article.presenter.TMRecommendArticleListActivityPresenter;
import com.dortefen.jiansport.moudle.community.article.view.TMRecommendArticleRecycler;
import com.dortefen.jiansport.moudle.community.article.view.TMRecommendArticleRecyclerItem;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.wy.umlibrary.TMUmengHelper;

public class TMRecommendArticleListActivity extends WYBaseActivity<TMRecommendArticleListActivityPresenter> implements ITMRecommendArticleListActivityView {

    /**
     * Search keyword read from the intent in init; it is also used as the title.
     */
    String keyWord;
    TMRecommendArticleRecycler recycler;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The key matches the one the list fragment uses. The value is null if the intent has no
        // such extra.
        keyWord = getIntent().getStringExtra("Para_Key_Word");
        getTitleView().setData(keyWord);

        recycler = bind(R.id.tm_recommend_article_recycler);
        recycler.setNoDataStr("咦，没有搜索到相关内容哦~","");
        // The recycler gives an int page, which is sent on as a string. The load type is not used
        // here.
        recycler.setRequestListDataListener((page,loadType)->{
            getRecommendArticleList(page+"");
        });
    }

    @Override
    public void request() {
        // Pages start at 1.
        getRecommendArticleList("1");
    }

    private void getRecommendArticleList(String page){
        // The presenter hands back the fetched list, and the recycler decides how to show it.
        presenter.getRecommendArticle(keyWord,page, (dataList) -> {
            recycler.setData(dataList);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, "page_recommend_article_list");
        // The isFirstInto check skips the first resume, since request does the first load. The > 0
        // check means a change at position 0 is never refreshed here.
        if (!isFirstInto && recycler.getDataChangePotion() > 0) {//滚动位置大于0并且需要进行列表更新
            int position = recycler.getDataChangePotion();
            // FromTo and FromId identify the article to the presenter.
            presenter.postContentList_Single(recycler.getData().get(position).getFromTo(),
                    recycler.getData().get(position).getFromId(), (temp) -> {
                        // The marker is checked again because it may have been reset while the
                        // request was running.
                        if (recycler.getDataChangePotion() <= 0 || temp == null) {
                            return;
                        }

                        if (recycler != null) {
                            // findViewByPosition returns null for a row that is not laid out. In
                            // that case neither the data nor the view is updated.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.recyclerView.getLayoutManager();
                            TMRecommendArticleRecyclerItem item = (TMRecommendArticleRecyclerItem) layoutManager.findViewByPosition(position);
                            if (item != null) {
                                // The stored item is updated too, so the new count stays when the
                                // row is bound again.
                                recycler.getData().get(position).setBrowseNumFormat(temp.getBrowseNumFormat());
                                item.jiaoHuViewInit(temp);
                            }
                        }
                    });
        }
    }

    @Override
    public TMRecommendArticleListActivityPresenter getPresenter() {
        return new TMRecommendArticleListActivityPresenter(this,this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_recommend_article_list");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_recommend_article_list_activity;
    }

}
