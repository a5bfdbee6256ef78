/*
 * Connects the earn view's layout to its activity. It casts the `TMEarnJianVarRecycler` and the
 * back RelativeLayout into the target's fields. The back view gets a debouncing listener that
 * passes the clicked view to `earnJianVarClick`. `unbind` clears both fields and the listener, and
 * throws if called a second time.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.mine.TMEarnJianVarRecycler;

public class TMEarnJianVarActivity_ViewBinding implements Unbinder {
  private TMEarnJianVarActivity target;

  private View backRlView;

  @UiThread
  public TMEarnJianVarActivity_ViewBinding(TMEarnJianVarActivity target) {
    // With only the activity given, its window decor view is the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMEarnJianVarActivity_ViewBinding(final TMEarnJianVarActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a `TMEarnJianVarRecycler`; the string names
    // the field for that error message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.earn_jian_var_recycler, "field 'recycler'", TMEarnJianVarRecycler.class);
    view = Utils.findRequiredView(source, R.id.earn_jian_var_back_rl, "field 'backRl' and method 'earnJianVarClick'");
    target.backRl = Utils.castView(view, R.id.earn_jian_var_back_rl, "field 'backRl'", RelativeLayout.class);
    // The back view is kept so `unbind` can remove its listener after the target's field has been
    // cleared.
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, so the activity method can tell which view fired.
        target.earnJianVarClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMEarnJianVarActivity target = this.target;
    // Clearing the target first makes any later `unbind` call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.backRl = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
