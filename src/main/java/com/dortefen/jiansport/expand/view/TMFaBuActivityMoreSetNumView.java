/*
 * Shows a titled row of six selectable count options and reports the chosen number through a
 * listener. initView fills the title and the six labels from data entries 0 to 6, then highlights
 * the option whose numList value equals selectNum. Taps on the first five options report the
 * numList values at indices 0 to 4. The sixth option is a custom slot: tapping it opens a
 * TMEditPop, and a numeric entry replaces index 5 of numList and entry 6 of data before being
 * reported. numList, data and the labels must stay aligned, so setNumList and setSelectNum should
 * be called before initView runs.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TMFaBuActivityMoreSetNumView extends TMBaseItemView1<List<String>> implements View.OnClickListener {

    TextView titleText;

    TextView oneText, twoText, threeText, fourText, fiveText, sixText;

    /**
     * Option values by position: indices 0 to 4 back the first five labels, and index 5, when
     * present, holds the custom value. Tapping options one to five needs at least five entries.
     */
    List<Integer> numList = new ArrayList<>();

    /**
     * -1 means no preselection; any other value is looked up in numList by initView.
     */
    int selectNum = -1;

    /**
     * Unit suffix appended to the custom value in the sixth label; for example, 30 with unit "km"
     * shows "30km".
     */
    String danWei = "";

    /**
     * Anchor passed to TMEditPop.showPop; it must be set through setShowPopView before the sixth
     * option is tapped.
     */
    View showPopView;

    FaBuActivityMoreSetNumViewSelectResultListener listener;

    public TMFaBuActivityMoreSetNumView(Context context) {
        super(context);
    }

    public TMFaBuActivityMoreSetNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFaBuActivityMoreSetNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_fabu_activity_more_set_num_view;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        titleText = (TextView) bind(R.id.tm_fabu_activity_more_set_num_view_title);
        oneText = (TextView) bind(R.id.tm_fabu_activity_more_set_num_view_one_text);
        twoText = (TextView) bind(R.id.tm_fabu_activity_more_set_num_view_two_text);
        threeText = (TextView) bind(R.id.tm_fabu_activity_more_set_num_view_three_text);
        fourText = (TextView) bind(R.id.tm_fabu_activity_more_set_num_view_four_text);
        fiveText = (TextView) bind(R.id.tm_fabu_activity_more_set_num_view_five_text);
        sixText = (TextView) bind(R.id.tm_fabu_activity_more_set_num_view_six_text);
    }

    @Override
    protected void initView(List<String> data) {
        // data must hold at least seven strings: the title at index 0 and the six option labels at
        // indices 1 to 6.
        titleText.setText(data.get(0));
        oneText.setText(data.get(1));
        twoText.setText(data.get(2));
        threeText.setText(data.get(3));
        fourText.setText(data.get(4));
        fiveText.setText(data.get(5));
        sixText.setText(data.get(6));
        oneText.setOnClickListener(this);
        twoText.setOnClickListener(this);
        threeText.setOnClickListener(this);
        fourText.setOnClickListener(this);
        fiveText.setOnClickListener(this);
        sixText.setOnClickListener(this);

        if (selectNum != -1) {
            int x = -1;
            // The loop keeps the last matching index, so when values repeat, the later option is
            // the one highlighted. Example: numList [10,20,30,40,50,65] with selectNum 65 gives x
            // = 5.
            for (int i = 0; i < numList.size(); i++) {
                if (selectNum == numList.get(i)) {
                    x = i;
                }
            }
            if (x != -1) {
                setState(x);
            }

            // A match at index 5 is the custom slot, so its label is rebuilt from the number and
            // unit, for example 65 and "km" gives "65km"; data itself is not changed here.
            if (x == 5) {
                sixText.setText(selectNum + danWei);
            }
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Selects the first option again and turns the sixth back into the "自定义" placeholder,
        // dropping any custom value from numList. data.remove(6) followed by add relies on data
        // having exactly seven entries, so that the placeholder lands back at index 6.
        setState(0);
        sixText.setText("自定义");
        if (numList.size() >= 6) {
            numList.remove(5);
        }
        data.remove(6);
        data.add("自定义");
    }

    public TMFaBuActivityMoreSetNumView setNumList(List<Integer> list) {
        numList = list;
        return this;
    }

    /**
     * 设置默认选中项
     *
     * @param num
     * @return
     */
    public TMFaBuActivityMoreSetNumView setSelectNum(int num, String danWei) {
        this.selectNum = num;
        this.danWei = danWei;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tm_fabu_activity_more_set_num_view_one_text:
                setState(0);
                if (listener != null) {
                    listener.result(numList.get(0));
                }
                break;
            case R.id.tm_fabu_activity_more_set_num_view_two_text:
                setState(1);
                if (listener != null) {
                    listener.result(numList.get(1));
                }
                break;
            case R.id.tm_fabu_activity_more_set_num_view_three_text:
                setState(2);
                if (listener != null) {
                    listener.result(numList.get(2));
                }
                break;
            case R.id.tm_fabu_activity_more_set_num_view_four_text:
                setState(3);
                if (listener != null) {
                    listener.result(numList.get(3));
                }
                break;
            case R.id.tm_fabu_activity_more_set_num_view_five_text:
                setState(4);
                if (listener != null) {
                    listener.result(numList.get(4));
                }
                break;
            case R.id.tm_fabu_activity_more_set_num_view_six_text:
                // While data entry 6 is still the placeholder, x stays null and setContentEdtStr
                // leaves the field empty; otherwise the current custom value is prefilled.
                String x = null;
                if (!"自定义".equals(data.get(6))) {
                    x = Integer.toString(numList.get(5));
                }
                new TMEditPop(context).setTitle("数量设置").setContentExplain("数量")
                        .setContentEdtHit("请输入数量")
                        .setDanWei(danWei).setContentEdtStr(x)
                        .setEditPopAffirmListener(new TMEditPop.EditPopAffirmListener() {

                            @Override
                            public void affirm(TMEditPop editPop, String content1, String content2, String bigContent) {
                                // Non-numeric input keeps the popup open and shows a toast.
                                // Numeric input closes the popup and replaces the custom slot.
                                // Example: with numList [5,10,15,20,25], input "30" appends 30 at
                                // index 5, sets data entry 6 and the label to "30" plus danWei,
                                // and reports 30.
                                if (Utils.isNum(content1)) {
                                    editPop.dismissPop();
                                    setState(5);
                                    // Removing index 5 first keeps the custom value at index 5;
                                    // otherwise a second custom entry would land at index 6 while
                                    // taps on the sixth option keep reading the old one.
                                    if (numList.size() >= 6) {
                                        numList.remove(5);
                                    }
                                    numList.add(Integer.parseInt(content1));
                                    // Removing then appending keeps the custom label at index 6,
                                    // where the sixth-option tap compares it with the placeholder.
                                    data.remove(6);
                                    data.add(content1 + danWei);

                                    sixText.setText(content1 + danWei);
                                    if (listener != null) {
                                        listener.result(Integer.parseInt(content1));
                                    }
                                } else {
                                    WYToast.showShortToast(context, "请输入正确的数量");
                                }
                            }
                        }).showPop(showPopView);
                break;
        }
    }

    /**
     * restartState first resets every option to the outlined style, then the option at index type
     * (0 to 5) is filled; any other value leaves all six unselected.
     */
    private void setState(int type) {
        restartState();
        switch (type) {
            case 0:
                oneText.setBackground(getResources().getDrawable(R.drawable.tm_3a3c48_soild_yuan_bk));
                oneText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                twoText.setBackground(getResources().getDrawable(R.drawable.tm_3a3c48_soild_yuan_bk));
                twoText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                threeText.setBackground(getResources().getDrawable(R.drawable.tm_3a3c48_soild_yuan_bk));
                threeText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                fourText.setBackground(getResources().getDrawable(R.drawable.tm_3a3c48_soild_yuan_bk));
                fourText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                fiveText.setBackground(getResources().getDrawable(R.drawable.tm_3a3c48_soild_yuan_bk));
                fiveText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 5:
                sixText.setBackground(getResources().getDrawable(R.drawable.tm_3a3c48_soild_yuan_bk));
                sixText.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * 重置状态
     */
    private void restartState() {
        // Applies the unselected background and grey text to all six options, so setState can
        // highlight exactly one.
        oneText.setBackground(getResources().getDrawable(R.drawable.tm_a1a3b2_stoke_1_with_yuan_bk));
        twoText.setBackground(getResources().getDrawable(R.drawable.tm_a1a3b2_stoke_1_with_yuan_bk));
        threeText.setBackground(getResources().getDrawable(R.drawable.tm_a1a3b2_stoke_1_with_yuan_bk));
        fourText.setBackground(getResources().getDrawable(R.drawable.tm_a1a3b2_stoke_1_with_yuan_bk));
        fiveText.setBackground(getResources().getDrawable(R.drawable.tm_a1a3b2_stoke_1_with_yuan_bk));
        sixText.setBackground(getResources().getDrawable(R.drawable.tm_a1a3b2_stoke_1_with_yuan_bk));

        oneText.setTextColor(getResources().getColor(R.color.ca1a3b2));
        twoText.setTextColor(getResources().getColor(R.color.ca1a3b2));
        threeText.setTextColor(getResources().getColor(R.color.ca1a3b2));
        fourText.setTextColor(getResources().getColor(R.color.ca1a3b2));
        fiveText.setTextColor(getResources().getColor(R.color.ca1a3b2));
        sixText.setTextColor(getResources().getColor(R.color.ca1a3b2));
    }

    public TMFaBuActivityMoreSetNumView setShowPopView(View view) {
        showPopView = view;
        return this;
    }

    /**
     * 设置数量选择回调
     *
     * @param listener
     * @return
     */
    public TMFaBuActivityMoreSetNumView setFaBuActivityMoreSetNumViewSelectResultListener(FaBuActivityMoreSetNumViewSelectResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives the numeric value of the chosen option, whether it is a preset or the custom entry.
     */
    public interface FaBuActivityMoreSetNumViewSelectResultListener {

        void result(int num);
    }
}
