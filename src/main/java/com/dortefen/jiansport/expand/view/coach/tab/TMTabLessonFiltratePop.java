/*
 * Runs a slide-in filter pop-up with four pickers: lesson type, sport, label (mark) and district.
 * setData turns the caller's current filter strings into select flags and loads the four
 * recyclers. It uses the recyclers bound in initView, so it must run after the view is built. The
 * four selection strings are shared state: each picker's listener updates one of them and reports
 * the change at once, confirm passes all four back, and reset clears flags and strings. Select
 * flags are written onto sport objects supplied by the caller and onto the app-wide district list,
 * so they outlive the pop-up.
 */
package com.dortefen.jiansport.expand.view.coach.tab;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.view.coach.tab.filtrate.TMClassFiltrateSelectDistrictRecycler;
import com.dortefen.jiansport.expand.view.coach.tab.filtrate.TMClassFiltrateSelectMarkRecycler;
import com.dortefen.jiansport.expand.view.coach.tab.filtrate.TMClassFiltrateSelectSportRecycler;
import com.dortefen.jiansport.expand.view.coach.tab.filtrate.TMClassFiltrateSelectTypeRecycler;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vo.appConfig.TMAppConfigItemVo;
import com.dortefen.jiansport.vo.coach.TMLessonSportVo;
import com.dortefen.jiansport.vo.coach.TMLessonVo;
import com.dortefen.jiansport.vo.coach.TMMarkVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMTabLessonFiltratePop extends TMBasePopWindow {

    TextView closeText;
    TextView affirmText;
    TextView cancleText;
    TMClassFiltrateSelectTypeRecycler typeRecycler;
    TMClassFiltrateSelectSportRecycler sportRecycler;
    TMClassFiltrateSelectMarkRecycler markRecycler;
    TMClassFiltrateSelectDistrictRecycler districtRecycler;

    /**
     * Current filter values, where an empty string means no filter. The recycler listeners below
     * only update them when a pop-up listener is set.
     */
    String selectSportTypeTitle = "";
    /**
     * May hold several label titles joined by commas, because setData splits it on ",".
     */
    String selectMarkTitleS = "";
    String selectDistrict = "";
    String selectLessonType = "";


    /**
     * The list last given to setData. Reset clears the sport and label flags on these same
     * objects.
     */
    List<TMLessonSportVo> classSportVos = new ArrayList<>();
    TMTabClassFiltratePopClickListener tmTabClassFiltratePopClickListener;

    LinearLayout bigLl;


    public TMTabLessonFiltratePop(Context context) {
        super(context);
    }

    public TMTabLessonFiltratePop(Context context, boolean cancelBackKey) {
        super(context, cancelBackKey);
    }

    public TMTabLessonFiltratePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabLessonFiltratePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Syncs select flags with the given filter strings, fills all four recyclers and returns this
     * for chaining. A sport is selected by exact title match. Each of its labels is selected when
     * it equals one entry of selectMarkTitle split on commas, so "A,B" selects labels A and B in
     * every sport that has them. If two sports share the title, the later one sets
     * selectSportIndex.
     */
    public TMTabLessonFiltratePop setData(List<TMLessonSportVo> classSportVos, String selectSportTypeTitle, String selectMarkTitle, String selectDistrict, List<String> lessonTypes, String selectLessonType) {
        int selectSportIndex = -1;
        for (int i = 0; i < classSportVos.size(); i++) {
            if (selectSportTypeTitle.equals(classSportVos.get(i).getSportTypeTitle())) {
                classSportVos.get(i).setSelect(true);
                selectSportIndex = i;
            } else {
                classSportVos.get(i).setSelect(false);
            }

            // The label list is rebuilt for each sport. A title without commas becomes a one-entry
            // list.
            List<String> selectMarks = new ArrayList<>();
            if (!"".equals(selectMarks)) {
                if (selectMarkTitle.contains(",")) {
                    // Arrays.asList gives a fixed-size list, which is enough here because the list
                    // is only read afterwards.
                    selectMarks = Arrays.asList(selectMarkTitle.split(","));
                } else {
                    selectMarks.add(selectMarkTitle);
                }
            }

            // Every label is cleared first, so selections from an earlier call do not survive
            // unless they match again.
            for (int j = 0; j < classSportVos.get(i).getTmResLessonLabelVOList().size(); j++) {
                classSportVos.get(i).getTmResLessonLabelVOList().get(j).setSelect(false);
                if (selectMarks.size() != 0) {
                    for (int k = 0; k < selectMarks.size(); k++) {
                        if (selectMarks.get(k).equals(classSportVos.get(i).getTmResLessonLabelVOList().get(j).getLabel())) {
                            classSportVos.get(i).getTmResLessonLabelVOList().get(j).setSelect(true);
                        }
                    }
                }
            }
        }

        this.classSportVos = classSportVos;
        this.selectSportTypeTitle = selectSportTypeTitle;
        this.selectMarkTitleS = selectMarkTitle;
        this.selectDistrict = selectDistrict;
        // The position is set before the data and is -1 when no sport title matched.
        sportRecycler.setSelectPosition(selectSportIndex);
        sportRecycler.setData(classSportVos);
        // With no sport matched, the mark list falls back to the first sport's labels. An empty
        // classSportVos gives an empty mark list.
        if (selectSportIndex == -1) {
            selectSportIndex = 0;
        }
        markRecycler.setData(classSportVos.isEmpty() ? new ArrayList<TMMarkVo>() : classSportVos.get(selectSportIndex).getTmResLessonLabelVOList());

        // Matching is by title and is skipped for an empty selectDistrict. The list comes from the
        // shared config, so flags set here stay on it after the pop-up closes.
        List<TMAppConfigItemVo> classFiltrateDistrictLists = TMAppConfig.getInstance().getClassFiltrateDistrictList();
        if (!"".equals(selectDistrict)) {
            for (int i = 0; i < classFiltrateDistrictLists.size(); i++) {
                if (selectDistrict.equals(classFiltrateDistrictLists.get(i).getTitle())) {
                    classFiltrateDistrictLists.get(i).setSelect(true);
                }
            }
        }


        this.selectLessonType = selectLessonType;
        districtRecycler.setData(classFiltrateDistrictLists);

        // Lesson types arrive as plain strings and are wrapped in new TMLessonVo items on each
        // call. The one equal to selectLessonType is selected.
        List<TMLessonVo> lessonVos = new ArrayList<>();
        for (int i = 0; i < lessonTypes.size(); i++) {
            TMLessonVo vo = new TMLessonVo();
            if (lessonTypes.get(i).equals(selectLessonType)) {
                vo.setSelect(true);
            } else {
                vo.setSelect(false);
            }

            vo.setLessonType(lessonTypes.get(i));
            lessonVos.add(vo);
        }

        typeRecycler.setData(lessonVos);
        return this;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_lesson_filtrate_pop;
    }

    @Override
    protected void initView() {
        bigLl = (LinearLayout) bind(R.id.tab_class_filtrate_big_ll);
        closeText = (TextView) bind(R.id.tab_class_filtrate_close_text);
        affirmText = (TextView) bind(R.id.tab_class_filtrate_affirm_text);
        cancleText = (TextView) bind(R.id.tab_class_filtrate_cancle_text);
        typeRecycler = (TMClassFiltrateSelectTypeRecycler) bind(R.id.tab_class_filtrate_lesson_type_recycler);
        sportRecycler = (TMClassFiltrateSelectSportRecycler) bind(R.id.tab_class_filtrate_sport_recycler);
        markRecycler = (TMClassFiltrateSelectMarkRecycler) bind(R.id.tab_class_filtrate_mark_recycler);
        districtRecycler = (TMClassFiltrateSelectDistrictRecycler) bind(R.id.tab_class_filtrate_district_recycler);
        // Sets the pop-up's enter and exit animation from a style resource.
        setAnimationStyle(R.style.pop_from_right);
    }

    @Override
    protected int getPopHeight() {
        // The pop-up fills the full height.
        return ActionBar.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void setClickListener() {
        // Closes on ACTION_DOWN instead of on a click. Returning false leaves the touch
        // unconsumed, so other handling of it still runs.
        closeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hidePop();
                }
                return false;
            }
        });

        // Sends the four values kept in fields, which the picker listeners keep current, rather
        // than reading the recyclers.
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (tmTabClassFiltratePopClickListener != null) {
                    tmTabClassFiltratePopClickListener.affirm(selectSportTypeTitle, selectMarkTitleS, selectDistrict, selectLessonType);
                }
            }
        });

        // Clears every select flag on sports, labels, districts and types, redraws the pickers,
        // empties the four strings and then reports cancle. The label list shows the first sport's
        // labels, so get(0) needs classSportVos to hold at least one sport.
        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                for (int i = 0; i < classSportVos.size(); i++) {
                    classSportVos.get(i).setSelect(false);
                    for (int j = 0; j < classSportVos.get(i).getTmResLessonLabelVOList().size(); j++) {
                        classSportVos.get(i).getTmResLessonLabelVOList().get(j).setSelect(false);
                    }
                }

                sportRecycler.setData(classSportVos);
                markRecycler.setData(classSportVos.get(0).getTmResLessonLabelVOList());
                // The district list's selected flags are cleared on the shared config list, then
                // it is reloaded.
                List<TMAppConfigItemVo> districtLists = TMAppConfig.getInstance().getClassFiltrateDistrictList();
                for (int i = 0; i < districtLists.size(); i++) {
                    districtLists.get(i).setSelect(false);
                }
                districtRecycler.setData(districtLists);

                // Type items are cleared in place and only refreshed, since setData builds them
                // new and nothing else holds them.
                for (int i = 0; i < typeRecycler.getData().size(); i++) {
                    typeRecycler.getData().get(i).setSelect(false);
                }

                typeRecycler.onlyRefresh();

                selectSportTypeTitle = "";
                selectMarkTitleS = "";
                selectDistrict = "";
                selectLessonType = "";

                if (tmTabClassFiltratePopClickListener != null) {
                    tmTabClassFiltratePopClickListener.cancle();
                }
            }
        });

        // Both callbacks clear and show the touched sport's labels. Any change of sport therefore
        // resets the mark filter to empty and reports that.
        sportRecycler.setClassFiltrateSelectSportListener(new TMClassFiltrateSelectSportRecycler.ClassFiltrateSelectSportListener() {
            @Override
            public void selectSport(List<TMLessonSportVo> data, int current) {
                List<TMMarkVo> markVos = data.get(current).getTmResLessonLabelVOList();
                for (int i = 0; i < markVos.size(); i++) {
                    markVos.get(i).setSelect(false);
                }

                markRecycler.setData(markVos);

                if (tmTabClassFiltratePopClickListener != null) {
                    // The item's flag decides whether the touch turned the sport on or off. Off
                    // clears the sport filter.
                    if (data.get(current).isSelect()) {
                        selectSportTypeTitle = data.get(current).getSportTypeTitle();
                        tmTabClassFiltratePopClickListener.sportSelect(data.get(current).getSportTypeTitle());
                        selectMarkTitleS = "";
                        tmTabClassFiltratePopClickListener.markSelect("");
                    } else {
                        selectSportTypeTitle = "";
                        tmTabClassFiltratePopClickListener.sportSelect("");
                        selectMarkTitleS = "";
                        tmTabClassFiltratePopClickListener.markSelect("");
                    }
                }
            }

            @Override
            public void cancleSelectSport(List<TMLessonSportVo> data, int current) {
                List<TMMarkVo> markVos = data.get(current).getTmResLessonLabelVOList();
                for (int i = 0; i < markVos.size(); i++) {
                    markVos.get(i).setSelect(false);
                }

                markRecycler.setData(markVos);
                if (tmTabClassFiltratePopClickListener != null) {
                    selectSportTypeTitle = "";
                    tmTabClassFiltratePopClickListener.sportSelect("");
                    selectMarkTitleS = "";
                    tmTabClassFiltratePopClickListener.markSelect("");
                }
            }
        });

        // The mark picker reports the full selected text, which replaces selectMarkTitleS as it
        // is.
        markRecycler.setClassFiltrateMarkSelectChangeListener(new TMClassFiltrateSelectMarkRecycler.ClassFiltrateSelectMsrkChangeListener() {
            @Override
            public void select(String selectMarkTitle) {
                if (tmTabClassFiltratePopClickListener != null) {
                    selectMarkTitleS = selectMarkTitle;
                    tmTabClassFiltratePopClickListener.markSelect(selectMarkTitle);
                }
            }
        });

        districtRecycler.setClassFiltrateSelectSportListener(new TMClassFiltrateSelectDistrictRecycler.ClassFiltrateSelectDistrictListener() {
            @Override
            public void selectChange(String selectDistrict) {
                if (tmTabClassFiltratePopClickListener != null) {
                    TMTabLessonFiltratePop.this.selectDistrict = selectDistrict;
                    tmTabClassFiltratePopClickListener.districtSelect(selectDistrict);
                }
            }
        });

        typeRecycler.setLessonFiltrateSelectTypeListener(new TMClassFiltrateSelectTypeRecycler.LessonFiltrateSelectTypeListener() {
            @Override
            public void selectChange(String selectLessonType) {
                if (tmTabClassFiltratePopClickListener != null) {
                    TMTabLessonFiltratePop.this.selectLessonType = selectLessonType;
                    tmTabClassFiltratePopClickListener.lessonTypeSelect(selectLessonType);
                }
            }
        });
    }


    @Override
    protected View getAnimBigView() {
        return bigLl;
    }


    /**
     * Stores the host callbacks and returns this, so it can be chained after setData.
     */
    public TMTabLessonFiltratePop setTmTabClassFiltratePopListener(TMTabClassFiltratePopClickListener tmTabClassFiltratePopClickListener) {
        this.tmTabClassFiltratePopClickListener = tmTabClassFiltratePopClickListener;
        return this;
    }

    /**
     * Host callbacks. The per-picker methods fire on each change with the new value, or an empty
     * string when cleared. affirm fires on confirm and cancle fires after a reset.
     */
    public interface TMTabClassFiltratePopClickListener {
        void affirm(String selectSportTypeTitle, String selectMarkTitle, String selectDistrict, String selectLessonType);

        void cancle();

        void sportSelect(String selectSportTypeTitle);

        void markSelect(String selectMarkTitle);

        void districtSelect(String district);

        void lessonTypeSelect(String selectLessonType);
    }

}
