/*
 * Shows the activity tab as a row of sport categories above a pager of activity list pages, and
 * keeps the two in step. Each onResume asks TMRequestConnectorUtil for the category list, puts a
 * "精选" entry with id "0" in front, and gives that list to both the tab view and the pager adapter.
 * The first result builds the adapter. Later results refresh it and return to the page held in
 * currentPageIndex, which the tab listener updates on each tap. onDestroyView drops the adapter,
 * so the next view builds a fresh one.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.other.TMNoPreloadViewPager;
import com.dortefen.jiansport.expand.other.TMNoScrollAnimViewPager;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.common.TMSelectSportTabView;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.view.activity.activity.TMLoadFragmentActivity;
import com.dortefen.jiansport.view.fragment.TMActivityListFragment;
import com.dortefen.jiansport.vo.sportType.TMSportCategoryVo;

import java.util.List;

/**
 * （活动页面）
 */
public class TMTabActivityFragment2 extends TMBaseV4Fragment2{

    @BindView(R.id.activity_switch_rl) RelativeLayout switchRl;
    @BindView(R.id.activity_viewpager) TMNoScrollAnimViewPager viewPager;
    @BindView(R.id.activity_list_father_select_sport_view) TMSelectSportTabView selectSportView;

    Context myContext;
    private final String TAG = "(活动页面)";
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is the host activity; activityClick later casts it to Activity for the page
        // transition.
        myContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so no layout params come from the container.
        // ButterKnife.bind must run before initView because initView uses the bound views.
        View mView = inflater.inflate(R.layout.tm_activity_activity,null);
        ButterKnife.bind(this,mView);
        initView();
        return mView;
    }

    public void initView(){
        // Only the tab view changes pages: swiping is turned off, and jumps use
        // setCurrentItem(position, false), so no scroll animation plays.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setNoScroll(true);
        selectSportView.setSelectSportListener(new TMSelectSportTabView.ITMSelectSportTabViewListener() {
            @Override
            public void selectHorScollItemResult(int position,TMSportCategoryVo selectCategoryVo) {
                viewPager.setCurrentItem(position,false);
                // Remembering the tapped position lets a later refresh in initData return to the
                // same page.
                currentPageIndex = position;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public  void getRedPacketList(){
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with umPagePause in onPause under the same page name.
        umPageResume("TabBar_GoTo_Home");
        // This runs on every resume, so the category list is fetched again each time the tab comes
        // back into view.
        initData();
    }

    ImageViewPagerAdapter adapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter null, the next initData result treats the view as new and sets a fresh
        // adapter on the new pager instead of refreshing the old one.
        adapter = null;
    }

    private void initData(){
        presenter.getSportTypeList(getUserId(getActivity()), "1", null, null, new TMOneStateListener<List<TMSportCategoryVo>>() {
            @Override
            public void result(List<TMSportCategoryVo> vo) {
                // The extra first entry, with sport type id "0", shifts every server category one
                // slot right, so pager position n shows the category at index n-1 of the server
                // list.
                TMSportCategoryVo tmSportCategoryVo = new TMSportCategoryVo();
                tmSportCategoryVo.setTitle("精选");
                tmSportCategoryVo.setSportTypeId("0");
                vo.add(0,tmSportCategoryVo);
                // When the adapter is first created it keeps this same list instance, so the tabs
                // and the pages are indexed by the same positions.
                selectSportView.initView(vo);
                if(adapter == null){
                    adapter = new ImageViewPagerAdapter(getChildFragmentManager(),vo);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(0,false);
                }else{
                    adapter.refresh(vo);
                    // The page is restored only if it still exists. With currentPageIndex 5 and a
                    // refreshed list of 4 entries the check fails, and neither the pager nor the
                    // tabs are moved.
                    if(currentPageIndex < vo.size()){
                        viewPager.setCurrentItem(currentPageIndex,false);
                        selectSportView.refreshPoition(currentPageIndex);
                    }
                }
                // Moves the tab highlight to whichever page the pager reports as selected.
                viewPager.addOnPageChangeListener(new TMNoPreloadViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                       selectSportView.refreshPoition(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
    }

    /**
     * Index of the page last chosen in the tab view. It starts at 0, the "精选" page.
     */
    private int currentPageIndex = 0;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @OnClick({R.id.activity_switch_rl})
    public void activityClick(View v){
        switch (v.getId()){
            case R.id.activity_switch_rl:
                // Opens TMLoadFragmentActivity with the "Activity_Map" page type and the "活动"
                // title as extras, then applies the transition from TMPageAnimUtils.
                Intent intent = new Intent(myContext, TMLoadFragmentActivity.class);
                intent.putExtra("Para_Page_Title","活动");
                intent.putExtra("Para_Page_Type", "Activity_Map");
                this.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) myContext);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        umPagePause("TabBar_GoTo_Home");
    }

    /**
     * Builds one TMActivityListFragment per category on demand. FragmentStatePagerAdapter may drop
     * pages away from the current one and rebuild them through getItem.
     */
    private class ImageViewPagerAdapter extends FragmentStatePagerAdapter {

        List<TMSportCategoryVo> mDatas;
        public ImageViewPagerAdapter(FragmentManager fm, List<TMSportCategoryVo> data) {
            super(fm);
            this.mDatas = data;
        }

        /**
         * Copies the new entries into the list the adapter already holds instead of replacing it;
         * notifyDataSetChanged then makes the pager read getCount again.
         */
        public void refresh(List<TMSportCategoryVo> data){
            mDatas.clear();
            mDatas.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // The first page, the "精选" entry, requests its list with mode "1". Every other page
            // passes its own sport type id with mode "2".
            if(position == 0){
                fragment = TMActivityListFragment.getInstance(mDatas.get(position).getSportTypeId(),"1");
            }else{
                fragment = TMActivityListFragment.getInstance(mDatas.get(position).getSportTypeId(),"2");
            }
            return fragment;
        }
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
