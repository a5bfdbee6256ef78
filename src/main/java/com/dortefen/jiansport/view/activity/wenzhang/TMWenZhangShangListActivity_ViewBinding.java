/*
 * Binds the single recycler field of TMWenZhangShangListActivity from the layout, taking the
 * window's decor view as the root when no source is given. unbind nulls that field and throws
 * IllegalStateException if called again.
 */
package com.dortefen.jiansport.view.activity.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.wenzhang.TMWenzhangShangUserRecycler;

public class TMWenZhangShangListActivity_ViewBinding implements Unbinder {
  private TMWenZhangShangListActivity target;

  @UiThread
  public TMWenZhangShangListActivity_ViewBinding(TMWenZhangShangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMWenZhangShangListActivity_ViewBinding(TMWenZhangShangListActivity target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view is not a TMWenzhangShangUserRecycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.wenzhang_shang_user_list_recyler, "field 'recycler'", TMWenzhangShangUserRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMWenZhangShangListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
