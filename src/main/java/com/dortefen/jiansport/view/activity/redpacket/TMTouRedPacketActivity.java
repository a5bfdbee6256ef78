/*
 * Shows a received red packet: the other user's name, portrait and amount come from intent extras,
 * and a popup lets the user claim it. initView reads the extras and starts an asynchronous
 * portrait load. The bound click handler drives the rest: opening the popup, claiming, sharing or
 * closing. A claim closes the page at once about four times in five. Otherwise it opens a share
 * panel and sets isPopShare, so the next claim tap closes the page without drawing again.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.expand.other.TMShareExpand;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;

import java.util.Random;

/**
 * 功    能：获得红包页面
 */

public class TMTouRedPacketActivity extends TMBaseActivity {

    private final String TAG = "(获得红包页面)-";
    @BindView(R.id.tm_get_red_packet_activity)
    RelativeLayout bigRl;
    /**
     * 点击返回 finish  finishDefailAnim
     **/
    @BindView(R.id.get_redpacket_back_rl)
    RelativeLayout backRl;
    /**
     * 红包布局
     **/
    @BindView(R.id.get_redpacket_get_rl)
    RelativeLayout getRl;
    @BindView(R.id.get_redpacket_tanchuang_money_text)
    TextView tanChuangMoneyText;
    @BindView(R.id.get_redpacket_lingqu_text)
    TextView tanchuangLingQuText;
    /**
     * 分享
     **/
    @BindView(R.id.get_redpacket_share_rl)
    RelativeLayout shareRl;
    @BindView(R.id.get_redpacket_portrait_img)
    ImageView portraitImg;
    @BindView(R.id.get_redpacket_name_text)
    TextView beNameText;
    @BindView(R.id.get_redpacket_money_text)
    TextView moneyText;
    @BindView(R.id.get_redpacket_shouqu_text)
    TextView shouQuText;


    /**
     * Becomes true only when the claim draw opens the share panel. While it is true, a claim tap
     * closes the page directly.
     */
    boolean isPopShare = false;
    //红包id
    public final static String Red_Pakcets_Id = "redPacketsId";
    //对方用户id
    public final static String Be_User_Id = "beUserId";
    //对方用户名字
    public final static String Be_Name = "BeName";
    //对方用户头像
    public final static String Be_Portrait = "bePortrait";
    //金钱
    public final static String Be_Money = "beMoney";


    /**
     * These defaults are replaced in initView by the intent extras, which may be null when an
     * extra is absent.
     */
    private String beName = "";
    private String bePortrait = "";
    /**
     * moneyStr is kept because the popup's amount is filled from it later, when the shouqu view is
     * tapped.
     */
    private String moneyStr = "";

    @Override
    public int getLayoutResId() {
        return R.layout.tm_get_red_packet_activity;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }


    @Override
    public void initView() {

        // Extras are read once here. The share paths read the packet id, title and description
        // straight from the intent on each tap.
        beName = getIntent().getStringExtra(Be_Name);
        bePortrait = getIntent().getStringExtra(Be_Portrait);
        moneyStr = getIntent().getStringExtra(Be_Money);

        beNameText.setText(beName);
        moneyText.setText(moneyStr);


        // Requests the portrait sized to the dimen_150_dip dimension in pixels, truncated to int.
        // The bitmap arrives through the listener, possibly after initView has returned.
        new TMBitMapCacheUtils(this).getBitMap(bePortrait, (int) getResources()
                .getDimension(R.dimen.dimen_150_dip), (int) getResources().getDimension(R.dimen.dimen_150_dip), new TMBitMapCacheUtils.TMBitMapCacheListener() {
            @Override
            public void getBitMap(Bitmap bitmap) {
                portraitImg.setImageBitmap(bitmap);
            }

            // A failed load leaves portraitImg showing whatever the layout gave it.
            @Override
            public void getBitError() {
            }
        });

    }


    /**
     * One handler serves four views, and the switch picks the action by the id of the tapped view.
     */
    @OnClick({R.id.get_redpacket_shouqu_text, R.id.get_redpacket_back_rl, R.id.get_redpacket_share_rl,
            R.id.get_redpacket_lingqu_text})
    public void getRedPacketClick(View v) {
        switch (v.getId()) {
            case R.id.get_redpacket_shouqu_text:
                // Copies the amount into the popup just before showing it, so the popup always
                // shows the value taken from the extras.
                tanChuangMoneyText.setText(moneyStr);
                getRl.setVisibility(View.VISIBLE);
                break;
            case R.id.get_redpacket_lingqu_text:
                // This path applies after the share panel was opened. The break inside the if
                // skips the draw below.
                if (isPopShare) {
                    showToast("领取成功!");
                    finish();
                    TMPageAnimUtils.finishDefailAnim(this);
                    break;
                }
                Random rand = new Random();
                // nextInt(5) yields 0 to 4, so num == 1 has about a one in five chance. For
                // example, 1 opens the share panel, while 0, 2, 3 or 4 show the toast and close
                // the page.
                int num = rand.nextInt(5);

                if (num == 1) {//领取成功，需要分享
                    // Set before sharing starts, so a return to this page followed by another
                    // claim tap finishes it.
                    isPopShare = true;
                    new TMShareExpand(this, bigRl).share(
                            TMAppConfig.getInstance().getRedPacketImgUrl(),
                            getIntent().getStringExtra("Para_ActivityDes"),
                            TMAppConfig.getInstance().getRedPacketShareUrl(
                                    getIntent().getStringExtra(Red_Pakcets_Id), getUserId_2()),
                            getIntent().getStringExtra("Para_ActivityTitle"),
                            getIntent().getStringExtra(Red_Pakcets_Id),
                            TMShareExpand.TouRedPacket);
                } else {
                    showToast("领取成功!");
                    finish();
                    TMPageAnimUtils.finishDefailAnim(this);
                }
                break;
            case R.id.get_redpacket_back_rl:
                finish();
                TMPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.get_redpacket_share_rl:
                // Sharing from here does not set isPopShare, so a later claim tap still goes
                // through the random draw.
                new TMShareExpand(this, bigRl).share(
                        TMAppConfig.getInstance().getRedPacketImgUrl(),
                        getIntent().getStringExtra("Para_ActivityDes"),
                        TMAppConfig.getInstance().getRedPacketShareUrl(
                                getIntent().getStringExtra(Red_Pakcets_Id), getUserId_2()),
                        getIntent().getStringExtra("Para_ActivityTitle"),
                        getIntent().getStringExtra(Red_Pakcets_Id),
                        TMShareExpand.TouRedPacket);
                break;
        }
    }


    @Override
    protected void onPause() {
        // Runs whenever the page pauses, so a share panel opened by either path is hidden when
        // another screen covers this one.
        super.onPause();
        //隐藏分享弹框
        TMShareExpand.hideLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean isPuch() {
        return true;
    }


    /**
     * A new TMRequestConnectorUtil is built on every call rather than cached.
     */
    @Override
    public TMRequestConnectorUtil getRequestConnectorUtil() {
        return new TMRequestConnectorUtil();
    }

}
