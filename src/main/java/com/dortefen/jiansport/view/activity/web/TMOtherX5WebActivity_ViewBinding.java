/*
 * Looks up the views of TMOtherX5WebActivity under a root view, stores them in the activity's
 * fields, and sends clicks on six of them to the activity's loadWebBackClick. The one-argument
 * constructor passes the window's decor view as that root, and the two-argument constructor does
 * the lookups and casts. Each clickable view is also kept in a private field of this class so that
 * unbind can later detach its listener. unbind clears every field it set and every listener it
 * added. A second call throws IllegalStateException, so it must run at most once per binding.
 */
package com.dortefen.jiansport.view.activity.web;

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

public class TMOtherX5WebActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; unbind resets it to null, and
   * that null is what it checks to reject a repeat call.
   */
  private TMOtherX5WebActivity target;

  /**
   * These six references keep the views that were given click listeners, so unbind can remove
   * those listeners without looking the views up again; they stay non-null until unbind.
   */
  private View view2131756686;
  private View view2131757493;
  private View view2131757499;
  private View view2131757494;
  private View view2131757495;
  private View view2131757496;

  @UiThread
  public TMOtherX5WebActivity_ViewBinding(TMOtherX5WebActivity target) {
    // Searching from the decor view reaches every id in the window, so the activity's content view
    // must already be set before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMOtherX5WebActivity_ViewBinding(final TMOtherX5WebActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that Utils raises when the id is
    // absent from source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.load_web_back_rl, "field 'backRl' and method 'loadWebBackClick'");
    target.backRl = Utils.castView(view, R.id.load_web_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756686 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on these
    // views reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls the same method, so loadWebBackClick has to
        // tell the views apart by the View it receives, for example by its id.
        target.loadWebBackClick(p0);
      }
    });
    // Views with no click handler are only found and cast, so no listener reference is kept for
    // them.
    target.waiBuLl = Utils.findRequiredViewAsType(source, R.id.load_web_title_waibu_ll, "field 'waiBuLl'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.load_h5_web_x5web_view_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.x5_web_more_rl, "field 'moreRl' and method 'loadWebBackClick'");
    target.moreRl = Utils.castView(view, R.id.x5_web_more_rl, "field 'moreRl'", RelativeLayout.class);
    view2131757493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    target.bigView = Utils.findRequiredViewAsType(source, R.id.tm_release_web_activity, "field 'bigView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.x5_web_tequan_bottom_btm_text, "field 'teQuanBottomBtnText' and method 'loadWebBackClick'");
    target.teQuanBottomBtnText = Utils.castView(view, R.id.x5_web_tequan_bottom_btm_text, "field 'teQuanBottomBtnText'", TextView.class);
    view2131757499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    target.teQuanBottomBtnLl = Utils.findRequiredViewAsType(source, R.id.x5_web_tequan_bottom_btm_ll, "field 'teQuanBottomBtnLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.x5_web_submit_rl, "field 'tiJiaoRl' and method 'loadWebBackClick'");
    target.tiJiaoRl = Utils.castView(view, R.id.x5_web_submit_rl, "field 'tiJiaoRl'", RelativeLayout.class);
    view2131757494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.x5_web_xiu_gai_rl, "field 'xiuGaiRl' and method 'loadWebBackClick'");
    target.xiuGaiRl = Utils.castView(view, R.id.x5_web_xiu_gai_rl, "field 'xiuGaiRl'", RelativeLayout.class);
    view2131757495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.x5_web_new_btn_rl, "field 'rightTopNewBtnRl' and method 'loadWebBackClick'");
    target.rightTopNewBtnRl = Utils.castView(view, R.id.x5_web_new_btn_rl, "field 'rightTopNewBtnRl'", RelativeLayout.class);
    view2131757496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadWebBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMOtherX5WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, reading any bound field on the activity yields null, so code that
    // runs after unbind must not touch them.
    target.backRl = null;
    target.waiBuLl = null;
    target.titleText = null;
    target.moreRl = null;
    target.bigView = null;
    target.teQuanBottomBtnText = null;
    target.teQuanBottomBtnLl = null;
    target.tiJiaoRl = null;
    target.xiuGaiRl = null;
    target.rightTopNewBtnRl = null;

    // Each anonymous listener captures target, so removing it drops the view's path back to the
    // activity.
    view2131756686.setOnClickListener(null);
    view2131756686 = null;
    view2131757493.setOnClickListener(null);
    view2131757493 = null;
    view2131757499.setOnClickListener(null);
    view2131757499 = null;
    view2131757494.setOnClickListener(null);
    view2131757494 = null;
    view2131757495.setOnClickListener(null);
    view2131757495 = null;
    view2131757496.setOnClickListener(null);
    view2131757496 = null;
  }
}
