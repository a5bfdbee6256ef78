/*
 * Shows a full-screen popup where a coach enters a fee to take on a demand, and hands that fee to
 * the inherited listener in hundredths. initView binds the views, setClickListener wires them, and
 * setFee fills the box from a stored hundredths value by dividing by 100. Confirming multiplies
 * back by 100 and rounds. Tapping the backdrop or cancel closes the popup, and the inner panel,
 * which is the animated view, has an empty click listener so taps inside it are consumed instead
 * of reaching the backdrop.
 */
package com.dortefen.jiansport.moudle.coach.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * 教练接单pop
 */
public class TMCoachApplyDemandPop extends TMBasePopWindow{
    RelativeLayout bigRl;

    LinearLayout groupLl;
    TextView cancleText;
    TextView affirmText;

    EditText feeEdt;

    public TMCoachApplyDemandPop(Context context, boolean inNavigationBar) {
        super(context, inNavigationBar);
    }

    public TMCoachApplyDemandPop(Context context) {
        super(context);
    }

    public TMCoachApplyDemandPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        // bigRl is the backdrop that closes the popup when tapped; groupLl is the panel inside it.
        bigRl=bind(R.id.tm_coach_apply_demand_pop_big_rl);

        groupLl=bind(R.id.tm_coach_accept_demand_pop_group_ll);
        cancleText=bind(R.id.tm_coach_apply_demand_pop_cancle_text);
        affirmText=bind(R.id.tm_coach_apply_demand_pop_affirm_text);

        feeEdt=bind(R.id.tm_coach_apply_demand_pop_fee_edt);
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
        //取消点击事件
        cancleText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
        //确定点击事件
        affirmText.setOnClickListener((v)->{
            // Text that fails the money check stops here with a toast and the popup stays open; a
            // valid amount goes on only when a listener is set, and without one the popup also
            // stays open.
            if(Utils.isMoney(feeEdt.getText().toString())==false){
                showToast("请输入正确金额");
                return;
            }

            if(listener!=null){
                String feeStr=feeEdt.getText().toString();
                // Converts to hundredths and rounds: a parsed 0.29 times 100 is 28.999999999999996
                // in double arithmetic, and Math.round turns it into 29, sent as the string "29".
                Double fee=Utils.getDouble(feeStr)*100;
                // Only the first argument carries data; the six nulls fill the listener's other
                // slots and the popup itself is passed last.
                listener.affirm(""+Math.round(fee),null,null,null,null,null,null,TMCoachApplyDemandPop.this);
                hidePop();
            }
        });
    }

    /**
     * 设置费用
     */
    public TMCoachApplyDemandPop setFee(String fee){
        // Reverses the confirm conversion: a stored "12345" becomes 123.45 before formatting.
        // feeEdt must already be bound by initView, and the method returns this so calls can
        // chain.
        Double tempFee= Utils.getDouble(fee);
        tempFee=tempFee/100;
        String feeStr=Utils.feeFromate(tempFee);
        feeEdt.setText(feeStr);

        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_apply_demand_pop;
    }

    @Override
    protected int getPopHeight() {
        // Full height lets the backdrop fill the parent, so taps outside the panel land on bigRl.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected View getAnimBigView() {
        return groupLl;
    }
}
