/*
 * Shows a scratch-card draw for one lottery, given by the "Para_GameLotteryId" extra. onCreate
 * binds the views, then asks the server for that lottery's details for the current user. With no
 * records (an empty or null list) the card is shown and a scratch listener is attached. That
 * listener posts a draw and writes the returned record text in red for a win, or dark gray
 * otherwise. With records, the last record decides the message, and no scratch listener is
 * attached.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMBaseActivity2;
import com.dortefen.jiansport.expand.view.other.GuaGuaKa;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.vo.TMAwardVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * 刮刮卡抽奖
 */
public class TMAwardGuaGauKaActivity extends TMBaseActivity2 {

    RelativeLayout backRl;
    TextView titleText;
    TextView resultText;
    TextView awardSetText;

    /**
     * One request helper serves both the detail query and the later draw post.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    GuaGuaKa guaguaka;
    String gameLotteryId = "";
    String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tm_gua_gau_ka_activity);
        backRl = (RelativeLayout) findViewById(R.id.guaguaka_back_rl);
        titleText = (TextView) findViewById(R.id.guagua_ka_title_text);
        resultText = (TextView) findViewById(R.id.guaguaka_award_result_text);
        awardSetText = (TextView) findViewById(R.id.guagua_ka_jiangpin_set_text);
        guaguaka = (GuaGuaKa) findViewById(R.id.guagua_ka_view);
        backRl.setOnClickListener((View v) -> {
            finish();
            WYPageAnimUtils.finishDefailAnim(TMAwardGuaGauKaActivity.this);
        });
        gameLotteryId = getIntent().getStringExtra("Para_GameLotteryId");
        String title = getIntent().getStringExtra("Para_Page_Title");
        // Keeps the layout's title when the extra is missing or empty.
        if (title != null && !"".equals(title)) {
            titleText.setText(title);
        }

        presenter.getActivityGameLotteryDetal(gameLotteryId, getUserId_2(), result -> {
            boolean isHasGuaguaka = true;
            // A null list fails both tests and falls to the last branch, so it is treated like an
            // empty one.
            if (null != result.getTmRespGameLotteryRecordVOList() && result.getTmRespGameLotteryRecordVOList().size() == 0) {//说明没有抽奖记录
                guaguaka.setVisibility(View.VISIBLE);
            } else if (result.getTmRespGameLotteryRecordVOList() != null && result.getTmRespGameLotteryRecordVOList().size() != 0) {//不为null，不为0，说明有抽奖记录
                // Only the most recent record matters; for example, with three records the one at
                // index 2 is used.
                TMAwardVo vo = result.getTmRespGameLotteryRecordVOList().get(result.getTmRespGameLotteryRecordVOList().size() - 1);
                guaguaka.setVisibility(View.GONE);
                if (vo.getRecordType().equals("1")) {//中奖
                    guaguaka.setVisibility(View.GONE);
                    resultText.setText("恭喜您中奖了");
                    resultText.setTextColor(getResources().getColor(R.color.red));
                } else if (vo.getRecordType().equals("2")) {//没中奖
                    guaguaka.setVisibility(View.GONE);
                    resultText.setText("很遗憾您没有中奖");
                    resultText.setTextColor(getResources().getColor(R.color.c323232));
                } else {//空的
                    guaguaka.setVisibility(View.VISIBLE);
                }
                // Replaces the fixed win or loss text set just above with the record's own text,
                // while the color chosen there is kept.
                resultText.setText(vo.getRecord());
                // Any existing record, whatever its type, stops the scratch listener from being
                // attached below.
                isHasGuaguaka = false;
            } else {
                guaguaka.setVisibility(View.VISIBLE);
            }
            if (isHasGuaguaka) {
                guaguaka.setGuaGuaKaClickListener(() -> {
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_award_guaguaka.get("event_affirm_click"), "page_activity_award_guaguaka");
                    presenter.postActivityGameLottery(gameLotteryId, getUserId_2(), awardVo -> {
                        // Here "1" means a win, shown in red; "0" and every other type share the
                        // dark gray color.
                        if (awardVo.getRecordType().equals("1")) {
                            resultText.setTextColor(getResources().getColor(R.color.red));
                        } else if (awardVo.getRecordType().equals("0")) {
                            resultText.setTextColor(getResources().getColor(R.color.c323232));
                        } else {
                            resultText.setTextColor(getResources().getColor(R.color.c323232));
                        }
                        resultText.setText(awardVo.getRecord());
                    });
                });
            }
        });
    }

    @Override
    public boolean isPuch() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page label is used for resume and pause, so the two calls pair up for this
        // page.
        TMUmengHelper.onlyActivityResume(this, "page_activity_award_guaguaka");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_activity_award_guaguaka");
    }

    @Override
    public String getPageLabel() {
        return "page_activity_award_guaguaka";
    }
}
