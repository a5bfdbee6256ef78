/*
 * One paged article list used for several sources. The page-type extra read in initView picks both
 * the title and which presenter request requestData sends. The recycler's page listener calls
 * requestData with each page number, and results come back through postContentList. When the user
 * comes back to the screen, the item last opened is fetched again on its own and replaced in place
 * through postContentList_Single.
 */
package com.dortefen.jiansport.view.activity.wenzhang;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.TMTitleView;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangRecycler;
import com.dortefen.jiansport.presenter.TMWenZhangListPresenter;
import com.dortefen.jiansport.vender.tmViewFrame.TMRefreshRecycler;
import com.dortefen.jiansport.view.IView.ITMWenZhangListView;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.List;

/**
 * 文章列表，按 "Para_Page_Type" 区分：0 推荐文章，1 运动干货，1-1 精选文章，
 * 2 标签文章（"Para_Page_Title" 为标签），3 关键字搜索（"Para_Key_Word"）
 */
public class TMWenZhangListActivity extends TMBaseActivity implements ITMWenZhangListView {

    /**
     * Values of the "Para_Page_Type" extra, compared as strings, so "1-1" is its own type and not
     * a form of "1".
     */
    public static final String PageType_Recommend = "0";
    public static final String PageType_GanHuo = "1";
    public static final String PageType_JingXuan = "1-1";
    public static final String PageType_Label = "2";
    public static final String PageType_KeyWord = "3";

    TMWenZhangRecycler recycler;
    TMTitleView titleView;

    TMWenZhangListPresenter wenZhangListPresenter;
    String pageType;
    String label;
    String keyWord;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_wen_zhang_list_activity;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        wenZhangListPresenter = new TMWenZhangListPresenter(this);
        return wenZhangListPresenter;
    }

    @Override
    public String getPageLabel() {
        return "page_article_list";
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        recycler = bind(R.id.wenzhang_list_recycler);
        titleView = bind(R.id.wenzhang_list_title_view);

        pageType = getIntent().getStringExtra("Para_Page_Type");
        // A missing type means the recommended list; unknown values also reach the default branch
        // in both switches.
        if (pageType == null) {
            pageType = PageType_Recommend;
        }
        label = getIntent().getStringExtra("Para_Page_Title");
        keyWord = getIntent().getStringExtra("Para_Key_Word");

        String title;
        switch (pageType) {
            case PageType_GanHuo:
                title = "运动干货";
                break;
            case PageType_JingXuan:
                title = "精选文章";
                break;
            case PageType_Label:
                // Label and keyword pages use the extra itself as the title; a missing extra shows
                // "" because of the null check below.
                title = label;
                break;
            case PageType_KeyWord:
                title = keyWord;
                break;
            case PageType_Recommend:
            default:
                title = "推荐文章";
                break;
        }
        titleView.setData(title == null ? "" : title);

        recycler.setNoDataStr("咦？没有相关文章哦", "");
        // The recycler gives an int page number, which is turned into the string form that
        // requestData and the presenter take; adapterState is not used.
        recycler.setRequestListDataListener((page, adapterState) -> requestData(Integer.toString(page)));
    }

    /**
     * 请求第 pageNum 页（进入页面时为 "1"）
     */
    @Override
    public void requestData(String pageNum) {
        // Every source asks for the same page size as the recycler uses, so a short page can mark
        // the end of the list.
        String rows = Integer.toString(TMRefreshRecycler.PAGE_SIZE);
        switch (pageType) {
            case PageType_GanHuo:
                wenZhangListPresenter.postContentList_GanHuo(getUserId_2(), pageNum, rows);
                break;
            case PageType_JingXuan:
                wenZhangListPresenter.postContentList_JingXuan(getUserId_2(), pageNum, rows);
                break;
            case PageType_Label:
                // label and keyWord are passed as read from the intent and may be null if the
                // extra was missing.
                wenZhangListPresenter.postContentList_LabelLaiYuan(getUserId_2(), label, pageNum, rows);
                break;
            case PageType_KeyWord:
                wenZhangListPresenter.postContentList_KeyWord(getUserId_2(), keyWord, pageNum, rows);
                break;
            case PageType_Recommend:
            default:
                wenZhangListPresenter.postContentList_WenZhang(getUserId_2(), pageNum, rows);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从文章详情回来，刷新点开的那一条
        int position = recycler.getDataChangePotion();
        // Skipped on first display; negative or out-of-range positions are ignored, so nothing is
        // fetched when the list no longer holds that row.
        if (!isFirstIntoPage && position >= 0 && position < recycler.getData().size()) {
            TMUserContentVo vo = recycler.getData().get(position);
            // The single item is looked up again by its fromTo and fromId pair.
            wenZhangListPresenter.postContentList_Single(vo.getFromTo(), vo.getFromId());
        }
    }

    @Override
    public void postContentList(List<TMUserContentVo> list) {
        recycler.setData(list);
    }

    @Override
    public void postContentList_Single(TMUserContentVo vo) {
        // The position is read again and bounds-checked when the reply arrives, because the list
        // may have changed while the request was in flight.
        int position = recycler.getDataChangePotion();
        if (position >= 0 && position < recycler.getData().size()) {
            recycler.refreshItem(vo, position);
        }
    }
}
