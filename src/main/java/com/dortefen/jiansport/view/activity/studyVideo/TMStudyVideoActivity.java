/*
 * Loads the sport category list, puts a featured entry with id "0" at the front, and builds one
 * video list fragment per entry in a pager that stays in step with a horizontal tab view. The tab
 * view and the pager are built from the same list in the same order, so a tab index is also a page
 * index. Swiping a page moves the tab highlight, and tapping a tab moves the pager and logs
 * analytics events by category title. The back control closes the screen.
 */
package com.dortefen.jiansport.view.activity.studyVideo;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.common.TMSelectSportTabView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.studyVideo.TMStudyVideoListFragment;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TMStudyVideoActivity extends TMBaseFragmentActivity {

    @BindView(R.id.studio_video_back_rl)
    RelativeLayout                backRl;
    @BindView(R.id.studio_video_viewpager)
    TMNoScrollAnimViewPager viewPager;
    @BindView(R.id.studio_video_select_sport_view)
    TMSelectSportTabView    selectSportView;

    /**
     * Filled only inside the category callback, in the same order as the list passed to the tab
     * view; the adapter reads this list as its pages.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.tm_studio_video_activity;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public void initView() {
        // Everything that depends on the categories is built in this callback, so the pager has no
        // adapter until the request returns.
        connectorUtil.getSportTypeList(getUserId_2(), null, null, "1", new TMOneStateListener<List<TMSportCategoryVo>>() {
            @Override
            public void result(List<TMSportCategoryVo> vo) {
                TMSportCategoryVo tmSportCategoryVo = new TMSportCategoryVo();
                tmSportCategoryVo.setTitle("精选");
                tmSportCategoryVo.setSportTypeId("0");
                // Inserting at index 0 shifts every server category by one: a server list of three
                // becomes four tabs and four pages, with the featured entry first.
                vo.add(0, tmSportCategoryVo);
                selectSportView.initView(vo);
                for (int i = 0; i < vo.size(); i++) {
                    if (i == 0) {
                        // Index 0 is the inserted entry, so it gets the recommend mode with type
                        // id "0" instead of a per-type query.
                        fragments.add(TMStudyVideoListFragment.getInstance("fromRecommend", "", "0"));
                    } else {
                        fragments.add(TMStudyVideoListFragment.getInstance("sportTypeId_HaveSearch", "", vo.get(i).getSportTypeId()));
                    }
                }
                TMFragmentNotDestoryPagerAdapter adapter = new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), fragments);
                // Asks the pager to keep two pages on each side of the current one, so
                // neighbouring lists are not rebuilt on every swipe.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(adapter);
                // Passing false shows the first page without a scroll animation.
                viewPager.setCurrentItem(0, false);
                viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {


                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The position can be passed straight to the tab view because both were
                        // built from the same list.
                        selectSportView.refreshPoition(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
        // Registered at once, outside the request callback; a tap jumps the pager with no
        // animation, using the tab position as the page index.
        selectSportView.setSelectSportListener(new TMSelectSportTabView.ITMSelectSportTabViewListener() {
            @Override
            public void selectHorScollItemResult(int position, TMSportCategoryVo vo) {
                viewPager.setCurrentItem(position, false);
                // The featured tab sends this extra event, then still reaches umTongJi, whose
                // switch has no case for its title, so only one event is logged for it.
                if ("0".equals(vo.getSportTypeId())) {
                    MobclickAgent.onEvent(TMStudyVideoActivity.this, "Video_Tab_Vip");
                }
                umTongJi(vo.getTitle());
            }
        });
    }


    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new instance on every call.
        return new TMRequestConnectorUtil();
    }

    @OnClick({R.id.studio_video_back_rl})
    public void studyVideoActivityClick(View view) {
        switch (view.getId()) {
            case R.id.studio_video_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }

    /**
     * Maps a tab title to a fixed analytics event id; any title outside the listed cases,
     * including the featured title, sends nothing.
     */
    private void umTongJi(String sportTitle) {
        // "".equals(null) is false, so this check cannot fail on null; the null test is still
        // needed because a switch on a null String throws a NullPointerException.
        if(!"".equals(sportTitle) && sportTitle != null){
            switch (sportTitle){
                case "乒乓球":
                    MobclickAgent.onEvent(this, "Video_Tab_PingPang");
                    break;
                case "羽毛球":
                    MobclickAgent.onEvent(this, "Video_Tab_YuMao");
                    break;
                case "轮滑":
                    MobclickAgent.onEvent(this, "Video_Tab_LunHua");
                    break;
                case "电竞":
                    MobclickAgent.onEvent(this, "Video_Tab_DianJing");
                    break;
                case "健身":
                    MobclickAgent.onEvent(this, "Video_Tab_JianShen");
                    break;
                case "足球":
                    MobclickAgent.onEvent(this, "Video_Tab_ZuQiu");
                    break;
                case "篮球":
                    MobclickAgent.onEvent(this, "Video_Tab_LanQiu");
                    break;
                case "跑步":
                    MobclickAgent.onEvent(this, "Video_Tab_PaoBu");
                    break;
                case "瑜伽":
                    MobclickAgent.onEvent(this, "Video_Tab_YuJia");
                    break;
                case "户外":
                    MobclickAgent.onEvent(this, "Video_Tab_HuWai");
                    break;
                case "台球":
                    MobclickAgent.onEvent(this, "Video_Tab_TaiQiu");
                    break;
                case "射箭":
                    MobclickAgent.onEvent(this, "Video_Tab_SheJian");
                    break;
                case "亲子":
                    MobclickAgent.onEvent(this, "Video_Tab_QinZi");
                    break;
                case "骑行":
                    MobclickAgent.onEvent(this, "Video_Tab_QiXing");
                    break;
                case "游泳":
                    MobclickAgent.onEvent(this, "Video_Tab_YouYong");
                    break;
                case "健步走":
                    MobclickAgent.onEvent(this, "Video_Tab_JianBu");
                    break;
            }
        }
    }
}
