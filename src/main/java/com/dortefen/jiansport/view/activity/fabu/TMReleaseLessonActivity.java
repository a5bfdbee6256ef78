/*
 * Runs the first step of publishing a lesson, or of editing one. The user picks a sport, name,
 * venue, class size, start and end times, fee, optional fixed weekday and cover image. Every
 * choice goes into the TMReleaseLessonSaveUtil singleton, and the list pickers and time pickers
 * are bounded by the TMReleaseLessonAstrictVo of the currently chosen lesson type. In normal mode
 * a saved draft can be restored or discarded through a dialog; in modify mode the saved values are
 * shown straight away. The affirm button validates the form with isCanAffrim, then looks up the
 * label list for the chosen sport in classSportVos. It opens TMReleaseLessonNextActivity when
 * labels exist, or calls requestData to load them.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMSingleWheelPickerPop;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sql.TMReleaseLessonSaveUtil;
import com.dortefen.jiansport.expand.view.coach.TMReleaseClassInputPeopleNumPop;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.expand.view.other.TMBottomHintListPop;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.expand.view.timeSelect.TMHourTimeSelector;
import com.dortefen.jiansport.presenter.TMReleaseLessonActivityPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSelectPicTemplateUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.timeSelector.TimeSelector;
import com.dortefen.jiansport.view.IView.ITMReleaseLessonActivityView;
import com.dortefen.jiansport.vo.TMSelectSportOrMarkVo;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;
import com.dortefen.jiansport.vo.coach.TMMarkVo;
import com.dortefen.jiansport.vo.coach.TMReleaseLessonAstrictVo;
import com.wy.umlibrary.TMUmengHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The form's state lives in saveUtil rather than in the views, so every handler writes saveUtil
 * first and then mirrors the value into a TextView. isCanAffrim and viewRestar read only saveUtil.
 */
public class TMReleaseLessonActivity extends TMBaseActivity implements ITMReleaseLessonActivityView {
    /**
     * Compared with the "Para_Page_Type" intent extra; any other value, including a missing extra,
     * selects PAGE_TYPE_NORMAL.
     */
    public static String PAGE_TYPE_NORMAL = "0";//正常版
    public static String PAGE_TYPE_MODIFIC = "1";//修改版
    private String pageType = PAGE_TYPE_NORMAL;
    TextView affirmText;
    RelativeLayout selectSportRl;
    RelativeLayout selectVenueRl;
    RelativeLayout inputNumRl;
    LinearLayout startTimeLl;
    LinearLayout endTimeLl;
    LinearLayout inputFeell;
    TextView sportText;
    TextView classNameText;
    TextView venueText;
    TextView numText;
    TextView startTimeText;
    TextView endTimeText;
    TextView feeText;
    WYTitleView tmTitleView;
    /**
     * Created in getBasePresenter and used later for the venue list and the lesson label list.
     */
    TMReleaseLessonActivityPresenter tmReleaseClassActivityPresenter;
    RelativeLayout selectImgRl;
    ImageView coverImg;
    TextView typeText;
    RelativeLayout selectLessonTypeRl;//课程类别容器

    TextView fixationWeekText;//固定星期标识
    RelativeLayout fixationWeekGroupRl;//固定

    RelativeLayout selectWeekGroupRl;//选择星期
    TextView weekText;//选择的星期

    /**
     * Limits for the lesson type now chosen: people count, begin and end hours, fee range in
     * cents, rules. It starts as the first entry of astrictVoS and is replaced when a type is
     * picked or a draft is restored.
     */
    TMReleaseLessonAstrictVo astrictVo;
    /**
     * Singleton holding the form values as strings, with "" meaning not chosen. It is reassigned
     * to a fresh instance when a draft is discarded, so handlers must read the field at click
     * time.
     */
    TMReleaseLessonSaveUtil saveUtil;//保存工具
    /**
     * Comes from the "Para_Release_Lesson_Astrict" extra and must hold at least one entry, because
     * initView reads index 0 without a check.
     */
    List<TMReleaseLessonAstrictVo> astrictVoS;

    /**
     * 初始的布局Id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.tm_release_lesson_activity;
    }

    /**
     * 添加一个topView
     */
    @Override
    public boolean isAddTopView() {
        return true;
    }

    /**
     * 设置沉浸式
     */
    @Override
    public boolean isImersive() {
        return true;
    }

    /**
     * 是否设置沉浸式图标为深色
     */
    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * 返回一个与页面对应的Presenter
     */
    @Override
    public TMBasePresenter getBasePresenter() {
        // Kept in a field as well as returned, so click handlers and requestData can call it
        // directly.
        tmReleaseClassActivityPresenter = new TMReleaseLessonActivityPresenter(this);
        return tmReleaseClassActivityPresenter;
    }

    /**
     * Static reference to the most recent instance, assigned at the start of initView.
     */
    public static TMReleaseLessonActivity activity;

    @Override
    public void initView() {
        activity = this;
        saveUtil = TMReleaseLessonSaveUtil.getInstance();
        // Raw cast of the serializable extra; a missing extra or an empty list makes the next line
        // throw.
        astrictVoS = (List) getIntent().getSerializableExtra("Para_Release_Lesson_Astrict");
        astrictVo = astrictVoS.get(0);
        tmTitleView = bind(R.id.release_class_basics_infor_title_view);
        selectSportRl = bind(R.id.release_class_basics_infor_sport_select_rl);
        selectVenueRl = bind(R.id.release_class_basics_infor_select_venue_rl);
        inputNumRl = bind(R.id.release_class_basics_infor_num_rl);
        startTimeLl = bind(R.id.release_class_basics_infor_start_time_ll);
        endTimeLl = bind(R.id.release_class_basics_infor_end_time_ll);
        inputFeell = bind(R.id.release_class_basics_infor_fee_ll);
        sportText = bind(R.id.release_class_basics_infor_sport_text);
        venueText = bind(R.id.release_class_basics_infor_select_venue_text);
        numText = bind(R.id.release_class_basics_infor_num_text);
        startTimeText = bind(R.id.release_class_basics_infor_start_time_text);
        endTimeText = bind(R.id.release_class_basics_infor_end_time_text);
        feeText = bind(R.id.release_class_basics_infor_fee_text);
        affirmText = bind(R.id.release_class_basics_infor_affirm_text);
        classNameText = bind(R.id.release_class_basics_infor_class_name_text);
        typeText = bind(R.id.release_class_basics_infor_type_text);
        selectLessonTypeRl = bind(R.id.release_class_basics_infor_type_group_rl);

        fixationWeekGroupRl = bind(R.id.release_class_basics_infor_week_fixation_group_rl);
        fixationWeekText = bind(R.id.release_class_basics_infor_week_fixation_text);

        selectWeekGroupRl = bind(R.id.release_class_basics_infor_select_week_group_rl);
        weekText = bind(R.id.release_class_basics_infor_select_week_text);

        selectImgRl = bind(R.id.release_lesson_select_pic_rl);
        coverImg = bind(R.id.frelease_lesson_cover_img);
        typeText.setText(astrictVo.getLessonType());
        // PAGE_TYPE_MODIFIC.equals(null) is false, so no extra means normal mode.
        if (!PAGE_TYPE_MODIFIC.equals(getIntent().getStringExtra("Para_Page_Type"))) {
            pageType = PAGE_TYPE_NORMAL;
        } else {
            pageType = PAGE_TYPE_MODIFIC;
        }

        if (pageType.equals(PAGE_TYPE_MODIFIC)) {
            // Modify mode shows the values already in saveUtil without asking about a draft.
            viewRestar();
        } else {
            if (saveUtil.isHaveDraft()) {
                // Only shown when the singleton reports a draft. Confirming restores it into the
                // views, and cancelling marks isUserDraft as "0" for the next screen.
                final TMSystemDialog dialog = new TMSystemDialog(this, "温馨提示", "是否使用之前的草稿？", "是");
                dialog.setAffirmClickListener(new TMSystemDialog.IAffirmClickListener() {
                    @Override
                    public void onAffirmClickListener() {
                        // Set before viewRestar so the delayed check in onDismiss knows the draft
                        // was kept.
                        userIsClickAffirm = true;
                        viewRestar();
                    }
                }).setCancleClickListener(new TMSystemDialog.ICancleClickListener() {
                    @Override
                    public void onCancleClickListener() {
                        isUserDraft = "0";
                    }
                });
                dialog.show();
                // Any dismissal except a confirm discards the draft, including closing the dialog
                // without a button.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface di) {
                        // Waits 500 ms so the affirm callback has set userIsClickAffirm, whichever
                        // of dismiss and affirm fires first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!userIsClickAffirm) {
                                    // Replaces the draft with a new empty instance and seeds its
                                    // rule fields again, because the seeding below has already run
                                    // on the old instance.
                                    saveUtil.destory();
                                    saveUtil = TMReleaseLessonSaveUtil.getInstance();
                                    saveUtil.setRule(astrictVo.getLessonRule());
                                    saveUtil.setRefundRule(astrictVo.getLessonRefundRule());
                                }
                            }
                        }, 500);
                    }
                });
            }
        }

        //人为赋值
        saveUtil.setRule(astrictVo.getLessonRule());
        // Runs on every open, in every mode, so rule and refund rule always come from astrictVo as
        // it stands at this point. That is the first entry, or in modify mode the entry viewRestar
        // matched.
        saveUtil.setRefundRule(astrictVo.getLessonRefundRule());

        selectImgRl.setOnClickListener(new View.OnClickListener() {//选择图片
            @Override
            public void onClick(View v) {
                xuanTuPian();
            }
        });

        selectLessonTypeRl.setOnClickListener(new View.OnClickListener() {//选择课程类型
            @Override
            public void onClick(View v) {
                // Offers one option per entry of astrictVoS, in list order.
                List<String> markStr = new ArrayList<>();
                for (int i = 0; i < astrictVoS.size(); i++) {
                    markStr.add(astrictVoS.get(i).getLessonType());
                }
                String[] tempStrs = new String[markStr.size()];
                markStr.toArray(tempStrs);
                new TMBottomHintListPop(TMReleaseLessonActivity.this).initView(tempStrs).setListener(new TMBottomHintListPop.IOnClickItemListener() {
                    @Override
                    public void onItemClick(String text) {
                        typeText.setText(text);
                        // If two entries share a type name, the last one wins.
                        for (int i = 0; i < astrictVoS.size(); i++) {
                            if (text.equals(astrictVoS.get(i).getLessonType())) {
                                astrictVo = astrictVoS.get(i);
                            }
                        }
                        // Changing the type clears the count, times and fee, because they were
                        // picked against the old type's limits. Picking the same type again keeps
                        // them.
                        if (!saveUtil.getClassType().equals(text)) {
                            // A private lesson has a fixed size: both min and max become
                            // lessonPeopleMin, so a min of "1" shows "1人". Other types clear the
                            // count.
                            if ("私教课".equals(text)) {
                                saveUtil.setMinNum(astrictVo.getLessonPeopleMin());
                                saveUtil.setMaxNum(astrictVo.getLessonPeopleMin());
                                numText.setText(astrictVo.getLessonPeopleMin() + "人");
                            } else {
                                saveUtil.setMinNum("");
                                saveUtil.setMaxNum("");
                                numText.setText("");
                            }
                            startTimeText.setText("");
                            endTimeText.setText("");
                            feeText.setText("");
                            saveUtil.setFee("");
                            saveUtil.setStartTime("");
                            saveUtil.setEndTime("");
                        }
                        saveUtil.setClassType(text);
                    }
                }).showPop(getBigView());
            }
        });

        fixationWeekGroupRl.setOnClickListener(new View.OnClickListener() {//是否固定星期
            @Override
            public void onClick(View v) {
                String[] str = new String[]{"是", "否"};
                new TMBottomHintListPop(TMReleaseLessonActivity.this).initView(str).setListener(new TMBottomHintListPop.IOnClickItemListener() {
                    @Override
                    public void onItemClick(String text) {
                        switch (text) {
                            case "是":
                                // Both answers clear the times, because fixed-weekday mode stores
                                // an hour-only time from TMHourTimeSelector while the other mode
                                // stores a full date and time.
                                saveUtil.setStartTime("");
                                startTimeText.setText("");
                                saveUtil.setEndTime("");
                                endTimeText.setText("");
                                saveUtil.setFixationWeek(true);
                                selectWeekGroupRl.setVisibility(View.VISIBLE);
                                fixationWeekText.setText("是");
                                // Shows the weekday row and animates it so the user sees the extra
                                // field.
                                Utils.viewClickBigAnim(TMReleaseLessonActivity.this, selectWeekGroupRl);
                                break;
                            case "否":
                                saveUtil.setStartTime("");
                                startTimeText.setText("");
                                saveUtil.setEndTime("");
                                endTimeText.setText("");
                                saveUtil.setFixationWeek(false);
                                selectWeekGroupRl.setVisibility(View.GONE);
                                fixationWeekText.setText("否");
                                // Leaving fixed-weekday mode also clears the chosen weekday, so
                                // isCanAffrim stops requiring one.
                                saveUtil.setSelectWeek("");
                                weekText.setText("");
                                break;
                        }
                    }
                }).showPop(getBigView());
            }
        });

        selectWeekGroupRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Monday to Sunday in display order; the label itself is stored, not its index.
                List<String> weeks = new ArrayList<>();
                weeks.add("周一");
                weeks.add("周二");
                weeks.add("周三");
                weeks.add("周四");
                weeks.add("周五");
                weeks.add("周六");
                weeks.add("周日");
                new TMSingleWheelPickerPop(TMReleaseLessonActivity.this)
                        .setData(weeks)
                        .setTitle("请选择固定的星期")
                        .setTMSingleWheelPickerPopAffirmListener(new TMSingleWheelPickerPop.TMSingleWheelPickerPopAffirmListener() {
                            @Override
                            public void affirm(String selectStr, int selectIndex) {
                                saveUtil.setSelectWeek(selectStr);
                                weekText.setText(selectStr);
                            }
                        })
                        .showPop(getBigView());
            }
        });

        //选择运动类目
        selectSportRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-selects the sport title saved so far.
                new TMSelectSportPop(TMReleaseLessonActivity.this).setSelectSportsStr(saveUtil.getSportTitle())
                        .setTMSingleSelectListener(new TMSelectSportPop.TMSingleSelectListener() {
                            @Override
                            public void singleSelectResult(TMSelectSportOrMarkVo vo) {
                                saveUtil.setSportId(vo.getId());
                                // The title is stored trimmed so it can match getSportTypeTitle
                                // exactly in the affirm handler; the label shows the title as
                                // returned.
                                saveUtil.setSportTitle(vo.getTitle().trim());
                                sportText.setText(vo.getTitle());
                            }
                        })
                        .setTitle("选择运动类目")
                        .setSelectType(TMSelectSportPop.SelectType_Single_From_Release_Class)
                        .setData()
                        .showPop(getBigView());
            }
        });

        //课程名称
        classNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TMEditPop pop = new TMEditPop(TMReleaseLessonActivity.this);
                pop.setTitle("课程名称")
                        .setContentExplain("课程名称")
                        .setOneEdtMaxLenght(18)
                        .setContentEdtHit("请输入课程名称")
                        .setContentEdtStr(saveUtil.getClassName())
                        .setEditPopAffirmListener(new TMEditPop.EditPopAffrimListener() {
                            @Override
                            public void onEditPopAffrimClickListener(TMEditPop editPop, String inputStr, String selectStr, String extral) {
                                // An empty name keeps the pop open and shows a toast; only a
                                // non-empty name closes it and is saved.
                                if (!Utils.strIsEmpty(inputStr)) {
                                    editPop.dismissPop();
                                    saveUtil.setClassName(inputStr);
                                    classNameText.setText(inputStr);
                                } else {
                                    WYToast.showShortToast(TMReleaseLessonActivity.this, "请输入课程名称");
                                }
                            }
                        })
                        .showPop(getTopHorView());
                // Raises the soft keyboard on the pop's edit field 180 ms after showing it, once
                // the pop is on screen.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.keyBoradPop(pop.contentEdt, TMReleaseLessonActivity.this);
                    }
                }, 180);
            }
        });

        //选择场馆
        selectVenueRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The venue list is fetched through the presenter on each tap and the picker opens
                // in the callback.
                tmReleaseClassActivityPresenter.getVenueCombobox(combobox -> {
                    List<String> venueTitles = new ArrayList<String>();
                    for (int i = 0; i < combobox.size(); i++) {
                        venueTitles.add(combobox.get(i).getTitle());
                    }
                    new TMSingleWheelPickerPop(TMReleaseLessonActivity.this).setData(venueTitles).setTitle("请选择上课场馆").setTMSingleWheelPickerPopAffirmListener(new TMSingleWheelPickerPop.TMSingleWheelPickerPopAffirmListener() {
                        @Override
                        public void affirm(String selectStr, int selectIndex) {
                            // venueTitles is built in combobox order, so selectIndex maps the
                            // picked title back to its venue object.
                            saveUtil.setVenueVo(combobox.get(selectIndex));
                            saveUtil.setVenueTitle(selectStr);
                            venueText.setText(selectStr);
                        }
                    })
                            .showPop(getBigView());
                });
            }
        });

        //输入人数
        inputNumRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TMReleaseClassInputPeopleNumPop(TMReleaseLessonActivity.this)
                        .setTitle(astrictVo.getLessonType())
                        .setNumAstrict(Integer.parseInt(astrictVo.getLessonPeopleMin()), Integer.parseInt(astrictVo.getLessonPeopleMax()))
                        .setData(saveUtil.getMinNum(), saveUtil.getMaxNum())
                        .setTMBasePopAffrimClickListener((minStr, maxStr, str3, str4, str5, str6, str7, popWindow) -> {
                            saveUtil.setMinNum("" + Utils.getIntger(minStr));
                            saveUtil.setMaxNum("" + Utils.getIntger(maxStr));
                            // Equal bounds show one number; for min 2 and max 6 the label reads "2
                            // - 6人".
                            if (Integer.parseInt(minStr) == (Integer.parseInt(maxStr))) {
                                numText.setText(Utils.getIntger(minStr) + "人");
                            } else {
                                numText.setText(Utils.getIntger(minStr) + " - " + Utils.getIntger(maxStr) + "人");
                            }
                        })
                        .showPop(getBigView());
            }
        });

        //开始时间
        startTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a fixed weekday the start is a full date and time picked inside the
                // type's begin-hour window. With a fixed weekday only an hour between 07:00 and
                // 21:00 is picked.
                if (!saveUtil.isFixationWeek()) {
                    String maxTime = astrictVo.getLessonBeginTimeMax();
                    String minTime = astrictVo.getLessonBeginTimeMin();
                    // Both begin-hour limits are needed to build the picker, so an empty limit
                    // stops here with a toast.
                    if ("".equals(maxTime) || "".equals(minTime)) {
                        showToast("1003");
                        return;
                    }
                    String nowDate = Utils.getTime6(System.currentTimeMillis());
                    String startDate;
                    // Only the hour part of a limit is used: "21:30" becomes "21:00". The gap from
                    // now to today's latest begin hour decides the earliest start.
                    long jieGuo = Utils.getTimeHourPoor(nowDate, Utils.getTime11(System.currentTimeMillis()) + " " + maxTime.split(":")[0] + ":00");
                    // A gap under 5 makes the earliest start tomorrow at the earliest begin hour;
                    // otherwise it is now plus 5 hours.
                    if (jieGuo < 5) {
                        startDate = Utils.timeAddDay(Utils.getTime11(System.currentTimeMillis()) + " " + minTime.split(":")[0] + ":00", 1);
                    } else {
                        startDate = Utils.timeAddHour(nowDate, 5);
                    }
                    // The date range runs from startDate to six days after today at 23:59, and the
                    // daily hours run from the min hour to the max hour.
                    TimeSelector selector = new TimeSelector(TMReleaseLessonActivity.this, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            saveUtil.setStartTime(time);
                            startTimeText.setText(time);
                            // A new start clears the end time, since the end picker's range is
                            // built from the start.
                            saveUtil.setEndTime("");
                            endTimeText.setText("");
                        }
                    },
                            startDate
                            , Utils.timeAddDay(Utils.getTime11(System.currentTimeMillis()) + " 23:59", 6),
                            minTime.split(":")[0] + ":00",
                            maxTime.split(":")[0] + ":00"
                    );
                    selector.setTitle("选择开始时间");
                    selector.setNextBtTip("确认");
                    selector.setIsLoop(false);
                    selector.show();
                } else {
                    TMHourTimeSelector selector = new TMHourTimeSelector(TMReleaseLessonActivity.this, new TMHourTimeSelector.TMHourTimeResultHandler() {
                        @Override
                        public void handle(String time) {
                            saveUtil.setStartTime(time);
                            startTimeText.setText(time);
                            saveUtil.setEndTime("");
                            endTimeText.setText("");
                        }
                    }, "07:00", "21:00");
                    selector.setTitle("选择开始时间");
                    selector.setNextBtTip("确认");
                    selector.setIsLoop(false);
                    selector.show();
                }
            }
        });
        //结束时间
        endTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker is bounded by the start, so it cannot open until a start exists.
                if ("".equals(saveUtil.getStartTime())) {
                    showToast("请先选择开始时间");
                    return;
                }
                if (!saveUtil.isFixationWeek()) {
                    String maxTime = astrictVo.getLessonEndTimeMax();
                    // Only the latest end hour is needed here; the earliest end is the start
                    // itself.
                    if ("".equals(maxTime)) {
                        showToast("1003");
                        return;
                    }
                    Utils.timeStrToSecond(saveUtil.getStartTime());
                    TimeSelector selector = new TimeSelector(TMReleaseLessonActivity.this, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            saveUtil.setEndTime(time);
                            endTimeText.setText(time);
                        }
                    },
                            saveUtil.getStartTime(),
                            Utils.getTime11(Utils.timeStrToSecond(saveUtil.getStartTime() + ":00")) + " " + maxTime.split(":")[0] + ":00"
                    );
                    selector.setTitle("选择结束时间");
                    selector.setNextBtTip("确认");
                    selector.setIsLoop(false);
                    selector.show();
                } else {
                    TMHourTimeSelector selector = new TMHourTimeSelector(TMReleaseLessonActivity.this, new TMHourTimeSelector.TMHourTimeResultHandler() {
                        @Override
                        public void handle(String time) {
                            saveUtil.setEndTime(time);
                            endTimeText.setText(time);
                        }
                    }, saveUtil.getStartTime(), "21:59");
                    selector.setTitle("选择结束时间");
                    selector.setNextBtTip("确认");
                    selector.setIsLoop(false);
                    selector.show();
                }
            }
        });

        //价格
        inputFeell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fee is kept in cents; a stored "2900" is shown for editing as the yuan value
                // of 29.0 via feeFromate.
                String feeStr = saveUtil.getFee();
                if (!"".equals(feeStr)) {
                    feeStr = Utils.feeFromate(Double.parseDouble(feeStr) / 100.0);
                }
                TMEditPop pop = new TMEditPop(TMReleaseLessonActivity.this);
                pop.setTitle("价格")
                        .setContentExplain("价格")
                        .setContentEdtHit("请输入价格")
                        .setOneEdtInputStr("0123456789.")
                        .setDanWei("元/课时")
                        .setContentEdtStr(feeStr)
                        .setEditPopAffirmListener(new TMEditPop.EditPopAffrimListener() {
                            @Override
                            public void onEditPopAffrimClickListener(TMEditPop editPop, String inputStr, String selectStr, String extral) {
                                // Input is in yuan and the type's fee limits are in cents, so the
                                // input is multiplied by 100 before comparing. Returning here
                                // keeps the pop open for another try.
                                if (Utils.isMoney(inputStr)) {//判断是否是合法的金钱
                                    // 输入以元为单位，限制以分为单位
                                    if (Double.parseDouble(inputStr) * 100.0 < Double.parseDouble(astrictVo.getLessonFeeMin())) {
                                        showToast("金额不得低于" + Utils.feeFromate(Double.parseDouble(astrictVo.getLessonFeeMin()) / 100.0) + "元");
                                        return;
                                    } else if (Double.parseDouble(inputStr) * 100.0 > Double.parseDouble(astrictVo.getLessonFeeMax())) {
                                        showToast("金额不得高于" + Utils.feeFromate(Double.parseDouble(astrictVo.getLessonFeeMax()) / 100.0) + "元");
                                        return;
                                    }
                                    editPop.dismissPop();
                                    String tempStr;
                                    // The value is rounded to the nearest cent before the cast to int,
                                    // so "0.29" becomes 29, shown as "0.29" and stored as "29".
                                    tempStr = (int) Math.round(Utils.getDouble(inputStr) * 100) + "";
                                    // The rounded cent amount is turned back into yuan for the
                                    // label, and that formatted yuan string is scaled by 100 again
                                    // for storage.
                                    double fee = Utils.getDouble(tempStr);
                                    String moneyStr = Utils.feeFromate(fee / 100.0) + "";
                                    feeText.setText("￥" + moneyStr + "/课时");
                                    saveUtil.setFee(Utils.feeFromate(Double.parseDouble(moneyStr) * 100.0));
                                } else {
                                    WYToast.showShortToast(TMReleaseLessonActivity.this, "请输入正确的价格");
                                }
                            }
                        })
                        .showPop(getTopHorView());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.keyBoradPop(pop.contentEdt, TMReleaseLessonActivity.this);
                    }
                }, 180);
            }
        });

        //保存
        affirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap is recorded as a statistics event, even when validation fails.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_release_lesson.get("event_next_click"), "page_release_lesson");
                // isCanAffrim shows a toast for the first missing field and returns false.
                if (isCanAffrim()) {
                    List<TMMarkVo> tmMarkVoList = new ArrayList<>();
                    int selectIndex = -1;
                    // Finds the entry whose sport title matches the saved title; with duplicates
                    // the last match is used. selectIndex stays -1 when nothing matches.
                    for (int i = 0; i < classSportVos.size(); i++) {
                        if (saveUtil.getSportTitle().equals(classSportVos.get(i).getSportTypeTitle())) {
                            tmMarkVoList = classSportVos.get(i).getTmResLessonLabelVOList();
                            selectIndex = i;
                        }
                    }
                    // No match or an empty label list takes this path, so
                    // classSportVos.get(selectIndex) below is reached only with a valid index.
                    if (tmMarkVoList == null || tmMarkVoList.size() == 0) {
                        // Only reloads classSportVos; a later tap then finds the labels and moves
                        // on.
                        requestData("1");

                    } else {
                        Intent intent = new Intent(TMReleaseLessonActivity.this, TMReleaseLessonNextActivity.class);
                        intent.putExtra("Para_Mark_List", (Serializable) classSportVos.get(selectIndex).getTmResLessonLabelVOList());
                        // Tells the next screen whether the draft was kept: "1" to use it, "0"
                        // after the dialog was cancelled.
                        intent.putExtra("Para_Boolean", isUserDraft);
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim(TMReleaseLessonActivity.this);
                    }
                }
            }
        });

    }

    /**
     * 选择图片
     */
    private void xuanTuPian() {
        hideSoftKeyBoard();
        // An unchosen sport is sent to the template picker as "-1".
        String sportId = saveUtil.getSportId();
        if ("".equals(sportId)) {
            sportId = "-1";
        }
        TMSelectPicTemplateUtil.getInstance(this).selectFromLesson(sportId).setPicResultListener(new TMSelectPicTemplateUtil.ISelectPicType2Listener() {
            @Override
            public void onPicType2ResultListener(final String imgId, final String sportTitle, final String templateId) {
                // Applied 300 ms after the picker's result. The template's sport title replaces
                // any title chosen earlier, and the template id is stored as the sport id.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveUtil.setSportTitle(sportTitle);
                        saveUtil.setSportId(templateId);
                        saveUtil.setCoverImg(imgId);
                        coverImg.setVisibility(View.VISIBLE);
                        // The image is requested at screen width and the dimen_292_dip height.
                        ImgUtils.imgLoadPic(TMReleaseLessonActivity.this, TMImageUrlUtils.getImgUrl(imgId, Utils.screenWidth(TMReleaseLessonActivity.this), (int) getResources().getDimension(R.dimen.dimen_292_dip)), coverImg, "net");
                        sportText.setText(sportTitle);
                    }
                }, 300);
            }
        });
    }

    /**
     * 是否可以保存
     */
    private boolean isCanAffrim() {
        // Checks run in form order and stop at the first empty field, so only one toast appears
        // per tap. Empty means exactly "", as the setters store it.
        if ("".equals(saveUtil.getSportId()) || "".equals(saveUtil.getSportTitle())) {
            showToast("请选择所属运动类目");
            return false;
        }
        if ("".equals(saveUtil.getClassName())) {
            showToast("请输入课程名称");
            return false;
        }
        if ("".equals(saveUtil.getVenueTitle())) {
            showToast("请选择场馆");
            return false;
        }
        if ("".equals(saveUtil.getMinNum()) || "".equals(saveUtil.getMaxNum())) {
            showToast("请选择课程人数");
            return false;
        }
        if ("".equals(saveUtil.getStartTime())) {
            showToast("请选择开始时间");
            return false;
        }
        if ("".equals(saveUtil.getEndTime())) {
            showToast("请选择结束时间");
            return false;
        }
        if ("".equals(saveUtil.getFee())) {
            showToast("请选择价格");
            return false;
        }
        // A weekday is required only when fixed-weekday mode is on.
        if (saveUtil.isFixationWeek() && "".equals(saveUtil.getSelectWeek())) {
            showToast("请选择固定星期");
            return false;
        }
        if ("".equals(saveUtil.getCoverImg())) {
            showToast("请选择封面图");
            return false;
        }
        return true;
    }

    @Override
    public String getPageLabel() {
        return "page_release_lesson";
    }

    /**
     * Starts empty and is replaced only by requestData's callback, so until then every affirm tap
     * takes the request path.
     */
    List<TMLessonSportVo> classSportVos = new ArrayList<>();
    /**
     * Set only by the draft dialog's confirm; read by the delayed check after the dialog closes.
     */
    boolean userIsClickAffirm = false;

    /**
     * 重启后的赋值事件
     */
    private void viewRestar() {
        // Copies every saved value into its view, showing empty fields as they are.
        sportText.setText(saveUtil.getSportTitle());
        classNameText.setText(saveUtil.getClassName());
        venueText.setText(saveUtil.getVenueTitle());

        // The count is shown only when both bounds exist; unequal bounds read, for example,
        // "2-6人", with no spaces.
        if (!"".equals(saveUtil.getMinNum()) && !"".equals(saveUtil.getMaxNum())) {
            if (saveUtil.getMinNum().equals(saveUtil.getMaxNum())) {
                numText.setText(saveUtil.getMinNum() + "人");
            } else {
                numText.setText(saveUtil.getMinNum() + "-" + saveUtil.getMaxNum() + "人");
            }
        }
        if (!"".equals(saveUtil.getFee())) {
            // The stored cents are divided by 100 for display, so "2900" shows as the feeFromate
            // of 29.0 with the per-lesson suffix.
            feeText.setText("￥" + Utils.feeFromate(Utils.getDouble(saveUtil.getFee()) / 100.0) + "/课时");
        }
        //固定星期
        if (saveUtil.isFixationWeek()) {
            fixationWeekText.setText("是");
            selectWeekGroupRl.setVisibility(View.VISIBLE);
        } else {
            fixationWeekText.setText("否");
            selectWeekGroupRl.setVisibility(View.GONE);
        }

        typeText.setText(saveUtil.getClassType());
        if (!"".equals(saveUtil.getCoverImg())) {
            coverImg.setVisibility(View.VISIBLE);
            ImgUtils.imgLoadPic(this, TMImageUrlUtils.getImgUrl(saveUtil.getCoverImg(),
                    Utils.screenWidth(this), (int) getResources().getDimension(R.dimen.dimen_292_dip)), coverImg, "net");
        }

        // Re-selects the limits that match the saved lesson type, so pickers opened later use the
        // draft's type. The last match wins; with no match the current astrictVo is kept.
        for (int i = 0; i < astrictVoS.size(); i++) {
            if (saveUtil.getClassType().equals(astrictVoS.get(i).getLessonType())) {
                astrictVo = astrictVoS.get(i);
            }
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData(String isUserDraft) {
        // The argument is not passed on. The presenter's result replaces the whole classSportVos
        // list, so the next affirm tap matches against the fresh data.
        tmReleaseClassActivityPresenter.getLessonLabelList(new TMReleaseLessonActivityPresenter.ILessonLabelMarkList() {
            @Override
            public void onLessonLabelMarkListBack(List<TMLessonSportVo> classSportVos) {
                TMReleaseLessonActivity.this.classSportVos = classSportVos;
            }
        });
    }

    /**
     * Sent to the next screen as "Para_Boolean"; set to "0" when the draft dialog is cancelled.
     */
    String isUserDraft = "1";//1为使用草稿 0为不使用草稿

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the times are cleared from the singleton when this screen is destroyed. Other
        // fields stay in saveUtil, but the times must be picked again.
        saveUtil.setEndTime("");
        saveUtil.setStartTime("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume sets this back to "1", so a cancel is forwarded only if affirm is tapped
        // before the screen next resumes.
        isUserDraft = "1";
        TMUmengHelper.onlyActivityResume(this, "page_release_lesson");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the resume call under the same page label.
        TMUmengHelper.onlyActivityPause(this, "page_release_lesson");
    }
}
