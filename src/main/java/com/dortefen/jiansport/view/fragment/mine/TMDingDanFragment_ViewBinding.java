/*
 * Looks up the recycler view by id in the given root view and assigns it to the fragment's
 * recycler field. unbind clears that field again, and the binding can be undone only once.
 */
package com.dortefen.jiansport.view.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.mine.TMDingDanRecycler;

public class TMDingDanFragment_ViewBinding implements Unbinder {
  private TMDingDanFragment target;

  @UiThread
  public TMDingDanFragment_ViewBinding(TMDingDanFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.mine_join_activity_recycler, "field 'recycler'", TMDingDanRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMDingDanFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
