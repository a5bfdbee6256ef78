/*
 * Renders one user row in a list with two modes, picked by the view type. Sign-up management mode
 * shows the name or team title, sign-up and sign-in times, a sign-in badge, team members and an
 * optional on-site sign-in button. Followers mode shows the nickname and follow time. The sign-up
 * branch reads peopleType and signupWays, so both must be set before data is bound. The sign-in
 * button only passes the user id to UserLocaleSigninListener after a confirm dialog, and tapping
 * anywhere on the row opens the user detail page.
 */
package com.dortefen.jiansport.expand.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.mine.TMBaoMingAndAttentionActivity;
import com.dortefen.jiansport.vo.TMUserVo;

public class TMBaoMingAndAttentionItemView extends TMBaseItemView1<TMUserVo> {

    ImageView img;//头像

    TextView nameText;//名字

    TextView baoMingTimeText;//报名时间

    TextView qianDaoTimeText;//签到时间

    TextView canJiaPresonalsText;//参加成员

    TextView qianDaoStateText;//签到状态

    View writeView;//分割线

    TextView teamerText;

    RelativeLayout yuanjaoRl;//圆角矩形

    TextView signinText;//现场签到

    /**
     * "1" is the only value that shows the on-site sign-in button.
     */
    String peopleType;//人员类型

    /**
     * "1" hides the team section; "2" and "3" label it as team or family sign-up.
     */
    String signupWays;//报名方式

    RelativeLayout bigRl;

    public TMBaoMingAndAttentionItemView setPeopleType(String peopleType) {
        this.peopleType = peopleType;
        return this;
    }

    public TMBaoMingAndAttentionItemView setSignupWays(String signupWays) {
        this.signupWays = signupWays;
        return this;
    }

    public TMBaoMingAndAttentionItemView(Context context) {
        super(context);
    }

    public TMBaoMingAndAttentionItemView(Context context,AttributeSet attr){
        super(context,attr);
    }

    public TMBaoMingAndAttentionItemView(Context context,AttributeSet attr,int def){
        super(context,attr,def);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tm_activity_presonal_list_item;
    }

    @Override
    protected void bindView(View itemView) {
        img = (ImageView) bind(R.id.activity_presonal_list_item_img);
        nameText = (TextView) bind(R.id.activity_presonal_list_item_img_name_text);
        baoMingTimeText = (TextView) bind(R.id.activity_presonal_list_item_img_bao_ming_time_text);
        qianDaoTimeText = (TextView) bind(R.id.activity_presonal_list_item_img_qian_dao_time_text);
        canJiaPresonalsText = (TextView) bind(R.id.activity_presonal_list_item_canjia_presonal_text);
        qianDaoStateText = (TextView) bind(R.id.activity_presonal_list_item_qiandao_state_text);
        writeView = bind(R.id.activity_presonal_list_item_attention_view);
        teamerText = (TextView) bind(R.id.activity_presonal_list_item_teamer_text);
        yuanjaoRl = (RelativeLayout) bind(R.id.activity_presonal_list_item_yuanjiao_rl);
        signinText  = (TextView) bind(R.id.activity_presonal_list_item_signin_state_text);
        bigRl = (RelativeLayout) bind(R.id.baoming_and_attention_item_big_rl);
    }

    @Override
    protected void onCreate(Context context, AttributeSet attrs, int style) {

    }

    @Override
    protected void initView(final TMUserVo tmUserVo) {


        // Any other view type skips both branches, so the row only gets the avatar and the row
        // click.
        if (getViewType().equals(TMBaoMingAndAttentionActivity.BAO_MINT_PRESONAL)){

            /******** 报名管理 ********/

            String str;
            String name;
            String title;

            // With no team title, names longer than 8 characters keep 7 and get "...". With a
            // title, names over 3 keep 2 plus "..", and titles over 5 keep 4 plus "..", title
            // first. For example, title "ABCDEFG" and name "WXYZ" give "ABCD..  WX..".
            if ("".equals(tmUserVo.getTeamTitle())){

                if (tmUserVo.getUserName().length() > 8){

                    str = tmUserVo.getUserName().substring(0,7)+"...";

                }else{
                    str = tmUserVo.getUserName();
                }

            }else {

                if (tmUserVo.getUserName().length()>3){
                    name = tmUserVo.getUserName().substring(0,2) + "..";
                }else {
                    name = tmUserVo.getUserName();
                }

                if (tmUserVo.getTeamTitle().length() > 5){
                    title = tmUserVo.getTeamTitle().substring(0,4)+"..";
                }else {
                    title = tmUserVo.getTeamTitle();
                }


                str = title + "  " + name;
            }

            nameText.setText(str);

            // Sign-up mode hides the divider and rounded block and shows the sign-in views; the
            // followers branch sets the reverse.
            writeView.setVisibility(View.GONE);
            qianDaoTimeText.setVisibility(View.VISIBLE);
            qianDaoStateText.setVisibility(View.VISIBLE);
            yuanjaoRl.setVisibility(View.GONE);

            //peopleType 为 "1" 时显示现场签到按钮

            if (peopleType.equals("1")){
                // An empty sign-in time means not yet signed in, which gives the orange "现场签到"
                // prompt; otherwise a grey "已签到" label is shown.
                signinText.setVisibility(View.VISIBLE);
                if (!"".equals(tmUserVo.getSigninTime())){
                    signinText.setText("已签到");
                    signinText.setBackgroundResource(R.drawable.tm_999999_stoke_yuan_bk);
                    signinText.setTextColor(context.getResources().getColor(R.color.c999999));
                }else {

                    signinText.setText("现场签到");
                    signinText.setBackgroundResource(R.drawable.tm_ff8f0a_stoke_yuan_bk);
                    signinText.setTextColor(context.getResources().getColor(R.color.cff8f0a));

                }
            }else {
                signinText.setVisibility(View.GONE);
            }


            //签到时间
            if (!"".equals(tmUserVo.getSigninTime())){
                qianDaoTimeText.setVisibility(View.VISIBLE);
                // The time string is parsed as a long before Utils.getTime5 formats it, so a
                // non-empty, non-numeric value throws NumberFormatException.
                qianDaoTimeText.setText("签到时间: " + Utils.getTime5(Long.parseLong(tmUserVo.getSigninTime())));
            }else {
                qianDaoTimeText.setVisibility(View.GONE);
            }


            //签到状态，未签到，已签到

            if (tmUserVo.getSigninTime().equals("")) {
                // The badge uses the same empty-string test as the button: unsigned image for "",
                // signed image otherwise.
                qianDaoStateText.setBackgroundResource(R.mipmap.tm_activity_presonal_unsign_in);
            } else {
                qianDaoStateText.setBackgroundResource(R.mipmap.tm_activity_presonal_already_sign_in);
            }

            //报名时间
            if (!"".equals(tmUserVo.getSignupTime())){
                // When the sign-up time is empty, the text is not set at all.
                baoMingTimeText.setText("报名时间: " + Utils.getTime5(Long.parseLong(tmUserVo.getSignupTime())));
            }

            //团体参加
            if ("1".equals(signupWays)){
                // Any signupWays other than "1", "2" or "3" shows the section with an empty label
                // before "：" and leaves teamerText as it was.
                teamerText.setVisibility(View.GONE);
                canJiaPresonalsText.setVisibility(View.GONE);
            }else{
                teamerText.setVisibility(View.VISIBLE);
                canJiaPresonalsText.setVisibility(View.VISIBLE);

                String canJiaStr = "";
                String teamPeople = "";
                //队长
                if ("2".equals(signupWays)){
                    teamPeople = "队员";
                    teamerText.setText("(队长)");
                }else if ("3".equals(signupWays)){
                    teamPeople = "家庭";
                    teamerText.setText("(家长)");
                }

                //队员
                for (int i=0;i<tmUserVo.getMemberList().size();i++){
                    // Each member is put in front of the string, so the order is reversed and a
                    // trailing comma is left. For example, members A then B build "B,A,", which is
                    // trimmed to "B,A"; an empty list leaves just the label and "：".
                    canJiaStr = tmUserVo.getMemberList().get(i).getUserName() + "," + canJiaStr;
                }

                //去掉最后的逗号
                if (canJiaStr.length() > 0 && canJiaStr.lastIndexOf(",")==canJiaStr.length()-1){
                    canJiaStr = canJiaStr.substring(0,canJiaStr.length()-1);
                }

                canJiaPresonalsText.setText(teamPeople + "：" + canJiaStr);
            }

            signinText.setOnClickListener(v -> {
                // Nothing happens once the user has signed in or when no listener is attached.
                // After the dialog is confirmed, only the user id is passed on, and the caller
                // decides what to do with it.
                if ("".equals(tmUserVo.getSigninTime()) && userLocaleSigninListener != null) {
                    Utils.viewClickBigAnim(context, signinText);
                    new TMSystemDialog(context, context.getResources().getString(R.string.system_dialog_title), "是否确认现场签到?", "确认")
                            .setAffirmClickListener(() -> userLocaleSigninListener.click(tmUserVo.getUserId()))
                            .show();
                }
            });

        }else if (getViewType().equals(TMBaoMingAndAttentionActivity.ATTENTION_PRESONAL)){


            /******** 关注管理 ********/

            writeView.setVisibility(View.VISIBLE);
            qianDaoTimeText.setVisibility(View.GONE);
            qianDaoStateText.setVisibility(View.GONE);
            canJiaPresonalsText.setVisibility(View.GONE);
            teamerText.setVisibility(View.GONE);
            yuanjaoRl.setVisibility(View.VISIBLE);

            signinText.setVisibility(View.GONE);

            nameText.setText(tmUserVo.getNickName());

            if (!"".equals(tmUserVo.getCreateTime())){
                baoMingTimeText.setText(Utils.getTime6(Long.parseLong(tmUserVo.getCreateTime())));
            }

        }

        // The avatar URL is asked for at 130dip converted to pixels, for both width and height.
        String url = TMImageUrlUtils.getImgUrl2(tmUserVo.getHeadImg(),(int)context.getResources().getDimension(R.dimen.dimen_130_dip),
                                                       (int)context.getResources().getDimension(R.dimen.dimen_130_dip));

        Utils.imgLoadPic(context,url,img,"net-p");




        // The context is cast to Activity for the page transition, so this view must be created
        // with an Activity context.
        bigRl.setOnClickListener(v -> {
            Intent intent = new Intent(context, TMUserDetailActivity.class);
            intent.putExtra("Para_User_Id",tmUserVo.getUserId());
            context.startActivity(intent);
            TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
    }

    /**
     * The recycler replaces this on each bind; while it is null, the sign-in button does nothing.
     */
    TMBaoMingAndAttentionItemView.UserLocaleSigninListener userLocaleSigninListener;

    public void setUserLocaleSigninListener(TMBaoMingAndAttentionItemView.UserLocaleSigninListener userLocaleSigninListener) {
        this.userLocaleSigninListener = userLocaleSigninListener;
    }

    /**
     * Receives the id of the user to sign in on site.
     */
    public interface UserLocaleSigninListener{
        void click(String userId);
    }
}
