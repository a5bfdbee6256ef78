/*
 * Second step of a lesson-publishing form. It edits the description, suitable audience and
 * notices, and lets the user pick up to three tags. Each confirmed value is written into the
 * shared TMReleaseLessonSaveUtil instance, and the on-screen fields only mirror that store.
 * Preview and submit both run isCanFabu against the store first; preview then builds a TMLessonVo,
 * and submit sends every draft field through the presenter's postLesson. On success the earlier
 * form activity and this one close, the draft is destroyed, and control passes to a registered
 * success listener or to the lesson list.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.sql.TMReleaseLessonSaveUtil;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.expand.view.wenzhang.TMMoreMarkPop_NoZiDingYi_FromTitle;
import com.dortefen.jiansport.presenter.TMReleaseClassLessonActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroupItemTextViewParams;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.LiuBuJu.TAGCloudLayoutBean;
import com.dortefen.jiansport.vender.LiuBuJu.TagBaseAdapter_BiaoQian_FromTitle;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayoutX;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMReleaseLessonNextActivityView;
import com.dortefen.jiansport.view.activity.coach.TMLessonDetail_FromYuLanActivity;
import com.dortefen.jiansport.view.activity.coach.TMMineReleaseLessonListActivity_old;
import com.dortefen.jiansport.view.activity.coach.util.TMLessonReleaseSuccessListenerUtil;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.coach.TMMarkVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMReleaseLessonNextActivity extends TMBaseActivity implements ITMReleaseLessonNextActivityView {

    /**
     * Assigned only in getBasePresenter; the affirm click handler later calls postLesson on it.
     */
    TMReleaseClassLessonActivityPresenter tmReleaseClassNextActivityPresenter;

    /**
     * Full tag list for the lesson, replaced in initView by the list passed under
     * "Para_Mark_List"; the more-tags popup offers every entry.
     */
    List<TMMarkVo> markVos = new ArrayList<>();
    EditText desEdt;
    TagCloudLayoutX markView;
    RelativeLayout moreMarkRl;
    EditText peopleEdit, noticeEdit;
    TextView peopleLenghtText, noticeLenghtText;
    TextView affirmText;
    WYTitleView titleView;
    TagBaseAdapter_BiaoQian_FromTitle markAdapter;
    /**
     * Inline tags: at most the first six entries of markVos, rebuilt in initView.
     */
    List<TAGCloudLayoutBean> markList = new ArrayList<>();

    /**
     * Raw screen coordinates saved on ACTION_DOWN over desEdt and compared on ACTION_UP to tell a
     * tap from a drag.
     */
    int startX,startY=0;

    /**
     * Draft store shared across the publishing steps; the source of truth for validation, preview
     * and submission.
     */
    TMReleaseLessonSaveUtil saveUtil;

    @Override
    public boolean isActionDownHidKey() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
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
    public boolean isAddTopView() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_lesson_next_activity;
    }

    @Override
    public String getPageLabel() {
        // Also used as the page argument for statistics events and the Umeng resume/pause calls in
        // this class.
        return "page_release_lesson_next";
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Keeps a typed reference so the submit handler can call postLesson without casting.
        tmReleaseClassNextActivityPresenter = new TMReleaseClassLessonActivityPresenter(this);
        return tmReleaseClassNextActivityPresenter;
    }

    @Override
    public void initView() {

        // Obtained through getInstance, so values saved by the earlier step are visible here.
        saveUtil = TMReleaseLessonSaveUtil.getInstance();

        // Unchecked cast of the serialized extra.
        markVos = (List<TMMarkVo>) getIntent().getSerializableExtra("Para_Mark_List");

        titleView = (WYTitleView) bind(R.id.release_class_next_titleview);
        titleView.setTheme(WYTitleView.THEME_WHITE);

        desEdt = (EditText) bind(R.id.tm_release_class_next_des_edt);
        markView = (TagCloudLayoutX) bind(R.id.release_class_next_mark_view);
        moreMarkRl = (RelativeLayout) bind(R.id.release_class_next_mark_more_rl);
        peopleEdit = (EditText) bind(R.id.release_class_next_people_edt);
        noticeEdit = (EditText) bind(R.id.release_class_next_notices_edt);
        peopleLenghtText = (TextView) bind(R.id.release_class_next_people_lenght_text);
        noticeLenghtText = (TextView) bind(R.id.release_class_next_notices_edt_lenght_text);
        affirmText = (TextView) bind(R.id.release_class_next_affirm_text);

        // A value of "1" means a saved draft should be restored. Counters show length over 120;
        // for example, a 35-character audience text shows "35/120".
        if ("1".equals(getIntent().getStringExtra("Para_Boolean"))) {
            desEdt.setText(saveUtil.getClassDes());
            peopleEdit.setText(saveUtil.getClassPeople());
            peopleLenghtText.setText(saveUtil.getClassPeople().length() + "/120");
            noticeEdit.setText(saveUtil.getNoticeDes());
            noticeLenghtText.setText(saveUtil.getNoticeDes().length() + "/120");
        }

        // On touch-down the parent is told not to intercept, so a scrolling container does not
        // take the gesture. On touch-up interception is released again, and a small movement opens
        // the full editor popup.
        desEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN) {
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    desEdt.getParent().requestDisallowInterceptTouchEvent(true);
                }else if(event.getAction()==MotionEvent.ACTION_MOVE) {

                }else if(event.getAction()==MotionEvent.ACTION_UP) {
                    desEdt.getParent().requestDisallowInterceptTouchEvent(false);
                    // only a tap (finger barely moved) opens the editor
                    if(Math.max(Math.abs(event.getRawX()-startX),Math.abs(event.getRawY()-startY))<getResources().getDimension(R.dimen.dimen_5_dip)) {
                        TMEditPop tmEditPop = new TMEditPop(TMReleaseLessonNextActivity.this);
                        // Editor is limited to 500 characters and prefilled from the stored
                        // description, not from desEdt.
                        TMEditPop pop = tmEditPop
                                .setTitle("课程简介")
                                .setContentEdtHitBig("请输入活动简介...").setBigEdtMaxLength(500)
                                .setContentEdtStrBig(saveUtil
                                        .getClassDes())
                                .setBigEdtIsShow(true)
                                .setEditPopAffirmListener((pop1, str, numFilterStr, numStr) -> {
                                    // Empty input and input shorter than 10 characters each show a
                                    // toast and leave the popup open, because dismissPop runs only
                                    // on success. For example, 9 characters is rejected and 10 is
                                    // saved to the store and the field.
                                    if (numStr != null && !"".equals(numStr)) {
                                        if(numStr.length()<10) {
                                            showToast("请输入不少于10个字符的课程简介");
                                        }else {
                                            pop1.dismissPop();
                                            saveUtil.setClassDes(numStr);
                                            desEdt.setText(numStr);
                                        }
                                    } else {
                                        showToast("请输入内容");
                                    }
                                });
                        pop.showPop(getTopHorView());
                        // The keyboard request is posted 180 ms later on the handler rather than
                        // made inside this callback, after showPop has run.
                        handler.postDelayed(()-> Utils.keyBoradPop(tmEditPop.bigEdt, TMReleaseLessonNextActivity.this),180);

                    }
                }
                // Returning false leaves normal EditText touch handling in place after this
                // listener has run.
                return false;
            }
        });


        // Same popup flow as the description, but limited to 120 characters with no minimum
        // length; the store is updated before the field and counter.
        peopleEdit.setOnClickListener(v -> {
            TMEditPop tmEditPop = new TMEditPop(TMReleaseLessonNextActivity.this);
            TMEditPop pop = tmEditPop
                    .setTitle("适宜人群")
                    .setContentEdtHitBig("请输入适宜人群...").setBigEdtMaxLength(120)
                    .setContentEdtStrBig(saveUtil
                            .getClassPeople())
                    .setBigEdtIsShow(true)
                    .setEditPopAffirmListener((pop1, str, numFilterStr, numStr) -> {
                        if (numStr != null && !"".equals(numStr)) {
                            pop1.dismissPop();
                            saveUtil.setClassPeople(numStr.toString());
                            peopleEdit.setText(numStr.toString());
                            peopleLenghtText.setText(numStr.toString().length() + "/120");
                        } else {
                            showToast("请输入内容");
                        }
                    });
            pop.showPop(getTopHorView());
            handler.postDelayed(()-> Utils.keyBoradPop(tmEditPop.bigEdt, TMReleaseLessonNextActivity.this),180);

        });

        // Notice editor follows the audience flow: 120-character limit, non-empty required, store
        // then field then counter.
        noticeEdit.setOnClickListener(v -> {
            TMEditPop tmEditPop = new TMEditPop(TMReleaseLessonNextActivity.this);
            TMEditPop pop = tmEditPop
                    .setTitle("注意事项")
                    .setContentEdtHitBig("运动装备、运动饮食、禁忌人群等").setBigEdtMaxLength(120)
                    .setContentEdtStrBig(saveUtil
                            .getNoticeDes())
                    .setBigEdtIsShow(true)
                    .setEditPopAffirmListener((pop1, str, numFilterStr, numStr) -> {
                        if (numStr != null && !"".equals(numStr)) {
                            pop1.dismissPop();
                            saveUtil.setNoticeDes(numStr.toString());
                            noticeEdit.setText(numStr.toString());
                            noticeLenghtText.setText(numStr.toString().length() + "/120");
                        } else {
                            showToast("请输入内容");
                        }
                    });
            pop.showPop(getTopHorView());
            handler.postDelayed(()-> Utils.keyBoradPop(tmEditPop.bigEdt, TMReleaseLessonNextActivity.this),180);

        });

        // Title-bar text item that logs a preview click and then calls yuLan, which validates
        // before opening anything.
        titleView
                .setRightTextGroup(new TMTitleRightTextGroup(TMReleaseLessonNextActivity.this)
                        .addItem_TextView("预览", v -> {
                            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_lesson_next.get("event_preview_click"), TMReleaseLessonNextActivity.this.getPageLabel());
                            yuLan();
                        }, new TMTitleRightTextGroupItemTextViewParams(TMReleaseLessonNextActivity.this).setSize((int) getResources().getDimension(R.dimen.dimen_32_dip)).setColor("#999999")));

        // The more-tags entry appears only with more than six tags; with 8 tags, six show inline
        // and the popup lists all 8.
        if (markVos.size() > 6) {
            moreMarkRl.setVisibility(View.VISIBLE);
        } else {
            moreMarkRl.setVisibility(View.GONE);
        }

        markList = new ArrayList<>();
        // The bound is the smaller of the list size and 6.
        for (int i = 0; i < (markVos.size() > 6 ? 6 : markVos.size()); i++) {
            markList.add(new TAGCloudLayoutBean(markVos.get(i).getLabel(), markVos.get(i).getLabelId()));
        }

        markAdapter = new TagBaseAdapter_BiaoQian_FromTitle(TMReleaseLessonNextActivity.this, markList);
        // Caps the inline selection at three tags, matching the popup's limit.
        markAdapter.setMax_Select_Num(3);

        // Writes the adapter's selected-title string into the store whenever the adapter fires
        // this listener, so validation and submission read the current tags.
        markAdapter.setRefreshListener(result -> {
                    saveUtil.setMarkTitles(markAdapter.getSelectTitleStr());
                });

        markView.setAdapter(markAdapter);
        markView.setItemClickListener(view -> {
            markAdapter.setSelect(view);
        });
        // Saved tag titles are restored after the adapter is attached to markView, so the restored
        // selection goes to the adapter that is already displayed.
        if ("1".equals(getIntent().getStringExtra("Para_Boolean"))) {
            markAdapter.addItem_FromTitle(saveUtil.getMarkTitles());
        }

        // The popup receives the current inline selection, the full tag list and the same limit of
        // three. Its remove and select callbacks are applied to the inline adapter so both views
        // stay in step.
        moreMarkRl.setOnClickListener(v -> {
            TMMoreMarkPop_NoZiDingYi_FromTitle tmFunctionButtonPopFromWenZhang
                    = new TMMoreMarkPop_NoZiDingYi_FromTitle(TMReleaseLessonNextActivity.this);

            if (markAdapter != null) {
                tmFunctionButtonPopFromWenZhang.setSelectStr(markAdapter.getSelectList());
            }

            List<TAGCloudLayoutBean> list = new ArrayList<>();

            for (int i = 0; i < markVos.size(); i++) {
                list.add(new TAGCloudLayoutBean(markVos.get(i).getLabel(), markVos.get(i).getLabelId()));
            }

            tmFunctionButtonPopFromWenZhang.setData(list).setMax_Select_Num(3)
                    .setBigView(getTopHorView())
                    .setWenZhangIndentRemoveListener(new TMMoreMarkPop_NoZiDingYi_FromTitle.WenZhangIndentRemoveListener() {
                        @Override
                        public void removeBean(TAGCloudLayoutBean tagCloudLayoutBean) {
                            if (markAdapter != null) {
                                markAdapter.removeItem(tagCloudLayoutBean);
                            }
                        }

                        @Override
                        public void selectList(List<TAGCloudLayoutBean> list) {
                            if (markAdapter != null) {
                                markAdapter.addItem(list);
                            }
                        }
                    })
                    .showPop(getBigView());
        });

        affirmText.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_lesson_next.get("event_affirm_click"), TMReleaseLessonNextActivity.this.getPageLabel());
            // With short-circuit evaluation, the click gate in TMTimeRestraint is consulted only
            // after validation passes.
            if (isCanFabu() && TMTimeRestraint.getInstance().isCanClick()) {
                String fixationTypeStr = "";
                // "1" is sent for a fixed weekly lesson and "2" otherwise.
                if (saveUtil.isFixationWeek()) {
                    fixationTypeStr = "1";
                } else {
                    fixationTypeStr = "2";
                }

                String fixationWeekStr = "";

                // The stored weekday name, Monday through Sunday, maps to "1" through "7"; any
                // other value leaves the string empty.
                switch (saveUtil.getSelectWeek()) {
                    case "周一":
                        fixationWeekStr = "1";
                        break;
                    case "周二":
                        fixationWeekStr = "2";
                        break;
                    case "周三":
                        fixationWeekStr = "3";
                        break;
                    case "周四":
                        fixationWeekStr = "4";
                        break;
                    case "周五":
                        fixationWeekStr = "5";
                        break;
                    case "周六":
                        fixationWeekStr = "6";
                        break;
                    case "周日":
                        fixationWeekStr = "7";
                        break;
                }

                // The fee string is parsed as a double and truncated to an int, so "1999.9" is
                // sent as "1999". Start and end times are sent twice: as stored, and with ":00"
                // appended, so "08:30" also goes as "08:30:00".
                tmReleaseClassNextActivityPresenter.postLesson(
                        saveUtil.getSportId(), saveUtil.getClassType(),
                        saveUtil.getClassName(), saveUtil.getMarkTitles(), saveUtil.getClassDes(),
                        saveUtil.getClassPeople(), saveUtil.getNoticeDes(),
                        "" + (int) Utils.getDouble(saveUtil.getFee()), saveUtil.getVenueVo().getAddress(),
                        saveUtil.getVenueVo().getDistrict(),
                        saveUtil.getVenueVo().getLongitude(), saveUtil.getVenueVo().getLatitude(),
                        saveUtil.getMinNum(), saveUtil.getMaxNum(),
                        saveUtil.getStartTime(), saveUtil.getEndTime(), TMUserInfor.getInstance().getUserId(),
                        saveUtil.getVenueVo().getVenueId(),
                        fixationTypeStr, fixationWeekStr, saveUtil.getStartTime() + ":00", saveUtil.getEndTime() + ":00",
                        starResponseLessonVo -> {
                            // Success callback from the presenter: toast, close both form steps,
                            // clear the draft, then navigate.
                            showToast("发布成功");
                            // Static handle to the earlier form step; it is closed so the flow
                            // does not return to a half-filled form.
                            if (TMReleaseLessonActivity.activity != null) {
                                TMReleaseLessonActivity.activity.finish();
                            }
                            finish();
                            WYPageAnimUtils.finishDefailAnim(TMReleaseLessonNextActivity.this);

                            // The draft is cleared only after postLesson has already read every
                            // field from it.
                            TMReleaseLessonSaveUtil.getInstance().destory();

                            // A registered success listener takes over follow-up handling. Without
                            // one, the coach's lesson list opens on its all-lessons page type.
                            if(TMLessonReleaseSuccessListenerUtil.getInstance().getLessonReleaseSuccessListener()!=null){
                                TMLessonReleaseSuccessListenerUtil.getInstance().getLessonReleaseSuccessListener().releaseLessonSuccess();
                            }else {
                                Intent intent;
                                intent = new Intent(TMReleaseLessonNextActivity.this, TMMineReleaseLessonListActivity_old.class);
                                intent.putExtra("Para_Page_Type", TMMineReleaseLessonListActivity_old.PageType_全部);
                                startActivity(intent);

                                WYPageAnimUtils.skipDefailAnim(TMReleaseLessonNextActivity.this);
                            }
                        });
            }
        });

    }

    /**
     * Checks tags, description, audience and notices in that order against the empty string. The
     * first empty one shows its toast and returns false, so at most one message appears per
     * attempt.
     */
    private boolean isCanFabu() {
        if ("".equals(saveUtil.getMarkTitles())) {
            showToast("请选择标签");
            return false;
        }

        if ("".equals(saveUtil.getClassDes())) {
            showToast("请填写课程简介");
            return false;
        }

        if ("".equals(saveUtil.getClassPeople())) {
            showToast("请填写适宜人群");
            return false;
        }

        if ("".equals(saveUtil.getNoticeDes())) {
            showToast("请填写注意事项");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a preview lesson from the draft with state "0", zero sign-ups and a not-yet-open
     * state title, then opens the preview detail page. The fee is divided by 100 before
     * formatting, so a stored "2500" is formatted from 25.0, while postLesson sends the truncated
     * raw value. Times become second counts through timeStrToSecond after ":00" is appended.
     */
    private void yuLan() {
        if (isCanFabu()) {

            TMLessonVo lessonVo = new TMLessonVo();
            lessonVo.setTitle(saveUtil.getClassName());
            lessonVo.setFeeFormat(Utils.feeFromate(Utils.getDouble(saveUtil.getFee()) / 100) + "");
            lessonVo.setBeginTime(Utils.timeStrToSecond(saveUtil.getStartTime() + ":00") + "");
            lessonVo.setEndTime(Utils.timeStrToSecond(saveUtil.getEndTime() + ":00") + "");
            lessonVo.setAddress(saveUtil.getVenueVo().getAddress());
            lessonVo.setVenueTitle(saveUtil.getVenueTitle());
            lessonVo.setDistrict(saveUtil.getVenueVo().getDistrict());
            lessonVo.setDistance("");
            lessonVo.setLabels(saveUtil.getMarkTitles());
            lessonVo.setPeopleMin(saveUtil.getMinNum());
            lessonVo.setPeopleMax(saveUtil.getMaxNum());
            lessonVo.setLessonState("0");
            lessonVo.setSignupPeopleTotal("0");
            lessonVo.setLessonStateTitle("报名未开始");
            lessonVo.setDescription(saveUtil.getClassDes());
            lessonVo.setCrowd(saveUtil.getClassPeople());
            lessonVo.setAttention(saveUtil.getNoticeDes());
            lessonVo.setRule(saveUtil.getRule());
            lessonVo.setRefundRule(saveUtil.getRefundRule());
            // Avatar and nickname come from the current user, so the preview shows the publisher
            // as author.
            lessonVo.setHeadImg(TMUserInfor.getInstance().getPortrait());
            lessonVo.setNickName(TMUserInfor.getInstance().getNickName());

            // Lesson type is carried into the preview from the stored class type, the same value
            // postLesson sends.
            lessonVo.setLessonType(saveUtil.getClassType());

            Intent intent;
            intent = new Intent(TMReleaseLessonNextActivity.this, TMLessonDetail_FromYuLanActivity.class);
            intent.putExtra("Para_LessonVo", lessonVo);
            startActivity(intent);


            WYPageAnimUtils.skipDefailAnim(TMReleaseLessonNextActivity.this);
        }
    }

    /**
     * Reports page resume to Umeng under the page label, paired with the pause call in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(TMReleaseLessonNextActivity.this, getPageLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(TMReleaseLessonNextActivity.this, getPageLabel());
    }
}
