/*
 * Fills one row of an activity management list from a TMActivityVo and turns its sections into
 * links to other screens. bindView stores the row's child views in fields, and initView relies on
 * those fields being set before it fills them and attaches four click listeners. The participant
 * and follower sections both open TMBaoMingAndAttentionActivity, and the title extra tells it
 * which list to show. The picture section opens the activity's photo page, and the more section
 * opens the manager page with the whole value object. Every launch casts the context to Activity,
 * so the row must be built with an Activity context.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.activity.TMActivityPicActivity;
import com.dortefen.jiansport.vo.TMActivityVo;
import com.umeng.analytics.MobclickAgent;

public class TMBaoMIngMessageItem extends TMBaseItemView1<TMActivityVo> {
    //活动封面
    ImageView img;
    //活动时间
    TextView timeText;
    //活动标题
    TextView titleText;
    //活动状态
    TextView stateText;
    //活动费用
    TextView costMoneyText;
    //个人模块
    RelativeLayout presonalManagerRl;
    /**
     * Shows the current signup count text as received; tapping presonalManagerRl opens the signup
     * list.
     */
    TextView presonalNumText;
    //图片模块
    RelativeLayout picManagerRl;
    /**
     * Shows the image count text as received; tapping picManagerRl opens the photo page.
     */
    TextView picNumText;
    //关注模块
    RelativeLayout attentionRl;
    /**
     * Shows the follower count text as received; tapping attentionRl opens the follower list.
     */
    TextView attentionNumText;
    //更多按钮
    RelativeLayout moreRl;

    View needGoneView;
    LinearLayout guanLiLL;

    public TMBaoMIngMessageItem(Context context) {
        super(context);
    }

    public TMBaoMIngMessageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMBaoMIngMessageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Optional text fields are set only when non-null, so a missing value leaves whatever text the
     * view already held.
     */
    @Override
    protected void initView(final TMActivityVo tmRespActivityVO) {
        // Builds the cover URL from the image key plus the pixel sizes of the 262 and 168 dip
        // dimension resources, with the int cast dropping any fraction, and loads the image into
        // img.
        Utils.imgLoadPic(context, TMImageUrlUtils.getImgUrl(tmRespActivityVO.getCoverImg(),
                (int) context.getResources().getDimension(R.dimen.dimen_262_dip),
                (int) context.getResources().getDimension(R.dimen.dimen_168_dip)), img, "net");
        if (tmRespActivityVO.getTitle() != null)
            titleText.setText(tmRespActivityVO.getTitle());
        // beginTime is a numeric string parsed as a long before formatting, so a non-numeric value
        // throws NumberFormatException here.
        if (tmRespActivityVO.getBeginTime() != null)
            timeText.setText(Utils.getTimeStr(Long.parseLong(tmRespActivityVO.getBeginTime())));
        if (tmRespActivityVO.getActivityStatus() != null) {
            // Only status "2" is drawn in c49bd1b and every other status is drawn in ca7a7a7,
            // while the label text for each status comes from Utils.
            if (tmRespActivityVO.getActivityStatus().equals("2")) {
                stateText.setTextColor(context.getResources().getColor(R.color.c49bd1b));
            } else {
                stateText.setTextColor(context.getResources().getColor(R.color.ca7a7a7));
            }
            stateText.setText(Utils.getActivityStateStr(tmRespActivityVO.getActivityStatus()));
        }
        // A viewer who has signed up (isSignup "1") sees the fixed signed-up label in cff8f0a
        // instead of the signup status. Otherwise the status text is shown, and only signup status
        // "1" gets cff8f0a, so status "0", for example, appears in ca7a7a7.
        if (tmRespActivityVO.getIsSignup().equals("1")) {
            costMoneyText.setText("已报名");
            costMoneyText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
        } else {
            costMoneyText.setText(Utils.getBaoMingStateStr(tmRespActivityVO.getSignupStatus()));
            if (tmRespActivityVO.getSignupStatus().equals("1")) {
                costMoneyText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
            } else {
                costMoneyText.setTextColor(context.getResources().getColor(R.color.ca7a7a7));
            }
        }
        if (tmRespActivityVO.getCurrentSignupNum() != null)
            presonalNumText.setText(tmRespActivityVO.getCurrentSignupNum());
        if (tmRespActivityVO.getImgNum() != null)
            picNumText.setText(tmRespActivityVO.getImgNum());
        if (tmRespActivityVO.getFollowNum() != null)
            attentionNumText.setText(tmRespActivityVO.getFollowNum());


        // Opens the signup list: BAO_MINT_PRESONAL selects that list in the target's switch, and
        // page type "1" becomes the recycler's people type. Taps do nothing while the activity ID
        // is null.
        presonalManagerRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tmRespActivityVO.getActivityId() != null) {
                    Intent intent = new Intent(context, TMBaoMingAndAttentionActivity.class);
                    intent.putExtra("Para_Page_Title", TMBaoMingAndAttentionActivity.BAO_MINT_PRESONAL);
                    intent.putExtra("Para_Page_Type", "1");
                    intent.putExtra("Para_ActivityId", tmRespActivityVO.getActivityId());
                    context.startActivity(intent);
                    // Runs right after startActivity; the cast throws ClassCastException if the
                    // row was created with a non-Activity context.
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });

        // Opens the photo page for this activity, passing the activity ID straight through.
        picManagerRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TMActivityPicActivity.class);
                intent.putExtra("Para_ActivityId", tmRespActivityVO.getActivityId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });

        // Opens the same screen as the signup section, but with the follow title and no page type
        // extra, so the target's type field reads null.
        attentionRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tmRespActivityVO.getActivityId() != null) {
                    Intent intent = new Intent(context, TMBaoMingAndAttentionActivity.class);
                    intent.putExtra("Para_Page_Title", TMBaoMingAndAttentionActivity.ATTENTION_PRESONAL);
                    intent.putExtra("Para_ActivityId", tmRespActivityVO.getActivityId());
                    context.startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim((Activity) context);
                }
            }
        });
        moreRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records an analytics event, then opens the manager page with the whole value
                // object as an extra, which compiles only because TMActivityVo is Serializable or
                // Parcelable.
                MobclickAgent.onEvent(context, "MyActivity_Release_ActivityManager");
                Intent intent = new Intent(context, TMActivityManagerActivity.class);
                intent.putExtra("Para_TMActivityVo", tmRespActivityVO);
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            }
        });
    }

    /**
     * Looks up each child by ID and casts it, so an ID bound to a different widget type in the
     * layout makes the cast throw ClassCastException.
     */
    @Override
    protected void bindView(View itemView) {
        img = (ImageView) bind(R.id.home_activity_list_img);
        timeText = (TextView) bind(R.id.home_activity_list_time_text);
        titleText = (TextView) bind(R.id.home_activity_list_title_text);
        stateText = (TextView) bind(R.id.home_activity_list_state_text);
        needGoneView = bind(R.id.activity_list_item_bottom_hor_view);
        presonalManagerRl = (RelativeLayout) bind(R.id.activity_manager_presonal_rl);
        presonalNumText = (TextView) bind(R.id.activity_manager_presonal_text);
        picManagerRl = (RelativeLayout) bind(R.id.activity_manager_pic_rl);
        picNumText = (TextView) bind(R.id.activity_manager_pic_num_text);
        attentionRl = (RelativeLayout) bind(R.id.activity_manager_attention_rl);
        attentionNumText = (TextView) bind(R.id.activity_manager_attention_num_text);
        moreRl = (RelativeLayout) bind(R.id.activity_manager_more_rl);
        costMoneyText = (TextView) bind(R.id.home_activity_list_cost_money_text);
        guanLiLL = (LinearLayout) bind(R.id.tm_activity_list_item_manager_ll);
    }


    /**
     * The layout resource for the row, which has to contain every ID that bindView looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_manager_list_item;
    }
}
