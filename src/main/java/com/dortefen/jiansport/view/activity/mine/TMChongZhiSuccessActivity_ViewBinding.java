/*
 * Binds TMChongZhiSuccessActivity's confirm text and back area. Each view is found in the source
 * view, cast and stored on the activity, then given a debouncing click listener that calls
 * tixianSuccessClick. The two views are also kept here so unbind, which is allowed once, can clear
 * both fields and detach both listeners.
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

public class TMChongZhiSuccessActivity_ViewBinding implements Unbinder {
  private TMChongZhiSuccessActivity target;

  private View view2131755675;
  private View view2131755674;

  @UiThread
  public TMChongZhiSuccessActivity_ViewBinding(TMChongZhiSuccessActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content layout must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMChongZhiSuccessActivity_ViewBinding(final TMChongZhiSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chongzhi_success_affirm_text, "field 'affirmText' and method 'tixianSuccessClick'");
    target.affirmText = Utils.castView(view, R.id.chongzhi_success_affirm_text, "field 'affirmText'", TextView.class);
    view2131755675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because tixianSuccessClick takes no arguments.
        target.tixianSuccessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi_success_back_rl, "field 'backRl' and method 'tixianSuccessClick'");
    target.backRl = Utils.castView(view, R.id.chongzhi_success_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixianSuccessClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMChongZhiSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affirmText = null;
    target.backRl = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
  }
}
