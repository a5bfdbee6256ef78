/*
 * One coupon card in the horizontal strip. It shows a cover image, a shortened title, the current
 * and original prices, and a group-buy tag with the group size when the coupon is a group coupon.
 * onCreate fixes the image request size once. initView restyles the shadow and rewrites every view
 * on each bind, so a recycled card never keeps values from an earlier coupon.
 */
package com.dortefen.jiansport.moudle.venue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.sport.TMShadowTextView;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMVenueDetailCouponRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO> {

    ImageView img;
    TextView titleText;
    TextView feeText;
    TextView beforeFeeText;
    /**
     * Pixel size, from 320dip by 180dip, used to request a resized cover matching the card image.
     */
    private int imgW;
    private int imgH;
    /**
     * 拼课标签
     */
    LinearLayout linearVenueP;
    /**
     * 成团人数
     */
    TextView txtVenuePNumber;

    TMShadowTextView shadowTextView;
    LinearLayout groupLl;

    public TMVenueDetailCouponRecyclerItem(Context c) {
        super(c);
    }

    public TMVenueDetailCouponRecyclerItem(Context c, AttributeSet set) {
        super(c, set);
    }

    public TMVenueDetailCouponRecyclerItem(Context c, AttributeSet set, int i) {
        super(c, set, i);
    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.venue_detail_coupon_item_img);
        titleText = bind(R.id.venue_detail_coupon_item_title_text);
        feeText = bind(R.id.venue_detail_coupon_item_fee_text);
        beforeFeeText = bind(R.id.venue_detail_coupon_item_before_fee_text);
        linearVenueP = bind(R.id.linear_venue_p);
        txtVenuePNumber = bind(R.id.txt_venue_p_number);


        shadowTextView = bind(R.id.venue_detail_coupon_item_shadow_view);
        groupLl = bind(R.id.venue_detail_coupon_item_group_ll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgW = (int) getResources().getDimension(R.dimen.dimen_320_dip);
        imgH = (int) getResources().getDimension(R.dimen.dimen_180_dip);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_venue_detail_coupon_recycler_item;
    }

    @Override
    protected void initView(TMVenueCouponVO data) {
        // Unlike the share popup, the shadow color here equals the background and the corners are
        // rounded by 10dip. The chain ends with ok().
        shadowTextView
                .setBackGroundColor("#f4f4f4")
                .setTextColor("#00ffffff")
                .setShadowColor("#f4f4f4")
                .setShapeType("1")
                .setShadowWidth((int) getResources().getDimension(R.dimen.dimen_11_dip))
                .setRoundRectRoundRadius((int) getResources().getDimension(R.dimen.dimen_10_dip))
                .setViewTranslationZ(groupLl)
                .ok();

        String imgStr = "";
        // The second cover field is preferred. The first cover is used only when the second one
        // resolves to an empty URL.
        if ("".equals(Utils.getImgUrl(data.getCoverImg1()))) {
            imgStr = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(data.getCoverImg()), imgW, imgH);
        } else {
            imgStr = TMImageUrlUtils.getImgUrl(Utils.getImgUrl(data.getCoverImg1()), imgW, imgH);
        }
        ImgUtils.imgLoadPic(context, imgStr, img, "net");
        String str = data.getTitle();
        int length = str.length();
        // Titles longer than seven characters are cut. For example, a 10-character title becomes
        // its first 7 characters plus "...". A title of 7 characters or fewer is shown unchanged.
        if (length > 7) {
            str = str.substring(0, 7) + "...";
        }
        titleText.setText(str);
        feeText.setText(data.getFeeFormat());
        beforeFeeText.setText(data.getOriginalFeeFormat());

        // Only "1" shows the group tag. Both branches set visibility, because a recycled card may
        // still show the tag from a previous coupon.
        if (data.getIsGroup().equals("1")) {
            linearVenueP.setVisibility(View.VISIBLE);
            txtVenuePNumber.setText(data.getGroupUserNum());
        } else {
            linearVenueP.setVisibility(View.GONE);
        }
    }
}
