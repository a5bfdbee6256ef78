/*
 * Popup card showing the user's nickname, a step count, a distance, a background image loaded from
 * a URL and a QR image. initView binds the child views that setData and the click handlers use, so
 * it must have run before they are called. A tap on either outer container hides the popup.
 */
package com.dortefen.jiansport.expand.view.other;

import android.content.Context;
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
import com.dortefen.jiansport.utils.click.CustomClickListener;

/**
 * @description 分享PopView
 */
public class TMSportCountSharePop extends TMBasePopWindow2 {
    TextView nickName;
    TextView stepText;
    TextView distanceText;
    ImageView img;
    ImageView erweimaImg;
    public LinearLayout bigLl;
    public LinearLayout bigView;

    public TMSportCountSharePop(Context context) {
        super(context);
    }

    public TMSportCountSharePop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMSportCountSharePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        nickName = bind(R.id.sport_count_share_pop_nick_name_text);
        stepText = bind(R.id.sport_count_share_pop_step_text);
        distanceText = bind(R.id.sport_count_share_pop_distance_text);
        img = bind(R.id.sport_count_share_pop_bk_img);
        // Both containers are public, so callers can reach the card's views directly.
        bigLl = bind(R.id.sport_count_share_pop_big_ll);
        bigView = bind(R.id.sport_count_share_pop_big_view);
        erweimaImg = bind(R.id.sport_count_share_pop_erweima_img);
        setAnimationStyle(R.style.pop_from_alph_anim);
    }

    @Override
    protected void setClickListener() {
        // Tapping either outer container closes the popup through CustomClickListener.
        bigLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
        bigView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                hidePop();
            }
        });
    }

    /**
     * The step and distance strings are shown as given, with no formatting. The nickname comes
     * from the TMUserInfor singleton, not from the arguments. Returns this for chaining.
     */
    public TMSportCountSharePop setData(String stepsStr, String distanceStr, String bkImgUrl) {
        nickName.setText(TMUserInfor.getInstance().getNickName());
        stepText.setText(stepsStr);
        distanceText.setText(distanceStr);
        // The option string is passed to ImgUtils as it stands and picks how the URL image loads.
        ImgUtils.imgLoadPic(context, bkImgUrl, img, "net-noDefault-noError");
        ImgUtils.JianSportQRImgLoad(context, erweimaImg);
        return this;
    }

    @Override
    protected int getPopHeight() {
        // The popup fills the whole height of its parent.
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_count_share_pop;
    }


}
