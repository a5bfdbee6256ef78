/*
 * Popup that shows a class code string with one confirm button. getLayoutResId supplies the
 * layout, and initView binds the code and confirm text views from it. setClickListener wires the
 * confirm button. setClassCodeShowStr writes into codeShowText, so it works only after initView
 * has bound that view, and it returns the popup for chaining.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;

/**
 * 班级编号显示
 */

public class TMClassCodeShowPop extends TMBasePopWindow {
    TextView codeShowText;
    TextView affirmText;

    public TMClassCodeShowPop(Context context) {
        super(context);
    }

    public TMClassCodeShowPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassCodeShowPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPopHeight() {
        // Returns -1, the value of ViewGroup.LayoutParams.MATCH_PARENT, as the height handed to
        // the base popup.
        return -1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_class_code_show_pop;
    }

    @Override
    protected void initView() {
        codeShowText = (TextView) bind(R.id.tm_class_code_show_pop_class_code_text);
        affirmText = (TextView) bind(R.id.tm_class_code_show_pop_affirm_text);
    }

    public TMClassCodeShowPop setClassCodeShowStr(String classCodeShowStr) {
        codeShowText.setText(classCodeShowStr);
        return this;
    }

    @Override
    protected void setClickListener() {
        affirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) {
                    // Confirm carries no data: all seven value slots are null and only the popup
                    // itself is passed, so the listener can tell which popup fired.
                    listener.affirm(null,null,null,null,null,null,null,TMClassCodeShowPop.this);
                }
                // The popup hides on confirm whether or not a listener is set.
                hidePop();
            }
        });
    }
}
