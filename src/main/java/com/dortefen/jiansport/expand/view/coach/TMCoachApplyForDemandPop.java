/*
 * Shows a full-height popup where the user types a fee for a class request. Each edit stores the
 * text in feeStr and colours the confirm button grey for an invalid amount or orange for a valid
 * one. Confirm checks the amount again and passes it to the listener as a string, then hides the
 * keyboard and closes the popup. Cancel only hides the keyboard and closes.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.Utils;

//申请约课输入的费用
public class TMCoachApplyForDemandPop extends TMBasePopWindow {
    EditText edt;
    TextView affirmText;
    RelativeLayout cancleRl;
    /**
     * It starts empty, so pressing confirm before typing anything shows the error toast.
     */
    String feeStr = "";
    /**
     * Unlike the other views, this one is public, so code outside the popup can reach the root
     * layout directly.
     */
    public LinearLayout bigLl;

    public TMCoachApplyForDemandPop(Context context) {
        super(context);
    }

    public TMCoachApplyForDemandPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachApplyForDemandPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_applyfor_demand_pop;
    }

    @Override
    protected void initView() {
        edt = (EditText) bind(R.id.coach_applyfor_demand_pop_edt);
        affirmText = (TextView) bind(R.id.coach_applyfor_demand_pop_affirm_text);
        cancleRl = (RelativeLayout) bind(R.id.coach_applyfor_demand_pop_cancle_rl);
        bigLl = (LinearLayout) bind(R.id.coach_applyfor_demand_pop_big_ll);

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                feeStr = s.toString();
                // The checks run left to right and stop at the first one that fails.
                // Double.parseDouble is only reached after the empty check, Utils.isMoney and the
                // minus-sign test have all passed. Any input containing a minus sign, such as
                // "-5", turns the button grey without being parsed.
                if(null == feeStr || "".equals(feeStr) || !Utils.isMoney(feeStr) || feeStr.contains("-") || Double.parseDouble(feeStr)<0){
                    affirmText.setBackgroundResource(R.drawable.tm_cccccc_bottom_10_yuanjiao_sold_bk);
                }else{
                    affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_bottom_10yuanjiao_sold_bk);
                }
            }
        });
        Utils.keyBoradPop(edt,context);
    }

    @Override
    protected void setClickListener() {
        affirmText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping confirm does nothing, not even the validation
                // toast.
                if (null != listener) {
                    // This repeats the watcher's test, so the button's colour and what confirm
                    // accepts always agree for the same text.
                    if(null == feeStr || "".equals(feeStr) || !Utils.isMoney(feeStr) || feeStr.contains("-") || Double.parseDouble(feeStr)<0){
                        showToast("请输入正确金额");
                    }else{
                        // The listener gets the fee text as typed in the first argument, nulls for
                        // the six unused slots, and this popup last.
                        listener.affirm(feeStr,null,null,null,null,null,null,TMCoachApplyForDemandPop.this);
                        Utils.keyBoradHide(edt,context);
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }
            }
        });
        cancleRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is only hidden while the popup is showing, so a tap after it has
                // closed does nothing at all.
                if (isShowing()) {
                    Utils.keyBoradHide(edt,context);
                    dismiss();
                }
            }
        });
    }
}
