/*
 * Shows today's step count with a distance estimate, a ring progress view, a randomly chosen
 * background image and a pager of four daily history pages, plus entries for sharing, a WeChat
 * mini-program clock-in and a ranking list. initView starts the step service if it is not running,
 * binds views, picks the background through setData, and builds the pager only inside the
 * presenter's postGameStepRecord callback. onResume registers sportCountChangeListener on the
 * shared TMSportCountChangeListenerUtils and onDestroy removes it. Each step string arriving there
 * updates the texts and raises maxProgress, while a background loop advances progress toward it,
 * so these two fields are shared between the listener and that loop.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.TMSportCountChangeListenerUtils;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.sportStep.service.StepDetector;
import com.dortefen.jiansport.expand.sportStep.service.TMStepCountService;
import com.dortefen.jiansport.expand.view.other.TMRoundProgressView2;
import com.dortefen.jiansport.expand.view.other.TMSportCountSharePop;
import com.dortefen.jiansport.presenter.TMSportCountPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.view.title.WYTitleView;
import com.dortefen.jiansport.tmFrame.view.title.titleChild.TMTitleRightTextGroup;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.cache_util.TMCachePathUtil;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.save_util.TMAppConfigSqlUtil;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.view.activity.share.TMShareListenerUtil;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMSportCountView;
import com.dortefen.jiansport.view.activity.sport.TMSportRankingListActivity;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.TMSportCountHistoryFragment;
import com.dortefen.jiansport.vo.TMSignupPicVo;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;
import com.wy.umlibrary.TMUmengHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TMSportCountActivity extends TMBaseFragmentActivity implements ITMSportCountView {
    private final String TAG = "计步页面";
    /**
     * At most two decimals with no trailing zeros, e.g. 1.40 km prints "1.4" and 0.007 km prints
     * "0.01".
     */
    private DecimalFormat df = new DecimalFormat("#.##") ;//公里数的格式化
    WYTitleView titleView ;
    TextView sportContentText ;
    TextView numText  ;//当前计步数
    TMRoundProgressView2 progressView ;
    TextView juLiText ;
    TMNoPreloadViewPager viewPager ;//历史日步数显示
    SmartRefreshLayout refreshLayout ;
    ClassicsHeader refreshHeadView ;
    TMSportCountPresenter sportCountPresenter ;
    TextView shareText ;//分享按钮
    TextView clockInText ;//打卡文本信息
    /**
     * Stays true until the first valid step update, which hides the loading view and writes the
     * description text once.
     */
    boolean isFrist = true ;

    ImageView bkImg ;//背景图
    List<Fragment> fragments = new ArrayList<>() ;
    /**
     * Set only in the cache success callback; while it is still empty the share button shows a
     * toast instead of opening the popup.
     */
    String currentPicNativePath = "" ;
    TMSportCountSharePop sharePop ;

    /**
     * Ring values are on a 0 to 100 scale: maxProgress is the highest target reached so far,
     * progress is the value already drawn.
     */
    int maxProgress = 0 ;
    int progress = 0 ;


    @Override
    public TMBasePresenter getBasePresenter() {
        // Kept in a field because initView, setData and the refresh listener all call the
        // presenter directly.
        sportCountPresenter = new TMSportCountPresenter(this) ;
        return sportCountPresenter;
    }

    @Override
    public void initView() {
        titleView = (WYTitleView) bind(R.id.sport_count_title_view) ;
        sportContentText = (TextView) bind(R.id.sport_bushu_content_text) ;
        numText = (TextView) bind(R.id.sport_bushu_text) ;
        juLiText = (TextView) bind(R.id.sport_juli_text) ;
        progressView = (TMRoundProgressView2)bind(R.id.sport_count_progress_view) ;
        bkImg = (ImageView) bind(R.id.sport_count_bk_img) ;
        viewPager = (TMNoPreloadViewPager) bind(R.id.tm_sport_count_viewpager) ;
        refreshLayout = (SmartRefreshLayout) bind(R.id.sport_count_refresh_view) ;
        refreshHeadView = (ClassicsHeader) bind(R.id.sport_count_refresh_head_view) ;
        shareText = (TextView) bind(R.id.sport_bushu_share_text) ;
        clockInText = (TextView) bind(R.id.sport_bushu_to_clock_in_text) ;

        // Looks the service up by its full class name string, so this text must match
        // TMStepCountService's actual package and name.
        boolean isSportServceStart =  Utils.isServiceExisted(TMApplication.context,"com.dortefen.jiansport.expand.sportStep.service.TMStepCountService") ;
        if(!isSportServceStart){//如果计步服务未启动就开启
            TMLogUtils.d(TAG, "重启计步服务");
            Intent stepIntent = new Intent(TMApplication.context, TMStepCountService.class);
            startService(stepIntent);
        }

        // Alias used inside the anonymous classes and lambdas below.
        TMSportCountActivity that = this ;
        // Loading appears after 50 ms and is forced off after 3000 ms, so the spinner cannot stay
        // up if no step update arrives; onResume and the first step update may hide it sooner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                that.showLoading(that.getBigView());
            }
        },50);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                that.hideLoad() ;
            }
        },3000);

        setData();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshHeadView.setSpinnerStyle(SpinnerStyle.Scale);
        // Pull-to-refresh re-picks the background, jumps to today's page at index 3 and pushes the
        // current step count into it; the size check covers a pull made before the pager's
        // fragments exist.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            that.setData();
            that.viewPager.setCurrentItem(3,false);//这里取消动画
            if(fragments.size() > 3){
                ((TMSportCountHistoryFragment)fragments.get(3)).refreshTodayStep(Integer.toString(StepDetector.CURRENT_STEP));
            }
            // Null callback: the record is posted again but the pager is not rebuilt.
            sportCountPresenter.postGameStepRecord(null);
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishRefresh() ;
                }
            },300);
        });

        sportCountPresenter.postGameStepRecord(object -> {
            // Day offsets -3 to 0 give four pages with today last at index 3; an offscreen limit
            // of 4 keeps all of them loaded.
            fragments.add(TMSportCountHistoryFragment.instance("-3"));
            fragments.add(TMSportCountHistoryFragment.instance("-2"));
            fragments.add(TMSportCountHistoryFragment.instance("-1"));
            fragments.add(TMSportCountHistoryFragment.instance("0"));
            viewPager.setOffscreenPageLimit(4);
            TMFragmentNotDestoryPagerAdapter adapter = new TMFragmentNotDestoryPagerAdapter(that.getSupportFragmentManager(),fragments);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(3, false);
        });

        //分享文本设置点击监听
        shareText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_sport_count.get("event_delete_click"),"page_sport_count");
                // When the cache lookup has failed, the path is still empty and sharing is
                // refused.
                if(currentPicNativePath == null || "".equals(currentPicNativePath)){
                    showToast("网络君不给力，稍后再试一下吧！");
                    return ;
                }
                sharePop = new TMSportCountSharePop(that) ;
                // Distance and count both come from StepDetector.CURRENT_STEP, e.g. 5000 steps
                // gives "3.5".
                String totalKmStr = that.countTotalKM(StepDetector.CURRENT_STEP) ;
                String stepStr = Integer.toString(StepDetector.CURRENT_STEP) ;
                sharePop.setData(stepStr,totalKmStr,currentPicNativePath).showPop(that.getBigView());
                // The 300 ms delay gives the shown popup time to lay out, so bigLl has a real
                // width and height when it is drawn into the bitmap.
                that.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TMShareExpand shareExpand = new TMShareExpand(TMSportCountActivity.this) ;
                        Bitmap bitmap = Utils.viewToBitMapFromCanvas(that.sharePop.bigLl,that.sharePop.bigLl.getWidth(), that.sharePop.bigLl.getHeight()) ;
                        shareExpand.setBitMap(bitmap).shareBitmap();
                        // The popup closes once sharing starts; onResume also closes it when the
                        // user returns.
                        TMShareListenerUtil.getInstance().setTmShareStartListener(() -> sharePop.hidePop());
                    }
                }, 300);
            }
        });

        //打卡小程序页面
        clockInText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_sport_count.get("event_clockIn_click"),"page_sport_count");
                String path = TMAppConfig.getInstance().getWxMiniClockPath() ;
                Utils.skipWXMiniApp(that,path);
            }
        });


        //标题栏的配置
        titleView.setTheme(WYTitleView.THEME_WHITE) ;
        setTitleTopViewTheme(WYTitleView.THEME_WHITE);
        TMTitleRightTextGroup group = new TMTitleRightTextGroup(this) ;
        titleView.setRightTextGroup(group.addItem_TextView("排行榜", v -> {
            TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_sport_count.get("event_rank_click"),"page_sport_count");
            Intent intent = new Intent(that, TMSportRankingListActivity.class) ;
            that.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(that);
        }));

    }


    /**
     * Returns one of the twelve lines; the bound 12 matches the list size and must change with it.
     */
    private String getShareContentStr(){
        List<String> strs = new ArrayList<>() ;
        strs.add("步行的魅力不仅在于锻炼身体和欣赏美景，还在于与人的交流。") ;
        strs.add("千里之行，始于足下。") ;
        strs.add("只有走出去，才知道世界有多大\u00a0。") ;
        strs.add("天天健步走，活到九十九。") ;
        strs.add("生命不止，步履不停。") ;
        strs.add("要么健走，要么读书，身体与灵魂，必须有一个在路上。") ;
        strs.add("不去健走，你不会知道自己的精神曾经那么匮乏。") ;
        strs.add("不去健走，你不会知道自己曾经习惯了半途而废。") ;
        strs.add("选择健步走，选择一种健康的生活方式。") ;
        strs.add("健步走，最好的运动方式之一。") ;
        strs.add("日积跬步，以至千里。") ;
        strs.add("人生的本质在于运动。") ;
        return strs.get(new Random().nextInt(12));
    }

    /**
     * 背景图设置
     */
    public void setData(){
        // Uses the app-wide image list if it is non-empty, otherwise asks the presenter; a null or
        // empty result leaves the background as it is.
        if(TMApplication.signupPicVos != null && TMApplication.signupPicVos.size() > 0){
            setImgBk(TMApplication.signupPicVos);
        }else{
            sportCountPresenter.getConfigSignImgList(vos -> {
                if(vos != null && vos.size() > 0){
                    setImgBk(vos);
                }
            });
        }
    }

    private void setImgBk(List<TMSignupPicVo> vos){
        TMAppConfigSqlUtil util = TMAppConfigSqlUtil.getIntance(this) ;
        TMSportCountActivity that = this ;
        int randnum ;
        // A single image is forced to index 0 because Random.nextInt(0) throws
        // IllegalArgumentException.
        if(vos.size() == 1){
            randnum = 0 ;
        }else{
            randnum = new Random().nextInt(vos.size()-1) ;
        }
        util.getString(vos.get(randnum).getCoverImg()) ;
        // Timing: the fade to half alpha runs 300 ms, the new image loads at 310 ms after it ends,
        // and the fade back in starts at 320 ms.
        viewGoneAnim(bkImg);
        bkImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On success the cached local path is loaded and saved for sharing; on failure the
                // network URL is loaded directly and currentPicNativePath keeps its previous
                // value.
                TMCachePathUtil.getInstance(that).getPicCachePath(TMImageUrlUtils.getImgUrl(vos.get(randnum).getCoverImg()),vos.get(randnum).getCoverImg(),"1", new TMCachePathUtil.TMCachePathResultListener() {
                    @Override
                    public void success(String path) {
                        ImgUtils.imgLoadPic(that,path,bkImg,"nat-noDefault-noError");
                        currentPicNativePath = path ;
                    }

                    @Override
                    public void fail(String net) {
                        ImgUtils.imgLoadPic(that, net, bkImg,"net-noDefault-noError");
                    }
                });
            }
        },310);
        bkImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewShowAnim(bkImg);
            }
        },320);
    }


    @RequiresApi(api = 11)
    public void viewGoneAnim(View view){
        // Dims from full to half opacity over 300 ms, slowing toward the end.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view,"alpha",1f,0.5f);
        alpha.setDuration(300);
        alpha.setInterpolator( new DecelerateInterpolator());
        alpha.start();
    }


    @RequiresApi(api = 11)
    public void viewShowAnim(View view){
        // Reverse of viewGoneAnim: half to full opacity over 300 ms, speeding up toward the end.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view,"alpha",0.5f,1f);
        alpha.setDuration(300);
        alpha.setInterpolator( new AccelerateInterpolator());
        alpha.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this,"page_peisu_sport_count");
        // The listener is re-registered on every resume, and a share popup left open from a share
        // is closed on return.
        setSportListener();
        hideLoad();
        if(sharePop != null && sharePop.isShowing()){
            sharePop.hidePop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_peisu_sport_count");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal pairs with the registration in onResume; until then change still guards itself
        // with isLeavePage.
        TMSportCountChangeListenerUtils.Instance().remove(sportCountChangeListener);
    }

    /**
     * Assumes 0.7 m per step, e.g. 12345 steps is 8641.5 m, which is 8.6415 km and formats as
     * "8.64".
     */
    final String countTotalKM(int step) {
        double totalMeter = step * 0.7 ;
        double totalkm = totalMeter / 1000d ;
        return df.format(totalkm);
    }

    TMSportCountChangeListenerUtils.SportCountChangeListener sportCountChangeListener = new TMSportCountChangeListenerUtils.SportCountChangeListener() {
        @Override
        public void change(String str) {
            // Skips null, empty and non-positive counts and updates while leaving the page; a
            // non-numeric string would make parseInt throw NumberFormatException.
            if(str == null || isLeavePage || "".equals(str) || Integer.parseInt(str) <= 0){
                return ;
            }
            juLiText.setText(countTotalKM(Integer.parseInt(str)) + "公里");
            numText.setText(str);
            // The description is written on the first update, then rewritten only when nextInt(15)
            // returns 5, about one update in fifteen.
            if(isFrist){
                hideLoad();
                isFrist = false ;
                sportContentText.setText("行走" + countTotalKM(Integer.parseInt(str)) + "公里，"+ Utils.getSportConversionRegionDistanceStr(String.valueOf(Integer.parseInt(str) * 0.7)) + " (小简提醒您：此数据仅供参考哦!)");
            }

            if(new Random().nextInt(15) == 5){
                sportContentText.setText("行走" + countTotalKM(Integer.parseInt(str)) + "公里，"+ Utils.getSportConversionRegionDistanceStr(String.valueOf(Integer.parseInt(str) * 0.7)) + " (小简提醒您：此数据仅供参考哦!)");
            }

            // Steps are capped at 10000 and divided by 100 to fit the ring, e.g. 4567 steps gives
            // 45; a lower value than maxProgress returns without animating.
            int currentPro = Integer.parseInt(str) ;
            if(currentPro > 10000){
                currentPro = 10000 ;
            }
            currentPro = currentPro / 100 ;
            if(currentPro >= maxProgress){//当前步数进度不小于最大进度
                maxProgress = currentPro ;
            }else{
                return ;
            }

            // Raises progress by one every 50 ms until it reaches maxProgress, e.g. 0 to 45 takes
            // about 2.25 s.
            ThreadManager.getCalculator().execute(() -> {
                while (progress < maxProgress){
                    progress++ ;
                    progressView.setProgress(progress);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    public void setSportListener(){
        TMSportCountChangeListenerUtils.Instance().setTMSportCountChangeListener(sportCountChangeListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_sport_bu_shu_activity ;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public String getPageLabel() {
        // Same label string that the click statistics events above pass as their page name.
        return "page_sport_count";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }
}
