/*
 * Lets the user set a signup deadline and hands the headcount settings to TMBaoMingSetNumView,
 * both for the activity held in the local TM_Activity table. initView loads the activity end time,
 * which bounds the date picker, and any stored signup deadline. The picker result replaces
 * signupEndTime, and confirming writes it back before asking numView to save. The page closes with
 * a slide to the bottom either from the back button, which stores nothing, or after a successful
 * save.
 */
package com.dortefen.jiansport.view.activity.fabu;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.sql.DBContantDic;
import com.dortefen.jiansport.expand.sql.util.DBUtil;
import com.dortefen.jiansport.expand.view.fabu.TMBaoMingSetNumView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.dortefen.jiansport.vender.timeSelector.TimeSelector;

public class TMBaoMingSetActivity extends TMBaseActivity {

    private String TAG = "(报名设置)-";
    @BindView(R.id.baoming_set_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.baoming_set_affirm_ll)
    LinearLayout affirmLl;

    @BindView(R.id.baoming_set_jiezhi_time_text)
    TextView jiezhiText;

    @BindView(R.id.tm_bao_ming_set_activity)
    LinearLayout bigLl;

    @BindView(R.id.bao_ming_set_num_view)
    TMBaoMingSetNumView numView;

    /**
     * Activity end time read from the table; empty means none is set yet, which keeps the picker
     * closed.
     */
    public String endTime = "";
    /**
     * Current signup deadline: first the stored value, then any picker result; it is written back
     * on confirm even if unchanged.
     */
    private String signupEndTime = "";


    /**
     * Created along with the activity, so its posted tasks run on that thread's looper.
     */
    Handler handler = new Handler();

    @Override
    public int getLayoutResId() {
        return R.layout.tm_bao_ming_set_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public void initView() {
        endTime = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.EndTime);
        signupEndTime = DBUtil.getTM_ActivityTable(DBContantDic.TM_Activity.SignupEndTime);
        // An empty stored value leaves the layout's own text in place.
        if (!"".equals(signupEndTime)) {
            jiezhiText.setText(signupEndTime);
        }
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @OnClick({R.id.baoming_set_back_rl, R.id.baoming_set_affirm_ll, R.id.baoming_set_jiezhi_time_text})
    public void baoMingSetClick(View view) {
        switch (view.getId()) {
            case R.id.baoming_set_back_rl:
                Utils.viewClickBigAnim(TMBaoMingSetActivity.this, backRl);
                finish();
                TMPageAnimUtils.closeToBottom(TMBaoMingSetActivity.this);
                break;
            case R.id.baoming_set_affirm_ll:
                Utils.viewClickBigAnim(TMBaoMingSetActivity.this, affirmLl);
                // Focus leaves the count field first; the deadline below is stored at once, so it
                // stays stored even if the later count save fails.
                numView.clearEditFocus();

                //1.保存数据库
                DBUtil.updateTM_ActivityTable(DBContantDic.TM_Activity.SignupEndTime,signupEndTime);

                //2.延时保存人数设置，成功后关闭页面
                handler.postDelayed(()->{
                    // If save returns false the page stays open; otherwise it closes 300 ms later,
                    // about 350 ms after the tap in all.
                    if(numView.save()) {
                        handler.postDelayed(() -> {
                            finish();
                            TMPageAnimUtils.closeToBottom(TMBaoMingSetActivity.this);
                        }, 300);
                    }
                },50);
                break;
            case R.id.baoming_set_jiezhi_time_text:
                if (!"".equals(endTime)) {
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.CHINA);
                        // The picker opens only while the activity end time is still in the
                        // future; its range runs from now, formatted by Utils.getTime6, up to
                        // endTime.
                        if (simpleDateFormat.parse(endTime).after(new Date())) {
                            TimeSelector timeSelector = new TimeSelector(TMBaoMingSetActivity.this, new TimeSelector.ResultHandler() {
                                @Override
                                public void handle(String time) {
                                    jiezhiText.setText(time);
                                    signupEndTime = time;
                                }
                            }, Utils.getTime6(System.currentTimeMillis()), endTime);
                            timeSelector.setIsLoop(false);//设置不滚动
                            timeSelector.show();
                        } else {
                            showToast("请重新选择报名结束时间");
                        }
                    } catch (ParseException e) {
                        // An endTime that does not match the pattern only prints a stack trace: no
                        // picker opens and no toast is shown.
                        e.printStackTrace();
                    }
                } else {
                    showToast("请先选择报名结束时间");
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the page pauses, including when it is leaving after
        // finish.
        hideSoftKeyBoard();
    }
}
