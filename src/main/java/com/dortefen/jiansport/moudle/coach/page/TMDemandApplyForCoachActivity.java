/*
 * Lists the coaches who applied to one demand and lets its owner accept or reject each applicant.
 * The demand id and, when present, the demand object arrive as intent extras; the id drives the
 * list request and both actions. Accepting opens the payment screen for that coach. Rejecting asks
 * for a reason in a popup, sends it through the presenter, and on success reloads the list. init()
 * also stores the instance in a public static field.
 */
package com.dortefen.jiansport.moudle.coach.page;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.moudle.coach.callBack.ITMDemandApplyForCoachActivityView;
import com.dortefen.jiansport.moudle.coach.pop.TMUserAcceptCoachApplyPop;
import com.dortefen.jiansport.moudle.coach.presenter.TMDemandApplyForCoachActivityPresenter;
import com.dortefen.jiansport.moudle.coach.view.TMDemandApplyForCoachRecycler;
import com.dortefen.jiansport.moudle.pay.page.TMZhiFuFromDemandActivity;
import com.dortefen.jiansport.tmFrame.config.WYPageConfig;
import com.dortefen.jiansport.tmFrame.page.WYBaseActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.coach.TMDemandVo;
import com.dortefen.tm_lib_common.util.TMPageAnimUtils;

public class TMDemandApplyForCoachActivity extends WYBaseActivity<TMDemandApplyForCoachActivityPresenter> implements ITMDemandApplyForCoachActivityView {
    //----------------控件----------------
    TMDemandApplyForCoachRecycler coachRecycler;
    //----------------数据变量----------------
    String demandId;
    TMDemandVo demandVo;
    /**
     * Public static reference to the activity, overwritten by each new instance in init().
     */
    public static TMDemandApplyForCoachActivity activity;

    @Override
    public WYPageConfig getWYPageConfig() {
        return WYPageConfig.getInstance();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        activity = TMDemandApplyForCoachActivity.this;
        getTitleView().setData("教练列表");
        demandId = getIntent().getStringExtra("Para_DemandId");
        demandVo = (TMDemandVo) getIntent().getSerializableExtra("Para_TMDemandVo");
        coachRecycler = (TMDemandApplyForCoachRecycler) bind(R.id.tm_demand_applyfor_coach_recycler);
        coachRecycler.setTmDemandUserAcceptListener(new TMDemandApplyForCoachRecycler.TMDemandUserAcceptListener() {
            @Override
            public void accept(TMUserVo userVo, int position) {
                // Accepting needs the demand title for the payment page, so the tap is ignored
                // when no demand object was passed.
                if (demandVo == null) {
                    return;
                }
                Intent intent = new Intent(TMDemandApplyForCoachActivity.this, TMZhiFuFromDemandActivity.class);
                intent.putExtra("Para_User_Vo", userVo);
                intent.putExtra("Para_DemandId", demandId);
                intent.putExtra("Para_Page_Title", demandVo.getTitle());
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(TMDemandApplyForCoachActivity.this);
            }

            @Override
            public void cancle(TMUserVo userVo, int position) {
                new TMUserAcceptCoachApplyPop(TMDemandApplyForCoachActivity.this)
                        .setTMBasePopAffrimClickListener((content, verifNum, nickStr, passwordStr, oldPsw, repassword, title, popWindow) -> {
                            // The popup's first callback value is used as the rejection reason,
                            // sent along with the demand id and the applicant's apply and coach
                            // ids; on success the list is fetched again so the rejected entry is
                            // refreshed.
                            presenter.cancleCoachApply(demandId, userVo.getNeedApplyId(), userVo.getCoachId(), content, vo -> {
                                showToast("拒绝成功");
                                requestApplyForCoachList();
                            });
                        })
                        .showPop(getBigGroupView());
            }
        });
        coachRecycler.setNoDataStr("该定制暂时没有教练申请哦~", "");
        // demandVo may be missing if the detail had not loaded yet, so the user id is set only
        // when it is present.
        if (demandVo != null) {
            coachRecycler.setUserId(demandVo.getUserId());
        }
    }

    @Override
    public void request() {
        // The initial load is routed through requestData, which fetches the applicant list for
        // demandId.
        requestData("1");
    }

    private void requestData(String needId) {
        requestApplyForCoachList();
    }

    /**
     * Fetches the applicants for demandId and hands them to setDataRetart; it is used both for the
     * first load and after each rejection.
     */
    final void requestApplyForCoachList() {
        presenter.requestApplyForCoachList(demandId, list -> {
            coachRecycler.setDataRetart(list);
        });
    }

    @Override
    public TMDemandApplyForCoachActivityPresenter getPresenter() {
        return new TMDemandApplyForCoachActivityPresenter(TMDemandApplyForCoachActivity.this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_demand_apply_for_coach_activity;
    }
}
