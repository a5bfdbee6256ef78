/*
 * Binds the fragment's root layout, looked up by id in the inflated source view, to its bigRl
 * field, and clears that field again on unbind; each binding object can be unbound only once.
 */
package com.dortefen.jiansport.view.fragment.actviity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMActivityDetailFragment_ViewBinding implements Unbinder {
  private TMActivityDetailFragment target;

  @UiThread
  public TMActivityDetailFragment_ViewBinding(TMActivityDetailFragment target, View source) {
    this.target = target;

    target.bigRl = Utils.findRequiredViewAsType(source, R.id.activity_detail_f_big_ll, "field 'bigRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMActivityDetailFragment target = this.target;
    // A second unbind call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigRl = null;
  }
}
