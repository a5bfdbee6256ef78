/*
 * Collects the details of a coach application and submits them, either as a new registration or,
 * when a "Para_User_Vo" extra is present, as an update to an existing application. Each row opens
 * a popup that validates its input and writes the accepted value into that row's TextView. Those
 * TextViews are the form state that isOk checks and the submit reads back. Values not kept as text
 * (the sport id, the chosen venue and the rich-text body) live in fields set by the popups and by
 * the editor callback. On success, both submit paths hand off to TMSkipUtils.coachApplyFor.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.TMSingleWheelPickerPop;
import com.dortefen.jiansport.expand.view.mine.TMSelectSportPop;
import com.dortefen.jiansport.expand.view.other.TMEditPop;
import com.dortefen.jiansport.expand.view.other.TMPhoneVerifPop;
import com.dortefen.jiansport.moudle.coach.callBack.ITMCoachApplyForActivityView;
import com.dortefen.jiansport.moudle.coach.presenter.TMCoachApplyForActivityPresenter;
import com.dortefen.jiansport.moudle.common.view.TMHtmlWebView;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.view.activity.fabu.TMReleaseWenZhangDesAffirmListenerUtil;
import com.dortefen.jiansport.view.activity.fabu.TMRichEditActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.venue.TMVenueVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;

public class TMCoachApplyForActivity extends WYBaseActivity<TMCoachApplyForActivityPresenter> implements ITMCoachApplyForActivityView {

    RelativeLayout nameRl;
    RelativeLayout idNumRl;
    RelativeLayout phoneRl;
    RelativeLayout sportRl;
    RelativeLayout venueRl;

    TextView nameText;
    TextView idNumText;
    TextView phoneText;
    TextView sportText;
    TextView venueText;
    TextView desText;
    TextView htmlEdtText;

    TMHtmlWebView htmlWeb;

    LinearLayout ruleGroupLl;

    RelativeLayout ruleSelectRl;
    View ruleSelectView;

    View webTopView;

    TextView affirmText;

    /**
     * Whether the disclaimer box is ticked. ruleSelectRl toggles it, isOk requires it, and edit
     * mode presets it to true.
     */
    boolean isRuleSelect=false;

    /**
     * Set only by the sport popup, together with sportText. isOk checks sportText, while this id
     * is the value that gets submitted.
     */
    String sportId;
    /**
     * Holds the rich-text body. It starts empty, takes the old detail in edit mode, and is then
     * changed only by the editor callback.
     */
    String htmlStr="";
    /**
     * Optional venue from the picker; while it is null, an empty venue id is submitted.
     */
    TMVenueVo venueVo;

    /**
     * Chooses between postUpdateCoach and postRegisterCoach on submit. It is true only when a user
     * record was passed in.
     */
    boolean isUpdateInfor=false;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        getTitleView().setData("认证教练");

        nameRl= bind(R.id.coach_applyfor_name_rl);
        idNumRl= bind(R.id.coach_applyfor_idnum_rl);
        phoneRl= bind(R.id.coach_applyfor_phone_rl);
        sportRl= bind(R.id.coach_applyfor_sport_rl);
        venueRl= bind(R.id.coach_applyfor_venue_select_rl);

        nameText= bind(R.id.coach_applyfor_name_text);
        idNumText= bind(R.id.coach_applyfor_idnum_text);
        phoneText= bind(R.id.coach_applyfor_phone_text);
        sportText= bind(R.id.coach_applyfor_sport_text);
        venueText= bind(R.id.coach_applyfor_venue_select_text);
        desText= bind(R.id.coach_applyfor_coach_des_text);
        htmlEdtText= bind(R.id.coach_applyfor_html_edit_text);

        htmlWeb=bind(R.id.coach_applyfor_html_web);

        ruleGroupLl= bind(R.id.coach_applyfor_rule_group_rl);
        ruleSelectRl=bind(R.id.coach_applyfor_rule_must_select_rl);
        ruleSelectView=bind(R.id.coach_applyfor_rule_must_select_view);
        webTopView=bind(R.id.coach_applyfor_html_web_top_view);

        affirmText=bind(R.id.coach_apply_for_affirm_text);

        setListener();

        // A passed record puts the page in edit mode. The sport row is not prefilled here, so
        // isOk's sport check still requires picking a sport before submitting.
        TMUserVo userVo= (TMUserVo) getIntent().getSerializableExtra("Para_User_Vo");

        if(null!=userVo){

            isUpdateInfor=true;
            getTitleView().setData("修改认证资料");
            nameText.setText(userVo.getCoachTitle());
            idNumText.setText(userVo.getIdNum());
            phoneText.setText(userVo.getPhoneNum());
            desText.setText(userVo.getCoachAdept());

            // An empty detail leaves the preview blank and htmlStr at its initial empty value.
            if(!"".equals(userVo.getDetail())){
                htmlWeb.setHtml(userVo.getDetail());
                htmlStr=userVo.getDetail();
            }

            // An existing application has already accepted the disclaimer, so the box starts
            // ticked.
            isRuleSelect=true;
            ruleSelectView.setBackgroundResource(R.mipmap.duihao_2);
        }

    }

    private void setListener(){

        //防穿透
        webTopView.setOnClickListener(new CustomClickListener() { @Override public void click(View v) { } });

        affirmText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {

                // isOk runs first and shows a toast for the first invalid field. Because &&
                // short-circuits, the time restraint is consulted only for a valid form.
                if(isOk()&&TMTimeRestraint.getInstance().isCanClick()){

                    // Stays empty when no venue was picked, since the venue is optional.
                    String v="";

                    if(null!=venueVo){


                        v=venueVo.getVenueId();

                    }

                    // Both paths send the same trimmed field values, the sport id, the rich-text
                    // body and the venue id, and both share one success callback.
                    if(isUpdateInfor){

                        presenter.postUpdateCoach(nameText.getText().toString().trim(),
                                idNumText.getText().toString().trim(),
                                phoneText.getText().toString().trim(),
                                sportId,
                                desText.getText().toString().trim(),
                                htmlStr,
                                v,
                                vo -> TMSkipUtils.coachApplyFor(TMCoachApplyForActivity.this, true));

                    }else{

                        presenter.postRegisterCoach(nameText.getText().toString().trim(),
                                idNumText.getText().toString().trim(),
                                phoneText.getText().toString().trim(),
                                sportId,
                                desText.getText().toString().trim(),
                                htmlStr,
                                v,
                                vo -> TMSkipUtils.coachApplyFor(TMCoachApplyForActivity.this, true));
                    }
                }

            }
        });

        nameRl.setOnClickListener(view -> {

            TMEditPop pop=new TMEditPop(this);
             // The name is limited to 5 characters. An empty entry shows a toast and keeps the
             // popup open so the user can correct it.
             pop.setTitle("教练姓名")
                    .setContentExplain("教练姓名")
                    .setOneEdtMaxLenght(5)
                    .setContentEdtHit("请输入教练姓名")
                    .setContentEdtStr(nameText.getText().toString())
                    .setEditPopAffirmListener((pop1, s, s1, s2) -> {

                        if(!Utils.strIsEmpty(s)){
                            pop1.dismissPop();
                            nameText.setText(s);
                        }else{
                            WYToast.showShortToast(this,"请输入教练姓名");
                        }

                    }).showPop(getBigGroupView());

            // The keyboard is requested 180 ms after the popup is shown and targets the popup's
            // own edit field.
            postDelayed(180, ()-> Utils.keyBoradPop(pop.contentEdt, this));

        });

        idNumRl.setOnClickListener(view -> {

            TMEditPop pop=new TMEditPop(this);
            // Allows up to 19 characters. Only input accepted by Utils.isIdNum is written back;
            // otherwise the popup stays open.
            pop.setTitle("身份证")
                    .setContentExplain("身份证")
                    .setOneEdtMaxLenght(19)
                    .setContentEdtHit("请输入身份证信息")
                    .setContentEdtStr(idNumText.getText().toString())
                    .setEditPopAffirmListener((pop1, s, s1, s2) -> {

                        if(Utils.isIdNum(s)){
                            pop1.dismissPop();
                            idNumText.setText(s);
                        }else{
                            WYToast.showShortToast(this,"请输入正确的身份证号");
                        }

                    }).showPop(getBigGroupView());

            postDelayed(180, ()-> Utils.keyBoradPop(pop.contentEdt, this));

        });

        phoneRl.setOnClickListener(view -> {

            TMPhoneVerifPop pop=new TMPhoneVerifPop(this);
            // Only the phone number pt is used from the callback, and it must pass Utils.isphone.
            // If the code field exists, the keyboard is hidden from it before the popup closes.
            pop.setPhone(phoneText.getText().toString())
                    .setVerifType(pop.VerifType_NewPhone_Verif)
                    .setTitle("验证手机号")
                    .setPhoneExplan("手机号")
                    .setTMBasePopAffrimClickListener((pt, vercodest, phoneNum, phoneKey, vercodeKey, inforKey, verifType, pop1) -> {

                        if(Utils.isphone(pt)){

                            if(pop.verifCodeEdt!=null){
                                Utils.keyBoradHide(pop.verifCodeEdt,this);
                            }

                            pop.hidePop();
                            phoneText.setText(pt);
                        }else{
                            showToast("请输入正确的手机号");
                        }

                    }).showPop(getBigGroupView());

        });

        sportRl.setOnClickListener(view -> {

            // Single selection from all sports, preselected by the current title. The callback
            // updates the title and sportId together so they stay in step.
            TMSelectSportPop popMore=new TMSelectSportPop(this);
            popMore.setSelectSportsStr(sportText.getText().toString())
                    .setTMSingleSelectListener(vo -> {
                        sportText.setText(vo.getTitle());
                        sportId=vo.getId();
                    })
                    .setTitle("选择运动类目")
                    .setSelectType(TMSelectSportPop.SelectType_Single_From_All)
                    .setData()
                    .showPop(getBigGroupView());

        });

        venueRl.setOnClickListener(view -> {
            // The venue list is fetched on every tap. Titles are copied in list order, so the
            // picker index maps straight back: with venues [A, B, C], choosing the second title
            // gives index1 = 1 and venueVo = B.
            presenter.getVenueCombobox(list -> {

                List<String> strs=new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    strs.add(list.get(i).getTitle());
                }

                TMSingleWheelPickerPop pop=new TMSingleWheelPickerPop(this);
                pop.setData(strs)
                        .setTitle("请选择场地")
                        .setTMSingleWheelPickerPopAffirmListener((yearStr, index1) -> {
                            venueVo=list.get(index1);
                            venueText.setText(yearStr);
                        })
                        .showPop(getBigGroupView());

            });

        });

        desText.setOnClickListener(view -> {

            TMEditPop pop=new TMEditPop(this);
            pop.setTitle("教练简介")
                    .setContentEdtHitBig("请输入教练简介")
                    .setContentEdtStrBig(desText.getText().toString())
                     .setBigEdtIsShow(true)
                     .setEditPopAffirmListener((pop1, str, BigEdtHit, BigEdtContent) -> {

                        // A null or empty intro shows one toast, and an intro shorter than 10
                        // characters shows another; in both cases the popup stays open. For
                        // example, a 9-character intro is refused and a 10-character one is
                        // accepted.
                        if(null==BigEdtContent||"".equals(BigEdtContent)){

                            WYToast.showShortToast(this,"请输入内容");
                        }else{

                            if(BigEdtContent.length()<10){
                                showToast("请输入不少于20个字符的教练简介");
                            }else{
                                pop1.dismissPop();
                                desText.setText(BigEdtContent);
                            }
                        }



                     }).showPop(getBigGroupView());

        });

        htmlEdtText.setOnClickListener(view -> {
            // The editor receives the current body, with null replaced by empty. It reports back
            // through the listener registered below, not through an activity result.
            Intent intent=new Intent(this, TMRichEditActivity.class);
            intent.putExtra("Para_Html_Label",htmlStr==null?"":htmlStr);
            intent.putExtra("Para_Page_Title","文章正文");
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
        });

        //文章编辑确定监听回调
        TMReleaseWenZhangDesAffirmListenerUtil.getInstence().setAffirmListener(str -> {
            if(!htmlStr.equals(str)){
                htmlWeb.setHtml(str);
                htmlStr=str;
            }
        });

        ruleGroupLl.setOnClickListener(view -> {

            // Counts an analytics event before opening the disclaimer page.
            TMUmengHelper.countIncident(this, "lesson_pay_into_rule");

            Intent intent=new Intent(this, TMOtherX5WebActivity.class);
            intent.putExtra("Para_Page_Type", "0");
            // The disclaimer is shown in a web page whose URL comes from TMAppConfig.
            intent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getLessonAgreementUrl());
            intent.putExtra("Para_Page_Title","《示例平台运动注意事项及免责声明》");
            startActivity(intent);
            WYPageAnimUtils.skipDefailAnim(this);
        });

        ruleSelectRl.setOnClickListener(view -> {

            // Each tap flips the flag and swaps between the tick icon and the empty outlined box.
            isRuleSelect=!isRuleSelect;

            if(isRuleSelect){
                ruleSelectView.setBackgroundResource(R.mipmap.duihao_2);
            }else{
                ruleSelectView.setBackgroundResource(R.drawable.tm_999999_stoke_4_rudie_bk);
            }
        });

    }

    /**
     * Checks name, ID number, phone, sport and intro in that order, then the disclaimer tick, and
     * stops at the first failure with a matching toast. Venue and rich-text body are not required.
     * For example, with an empty name and an invalid ID, only the name toast appears.
     */
    final boolean isOk(){

        // 姓名
        if(Utils.strIsEmpty(nameText.getText().toString().trim())){
            showToast("请输入姓名");
            return false;
        }

        //身份证号码
        if(!Utils.isIdNum(idNumText.getText().toString().trim())){
            showToast("请输入正确的身份证号");
            return false;
        }

        //手机号
        if(!Utils.isphone(phoneText.getText().toString().trim())){
            showToast("请输入正确的手机号");
            return false;
        }

        //运动类目
        if(Utils.strIsEmpty(sportText.getText().toString().trim())){
            showToast("请选择运动类目");
            return false;
        }

        //教练简介
        if(Utils.strIsEmpty(desText.getText().toString().trim())){
            showToast("请输入教练简介");
            return false;
        }

        //必须勾选已阅读声明
        if(!isRuleSelect){
            showToast("请仔细阅读《示例平台运动注意事项及免责声明》");
            return false;
        }

        return true;
    }

    @Override
    public TMCoachApplyForActivityPresenter getPresenter() {
        return new TMCoachApplyForActivityPresenter(this,this);
    }

    @Override
    public void request() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_coach_apply_for_activity;
    }


}
