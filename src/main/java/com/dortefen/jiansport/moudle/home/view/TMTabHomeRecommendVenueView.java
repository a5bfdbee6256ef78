/*
 * Home-tab block that shows up to three recommended venues in fixed slots, one large slot followed
 * by two half-width slots. onCreate works out pixel sizes for the cover images, bindView looks up
 * the slot widgets, and initView fills each slot from the matching list index and attaches click
 * handlers. Tapping a slot logs a statistics event and opens that venue's detail page. Tapping the
 * header logs events and opens the nearby-venue list with a page transition animation.
 */
package com.dortefen.jiansport.moudle.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.venue.TMVenueListActivity;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

public class TMTabHomeRecommendVenueView extends TMBaseItemView_FromRes<List<TMVenueVo>> {
    RelativeLayout topRl;
    TextView topTitleText;
    TextView venueTitleText1, venueTitleText2, venueTitleText3;
    TextView distanceText1, distanceText2, distanceText3;
    ImageView img1, img2, img3;
    RelativeLayout itemGroup1, itemGroup2, itemGroup3;
    /**
     * Target pixel sizes for the first (big) slot's cover image and for the two small slots,
     * computed once in onCreate.
     */
    int bigImgW, bigImgH;
    int sImgW, sImgH;

    public TMTabHomeRecommendVenueView(Context context) {
        super(context);
    }

    public TMTabHomeRecommendVenueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeRecommendVenueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // The big image spans the screen minus the dimen_40_dip margin. For example, with
        // screenWidth 1080 and the dimension resolving to 80 px, bigImgW is 1000.
        bigImgW = screenWidth - (int) getResources().getDimension(R.dimen.dimen_40_dip);
        bigImgH = (int) getResources().getDimension(R.dimen.dimen_300_dip);
        // Two small images share the width left after the dimen_60_dip margin, and integer
        // division drops any odd pixel. For example, (1080 - 120) / 2 gives 480.
        sImgW = (screenWidth - (int) getResources().getDimension(R.dimen.dimen_60_dip)) / 2;
        sImgH = (int) getResources().getDimension(R.dimen.dimen_256_dip);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_recommend_venue_view;
    }

    @Override
    protected void bindView(View view) {
        topRl = (RelativeLayout) bind(R.id.tm_tab_home_venue_top_group_rl);
        topTitleText = (TextView) bind(R.id.tm_tab_home_venue_top_title_text);
        venueTitleText1 = (TextView) bind(R.id.tm_tab_home_venue_item_venue_title_text1);
        venueTitleText2 = (TextView) bind(R.id.tm_tab_home_venue_item_venue_title_text2);
        venueTitleText3 = (TextView) bind(R.id.tm_tab_home_venue_item_venue_title_text3);
        distanceText1 = (TextView) bind(R.id.tm_tab_home_venue_item_venue_distance_text1);
        distanceText2 = (TextView) bind(R.id.tm_tab_home_venue_item_venue_distance_text2);
        distanceText3 = (TextView) bind(R.id.tm_tab_home_venue_item_venue_distance_text3);
        img1 = (ImageView) bind(R.id.tm_tab_home_venue_item_img1);
        img2 = (ImageView) bind(R.id.tm_tab_home_venue_item_img2);
        img3 = (ImageView) bind(R.id.tm_tab_home_venue_item_img3);
        itemGroup1 = (RelativeLayout) bind(R.id.tm_tab_home_venue_item_group1_rl);
        itemGroup2 = (RelativeLayout) bind(R.id.tm_tab_home_venue_item_group2_rl);
        itemGroup3 = (RelativeLayout) bind(R.id.tm_tab_home_venue_item_group3_rl);
    }

    @Override
    protected void initView(final List<TMVenueVo> data) {

        // Each slot is filled only if the list has an entry at that index, so entries past the
        // third are ignored. A slot with no entry keeps whatever text and image it showed before.
        if (data.size() > 0) {
            // The cover path is turned into a full URL, then sized to the big slot's pixel
            // dimensions. The other two slots use sImgW and sImgH instead.
            String imgUrl = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(data.get(0).getCoverImg()), bigImgW, bigImgH);
            ImgUtils.imgLoadPic(context, imgUrl, img1, "net");
            venueTitleText1.setText(data.get(0).getTitle());
            // The distance value is shown as given, after the fixed "距我" prefix.
            distanceText1.setText("距我" + data.get(0).getDistance());
        }
        if (data.size() > 1) {
            String imgUrl = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(data.get(1).getCoverImg()), sImgW, sImgH);
            ImgUtils.imgLoadPic(context, imgUrl, img2, "net");
            venueTitleText2.setText(data.get(1).getTitle());
            distanceText2.setText("距我" + data.get(1).getDistance());
        }
        if (data.size() > 2) {
            String imgUrl = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(data.get(2).getCoverImg()), sImgW, sImgH);
            ImgUtils.imgLoadPic(context, imgUrl, img3, "net");
            venueTitleText3.setText(data.get(2).getTitle());
            distanceText3.setText("距我" + data.get(2).getDistance());
        }
        // The listeners are replaced on every initView call and capture this call's list. Each one
        // re-checks the size before indexing, so tapping a slot without an entry cannot go out of
        // range.
        itemGroup1.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The click event is recorded before the size check, so a tap on an empty slot is
                // still counted.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_venue_item_click"), "page_tab_home");
                if (data.size() > 0) {
                    TMSkipUtils.skipVenueDetail(context, data.get(0).getVenueType(), data.get(0).getVenueId());
                }
            }
        });
        itemGroup2.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_venue_item_click"), "page_tab_home");
                if (data.size() > 1) {
                    TMSkipUtils.skipVenueDetail(context, data.get(1).getVenueType(), data.get(1).getVenueId());
                }
            }
        });
        itemGroup3.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_venue_item_click"), "page_tab_home");
                if (data.size() > 2) {
                    TMSkipUtils.skipVenueDetail(context, data.get(2).getVenueType(), data.get(2).getVenueId());
                }
            }
        });

        topRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_home.get("event_venue_more_click"), "page_tab_home");
                //点击进入附近的场馆按钮
                TMUmengHelper.countIncident(context, "home_recommend_nearby_venue");
                Intent intent = new Intent(context, TMVenueListActivity.class);
                // These two extras set the list page's type and title. The list page reads them by
                // these exact keys.
                intent.putExtra("Para_Page_Type", "NearBy");
                intent.putExtra("Para_Page_Title", "附近场馆");
                context.startActivity(intent);
                //页面跳转动画
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
        // Debug log that timestamps when venue binding finished.
        TMLogUtils.d("时间统计", "首页 场馆赋值完毕：" + System.currentTimeMillis());
    }

    /**
     * Sets the header text and returns this so calls can be chained. topTitleText is assigned only
     * in bindView, so that must have run first.
     */
    public TMTabHomeRecommendVenueView setTitle(String title) {
        topTitleText.setText(title);
        return this;
    }
}
