/*
 * Shows a scratch-card lottery for the activity id passed in the intent, first loading the user's
 * existing lottery records to decide whether the card can still be scratched. With no records, or
 * a missing list, the card is shown and a scratch listener is installed. Otherwise the last record
 * sets the result text and colour and usually hides the card. Scratching sends one lottery request
 * for the same id and user, and its reply fills the result text. The back area finishes the
 * screen, and resume and pause report the page name taken from the intent.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.view.other.GuaGuaKa;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vo.TMAwardVo;
import com.umeng.analytics.MobclickAgent;

public class TMGuaGauKaActivity extends TMBaseActivity2 {


    @BindView(R.id.guaguaka_back_rl)
    RelativeLayout backRl;

    @BindView(R.id.guaguaka_award_result_text)
    TextView resultText;


    @BindView(R.id.guagua_ka_jiangpin_set_text)
    TextView awardSetText;//奖品文字

    @BindView(R.id.guagua_ka_view)
    GuaGuaKa guaguaka;
    @Override
    public boolean isPuch() {
        return false;
    }

    @BindView(R.id.guagua_ka_title_text)
    TextView titleText;

    /**
     * Shared by the initial record query and the later scratch request.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();//网络请求器

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent; the same
     * value is sent in both requests.
     */
    String gameLotteryId = "";//活动ID

    String type = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_gua_gau_ka_activity);
        ButterKnife.bind(this);
        gameLotteryId = getIntent().getStringExtra("Para_GameLotteryId");
        String titleStr= getIntent().getStringExtra("Para_Page_Title");
        // The layout's own title stays when the extra is null or empty.
        if(titleStr != null && !"".equals(titleStr))titleText.setText(titleStr);
        //获取活动中奖记录
        presenter.getActivityGameLotteryDetal(gameLotteryId, getUserId_2(), new TMOneStateListener() {
            @Override
            public void result(Object result) {
                TMAwardVo resultVo = (TMAwardVo) result;
                // Decides whether a scratch listener is installed below; for example, an empty
                // list gives true and a last record of type "1" gives false.
                boolean isVisible = false;//刮刮卡是否可以点击
                //判断刮刮卡是否可以点击
                if(resultVo.getTmRespGameLotteryRecordVOList() != null && resultVo.getTmRespGameLotteryRecordVOList().size() == 0){//可以点击
                    guaguaka.setVisibility(View.VISIBLE);
                    isVisible = true;
                }else if(resultVo.getTmRespGameLotteryRecordVOList() != null && resultVo.getTmRespGameLotteryRecordVOList().size() != 0){//不可以点击
                    // Only the last record in the list is read; with three records, index 2
                    // decides the state.
                    TMAwardVo oneAwardVo = resultVo.getTmRespGameLotteryRecordVOList().get(resultVo.getTmRespGameLotteryRecordVOList().size() - 1);
                    guaguaka.setVisibility(View.GONE);
                    if(oneAwardVo.getRecordType().equals("1")){//中奖
                        guaguaka.setVisibility(View.GONE);
                        resultText.setText("恭喜您中奖了");
                        resultText.setTextColor(getResources().getColor(R.color.red));
                    }else if(oneAwardVo.getRecordType().equals("2")){//未中奖
                        guaguaka.setVisibility(View.GONE);
                        resultText.setText("很遗憾您没有中奖");
                        resultText.setTextColor(getResources().getColor(R.color.c323232));
                    }else {//刮刮卡为可刮取状态
                        // Any type other than "1" or "2" leaves the card visible and scratchable.
                        guaguaka.setVisibility(View.VISIBLE);
                        isVisible = true;
                    }
                    // Whichever branch ran, the record's own text is what ends up shown, while the
                    // colour set by that branch stays.
                    resultText.setText(oneAwardVo.getRecord());
                }else {
                    guaguaka.setVisibility(View.VISIBLE);
                    isVisible = true;
                }
                if(isVisible){
                    guaguaka.setGuaGuaKaClickListener(new GuaGuaKa.GuaGuaKaClickListener() {
                        @Override
                        public void click() {
                            // The analytics event is sent on every scratch, before the request and
                            // regardless of its outcome.
                            MobclickAgent.onEvent(TMGuaGauKaActivity.this, "Game_Lottery_Signup");
                            //刮刮卡可刮取事件
                            presenter.postActivityGameLottery(gameLotteryId, getUserId_2(), new TMOneStateListener() {
                                @Override
                                public void result(Object result) {
                                    TMAwardVo oneAwardVo = (TMAwardVo) result;
                                    // Type "1" is shown in red; "0" and every other type fall to
                                    // the same grey.
                                    if(oneAwardVo.getRecordType().equals("1")){//中奖
                                        resultText.setTextColor(getResources().getColor(R.color.red));
                                    }else if(oneAwardVo.getRecordType().equals("0")){//未中奖
                                        resultText.setTextColor(getResources().getColor(R.color.c323232));
                                    }else {
                                        resultText.setTextColor(getResources().getColor(R.color.c323232));
                                    }
                                    resultText.setText(oneAwardVo.getRecord());
                                }
                            });
                        }
                    });
                }
            }

        });
    }

    @OnClick({R.id.guaguaka_back_rl})
    public void guaguaKaClick(View view){
        switch (view.getId()){
            case R.id.guaguaka_back_rl:
                // finish runs first, then the page animation helper is called on this activity.
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same extra names the page in onPause, so each resume and pause pair is reported
        // under one name.
        umPageResume(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        umPagePause(getIntent().getStringExtra("Para_UmPage_Stat_Str"));
    }
}
