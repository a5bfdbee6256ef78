/*
 * Shows one custom-training demand, looked up by id, and offers different actions depending on who
 * is viewing it. init binds the views, reads the id from one of two intent extras and wires the
 * clicks. onResume calls requestDetail, which stores the response in demandVo, fills the views,
 * picks which buttons are visible and then chains into requestApplyForCoachList to refresh the
 * applicant list. Several click handlers return early while demandVo is null, so they only act
 * once the first detail response has arrived. Actions such as cancelling, applying or rejecting go
 * through the presenter with callbacks, then reload data or close the page.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.moudle.coach.callBack.ITMDemandDetailActivityView;
import com.dortefen.jiansport.moudle.coach.pop.TMCoachApplyDemandPop;
import com.dortefen.jiansport.moudle.coach.pop.TMUserAcceptCoachApplyPop;
import com.dortefen.jiansport.moudle.coach.presenter.TMDemandDetailActivityPresenter;
import com.dortefen.jiansport.moudle.coach.utils.TMDemandCancleListenerUtil;
import com.dortefen.jiansport.moudle.coach.view.TMDemandApplyForCoachRecycler;
import com.dortefen.jiansport.moudle.pay.page.TMZhiFuFromDemandActivity;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.TMSkipUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMDemandVo;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;

/**
 * 定制详情
 */
public class TMDemandDetailActivity extends WYBaseActivity<TMDemandDetailActivityPresenter> implements ITMDemandDetailActivityView {

    /**
     * Static handle to the instance that most recently ran init; nothing in this class clears it.
     */
    public static TMDemandDetailActivity activity;

    TextView titleText;
    ImageView userHeadImg;
    TextView nickNameText;
    TextView darenGradeText;
    TextView timeText;
    TextView venueText;
    TextView addressText;
    TextView feeText;
    TextView desText;
    TMDemandApplyForCoachRecycler coachRecycler;
    RelativeLayout moreRl;
    TextView applyForText;
    LinearLayout userGroupLl;
    RelativeLayout skipVenueDetailRl;
    TextView cancleDemandText;

    /**
     * Key for every presenter call on this page. It is read once in init and is null if neither
     * extra was supplied.
     */
    String demandId;

    /**
     * Latest detail response. It is null until requestDetail's callback first runs and is replaced
     * on every onResume and after a successful apply.
     */
    TMDemandVo demandVo;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activity = this;
        getTitleView().setData("定制详情");

        titleText = bind(R.id.demand_detail_title_text);
        userHeadImg = bind(R.id.demand_detail_head_img);
        nickNameText = bind(R.id.demand_detail_nick_name_text);
        darenGradeText = bind(R.id.demand_detail_daren_grade_text);
        timeText = bind(R.id.demand_detail_time_text);
        venueText = bind(R.id.demand_detail_venue_text);
        addressText = bind(R.id.demand_detail_address_text);
        feeText = bind(R.id.demand_detail_fee_text);
        desText = bind(R.id.demand_detail_des_text);
        coachRecycler = bind(R.id.demand_detail_apply_for_coach_recycler);
        moreRl = bind(R.id.demand_detail_apply_for_more_rl);
        applyForText = bind(R.id.demand_detail_apply_for_text);
        userGroupLl = bind(R.id.emand_detail_user_group_ll);
        skipVenueDetailRl = bind(R.id.demand_detail_skip_venue_detail_rl);
        demandId = getIntent().getStringExtra("Para_DemandId");
        // TMSkipUtils (106) and the notification send the id as Para_From_Id
        if (demandId == null) demandId = getIntent().getStringExtra("Para_From_Id");

        cancleDemandText = bind(R.id.demand_detail_cancle_text);
        // Cancelling needs confirmation in a system dialog. The button is only made visible to the
        // demand's owner in requestDetail. On success, any registered cancel listener is told the
        // id before the page closes with the standard exit animation.
        cancleDemandText.setOnClickListener(v -> new TMSystemDialog(TMDemandDetailActivity.this, "温馨提示", "确认取消吗？", "确认")
                .setAffirmClickListener(() -> presenter.postDeleteNeed(demandId, vo -> {
                    showToast("取消成功");
                    // The cancel listener is optional, so a missing one just skips the
                    // notification.
                    if (TMDemandCancleListenerUtil.getInstance().getTmDemandCancleListener() != null) {
                        TMDemandCancleListenerUtil.getInstance().getTmDemandCancleListener().cancle(demandId);
                    }
                    finish();
                    WYPageAnimUtils.finishDefailAnim(TMDemandDetailActivity.this);
                })).show());

        // Opens the full applicant list, passing demandVo as it currently stands, which is null
        // before the first detail response.
        moreRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(TMDemandDetailActivity.this, TMDemandApplyForCoachActivity.class);
                intent.putExtra("Para_DemandId", demandId);
                intent.putExtra("Para_TMDemandVo", demandVo);
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMDemandDetailActivity.this);
            }
        });

        skipVenueDetailRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // A tap before the first detail response does nothing.
                if (demandVo == null) {
                    return;
                }
                TMSkipUtils.skipVenueDetail(TMDemandDetailActivity.this, demandVo.getVenueType(), demandVo.getVenueId());
            }
        });

        addressText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Like the venue click, this waits for the detail.
                if (demandVo == null) {
                    return;
                }
                Utils.skipMapDaoHang(TMDemandDetailActivity.this, getBigGroupView(),
                        demandVo.getLongitude(), demandVo.getLatitude(), demandVo.getAddress());

            }
        });
        // Accepting an applicant moves straight to the payment page, carrying the applicant, the
        // demand id and the demand title shown there.
        coachRecycler.setTmDemandUserAcceptListener(new TMDemandApplyForCoachRecycler.TMDemandUserAcceptListener() {
            @Override
            public void accept(TMUserVo tmUserVo, int position) {
                if (demandVo == null) {
                    return;
                }
                Intent intent = new Intent(TMDemandDetailActivity.this, TMZhiFuFromDemandActivity.class);
                intent.putExtra("Para_User_Vo", tmUserVo);
                intent.putExtra("Para_DemandId", demandId);
                intent.putExtra("Para_Page_Title", demandVo.getTitle());
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(TMDemandDetailActivity.this);
            }

            @Override
            public void cancle(TMUserVo tmUserVo, int position) {
                // Rejecting goes through a pop, whose first result value is sent with the
                // applicant's apply id and coach id. On success only the applicant list is
                // reloaded, not the detail.
                new TMUserAcceptCoachApplyPop(TMDemandDetailActivity.this)
                        .setTMBasePopAffrimClickListener((result, result1, result2, result3, result4, result5, result6, pop) -> {
                            presenter.cancleCoachApply(demandId, tmUserVo.getNeedApplyId(), tmUserVo.getCoachId(), result, vo -> {
                                showToast("拒绝成功");
                                requestApplyForCoachList();
                            });
                        }).showPop(getBigGroupView());
            }
        });
        // Text the recycler shows when the applicant list comes back empty.
        coachRecycler.setNoDataStr("该定制暂时没有教练申请哦~", "");
        // The apply button first forces a login check, then repeats the visibility rule from
        // requestDetail: the viewer must not own the demand and must be a coach. A demand whose
        // isReceive is "1" ignores the tap. On success the whole detail is re-requested, which
        // also reloads the applicant list.
        applyForText.setOnClickListener(v -> {
            if (!userIsLogin(TMDemandDetailActivity.this)) {
                return;
            }
            if (demandVo == null) {
                return;
            }
            if (!TMUserInfor.getInstance().getUserId().equals(demandVo.getUserId()) && "1".equals(TMUserInfor.getInstance().getIsCoach())) {
                if (!"1".equals(demandVo.getIsReceive())) {
                    new TMCoachApplyDemandPop(TMDemandDetailActivity.this)
                            .setFee(demandVo.getFee())
                            .setTMBasePopAffrimClickListener((result, result1, result2, result3, result4, result5, result6, pop) -> presenter.postNeedApply(demandId, result, vo1 -> {
                                showToast("申请成功");
                                requestDetail();
                            })).showPop(getBigGroupView());
                }
            }
        });
        userGroupLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Like the other clicks, this waits for the detail.
                if (demandVo == null) {
                    return;
                }
                Intent intent = new Intent(TMDemandDetailActivity.this, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", demandVo.getUserId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(TMDemandDetailActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in request() makes the detail and applicant list refresh every
        // time the page returns to the foreground, for example after the payment or applicant-list
        // page.
        requestDetail();
    }

    /**
     * Fetches the demand, then fills every view from the response. It finishes by chaining the
     * applicant-list request so that the recycler already has the owner id when the list arrives.
     */
    private void requestDetail() {
        presenter.requestDemandDetail(demandId, result -> {
            demandVo = result;
            titleText.setText(demandVo.getSportTypeTitle() + " · " + demandVo.getTitle());
            // The avatar URL is requested at dimen_90_dip for both width and height.
            String imgUrl = TMImageUrlUtils.getImgUrl(result.getHeadImg(), (int) getResources().getDimension(R.dimen.dimen_90_dip), (int) getResources().getDimension(R.dimen.dimen_90_dip));
            ImgUtils.imgLoadPic(TMDemandDetailActivity.this, imgUrl, userHeadImg, "net");
            nickNameText.setText(result.getNickName());
            // Time is shown only when both timestamps are non-empty; the vo's getters turn a
            // missing time into "", and the server sends times as millisecond strings.
            if (!"".equals(result.getBeginTime()) && !"".equals(result.getEndTime())) {
                // If either time is empty this branch is skipped and timeText keeps whatever it
                // showed before.
                timeText.setText(Utils.getTime7(Long.parseLong(result.getBeginTime())) + "  " + Utils.getTime4(Long.parseLong(result.getBeginTime())) + " - " + Utils.getTime4(Long.parseLong(result.getEndTime())));
            }
            venueText.setText(result.getVenueTitle());
            addressText.setText(result.getAddress());
            // The fee arrives in hundredths of a yuan, so "12050" becomes 120.5 before feeFromate
            // formats it and 元 is appended.
            feeText.setText(Utils.feeFromate(Utils.getDouble(result.getFee()) / 100.0) + "元");
            desText.setText(result.getDescription());
            darenGradeText.setText(result.getMasterLevel() + "级达人");

            // Hidden on every refresh and shown again below only for the owner, so a stale state
            // cannot survive a reload.
            cancleDemandText.setVisibility(View.GONE);

            // Three cases: a coach who is not the owner gets the apply button, greyed as 已约课 when
            // isReceive is "1" and orange as 约课 otherwise. The owner gets the cancel button
            // instead. Anyone else sees neither.
            if (!TMUserInfor.getInstance().getUserId().equals(result.getUserId()) && "1".equals(TMUserInfor.getInstance().getIsCoach())) {
                applyForText.setVisibility(View.VISIBLE);
                if ("1".equals(result.getIsReceive())) {
                    applyForText.setText("已约课");
                    applyForText.setTextColor(getResources().getColor(R.color.c999999));
                    applyForText.setBackgroundResource(R.drawable.tm_f4f4f4_sold_yuan_bk);
                } else {
                    applyForText.setText("约课");
                    applyForText.setTextColor(getResources().getColor(R.color.white));
                    applyForText.setBackgroundResource(R.drawable.tm_ff8f0a_yuan_bk);
                }
            } else {
                applyForText.setVisibility(View.GONE);
                if (TMUserInfor.getInstance().getUserId().equals(result.getUserId())) {
                    cancleDemandText.setVisibility(View.VISIBLE);
                }
            }
            // The recycler receives the owner's id before its data is loaded.
            coachRecycler.setUserId(result.getUserId());
            requestApplyForCoachList();
        });
    }

    /**
     * Replaces the recycler's data with the server's applicant list. It is called after each
     * detail load and after a rejection.
     */
    final void requestApplyForCoachList() {
        presenter.requestApplyForCoachList(demandId, result -> {
            coachRecycler.setDataRetart(result);
        });
    }

    @Override
    public TMDemandDetailActivityPresenter getPresenter() {
        return new TMDemandDetailActivityPresenter(TMDemandDetailActivity.this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_demand_detail_activity;
    }

    /**
     * Left empty because all loading for this page happens in onResume.
     */
    @Override
    public void request() {

    }

}
