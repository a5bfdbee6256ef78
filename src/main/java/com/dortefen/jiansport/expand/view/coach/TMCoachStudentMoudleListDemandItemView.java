/*
 * Renders one demand entry (sport, description, needed time, address and distance, the poster's
 * avatar, nickname and gender). It also shows a button that is either an active "约课" action or a
 * grey "已发送" label, depending on the item's isOffer value. Tapping the active button plays a click
 * animation and forwards the item to an optional DemandItemTakeInDemandClickListener. The button
 * is shown only for some viewers, and tapping the avatar opens the poster's user detail page.
 */
package com.dortefen.jiansport.expand.view.coach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

public class TMCoachStudentMoudleListDemandItemView extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    TextView classNameText;
    TextView timeText;
    TextView addressAndTimeText;
    ImageView img;
    TextView userNameText;
    TextView sexText;
    TextView takeInBtnText;
    /**
     * Avatar request size in pixels, computed once in onCreate from dimen_66_dip.
     */
    int imgw;
    int imgh;
    /**
     * This listener is optional; while it is null, tapping the button only plays the animation.
     */
    DemandItemTakeInDemandClickListener demandItemTakeInDemandClickListener;
    /**
     * Compared against getIsCoach() when deciding the button's visibility.
     */
    public static final String ItemType_Demand_Invite="0";
    /**
     * Compared against the item's getIsOffer(); a match shows the "已发送" state.
     */
    public static final String ItemType_Demand_ShenQing="1";
    public TMCoachStudentMoudleListDemandItemView(Context context) {
        super(context);
    }

    public TMCoachStudentMoudleListDemandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMCoachStudentMoudleListDemandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_coach_demand_list_demand_item;
    }

    @Override
    protected void bindView(View itemView) {
        classNameText = bind(R.id.coach_demand_list_demand_class_name_text);
        timeText = bind(R.id.coach_demand_list_demand_time_text);
        addressAndTimeText = bind(R.id.coach_demand_list_demand_distance_address_text);
        img = bind(R.id.coach_demand_list_demand_img);
        userNameText = bind(R.id.coach_demand_list_demand_user_name_text);
        sexText = bind(R.id.coach_student_moudent_demand_item_sex_text);
        takeInBtnText = bind(R.id.coach_demand_list_demand_take_in_class_text);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {
        imgw = (int)getResources().getDimension(R.dimen.dimen_66_dip);
        imgh = (int)getResources().getDimension(R.dimen.dimen_66_dip);
    }

    @Override
    protected void initView(final TMCoachStudentMoudleVo data) {
        // The title joins the sport title and the description with " · ".
        classNameText.setText(data.getSportTypeTitle()+" · "+data.getDescription());
        timeText.setText(data.getNeedTimeFormat());
        //距离
        String addressttimeStr;
        // For example, address A with distance 800m gives "A(800m)"; an empty distance shows only
        // A.
        if(!"".equals(data.getDistance())){
            addressttimeStr=data.getAddress()+"("+data.getDistance()+")";
        }else{
            addressttimeStr=data.getAddress();
        }

        addressAndTimeText.setText(addressttimeStr);
        if("男".equals(data.getGender())){
            sexText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
        }else if("女".equals(data.getGender())){
            sexText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
        }
        // Both dimensions are 66dip converted to pixels, so the request is square.
        String url =TMImageUrlUtils.getImgUrl2(data.getHeadImg(),imgw,imgh);
        Utils.imgLoadPic(context, url, img, "net-z");
        userNameText.setText(data.getNickName());
        // An already-sent offer shows a grey "已发送" button; the listener is cleared in this branch.
        if(ItemType_Demand_ShenQing.equals(data.getIsOffer())){
            // This removes a listener that an earlier initView call for a not-yet-offered item may
            // have set on this same button.
            takeInBtnText.setOnClickListener(null);
            takeInBtnText.setText("已发送");
            takeInBtnText.setBackgroundResource(R.drawable.tm_d0d3d5_sold_yuanbk);
            takeInBtnText.setTextColor(getResources().getColor(R.color.white));
        }else{
            // Any isOffer value other than "1" gets the orange "约课" button with a live click
            // handler.
            takeInBtnText.setText("约课");
            takeInBtnText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
            takeInBtnText.setTextColor(getResources().getColor(R.color.white));
            takeInBtnText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The animation runs before the callback, and it runs even when no listener is
                    // registered.
                    Utils.viewClickBigAnim(context,takeInBtnText);
                    if(demandItemTakeInDemandClickListener!=null){
                        // The field is read at click time, so a listener set after binding still
                        // receives clicks.
                        demandItemTakeInDemandClickListener.takeInDemand(data);
                    }
                }
            });
        }

        // The button shows only when getIsCoach() is not "0" and the current user is not the
        // demand's poster. Visibility does not depend on isOffer, so a visible button can be
        // either the grey label or the live action.
        if(!ItemType_Demand_Invite.equals(getIsCoach())&&!getUserId().equals(data.getUserId())){
            takeInBtnText.setVisibility(View.VISIBLE);
        }else{
            takeInBtnText.setVisibility(View.GONE);
        }

        // Tapping the avatar opens the poster's detail page with the user id in "Para_User_Id";
        // the context must be an Activity for the cast that follows.
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent userDetailIntent = new Intent(context, TMUserDetailActivity.class);
                userDetailIntent.putExtra("Para_User_Id",data.getUserId());
                context.startActivity(userDetailIntent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

    }

    public void setDemandItemTakeInDemandClickListener(DemandItemTakeInDemandClickListener demandItemTakeInDemandClickListener) {
        this.demandItemTakeInDemandClickListener = demandItemTakeInDemandClickListener;
    }

    /**
     * Callback handed the item that was bound when its "约课" button was tapped.
     */
    public interface DemandItemTakeInDemandClickListener{
        public void takeInDemand(TMCoachStudentMoudleVo itemData);
    }
}
