/*
 * A pop with one wheel picker. setData fills the wheel and preselects its first entry, and the
 * wheel's selection callback keeps the chosen text and index up to date. The affirm button hands
 * that pair to the registered listener and closes the pop, while tapping the backdrop or the
 * cancel text closes it without reporting anything. The setters write to views bound in initView,
 * so they only work once those views exist, and they return this for chaining.
 */
package com.dortefen.jiansport.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.wheelpicker.WheelPicker;

import java.util.List;

public class TMSingleWheelPickerPop extends TMBasePopWindow {

    RelativeLayout bigRl;
    LinearLayout bigLl;
    TextView cancleText, affirmText, titleText;
    WheelPicker numPicker;

    TMSingleWheelPickerPopAffirmListener affirmListener;

    /**
     * An empty string means nothing is chosen yet, and affirm refuses to report in that state.
     */
    String selectItemContent = "";
    int selectPositon = 0;

    public TMSingleWheelPickerPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TMSingleWheelPickerPop(Context context) {
        super(context);
    }

    public TMSingleWheelPickerPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        bigRl = (RelativeLayout) bind(R.id.kaquan_pay_select_num_pop_big_rl);
        cancleText = (TextView) bind(R.id.kaquan_pay_select_num_pop_cancle_text);
        affirmText = (TextView) bind(R.id.kaquan_pay_select_num_pop_affirm_text);
        numPicker = (WheelPicker) bind(R.id.kaquan_pay_select_num_pop_picker);
        bigLl = (LinearLayout) bind(R.id.siglne_wheel_picker_pop_big_ll);
        titleText = (TextView) bind(R.id.tv_title);
    }

    public TMSingleWheelPickerPop setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    @Override
    protected void setClickListener() {
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });
        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                hidePop();
            }
        });
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // This catches a confirm before setData has run, or after the wheel delivered an
                // empty string; it shows a prompt toast and keeps the pop open.
                if ("".equals(selectItemContent)) {
                    showToast("请选择");
                    return;
                }
                // hidePop sits inside this branch, so with no listener set the tap does nothing
                // and the pop stays open.
                if (affirmListener != null) {
                    affirmListener.affirm(selectItemContent, selectPositon);
                    hidePop();
                }
            }
        });

        // Each settled wheel position overwrites both fields, so affirm reports the last item the
        // wheel stopped on. The cast to String matches the List<String> handed to setData.
        numPicker.setOnItemSelectedListener((picker, data, position) -> {
            selectItemContent = (String) data;
            selectPositon = position;
        });
    }

    @Override
    protected View getAnimBigView() {
        return bigLl;
    }

    /**
     * The list must hold at least one entry, because its first element is read before the wheel is
     * filled. Presetting index 0 lets the user confirm the initial item without turning the wheel.
     */
    public TMSingleWheelPickerPop setData(List<String> data) {
        selectItemContent = data.get(0);
        selectPositon = 0;
        numPicker.setData(data);
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_single_wheel_picker_pop;
    }

    public TMSingleWheelPickerPop setTMSingleWheelPickerPopAffirmListener(TMSingleWheelPickerPopAffirmListener affirmListener) {
        this.affirmListener = affirmListener;
        return this;
    }

    public interface TMSingleWheelPickerPopAffirmListener {
        void affirm(String selectContent, int position);
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
