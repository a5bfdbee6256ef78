/*
 * Binds TMDaRenTeQuanActivity's recycler, back button, three tier tabs and header background to
 * its fields with ButterKnife helpers, and sends clicks on the back button and the three tabs to
 * jianSportDaRenTeQuanClick. The clickable views are kept in numbered fields so that unbind can
 * detach their listeners. unbind may be called once.
 */
package com.dortefen.jiansport.view.daRen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.daRen.TMJianSportDaRenTeQuanRecycler;

public class TMDaRenTeQuanActivity_ViewBinding implements Unbinder {
  private TMDaRenTeQuanActivity target;

  private View view2131756291;

  private View view2131756287;

  private View view2131756288;

  private View view2131756289;

  /**
   * Searches the whole window through its decor view, so the activity's content must already be
   * set or the first required lookup throws.
   */
  @UiThread
  public TMDaRenTeQuanActivity_ViewBinding(TMDaRenTeQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed: a missing id, or a view of another class, throws with the
   * quoted field description. All four listeners call the same method, which tells the views apart
   * by id.
   */
  @UiThread
  public TMDaRenTeQuanActivity_ViewBinding(final TMDaRenTeQuanActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.jian_daren_tequan_recycler, "field 'recycler'", TMJianSportDaRenTeQuanRecycler.class);
    view = Utils.findRequiredView(source, R.id.jian_daren_tequan_back_rl, "field 'backRl' and method 'jianSportDaRenTeQuanClick'");
    target.backRl = Utils.castView(view, R.id.jian_daren_tequan_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756291 = view;
    // The debouncing listener drops a tap that arrives before the main thread has reset it, so a
    // quick double tap on a tier tab reloads the list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianSportDaRenTeQuanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_daren_tequan_vip1_text, "field 'vip1Text' and method 'jianSportDaRenTeQuanClick'");
    target.vip1Text = Utils.castView(view, R.id.jian_daren_tequan_vip1_text, "field 'vip1Text'", TextView.class);
    view2131756287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianSportDaRenTeQuanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_daren_tequan_vip2_text, "field 'vip2Text' and method 'jianSportDaRenTeQuanClick'");
    target.vip2Text = Utils.castView(view, R.id.jian_daren_tequan_vip2_text, "field 'vip2Text'", TextView.class);
    view2131756288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianSportDaRenTeQuanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_daren_tequan_vip3_text, "field 'vip3Text' and method 'jianSportDaRenTeQuanClick'");
    target.vip3Text = Utils.castView(view, R.id.jian_daren_tequan_vip3_text, "field 'vip3Text'", TextView.class);
    view2131756289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianSportDaRenTeQuanClick(p0);
      }
    });
    target.topBkRl = Utils.findRequiredViewAsType(source, R.id.jian_daren_tequan_vip_top_bk_rl, "field 'topBkRl'", RelativeLayout.class);
  }

  /**
   * Nulls target first so that a repeat call throws. It then clears the activity's fields and
   * removes each listener, since every listener holds the activity through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    TMDaRenTeQuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.backRl = null;
    target.vip1Text = null;
    target.vip2Text = null;
    target.vip3Text = null;
    target.topBkRl = null;

    view2131756291.setOnClickListener(null);
    view2131756291 = null;
    view2131756287.setOnClickListener(null);
    view2131756287 = null;
    view2131756288.setOnClickListener(null);
    view2131756288 = null;
    view2131756289.setOnClickListener(null);
    view2131756289 = null;
  }
}
