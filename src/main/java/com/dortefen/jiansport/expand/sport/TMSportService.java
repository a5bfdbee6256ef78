/*
 * Android service that tracks one workout session: it counts seconds, records route points or
 * steps, and reports time, location and distance through the listener held by
 * TMSportServiceListenerUtil. onStartCommand picks a mode from the sport type in TMSportDataUtils.
 * In indoor running, pedometer counts become distance. Outdoor running and walking record a GPS
 * point on each shake once a fix exists, and cycling records one on every fix. Points go into the
 * static sportData list of phases, where setData merges short phases and caches the smoothed
 * length of finished ones, and getDistance adds the open phase. A Timer posts to the Handler once
 * a second until the sport state becomes End, which stops the service.
 */
package com.dortefen.jiansport.expand.sport;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.expand.broadcast.TMSportBraodCast;
import com.dortefen.jiansport.expand.other.TMListener;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.amap.PathSmoothTool;
import com.dortefen.jiansport.vender.amap.TMAMapLocationExpand;
import com.dortefen.jiansport.vender.amap.TMShakeDetector;
import com.dortefen.jiansport.vender.amap.vo.TMSportDataPhaseVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TMSportService extends Service implements TMShakeDetector.OnShakeListener {

    /**
     * Smooths each phase's points before their lengths are summed, both for cached finished phases
     * and for the open one.
     */
    private PathSmoothTool mpathSmoothTool;
    private BroadcastReceiver receiver;
    /**
     * Only read by onShake, which needs the current time to be at least 3000 ms past this value
     * before recording.
     */
    private long beforeCalculateTime = 0;
    private long beforeSportTimeTemp = 0;
    /**
     * Total route length in meters from the last getDistance call, resent on a fix when
     * TMSportDataUtils asks for it. The indoor step mode reports its own figure and never updates
     * this field.
     */
    public float distance = 0;
    /**
     * Seconds counted only while the sport state is Resume, one per timer tick.
     */
    private int second = 0;

    /**
     * Stays true until the first successful fix, which starts the timer, so outdoor time counting
     * waits for a location.
     */
    private boolean isFristLocationSuccess = true;

    TMShakeDetector shakeDetector;

    /**
     * Phases of the route, each with its own point list and cached distance; the last phase is the
     * one being recorded. The list is static, so it outlives a service instance, and onDestroy
     * leaves it as it is.
     */
    private static List<TMSportDataPhaseVo> sportData = new ArrayList<>();//对象数据源数据

    public static final List<TMSportDataPhaseVo> getFinalSportPointList() {
        return sportData;
    }

    /**
     * Appends an empty phase. The next setData gives it a point list and records into it, which
     * turns the previous phase into a finished one whose distance gets cached.
     */
    public static void addSportPointListItem() {
        sportData.add(new TMSportDataPhaseVo());
    }

    /**
     * sportStep is the session's step total; sportStepTemp holds the total carried over when the
     * day changes.
     */
    private int sportStepTemp = 0, sportStep = 0;
    /**
     * Pedometer count at the session's first reading, with -1 meaning no reading yet;
     * startSportTimeMillis records when that baseline was taken.
     */
    private int startStep = -1;
    private long startSportTimeMillis = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        TMLogUtils.d("检查", "onStartCommand");

        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(4);

        // Registers the screen and home broadcasts; onDestroy unregisters them.
        receiveBroad();//监听
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created on the service's main thread, so ticks from the timer thread
            // are counted there. States other than Resume and End, such as a pause, let a tick
            // pass uncounted, so the timer keeps running while time stands still.
            if (msg.what == 1) {//运动中计时，结束时终止定时器
                if (TMSportDataUtils.Sport_State_Resume.equals(TMSportDataUtils.getInstence().getSportState())) {
                    second++;

                    if (TMSportServiceListenerUtil.getInstence().getTmSportServiceListener() != null) {
                        TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().time(second);
                    }
                } else if (TMSportDataUtils.Sport_State_End.equals(TMSportDataUtils.getInstence().getSportState())) {
                    // On End the timer is cancelled and the service stops itself, which leads to
                    // onDestroy.
                    timer.cancel();
                    stopService(new Intent(TMSportService.this, TMSportService.class));
                }

            }
            super.handleMessage(msg);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Replaced by a new Timer whenever timing restarts, because a cancelled Timer cannot schedule
     * again.
     */
    Timer timer = new Timer();

    /**
     * A TimerTask that was already scheduled cannot be scheduled again, so a repeated type "0"
     * start command builds a new one.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    double myLocationLatitde;
    double myLocationLongitude;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TMLogUtils.d("检查", "onStartCommand");

        // Any sport type not matched below gets no timer, no steps and no location.
        switch (TMSportDataUtils.getInstence().getSportType()) {
            case TMSportDataUtils.Sport_Type_ShiNei_PaoBu:
                myLocationLatitde = TMUserInfor.getInstance().getMyLocationLaitude();
                myLocationLongitude = TMUserInfor.getInstance().getMyLocationLongitude();
                if (TMSportServiceListenerUtil.getInstence().getTmSportServiceListener() != null) {
                    // Reports the stored position once with a null AMapLocation, since this mode
                    // takes no GPS fix.
                    TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().locate(null, myLocationLatitde, myLocationLongitude);
                }

                // Timing starts right away in this mode. A fresh TimerTask is needed because a
                // task can be scheduled only once. The first tick comes after 1000 ms, then one
                // every 1000 ms.
                timer.cancel();
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                };
                timer.schedule(timerTask, 1000, 1000);


                // Steps arrive through sportCountChangeListener, which turns them into distance.
                TMSportCountChangeListenerUtils.Instance().setTMSportCountChangeListener(sportCountChangeListener);
                break;
            case TMSportDataUtils.Sport_Type_ShiWai_PaoBu:
            case TMSportDataUtils.Sport_Type_ShiWai_JianBuZou:
//                重力传感器
                if (shakeDetector != null) {
                    shakeDetector.stop();
                    shakeDetector.unregisterOnShakeListener(this);
                    shakeDetector = null;
                }
                shakeDetector = new TMShakeDetector(this, 200);
                shakeDetector.start();
                shakeDetector.registerOnShakeListener(this);

//                定位
                tmLocationExpand = TMAMapLocationExpand.getInstance(TMSportService.this);
                tmLocationExpand.setItmLocationListener(new TMListener<AMapLocation>() {
                    @Override
                    public void success(AMapLocation result) {

                        // onShake checks this flag before recording anything.
                        TMSportDataUtils.getInstence().setLocationSuccess(true);


                        // Only the newest fix is kept here; a point is recorded from it when the
                        // next qualifying shake calls setData.
                        myLocationLatitde = result.getLatitude();
                        myLocationLongitude = result.getLongitude();

                        // Timing starts only on the first fix, using the field's original
                        // timerTask; later fixes skip this block.
                        if (isFristLocationSuccess) {
                            isFristLocationSuccess = false;

                            timer.cancel();
                            timer = new Timer();
                            timer.schedule(timerTask, 1000, 1000);
                        }

                        if (TMSportServiceListenerUtil.getInstence().getTmSportServiceListener() != null) {
                            TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().locate(result, myLocationLatitde, myLocationLongitude);
                        }

                        // A one-shot request from TMSportDataUtils: the flag is cleared and the
                        // last computed distance is resent.
                        if (TMSportDataUtils.getInstence().isNeedGetDistance()) {
                            TMSportDataUtils.getInstence().setNeedGetDistance(false);
                            if (TMSportServiceListenerUtil.getInstence().getTmSportServiceListener() != null) {
                                TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().distanceChange(distance);
                            }
                        }
                    }

                    @Override
                    public void failed(String errorMsg) {
                        WYToast.showShortToast(TMSportService.this, "定位失败,请检查您的网络\n或者请到安全中心开启定位权限");
                    }

                    @Override
                    public void error(String errorMsg) {
                    }
                });
                break;
            case TMSportDataUtils.Sport_Type_ShiWai_QiXing:
//                定位
                tmLocationExpand = TMAMapLocationExpand.getInstance(TMSportService.this);
                tmLocationExpand.setItmLocationListener(new TMListener<AMapLocation>() {
                    @Override
                    public void success(AMapLocation result) {

                        TMSportDataUtils.getInstence().setLocationSuccess(true);

                        myLocationLatitde = result.getLatitude();
                        myLocationLongitude = result.getLongitude();

                        if (isFristLocationSuccess) {
                            isFristLocationSuccess = false;

                            timer.cancel();
                            timer = new Timer();
                            timer.schedule(timerTask, 1000, 1000);
                        }

                        if (TMSportServiceListenerUtil.getInstence().getTmSportServiceListener() != null) {
                            TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().locate(result, myLocationLatitde, myLocationLongitude);
                        }

                        if (TMSportDataUtils.getInstence().isNeedGetDistance()) {
                            TMSportDataUtils.getInstence().setNeedGetDistance(false);
                            if (TMSportServiceListenerUtil.getInstence().getTmSportServiceListener() != null) {
                                TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().distanceChange(distance);
                            }
                        }

                        // Cycling records a point on every fix instead of waiting for shakes.
                        setData();
                    }

                    @Override
                    public void failed(String errorMsg) {
                        WYToast.showShortToast(TMSportService.this, "定位失败,请检查您的网络\n或者请到安全中心开启定位权限");
                    }

                    @Override
                    public void error(String errorMsg) {
                    }
                });
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    TMAMapLocationExpand tmLocationExpand;


    @Override
    public void onDestroy() {
        TMLogUtils.d("检查", "onDestroy");
        super.onDestroy();

        // Step state goes back to "no baseline", so a new service instance starts counting from
        // its own first reading.
        sportStepTemp = 0;
        sportStep = 0;
        startStep = -1;
        startSportTimeMillis = -1;

        TMSportCountChangeListenerUtils.Instance().remove(sportCountChangeListener);

        timer.cancel();

        // Indoor running never created a shake detector or a location client, so only the other
        // types release them.
        if (!TMSportDataUtils.Sport_Type_ShiNei_PaoBu.equals(TMSportDataUtils.getInstence().getSportType())) {
            //重力传感器
            if (shakeDetector != null) {
                shakeDetector.stop();
                shakeDetector.unregisterOnShakeListener(this);
            }


            //定位
            if (tmLocationExpand != null) {
                TMAMapLocationExpand.destory();
            }
        }

        // Clears the shared session state and the listener holder; getInstence then hands out a
        // new holder with no listener.
        TMSportDataUtils.getInstence().destory();
        TMSportServiceListenerUtil.getInstence().destory();

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    TMSportCountChangeListenerUtils.SportCountChangeListener sportCountChangeListener = new TMSportCountChangeListenerUtils.SportCountChangeListener() {
        @Override
        public void change(String sportCount) {

            // The first reading only sets the baseline, so no distance is reported for it.
            if (startStep == -1) {
                startStep = Integer.parseInt(sportCount);
                startSportTimeMillis = System.currentTimeMillis();
            } else {
                //如果是同一天
                if (Utils.getTime11(System.currentTimeMillis()).equals(Utils.getTime11(startSportTimeMillis))) {
                    sportStep = (Integer.parseInt(sportCount) - startStep) + sportStepTemp;
                } else {//不是同一天
                    // When Utils.getTime11 gives different strings for now and the start time, the
                    // total so far goes into sportStepTemp, the baseline moves to the new reading
                    // and the timestamp is renewed.
                    sportStepTemp = sportStep;
                    startStep = Integer.parseInt(sportCount);
                    sportStep = Integer.parseInt(sportCount) + sportStep;
                    startSportTimeMillis = System.currentTimeMillis();
                }

                if (TMSportServiceListenerUtil.getInstence().getTmSportServiceListener() != null) {
                    // Each step counts as 0.7 of distance.
                    TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().distanceChange((float) (sportStep * 0.7));
                }
            }
        }
    };

    //注册屏幕状态及回到桌面的广播
    public void receiveBroad() {
        receiver = new TMSportBraodCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        // App-defined action, listened for alongside the system screen and unlock actions.
        intentFilter.addAction("Action_App_Into_Home");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onShake() {
        // A shake records a point only when a fix has succeeded and both coordinates are non-zero.
        if (TMSportDataUtils.getInstence().isLocationSuccess()
                && System.currentTimeMillis() - beforeCalculateTime >= 3000 && myLocationLatitde != 0 && myLocationLongitude != 0) {

            setData();
        }
    }

    private void setData() {
        {

            if (TMSportDataUtils.Sport_State_Resume.equals(TMSportDataUtils.getInstence().getSportState()) || TMSportDataUtils.Sport_State_Normal.equals(TMSportDataUtils.getInstence().getSportState())) {//记录时没有暂停时才保存数据
                // Guarantees that a last phase exists, so the index size() - 1 used below and in
                // getDistance is valid.
                if (sportData.size() == 0) {
                    sportData.add(new TMSportDataPhaseVo());
                }

                //最后一段没有点列表时新建
                if (sportData != null && sportData.size() > 0 && sportData.get(sportData.size() - 1).getSportPointList() == null) {
                    sportData.get(sportData.size() - 1).setSportPointList(new ArrayList<>());
                }
                List<LatLng> sportPointList = sportData.get(sportData.size() - 1).getSportPointList();//最后一个数据源

                // offset is the index of the last point in the current phase, taken before any
                // merging.
                int offset = 0;
                if (sportPointList.size() > 0) {
                    offset = sportPointList.size() - 1;
                }

                //合并上一段数据暂停，继续的数据
                int count = 0;
                // Each cancleEmpty call fixes at most one earlier phase and then returns false.
                // The loop repeats until it returns true, capped at 1000 calls.
                while (!cancleEmpty()) {
                    count++;
                    if (count >= 1000) {
                        break;
                    }
                }

                //插进数据节点
                if (sportPointList != null && sportPointList.size() > 0) {
                    // The new point is added when its latitude or its longitude differs from the
                    // last point. A fix at the same place is dropped.
                    if (sportPointList.get(offset).latitude != myLocationLatitde
                            || sportPointList.get(offset).longitude != myLocationLongitude) {
                        sportData.get(sportData.size() - 1).getSportPointList().add(new LatLng(myLocationLatitde, myLocationLongitude));
                    }
                } else {
                    // The first point of a phase is always taken.
                    sportPointList.add(new LatLng(myLocationLatitde, myLocationLongitude));
                }

                // Only finished phases, meaning all but the last, get a cached length. A stored 0
                // means the phase is not yet measured, so its length is computed as the sum of
                // straight-line distances between neighbouring smoothed points.
                for (int i = 0; i < sportData.size() - 1; i++) {
                    float sportDistance = sportData.get(i).getDistance();//拿一段路的距离
                    if (sportDistance == 0) {
                        float myDistance = 0;
                        List<LatLng> arrayList = mpathSmoothTool.pathOptimize(sportData.get(i).getSportPointList());
                        if (arrayList != null) {
                            if (arrayList.size() != 0) {
                                for (int j = 0; j < arrayList.size() - 1; j++) {
                                    myDistance += AMapUtils.calculateLineDistance(arrayList.get(j), arrayList.get(j + 1));
                                }
                            }
                        }

                        //保存一段路的距离
                        sportData.get(i).setDistance(myDistance);
                    }
                }

                //获取运动距离
                getDistance();
            }
        }
    }

    //合并上一段数据暂停，继续的数据
    private boolean cancleEmpty() {
        // Scans every phase except the last. Example: with phases A, B holding one point, and C,
        // the point of B is inserted at the front of C and B is removed, so a lone point joins the
        // next phase instead of being lost.
        for (int i = 0; i < sportData.size() - 1; i++) {
            // A null phase or one with no points is removed outright.
            if (sportData.get(i) == null || sportData.get(i).getSportPointList() == null || sportData.get(i).getSportPointList().size() == 0) {
                sportData.remove(i);
                return false;
            }
            if (sportData.get(i).getSportPointList().size() == 1) {
                LatLng latLng = sportData.get(i).getSportPointList().get(0);
                sportData.get(i + 1).getSportPointList().add(0, latLng);
                sportData.remove(i);
                return false;
            }
        }

        return true;
    }

    private void getDistance() {
        // Rebuilds distance from scratch on each call: the cached lengths of finished phases plus
        // the smoothed length of the open phase. The open phase is recomputed every time because
        // it keeps growing.
        distance = 0;

        for (int i = 0; i < sportData.size() - 1; i++) {
            distance += sportData.get(i).getDistance();
        }

        float myDistance = 0;
        List<LatLng> arrayList = mpathSmoothTool.pathOptimize(sportData.get(sportData.size() - 1).getSportPointList());
        if (arrayList != null) {
            for (int j = 0; j < arrayList.size() - 1; j++) {
                myDistance += AMapUtils.calculateLineDistance(arrayList.get(j), arrayList.get(j + 1));
            }
        }
        distance += myDistance;

        if (TMSportServiceListenerUtil.getInstence().getTmSportServiceListener() != null) {
            TMSportServiceListenerUtil.getInstence().getTmSportServiceListener().distanceChange(distance);
        }
    }
}
