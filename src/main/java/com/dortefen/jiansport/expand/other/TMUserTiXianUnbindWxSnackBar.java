/*
 * A snack bar view built on WYSnackBar that shows a WeChat nickname and an unbind link. It
 * supplies its layout through getResLayout and binds the two text views in init. The chaining
 * setters use those fields, so they may be called only after init has run; otherwise they throw a
 * NullPointerException.
 */
package com.dortefen.jiansport.expand.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.view.WYSnackBar;

public class TMUserTiXianUnbindWxSnackBar extends WYSnackBar {

    TextView wxNickText;
    TextView unBindText;

    public TMUserTiXianUnbindWxSnackBar(Context context) {
        super(context);
    }

    public TMUserTiXianUnbindWxSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMUserTiXianUnbindWxSnackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResLayout() {
        return R.layout.tm_user_tixian_snackbar_bk;
    }

    @Override
    public void init() {
        wxNickText = (TextView) bind(R.id.user_tixian_snackbar_wx_nick_text);
        unBindText = (TextView) bind(R.id.user_tixian_snackbar_cancle_bind_text);
    }

    public TMUserTiXianUnbindWxSnackBar setNickName(String nickName) {
        wxNickText.setText(nickName);
        return this;
    }

    public TMUserTiXianUnbindWxSnackBar setUnbindListener(View.OnClickListener l) {
        // The click listener goes only on the unbind text, not on the whole bar.
        unBindText.setOnClickListener(l);
        return this;
    }
}
