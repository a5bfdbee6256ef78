/*
 * A full-height popup for entering the minimum and maximum number of people for a class. setTitle,
 * setNumAstrict and setData fill the fields and return the popup so the calls can be chained.
 * Tapping the confirm button runs affirm. affirm checks that both fields are present, that both
 * are whole numbers, that they lie within the allowed range and that they are in the right order.
 * Only when all checks pass does it call the listener and close. Tapping the top area closes the
 * popup without calling the listener.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

/**
 * 发布课程：输入上课人数（最少 - 最多）。人数要在课程类型允许的范围 [astrictMin, astrictMax] 内且最少不大于最多，
 * 确定后回调 TMBasePopAffrimClickListener.affirm(最少, 最多, ...) 并关闭。
 */
public class TMReleaseClassInputPeopleNumPop extends TMBasePopWindow2 {

    TextView titleText;
    TextView hintText;
    EditText minEdt;
    EditText maxEdt;
    TextView affirmText;
    View topView;

    /**
     * Both bounds are 0 until setNumAstrict is called, and affirm checks against them.
     */
    int astrictMin;
    int astrictMax;

    public TMReleaseClassInputPeopleNumPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_release_class_input_people_num_pop;
    }

    @Override
    protected void initView() {
        titleText = bind(R.id.release_class_input_people_num_pop_title_text);
        hintText = bind(R.id.release_class_input_people_num_pop_hint_text);
        minEdt = bind(R.id.release_class_input_people_num_pop_min_edt);
        maxEdt = bind(R.id.release_class_input_people_num_pop_max_edt);
        affirmText = bind(R.id.release_class_input_people_num_pop_affirm_text);
        topView = bind(R.id.release_class_input_people_num_pop_top_view);
    }

    @Override
    protected void setClickListener() {
        // The top area works as a tap-outside-to-dismiss region.
        topView.setOnClickListener(v -> hidePop());
        affirmText.setOnClickListener(v -> affirm());
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 课程类型（如 团课、私教），标题为“xx人数”
     */
    public TMReleaseClassInputPeopleNumPop setTitle(String lessonType) {
        // A null lesson type gives a title that is just the suffix.
        titleText.setText((lessonType == null ? "" : lessonType) + "人数");
        return this;
    }

    /**
     * 允许的人数范围
     */
    public TMReleaseClassInputPeopleNumPop setNumAstrict(int min, int max) {
        this.astrictMin = min;
        this.astrictMax = max;
        // The hint repeats the bounds that affirm enforces.
        hintText.setText("人数范围 " + min + " - " + max + " 人");
        return this;
    }

    /**
     * 已填的最少、最多人数（空字符串表示还没填）
     */
    public TMReleaseClassInputPeopleNumPop setData(String minNum, String maxNum) {
        minEdt.setText(minNum == null ? "" : minNum);
        maxEdt.setText(maxNum == null ? "" : maxNum);
        // The cursor is placed at the end of the minimum field so the user can keep typing from
        // there.
        minEdt.setSelection(minEdt.getText().length());
        return this;
    }

    private void affirm() {
        String minStr = minEdt.getText().toString().trim();
        String maxStr = maxEdt.getText().toString().trim();
        // Text is trimmed first, so a field that holds only spaces counts as empty.
        if ("".equals(minStr) || "".equals(maxStr)) {
            showToast("请输入上课人数");
            return;
        }
        int min;
        int max;
        try {
            // Text that is not a number, and numbers too large for an int, end up in the catch
            // block.
            min = Integer.parseInt(minStr);
            max = Integer.parseInt(maxStr);
        } catch (NumberFormatException e) {
            showToast("请输入正确的人数");
            return;
        }
        // For example, with bounds 2 to 20, the input 1 to 10 or 5 to 30 is rejected here. The
        // input 8 to 5 passes this check but fails the next one.
        if (min < astrictMin || max > astrictMax) {
            showToast("人数需在 " + astrictMin + " - " + astrictMax + " 人之间");
            return;
        }
        if (min > max) {
            showToast("最少人数不能大于最多人数");
            return;
        }
        if (listener != null) {
            // The values are sent as text rebuilt from the parsed ints, so an input of "05"
            // arrives as "5". The remaining slots are null.
            listener.affirm("" + min, "" + max, null, null, null, null, null, this);
        }
        // The popup closes after valid input even if no listener is set.
        hidePop();
    }
}
