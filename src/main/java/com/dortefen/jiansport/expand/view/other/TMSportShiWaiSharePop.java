/*
 * Popup that shares an outdoor run. It shows the user's portrait and nickname, a time line, a
 * distance in thousandths of the given value, a background bitmap supplied by the caller and a QR
 * image. setData schedules the fill on the caller's Handler 150 ms later, so the views are still
 * empty when it returns. Only bigLl closes the popup.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow2;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;

import java.text.DecimalFormat;

/**
 * @description 课外跑步分享界面
 */
public class TMSportShiWaiSharePop extends TMBasePopWindow2 {
    ImageView bkImg;
    ImageView protraitImg;
    ImageView erweimaImg;
    TextView nickText;
    TextView timeText;
    TextView distanceText;
    LinearLayout bigLl;
    public RelativeLayout bigbkRL;
    /**
     * Keeps at most two decimal places and drops trailing zeros. The default rounding is
     * HALF_EVEN.
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    public TMSportShiWaiSharePop(Context context) {
        super(context);
    }

    public TMSportShiWaiSharePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportShiWaiSharePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        setAnimationStyle(R.style.pop_from_alph_anim);
        bkImg = bind(R.id.sport_shiwai_share_pop_bk_img);
        protraitImg = bind(R.id.sport_shiwai_share_pop_protrait_img);
        erweimaImg = bind(R.id.sport_shiwai_share_pop_erweima_img);
        nickText = bind(R.id.sport_shiwai_share_pop_nick_text);
        timeText = bind(R.id.sport_shiwai_share_pop_time_text);
        distanceText = bind(R.id.sport_shiwai_share_pop_distance_text);
        bigLl = bind(R.id.sport_shiwai_share_pop_big_ll);
        bigbkRL = bind(R.id.sport_count_share_pop_big_rl);
    }

    public TMSportShiWaiSharePop setData(Handler handler, String sportDistance, String timeStr, Bitmap bkbmp, String dateTime) {
        // Returns this at once. Parsing errors in dateTime or sportDistance are thrown later on
        // the Handler's thread.
        handler.postDelayed(() -> {
            //portrait
            String protraitUrl = TMImageUrlUtils.getImgUrl(TMUserInfor.getInstance().getPortrait(), (int) context.getResources().getDimension(R.dimen.dimen_106_dip), (int) context.getResources().getDimension(R.dimen.dimen_106_dip));
            ImgUtils.imgLoadPic(context, protraitUrl, protraitImg, "net");
            //bk
            bkImg.setImageBitmap(bkbmp);
            //nickName
            nickText.setText(TMUserInfor.getInstance().getNickName());
            //sport time
            timeText.setText(timeStr + " " + Utils.getTime5(Long.parseLong(dateTime)));
            //distance
            if (!"".equals(sportDistance) && !"0".equals(sportDistance)) {
                distanceText.setText(df.format(Double.parseDouble(sportDistance) / 1000d));
            } else {
                distanceText.setText("0.00");
            }
            //QRImg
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
        return R.layout.tm_sport_shiwai_share_pop_view;
    }

    @Override
    protected void setClickListener() {
        // A tap on bigLl hides the popup.
        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
    }
}
