/*
 * Builds a popup where the user enters a phone number and a verification code, then confirms them.
 * initView binds the layout's views, setVerifType picks one of four modes that restyle the confirm
 * button, title and label, and setClickListener wires the inputs. Text watchers copy the phone and
 * code into inputPhoneNum and inputVerifCode and recolor the confirm button. The send button
 * reports a digest that is kept in requestVerifCodeMd5 and later handed to verifCodeEdt on
 * confirm. Confirm passes a phone on to listener.affirm only after the current mode's checks pass.
 */
package com.dortefen.jiansport.expand.view.other;

import android.app.ActionBar;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.utils.Utils;

/**
 * 手机验证popwindow
 */
public class TMPhoneVerifPop extends TMBasePopWindow {

    /**
     * The mode values are final fields set to constant strings, which is what lets them serve as
     * case labels in the string switches below.
     */
    public final String VerifType_CurrentPhone_Show = "0";
    public final String VerifType_CurrentPhone_Verif = "1";
    public final String VerifType_NewPhone_Verif = "2";
    public final String VerifType_NormalPhone_Verif = "3";
    public TMVerifCodeEdt verifCodeEdt;
    WYTitleView titleView;
    TMSendVerifCodeTextView sendVerifCodeBtnText;
    TMShadowTextView affirmText;
    EditText phoneEdt;
    TextView phoneExplanText;
    /**
     * Holds one of the four mode values and starts in the normal mode until setVerifType changes
     * it.
     */
    private String type = VerifType_NormalPhone_Verif;
    RelativeLayout codeRl;

    public TMPhoneVerifPop(Context context) {
        super(context);
    }

    public TMPhoneVerifPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMPhoneVerifPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs initView to have run, because phoneEdt is null until bound. Once setClickListener has
     * added the phone watcher, setText fires it, which assigns inputPhoneNum again and refreshes
     * the button style.
     */
    public TMPhoneVerifPop setPhone(String phone) {
        inputPhoneNum = phone;
        phoneEdt.setText(inputPhoneNum);
        return this;
    }

    @Override
    protected void initView() {
        affirmText = bind(R.id.phone_verif_affirm_rl);
        sendVerifCodeBtnText = bind(R.id.phone_verif_send_verif_code_btn_text);
        phoneEdt = bind(R.id.phone_verif_phone_edt);
        verifCodeEdt = bind(R.id.phone_verif_verif_code_edt);
        phoneExplanText = bind(R.id.phone_verif_explan_text);
        titleView = bind(R.id.phone_verif_title_view);
        codeRl = bind(R.id.phone_verif_code_rl);

        titleView.setTheme(WYTitleView.THEME_WHITE);
        // Gives the send button its default label and text color.
        sendVerifCodeBtnText.setDefContent("获取验证码").setDefTextColor("#ff8f0a");
    }

    /**
     * Needs initView to have run. Only the show mode hides codeRl, and only the show and
     * current-verify modes disable phone editing; the other modes leave those views unchanged. A
     * string that matches no case changes only type.
     */
    public TMPhoneVerifPop setVerifType(String type) {
        this.type = type;
        switch (type) {
            case VerifType_CurrentPhone_Show:
                // The show mode starts in the active orange style because it needs no code to
                // continue.
                affirmText.setBackGroundColor("#ff910a").setText("更换手机号")
                        .setTextColor("#fbebe0").setShadowColor("#fea73d").setShapeType(affirmText.ShapeType_RoundRect).ok();
                phoneEdt.setTextColor(context.getResources().getColor(R.color.c999999));
                phoneEdt.setEnabled(false);
                codeRl.setVisibility(View.GONE);
                phoneExplanText.setText("手机号");
                titleView.setData("当前手机号");
                break;
            case VerifType_CurrentPhone_Verif:
                // The current-verify mode starts in the pale style, and setAffirmState switches it
                // to active once a code is typed.
                affirmText.setBackGroundColor("#fdbb6a").setText("下一步")
                        .setTextColor("#ffe1bd").setShadowColor("#fec57e").setShapeType(affirmText.ShapeType_RoundRect).ok();
                phoneEdt.setTextColor(context.getResources().getColor(R.color.c999999));
                phoneEdt.setEnabled(false);
                phoneExplanText.setText("原手机号");
                titleView.setData("验证原手机号");
                break;
            case VerifType_NewPhone_Verif:
                affirmText.setBackGroundColor("#fdbb6a").setText("提交")
                        .setTextColor("#ffe1bd").setShadowColor("#fec57e").setShapeType(affirmText.ShapeType_RoundRect).ok();
                phoneExplanText.setText("新手机号");
                titleView.setData("绑定新手机号");
                break;
            case VerifType_NormalPhone_Verif:
                affirmText.setBackGroundColor("#fdbb6a").setText("提交")
                        .setTextColor("#ffe1bd").setShadowColor("#fec57e").setShapeType(affirmText.ShapeType_RoundRect).ok();
                phoneExplanText.setText("手机号");
                titleView.setData("手机号");
                break;
        }
        return this;
    }

    @Override
    protected void setClickListener() {
        // Each mode runs its checks in order, and any failure returns before the listener is
        // reached. Example: in the normal mode with an invalid phone, the toast shows and neither
        // the code check nor affirm runs.
        affirmText.setOnClickListener((o) -> {
            switch (type) {
                case VerifType_CurrentPhone_Show:
                    if (listener != null)
                        listener.affirm(inputPhoneNum, null, null, null, null, null, null, this);
                    break;
                case VerifType_CurrentPhone_Verif:
                    // verifCodeEdt is given the digest from the last send; a false result stops
                    // the confirm here.
                    if (!verifCodeEdt.getVerCodeMd5(requestVerifCodeMd5)) return;
                    if (listener != null)
                        listener.affirm(inputPhoneNum, null, null, null, null, null, null, this);
                    break;
                case VerifType_NewPhone_Verif:
                    if (!Utils.isphone(inputPhoneNum)) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    if (!verifCodeEdt.getVerCodeMd5(requestVerifCodeMd5)) return;
                    if (listener != null)
                        listener.affirm(sendVerifCodeBtnText.getSendPhone(), null, null, null, null, null, null, this);
                    break;
                case VerifType_NormalPhone_Verif:
                    if (!Utils.isphone(inputPhoneNum)) {
                        showToast("请输入正确的手机号");
                        return;
                    }
                    if (!verifCodeEdt.getVerCodeMd5(requestVerifCodeMd5)) return;
                    if (listener != null)
                        listener.affirm(sendVerifCodeBtnText.getSendPhone(), null, null, null, null, null, null, this);
                    break;
            }
        });
        phoneEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the typed phone in sync so that sending, validation and styling all read
                // the latest value.
                inputPhoneNum = editable.toString();
                setAffirmState();
            }
        });
        verifCodeEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the typed code in sync for setAffirmState.
                inputVerifCode = editable.toString();
                setAffirmState();
            }
        });
        // Stores the digest reported after a send so the confirm handler can check the typed code
        // against it. Until a code is sent, it stays empty.
        sendVerifCodeBtnText.setSendVerCodeListener((md52) -> {
            requestVerifCodeMd5 = md52;
        }).setOnClickListener((o) -> {
            // Sends a code to whatever phone is currently typed.
            sendVerifCodeBtnText.sendVerifCode(inputPhoneNum);
        });
        setPopDissmissAfterListener(() -> {
            // On dismiss, calls onDestory on the send button.
            sendVerifCodeBtnText.onDestory();
        });
        titleView.setBackListener(() -> {
            //隐藏键盘
            Utils.keyBoradHide(verifCodeEdt, context);
            hidePop();
        });
    }

    /**
     * These three strings start empty and are changed only by the watchers, setPhone and the send
     * callback.
     */
    String inputPhoneNum = "";
    String inputVerifCode = "";
    String requestVerifCodeMd5 = "";

    public TMPhoneVerifPop setTitle(String title) {
        titleView.setData(title);
        return this;
    }

    public TMPhoneVerifPop setPhoneExplan(String text) {
        phoneExplanText.setText(text);
        return this;
    }

    /**
     * Only restyles the button; whether a click goes through is still decided by the checks in the
     * click handler. Example: in the current-verify mode, typing "1" as the code turns the button
     * active and clearing it turns it pale again. The new and normal modes also require
     * Utils.isphone to accept the phone.
     */
    private void setAffirmState() {
        switch (type) {
            case VerifType_CurrentPhone_Show:
                break;
            case VerifType_CurrentPhone_Verif:
                if (!(inputVerifCode == null || "".equals(inputVerifCode))) {
                    affirmText.setBackGroundColor("#ff910a").setTextColor("#fbebe0")
                            .setShadowColor("#fea73d").setShapeType(affirmText.ShapeType_RoundRect).ok();
                } else {
                    affirmText.setBackGroundColor("#fdbb6a").setTextColor("#ffe1bd")
                            .setShadowColor("#fec57e").setShapeType(affirmText.ShapeType_RoundRect).ok();
                }
                break;
            case VerifType_NewPhone_Verif:
                if (!(inputVerifCode == null || "".equals(inputVerifCode)) &&
                        Utils.isphone(inputPhoneNum)) {
                    affirmText.setBackGroundColor("#ff910a").setTextColor("#fbebe0")
                            .setShadowColor("#fea73d").setShapeType(affirmText.ShapeType_RoundRect).ok();
                } else {
                    affirmText.setBackGroundColor("#fdbb6a").setTextColor("#ffe1bd")
                            .setShadowColor("#fec57e").setShapeType(affirmText.ShapeType_RoundRect).ok();
                }
                break;
            case VerifType_NormalPhone_Verif:
                if (!(inputVerifCode == null || "".equals(inputVerifCode)) &&
                        Utils.isphone(inputPhoneNum)) {
                    affirmText.setBackGroundColor("#ff910a").setTextColor("#fbebe0")
                            .setShadowColor("#fea73d").setShapeType(affirmText.ShapeType_RoundRect).ok();
                } else {
                    affirmText.setBackGroundColor("#fdbb6a").setTextColor("#ffe1bd")
                            .setShadowColor("#fec57e").setShapeType(affirmText.ShapeType_RoundRect).ok();
                }
                break;
        }
    }

    @Override
    protected View getAnimBigView() {
        // No view is supplied for the base popup's animation hook.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_phone_verif_pop;
    }

    @Override
    protected int getPopHeight() {
        // The popup takes the full height.
        return ActionBar.LayoutParams.MATCH_PARENT;
    }
}
