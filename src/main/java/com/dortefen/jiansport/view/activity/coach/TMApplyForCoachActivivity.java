/*
 * Runs the screen where a user applies to become a coach. Text watchers copy the name, phone,
 * ID-number and code fields into string fields, and one click handler drives SMS code requests,
 * sport selection, the agreement link and checkbox, and submission. Requests go to the presenter
 * made in getBasePresenter, and results arrive through the view callbacks postSMSVerificationCode,
 * getSportTypeList and postApplyTeacher. A Handler counts down sixty seconds after each code
 * request and blocks new requests meanwhile. Submission passes through isCanApplyFor; on success
 * the app refreshes stored user data and opens the check screen.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.presenter.TMApplyForCoachPresenter;
import com.dortefen.jiansport.utils.IDCard;
import com.dortefen.jiansport.utils.TMMD5Util;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMApplyForCoachView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.text.ParseException;
import java.util.List;

public class TMApplyForCoachActivivity extends TMBaseActivity implements View.OnClickListener, ITMApplyForCoachView {
    EditText nameEdt;
    EditText phoneEdt;
    EditText idNumEdt;
    EditText verCodeEdt;
    TextView getVerText;
    TextView affrimText;
    TextView selectSportIconText;
    TextView selectSportTypeText;
    LinearLayout selectSportll;
    TextView xieYiSelectText;
    LinearLayout xieYiExplanLl;
    RelativeLayout backRl;
    RelativeLayout selectSportRl;
    TextView agreeXieYiText;

    /**
     * Null until getBasePresenter runs, and onClick uses it for both the code request and the
     * submission.
     */
    TMApplyForCoachPresenter applyForCoachPresenter;

    String nameStr = "";
    String phoneStr = "";
    String idNumStr = "";
    String verCodeStr = "";
    /**
     * Holds the selected sport ids; an empty value makes isCanApplyFor reject the form.
     */
    String sportIdsStr = "";
    String requestCodeStr = "";//服务器传回验证码
    /**
     * This number, not phoneStr, is what gets submitted, so the application always carries the
     * number the code went to.
     */
    String codePhoneStr = "";//验证码发往的手机号
    /**
     * Flipped by each tap on the agreement box; isCanApplyFor requires it to be true.
     */
    private boolean isAgreeXieYi = false;

    /**
     * Seconds left in the countdown; set back to 60 on each code request.
     */
    private int time = 60;
    /**
     * False while the countdown runs, so taps on the code button are ignored until it ends.
     */
    private boolean isCanGetVerify = true;

    //验证码倒计时，每秒刷新一次
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // When the count reaches zero the label and color are restored and no further
                    // tick is scheduled, which ends the loop.
                    if (time == 0) {
                        getVerText.setText("获取验证码");
                        getVerText.setTextColor(getResources().getColor(R.color.c39414d));
                        isCanGetVerify = true;
                    } else {
                        isCanGetVerify = false;
                        getVerText.setText("重新发送(" + time + ")");
                        getVerText.setTextColor(getResources().getColor(R.color.c999999));
                        // Decrements after drawing and reschedules itself one second later, so the
                        // label reads 60, 59, down to 1, then the zero tick restores it.
                        time--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public TMBasePresenter getBasePresenter() {
        // Kept in a field because onClick calls the presenter directly rather than through the
        // base class.
        applyForCoachPresenter = new TMApplyForCoachPresenter(this, this);
        return applyForCoachPresenter;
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
        return R.layout.tm_apply_for_coach_activivity_activity;
    }

    @Override
    public void initView() {
        nameEdt = (EditText) bind(R.id.apply_for_coach_name_edt);
        phoneEdt = (EditText) bind(R.id.apply_for_coach_phone_edt);
        idNumEdt = (EditText) bind(R.id.apply_for_coach_idnum_edt);
        verCodeEdt = (EditText) bind(R.id.apply_for_coach_verification_code_edt);
        getVerText = (TextView) bind(R.id.apply_for_coach_verification_code_text);
        affrimText = (TextView) bind(R.id.apply_for_coach_affirm_text);
        selectSportIconText = (TextView) bind(R.id.apply_for_coach_sport_icon_text);
        selectSportTypeText = (TextView) bind(R.id.apply_for_coach_sport_type_text);
        selectSportll = (LinearLayout) bind(R.id.apply_for_coach_sport_ll);
        xieYiSelectText = (TextView) bind(R.id.apply_for_coach_agree_xieyi_text);
        xieYiExplanLl = (LinearLayout) bind(R.id.apply_for_coach_xie_yi_ll);
        backRl = (RelativeLayout) bind(R.id.tm_apply_for_coach_show_back_rl);
        selectSportRl = (RelativeLayout) bind(R.id.apply_for_coach_select_sport_rl);
        agreeXieYiText = (TextView) bind(R.id.apply_for_coach_agree_xieyi_text);

        getVerText.setOnClickListener(this);
        xieYiSelectText.setOnClickListener(this);
        xieYiExplanLl.setOnClickListener(this);
        affrimText.setOnClickListener(this);
        backRl.setOnClickListener(this);
        selectSportRl.setOnClickListener(this);
        agreeXieYiText.setOnClickListener(this);

        // Each watcher keeps its string field in step with its view, so isCanApplyFor reads the
        // strings and not the views.
        nameEdt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                nameStr = editable.toString();
            }
        });

        phoneEdt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                phoneStr = editable.toString();
            }
        });

        idNumEdt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                idNumStr = editable.toString();
            }
        });

        verCodeEdt.addTextChangedListener(new TextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                verCodeStr = editable.toString();
            }
        });

        Utils.keyBoradPop(nameEdt,this);
    }

    @Override
    public void postSMSVerificationCode(String code) {
        // Stored exactly as returned; isCanApplyFor compares it with the MD5 of the typed code,
        // never with the raw code.
        requestCodeStr = code;
    }

    @Override
    public void getSportTypeList(List<TMSportCategoryVo> sportCategoryVos) {
        // Only the first category is used as a default selection; a null or empty list leaves the
        // label and ids unchanged, and the picker can later replace them.
        if (sportCategoryVos != null && sportCategoryVos.size() > 0) {
            sportIdsStr = sportCategoryVos.get(0).getSportTypeId();
            selectSportTypeText.setText(sportCategoryVos.get(0).getTitle());
        }
    }

    @Override
    public void postApplyTeacher(TMCoachStudentMoudleVo tmCoachStudentMoudleVo) {
        //刷新本地保存的用户信息
        new TMRequestConnectorUtil().getUserInfo(getUserId_2(), new TMOneStateListener() {
            @Override
            public void result(Object o) {
                Utils.saveUserDataToSP((TMUserVo) o);
            }
        });
        Intent intent = new Intent(this, TMApplyForCoachCheckActivity.class);
        // The new teacher id from the response is handed to the check screen.
        intent.putExtra("Para_CoachId", tmCoachStudentMoudleVo.getTeacherId());
        startActivity(intent);
        TMPageAnimUtils.skipDefailAnim(this);
        finish();
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tm_apply_for_coach_show_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.apply_for_coach_verification_code_text:
                if (isCanGetVerify) {
                    // Reads the view directly so the check uses exactly what is on screen at tap
                    // time.
                    phoneStr = phoneEdt.getText().toString();
                    if (Utils.isphone(phoneStr)) {
                        Utils.viewClickBigAnim(this, getVerText);
                        codePhoneStr = phoneStr;
                        applyForCoachPresenter.postSMSVerificationCode(phoneStr);
                        // The message is queued on the main looper and handled only after this
                        // click returns, so time is already reset to 60 when the first tick draws.
                        handler.sendEmptyMessage(0);
                        time = 60;
                    } else {
                        showToast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.apply_for_coach_select_sport_rl:
                // The current label is passed in as the prior selection; the confirm callback
                // overwrites both the ids and the label, with at most three sports allowed.
                new TMSelectSportPop(this).setSelectSportsStr(selectSportTypeText.getText().toString())
                        .setTMMineSelectSportPopAffirmListener((sportTitlesStr, sportIdsStr) -> {
                            this.sportIdsStr = sportIdsStr;
                            selectSportTypeText.setText(sportTitlesStr);
                        })
                        .setMaxSelectNum(3)
                        .setSelectType("3")
                        .setData()
                        .showPop(getBigView());
                break;
            case R.id.apply_for_coach_xie_yi_ll:
                Intent jumpIntent = new Intent(this, TMOtherX5WebActivity.class);
                // The web screen gets the page type, the protocol address from app config and a
                // title as extras.
                jumpIntent.putExtra("Para_Page_Type", "0");
                jumpIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getTeacherProtocolUrl());
                jumpIntent.putExtra("Para_Page_Title", "评价");
                startActivity(jumpIntent);
                TMPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.apply_for_coach_agree_xieyi_text:
                // The background reflects the state before the flip, so the box shows selected
                // exactly when the flag becomes true.
                if (isAgreeXieYi) {
                    agreeXieYiText.setBackgroundResource(R.mipmap.kuang_unselect);
                } else {
                    agreeXieYiText.setBackgroundResource(R.mipmap.kuang_select);
                }
                isAgreeXieYi = !isAgreeXieYi;
                break;
            case R.id.apply_for_coach_affirm_text:
                Utils.viewClickBigAnim(this, affrimText);
                // The press animation plays even when validation fails; only a passing form
                // reaches the presenter.
                if (isCanApplyFor()) {
                    applyForCoachPresenter.postApplyTeacher(nameStr, codePhoneStr, idNumStr, sportIdsStr, getUserId_2());
                }
                break;
        }
    }

    /**
     * Empty stubs for the two unused callbacks, so each watcher above overrides only
     * afterTextChanged.
     */
    private abstract class TextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler stops touching views after the screen is
        // gone.
        handler.removeMessages(0);
    }

    /**
     * Checks run in a fixed order: name, ID number, phone, code, sport, agreement. The first
     * failure shows its toast and returns false; for example, an empty name returns at once with
     * the name prompt even if every other field is also wrong.
     */
    public boolean isCanApplyFor() {
        if (!"".equals(nameStr) && nameStr != null) {
            if (!"".equals(idNumStr) && idNumStr != null) {
                if (!"".equals(idNumStr) && idNumStr != null) {
                    try {
                        // A ParseException from the ID validator is treated the same as a failed
                        // check.
                        if (!IDCard.IDCardValidate(idNumStr)) {
                            showToast("请输入正确的身份证号");
                            return false;
                        }
                    } catch (ParseException e) {
                        showToast("请输入正确的身份证号");
                        e.printStackTrace();
                        return false;
                    }
                }
                // This tests the typed phone, while the submission uses codePhoneStr; both pass
                // only when the user has requested a code.
                if (!"".equals(phoneStr) && phoneStr != null) {
                    if (!Utils.isphone(phoneStr)) {
                        showToast("请输入正确的手机号");
                        return false;
                    } else {
                        // The typed code is hashed and compared with the server value, so a code
                        // typed before any request, or for an earlier request, fails here.
                        if (!TMMD5Util.MD5Encode(verCodeStr).equals(requestCodeStr)) {
                            showToast("请输入正确的验证码");
                            return false;
                        }
                        if (sportIdsStr == null || "".equals(sportIdsStr)) {
                            showToast("请选择运动类别");
                            return false;
                        }
                        if (!isAgreeXieYi) {
                            showToast("请仔细阅读用户协议");
                            return false;
                        }
                        return true;
                    }
                } else {
                    showToast("请输入手机号");
                    return false;
                }
            } else {
                showToast("请输入身份证号");
                return false;
            }
        } else {
            showToast("请输入姓名");
            return false;
        }
    }
}
