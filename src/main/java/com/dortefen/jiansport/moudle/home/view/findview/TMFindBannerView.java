/*
 * Builds a swipeable image banner from a user-content record's scroll-image list. initView turns
 * each entry into a rounded, center-cropped image view, hands those views to a ViewPager adapter,
 * and sizes the page indicator to match. When the list is empty, the whole banner group is hidden
 * and setup stops early. Page changes push the selected index into the indicator, and a tap on an
 * image sends its matching entry to TMLunBoBannerItemView.lunBoClick. initView relies on the three
 * views found in bindView.
 */
package com.dortefen.jiansport.moudle.home.view.findview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.TMViewPagerScrollAfterListener;
import com.dortefen.jiansport.moudle.common.view.yuanJiaoImg.TM10YuanJiaoImg;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMBannerIndicatorRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.adapter.TMGuideViewPagerAdapter;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.TMUserContentVo;

import java.util.ArrayList;
import java.util.List;

public class TMFindBannerView extends TMBaseItemView_FromRes<TMUserContentVo> {

    /**
     * Looked up by id in bindView; bannerGroupRl wraps the pager and the indicator, so hiding it
     * hides the whole banner.
     */
    ViewPager viewPager;
    TMBannerIndicatorRecycler indicatorRecycler;
    LinearLayout bannerGroupRl;

    public TMFindBannerView(Context context) {
        super(context);
    }

    public TMFindBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMFindBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        viewPager = (ViewPager) bind(R.id.find_banner_view_lubo_view);
        indicatorRecycler = (TMBannerIndicatorRecycler) bind(R.id.find_banner_view_lubo_indicator_view);
        bannerGroupRl = (LinearLayout) bind(R.id.find_banner_view_lubo_group_rl);
    }

    /**
     * Read once in onCreate, and imgH is the screen width minus the 40-dip dimension; for example,
     * a width of 1080 px with 40 dip resolving to 120 px gives 960.
     */
    int imgW;
    int imgH;

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgH = (int) (screenWidth - getResources().getDimension(R.dimen.dimen_40_dip));
        imgW = (int) getResources().getDimension(R.dimen.dimen_160_dip);
    }

    @Override
    protected void initView(TMUserContentVo data) {
        //设置banner
        final List<TMLunBoVo> tmRespScrollImgVOList = data.getTmRespScrollImgVOList();
        // Views are built in the same order as the entries, so index i in viewList matches index i
        // in tmRespScrollImgVOList, and the click wiring below depends on that.
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < tmRespScrollImgVOList.size(); i++) {
            String imgUrl = TMImageUrlUtils.getImgUrl(tmRespScrollImgVOList.get(i).getImg());
            viewList.add(getItemImg(imgUrl));
            // The entry object itself is changed: it is tagged with module type "2" before any
            // click can pass it to lunBoClick.
            tmRespScrollImgVOList.get(i).setMoudleType("2");
        }
        // An empty list hides the group and returns before any adapter or listener is set;
        // otherwise the group is made visible, so a banner hidden by an earlier empty list shows
        // again.
        if (viewList.size() == 0) {
            bannerGroupRl.setVisibility(GONE);
            return;
        } else {
            bannerGroupRl.setVisibility(VISIBLE);
        }

        TMGuideViewPagerAdapter guideViewPagerAdapter = new TMGuideViewPagerAdapter(context, viewList);
        viewPager.setAdapter(guideViewPagerAdapter);
        // Only onPageSelected is overridden, and it copies the selected page index into the
        // indicator so the indicator follows swipes.
        viewPager.addOnPageChangeListener(new TMViewPagerScrollAfterListener() {
            @Override
            public void onPageSelected(int i) {
                indicatorRecycler.setCurrentSelectIndex(i);
            }
        });
        // The indicator gets the page count; for example, three entries give three indicator
        // positions.
        indicatorRecycler.setData(viewList.size());
        for (int i = 0; i < viewList.size(); i++) {
            // The index is copied into a final local so each anonymous listener keeps its own
            // index rather than the loop variable.
            final int position = i;
            viewList.get(i).setOnClickListener(new CustomClickListener() {
                @Override
                public void click(View v) {
                    TMLunBoBannerItemView.lunBoClick(context, tmRespScrollImgVOList.get(position));
                }
            });
        }
    }

    //---------------------------------------------子View----------------------------------------------------

    public ImageView getItemImg(String imgUrl) {
        // Builds one banner page: a view that fills its parent, with a solid color placeholder set
        // before the network load starts into the same view.
        TM10YuanJiaoImg imageView = new TM10YuanJiaoImg(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //设置默认背景
        imageView.setImageResource(R.color.cf4f4f4);
        TMLogUtils.d("检查", "网络地址：" + imgUrl);
        ImgUtils.imgLoadPic(context, imgUrl, imageView, "net-noDefault-noError");
        return imageView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_find_banner_view;
    }
}
