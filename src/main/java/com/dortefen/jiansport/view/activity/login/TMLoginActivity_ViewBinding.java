/*
 * Connects TMLoginActivity's views to its fields. The constructor looks up each id under the
 * source view and stores the view in the matching activity field. Clicks on the qq, wx, back and
 * account-login views are routed to loginClick through a debouncing listener. The view2131756377
 * to view2131756380 fields keep those clickable views so unbind can detach their listeners. unbind
 * also nulls the activity fields, and it may run only once.
 */
package com.dortefen.jiansport.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMLoginActivity_ViewBinding implements Unbinder {
  private TMLoginActivity target;

  private View view2131756379;

  private View view2131756378;

  private View view2131756377;

  private View view2131756380;

  @UiThread
  public TMLoginActivity_ViewBinding(TMLoginActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMLoginActivity_ViewBinding(final TMLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.login_qq_view, "field 'qqLl' and method 'loginClick'");
    target.qqLl = Utils.castView(view, R.id.login_qq_view, "field 'qqLl'", View.class);
    view2131756379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_view, "field 'wxLl' and method 'loginClick'");
    target.wxLl = Utils.castView(view, R.id.login_wx_view, "field 'wxLl'", View.class);
    view2131756378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back_rl, "field 'backRl' and method 'loginClick'");
    target.backRl = Utils.castView(view, R.id.login_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    // loadRl and bigRl get no listener, so no separate view reference is kept for them.
    target.loadRl = Utils.findRequiredViewAsType(source, R.id.login_load_rl, "field 'loadRl'", RelativeLayout.class);
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.tm_login_activity, "field 'bigRl'", RelativeLayout.class);
    // This view is bound only for clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.login_account_login_text, "method 'loginClick'");
    view2131756380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMLoginActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qqLl = null;
    target.wxLl = null;
    target.backRl = null;
    target.loadRl = null;
    target.bigRl = null;

    // Removes the listeners so these views no longer hold the debouncing listeners, which capture
    // target.
    view2131756379.setOnClickListener(null);
    view2131756379 = null;
    view2131756378.setOnClickListener(null);
    view2131756378 = null;
    view2131756377.setOnClickListener(null);
    view2131756377 = null;
    view2131756380.setOnClickListener(null);
    view2131756380 = null;
  }
}
