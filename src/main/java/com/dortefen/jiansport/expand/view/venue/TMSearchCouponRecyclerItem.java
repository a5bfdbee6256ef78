/*
 * Renders one coupon row in the search results. The base class TMBaseItemView_FromRes inflates the
 * layout named by getLayoutResId, and bindView looks up the child views. onCreate fixes the
 * cover-image size, and initView then fills the row from a TMVenueCouponVO. initView reads views
 * set in bindView and sizes set in onCreate, so both must have run before any data is bound. A tap
 * on the row records an analytics event and opens the coupon detail screen for that coupon's id.
 */
package com.dortefen.jiansport.expand.view.venue;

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
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 搜索-列表条目
 * */

public class TMSearchCouponRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO> {

    RelativeLayout itemBigRl;
    ImageView img;
    TextView nameText;
    TextView currentFeeText;
    TextView beforeText;
    TextView numText;
    TextView venueNameText;
    TextView youhuiText;
    TextView txtListKaquanPt;
    int imgw,imgH;

    public TMSearchCouponRecyclerItem(Context context) {
        super(context);
    }

    public TMSearchCouponRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSearchCouponRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_kaquan_list_classify_recycler_item;
    }

    @Override
    protected void bindView(View view) {
        txtListKaquanPt = bind(R.id.txt_list_kaquan_pt);
        nameText = bind(R.id.kaquan_list_classify_recycler_item_name_text);
        currentFeeText = bind(R.id.kaquan_list_classify_recycler_item_current_fee_text);
        beforeText = bind(R.id.kaquan_list_classify_recycler_item_before_fee_text);
        numText = bind(R.id.kaquan_list_classify_recycler_item_num_text);
        venueNameText = bind(R.id.kaquan_list_classify_recycler_item_venue_name_text);
        img = bind(R.id.kaquan_list_classify_recycler_item_img);
        itemBigRl = bind(R.id.kaquan_list_classify_recycler_item_big_rl);
        youhuiText = bind(R.id.kaquan_list_classify_recycler_item_youhui_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

        // The cover width is the inherited screenWidth minus the dimen_40_dip margin. On a 1080px
        // screen where that dimension resolves to 60px, the result is 1020px. The height is the
        // fixed dimen_247_dip.
        imgw = screenWidth - (int) this.getResources().getDimension(R.dimen.dimen_40_dip);
        imgH = (int) this.getResources().getDimension(R.dimen.dimen_247_dip);

    }

    @Override
    protected void initView(final TMVenueCouponVO data) {
        nameText.setText(data.getTitle());

        String title = data.getVenueTitle();
        // A comma-separated venue title is replaced by a count of venues plus "店通用": "A,B,C" shows
        // "3店通用". String.split drops trailing empty pieces, so "A,B," counts 2.
        if (title.contains(",")) {
            List<String> strlist = Arrays.asList(title.split(","));
            int len = strlist.size();
            title = len + "店通用";

        }
        venueNameText.setText(title);
        beforeText.setText("￥" + data.getOriginalFeeFormat());
        currentFeeText.setText("￥"+ data.getFeeFormat());
        numText.setText("已售" + data.getBuyNumFormat());
        // Only an exactly empty subtitle hides the discount text. Any other value is shown.
        if (!"".equals(data.getSubTitle())){
            youhuiText.setVisibility(View.VISIBLE);
            youhuiText.setText(data.getSubTitle());
        } else {
            youhuiText.setVisibility(View.GONE);
        }
        // The txtListKaquanPt tag is shown only when isGroup equals the string "1". Every other
        // value hides it, and because the views are reused across rows, the else branch is what
        // resets them.
        if (data.getIsGroup().equals("1")) {
            txtListKaquanPt.setVisibility(View.VISIBLE);
        } else {
            txtListKaquanPt.setVisibility(View.GONE);
        }


        // The image URL is requested at the row's computed size, so the loader fetches a version
        // sized for this slot.
        String imgUrl = TMImageUrlUtils.getImgUrl(data.getCoverImg(),imgw,imgH);
        ImgUtils.imgLoadPic(context,imgUrl,img,"net");

        // A new listener is attached on each bind. It captures the final data argument, so a
        // recycled row opens the coupon it currently shows.
        itemBigRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {

                TMUmengHelper.countIncident(context,"coupon_search_list_goto_coupon_detail");

                Intent intent = new Intent(context, TMCouponDetailActivity.class);
                // The detail screen reads the coupon id under the key "Para_Ka_Quan_Id", so the
                // two sides must use the same key.
                intent.putExtra("Para_Ka_Quan_Id",data.getCouponId());
                context.startActivity(intent);
                // The cast requires this view to have been created with an Activity context. Any
                // other context type throws ClassCastException here.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

    }
}
