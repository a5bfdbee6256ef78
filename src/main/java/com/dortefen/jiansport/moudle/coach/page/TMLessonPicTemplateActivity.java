/*
 * Template-library page that only sets its title and supplies the presenter and layout the base
 * activity needs. request() is empty, so the page loads no data of its own; anything shown comes
 * from the layout.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.coach.callBack.ITMLessonPicTemplateActivityView;
import com.dortefen.jiansport.moudle.coach.presenter.TMLessonPicTemplateActivityPresenter;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;

/**
 * 课程模板库
 */
public class TMLessonPicTemplateActivity extends WYBaseActivity<TMLessonPicTemplateActivityPresenter> implements ITMLessonPicTemplateActivityView {


    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getTitleView().setData("课程模板库");
    }


    @Override
    public TMLessonPicTemplateActivityPresenter getPresenter() {
        return new TMLessonPicTemplateActivityPresenter(TMLessonPicTemplateActivity.this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_lesson_pic_template_activity;
    }

    @Override
    public void request() {

    }

}
