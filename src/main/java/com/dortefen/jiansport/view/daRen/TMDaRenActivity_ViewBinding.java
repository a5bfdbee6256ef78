/*
 * Binds the views of TMDaRenActivity's layout to the activity's fields using ButterKnife's
 * helpers, and sends clicks on seven of those views to its JianSpportDaRenActivityClick method.
 * The two-argument constructor does every lookup against one root view. It keeps each clickable
 * view in a numbered field, and unbind later reads those same fields to detach the listeners
 * before it clears the activity's fields. The constructor needs the activity's content already in
 * place, because every lookup is required. unbind may run only once.
 */
package com.dortefen.jiansport.view.daRen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.other.TMScrollChangeListenerScrollView;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenVipProgressView;
import com.dortefen.jiansport.expand.view.shop.TMShopInforRecycler;
import com.dortefen.jiansport.vender.banner.banner.TMLunBoBannerItemView;

/**
 * target holds the bound activity and also serves as the bound/unbound flag: unbind nulls it, and
 * a null target makes a later unbind throw.
 */
public class TMDaRenActivity_ViewBinding implements Unbinder {
  private TMDaRenActivity target;

  /**
   * Each of these seven numbered fields keeps one view that received a click listener, so unbind
   * can remove that listener without looking the view up again; nothing else reads them.
   */
  private View view2131756282;

  private View view2131756269;

  private View view2131756274;

  private View view2131756284;

  private View view2131756271;

  private View view2131756272;

  private View view2131756273;

  /**
   * Binds against the window's decor view, so the lookups search the whole window; if this runs
   * before the activity's content is set, the first required lookup throws.
   */
  @UiThread
  public TMDaRenActivity_ViewBinding(TMDaRenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view whose class does not match the field, makes
   * ButterKnife throw with the quoted field description. A layout change that drops or retypes one
   * of these views therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public TMDaRenActivity_ViewBinding(final TMDaRenActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is fetched untyped, cast to its field's type,
    // kept in its numbered field and then given a listener.
    View view;
    target.progressView1 = Utils.findRequiredViewAsType(source, R.id.jian_sport_daren_progress_view1, "field 'progressView1'", TMDaRenVipProgressView.class);
    target.progressView2 = Utils.findRequiredViewAsType(source, R.id.jian_sport_daren_progress_view2, "field 'progressView2'", TMDaRenVipProgressView.class);
    view = Utils.findRequiredView(source, R.id.jian_sport_daren_back_rl, "field 'backRl' and method 'JianSpportDaRenActivityClick'");
    target.backRl = Utils.castView(view, R.id.jian_sport_daren_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756282 = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has reset it after
    // the previous one, so a quick double tap reaches the handler once. All seven listeners call
    // the same method, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JianSpportDaRenActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_daren_tuijian_rl, "field 'tuiJianRl' and method 'JianSpportDaRenActivityClick'");
    target.tuiJianRl = Utils.castView(view, R.id.jian_daren_tuijian_rl, "field 'tuiJianRl'", RelativeLayout.class);
    view2131756269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JianSpportDaRenActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_daren_more_quanyi_ll, "field 'moreQuanYiLl' and method 'JianSpportDaRenActivityClick'");
    target.moreQuanYiLl = Utils.castView(view, R.id.jian_daren_more_quanyi_ll, "field 'moreQuanYiLl'", LinearLayout.class);
    view2131756274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JianSpportDaRenActivityClick(p0);
      }
    });
    // Views with no click binding are fetched and cast in one step.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.jian_sport_daren_scroll_view, "field 'scrollView'", TMScrollChangeListenerScrollView.class);
    target.goneTitleRl = Utils.findRequiredViewAsType(source, R.id.sport_daren_title_gone_rl, "field 'goneTitleRl'", RelativeLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.jian_sport_daren_back_text, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.jian_sport_daren_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jian_sport_daren_dengji_guize, "field 'guizeText' and method 'JianSpportDaRenActivityClick'");
    target.guizeText = Utils.castView(view, R.id.jian_sport_daren_dengji_guize, "field 'guizeText'", TextView.class);
    view2131756284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JianSpportDaRenActivityClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.sport_daren_lunbo_view, "field 'banner'", TMLunBoBannerItemView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.sport_daren_shop_recycler, "field 'recycler'", TMShopInforRecycler.class);
    target.topBkRl = Utils.findRequiredViewAsType(source, R.id.jian_sport_daren_top_bk_rl, "field 'topBkRl'", RelativeLayout.class);
    target.gradeIconText = Utils.findRequiredViewAsType(source, R.id.jian_sport_daren_vip_grade_text, "field 'gradeIconText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jian_sport_daren_release_activity_text, "field 'releaseActivityText' and method 'JianSpportDaRenActivityClick'");
    target.releaseActivityText = Utils.castView(view, R.id.jian_sport_daren_release_activity_text, "field 'releaseActivityText'", TextView.class);
    view2131756271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JianSpportDaRenActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_sport_daren_release_wenzhang_text, "field 'releaseWenZhangText' and method 'JianSpportDaRenActivityClick'");
    target.releaseWenZhangText = Utils.castView(view, R.id.jian_sport_daren_release_wenzhang_text, "field 'releaseWenZhangText'", TextView.class);
    view2131756272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JianSpportDaRenActivityClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_sport_daren_app_neice, "field 'appNeiCeText' and method 'JianSpportDaRenActivityClick'");
    target.appNeiCeText = Utils.castView(view, R.id.jian_sport_daren_app_neice, "field 'appNeiCeText'", TextView.class);
    view2131756273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JianSpportDaRenActivityClick(p0);
      }
    });
    target.daRenProgressExplainText = Utils.findRequiredViewAsType(source, R.id.jian_sport_daren_progress_explain_text, "field 'daRenProgressExplainText'", TextView.class);
    target.cuText1 = Utils.findRequiredViewAsType(source, R.id.daren_cu_text1, "field 'cuText1'", TextView.class);
    target.cuText2 = Utils.findRequiredViewAsType(source, R.id.daren_cu_text2, "field 'cuText2'", TextView.class);
    target.cuText3 = Utils.findRequiredViewAsType(source, R.id.daren_cu_text3, "field 'cuText3'", TextView.class);
    target.cuText4 = Utils.findRequiredViewAsType(source, R.id.daren_cu_text4, "field 'cuText4'", TextView.class);
  }

  /**
   * Copies target into a local and nulls the field before clearing, so a second call fails the
   * null check and throws instead of clearing twice. The activity's view fields are cleared first,
   * then each stored clickable view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    TMDaRenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView1 = null;
    target.progressView2 = null;
    target.backRl = null;
    target.tuiJianRl = null;
    target.moreQuanYiLl = null;
    target.scrollView = null;
    target.goneTitleRl = null;
    target.backText = null;
    target.titleText = null;
    target.guizeText = null;
    target.banner = null;
    target.recycler = null;
    target.topBkRl = null;
    target.gradeIconText = null;
    target.releaseActivityText = null;
    target.releaseWenZhangText = null;
    target.appNeiCeText = null;
    target.daRenProgressExplainText = null;
    target.cuText1 = null;
    target.cuText2 = null;
    target.cuText3 = null;
    target.cuText4 = null;

    // Removing the listeners matters because each anonymous listener captured the activity through
    // the final target parameter; while a listener stays set, the view keeps the activity
    // reachable.
    view2131756282.setOnClickListener(null);
    view2131756282 = null;
    view2131756269.setOnClickListener(null);
    view2131756269 = null;
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
    view2131756284.setOnClickListener(null);
    view2131756284 = null;
    view2131756271.setOnClickListener(null);
    view2131756271 = null;
    view2131756272.setOnClickListener(null);
    view2131756272 = null;
    view2131756273.setOnClickListener(null);
    view2131756273 = null;
  }
}
