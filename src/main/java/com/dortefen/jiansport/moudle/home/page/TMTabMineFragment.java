/*
 * Shows the signed-in user's "mine" tab: profile header, wallet and level figures, a
 * recommendation banner, device rows and a long list of entry rows that open other screens. init
 * binds every view, points each clickable row at tabMineFClick, and asks the presenter for banner
 * items. tabMineFClick only acts once userIsLogin() passes, and then branches on the view id. Each
 * onResume sets isCunZai, re-attaches the portrait handlers and calls refreshMineInfor. That
 * method fetches the user through the presenter, stores it, and redraws the header from both the
 * returned TMUserVo and values in tmsp. onScrollChanged fades in a compact title bar, and
 * onActivityResult marks the watch as connected.
 */
package com.dortefen.jiansport.moudle.home.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.other.TMAppSotreListBottomPop;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.other.TMTextView;
import com.dortefen.jiansport.moudle.coach.page.TMMineLessonAndDemandActivity;
import com.dortefen.jiansport.moudle.coach.page.TMMineReleaseLessonActivity;
import com.dortefen.jiansport.moudle.home.callBack.ITMTabMineFragmentView;
import com.dortefen.jiansport.moudle.home.presenter.TMTabMineFragmentPresenter;
import com.dortefen.jiansport.moudle.mine.page.TMAwardListActivity;
import com.dortefen.jiansport.moudle.mine.page.TMMineAttentionActivtiy;
import com.dortefen.jiansport.moudle.mine.page.TMMineCollectActivity;
import com.dortefen.jiansport.moudle.mine.page.TMModificationInforActivity;
import com.dortefen.jiansport.moudle.mine.page.TMNormalProblemAcitivity;
import com.dortefen.jiansport.moudle.mine.page.TMQuickSignupCardActivity;
import com.dortefen.jiansport.moudle.mine.page.TMSetActivity;
import com.dortefen.jiansport.tmFrame.page.WYBaseV4Fragment;
import com.dortefen.jiansport.tmFrame.util.WYPageAnimUtils;
import com.dortefen.jiansport.utils.ImgUtils;
import com.dortefen.jiansport.utils.ScoreUtils;
import com.dortefen.jiansport.utils.TMLogUtils;
import com.dortefen.jiansport.utils.TMTimeRestraint;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.click.CustomClickListener;
import com.dortefen.jiansport.utils.permission.IPermissionListener;
import com.dortefen.jiansport.utils.permission.PermissionUtils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.vender.statistics.TMEventStatisticsDic;
import com.dortefen.jiansport.vender.statistics.TMStatisticsHelper;
import com.dortefen.jiansport.view.activity.TMHelpYouDoActivity;
import com.dortefen.jiansport.view.activity.TMQianDaoActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.blue.BlueToothListActivity;
import com.dortefen.jiansport.view.activity.bluefunc.HealthWeekActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageControlActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineDingDanActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineDiscountCouponActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineKaQuanActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineReleaseActivityActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineVarActivity;
import com.dortefen.jiansport.view.activity.mine.TMSportCountActivity;
import com.dortefen.jiansport.view.activity.wallet.TMWalletActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.view.activity.web.TMPingFenWebActivity;
import com.dortefen.jiansport.view.daRen.TMMineGradeActivity;
import com.dortefen.jiansport.vo.TMUserVo;
import com.dortefen.tm_lib_common.threadManager.ThreadManager;
import com.wy.umlibrary.TMUmengHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view through ITMTabMineFragmentView, and as the scroll listener
 * registered on scrollView in init, so vertical scrolling reaches onScrollChanged.
 * getBasePresenter at the bottom supplies the presenter instance that the base class exposes as
 * presenter.
 */
public class TMTabMineFragment extends WYBaseV4Fragment<TMTabMineFragmentPresenter>
        implements TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener, ITMTabMineFragmentView {

    /**
     * Set in onAttach to the hosting activity, and used next to the base class's mContext. Both
     * are cast to Activity for the page-transition calls, so they must refer to an activity.
     */
    Context context;
    /**
     * Key-value store read by refreshUserUI for the nickname, login type and portrait. It is
     * assigned in init and read there without a null check, so init must run before any profile
     * refresh.
     */
    TMShareSqlUtils tmsp;
    RelativeLayout baoMingKaRl;
    RelativeLayout qianBaoRl;
    RelativeLayout keFuRl;
    RelativeLayout setRl;
    RelativeLayout qianDaoRl;
    LinearLayout xiugaiLl;
    RelativeLayout pingFenRl;
    RelativeLayout attentionRl;
    RelativeLayout messageRl;
    LinearLayout helpYouDoRl;
    RelativeLayout wenTiRl;
    RelativeLayout awardListRl;
    RelativeLayout shopRl;
    RelativeLayout varRl;
    RelativeLayout jianSportLifeTrackRl;
    RelativeLayout jianSportDaRenRl;
    RelativeLayout mineReleaseActivityRl;
    LinearLayout mineReleaseGroupLl;
    LinearLayout sportBuShuLl;
    RelativeLayout mineJoinActivityRl;
    RelativeLayout mineCollectRl;
    RelativeLayout mineClassRl;
    RelativeLayout mineReleaseClassRl;
    RelativeLayout mineDiscountCouponRl;
    RelativeLayout mineKaQuanRl;
    RelativeLayout bigRl;
    TextView loginFangShiText;
    ImageView protraitImg;
    TMScrollChangeListenerScrollView scrollView;
    RelativeLayout goneTitleRl;
    /**
     * Scroll offset in pixels at which the compact title bar reaches full opacity. It is read from
     * dimen_80_dip in init.
     */
    private float titleScrollAnimMaxHeight;
    TextView messageCenterText;
    TMTextView moneyText;
    TextView varText;
    TextView nameText;
    TextView unReadNumText;
    LinearLayout toMineDetailLl;
    TMRoundImageView gonePortraitImg;
    TextView sportStepText;
    TextView sportStepText2;
    TextView gradeText2;
    TextView logoutText;

    /**
     * Plain holder exposed through the getter and setter below, starting at 0.
     */
    private long timeMille = 0L;

    TextView txtMyWatch;//我的设备
    TextView txtAddEquipment; //添加设备
    LinearLayout linearMyWatch; //我的手表

    /**
     * Null until the first successful user fetch reaches refreshUserUI. The level row in
     * tabMineFClick does nothing while it is still null.
     */
    TMUserVo userVo = null;

    /**
     * Page opened in TMPingFenWebActivity by webPingfen. It is used when no installed store is
     * found, or when the chosen store cannot be launched.
     */
    private String JianDongUrl = "http://app.qq.com/#id=detail&appid=101386027";
    /**
     * True between onResume and onPause. refreshSportStep writes to the step label only while this
     * is true.
     */
    private boolean isCunZai = false;

    /**
     * Banner filled by requestLunBo. It is shown only when the presenter returns at least one
     * item.
     */
    TMLunBoBannerItemView banner;

    public long getTimeMille() {
        return timeMille;
    }

    public void setTimeMille(long timeMille) {
        this.timeMille = timeMille;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity() rather than the passed-in context because this field is later cast to
        // Activity for the transition animations.
        this.context = getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tm_tab_mine_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // "page_tab_mine" is the same label passed with every statistics event below and to the
        // resume and pause hooks.
        setPageLabel("page_tab_mine");
        setNoStatisticsState("0");
        // bind looks each view up by id in R.layout.tm_tab_mine_fragment. Every field used by a
        // listener below has to be bound here first.
        gradeText2 = (TextView) bind(R.id.mine_f_jian_sport_daren_vip_grade_text2);
        protraitImg = bind(R.id.mine_f_protart_img);
        qianDaoRl = bind(R.id.mine_f_qiandao_rl);
        nameText = bind(R.id.mine_name_text);
        xiugaiLl = bind(R.id.mine_f_xiugai_rl);
        baoMingKaRl = bind(R.id.mine_f_baomingka_rl);
        setRl = bind(R.id.mine_f_set_rl);
        qianBaoRl = bind(R.id.mine_f_qianbao_rl);
        attentionRl = bind(R.id.mine_f_attention_rl);
        awardListRl = bind(R.id.mine_f_mine_award_list_rl);
        sportBuShuLl = bind(R.id.mine_f_sprot_bushu_ll);
        messageRl = bind(R.id.mine_f_message_center_rl);
        wenTiRl = bind(R.id.mine_f_wenti_rl);
        keFuRl = bind(R.id.mine_f_kefu_rl);
        pingFenRl = bind(R.id.mine_f_pingfen_rl);
        loginFangShiText = bind(R.id.mine_f_login_fangshi_text);
        unReadNumText = bind(R.id.mine_f_message_unread_num_text);
        bigRl = bind(R.id.tab_mine_big_rl);
        helpYouDoRl = bind(R.id.mine_f_help_you_do_ll);
        scrollView = bind(R.id.mine_f_scroll_view);
        goneTitleRl = bind(R.id.mine_f_title_gone_rl);
        messageCenterText = bind(R.id.mine_f_message_center_text);
        shopRl = bind(R.id.mine_f_shopp_rl);
        varRl = bind(R.id.mine_f_var_rl);
        mineReleaseActivityRl = bind(R.id.mine_f_release_activity_rl);
        mineJoinActivityRl = bind(R.id.mine_activity_rl);
        jianSportDaRenRl = bind(R.id.mine_f_jian_sport_daren_rl);
        moneyText = bind(R.id.mine_f_money_text);
        varText = bind(R.id.mine_f_var_text);
        jianSportLifeTrackRl = bind(R.id.mine_f_jian_sport_life_track_rl);
        mineReleaseGroupLl = bind(R.id.mine_f_mine_release_group_ll);
        mineCollectRl = bind(R.id.mine_f_collect_rl);
        mineClassRl = bind(R.id.mine_f_mine_class_list_rl);
        mineReleaseClassRl = bind(R.id.mine_f_mine_release_class_list_rl);
        mineDiscountCouponRl = bind(R.id.mine_f_mine_discount_coupon_rl);
        logoutText = bind(R.id.mine_logout_text);
        sportStepText = bind(R.id.mine_f_sprot_step_text);
        sportStepText2 = bind(R.id.mine_f_sprot_step_text2);
        mineKaQuanRl = bind(R.id.mine_f_mine_kaquan_list_rl);
        toMineDetailLl = bind(R.id.tab_mine_to_mine_detail_Ll);
        gonePortraitImg = bind(R.id.tab_mine_gone_mine_protrait_img);
        txtAddEquipment = bind(R.id.txt_add_equipment);
        linearMyWatch = bind(R.id.linear_my_watch);
        txtMyWatch = bind(R.id.txt_my_watch);
        banner = bind(R.id.venue_detail_recommend_bannder_view);
        //点击事件
        baoMingKaRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Every row listener forwards its own view to tabMineFClick, which switches on
                // getId(). Adding a row therefore needs a binding above, a listener here and a
                // matching case there. CustomClickListener wraps the platform click callback and
                // calls click(View).
                tabMineFClick(baoMingKaRl);
            }
        });

        qianBaoRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(qianBaoRl);
            }
        });
        keFuRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(keFuRl);
            }
        });
        setRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(setRl);
            }
        });
        sportBuShuLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(sportBuShuLl);
            }
        });
        pingFenRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(pingFenRl);
            }
        });
        messageRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(messageRl);
            }
        });
        wenTiRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(wenTiRl);
            }
        });
        awardListRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(awardListRl);
            }
        });
        helpYouDoRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(helpYouDoRl);
            }
        });
        qianDaoRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(qianDaoRl);
            }
        });
        attentionRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(attentionRl);
            }
        });
        shopRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(shopRl);
            }
        });
        varRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(varRl);
            }
        });
        mineReleaseActivityRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(mineReleaseActivityRl);
            }
        });
        jianSportDaRenRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(jianSportDaRenRl);
            }
        });
        mineJoinActivityRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(mineJoinActivityRl);
            }
        });
        mineCollectRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(mineCollectRl);
            }
        });
        jianSportLifeTrackRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(jianSportLifeTrackRl);
            }
        });
        mineClassRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(mineClassRl);
            }
        });

        mineReleaseClassRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(mineReleaseClassRl);
            }
        });
        mineDiscountCouponRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(mineDiscountCouponRl);
            }
        });
        mineKaQuanRl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(mineKaQuanRl);
            }
        });
        toMineDetailLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(toMineDetailLl);
            }
        });

        logoutText.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(logoutText);
            }
        });

        txtAddEquipment.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // The device rows go through tabMineFClick as well, so they share its login check.
                tabMineFClick(txtAddEquipment);
            }
        });

        xiugaiLl.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                tabMineFClick(xiugaiLl);
            }
        });
        linearMyWatch.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View v) {
                // Opens the weekly health page only when the label shows the connected text.
                tabMineFClick(linearMyWatch);
            }
        });


        // The store must be in place before refreshUserUI runs, because that method reads it
        // directly.
        tmsp = TMShareSqlUtils.getIntance(context);
        // Registering here is what makes onScrollChanged drive the title bar fade.
        scrollView.setTMScrollViewScrollChangeListener(this);
        // getDimension returns pixels for the current density. For example, at 3x density 80dip
        // gives 240f, so the bar is half visible at a 120px scroll.
        titleScrollAnimMaxHeight = getResources().getDimension(R.dimen.dimen_80_dip);
        // Applies Utils.textOverStriking to the money, value, name, step and level labels before
        // any text is set.
        initJiaCuText();
        //发起请求轮播图
        requestLunBo();

    }

    //获取服务器轮播图
    private void requestLunBo() {
        // The presenter delivers the list asynchronously, and the callback toggles two views. With
        // no items, the help row is shown in the banner's place. With items, the help row is
        // hidden and the banner is shown.
        presenter.getRecommendLunBoList(recommendLunBoList -> {
            if (recommendLunBoList.size() == 0) {
                helpYouDoRl.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
            } else {
                helpYouDoRl.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                // Every item gets the same canvas type and module type before being handed to the
                // banner. This is done so the banner receives already-tagged items.
                for (int i = 0; i < recommendLunBoList.size(); i++) {
                    recommendLunBoList.get(i).setCanvesType("fromYuanJiao");
                    recommendLunBoList.get(i).setMoudleType("7");
                }
                // The source is set before startScroll, so scrolling begins with the full list.
                // The period value is passed to the banner unchanged.
                banner.setPeriod(6).setSource(recommendLunBoList).startScroll();
            }
        });
    }

    //标签加粗
    private void initJiaCuText() {
        Utils.textOverStriking(moneyText);
        Utils.textOverStriking(varText);
        Utils.textOverStriking(nameText);
        Utils.textOverStriking(sportStepText);
        Utils.textOverStriking(gradeText2);
    }

    /**
     * 页面可见时刷新步数显示
     *
     * @param sportStep
     */
    public void refreshSportStep(String sportStep) {
        // Called from outside this class. It writes only while the page is resumed and the label
        // is bound. A null step is ignored. For example, "1234" arrives and is shown as "1234".
        // Between onPause and the next onResume the call is dropped, and the label keeps its last
        // value.
        if (sportStep != null && sportStepText != null && isCunZai == true) {
            sportStepText.setText(sportStep + "");
        }
    }

    /**
     * 从服务器获取用户信息
     */
    public void refreshMineInfor() {
        // Returns early when called before the base class has created the presenter.
        if (presenter == null) {
            return;
        }

        // TMTimeRestraint is a shared singleton. When it refuses, no request is made and the
        // header keeps whatever it last showed.
        if (!TMTimeRestraint.getInstance().isCanClick()) { // 接口请求时间限制的一个控制
            return;
        }
        //如果登录了再去请求
        if (!"0".equals(TMUserInfor.getInstance().getUserId())) {
            // A user id of "0" means nobody is signed in, so no request is sent. In the callback,
            // storing comes first. refreshUserUI then takes the name, login type and portrait from
            // tmsp rather than from tmUserVo, while the money, value and level come straight from
            // tmUserVo.
            presenter.getUserInfo(tmUserVo -> {
                Utils.saveUserDataToSP(tmUserVo);
                unReadMsgRefresh(tmUserVo);
                refreshUserUI(tmUserVo);
            });
        }
    }

    /**
     * 未读消息显示控制
     *
     * @param userVo
     */
    private void unReadMsgRefresh(TMUserVo userVo) {
        // Only the exact string "0" hides the badge; any other value, including an empty string,
        // shows it. Only visibility changes here; the badge text is not set.
        if (userVo.getNotReadMsgNum().equals("0")) {
            unReadNumText.setVisibility(View.GONE);
        } else {
            unReadNumText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新用户UI
     */
    private void refreshUserUI(TMUserVo tmUserVo) {
        // Kept so the level row in tabMineFClick can pass the current value on to
        // TMMineGradeActivity.
        this.userVo = tmUserVo;
        nameText.setText(tmsp.getString("joinNickName"));
        // Picks the login badge from the stored login type. A value matching none of the three
        // cases leaves the previous background in place.
        switch (tmsp.getString("loginType")) {
            case "QQ":
                loginFangShiText.setBackgroundResource(R.mipmap.tm_tab_mine_f_login_typ_qq);
                break;
            case "微信":
                loginFangShiText.setBackgroundResource(R.mipmap.tm_tab_mine_f_login_typ_wx);
                break;
            case "手机号登录":
                loginFangShiText.setBackgroundResource(R.mipmap.tm_tab_mine_f_login_typ_phone);
                break;
        }
        //头像
        String imgUrlX = tmsp.getString("joinPortrait");
        // The same stored portrait is requested at two sizes: 160dip for the large header image
        // and 50dip for the compact title bar. Each size is converted to whole pixels by
        // truncating the float from getDimension.
        imgUrlX = TMImageUrlUtils.getImgUrl(imgUrlX, (int) getResources().getDimension(R.dimen.dimen_160_dip), (int) getResources().getDimension(R.dimen.dimen_160_dip));
        ImgUtils.imgLoadPic(mContext, imgUrlX, protraitImg, "net-z");
        //titleRl背景头像
        String imgUrlY = tmsp.getString("joinPortrait");
        imgUrlY = TMImageUrlUtils.getImgUrl(imgUrlY, (int) getResources().getDimension(R.dimen.dimen_50_dip), (int) getResources().getDimension(R.dimen.dimen_50_dip));
        ImgUtils.imgLoadPic(mContext, imgUrlY, gonePortraitImg, "net-z");

        String originMoney = tmUserVo.getTotalFeeFormat();
        // Long amounts get a smaller font. For example, "123,456,789.00" has 14 characters, which
        // is more than 12, so it switches to 26dip. "1,234.00" has 8 characters, so it keeps the
        // layout's size.
        if (originMoney.length() > 12) {
            moneyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_26_dip));
        }
        moneyText.setText(originMoney);
        varText.setText(tmUserVo.getVal());
        // Prefixes the level, so a master level of 3 is shown as "Lv3".
        gradeText2.setText("Lv" + tmUserVo.getMasterLevel());

        // Visibility of the release-activity row comes from the TMUserInfor singleton, not from
        // the fetched tmUserVo.
        if (TMUserInfor.getInstance().getIsCanReleaseActivity()) {
            mineReleaseActivityRl.setVisibility(View.VISIBLE);
        } else {
            mineReleaseActivityRl.setVisibility(View.GONE);
        }

        // Only the string "1" shows the released-lessons row; any other value hides it.
        if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
            mineReleaseClassRl.setVisibility(View.VISIBLE);
        } else {
            mineReleaseClassRl.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化头部uI UI
     */
    private void initViewFromMine() {
        // Runs on every onResume. setOnClickListener replaces the previous listener, so handlers
        // do not pile up. Unlike the rows, the portrait clicks do not go through tabMineFClick or
        // its login check. They open TMUserDetailActivity with the current user's id.
        protraitImg.setOnClickListener(new CustomClickListener() { // 头像
            @Override
            public void click(View v) {
                // 头像
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_headImg_click"), "page_tab_mine");
                TMUmengHelper.countIncident(mContext, "mine_user_detail");
                Intent intent = new Intent(mContext, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", TMUserInfor.getInstance().getUserId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) mContext);
            }
        });
        gonePortraitImg.setOnClickListener(new CustomClickListener() { // 头像
            @Override
            public void click(View v) {
                // 头像
                TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_headImg_click"), "page_tab_mine");
                TMUmengHelper.countIncident(mContext, "mine_user_detail");
                Intent intent = new Intent(mContext, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", TMUserInfor.getInstance().getUserId());
                startActivity(intent);
                WYPageAnimUtils.skipDefailAnim((Activity) mContext);
            }
        });
        // Refreshes the user on each resume, subject to the presenter and time checks inside
        // refreshMineInfor.
        refreshMineInfor();
    }


    // MARK: -------------------- 各种点击事件 -----------------------

    /**
     * 我的 Fragment 点击事件
     *
     * @param v
     */
    public void tabMineFClick(View v) {
        // If userIsLogin() returns false, none of the cases run; whatever that base method does on
        // false is the only response. Views without a case fall through and do nothing.
        if (userIsLogin()) {
            switch (v.getId()) {
                case R.id.txt_add_equipment: //添加设备
                    // 蓝牙添加设备
                    startActivityForResult(new Intent(context, BlueToothListActivity.class), 1001);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case R.id.linear_my_watch: //查看我的手表
                    // The connection state is read back from the label text. Within this class,
                    // only onActivityResult sets that text, so until a pairing result arrives the
                    // toast is shown instead.
                    if (txtMyWatch.getText().toString().equals("已连接")) {
                        // 查看一周运动详情
                        startActivity(new Intent(context, HealthWeekActivity.class));
                        WYPageAnimUtils.skipDefailAnim((Activity) context);
                    } else {
                        Toast.makeText(context, "请添加设备", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.mine_f_qiandao_rl://签到
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_signIn_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_signin");
                    startActivity(new Intent(getActivity(), TMQianDaoActivity.class));
                    // This row uses the from-top transition, while every other row uses the
                    // default one.
                    WYPageAnimUtils.skipFromTop((Activity) context);
                    break;
                case R.id.mine_f_baomingka_rl://报名卡
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_signUpCard_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_quick_baoming_ka");
                    startActivity(new Intent(mContext, TMQuickSignupCardActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_qianbao_rl://钱包
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_wallet_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_wallet");
                    startActivity(new Intent(mContext, TMWalletActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_kefu_rl:// 客服
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_service_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_kefu");
                    // The dial dialog appears only after PermissionUtils reports success. On fail
                    // nothing is shown. The service number is read from TMAppConfig again when the
                    // call is confirmed.
                    PermissionUtils.getPhonePermission(mContext, new IPermissionListener() {
                        @Override
                        public void success() {
                            // 如果有权限就执行
                            TMSystemDialog tmSystemDialog = new TMSystemDialog(mContext, null,
                                    "拨打电话：" + TMAppConfig.getInstance().getServicePhoneNum(), "呼叫");
                            tmSystemDialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer. On Android this needs the phone permission granted
                                    // above.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + TMAppConfig.getInstance().getServicePhoneNum()));
                                    startActivity(intent);
                                }
                            });
                            tmSystemDialog.show();
                        }

                        @Override
                        public void fail() {

                        }
                    });
                    break;
                case R.id.mine_f_set_rl://设置
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_set_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_set");
                    startActivity(new Intent(mContext, TMSetActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_pingfen_rl:// 五星好评
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_welcome_grade_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_pingfen");
                    // 后台查找已安装的应用市场，有则让用户选择，否则打开网页评分
                    ThreadManager.getCalculator().execute(() -> {
                        List<String> load = ScoreUtils.getInstallAppMarkets(mContext);
                        List<ScoreUtils.PhoneAppInforBean> sees = new ArrayList<>();
                        Map<String, ScoreUtils.PhoneAppInforBean> stringStringMap = ScoreUtils.getAllApp(mContext);
                        for (int i = 0; i < load.size(); i++) {
                            for (String key : stringStringMap.keySet()) {
                                if (key.equals(load.get(i))) {
                                    sees.add(stringStringMap.get(load.get(i)));
                                }
                            }
                        }
                        // getActivity() is read when the background work finishes. If the
                        // fragment is detached by then, nothing is shown.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // UI work must return to the main thread, so the popup or the web fallback
                        // is posted through the activity.
                        activity.runOnUiThread(() -> {
                            if (sees != null && sees.size() != 0) {
                                TMAppSotreListBottomPop tmAppSotreListBottomPop = new TMAppSotreListBottomPop(mContext);
                                // The chosen store page is passed with the app's package name to
                                // launchAppDetail. If that launch returns false, the web rating
                                // page opens instead. The popup is anchored on bigRl.
                                tmAppSotreListBottomPop.initView(sees, pagePath -> {
                                    boolean is = ScoreUtils.launchAppDetail(mContext, "com.dortefen.jiansport", pagePath);
                                    if (!is) {
                                        webPingfen();
                                    }
                                }).settitleText("请选择商店").showPop(bigRl);
                            } else {
                                webPingfen();
                            }
                        });
                    });
                    break;
                case R.id.mine_f_message_center_rl://消息中心
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_message_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_message");
                    startActivity(new Intent(mContext, TMMessageControlActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_wenti_rl: //常见问题
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_question_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_problem");
                    startActivity(new Intent(mContext, TMNormalProblemAcitivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_attention_rl: //我的关注
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_attention_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_mine_attention");
                    startActivity(new Intent(mContext, TMMineAttentionActivtiy.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;

                case R.id.mine_f_mine_award_list_rl: //我的奖品
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_prize_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_mine_award");
                    Intent inte = new Intent(mContext, TMAwardListActivity.class);
                    inte.putExtra("Para_Page_Type", "2");
                    startActivity(inte);
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_shopp_rl: //积分商城
                    // Unlike most rows, this one records no statistics event. The presenter
                    // fetches a login URL and, in its callback, opens that URL in
                    // TMOtherX5WebActivity. mContext and bigRl are passed along with the callback.
                    presenter.getLoginUrlFromShop(tmDuiBaVo -> {
                        Intent intent = new Intent(mContext, TMOtherX5WebActivity.class);
                        intent.putExtra("Para_Page_Type", "0");
                        intent.putExtra("Para_Page_Title", "积分商城");
                        intent.putExtra("Para_Web_Url", tmDuiBaVo.getLoginUrl());
                        startActivity(intent);
                        WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    }, mContext, bigRl);
                    break;

                case R.id.mine_f_var_rl: //运动豆
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_jianVal_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_val");
                    startActivity(new Intent(mContext, TMMineVarActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_help_you_do_ll: //帮你做
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_helpYou_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_help_you_do");
                    startActivity(new Intent(mContext, TMHelpYouDoActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_release_activity_rl://发布活动
                    //发布者的活动
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_mine_release_activity_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_mine_release_activity");
                    Intent intent = new Intent(mContext, TMMineReleaseActivityActivity.class);
                    intent.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_All);
                    startActivity(intent);
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_activity_rl:// 参与的活动
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_mine_join_activity_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_mine_join_activity");
                    startActivity(new Intent(mContext, TMMineDingDanActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_mine_kaquan_list_rl: // 卡券列表

                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_coupon_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(context, "mine_mine_kaquan");
                    startActivity(new Intent(context, TMMineKaQuanActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case R.id.mine_f_jian_sport_daren_rl: // 运动达人
                    // Does nothing until a user fetch has filled userVo. The current value is then
                    // sent along as Para_Jian_Val.
                    if (userVo != null) {
                        TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_darenLevel_click"), "page_tab_mine");
                        TMUmengHelper.countIncident(mContext, "mine_daren");
                        Intent intent1 = new Intent(mContext, TMMineGradeActivity.class);
                        intent1.putExtra("Para_Jian_Val", userVo.getVal());
                        startActivity(intent1);
                        WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    }
                    break;
                case R.id.mine_f_jian_sport_life_track_rl: // 运动生活轨迹
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_trackPath_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_life_track");
                    // Opens the same user detail page as the portrait and the personal-page row.
                    Intent intent1 = new Intent(mContext, TMUserDetailActivity.class);
                    intent1.putExtra("Para_User_Id", TMUserInfor.getInstance().getUserId());
                    startActivity(intent1);
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_collect_rl: // 我的收藏
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_collect_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_mine_collect");
                    startActivity(new Intent(mContext, TMMineCollectActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_mine_class_list_rl: // 参与的课程
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_mine_join_lesson_click"), "page_tab_mine");

                    // The lesson rows and the discount coupon row record a statistics event but do
                    // not call countIncident.
                    Intent intent12 = new Intent(mContext, TMMineLessonAndDemandActivity.class);
                    intent12.putExtra("Para_Page_Type", TMMineLessonAndDemandActivity.PageType_全部);
                    startActivity(intent12);
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
                case R.id.mine_f_mine_release_class_list_rl: // 发布的课程（教练）
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_mine_release_lesson_click"), "page_tab_mine");
                    // 全部
                    Intent intent11 = new Intent(mContext, TMMineReleaseLessonActivity.class);
                    intent11.putExtra("Para_Page_Type", TMMineReleaseLessonActivity.PageType_全部);
                    startActivity(intent11);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case R.id.mine_f_mine_discount_coupon_rl: // 我的商家优惠券
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_discount_click"), "page_tab_mine");
                    startActivity(new Intent(context, TMMineDiscountCouponActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case R.id.mine_f_xiugai_rl: // 修改个人信息
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_modification_user_infor_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(context, "mine_modify_infor");
                    startActivity(new Intent(context, TMModificationInforActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;
                case R.id.mine_logout_text: // 退出登录按钮
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_logout_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(context, "mine_logout");
                    TMSystemDialog tmSystemDialog = new TMSystemDialog(getContext(), getResources().getString(R.string.system_dialog_title)
                            , "确认退出登录?", "确定");
                    // Runs only when the dialog is confirmed. It starts the presenter's logout,
                    // clears the whole local store and then broadcasts
                    // "Action_Mine_Exit_Login_Click" for any receiver registered for that action.
                    // The store is cleared right after logout is requested, without waiting for a
                    // reply.
                    tmSystemDialog.setAffirmClickListener(() -> {
                        presenter.getLogOut();
                        TMShareSqlUtils.getIntance(context).cancleShareSql();
                        Intent intent111 = new Intent();
                        intent111.setAction("Action_Mine_Exit_Login_Click");
                        context.sendBroadcast(intent111);
                    });
                    tmSystemDialog.show();
                    break;
                case R.id.tab_mine_to_mine_detail_Ll: // 个人主页
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_person_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(context, "mine_user_detail");
                    Intent intent2 = new Intent(context, TMUserDetailActivity.class);
                    intent2.putExtra("Para_User_Id", TMUserInfor.getInstance().getUserId());
                    startActivity(intent2);
                    WYPageAnimUtils.skipDefailAnim((Activity) context);
                    break;

                case R.id.mine_f_sprot_bushu_ll: // 步数
                    TMStatisticsHelper.getInstance().event(TMEventStatisticsDic.page_tab_mine.get("event_stepCount_click"), "page_tab_mine");
                    TMUmengHelper.countIncident(mContext, "mine_sport_step");
                    startActivity(new Intent(mContext, TMSportCountActivity.class));
                    WYPageAnimUtils.skipDefailAnim((Activity) mContext);
                    break;
            }
        }
    }

    public void webPingfen() {
        // Fallback rating path. It opens JianDongUrl in TMPingFenWebActivity with the default
        // transition.
        Intent intent = new Intent(context, TMPingFenWebActivity.class);
        intent.putExtra("Para_Web_Url", JianDongUrl);
        startActivity(intent);
        WYPageAnimUtils.skipDefailAnim((Activity) context);
    }

    @Override
    public void onResume() {
        super.onResume();

        TMUmengHelper.activityAndFragmentFragmentResume("page_tab_mine");
        // Marks the page as visible before the header refresh starts. refreshSportStep accepts
        // updates from this point until onPause.
        isCunZai = true;
        initViewFromMine();//首先初始化数据

        // Logs the resume time in milliseconds for timing checks.
        TMLogUtils.d("时间统计", "tab 我的 onResume()：" + System.currentTimeMillis());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        TMUmengHelper.activityAndFragmentFragmentPause("page_tab_mine");
        // Stops refreshSportStep from writing while the page is not in front.
        isCunZai = false;
    }


    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Opacity grows linearly with the scroll offset. With a maximum of 240px: at y=3 the bar
        // is hidden; at y=120 it is visible with alpha 0.5; at y=300 the ratio 1.25 is replaced by
        // 1 below.
        float titleAlpha = (float) y / titleScrollAnimMaxHeight;
        goneTitleRl.setAlpha(titleAlpha);
        // Below 5px the bar is removed from layout entirely, not just made transparent.
        if (y < 5) {
            goneTitleRl.setVisibility(View.GONE);
        } else {
            goneTitleRl.setVisibility(View.VISIBLE);
        }
        // Clamps opacity at 1 once the offset passes the maximum.
        if (y >= titleScrollAnimMaxHeight) {
            goneTitleRl.setAlpha(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with result code 200 changes the label. Note that this is 200, not the
        // platform's RESULT_OK. Any other result, including a cancel, leaves the label as it was.
        if (requestCode == 1001 && resultCode == 200) {
            txtMyWatch.setText("已连接");
        }
    }



    @Override
    public TMTabMineFragmentPresenter getBasePresenter() {
        // Gives the presenter this fragment as its view and mContext as its context. The base
        // class calls this to fill its presenter field.
        return new TMTabMineFragmentPresenter(this, mContext);
    }

}
