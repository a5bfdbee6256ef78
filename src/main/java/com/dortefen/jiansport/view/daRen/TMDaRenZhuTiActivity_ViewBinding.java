/*
 * Looks up backRl and recycler for this activity from its layout. A debounced listener sends
 * clicks on backRl to daRenTeQuanZhuanShuPiFuClick. unbind clears both fields and the listener,
 * and it may be called only once.
 */
package com.dortefen.jiansport.view.daRen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenTeQuanZhuanShuPiFuRecycler;

public class TMDaRenZhuTiActivity_ViewBinding implements Unbinder {
  private TMDaRenZhuTiActivity target;

  private View backRlView;

  @UiThread
  public TMDaRenZhuTiActivity_ViewBinding(TMDaRenZhuTiActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMDaRenZhuTiActivity_ViewBinding(final TMDaRenZhuTiActivity target, View source) {
    this.target = target;

    View view;
    // This fails with the quoted description if the id is missing. The view is kept in backRlView
    // so unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.daren_zhuanshu_pifu_back_rl, "field 'backRl' and method 'daRenTeQuanZhuanShuPiFuClick'");
    target.backRl = Utils.castView(view, R.id.daren_zhuanshu_pifu_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daRenTeQuanZhuanShuPiFuClick(p0);
      }
    });
    // This performs the lookup and the cast to the recycler type together.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.daren_zhuanshu_pifu_recycler, "field 'recycler'", TMDaRenTeQuanZhuanShuPiFuRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMDaRenZhuTiActivity target = this.target;
    // The target is set to null on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.recycler = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
