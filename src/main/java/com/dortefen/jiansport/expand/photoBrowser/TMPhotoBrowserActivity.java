/*
 * Full-screen pager that shows a list of photos, one per page, with a "current / total" counter
 * and a back button. It is started through getInstance, which packs the photo list and the
 * starting index as a string. onCreate unpacks them, reads the tapped thumbnail's screen bounds
 * through TMPhotoBrowserHelper and builds the adapter. Each page is a TMPhotoBrowserFragment that
 * gets its photo, the four bounds, the start index and its own index. Swiping updates the counter
 * through the page-change listener.
 */
package com.dortefen.jiansport.expand.photoBrowser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseFragmentActivity2;
import com.dortefen.jiansport.expand.vo.TMPhotoVo;
import com.dortefen.jiansport.utils.TMPageAnimUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览器
 *
 */
public class TMPhotoBrowserActivity extends TMBaseFragmentActivity2 {

    /**
     * Intent keys; getInstance writes them and onCreate reads them back, so both sides must use
     * these same constants.
     */
    public final static String Para_Photo_List = "Para_Photo_List";
    public final static String Para_Photo_Current_Position = "Para_Photo_Current_Position";

    @BindView(R.id.photo_browser_viewpager)
    TMPhotoBrowserViewPager viewPager;

    @BindView(R.id.photo_browser_current_index_text)
    TextView currentIndexText;

    @BindView(R.id.photo_browser_total_text)
    TextView totalText;

    @BindView(R.id.photo_browser_back_rl)
    RelativeLayout backRl;

    List<TMPhotoVo> list = new ArrayList<>();

    /**
     * Index of the page opened first; set once in onCreate and handed to every fragment along with
     * that fragment's own index.
     */
    private int position = 0;

    // 点击进入的小图位置, 见 TMPhotoBrowserHelper
    private String[] clickViewBounds;

    /**
     * The list must be Serializable at runtime because of the cast; position is a decimal string,
     * e.g. "2" to open on the third photo.
     */
    public static Intent getInstance(Context context, List<TMPhotoVo> list, String position) {
        Intent intent = new Intent(context, TMPhotoBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Para_Photo_List, (Serializable) list);
        bundle.putString(Para_Photo_Current_Position, position);
        intent.putExtras(bundle);
        return intent;
    }

    ImageViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉标题,去掉头部状态栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature and flags are set before super.onCreate and setContentView, because
        // requestWindowFeature fails once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_phonto_browser_activity);
        ButterKnife.bind(this);

        // The list extra is a precondition: without it, list is null and the size call below
        // throws.
        list = (List<TMPhotoVo>) getIntent().getSerializableExtra(Para_Photo_List);
        clickViewBounds = TMPhotoBrowserHelper.getClickViewBounds(this);

        // The extra must be a decimal integer string; a missing or non-numeric value makes
        // parseInt throw NumberFormatException.
        position = Integer.parseInt(getIntent().getStringExtra(Para_Photo_Current_Position));

        totalText.setText(Integer.toString(list.size()));

        viewPager = (TMPhotoBrowserViewPager) findViewById(R.id.photo_browser_viewpager);
        adapter = new ImageViewPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The counter is 1-based, so start index 0 shows "1" next to a total of, say, "5".
        currentIndexText.setText(Integer.toString(position + 1));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndexText.setText(Integer.toString(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick(R.id.photo_browser_back_rl)
    public void photoBrowserBack() {
        // The activity is finished first, then the fade transition is applied to its closing.
        finish();
        TMPageAnimUtils.closeAlphAnim(this);
    }

    private class ImageViewPagerAdapter extends FragmentStatePagerAdapter {

        List<TMPhotoVo> mDatas;

        public ImageViewPagerAdapter(FragmentManager fm, List<TMPhotoVo> data) {
            super(fm);
            mDatas = data;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh fragment is built whenever the pager asks, and the state adapter may destroy
            // and rebuild pages, so these arguments are all a page receives. Every page gets the
            // same bounds; opening at index 2 and building page 4 passes "2" and "4".
            Fragment fragment = TMPhotoBrowserFragment.newInstance(mDatas.get(position), clickViewBounds[0], clickViewBounds[1],
                    clickViewBounds[2], clickViewBounds[3], Integer.toString(TMPhotoBrowserActivity.this.position), Integer.toString(position));
            return fragment;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        /**
         * Only delegates to the state adapter, which saves the fragment's state before removing
         * it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }


}
