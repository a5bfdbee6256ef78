/*
 * A Butter Knife binding that finds the back and confirm RelativeLayouts and the TagCloudLayout in
 * the source view and stores them in the popup's fields. Both buttons get a
 * DebouncingOnClickListener that calls _TMWenZhangMoreIndentPopClick. unbind clears those fields
 * and detaches the listeners, and a second unbind throws IllegalStateException.
 */
package com.dortefen.jiansport.expand.view.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vender.LiuBuJu.TagCloudLayout;

public class TMWenZhangMoreIndentPop_ViewBinding implements Unbinder {
  private TMWenZhangMoreIndentPop target;

  /**
   * Kept only so that unbind can remove the click listener from the back view.
   */
  private View view2131757474;

  private View view2131757473;

  @UiThread
  public TMWenZhangMoreIndentPop_ViewBinding(TMWenZhangMoreIndentPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.release_wenzhang_laiyuan_back_rl, "field 'backRl' and method '_TMWenZhangMoreIndentPopClick'");
    target.backRl = Utils.castView(view, R.id.release_wenzhang_laiyuan_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131757474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target._TMWenZhangMoreIndentPopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_wenzhang_laiyuan_affrim_rl, "field 'affirmRl' and method '_TMWenZhangMoreIndentPopClick'");
    target.affirmRl = Utils.castView(view, R.id.release_wenzhang_laiyuan_affrim_rl, "field 'affirmRl'", RelativeLayout.class);
    view2131757473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target._TMWenZhangMoreIndentPopClick(p0);
      }
    });
    target.indentCloudView = Utils.findRequiredViewAsType(source, R.id.release_wenzhang_laiyuan_cloud_view, "field 'indentCloudView'", TagCloudLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMWenZhangMoreIndentPop target = this.target;
    // The target is nulled before the cleanup below, so a repeated unbind fails fast here and does
    // not touch cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.affirmRl = null;
    target.indentCloudView = null;

    // Listeners are removed through the stored views, because the target's fields were already set
    // to null above.
    view2131757474.setOnClickListener(null);
    view2131757474 = null;
    view2131757473.setOnClickListener(null);
    view2131757473 = null;
  }
}
