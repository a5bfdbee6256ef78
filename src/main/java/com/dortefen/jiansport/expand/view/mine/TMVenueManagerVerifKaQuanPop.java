/*
 * Shows a full-height popup for a venue coupon. initView binds seven views from the layout, and
 * setData fills the cover, the avatar and four text fields from one TMVenueCouponVO. Tapping the
 * affirm text notifies any listener and then hides the popup. Every view field is null until
 * initView runs, so setData and the click binding depend on it having run first.
 */
package com.dortefen.jiansport.expand.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;

public class TMVenueManagerVerifKaQuanPop extends TMBasePopWindow {
    public TMVenueManagerVerifKaQuanPop(Context context) {
        super(context);
    }

    public TMVenueManagerVerifKaQuanPop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVenueManagerVerifKaQuanPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected int getPopHeight() {
        // Full height, together with the adjust-resize soft input mode set in initView, lets the
        // window shrink for the keyboard instead of covering content.
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_manager_verif_kaquan_pop_view;
    }

    @Override
    protected void initView() {
        setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        titleText = (TextView) bind(R.id.kaquan_pop_title_text);
        desText = (TextView) bind(R.id.kaquan_pop_des_text);
        userNameText = (TextView) bind(R.id.kaquan_pop_user_name_text);
        userPhoneText = (TextView) bind(R.id.kaquan_pop_user_phone_text);
        affirmText = (TextView) bind(R.id.kaquan_pop_affirm_text);
        coverImg = (ImageView) bind(R.id.kaquan_pop_cover_img);
        userProtraitImg = (ImageView) bind(R.id.kaquan_pop_user_protrait_img);

    }


    /**
     * Filled only by initView; before that each is null, and setData or the click binding would
     * throw NullPointerException.
     */
    TextView titleText;
    TextView desText;
    TextView userNameText;
    TextView userPhoneText;
    TextView affirmText;
    ImageView coverImg;
    ImageView userProtraitImg;


    /**
     * Returns this so calls can be chained; vo must not be null, since every line reads from it.
     */
    public TMVenueManagerVerifKaQuanPop setData(TMVenueCouponVO vo) {
        // Cover width is the screen width minus a margin dimension, truncated to int: with a 1080
        // px screen and a 255.5 px margin, the width passed is 824.
        String coverImgUrl = TMImageUrlUtils.getImgUrl2(vo.getCoverImg(), (int) (Utils.screenWidth(context) - context.getResources().getDimension(R.dimen.dimen_170_dip)),
                (int) context.getResources().getDimension(R.dimen.dimen_384_dip));
        Utils.imgLoadPic(context, coverImgUrl, coverImg, "net");

        String protraitImgUrl = TMImageUrlUtils.getImgUrl2(vo.getUserHeadImg(), (int) context.getResources().getDimension(R.dimen.dimen_80_dip),
                (int) context.getResources().getDimension(R.dimen.dimen_80_dip));
        Utils.imgLoadPic(context, protraitImgUrl, userProtraitImg, "net");


        titleText.setText(vo.getTitle());
        desText.setText(vo.getDescription());
        userNameText.setText(vo.getUserNickName());
        userPhoneText.setText(vo.getUserPhoneNum());
        return this;
    }

    @Override
    protected void setClickListener() {
        affirmText.setOnClickListener(view -> {
            // The listener gets only this popup, with every other argument null; the popup hides
            // even when no listener is set.
            if (listener != null)
                listener.affirm(null, null, null, null, null, null, null, this);
            hidePop();
        });
    }
}
