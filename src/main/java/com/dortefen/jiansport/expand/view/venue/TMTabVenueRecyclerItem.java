/*
 * Renders one venue row: a cover image, the title, the county with an optional distance, a
 * horizontal strip of facility tags, a popularity count and a discount badge. The row is reused by
 * three lists, which tag it through setViewType with one of the TYPE_ITEM_FROM_* constants. On a
 * tap, the click handler logs the analytics event for that list and then opens the venue detail.
 * onCreate computes the image size that initView later uses, and bindView configures the nested
 * facility list before any data arrives.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TMTabVenueRecyclerItem extends TMBaseItemView_FromRes<TMVenueVo> {
    /**
     * The click handler switches on these string values, so a recycler must set one of them with
     * setViewType for its event to be logged.
     */
    public static final String TYPE_ITEM_FROM_HOME_TAB = "0"; //主页面tab
    public static final String TYPE_ITEM_FROM_LIST = "1"; //分类列表
    public static final String TYPE_ITEM_FROM_SEARCH = "2";//搜索结果

    ImageView img;
    TextView titleText;
    TextView countyText;
    RecyclerView typeRecycler;
    TextView renQiText;
    TextView youHuiText;
    LinearLayout bigLl;
    private int imgW;
    private int imgH;
    private int magin;

    public TMTabVenueRecyclerItem(Context context) {
        super(context);
    }

    public TMTabVenueRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMTabVenueRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_tab_venue_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.tab_venue_item_img);
        titleText = bind(R.id.tab_venue_item_title_text);
        countyText = bind(R.id.tab_venue_item_county_text);
        typeRecycler = bind(R.id.tab_venue_item_type_recycler);
        renQiText = bind(R.id.tab_venue_item_renqi_text);
        bigLl = bind(R.id.tab_venue_item_big_ll);
        youHuiText = bind(R.id.tab_venue_item_jian_sport_youhui_text);

        // The facility tags scroll horizontally. Nested scrolling is turned off on the inner list.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRecycler.setLayoutManager(manager);
        typeRecycler.setNestedScrollingEnabled(false);


    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

        // The cover width is the screen width minus the dimen_40_dip margin, for example 1080 − 60
        // = 1020px, and the height is dimen_300_dip. Both are passed to TMImageUrlUtils when the
        // URL is built.
        imgW = (int) (screenWidth - this.getResources().getDimension(R.dimen.dimen_40_dip));
        imgH = (int) this.getResources().getDimension(R.dimen.dimen_300_dip);
        magin = (int) this.getResources().getDimension(R.dimen.dimen_30_dip);

    }

    @Override
    protected void initView(final TMVenueVo data){

        String imgStr = TMImageUrlUtils.getImgUrl(data.getCoverImg(),imgW,imgH);


        ImgUtils.imgLoadPic(context,imgStr,img,"net");

        titleText.setText(data.getTitle());
        // The distance is appended after two spaces only when it is non-empty, so county "X" with
        // distance "1.2km" shows "X  1.2km".
        if (!"".equals(data.getDistance())){
            countyText.setText(data.getCounty() + "  " + data.getDistance());
        } else {
            countyText.setText(data.getCounty());
        }

        //场馆设施
        String siteFacility = data.getSiteFacility();
        // An empty facility string hides the strip. A non-empty one is split on commas, so
        // "pool,gym" gives two tags, and a value without a comma gives one tag. A new adapter is
        // set on every bind.
        if ("".equals(siteFacility)){
            typeRecycler.setVisibility(View.GONE);
        } else {
            typeRecycler.setVisibility(View.VISIBLE);
            List<String> strList = new ArrayList<>();
            if (siteFacility.contains(",")){
                strList = Arrays.asList(siteFacility.split(","));
            } else {
                strList.add(siteFacility);
            }

            MyAdapter adapter = new MyAdapter(strList);
            typeRecycler.setAdapter(adapter);
        }

        renQiText.setText("当前人气" + data.getBrowseNumFormat());

        String isExistCoupon = data.getIsExistCoupon();
        // An empty isExistCoupon is treated as "0", and the value is converted by Utils.getIntger.
        // The badge shows only when the result is greater than 0.
        if (Utils.getIntger("".equals(isExistCoupon) ? "0" : isExistCoupon) > 0){
            youHuiText.setVisibility(View.VISIBLE);
        } else {
            youHuiText.setVisibility(View.GONE);
        }

        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                // The search type logs nothing. Navigation to the venue detail, using the venue
                // type and id, runs afterwards for all three types.
                switch (getViewType()){
                    case TYPE_ITEM_FROM_HOME_TAB:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_venue.get("event_item_click"),"page_tab_venue");
                        break;
                    case TYPE_ITEM_FROM_LIST:
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_venue_list.get("event_item_click"),"page_venue_list");
                        break;
                    case TYPE_ITEM_FROM_SEARCH:
                        break;
                }

                TMSkipUtils.skipVenueDetail(context,data.getVenueType(),data.getVenueId());
            }
        });
    }

    /**
     * Feeds the facility strings to the horizontal strip, one text item per string. The
     * constructor replaces the field's initial empty list with the given list.
     */
    private class MyAdapter extends RecyclerView.Adapter<ViewHolder>{
        List<String> list = new ArrayList<>();
        public MyAdapter(List<String> list){
            this.list = list;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tm_venue_daquan_item_view_type_item,null));
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textView.setText(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
    private class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, and onBindViewHolder only sets its text.
            textView = itemView.findViewById(R.id.tm_venue_daquan_item_view_type_item_text);
        }
    }
}
