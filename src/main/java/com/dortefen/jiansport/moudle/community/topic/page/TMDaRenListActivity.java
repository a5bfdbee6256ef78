/*
 * Lists experts (达人) either generally or filtered by a sport title, with pull-to-refresh and
 * paging. getBasePresenter creates the presenter, initView reads the page type and saved location,
 * sends the first request, and registers a paging callback. Results come back through
 * postMasterList and go to the recycler.
 */
package com.dortefen.jiansport.moudle.community.topic.page;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenRecycler;
import com.dortefen.jiansport.presenter.TMDaRenTopicListPresenter;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.ITMDaRenTopicListView;
import com.dortefen.jiansport.vo.daRen.TMDaRenVo;

import java.util.List;

//达人列表
public class TMDaRenListActivity extends TMBaseActivity implements ITMDaRenTopicListView {

    TMDaRenRecycler recycler;
    TMDaRenTopicListPresenter tmDaRenTopicListPresenter;

    @Override
    public void initView() {
        // initView uses tmDaRenTopicListPresenter, so getBasePresenter must have assigned it
        // before this runs.
        recycler = (TMDaRenRecycler) bind(R.id.daren_topic_list_recycler);

        // With no extra the page type keeps its default of PageType_Normal.
        pageType = getIntent().getStringExtra("Para_Page_Type");
        if (pageType == null) {
            pageType = PageType_Normal;
        }
        // The sport title is read only in the filtered mode; otherwise it stays empty.
        if(PageType_FromMark.equals(pageType)){
            sportTitle = getIntent().getStringExtra("Para_Sport_Category_Title");
        }

        // Coordinates come from the location saved in shared storage and are sent as strings with
        // every request.
        TMShareSqlUtils shareSqlUtils = TMShareSqlUtils.getIntance(this);
        final String longitude = shareSqlUtils.getString("myLocationLongitude");
        final String latitude = shareSqlUtils.getString("myLocationLatitude");

        recycler.setEnableRefresh(true);
        recycler.setEnableLoadMore(true);

        // The first load always asks for page "1"; a page type that matches neither constant sends
        // no request.
        switch (pageType){
            case PageType_Normal:
                tmDaRenTopicListPresenter.postMasterList(longitude,latitude,"1");
                break;
            case PageType_FromMark:
                tmDaRenTopicListPresenter.postMasterList_FromSportTitle(sportTitle,longitude,latitude,"1");
                break;
        }

        // Later refresh and load-more requests reuse the same branch on page type and pass the
        // recycler's page count as a decimal string, for example 2 becomes "2".
        recycler.setRequestListDataListener((currentPageSize, params) -> {
            switch (pageType){
                case PageType_Normal:
                    tmDaRenTopicListPresenter.postMasterList(longitude,latitude,Integer.toString(currentPageSize));
                    break;
                case PageType_FromMark:
                    tmDaRenTopicListPresenter.postMasterList_FromSportTitle(sportTitle,longitude,latitude,Integer.toString(currentPageSize));
                    break;
            }
        });
    }

    public static final String PageType_Normal = "0";
    public static final String PageType_FromMark = "1";

    /**
     * Set from the intent in initView; compared against the two constants above.
     */
    private String pageType = PageType_Normal;
    private String sportTitle = "";

    @Override
    public TMBasePresenter getBasePresenter() {
        // This is also where the field used by initView gets its value.
        tmDaRenTopicListPresenter = new TMDaRenTopicListPresenter(this);
        return tmDaRenTopicListPresenter;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_da_ren_list_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_daren_list";
    }

    @Override
    public void postMasterList(List<TMDaRenVo> daRenVoList) {
        // The expert list from the presenter becomes the recycler's data.
        recycler.setData(daRenVoList);
    }
}
