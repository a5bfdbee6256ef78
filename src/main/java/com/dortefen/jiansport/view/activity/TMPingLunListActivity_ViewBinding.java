/*
 * Binds the comment-list screen's views into the fields of a TMPingLunListActivity and wires the
 * bottom comment button to pingLunListOnClick. The constructor looks up each required id in the
 * source root, casts it to the expected type and stores it in the activity. unbind later nulls
 * those fields and detaches the one listener.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.TMPingLunView;
import com.dortefen.jiansport.expand.view.TMTitleView;

public class TMPingLunListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private TMPingLunListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View pingLunRlView;

  @UiThread
  public TMPingLunListActivity_ViewBinding(TMPingLunListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMPingLunListActivity_ViewBinding(final TMPingLunListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.pinglun_list_title_view, "field 'titleView'", TMTitleView.class);
    target.pingLunView = Utils.findRequiredViewAsType(source, R.id.pinglun_list_pinglun_view, "field 'pingLunView'", TMPingLunView.class);
    View view;
    // Butterknife fails with an exception that quotes this description if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.pinglun_list_bottom_pinglun_btn_rl, "field 'pingLunRl' and method 'pingLunListOnClick'");
    target.pingLunRl = Utils.castView(view, R.id.pinglun_list_bottom_pinglun_btn_rl, "field 'pingLunRl'", RelativeLayout.class);
    pingLunRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pingLunListOnClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pinglun_list_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshHead = Utils.findRequiredViewAsType(source, R.id.pinglun_list_head, "field 'refreshHead'", ClassicsHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMPingLunListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work makes a repeated unbind throw instead of running
    // twice.
    this.target = null;

    target.titleView = null;
    target.pingLunView = null;
    target.pingLunRl = null;
    target.refreshLayout = null;
    target.refreshHead = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    pingLunRlView.setOnClickListener(null);
    pingLunRlView = null;
  }
}
