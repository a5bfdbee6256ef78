/*
 * Shows the result screen after a purchase. On start it closes any open TMZhiFuFromKaQuanActivity,
 * plays a success animation and asks TMKaQuanPaySuccessPresenter for page data through callbacks.
 * The bought item's response fills the code text, sets couponVO for the detail button and supplies
 * the sport type used to fetch related content. TMApplication.isOpenCoachMoudle decides which
 * related section is requested: coaches when true, content items when false.
 */
package com.dortefen.jiansport.view.activity.pay;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.view.mine.TMCoachItemView;
import com.dortefen.jiansport.expand.view.wenzhang.TMSuccessAboutWenZhangItem;
import com.dortefen.jiansport.presenter.TMKaQuanPaySuccessPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.view.IView.ITMKaQuanPaySuccessView;
import com.dortefen.jiansport.view.activity.coach.TMCoachDetailActivity;
import com.dortefen.jiansport.view.activity.venue.TMKaQuanDetailActivity;
import com.dortefen.jiansport.vo.TMUserContentVo;
import com.dortefen.jiansport.vo.venue.TMVenueCouponVO;
import com.dortefen.jiansport.vo.video.TMCoachStudentMoudleVo;

import java.util.List;

public class TMKaQuanPaySuccessActivity extends TMBaseActivity implements ITMKaQuanPaySuccessView{

    /**
     * Static handle to the latest instance, assigned in initView, so other code can finish this
     * screen the way initView finishes TMZhiFuFromKaQuanActivity.activity.
     */
    public static TMKaQuanPaySuccessActivity activity=null;

    ImageView animImg;

    TextView toDetialText;

    RelativeLayout cloaseRl;

    LinearLayout aboutLl;

    TMCoachItemView aboutCoachItem1;
    TMCoachItemView aboutCoachItem2;

    TextView codeText;
    TextView codeIndentText;

    LinearLayout aboutWenzhangLl;
    TMSuccessAboutWenZhangItem aboutWenzhangItem1;
    TMSuccessAboutWenZhangItem aboutWenzhangItem2;

    TMKaQuanPaySuccessPresenter paySuccessPresenter;

    String kaQuanId ="";

    /**
     * Set only when getMyBuyCoupon answers, and null until then, so the detail button checks it
     * before reading the order id.
     */
    TMVenueCouponVO couponVO;

    /**
     * Created along with the activity, so the delayed animation steps posted in initView run on
     * the UI thread.
     */
    Handler handler = new Handler();

    @Override
    public boolean isImersiveDark() {
        return false;
    }

    @Override
    public boolean isAddTopView() {
        return false;
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // initView calls methods on paySuccessPresenter, so this must have run before initView.
        paySuccessPresenter = new TMKaQuanPaySuccessPresenter(this);
        return paySuccessPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_ka_quan_pay_success_activity;
    }

    @Override
    public void initView() {

        activity = this;

        // Finishes the earlier screen if it is still open, so backing out of this page does not
        // return to it.
        if (TMZhiFuFromKaQuanActivity.activity!=null){
            TMZhiFuFromKaQuanActivity.activity.finish();
        }

        kaQuanId = getIntent().getStringExtra("Para_Ka_Quan_Id");

        cloaseRl = bind(R.id.kaquan_pay_seccess_close_rl);
        toDetialText = bind(R.id.kaquan_pay_seccess_to_detail);
        animImg = bind(R.id.kaquan_pay_seccess_img);
        aboutCoachItem1 = bind(R.id.kaquan_pay_seccess_about_coach_view1);
        aboutCoachItem2 = bind(R.id.kaquan_pay_seccess_about_coach_view2);
        aboutLl = bind(R.id.kaquan_pay_success_about_coach_ll);
        codeText = bind(R.id.kaquan_pay_seccess_code_text);
        codeIndentText = bind(R.id.kaquan_pay_seccess_code_indent_text);
        aboutWenzhangLl = bind(R.id.kaquan_pay_success_about_wenzhang_ll);

        aboutWenzhangItem1 = bind(R.id.kaquan_pay_success_about_wenzhang_view1);
        aboutWenzhangItem2 = bind(R.id.kaquan_pay_success_about_wenzhang_view2);

        // Starts the frame animation 350 ms after setup; the 2000 ms post below swaps it for a
        // still image, so it plays for about 1650 ms.
        handler.postDelayed(() -> {
            AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(R.drawable.success_anim_ff8f0a_xml);
            animImg.setBackgroundDrawable(anim);
            anim.start();
        },350);

        // leave the last frame of the success animation in place
        handler.postDelayed(() -> animImg.setBackgroundResource(R.drawable.success_anim_16),2000);

        // Coaches are requested only when this flag is true, and the content list further down
        // only when it is false, so at most one related section is filled.
        if (TMApplication.isOpenCoachMoudle){
          paySuccessPresenter.getTeacherList(o -> {
              List< TMCoachStudentMoudleVo> coachVos = o;
              // A null or empty list hides the whole section; otherwise at most the first two
              // entries are shown, e.g. a list of three shows items 0 and 1 and ignores the third.
              if (coachVos==null || coachVos.size()==0){
                  aboutLl.setVisibility(View.GONE);
              }else {
                  aboutLl.setVisibility(View.VISIBLE);
                  aboutCoachItem1.setVisibility(View.VISIBLE);
                  aboutCoachItem1.setData(coachVos.get(0));
                  // Each listener reads its coach's teacher id from the captured list and passes
                  // it to TMCoachDetailActivity as Para_CoachId.
                  aboutCoachItem1.setOnClickListener(view -> {
                      Intent intent2 = new Intent(TMKaQuanPaySuccessActivity.this,TMCoachDetailActivity.class);
                      intent2.putExtra("Para_CoachId",coachVos.get(0).getTeacherId());
                      startActivity(intent2);
                      TMPageAnimUtils.skipDefailAnim(TMKaQuanPaySuccessActivity.this);
                  });

                  if (coachVos.size()>1){
                      aboutCoachItem2.setVisibility(View.VISIBLE);
                      aboutCoachItem2.setData(coachVos.get(1));
                      aboutCoachItem2.setOnClickListener(view -> {
                          Intent intent2 = new Intent(TMKaQuanPaySuccessActivity.this,TMCoachDetailActivity.class);
                          intent2.putExtra("Para_CoachId",coachVos.get(1).getTeacherId());
                          startActivity(intent2);
                          TMPageAnimUtils.skipDefailAnim(TMKaQuanPaySuccessActivity.this);
                      });
                  }
              }
          });
        }

        //获取购买的卡券CODE
        paySuccessPresenter.getMyBuyCoupon(TMUserInfor.getInstance().getUserId(),kaQuanId,o -> {
            TMVenueCouponVO vo = o;
            this.couponVO=vo;
            codeText.setText(vo.getAuthCode());
            codeIndentText.setText("卡券码：");
            String sportId = vo.getSportTypeId();
            // A missing or empty sport type id stops here, so no content list is requested.
            if (sportId==null || "".equals(sportId)) return;

            // Several ids arrive comma-separated and only the first is used, e.g. "3,7" becomes
            // "3".
            if (sportId.contains(",")){
                String[] strings = sportId.split(",");
                sportId = strings[0];
            }

            if (!TMApplication.isOpenCoachMoudle){
                paySuccessPresenter.postContentList(getUserId_2(),sportId,o2 -> {
                    List<TMUserContentVo> aboutWenzhangListVos = o2;

                    // A null or empty list hides the section; one item hides the second slot, and
                    // two or more fill both slots with the first two.
                    if (aboutWenzhangListVos == null || aboutWenzhangListVos.size() <= 0) {
                        aboutWenzhangLl.setVisibility(View.GONE);
                        return;
                    }

                    aboutWenzhangLl.setVisibility(View.VISIBLE);
                    aboutWenzhangItem1.setData(aboutWenzhangListVos.get(0));
                    if (aboutWenzhangListVos.size()>1){
                        aboutWenzhangItem2.setVisibility(View.VISIBLE);
                        aboutWenzhangItem2.setData(aboutWenzhangListVos.get(1));
                    }else{
                        aboutWenzhangItem2.setVisibility(View.GONE);
                    }
                });
            }
        });

        toDetialText.setOnClickListener(view -> {

            // Any detail screen already open is finished first, so the one started next replaces
            // it instead of stacking on it.
            if (TMKaQuanDetailActivity.activity!=null){
                TMKaQuanDetailActivity.activity.finish();
            }

            Intent intent = new Intent(TMKaQuanPaySuccessActivity.this,TMKaQuanDetailActivity.class);
            intent.putExtra("Para_Ka_Quan_Id",getIntent().getStringExtra("Para_Ka_Quan_Id"));
            intent.putExtra("Para_Page_Type",TMKaQuanDetailActivity.Page_Type_Mine);
            // The order id is added only once couponVO has loaded with a non-null order id, so a
            // tap before getMyBuyCoupon answers sends none.
            if (couponVO != null && couponVO.getCouponOrderId()!=null){
                intent.putExtra("Para_Ka_Quan_Order_Id",couponVO.getCouponOrderId());
            }
            startActivity(intent);
            TMPageAnimUtils.skipDefailAnim(TMKaQuanPaySuccessActivity.this);
        });

        cloaseRl.setOnClickListener(view -> {
            // Pairs the finish with the exit transition from TMPageAnimUtils.
            finish();
            TMPageAnimUtils.finishDefailAnim(TMKaQuanPaySuccessActivity.this);
        });
    }
}
