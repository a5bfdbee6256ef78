/*
 * Shows a preview of a lesson object passed in through the intent, using the shared detail layout
 * with no network fetch. Its share item has no handler, and its bottom bar overrides only the
 * consult action.
 */
package com.dortefen.jiansport.view.activity.coach;

import com.dortefen.jiansport.expand.view.coach.TMZiXunXiaoJianPop;
import com.dortefen.jiansport.expand.view.coach.lesson.TMLessonDetail_FromNormalBottomView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightJiaoHuGroup;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.wy.umlibrary.TMUmengHelper;

public class TMLessonDetail_FromYuLanActivity extends TMLessonDetailActivity {

    TMLessonVo lessonVo;

    @Override
    public void initView() {
        super.initView();
        // The lesson comes from the "Para_LessonVo" extra and feeds both the base views and the
        // bottom bar.
        lessonVo = (TMLessonVo)getIntent().getSerializableExtra("Para_LessonVo");

        setData(lessonVo);

        titleView.setRightJiaoHuGroup(
                new TMTitleRightJiaoHuGroup(this)
                        .addItem(TMTitleRightJiaoHuGroup.JiaoHuType_Share_Write, null)
        );

        TMLessonDetail_FromNormalBottomView bottomView = new TMLessonDetail_FromNormalBottomView(this) {
            // Only consult is overridden here, so sign-up keeps whatever the bottom view does by
            // default.
            @Override
            public void ziXunClickListener() {
                new TMZiXunXiaoJianPop(TMLessonDetail_FromYuLanActivity.this).showPop(TMLessonDetail_FromYuLanActivity.this.getBigView());
            }
        };
        bottomView.setData(lessonVo);
        bottomGroupRl.addView(bottomView);
    }







    @Override
    protected void onResume() {
        super.onResume();

        TMUmengHelper.onlyActivityResume(this, "page_lesson_preview");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_lesson_preview");
    }

}
