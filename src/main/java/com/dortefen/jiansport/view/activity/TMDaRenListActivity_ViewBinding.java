/*
 * Wires the views and the back-button click of TMDaRenListActivity to its annotated fields,
 * following the ButterKnife binding pattern. The constructor finds each id under the source view
 * and assigns it, and fails if a view is absent or of the wrong type. unbind nulls the fields,
 * removes the click listener and throws if it is called a second time.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.daRen.TMDaRenListRecycler;

public class TMDaRenListActivity_ViewBinding implements Unbinder {
  private TMDaRenListActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View backView;

  @UiThread
  public TMDaRenListActivity_ViewBinding(TMDaRenListActivity target) {
    // Uses the window's decor view as the root, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMDaRenListActivity_ViewBinding(final TMDaRenListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.da_ren_list_back_rl, "field 'backRl' and method 'daRenListOnClick'");
    target.backRl = Utils.castView(view, R.id.da_ren_list_back_rl, "field 'backRl'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores a rapid repeat tap on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because daRenListOnClick chooses its action by the view's
        // id.
        target.daRenListOnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.da_ren_list_recycler, "field 'recyclerView'", TMDaRenListRecycler.class);
    target.failRl = Utils.findRequiredViewAsType(source, R.id.da_ren_list_fail_rl, "field 'failRl'", RelativeLayout.class);
    target.failTopText = Utils.findRequiredViewAsType(source, R.id.jia_zai_fail_top_text, "field 'failTopText'", TextView.class);
    target.failBottomText = Utils.findRequiredViewAsType(source, R.id.jia_zai_fail_bottom_text, "field 'failBottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMDaRenListActivity target = this.target;
    // Nulling target first makes any later call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.recyclerView = null;
    target.failRl = null;
    target.failTopText = null;
    target.failBottomText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
