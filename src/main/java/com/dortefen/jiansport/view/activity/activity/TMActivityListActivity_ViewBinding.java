/*
 * Binds the title text and back container of a TMActivityListActivity from a root view and
 * forwards debounced clicks on the container to activityListClick. unbind clears both fields and
 * the listener, and throws if called a second time.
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

public class TMActivityListActivity_ViewBinding implements Unbinder {
  private TMActivityListActivity target;

  private View backRlView;

  @UiThread
  public TMActivityListActivity_ViewBinding(TMActivityListActivity target) {
    // The decor-view form needs setContentView to have run first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMActivityListActivity_ViewBinding(final TMActivityListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_list_title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_list_back_rl, "field 'backRl' and method 'activityListClick'");
    target.backRl = Utils.castView(view, R.id.activity_list_back_rl, "field 'backRl'", RelativeLayout.class);
    // Kept so unbind can detach the listener even after the activity's backRl field has been
    // nulled.
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityListClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.backRl = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
