/*
 * Runs the sign-up form page for one activity, started with a serialized TMActivityVo whose
 * sign-up options arrive as a JSON string. initData parses those options and works out the fee to
 * pay, either from intent extras or from the first option's fee entries. initView then builds the
 * form list according to the sign-up way. The confirm button reads the form back as JSON, checks
 * it, and then takes one of two paths: a paid sign-up asks the server to recompute the fee and
 * then opens the payment page, while a free sign-up is posted directly after a confirmation
 * dialog. A touch outside the focused text field also hides the soft keyboard.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.TMTextChangeAfterListener;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.vo.TMOutTradeNoVo;
import com.dortefen.jiansport.expand.view.activity.TMBaoMingListView;
import com.dortefen.jiansport.moudle.common.util.TMRequestUtil;
import com.dortefen.jiansport.tmFrame.callBack.WYListener;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.tmFrame.vo.WYRequestData;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.TMActivitySuccessActivity;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromActivityActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsFeeVo;
import com.dortefen.jiansport.vo.sigupOptions.TMSignupOptionsVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * State is filled in by initData in onCreate and read later by the click handlers, so every field
 * set there must be ready before initView wires the buttons.
 */
public class TMBaoMingActivity extends TMBaseActivity2 {

    private final String TAG = "报名填写信息页面";
    EditText biezhuEdt;
    LinearLayout bigLl;
    EditText teamNameEdt;
    TextView teamNameText;
    RelativeLayout teamNameRl;
    RelativeLayout backRl;
    TextView affrimText;
    TMBaoMingListView listView;
    /**
     * Starts as the options parsed from the intent and is passed to the list. On a paid confirm it
     * is replaced by the options parsed from the list's JSON.
     */
    List<TMSignupOptionsVo> signupOptionsVos;
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Main-thread handler used to delay the confirm logic and the label color reset.
     */
    Handler handler = new Handler();
    /**
     * Set to true only for sign-up way "2". It decides whether an empty team name blocks the
     * confirm.
     */
    boolean isTeam = false;
    /**
     * Updated by the remark field's text watcher and sent along with both the free sign-up and the
     * payment page.
     */
    String biezhuStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_bao_ming_activity);
        // initData has to run first because initView reads tmActivityVo and signupOptionsVos, and
        // onCreate stops early when no options were parsed.
        initData();
        // With no sign-up options there is no form to fill in: the error toast is shown and the
        // page closes.
        if (signupOptionsVos == null || signupOptionsVos.size() == 0) {
            finish();
            return;
        }
        initView();
    }

    TMActivityVo tmActivityVo;
    /**
     * These keys read the people counts and total from the previous page when the page type is
     * "2", and Para_Pay_Fee also carries the fee on to the payment page.
     */
    public static final String Para_PeopleType1Num = "Para_PeopleType1Num";
    public static final String Para_PeopleType2Num = "Para_PeopleType2Num";
    public static final String Para_Pay_Fee = "Para_Pay_Total_Fee";
    private String peopleType1Num, peopleType2Num;
    /**
     * The fee is held as a decimal string, where "0" means free. It stays null when initData takes
     * one of its error returns, and the confirm handler reports that with a toast.
     */
    private String userFinalNeedPayFee;

    private void initData() {
        // The activity object is expected in the intent under this key, and its sign-up options
        // JSON drives the whole page.
        tmActivityVo = (TMActivityVo) getIntent().getSerializableExtra("Para_TMActivityVo");
        String json = tmActivityVo.getSignupOptions();
        // With an empty JSON string signupOptionsVos stays null, so onCreate closes the page after
        // the toast.
        if (!"".equals(json)) {
            signupOptionsVos = (List<TMSignupOptionsVo>) new Gson().fromJson(json, new TypeToken<List<TMSignupOptionsVo>>() {
            }.getType());
            String type = getIntent().getStringExtra("Para_Page_Type");
            // Page type "2" takes the two people counts and the already calculated total from the
            // extras instead of computing a fee here.
            if ("2".equals(type)) {
                peopleType1Num = getIntent().getStringExtra(Para_PeopleType1Num);
                peopleType2Num = getIntent().getStringExtra(Para_PeopleType2Num);
                userFinalNeedPayFee = getIntent().getStringExtra(Para_Pay_Fee);
                TMLogUtils.d(TAG, "费用合计传递 费用：" + userFinalNeedPayFee);
                // A missing or empty total becomes "0". Any total whose integer part is 0 is also
                // normalised, so "0.5" and "0.00" both become "0".
                if (userFinalNeedPayFee == null || "".equals(userFinalNeedPayFee)) {
                    userFinalNeedPayFee = "0";
                } else {
                    if ((int) Double.parseDouble(userFinalNeedPayFee) == 0) {
                        userFinalNeedPayFee = "0";
                    }
                }
                TMLogUtils.d(TAG, "费用合计传递 费用2：" + userFinalNeedPayFee);
            } else {
                // Every other page type derives the fee from the first option's fee list, or from
                // an empty list when there is no option.
                List<TMSignupOptionsFeeVo> signupFeeList = signupOptionsVos.size() > 0 ? signupOptionsVos.get(0).getSignupFeeList() : new ArrayList<TMSignupOptionsFeeVo>();
                //是否存在 feeType 为 2 的报名费用条目
                boolean isExisteFeeTiao = false;
                List<TMSignupOptionsFeeVo> optionsFeeVoList = new ArrayList<>();
                // Collects every fee entry whose feeType is "2".
                for (int i = 0; i < signupFeeList.size(); i++) {
                    String feeType = signupFeeList.get(i).getFeeType();
                    if ("2".equals(feeType)) {
                        isExisteFeeTiao = true;
                        optionsFeeVoList.add(signupFeeList.get(i));
                    }
                }
                if (isExisteFeeTiao) {
                    // Each += narrows the sum back to int. For entry fees "10.5" and "20", fee
                    // goes 0 → 10 → 30, and the stored text is "30".
                    int fee = 0;
                    for (int i = 0; i < optionsFeeVoList.size(); i++) {
                        fee += Utils.getDouble(optionsFeeVoList.get(i).getFee());
                    }
                    userFinalNeedPayFee = "" + fee;
                } else {
                    // When no feeType "2" entry exists, the first entry of the first option
                    // supplies the fee. An empty option list, an empty fee list, or an empty fee
                    // string each shows the error toast and returns with the fee still null.
                    if (signupOptionsVos.size() > 0) {
                        if (signupOptionsVos.get(0).getSignupFeeList() != null && signupOptionsVos.get(0).getSignupFeeList().size() != 0) {
                            if ("".equals(signupOptionsVos.get(0).getSignupFeeList().get(0).getFee())) {
                                showToast("抱歉出错了-- 1");
                                TMLogUtils.umError("报名 获取单人或团队 报名费用出问题 activityId:" + tmActivityVo.getActivityId() + "");
                                return;
                            } else {
                                userFinalNeedPayFee = signupOptionsVos.get(0).getSignupFeeList().get(0).getFee();
                            }
                        } else {
                            showToast("抱歉出错了-- 1");
                            TMLogUtils.umError("报名 获取单人或团队 报名费用出问题 activityId:" + tmActivityVo.getActivityId() + "");
                            return;
                        }
                    } else {
                        showToast("抱歉出错了-- 1");
                        TMLogUtils.umError("报名 获取单人或团队 报名费用出问题 activityId:" + tmActivityVo.getActivityId() + "");
                        return;
                    }
                }
                // The first entry's fee may itself be null, and that case falls back to "0" here.
                if (userFinalNeedPayFee == null || "".equals(userFinalNeedPayFee)) {
                    userFinalNeedPayFee = "0";
                }
            }
        } else {
            showToast("抱歉出错了-- 0");
            TMLogUtils.umError("报名 option json 为空");
        }
    }

    public void initView() {
        backRl = (RelativeLayout) findViewById(R.id.baoming_back_rl);
        bigLl = (LinearLayout) findViewById(R.id.tm_bao_ming_activity);
        affrimText = (TextView) findViewById(R.id.baoming_affirm_text);
        listView = (TMBaoMingListView) findViewById(R.id.baoming_listview);
        teamNameText = (TextView) findViewById(R.id.baoming_team_name_text);
        teamNameEdt = (EditText) findViewById(R.id.baoming_team_name_edt);
        // Prefills the team name field from the activity's team title when one is given.
        if (!"".equals(tmActivityVo.getTeamTitle())) {
            teamNameEdt.setText(tmActivityVo.getTeamTitle());
        }
        teamNameRl = (RelativeLayout) findViewById(R.id.baoming_team_name_rl);
        biezhuEdt = (EditText) findViewById(R.id.baoming_beizhu_edt);
        biezhuEdt.addTextChangedListener(new TMTextChangeAfterListener() {
            @Override
            public void afterTextChanged(Editable s) {
                biezhuStr = s.toString();
            }
        });

        // The back button closes the page with the slide-to-bottom animation, the same way the
        // hardware back key does.
        backRl.setOnClickListener(v -> {
            TMBaoMingActivity.this.finish();
            WYPageAnimUtils.closeToBottom(this);
        });

        affrimText.setOnClickListener(v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_singup_input_infor.get("event_signUp_click"), getPageLabel());
            Utils.viewClickBigAnim(this, affrimText);
            // Focus is cleared on the list fields and the remark field first. The form JSON is
            // then read 150 ms later on the handler.
            listView.edtClearFocus();
            biezhuEdt.clearFocus();
            handler.postDelayed(() -> {
                String json = listView.getJson();
                // The list signals invalid input by returning JSON that contains this marker text
                // followed by a row index. The text after the 4-character marker is parsed; for
                // example, a trailing "3" scrolls to position 3. A parse failure leaves the index
                // at 0, and then nothing scrolls.
                if (json.contains("小边帅比")) {
                    //移动到第几个
                    int del = 0;
                    try {
                        del = Integer.parseInt(json.substring(json.indexOf("小边帅比") + 4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (del != 0) {
                        listView.scrollToPosition(del);
                    }
                } else {
                    //验证团队名称
                    String teamName = null;
                    // Only team sign-up needs a name. When it is empty, a toast appears and the
                    // label turns red and blinks.
                    if (isTeam) {
                        teamName = teamNameEdt.getText().toString();
                        if (teamName == null || "".equals(teamName)) {
                            showToast("请填写团队名称");
                            startAnim(teamNameText);
                            return;
                        }
                    }
                    String activityId = tmActivityVo.getActivityId();
                    tmActivityVo.getTitle();
                    if (userFinalNeedPayFee == null) {
                        showToast("抱歉出错了-- 1");
                        return;
                    }
                    //最终需要支付的费用
                    if (!"0".equals(userFinalNeedPayFee) && (int) Double.parseDouble(userFinalNeedPayFee) != 0) {//收费
                        hideLoad();
                        //转json
                        signupOptionsVos = (List<TMSignupOptionsVo>) new Gson().fromJson(json, new TypeToken<List<TMSignupOptionsVo>>() {
                        }.getType());
                        // For ways "1" and "2", every fee entry is reset to count 0 and
                        // unselected. Then only the first option's first entry is set to count 1
                        // and selected, so the fee is requested for a single entry.
                        if ("1".equals(tmActivityVo.getSignupWays()) || "2".equals(tmActivityVo.getSignupWays())) {
                            for (int i = 0; i < signupOptionsVos.size(); i++) {
                                for (int j = 0; j < signupOptionsVos.get(i).getSignupFeeList().size(); j++) {
                                    signupOptionsVos.get(i).getSignupFeeList().get(j).setNum("0");
                                    signupOptionsVos.get(i).getSignupFeeList().get(j).setSelect(false);
                                }
                            }
                            signupOptionsVos.get(0).getSignupFeeList().get(0).setNum("1");
                            signupOptionsVos.get(0).getSignupFeeList().get(0).setSelect(true);
                        }
                        // The edited options are serialized back onto the activity object, because
                        // requestActivitySignupFee reads them from there.
                        tmActivityVo.setSignupOptions(new Gson().toJson(signupOptionsVos));
                        //重新请求费用
                        String finalTeamName = teamName;
                        // The payment page opens only from the success callback, using the fee the
                        // server returned. A failed request leaves the user on this page with
                        // nothing shown.
                        requestActivitySignupFee(tmActivityVo, (vo) -> {
                            userFinalNeedPayFee = vo.getFee();
                            //跳转支付页面
                            Intent intent = new Intent(this, TMZhiFuFromActivityActivity.class);
                            //需要支付的费用
                            intent.putExtra("Para_NeedPayFee", userFinalNeedPayFee);
                            intent.putExtra(Para_Pay_Fee, userFinalNeedPayFee);
                            //报名团队名称
                            intent.putExtra("Para_BaoMing_Team_Name", finalTeamName);
                            //信息
                            intent.putExtra("Para_TMActivityVo", tmActivityVo);
                            intent.putExtra("Para_BeiZhu", biezhuStr);
                            startActivity(intent);
                            WYPageAnimUtils.skipDefailAnim(this);
                            TMBaoMingActivity.this.finish();
                        });
                    } else if (!"".equals(userFinalNeedPayFee)) {//不收费
                        //报名
                        String finalTeamName = teamName;
                        // Nothing is posted until the user confirms the dialog.
                        new TMSystemDialog(this, getResources().getString(R.string.system_dialog_title), "是否确认报名", "确认")
                                .setAffirmClickListener(() -> {
                                    showLoading(bigLl, "报名中...");
                                    // Sends the activity id, user id, the raw form JSON, the team
                                    // name and the remark, and shows a loading overlay on the root
                                    // layout while it runs.
                                    presenter.postActivitySignup(activityId, getUserId_2(), json, "1", finalTeamName, biezhuStr, new TMListener<TMOutTradeNoVo>() {
                                        @Override
                                        public void success(TMOutTradeNoVo tmOutTradeNoVo) {
                                            //umeng
                                            TMUmengHelper.countIncident(TMBaoMingActivity.this, "activity_free_singup_success");
                                            hideLoad();
                                            WYToast.showShortToast(TMBaoMingActivity.this, "报名成功");
                                            Intent intent = new Intent(TMBaoMingActivity.this, TMActivitySuccessActivity.class);
                                            intent.putExtra("Para_Page_Title", "报名成功");
                                            intent.putExtra("Para_TMActivityVo", tmActivityVo);
                                            startActivity(intent);
                                            WYPageAnimUtils.finishDefailAnim(TMBaoMingActivity.this);
                                            TMBaoMingActivity.this.finish();
                                            // Also closes the fee calculation page through its
                                            // static reference when that reference is set, so the
                                            // user is not taken back to it.
                                            if (TMCalculateFeeActivity.activity != null) {
                                                TMCalculateFeeActivity.activity.finish();
                                            }
                                        }

                                        @Override
                                        public void failed(String msg) {
                                            // Both failure paths only remove the loading overlay,
                                            // so the user can try again from the same form.
                                            hideLoad();
                                        }

                                        @Override
                                        public void error(String msg) {
                                            hideLoad();
                                        }
                                    });
                                })
                                .show();
                    }
                }
            }, 150);
        });

        // The sign-up way picks the list layout. Way "1" shows one entry with no team field. Way
        // "2" shows the team field and as many entries as the team member count. Way "3" uses the
        // two people counts from the extras, which must parse as integers.
        if ("1".equals(tmActivityVo.getSignupWays())) {

            teamNameRl.setVisibility(View.GONE);
            listView.initView(this.signupOptionsVos, tmActivityVo.getSignupWays(), 1);

        } else if ("2".equals(tmActivityVo.getSignupWays())) {

            teamNameRl.setVisibility(View.VISIBLE);
            isTeam = true;
            listView.initView(this.signupOptionsVos, tmActivityVo.getSignupWays(), Integer.parseInt(tmActivityVo.getTeamMemberNum()));

        } else if ("3".equals(tmActivityVo.getSignupWays())) {

            teamNameRl.setVisibility(View.GONE);
            listView.initView(this.signupOptionsVos, tmActivityVo.getSignupWays(), Integer.parseInt(peopleType1Num), Integer.parseInt(peopleType2Num));

        }
    }

    /**
     * The text turns red and its alpha steps through three fade-outs over 300 ms. A handler call
     * after the same 300 ms sets the color back to black.
     */
    public void startAnim(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.red));
        ObjectAnimator alpha = new ObjectAnimator();
        alpha = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f, 1f, 0f, 1f, 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the page with the slide-down animation and returns false. All
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TMBaoMingActivity.this.finish();
            WYPageAnimUtils.closeToBottom(this);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * * 把事件消息分发给所有的view
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press-down event can hide the keyboard, and only when the focused view is an
        // EditText and the touch falls outside it. Any other event goes to the window first and
        // then to onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                //收起键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 如果不是按下事件，交给Window处理
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * * 判定当前是否需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The bounds are compared strictly. For a field at left 10 with width 100, a touch at x =
        // 10 or x = 110 counts as outside and hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this page's label to the Umeng helper whenever the page is shown.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    public String getPageLabel() {
        return "page_activity_singup_input_infor";
    }

    /**
     * Posts the activity id, the options JSON after passing it through Utils.uRLEncoderJiaMi, and
     * the current user id. The listener runs only when the response is non-null and the page has
     * not been destroyed. A failure is ignored, and the listener is not called.
     */
    private void requestActivitySignupFee(TMActivityVo vo, TMOneStateListener<TMActivityVo> listener) {
        TMLogUtils.d("活动支付金额计算-signupOptions：", vo.getSignupOptions());
        new TMRequestUtil().postSignupActivityFee(new WYRequestData()
                .setKV("activityId", vo.getActivityId())
                .setKV("signupOptions", Utils.uRLEncoderJiaMi(vo.getSignupOptions()))
                .setKV("userId", TMUserInfor.getInstance().getUserId())
                , new WYListener<TMActivityVo>() {
                    @Override
                    public void success(TMActivityVo object) {
                        if (listener != null && object != null && !isDestory) {
                            listener.result(object);
                        }
                    }

                    @Override
                    public void fail(String s, Throwable throwable) {
                    }
                });
    }

}
