package com.dortefen.jiansport.view.daRen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.expand.view.daRen.TMMineRecommendDaRenRecycler;

/**
 * Looks up backRl and recycler for this activity. A debounced listener sends clicks on backRl to
 * mineRecommendDaRenListClick, whose switch expects that view. unbind clears both fields and the
 * listener, and it may be called only once.
 */
public class TMMineRecommendDaRenListActivity_ViewBinding implements Unbinder {
  private TMMineRecommendDaRenListActivity target;

  private View backRlView;

  @UiThread
  public TMMineRecommendDaRenListActivity_ViewBinding(TMMineRecommendDaRenListActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMMineRecommendDaRenListActivity_ViewBinding(
      final TMMineRecommendDaRenListActivity target, View source) {
    this.target = target;

    View view;
    // This fails with the quoted description if the layout lacks the id. The view is kept in
    // backRlView for unbind.
    view = Utils.findRequiredView(source, R.id.mine_recommend_daren_list_back_rl, "field 'backRl' and method 'mineRecommendDaRenListClick'");
    target.backRl = Utils.castView(view, R.id.mine_recommend_daren_list_back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineRecommendDaRenListClick(p0);
      }
    });
    // The recycler is looked up and cast to TMMineRecommendDaRenRecycler in one step.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.mine_recommend_daren_list_back_recycler, "field 'recycler'", TMMineRecommendDaRenRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMMineRecommendDaRenListActivity target = this.target;
    // target is set to null below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.recycler = null;

    // The listener is detached so the view no longer refers to the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
