/*
 * Collects a user's name, phone number or both in a full-height popup before a class signup. The
 * mode is set by setPhoneNumAndUserName from which values are already known, and it decides which
 * rows show, which inputs recolour the confirm button and which checks run on confirm. Sending a
 * code stores the phone number and a reply value, and a Handler counts down before another code
 * can be requested. Confirming uploads only the missing fields, saves each one locally when its
 * request answers, then calls the listener and closes without waiting for those requests.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;

/**
 *报名课程的时候输入手机号的pop
 * 
 *"0":只用手机验证码
 */

public class TMSignupClassInputUserInforPop extends TMBasePopWindow2 {

    EditText nameEdt;
    String nameStr="";

    EditText phoneEdt;
    String phoneStr="";

    EditText verifCodeEdt;
    String verifCodeStr="";
    /**
     * Set when a code is sent, so confirm uploads the number the code went to even if the field is
     * edited later.
     */
    String codePhoneStr="";//验证码发往的手机号

    TextView sendVerifText;//发送验证码

    String requestCodeStr="";//请求后台验证码MD5后的数值

    TextView affirmText;

    RelativeLayout closeRl;

    public LinearLayout bigLl;

    LinearLayout inputNameLl;

    LinearLayout inputPhoneLl;

    /**
     * The three mode values; each is the value popType holds while the popup asks for only the
     * phone, only the name, or both.
     */
    private final String inputPhone = "0";
    private final String inputUserName = "1";
    private final String inputPhoneAndUserName = "2";

    /**
     * Stays in both-fields mode unless setPhoneNumAndUserName picks another; it is read by the
     * text watchers, isCanAffirm and the confirm handler.
     */
    private String popType = inputPhoneAndUserName;


    /**
     * Seconds left on the resend countdown; isCanGetVerify is false while it runs so extra taps
     * send nothing.
     */
    private int time=60;
    private boolean isCanGetVerify=true;

    public TMSignupClassInputUserInforPop(Context context) {
        super(context);
    }

    public TMSignupClassInputUserInforPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSignupClassInputUserInforPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPopHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_signupup_class_input_user_infor_pop;
    }


    /**
     * An empty value means that field must be entered: both empty gives both-fields mode, only the
     * phone empty gives phone mode, and only the name empty gives name mode. If neither is empty,
     * popType keeps its last value. Uses the row layouts bound in initView, so it must run after
     * that.
     */
    public TMSignupClassInputUserInforPop setPhoneNumAndUserName(String phoneNum,String userName){
        if("".equals(phoneNum)&&"".equals(userName)){
            this.popType=inputPhoneAndUserName;
        }else if("".equals(phoneNum)){
            this.popType=inputPhone;
        }else if("".equals(userName)){
            this.popType=inputUserName;
        }
        // Both-fields mode hides nothing, so both rows stay visible.
        switch (popType){
            case inputPhone:
                inputNameLl.setVisibility(View.GONE);
                break;
            case inputUserName:
                inputPhoneLl.setVisibility(View.GONE);
                break;
        }
        return this;
    }

    @Override
    protected void initView() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        nameEdt=bind(R.id.singup_class_input_infor_name_edt);
        phoneEdt=bind(R.id.singup_class_input_infor_phone_edt);
        verifCodeEdt=bind(R.id.singup_class_input_infor_verif_edt);
        sendVerifText=bind(R.id.singup_class_input_infor_send_verif_code_text);
        affirmText=bind(R.id.singup_class_input_infor_affirm_text);
        closeRl=bind(R.id.singup_class_input_infor_close_rl);
        bigLl=bind(R.id.signup_class_input_user_infor_pop_big_ll);
        inputNameLl=bind(R.id.input_infor_pop_name_ll);
        inputPhoneLl=bind(R.id.input_infor_pop_phone_ll);
        // Only in name mode does the name decide the confirm button colour: orange when non-empty,
        // grey when empty.
        nameEdt.addTextChangedListener(new popTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                nameStr=editable.toString();
                if(inputUserName.equals(popType)) {
                    if (!"".equals(nameStr) && nameStr != null) {
                        affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_bottom_10yuanjiao_sold_bk);
                    } else {
                        affirmText.setBackgroundResource(R.drawable.tm_cccccc_bottom_10_yuanjiao_sold_bk);
                    }
                }

            }});
        // In phone mode and both-fields mode the button turns orange only when Utils.isphone
        // accepts the number, so in both-fields mode the name has no effect on the colour.
        phoneEdt.addTextChangedListener(new popTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                phoneStr=editable.toString();
                if(inputPhone.equals(popType)||inputPhoneAndUserName.equals(popType)) {
                    if (Utils.isphone(phoneStr)) {
                        affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_bottom_10yuanjiao_sold_bk);
                    } else {
                        affirmText.setBackgroundResource(R.drawable.tm_cccccc_bottom_10_yuanjiao_sold_bk);
                    }
                }
            }});
        verifCodeEdt.addTextChangedListener(new popTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                verifCodeStr=editable.toString();
            }});
    }

    @Override
    protected void setClickListener() {
        sendVerifText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty number, then format, then whether the countdown has
                // finished. A tap during the countdown does nothing and shows no message.
                if(!"".equals(phoneStr)&&phoneStr!=null) {
                    if(Utils.isphone(phoneStr)) {
                        if(isCanGetVerify) {
                            // Starts the countdown at once, before the request returns, which
                            // blocks another tap straight away.
                            handler.sendEmptyMessage(0);
                            codePhoneStr=phoneStr;
                            new TMRequestConnectorUtil().postSMSVerificationCode(phoneStr, new TMOneStateListener() {
                                @Override
                                public void result(Object result) {
                                    // The reply is kept only while the popup is still the current
                                    // one; isCanAffirm later compares it with the MD5 of the typed
                                    // code.
                                    if(popIsCurrent) {
                                        requestCodeStr = (String) result;
                                    }
                                }
                            });
                        }
                    }else {
                        showToast("请输入正确的手机号");
                    }
                }else {
                    showToast("请输入手机号");
                }
            }
        });

        affirmText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens without a listener; isCanAffirm shows its own message when a
                // check fails.
                if(listener!=null&&isCanAffirm()){
                    Utils.keyBoradHide(nameEdt,context);
                    final TMShareSqlUtils tmsp=TMShareSqlUtils.getIntance(context);
                    // Phone mode and both-fields mode upload codePhoneStr, and the local
                    // "phoneNum" value is set only when that request answers.
                    if(!inputUserName.equals(popType)) {
                    new TMRequestConnectorUtil().postUpdateUserInfo(getUserId(), null, null, null, null, codePhoneStr
                            , null, null, null, null, null, null, null, null, null, null, null, new TMOneStateListener() {
                                @Override
                                public void result(Object result) {
                                    tmsp.setString("phoneNum",codePhoneStr);
                                }
                            });
                    }

                    // Name mode and both-fields mode upload the name in a separate request, so
                    // both-fields mode sends two requests.
                    if(!inputPhone.equals(popType)) {
                    new TMRequestConnectorUtil().postUpdateUserInfo(getUserId(), null, null, null, nameStr, null
                            , null, null, null, null, null, null, null, null, null, null, null, new TMOneStateListener() {
                                @Override
                                public void result(Object result) {
                                    tmsp.setString("name",nameStr);
                                }
                            });
                    }
                    // Runs right after the requests are sent, so the listener may be called before
                    // either local save happens.
                    listener.affirm(null,null,null,null,null,null,null,TMSignupClassInputUserInforPop.this);
                    hidePop();
                }
            }
        });

        closeRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.keyBoradHide(nameEdt,context);
                hidePop();
            }
        });

        // Opens the keyboard on the name field as soon as the listeners are set.
        Utils.keyBoradPop(nameEdt,context);

        // Clears any pending countdown tick when the popup is dismissed, so the Handler stops
        // rescheduling itself.
        setPopDissmissAfterListener(new PopDissmissAfterListener() {
            @Override
            public void dissmissAfter() {
                handler.removeMessages(0);
            }
        });
    }
    /**
     * Returns at the first failed check for the current mode, showing its message. A typed code
     * counts as correct only if its MD5 equals the stored reply, so it fails while requestCodeStr
     * is still empty because no reply has arrived.
     */
    private boolean isCanAffirm(){
        switch (popType){
            case inputPhoneAndUserName:
                if("".equals(nameStr)||nameStr==null){
                    showToast("请输入姓名");
                    return false;
                }else if("".equals(phoneStr)||phoneStr==null){
                    showToast("请输入手机号");
                    return false;
                }else if(!Utils.isphone(phoneStr)){
                    showToast("请输入正确的手机号");
                    return false;
                }else if("".equals(verifCodeStr)){
                    showToast("请输入验证码");
                    return false;
                }else if(!TMMD5Util.MD5Encode(verifCodeStr).equals(requestCodeStr)){
                    showToast("请输入正确的验证码");
                    return false;
                }
                break;
            case inputUserName:
                if("".equals(nameStr)||nameStr==null){
                    showToast("请输入姓名");
                    return false;
                }
                break;
            case inputPhone:
                 if("".equals(phoneStr)||phoneStr==null){
                    showToast("请输入手机号");
                    return false;
                }else if(!Utils.isphone(phoneStr)){
                    showToast("请输入正确的手机号");
                    return false;
                }else if("".equals(verifCodeStr)){
                    showToast("请输入验证码");
                    return false;
                }else if(!TMMD5Util.MD5Encode(verifCodeStr).equals(requestCodeStr)){
                    showToast("请输入正确的验证码");
                    return false;
                }
                break;
        }
        return true;
    }


    /**
     * Each message 0 shows the current seconds, lowers time and posts itself again one second
     * later. Starting at 60, the label shows 60 down to 1, then the tick after 1 restores the send
     * label and lets codes be requested again. If the popup is not current, the tick stops without
     * rescheduling.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:

                    if(popIsCurrent) {
                        if (time == 0) {
                            sendVerifText.setText("发送验证码");
                            isCanGetVerify=true;
                            time=60;
                        }else{
                            isCanGetVerify=false;
                            sendVerifText.setText("重发(" + time + ")");
                            time--;
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    break;
            }
        }
    };

}
