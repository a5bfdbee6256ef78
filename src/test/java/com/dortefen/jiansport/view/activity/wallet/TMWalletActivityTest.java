/*
 * Covers the wallet: its balance, a withdrawal (提现) and the bill history (明细). The test saves user
 * "21", registers the fee, service-fee, withdraw and bill answers, and walks wallet → withdraw →
 * confirm dialog → success, then wallet → history. It checks that the amount "1.15" reaches the
 * backend as "115" both in the service-fee and the withdraw request. FEE and login are reused by
 * TMChongZhiActivityTest.
 */
package com.dortefen.jiansport.view.activity.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMAppRunner;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.view.activity.mine.TMWalletMingXiActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TMWalletActivityTest {

    /**
     * Amounts are in hundredths: totalFee 25000 is 250.00 and canWithdrawFee 20000 is 200.00; the
     * WeChat nickname is shown on the withdraw screen.
     */
    static final String FEE = "{\"totalFee\":\"25000\",\"totalFeeFormat\":\"250.00\",\"canWithdrawFee\":\"20000\","
            + "\"canWithdrawFeeFormat\":\"200.00\",\"wxOpenId\":\"wx-o-1\",\"wxNickName\":\"跑步的阿青\"}";

    /**
     * Saves only a user id and phone number, which is what the wallet tests need.
     */
    static void login(String userId) {
        // 登录用户：用 app 自己的保存方法存入
        TMUserVo user = new TMUserVo();
        user.setUserId(userId);
        user.setPhoneNum("13800000000");
        Utils.saveUserDataToSP(user);
    }

    @Test
    public void walletShowsTheBalanceWithdrawsAndListsTheHistory() throws Exception {
        TMAppRunner app = new TMAppRunner();
        login("21");
        app.server.answerObject("/tmUserController/getUserFeeDetail", FEE);
        app.server.answerObject("/tmWithdrawController/postJDServiceFee",
                "{\"fee\":\"115\",\"feeFormat\":\"1.15\",\"serviceFee\":\"0\",\"serviceFeeFormat\":\"0.00\"}");
        app.server.answerObject("/tmWithdrawController/postWithdraw", "null");
        app.server.answerObject("/tmClickRecordController/postClickRecord", "null");
        app.server.answerObject("/tmBillController/getBillFeeList", "{\"tmRespBillFeeVOList\":[{\"title\":\"羽毛球场预订\","
                + "\"createTime\":\"1700000000000\",\"feeFormat\":\"30.00\",\"state\":\"2\"}]}");

        // 我的 → 钱包
        Activity wallet = app.start(new Intent(RuntimeEnvironment.getApplication(), TMWalletActivity.class));
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(wallet).contains("￥250.00"), 5000));
        assertEquals("21", app.server.lastRequest("/tmUserController/getUserFeeDetail").param("userId"));

        wallet.findViewById(R.id.mine_money_ti_xian).performClick();
        Activity tiXian = app.follow(wallet, 5000);
        assertTrue(tiXian instanceof TMUserTiXianActivity);
        // Moves the clock on 1 s before waiting for the withdrawable amount to show.
        app.advance(1000);
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(tiXian).contains("200.00元"), 5000));
        assertTrue(TMAppRunner.texts(tiXian).contains("跑步的阿青"));

        // 1.15 * 100 is 114.99999999999999 in double
        ((EditText) tiXian.findViewById(R.id.tixian_money_edt)).setText("1.15");
        tiXian.findViewById(R.id.tixian_affirm_text).performClick();
        // The withdraw tap opens a confirm dialog; this waits until it is showing.
        assertTrue(app.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        Activity done = app.follow(tiXian, 5000);
        assertTrue(done instanceof TMTiXianSuccessActivity);
        BackendStandIn.Request withdraw = app.server.lastRequest("/tmWithdrawController/postWithdraw");
        assertEquals("21", withdraw.param("userId"));
        assertEquals("115", withdraw.param("fee"));
        List<String> asked = new ArrayList<>();
        for (BackendStandIn.Request fee : app.server.requests("/tmWithdrawController/postJDServiceFee")) asked.add(fee.param("fee"));
        // The service fee is asked twice, both times with "115".
        assertEquals(Arrays.asList("115", "115"), asked);
        app.advance(400);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());

        // 钱包明细：第一页是消费明细（state=2）
        wallet.findViewById(R.id.tm_mine_mingxi_text).performClick();
        Activity mingXi = app.follow(wallet, 5000);
        assertTrue(mingXi instanceof TMWalletMingXiActivity);
        // The bill row with state 2 shows its feeFormat 30.00 as "-30.00".
        assertTrue(app.idleUntil(() -> TMAppRunner.texts(mingXi).contains("-30.00"), 5000));
        assertTrue(TMAppRunner.texts(mingXi).contains("羽毛球场预订"));
        // get(0) is the first bill request the history screen sent.
        BackendStandIn.Request bills = app.server.requests("/tmBillController/getBillFeeList").get(0);
        assertEquals("21", bills.param("userId"));
    }
}
