/*
 * Binds TMLoadFragmentActivity's back button, fragment container and title view with ButterKnife,
 * routing back clicks to activityMapActivityClick; unbind clears the fields and the listener
 * again.
 */
package com.dortefen.jiansport.view.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMLoadFragmentActivity_ViewBinding implements Unbinder {
  private TMLoadFragmentActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131756372;

  @UiThread
  public TMLoadFragmentActivity_ViewBinding(TMLoadFragmentActivity target) {
    // The decor view covers the whole activity layout, so each id is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMLoadFragmentActivity_ViewBinding(final TMLoadFragmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the back button id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.load_fragment_back_rl, "field 'backRl' and method 'activityMapActivityClick'");
    target.backRl = Utils.castView(view, R.id.load_fragment_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131756372 = view;
    // Debounced so rapid repeat taps on back are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityMapActivityClick(p0);
      }
    });
    target.loadFRl = Utils.findRequiredViewAsType(source, R.id.load_fragment_load_f_rl, "field 'loadFRl'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.load_fragment_title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMLoadFragmentActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.loadFRl = null;
    target.titleText = null;

    // Detaching the listener drops its reference to the activity.
    view2131756372.setOnClickListener(null);
    view2131756372 = null;
  }
}
