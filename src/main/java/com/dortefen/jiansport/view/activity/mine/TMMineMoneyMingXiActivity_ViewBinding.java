/*
 * Finds the pager and the tab strip by id under a root view and stores them in the activity's
 * fields. unbind later sets those fields back to null. The one-argument constructor uses the
 * activity's whole window as the root.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;

public class TMMineMoneyMingXiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private TMMineMoneyMingXiActivity target;

  @UiThread
  public TMMineMoneyMingXiActivity_ViewBinding(TMMineMoneyMingXiActivity target) {
    // Searches the whole decor view, so this only works after the activity's content view holds
    // both ids. ButterKnife's findRequiredViewAsType fails when an id is missing or has another
    // type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineMoneyMingXiActivity_ViewBinding(TMMineMoneyMingXiActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mingxi_viewpager, "field 'viewPager'", ViewPager.class);
    target.horTabRecycler = Utils.findRequiredViewAsType(source, R.id.mine_money_mingxi_hor_tab_recycler, "field 'horTabRecycler'", TMHorTabRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineMoneyMingXiActivity target = this.target;
    // This guard makes unbind work only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.horTabRecycler = null;
  }
}
