/*
 * Builds a profile-editing screen whose pages depend on two role flags read from shared storage: a
 * personal page always, plus a coach page and/or a ZhuBan page. initView picks the fragments in a
 * fixed order, gives them to a pager with swiping turned off, and opens the page named by the
 * "Para_Page_Type" extra. Tab clicks and page changes both go through setState, which first calls
 * restart to reset every tab and then highlights one. onActivityResult sends a picked cover image
 * to the fragment chosen by pageType, and sends a comma-separated address from the map search to
 * the coach fragment.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.view.activity.TMMapSearchNearByActivity;
import com.dortefen.jiansport.view.adapter.TMFragmentPagerAdapter;
import com.dortefen.jiansport.view.fragment.mine.TMModificationCoachInforFragment;
import com.dortefen.jiansport.view.fragment.mine.TMModificationMineInforFragment;
import com.dortefen.jiansport.view.fragment.mine.TMModificationZhuBanInForFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 更改用户信息页面
 * <p/>
 * 包含最多3个Fragment,展示参与信息、教练信息、主办信息
 * <p/>
 * 根据不同的页面不同的身份展示不同的内容
 */
public class TMModificationInforActivity extends TMBaseFragmentActivity {

    /**
     * Compared against resultCode, not requestCode, in onActivityResult. It differs from
     * Activity.RESULT_OK (-1), so the image branch and the address branch cannot both run for one
     * result.
     */
    public static final int SearchFinishBackResultCode = 1;

    /**
     * 地址搜索跳转的RequestCode
     */
    public static final int ToMapRequestCode = 6;

    @BindView(R.id.perfect_infor_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.mine_perfect_infor_canyu_text)
    TextView canYuTabText;
    @BindView(R.id.mine_perfect_infor_zhuban_text)
    TextView zhuBanTabText;
    @BindView(R.id.modificaiton_infor_coach_text)
    TextView coachTabText;

    @BindView(R.id.mine_perfect_infor_viewpager)
    TMNoScrollAnimViewPager viewPager;

    /**
     * 顶部tab布局
     */
    @BindView(R.id.chang_user_infro_activity_top_tab_ll)
    LinearLayout topTabLl;

    /**
     * Accepted values of the "Para_Page_Type" extra. initView maps them to pager indices 0, 1 and
     * 2, and onActivityResult maps them to the fragment that receives a chosen image.
     */
    public static final String PageType_Mine = "PageType_Mine";
    public static final String PageType_Coach = "PageType_Coach";
    public static final String PageType_ZhuBan = "PageType_ZhuBan";

    /**
     * 页面类型
     */
    public String pageType = PageType_Mine;

    /**
     * The fragments are created with the activity. The order in which initView adds them to the
     * list below fixes each one's pager index.
     */
    TMModificationMineInforFragment modificationMineInforFragment = new TMModificationMineInforFragment();
    TMModificationCoachInforFragment modificationCoachInforFragment = new TMModificationCoachInforFragment();
    TMModificationZhuBanInForFragment modificationZhuBanInForFragment = new TMModificationZhuBanInForFragment();
    List<Fragment> fragments = new ArrayList<>();


    /**
     * 当前用户是否为教练
     */
    boolean isCoach = true;

    /**
     * 该用户是否为主办方
     */
    boolean isMaster = true;


    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_perfect_infor_activity;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }


    @Override
    public void initView (){
        canclePictureLibraryCache(this);
        TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(this);
        String userIsMaster = tmsp.getString(tmsp.User_isMaster);
        String userIsCoach = tmsp.getString(tmsp.User_Is_Coach);
        // Only the exact string "0" clears a role. Any other value, null included, leaves the flag
        // true.
        if ("0".equals(userIsMaster)) {
            isMaster = false;
        } else {
            isMaster = true;
        }
        if ("0".equals(userIsCoach)) {
            isCoach = false;
        } else {
            isCoach = true;
        }

        // The four role combinations pick the page list. With neither role, only the personal page
        // is added and the tab bar is hidden. Organizer only adds personal plus ZhuBan. Coach only
        // adds personal plus coach, reached through the relabelled ZhuBan tab. Both roles add all
        // three. The offscreen limit is set to the page count each time.
        if (isCoach == false && isMaster == false) {
            // 只保留第一个即可
            topTabLl.setVisibility(View.GONE);
            fragments.add(modificationMineInforFragment);
            viewPager.setOffscreenPageLimit(1);
        } else {
            topTabLl.setVisibility(View.VISIBLE);
            if (isMaster == true && isCoach == false) {
                // 删掉教练Tab即可
                coachTabText.setVisibility(View.GONE);
                fragments.add(modificationMineInforFragment);
                fragments.add(modificationZhuBanInForFragment);
                viewPager.setOffscreenPageLimit(2);
            } else if (isCoach == true && isMaster == false) {
                // In the coach-only case the middle coach tab is hidden and the right-hand ZhuBan
                // tab is relabelled "教练". That tab then leads to page 1, which holds the coach
                // fragment.
                coachTabText.setVisibility(View.GONE);
                zhuBanTabText.setText("教练");
                fragments.add(modificationMineInforFragment);
                fragments.add(modificationCoachInforFragment);
                viewPager.setOffscreenPageLimit(2);
            } else {
                fragments.add(modificationMineInforFragment);
                fragments.add(modificationCoachInforFragment);
                fragments.add(modificationZhuBanInForFragment);
                viewPager.setOffscreenPageLimit(3);
            }
        }

        TMFragmentPagerAdapter qbhAdapter = new TMFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(qbhAdapter);
        viewPager.setNoScroll(true);
        //设置页面切换监听
        viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

                // Keeps the tab highlight in step with the page, whether the page changed from a
                // tab click or from setCurrentItem.
                setState(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An absent or empty extra keeps the default PageType_Mine.
        if (getIntent().getStringExtra("Para_Page_Type") != null && !"".equals(getIntent().getStringExtra("Para_Page_Type"))){
            pageType = getIntent().getStringExtra("Para_Page_Type");
        }


        // The page is set without animation. A value outside the three constants matches no case,
        // so no page is set here.
        switch (pageType) {
            case PageType_Mine:
                viewPager.setCurrentItem(0,false);
                break;
            case PageType_Coach:
                viewPager.setCurrentItem(1,false);
                break;
            case PageType_ZhuBan:
                viewPager.setCurrentItem(2,false);
                break;
        }
    }


    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.perfect_infor_back_rl, R.id.mine_perfect_infor_canyu_text, R.id.mine_perfect_infor_zhuban_text, R.id.modificaiton_infor_coach_text})
    public void minePrefectInforClick(View view) {
        // Each tab calls setState before setCurrentItem so the highlight changes at once. If the
        // page actually changes, onPageSelected then calls setState again with the same index.
        switch (view.getId()) {
            case R.id.perfect_infor_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.mine_perfect_infor_canyu_text:
                MobclickAgent.onEvent(TMModificationInforActivity.this, "My_GoTo_SignupInfo");
                setState(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.modificaiton_infor_coach_text:
                setState(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.mine_perfect_infor_zhuban_text:
                MobclickAgent.onEvent(TMModificationInforActivity.this, "My_GoTo_ReleaseInfo");
                // The ZhuBan tab leads to index 2 only when all three pages exist. With two pages
                // it sits on the second page, index 1. With neither role the tab bar is hidden, so
                // no branch handles that case.
                if (isMaster == true && isCoach == true) {
                    setState(2);
                    viewPager.setCurrentItem(2);
                } else if (isMaster == true && isCoach == false) {
                    setState(1);
                    viewPager.setCurrentItem(1);
                } else if (isMaster == false && isCoach == true) {
                    setState(1);
                    viewPager.setCurrentItem(1);
                }
                break;
        }

    }


    /**
     * Index 1 means the coach tab only when both roles give three pages. Otherwise index 1 is the
     * right-hand ZhuBan tab. For example, for a coach-only user, page 1 highlights the ZhuBan tab,
     * which shows "教练".
     */
    private void setState(final int position) {
        restart();
        switch (position) {
            case 0:
                canYuTabText.setBackgroundResource(R.drawable.tm_39414d_left_yuan_sold_bk);
                canYuTabText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                if (isMaster == true && isCoach == true) {
                    coachTabText.setBackgroundColor(Color.parseColor("#39414d"));
                    coachTabText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    zhuBanTabText.setBackgroundResource(R.drawable.tm_39414d_right_yuan_sold_bk);
                    zhuBanTabText.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case 2:
                zhuBanTabText.setBackgroundResource(R.drawable.tm_39414d_right_yuan_sold_bk);
                zhuBanTabText.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }


    /**
     * Puts all three tabs in the unselected style. The left and right tabs use their own drawables
     * and the middle coach tab uses a plain background colour, matching how setState highlights
     * each of them.
     */
    private void restart() {
        canYuTabText.setBackgroundResource(R.drawable.tm_e0e0e0_left_yuan_sold_bk);
        canYuTabText.setTextColor(Color.parseColor("#9639414d"));

        coachTabText.setBackgroundColor(Color.parseColor("#e0e0e0"));
        coachTabText.setTextColor(Color.parseColor("#9639414d"));

        zhuBanTabText.setBackgroundResource(R.drawable.tm_e0e0e0_right_yuan_sold_bk);
        zhuBanTabText.setTextColor(Color.parseColor("#9639414d"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image result arrives with RESULT_OK and PictureConfig.CHOOSE_REQUEST. The page type
        // the screen was opened with, not the page now shown, decides which fragment gets the
        // list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //选择覆盖图完成的返回,如果是教练的则设置到教练Fragment中，其它情况设置到其它页面里
                    int index = -1;
                    // Maps pageType to 0, 1 or 2. Because index starts at -1, an unknown page type
                    // matches no case below and the selection is dropped.
                    switch (pageType) {
                        case PageType_Coach:
                            index = 1;
                            break;
                        case PageType_ZhuBan:
                            index = 2;
                            break;
                        case PageType_Mine:
                            index = 0;
                            break;
                    }
                    switch (index) {
                        case 0:
                            modificationMineInforFragment.upDateUserCoverImg(selectList);
                            break;
                        case 1:
                            modificationCoachInforFragment.upDateUserCoverImg(selectList);
                            break;
                        case 2:
                            modificationZhuBanInForFragment.upDateUserCoverImg(selectList);
                            break;
                    }

                    break;
            }
        }

        TMLogUtils.d("测试：","requestCode:"+requestCode+" -- resultCode"+resultCode);
        // The map search returns one string, which is split on commas. Only exactly four parts
        // reach the coach fragment. For example, "a,b,c,d" gives 4 parts and is passed on, while
        // "a,b,c" gives 3 and is ignored.
        if (resultCode == SearchFinishBackResultCode) {
            String adress = data.getStringExtra(TMMapSearchNearByActivity.FaBuActivitySelectLocate);
            TMLogUtils.d("完善教练信息页", "页面返回携带地址：" + adress);
            String[] locateArr = adress.split(",");
            if (locateArr.length == 4) {
                modificationCoachInforFragment.updateAdress(locateArr);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with umPagePause in onPause.
        umPageResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(this);

    }


    @Override
    public boolean isPuch() {
        return false;
    }

}
