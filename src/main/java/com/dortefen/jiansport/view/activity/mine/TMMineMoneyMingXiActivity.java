/*
 * Shows four detail lists as swipeable pages under a horizontal tab strip and keeps the tab
 * highlight and the visible page in step. initView fills the tab strip with four titles and builds
 * one TMMingXiFragment per title in the same order. It hands those fragments to the pager through
 * TMFragmentNotDestoryPagerAdapter. A tab click moves the pager, and every page change refreshes
 * the tab highlight. onResume and onPause pass the same intent extra to umPageResume and
 * umPagePause, so each resume report has a matching pause report.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;
import com.dortefen.jiansport.listener.ITMRecyclerOrListItemClickListner;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.mine.TMMingXiFragment;

import java.util.ArrayList;
import java.util.List;

public class TMMineMoneyMingXiActivity extends TMBaseFragmentActivity {
    @BindView(R.id.mingxi_viewpager)
    ViewPager viewPager;
    @BindView(R.id.mine_money_mingxi_hor_tab_recycler)
    TMHorTabRecycler horTabRecycler;
    /**
     * Holds the pager pages in tab order: a clicked tab's position is used directly as the pager
     * index, so index i here must be the page for tab title i.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_ming_xi_activity;
    }

    @Override
    public void initView() {
        // These titles must stay in the same order as the fragments added below. For example,
        // clicking the third title passes position 2 to setCurrentItem, which shows the third
        // fragment added.
        List<String> list = new ArrayList<>();
        list.add("消费明细");
        list.add("收入明细");
        list.add("充值明细");
        list.add("提现明细");

        horTabRecycler.setData(list);
        horTabRecycler.setITMRecyclerOrListItemClickListner(new ITMRecyclerOrListItemClickListner<TextView, String>() {
            @Override
            public void click(TextView view, List<String> data, int position) {
                // There is no bounds check here, because the tab strip and the pager both hold
                // exactly four entries. Adding a title without a matching fragment would break
                // this.
                viewPager.setCurrentItem(position);
            }
        });

        // Each key string selects which list that fragment shows, and its position matches its tab
        // title above.
        fragments.add(TMMingXiFragment.getInstance("XiaoFei"));
        fragments.add(TMMingXiFragment.getInstance("ShouRu"));
        fragments.add(TMMingXiFragment.getInstance("ChongZhi"));
        fragments.add(TMMingXiFragment.getInstance("TiXian"));
        // ViewPager keeps two pages on each side of the current one attached. On page 0, pages 0
        // to 2 stay alive. On page 1 or 2, all four pages do.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(),fragments));
        // The change listener is added after this call, so this first selection does not reach
        // refreshHorSelectState. The first highlight depends only on what setData shows.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs both after a swipe and after a tab click, because setCurrentItem also
                // changes the page. The strip is therefore refreshed on both paths.
                horTabRecycler.refreshHorSelectState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Returns a new instance on every call, so no request state is shared between callers.
        return new TMRequestConnectorUtil();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the extra was not put on the intent, getStringExtra returns null and that null is
        // passed on unchanged.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same extra key as onResume, so the pause is reported for the same page name as
        // the resume.
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }
}
