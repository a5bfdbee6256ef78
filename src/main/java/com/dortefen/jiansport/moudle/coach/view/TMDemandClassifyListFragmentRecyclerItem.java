/*
 * Renders one coach demand in a classified demand list and sends two kinds of taps out of the row.
 * The base item view calls bindView to look up the child views, then initView with a TMDemandVo to
 * fill the fee, time, venue, avatar and name. A coach viewing another user's demand sees a booking
 * button, and its tap goes to the TMCoachAcceptDemandListener set by the list. Taps on the avatar
 * or the name open that user's detail page.
 */
package com.dortefen.jiansport.moudle.coach.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.coach.TMDemandVo;

public class TMDemandClassifyListFragmentRecyclerItem extends TMBaseItemView_FromRes<TMDemandVo> {

    TextView                            sportText;
    TextView                            titleText;
    TextView                            timeText;
    TextView                            venueText;
    ImageView                           headImg;
    TextView                            nameText;
    TextView                            affirmText;
    TextView                            feeText;
    /**
     * Receives the demand when a coach taps the booking button. It may stay null, and then the tap
     * is dropped.
     */
    TMCoachAcceptDemandListener         coachAcceptDemandListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_demand_classify_list_fragment_recycler_item;
    }

    @Override protected void onCreate(Context context, AttributeSet attrs, int defStyle) {

    }

    public TMDemandClassifyListFragmentRecyclerItem(Context context) {
        super(context);
    }

    public TMDemandClassifyListFragmentRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMDemandClassifyListFragmentRecyclerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindView(View view) {
        sportText       =       (TextView)bind(R.id.tm_demand_classify_list_fragment_recycler_item_sport_text);
        titleText       =       (TextView)bind(R.id.tm_demand_classify_list_fragment_recycler_item_title_text);
        timeText        =       (TextView)bind(R.id.tm_demand_classify_list_fragment_recycler_item_time_text);
        venueText       =       (TextView)bind(R.id.tm_demand_classify_list_fragment_recycler_item_locate_text);
        headImg         =       (ImageView) bind(R.id.tm_demand_classify_list_fragment_recycler_item_head_img);
        nameText        =       (TextView)bind(R.id.tm_demand_classify_list_fragment_recycler_item_name_text);
        affirmText      =       (TextView)bind(R.id.tm_demand_classify_list_fragment_recycler_item_affirm_text);
        feeText         =       (TextView)bind(R.id.tm_demand_classify_list_fragment_recycler_item_fee_text);
    }

    @Override
    protected void initView(TMDemandVo data) {

        // Fee is a string in hundredths. "0" or empty shows the free label (免费). Otherwise "2550"
        // becomes 25.5 through Utils.getDouble and division by 100D, then Utils.feeFromate formats
        // it and 元 is appended.
        if ("0".equals(data.getFee()) || "".equals(data.getFee())) {
            feeText.setText("免费");
        } else {
            feeText.setText(Utils.feeFromate(Utils.getDouble(data.getFee()) / 100D) + "元");
        }

        // The button shows only when the viewer is not the demand's author and the current user's
        // coach flag is "1". A getIsReceive of "1" switches it to the grey already-booked style;
        // any other value gives the orange book style.
        if (!TMUserInfor.getInstance().getUserId().equals(data.getUserId()) && "1".equals(TMUserInfor.getInstance().getIsCoach())) {

            affirmText.setVisibility(View.VISIBLE);
            if ("1".equals(data.getIsReceive())) {
                affirmText.setText("已约课");
                affirmText.setTextColor(context.getResources().getColor(R.color.c999999));
                affirmText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
            } else {
                affirmText.setText("约课");
                affirmText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
                affirmText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            }
        } else {
            affirmText.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden, so it repeats the visibility
        // conditions and adds the login check. It forwards only a demand that is not yet received.
        affirmText.setOnClickListener(v -> {

            if (!userIsLogin()) {
                return;
            }

            if (TMUserInfor.getInstance().getUserId().equals(data.getUserId()) || !"1".equals(TMUserInfor.getInstance().getIsCoach())) {
                return;
            }

            if ("1".equals(data.getIsReceive())) {
                return;
            }

            if (coachAcceptDemandListener != null) {
                coachAcceptDemandListener.accept(data);
            }
        });

        sportText.setText(data.getSportTypeTitle());
        titleText.setText(data.getTitle());

        // Both times must be non-empty numeric strings for Long.parseLong. The text is the begin
        // time through getTime7, then the begin and end times through getTime4, joined by two
        // spaces and a dash. If either time is empty, the text is not set.
        if (!"".equals(data.getBeginTime()) && !"".equals(data.getEndTime())) {

            timeText.setText(
                    Utils.getTime7(Long.parseLong(data.getBeginTime())) +
                            "  " +
                            Utils.getTime4(Long.parseLong(data.getBeginTime())) +
                            " - " +
                            Utils.getTime4(Long.parseLong(data.getEndTime()))
            );
        }

        // Requests the avatar URL sized to the 60dip dimension for both width and height;
        // getDimension returns that size in pixels.
        String url = TMImageUrlUtils.getImgUrl(data.getHeadImg(), (int)getResources().getDimension(R.dimen.dimen_60_dip), (int)getResources().getDimension(R.dimen.dimen_60_dip));
        ImgUtils.imgLoadPic(context, url, headImg, "net");

        nameText.setText(data.getNickName());

        // An empty distance shows the venue title alone. Otherwise the distance is appended in
        // full-width parentheses after the "from you" label.
        if ("".equals(data.getDistance())) {
            venueText.setText(data.getVenueTitle());
        } else {
            venueText.setText(data.getVenueTitle() + "（距您" + data.getDistance() + "）");
        }

        headImg.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                skipUserDetail();
            }
        });

        nameText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                skipUserDetail();
            }
        });
    }

    /**
     * Opens the author's detail page, passing the bound demand's user id under Para_User_Id. The
     * context must be an Activity because it is cast for the page transition animation.
     */
    private void skipUserDetail() {
        Intent intent2Detail = new Intent(context, TMUserDetailActivity.class);
        intent2Detail.putExtra("Para_User_Id", data.getUserId());
        context.startActivity(intent2Detail);
        WYPageAnimUtils.skipDefailAnim((Activity)context);
    }

    /**
     * Returns this so the listener can be chained onto construction.
     */
    public TMDemandClassifyListFragmentRecyclerItem setCoachAcceptDemandListener(TMCoachAcceptDemandListener coachAcceptDemandListener) {
        this.coachAcceptDemandListener = coachAcceptDemandListener;
        return this;
    }

    /**
     * Callback through which the owning list learns which demand a coach chose to book.
     */
    public interface TMCoachAcceptDemandListener {
        void accept(TMDemandVo demandVo);
    }
}
