/*
 * Shows the user's master-level page, which covers the grade, the progress toward the next grade,
 * a banner and a list of offers, and opens detail pages from its buttons. getBasePresenter creates
 * the presenter, and initView then fires three requests whose answers come back through
 * getMasterLevelDetails, getScrollImgByShowTypeList and getCouponList. The grade from the first
 * answer is stored in userVipGrade and passed as a string extra by most of the click targets, so
 * clicks made before that answer send "0". A scroll listener fades a collapsed title bar in as the
 * page scrolls and switches the title and back icons between light and dark.
 */
package com.dortefen.jiansport.view.daRen;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.base.TMAppConfig;
import com.dortefen.jiansport.base.TMBaseActivity;
import com.dortefen.jiansport.base.TMBasePresenter;
import com.dortefen.jiansport.expand.other.TMSystemDialog;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenVipProgressView;
import com.dortefen.jiansport.expand.view.shop.TMShopInforRecycler;
import com.dortefen.jiansport.presenter.TMJianSportDaRenPresenter;
import com.dortefen.jiansport.utils.TMPageAnimUtils;
import com.dortefen.jiansport.utils.Utils;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;
import com.dortefen.jiansport.view.IView.ITMJianSportDaRenView;
import com.dortefen.jiansport.view.activity.web.TMOtherX5WebActivity;
import com.dortefen.jiansport.vo.TMLunBoVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenUpGradeProgressVo;
import com.dortefen.jiansport.vo.daRen.TMDaRenVipDetailVo;
import com.dortefen.jiansport.vo.shop.TMShoppingVo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TMDaRenActivity extends TMBaseActivity
    implements TMScrollChangeListenerScrollView.TMScrollViewScrollChangeListener,
    ITMJianSportDaRenView
{
  @BindView(R.id.jian_sport_daren_top_bk_rl)
  RelativeLayout topBkRl;
  @BindView(R.id.jian_sport_daren_back_rl)
  RelativeLayout backRl;
  @BindView(R.id.jian_sport_daren_back_text)
  TextView backText;
  @BindView(R.id.jian_sport_daren_vip_grade_text)
  TextView gradeIconText;
  @BindView(R.id.jian_sport_daren_progress_view1)
  TMDaRenVipProgressView progressView1;
  @BindView(R.id.jian_sport_daren_progress_view2)
  TMDaRenVipProgressView progressView2;
  @BindView(R.id.jian_sport_daren_release_activity_text)
  TextView releaseActivityText;
  @BindView(R.id.jian_sport_daren_release_wenzhang_text)
  TextView releaseWenZhangText;
  @BindView(R.id.jian_sport_daren_app_neice)
  TextView appNeiCeText;
  @BindView(R.id.sport_daren_lunbo_view)
  TMLunBoBannerItemView banner;
  @BindView(R.id.jian_sport_daren_scroll_view)
  TMScrollChangeListenerScrollView scrollView;
  @BindView(R.id.sport_daren_shop_recycler)
  TMShopInforRecycler recycler;

  /**
   * The collapsed title bar whose alpha and visibility onScrollChanged drives.
   */
  @BindView(R.id.sport_daren_title_gone_rl)
  RelativeLayout goneTitleRl;
  @BindView(R.id.jian_sport_daren_title_text)
  TextView titleText;
  @BindView(R.id.jian_sport_daren_dengji_guize)
  TextView guizeText;
  @BindView(R.id.jian_daren_more_quanyi_ll)
  LinearLayout moreQuanYiLl;
  @BindView(R.id.jian_daren_tuijian_rl)
  RelativeLayout tuiJianRl;

  @BindView(R.id.jian_sport_daren_progress_explain_text)
  TextView daRenProgressExplainText;
  @BindView(R.id.daren_cu_text1)
  TextView cuText1;
  @BindView(R.id.daren_cu_text2)
  TextView cuText2;
  @BindView(R.id.daren_cu_text3)
  TextView cuText3;
  @BindView(R.id.daren_cu_text4)
  TextView cuText4;

  /**
   * Scroll distance in pixels at which the collapsed title reaches full opacity; it is read from a
   * dimension resource in initView.
   */
  private float titleScrollAnimMaxHeight;

  /**
   * Set only in getBasePresenter, so that method must run before initView calls through this
   * field.
   */
  private TMJianSportDaRenPresenter itemPresenter;
  /**
   * Master grade parsed from the details response; it stays 0 until that response arrives.
   */
  int userVipGrade = 0;

  @Override
  public int getLayoutResId() {
    return R.layout.tm_jian_sport_da_ren_activity;
  }

  /**
   * Each annotated view routes here, and the switch selects the action by view id. Every branch
   * except back logs an analytics event before it starts the next page.
   */
  @OnClick({R.id.jian_daren_tuijian_rl, R.id.jian_sport_daren_release_activity_text,
      R.id.jian_sport_daren_release_wenzhang_text, R.id.jian_sport_daren_app_neice,
      R.id.jian_daren_more_quanyi_ll, R.id.jian_sport_daren_back_rl,
      R.id.jian_sport_daren_dengji_guize})
  public void JianSpportDaRenActivityClick(View view) {
    switch (view.getId()) {
      case R.id.jian_sport_daren_back_rl:
        finish();
        // The exit animation is applied after finish so that the closing transition replaces the
        // default one.
        TMPageAnimUtils.finishDefailAnim(this);
        break;
      case R.id.jian_daren_tuijian_rl:{
        MobclickAgent.onEvent(this, "DaRen_Recommend_DaRen");
        Intent tuiJianIntent = new Intent(TMDaRenActivity.this, TMTuiJianDaRenActivity.class);
        // Opened from here in the PageType_His mode; the eligibility dialog in
        // getMasterLevelDetails opens the same page in PageType_Mine mode instead.
        tuiJianIntent.putExtra("Para_Page_Type", TMTuiJianDaRenActivity.PageType_His);
        startActivity(tuiJianIntent);
        TMPageAnimUtils.skipDefailAnim(TMDaRenActivity.this);
        break;
      }
      case R.id.jian_sport_daren_release_activity_text: {
        MobclickAgent.onEvent(TMDaRenActivity.this, "DaRen_FaBu_Activity");
        Intent varIntroduceIntent =
            new Intent(TMDaRenActivity.this, TMOtherX5WebActivity.class);
        varIntroduceIntent.putExtra("Para_Page_Type", "0");// 网页显示
        varIntroduceIntent.putExtra("Para_User_Vip_Type", Integer.toString(userVipGrade));
        varIntroduceIntent
            .putExtra("Para_Web_Url", TMAppConfig.getInstance().getReleaseActivityIntroduce());
        varIntroduceIntent.putExtra("Para_Page_Title", "");// 显示的标题
        // The three web introduction pages differ only in URL, title and this integer extra, which
        // is 8 here, 9 for articles and 7 for the in-app test.
        varIntroduceIntent.putExtra("Para_TeQuan_Introduce",
            Integer.toString(8));

        startActivity(varIntroduceIntent);
        TMPageAnimUtils.skipDefailAnim(TMDaRenActivity.this);
        break;
      }
      case R.id.jian_sport_daren_release_wenzhang_text: {
        MobclickAgent.onEvent(TMDaRenActivity.this, "DaRen_FaBu_WenZhang");
        Intent varIntroduceIntent =
            new Intent(TMDaRenActivity.this, TMOtherX5WebActivity.class);
        varIntroduceIntent.putExtra("Para_Page_Type", "0");// 网页显示
        varIntroduceIntent.putExtra("Para_User_Vip_Type", Integer.toString(userVipGrade));
        varIntroduceIntent
            .putExtra("Para_Web_Url", TMAppConfig.getInstance().getReleaseArticelIntroduce());
        varIntroduceIntent.putExtra("Para_Page_Title", "");// 显示的标题
        varIntroduceIntent.putExtra("Para_TeQuan_Introduce",
            Integer.toString(9));

        startActivity(varIntroduceIntent);
        TMPageAnimUtils.skipDefailAnim(TMDaRenActivity.this);
        break;
      }
      case R.id.jian_sport_daren_app_neice: {
        MobclickAgent.onEvent(TMDaRenActivity.this, "DaRen_App_Test");
        Intent varIntroduceIntent =
            new Intent(TMDaRenActivity.this, TMOtherX5WebActivity.class);
        varIntroduceIntent.putExtra("Para_Page_Type", "0");// 网页显示
        varIntroduceIntent.putExtra("Para_Web_Url", TMAppConfig.getInstance().getAppNeiCelIntroduce());
        varIntroduceIntent.putExtra("Para_Page_Title", "APP内测资格");// 显示的标题
        varIntroduceIntent.putExtra("Para_TeQuan_Introduce",
            Integer.toString(7));
        varIntroduceIntent.putExtra("Para_User_Vip_Type", Integer.toString(userVipGrade));

        startActivity(varIntroduceIntent);
        TMPageAnimUtils.skipDefailAnim(TMDaRenActivity.this);
        break;
      }
      case R.id.jian_daren_more_quanyi_ll: {
        MobclickAgent.onEvent(TMDaRenActivity.this, "DaRen_More");
        Intent intent = new Intent(TMDaRenActivity.this, TMDaRenTeQuanActivity.class);
        intent.putExtra("Para_User_Vip_Type", Integer.toString(userVipGrade));
        startActivity(intent);
        TMPageAnimUtils.skipDefailAnim(TMDaRenActivity.this);
        break;
      }
      case R.id.jian_sport_daren_dengji_guize: {
        MobclickAgent.onEvent(TMDaRenActivity.this, "DaRen_Grade_Rule");
        // The rule page sends neither the grade nor the Para_TeQuan_Introduce extra, unlike the
        // other web pages opened from this handler.
        Intent ruleIntent = new Intent(TMDaRenActivity.this, TMOtherX5WebActivity.class);
        ruleIntent.putExtra("Para_Page_Type", "0");// 网页显示
        ruleIntent.putExtra("Para_Web_Url",
            TMAppConfig.getInstance().getGradeRulIntroduce());
        ruleIntent.putExtra("Para_Page_Title", "等级规则");
        startActivity(ruleIntent);
        TMPageAnimUtils.skipDefailAnim(TMDaRenActivity.this);
        break;
      }
    }
  }

  @Override
  public void initView() {
    // The requests are asynchronous, and each result is delivered to the view method of the same
    // name further down.
    itemPresenter.getMasterLevelDetails(getUserId_2());
    itemPresenter.getScrollImgByShowTypeList();
    itemPresenter.getCouponList("3", null);
    scrollView.setTMScrollViewScrollChangeListener(this);
    // getDimension converts the resource to pixels. At a density of 2.0, 212dip gives 424, so the
    // title fades in over 424 px of scroll.
    titleScrollAnimMaxHeight = getResources().getDimension(R.dimen.dimen_212_dip);
    // The offer list is static on this page, so pull-to-refresh, load-more and the failure view
    // are all turned off.
    recycler.setEnableRefresh(false).setEnableLoadMore(false).setFailViewIsShow(false);
    Utils.textOverStriking(cuText1);
    Utils.textOverStriking(cuText2);
    Utils.textOverStriking(cuText3);
    Utils.textOverStriking(cuText4);
  }

  @Override
  public boolean isAddTopView() {
    return false;
  }

  @Override
  public TMBasePresenter getBasePresenter() {
    itemPresenter = new TMJianSportDaRenPresenter(this);
    return itemPresenter;
  }

  @Override
  public boolean isPuch() {
    return false;
  }

  @Override
  public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
    // The ratio of scroll offset to the fade height. With the 424 px example, y = 106 gives 0.25,
    // y = 212 gives 0.5, and y = 636 gives 1.5, which the check below caps at 1.0.
    float touMingDu = y / titleScrollAnimMaxHeight;
    goneTitleRl.setAlpha(touMingDu);

    // Below 5 px the bar is hidden entirely, even though the alpha would already be near 0, for
    // example 3/424 ≈ 0.007.
    if (y < 5) {
      goneTitleRl.setVisibility(View.GONE);
    } else {
      goneTitleRl.setVisibility(View.VISIBLE);
    }

    if (y >= titleScrollAnimMaxHeight) {
      goneTitleRl.setAlpha(1.0f);
    }
    // The colour flips at half opacity. With the 424 px example, y = 212 gives 0.5, which selects
    // the dark title, dark back icon and dark rule text; anything less keeps the white versions.
    if (touMingDu >= 0.5) {
      titleText.setTextColor(getResources().getColor(R.color.c39414d));
      backText.setBackgroundResource(R.mipmap.back);
      guizeText.setTextColor(getResources().getColor(R.color.c39414d));
    } else {
      titleText.setTextColor(getResources().getColor(R.color.white));
      backText.setBackgroundResource(R.mipmap.back_write);
      guizeText.setTextColor(getResources().getColor(R.color.white));
    }
  }

  @Override
  public void getMasterLevelDetails(TMDaRenVipDetailVo tmDaRenVipDetailVo) {
    // getMasterLevel must be a decimal integer string, since parseInt throws NumberFormatException
    // on anything else; the progress values below have the same requirement.
    userVipGrade = Integer.parseInt(tmDaRenVipDetailVo.getMasterLevel());
    daRenProgressExplainText.setText(tmDaRenVipDetailVo.getMsg());
    // Grade 0 keeps the unselected header. The release and in-app-test buttons keep whatever
    // backgrounds the layout gave them, and only grades 1 to 3 swap in those icons.
    if (userVipGrade == 0) {
      topBkRl.setBackgroundResource(R.mipmap.daren_top_unselect_2_bk);
      List<TMDaRenUpGradeProgressVo> list = tmDaRenVipDetailVo.getTmResItemVOList();
      // both upgrade targets reached: offer to apply for master status
      if (list != null && list.size() >= 2 && Integer.parseInt(list.get(0).getValue()) >= Integer
          .parseInt(list.get(0).getMaxValue()) && Integer.parseInt(list.get(1).getValue()) >= Integer
          .parseInt(list.get(1).getMaxValue())) {
        // Shown only when both of the first two targets are met; the confirm button opens the
        // recommendation page in PageType_Mine mode. The check requires at least two items, so a
        // shorter list never shows the dialog.
        new TMSystemDialog(this, "温馨提示",
            "您已符合申请达人的条件喽，动动手指就可以哦", "确认").setAffirmClickListener(() -> {
          Intent tuiJianIntent = new Intent(TMDaRenActivity.this, TMTuiJianDaRenActivity.class);
          tuiJianIntent.putExtra("Para_Page_Type", TMTuiJianDaRenActivity.PageType_Mine);
          startActivity(tuiJianIntent);
          TMPageAnimUtils.skipDefailAnim(TMDaRenActivity.this);
        }).show();
      }
    } else {
      releaseActivityText.setBackgroundResource(R.mipmap.jian_daren_fanbu_icon);
      releaseWenZhangText.setBackgroundResource(R.mipmap.jian_daren_release_wenzhang);
      appNeiCeText.setBackgroundResource(R.mipmap.jian_daren_app_nei_ce);
      topBkRl.setBackgroundResource(R.mipmap.daren_top_select_2_bk);
      // Grades above 3 leave gradeIconText with its layout background.
      if (userVipGrade == 1) {
        gradeIconText.setBackgroundResource(R.mipmap.daren_vip1_liang_icon);
      } else if (userVipGrade == 2) {
        gradeIconText.setBackgroundResource(R.mipmap.daren_vip2_liang_icon);
      } else if (userVipGrade == 3) {
        gradeIconText.setBackgroundResource(R.mipmap.daren_vip3_liang_icon);
      }
    }
    // This list is read a second time for every grade, so the progress bars are filled whatever
    // the grade branch above did.
    List<TMDaRenUpGradeProgressVo> list = tmDaRenVipDetailVo.getTmResItemVOList();
    if (list != null) {
      if (list.size() > 0) {
        // The value is capped at the maximum so the bar never overfills. For value "12" and max
        // "10" it animates to 10, while value "7" and max "10" animates to 7; the max label always
        // shows the raw max string.
        int value = Integer.parseInt(list.get(0).getValue());
        if (Integer.parseInt(list.get(0).getValue()) > Integer
            .parseInt(list.get(0).getMaxValue())) {
          value = Integer.parseInt(list.get(0).getMaxValue());
        }
        progressView1.setMaxProgress(Integer.parseInt(list.get(0).getMaxValue()))
            .setTitle(list.get(0).getTitle()).setMaxStr(list.get(0).getMaxValue())
            .setMaxRes(R.mipmap.tm_jian_daren_progress_ok_icon)
            .setProgressWithAnimation(value);
      }
      // The second bar is filled only when there is a second item, so a one-item list leaves
      // progressView2 as the layout defines it.
      if (list.size() > 1) {
        int value = Integer.parseInt(list.get(1).getValue());
        if (Integer.parseInt(list.get(1).getValue()) > Integer
            .parseInt(list.get(1).getMaxValue())) {
          value = Integer.parseInt(list.get(1).getMaxValue());
        }
        progressView2.setMaxProgress(Integer.parseInt(list.get(1).getMaxValue()))
            .setTitle(list.get(1).getTitle()).setMaxStr(list.get(1).getMaxValue())
            .setMaxRes(R.mipmap.tm_jian_daren_progress_ok_icon)
            .setProgressWithAnimation(value);
      }
    }
  }

  @Override
  public void getScrollImgByShowTypeList(List<TMLunBoVo> vos) {
    // Every banner item is tagged with the canvas type "fromMaster" before it is handed over, so
    // vos must be non-null; an empty list starts a banner with no items.
    for (int i = 0; i < vos.size(); i++) {
      vos.get(i).setCanvesType("fromMaster");
    }
    banner.setSource(vos).startScroll();
  }

  @Override
  public void getCouponList(List<TMShoppingVo> vos) {
    // The two failure messages are set first and the data second, on the same recycler whose
    // failure view initView turned off.
    recycler.setFailStr("亲,没有相关精选权益", "浏览一下其他吧!").setData(vos);
  }
}
