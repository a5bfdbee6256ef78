/*
 * Binds one signup user to a row: a shortened display name, sign-in and signup times, a signed or
 * unsigned badge, team or family members chosen by signupWays, and a head image. Tapping the row
 * opens the user's detail page. bindView looks the views up once, and initView rewrites them on
 * each bind. Some views are reset before the branches that may hide them, because rows are reused.
 */
package com.dortefen.jiansport.moudle.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.tmViewFrame.TMBaseItemView_FromRes;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMActivitySignupRecyclerItem extends TMBaseItemView_FromRes<TMUserVo> {
    ImageView img;
    TextView nameText;
    TextView baoMingTimeText;
    TextView qianDaoTimeText;
    TextView canJiaPresonalsText;
    TextView qianDaoStateText;

    View writeView;
    TextView teamerText;

    /**
     * "1" hides the team fields, "2" labels the captain and team members, "3" labels the parent
     * and family members; any other value shows both fields with an empty role label.
     */
    String signupWays;
    public TMActivitySignupRecyclerItem setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return this;
    }

    public TMActivitySignupRecyclerItem(Context context) {
        super(context);
    }

    public TMActivitySignupRecyclerItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TMActivitySignupRecyclerItem(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onCreate(Context context, @Nullable AttributeSet attrs, int defStyle) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_signup_recycler_item;
    }

    /**
     * Whole-row container; its click opens the user detail page.
     */
    RelativeLayout bigRl;

    @Override
    protected void bindView(View following_item_view) {
        img = (ImageView) bind(R.id.activity_presonal_list_item_img);
        nameText = (TextView) bind(R.id.activity_presonal_list_item_img_name_text);
        baoMingTimeText = (TextView) bind(R.id.activity_presonal_list_item_img_bao_ming_time_text);
        qianDaoTimeText = (TextView) bind(R.id.activity_presonal_list_item_img_qian_dao_time_text);
        canJiaPresonalsText = (TextView) bind(R.id.activity_presonal_list_item_canjia_presonal_text);
        qianDaoStateText = (TextView) bind(R.id.activity_presonal_list_item_qiandao_state_text);

        writeView = bind(R.id.activity_presonal_list_item_attention_view);
        teamerText = (TextView) bind(R.id.activity_presonal_list_item_teamer_text);

        bigRl = (RelativeLayout) bind(R.id.baoming_and_attention_item_big_rl);
    }

    @Override
    protected void initView(final TMUserVo data) {
        String tmTitle = "";
        // A non-empty team title gives a team-style name. A user name over 3 characters keeps 2
        // plus "..", and a team title over 5 characters keeps 4 plus "..", joined by two spaces.
        // For example, team "abcdefg" and user "wxyz" give "abcd..  wx..".
        if(!"".equals(data.getTeamTitle())){
            if(data.getUserName().length() > 3) tmTitle = data.getUserName().substring(0, 2) + "..";
            else tmTitle = data.getUserName();
            if(data.getTeamTitle().length() > 5) tmTitle = data.getTeamTitle().substring(0, 4) + ".." + "  " + tmTitle;
            else tmTitle = data.getTeamTitle() + "  " + tmTitle;
        }else{//个人报名没有队名
            // For an individual signup, a name over 8 characters keeps the first 7 plus "...", so
            // "abcdefghij" becomes "abcdefg...".
            if(data.getUserName().length() > 8) tmTitle = data.getUserName().substring(0, 7) + "...";
            else tmTitle = data.getUserName();
        }
        nameText.setText(tmTitle);

        // The attention view is hidden for every row in this list.
        writeView.setVisibility(View.GONE);

        qianDaoTimeText.setVisibility(View.VISIBLE);
        qianDaoStateText.setVisibility(View.VISIBLE);
        // An empty sign-in time means not signed in and hides the time line. Any other value must
        // be a decimal string, or Long.parseLong throws NumberFormatException.
        if(!"".equals(data.getSigninTime())) {
            qianDaoTimeText.setVisibility(View.VISIBLE);
            qianDaoTimeText.setText("签到时间: " + Utils.getTime5(Long.parseLong(data.getSigninTime())));
        }else{
            qianDaoTimeText.setVisibility(View.GONE);
        }
        // The same empty-string test picks the badge: the unsigned image when empty, the signed
        // image otherwise.
        if(data.getSigninTime().equals("")){
            qianDaoStateText.setBackgroundResource(R.mipmap.tm_activity_presonal_unsign_in);
        }else{
            qianDaoStateText.setBackgroundResource(R.mipmap.tm_activity_presonal_already_sign_in);
        }

        // The signup time is parsed the same way, so it must also be empty or a decimal string.
        if(!"".equals(data.getSignupTime()))
            baoMingTimeText.setText("报名时间: " + Utils.getTime5(Long.parseLong(data.getSignupTime())));

        // An individual signup has no captain or member line.
        if ("1".equals(signupWays)) {
            teamerText.setVisibility(View.GONE);
            canJiaPresonalsText.setVisibility(View.GONE);
        } else {
            teamerText.setVisibility(View.VISIBLE);
            canJiaPresonalsText.setVisibility(View.VISIBLE);
            String roleName = "";
            if ("2".equals(signupWays)) {
                roleName = "队员";
                teamerText.setText("(队长)");
            } else if ("3".equals(signupWays)) {
                roleName = "家庭";
                teamerText.setText("(家长)");
            }
            // When the member list is empty, canJiaPresonalsText is cleared so a reused row shows
            // no old text.
            canJiaPresonalsText.setText("");
            // Each name is put in front, so the order is reversed. Members A, B, C build "C,B,A,",
            // the trailing comma is cut, and with signupWays "2" the row shows "队员：C,B,A".
            if (data.getMemberList() != null && data.getMemberList().size() > 0) {
                String teamers = "";
                for (int i = 0; i < data.getMemberList().size(); i++) {
                    teamers = data.getMemberList().get(i).getUserName() + "," + teamers;
                }
                if (teamers.lastIndexOf(",") == (teamers.length() - 1)) {
                    teamers = teamers.substring(0, teamers.length() - 1);
                }
                canJiaPresonalsText.setText(roleName + "：" + teamers);
            }
        }

        // getDimension returns pixels, and the int cast drops the fraction, so the image is
        // requested at that square pixel size.
        String url = TMImageUrlUtils.getImgUrl(data.getHeadImg(), (int)context.getResources().getDimension(R.dimen.dimen_130_dip), (int) context.getResources().getDimension(R.dimen.dimen_130_dip));
        ImgUtils.imgLoadPic(context, url, img, "net");

        // Set on each bind, so the captured data is always the row's current user. The context
        // must be an Activity, because it is cast for the transition animation; any other context
        // throws ClassCastException on click.
        bigRl.setOnClickListener((v) -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id", data.getUserId());
            context.startActivity(intent);
            WYPageAnimUtils.skipDefailAnim((Activity)context);
        });
    }
}
