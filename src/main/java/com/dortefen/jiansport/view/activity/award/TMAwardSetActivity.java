/*
 * Lets the user set how many prizes an activity awards, capped by the activity's sign-in count.
 * The activity id, sign-in count and sign-up count come from intent extras, and both counts fall
 * back to "0" when missing or empty. On confirm, the typed number is checked against the sign-in
 * count. A valid number opens a confirmation dialog whose affirm button sends it through the
 * presenter, and an invalid one shows a toast and blinks the input red. About 800 ms after setup
 * the input takes focus and the soft keyboard is requested.
 */
package com.dortefen.jiansport.view.activity.award;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.presenter.TMCreateAwardPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.wy.umlibrary.TMUmengHelper;

import java.util.regex.Pattern;

/**
 * 获奖设置的页面
 */
public class TMAwardSetActivity extends TMBaseActivity {

    //传递过来的活动id
    public static final String ACTIVITY_ID = "ActivityId";
    //设置签到人数
    public static final String QianDaoNum = "qianDaoNum";
    //设置报名人数
    public static final String JoinNum = "joinNum";
    /**
     * Prefix for every debug log line written by this page.
     */
    private final String TAG = "(获奖设置页)-";
    /**
     * Built at field initialisation with this activity, so it exists before initView wires the
     * confirm button that uses it.
     */
    TMCreateAwardPresenter presenter = new TMCreateAwardPresenter(this);
    //活动id
    String activityId = "";
    //常用控件
    RelativeLayout backRl;
    EditText edt;
    TextView numText;
    TextView affirmText;
    private String qianDaoNum;
    private String joinNum;

    @Override
    public int getLayoutResId() {
        return R.layout.tm_create_award_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_activity_award_set";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public void initView() {

        backRl = bind(R.id.award_set_back_rl);
        edt = bind(R.id.award_set_edt);
        numText = bind(R.id.award_set_people_num_text);
        affirmText = bind(R.id.award_set_affirm_text);

        // Closes the page and then applies the shared exit animation, the same pair used after a
        // successful submit.
        backRl.setOnClickListener(v -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });

        affirmText.setOnClickListener(v -> {

            // The click is recorded for statistics before any validation, so rejected and empty
            // inputs are counted too.
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_award_set.get("event_affirm_click"), "page_activity_award_set");
            final String s = edt.getText().toString().trim();
            if (!"".equals(s)) {
                // qianDaoNum is never null here because initView defaults it to "0" before any
                // click can happen. Example: with 5 sign-ins, "3" passes and opens the dialog,
                // while "6" or "0" falls to the else branch.
                if (isNumeric(s) && !s.equals("0") && Integer.parseInt(s) <= Integer.parseInt(qianDaoNum)) {
                    String center = "确定设置" + s + "个奖项吗";
                    TMSystemDialog dialog = new TMSystemDialog(this, null, center, "确定");

                    // The request sends the trimmed text as typed, not the parsed int, together
                    // with the activity id and getUserId_2().
                    dialog.setAffirmClickListener(() -> {
                        presenter.postReleaseActivityGameLottery(activityId, s, getUserId_2(), new TMListener<String>() {
                            @Override
                            public void success(String result) {
                                showToast(result);
                                finish();
                                WYPageAnimUtils.finishDefailAnim(TMAwardSetActivity.this);
                            }

                            @Override
                            public void failed(String msg) {
                                showToast(msg);
                            }

                            @Override
                            public void error(String error) {
                                showToast(error);
                            }
                        });
                    });

                    dialog.show();

                } else {
                    //准备输入进行判断
                    if (qianDaoNum.equals("0")) {
                        showToast("您的活动还没有签到人数,去通知大家签到吧");
                    } else if (TMAwardSetActivity.isNumeric(s) && Integer.parseInt(s) > Integer.parseInt(qianDaoNum)) {
                        showToast("设置的抽奖数不能大于报名数哦");
                    } else if (s.equals("0")) {
                        showToast("设置的抽奖数不能为0哦");
                    } else if (!TMAwardSetActivity.isNumeric(s)){
                        showToast("您输入的格式不正确哦");
                    }

                    // Marks the input red before blinking it; startAnima turns the text black
                    // again after 510 ms.
                    edt.setTextColor(getResources().getColor(R.color.red));
                    startAnima(edt);
                }
            } else {
                showToast("您还没有输入内容哦");
            }
        });

        activityId = getIntent().getStringExtra(ACTIVITY_ID);

        qianDaoNum = getIntent().getStringExtra(QianDaoNum);

        // Without this default, the parseInt and equals calls in the confirm handler would fail on
        // a missing extra.
        if (qianDaoNum == null || "".equals(qianDaoNum)) {
            qianDaoNum = "0";
        }

        TMLogUtils.d(TAG, "签到人数2：" + qianDaoNum);

        joinNum = getIntent().getStringExtra(JoinNum);

        if (qianDaoNum == null || "".equals(qianDaoNum)) {
            qianDaoNum = "0";
        }

        TMLogUtils.d(TAG, "签到人数3：" + qianDaoNum);

        // joinNum is only displayed, so its "0" default only affects the summary text.
        if (joinNum == null || "".equals(joinNum)) {
            joinNum = "0";
        }

        numText.setText(getPeopleNumStr(qianDaoNum, joinNum));

        edt.setHint("签到共有" + qianDaoNum + "人");

        //延迟弹出软键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                edt.setFocusable(true);
                edt.setFocusableInTouchMode(true);
                edt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The flag value 2 is InputMethodManager.SHOW_FORCED.
                inputManager.showSoftInput(edt, 2);
            }
        }, 800);

    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void startAnima(View view) {
        // Alpha keyframes 1→0→1→0→1 over 500 ms give two quick blinks, ending fully visible.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f, 0f, 1f);
        anim.setDuration(500);
        anim.start();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                edt.setTextColor(getResources().getColor(R.color.black));
            }
        }, 510);
    }

    //拼接获得人数String
    private String getPeopleNumStr(String qianDao, String joinNum) {
        String result = "当前签到人数为" + qianDao + "人，报名参加人数为" + joinNum + "人";
        return result;
    }

    //判断是否是数字
    public static boolean isNumeric(String str) {

        // matches() requires the whole string to be ASCII digits. The empty string also matches,
        // while "-1", "1.5" and " 3" do not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to the Umeng helper under the same label returned by
        // getPageLabel.
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }
}
