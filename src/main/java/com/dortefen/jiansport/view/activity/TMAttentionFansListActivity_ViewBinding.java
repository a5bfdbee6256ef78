/*
 * Wires the views and the back-button click of TMAttentionFansListActivity to its annotated
 * fields, following the ButterKnife binding pattern. The constructor finds each id under the
 * source view and assigns it to the matching field, and fails if a view is absent or of the wrong
 * type. unbind reverses this: it nulls the fields and removes the click listener, and it may be
 * called only once.
 */
package com.dortefen.jiansport.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMAttentionFansListActivity_ViewBinding implements Unbinder {
  private TMAttentionFansListActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View backView;

  @UiThread
  public TMAttentionFansListActivity_ViewBinding(TMAttentionFansListActivity target) {
    // Uses the window's decor view as the root, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMAttentionFansListActivity_ViewBinding(final TMAttentionFansListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.attention_fans_list_back_rl, "field 'backRl' and method 'attentionFansBack'");
    target.backRl = Utils.castView(view, R.id.attention_fans_list_back_rl, "field 'backRl'", RelativeLayout.class);
    backView = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap calls
    // attentionFansBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionFansBack();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.attention_fans_list_title_text, "field 'titleText'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.attention_fans_list_lv, "field 'lv'", ListView.class);
    target.failRl = Utils.findRequiredViewAsType(source, R.id.attention_fans_fail_rl, "field 'failRl'", RelativeLayout.class);
    target.failTopText = Utils.findRequiredViewAsType(source, R.id.jia_zai_fail_top_text, "field 'failTopText'", TextView.class);
    target.failBottomText = Utils.findRequiredViewAsType(source, R.id.jia_zai_fail_bottom_text, "field 'failBottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMAttentionFansListActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.titleText = null;
    target.lv = null;
    target.failRl = null;
    target.failTopText = null;
    target.failBottomText = null;

    // Removing the listener stops it from holding a reference to the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
