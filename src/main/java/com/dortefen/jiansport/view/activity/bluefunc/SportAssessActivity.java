/*
 * Takes two watch readings, one before exercise and one after, and shows them side by side with a
 * quadrant highlight from the server. The isStart flag decides which button responds and which
 * column a reading fills. backData flips it only when a recommendation reply arrives, not when the
 * reading is taken. A start reading is saved in shared storage with a marker, so overInit can
 * restore the start column and move straight to the end stage when the screen reopens; an end
 * reading clears both. getSportData runs the same enable, start, thirty-second wait, stop and
 * parse sequence as the blood pressure screen, and backRate holds the latest bytes.
 */
package com.dortefen.jiansport.view.activity.bluefunc;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.blue.BlueToothHelper;
import com.dortefen.jiansport.utils.blue.HeartRateListener;
import com.dortefen.jiansport.utils.blue.HistoryParsing;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.blue.HealthWeekPresenter;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.blue.BloodPressure;

/**
 * 运动初评
 */
public class SportAssessActivity extends TMBaseActivity implements HeartRateListener, HealthWeekPresenter.IHealthWeekListener {
    private RelativeLayout sportBack;
    /** 心率 */
    private TextView txt_hrv_end, txt_hrv_start;
    /** 舒张压, 收缩压 */
    private TextView txt_blood_dia_end, txt_blood_dia_start, txt_blood_shr_end, txt_blood_shr_start;
    /** 右下，左下，左上，右上 */
    private ImageView       imgRbOk, imgLbOk, imgLtOk, imgRtOk;
    /** 开始测试，结束测试 */
    private TextView        btnSportStart, btnSportEnd;
    /**
     * Built once in showWaitingDialog and not cancellable, so only the paths in getSportData and
     * the button handlers close it.
     */
    private ProgressDialog  waitingDialog;
    private BlueToothHelper blueToothHelper;

    /**
     * True while the before-exercise reading is awaited. Example: on a fresh screen the start tap
     * gives a valid reading, the start column fills, the server reply sets this to false, and only
     * the end button responds; a valid end reading and its reply set it back to true.
     */
    private boolean     isStart = true;
    /**
     * The latest payload from backRate; getSportData swaps in a zeroed array before each run, so
     * an earlier run's bytes are never parsed.
     */
    private byte[]      data    = new byte[9];
    /**
     * Persists START_TIME_DATA, SPORT_ASSESS_DATA and START_QUADRANT_DATA between openings of this
     * screen.
     */
    private TMShareSqlUtils tmShareSqlUtils;

    private HealthWeekPresenter healthWeekPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sportassess;
    }

    @Override
    public void initView() {
        bindInit();
        // Reads tmShareSqlUtils, which bindInit sets, so it must come after bindInit.
        overInit();
        showWaitingDialog(context);

        healthWeekPresenter = new HealthWeekPresenter(context);
        blueToothHelper = BlueToothHelper.getInstance(context);
        blueToothHelper.setMContext(context);
        blueToothHelper.setHeartRateListener(this);
        //返回按钮
        sportBack.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        btnSportStart.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                try {
                    // Ignored once a start reading's reply has flipped isStart, so the start
                    // column cannot be overwritten until an end reading resets the stage.
                    if (isStart) {
                        getSportData();
                    }
                } catch (Exception e) {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    Toast.makeText(context, "设备未连接", Toast.LENGTH_SHORT).show();
                }

            }
        });
        btnSportEnd.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                try {
                    // Responds only in the end stage, which is reached after a start reply or a
                    // restore in overInit.
                    if (!isStart) {
                        getSportData();
                    }
                } catch (Exception e) {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    Toast.makeText(context, "设备未连接", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 初始化控件
     */
    private void bindInit() {
        txt_hrv_end = (TextView) bind(R.id.txt_hrv_end);
        txt_hrv_start = (TextView) bind(R.id.txt_hrv_start);

        txt_blood_dia_end = (TextView) bind(R.id.txt_blood_dia_end);
        txt_blood_dia_start = (TextView) bind(R.id.txt_blood_dia_start);

        txt_blood_shr_end = (TextView) bind(R.id.txt_blood_shr_end);
        txt_blood_shr_start = (TextView) bind(R.id.txt_blood_shr_start);

        imgRbOk = (ImageView) bind(R.id.img_rb_ok);
        imgLbOk = (ImageView) bind(R.id.img_lb_ok);
        imgRtOk = (ImageView) bind(R.id.img_rt_ok);
        imgLtOk = (ImageView) bind(R.id.img_lt_ok);

        btnSportStart = (TextView) bind(R.id.btn_sport_start);
        btnSportEnd = (TextView) bind(R.id.btn_sport_end);
        sportBack = (RelativeLayout) bind(R.id.mine_sport_assess_user_back_rl);

        tmShareSqlUtils = TMShareSqlUtils.getIntance(context);
    }

    /**
     * 恢复已保存的开始测试数据
     */
    private void overInit() {
        // Marker "1" means a start reading was saved with no end reading after it; any other
        // value, or none, leaves isStart true and the start column empty.
        if (!TextUtils.isEmpty(tmShareSqlUtils.getString("START_TIME_DATA"))) {
            if (tmShareSqlUtils.getString("START_TIME_DATA").equals("1")) {
                isStart = false;
                // The saved JSON is the BloodPressure that getSportData stored, read back to
                // refill the start column.
                BloodPressure bloodPressure = new Gson().fromJson(tmShareSqlUtils.getString("SPORT_ASSESS_DATA"), BloodPressure.class);
                txt_hrv_start.setText(bloodPressure.getHeartReat());
                txt_blood_shr_start.setText(bloodPressure.getSysPressure());
                txt_blood_dia_start.setText(bloodPressure.getDiaPressure());
            }
        }
    }

    /**
     * 血压测量
     */
    private void getSportData() {
        if (waitingDialog != null && !waitingDialog.isShowing()) {
            waitingDialog.show();
        }
        data = new byte[9];
        // 接收测量结果的特征值
        BluetoothGattCharacteristic receivedDataChara = blueToothHelper.getBluetoothGattCharacteristicMap().get("00002a35-0000-1000-8000-00805f9b34fb");
        // 开启通知
        blueToothHelper.setCharacteristicNotification(receivedDataChara, true);
        // Sleeps one second before the start command so the notification enable can settle; an
        // interrupt skips the start command.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                blueToothHelper.writeCharacteristic("0000ff12-0000-1000-8000-00805f9b34fb", blueToothHelper.getHeartStart());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

        // Created on the main thread during the click, so the stop write and the parse run there
        // thirty seconds after the tap.
        new Handler().postDelayed(() -> {
            blueToothHelper.writeCharacteristic("0000ff12-0000-1000-8000-00805f9b34fb", blueToothHelper.getHeartStop());
            new HistoryParsing().parsingBlood(data, bloodPressure -> {
                if (bloodPressure.getHeartReat() != null && !bloodPressure.getHeartReat().equals("0")) {
                    if (waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    // isStart still holds the stage at tap time, since backData flips it only
                    // after the request below replies.
                    if (isStart) {
                        txt_hrv_start.setText(bloodPressure.getHeartReat());
                        txt_blood_dia_start.setText(bloodPressure.getDiaPressure());
                        txt_blood_shr_start.setText(bloodPressure.getSysPressure());
                        // Saved before the recommendation request, so the start values survive a
                        // reopen even if that reply never arrives; overInit then restores the end
                        // stage.
                        tmShareSqlUtils.setString("START_TIME_DATA", "1");
                        tmShareSqlUtils.setString("SPORT_ASSESS_DATA", new Gson().toJson(bloodPressure));

                        // Unlike the weekly screen, this passes the measured heart rate with type
                        // "0"; the reply comes back through backData.
                        healthWeekPresenter.getRecommend(bloodPressure.getHeartReat(), "0",this);
                    } else {
                        txt_hrv_end.setText(bloodPressure.getHeartReat());
                        txt_blood_dia_end.setText(bloodPressure.getDiaPressure());
                        txt_blood_shr_end.setText(bloodPressure.getSysPressure());
                        // Marker "0" and an empty saved reading make overInit skip restoring, so
                        // the next visit begins a fresh pair.
                        tmShareSqlUtils.setString("START_TIME_DATA", "0");
                        tmShareSqlUtils.setString("SPORT_ASSESS_DATA", "");

                        healthWeekPresenter.getRecommend(bloodPressure.getHeartReat(), "0",this);
                    }
                } else {
                    // On a failed reading nothing is saved and isStart stays the same, so the same
                    // button repeats the same stage.
                    if (waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    Toast.makeText(SportAssessActivity.this, "请握好手表重新测试", Toast.LENGTH_LONG).show();
                }
            });
        }, 30000);
    }

    /**
     * 开启等待dialog
     */
    private void showWaitingDialog(Context context) {
        waitingDialog = new ProgressDialog(context);
        waitingDialog.setTitle("请按住手表测试");
        waitingDialog.setMessage("测试中...");
        waitingDialog.setIndeterminate(true);
        waitingDialog.setCancelable(false);
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    /**
     * 心率数据
     *
     * @param data
     */
    @Override
    public void backRate(byte[] data) {
        // Each call replaces the reference, so only the last payload before the stop is parsed.
        this.data = data;
    }

    /**
     * 推荐
     *
     * @param userContentVo
     */
    @Override
    public void backData(TMUserContentVo userContentVo) {
        // The stage changes only when the server answers; if getRecommend fails to reply, the same
        // button has to be used again.
        isStart = !isStart;
        // All four corners are cleared first so at most one stays highlighted; a quadrant other
        // than "1" to "4" leaves all four cleared.
        imgLtOk.setSelected(false);
        imgRtOk.setSelected(false);
        imgLbOk.setSelected(false);
        imgRbOk.setSelected(false);
        switch (userContentVo.getQuadrant()) {
            case "1":
                imgLtOk.setSelected(true);
                break;
            case "2":
                imgRtOk.setSelected(true);
                break;
            case "3":
                imgLbOk.setSelected(true);
                break;
            case "4":
                imgRbOk.setSelected(true);
                break;
        }
        // Stored after both the start reply and the end reply, so this key always holds the most
        // recent quadrant.
        tmShareSqlUtils.setString("START_QUADRANT_DATA", userContentVo.getQuadrant());
    }
}
