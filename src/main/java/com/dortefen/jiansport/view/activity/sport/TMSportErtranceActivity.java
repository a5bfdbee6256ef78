/*
 * Lets the user choose one of four sport types, show its data page and launch the matching sport
 * screen. The page-type string from the intent picks the first ViewPager page. onPageSelected then
 * keeps pageType, the start-button label and the tab highlight in step as the user swipes or taps
 * a tab. initView registers a step-count listener, starts the GPS service and loads a start sound.
 * onDestroy releases the sound and undoes those registrations. The start button plays the sound
 * and shows a countdown pop, whose confirm callback opens the sport activity chosen by pageType.
 */
package com.dortefen.jiansport.view.activity.sport;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.expand.sport.TMGPSService;
import com.dortefen.jiansport.expand.sport.TMGpsListener;
import com.dortefen.jiansport.expand.sport.TMGpsListenerUtils;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.expand.sport.TMSportDataUtils;
import com.dortefen.jiansport.expand.sport.TMSportReadyGoPop;
import com.dortefen.jiansport.presenter.TMSportErtrancePresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMSportErtranceView;
import com.dortefen.jiansport.view.activity.mine.TMSportCountActivity;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.TMSportErtranceDataFragment;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 运动入口
 */
public class TMSportErtranceActivity extends TMBaseFragmentActivity implements ITMSportErtranceView {

    /**
     * The four page-type values "0" to "3" double as ViewPager indexes. initView parses pageType
     * with Integer.parseInt to pick the starting page, and onPageSelected maps each index back to
     * its constant. The same values are forwarded to the record screen and reused as sport keys in
     * the finish-result utility.
     */
    public static final String PageType_ShiNei_Pao = "0";
    public static final String PageType_ShiWai_Pao = "1";
    public static final String PageType_ShiWai_Qi = "2";
    public static final String PageType_ShiWai_Zou = "3";

    RelativeLayout shiNeiPaoRl;
    TextView shiNeiPaoText;
    View shiNiePaoView;

    RelativeLayout shiWaiPaoRl;
    TextView shiWaiPaoText;
    View shiWaiPaoView;

    RelativeLayout qiXingRl;
    TextView qiXingText;
    View qiXingView;

    RelativeLayout jianZouRl;
    TextView jianZouText;
    View jianZouView;

    LinearLayout titleTypeLl;
    TextView stepNum;
    TextView jiLuText;
    TMShadowTextView startSportView;
    ViewPager viewPager;
    RelativeLayout backRl;
    LinearLayout sportCountLl;

    /**
     * 图标视图类型
     */
    private String pageType = PageType_ShiNei_Pao;
    /**
     * Filled once in initView in index order, so fragment i shows the sport whose page type is the
     * string of i, e.g. index 2 holds the PageType_ShiWai_Qi fragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    TMSportErtrancePresenter sportErtrancePresenter;
    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is created here, kept in a field and given this activity as its view.
        sportErtrancePresenter = new TMSportErtrancePresenter(this);
        return sportErtrancePresenter;
    }
    /**
     * Holds the start sound. second_sound is the id returned by load in initView and is what
     * startSport plays; the pool is released in onDestroy.
     */
    SoundPool sp;
    int second_sound;
    @Override
    public void initView() {
        shiNeiPaoRl = bind(R.id.sport_ertrance_shinei_paobu_rl);
        shiNeiPaoText = bind(R.id.sport_ertrance_shinei_paobu_text);
        shiNiePaoView = bind(R.id.sport_ertrance_shinei_paobu_bottom_view);

        shiWaiPaoRl = bind(R.id.sport_ertrance_shiwai_paobu_rl);
        shiWaiPaoText = bind(R.id.sport_ertrance_shiwai_paobu_text);
        shiWaiPaoView = bind(R.id.sport_ertrance_shiwai_paobu_view);

        qiXingRl = bind(R.id.sport_ertrance_qixing_rl);
        qiXingText = bind(R.id.sport_ertrance_qixing_text);
        qiXingView = bind(R.id.sport_ertrance_qixing_view);

        jianZouRl = bind(R.id.sport_ertrance_jianbuzou_rl);
        jianZouText = bind(R.id.sport_ertrance_jianbuzou_text);
        jianZouView = bind(R.id.sport_ertrance_jianbuzou_view);

        titleTypeLl = bind(R.id.sport_ertrance_title_type_ll);

        stepNum = bind(R.id.sport_entrance_sport_count_text);
        startSportView = bind(R.id.sport_ertrance_start_sport_view);
        jiLuText = bind(R.id.sport_ertrance_jilu_text);

        backRl = bind(R.id.sport_ertrance_backrl);
        sportCountLl = bind(R.id.sport_ertrance_sport_count_ll);

        viewPager = (ViewPager) bind(R.id.sport_ertrance_data_viewpager);

        // The caller must pass one of "0" to "3" under "Para_Page_Type". This value replaces the
        // field default and is both switched on by setStartIcon and parsed as the first pager
        // index.
        pageType = getIntent().getStringExtra("Para_Page_Type");


        /**
         *声音层
         */
        sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // load returns the id later passed to play; the pool allows up to 10 simultaneous streams
        // on the music stream.
        second_sound=sp.load(this,R.raw.run_start, 1);

        /**
         * 按钮设计
         */
        startSportView.setBackGroundColor("#ff8f0a")
                      .setTextColor("#ffffff")
                      .setDy((int)getResources().getDimension(R.dimen.dimen_2_dip));

        /**
         * 步数变化监听
         */
        TMSportCountChangeListenerUtils.Instance().setTMSportCountChangeListener(sportCountChangeListener);

        /**
         * viewPager page设置
         */
        fragments.add(TMSportErtranceDataFragment.getIntance(PageType_ShiNei_Pao));
        fragments.add(TMSportErtranceDataFragment.getIntance(PageType_ShiWai_Pao));
        fragments.add(TMSportErtranceDataFragment.getIntance(PageType_ShiWai_Qi));
        fragments.add(TMSportErtranceDataFragment.getIntance(PageType_ShiWai_Zou));
        TMFragmentNotDestoryPagerAdapter adapter = new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // Reached after a swipe or a tab click: the new index picks pageType, then the
                // button label and the tab highlight are refreshed from it. An index outside 0 to
                // 3 leaves pageType unchanged.
                switch (position){
                    case 0: {
                        pageType = PageType_ShiNei_Pao;
                    } break;
                    case 1: {
                        pageType = PageType_ShiWai_Pao;
                    } break;
                    case 2: {
                        pageType = PageType_ShiWai_Qi;
                    } break;
                    case 3: {
                        pageType = PageType_ShiWai_Zou;
                    } break;
                }
                setStartIcon();
                viewRestart();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Tab highlighting is not applied here; on page 0 no tab is highlighted until the first
        // page change or tab click.
        setStartIcon();
        // Jumps without animation. For a start index of 1 to 3 this fires onPageSelected above,
        // which sets the label and the highlight again.
        viewPager.setCurrentItem(Integer.parseInt(pageType), false);
        /**
         * 监听函数
         */
        setClickListener();


        /**
         *  开启gps 监听模块
         */
        startService(new Intent(this, TMGPSService.class));
        // The GPS service started just before is stopped in onDestroy. Only gpsUsable acts: it
        // copies the reported number into gpsStarNum, and the other three callbacks have empty
        // bodies.
        TMGpsListenerUtils.getInstence().setTmGpsListener(new TMGpsListener() {
            @Override
            public void gpsUsable(int gpsStarNum) {
                TMLogUtils.d("检查","gps 回调响应");
                TMSportErtranceActivity.this.gpsStarNum = gpsStarNum;
            }

            @Override
            public void gpsLose() {

            }

            @Override
            public void gpsOpen() {

            }

            @Override
            public void gpsClose() { }
        });


    }

    /**
     * Sets the start button text from pageType, and both running types share one label. An
     * unrecognised pageType leaves the text as it was.
     */
    private void setStartIcon(){
        switch (pageType){
            case PageType_ShiNei_Pao:
                startSportView.setText("开始跑步")
                              .ok();                    break;

            case PageType_ShiWai_Pao:
                startSportView.setText("开始跑步")
                              .ok();                    break;
            case PageType_ShiWai_Qi:
                startSportView.setText("开始骑行")
                              .ok();                    break;
            case PageType_ShiWai_Zou:
                startSportView.setText("开始行走")
                              .ok();                    break;
        }
    }

    /**
     * Greys all four tab texts and hides all four underlines, then whitens the text and shows the
     * underline of the tab matching pageType. So one tab is highlighted for a known type and none
     * for any other value.
     */
    private void viewRestart(){

        shiNeiPaoText.setTextColor(Color.parseColor("#9c9ea3"));
        shiWaiPaoText.setTextColor(Color.parseColor("#9c9ea3"));
        qiXingText.setTextColor(Color.parseColor("#9c9ea3"));
        jianZouText.setTextColor(Color.parseColor("#9c9ea3"));

        shiNiePaoView.setVisibility(View.GONE);
        shiWaiPaoView.setVisibility(View.GONE);
        qiXingView.setVisibility(View.GONE);
        jianZouView.setVisibility(View.GONE);

        switch (pageType){
            case PageType_ShiNei_Pao: {
                shiNeiPaoText.setTextColor(getResources().getColor(R.color.white));
                shiNiePaoView.setVisibility(View.VISIBLE);
            } break;
            case PageType_ShiWai_Pao: {
                shiWaiPaoText.setTextColor(getResources().getColor(R.color.white));
                shiWaiPaoView.setVisibility(View.VISIBLE);
            } break;
            case PageType_ShiWai_Qi: {
                qiXingText.setTextColor(getResources().getColor(R.color.white));
                qiXingView.setVisibility(View.VISIBLE);
            } break;
            case PageType_ShiWai_Zou: {
                jianZouText.setTextColor(getResources().getColor(R.color.white));
                jianZouView.setVisibility(View.VISIBLE);
            } break;
        }
    }

    /**
     * 步数监听
     */
    TMSportCountChangeListenerUtils.SportCountChangeListener sportCountChangeListener = new TMSportCountChangeListenerUtils.SportCountChangeListener() {
        @Override
        public void change(String count) {
            // Skips null and empty values, any value arriving once isLeavePage is set, and counts
            // of zero or less. For example "0" keeps the last number shown, while "1532" is
            // displayed as given.
            if(count != null && !isLeavePage) {
                if (!"".equals(count)){
                    int getCount = Integer.parseInt(count);
                    if(getCount > 0) { stepNum.setText(count);  }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Undoes what initView set up: pauses and frees the sound pool, stops the GPS service and
        // unregisters the step-count listener.
        super.onDestroy();
        sp.autoPause();
        sp.release();
        stopService(new Intent(this,TMGPSService.class));
        //注销步数变化，监听回调
        TMSportCountChangeListenerUtils.Instance().remove(sportCountChangeListener);
    }

    /**
     * 设置与监听函数
     */
    private void setClickListener(){
        //运动类型切换点击事件
        shiNeiPaoRl.setOnClickListener(view -> { viewRestart(); viewPager.setCurrentItem(0,false);  });
        // Each tab first highlights from the current pageType and then moves the pager. For a
        // different page, onPageSelected updates pageType and highlights again. Clicking the tab
        // already shown moves nothing, so only this first highlight applies, which is how page 0
        // gets highlighted.
        shiWaiPaoRl.setOnClickListener(view -> { viewRestart(); viewPager.setCurrentItem(1,false); });
        qiXingRl.setOnClickListener(view -> { viewRestart(); viewPager.setCurrentItem(2,false); });
        jianZouRl.setOnClickListener(view -> { viewRestart(); viewPager.setCurrentItem(3,false); });

        //计步器点击事件
        sportCountLl.setOnClickListener(v -> {
            // Logs a click event under this page's label before opening the step-count screen.
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_entrance.get("event_stepCount_click"),"page_peisu_entrance");
            startActivity(new Intent(this, TMSportCountActivity.class));
            WYPageAnimUtils.skipDefailAnim(this);
        });

        //开始运动点击事件
        startSportView.setOnClickListener(v -> {
            // destory on the shared sport-data utility runs before startSport, so it happens
            // before the countdown pop appears and before any sport screen opens.
            TMSportDataUtils.getInstence().destory();
            startSport();
        });

        //运动记录点击
        jiLuText.setOnClickListener(v -> {
            Intent intent = new Intent(this, TMSportJiLuActivity.class);
            // Forwards the current pageType under the same extra key the record screen reads; an
            // unknown pageType sends no extra.
            switch (pageType){
                case PageType_ShiNei_Pao: {
                    intent.putExtra("Para_Page_Type",PageType_ShiNei_Pao);
                }break;
                case PageType_ShiWai_Pao: {
                    intent.putExtra("Para_Page_Type",PageType_ShiWai_Pao);
                }break;
                case PageType_ShiWai_Qi: {
                    intent.putExtra("Para_Page_Type",PageType_ShiWai_Qi);
                }break;
                case PageType_ShiWai_Zou: {
                    intent.putExtra("Para_Page_Type",PageType_ShiWai_Zou);
                }break;
            }
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
        });

        //返回
        backRl.setOnClickListener(v -> {
            // The exit animation call comes after finish.
            this.finish();
            WYPageAnimUtils.finishDefailAnim(this);
        });
    }

    /**
     * 开始运动
     */
    private void startSport(){
        // Plays the sound loaded in initView at 0.8 volume on both channels, with priority 1, no
        // loop and normal rate.
        sp.play(second_sound, 0.8f, 0.8f, 1, 0, 1);
        TMSportReadyGoPop tmSportReadyGoPop = new TMSportReadyGoPop(this);
        // When the pop confirms, its callback passes seven values and the pop window, and only
        // window is used. pageType then picks which statistics event to log and which sport
        // activity to start.
        tmSportReadyGoPop.setTMBasePopAffrimClickListener((value1, value2, value3, value4, value5, value6, value7,window) -> {
            switch (pageType){
                case PageType_ShiNei_Pao: {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_entrance.get("event_inDoorRun_click"),"page_peisu_entrance");
                    startActivity(new Intent(this, TMSportShiNei_PaoBuActivity.class));
                    WYPageAnimUtils.skipAlphAnim(this);
                    break;
                }
                case PageType_ShiWai_Pao: {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_entrance.get("event_outDoorRun_click"),"page_peisu_entrance");
                    startActivity(new Intent(this, TMSportShiWai_PaoBu_Activity.class));
                    WYPageAnimUtils.skipAlphAnim(this);
                    break;
                }
                case PageType_ShiWai_Qi: {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_entrance.get("event_byBike_click"),"page_peisu_entrance");
                    startActivity(new Intent(this, TMSportShiWai_QiXing_Activity.class));
                    WYPageAnimUtils.skipAlphAnim(this);
                    break;
                }
                case PageType_ShiWai_Zou: {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_peisu_entrance.get("event_step_click"),"page_peisu_entrance");
                    startActivity(new Intent(this, TMSportShiWai_JianBuZou_Activity.class));
                    WYPageAnimUtils.skipAlphAnim(this);
                    break;
                }
            }
            // The pop stays up for 2000 ms after the sport screen is launched, then is hidden
            // through the shared handler.
            handler.postDelayed(() -> { window.hidePop(); },2000);
        }).showPop(getBigView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics helper gets the same page label on resume and on pause.
        TMUmengHelper.onlyActivityResume(this,getPageLabel());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,getPageLabel());
    }

    @Override
    public int getLayoutResId() { return R.layout.tm_sport_ertrance_activity; }

    @Override
    public String getPageLabel() {
        // The same label names the page in the statistics click events sent from this screen.
        return "page_peisu_entrance";
    }

    @Override
    public boolean isImersiveDark() { return false; }

    @Override
    public boolean isAddTopView() { return false; }

    @Override
    public boolean reservedMethod() { return false; }


    /**
     * Starts at 0 and is written only by the gpsUsable callback set in initView.
     */
    int gpsStarNum = 0;
}
