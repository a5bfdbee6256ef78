/*
 * A ButterKnife view binding that looks up the four article item views and the header layout in
 * the target view and assigns them to its fields. unbind nulls those fields and can run only once.
 */
package com.dortefen.jiansport.expand.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.wenzhang.TMTabHomeWenzhangItemView;

public class TMHomeSportJingXuanWenZhangView_ViewBinding implements Unbinder {
  private TMHomeSportJingXuanWenZhangView target;

  @UiThread
  public TMHomeSportJingXuanWenZhangView_ViewBinding(TMHomeSportJingXuanWenZhangView target) {
    // The view is its own source, so lookups search the view's own inflated hierarchy.
    this(target, target);
  }

  @UiThread
  public TMHomeSportJingXuanWenZhangView_ViewBinding(TMHomeSportJingXuanWenZhangView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and uses
    // the field description in the message.
    target.itemView1 = Utils.findRequiredViewAsType(source, R.id.tab_home_ganhuo_view_item1, "field 'itemView1'", TMTabHomeWenzhangItemView.class);
    target.itemView2 = Utils.findRequiredViewAsType(source, R.id.tab_home_ganhuo_view_item2, "field 'itemView2'", TMTabHomeWenzhangItemView.class);
    target.itemView3 = Utils.findRequiredViewAsType(source, R.id.tab_home_ganhuo_view_item3, "field 'itemView3'", TMTabHomeWenzhangItemView.class);
    target.itemView4 = Utils.findRequiredViewAsType(source, R.id.tab_home_ganhuo_view_item4, "field 'itemView4'", TMTabHomeWenzhangItemView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.tm_tab_home_ganhuo_rl, "field 'topRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMHomeSportJingXuanWenZhangView target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before nulling its fields, so the binding no longer holds the view.
    this.target = null;

    target.itemView1 = null;
    target.itemView2 = null;
    target.itemView3 = null;
    target.itemView4 = null;
    target.topRl = null;
  }
}
