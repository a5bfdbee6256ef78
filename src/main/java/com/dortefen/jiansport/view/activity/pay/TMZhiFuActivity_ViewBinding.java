/*
 * Connects TMZhiFuActivity's fields and click handling to the views of its layout. The constructor
 * looks up each required view in source, stores it in the target's fields and routes clicks on
 * four views to target.zhifuClick through debouncing listeners. unbind reverses this by clearing
 * the fields and listeners, and may run only once.
 */
package com.dortefen.jiansport.view.activity.pay;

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

public class TMZhiFuActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private TMZhiFuActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View weixinIsSelectRlView;
  private View yueIsSelectRlView;
  private View affirmTextView;
  private View backRlView;

  @UiThread
  public TMZhiFuActivity_ViewBinding(TMZhiFuActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMZhiFuActivity_ViewBinding(final TMZhiFuActivity target, View source) {
    this.target = target;

    View view;
    target.feeTitleText = Utils.findRequiredViewAsType(source, R.id.zhifu_body_text, "field 'feeTitleText'", TextView.class);
    target.totalMoneyText = Utils.findRequiredViewAsType(source, R.id.zhifu_money_text, "field 'totalMoneyText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.zhifu_time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhifu_weixin_isselect_rl, "method 'zhifuClick'");
    weixinIsSelectRlView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another; all four views
    // share zhifuClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhifuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifu_yue_isselect_rl, "method 'zhifuClick'");
    yueIsSelectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhifuClick(p0);
      }
    });
    // This view is both a field and a click target, so it is looked up once, cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.zhifu_affirm_text, "field 'affirmText' and method 'zhifuClick'");
    target.affirmText = Utils.castView(view, R.id.zhifu_affirm_text, "field 'affirmText'", TextView.class);
    affirmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhifuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifu_back_rl, "field 'backRl' and method 'zhifuClick'");
    target.backRl = Utils.castView(view, R.id.zhifu_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhifuClick(p0);
      }
    });
    target.bigLl = Utils.findRequiredViewAsType(source, R.id.tm_zhi_fu_activity, "field 'bigLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMZhiFuActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeTitleText = null;
    target.totalMoneyText = null;
    target.timeText = null;
    target.affirmText = null;
    target.backRl = null;
    target.bigLl = null;

    // Removing the listeners stops the views from holding the target through their click
    // callbacks.
    weixinIsSelectRlView.setOnClickListener(null);
    weixinIsSelectRlView = null;
    yueIsSelectRlView.setOnClickListener(null);
    yueIsSelectRlView = null;
    affirmTextView.setOnClickListener(null);
    affirmTextView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
