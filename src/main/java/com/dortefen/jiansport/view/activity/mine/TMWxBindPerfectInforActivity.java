/*
 * Collects a name, ID-card number and phone number, then submits them as an update to the current
 * user's profile. The two edit fields copy their text into string fields on every change, while
 * the phone number only arrives through the affirm callback of a TMPhoneVerifPop. Tapping the
 * affirm text first runs isOk, then shows a confirmation dialog listing all three values, and only
 * that dialog's affirm button sends the request. The page closes when the request callback runs,
 * or at once through the back area.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.text.Editable;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.TMPhoneVerifPop;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;

public class TMWxBindPerfectInforActivity extends TMBaseActivity {
    RelativeLayout backRl;
    EditText nameEdt, idCardEdt;
    TextView phoneText, affirmText;
    /**
     * Each field starts as "", so isOk rejects the name until something is typed, and the phone
     * until the popup has reported a value.
     */
    String nameStr = "", idCardStr = "", phoneStr = "";

    @Override
    public boolean isImersive() {
        return true;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_wx_bind_perfect_infor_activity;
    }

    @Override
    public void initView() {
        backRl = (RelativeLayout) bind(R.id.wxbind_back_rl);
        nameEdt = (EditText) bind(R.id.wxbind_name_edt);
        idCardEdt = (EditText) bind(R.id.wxbind_idcard_edt);
        phoneText = (TextView) bind(R.id.wxbind_phone_text);
        affirmText = (TextView) bind(R.id.wxbind_affrim_text);

        // Keeps nameStr equal to the current field text, so isOk and the dialog read the latest
        // value without querying the EditText.
        nameEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {
                nameStr = s.toString();
            }
        });
        idCardEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {
                idCardStr = s.toString();
            }
        });
        // A new popup is built on every tap. Only result1 of its seven results is used; it becomes
        // both the shown text and the phoneStr that is checked and submitted.
        phoneText.setOnClickListener(view -> {
            TMPhoneVerifPop phonePop = new TMPhoneVerifPop(this);
            phonePop.setTMBasePopAffrimClickListener((result1, result2, result3, result4, result5, result6, result7, basePopWindow) -> {
                phoneText.setText(result1);
                phoneStr = result1;
            });
            phonePop.showPop(getBigView());
        });
        affirmText.setOnClickListener(view -> {
            if (isOk()) {
                // The dialog body puts each value on its own line, so the user sees exactly what
                // will be sent.
                TMSystemDialog dialog = new TMSystemDialog(TMWxBindPerfectInforActivity.this, "请确认信息是否正确", "姓名:" + nameStr + "\n身份证号：" + idCardStr + "\n手机号:" + phoneStr + "\n", "确认");
                dialog.setAffirmClickListener(() -> {
                    showLoading(getBigView());
                    // Only the user id, name, phone and ID-card arguments carry data; every other
                    // argument is passed as null, in this exact position order.
                    connectorUtil.postUpdateUserInfo(TMUserInfor.getInstance().getUserId(), null, null, null, nameStr, phoneStr, idCardStr, null, null, null, null, null, null, null, null, null, null, o -> {
                        // isLeavePage is inherited state; when it is set, the callback neither
                        // hides the loading view nor finishes, so nothing touches a page that is
                        // already gone.
                        if (!isLeavePage) {
                            hideLoad();
                            finish();
                            TMPageAnimUtils.finishDefailAnim(TMWxBindPerfectInforActivity.this);
                        }
                    });
                }).show();
            }
        });
        backRl.setOnClickListener(view -> {
            finish();
            TMPageAnimUtils.finishDefailAnim(TMWxBindPerfectInforActivity.this);
        });
    }

    /**
     * Checks run in a fixed order: name, then Utils.isIdNum, then Utils.isphone. Only the first
     * failure shows a toast and returns false, so with an empty name and a bad phone the user sees
     * only the name message.
     */
    private boolean isOk() {

        if ("".equals(nameStr)) {
            showToast("请输入姓名");
            return false;
        } else if (!Utils.isIdNum(idCardStr)) {
            showToast("请输入正确的身份证号");
            return false;
        } else if (!Utils.isphone(phoneStr)) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public boolean isPuch() {
        return false;
    }
}
