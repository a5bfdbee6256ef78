/*
 * Shows weekly health recommendations under three tabs and links to the blood pressure test and
 * the sport assessment screens. On open it registers a MAC listener that saves any address it
 * receives under MAC_ADDRESS, then asks the Bluetooth helper to read a characteristic. Each tab
 * click goes through setSelect, which marks one tab and asks the presenter for recommendations of
 * type 1, 2 or 3. Replies come back through backData, which replaces the list the adapter shows.
 * On the first reply only, the quadrant highlights one of four corner images. Row taps arrive
 * through click and open that row's detail.
 */
package com.dortefen.jiansport.view.activity.bluefunc;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.adapter.HealthWeekAdapter;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.blue.BlueToothHelper;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.blue.HealthWeekPresenter;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康一周
 */
public class HealthWeekActivity extends TMBaseActivity implements HealthWeekPresenter.IHealthWeekListener, HealthWeekAdapter.IWeekClick {
    private RelativeLayout backHealth;
    /** 健康测试，运动测试 */
    private TextView       txtTestHealth, txtTestExercise;
    /** 右下，左下，右上，左上 */
    private ImageView      imgRbOk, imgLbOk, imgRtOk, imgLtOk;
    /** 健康内容 */
    private RecyclerView   rv_health_week;
    /** 运动推荐，健身推荐，主题活动 */
    private LinearLayout   linearSportRecommend, linearActionRecomend, linearVenueRecommend;

    private HealthWeekAdapter    healthWeekAdapter;
    private HealthWeekPresenter  healthWeekPresenter;
    /**
     * backData replaces it whole on each reply, and the same list goes to the adapter, so click
     * positions index exactly what is on screen.
     */
    private List<TMUserContentVo> userContentVoList;

    private BlueToothHelper blueToothHelper;
    /**
     * The type last requested: "1" for the sport tab, "2" for fitness and "3" for themed
     * activities, matching tab indexes 0, 1 and 2.
     */
    private String          contenType = "1";
    /**
     * Stays true until the first backData reply, so the quadrant highlight is set once per opening
     * and later tab switches never change it.
     */
    private boolean         isFirst    = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_healthweek;
    }

    @Override
    public void initView() {
        bindInit();
        userContentVoList = new ArrayList<>();
        blueToothHelper = BlueToothHelper.getInstance(context);
        blueToothHelper.setMContext(context);
        // 查询当前蓝牙mac地址
        blueToothHelper.setBlueMacListener(mac -> {
            TMShareSqlUtils.getIntance(context).setString("MAC_ADDRESS", mac);
        });
        // The result is not used here; it reaches the app only through the listener above.
        blueToothHelper.readCharacteristic(blueToothHelper.getBluetoothGattCharacteristicMap().get("00002a25-0000-1000-8000-00805f9b34fb"));
        healthWeekAdapter = new HealthWeekAdapter(context, this);
        rv_health_week.setLayoutManager(new LinearLayoutManager(context));
        rv_health_week.setAdapter(healthWeekAdapter);
        // The presenter has to exist before the setSelect(0) call at the end of initView, which
        // makes the first request.
        healthWeekPresenter = new HealthWeekPresenter(context);
        txtTestHealth.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                startActivity(new Intent(context, HealthExamineActivity.class));
            }
        });
        txtTestExercise.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                startActivity(new Intent(context, SportAssessActivity.class));
            }
        });
        // 返回
        backHealth.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        // 运动推荐
        linearSportRecommend.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setSelect(0);
            }
        });
        // 健身推荐
        linearActionRecomend.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setSelect(1);
            }
        });
        // 主题活动
        linearVenueRecommend.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                setSelect(2);
            }
        });
        // Opens on the sport tab; this first request also produces the reply that sets the
        // quadrant highlight.
        setSelect(0);
    }

    /**
     * 初始化控件
     */
    private void bindInit() {
        backHealth = (RelativeLayout) bind(R.id.mine_health_week_user_back_rl);
        txtTestHealth = (TextView) bind(R.id.txt_test_health);
        txtTestExercise = (TextView) bind(R.id.txt_test_exercise);
        imgRbOk = (ImageView) bind(R.id.img_rb_ok);
        imgLbOk = (ImageView) bind(R.id.img_lb_ok);
        imgRtOk = (ImageView) bind(R.id.img_rt_ok);
        imgLtOk = (ImageView) bind(R.id.img_lt_ok);
        rv_health_week = (RecyclerView) bind(R.id.rv_health_week);
        linearActionRecomend = (LinearLayout) bind(R.id.linear_action_recommend);
        linearSportRecommend = (LinearLayout) bind(R.id.linear_sport_recommend);
        linearVenueRecommend = (LinearLayout) bind(R.id.linear_venue_recommend);
    }

    /**
     * 切换推荐类型并加载推荐内容
     *
     * @param index 标记
     */
    private void setSelect(int index) {
        // All three tabs are cleared first so exactly one stays selected; an index other than 0, 1
        // or 2 would leave none selected and request nothing.
        linearVenueRecommend.setSelected(false);
        linearActionRecomend.setSelected(false);
        linearSportRecommend.setSelected(false);
        switch (index) {
            case 0://运动推荐
                contenType = "1";
                linearSportRecommend.setSelected(true);
                // The first argument is empty because this screen asks by type only, while the
                // sport assessment passes a measured heart rate.
                healthWeekPresenter.getRecommend("", contenType, this);
                break;
            case 1://健身推荐
                contenType = "2";
                linearActionRecomend.setSelected(true);
                healthWeekPresenter.getRecommend("", contenType, this);
                break;
            case 2://主题活动
                contenType = "3";
                linearVenueRecommend.setSelected(true);
                healthWeekPresenter.getRecommend("", contenType, this);
                break;
        }
    }

    /**
     * 推荐内容数据
     *
     * @param userContentVo
     */
    @Override
    public void backData(TMUserContentVo userContentVo) {
        // The reply's list becomes both the source for click and the adapter's data, so row
        // positions line up.
        userContentVoList = userContentVo.getTmRespContentVOList();
        if (isFirst) {
            // String.valueOf turns a null quadrant into "null", which matches no case, so no image
            // is selected; quadrants 1 to 4 map to top-left, top-right, bottom-left and
            // bottom-right.
            switch (String.valueOf(userContentVo.getQuadrant())) {// 没有象限时为 null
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
            isFirst = false;
        }
        healthWeekAdapter.setTmUserContentVoList(userContentVoList);
        healthWeekAdapter.notifyDataSetChanged();
    }

    /**
     * 跳转到详情
     *
     * @param position
     */
    @Override
    public void click(int position) {
        // Reads four fields of the tapped row and passes them, with the context and two empty
        // strings, to TMSkipUtils.skip, which picks the detail screen to open.
        TMSkipUtils.skip(userContentVoList.get(position).getFromTo(), userContentVoList.get(position).getFromId(), userContentVoList.get(position).getMsgState(),
                context, "", "", userContentVoList.get(position).getVenueType());
    }

    @Override
    public boolean reservedMethod() {
        return true;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }
}
