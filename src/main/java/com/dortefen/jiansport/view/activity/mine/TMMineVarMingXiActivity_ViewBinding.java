/*
 * Finds a single RelativeLayout by id and assigns it to TMMineVarMingXiActivity's loadFRl field.
 * unbind sets the field back to null, and a second unbind throws because the target has already
 * been cleared.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMMineVarMingXiActivity_ViewBinding implements Unbinder {
  private TMMineVarMingXiActivity target;

  @UiThread
  public TMMineVarMingXiActivity_ViewBinding(TMMineVarMingXiActivity target) {
    // Uses the decor view as the root, so the layout must already contain the id when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineVarMingXiActivity_ViewBinding(TMMineVarMingXiActivity target, View source) {
    this.target = target;

    // Fails immediately if the id is missing or is not a RelativeLayout, rather than leaving
    // loadFRl null.
    target.loadFRl = Utils.findRequiredViewAsType(source, R.id.var_mingxi_load_f_rl, "field 'loadFRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineVarMingXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadFRl = null;
  }
}
