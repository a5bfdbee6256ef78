/*
 * Shows one custom training demand, whose id arrives as the "Para_DemandId" extra, along with the
 * coaches who applied for it. On each onResume the presenter loads the demand and fills the name,
 * address and time views. It then requests the signup list and shows the coach list, a panel for
 * no coaches yet, or an expired panel. Picking a coach opens the payment page; if the stored phone
 * number or user name is empty, a form pop-up is shown first. The more button offers deletion,
 * which notifies a shared remove-item listener and closes the page.
 */
package com.dortefen.jiansport.view.activity.coach;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.base.view.TMBasePopWindow;
import com.dortefen.jiansport.expand.coachStudentMoudle.TMMineClassRemoveItemListenerUtils;
import com.dortefen.jiansport.expand.view.TMBlackReminderPop;
import com.dortefen.jiansport.expand.view.TMSignupClassInputUserInforPop;
import com.dortefen.jiansport.expand.view.coach.TMDemandApplyFroCoachListReycler;
import com.dortefen.jiansport.presenter.TMDemandDetailPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.IView.ITMDemandDetailView;
import com.dortefen.jiansport.view.activity.pay.TMZhiFuFromDemandAcceptActivity;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

/**
 * <pre>
 *     desc   : 定制详情页界面
 * </pre>
 */
public class TMDemandDetailActivity extends TMBaseActivity<ITMDemandDetailView,TMDemandDetailPresenter> implements ITMDemandDetailView {
    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // The presenter is also kept in a field so the click handlers and onResume can call it
        // after the base class has taken it.
        demandDetailPresenter=new TMDemandDetailPresenter(this);
        return demandDetailPresenter;
    }

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_demand_detail_activity;
    }
    TMDemandDetailPresenter demandDetailPresenter;
    RelativeLayout backRl;
    TextView demandNameText;
    TextView addressText;
    TextView timeText;
    TextView applyForCoachNumText;
    TMDemandApplyFroCoachListReycler coachListReycler;
    LinearLayout haveCoachLl;
    RelativeLayout noCoachRl;
    RelativeLayout moreRl;
    RelativeLayout loseRl;
    TextView releaseDemandText;
    TMCoachStudentMoudleVo demandVo;
    /**
     * Set in initView, so it points at the most recently initialized instance of this page.
     */
    public static TMDemandDetailActivity activity;
    @Override
    public void initView() {
        // Read first so every listener below captures the id. If the extra is absent,
        // getStringExtra gives null and replaces the "" default.
        demandId=getIntent().getStringExtra("Para_DemandId");
        demandNameText=(TextView)bind(R.id.demand_detail_demand_name_text);
        addressText=(TextView)bind(R.id.demand_detail_address_text);
        timeText=(TextView)bind(R.id.demand_detail_time_text);
        applyForCoachNumText=(TextView)bind(R.id.demand_detail_coach_num_text);
        coachListReycler=(TMDemandApplyFroCoachListReycler)bind(R.id.demand_detail_apply_for_coach_recycler);
        haveCoachLl=(LinearLayout)bind(R.id.demand_detail_have_coach_ll);
        noCoachRl=(RelativeLayout)bind(R.id.demand_detail_no_coach_rl);
        backRl=(RelativeLayout)bind(R.id.demand_detail_back_rl);
        loseRl=(RelativeLayout)bind(R.id.demand_detail_lose_rl);
        releaseDemandText=(TextView)bind(R.id.demand_detail_text_release_demand_text);
        moreRl=(RelativeLayout)bind(R.id.demand_detial_more_rl);
        activity=this;

        moreRl.setOnClickListener(view -> {
            TMBlackReminderPop reminderPop=new TMBlackReminderPop(this);
            reminderPop.initView(s -> {
                // Runs only after the user confirms in the pop-up. The demand is deleted for the
                // current user, and the toast, listener call and finish happen in the success
                // callback.
                demandDetailPresenter.postDelNeed(demandId,getUserId_2(),o -> {
                    showToast("删除成功");
                    // The listener is optional; when one is registered it is told the demand id so
                    // it can drop that entry from its own list.
                    if(TMMineClassRemoveItemListenerUtils.getInstence().removeItemListener!=null){
                        TMMineClassRemoveItemListenerUtils.getInstence().removeItemListener.removeMyReleaseDemand(demandId);
                    }
                    finish();
                    TMPageAnimUtils.finishDefailAnim(this);
                });
            },"删除定制");
            reminderPop.showPop(getBigView());
        });
        releaseDemandText.setOnClickListener(view -> {
            startActivity(new Intent(this,TMReleaseDemandActivity.class));
            TMPageAnimUtils.skipDefailAnim(this);
        });
        backRl.setOnClickListener(view -> {
            finish();
            TMPageAnimUtils.finishDefailAnim(this);
        });
        coachListReycler.setTMDemandApplyForCoachListener(coachVo -> {
            // demandVo stays null until getNeed in onResume returns, so taps on a coach before the
            // demand has loaded are ignored.
            if(demandVo!=null&&coachVo!=null){
                // The form is shown if either the phone number or the user name is the empty
                // string; its confirm callback starts the same payment page as the else branch.
                if("".equals(TMUserInfor.getInstance().getPhoneNum())||"".equals(TMUserInfor.getInstance().getUserName())){
                    //phoneNum userName
                    TMSignupClassInputUserInforPop inputUserInforPop=new TMSignupClassInputUserInforPop(this);
                    inputUserInforPop.setPhoneNumAndUserName(TMUserInfor.getInstance().getPhoneNum(),TMUserInfor.getInstance().getUserName())
                            . setTMBasePopAffrimClickListener((result1, result2, result3, result4, result5, result6, result7, popWindow) -> {
                                // The payment page gets the coach's fee and teacher id plus the
                                // demand's description, need id and sport type id.
                                Intent intent=new Intent(this,TMZhiFuFromDemandAcceptActivity.class);
                                //Para_Pay_Fee  Para_Page_Title Para_DemandId Para_CoachId
                                intent.putExtra("Para_Pay_Fee",coachVo.getTotalFee());
                                intent.putExtra("Para_Page_Title",demandVo.getDescription());
                                intent.putExtra("Para_DemandId",demandVo.getNeedId());
                                intent.putExtra("Para_CoachId",coachVo.getTeacherId());
                                intent.putExtra("Para_Sport_Category_Id",demandVo.getSportTypeId());
                                startActivity(intent);
                                TMPageAnimUtils.skipDefailAnim(this);
                            })
                            .showPop(getBigView());
                }else{
                    //有phoneNum userName
                    Intent intent=new Intent(this,TMZhiFuFromDemandAcceptActivity.class);
                    //Para_Pay_Fee  Para_Page_Title Para_DemandId Para_CoachId
                    intent.putExtra("Para_Pay_Fee",coachVo.getTotalFee());
                    intent.putExtra("Para_Page_Title",demandVo.getDescription());
                    intent.putExtra("Para_DemandId",demandVo.getNeedId());
                    intent.putExtra("Para_CoachId",coachVo.getTeacherId());
                    intent.putExtra("Para_Sport_Category_Id",demandVo.getSportTypeId());
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(this);
                }
            }

        });
    }

    /**
     * Starts as "" and is overwritten in initView, which runs before the first onResume uses it.
     */
    private String demandId="";
    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so coming back from the release or payment pages shows current
        // data.
        demandDetailPresenter.getNeed(demandId,o->{
            demandVo=(TMCoachStudentMoudleVo)o;
           demandNameText.setText(demandVo.getSportTypeTitle()+" · "+demandVo.getDescription());
            String oo="";
            // The distance is added in parentheses only when it is not empty; for example, address
            // "Park" with distance "2km" gives "Park(2km)".
            if("".equals(demandVo.getDistance())){
                oo=demandVo.getAddress();
            }else{
                oo=demandVo.getAddress()+"("+demandVo.getDistance()+")";
            }
            addressText.setText(oo);
            timeText.setText(demandVo.getNeedTimeFormat());
            // Passes the demand owner's id to the coach list before its data is set.
            coachListReycler.setUserId(demandVo.getUserId());
            // A local copy for the nested callback, so it reads the demand from this load even if
            // a later resume replaces demandVo.
            TMCoachStudentMoudleVo needVo=demandVo;
            demandDetailPresenter.getStudentNeedSignupList(demandId,json->{
                List<TMCoachStudentMoudleVo> list=(List<TMCoachStudentMoudleVo>)json;
                // A null or empty signup list counts as no applicants, and the demand's begin time
                // then picks which panel to show.
                if(list==null||list.size()==0){
                    // beginTime is parsed as epoch milliseconds, and Long.parseLong throws if it
                    // is not numeric. When Utils.timeIsLater reports it later than now, coaches
                    // may still apply; otherwise the demand has expired.
                    if(Utils.timeIsLater(Long.parseLong(needVo.getBeginTime()),System.currentTimeMillis())){
                        //教练可以来报名
                        noCoachRl.setVisibility(View.VISIBLE);
                    }else{
                        //教练已过期 不可以来报名
                        loseRl.setVisibility(View.VISIBLE);
                    }

                }else{
                    // With at least one applicant, the list container is shown and filled with the
                    // returned entries.
                    haveCoachLl.setVisibility(View.VISIBLE);
                    coachListReycler.setData(list);
                }
            });
        });
    }
}
