/*
 * ButterKnife binding for TMXunZhangListActivity: it finds the back area and the grid by id,
 * assigns them to the activity's fields and routes back-area clicks to xunZhangListClick. unbind
 * nulls those fields and detaches the click listener, and it may run once only.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMXunZhangListActivity_ViewBinding implements Unbinder {
  private TMXunZhangListActivity target;

  /**
   * Kept so unbind can clear the listener on the back view.
   */
  private View view2131757507;

  @UiThread
  public TMXunZhangListActivity_ViewBinding(TMXunZhangListActivity target) {
    // This constructor searches the decor view, so setContentView must have run first, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMXunZhangListActivity_ViewBinding(final TMXunZhangListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the backRl field and the click method, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.mine_xunzhang_back_rl, "field 'backRl' and method 'xunZhangListClick'");
    target.backRl = Utils.castView(view, R.id.mine_xunzhang_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131757507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xunZhangListClick(p0);
      }
    });
    // The grid is only stored, with no listener attached, since cell clicks are handled in the
    // adapter.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.mine_xunzhang_gridview, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMXunZhangListActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.gridView = null;

    // Detaching the listener releases its captured reference to the activity.
    view2131757507.setOnClickListener(null);
    view2131757507 = null;
  }
}
