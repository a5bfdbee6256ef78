/*
 * Pop with a single text field for entering a code. The confirm text sends the trimmed input and
 * this pop to the base class listener without closing the pop. Tapping the outer layout hides the
 * keyboard and then the pop.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * <p>Desc: 输入口令Pop </p>
 */

public class TMInputCodePop extends TMBasePopWindow {
    public EditText edt;
    /** 确定  */
    TextView affirmText;
    LinearLayout groupLl;
    /** 大View */
    LinearLayout bigLl;

    public TMInputCodePop(Context context) {
        super(context);
    }

    public TMInputCodePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMInputCodePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Makes the pop's window resize when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        edt = (EditText) bind(R.id.input_code_pop_edt);
        affirmText = (TextView) bind(R.id.input_code_pop_affirm_text);
        groupLl = (LinearLayout) bind(R.id.input_code_pop_group_ll);
        bigLl = (LinearLayout) bind(R.id.input_code_pop_big_ll);

    }

    /**
     * 重写点击
     */
    @Override
    protected void setClickListener() {
        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                if (listener != null) {
                    // Leading and trailing spaces are trimmed, so "  1234 " is sent as "1234" and
                    // an all-space entry becomes empty. This click does not hide the pop.
                    listener.affirm(edt.getText().toString().trim(), null, null, null,null,null,null,TMInputCodePop.this);
                }
            }
        });


        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The keyboard is hidden first, while the field is still in the showing pop.
                Utils.keyBoradHide(edt,context);
                hidePop();
            }
        });
    }

    @Override
    protected View getAnimBigView() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_input_code_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
