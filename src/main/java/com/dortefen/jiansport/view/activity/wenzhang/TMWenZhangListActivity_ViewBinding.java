/*
 * Finds the article list's recycler and title view in the activity's layout and assigns them to
 * TMWenZhangListActivity's fields, with the decor view as the default search root. unbind nulls
 * both fields and throws IllegalStateException if it is called a second time.
 */
package com.dortefen.jiansport.view.activity.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.TMTitleView;
import com.dortefen.jiansport.expand.wenzhang.TMWenZhangRecycler;

public class TMWenZhangListActivity_ViewBinding implements Unbinder {
  private TMWenZhangListActivity target;

  @UiThread
  public TMWenZhangListActivity_ViewBinding(TMWenZhangListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMWenZhangListActivity_ViewBinding(TMWenZhangListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, and the quoted field name
    // appears in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.wenzhang_list_recycler, "field 'recycler'", TMWenZhangRecycler.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.wenzhang_list_title_view, "field 'titleView'", TMTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMWenZhangListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.titleView = null;
  }
}
