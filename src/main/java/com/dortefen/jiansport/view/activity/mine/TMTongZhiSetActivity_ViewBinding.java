/*
 * Binds TMTongZhiSetActivity's back row and state label to their layout views and forwards taps on
 * both to tongZhiSetClick with the tapped view, which the handler switches on by id. Each
 * clickable view is also kept here, so unbind can detach its listener after nulling the activity's
 * two fields. unbind can run only once.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMTongZhiSetActivity_ViewBinding implements Unbinder {
  private TMTongZhiSetActivity target;

  /**
   * Held only so the listener can be removed in unbind.
   */
  private View backRlView;

  private View tongZhiStateTextView;

  @UiThread
  public TMTongZhiSetActivity_ViewBinding(TMTongZhiSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMTongZhiSetActivity_ViewBinding(final TMTongZhiSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tongzhi_back_rl, "field 'backRl' and method 'tongZhiSetClick'");
    target.backRl = Utils.castView(view, R.id.tongzhi_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // Debounced: a tap that arrives before the previous tap's posted re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tongZhiSetClick(p0);
      }
    });
    // The label doubles as the toggle, so it is both assigned to a field and given the same
    // handler as the back row.
    view = Utils.findRequiredView(source, R.id.recieve_pinglun_text, "field 'tongZhiStateText' and method 'tongZhiSetClick'");
    target.tongZhiStateText = Utils.castView(view, R.id.recieve_pinglun_text, "field 'tongZhiStateText'", TextView.class);
    tongZhiStateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tongZhiSetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMTongZhiSetActivity target = this.target;
    // Guards against a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.tongZhiStateText = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
    // Detaching the listener drops the view's reference to the activity that the listener
    // captured.
    tongZhiStateTextView.setOnClickListener(null);
    tongZhiStateTextView = null;
  }
}
