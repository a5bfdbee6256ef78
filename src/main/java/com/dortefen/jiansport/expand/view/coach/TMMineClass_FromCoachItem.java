/*
 * Binds one lesson or demand record to a row in the coach's class list. bindView looks up the
 * child views once from the layout that getLayoutResId names. initView then fills those views from
 * a TMCoachStudentMoudleVo each time a record is shown. The first signup in the record drives the
 * student avatar, name and gender badge, and the lesson state string decides which panels show and
 * what the time and status texts say. For the invited-course view type, a final block overrides
 * those choices to show the demand publisher, and taps for class codes and demand offers go to the
 * listener set through setMineClass_FromCoachViewClickListener.
 */
package com.dortefen.jiansport.expand.view.coach;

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
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.view.TMBaseItemView1;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineClass_FromCoachActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMMineClass_FromCoachItem extends TMBaseItemView1<TMCoachStudentMoudleVo> {

    /**
     * The fields from here through feeText belong to the lesson and student part of the row. They
     * are assigned in bindView and stay null until it has run.
     */
    TextView                        classNameText;
    TextView                        timeText, addressText;
    TextView                        inviteText;
    ImageView                       userImg;
    TextView                        userNameText, phoneText;
    LinearLayout                    studentInforLl;
    RelativeLayout                  inviteRl;
    TextView                        sexStokeText;
    TextView                        classCodeText;
    TextView                        classStateText;
    TextView                        feeText;

    /**
     * These fields belong to the demand publisher panel, which is made visible only by the
     * invited-course block at the end of initView.
     */
    RelativeLayout                  demanReleaseInforRl;
    ImageView                       demandReleaseImg;
    TextView                        demandReleaseName;
    TextView                        demandReleaseSexText;
    TextView                        demandReleaseYueKeText;

    public TMMineClass_FromCoachItem(Context context) {
        super(context);
    }

    public TMMineClass_FromCoachItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMMineClass_FromCoachItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        // Each id bound in bindView must exist in this layout with the widget type its cast
        // expects, or the cast fails.
        return R.layout.tm_mine_class_demand_list_release_class_item;
    }

    @Override
    protected void bindView(View itemView) {
        // The lookups happen once per item view, and initView reuses these references for every
        // record bound. So any view one branch changes must be set again by the others, or the
        // previous record's state stays.
        classNameText = (TextView) bind(R.id.mine_class_list_release_class_class_name_text);
        timeText = (TextView) bind(R.id.mine_class_list_release_class_time_text);
        addressText = (TextView) bind(R.id.mine_class_list_release_class_address_text);
        inviteText = (TextView) bind(R.id.mine_class_list_release_class_invite_text);
        userImg = (ImageView) bind(R.id.mine_class_list_release_class_student_img);
        userNameText = (TextView) bind(R.id.mine_class_list_release_class_student_name_text);
        phoneText = (TextView) bind(R.id.mine_class_list_release_class_to_phone_text);
        studentInforLl = (LinearLayout) bind(R.id.mine_class_list_release_class_student_ll);
        inviteRl = (RelativeLayout) bind(R.id.mine_release_class_item_invite_rl);
        sexStokeText = (TextView) bind(R.id.mine_release_class_sex_stoke_text);
        classCodeText = (TextView) bind(R.id.mine_class_list_release_class_input_class_num_text);
        classStateText = (TextView) bind(R.id.mine_class_list_release_class_calss_state_text);
        feeText = (TextView) bind(R.id.mine_class_list_release_class_item_single_fee_text);
        demanReleaseInforRl=(RelativeLayout)bind(R.id.mine_class_from_coach_class_item_release_demand_infor_rl);
        demandReleaseSexText = (TextView) bind(R.id.mine_release_class_sex_stoke_text2);
        demandReleaseImg=(ImageView)bind(R.id.mine_class_list_release_class_student_img2);
        demandReleaseName=(TextView)bind(R.id.mine_class_list_release_class_student_name_text2);
        demandReleaseYueKeText=(TextView )bind(R.id.mine_class_list_release_class_yueke_text);
    }

    /**
     * Does nothing; all setup happens in bindView and initView.
     */
    @Override
    protected void onCreate(final Context context, AttributeSet attrs, int defStyleAttr) {
    }

    @Override
    protected void initView(final TMCoachStudentMoudleVo data) {
        feeText.setText(data.getSignupFeeFormat());
        // Example: sport type title "Yoga" and description "Beginner" give "Yoga · Beginner".
        classNameText.setText(data.getSportTypeTitle() + " · " + data.getDescription());
        String addressStr;
        // An address "Park" with distance "1.2km" becomes "Park(1.2km)". An empty distance string
        // leaves just "Park".
        if (!"".equals(data.getDistance())) {
            addressStr = data.getAddress() + "(" + data.getDistance() + ")";
        } else {
            addressStr = data.getAddress();
        }
        addressText.setText(addressStr);
        final List<TMCoachStudentMoudleVo> userVos = data.getTmResTeacherLessonSignupVOList();
        // The avatar, name, click handler and gender badge are set only when there is at least one
        // signup, and only the first signup is shown. With an empty list these views are cleared.
        if (userVos != null && userVos.size() > 0) {
            // The image URL asks for a square of 52dip in pixels, reading the same dimension for
            // width and height. The float result of getDimension is truncated by the int cast.
            String url = TMImageUrlUtils.getImgUrl2(userVos.get(0).getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_52_dip), (int) getResources().getDimension(R.dimen.dimen_52_dip));
            Utils.imgLoadPic(context, url, userImg, "net-z");
            userNameText.setText(userVos.get(0).getNickName());
            userImg.setOnClickListener(v0->{
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                // The user id comes from the first signup whose avatar was tapped.
                intent.putExtra("Para_User_Id", userVos.get(0).getUserId());
                context.startActivity(intent);
                TMPageAnimUtils.skipDefailAnim((Activity) context);
            });

            // Gender "男" gets the 99ddff drawable and "女" gets the ff99cc drawable.
            if ("男".equals(userVos.get(0).getGender())) {
                sexStokeText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
            } else if ("女".equals(userVos.get(0).getGender())) {
                sexStokeText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
            }
        } else {
            userImg.setImageDrawable(null);
            userImg.setOnClickListener(null);
            userNameText.setText("");
            sexStokeText.setBackgroundResource(0);
        }
        // Each case sets the visibility of the panels it relies on, because the row may have been
        // shown before in another state. A state matching no case reaches default and changes
        // nothing, so the visibility from the previous bind stays.
        switch (data.getLessonState()) {
            // A published lesson shows only the invite row and fee, and the invite text opens a
            // share action.
            case "fromRelease":

                demanReleaseInforRl.setVisibility(View.GONE);
                studentInforLl.setVisibility(View.GONE);
                inviteRl.setVisibility(View.VISIBLE);
                feeText.setVisibility(View.VISIBLE);
                timeText.setText(data.getLessonTimeFormat());
                inviteText.setOnClickListener(v0->{
                    // The cast requires the context to be TMMineClass_FromCoachActivity. Its
                    // getBigView result goes to TMShareExpand together with the coach portrait
                    // URL, the lesson share URL built from the lesson id, and the lesson id.
                    TMMineClass_FromCoachActivity activity = (TMMineClass_FromCoachActivity) context;
                    new TMShareExpand(context, activity.getBigView()).setSharePingTaiType(TMShareExpand.SharePingTaiType_Normal).share(TMImageUrlUtils.getImgUrlNotWidthAndHigth(TMUserInfor.getInstance().getCoachProtraitUrl()),
                            "马上预约！", TMAppConfig.getInstance().getlessonShareUrl(data.getLessonId()), "想要进步，这个课程可别错过了！", data.getLessonId(), TMShareExpand.MineClass_FromCoachActivity);
                }
                );
                break;
            // A lesson that is waiting to take place shows the student panel with the phone and
            // class-code buttons and hides the status text.
            case "fromWait":
                demanReleaseInforRl.setVisibility(View.GONE);
                inviteRl.setVisibility(View.GONE);
                studentInforLl.setVisibility(View.VISIBLE);
                phoneText.setVisibility(View.VISIBLE);
                classCodeText.setVisibility(View.VISIBLE);
                feeText.setVisibility(View.VISIBLE);
                classStateText.setVisibility(View.GONE);
                timeText.setText(data.getLessonTimeFormat());
                // Entering a class code is passed to the listener with this lesson's id. If no
                // listener is set, the tap does nothing.
                classCodeText.setOnClickListener(v0->{
                    if (viewClickListener != null) {
                        viewClickListener.inputCode(data.getLessonId());
                    }
                });
                phoneText.setOnClickListener(v0->{
                    // Dials the phone number of the first signup, the same student whose avatar
                    // and name are shown.
                    Utils.tellPhone(context, userVos.get(0).getPhoneNum());
                });
                break;
            // A finished lesson picks its status text from the first check that matches, in this
            // order: signupNum "0", then isAffirm "0", then isComment "0", otherwise the completed
            // text. Example: signupNum "2", isAffirm "1", isComment "0" gives "学员待评价". The break
            // inside each if leaves the whole switch.
            case "fromEnd":
                demanReleaseInforRl.setVisibility(View.GONE);
                inviteRl.setVisibility(View.GONE);
                phoneText.setVisibility(View.GONE);
                classCodeText.setVisibility(View.GONE);
                studentInforLl.setVisibility(View.VISIBLE);
                feeText.setVisibility(View.VISIBLE);
                classStateText.setVisibility(View.VISIBLE);
                timeText.setText(data.getLessonTimeFormat());
                if ("0".equals(data.getSignupNum())) {
                    classStateText.setText("已关闭");
                    break;
                }
                if ("0".equals(data.getIsAffirm())) {
                    classStateText.setText("学员待确认");
                    break;
                }
                if ("0".equals(data.getIsComment())) {
                    classStateText.setText("学员待评价");
                    break;
                }
                classStateText.setText("已完课");
                break;
            default:
                break;
        }

        /////需求发布
        if( getViewType().equals(TMMineClass_FromCoachActivity.pageType_受邀课程)){
        demanReleaseInforRl.setVisibility(View.VISIBLE);
        inviteRl.setVisibility(View.GONE);
        studentInforLl.setVisibility(View.GONE);
        feeText.setVisibility(View.GONE);
        timeText.setText(data.getNeedTimeFormat());
        // The publisher avatar comes from the record itself, not from a signup, and is requested
        // at 68dip square.
        String url = TMImageUrlUtils.getImgUrl2(data.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_68_dip), (int) getResources().getDimension(R.dimen.dimen_68_dip));
        Utils.imgLoadPic(context, url, demandReleaseImg, "net-z");
        demandReleaseImg.setOnClickListener(v0->{
        Intent intent = new Intent(context, TMUserDetailActivity.class);
        // Opens the publisher's profile using the record's own user id, which differs from the
        // signup user id used above.
        intent.putExtra("Para_User_Id", data.getUserId());
        context.startActivity(intent);
        TMPageAnimUtils.skipDefailAnim((Activity) context);
        });
        demandReleaseName.setText(data.getNickName());
        if ("男".equals(data.getGender())) {
        demandReleaseSexText.setBackgroundResource(R.drawable.tm_99ddff_sold_yuan_bk);
        } else if ("女".equals(data.getGender())) {
        demandReleaseSexText.setBackgroundResource(R.drawable.tm_ff99cc_sold_yuan_bk);
        }
        // Only an unoffered demand ("0") gets a click handler. The else branch greys the button
        // and clears any listener set by an earlier bind.
        if("0".equals(data.getIsOffer())){
        // An unoffered demand shows a dark "约课" label with no background. Tapping it passes the
        // demand's need id to the listener.
        demandReleaseYueKeText.setTextColor(getResources().getColor(R.color.c333333));
        demandReleaseYueKeText.setBackgroundResource(0);
        demandReleaseYueKeText.setText("约课");
        demandReleaseYueKeText.setOnClickListener(v0->{
        if(viewClickListener!=null){
        viewClickListener.demandRelease(data.getNeedId());
        }
        });
        }else{
        demandReleaseYueKeText.setOnClickListener(null);
        demandReleaseYueKeText.setTextColor(getResources().getColor(R.color.white));
        demandReleaseYueKeText.setBackgroundResource(R.drawable.tm_d0d3d5_sold_yuanbk);
        demandReleaseYueKeText.setText("已发送");
        }
        }
    }

    /**
     * The host sets this to receive class-code and demand-offer taps. It may stay null, since both
     * uses check it before calling.
     */
    MineClass_FromCoachViewClickListener viewClickListener;
    public void setMineClass_FromCoachViewClickListener(MineClass_FromCoachViewClickListener clickListener) {
        this.viewClickListener = clickListener;
    }

    /**
     * The host implements these callbacks. inputCode receives the lesson id from the class-code
     * button of "fromWait" rows, and demandRelease receives the need id from unoffered demand
     * rows.
     */
    public interface MineClass_FromCoachViewClickListener {
        void inputCode(String lessonId);

        void demandRelease(String needId);
    }
}
