/*
 * Shows a red packet the user has grabbed: initView fills the sender name, amount and portrait
 * from intent extras, and every clickable view routes to getRedPacketClick, which branches on the
 * view id. Tapping collect opens a popup with the amount. The claim button in that popup either
 * opens a share panel or confirms with a toast and closes. Closing and sharing can also be
 * triggered directly. The activity reports resume and pause to Umeng under its page label.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Random;

/**
 * 抢到的红包页面
 */
public class TMRedPacketOpenActivity extends TMBaseActivity {
    private final String TAG = "(获得红包页面)-";
    /**
     * Intent extra keys. initView reads the name, portrait and money extras, and both share paths
     * read the red packet id to build the share link and source id.
     */
    public static final String Be_User_Id = "beUserId";
    public static final String Red_Pakcets_Id = "redPacketsId";
    public static final String Be_Name = "BeName";
    public static final String Be_Portrait = "bePortrait";
    public static final String Be_Money = "beMoney";

    /**
     * Bound in initView. getRl is the popup holding the amount and the claim button, and it stays
     * hidden until the collect text is tapped.
     */
    RelativeLayout bigRl;
    RelativeLayout getRl;
    TextView tanChuangMoneyText;
    TextView tanchuangLingQuText;
    ImageView portraitImg;
    TextView beNameText;
    TextView moneyText;
    TextView shouQuText;
    RelativeLayout backRl;
    RelativeLayout shareRl;

    /**
     * Overwritten from the extras in initView; getStringExtra returns null for an absent extra, so
     * these defaults do not survive.
     */
    private String beName = "";
    private String bePortrait = "";
    private String moneyStr = "";

    /**
     * Set only when the random share panel opens, so the next tap on the claim button skips the
     * draw and closes the page.
     */
    boolean isPopShare = false;// 是否进行过分享了

    @Override
    public int getLayoutResId() {
        return R.layout.tm_red_packet_open_activity;
    }

    @Override
    public void initView() {
        bigRl = (RelativeLayout) bind(R.id.tm_get_red_packet_activity);
        getRl = (RelativeLayout) bind(R.id.get_redpacket_get_rl);
        tanChuangMoneyText = (TextView) bind(R.id.get_redpacket_tanchuang_money_text);
        tanchuangLingQuText = (TextView) bind(R.id.get_redpacket_lingqu_text);
        portraitImg = (ImageView) bind(R.id.get_redpacket_portrait_img);
        beNameText = (TextView) bind(R.id.get_redpacket_name_text);
        moneyText = (TextView) bind(R.id.get_redpacket_money_text);
        shouQuText = (TextView) bind(R.id.get_redpacket_shouqu_text);
        backRl = (RelativeLayout) bind(R.id.get_redpacket_back_rl);
        shareRl = (RelativeLayout) bind(R.id.get_redpacket_share_rl);

        // All four listeners funnel into getRedPacketClick, so a new clickable view needs both a
        // listener here and a matching case there.
        shouQuText.setOnClickListener((view) -> {
            getRedPacketClick(shouQuText);
        });
        backRl.setOnClickListener((view) -> {
            getRedPacketClick(backRl);
        });
        tanchuangLingQuText.setOnClickListener((view) -> {
            getRedPacketClick(tanchuangLingQuText);
        });
        shareRl.setOnClickListener((view) -> {
            getRedPacketClick(shareRl);
        });

        beName = getIntent().getStringExtra(Be_Name);
        bePortrait = getIntent().getStringExtra(Be_Portrait);
        moneyStr = getIntent().getStringExtra(Be_Money);

        beNameText.setText(beName);
        moneyText.setText(moneyStr);

        // The portrait loads asynchronously at a 150dip square. getBitError does nothing, so on
        // failure portraitImg keeps whatever the layout gave it.
        TMBitMapCacheUtils cacheUtils = new TMBitMapCacheUtils(this);
        cacheUtils.getBitMap(bePortrait, (int) getResources().getDimension(R.dimen.dimen_150_dip),
                (int) getResources().getDimension(R.dimen.dimen_150_dip),
                new TMBitMapCacheUtils.TMBitMapCacheListener() {
                    @Override
                    public void getBitMap(Bitmap bitmap) {
                        portraitImg.setImageBitmap(bitmap);
                    }

                    @Override
                    public void getBitError() {

                    }
                });
    }

    @Override
    public boolean reservedMethod() {
        return true;
    }

    /**
     * A new Random is built on each tap, but only the claim branch draws from it.
     */
    public void getRedPacketClick(View view) {
        Random rand = new Random();
        switch (view.getId()) {
            case R.id.get_redpacket_back_rl:// 关闭
                // finish is always paired with the default exit animation, on this path and on
                // both claim paths.
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.get_redpacket_shouqu_text:// 点击了收取
                // Copies the amount into the popup before showing it; the popup's claim text then
                // leads to the claim branch below.
                tanChuangMoneyText.setText(moneyStr);
                getRl.setVisibility(View.VISIBLE);
                break;
            case R.id.get_redpacket_share_rl:// 分享
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_redpacket_open.get("event_share_click"),
                        "page_activity_redpacket_open");
                // Title and description come from extras, the link combines the red packet id with
                // getUserId_2, and the source is the fixed "6" with the packet id as its id.
                new TMShareExpand(this)
                        .setShareTitle(getIntent().getStringExtra("Para_ActivityTitle"))
                        .setShareDes(getIntent().getStringExtra("Para_ActivityDes"))
                        .setShareImg(TMAppConfig.getInstance().getRedPacketImgUrl())
                        .setShareUrl(TMAppConfig.getInstance().getRedPacketShareUrl(getIntent().getStringExtra(Red_Pakcets_Id), getUserId_2()))
                        .setFromTo("6")
                        .setFromId(getIntent().getStringExtra(Red_Pakcets_Id))
                        .share();
                break;
            case R.id.get_redpacket_lingqu_text: // 点击了立即领取按钮
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_redpacket_open.get("event_affirm_click"),
                        "page_activity_redpacket_open");
                if (!isPopShare) {// 没有分享过
                    // nextInt(5) returns 0 to 4, so only one of five equally likely values opens
                    // the panel. The page then stays open, and the flag makes the next tap close
                    // it.
                    if (rand.nextInt(5) == 1) {// 五分之一的概率弹出分享框
                        isPopShare = true;
                        new TMShareExpand(this)
                                .setShareTitle(getIntent().getStringExtra("Para_ActivityTitle"))
                                .setShareDes(getIntent().getStringExtra("Para_ActivityDes"))
                                .setShareImg(TMAppConfig.getInstance().getRedPacketImgUrl())
                                .setShareUrl(TMAppConfig.getInstance().getRedPacketShareUrl(getIntent().getStringExtra(Red_Pakcets_Id), getUserId_2()))
                                .setFromTo("6")
                                .setFromId(getIntent().getStringExtra(Red_Pakcets_Id))
                                .share();
                    } else {
                        // The claim is confirmed only by a toast; no request is sent from here.
                        showToast("领取成功!");
                        finish();
                        WYPageAnimUtils.finishDefailAnim(this);
                    }
                } else {
                    showToast("领取成功!");
                    finish();
                    WYPageAnimUtils.finishDefailAnim(this);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are tracked under the same label that getPageLabel returns.
        TMUmengHelper.onlyActivityResume(this, "page_activity_redpacket_open");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, "page_activity_redpacket_open");
    }

    @Override
    public String getPageLabel() {
        return "page_activity_redpacket_open";
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }
}
