/*
 * Shows one pay-success code with its kind label. A caller sets the kind through setCodeType,
 * which also rewrites the label, and initView spaces the code into groups of four characters.
 */
package com.dortefen.jiansport.expand.view.coach.lesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/**
 * 支付成功页的一个码：卡券码（CodeType_KaQuan）或课程码（CodeType_Lesson），码每 4 位空一格
 */
public class TMPaySuccessCodeItem extends TMBaseItemView_FromRes<String> {

    TextView typeText;
    TextView codeText;
    /**
     * Defaults to the voucher kind, matching the label bindView writes.
     */
    String codeType = TMPaySuccessCodeRecycler.CodeType_KaQuan;

    public TMPaySuccessCodeItem(Context context) {
        super(context);
    }

    public TMPaySuccessCodeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPaySuccessCodeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any value other than the lesson type, including null, labels the code as a voucher. Returns
     * this so the call can be chained.
     */
    public TMPaySuccessCodeItem setCodeType(String codeType) {
        this.codeType = codeType;
        typeText.setText(TMPaySuccessCodeRecycler.CodeType_Lesson.equals(codeType) ? "课程码" : "卡券码");
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_pay_success_code_item;
    }

    @Override
    protected void bindView(View view) {
        typeText = bind(R.id.pay_success_code_item_type_text);
        codeText = bind(R.id.pay_success_code_item_code_text);
        typeText.setText("卡券码");
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {
    }

    @Override
    protected void initView(String code) {
        // Null is treated as empty, which clears the shown code.
        if (code == null) code = "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            // A space goes before every fourth character except the first. For example,
            // "1234567890" becomes "1234 5678 90", and a code of four or fewer characters gets no
            // space.
            if (i > 0 && i % 4 == 0) builder.append(' ');
            builder.append(code.charAt(i));
        }
        codeText.setText(builder.toString());
    }
}
