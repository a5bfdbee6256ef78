/*
 * A recycler item that shows a venue coupon's cover image, title and description, and on a tap on
 * its outer layout fetches a login URL for the coupon and opens it in an in-app web page. The
 * image size is computed once in onCreate and used to request a sized cover URL in initView. Taps
 * do nothing unless the user is logged in, and getUserId supplies "0" when no id is stored.
 */
package com.dortefen.jiansport.expand.view.shop;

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
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMDuiBaVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

/**
 * 商家券的RecyclerItem
 */

public class TMShopInforRecyclerItem extends TMBaseItemView_FromRes<TMVenueCouponVO> implements View.OnClickListener{
    ImageView img;
    TextView titleText,varText;
    LinearLayout bigLl;

    private int imgW,imgH;

    public TMShopInforRecyclerItem(Context context) {
        super(context);
    }

    public TMShopInforRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMShopInforRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.shop_infor_recycler_item_img);
        titleText = bind(R.id.shop_infor_recycler_item_title_text);
        varText = bind(R.id.shop_infor_recycler_item_var_text);
        bigLl = bind(R.id.shop_infor_recycler_bigll);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        // Height is a fixed dimension; width is half of the screen width left after a 72dip
        // dimension, so a 1080 px screen at density 3 gives (1080 - 216) / 2 = 432 px.
        imgH = (int)getResources().getDimension(R.dimen.dimen_220_dip);
        imgW = (screenWidth - (int)getResources().getDimension(R.dimen.dimen_72_dip))/2;
    }

    @Override
    protected void initView(TMVenueCouponVO data) {
        // The cover URL is built for the size computed in onCreate, so the image requested matches
        // the slot it fills.
        String url = TMImageUrlUtils.getImgUrl(data.getCoverImg(),imgW,imgH);
        ImgUtils.imgLoadPic(context,url,img,"net");
        titleText.setText(data.getTitle());
        varText.setText(data.getDescription());

        // The listener is set again on every bind, and onClick reads the current data when tapped,
        // so a recycled item opens the coupon it shows now.
        bigLl.setOnClickListener(this);
    }

    /**
     * One request helper per item view, reused for every tap on it.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.shop_infor_recycler_bigll) {
            // When the user is not logged in the tap is ignored.
            if (userIsLogin()) {
                // The lambda runs with the returned TMDuiBaVo; the page opens with the coupon's
                // title and the login URL from that result, not the coupon URL itself.
                presenter.getLoginUrlFromVenue(data.getUrl(), getUserId(), (TMDuiBaVo tmDuiBaVo) -> {
                    Intent intent = new Intent(context, TMOtherX5WebActivity.class);
                    intent.putExtra("Para_Page_Type", "0");
                    intent.putExtra("Para_Page_Title", data.getTitle());
                    intent.putExtra("Para_Web_Url", tmDuiBaVo.getLoginUrl());
                    context.startActivity(intent);
                    // The cast requires the item's context to be an Activity.
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                }, context, this);
            }
        }
    }

    @Override
    public String getUserId() {
        TMShareSqlUtils instance = TMShareSqlUtils.getIntance(context);
        String userId = instance.getString("userId");
        // An empty stored id is sent as "0".
        if (userId.equals("")) {
            userId = "0";
        }
        return userId;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_shop_infor_recycler_item;
    }
}
