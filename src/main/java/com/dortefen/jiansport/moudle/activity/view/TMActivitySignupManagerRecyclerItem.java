/*
 * Shows one registrant in sign-up management: fee title, a shortened name with team, sign-up and
 * sign-in times, a sign-in badge and button, the member list for team or family modes, the avatar,
 * and a tap-through to user details. signupWays must be set before initView runs, because it
 * decides how members are shown. Tapping the on-site sign-in button for someone not yet signed in
 * opens a confirm dialog. Confirming reports the user id through UserLocaleSigninListener.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;

/**
 * 报名管理界面 --- 报名列表
 */
public class TMActivitySignupManagerRecyclerItem extends TMBaseItemView_FromRes<TMUserVo> {
    ImageView img;
    TextView nameText;
    TextView baoMingTimeText;
    TextView qianDaoTimeText;
    TextView canJiaPresonalsText;
    TextView qianDaoStateText;
    View writeView;
    TextView teamerText;
    TextView signinText;
    RelativeLayout bigRl;
    TextView feeTitlesText;
    /**
     * "1" hides the team row, "2" labels members 队员 with 队长, and "3" uses 家庭 with 家长. Any other
     * value shows the member row with an empty label and leaves the leader text unchanged.
     */
    String signupWays;
    /**
     * Set by the parent recycler on each bind. It may be null, and it is checked before each use.
     */
    UserLocaleSigninListener userLocaleSigninListener;

    /**
     * Returns this so it can be chained where the recycler creates the item.
     */
    public TMActivitySignupManagerRecyclerItem setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return TMActivitySignupManagerRecyclerItem.this;
    }

    public TMActivitySignupManagerRecyclerItem(Context context) {
        super(context);
    }

    public TMActivitySignupManagerRecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivitySignupManagerRecyclerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_signup_manager_recycler_item;
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    @Override
    protected void bindView(View view) {
        img = bind(R.id.activity_presonal_list_item_img);
        nameText = bind(R.id.activity_presonal_list_item_img_name_text);
        baoMingTimeText = bind(R.id.activity_presonal_list_item_img_bao_ming_time_text);
        qianDaoTimeText = bind(R.id.activity_presonal_list_item_img_qian_dao_time_text);
        canJiaPresonalsText = bind(R.id.activity_presonal_list_item_canjia_presonal_text);
        qianDaoStateText = bind(R.id.activity_presonal_list_item_qiandao_state_text);
        writeView = bind(R.id.activity_presonal_list_item_attention_view);
        teamerText = bind(R.id.activity_presonal_list_item_teamer_text);
        signinText = bind(R.id.activity_presonal_list_item_signin_state_text);
        bigRl = bind(R.id.baoming_and_attention_item_big_rl);
        feeTitlesText=bind(R.id.tm_activity_signup_manager_fee_title_text);
    }

    @Override
    protected void initView(TMUserVo userVo) {

        // The row is set to GONE when there is no fee title, so a recycled row does not keep the
        // previous registrant's title.
        if (!"".equals(userVo.getSignupTitle())) {
            feeTitlesText.setVisibility(View.VISIBLE);
            feeTitlesText.setText("缴纳费用：" + userVo.getSignupTitle());
        } else {
            feeTitlesText.setVisibility(View.GONE);
        }


        //昵称
        String name = "";
        // With no team, names over 8 characters become their first 7 plus "...". With a team,
        // names over 3 become 2 plus "..", and teams over 5 become 4 plus "..". The two parts are
        // joined team first with two spaces. Example: team "Runners" and name "Alexander" give
        // "Runn..  Al..".
        if ("".equals(userVo.getTeamTitle())) {
            if (userVo.getUserName().length() > 8) {
                name = userVo.getUserName().substring(0, 7) + "...";
            } else {
                name = userVo.getUserName();
            }
        } else {
            String temptName = "";
            String tempTeamName = "";
            if (userVo.getUserName().length() > 3) {
                temptName = userVo.getUserName().substring(0, 2) + "..";
            } else {
                temptName = userVo.getUserName();
            }

            if (userVo.getTeamTitle().length() > 5) {
                tempTeamName = userVo.getTeamTitle().substring(0, 4) + "..";
            } else {
                tempTeamName = userVo.getTeamTitle();
            }

            name = tempTeamName + "  " + temptName;


        }


        nameText.setText(name);
        // These visibilities are reset on every bind, and writeView always stays hidden in this
        // list.
        writeView.setVisibility(View.GONE);
        qianDaoTimeText.setVisibility(View.VISIBLE);
        qianDaoStateText.setVisibility(View.VISIBLE);

        //签到
        signinText.setVisibility(View.VISIBLE);
        // An empty signinTime means the person has not signed in. That one test decides the button
        // text and colours, the time row and the badge below.
        if ("".equals(userVo.getSigninTime()) == false) {
            signinText.setText("已签到");
            signinText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
            signinText.setTextColor(context.getResources().getColor(R.color.c999999));
        } else {
            signinText.setText("现场签到");
            signinText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
            signinText.setTextColor(context.getResources().getColor(R.color.cff8f0a));
        }


        if ("".equals(userVo.getSigninTime()) == false) {
            qianDaoTimeText.setVisibility(View.VISIBLE);
            // signinTime is parsed as a long, so a non-numeric value throws NumberFormatException.
            qianDaoTimeText.setText("签到时间: " + Utils.getTime5(Long.parseLong(userVo.getSigninTime())));
        } else {
            qianDaoTimeText.setVisibility(View.GONE);
        }

        if (userVo.getSigninTime().equals("")) {
            qianDaoStateText.setBackgroundResource(R.mipmap.tm_activity_presonal_unsign_in);
        } else {
            qianDaoStateText.setBackgroundResource(R.mipmap.tm_activity_presonal_already_sign_in);
        }

        // The sign-up time is written only when present and is parsed the same way.
        if ("".equals(userVo.getSignupTime()) == false) {
            baoMingTimeText.setText("报名时间: " + Utils.getTime5(Long.parseLong(userVo.getSignupTime())));
        }


        if ("1".equals(signupWays)) {
            teamerText.setVisibility(View.GONE);
            canJiaPresonalsText.setVisibility(View.GONE);
        } else {
            teamerText.setVisibility(View.VISIBLE);
            canJiaPresonalsText.setVisibility(View.VISIBLE);

            String title = "";

            if ("2".equals(signupWays)) {
                title = "队员";
                teamerText.setText("(队长)");
            } else if ("3".equals(signupWays)) {
                title = "家庭";
                teamerText.setText("(家长)");
            }

            String namePresonals = "";
            // Each name is put in front of the names so far, so the result is in reverse list
            // order. Example: members A, B, C build "A,", then "B,A,", then "C,B,A,", which is
            // trimmed to "C,B,A". An empty list gives only the label.
            for (int i = 0; i < userVo.getMemberList().size(); i++) {
                TMUserVo teamUserVo = userVo.getMemberList().get(i);
                namePresonals = teamUserVo.getUserName() + "," + namePresonals;
            }

            if (namePresonals.endsWith(",")) {
                namePresonals = namePresonals.substring(0, namePresonals.length() - 1);
            }

            canJiaPresonalsText.setText(title + "：" + namePresonals);
        }

        // The button acts only while the person is not signed in and a listener is set. Otherwise
        // a tap does nothing.
        signinText.setOnClickListener(view -> {
            if ("".equals(userVo.getSigninTime()) && userLocaleSigninListener != null) {
                Utils.viewClickBigAnim(context, signinText);

                TMSystemDialog callDialog = new TMSystemDialog(context, context.getResources().getString(R.string.system_dialog_title), "是否确认现场签到?", "确认");
                // setAffirmClickListener returns the dialog, which lets show() be chained. The
                // listener is checked again because it may change before the user confirms.
                callDialog.setAffirmClickListener(() -> {
                    if (userLocaleSigninListener != null) {
                        userLocaleSigninListener.click(userVo.getUserId());
                    }
                }).show();
            }
        });

        // Requests a square avatar sized 120dip on each side, truncated to whole pixels.
        String urlStr = TMImageUrlUtils.getImgUrl(userVo.getHeadImg(), (int) context.getResources().getDimension(R.dimen.dimen_120_dip), (int) context.getResources().getDimension(R.dimen.dimen_120_dip));
        ImgUtils.imgLoadPic(context, urlStr, img, "net");

        // A tap opens user details with the id in "Para_User_Id". The cast requires an Activity
        // context.
        bigRl.setOnClickListener(view -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", userVo.getUserId());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity) context);
        });

    }


    /**
     * Reports only the user id; the parent recycler adds the row position.
     */
    public interface UserLocaleSigninListener {
        void click(String uid);
    }

    /**
     * Unlike setSignupWays, this setter returns nothing. The parent recycler replaces the listener
     * on every bind.
     */
    public void setUserLocaleSigninListener(final UserLocaleSigninListener userLocaleSigninListener) {
        this.userLocaleSigninListener = userLocaleSigninListener;
    }
}
