/*
 * Runs a red-packet page where the user grabs a packet, sees the amount won, shares the packet or
 * moves on to a follow-up steal screen. initView binds the views and reads the packet id and title
 * from the launching Intent. Each onResume asks the presenter for the packet detail, stores it in
 * tmRedPacketVo and either keeps the grab button or shows the already-won amount. Every click is
 * routed through chaiRedPacketClick by view id. The share and steal actions need the stored
 * detail, so they do nothing until the first detail callback has arrived.
 */
package com.dortefen.jiansport.view.activity.redpacket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRotateAnimation;
import com.dortefen.jiansport.presenter.TMChaiRedPacketPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.TMBitMapCacheUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.share.TMShareExpand;
import com.dortefen.jiansport.vo.redpacket.TMRedPacketVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.Random;

public class TMQiangRedPacketActivity extends TMBaseActivity {
    LinearLayout bigLl;
    TextView tishiText;
    RelativeLayout shareRl;
    RelativeLayout backRl;
    RelativeLayout resultRl;
    TextView moneyText;
    TextView qiangText;
    TextView shareText;
    TextView touOtherText;
    TextView titleText;
    TextView zhuBanFangText;
    RelativeLayout waiBuRl;
    ImageView bkimg;
    ScrollView backgroundLl;

    /**
     * Starts empty, but initView overwrites it with getStringExtra, which gives null when the
     * launching Intent lacks the extra; this id is sent with every presenter call and share URL.
     */
    private String redPacketId="";
    private String redPackTitle="";
    /**
     * Amount this user won, filled from either the detail or the grab response; it stays empty
     * until one of them reports a grab and is forwarded to the steal screen.
     */
    private String mineChaiMoneyStr="";
    /**
     * Set once the random share dialog has been shown, so it appears at most once for this
     * activity instance; a recreated activity starts again at false.
     */
    boolean isPopShare = false;
    /**
     * Created in getBasePresenter; onResume and the grab click use it, so the base class must call
     * getBasePresenter before onResume.
     */
    TMChaiRedPacketPresenter chaiRedPacketPresenter;
    TMRedPacketVo tmRedPacketVo;



    @Override
    public void initView() {
        bigLl = (LinearLayout) bind(R.id.tm_chai_red_packet_activity);
        titleText = (TextView) bind(R.id.chai_redpacket_title_text);
        backRl = (RelativeLayout) bind(R.id.chai_redpacket_back_rl);
        qiangText = (TextView) bind(R.id.chai_redpacket_like_qiang_text);
        shareRl = (RelativeLayout) bind(R.id.chai_redpacket_share_rl);
        resultRl = (RelativeLayout) bind(R.id.chai_redpacket_result_rl);

        tishiText = (TextView) bind(R.id.chai_redpacket_tishi_text);
        moneyText = (TextView) bind(R.id.chai_redpacket_money_text);
        bkimg = (ImageView) bind(R.id.chai_redpacket_bk_img);

        shareText = (TextView) bind(R.id.chai_redpacket_share_text);
        touOtherText = (TextView) bind(R.id.chai_redpacket_tou_other_text);
        zhuBanFangText = (TextView) bind(R.id.chai_redpacket_zhubanfang_text);
        waiBuRl = (RelativeLayout) bind(R.id.chai_redpacket_waibu_rl);
        backgroundLl = (ScrollView) bind(R.id.chai_redpacket_background_ll);


        // Each listener passes its own view, so chaiRedPacketClick can tell the source apart by
        // id; a view whose id has no case in the switch is ignored there.
        backRl.setOnClickListener(v -> chaiRedPacketClick(backRl));
        qiangText.setOnClickListener(v -> chaiRedPacketClick(qiangText));
        shareRl.setOnClickListener(v -> chaiRedPacketClick(shareRl));
        shareText.setOnClickListener(v -> chaiRedPacketClick(shareText));
        touOtherText.setOnClickListener(v -> chaiRedPacketClick(touOtherText));

        // These extra keys are the contract with whoever starts this activity; the title is also
        // forwarded unchanged to the steal screen.
        redPacketId = getIntent().getStringExtra("Para_RedPacketId");
        redPackTitle = getIntent().getStringExtra("Para_Page_Title");
        titleText.setText(redPackTitle);

    }


    @Override
    protected void onResume() {
        super.onResume();
        TMUmengHelper.onlyActivityResume(this, getPageLabel());
        // Runs on every resume, not just the first show, so the detail is refetched and the
        // grabbed state redrawn after returning from the share or steal screens. tmRedPacketVo
        // stays null until this callback fires, and the share, random-share and steal paths do
        // nothing until then.
        chaiRedPacketPresenter.getActivityGameRedPacketDetal(redPacketId, getUserId_2(), new TMOneStateListener<TMRedPacketVo>() {
            @Override
            public void result(TMRedPacketVo tmRedPacketVo_) {
                tmRedPacketVo=tmRedPacketVo_;
                zhuBanFangText.setText("主办方："+tmRedPacketVo.getReleaseName());
                // Only the exact string "0" keeps the grab button; any other value, including an
                // empty string, goes straight to the result state.
                if (!tmRedPacketVo.getIsGrab().equals("0")) {//非0表示已抢过，直接显示结果
                    resultRl.setVisibility(View.VISIBLE);
                    tishiText.setVisibility(View.VISIBLE);
                    qiangText.setVisibility(View.GONE);
                    moneyText.setText("￥" + tmRedPacketVo.getFeeFormat() + "元");
                    bkimg.setImageResource(R.mipmap.tm_qiang_redpacket_icon);
                    // The won icon is shown at a fixed width of dimen_498_dip; the grab callback
                    // applies the same width, so both paths end with the same layout.
                    ViewGroup.LayoutParams bkImgParams = bkimg.getLayoutParams();
                    bkImgParams.width = (int) getResources().getDimension(R.dimen.dimen_498_dip);
                    bkimg.setLayoutParams(bkImgParams);

                    // Saving the amount here lets the steal button work for a packet that was
                    // grabbed in an earlier session.
                    mineChaiMoneyStr = tmRedPacketVo.getFeeFormat();
                }

                // A custom background is fetched only when a URL is present; it is decoded at
                // screen width and height, and on failure the layout's own background stays.
                if (!tmRedPacketVo.getRedPacketsBGImg().equals("")) {
                    TMBitMapCacheUtils bitmapCacheUtils = new TMBitMapCacheUtils(TMQiangRedPacketActivity.this);
                    bitmapCacheUtils.getBitMap(tmRedPacketVo.getRedPacketsBGImg(), Utils.screenWidth(TMQiangRedPacketActivity.this), Utils.screenHeigth(TMQiangRedPacketActivity.this), new TMBitMapCacheUtils.TMBitMapCacheListener() {
                        @Override
                        public void getBitMap(Bitmap bip) {
                            BitmapDrawable drawale = new BitmapDrawable(getResources(), bip);
                            backgroundLl.setBackgroundDrawable(drawale);
                        }

                        @Override
                        public void getBitError() {

                        }
                    });
                }
            }
        });

    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    /**
     * Dispatches on the clicked view's id, not on the view reference, so the ids in the cases must
     * match those bound in initView.
     */
    public void chaiRedPacketClick(View v) {
        switch (v.getId()) {
            case R.id.chai_redpacket_back_rl:
                finish();
                WYPageAnimUtils.finishDefailAnim(this);
                break;
            case R.id.chai_redpacket_like_qiang_text:
                // The event name is looked up in the page's statistics dictionary under the same
                // label returned by getPageLabel.
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_qiang_redpacket.get("event_immediately_rob_click"), getPageLabel());

                // The callback's parameter is the grab response and shadows the field inside
                // result; the field itself keeps the detail from onResume.
                chaiRedPacketPresenter.postGrabActivityGameRedPacket(redPacketId, getUserId_2(), new TMOneStateListener<TMRedPacketVo>() {
                    @Override
                    public void result(TMRedPacketVo tmRedPacketVo) {
                        // The flip pivots on the centre of waiBuRl; for a 400 by 600 px view that
                        // is (200, 300). setFillAfter keeps the final rotated state instead of
                        // snapping back.
                        float x = waiBuRl.getWidth() / 2.0f;
                        float y = waiBuRl.getHeight() / 2.0f;
                        TMRotateAnimation rotateAnimation = new TMRotateAnimation(x, y, true);
                        rotateAnimation.setFillAfter(true);
                        waiBuRl.startAnimation(rotateAnimation);

                        resultRl.setVisibility(View.VISIBLE);
                        tishiText.setVisibility(View.VISIBLE);
                        qiangText.setVisibility(View.GONE);

                        // The amount comes from the grab response, so the steal screen gets it
                        // even before the next onResume refetches the detail.
                        mineChaiMoneyStr=tmRedPacketVo.getFeeFormat();
                        moneyText.setText("￥" + tmRedPacketVo.getFeeFormat() + "元");
                        bkimg.setImageResource(R.mipmap.tm_qiang_redpacket_icon);
                        bkimg.setImageResource(R.mipmap.tm_qiang_redpacket_icon);
                        ViewGroup.LayoutParams rlayParams = bkimg.getLayoutParams();
                        rlayParams.width = (int) getResources().getDimension(R.dimen.dimen_498_dip);
                        bkimg.setLayoutParams(rlayParams);
                    }
                });
                // This runs as soon as the grab request is sent, not when its result comes back.
                // nextInt(5) yields 0 to 4, so only a 1 opens the dialog, about one grab click in
                // five; for example, a draw of 3 skips it, and isPopShare stays false so a later
                // click can try again.
                if (!isPopShare) {//尚未弹过分享时，随机弹出一次分享
                    Random rand = new Random();
                    int rand_num = rand.nextInt(5);// [0,n)
                    // Here tmRedPacketVo is the field holding the onResume detail, so without a
                    // detail yet the share is skipped and isPopShare remains false.
                    if (rand_num == 1 && tmRedPacketVo != null) {
                        isPopShare = true;
                        // Uses the same share setup as the two share buttons below: the detail's
                        // title and description, the configured image, a URL built from this
                        // packet and user, and source tag "6".
                        new TMShareExpand(TMQiangRedPacketActivity.this).setShareTitle(tmRedPacketVo.getTitle()).setShareDes(tmRedPacketVo.getDescription())

                                .setShareImg(TMAppConfig.getInstance().getRedPacketImgUrl()).setShareUrl(TMAppConfig.getInstance().getRedPacketShareUrl(redPacketId, getUserId_2())).setFromTo("6").setFromId(redPacketId).share();
                    }
                }

                break;
            // The share area and the share text do the same work and differ only in view id; each
            // still logs the click even when no detail has loaded yet.
            case R.id.chai_redpacket_share_rl:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_qiang_redpacket.get("event_share_click"), getPageLabel());
                if (tmRedPacketVo == null) break;
                new TMShareExpand(TMQiangRedPacketActivity.this).setShareTitle(tmRedPacketVo.getTitle()).setShareDes(tmRedPacketVo.getDescription())
                        .setShareImg(TMAppConfig.getInstance().getRedPacketImgUrl()).setShareUrl(TMAppConfig.getInstance().getRedPacketShareUrl(redPacketId, getUserId_2())).setFromTo("6").setFromId(redPacketId).share();

                break;
            case R.id.chai_redpacket_share_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_qiang_redpacket.get("event_share_click"), getPageLabel());
                if (tmRedPacketVo == null) break;
                new TMShareExpand(TMQiangRedPacketActivity.this).setShareTitle(tmRedPacketVo.getTitle()).setShareDes(tmRedPacketVo.getDescription())
                        .setShareImg(TMAppConfig.getInstance().getRedPacketImgUrl()).setShareUrl(TMAppConfig.getInstance().getRedPacketShareUrl(redPacketId, getUserId_2())).setFromTo("6").setFromId(redPacketId).share();

                break;
            // The click is counted before the null check, so it is logged even when the steal
            // screen does not open.
            case R.id.chai_redpacket_tou_other_text:
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_activity_qiang_redpacket.get("event_steal_click"), getPageLabel());
                if (tmRedPacketVo == null) break;
                Intent intent= new Intent(this, TMRedPacketGameActivity.class);
                intent.putExtra(TMRedPacketGameActivity.RedPacketId, redPacketId);
                intent.putExtra(TMRedPacketGameActivity.RedPacketTitle,redPackTitle);
                // Passes the won amount as a string; it is empty if neither the detail nor a grab
                // has reported a win yet.
                intent.putExtra(TMRedPacketGameActivity.RedPacketMineChaiMoney,mineChaiMoneyStr);

                // These two extras use literal keys instead of TMRedPacketGameActivity constants,
                // so the receiving screen must read exactly these strings.
                intent.putExtra("Para_ActivityTitle",tmRedPacketVo.getTitle());
                intent.putExtra("Para_ActivityDes",tmRedPacketVo.getDescription());
                startActivity(intent );
                WYPageAnimUtils.skipDefailAnim(this);
                break;
        }
    }


    /**
     * Closes the Umeng page session opened in onResume under the same page label.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this, getPageLabel());
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // A new presenter is built on every call and overwrites the field, so the field always
        // holds the presenter most recently handed to the base class.
        chaiRedPacketPresenter = new TMChaiRedPacketPresenter(this);
        return chaiRedPacketPresenter;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.tm_qiang_red_packet_activity;
    }

    /**
     * This label is both the Umeng page name and the key into the statistics dictionary used by
     * the click events.
     */
    @Override
    public String getPageLabel() {
        return "page_activity_qiang_redpacket";
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }

}
