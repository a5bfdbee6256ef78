/*
 * Shows a paged list of the people signed up for one lesson, identified by the Para_LessonId
 * intent extra. initView binds the title and list and sets the empty-list message. It also hooks
 * the list's page requests to requestData, which asks the presenter for that page and hands the
 * result back to the list.
 */
package com.dortefen.jiansport.view.activity.coach;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.coach.lesson.TMClassSingupListRecycler;
import com.dortefen.jiansport.presenter.TMLessonSingupListActivityPresenter;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.view.IView.ITMLessonSingupListActivityView;

/**
 * @Description: 课程 报名人群列表
 */
public class TMLessonSingupListActivity extends TMBaseActivity implements ITMLessonSingupListActivityView {

    TMLessonSingupListActivityPresenter lessonSingupListActivityPresenter;
    WYTitleView titleView;
    TMClassSingupListRecycler recycler;

    /**
     * Read once in initView; every page request sends it to the presenter.
     */
    String lessonId;

    @Override
    public TMBasePresenter getBasePresenter() {
        lessonSingupListActivityPresenter = new TMLessonSingupListActivityPresenter(this);
        return lessonSingupListActivityPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_class_singup_list_activity;
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void initView() {

        lessonId = getIntent().getStringExtra("Para_LessonId");

        titleView = (WYTitleView) bind(R.id.class_signup_list_title_view);
        titleView.setTheme(WYTitleView.THEME_DARK);
        this.setTitleTopViewTheme(WYTitleView.THEME_DARK);

        recycler = (TMClassSingupListRecycler) bind(R.id.class_signup_list_recycler);
        recycler.setNoDataStr("该课程还没有人报名哦","");
        // The listener receives a page size, but only the page number is passed on, as a string.
        recycler.setRequestListDataListener((pageNo, pageSize) -> {
            requestData(pageNo + "");
        });
    }

    /**
     * Loads page pageNo; the list appends it on load-more and replaces its rows otherwise.
     */
    @Override
    public void requestData(String pageNo) {
        lessonSingupListActivityPresenter.getLessonSignupGroupList(lessonId, pageNo, vos -> {
            // Each response goes to setDataRetart whatever the page number; nothing here tracks
            // which page was asked for.
            recycler.setDataRetart(vos);
        });
    }
}
