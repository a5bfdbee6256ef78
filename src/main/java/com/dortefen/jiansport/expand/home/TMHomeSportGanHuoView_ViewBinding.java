/*
 * Binds the three child views of TMHomeSportGanHuoView by resource id onto its package-private
 * fields, and clears them again in unbind.
 */
package com.dortefen.jiansport.expand.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangListItemView;

public class TMHomeSportGanHuoView_ViewBinding implements Unbinder {
  private TMHomeSportGanHuoView target;

  @UiThread
  public TMHomeSportGanHuoView_ViewBinding(TMHomeSportGanHuoView target) {
    // The one-argument form searches the target itself, which works because the target is a View.
    this(target, target);
  }

  @UiThread
  public TMHomeSportGanHuoView_ViewBinding(TMHomeSportGanHuoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the found view has another type, so
    // the layout must match these field types.
    target.itemView1 = Utils.findRequiredViewAsType(source, R.id.tab_home_ganhuo_view_item1, "field 'itemView1'", TMWenZhangListItemView.class);
    target.itemView2 = Utils.findRequiredViewAsType(source, R.id.tab_home_ganhuo_view_item2, "field 'itemView2'", TMWenZhangListItemView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.tm_tab_home_ganhuo_rl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMHomeSportGanHuoView target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView1 = null;
    target.itemView2 = null;
    target.topRl = null;
  }
}
