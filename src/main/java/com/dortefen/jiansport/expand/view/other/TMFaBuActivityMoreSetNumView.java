/*
 * Renders a title and six selectable number options from a seven-entry string list, highlights one
 * option at a time, and reports the chosen number through the result listener. numList holds the
 * numbers behind the options: indices 0 to 4 are the fixed choices and index 5 is a custom value
 * entered through a TMEditPop. Choosing a custom value updates numList, the bound data list and
 * the sixth label together. refresh undoes that custom entry. initView reads selectNum and
 * numList, so a preselection only appears if setSelectNum and setNumList ran before it.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 数量设置界面
 */
public class TMFaBuActivityMoreSetNumView extends TMBaseItemView_FromRes<List<String>> implements View.OnClickListener {

    /**
     * Title plus six option labels; option i shows data entry i + 1 and maps to numList entry i.
     */
    TextView titleText, oneText, twoText, threeText, fourText, fiveText, sixText;
    View showPopView;
    /**
     * Numbers behind the options; entries 0 to 4 back the fixed options, and entry 5 exists only
     * after a custom value is entered.
     */
    List<Integer> numList = new ArrayList<>();
    /**
     * -1 means no preselection, so initView highlights nothing.
     */
    int selectNum = -1;
    /**
     * Unit text appended to the custom value in the sixth label and passed to the edit popup.
     */
    String danWei = "";
    FaBuActivityMoreSetNumViewSelectResultListener listener;

    /**
     * Callback receiving the numeric value of the tapped or entered option.
     */
    public interface FaBuActivityMoreSetNumViewSelectResultListener {
        void result(int num);
    }

    public TMFaBuActivityMoreSetNumView(Context context) {
        super(context);
    }

    public TMFaBuActivityMoreSetNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFaBuActivityMoreSetNumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_fabu_activity_more_set_num_view;
    }

    @Override
    protected void bindView(View view) {
        titleText = bind(R.id.tm_fabu_activity_more_set_num_view_title);
        oneText = bind(R.id.tm_fabu_activity_more_set_num_view_one_text);
        twoText = bind(R.id.tm_fabu_activity_more_set_num_view_two_text);
        threeText = bind(R.id.tm_fabu_activity_more_set_num_view_three_text);
        fourText = bind(R.id.tm_fabu_activity_more_set_num_view_four_text);
        fiveText = bind(R.id.tm_fabu_activity_more_set_num_view_five_text);
        sixText = bind(R.id.tm_fabu_activity_more_set_num_view_six_text);
    }

    @Override
    protected void initView(List<String> data) {
        // data needs at least seven entries (title at 0, options at 1 to 6), or List.get throws
        // IndexOutOfBoundsException.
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

        // Finds the last numList index equal to selectNum; with numList [5, 10, 20, 30, 50, 80]
        // and selectNum 20 the loop ends with index 2, so the third option is highlighted; with no
        // match nothing is highlighted.
        if (selectNum != -1) {
            int index = -1;
            for (int i = 0; i < numList.size(); i++) {
                if (selectNum == numList.get(i)) index = i;
            }
            if (index != -1) setState(index);
            // Index 5 is the custom slot, so its label becomes the number plus the unit, e.g. 80
            // followed by danWei.
            if (index == 5)
                sixText.setText(selectNum + danWei);
        }
    }

    /**
     * Returns the view to its default state: first option highlighted, sixth label back to the
     * placeholder, and the custom number dropped; data must still hold at least seven entries for
     * data.remove(6).
     */
    public void refresh() {
        setState(0);
        sixText.setText("自定义");
        // Only removes when a custom value was appended; with just the five fixed numbers there is
        // nothing at index 5.
        if (numList.size() >= 6)
            numList.remove(5);

        data.remove(6);
        data.add("自定义");
    }

    public TMFaBuActivityMoreSetNumView setNumList(List<Integer> numList) {
        // Keeps the caller's list itself, so later custom entries add to and remove from that same
        // list.
        this.numList = numList;
        return this;
    }

    public TMFaBuActivityMoreSetNumView setSelectNum(int num, String danWei) {
        this.selectNum = num;
        this.danWei = danWei;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each of the first five options highlights itself and reports numList entry 0 to 4, so
        // numList needs at least five entries before any of these clicks.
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
                String contentEdtStr = null;
                // Pre-fills the editor only when a custom value was already chosen, i.e. data
                // entry 6 is no longer the placeholder; numList entry 5 is then expected to exist.
                if (!"自定义".equals(data.get(6)))
                    contentEdtStr = Integer.toString(numList.get(5));

                new TMEditPop(context).setTitle("数量设置")
                        .setContentExplain("数量")
                        .setContentEdtHit("请输入数量")
                        .setDanWei(danWei)
                        .setContentEdtStr(contentEdtStr)
                        .setEditPopAffirmListener((editPop, content, contentEdt, title) -> {
                            // Input accepted by Utils.isNum closes the popup and becomes the new
                            // custom value; anything else keeps the popup open and shows a toast.
                            if (Utils.isNum(content)) {
                                editPop.dismissPop();
                                setState(5);
                                // Drops the previous custom value so the new number is appended at
                                // index 5, keeping it aligned with the sixth option.
                                if (numList.size() >= 6)
                                    numList.remove(5);
                                numList.add(Integer.parseInt(content));

                                // Keeps data entry 6 in step with the label, so a later initView
                                // or click sees the custom text instead of the placeholder.
                                TMFaBuActivityMoreSetNumView.this.data.remove(6);
                                TMFaBuActivityMoreSetNumView.this.data.add(content + danWei);
                                sixText.setText(content + danWei);
                                if (listener != null) {
                                    listener.result(Integer.parseInt(content));
                                }
                            } else
                                WYToast.showShortToast(context, "请输入正确的数量");
                        })
                        .showPop(showPopView);
                break;
        }
    }

    /**
     * Clears all six options first, then fills only the chosen one with the dark background and
     * white text; an index outside 0 to 5 leaves every option unselected.
     */
    private void setState(int index) {
        restartState();
        switch (index) {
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
     * Restores the outlined background and grey text on all six options, the unselected look.
     */
    private void restartState() {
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

    /**
     * Anchor view for the custom-number popup; it is passed to showPop when the sixth option is
     * tapped.
     */
    public TMFaBuActivityMoreSetNumView setShowPopView(View showPopView) {
        this.showPopView = showPopView;
        return this;
    }

    /**
     * With no listener set, taps still change the highlight and custom value but report nothing.
     */
    public TMFaBuActivityMoreSetNumView setFaBuActivityMoreSetNumViewSelectResultListener(FaBuActivityMoreSetNumViewSelectResultListener listener) {
        this.listener = listener;
        return this;
    }
}
