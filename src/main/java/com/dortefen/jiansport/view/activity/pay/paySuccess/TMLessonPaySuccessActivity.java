/*
 * Shows the result screen after a lesson purchase: a success animation, the purchased lesson codes
 * and up to two recommended lessons. initView reads the lesson id and order number from the
 * Intent, binds the views, then issues requests whose callbacks fill those views. Recommendations
 * need two chained requests: the lesson is fetched first, and its labels feed the recommendation
 * request. Codes come from the lesson's sign-up list, filtered to this order. The buttons lead
 * either to the user's lesson list or back out of the screen.
 */
package com.dortefen.jiansport.view.activity.pay.paySuccess;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.coach.lesson.TMLessonPaySuccessAboutItem;
import com.dortefen.jiansport.expand.view.coach.lesson.TMPaySuccessCodeRecycler;
import com.dortefen.jiansport.moudle.coach.page.TMMineLessonAndDemandActivity;
import com.dortefen.jiansport.presenter.TMClassPaySuccessActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroupItemTextViewParams;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMClassPaySuccessActivityView;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromNormalActivity;

import java.util.ArrayList;
import java.util.List;

public class TMLessonPaySuccessActivity
        extends TMBaseActivity
        implements ITMClassPaySuccessActivityView {

    /**
     * Created in getBasePresenter; every request in initView goes through it.
     */
    TMClassPaySuccessActivityPresenter paySuccessActivityPresenter;

    WYTitleView titleView;
    private ImageView animImg;
    TextView affirmText;
    TextView lessonCodeText;
    LinearLayout aboutLessonLl;
    TMLessonPaySuccessAboutItem item1;
    TMLessonPaySuccessAboutItem item2;
    TMPaySuccessCodeRecycler paySuccessCodeRecycler;
    LinearLayout singleLl;
    LinearLayout moreLl;
    TextView codeExplanText;

    /**
     * Order number from the Intent; sign-up entries are kept only when their trade number equals
     * it.
     */
    private String dingDanCode = "";
    /**
     * Lesson id from the Intent, used both for the lesson fetch and for the sign-up list.
     */
    private String lessonId = "";

    @Override
    public TMBasePresenter getBasePresenter() {
        paySuccessActivityPresenter = new TMClassPaySuccessActivityPresenter(this);
        return paySuccessActivityPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_lesson_pay_success_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public String getPageLabel() {
        return "page_lesson_pay_success";
    }

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public void initView() {
        lessonId = getIntent().getStringExtra("Para_LessonId");
        dingDanCode = getIntent().getStringExtra("Para_DingDan_Code");

        titleView = bind(R.id.class_pay_success_title_view);
        // The title view and the top view share the dark theme, to fit the immersive layout this
        // screen enables.
        titleView.setTheme(WYTitleView.THEME_DARK);
        setTitleTopViewTheme(WYTitleView.THEME_DARK);
        animImg = bind(R.id.class_pay_seccess_img);
        affirmText = bind(R.id.lesson_pay_seccess_to_mine_lesson);
        lessonCodeText = bind(R.id.lesson_pay_seccess_code_text);
        aboutLessonLl = bind(R.id.lesson_pay_success_about_lesson_ll);
        item1 = bind(R.id.lesson_pay_success_about_lesson_item1);
        item2 = bind(R.id.lesson_pay_success_about_lesson_item2);

        paySuccessCodeRecycler = bind(R.id.lesson_pay_seccess_code_recycler);
        singleLl = bind(R.id.lesson_pay_seccess_code_single_ll);
        moreLl = bind(R.id.lesson_pay_seccess_code_more_ll);
        codeExplanText = bind(R.id.lesson_pay_seccess_code_explan_text);

        // Makes the shared code list render lesson codes rather than voucher codes.
        paySuccessCodeRecycler.setCodeType(TMPaySuccessCodeRecycler.CodeType_Lesson);

        // Logs the click before leaving for the user's lesson list.
        affirmText.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay_success.get("event_see_mine_lesson_click"),"page_lesson_pay_success");
            skipMineLesson();
        });
        // The right-side 完成 text is white, sized from dimen_30_dip, and closes the screen with the
        // default exit animation.
        titleView.setRightTextGroup(new TMTitleRightTextGroup(this)
                .addItem_TextView("完成", v -> {
                    finish();
                    WYPageAnimUtils.finishDefailAnim(this);
                }, new TMTitleRightTextGroupItemTextViewParams(this).setColor("#ffffff").setSize((int) getResources().getDimension(R.dimen.dimen_30_dip))));

        // The frame animation starts after 350 ms; at 2000 ms it is replaced by a static drawable
        // so the image stops on a fixed picture.
        handler.postDelayed(() -> {
            AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.success_anim_ff8f0a_xml);
            animImg.setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
        }, 350);

        handler.postDelayed(() -> {
            animImg.setBackgroundResource(R.drawable.success_anim_16);
        }, 2000);

        // The recommendation request needs the lesson's labels, so it is only made inside the
        // first callback.
        paySuccessActivityPresenter.getLesson_Normal(lessonId, vo -> {
            paySuccessActivityPresenter.postLessonList(vo.getLabels(), list -> {
                // An empty result returns before any visibility change, so the section keeps
                // whatever visibility the layout gives it.
                if (list == null || list.size() <= 0) {
                    return;
                }
                aboutLessonLl.setVisibility(View.VISIBLE);
                item1.setVisibility(View.VISIBLE);
                item1.setData(list.get(0));
                // Each item logs the click and opens the detail screen for the lesson it shows,
                // reading that lesson's id from the same list index.
                item1.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void click(View v) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay_success.get("event_recommend_item_click"),"page_lesson_pay_success");
                        Intent intent = new Intent(TMLessonPaySuccessActivity.this, TMLessonDetail_FromNormalActivity.class);
                        intent.putExtra("Para_LessonId", list.get(0).getLessonId());
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMLessonPaySuccessActivity.this);
                    }
                });
                // A single result hides the second slot; with two or more results, only the first
                // two are shown.
                if (list.size() > 1) {
                    item2.setVisibility(View.VISIBLE);
                    item2.setData(list.get(1));
                    item2.setOnClickListener(new CustomClickListener() {
                        @Override
                        public void click(View v) {
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_lesson_pay_success.get("event_recommend_item_click"),"page_lesson_pay_success");
                            Intent intent = new Intent(TMLessonPaySuccessActivity.this, TMLessonDetail_FromNormalActivity.class);
                            intent.putExtra("Para_LessonId", list.get(1).getLessonId());
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim(TMLessonPaySuccessActivity.this);
                        }
                    });
                } else {
                    item2.setVisibility(View.GONE);
                }
            });
        });

        // Keeps the auth codes of sign-ups whose trade number matches this order. For example, if
        // two of five sign-ups belong to this order, two codes are collected.
        paySuccessActivityPresenter.getLessonSignupList(lessonId, list -> {
            List<String> selectList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if(dingDanCode.equals(list.get(i).getOutTradeNo())){
                    selectList.add(list.get(i).getAuthCode());
                }
            }
            // Exactly one code uses the single layout. Any other count, zero included, uses the
            // list layout with a header such as 共2个课程码.
            if (selectList.size() == 1) {
                lessonCodeText.setText(Utils.getSelectStr(selectList));
                singleLl.setVisibility(View.VISIBLE);
                moreLl.setVisibility(View.GONE);
            } else {
                singleLl.setVisibility(View.GONE);
                moreLl.setVisibility(View.VISIBLE);
                codeExplanText.setText("共" + selectList.size() + "个课程码");
                paySuccessCodeRecycler.setData(selectList);
            }
        });
    }

    /**
     * Opens the user's lesson list on the PageType_待上课 page and then finishes this screen, so Back
     * from that list does not return here.
     */
    private void skipMineLesson() {
        Intent intent = new Intent(this, TMMineLessonAndDemandActivity.class);
        intent.putExtra("Para_Page_Type", TMMineLessonAndDemandActivity.PageType_待上课);
        startActivity(intent);
        WYPageAnimUtils.skipDefailAnim(this);
        finish();
    }

}
