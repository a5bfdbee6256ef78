/*
 * Shows a full-screen popup where the user types a reason for turning down a coach's application,
 * and passes that text to the inherited listener. A text watcher keeps a live character count and
 * copies the text into inputEdtStr, which the confirm handler reads instead of the EditText.
 * Confirming needs a logged-in user and a non-empty reason, while tapping the backdrop or cancel
 * just closes the popup. The inner panel is the animated view, and its empty click listener
 * consumes taps inside it so they do not close the popup.
 */
package com.dortefen.jiansport.moudle.coach.pop;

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
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * 用户拒绝教练申请pop
 */
public class TMUserAcceptCoachApplyPop extends TMBasePopWindow{

    LinearLayout groupLl;
    RelativeLayout bigRl;
    EditText edt;
    TextView inputLengthText;

    TextView cancleText;
    TextView affirmText;

    /**
     * Starts empty, so confirming before any typing shows the missing-reason toast; it is replaced
     * on every text change.
     */
    String inputEdtStr="";

    public TMUserAcceptCoachApplyPop(Context context) {
        super(context);
    }

    public TMUserAcceptCoachApplyPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserAcceptCoachApplyPop(Context context, boolean inNavigationBar) {
        super(context, inNavigationBar);
    }

    @Override
    protected void initView() {

        bigRl=bind(R.id.tm_user_accept_coach_apply_demand_pop_big_rl);

        groupLl=bind(R.id.tm_user_accept_coach_apply_demand_pop_group_ll);
        edt=bind(R.id.tm_user_accept_coach_apply_demand_pop_fee_edt);
        inputLengthText=bind(R.id.tm_user_accept_coach_apply_edt_length_text);

        cancleText=bind(R.id.tm_user_accept_coach_apply_demand_pop_cancle_text);
        affirmText=bind(R.id.tm_user_accept_coach_apply_demand_pop_affirm_text);
    }

    @Override
    protected void setClickListener() {
        //点击空白处消失
        bigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
        //分组点击事件
        groupLl.setOnClickListener((v)->{

        });

        edt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters against the 50 shown in the label: typing "too far" shows
                // "7/50". The watcher only displays the count and does not cut the text.
                inputLengthText.setText(s.toString().length()+"/50");
                inputEdtStr=s.toString();
            }
        });

        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });

        affirmText.setOnClickListener((v)->{
            // When userIsLogin returns false the click ends here, with no toast from this handler.
            if(!userIsLogin()){
                return;
            }
            // Only an empty string is refused; a reason made of spaces passes.
            if("".equals(inputEdtStr)||inputEdtStr==null){
                showToast("请填写拒绝原因");
                return;
            }

            // Without a listener the reason is dropped and the popup stays open. With one, the
            // reason goes as the first argument, six nulls follow, the popup itself is last, and
            // then it closes.
            if(listener!=null){
                listener.affirm(inputEdtStr,null,null,null,null,null,null,TMUserAcceptCoachApplyPop.this);
                hidePop();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_user_accept_coach_apply_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected View getAnimBigView() {
        return groupLl;
    }
}
