/*
 * Runs one blood pressure and heart rate reading from the watch over Bluetooth, uploads it, and
 * shows it beside the stored history. initView binds the views, makes this activity the helper's
 * heart-rate listener and loads the history list. A tap on start runs blueInit, which turns on
 * notifications, sends a start command about one second later and a stop command thirty seconds
 * after the tap. In between, backRate swaps in each payload the helper delivers, and after the
 * stop the latest payload is parsed. A reading with a nonzero heart rate is posted to the
 * presenter, and its reply fills the readout, the progress ring and a reloaded history list.
 */
package com.dortefen.jiansport.view.activity.bluefunc;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.adapter.HealthExamineAdapter;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.blue.ReportProgress;
import com.dortefen.jiansport.utils.blue.BlueToothHelper;
import com.dortefen.jiansport.utils.blue.HeartRateListener;
import com.dortefen.jiansport.utils.blue.HistoryParsing;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.blue.HealthWeekPresenter;
import com.dortefen.jiansport.vo.blue.BloodPressure;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压测量
 */
public class HealthExamineActivity extends TMBaseActivity implements HeartRateListener {
    private RelativeLayout examineBack;
    /** 测试编号, 测试时间 */
    TextView txtExamineNumber, txtExamineDate;
    /** 心跳, 舒张压, 收缩压 */
    TextView       txt_heart_examine, txt_blood_dia, txt_blood_shr;
    RecyclerView   rvExamineList;
    LinearLayout   linearExamineBgs;
    TextView       txt_start_examine;
    ReportProgress rp_examine_pro;

    HealthExamineAdapter healthExamineAdapter;
    HealthWeekPresenter  healthWeekPresenter;

    /**
     * Created once in showWaitingDialog and reused for every run; it cannot be cancelled, so only
     * the paths in blueInit and the start click close it.
     */
    ProgressDialog waitingDialog;

    private List<BloodPressure> bloodPressureList;
    private BlueToothHelper     blueToothHelper;
    /**
     * Holds the most recent payload set by backRate; it is read once, on the main thread, when the
     * thirty-second window ends.
     */
    private byte[]              data      = new byte[9];
    private String              startTime = "0", endTime = "0";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_healthexamine;
    }

    @Override
    public void initView() {
        bindInit();
        bloodPressureList = new ArrayList<>();
        healthWeekPresenter = new HealthWeekPresenter(context);
        // The same helper instance is shared with the other Bluetooth screens, so registering this
        // activity as its listener sends incoming payloads here and not to an earlier screen.
        blueToothHelper = BlueToothHelper.getInstance(context);
        blueToothHelper.setMContext(context);
        blueToothHelper.setHeartRateListener(this);
        // Only builds and configures the dialog; it is shown when a measurement starts.
        showWaitingDialog(context);

        examineBack.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        rvExamineList.setLayoutManager(new LinearLayoutManager(context));
        healthExamineAdapter = new HealthExamineAdapter(context);
        rvExamineList.setAdapter(healthExamineAdapter);
        txt_start_examine.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Any exception thrown while blueInit sets up the run closes the dialog and is
                // reported as an unconnected device; code that runs later on the thread or the
                // Handler is outside this try.
                try {
                    blueInit();
                } catch (Exception e) {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    Toast.makeText(context, "设备未连接", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // History loads when the screen opens, whatever the Bluetooth state; the callback replaces
        // the adapter's whole list and redraws it.
        healthWeekPresenter.getHistory(list -> {
            healthExamineAdapter.setHistoryList(list);
            healthExamineAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 初始化控件
     */
    private void bindInit() {
        txtExamineNumber = (TextView) bind(R.id.txt_examine_number);
        txtExamineDate = (TextView) bind(R.id.txt_examine_date);

        txt_heart_examine = (TextView) bind(R.id.txt_heart_examine);
        txt_blood_dia = (TextView) bind(R.id.txt_blood_dia);
        txt_blood_shr = (TextView) bind(R.id.txt_blood_shr);

        rvExamineList = (RecyclerView) bind(R.id.rv_examine_list);
        linearExamineBgs = (LinearLayout) bind(R.id.linear_examine_bgs);
        examineBack = (RelativeLayout) bind(R.id.mine_health_examine_user_back_rl);
        txt_start_examine = (TextView) bind(R.id.txt_start_examine);
        rp_examine_pro = (ReportProgress) bind(R.id.rp_examine_pro);
    }

    /**
     * 血压测量
     */
    private void blueInit() {
        if (waitingDialog != null && !waitingDialog.isShowing()) {
            waitingDialog.show();
        }
        // A zeroed array for each run means that, if no notification arrives before the stop, the
        // parser does not see the previous run's bytes.
        data = new byte[9];
        // 接收测量结果的特征值
        BluetoothGattCharacteristic receivedDataChara = blueToothHelper.getBluetoothGattCharacteristicMap().get("00002a35-0000-1000-8000-00805f9b34fb");
        // 开启通知
        blueToothHelper.setCharacteristicNotification(receivedDataChara, true);
        // The start command is written from a background thread after a one-second sleep, which
        // gives the notification enable time to settle first; an interrupt skips the start
        // command.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                blueToothHelper.writeCharacteristic("0000ff12-0000-1000-8000-00805f9b34fb", blueToothHelper.getHeartStart());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

        // The Handler is created on the main thread during the click, so this runnable runs there:
        // a tap at 0 s, a start write near 1 s, and the stop write and parse at 30 s.
        new Handler().postDelayed(() -> {
            blueToothHelper.writeCharacteristic("0000ff12-0000-1000-8000-00805f9b34fb", blueToothHelper.getHeartStop());
            new HistoryParsing().parsingBlood(data, pressure -> {
                // A null or "0" heart rate counts as a failed reading: nothing is uploaded and the
                // user is asked to hold the watch and test again.
                if (pressure.getHeartReat() != null && !pressure.getHeartReat().equals("0")) {
                    // The screen changes only inside backHistory, after the upload succeeds, using
                    // the device's parsed values plus the creation time of the returned record.
                    healthWeekPresenter.postHistory(pressure.getHeartReat(), "", pressure.getDiaPressure(), pressure.getSysPressure(), new HealthWeekPresenter.IBluePostHistoryListener() {
                        @Override
                        public void backHistory(BloodPressure bo) {
                            // The dialog stays up until the server answers the upload. If the
                            // upload never calls back, the dialog remains and cannot be cancelled.
                            if (waitingDialog.isShowing()) {
                                waitingDialog.dismiss();
                            }

                            txt_heart_examine.setText(pressure.getHeartReat());
                            txt_blood_dia.setText(pressure.getDiaPressure());
                            txt_blood_shr.setText(pressure.getSysPressure());
                            // The heart rate string has already been checked for null and "0"
                            // before it is turned into the ring's float position.
                            rp_examine_pro.setProgressCurrent(Float.valueOf(pressure.getHeartReat()));
                            rp_examine_pro.setmSecondText(pressure.getHeartReat());
                            rp_examine_pro.setmThreeText(bo.getCreateTimeFormat());
                            // The history is reloaded after each successful upload so the new
                            // record appears in the list.
                            healthWeekPresenter.getHistory(list -> {
                                healthExamineAdapter.setHistoryList(list);
                                healthExamineAdapter.notifyDataSetChanged();
                            });
                        }

                        @Override
                        public void fail() {
                            // The request layer has shown the failure; the dialog only closes.
                            if (waitingDialog.isShowing()) {
                                waitingDialog.dismiss();
                            }
                        }
                    });
                } else {
                    if (waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    Toast.makeText(HealthExamineActivity.this, "请握好手表并重新测试", Toast.LENGTH_LONG).show();
                }
            });
        }, 30000);
    }

    /**
     * 开启等待dialog
     */
    private void showWaitingDialog(Context context) {
        // Indeterminate, since the length of the wait comes from the fixed thirty-second delay and
        // not from reported progress.
        waitingDialog = new ProgressDialog(context);
        waitingDialog.setTitle("请按住手表");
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

    @Override
    public void backRate(byte[] data) {
        // Each call replaces the reference, so only the last payload before the stop is parsed.
        this.data = data;
    }

}
