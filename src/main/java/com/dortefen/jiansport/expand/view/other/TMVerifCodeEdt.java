/*
 * A text field for a verification code. It compares TMMD5Util.MD5Encode of the typed code with a
 * server-supplied string, and shows a toast and returns false when the field is empty or the two
 * values differ.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jiansport.utils.TMMD5Util;

/**
 * @desc 验证码输入框
 */
public class TMVerifCodeEdt extends TMEditText {

    public TMVerifCodeEdt(Context context) {
        super(context);
    }

    public TMVerifCodeEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVerifCodeEdt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean getVerCodeMd5(String serviceCodeMd5) {
        String my = getText().toString();
        if ("".equals(my)) {
            showToast("请输入验证码");
            return false;
        }
        String localMd5 = TMMD5Util.MD5Encode(getText().toString());
        // The server value must also be non-empty. A null server value fails equals and takes the
        // mismatch branch.
        if (localMd5.equals(serviceCodeMd5) && !"".equals(serviceCodeMd5)) {
            return true;
        } else {
            showToast("请输入正确的验证码");
            return false;
        }
    }
}
