/*
 * Shows the user's 简动值 balance and opens the pages reachable from it. initView binds the views and
 * routes each clickable one through mindVarActivityClick. That method switches on the view id,
 * logs a statistics event for some entries and starts the matching screen. The balance is fetched
 * again on every onResume through connectorUtil.getUserInfo. The presenter is created in
 * getBasePresenter, and its getMasterLevelDetails callback does nothing here.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.shop.TMShopInforRecycler;
import com.dortefen.jiansport.moudle.mine.page.TMNormalProblemAcitivity;
import com.dortefen.jiansport.presenter.TMJianSportDaRenPresenter;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.IView.ITMJianSportDaRenView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMDuiBaVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVipDetailVo;
import com.wy.umlibrary.TMUmengHelper;

import java.util.List;

/**
 * 简动值页面
 */
public class TMMineVarActivity extends TMBaseActivity implements ITMJianSportDaRenView{
    TextView mingxiText;//明细
    TextView tuJingText;//获取途径
    TextView duiHuanText;//兑换
    TextView yuEText;//余额
    RelativeLayout lianXiKeFuRl;//联系客服
    RelativeLayout wenTiRl;//常见问题
    /**
     * These three texts are only passed to Utils.textOverStriking in initView and are never
     * clicked.
     */
    TextView cuText1;
    TextView cuText2;
    TextView cuText3;
    TextView earnJianVarText;//如何获得简动值
    TextView varIntroduceText;//简动值说明
    /**
     * Static shop list: refresh, load-more and the empty-state view are turned off in initView.
     */
    TMShopInforRecycler recycler;//商品信息

    /**
     * Set only when getBasePresenter is called.
     */
    private TMJianSportDaRenPresenter itemPresenter;

    @Override
    public void initView() {
        mingxiText = bind(R.id.tm_mine_var_mingxi_text);
        tuJingText = bind(R.id.mine_var_tujing_text);
        duiHuanText = bind(R.id.mine_var_duihuan_text);
        yuEText = bind(R.id.mine_var_yu_e);
        lianXiKeFuRl = bind(R.id.tm_var_lianxi_kefu_text);
        wenTiRl = bind(R.id.mine_var_wenti_rl);
        cuText1 = bind(R.id.mine_var_duihuan_cu_text1);
        cuText2 = bind(R.id.mine_var_duihuan_cu_text2);
        cuText3 = bind(R.id.mine_var_duihuan_cu_text3);
        earnJianVarText = bind(R.id.tm_mine_var_earn_jian_var_text);
        varIntroduceText = bind(R.id.mine_var_jian_var_introduce_text);
        recycler = bind(R.id.mine_var_shop_recycler);

        // Each listener passes its own field rather than the clicked view. mindVarActivityClick
        // reads only the id, so the result is the same either way.
        mingxiText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                mindVarActivityClick(mingxiText);
            }
        });
        tuJingText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                mindVarActivityClick(tuJingText);
            }
        });
        duiHuanText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                mindVarActivityClick(duiHuanText);
            }
        });
        lianXiKeFuRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                mindVarActivityClick(lianXiKeFuRl);
            }
        });
        wenTiRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                mindVarActivityClick(wenTiRl);
            }
        });
        earnJianVarText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                mindVarActivityClick(earnJianVarText);
            }
        });
        varIntroduceText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                mindVarActivityClick(varIntroduceText);
            }
        });
        Utils.textOverStriking(cuText1);
        Utils.textOverStriking(cuText2);
        Utils.textOverStriking(cuText3);
        // With the empty-state view off, an empty list simply shows nothing.
        recycler.setEnableRefresh(false).setEnableLoadMore(false).setNoDataViewIsShow(false);
    }

    @Override
    public TMBasePresenter getBasePresenter() {
        // Builds the presenter with this activity as its view and keeps it in itemPresenter.
        itemPresenter = new TMJianSportDaRenPresenter(this);
        return itemPresenter;
    }

    @Override
    public void getMasterLevelDetails(TMDaRenVipDetailVo data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng name "page_val" differs from the statistics label "page_mine_var" returned by
        // getPageLabel().
        TMUmengHelper.onlyActivityResume(this,"page_val");
        // Runs on every resume, so returning from the exchange or detail pages shows the current
        // balance.
        connectorUtil.getUserInfo(getUserId_2(), new TMOneStateListener<TMUserVo>() {
            @Override
            public void result(TMUserVo data) {
                // An empty value keeps whatever balance text is already shown instead of blanking
                // it.
                if(!"".equals(data.getVal())){
                    yuEText.setText(data.getVal());
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.onlyActivityPause(this,"page_val");
    }

    /**
     * Dispatches on the view id, and ids not listed here do nothing. Only the detail, channel and
     * earn entries log a statistics event.
     */
    public void mindVarActivityClick(View view){
        switch(view.getId()){
            case R.id.tm_mine_var_mingxi_text://明细
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_var.get("event_detailed_click"),getPageLabel());
                startActivity(new Intent(this,TMMineVarMingXiActivity.class));
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.mine_var_tujing_text://获取途径
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_var.get("event_explain_click"),getPageLabel());
                // Both config web entries open the same page type "0" with the title "简动值" and
                // differ only in the URL taken from config.
                Intent intent = new Intent(this, TMOtherX5WebActivity.class);
                // Opens the shared web activity with the URL from TMAppConfig.
                intent.putExtra("Para_Page_Type","0");
                intent.putExtra("Para_Web_Url",TMAppConfig.getInstance().getValChannelUrl());
                intent.putExtra("Para_Page_Title","简动值");
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.mine_var_duihuan_text://兑换
                // The mall URL is fetched first. The web page opens only when the callback
                // delivers it, and its title is "积分商城" instead of "简动值".
                connectorUtil.getLoginUrlFromShop(getUserId_2(), new TMOneStateListener<TMDuiBaVo>() {
                    @Override
                    public void result(TMDuiBaVo vo) {
                        Intent shopIntent = new Intent(TMMineVarActivity.this, TMOtherX5WebActivity.class);
                        shopIntent.putExtra("Para_Page_Type", "0");
                        shopIntent.putExtra("Para_Page_Title", "积分商城");
                        shopIntent.putExtra("Para_Web_Url", vo.getLoginUrl());
                        startActivity(shopIntent);
                        WYPageAnimUtils.skipDefailAnim(TMMineVarActivity.this);
                    }
                }, this, duiHuanText);
                break;
            case R.id.tm_var_lianxi_kefu_text://联系客服
                // ACTION_CALL dials directly, which needs the CALL_PHONE permission. The
                // permission is requested first, and a confirm dialog is shown only after it is
                // granted.
                Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // The dialog shows the service number from config. Only its
                                // confirm button places the call.
                                new TMSystemDialog(TMMineVarActivity.this,null,"拨打电话\n" + TMAppConfig.getInstance().getServicePhoneNum(),"呼叫")
                                        .setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                // Reads the number from config again when tapped, so
                                                // it matches the one the dialog showed only if
                                                // config has not changed in between.
                                                Intent intent = new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:"+TMAppConfig.getInstance().getServicePhoneNum()));
                                                startActivity(intent);
                                            }
                                        }).show();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                // On denial only a toast appears; no dialog opens and no call is
                                // made.
                                showToast("请到相关安全中心开启电话权限哦");
                            }
                        });
                break;
            case R.id.mine_var_wenti_rl://常见问题
                // This entry logs no statistics event.
                startActivity(new Intent(this, TMNormalProblemAcitivity.class));
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.tm_mine_var_earn_jian_var_text://如何获得简动值
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_mine_var.get("event_earn_click"),getPageLabel());
                startActivity(new Intent(this,TMEarnJianVarActivity2.class));
                WYPageAnimUtils.skipDefailAnim(this);
                break;
            case R.id.mine_var_jian_var_introduce_text://简动值说明
                Intent intent1 = new Intent(this, TMOtherX5WebActivity.class);
                intent1.putExtra("Para_Page_Type", "0");
                intent1.putExtra("Para_Web_Url", TMAppConfig.getInstance().getVarIntroduce());
                intent1.putExtra("Para_Page_Title", "简动值");
                // Unlike the 获取途径 entry, this one also passes a statistics label,
                // "page_var_explain", to the web page.
                intent1.putExtra("Para_Statistics_Page_Label","page_var_explain");
                startActivity(intent1);
                WYPageAnimUtils.skipDefailAnim(this);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tm_mine_var_activity;
    }

    @Override
    public String getPageLabel() {
        // Label sent with every statistics event from mindVarActivityClick.
        return "page_mine_var";
    }

    @Override
    public boolean reservedMethod() {
        return false;
    }

    @Override
    public boolean isImersiveDark() {
        return true;
    }
}
