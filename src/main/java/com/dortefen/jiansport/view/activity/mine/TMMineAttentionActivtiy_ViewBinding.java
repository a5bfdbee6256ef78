/*
 * Binds the attention screen's tab recycler, title view, list recycler and two plain views into
 * the activity, with no click handlers. Since no listeners are set, unbind only nulls the five
 * fields. A second unbind throws because the target is already cleared.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.TMHorTabRecycler;
import com.dortefen.jiansport.expand.view.TMTitleView;
import com.dortefen.jiansport.expand.view.mineAttention.TMMineAttentionRecycler;

public class TMMineAttentionActivtiy_ViewBinding implements Unbinder {
  private TMMineAttentionActivtiy target;

  @UiThread
  public TMMineAttentionActivtiy_ViewBinding(TMMineAttentionActivtiy target) {
    // Uses the decor view as the lookup root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineAttentionActivtiy_ViewBinding(TMMineAttentionActivtiy target, View source) {
    this.target = target;

    target.horRecycler = Utils.findRequiredViewAsType(source, R.id.mine_attention_horTabRecycler, "field 'horRecycler'", TMHorTabRecycler.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.mine_attention_title_view, "field 'titleView'", TMTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mine_attention_recycler, "field 'recycler'", TMMineAttentionRecycler.class);
    // These two are bound as plain View with no cast, so a view of any type with these ids is
    // accepted.
    target.attentionHorView = Utils.findRequiredView(source, R.id.mine_attention_hor_view, "field 'attentionHorView'");
    target.collectHorView = Utils.findRequiredView(source, R.id.mine_collect_hor_view, "field 'collectHorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineAttentionActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horRecycler = null;
    target.titleView = null;
    target.recycler = null;
    target.attentionHorView = null;
    target.collectHorView = null;
  }
}
