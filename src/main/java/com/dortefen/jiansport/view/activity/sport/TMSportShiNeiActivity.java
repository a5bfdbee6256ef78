/*
 * Runs an indoor workout screen that turns a raw step-counter value and a running timer into
 * session steps, distance, pace and kilocalories, and keeps the session in key-value storage so it
 * survives leaving the screen. The string key Sport_Type holds the state: "1" running, "2" paused,
 * "0" none. onPause writes the timer seconds, leave time, step total, day stamp and last raw
 * count, and onResume reads them back through TMUserInfor to rebuild the timer and totals. The
 * control view's callbacks move between states, and each step callback subtracts a start count
 * that is reset to -1 on pause and on leaving, so it is re-read or re-taken afterwards.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.expand.font_textview.TMCuHeiJianText;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sport.TMPeiSuText;
import com.dortefen.jiansport.expand.sport.TMSportControlView;
import com.dortefen.jiansport.expand.sport.TMSportTimerText;
import com.dortefen.jiansport.presenter.TMSportShiNeiPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.IView.ITMSportShiNeiView;

import java.text.DecimalFormat;

public class TMSportShiNeiActivity extends TMBaseActivity implements ITMSportShiNeiView {

    //运动页面（主体）
    //实例化 Pesenter
    TMSportShiNeiPresenter tmSportShiNeiPresenter;

    RelativeLayout backRl;  //返回布局
    TMSportTimerText timerText; //计时器
    TMSportControlView controlView;  //暂停和停止按钮
    TMPeiSuText peiSuText;  //配速
    TMCuHeiJianText distanceText;  //路程
    TMCuHeiJianText daKaText;  //大卡

    //开始记录的位置
    int startStep = -1;
    //当前运动的步数
    int sportStep = 0;
    //最新回调的步数
    int sportTemp = 0;
    //运动时间 单位是秒
    int sportSecond = 0;

    //本地存储
    TMShareSqlUtils tmsp;
    //记录用户是否是保存结果的离开界面 false:用户放弃保存，true:用户保存了
    boolean userIsShiNieSave = false;

    //自定义格式化的类
    private DecimalFormat df = new DecimalFormat("#.##");

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter field is assigned only here, so it stays null until this method has been
        // called.
        tmSportShiNeiPresenter = new TMSportShiNeiPresenter(this);
        return tmSportShiNeiPresenter;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.tmsport_shi_nei_activity;
    }

    @Override
    public void initView() {

        // Storage must be ready before the listeners below are attached, because every control
        // callback writes to it.
        tmsp = TMShareSqlUtils.getIntance(TMApplication.context);
        //绑定控件
        backRl = bind(R.id.sport_shinei_rl);
        timerText = bind(R.id.sport_shinei_timer_text);
        controlView = bind(R.id.sport_shinei_control_view);
        peiSuText = bind(R.id.sport_shinei_peisu_text);
        distanceText = bind(R.id.sport_shinei_distance_text);
        daKaText = bind(R.id.sport_shinei_daka_text);

        //返回
        backRl.setOnClickListener(v -> pageFinish());
        //添加监听
        controlView.setSportControlListener(new TMSportControlView.SportControlListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void pause_() {
                timerText.onPause();
                // With the start count back at -1, and Sport_Start_Step set to "-1" below, the
                // first step callback after resume takes a fresh baseline. Steps made while paused
                // are therefore not counted, and the step callback ignores counts anyway while
                // Sport_Type is "2".
                startStep = -1;
                //修改用户的运动状态，此时为 2

                tmsp.setString("Sport_Type", "2");
                //记录当前步数，下次重新开始的时候会用到
                tmsp.setString("Sport_Step", sportStep + "");
                //重置系统时间
                tmsp.setString("Sport_Resume_System_TimeMill", "0");
                //记录此时的秒值
                tmsp.setString("Sport_Resume_Timer_Second", sportSecond + "");
                //跟新开始的位置，默认 -1
                tmsp.setString("Sport_Start_Step", "-1");
                //记录离开时的步数
                tmsp.setString("Sport_Page_Leave_Step", sportTemp + "");
            }

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void resume_() {

                // Only the state and the leave count are written here; startStep is still -1 from
                // pause_, so the next step callback rebuilds the baseline.
                timerText.onResume();
                tmsp.setString("Sport_Type", "1");
                //记录继续时的步数，暂停期间的步数不计入
                tmsp.setString("Sport_Page_Leave_Step", sportTemp + "");
            }

            @Override
            public void loguot_() {
                // Writes the same reset values as pageFinish but does not finish the activity, so
                // the screen stays open with an empty session.
                timerText.stop();
                //修改用户的运动状态，此时为 0
                tmsp.setString("Sport_Type", "0");
                //重置系统时间
                tmsp.setString("Sport_Resume_System_TimeMill", "0");
                //重置秒值
                tmsp.setString("Sport_Resume_Timer_Second", "0");
                //跟新开始的位置，默认 -1
                tmsp.setString("Sport_Start_Step", "-1");
                //清空当前的运动步数
                tmsp.setString("Sport_Step", "0");
                //清空日期标识
                tmsp.setString("Sport_Time_Indent", "");
                //清空离开时的步数
                tmsp.setString("Sport_Page_Leave_Step", "");

            }

            // Unlike loguot_ and pageFinish, this keeps Sport_Step, Sport_Time_Indent and the
            // leave count, and the flag set below lets pageFinish close without the confirm
            // dialog.
            @Override
            public void stopAndSave_() {

                //保存数据成功，此时不需要清空 当前运动步数 的key，也不需要消除最新日期key的内容
                //修改用户的运动状态，此时为 0
                tmsp.setString("Sport_Type", "0");
                //重置系统时间
                tmsp.setString("Sport_Resume_System_TimeMill", "0");
                //重置秒值
                tmsp.setString("Sport_Resume_Timer_Second", "0");
                //跟新开始的位置，默认 -1
                tmsp.setString("Sport_Start_Step", "-1");
                //设置已经保存了结果，并且有了结果
                userIsShiNieSave = true;
            }

            // Does nothing on this screen.
            @Override
            public void releaseDynamic_() {

            }
        });

        //回调，修改数据
        timerText.setSportTimerTimeChangeListener(second -> {
            // Pace is refreshed on every timer tick, with distance in metres as steps × 0.7, so
            // 1000 steps gives 700 metres. Distance and kilocalories are refreshed only in
            // onResume and in step callbacks.
            sportSecond = second;
            peiSuText.setPeiSu(sportSecond + "", (sportStep * 0.7) + "");
        });
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onResume() {
        super.onResume();

        // Only a running or paused session is restored; otherwise the fields keep their defaults
        // and the texts are left as laid out.
        if ("1".equals(TMUserInfor.getInstance().getSportType()) || "2".equals(TMUserInfor.getInstance().getSportType())) {

            if ("1".equals(TMUserInfor.getInstance().getSportType())) {

                //运动中：加上离开期间经过的秒数后继续计时
                if (Integer.parseInt(TMUserInfor.getInstance().getSportResumeTimerSecond()) != 0 && Long.parseLong(TMUserInfor.getInstance().getSportResumeSystemTimeMill()) != 0) {
                    // Adds the whole seconds spent away. Saved 120 s and a leave time 30 500 ms
                    // ago gives 120 + 30 = 150.
                    sportSecond = Integer.parseInt(TMUserInfor.getInstance().getSportResumeTimerSecond()) + (int) (System.currentTimeMillis() - Long.parseLong(TMUserInfor.getInstance().getSportResumeSystemTimeMill())) / 1000;
                }
                // If the saved seconds or the leave time is 0, sportSecond keeps its current
                // value, which is 0 on a new instance.
                timerText.setSecond(sportSecond).ok();
            } else {
                //恢复计时，但是不应该开始计算 停止计时
                sportSecond = Integer.parseInt(TMUserInfor.getInstance().getSportResumeTimerSecond());
                // A paused session shows its saved seconds and does not add time spent away.
                timerText.setSecond(sportSecond).setTime();
                timerText.ok();
                // The timer is started so it renders, then paused 150 ms later, so it shows the
                // saved value without counting on.
                timerText.postDelayed(() -> timerText.onPause(), 150);
                //初始化的时候当是恢复暂停运动的时候要提前弄好按钮的图片样式（停留在继续按钮）
                controlView.setOnPauseState();
            }
            //设置步数
            sportStep = Integer.parseInt(TMUserInfor.getInstance().getSportStep());
            //修改配速 0.7的步幅
            peiSuText.setPeiSu(sportSecond + "", (sportStep * 0.7) + "");
            //修改路程 0.7的步幅
            distanceText.setText(countTotalKM(sportStep));
            //改变大卡
            daKaText.setText(getDaKa());
        }

        //步数变化回调
        TMSportCountChangeListenerUtils.Instance().setTMSportCountChangeListener(step -> {

            //记录最新的步数
            sportTemp = Integer.parseInt(step);

            // Counts are turned into session steps only while running; sportTemp above is still
            // updated in every state.
            if ("1".equals(TMUserInfor.getInstance().getSportType())) {

                //获取开始的步数
                if (-1 == startStep) {
                    //从本地获取开始的步数
                    int starStep1 = Integer.parseInt(TMUserInfor.getInstance().getSportStartStep());
                    // A stored start count is reused. Otherwise the current raw count is saved as
                    // the start, but the field stays -1 and the texts are not updated on this
                    // callback.
                    if (starStep1 != -1) {
                        startStep = starStep1;
                    } else {

                        //保存开始记步
                        tmsp.setString("Sport_Start_Step", step);

                        //日期标识
                        String startTimeMill = TMUserInfor.getInstance().getSportTimeIndent();
                        // Same day as the stamp: add the steps taken while away. Saved 500, left
                        // at raw count 10000, now 10300 gives Sport_Step 800. Only storage
                        // changes, not sportStep.
                        if (!"".equals(startTimeMill) && Utils.getTime11(System.currentTimeMillis()).equals(startTimeMill)) {

                            //标识为今天：加上离开之后走的步数
                            if (!"0".equals(TMUserInfor.getInstance().getSportPageLeaveStep())) {
                                // If the raw count is below the leave count, nothing is added.
                                if (Integer.parseInt(step) >= Integer.parseInt(TMUserInfor.getInstance().getSportPageLeaveStep())) {

                                    tmsp.setString("Sport_Step", Integer.toString(Integer.parseInt(TMUserInfor.getInstance().getSportStep()) + (Integer.parseInt(step) - Integer.parseInt(TMUserInfor.getInstance().getSportPageLeaveStep()))));

                                }
                            }

                        }

                        //标识不是今天：加上当前的步数
                        if (!"".equals(TMUserInfor.getInstance().getSportTimeIndent()) && !Utils.getTime11(System.currentTimeMillis()).equals(TMUserInfor.getInstance().getSportTimeIndent())) {
                            if (!"0".equals(TMUserInfor.getInstance().getSportPageLeaveStep())) {
                                // Stamp from another day: the whole current raw count is added, so
                                // saved 500 and raw 300 gives 800.
                                tmsp.setString("Sport_Step", Integer.toString(Integer.parseInt(TMUserInfor.getInstance().getSportStep()) + Integer.parseInt(step)));
                            }
                        }

                    }
                } else {

                    //当前所有的步数 - 开始时的步数，再加上之前保存的步数
                    if (Utils.getTime11(System.currentTimeMillis()).equals(TMUserInfor.getInstance().getSportTimeIndent())) {
                        // Session steps are raw minus start plus the saved total. Raw 10300, start
                        // 10000 and saved 500 gives 800.
                        sportStep = Integer.parseInt(step) - startStep + Integer.parseInt(TMUserInfor.getInstance().getSportStep());
                    } else {

                        //标识不是今天：重新设置开始步数，并设置标识为今天
                        startStep = Integer.parseInt(step);
                        // startStep was just set to the raw count, so the difference is 0 and
                        // sportStep equals the saved total.
                        sportStep = Integer.parseInt(step) - startStep + Integer.parseInt(TMUserInfor.getInstance().getSportStep());
                        //保存开始步数
                        tmsp.setString("Sport_Start_Step", step);
                        //设置indent是最新的
                        tmsp.setString("Sport_Time_Indent", Utils.getTime11(System.currentTimeMillis()));
                    }

                    //修改配速 0.7的步幅
                    peiSuText.setPeiSu(sportSecond + "", (sportStep * 0.7) + "");
                    //修改路程 0.7的步幅
                    distanceText.setText(countTotalKM(sportStep));
                    //改变大卡
                    daKaText.setText(getDaKa());
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onPause() {
        super.onPause();
        // The timer stops while the screen is hidden; for a running session onResume adds the time
        // away back using the leave time stored below.
        timerText.stop();
        // Forces the next step callback to take its start count from storage again, which is reset
        // to "-1" below for both running and paused states.
        startStep = -1;
        //保存计时器的值和系统时间，onResume 里用来恢复
        if ("1".equals(TMUserInfor.getInstance().getSportType())) {
            //运动中：保存离开时的系统时间
            tmsp.setString("Sport_Resume_System_TimeMill", System.currentTimeMillis() + "");
            //保存计时器的秒值
            tmsp.setString("Sport_Resume_Timer_Second", sportSecond + "");
            //重置开始步数
            tmsp.setString("Sport_Start_Step", "-1");
            //保存当前的步数
            tmsp.setString("Sport_Step", sportStep + "");
            //时间表示indent
            tmsp.setString("Sport_Time_Indent", Utils.getTime11(System.currentTimeMillis()));
            //记录离开时的步数
            tmsp.setString("Sport_Page_Leave_Step", sportTemp + "");
        } else if ("2".equals(TMUserInfor.getInstance().getSportType())) {
            //暂停中：不记录系统时间
            tmsp.setString("Sport_Resume_System_TimeMill", "0");
            //保存计时器的秒值
            tmsp.setString("Sport_Resume_Timer_Second", sportSecond + "");
            //重置开始步数
            tmsp.setString("Sport_Start_Step", "-1");
            //保存当前的步数
            tmsp.setString("Sport_Step", sportStep + "");
            //时间表示indent
            tmsp.setString("Sport_Time_Indent", Utils.getTime11(System.currentTimeMillis()));
            //记录离开时的步数
            tmsp.setString("Sport_Page_Leave_Step", sportTemp + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer again in case the activity is destroyed without going through onPause
        // first.
        timerText.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 计算总公里
     */
    private String countTotalKM(int count) {
        //0.7米为1步，1000米为1公里
        double km = ((count * 0.7) / 1000);
        //最终结果
        return df.format(km);
    }

    /**
     * 计算消耗的大卡
     */
    private String getDaKa() {
        //1公里60大卡，系数1.036
        double daka = (60 * ((sportStep * 0.7) / 1000) * 1.036);
        // With 2000 steps, 2000 × 0.7 / 1000 = 1.4 km, and 60 × 1.4 × 1.036 = 87.024, which "#.##"
        // formats as "87.02". countTotalKM gives "1.4" for the same steps, since trailing zeros
        // are dropped.
        return df.format(daka);
    }


    /**
     * 手机返回按钮的监听方法
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isDown = false;
        // The back key is not passed to super, so closing goes through pageFinish and its confirm
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageFinish();
        } else {
            // Keys other than back are passed to super, and its result is returned.
            isDown = super.onKeyDown(keyCode, event);
        }
        return isDown;
    }

    /**
     * 界面退出操作
     */
    private void pageFinish() {
        //弹出 对话框 系统对话框
        if (!userIsShiNieSave)
            new TMSystemDialog(this, "温馨提示", "您还没有保存本次运动记录哦，确认退出吗？", "确认")
                    .setAffirmClickListener(() -> {
                        // On confirm, the unsaved session is discarded: every session key goes
                        // back to its empty value before the activity closes.
                        timerText.stop();
                        //修改用户的运动状态，此时为 0
                        tmsp.setString("Sport_Type", "0");
                        //重置系统时间
                        tmsp.setString("Sport_Resume_System_TimeMill", "0");
                        //重置秒值
                        tmsp.setString("Sport_Resume_Timer_Second", "0");
                        //跟新开始的位置，默认 -1
                        tmsp.setString("Sport_Start_Step", "-1");
                        //清空当前的运动步数
                        tmsp.setString("Sport_Step", "0");
                        //清空日期标识
                        tmsp.setString("Sport_Time_Indent", "");
                        //清空离开时的步数
                        tmsp.setString("Sport_Page_Leave_Step", "");

                        // The closing animation is applied after finish is called.
                        finish();
                        TMPageAnimUtils.finishDefailAnim(this);
                    }).show();
        else {
            // After a save, the same reset runs without asking, and it also clears the step total
            // and day stamp that stopAndSave_ kept.
            timerText.stop();
            //修改用户的运动状态，此时为 0
            tmsp.setString("Sport_Type", "0");
            //重置系统时间
            tmsp.setString("Sport_Resume_System_TimeMill", "0");
            //重置秒值
            tmsp.setString("Sport_Resume_Timer_Second", "0");
            //跟新开始的位置，默认 -1
            tmsp.setString("Sport_Start_Step", "-1");
            //清空当前的运动步数
            tmsp.setString("Sport_Step", "0");
            //清空日期标识
            tmsp.setString("Sport_Time_Indent", "");
            //清空离开时的步数
            tmsp.setString("Sport_Page_Leave_Step", "");
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        }
    }
}
