/*
 * Provides a text box for a coupon remark and passes every edit to a subclass. initView stores the
 * bound string in edtDes and attaches a text listener. After each change, edtDes is replaced with
 * the full current text and edtResult receives it, so subclasses implement edtResult to keep or
 * use the remark.
 */
package com.dortefen.jiansport.moudle.pay.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;

/**
 * 描述：优惠券的备注输入
 */
public abstract class TMCouponRemarkEdtView extends TMBaseItemView_FromRes<String> {
    /**
     * 构造函数
     *
     * @param context
     */
    public TMCouponRemarkEdtView(Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public TMCouponRemarkEdtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public TMCouponRemarkEdtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coupon_beizhu_edt_view;
    }

    @Override
    protected void bindView(View view) {
        edt = (EditText) bind(R.id.tm_coupon_beizhu_edt);
    }

    EditText edt;
    /**
     * Holds the latest remark. It starts as the empty string, becomes the bound string in
     * initView, and after each change becomes the whole text of the box.
     */
    String edtDes = "";

    @Override
    protected void initView(String d) {

        edtDes = d;
        edt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {
                edtDes = s.toString();
                edtResult(edtDes);
            }
        });
    }

    /**
     * Called on every text change with the entire text, including the empty string when the box is
     * cleared, not with just the part that changed.
     */
    public abstract void edtResult(String result);
}
