/*
 * Shows a paged ranking list of topics, with a search button in the title bar. The activity
 * creates its presenter and binds the recycler and the title view. Each page request raised by the
 * recycler goes to requestData, which asks the presenter for that page and pushes the returned
 * list back into the recycler through setData. requestData uses the presenter stored by
 * getBasePresenter and the recycler bound in initView, so both must have run before the first page
 * is requested, or it throws NullPointerException.
 */
package com.dortefen.jiansport.moudle.community.topic.page;

import android.content.Intent;
import android.view.View;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.moudle.community.topic.callBack.ITMTopicMasterListActivityView;
import com.dortefen.jiansport.moudle.community.topic.presenter.TMTopicMasterListActivityPresenter;
import com.dortefen.jiansport.moudle.community.topic.view.TMTopicMasterListRecycler;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMSearchActivity;

public class TMTopicMasterListActivity extends TMBaseActivity implements ITMTopicMasterListActivityView {
    WYTitleView titleView;
    TMTopicMasterListActivityPresenter tmTopicMasterListActivityPresenter;

    @Override
    public TMBasePresenter getBasePresenter() {
        // Keeps the presenter in a field as well as returning it, because requestData calls
        // postContentTopicList on it directly.
        tmTopicMasterListActivityPresenter = new TMTopicMasterListActivityPresenter(this);
        return tmTopicMasterListActivityPresenter;
    }

    @Override
    public void initView() {
        topicMasterListRecycler = (TMTopicMasterListRecycler) bind(R.id.topic_master_list_recycler);
        titleView = (WYTitleView) bind(R.id.topic_master_list_title_view);

        topicMasterListRecycler.setNoDataStr("咦？没有搜索到相关内容哦~", "");

        // The recycler supplies a page number and a keyword. Only the page is passed on, turned
        // into a string by concatenation, so page 2 becomes "2" and the keyword is dropped.
        topicMasterListRecycler.setRequestListDataListener(
                (page, keyword) -> {
                    requestData("" + page);
                }
        );

        titleView.setRightJiaoHuGroup(
                new TMTitleRightJiaoHuGroup(this)
                        .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Search_Hui,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //统计
                                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_topic_rank.get("event_search_click"), "page_topic_rank");

                                        // Opens the search page with "5" under the Para_Page_Type
                                        // extra, then applies the slide-from-top transition after
                                        // the launch.
                                        Intent intent = new Intent(TMTopicMasterListActivity.this, TMSearchActivity.class);
                                        intent.putExtra("Para_Page_Type", "5");
                                        startActivity(intent);
                                        WYPageAnimUtils.skipFromTop(TMTopicMasterListActivity.this);
                                    }
                                })
        );
    }

    @Override
    public void requestData(String page) {
        // Results reach the recycler only through this callback, which the presenter calls only
        // when it could send the request and its view is still set.
        tmTopicMasterListActivityPresenter.postContentTopicList(page,
                result -> {
                    topicMasterListRecycler.setData(result);
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_topic_master_list_activity;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public String getPageLabel() {
        return "page_topic_rank";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Declared after the methods, but assigned in initView and read inside the requestData
     * callback.
     */
    TMTopicMasterListRecycler topicMasterListRecycler;
}
