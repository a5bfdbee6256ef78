/*
 * Shows one nearby venue as a cover image and title, and opens that venue's detail page on tap.
 * onCreate sizes the cover from the screen width. initView builds the image URL, sets the title
 * and wires the click on the whole item. Its views are filled by
 * TMTabHomeNearByVenueItemView_ViewBinding.
 */
package com.dortefen.jiansport.expand.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.view.yuanJiao.TM15YuanJiaoImg;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.moudle.venue.page.TMVenueDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.umeng.analytics.MobclickAgent;

public class TMTabHomeNearByVenueItemView extends TMBaseItemView1<TMVenueVo> {

    @BindView(R.id.tab_home_nearby_venue_item_img)
    TM15YuanJiaoImg img;

    @BindView(R.id.tab_home_nearby_venue_item_title_text)
    TextView titleText;

    @BindView(R.id.tab_home_nearby_venue_item_bigrl)
    RelativeLayout bigRl;

    public TMTabHomeNearByVenueItemView(Context context) {
        super(context);
    }

    public TMTabHomeNearByVenueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabHomeNearByVenueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_home_near_by_venue_item;
    }

    @Override
    protected void bindView(View itemView) {

    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

        // Width is the screen width minus a 60-dip dimension in pixels, and the height is a fixed
        // 300-dip dimension. For example, a 1080-pixel screen where the dimension resolves to 90
        // pixels gives a width of 990.
        imgw = (int) (screenWidth-getResources().getDimension(R.dimen.dimen_60_dip));
        imgh = (int) getResources().getDimension(R.dimen.dimen_300_dip);
    }

    /**
     * Declared after onCreate, which is legal for fields; they hold the cover size passed into the
     * image URL.
     */
    private int imgw, imgh;

    @Override
    protected void initView(TMVenueVo data) {

        // The cover URL requests the image at the size computed in onCreate.
        String url = TMImageUrlUtils.getImgUrl2(data.getCoverImg(), imgw, imgh);

        img.loadImg(url);

        titleText.setText(data.getTitle());

        // The whole item is clickable; the tap logs an event and passes the venue id to
        // TMVenueDetailActivity. context must be an Activity for the cast below.
        bigRl.setOnClickListener(v -> {

            MobclickAgent.onEvent(context, "Home_GoTo_NearByVenue");

            Intent intent = new Intent(context, TMVenueDetailActivity.class);
            intent.putExtra("Para_Venue_Id", data.getVenueId());
            context.startActivity(intent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }
}
