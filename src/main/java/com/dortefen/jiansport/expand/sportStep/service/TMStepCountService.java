/*
 * Keeps a running daily step count in StepDetector.CURRENT_STEP and persists it through
 * TMStepCountShareSqlUtils. The count comes from the hardware step counter, the step detector, or
 * an accelerometer-based StepDetector. onCreate restores the stored count, registers a sensor
 * source and starts two handler loops. Message 1 runs every second: it publishes the count and,
 * when the stored date is no longer today, uploads the previous day and resets. Message 2 uploads
 * every 30 minutes after a 2-minute first delay, or at once after login. The persisted
 * before-step, start-step and diff-step strings are the state shared by the sensor callback and
 * the handler.
 */
package com.dortefen.jiansport.expand.sportStep.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.dortefen.jiansport.expand.TMHomeStopListenerUtils;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMStepCountShareSqlUtils;
import com.dortefen.jiansport.vo.TMSportHistoryVo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计步功能服务
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class TMStepCountService extends Service implements SensorEventListener{

	private final String TAG = "(计步服务)";

	private SensorManager sensorManager;
	private StepDetector stepDetector;

	/**
	 * Source in use: 0 step counter, 1 step detector, 2 accelerometer fallback; it stays -1 when
	 * the pre-19 path goes straight to the accelerometer.
	 */
	private static int stepSensor = -1;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate again.
		return START_STICKY;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		TMLogUtils.d(TAG, "onCreate");

		// Removing before posting keeps a recreated service from queuing a second upload loop;
		// 120000 ms is a 2-minute first upload.
		setpSportHandler.removeMessages(2);
		setpSportHandler.sendEmptyMessageDelayed(2, 120000L);

		setpSportHandler.removeMessages(1);
		setpSportHandler.sendEmptyMessageDelayed(1, 1000L);

		// The stored total is restored before the sensors start, so new readings build on it
		// instead of on zero.
		StepDetector.CURRENT_STEP  = getBeforeStep();
		startStepDetector();

		TMStepCountShareSqlUtils.getIntance(this).setTimeStr();

		TMHomeStopListenerUtils.getInstence().setLoginSuccessListener(new TMHomeStopListenerUtils.OnLoginSuccessListener() {
			@Override
			public void onLoginSuccess() {
				setpSportHandler.removeMessages(2);
				setpSportHandler.sendEmptyMessage(2);
			}
		});
	}

	Handler setpSportHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case 1:
					//跟新UI
					String timeStr = TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).getTimeStr();
					// An empty stored date skips the day-change check and only publishes the
					// count.
					if(!"".equals(timeStr)) {
						Date curDate = new Date(System.currentTimeMillis());
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
						String curtimeStr = formatter.format(curDate);
						// The stored date differs from today, so the day has changed; the old
						// total is uploaded under the old date, timeStr, not today's.
						if(!curtimeStr.equals(timeStr)) {
							presenter.getAppSetData(TMUserInfor.getInstance().getUserId(), null);
							//跨天了
							String calories = String.valueOf((int)(StepDetector.CURRENT_STEP * 0.7));
							String stepNum = Integer.toString(StepDetector.CURRENT_STEP);

							if (!("0".equals(calories) ||"0".equals(stepNum) ||StepDetector.CURRENT_STEP <=0)) {
								//1.上传记步数据
								presenter.postGameStepRecord(Utils.getTMPhoneCode(), TMUserInfor.getInstance().getUserId(),
										calories, stepNum, timeStr, null);
							}
							// Clearing before-step makes todayIsHaveData false, so the next sensor
							// event refetches the server record and rebases the counters.
							StepDetector.CURRENT_STEP = 0;
							TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setBeforeStep("");
							TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setTimeStr();
						}
					}
					TMSportCountChangeListenerUtils.Instance().change(Integer.toString(StepDetector.CURRENT_STEP));
					// The message re-posts itself, so the loop runs until onDestroy removes it.
					setpSportHandler.sendEmptyMessageDelayed(1, 1000L);
					break;
				case 2:
					//自动提交记步数据
					String calories = String.valueOf((int)(StepDetector.CURRENT_STEP * 0.7));
					String stepNum =  Integer.toString(StepDetector.CURRENT_STEP);

					if (!("0".equals(calories) ||"0".equals(stepNum) ||StepDetector.CURRENT_STEP <=0)) {
						//1.上传记步数据
						Date curDate = new Date(System.currentTimeMillis());
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
						String dateStr = formatter.format(curDate);
						presenter.postGameStepRecord(Utils.getTMPhoneCode(), TMUserInfor.getInstance().getUserId(),
								calories, stepNum, dateStr,null);
					}
					// The date is stamped even when nothing was uploaded, so the day-change check
					// compares against the last upload attempt.
					TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setTimeStr();
					// 1800000 ms is 30 minutes between automatic uploads.
					setpSportHandler.sendEmptyMessageDelayed(2, 1800000L);

					break;
			}
		}
	};

	TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

	/** 开始记步模块 */
	private void startStepDetector() {
		// A previous accelerometer detector is unregistered first, so two listeners never count
		// the same steps.
		if (sensorManager != null && stepDetector != null) {
			sensorManager.unregisterListener(stepDetector);
			sensorManager = null;
			stepDetector = null;
		}
		sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		// The step counter and step detector sensors only exist from API 19, so older devices use
		// the accelerometer.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			addCountStepListener();
		} else {
			addBasePedoListener();
		}
	}

	/** 新版本传感器代码 */
	private void addCountStepListener() {
		Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
		Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
		// The counter is preferred because it reports a cumulative total that survives missed
		// events.
		if (countSensor != null) {
			stepSensor = 0;
			sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_UI);
		} else if (detectorSensor != null) {
			stepSensor = 1;
			sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_UI);
			// Detector events carry no total, so the day's starting count comes from the server
			// record when nothing is stored for today.
			if(!todayIsHaveData()) {
				presenter.getStepRecord(Utils.getTMPhoneCode(), TMUserInfor.getInstance().getUserId(), (TMSportHistoryVo data) -> {
					String stepNum = data.getStep();
					StepDetector.CURRENT_STEP = Integer.parseInt("".equals(stepNum) || stepNum == null? "0" : stepNum);
					TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setBeforeStep(StepDetector.CURRENT_STEP + "");
				});
			}
		} else {
			stepSensor = 2;
			addBasePedoListener();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		setpSportHandler.removeMessages(1);
		setpSportHandler.removeMessages(2);
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
			if (stepDetector != null) {
				sensorManager.unregisterListener(stepDetector);
			}
		}
		TMHomeStopListenerUtils.destory();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (stepSensor == 0) {
			// A step-counter reading is the cumulative step total since boot, delivered as a
			// float.
			int tempStep = (int) event.values[0];
			if(!todayIsHaveData()) {
				// On the first reading of the day, the server step count becomes the diff and the
				// current reading becomes the start. For example, server 500 and counter 12000; a
				// later reading of 12300 gives 12300-12000+500=800.
				presenter.getStepRecord(Utils.getTMPhoneCode(), TMUserInfor.getInstance().getUserId(), (TMSportHistoryVo data) -> {
					String stepNum = data.getStep();
					stepNum = "".equals(stepNum) || stepNum == null? "0" : stepNum;
					StepDetector.CURRENT_STEP = Integer.parseInt(stepNum);

					TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setDiffStep( stepNum + "");
					TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setStartStep(tempStep + "");
					TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setBeforeStep(stepNum + "");
				});

			} else {
				//今日已有数据
				int sDiff = getStartStep();
				// A reading below the stored start means the counter restarted, for example after
				// a reboot. It is rebased to start 0 with the last saved total as diff, and this
				// reading adds no steps.
				if(tempStep >= sDiff) {
					StepDetector.CURRENT_STEP = tempStep - sDiff + getDiffStep();
					TMStepCountShareSqlUtils.getIntance(this).setBeforeStep(StepDetector.CURRENT_STEP + "");
				} else {
					TMStepCountShareSqlUtils.getIntance(this).setStartStep(0 + "");
					TMStepCountShareSqlUtils.getIntance(this).setDiffStep(getBeforeStep() + "");
				}
			}
		} else if (stepSensor == 1) {
			// Each step-detector event stands for exactly one step.
			StepDetector.CURRENT_STEP++;
			TMStepCountShareSqlUtils.getIntance(this).setBeforeStep(StepDetector.CURRENT_STEP + "");
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int value) {

	}

	private boolean todayIsHaveData(){
		// An empty before-step means nothing has been saved since the last day reset.
		String homeStr = TMStepCountShareSqlUtils.getIntance(this).getBeforeStep();
		return !"".equals(homeStr);
	}

	private int getStartStep(){
		String homeStr = TMStepCountShareSqlUtils.getIntance(this).getStartStep();
		// An empty string reads as 0; any other non-numeric text makes parseInt throw
		// NumberFormatException.
		return "".equals(homeStr)? 0 : Integer.parseInt(homeStr);
	}

	private int getBeforeStep(){
		String homeStr = TMStepCountShareSqlUtils.getIntance(this).getBeforeStep();
		return "".equals(homeStr)? 0 : Integer.parseInt(homeStr);
	}

	private int getDiffStep(){
		String homeStr = TMStepCountShareSqlUtils.getIntance(this).getDiffStep();
		return "".equals(homeStr)? 0 : Integer.parseInt(homeStr);
	}

	/** 使用加速度传感器，记步模块 */
	private void addBasePedoListener() {
		// Step detection from raw accelerometer data happens inside StepDetector; this service
		// only persists its count.
		stepDetector = new StepDetector(this);
		if(!todayIsHaveData()) {
			presenter.getStepRecord(Utils.getTMPhoneCode(), TMUserInfor.getInstance().getUserId(), (TMSportHistoryVo data) -> {
				String stepNum = data.getStep();
				StepDetector.CURRENT_STEP = Integer.parseInt("".equals(stepNum) || stepNum == null? "0" : stepNum);
				TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setBeforeStep(StepDetector.CURRENT_STEP + "");
			});
		}
		//Sensor.TYPE_ACCELEROMETER加速度传感器
		Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(stepDetector, stepSensor, SensorManager.SENSOR_DELAY_UI);
		stepDetector.setOnSensorChangeListener(new StepDetector.OnSensorChangeListener() {

			@Override
			public void onChange() {
				// The total is saved on every change, so a restarted service resumes from it
				// through getBeforeStep.
				TMStepCountShareSqlUtils.getIntance(TMStepCountService.this).setBeforeStep(StepDetector.CURRENT_STEP + "");
			}

		});
	}
}
