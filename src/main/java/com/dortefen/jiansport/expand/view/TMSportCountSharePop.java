/*
 * A popup that covers the full height of its parent and shows a share card: the current user's
 * nickname, a step count, a distance and a background image loaded from a path. initView looks up
 * the six views and sets a fade animation. setData fills the text and image views found in
 * initView, so it must run after them, and it returns the popup so calls can be chained. Tapping
 * either outer layout hides the popup.
 */
package com.dortefen.jiansport.expand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;

public class TMSportCountSharePop extends TMBasePopWindow {

    public LinearLayout bigLl;
    TextView nickName;
    TextView stepText;
    TextView distanceText;
    ImageView img;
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
    protected int getPopHeight(){
        // MATCH_PARENT makes the popup as tall as its parent, so the tappable outer layouts cover
        // the whole area around the card.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_sport_count_share_pop;
    }

    @Override
    protected void initView() {
        nickName = (TextView) bind(R.id.sport_count_share_pop_nick_name_text);
        stepText = (TextView) bind(R.id.sport_count_share_pop_step_text);
        distanceText = (TextView) bind(R.id.sport_count_share_pop_distance_text);
        img = (ImageView) bind(R.id.sport_count_share_pop_bk_img);
        bigLl = (LinearLayout) bind(R.id.sport_count_share_pop_big_ll);
        bigView = (LinearLayout) bind(R.id.sport_count_share_pop_big_view);
        setAnimationStyle(R.style.pop_from_alph_anim);
    }

    /**
     * Stores nothing itself: each call writes straight into the bound views, so a second call
     * replaces the first call's values. The nickname is read from the user singleton at call time,
     * not when the popup is built.
     */
    public TMSportCountSharePop setData(String step, String distance, String imgPath){
        nickName.setText(TMUserInfor.getInstance().getNickName());
        stepText.setText(step);
        // The value is shown with a kilometre unit appended, so "3.2" is displayed as "3.2公里"; the
        // caller passes the bare number.
        distanceText.setText(distance + "公里");
        Utils.imgLoadPic(context, imgPath, img, "net-noDefault-noError");
        return this;
    }

    @Override
    protected void setClickListener() {
        // Both outer containers close the popup, so a tap on either one closes it.
        bigLl.setOnClickListener(v -> {
            hidePop();
        });

        bigView.setOnClickListener(v -> {
            hidePop();
        });
    }


}
