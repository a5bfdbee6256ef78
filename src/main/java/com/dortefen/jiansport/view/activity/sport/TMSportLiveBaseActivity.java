/*
 * Holds the running screen shared by the live sport pages; subclasses supply only the type, title,
 * data view and upload call. initView builds the panels, wires the control bar and picks the
 * source of time and distance, then calls startSport. Outdoor pages get that data from the map
 * fragment, indoor pages from TMSportServiceListenerUtil. Both sources feed onTime and onDistance,
 * which write the inherited second and distance fields that the km, calorie and pace getters and
 * postSport read. Ending a sport runs saveSport; on outdoor pages this goes through the map
 * fragment's screenshot upload before postSport.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.sport.TMSportControlView;
import com.dortefen.jiansport.expand.sport.TMSportDataBaseView;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.expand.sport.TMSportService;
import com.dortefen.jiansport.expand.sport.TMSportServiceListener;
import com.dortefen.jiansport.expand.sport.TMSportServiceListenerUtil;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.vender.qiniu.TMPicUpLoadVo;
import com.dortefen.jiansport.view.fragment.TMSportMapFragment;
import com.dortefen.jiansport.vo.TMSportVo;
import com.wy.umlibrary.TMUmengHelper;

import java.text.DecimalFormat;

/**
 * 运动进行中页面（室内跑步 / 户外跑步、骑行、健步走）的共同部分：
 * 开始时启动 TMSportService，由它计时、计距离；控制条负责暂停、继续、结束。
 * 户外页面带 TMSportMapFragment（地图、轨迹截图上传），室内页面没有地图。
 */
public abstract class TMSportLiveBaseActivity extends TMSportBaseActivity {

    RelativeLayout backRl;
    TextView titleText;
    RelativeLayout dataGroupRl;
    TMSportControlView controlView;
    TMSportDataBaseView dataView;
    /** 户外页面才有 */
    TMSportMapFragment mapFragment;

    /** 结束后保存成功 */
    boolean isSportSave = false;
    /** 结束后点了“发布动态”，等保存成功后再去发布 */
    String releaseDynamicPath;

    /**
     * Keeps at most two decimals and drops trailing zeros, so 1.50 shows as "1.5" and 1.234 as
     * "1.23".
     */
    private final DecimalFormat df = new DecimalFormat("#.##");

    /** TMSportDataUtils 的运动类型："0" 室内跑步 "1" 户外跑步 "2" 骑行 "3" 健步走 */
    public abstract String getSportType();

    /** 页面标题 */
    public abstract String getSportTitle();

    /** 本页的运动数据控件 */
    public abstract TMSportDataBaseView createDataView();

    /** 上传本次运动：userId, meter, second, speedSecond, calorie, img */
    public abstract void postGameRun(String userId, String meter, String second, String speedSecond, String calorie, String img, TMOneStateListener<TMSportVo> listener);

    @Override
    public void initView() {
        super.initView();
        backRl = bind(R.id.sport_live_back_rl);
        titleText = bind(R.id.sport_live_title_text);
        dataGroupRl = bind(R.id.sport_live_data_rl);
        controlView = bind(R.id.sport_live_control_view);

        titleText.setText(getSportTitle());
        dataView = createDataView();
        dataGroupRl.addView(dataView);
        // Zero values are shown up front because no time or distance callback has arrived yet.
        dataView.setTime(0);
        dataView.setDistance("0.00");
        dataView.setDaka("0");

        backRl.setOnClickListener(v -> pageFinish());
        // Pause and resume only reach the map fragment; indoor pages have none, so these two
        // callbacks do nothing there.
        controlView.setSportControlListener(new TMSportControlView.SportControlListener() {
            @Override
            public void pause_() {
                if (mapFragment != null) mapFragment.sportPause();
            }

            @Override
            public void resume_() {
                if (mapFragment != null) mapFragment.sportResume();
            }

            @Override
            public void stopAndSave_() {
                saveSport();
            }

            @Override
            public void releaseDynamic_() {
                toReleaseDynamic();
            }

            @Override
            public void loguot_() {
                sportExit();
            }
        });

        // 户外：地图页转发服务的回调；室内：直接听服务
        if (isShiWai()) {
            // This is the only place mapFragment is assigned, so a null mapFragment anywhere else
            // means an indoor page.
            mapFragment = TMSportMapFragment.getInstance(getSportType());
            mapFragment.setFristLocatinSuccessListener(new TMSportMapFragment.SportMapFLocationSuccessListener() {
                @Override
                public void sportDataSave(TMPicUpLoadVo tmObject, String fileName) {
                    // Called once the fragment has uploaded the track screenshot; fileName becomes
                    // the img sent with the record.
                    postSport(fileName);
                }

                @Override
                public void gpsLose() {
                }

                @Override
                public void gpsUsable(int level) {
                }

                @Override
                public void fristLocateSuccess() {
                    // Outdoor controls are enabled only here, when the first location fix arrives;
                    // indoor pages enable them straight away below.
                    controlView.setCanClick(true);
                }

                @Override
                public void changeData() {
                }

                @Override
                public void distanceChange(float distance) {
                    onDistance(distance);
                }

                @Override
                public void time(int time) {
                    onTime(time);
                }

                @Override
                public void sportEnd(String type) {
                }

                @Override
                public void sportStart() {
                }
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.sport_live_map_fl, mapFragment).commit();
        } else {
            controlView.setCanClick(true);
            // Indoor pages register on the shared TMSportServiceListenerUtil instance, so service
            // ticks reach onTime and onDistance with no fragment in between.
            TMSportServiceListenerUtil.getInstence().setTmSportServiceListener(new TMSportServiceListener() {
                @Override
                public void locate(AMapLocation aMapLocation, Double latitude, Double longitude) {
                }

                @Override
                public void distanceChange(float distance) {
                    onDistance(distance);
                }

                @Override
                public void time(int second) {
                    onTime(second);
                }

                @Override
                public void sportStart() {
                }

                @Override
                public void sportEnd(String str) {
                }
            });
        }

        // Runs last, after the control bar and the data source are set up, so a restored pause
        // state and the first callbacks find their views ready.
        startSport();
    }

    private boolean isShiWai() {
        // Only indoor running counts as indoor; every other type, including an unknown one, is
        // treated as outdoor and gets the map.
        return !TMSportDataUtils.Sport_Type_ShiNei_PaoBu.equals(getSportType());
    }

    /**
     * 新的一次运动才启动服务；锁屏、回桌面后由广播重新打开本页时，服务仍在运行，只恢复界面
     */
    private void startSport() {
        TMSportDataUtils sportData = TMSportDataUtils.getInstence();
        // An empty type in TMSportDataUtils means no sport is running. The old point list is
        // cleared and the type and state are set before the service starts, so a new sport begins
        // with an empty track.
        if ("".equals(sportData.getSportType())) {
            TMSportService.getFinalSportPointList().clear();
            sportData.setSportType(getSportType());
            sportData.setSportState(TMSportDataUtils.Sport_State_Resume);
            startService(new Intent(this, TMSportService.class));
        } else if (TMSportDataUtils.Sport_State_Pause.equals(sportData.getSportState())) {
            controlView.setOnPauseState();
        }
    }

    /** 服务每秒回调 */
    void onTime(int second) {
        this.second = second;
        controlView.setSecond(second);
        dataView.setTime(second);
        // Pace gets whole meters, so 1234.8 m is passed as "1234".
        dataView.setPeiSu(second + "", (int) distance + "");
        // 地图页的视图建好之后才能写
        if (mapFragment != null && mapFragment.getView() != null) mapFragment.setTimeText(dataView.getTimeFormat());
    }

    /** 距离（米）变化 */
    void onDistance(float distance) {
        this.distance = distance;
        // The control bar is given whole meters, with the fraction dropped.
        controlView.setDistance((int) distance);
        dataView.setDistance(getKm());
        dataView.setDaka(getDaKa());
        dataView.setPeiSu(second + "", (int) distance + "");
    }

    String getKm() {
        return df.format(distance / 1000f);
    }

    /** 1公里60大卡，系数1.036 */
    String getDaKa() {
        // Example: 2500 m gives 2.5 × 60 × 1.036 = 155.4, shown as "155.4".
        return df.format(distance / 1000f * 60 * 1.036);
    }

    /** 配速：每公里用时（秒） */
    String getSpeedSecond() {
        // Zero distance returns "0" so the division below never divides by zero.
        if (distance <= 0) return "0";
        // Example: 600 s over 2000 m gives 600 / 2 = 300 seconds per km; any fraction is
        // truncated.
        return (int) (second / (distance / 1000f)) + "";
    }

    /** 结束：户外先截轨迹图上传，再保存；室内直接保存 */
    private void saveSport() {
        if (mapFragment != null) {
            // The fragment takes the screenshot and uploads it, then calls sportDataSave, which
            // calls postSport with the file name.
            mapFragment.sportStopAndSave();
        } else {
            postSport(null);
        }
    }

    private void postSport(String img) {
        showLoading(getBigView(), "正在保存运动记录...");
        // Distance and time are sent as whole numbers in text; pace and calories come from the
        // getters above, as they stand at posting time.
        postGameRun(getUserId_2(), (int) distance + "", second + "", getSpeedSecond(), getDaKa(), img, vo -> {
            hideLoad();
            // Marks the record as saved, so a later toReleaseDynamic can release straight away.
            isSportSave = true;
            // 入口页的数据面板显示本次结果
            TMSportFinishForResultListenerUtil.SportFinishResultListener listener =
                    TMSportFinishForResultListenerUtil.getInstence().getSportFinishResultListener(getSportType());
            if (listener != null) {
                listener.result(getKm(), second + "", getDaKa(), (int) distance + "");
            }
            // A release asked for before the save finished was kept in releaseDynamicPath and runs
            // now.
            if (releaseDynamicPath != null) {
                releaseDynamic(releaseDynamicPath);
            }
        });
    }

    /** 发布动态：拿到分享图的本地路径后去发布页 */
    private void toReleaseDynamic() {
        showLoading(getBigView());
        getSharePicPath(path -> {
            // Whichever of the save and the picture finishes second starts the release, so it only
            // happens after the record is stored.
            if (isSportSave) {
                releaseDynamic(path);
            } else {
                releaseDynamicPath = path;
            }
        });
    }

    /** 分享：户外分享轨迹图，室内页自己出分享卡片 */
    @Override
    public void share() {
        if (mapFragment != null) mapFragment.sportShare();
    }

    /** 分享图保存到本地，返回路径（户外为轨迹图） */
    public void getSharePicPath(TMOneStateListener<String> listener) {
        // Depends on mapFragment, which only outdoor pages have; the indoor page overrides this
        // method.
        mapFragment.getSharePopBitMapSaveNativePath(listener::result);
    }

    /** 放弃本次运动 */
    private void sportExit() {
        // Stopping the service here throws the sport away; nothing is posted.
        stopService(new Intent(this, TMSportService.class));
        finish();
        WYPageAnimUtils.finishDefailAnim(this);
    }

    @Override
    public void pageFinish() {
        String state = TMSportDataUtils.getInstence().getSportState();
        // 运动中或暂停中离开要确认，确认后本次不保存
        if (TMSportDataUtils.Sport_State_Resume.equals(state) || TMSportDataUtils.Sport_State_Pause.equals(state)) {
            new TMSystemDialog(this, "温馨提示", "运动还没有结束，确认退出吗？", "确认")
                    .setAffirmClickListener(this::sportExit)
                    .show();
        } else {
            finish();
            WYPageAnimUtils.finishDefailAnim(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controlView.destory();
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }
}
