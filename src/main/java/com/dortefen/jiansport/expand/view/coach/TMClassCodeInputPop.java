/*
 * Dialog for typing a four-character class code into a hidden EditText, shown one character per
 * box across four TextViews. Every text change resets all box backgrounds, writes the newest
 * character into its box, clears the boxes after it and outlines the next empty box. This lets
 * deletions roll the display back. Reaching four characters, or tapping the confirm text, passes
 * the typed code and this pop to the base class listener. The close area only hides the pop.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;

/**
 * <p>Desc: 输入口令弹框 </p>
 */

public class TMClassCodeInputPop extends TMBasePopWindow2 {
    /** 正确的口令 */
    String trueCode= "";
    /** 输入的口令 */
    String inputeCode = "";
    /** 提示文字 */
    public TextView stateText;
    public TextView oneCodeText;
    public TextView twoCodeText;
    public TextView threeCodeText;
    public TextView fourCodeText;
    public TextView affirmText;
    public LinearLayout bigLl;
    RelativeLayout closeRl;
    public EditText goneEdt;

    public TMClassCodeInputPop(Context context) {
        super(context);
    }

    public TMClassCodeInputPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMClassCodeInputPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the expected code and returns this pop so calls can be chained.
     */
    public TMClassCodeInputPop setTrueCode(String trueCode) {
        this.trueCode = trueCode;
        return this;
    }

    @Override
    protected void initView() {
        stateText = (TextView) bind(R.id.tm_class_code_input_pop_hint_text);
        oneCodeText = (TextView) bind(R.id.tm_class_code_input_pop_one_code_text);
        twoCodeText = (TextView) bind(R.id.tm_class_code_input_pop_two_code_text);
        threeCodeText = (TextView) bind(R.id.tm_class_code_input_pop_three_code_text);
        fourCodeText = (TextView) bind(R.id.tm_class_code_input_pop_four_text);
        affirmText = (TextView) bind(R.id.tm_class_code_input_pop_affirm_text);
        goneEdt = (EditText) bind(R.id.tm_class_code_input_pop_edt);
        closeRl = (RelativeLayout) bind(R.id.tm_class_code_input_pop_close_rl);
        bigLl = (LinearLayout) bind(R.id.class_code_input_pop_big_ll);
    }

    /**
     * Puts every box back to the plain grey outline; callers then outline only the box that should
     * take the next character.
     */
    private void textRestart() {
        oneCodeText.setBackgroundResource(R.drawable.tm_e5e5e5_zhengfang_stoke_bk);
        twoCodeText.setBackgroundResource(R.drawable.tm_e5e5e5_zhengfang_stoke_bk);
        threeCodeText.setBackgroundResource(R.drawable.tm_e5e5e5_zhengfang_stoke_bk);
        fourCodeText.setBackgroundResource(R.drawable.tm_e5e5e5_zhengfang_stoke_bk);
    }

    @Override
    protected void setClickListener() {
        goneEdt.addTextChangedListener(new popTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeping inputeCode in step with the text means the confirm tap sends the current
                // input even when fewer than four characters are typed.
                inputeCode = s.toString();
                String s1 = s.toString();
                if(s1==null){
                    s1 = "";
                }
                textRestart();
                // Empty text clears all four boxes and outlines the first, where the next
                // character will go.
                if ("".equals(s1)) {
                    oneCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                    oneCodeText.setText("");
                    twoCodeText.setText("");
                    threeCodeText.setText("");
                    fourCodeText.setText("");
                } else {
                    // Each case writes the last character and blanks later boxes, so deletions
                    // clear what was removed. For example, going from "123" to "12" writes '2'
                    // into box two, clears boxes three and four, and outlines box three. At length
                    // 4 no box is outlined. A length above 4 matches no case, so only the
                    // background reset applies.
                    switch (s1.length()) {
                        case 4:
                            fourCodeText.setText(s1.charAt(3)+"");
                            break;
                        case 3:
                            fourCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                            threeCodeText.setText(s1.charAt(2)+"");
                            fourCodeText.setText("");
                            break;
                        case 2:
                            threeCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                            twoCodeText.setText(s1.charAt(1)+ "");
                            threeCodeText.setText("");
                            fourCodeText.setText("");
                            break;
                        case 1:
                            twoCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                            oneCodeText.setText(s1);
                            twoCodeText.setText("");
                            threeCodeText.setText("");
                            fourCodeText.setText("");
                            break;
                        case 0:
                            twoCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                            oneCodeText.setText("");
                            twoCodeText.setText("");
                            threeCodeText.setText("");
                            fourCodeText.setText("");
                            break;
                    }
                }

                // The fourth character confirms automatically without a tap; deleting one
                // character and typing it again fires it again.
                if (s.toString().length() == 4 && listener!=null) {
                    listener.affirm(inputeCode,null,null,null,null,null,null,TMClassCodeInputPop.this);
                }
            }
        });
        // Regaining focus restores the outline on the next empty box, using the same length rules
        // as the text watcher but leaving the box text untouched; a full code of four gets no
        // outline.
        goneEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String s = goneEdt.getText().toString();
                    if(s==null){
                        s = "";
                    }
                    textRestart();
                    if ("".equals(s)) {
                        oneCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                    } else {
                        switch (s.length()) {
                            case 3:
                                fourCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                                break;
                            case 2:
                                threeCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                                break;
                            case 1:
                                twoCodeText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_4_rudie_bk);
                                break;
                        }
                    }
                }
            }
        });

        closeRl.setOnClickListener(v->{
            hidePop();
        });

        // Confirms with whatever has been typed, of any length including empty; this click does
        // not hide the pop itself.
        affirmText.setOnClickListener(view12 -> {
          if(listener!=null){
              listener.affirm(inputeCode,null,null,null,null,null,null,this);
          }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.tm_class_code_input_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
