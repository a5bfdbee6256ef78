/*
 * Feeds a fixed list of guide fragments to a ViewPager, one page per list entry. destroyItem asks
 * each fragment whether its view has been created and only lets the base class remove pages that
 * have not been created.
 */
package com.dortefen.jiansport.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dortefen.jiansport.view.fragment.TMGuideItemFragment;

import java.util.ArrayList;
import java.util.List;

public class TMGuideFragmentAdapter extends FragmentPagerAdapter{
    /**
     * The empty list is replaced by the constructor argument, which is used as is.
     */
    List<TMGuideItemFragment> itemFragmentList = new ArrayList<>();
    public TMGuideFragmentAdapter(FragmentManager fm,  List<TMGuideItemFragment> itemFragmentList) {
        super(fm);
        this.itemFragmentList = itemFragmentList;
    }
    @Override
    public Fragment getItem(int position) {
          return  itemFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return itemFragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // getCreateIsSuccess turns true in onCreateView and never goes back to false, so a page
        // whose view was created is never passed to super.destroyItem and stays attached.
        if(!itemFragmentList.get(position).getCreateIsSuccess()){
            super.destroyItem(container, position, object);
        }

    }
}
