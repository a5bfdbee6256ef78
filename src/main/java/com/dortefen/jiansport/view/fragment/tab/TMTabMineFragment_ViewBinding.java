/*
 * Connects the views of the fragment's "mine" tab layout to fields of a TMTabMineFragment and
 * sends clicks on many of them to its single handler tabMineFClick. The constructor looks up each
 * view in the given root by id, checks it against the field's type and stores it on the fragment.
 * For clickable views it also keeps its own reference and attaches a debouncing listener. unbind
 * undoes all of that: it nulls the fragment's fields, detaches every listener and drops its own
 * references. The binding is meant to be used as construct once, then unbind once; a second unbind
 * throws.
 */
package com.dortefen.jiansport.view.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.other.TMRoundImageView;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release its views
 * through the single unbind call.
 */
public class TMTabMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null as its only
   * "already cleared" marker.
   */
  private TMTabMineFragment target;

  /**
   * Each of these private View fields keeps exactly one view that received a click listener in the
   * constructor, so unbind can detach it later; views that are only assigned to fragment fields
   * get no such copy.
   */
  private View view2131757153;

  private View view2131756537;

  private View view2131756542;

  private View view2131756523;

  private View view2131756535;

  private View view2131756534;

  private View view2131757167;

  private View view2131757170;

  private View view2131756528;

  private View view2131756539;

  private View view2131756540;

  private View view2131756541;

  private View view2131757156;

  private View view2131757163;

  private View view2131756538;

  private View view2131756524;

  private View view2131756529;

  private View view2131757173;

  private View view2131756536;

  private View view2131756532;

  private View view2131756525;

  private View view2131756543;

  private View view2131756533;

  private View view2131757162;

  private View view2131756527;

  private View view2131756531;

  @UiThread
  public TMTabMineFragment_ViewBinding(final TMTabMineFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw View between lookup and cast, so the same
    // instance ends up in the fragment field, the private field and the listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted description if the id is
    // absent under source or the view is not a TextView. A layout change therefore shows up here
    // at bind time rather than as a null later.
    target.gradeText2 = Utils.findRequiredViewAsType(source, R.id.mine_f_jian_sport_daren_vip_grade_text2, "field 'gradeText2'", TextView.class);
    target.protraitImg = Utils.findRequiredViewAsType(source, R.id.mine_f_protart_img, "field 'protraitImg'", ImageView.class);
    target.qianDaoText = Utils.findRequiredViewAsType(source, R.id.mine_f_qiandao_text, "field 'qianDaoText'", TextView.class);
    // Clickable views use a two-step form: one findRequiredView lookup, then castView with the
    // same id. One lookup serves both the field and the listener, and the description names both,
    // so an error points at each use.
    view = Utils.findRequiredView(source, R.id.mine_f_qiandao_ll, "field 'qianDaoLl' and method 'tabMineFClick'");
    target.qianDaoLl = Utils.castView(view, R.id.mine_f_qiandao_ll, "field 'qianDaoLl'", LinearLayout.class);
    // Kept so unbind can clear this listener; without it the view would keep referencing the
    // listener, which captures target.
    view2131757153 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while a flag shared by every such
    // listener is off. The flag is switched off on each accepted click and back on by a task
    // posted to the view. So if two rows here are tapped before that task runs, only the first
    // reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same method, and the clicked view p0
        // is the only thing telling the handler which row was tapped.
        target.tabMineFClick(p0);
      }
    });
    // Display-only views such as this one get a typed fragment field but no listener and no
    // private copy.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.mine_name_text, "field 'nameText'", TextView.class);
    target.xiugaiText = Utils.findRequiredViewAsType(source, R.id.mine_f_xiugai_text, "field 'xiugaiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_f_baomingka_rl, "field 'baoMingKaRl' and method 'tabMineFClick'");
    target.baoMingKaRl = Utils.castView(view, R.id.mine_f_baomingka_rl, "field 'baoMingKaRl'", RelativeLayout.class);
    view2131756537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_set_rl, "field 'setRl' and method 'tabMineFClick'");
    target.setRl = Utils.castView(view, R.id.mine_f_set_rl, "field 'setRl'", RelativeLayout.class);
    view2131756542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_qianbao_rl, "field 'qianBaoRl' and method 'tabMineFClick'");
    target.qianBaoRl = Utils.castView(view, R.id.mine_f_qianbao_rl, "field 'qianBaoRl'", RelativeLayout.class);
    view2131756523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_attention_rl, "field 'attentionRl' and method 'tabMineFClick'");
    target.attentionRl = Utils.castView(view, R.id.mine_f_attention_rl, "field 'attentionRl'", RelativeLayout.class);
    view2131756535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_mine_award_list_rl, "field 'awardListRl' and method 'tabMineFClick'");
    target.awardListRl = Utils.castView(view, R.id.mine_f_mine_award_list_rl, "field 'awardListRl'", RelativeLayout.class);
    view2131756534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    // Same pattern as above; the quoted field name is used only in error messages, while the id
    // decides which view is bound.
    view = Utils.findRequiredView(source, R.id.mine_f_sprot_bushu_ll, "field 'sportBuShuLl' and method 'tabMineFClick'");
    target.sportBuShuLl = Utils.castView(view, R.id.mine_f_sprot_bushu_ll, "field 'sportBuShuLl'", LinearLayout.class);
    view2131757167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_message_center_rl, "field 'messageRl' and method 'tabMineFClick'");
    target.messageRl = Utils.castView(view, R.id.mine_f_message_center_rl, "field 'messageRl'", RelativeLayout.class);
    view2131757170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_release_verify_rl, "field 'releaseVerifyRl' and method 'tabMineFClick'");
    target.releaseVerifyRl = Utils.castView(view, R.id.mine_f_release_verify_rl, "field 'releaseVerifyRl'", RelativeLayout.class);
    view2131756528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_wenti_rl, "field 'wenTiRl' and method 'tabMineFClick'");
    target.wenTiRl = Utils.castView(view, R.id.mine_f_wenti_rl, "field 'wenTiRl'", RelativeLayout.class);
    view2131756539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_kefu_rl, "field 'keFuRl' and method 'tabMineFClick'");
    target.keFuRl = Utils.castView(view, R.id.mine_f_kefu_rl, "field 'keFuRl'", RelativeLayout.class);
    view2131756540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_pingfen_rl, "field 'pingFenRl' and method 'tabMineFClick'");
    target.pingFenRl = Utils.castView(view, R.id.mine_f_pingfen_rl, "field 'pingFenRl'", RelativeLayout.class);
    view2131756541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_xiugai_ll, "field 'xiuGaiLl' and method 'tabMineFClick'");
    target.xiuGaiLl = Utils.castView(view, R.id.mine_f_xiugai_ll, "field 'xiuGaiLl'", LinearLayout.class);
    view2131757156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    // These fields are looked up and cast in one call because nothing else needs the raw View.
    target.loginFangShiText = Utils.findRequiredViewAsType(source, R.id.mine_f_login_fangshi_text, "field 'loginFangShiText'", TextView.class);
    target.unReadNumText = Utils.findRequiredViewAsType(source, R.id.mine_f_message_unread_num_text, "field 'unReadNumText'", TextView.class);
    // The outer RelativeLayout is bound for the fragment's own use only; it gets no listener, so
    // taps on it do not reach tabMineFClick.
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.tab_mine_big_rl, "field 'bigRl'", RelativeLayout.class);
    // The id ends in _ll and the view is cast to LinearLayout, so the layout must declare it as a
    // LinearLayout or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.mine_f_help_you_do_ll, "field 'helpYouDoRl' and method 'tabMineFClick'");
    target.helpYouDoRl = Utils.castView(view, R.id.mine_f_help_you_do_ll, "field 'helpYouDoRl'", LinearLayout.class);
    view2131757163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    // Typed as the project's TMScrollChangeListenerScrollView, so the layout must use that class
    // for this id; a plain ScrollView would fail the type check here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.mine_f_scroll_view, "field 'scrollView'", TMScrollChangeListenerScrollView.class);
    target.goneTitleRl = Utils.findRequiredViewAsType(source, R.id.mine_f_title_gone_rl, "field 'goneTitleRl'", RelativeLayout.class);
    target.messageCenterText = Utils.findRequiredViewAsType(source, R.id.mine_f_message_center_text, "field 'messageCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_f_shopp_rl, "field 'shopRl' and method 'tabMineFClick'");
    target.shopRl = Utils.castView(view, R.id.mine_f_shopp_rl, "field 'shopRl'", RelativeLayout.class);
    view2131756538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_var_rl, "field 'varRl' and method 'tabMineFClick'");
    target.varRl = Utils.castView(view, R.id.mine_f_var_rl, "field 'varRl'", RelativeLayout.class);
    view2131756524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_release_activity_rl, "field 'mineReleaseActivityRl' and method 'tabMineFClick'");
    target.mineReleaseActivityRl = Utils.castView(view, R.id.mine_f_release_activity_rl, "field 'mineReleaseActivityRl'", RelativeLayout.class);
    view2131756529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    // This layout is bound without a listener, unlike its neighbouring rows; clicks on it are not
    // forwarded to tabMineFClick.
    target.jianSportDaRenRl = Utils.findRequiredViewAsType(source, R.id.mine_f_jian_sport_daren_rl, "field 'jianSportDaRenRl'", RelativeLayout.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.mine_f_money_text, "field 'moneyText'", TextView.class);
    target.varText = Utils.findRequiredViewAsType(source, R.id.mine_f_var_text, "field 'varText'", TextView.class);
    target.riQiText = Utils.findRequiredViewAsType(source, R.id.mine_f_qiandao_riqi_text, "field 'riQiText'", TextView.class);
    // The field is declared as a plain View, so findRequiredView is enough and no castView type
    // check applies.
    target.releaseActivityHorView = Utils.findRequiredView(source, R.id.mine_f_release_activity_hor_view, "field 'releaseActivityHorView'");
    // A TextView, not a layout row, is clickable here; it still goes through the same debounced
    // listener and handler as the rows.
    view = Utils.findRequiredView(source, R.id.mine_f_release_text, "field 'releaseText' and method 'tabMineFClick'");
    target.releaseText = Utils.castView(view, R.id.mine_f_release_text, "field 'releaseText'", TextView.class);
    view2131757173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_collect_rl, "field 'mineCollectRl' and method 'tabMineFClick'");
    target.mineCollectRl = Utils.castView(view, R.id.mine_f_collect_rl, "field 'mineCollectRl'", RelativeLayout.class);
    view2131756536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_mine_class_list_rl, "field 'mineClassRl' and method 'tabMineFClick'");
    target.mineClassRl = Utils.castView(view, R.id.mine_f_mine_class_list_rl, "field 'mineClassRl'", RelativeLayout.class);
    view2131756532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    // Although the field name ends in Rl, the cast is to LinearLayout, so the view with this id
    // must be a LinearLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.mine_f_mine_coach_ll, "field 'mineCoachRl' and method 'tabMineFClick'");
    target.mineCoachRl = Utils.castView(view, R.id.mine_f_mine_coach_ll, "field 'mineCoachRl'", LinearLayout.class);
    view2131756525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    // Looked up right after the coach row and bound without a listener, so only the row, not this
    // text, forwards clicks.
    target.coachText = Utils.findRequiredViewAsType(source, R.id.mine_f_mine_coach_text, "field 'coachText'", TextView.class);
    // The logout text is clickable through the shared handler; because the debounce flag is
    // shared, a fast second tap on it or any other row is dropped.
    view = Utils.findRequiredView(source, R.id.mine_logout_text, "field 'logoutText' and method 'tabMineFClick'");
    target.logoutText = Utils.castView(view, R.id.mine_logout_text, "field 'logoutText'", TextView.class);
    view2131756543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    target.sportStepText = Utils.findRequiredViewAsType(source, R.id.mine_f_sprot_step_text, "field 'sportStepText'", TextView.class);
    target.sportStepText2 = Utils.findRequiredViewAsType(source, R.id.mine_f_sprot_step_text2, "field 'sportStepText2'", TextView.class);
    target.cuText1 = Utils.findRequiredViewAsType(source, R.id.mine_f_money_text2, "field 'cuText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_f_mine_kaquan_list_rl, "field 'mineKaQuanRl' and method 'tabMineFClick'");
    target.mineKaQuanRl = Utils.castView(view, R.id.mine_f_mine_kaquan_list_rl, "field 'mineKaQuanRl'", RelativeLayout.class);
    view2131756533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_to_mine_detail_rl, "field 'toMineDetailRl' and method 'tabMineFClick'");
    target.toMineDetailRl = Utils.castView(view, R.id.tab_mine_to_mine_detail_rl, "field 'toMineDetailRl'", RelativeLayout.class);
    view2131757162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    // Typed as the project's TMRoundImageView, so the layout must declare that view class for this
    // id or the cast check throws.
    target.gonePortraitImg = Utils.findRequiredViewAsType(source, R.id.tab_mine_gone_mine_protrait_img, "field 'gonePortraitImg'", TMRoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_mine_duihuan_kaquan_ll, "field 'duiHuanKaQuanLl' and method 'tabMineFClick'");
    target.duiHuanKaQuanLl = Utils.castView(view, R.id.tab_mine_duihuan_kaquan_ll, "field 'duiHuanKaQuanLl'", LinearLayout.class);
    view2131756527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
    // This view has a listener but no fragment field, so the description names only the method.
    // The private field below is then the sole reference this binding keeps, and unbind needs it
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.mine_f_ding_dan_rl, "method 'tabMineFClick'");
    view2131756531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabMineFClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fragment's fields can still be cleared after this.target is
    // nulled on the next lines.
    TMTabMineFragment target = this.target;
    // A second unbind, or one after a failed cleanup, throws rather than silently doing nothing,
    // since target is already null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as used, so the check above catches any later
    // call.
    this.target = null;

    // After this block any fragment code that reads these fields gets null. The fragment must
    // therefore not touch its bound views once unbind has run, for example after its view has been
    // destroyed.
    target.gradeText2 = null;
    target.protraitImg = null;
    target.qianDaoText = null;
    target.qianDaoLl = null;
    target.nameText = null;
    target.xiugaiText = null;
    target.baoMingKaRl = null;
    target.setRl = null;
    target.qianBaoRl = null;
    target.attentionRl = null;
    target.awardListRl = null;
    target.sportBuShuLl = null;
    target.messageRl = null;
    target.releaseVerifyRl = null;
    target.wenTiRl = null;
    target.keFuRl = null;
    target.pingFenRl = null;
    target.xiuGaiLl = null;
    target.loginFangShiText = null;
    target.unReadNumText = null;
    target.bigRl = null;
    target.helpYouDoRl = null;
    target.scrollView = null;
    target.goneTitleRl = null;
    target.messageCenterText = null;
    target.shopRl = null;
    target.varRl = null;
    target.mineReleaseActivityRl = null;
    target.jianSportDaRenRl = null;
    target.moneyText = null;
    target.varText = null;
    target.riQiText = null;
    target.releaseActivityHorView = null;
    target.releaseText = null;
    target.mineCollectRl = null;
    target.mineClassRl = null;
    target.mineCoachRl = null;
    target.coachText = null;
    target.logoutText = null;
    target.sportStepText = null;
    target.sportStepText2 = null;
    target.cuText1 = null;
    target.mineKaQuanRl = null;
    target.toMineDetailRl = null;
    target.gonePortraitImg = null;
    // The order row has no fragment field, so it appears only in the listener cleanup below.
    target.duiHuanKaQuanLl = null;

    // Each private view is dereferenced without a null check. That holds because the constructor
    // either assigns all of them or throws before an instance exists, so unbind can only run on a
    // fully bound object.
    view2131757153.setOnClickListener(null);
    // Nulling the private field after removing the listener drops this binding's last hold on the
    // view, so the view tree can be released even if this object lives on.
    view2131757153 = null;
    view2131756537.setOnClickListener(null);
    view2131756537 = null;
    view2131756542.setOnClickListener(null);
    view2131756542 = null;
    view2131756523.setOnClickListener(null);
    view2131756523 = null;
    view2131756535.setOnClickListener(null);
    view2131756535 = null;
    view2131756534.setOnClickListener(null);
    view2131756534 = null;
    view2131757167.setOnClickListener(null);
    view2131757167 = null;
    view2131757170.setOnClickListener(null);
    view2131757170 = null;
    view2131756528.setOnClickListener(null);
    view2131756528 = null;
    view2131756539.setOnClickListener(null);
    view2131756539 = null;
    view2131756540.setOnClickListener(null);
    view2131756540 = null;
    view2131756541.setOnClickListener(null);
    view2131756541 = null;
    view2131757156.setOnClickListener(null);
    view2131757156 = null;
    view2131757163.setOnClickListener(null);
    view2131757163 = null;
    view2131756538.setOnClickListener(null);
    view2131756538 = null;
    view2131756524.setOnClickListener(null);
    view2131756524 = null;
    view2131756529.setOnClickListener(null);
    view2131756529 = null;
    view2131757173.setOnClickListener(null);
    view2131757173 = null;
    view2131756536.setOnClickListener(null);
    view2131756536 = null;
    view2131756532.setOnClickListener(null);
    view2131756532 = null;
    view2131756525.setOnClickListener(null);
    view2131756525 = null;
    view2131756543.setOnClickListener(null);
    view2131756543 = null;
    view2131756533.setOnClickListener(null);
    view2131756533 = null;
    view2131757162.setOnClickListener(null);
    view2131757162 = null;
    view2131756527.setOnClickListener(null);
    view2131756527 = null;
    // The order row, bound only for its click, is released the same way as the rows that also have
    // fields.
    view2131756531.setOnClickListener(null);
    view2131756531 = null;
  }
}
