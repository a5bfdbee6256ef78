/*
 * Popup that shares an indoor sport record. It shows the user's portrait and nickname, a
 * sport-time line, a duration, a pace, calories and a QR image over a background set by Utils.
 * initView binds the views and styles the pace text. setData only schedules the fill on the
 * caller's Handler 150 ms later, so the views are still empty when it returns. Only the outer
 * container closes the popup.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.expand.sport.TMPeiSuText;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

/**
 * @description 室内运动分享界面
 */
public class TMSportShiNeiSharePop extends TMBasePopWindow2 {
    TMPeiSuText peiSuText;
    ImageView bkImg;
    ImageView protraitImg;
    ImageView erweimaImg;
    TextView nickText;
    TextView timeText;
    TextView shiChangText;
    TextView kaLuLiText;
    LinearLayout bigLl;
    public RelativeLayout bigbkRL;

    public TMSportShiNeiSharePop(Context context) {
        super(context);
    }

    public TMSportShiNeiSharePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportShiNeiSharePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        setAnimationStyle(R.style.pop_from_alph_anim);
        peiSuText = bind(R.id.sport_shinei_share_pop_peisu_view);
        // Colour and size are set on the pace view in code, not in the layout.
        peiSuText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
        peiSuText.setTextSize(context.getResources().getDimension(R.dimen.dimen_36_dip));
        bkImg = bind(R.id.sport_shinei_share_pop_bk_img);
        protraitImg = bind(R.id.sport_shinei_share_pop_protrait_img);
        erweimaImg = bind(R.id.sport_shinei_share_pop_erweima_img);
        nickText = bind(R.id.sport_shinei_share_pop_nick_text);
        timeText = bind(R.id.sport_shinei_share_pop_time_text);
        shiChangText = bind(R.id.sport_shinei_share_pop_sport_time_text);
        kaLuLiText = bind(R.id.sport_shinei_share_pop_kaluli_text);
        bigLl = bind(R.id.sport_shinei_share_pop_big_ll);
        bigbkRL = bind(R.id.sport_count_share_pop_big_rl);
    }

    /**
     * Returns this at once. All text and images are set by the posted task, so parsing errors in
     * dateTime or sportTime are thrown on the Handler's thread, not here.
     */
    public TMSportShiNeiSharePop setData(Handler handler, String sportTime, String peisuStr, String kaLiStr, String timeStr, String dateTime) {
        handler.postDelayed(() -> {
            //bk
            Utils.setSignupImgBk(bkImg, context, null);
            //portrait
            String protraitUrl = TMImageUrlUtils.getImgUrl(TMUserInfor.getInstance().getPortrait(), (int) context.getResources().getDimension(R.dimen.dimen_106_dip), (int) context.getResources().getDimension(R.dimen.dimen_106_dip));
            // The portrait URL is built for a square of the 106dip dimension in pixels before
            // loading.
            ImgUtils.imgLoadPic(context, protraitUrl, protraitImg, "net");
            //nickName
            nickText.setText(TMUserInfor.getInstance().getNickName());
            //sport time
            timeText.setText(timeStr + " " + Utils.getTime5(Long.parseLong(dateTime)));
            //hour:min:sec
            if (!"".equals(sportTime) && !"0".equals(sportTime)) {
                shiChangText.setText(Utils.getTimeHourStr(Integer.parseInt(sportTime)));
            } else {
                shiChangText.setText("00:00:00");
            }
            //peisu
            peiSuText.setPeiSu(sportTime, peisuStr);
            //kaLiStr
            kaLuLiText.setText(kaLiStr);
            //QR
            ImgUtils.JianSportQRImgLoad(context, erweimaImg);
        }, 150);
        return this;
    }


    @Override
    protected int getPopHeight() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_shinei_share_pop_view;
    }

    @Override
    protected void setClickListener() {
        // Only bigLl closes this popup.
        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
    }

}
