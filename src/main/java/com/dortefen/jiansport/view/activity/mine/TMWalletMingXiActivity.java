/*
 * Shows the wallet's detail records as four swipeable pages, each a TMMingXiFragment made with its
 * own key, under a horizontal tab strip that stays in step with them. A tab click moves the
 * ViewPager to the same index. Any page selection, from a click or a swipe, refreshes the tab
 * highlight and sends one statistics event for that index. Visible time on the page is also
 * reported on resume and pause under the label "page_wallet_mingxi".
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity;
import com.dortefen.jiansport.expand.view.other.TMHorTabRecycler2;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.listener.ITMRecyclerItemClickListner;
import com.dortefen.jiansport.view.adapter.TMFragmentNotDestoryPagerAdapter;
import com.dortefen.jiansport.view.fragment.mine.TMMingXiFragment;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 明细页
 */
public class TMWalletMingXiActivity extends TMBaseFragmentActivity {

    ViewPager viewPager;
    TMHorTabRecycler2 horTabRecycler;
    /**
     * Pages in tab order; entry i must line up with tab label i, because clicks and page
     * selections pass the index straight across between the two views.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        viewPager = (ViewPager) bind(R.id.mingxi_viewpager);
        horTabRecycler = (TMHorTabRecycler2) bind(R.id.mine_money_mingxi_hor_tab_recycler);

        // Tab labels, in the same order as the fragment keys added below: "XiaoFei", "ShouRu",
        // "ChongZhi", "TiXian".
        List<String> recylerItems = new ArrayList<>();
        recylerItems.add("消费明细");
        recylerItems.add("收入明细");
        recylerItems.add("充值明细");
        recylerItems.add("提现明细");

        horTabRecycler.setData(recylerItems); //数据

        // The clicked tab's position goes to the pager unchanged, so tab 2 shows the third
        // fragment.
        horTabRecycler.setITMRecyclerOrListItemClickListner(new ITMRecyclerItemClickListner<TextView, String>() {
            @Override
            public void click(TextView itemView, List<String> datas, int position) {
                viewPager.setCurrentItem(position);
            }
        });

        fragments.add(TMMingXiFragment.getInstance("XiaoFei"));
        fragments.add(TMMingXiFragment.getInstance("ShouRu"));
        fragments.add(TMMingXiFragment.getInstance("ChongZhi"));
        fragments.add(TMMingXiFragment.getInstance("TiXian"));

        // Keeps up to two pages on each side of the current one attached, so from page 0 pages 1
        // and 2 stay alive while page 3 may be detached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TMFragmentNotDestoryPagerAdapter(getSupportFragmentManager(), fragments));
        // The page listener is only added after this call, so the opening page sends no tab event;
        // only later selections do.
        viewPager.setCurrentItem(0);

        //viewpager 变化监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes as well as clicks, so the tab highlight follows the page in both
                // cases.
                horTabRecycler.refreshHorSelectState(position); //刷新tab 样式状态

                // Maps index to an event key in the page's statistics table; an index outside 0..3
                // sends nothing.
                switch (position) {
                    case 0:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_wallet_mingxi.get("event_tab_consumption_click"), "page_wallet_mingxi");
                        break;
                    case 1:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_wallet_mingxi.get("event_tab_income_click"), "page_wallet_mingxi");
                        break;
                    case 2:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_wallet_mingxi.get("event_tab_recharge_click"), "page_wallet_mingxi");
                        break;
                    case 3:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_wallet_mingxi.get("event_tab_cashWithdrawal_click"), "page_wallet_mingxi");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause call below under the same label that getPageLabel returns, so the
        // two bracket the time the page is in front.
        TMUmengHelper.onlyActivityResume(this, "page_wallet_mingxi");
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_wallet_mingxi");
    }


    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        // Each call returns a new connector instance.
        return new TMRequestConnectorUtil();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.tm_ming_xi_activity;
    }

    @Override
    public String getPageLabel() {
        return "page_wallet_mingxi";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }
}
