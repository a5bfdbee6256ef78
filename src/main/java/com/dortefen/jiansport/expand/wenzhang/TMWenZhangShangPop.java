/*
 * A full-height popup lets the user type a whole-number amount to give from a balance held as a
 * string, restyling the input as it changes and checking the amount before passing it on. Callers
 * set the balance through setUserCurrentVar. The text watcher then limits input length and colors
 * the text by whether the amount fits the balance. The confirm button reruns every check, hands
 * the amount to the inherited listener, hides the keyboard and dismisses; the close area only
 * hides the keyboard and dismisses.
 */
package com.dortefen.jiansport.expand.wenzhang;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.view.other.TMEditText;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;

public class TMWenZhangShangPop extends TMBasePopWindow2 {

    /**
     * Mirror of the input text, refreshed after every edit and reset by the clear button; the
     * confirm handler reads this field rather than the view.
     */
    private String edtStr = "";

    /**
     * Balance as a string, set by setUserCurrentVar and read by both the text watcher and the
     * confirm handler, which treat it as a number only when Utils.isNum accepts it.
     */
    String allVar = "";

    TextView varText;
    TextView shangBtn;
    TMEditText edt;
    RelativeLayout closeRl;
    TextView clearEdtText;
    /**
     * Pixel sizes from getDimension: the smaller one is used while the input is empty, the larger
     * one once it holds text.
     */
    float edtSmailSize;
    float edtBitSize;

    public TMWenZhangShangPop(Context conext) {
        super(conext);
    }

    public TMWenZhangShangPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMWenZhangShangPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditText getEdt(){
        return edt;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_wenzhang_shang_pop;
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView() {
        varText = bind(R.id.wenzhang_shang_pop_current_var_text);
        shangBtn = bind(R.id.wenzhang_shang_pop_shang_btn);
        edt = bind(R.id.wenzhang_shang_pop_edt);
        closeRl = bind(R.id.wenzhang_shang_pop_close_rl);
        clearEdtText = bind(R.id.wenzhang_shang_pop_clear_edt_text);

        edtSmailSize = context.getResources().getDimension(R.dimen.dimen_30_dip);
        edtBitSize = context.getResources().getDimension(R.dimen.dimen_60_dip);

        // The window resizes for the soft keyboard, so the layout shrinks instead of being covered
        // by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text undoes Utils.textOverStriking, hides the clear button and uses the
                // small size; any text applies it, shows the button and uses the large size.
                edtStr = s.toString();
                if (edtStr == null || edtStr.length() == 0){
                    clearEdtText.setVisibility(View.GONE);
                    Utils.textOverStrikingRecover(edt);
                    edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, edtSmailSize);
                }else {
                    clearEdtText.setVisibility(View.VISIBLE);
                    Utils.textOverStriking(edt);
                    edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, edtBitSize);
                    if (Utils.isNum(allVar)){
                        // Caps input at one more character than the balance and is re-set on every
                        // edit, e.g. balance "250" allows up to 4 characters.
                        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(allVar.length() + 1)});
                        // Amounts up to and including the balance get the cff8f0a color, e.g. 250
                        // against "250"; 251 or a non-number gets the ce1e1e1 color.
                        if (Utils.isNum(edtStr) && (Integer.parseInt(edtStr) <= Integer.parseInt(allVar))){
                            edt.setTextColor(context.getResources().getColor(R.color.cff8f0a));
                        }else {
                            edt.setTextColor(context.getResources().getColor(R.color.ce1e1e1));
                        }
                    }
                }


            }
        });
        clearEdtText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // setText("") also fires the watcher, which repeats the empty-case styling after
                // the direct resets here.
                edtStr = "";
                edt.setText("");
                clearEdtText.setVisibility(View.GONE);
                edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, edtSmailSize);
            }
        });
        shangBtn.setOnClickListener(v -> {
            // Checks run in order: an unusable or negative balance and an amount above the balance
            // both show the insufficient-balance toast, while a non-numeric or non-positive amount
            // shows the invalid-quantity toast; e.g. with balance "100", input "0" fails the
            // positive check and "150" fails the balance check.
            if (!Utils.isNum(allVar) || allVar == null || "".equals(allVar) || Integer.parseInt(allVar) < 0){
                showToast("当前简动值不足");
                return;
            }
            if (!Utils.isNum(edtStr)){
                showToast("请输入正确数量");
                return;
            }
            int shangNum = Integer.parseInt(edtStr);
            if (shangNum <= 0){
                showToast("请输入正确数量");
                return;
            }
            if (shangNum > Integer.parseInt(allVar)){
                showToast("当前简动值不足");
                return;
            }
            if (listener != null){
                // Only the amount string carries data; the other six arguments are empty and the
                // popup itself is passed last.
                listener.affirm(edtStr,"","","","","","",this);
            }
            // The keyboard is hidden before dismissing, both here and in the close handler.
            if (isShowing()){
                Utils.keyBoradHide(edt,context);
                dismiss();
            }
        });
        closeRl.setOnClickListener(v -> {
            if (isShowing()){
                Utils.keyBoradHide(edt,context);
                dismiss();
            }
        });
    }

    @Override
    protected void setClickListener() {
    }

    /**
     * Stores the balance and, when it is non-empty, shows it in varText; returns this for
     * chaining. It dereferences varText, so it must run after initView has bound the views. A null
     * or empty value leaves the earlier label text untouched.
     */
    public TMWenZhangShangPop setUserCurrentVar(String userCurrentVar){
        allVar = userCurrentVar;
        if (allVar != null && !"".equals(allVar)){
            varText.setText("您有" + allVar + "简动值");
        }
        return this;
    }
}
