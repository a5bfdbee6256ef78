/*
 * Connects TMTiXianActivity's fields to views in its layout and routes clicks on five of those
 * views to the activity's single tiXianClick handler, passing the clicked view along. The
 * constructor looks up each view by id and assigns it to the activity. For each clickable view it
 * also keeps a private reference and attaches a debouncing listener. unbind reverses this and can
 * run only once: it nulls the activity's fields and detaches each stored listener. Every lookup is
 * required, so the activity's content view must already be set when this is constructed.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMTiXianActivity_ViewBinding implements Unbinder {
  private TMTiXianActivity target;

  /**
   * Views like this one are kept only so unbind can detach their click listeners; the activity's
   * own fields are nulled separately.
   */
  private View moneyEdtBigLlView;

  private View backRlView;

  private View affirmTextView;

  private View problemTextView;

  private View bindWxBigRlView;

  @UiThread
  public TMTiXianActivity_ViewBinding(TMTiXianActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMTiXianActivity_ViewBinding(final TMTiXianActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tixian_money_edt_big_ll, "field 'moneyEdtBigLl' and method 'tiXianClick'");
    target.moneyEdtBigLl = Utils.castView(view, R.id.tixian_money_edt_big_ll, "field 'moneyEdtBigLl'", LinearLayout.class);
    moneyEdtBigLlView = view;
    // All five clickable views share one handler, so tiXianClick must tell them apart by the view
    // it receives, which is why p0 is forwarded. The debouncing listener ignores a click that
    // arrives before the previous click's re-enable has been posted back, and this applies across
    // all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiXianClick(p0);
      }
    });
    // Views with no listener are found and cast in one call and need no stored reference.
    target.moneyEdt = Utils.findRequiredViewAsType(source, R.id.tixian_money_edt, "field 'moneyEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tixian_back_rl, "field 'backRl' and method 'tiXianClick'");
    target.backRl = Utils.castView(view, R.id.tixian_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiXianClick(p0);
      }
    });
    target.canTiXianText = Utils.findRequiredViewAsType(source, R.id.tixian_can_tixian_text, "field 'canTiXianText'", TextView.class);
    target.wxBindIconText = Utils.findRequiredViewAsType(source, R.id.tixian_wxicon_text, "field 'wxBindIconText'", TextView.class);
    target.bindText = Utils.findRequiredViewAsType(source, R.id.tixian_wx_bangding_text, "field 'bindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_affirm_text, "field 'affirmText' and method 'tiXianClick'");
    target.affirmText = Utils.castView(view, R.id.tixian_affirm_text, "field 'affirmText'", TextView.class);
    affirmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiXianClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_problem_text, "field 'problemText' and method 'tiXianClick'");
    target.problemText = Utils.castView(view, R.id.tixian_problem_text, "field 'problemText'", TextView.class);
    problemTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiXianClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_bind_wx_big_rl, "field 'bindWxBigRl' and method 'tiXianClick'");
    target.bindWxBigRl = Utils.castView(view, R.id.tixian_bind_wx_big_rl, "field 'bindWxBigRl'", RelativeLayout.class);
    bindWxBigRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiXianClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTiXianActivity target = this.target;
    // A second call fails here instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyEdtBigLl = null;
    target.moneyEdt = null;
    target.backRl = null;
    target.canTiXianText = null;
    target.wxBindIconText = null;
    target.bindText = null;
    target.affirmText = null;
    target.problemText = null;
    target.bindWxBigRl = null;

    // Each listener captures the activity, so removing it stops the views from holding the
    // activity after unbind.
    moneyEdtBigLlView.setOnClickListener(null);
    moneyEdtBigLlView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    affirmTextView.setOnClickListener(null);
    affirmTextView = null;
    problemTextView.setOnClickListener(null);
    problemTextView = null;
    bindWxBigRlView.setOnClickListener(null);
    bindWxBigRlView = null;
  }
}
