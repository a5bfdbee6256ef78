/*
 * Builds the "mine" tab. Cached profile values (nickname, login type, portraits, unread badge) are
 * painted first, then sign-in state, balance, currency value, master level and the release row are
 * refreshed from a server request each time the page resumes. A foreground flag is set in onResume
 * and cleared in onPause, and asynchronous callbacks check it so they touch views only while the
 * page is visible. Taps on the bound rows go through one click handler that, for logged-in users,
 * usually records an analytics event and opens the matching activity with a page transition.
 * Scrolling the page fades a compact title bar in and out.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortefen.jiansport.vender.acp.Acp;
import com.dortefen.jiansport.vender.acp.AcpListener;
import com.dortefen.jiansport.vender.acp.AcpOptions;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.TMApplication;
import com.dortefen.jiansport.base.TMBaseV4Fragment2;
import com.dortefen.jiansport.expand.other.TMOneStateListener;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.TMAppSotreListBottomPop;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.moudle.mine.view.TMAwardRecyclerItem;
import com.dortefen.jiansport.utils.ScoreUtils;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.TMRequestConnectorUtil;
import com.dortefen.jiansport.utils.TMUserInfor;
import com.dortefen.jiansport.tmFrame.util.WYToast;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.utils.save_util.TMShareSqlUtils;
import com.dortefen.jiansport.utils.url.TMImageUrlUtils;
import com.dortefen.jiansport.vender.threadManager.TMThreadManager;
import com.dortefen.jiansport.view.activity.TMHelpYouDoActivity;
import com.dortefen.jiansport.view.activity.TMQianDaoActivity;
import com.dortefen.jiansport.view.activity.TMUserDetailActivity;
import com.dortefen.jiansport.view.activity.activity.TMActivityVerifyActivity;
import com.dortefen.jiansport.view.activity.award.TMAwardListActivity;
import com.dortefen.jiansport.view.activity.coach.TMApplyForCoachCheckActivity;
import com.dortefen.jiansport.view.activity.coach.TMApplyForCoachShowActivity;
import com.dortefen.jiansport.view.activity.fabu.TMFaBuEntranceActivity;
import com.dortefen.jiansport.view.activity.login.TMLoginActivity;
import com.dortefen.jiansport.view.activity.message.TMMessageActivity;
import com.dortefen.jiansport.view.activity.mine.TMCommonProblemAcitivity;
import com.dortefen.jiansport.view.activity.mine.TMMineAttentionActivtiy;
import com.dortefen.jiansport.view.activity.mine.TMMineClass_FromCoachActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineClass_FromUserActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineDingDanActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineReleaseActivityActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineVarActivity;
import com.dortefen.jiansport.view.activity.mine.TMMineWalletActivity;
import com.dortefen.jiansport.view.activity.mine.TMModificationInforActivity;
import com.dortefen.jiansport.view.activity.mine.TMQuickBaoMingKaiActivity;
import com.dortefen.jiansport.view.activity.mine.TMSetActivity;
import com.dortefen.jiansport.view.activity.mine.TMSportCountActivity;
import com.dortefen.jiansport.view.activity.mine.kaQuan.TMMineKaQuanFromUserActivity;
import com.dortefen.jiansport.view.activity.mine.kaQuan.TMMineKaQuanFromVenueManagerActivity;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMDuiBaVo;
import com.dortefen.jiansport.vo.TMUserVo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the scroll view's change listener in onCreateView, so every scroll offset
 * arrives in onScrollChanged below.
 */
public class TMTabMineFragment extends TMBaseV4Fragment2 implements TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener {

    /**
     * ButterKnife fills all these view fields from the inflated layout inside onCreateView. They
     * stay null before that call, which is why refreshSportStep checks its text view for null.
     */
    @BindView(R.id.mine_f_message_center_rl)
    RelativeLayout messageRl;
    @BindView(R.id.mine_f_message_center_text)
    TextView messageCenterText;
    @BindView(R.id.mine_f_sprot_bushu_ll)
    LinearLayout sportBuShuLl;
    @BindView(R.id.mine_f_sprot_step_text)
    TextView sportStepText;
    @BindView(R.id.mine_f_sprot_step_text2)
    TextView sportStepText2;
    @BindView(R.id.mine_f_shopp_rl)
    RelativeLayout shopRl;
    @BindView(R.id.mine_f_qianbao_rl)
    RelativeLayout qianBaoRl;
    @BindView(R.id.mine_f_var_rl)
    RelativeLayout varRl;
    @BindView(R.id.mine_f_mine_class_list_rl)
    RelativeLayout mineClassRl;
    @BindView(R.id.mine_f_mine_coach_ll)
    LinearLayout mineCoachRl;
    @BindView(R.id.mine_f_mine_kaquan_list_rl)
    RelativeLayout mineKaQuanRl;
    @BindView(R.id.mine_f_mine_award_list_rl)
    RelativeLayout awardListRl;
    @BindView(R.id.mine_f_attention_rl)
    RelativeLayout attentionRl;
    @BindView(R.id.mine_f_collect_rl)
    RelativeLayout mineCollectRl;
    @BindView(R.id.mine_f_wenti_rl)
    RelativeLayout wenTiRl;
    @BindView(R.id.mine_f_pingfen_rl)
    RelativeLayout pingFenRl;
    @BindView(R.id.mine_f_kefu_rl)
    RelativeLayout keFuRl;
    @BindView(R.id.mine_f_set_rl)
    RelativeLayout setRl;
    @BindView(R.id.mine_f_mine_coach_text)
    TextView coachText;
    @BindView(R.id.mine_logout_text)
    TextView logoutText;
    @BindView(R.id.mine_f_var_text)
    TextView varText;
    @BindView(R.id.mine_f_money_text)
    TextView moneyText;
    @BindView(R.id.mine_f_protart_img)
    ImageView protraitImg;
    @BindView(R.id.mine_f_qiandao_riqi_text)
    TextView riQiText;
    @BindView(R.id.mine_f_qiandao_ll)
    LinearLayout qianDaoLl;
    @BindView(R.id.mine_f_qiandao_text)
    TextView qianDaoText;
    @BindView(R.id.mine_name_text)
    TextView nameText;
    @BindView(R.id.mine_f_message_unread_num_text)
    TextView unReadNumText;
    @BindView(R.id.mine_f_title_gone_rl)
    RelativeLayout goneTitleRl;
    @BindView(R.id.mine_f_scroll_view)
    TMScrollChangeListenerScrollView scrollView;
    @BindView(R.id.mine_f_jian_sport_daren_rl)
    RelativeLayout jianSportDaRenRl;
    @BindView(R.id.mine_f_login_fangshi_text)
    TextView loginFangShiText;
    @BindView(R.id.tab_mine_gone_mine_protrait_img)
    TMRoundImageView gonePortraitImg;
    @BindView(R.id.tab_mine_duihuan_kaquan_ll)
    LinearLayout duiHuanKaQuanLl;
    @BindView(R.id.tab_mine_big_rl)
    RelativeLayout bigRl;
    @BindView(R.id.tab_mine_to_mine_detail_rl)
    RelativeLayout toMineDetailRl;
    @BindView(R.id.mine_f_xiugai_text)
    TextView xiugaiText;
    @BindView(R.id.mine_f_xiugai_ll)
    LinearLayout xiuGaiLl;
    @BindView(R.id.mine_f_money_text2)
    TextView cuText1;
    @BindView(R.id.mine_f_baomingka_rl)
    RelativeLayout baoMingKaRl;
    @BindView(R.id.mine_f_help_you_do_ll)
    LinearLayout helpYouDoRl;
    @BindView(R.id.mine_f_release_text)
    TextView releaseText;
    @BindView(R.id.mine_f_release_verify_rl)
    RelativeLayout releaseVerifyRl;
    @BindView(R.id.mine_f_release_activity_hor_view)
    View releaseActivityHorView;
    @BindView(R.id.mine_f_release_activity_rl)
    RelativeLayout mineReleaseActivityRl;
    @BindView(R.id.mine_f_jian_sport_daren_vip_grade_text2)
    TextView gradeText2;

    /**
     * Assigned in onAttach from getActivity(), so it holds the host activity. The many (Activity)
     * context casts in the click handlers rely on this.
     */
    Context context;
    /**
     * A single request helper shared by every server call in this fragment: user info, shop login
     * URL, release authentication and logout.
     */
    TMRequestConnectorUtil presenter = new TMRequestConnectorUtil();
    /**
     * Fallback page for the rating flow. webPingfen opens it in the in-app web activity when no
     * app market can show the app's detail page.
     */
    private String JianDongUrl = "http://app.qq.com/#id=detail&appid=YOUR_APP_ID";
    /**
     * Key-value store handle, assigned in onCreateView. onCreateView, initView and
     * restartUnReadMessage read cached user fields from it.
     */
    TMShareSqlUtils tmsp;
    /**
     * Scroll distance in pixels over which the compact title bar goes from transparent to fully
     * opaque. getDimension converts the dimen resource to pixels.
     */
    private float titleScrollAnimMaxHeight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the attached activity rather than the context argument, so later code can treat
        // context as an Activity for transitions.
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root element's layout parameters from the XML are not applied at
        // inflation. The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.tm_tab_mine_fragment, null);
        // Binding must come before any bound field is touched. Every following line in this method
        // uses bound views.
        ButterKnife.bind(this, view);
        // The store is needed before the cached master flag can be read below.
        tmsp = TMShareSqlUtils.getIntance(context);
        scrollView.setTMScrollViewScrollChangeListener(this);
        // Pixel value used as the denominator of the title alpha in onScrollChanged.
        titleScrollAnimMaxHeight = this.getResources().getDimension(R.dimen.dimen_80_dip);
        // The cached master flag sets the release-activity row before any server answer arrives.
        // "0" hides it and "1" shows it. Any other value, such as an empty string when nothing is
        // stored, keeps the layout's default visibility. initView later overrides this from the
        // server response.
        String userIsMaster = tmsp.getString("User_isMaster");
        if ("0".equals(userIsMaster)) {
            releaseActivityHorView.setVisibility(View.GONE);
            mineReleaseActivityRl.setVisibility(View.GONE);
        } else if ("1".equals(userIsMaster)) {
            releaseActivityHorView.setVisibility(View.VISIBLE);
            mineReleaseActivityRl.setVisibility(View.VISIBLE);
        }
        // Applies the same text styling helper to the six labels that show the balance, currency,
        // name, steps and grade.
        initJiaCuText();
        // The app-wide coach switch shows or hides both the course row and the coach row together.
        if (TMApplication.isOpenCoachMoudle) {
            mineClassRl.setVisibility(View.VISIBLE);
            mineCoachRl.setVisibility(View.VISIBLE);
        } else {
            mineClassRl.setVisibility(View.GONE);
            mineCoachRl.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Called once per view creation. The styling is applied to the TextView objects, so it does
     * not need repeating when their text changes.
     */
    private void initJiaCuText() {
        Utils.textOverStriking(moneyText);
        Utils.textOverStriking(cuText1);
        Utils.textOverStriking(varText);
        Utils.textOverStriking(nameText);
        Utils.textOverStriking(sportStepText);
        Utils.textOverStriking(gradeText2);
    }


    /**
     * 页面是否处于前台（onResume 到 onPause 之间）
     */
    private boolean isCunZai = false;

    /**
     * Public entry point for step-count updates pushed from outside. It does nothing when step is
     * null, when the views are not bound yet, or while the page is paused. A value pushed while
     * paused is lost and is not shown until the next push. For example, refreshSportStep("1234")
     * while visible shows "1234".
     */
    public void refreshSportStep(String step) {
        if (step != null && sportStepText != null) {
            if (isCunZai) {
                sportStepText.setText("" + step);
            }
        }
    }

    /**
     * 刷新界面信息
     */
    public void refreshMineInfor() {
        // A user id of "0" means no one is logged in (see the release branch of the click
        // handler), so no request is made. Only the sign-in label is refreshed here; initView
        // refreshes the rest.
        if (!"0".equals(getUserId(context))) {
            presenter.getUserInfo(getUserId(context), new TMOneStateListener<TMUserVo>() {
                @Override
                public void result(TMUserVo vo) {
                    if (isCunZai) {
                        // "0" shows the label for not yet signed in and "1" shows the signed-in
                        // label. Any other value leaves the previous text in place.
                        if ("0".equals(vo.getIsSignin())) {
                            qianDaoText.setText("签到");
                        } else if ("1".equals(vo.getIsSignin())) {
                            qianDaoText.setText("已签到");
                        }
                    }
                }
            });
        }
    }

    /**
     * Created on the thread that constructs the fragment, which is the main thread. It delays the
     * coach label update in initView.
     */
    Handler handler = new Handler();
    /**
     * Reset to false on every profile response in initView.
     */
    private boolean isCanDaRenRenzheng = false;


    /**
     * Runs on every onResume. It first paints values already in the store, then re-attaches the
     * portrait click listeners, and then requests a fresh profile whose callback updates the
     * remaining views.
     */
    private void initView() {
        // Today's date label, formatted by Utils.getTime16 from the current time in milliseconds.
        riQiText.setText(Utils.getTime16(System.currentTimeMillis()));
        // Only the badge visibility is changed here, and its count text is not written. A total of
        // "0" hides it; any other result, including the capped "99", shows it.
        if (restartUnReadMessage().equals("0")) {
            unReadNumText.setVisibility(View.GONE);
        } else {
            unReadNumText.setVisibility(View.VISIBLE);
        }
        // The nickname and login type come from the store. Utils.saveUserDataToSP in the callback
        // below is one of the writers.
        nameText.setText(tmsp.getString("joinNickName"));
        loginFangShiText.setText("登录方式：" + tmsp.getString("loginType"));
        // The large portrait requests a 160 dip square image and the compact title portrait a 50
        // dip square. Pixel sizes are truncated to int before the URL is built.
        String url = TMImageUrlUtils.getImgUrl2(tmsp.getString("joinPortrait"), (int) (getResources().getDimension(R.dimen.dimen_160_dip)), (int) (getResources().getDimension(R.dimen.dimen_160_dip)));
        Utils.imgLoadPic(context, url, protraitImg, "net-z");
        String url2 = TMImageUrlUtils.getImgUrl2(tmsp.getString("joinPortrait"), (int) (getResources().getDimension(R.dimen.dimen_50_dip)), (int) (getResources().getDimension(R.dimen.dimen_50_dip)));
        Utils.imgLoadPic(context, url2, gonePortraitImg, "net-z");

        if (isSetCoverImg) {
            TMImageUrlUtils.getImgBlurUrl((tmsp.getString("User_CoverImg_S")), 8, 8);
        }
        isSetCoverImg = true;

        // Both portraits open the user detail page for the current user id. The listeners are
        // replaced on every resume, not added to.
        protraitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", getUserId(context));
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(((Activity) context));
            }
        });
        gonePortraitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TMUserDetailActivity.class);
                intent.putExtra("Para_User_Id", getUserId(context));
                startActivity(intent);
                TMPageAnimUtils.skipDefailAnim(((Activity) context));
            }
        });

        // The server refresh only runs for a logged-in user, that is, an id other than "0".
        if (!("0".equals(getUserId(context)))) {
            presenter.getUserInfo(getUserId(context), new TMOneStateListener<TMUserVo>() {
                @Override
                public void result(final TMUserVo vo) {
                    // Profile data is saved before the foreground check. A response that arrives
                    // after onPause still refreshes the cache, and the next onResume paints it
                    // from the store.
                    Utils.saveUserDataToSP(vo);
                    // Views are only written while the page is between onResume and onPause.
                    if (!isCunZai) {
                        return;
                    }
                    if ("0".equals(vo.getIsSignin())) {
                        qianDaoText.setText("签到");
                    } else if ("1".equals(vo.getIsSignin())) {
                        qianDaoText.setText("已签到");
                    }
                    // The balance font shrinks by one step for each extra character. Length 6
                    // gives 20, 7 gives 19, and so on down to 12 giving 14; for example, "1234.56"
                    // has 7 characters and gets 19. Strings shorter than 6 keep whatever size the
                    // view already has.
                    String feeStr=vo.getFeeFormat();
                    switch (feeStr.length()) {
                        case 6:
                            moneyText.setTextSize(Utils.getDimenSize(context, 20));
                            break;
                        case 7:
                            moneyText.setTextSize(Utils.getDimenSize(context, 19));
                            break;
                        case 8:
                            moneyText.setTextSize(Utils.getDimenSize(context, 18));
                            break;
                        case 9:
                            moneyText.setTextSize(Utils.getDimenSize(context, 17));
                            break;
                        case 10:
                            moneyText.setTextSize(Utils.getDimenSize(context, 16));
                            break;
                        case 11:
                            moneyText.setTextSize(Utils.getDimenSize(context, 15));
                            break;
                        case 12:
                            moneyText.setTextSize(Utils.getDimenSize(context, 14));
                            break;
                    }
                    // Lengths above the table, such as 13 or more characters, all use the smallest
                    // size of 13.
                    if(feeStr.length()>12){
                        moneyText.setTextSize(Utils.getDimenSize(context, 13));
                    }

                    moneyText.setText(vo.getFeeFormat());
                    varText.setText(vo.getVal());
                    // The server's master flag overrides the cached value applied in onCreateView.
                    if ("1".equals(vo.getIsMaster())) {
                        releaseActivityHorView.setVisibility(View.VISIBLE);
                        mineReleaseActivityRl.setVisibility(View.VISIBLE);
                    } else {
                        releaseActivityHorView.setVisibility(View.GONE);
                        mineReleaseActivityRl.setVisibility(View.GONE);
                    }
                    isCanDaRenRenzheng = false;
                    // Level "0" shows a bare "V" and sets only the text. Levels "1" to "3" show V1
                    // to V3 and also set the text color. Any other string leaves the previous
                    // grade text unchanged.
                    switch (vo.getMasterLevel()) {
                        case "0":
                            gradeText2.setText("V");
                            break;
                        case "1":
                            gradeText2.setText("V1");
                            gradeText2.setTextColor(getResources().getColor(R.color.c39414d));
                            break;
                        case "2":
                            gradeText2.setText("V2");
                            gradeText2.setTextColor(getResources().getColor(R.color.c39414d));
                            break;
                        case "3":
                            gradeText2.setText("V3");
                            gradeText2.setTextColor(getResources().getColor(R.color.c39414d));
                            break;

                    }

                    // The coach label reads the flag from the TMUserInfor singleton 150 ms later,
                    // not from this response, and this runnable does not check the foreground
                    // flag.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
                                coachText.setText("我是教练");
                            } else {
                                coachText.setText("听说这里能找到你的第二职业");
                            }
                        }
                    }, 150);

                }
            });
        }


    }

    /**
     * 获取所有的未读消息数据
     */
    private String restartUnReadMessage() {
        // Adds five per-category unread counters that are stored as strings. An empty entry counts
        // as zero. For example, "3", "", "10", "0" and "90" sum to 103, which setMessageState
        // turns into "99". If the store is null the result is "0".
        int totalNum = 0;
        if (tmsp != null) {
            int x1 = 0, x2 = 0, x3 = 0, x4 = 0, x5 = 0;
            if (!tmsp.getString("Message_BaoMing_Num_S").equals("")) {
                x1 = Integer.parseInt(tmsp.getString("Message_BaoMing_Num_S"));
            }
            if (!tmsp.getString("Message_Activity_Num_S").equals("")) {
                x2 = Integer.parseInt(tmsp.getString("Message_Activity_Num_S"));
            }
            if (!tmsp.getString("Message_Communt_Num_S").equals("")) {
                x3 = Integer.parseInt(tmsp.getString("Message_Communt_Num_S"));
            }
            if (!tmsp.getString("Message_Attention_Num_S").equals("")) {
                x4 = Integer.parseInt(tmsp.getString("Message_Attention_Num_S"));
            }
            if (!tmsp.getString("Message_Prise_Num_S").equals("")) {
                x5 = Integer.parseInt(tmsp.getString("Message_Prise_Num_S"));
            }
            totalNum = x1 + x2 + x3 + x4 + x5;
        }
        return setMessageState(totalNum + "");
    }

    /**
     * Caps the count string at "99". For example, "150" becomes "99" and "42" stays "42". An empty
     * string, "0" and negative numbers are returned unchanged.
     */
    private String setMessageState(String x) {
        String xs = x;
        if (!"".equals(xs)) {
            if (!"0".equals(xs)) {
                if (Integer.parseInt(xs) > 0) {
                    if (Integer.parseInt(xs) > 99) {
                        xs = "99";
                    }
                }
            }
        }
        return xs;
    }

    /**
     * One handler for every listed row. Nothing happens unless the base class's
     * userIsLogin(context) returns true. Where an extra "Para_UmPage_Stat_Str" is passed, it
     * carries the same key as the analytics event just recorded, so the target page can report its
     * source.
     */
    @OnClick({R.id.mine_f_qianbao_rl, R.id.mine_f_var_rl, R.id.mine_f_mine_coach_ll, R.id.tab_mine_duihuan_kaquan_ll, R.id.mine_f_release_verify_rl,
            R.id.mine_f_release_activity_rl, R.id.mine_f_mine_class_list_rl, R.id.mine_f_mine_kaquan_list_rl, R.id.mine_f_mine_award_list_rl,
            R.id.mine_f_attention_rl, R.id.mine_f_collect_rl, R.id.mine_f_baomingka_rl, R.id.mine_f_shopp_rl, R.id.mine_f_wenti_rl,
            R.id.mine_f_kefu_rl, R.id.mine_f_pingfen_rl, R.id.mine_f_set_rl, R.id.mine_logout_text, R.id.mine_f_qiandao_ll,
            R.id.tab_mine_to_mine_detail_rl, R.id.mine_f_help_you_do_ll, R.id.mine_f_sprot_bushu_ll, R.id.mine_f_message_center_rl,R.id.mine_f_release_text,
            R.id.mine_f_ding_dan_rl})
    public void tabMineFClick(View view) {
        if (userIsLogin(context)) {
            switch (view.getId()) {
                case R.id.mine_f_message_center_rl://消息中心
                    MobclickAgent.onEvent(context, "My_GoTo_Msg");
                    Intent intent = new Intent(context, TMMessageActivity.class);
                    intent.putExtra("Para_UmPage_Stat_Str", "My_GoTo_Msg");
                    startActivity(intent);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_sprot_bushu_ll://运动步数
                    MobclickAgent.onEvent(context, "My_GoTo_Step");
                    Intent intent1 = new Intent(context, TMSportCountActivity.class);
                    intent1.putExtra("Para_UmPage_Stat_Str", "My_GoTo_Step");
                    startActivity(intent1);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_shopp_rl://商城
                    // The shop branch first asks the server for a login URL and opens the in-app
                    // web page with it only when the callback runs. The context and the root
                    // layout are passed to the request helper along with the listener.
                    presenter.getLoginUrlFromShop(getUserId(context), new TMOneStateListener<TMDuiBaVo>() {
                        @Override
                        public void result(TMDuiBaVo vo) {
                            Intent intent = new Intent(context, TMOtherX5WebActivity.class);
                            intent.putExtra("Para_Page_Type", "0");
                            intent.putExtra("Para_Page_Title", "积分商城");
                            intent.putExtra("Para_Web_Url", vo.getLoginUrl());
                            startActivity(intent);
                            TMPageAnimUtils.skipDefailAnim((Activity) context);

                        }
                    }, context, bigRl);
                    break;
                case R.id.mine_f_qianbao_rl://钱包
                    MobclickAgent.onEvent(context, "My_GoTo_Wallet");
                    Intent intent2 = new Intent(context, TMMineWalletActivity.class);
                    intent2.putExtra("Para_UmPage_Stat_Str", "My_GoTo_Wallet");
                    startActivity(intent2);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_var_rl://V币
                    Intent intent3 = new Intent(context, TMMineVarActivity.class);
                    startActivity(intent3);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_mine_coach_ll://我的教练
                    // Three-way coach routing. An isCoach of "1" opens the coach's class list. A
                    // coach id other than "0" with isCoach "0" opens the application-check page
                    // with that id. Every other case opens the application introduction page.
                    if ("1".equals(TMUserInfor.getInstance().getIsCoach())) {
                        Intent intent4 = new Intent(context, TMMineClass_FromCoachActivity.class);
                        startActivity(intent4);
                        TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    } else if (!"0".equals(TMUserInfor.getInstance().getCoachId()) && "0".equals(TMUserInfor.getInstance().getIsCoach())) {
                        Intent intent5 = new Intent(context, TMApplyForCoachCheckActivity.class);
                        intent5.putExtra("Para_CoachId", TMUserInfor.getInstance().getCoachId());
                        startActivity(intent5);
                        TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    } else {
                        startActivity(new Intent(context, TMApplyForCoachShowActivity.class));
                        TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    }
                    break;
                case R.id.tab_mine_duihuan_kaquan_ll:
                    Intent intent6 = new Intent(context, TMMineKaQuanFromVenueManagerActivity.class);
                    startActivity(intent6);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_release_verify_rl://发布认证
                    MobclickAgent.onEvent(context, "My_GoTo_ReleaseAuthentication");
                    // The verification page opens only after the authentication request calls
                    // back. A request that never calls back leaves the tap without visible effect.
                    presenter.getReleaseAuthentication(getUserId(context), new TMOneStateListener<String>() {
                        @Override
                        public void result(String vo) {
                            TMShareSqlUtils.getIntance(context);
                            Intent intent7 = new Intent(context, TMActivityVerifyActivity.class);
                            intent7.putExtra("Para_UmPage_Stat_Str", "My_GoTo_ReleaseAuthentication");
                            startActivity(intent7);
                            TMPageAnimUtils.skipDefailAnim(((Activity) context));
                        }
                    });

                    break;
                case R.id.mine_f_release_activity_rl://我发布的活动
                    // Opens the released-activity list filtered to all types.
                    Intent releaseIntent = new Intent(context, TMMineReleaseActivityActivity.class);
                    releaseIntent.putExtra("Para_Page_Type", TMMineReleaseActivityActivity.Type_All);
                    startActivity(releaseIntent);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_ding_dan_rl:
                    Intent dingDanIntent = new Intent(context, TMMineDingDanActivity.class);
                    startActivity(dingDanIntent);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_mine_class_list_rl://我的课程
                    Intent goToMyClassListIntent = new Intent(context, TMMineClass_FromUserActivity.class);
                    startActivity(goToMyClassListIntent);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_mine_kaquan_list_rl://我的卡券
                    Intent intent7 = new Intent(context, TMMineKaQuanFromUserActivity.class);
                    startActivity(intent7);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_mine_award_list_rl://我的奖品
                    MobclickAgent.onEvent(context, "My_GoTo_MyPrize");
                    Intent intent8 = new Intent(context, TMAwardListActivity.class);
                    intent8.putExtra("Para_UmPage_Stat_Str", "My_GoTo_MyPrize");
                    intent8.putExtra("Para_Page_Type", TMAwardRecyclerItem.MineAwardList);
                    startActivity(intent8);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                // The attention and collection rows open the same activity. Only the
                // Para_Page_Type extra differs between them.
                case R.id.mine_f_attention_rl://我的关注
                    Intent intent9 = new Intent(context, TMMineAttentionActivtiy.class);
                    intent9.putExtra("Para_Page_Type", TMMineAttentionActivtiy.Page_Type_Attention);
                    startActivity(intent9);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_collect_rl://我的收藏
                    MobclickAgent.onEvent(context, "My_GoTo_Mine_Collect");
                    Intent intent10 = new Intent(context, TMMineAttentionActivtiy.class);
                    intent10.putExtra("Para_Page_Type", TMMineAttentionActivtiy.Page_Type_Collect);
                    startActivity(intent10);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_baomingka_rl://快捷报名卡
                    MobclickAgent.onEvent(context, "My_GoTo_SignupCard");
                    Intent intent11 = new Intent(context, TMQuickBaoMingKaiActivity.class);
                    intent11.putExtra("Para_UmPage_Stat_Str", "My_GoTo_SignupCard");
                    startActivity(intent11);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_wenti_rl://常见问题
                    MobclickAgent.onEvent(context, "Set_GoTo_Question");
                    Intent intent12 = new Intent(context, TMCommonProblemAcitivity.class);
                    intent12.putExtra("Para_UmPage_Stat_Str", "Set_GoTo_Question");
                    startActivity(intent12);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_kefu_rl://客服中心
                    MobclickAgent.onEvent(context, "My_Customer_Submit");
                    // Asks for the CALL_PHONE permission through Acp, which ACTION_CALL needs.
                    // When it is granted, a confirmation dialog appears and dialing starts only
                    // after confirmation. When it is denied, a toast tells the user to enable the
                    // permission.
                    Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(android.Manifest.permission.CALL_PHONE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    final TMSystemDialog dialog = new TMSystemDialog(context, null, "拨打电话\n0311-55501234", "呼叫");
                                    dialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0311-55501234"));
                                            startActivity(intent);
                                        }
                                    }).show();

                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    WYToast.showShortToast(getActivity(), "请到相关安全中心开启电话权限哦");
                                }
                            });

                    break;
                case R.id.mine_f_pingfen_rl://评分
                    MobclickAgent.onEvent(context, "My_GoTo_Score");
                    // The market list is built off the main thread. The installed markets are
                    // matched against the map of all installed apps, keeping the market order. For
                    // example, markets [A, B] with only B in the map give [bean of B]. Duplicate
                    // market entries would add the same bean twice.
                    TMThreadManager.getCalculator().execute(new Runnable() {
                        @Override
                        public void run() {
                            List<String> list = ScoreUtils.getInstallAppMarkets(context);
                            final List<ScoreUtils.PhoneAppInforBean> appNameList = new ArrayList<>();
                            Map<String, ScoreUtils.PhoneAppInforBean> map = ScoreUtils.getAllApp(context);
                            for (int i = 0; i < list.size(); i++) {
                                Iterator it = map.keySet().iterator();
                                while (it.hasNext()) {
                                    String x = (String) it.next();
                                    if (x.equals(list.get(i))) {
                                        appNameList.add(map.get(list.get(i)));
                                    }
                                }
                            }
                            // The fragment may have been detached while the background work ran.
                            // With no activity, nothing is shown.
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // The popup must be built on the UI thread. With no matching market
                            // the flow goes straight to the web rating page.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (appNameList != null) {
                                        if (appNameList.size() != 0) {
                                            new TMAppSotreListBottomPop(context).initView(appNameList, new TMAppSotreListBottomPop.AppStoreListBottomPopItemClickListener() {
                                                @Override
                                                public void click(String packageName) {
                                                    // Tries to open this app's detail page in the chosen
                                                    // market. A false return falls back to the web
                                                    // rating page.
                                                    if (!ScoreUtils.launchAppDetail(context, "com.dortefen.jiansport", packageName)) {
                                                        webPingfen();
                                                    }
                                                }
                                            }).settitleText("请选择商店").showPop(bigRl);
                                        } else {
                                            webPingfen();
                                        }
                                    } else {
                                        webPingfen();
                                    }
                                }
                            });

                        }
                    });


                    break;
                case R.id.mine_f_set_rl://设置
                    MobclickAgent.onEvent(context, "My_GoTo_Set");
                    Intent iset = new Intent(context, TMSetActivity.class);
                    iset.putExtra("Para_UmPage_Stat_Str", "My_GoTo_Set");
                    startActivity(iset);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_logout_text://退出登录
                    // The logout dialog does nothing until confirmed. On yes, the logout request
                    // is sent with no listener, so its outcome is not awaited. The local store is
                    // cleared before the broadcast is sent and the login page is opened.
                    TMSystemDialog dialog = new TMSystemDialog(getContext(), getResources().getString(R.string.system_dialog_title), "确认退出登录?", "确定");
                    dialog.setAffirmClickListener(new TMSystemDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            MobclickAgent.onEvent(context, "Set_Login_Out");
                            MobclickAgent.onEvent(context, "Login_Out");
                            presenter.getLogOut(TMUserInfor.getInstance().getUserId(), null);
                            TMShareSqlUtils tmsp = TMShareSqlUtils.getIntance(context);
                            tmsp.cancleShareSql();
                            Intent intent = new Intent();
                            // The logout action is broadcast so any receiver registered for it
                            // elsewhere can react to logout.
                            intent.setAction("Action_Mine_Exit_Login_Click");
                            context.sendBroadcast(intent);
                            Intent intent2 = new Intent(context, TMLoginActivity.class);
                            intent2.putExtra("Para_Page_Type", "Login_type_nomarl");
                            context.startActivity(intent2);
                            TMPageAnimUtils.skipFromBottom(((Activity) context));
                        }
                    }).show();
                    break;
                case R.id.mine_f_qiandao_ll://签到
                    MobclickAgent.onEvent(context, "Sign_Sign");
                    // The sign-in page uses getActivity() and enters with a from-top transition
                    // instead of the default one.
                    startActivity(new Intent(getActivity(), TMQianDaoActivity.class));
                    TMPageAnimUtils.skipFromTop(getActivity());
                    break;
                case R.id.tab_mine_to_mine_detail_rl://详细信息
                    startActivity(new Intent(context, TMModificationInforActivity.class));
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_help_you_do_ll://帮你做
                    MobclickAgent.onEvent(context, "My_GoTo_Help");
                    Intent intent13 = new Intent(context, TMHelpYouDoActivity.class);
                    intent13.putExtra("Para_UmPage_Stat_Str", "My_GoTo_Help");
                    startActivity(intent13);
                    TMPageAnimUtils.skipDefailAnim(((Activity) context));
                    break;
                case R.id.mine_f_release_text://发布
                    MobclickAgent.onEvent(context, "My_GoTo_FaBu");
                    // A user id of "0" sends the user to the normal login page instead of the
                    // release entrance. Both targets use the from-bottom transition.
                    if (getUserId(context).equals("0"))//未登录
                    {
                        Intent login = new Intent(context, TMLoginActivity.class);
                        login.putExtra("Para_Page_Type", "Login_type_nomarl");
                        startActivity(login);
                        TMPageAnimUtils.skipFromBottom((Activity) context);
                        break;
                    }
                    startActivity(new Intent(context, TMFaBuEntranceActivity.class));
                    TMPageAnimUtils.skipFromBottom((Activity) context);
                    break;
            }
        }
    }

    /**
     * Rating fallback that opens the fixed rating URL in the in-app web activity with page type
     * "0". The rating flow calls it when no market is found or when launching the chosen market
     * fails.
     */
    public void webPingfen() {
        Intent intent = new Intent(context, TMOtherX5WebActivity.class);
        intent.putExtra("Para_Page_Type", "0");
        intent.putExtra("Para_Web_Url", JianDongUrl);
        intent.putExtra("Para_Page_Title", "评分");
        startActivity(intent);
        TMPageAnimUtils.skipDefailAnim((Activity) context);
    }

    /**
     * Checked in initView before a blurred cover URL is built. initView sets it back to true on
     * every pass.
     */
    boolean isSetCoverImg = true;

    /**
     * The foreground flag must be set before initView, so that callbacks from the request started
     * there are allowed to write views. The page name passed to umPageResume matches the one given
     * to umPagePause.
     */
    @Override
    public void onResume() {
        super.onResume();
        isCunZai = true;
        initView();
        umPageResume("TabBar_GoTo_My");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clearing the flag makes pending profile responses and step pushes skip view updates until
     * the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isCunZai = false;
        umPagePause("TabBar_GoTo_My");
    }

    /**
     * Title alpha is the scroll offset divided by the maximum height. With a maximum of 80 px, y =
     * 40 gives 0.5. Below 5 px the bar is hidden regardless of alpha. At or past the maximum,
     * alpha is clamped to 1; for example, y = 200 would otherwise give 2.5.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        float percent = y / titleScrollAnimMaxHeight;
        goneTitleRl.setAlpha(percent);

        if (y < 5) {
            goneTitleRl.setVisibility(View.GONE);
        } else {
            goneTitleRl.setVisibility(View.VISIBLE);
        }
        if (y >= titleScrollAnimMaxHeight) {
            goneTitleRl.setAlpha(1.0f);
        }
    }


}
