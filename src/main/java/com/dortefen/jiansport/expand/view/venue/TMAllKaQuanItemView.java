/*
 * Shows one coupon as a full card with a watermarked cover image, venue title, card type, current
 * and original price and validity period, and opens the coupon detail screen when any part of the
 * card is tapped. bindView caches the seven child views. initView fills them from a
 * TMVenueCouponVO. onCreate does nothing here, so the image size is worked out again from the
 * screen width and dimension resources on every bind, not stored in fields.
 */
package com.dortefen.jiansport.expand.view.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.venue.TMCouponDetailActivity;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

/**
 * 全部卡券_Item
 */
public class TMAllKaQuanItemView extends TMBaseItemView_FromRes<TMVenueCouponVO> {
    ImageView img;
    TextView venueTitleText;
    TextView kaTypeText;//kaType
    TextView yuanjiaText;
    TextView xianjiaText;
    TextView timeText;
    LinearLayout bigLl;

    public TMAllKaQuanItemView(Context context) {
        super(context);
    }

    public TMAllKaQuanItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMAllKaQuanItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        // Each lookup needs the matching id in tm_all_kaquan_item_view, and the casts must match
        // the widget types declared there.
        img = (ImageView) bind(R.id.all_kaquan_item_img);//大图
        venueTitleText = (TextView) bind(R.id.all_kaquan_item_venue_title_text);//title
        kaTypeText = (TextView) bind(R.id.all_kaquan_item_ka_type_text);//kaquan类型
        yuanjiaText = (TextView) bind(R.id.all_kaquan_item_yuanjia_text);//原价
        xianjiaText = (TextView) bind(R.id.all_kaquan_item_xianjia_text);//现价
        timeText = (TextView) bind(R.id.all_kaquan_item_time_text);//卡券时间
        bigLl = (LinearLayout) bind(R.id.all_kaquan_big_ll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected void initView(final TMVenueCouponVO data) {//display init 显示数据
        // The cover is requested at the card's box size: screen width less the 40dip dimension, by
        // the 247dip dimension. The two 10dip values are passed as the last two arguments of the
        // watermark URL builder.
        String imgUrl = TMImageUrlUtils.getAddWaterMarkUrl(data.getCoverImg(), (int) (Utils.screenWidth(context) - getResources().getDimension(R.dimen.dimen_40_dip)), (int) getResources().getDimension(R.dimen.dimen_247_dip), (int) getResources().getDimension(R.dimen.dimen_10_dip), (int) getResources().getDimension(R.dimen.dimen_10_dip));
        ImgUtils.imgLoadPic(context, imgUrl, img, "net");//大图
        String couponType = data.getCouponType();//卡券类型[1:次卡; 2:周卡; 3:月卡; 4:季卡; 5:年卡]
        // The first switch maps type codes "1" to "5" onto indexes 0 to 4. For example, "3"
        // becomes 2, and the second switch then shows "月卡". Any other code leaves couponTp at -1,
        // no case below runs, and kaTypeText is not changed in this call.
        int couponTp = -1;
        switch (couponType) {
            case "1":
                couponTp = 0;
                break;
            case "2":
                couponTp = 1;
                break;
            case "3":
                couponTp = 2;
                break;
            case "4":
                couponTp = 3;
                break;
            case "5":
                couponTp = 4;
                break;
        }
        switch (couponTp) {
            case 0:
                kaTypeText.setText("次卡");
                break;
            case 1:
                kaTypeText.setText("周卡");
                break;
            case 2:
                kaTypeText.setText("月卡");
                break;
            case 3:
                kaTypeText.setText("季卡");
                break;
            case 4:
                kaTypeText.setText("年卡");
                break;
        }
        venueTitleText.setText(data.getVenueTitle());//title
        // An empty useDay skips the validity line. Any other value is parsed as a long and
        // formatted by Utils.getTime11. A non-numeric value makes parseLong throw
        // NumberFormatException.
        if (!"".equals(data.getUseDay())) {
            timeText.setText("有效期" + Utils.getTime11(Long.parseLong(data.getUseDay())));
        }
        xianjiaText.setText(data.getFeeFormat());//现价
        // The original price gets a "/元" suffix. The current price above is shown exactly as the
        // data object formats it.
        yuanjiaText.setText(data.getOriginalFeeFormat() + "/元");//原价
        // The whole card layout is the tap target. Unlike TMAllCouponRecyclerItem, no analytics
        // event is sent before navigating.
        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent goToKaQuanDetail_intent = new Intent(context, TMCouponDetailActivity.class);
                goToKaQuanDetail_intent.putExtra("Para_Ka_Quan_Id", data.getCouponId());
                context.startActivity(goToKaQuanDetail_intent);
                // The cast needs the item to have been created with an Activity context.
                WYPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_all_kaquan_item_view;
    }
}
