/*
 * ButterKnife binding for TMXunZhanDetailActivity: it looks up the image, title, content, state
 * and back views by id and writes them into the activity's fields. It also routes back-area clicks
 * to xunzhangDetialClick. unbind clears those fields and the listener, and it may run once only.
 */
package com.dortefen.jiansport.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortefen.jiansport.R;

public class TMXunZhanDetailActivity_ViewBinding implements Unbinder {
  private TMXunZhanDetailActivity target;

  /**
   * Holds the back view so unbind can remove the click listener set on it.
   */
  private View view2131757501;

  @UiThread
  public TMXunZhanDetailActivity_ViewBinding(TMXunZhanDetailActivity target) {
    // With no source view, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TMXunZhanDetailActivity_ViewBinding(final TMXunZhanDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the message names the field so the
    // layout mismatch can be traced.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.xunzhang_detail_img, "field 'imageView'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.xunzhang_detail_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.xunzhang_detail_content, "field 'contentText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.xunzhang_detial_state_text, "field 'stateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xunzhangd_detail_back_rl, "field 'backRl' and method 'xunzhangDetialClick'");
    target.backRl = Utils.castView(view, R.id.xunzhangd_detail_back_rl, "field 'backRl'", RelativeLayout.class);
    view2131757501 = view;
    // The debouncing listener ignores rapid repeat clicks before calling xunzhangDetialClick with
    // the clicked view, whose id selects the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xunzhangDetialClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TMXunZhanDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleText = null;
    target.contentText = null;
    target.stateText = null;
    target.backRl = null;

    // Removing the listener drops the anonymous class's reference to the old activity.
    view2131757501.setOnClickListener(null);
    view2131757501 = null;
  }
}
